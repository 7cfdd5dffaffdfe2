/*
 * Turns a raw view click into an item click carrying the RecyclerView and adapter position.
 */
package fotos.stranger.win.launcher.style.ltd.apps;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ItemClickSupport support;

    ItemClickListener(ItemClickSupport itemClickSupport) {
        support = itemClickSupport;
    }

    @Override
    public void onClick(View view) {
        // The position comes from the view's holder and can be NO_POSITION (-1) while adapter
        // updates are pending.
        if (support.itemClickListener != null)
            support.itemClickListener.onItemClick(support.recyclerView, support.recyclerView.getChildViewHolder(view).getAdapterPosition(), view);
    }
}
