/*
 * Builds a bar of selectable item views stacked between two optional divider lines, and reports
 * item clicks to one listener. Items are kept in mItems in the order they were added and shown in
 * a horizontal holder; mCurrentPage indexes mItems, and highlightSelectedItem or the type-based
 * setCurrentItem marks the matching item selected. Clicks reach ButtonActionHandler, which skips
 * them while a fragment transition or action bar animation is reported, then selects the item and
 * passes the listener any Bundle stored for its type. Two fields are read through aspects: the
 * animating flag through FieldAccessorAspect and the bottom bar drawable through ThemesAspect,
 * each with join point descriptions prepared in static initializers.
 */
package com.elsanix.library.view.navigation;

import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import java.lang.ref.WeakReference;
import com.velvetro.aspects.ThemesAspect;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;

@SuppressWarnings("unused")
public class UserActionBarView extends LinearLayout {
    /**
     * Join point descriptions for reads and writes of actionBarAnimating, prepared once per class;
     * isActionBarAnimating wraps the read one in a runtime join point on each call.
     */
    private static JoinPoint.StaticPart ajc$tjp_actionBarAnimating_get;
    private static JoinPoint.StaticPart ajc$tjp_actionBarAnimating_set;

    static {
        Factory factory = new Factory("UserActionBarView.java", UserActionBarView.class);
        ajc$tjp_actionBarAnimating_get = factory.makeSJP("field-get", factory.makeFieldSig("2", "actionBarAnimating", "com.elsanix.library.view.navigation.UserActionBarView", "java.lang.Object"), 500);
        ajc$tjp_actionBarAnimating_set = factory.makeSJP("field-set", factory.makeFieldSig("2", "actionBarAnimating", "com.elsanix.library.view.navigation.UserActionBarView", "java.lang.Object"), 501);
    }
    /**
     * Describes reads of bottomBarDrawable; bottomBarDrawable() pairs it with this view to build
     * the join point handed to ThemesAspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_bottomBarDrawable;

    static {
        Factory factory = new Factory("UserActionBarView.java", UserActionBarView.class);
        ajc$tjp_bottomBarDrawable = factory.makeSJP("field-get", factory.makeFieldSig("2", "bottomBarDrawable", "com.elsanix.library.view.navigation.UserActionBarView", "android.graphics.drawable.Drawable"), 300);
    }

    /**
     * Horizontal container for the item views; it is null until onInitViews runs, so addItem,
     * removeItem and a non-empty removeAllItems need that to have happened first.
     */
    private LinearLayout mItemsHolder;
    /**
     * Items in the order they were added; addItem rejects null, so highlightSelectedItem can call
     * methods on each entry. mCurrentPage and click positions index this list, not the holder's
     * children.
     */
    private final ArrayList<UserActionBarItemView> mItems = new ArrayList<>();

    private final ButtonActionHandler mActionHandler = new ButtonActionHandler();
    private OnActionListener mActionListener;

    /**
     * Arguments per item type, handed to the listener on that item's next click; a later
     * setCurrentItem for the same type overwrites them, including with null.
     */
    private final HashMap<String, Bundle> argsMap = new HashMap<>();

    /**
     * Read from resources when the view is constructed; applied to an item only when
     * highlightSelectedItem selects it.
     */
    private int selectionColor = ResourcesManager.getInstance().getColor(R.color.user_ab_selector_color);
    /**
     * Index into mItems of the selected item; it may point past the end, in which case no item is
     * highlighted.
     */
    private int mCurrentPage;

    private boolean mIsTabsMode;
    private View mTopLine;
    private View mBottomLine;

    public UserActionBarView(Context context) {
        super(context);
    }

    public UserActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Tabs mode also shows the top and bottom divider lines, which exist only after onInitViews.
     * Items already added keep their view mode; only later addItem calls pick TEXT or ICON from
     * the flag.
     */
    public void setTabsMode(boolean mode) {
        setSoftTabsMode(mode);
        if(mode) {
            mTopLine.setVisibility(VISIBLE);
            mBottomLine.setVisibility(VISIBLE);
        } else {
            mTopLine.setVisibility(GONE);
            mBottomLine.setVisibility(GONE);
        }
    }

    /**
     * Changes the flag only, leaving the divider lines as they are.
     */
    public void setSoftTabsMode(boolean mode) {
        this.mIsTabsMode = mode;
    }

    public boolean isTabsMode() {
        return mIsTabsMode;
    }

    /**
     * Returns -1 for a null item or an empty list, and indexOf also gives -1 for an item not in
     * the list.
     */
    private int getItemPosition(UserActionBarItemView item) {
        if(item == null || mItems == null || mItems.size() == 0) {
            return -1;
        }
        return mItems.indexOf(item);
    }

    public UserActionBarItemView addItem(UserActionBarItemView item) {
        return addItem(item, -1);
    }

