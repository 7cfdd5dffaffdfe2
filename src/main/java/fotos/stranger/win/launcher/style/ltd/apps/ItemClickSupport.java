/*
 * Adds item click and long-click callbacks to a RecyclerView. attach stores one instance per
 * RecyclerView as a view tag and registers a child-attach listener that puts the shared click
 * handlers on each child; those handlers look up the adapter position and forward to the
 * registered item listeners. detach removes the listener and the tag.
 */
package fotos.stranger.win.launcher.style.ltd.apps;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import fotos.stranger.win.launcher.style.ltd.R;

public class ItemClickSupport {

    /**
     * Field initializers run before this body, so attachListener is already built when it is
     * registered here.
     */
    private ItemClickSupport(RecyclerView recyclerView)
    {
        this.recyclerView=recyclerView;
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    final RecyclerView recyclerView;
    private RecyclerView.OnChildAttachStateChangeListener attachListener = new AttachStateListener(this);
    OnItemClickListener itemClickListener;
   OnItemLongClickListener itemLongClickListener;
   View.OnClickListener clickListener = new ItemClickListener(this);
   View.OnLongClickListener longClickListener = new ItemLongClickListener(this);

    public static ItemClickSupport attach(RecyclerView view){

        // Reuses the tagged instance, so repeated attach calls return the same object and never
        // add a second attach listener.
        ItemClickSupport support=(ItemClickSupport)view.getTag(R.id.item_click_support);
        if (support==null)
        {
             support=new ItemClickSupport(view);
        }
        return support;
    }
    public static ItemClickSupport detach(RecyclerView view){
        ItemClickSupport support=(ItemClickSupport)view.getTag(R.id.item_click_support);
        if (support!=null)
        {
            support.detachFrom(view);
        }
        return support;
    }

    /**
     * Children already attached keep their click handlers after this.
     */
    private void detachFrom(RecyclerView view) {

        view.removeOnChildAttachStateChangeListener(attachListener);
        view.setTag(R.id.item_click_support,null);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener)
    {
        this.itemClickListener=listener;
        return this;
    }
    public ItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener)
    {
        this.itemLongClickListener=listener;
        return this;
    }
}
