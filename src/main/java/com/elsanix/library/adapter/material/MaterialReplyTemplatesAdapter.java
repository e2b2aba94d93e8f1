/*
 * Shows reply templates from a database cursor in a RecyclerView by wrapping a
 * ReplyTemplatesAdapter and reusing its newView and bindView. Each row records where it was last
 * pressed, so a click reports the row's ReplyTemplate and that point to the OnViewClickListener.
 * Change notices from the wrapped adapter reach the RecyclerView through an
 * AdapterDataObserverProxy set up in registerAdapterDataObserver. swapCursor passes the new cursor
 * to the wrapped adapter by way of MainThreadAspect's around advice.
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

import com.elsanix.library.adapter.ReplyTemplatesAdapter;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;
import com.elsanix.library.model.ReplyTemplate;
import com.elsanix.library.model.material.ReplyTemplateViewHolder;
import com.elsanix.library.view.ReplyTemplateView;
import com.velvetro.aspects.annotations.AMainThread;

public class MaterialReplyTemplatesAdapter extends RecyclerView.Adapter<ReplyTemplateViewHolder> implements OnViewClickListenerParent<ReplyTemplate> {
    private Context context;
    private ReplyTemplatesAdapter cursorAdapter;
    private OnViewClickListener onViewClickListener;

    /**
     * Last ACTION_DOWN point on any row built by this adapter, in the row parent's coordinates;
     * all rows share it and the click listener reads it.
     */
    private int lastTouchedViewXCoord;
    private int lastTouchedViewYCoord;

    /**
     * At most one proxy exists at a time; it forwards the wrapped adapter's change notices to the
     * RecyclerView.
     */
    private AdapterDataObserverProxy internalDataSetObserver;


    public MaterialReplyTemplatesAdapter(Context context, Cursor replyTemplatesCursor) {
        setContext(context);

        // The wrapped adapter starts with the given cursor; swapCursor can replace it later.
        setCursorAdapter(new ReplyTemplatesAdapter(context, replyTemplatesCursor, false));
    }

    @Override
    public ReplyTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The wrapped adapter creates the view from its current cursor; row data is filled later
        // in onBindViewHolder.
        View view = getCursorAdapter().newView(getContext(), getCursorAdapter().getCursor(), parent);

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only a ReplyTemplateView carries a template, so any other view produces no
                // callback.
                if (v instanceof ReplyTemplateView) {
                    OnViewClickListener listener = getOnViewClickListener();
                    if (listener != null)
                        listener.onViewClick(-1, ((ReplyTemplateView) v).getReplyTemplate(), lastTouchedViewXCoord, lastTouchedViewYCoord);
                }
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // getX and getY are relative to the row itself, for example a press at (10,
                    // 5).
                    lastTouchedViewXCoord = (int) event.getX();
                    lastTouchedViewYCoord = (int) event.getY();

                    Rect viewBaseRect = new Rect();
                    v.getHitRect(viewBaseRect);
                    int viewBaseXCoord = viewBaseRect.left;
                    int viewBaseYCoord = viewBaseRect.top;

                    // Adding the row's hit-rect origin moves the point into the parent's space:
                    // with the row's top-left at (0, 120) the stored point becomes (10, 125).
                    lastTouchedViewXCoord += viewBaseXCoord;
                    lastTouchedViewYCoord += viewBaseYCoord;
                }

                // Returning false leaves the event unconsumed, so the click listener still
                // receives the tap.
                return false;
            }
        });

        return new ReplyTemplateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReplyTemplateViewHolder holder, int position) {
        Cursor cursor = getCursorAdapter().getCursor();
        // The cursor has to sit on this row first, because bindView reads its values from the
        // cursor's current row.
        cursor.moveToPosition(position);

        getCursorAdapter().bindView(holder.itemView, getContext(), cursor);
    }

    @Override
    public int getItemCount() {
        // The count follows whatever cursor the wrapped adapter currently holds.
        return getCursorAdapter().getCount();
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Registering drops any earlier proxy, so only the most recently registered observer gets
        // the wrapped adapter's change notices.
        if (internalDataSetObserver != null)
            getCursorAdapter().unregisterDataSetObserver(internalDataSetObserver);
        internalDataSetObserver = new AdapterDataObserverProxy(observer);
        getCursorAdapter().registerDataSetObserver(internalDataSetObserver);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        // The single proxy is removed whichever observer is passed in.
        if (internalDataSetObserver != null) {
            getCursorAdapter().unregisterDataSetObserver(internalDataSetObserver);
            internalDataSetObserver = null;
        }
    }

    @AMainThread
    public void swapCursor(Cursor cursor) {
        // The join point carries this adapter and the cursor; the aspect's around advice receives
        // it with a closure holding both, and the swap body is reached through
        // swapCursor_aroundBody0.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, cursor);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialReplyTemplatesAdapter$AjcClosure1(new Object[]{this, cursor, joinPoint}), joinPoint);
    }

    static final void swapCursor_aroundBody0(MaterialReplyTemplatesAdapter ajc$this, Cursor cursor, JoinPoint joinPoint) {
        ajc$this.swapCursor$body(cursor);
    }

    private void swapCursor$body(Cursor cursor) {
        // Only the wrapped adapter holds the cursor; this class keeps no reference to it.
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

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public ReplyTemplatesAdapter getCursorAdapter() {
        return cursorAdapter;
    }

    public void setCursorAdapter(ReplyTemplatesAdapter cursorAdapter) {
        this.cursorAdapter = cursorAdapter;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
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
                // Only onChanged is relayed, so the RecyclerView is told the whole data set
                // changed, with no item ranges.
                this.observer.onChanged();
            }
        }

        @Override
        public void onInvalidated() {
            // Invalidation reaches only the base class; the RecyclerView observer is not called.
            super.onInvalidated();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialReplyTemplatesAdapter.java", MaterialReplyTemplatesAdapter.class);
        // Static description of swapCursor that every swapCursor call passes to Factory.makeJP.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "swapCursor", "com.elsanix.library.adapter.material.MaterialReplyTemplatesAdapter", "android.database.Cursor", "cursor", "", "void"), 123);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // ajc$tjp_0 is set here, when the class is initialised, before any swapCursor call can
        // build a join point from it.
        ajc$preClinit();
    }
}
