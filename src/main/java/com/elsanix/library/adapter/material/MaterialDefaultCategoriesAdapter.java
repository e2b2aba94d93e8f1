/*
 * Shows a cursor of categories in a RecyclerView by handing the work to an inner CursorAdapter
 * subclass. RecyclerView calls getItemViewType, which moves the shared cursor to the row.
 * onCreateViewHolder then inflates either a header layout or a plain category layout, chosen from
 * wherever that cursor now sits. onBindViewHolder moves the cursor again, reads a Category, binds
 * the holder and sets section layout params. Clicks report the tapped Category with the last touch
 * point in parent coordinates, and swapCursor runs through MainThreadAspect's around advice.
 */
package com.elsanix.library.adapter.material;

import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.reflect.Factory;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.interfaces.material.OnViewClickListenerParent;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.material.CategoryViewHolder;
import com.velvetro.aspects.annotations.AMainThread;
import com.tonicartos.superslim.a_2;
import com.tonicartos.superslim.c;

import org.aspectj.lang.JoinPoint;

/** A {@link RecyclerView.Adapter} which uses as a data source the defaults categories {@link Cursor}. */
public final class MaterialDefaultCategoriesAdapter extends RecyclerView.Adapter<CategoryViewHolder> implements OnViewClickListenerParent<Category>
{
    private static final int LINEAR = 0;
    /**
     * Holds the cursor, and every count, type and row read goes through it.
     */
    private CursorAdapterEx cursorAdapter;
    private Context context;

    private OnViewClickListener onViewClickListener;
    /**
     * Last ACTION_DOWN point, shared by all rows and sent with each click; it stays (0, 0) until
     * the first touch.
     */
    private int lastTouchedViewXCoord;
    private int lastTouchedViewYCoord;



    public CursorAdapterEx getCursorAdapter() {
		return cursorAdapter;
	}

    public void setCursorAdapter(CursorAdapterEx cursorAdapter) {
		this.cursorAdapter = cursorAdapter;
	}
    
    public Context getContext() {
		return context;
	}
    
    public void setContext(Context context) {
		this.context = context;
	}
    
