/*
 * Installs the shared click and long-click handlers of an ItemClickSupport on each RecyclerView
 * child as it attaches to the window.
 */
package fotos.stranger.win.launcher.style.ltd.apps;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class AttachStateListener  implements RecyclerView.OnChildAttachStateChangeListener{

    final ItemClickSupport support;
    AttachStateListener(ItemClickSupport itemClickSupport)
    {
        support=itemClickSupport;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Checked only at attach time: a listener registered later reaches a child only when it
        // re-attaches, and detaching leaves handlers in place.
        if (support.itemClickListener!=null)
        {
            view.setOnClickListener(support.clickListener);
        }
        if (support.itemLongClickListener!=null)
        {
            view.setOnLongClickListener(support.longClickListener);
        }

    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {

    }
}