    /**
     * An atPosition below zero appends to the holder. Theming and view mode are applied on every
     * call, even for an item already present, but only a new item gets the click listener, joins
     * the holder and is counted in the highlight; for example, with mCurrentPage 0 the first item
     * added is selected at once.
     */
    public UserActionBarItemView addItem(UserActionBarItemView item, int atPosition) {
        if(item == null) {
            return null;
        }

        themingItem(item);

        if(isTabsMode()) {
            item.setViewMode(UserActionBarItemView.ViewModeType.TEXT);
        } else {
            item.setViewMode(UserActionBarItemView.ViewModeType.ICON);
        }
        item.setViewContentAligment(UserActionBarItemView.ViewContentAligmentType.CENTER);

        if(!mItems.contains(item)) {
            mItems.add(item);
            highlightSelectedItem();
            item.setOnClickListener(mActionHandler);
            // Full width with weight 1 on every item gives each item an equal share of the
            // holder's width.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
            if (atPosition >= 0) {
                mItemsHolder.addView(item, atPosition, lp);
            } else {
                mItemsHolder.addView(item, lp);
            }
            return item;
        } else {
            return item;
        }
    }

    /**
     * Returns the item's former index in mItems, or -1 when absent. mCurrentPage is not adjusted,
     * so items after the removed one shift under the stored index.
     */
    public int removeItem(UserActionBarItemView item) {
        int position = -1;
        if(mItems.contains(item)) {
            position = mItems.indexOf(item);
            mItemsHolder.removeView(item);
            mItems.remove(item);
        }
        return position;
    }

    /**
     * This and the other per-item style setters touch only the items present now; items added
     * later keep their own settings.
     */
    public void setTextColor(int color) {
        if(mItems != null) {
            for (UserActionBarItemView item : mItems) {
                if (item != null) {
                    item.setTextColor(color);
                }
            }
        }
    }

    public void setTextSize(int unit, float size) {
        if(mItems != null) {
            for (UserActionBarItemView item : mItems) {
                if (item != null) {
                    item.setTextSize(unit, size);
                }
            }
        }
    }

    public void setTextSize(float size) {
        if(mItems != null) {
            for (UserActionBarItemView item : mItems) {
                if (item != null) {
                    item.setTextSize(size);
                }
            }
        }
    }

    public void setTextOrientation(int orientation) {
        if(mItems != null) {
            for (UserActionBarItemView item : mItems) {
                if (item != null) {
                    item.setTextOrientation(orientation);
                }
            }
        }
    }

    public void setViewsMode(UserActionBarItemView.ViewModeType mode) {
        if(mItems != null) {
            for (UserActionBarItemView item : mItems) {
                if (item != null) {
                    item.setViewMode(mode);
                }
            }
        }
    }

    public void setSelectedTextColor(int color) {
        for(UserActionBarItemView item : mItems) {
            if(item != null) {
                item.setSelectedTextColor(color);
            }
        }
    }

    public boolean hasItems() {
        return mItems != null && mItems.size() > 0;
    }

    /**
     * Returns early when empty; otherwise clears both the holder and the list, while mCurrentPage
     * and argsMap keep their values.
     */
    public void removeAllItems() {
        if(mItems == null || mItems.size() == 0) {
            return;
        }
        mItemsHolder.removeAllViews();
        mItems.clear();
    }

    public void setOnActionListener(OnActionListener listener) {
        mActionListener = listener;
    }

