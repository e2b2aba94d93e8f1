/*
 * Lists saved searches from a database cursor in a RecyclerView by wrapping a SavedSearchesAdapter
 * and reusing its newView and bindView. A touch listener on each row stores the last press point,
 * which the click listener sends with the row's Search to the OnViewClickListener. Change notices
 * from the wrapped adapter are relayed to the RecyclerView by an AdapterDataObserverProxy, and
 * swapCursor reaches the wrapped adapter through MainThreadAspect's around advice.
 */
package com.elsanix.library.adapter.material;

import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.adapter.SavedSearchesAdapter;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.material.SearchViewHolder;
import com.elsanix.library.view.SavedSearchView;
import com.velvetro.aspects.annotations.AMainThread;

public final class MaterialSavedSearchesAdapter extends RecyclerView.Adapter<SearchViewHolder> implements OnViewClickListenerParent<Search> {
	private Context context;
	private SavedSearchesAdapter cursorAdapter;

	private OnViewClickListener onViewClickListener;

    /**
     * Press point shared by every row of this adapter, kept in the row parent's coordinates and
     * read when a click fires.
     */
    private int lastTouchedViewXCoord;
    private int lastTouchedViewYCoord;

	/**
	 * Holds the single proxy that links the wrapped adapter's notices to the RecyclerView
	 * observer.
	 */
	private AdapterDataObserverProxy internalDataSetObserver;

	public boolean isEmpty(){
		return getItemCount() == 0;
	}

	public SavedSearchesAdapter getCursorAdapter() {
		return cursorAdapter;
	}

	public void setCursorAdapter(SavedSearchesAdapter cursorAdapter) {
		this.cursorAdapter = cursorAdapter;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public MaterialSavedSearchesAdapter(Context context, Cursor favouritesCursor) {
		setContext(context);

		// The wrapped adapter starts with the given cursor; swapCursor can replace it later.
		setCursorAdapter(new SavedSearchesAdapter(context, favouritesCursor, false));
	}

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view comes from the wrapped adapter using its current cursor; data is bound later.
        View view = getCursorAdapter().newView(getContext(), getCursorAdapter().getCursor(), parent);

        view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Rows that are not SavedSearchView give no callback, since only they expose a
				// Search.
				if (v instanceof SavedSearchView) {
					OnViewClickListener listener = getOnViewClickListener();
					if (listener != null)
						listener.onViewClick(-1, ((SavedSearchView) v).getSearch(), lastTouchedViewXCoord, lastTouchedViewYCoord);
				}
			}
		});

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchedViewXCoord = (int) event.getX();
                    lastTouchedViewYCoord = (int) event.getY();

                    Rect viewBaseRect = new Rect();
                    v.getHitRect(viewBaseRect);
                    int viewBaseXCoord = viewBaseRect.left;
                    int viewBaseYCoord = viewBaseRect.top;

                    // The row-relative press plus the row's hit-rect origin gives a
                    // parent-relative point, e.g. (4, 8) in a row at (0, 200) is stored as (4,
                    // 208).
                    lastTouchedViewXCoord += viewBaseXCoord;
                    lastTouchedViewYCoord += viewBaseYCoord;
                }

                // Not consuming the touch lets the same tap go on to trigger onClick.
                return false;
            }
        });

        return new SearchViewHolder(view);
    }

	@Override
	public void onBindViewHolder(SearchViewHolder holder, int position) {
		Cursor cursor = getCursorAdapter().getCursor();
		// bindView reads the cursor's current row, so the move has to come before it.
		cursor.moveToPosition(position);

		getCursorAdapter().bindView(holder.itemView, getContext(), cursor);
	}

	@Override
	public int getItemCount() {
		return getCursorAdapter().getCount();
	}

	@Override
	public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		super.registerAdapterDataObserver(observer);
		// Only the latest observer is bridged: an earlier proxy is unregistered before the new one
		// is made.
		if (internalDataSetObserver != null)
			getCursorAdapter().unregisterDataSetObserver(internalDataSetObserver);
		internalDataSetObserver = new AdapterDataObserverProxy(observer);
		getCursorAdapter().registerDataSetObserver(internalDataSetObserver);
	}

	@Override
	public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
		super.unregisterAdapterDataObserver(observer);
		// Clears the proxy regardless of which observer is being removed.
		if (internalDataSetObserver != null) {
			getCursorAdapter().unregisterDataSetObserver(internalDataSetObserver);
			internalDataSetObserver = null;
		}
	}

	@AMainThread
	public void swapCursor(Cursor cursor) {
	    // Builds the join point from this adapter and the cursor and hands it, with a closure over
	    // both, to the aspect, which leads to swapCursor_aroundBody0 and the body below.
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, cursor);
	    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialSavedSearchesAdapter$AjcClosure1(new Object[]{this, cursor, joinPoint}), joinPoint);
	}

	static final void swapCursor_aroundBody0(MaterialSavedSearchesAdapter ajc$this, Cursor cursor, JoinPoint joinPoint) {
	    ajc$this.swapCursor$body(cursor);
	}

	private void swapCursor$body(Cursor cursor) {
		// The wrapped adapter owns the cursor; this class stores none.
		getCursorAdapter().swapCursor(cursor);
	}

	@Override
	public void setOnViewClickListener(OnViewClickListener l) {
		onViewClickListener = l;
	}

	@Override
	public OnViewClickListener getOnViewClickListener() {
		return onViewClickListener;
	}

	private static final class AdapterDataObserverProxy extends DataSetObserver {
		private final RecyclerView.AdapterDataObserver observer;

		public AdapterDataObserverProxy(RecyclerView.AdapterDataObserver observer) {
			this.observer = observer;
		}

		@Override
		public void onChanged() {
			super.onChanged();
			if (this.observer != null) {
				// The RecyclerView hears a full data-set change; no positions are passed.
				this.observer.onChanged();
			}
		}

		@Override
		public void onInvalidated() {
			// Not relayed, so the RecyclerView observer sees no invalidation.
			super.onInvalidated();
		}
	}

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialSavedSearchesAdapter.java", MaterialSavedSearchesAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "swapCursor", "com.elsanix.library.adapter.material.MaterialSavedSearchesAdapter", "android.database.Cursor", "cursor", "", "void"), 141);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // ajc$tjp_0 must exist before swapCursor runs, which this class initialiser ensures.
        ajc$preClinit();
    }
}
