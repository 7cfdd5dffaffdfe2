/*
 * Forwards a long click on a RecyclerView child to the registered item long-click callback with
 * its adapter position.
 */
package fotos.stranger.win.launcher.style.ltd.apps;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final ItemClickSupport support;

    ItemLongClickListener(ItemClickSupport itemClickSupport) {
        support = itemClickSupport;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false when no callback is set leaves the event unconsumed; otherwise the
        // callback's result decides.
        if (support.itemLongClickListener == null)
            return false;
        else
            return support.itemLongClickListener.onItemLongClick(support.recyclerView, support.recyclerView.getChildViewHolder(view).getAdapterPosition(), view);
    }
}
