// Stand-in for the support library's RecyclerView, which no served jar holds: a plain view group
// that tells its attach listeners of each child added or removed.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    public interface OnChildAttachStateChangeListener {
        void onChildViewAttachedToWindow(View view);

        void onChildViewDetachedFromWindow(View view);
    }

    /** A child's holder, which knows the child's position. */
    public static class ViewHolder {
        private final int position;

        ViewHolder(int position) {
            this.position = position;
        }

        public int getAdapterPosition() {
            return position;
        }
    }

    private final List<OnChildAttachStateChangeListener> listeners = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnChildAttachStateChangeListener(OnChildAttachStateChangeListener listener) {
        listeners.remove(listener);
    }

    /** The holder of this child. */
    public ViewHolder getChildViewHolder(View child) {
        // Makes a new holder on each call, holding the child's index in this group, unlike the
        // library, which returns the holder kept with the child and reports its adapter position.
        return new ViewHolder(indexOfChild(child));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        for (OnChildAttachStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onChildViewAttachedToWindow(child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        for (OnChildAttachStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onChildViewDetachedFromWindow(child);
        }
    }
}
