package com.elsanix.library.view.material;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.interfaces.TemplateAdapter;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;

/**
 * RecyclerView that toggles a separate empty view when the adapter has no items other than a
 * header or footer.
 */
public class EmptyRecyclerView extends RecyclerView
{
    private View emptyView;
    /**
     * Insert, remove and full change events trigger the check; range-changed and move events do
     * not, since they leave the count unchanged.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver()
    {
        @Override
        public void onChanged()
        {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount)
        {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount)
        {
            checkIfEmpty();
        }
    };

    private OnViewClickListener onViewClickListener;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        checkIfEmpty();
    }

    void checkIfEmpty()
    {
        // If view is not attached then we can ignore this event
        if (!isAttachedToWindow()) return;

        final Adapter adapter = getAdapter();

        if (emptyView != null && adapter != null)
        {
            // Get the header and footer count
            int headerAndFooterCount = 0;
            if (adapter instanceof TemplateAdapter)
            {
                TemplateAdapter templateAdapter = (TemplateAdapter) adapter;
                if (templateAdapter.hasHeader()) headerAndFooterCount ++;
                if (templateAdapter.hasFooter()) headerAndFooterCount ++;
            }

            // Ignore the header and footer from the item count used to determine emptyness
            boolean empty = adapter.getItemCount() - headerAndFooterCount == 0;

            emptyView.setVisibility(empty ? VISIBLE : GONE);

            if (!(adapter instanceof TemplateAdapter))
            {
                setVisibility(empty ? GONE : VISIBLE);
            }
            // A TemplateAdapter always stays visible, since its header may still show
            else
            {
                setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter loses the click listener and the observer before the new one is set, so
        // a removed adapter no longer drives this view.
        final Adapter currentAdapter = getAdapter();
        if (currentAdapter != null) {
            if (currentAdapter instanceof OnViewClickListenerParent)
            {
                ((OnViewClickListenerParent) currentAdapter).setOnViewClickListener(null);
            }
            currentAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }

        // Passing null reaches only an adapter that implements OnViewClickListenerParent; other
        // parents set earlier are not updated.
        updateAdapterOnCategoryClickListener(null);
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    /**
     * If the adapter implements {@link OnViewClickListenerParent} the listener will be set automatically when adapter is set.
     * @param onViewClickListener the listener for callbacks when a view is clicked
     */
    public void setOnViewItemClickListener(OnViewClickListener onViewClickListener)
    {
        setOnViewItemClickListener(null, onViewClickListener);
    }

    /**
     * For custom adapters that do not implement {@link OnViewClickListenerParent} we can set the {@code adapterParent}
     * as the parent receiving clicks using this method.
     *
     * @param onViewClickListener the listener for callbacks when a view is clicked
     */
    public void setOnViewItemClickListener(OnViewClickListenerParent adapterParent, OnViewClickListener onViewClickListener)
    {
        // The listener is stored even when no adapter is set, so a later setAdapter hands it on.
        this.onViewClickListener = onViewClickListener;

        updateAdapterOnCategoryClickListener(adapterParent);
    }

    public OnViewClickListener getOnViewClickListener()
    {
        return this.onViewClickListener;
    }

    /**
     * An adapter that is itself the parent takes priority, and the given adapterParent is then
     * ignored.
     */
    private void updateAdapterOnCategoryClickListener(OnViewClickListenerParent adapterParent)
    {
        final Adapter adapter = getAdapter();
        if (adapter instanceof OnViewClickListenerParent)
        {
            ((OnViewClickListenerParent) adapter).setOnViewClickListener(getOnViewClickListener());
        }
        else if (adapterParent != null)
        {
            adapterParent.setOnViewClickListener(getOnViewClickListener());
        }
    }
}
