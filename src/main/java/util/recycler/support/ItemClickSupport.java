/*
 * Adds item clicks to a RecyclerView without touching its adapter. A child-attach listener gives
 * each row one shared click listener as the row attaches; that listener looks up the row's adapter
 * position and forwards it. addTo checks the item_click_support tag before building, so a
 * RecyclerView never gets a second attach listener.
 */
package util.recycler.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrerio.auto.backgrounderaser.R;

/**
 * Item clicks for a RecyclerView: every attached row forwards its click with its adapter position.
 * One instance per RecyclerView, kept as its tag, so adding it again replaces the listener.
 */
public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    /**
     * One listener for all rows; the row is found from the clicked view rather than captured per
     * row.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener registered, clicks on rows do nothing.
            if (onItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the adapter is
                // updating, and that value is passed on unchanged.
                int position = recyclerView.getChildViewHolder(v).getAdapterPosition();
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Replaces any click listener the row already had, and runs again each time a
                // recycled row attaches.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