    /**
     * Builds the three stacked children: top line, item holder, bottom line, with both lines
     * hidden until setTabsMode(true). It is run from the subclass's view-changed callback, and
     * every holder-based method depends on it.
     */
    protected void onInitViews() {
        setOrientation(LinearLayout.VERTICAL);

        mTopLine = new View(getContext());
        mTopLine.setVisibility(View.GONE);
        mTopLine.setBackgroundColor(getResources().getColor(R.color.user_ab_selector_color));
        int height = getResources().getDimensionPixelSize(R.dimen.user_ab_top_line_width);
        addView(mTopLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        mItemsHolder = new LinearLayout(getContext());
        mItemsHolder.setOrientation(LinearLayout.HORIZONTAL);
        addView(mItemsHolder, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mBottomLine = new View(getContext());
        mBottomLine.setVisibility(View.GONE);
        mBottomLine.setBackgroundColor(Color.rgb(90, 90, 90));
        int bottomHeight = getResources().getDimensionPixelSize(R.dimen.user_ab_bottom_line_width);
        addView(mBottomLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bottomHeight));
    }

    public int getCurrentItem() {
        return mCurrentPage;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    public void setCurrentItem(int item, boolean execute) {
        setCurrentItem(item, execute, null);
    }

    /**
     * The index is stored before highlighting so highlightSelectedItem selects by it. When the
     * index matches an item, args are saved under its type, replacing earlier ones even with null,
     * and execute triggers performClick, which runs ButtonActionHandler.onClick. Example: index 1
     * of three items selects the second; index 5 selects none and stores nothing, yet
     * getCurrentItem returns 5.
     */
    public void setCurrentItem(int item, boolean execute, Bundle args) {
        mCurrentPage = item;
        UserActionBarItemView currentItem = highlightSelectedItem();
        if (currentItem != null) {
            argsMap.put(currentItem.getType(), args);
            if (execute) {
                currentItem.performClick();
            }
        }
    }

    public void setCurrentItem(String type) {
        setCurrentItem(type, false);
    }

    public void setCurrentItem(String type, boolean execute) {
        setCurrentItem(type, execute, null);
    }

    /**
     * Selects by type instead of index: each matching item is selected and stores args, every
     * other one is deselected. With two items of the same type the later one sets mCurrentPage;
     * with no match mCurrentPage keeps its value while all items are deselected. Unlike the index
     * path, selectionColor is not applied here.
     */
    public void setCurrentItem(String type, boolean execute, Bundle args) {
        for (UserActionBarItemView item : mItems) {
            if (item != null) {
                if (TextUtils.equals(item.getType(), type)) {
                    mCurrentPage = mItems.indexOf(item);
                    item.setSelected(true);
                    argsMap.put(item.getType(), args);
                    if (execute) {
                        item.performClick();
                    }
                } else {
                    item.setSelected(false);
                }
            }
        }
    }

    /**
     * Positions at or past the end give null; position must not be negative, since ArrayList.get
     * rejects it.
     */
    public UserActionBarItemView getItem(int position) {
        return position < mItems.size()? mItems.get(position) : null;
    }

    /**
     * Returns the first item whose type equals type; TextUtils.equals treats two nulls as equal.
     */
    public UserActionBarItemView getItem(String type) {
        for (UserActionBarItemView item : mItems) {
            if (item != null) {
                if (TextUtils.equals(item.getType(), type)) {
                    return item;
                }
            }
        }
        return null;
    }

    public boolean hasItem(String type) {
        for (UserActionBarItemView item : mItems) {
            if (item != null) {
                if (TextUtils.equals(item.getType(), type)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ***************************************** FRAGMENT TRANSITION IN PROGRESS FLAG *****************************************

    // Reads of this field are answered by FragmentsNavigatorAspect with the navigator's animating state
    @AFragmentTransitionInProgress()
    private boolean fragmentTransitionInProgress;
    private boolean isFragmentTransitionInProgress() {
        return fragmentTransitionInProgress;
    }

    // ***************************************** ACTION BAR ANIMATING FLAG *****************************************

    // Reads of this field are answered by FieldAccessorAspect from its stored field values
    @AFieldAccessor(vvalue = R.string.field_actionbar_animating)
    private Object actionBarAnimating;

    /**
     * Runs the accessor lookup twice, once for the null check and once for the value; a null
     * result counts as not animating, and anything else is cast to Boolean and unboxed.
     */
    private boolean isActionBarAnimating() {
        return actionBarAnimating_aroundBody1$advice(FieldAccessorAspect.aspectOf(), Factory.makeJP(ajc$tjp_actionBarAnimating_get, this, this)) != null && (Boolean)actionBarAnimating_aroundBody1$advice(FieldAccessorAspect.aspectOf(), Factory.makeJP(ajc$tjp_actionBarAnimating_get, this, this));
    }

    // ***************************************** BOTTOM BAR DRAWABLE *****************************************

    private Drawable bottomBarDrawableAlt;
    @AThemeDrawable(vvalue = R.attr.themeBackgroundSplit)
    private Drawable bottomBarDrawable;

    /**
     * Read only by themingItem, so it affects items added after this call.
     */
    public void setBottomBarDrawable(Drawable drawable) {
        bottomBarDrawableAlt = drawable;
    }

    /**
     * A drawable set through setBottomBarDrawable wins; passing null there falls back to the
     * themed one from ThemesAspect.
     */
    private Drawable getBottomBarDrawable() {
        if(bottomBarDrawableAlt != null) {
            return bottomBarDrawableAlt;
        }
        return bottomBarDrawable();
    }

    // Reads the themed bottom bar drawable of the target view; used by BottomBarDrawableClosure
    static final Drawable readBottomBarDrawable(UserActionBarView view, UserActionBarView target, JoinPoint point) {
        // view is unused; target is the instance whose field is read.
        return target.bottomBarDrawable;
    }

    // ***************************************** THEMING *****************************************

    private void themingItem(UserActionBarItemView item) {
        // Each call sets the background again, so an item passed to addItem a second time gets the
        // current drawable.
        if(item != null) {
            Compatibility.setBackgroundForView(item, getBottomBarDrawable());
        }
    }

    public int getSelectionColor() {
        return selectionColor;
    }

    /**
     * Takes effect at the next highlight, from addItem or the index-based setCurrentItem.
     */
    public void setSelectionColor(int selectionColor) {
        this.selectionColor = selectionColor;
    }

    /**
     * Walks mItems with a running index, selecting the one at mCurrentPage with the selection
     * color and deselecting the rest. Example: mCurrentPage 2 with four items selects the third
     * and returns it; with two items none is selected and null is returned.
     */
    private UserActionBarItemView highlightSelectedItem() {
        int index = 0;
        UserActionBarItemView result = null;
        for (UserActionBarItemView item : mItems) {
            if (index == mCurrentPage) {
                item.setSelectionColor(getSelectionColor());
                item.setSelected(true);
                result = item;
            } else {
                item.setSelected(false);
            }
            index++;
        }
        return result;
    }

    /**
     * Shared click listener for every item added through addItem.
     */
    private class ButtonActionHandler implements View.OnClickListener {

        /**
         * A tag holding an item takes priority over the view itself, so a child view tagged with
         * its item resolves to that item; anything else gives null.
         */
        private UserActionBarItemView getWrappedView(View view) {
            if (view instanceof UserActionBarItemView ||
                    view.getTag() instanceof UserActionBarItemView) {

                UserActionBarItemView result = view.getTag() instanceof UserActionBarItemView?
                        (UserActionBarItemView)view.getTag() : (UserActionBarItemView)view;
                return result;
            }
            return null;
        }

        @Override
        public void onClick(View view) {
            UserActionBarItemView v = getWrappedView(view);

            // Clicks are dropped when no listener is set, while a fragment transition is in
            // progress, or while the action bar is animating.
            if (v != null && mActionListener != null && !isFragmentTransitionInProgress()
                    && !isActionBarAnimating()) {
                int position = getItemPosition(v);
                UserActionBarItemView currentItem = getItem(position);
                // Args are read before setCurrentItem, which stores null for this type, so args
                // set by setCurrentItem reach the listener on the first click only. Example:
                // setCurrentItem("a", false, b) followed by two clicks on item a gives b, then
                // null.
                Bundle args = currentItem != null? argsMap.get(currentItem.getType()) : null;

                setCurrentItem(position);
                mActionListener.itemSelected(v, position, args);
            }
        }

    }

    /**
     * Receives the clicked item, its index in mItems and any stored args, which may be null.
     */
    public interface OnActionListener {

        void itemSelected(UserActionBarItemView view, int position, Bundle args);

    }


    /**
     * Builds a join point for the field read and hands ThemesAspect's around advice a closure
     * holding this view twice plus that join point; the advice picks the drawable and can run the
     * closure to get the raw field value.
     */
    private Drawable bottomBarDrawable() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_bottomBarDrawable, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(new BottomBarDrawableClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    /**
     * Plain read of the field that the closure runs; self is unused.
     */
    static final Drawable bottomBarDrawable_aroundBody0(UserActionBarView self, UserActionBarView target, JoinPoint joinPoint) { return target.bottomBarDrawable; }

    /**
     * Inside UserActionBarView this member class shadows the top-level BottomBarDrawableClosure of
     * the same package, so bottomBarDrawable() builds this one; state is the array given to the
     * constructor.
     */
    static final class BottomBarDrawableClosure extends AroundClosure {
        BottomBarDrawableClosure(Object[] state) { super(state); }
        @Override public Object run(Object[] args) { return bottomBarDrawable_aroundBody0((UserActionBarView) state[0], (UserActionBarView) state[1], (JoinPoint) state[2]); }
    }

    /**
     * The field accessor advice inlined at the reads of actionBarAnimating: the shared value of its id, weak
     * cache first, then the persistent storage, then the strong cache, else the default.
     */
    private static Object actionBarAnimating_aroundBody1$advice(FieldAccessorAspect aspect, JoinPoint joinPoint) {
        // Without the annotation vvalue stays -1 and only the default value applies.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(joinPoint);
        int vvalue = accessor != null ? accessor.vvalue() : -1;
        if (vvalue > 0) {
            WeakReference reference = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(vvalue);
            // A weak entry present for the id ends the lookup even when its referent has been
            // collected; null then reaches assignDefValue and the later stores are not consulted.
            if (reference != null) {
                return aspect.assignDefValue(vvalue, reference.get());
            }
            // Persistent storage is consulted only when the annotation says persistent; a miss
            // there, or a non-persistent field, falls through to the strong cache.
            Object cached = accessor.persistent() ? FieldsStatesStorage.getInstance().get(vvalue) : null;
            if (cached == null) {
                cached = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(vvalue);
            }
            return aspect.assignDefValue(vvalue, cached);
        }
        return aspect.assignDefValue(vvalue, null);
    }
}