    public MaterialDefaultCategoriesAdapter(Context context, Cursor c)
    {
    	setContext(context);
    	
    	// Flags 0 means the CursorAdapter neither auto-requeries nor registers a content observer
    	// on the cursor.
    	setCursorAdapter(new CursorAdapterEx(context, c, 0)
        {
            private static final int VIEW_TYPE_HEADER = 1;
            private static final int VIEW_TYPE_CONTENT = 0;

            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent)
            {
                // A cursor still before the first row (position -1) is moved to row 0 so the type
                // lookup below has a real position.
                if (cursor.isBeforeFirst())
                {
                    cursor.moveToFirst();
                }
                
                // The row type comes from the cursor's current position, not from a viewType
                // argument, so creation relies on getItemViewType having just moved the cursor to
                // this row.
                final int section = getItemViewTypeAlt(cursor.getPosition());
                
                View result;
                
                if (section == VIEW_TYPE_HEADER)
                {
                    result = LayoutInflater.from(parent.getContext())
                    		.inflate(R.layout.view_material_category_header, parent, false);
                }
                else
                {
                    result = LayoutInflater.from(parent.getContext())
                    		.inflate(R.layout.view_material_category, parent, false);
                }
                
                return result;
            }

            @Override
            public int getItemViewTypeAlt(int position)
            {
                // Moves the shared cursor as a side effect, and later reads of the cursor see this
                // row.
                getCursor().moveToPosition(position);
                Category object = Category.fromCursor(getCursor());
                if (object != null)
                {
                    return object.isHeader() ? VIEW_TYPE_HEADER : VIEW_TYPE_CONTENT;
                }
                
                // A row that cannot be read as a Category falls back to the plain content layout.
                return VIEW_TYPE_CONTENT;
            }
            
			@Override
			public void bindView(View view, Context context, Cursor cursor) {
			}

            
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The viewType parameter is unused; newView picks the layout from the cursor position left
        // by getItemViewType.
        View view = getCursorAdapter().newView(getContext(), getCursorAdapter().getCursor(), parent);

        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only a view whose tag holds a Category produces a callback.
                Object tag = v.getTag();
                if (tag instanceof Category) {
                    Category category = (Category) tag;
                    if(category != null){
                        OnViewClickListener onViewClickListener = getOnViewClickListener();
                        if (onViewClickListener != null) {
                            onViewClickListener.onViewClick(-1, category, lastTouchedViewXCoord, lastTouchedViewYCoord);
                        }
                    }
                }
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Example: a touch at (10, 5) inside a row whose hit rect starts at (0, 120)
                    // is stored as (10, 125), in the parent's coordinates.
                    lastTouchedViewXCoord = (int)event.getX();
                    lastTouchedViewYCoord = (int)event.getY();
                    Rect hitRect = new Rect();
                    v.getHitRect(hitRect);
                    int viewH = hitRect.left;
                    int viewV = hitRect.top;
                    lastTouchedViewXCoord+=viewH;
                    lastTouchedViewYCoord+=viewV;
                }
                // Returning false leaves the event unconsumed, so the click listener still fires.
                return false;
            }
        });

        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position)
    {
    	
        // The cursor must sit on this row before Category.fromCursor and bindView read it.
        getCursorAdapter().getCursor().moveToPosition(position);
        Category category = Category.fromCursor(getCursorAdapter().getCursor());
        if (category == null) {
            // An unreadable row keeps whatever the recycled holder last showed.
            return;
        }

        View view = holder.itemView;

        holder.bindItem(category);

        final a_2.a_3 lp = a_2.a_3.a(view.getLayoutParams());

        // Header rows get extra layout-param settings, and every row then records where its
        // section starts.
        if (category.isHeader()) {
            lp.b = 18;
            if(lp.f() || !lp.g()) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            lp.f = false;
            lp.e = false;
        }

        lp.b(c.a);
        lp.a(category.getSectionFirstPosition());

        view.setLayoutParams(lp);
        getCursorAdapter().bindView(view, getContext(), getCursorAdapter().getCursor());
    }


    @Override
    public int getItemCount()
    {
    	// CursorAdapter reports 0 without a valid cursor, so an empty adapter never binds a row.
    	return getCursorAdapter().getCount();
    }

    @AMainThread
    public void swapCursor(Cursor cursor)
    {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, cursor);
        // The swap happens only when the advice invokes the closure's run.
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialDefaultCategoriesAdapter$SwapCursorClosure(new Object[]{this, cursor, joinPoint}), joinPoint);
    }

    // Body of swapCursor as run through MaterialDefaultCategoriesAdapter$SwapCursorClosure.
    static final void swapCursorBody(MaterialDefaultCategoriesAdapter adapter, Cursor cursor, JoinPoint point)
    {
        adapter.getCursorAdapter().swapCursor(cursor);
        // A full refresh is needed because the new cursor may differ in every row and in count.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }
    
    @Override
    public int getItemViewType(int position) {
    	// The inner adapter also moves the cursor to this position, and newView depends on that
    	// side effect.
    	return getCursorAdapter().getItemViewTypeAlt(position);
    }
    
    /**
     * Proxies the {@link RecyclerView.Adapter} callbacks to an internal {@link CursorAdapter}.
     */
    private static abstract class CursorAdapterEx extends CursorAdapter{
    	
		public CursorAdapterEx(Context context, Cursor c) {
			super(context, c);
		}

		public CursorAdapterEx(Context context, Cursor c, boolean autoRequery) {
			super(context, c, autoRequery);
		}

        public CursorAdapterEx(Context context, Cursor c, int flags) {
			super(context, c, flags);
		}


		/**
		 * Implementations map a cursor position to a view type and may move the cursor.
		 */
		public abstract int getItemViewTypeAlt(int position);
    	
    }



    private static void ajc$preClinit() {
        // Builds the static description of swapCursor; the static block runs this at class load,
        // so ajc$tjp_0 is set before any swapCursor call.
        Factory factory = new Factory("MaterialDefaultCategoriesAdapter.java", MaterialDefaultCategoriesAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "swapCursor", "com.elsanix.library.adapter.material.MaterialDefaultCategoriesAdapter", "android.database.Cursor", "cursor", "", "void"), 222);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
