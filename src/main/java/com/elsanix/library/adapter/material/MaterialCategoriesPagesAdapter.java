/*
 * Pages a ViewPager over categories read from a Cursor. Each page is a fragment chosen by whether
 * its category has subcategories, and it gets an argument Bundle from a transition call that
 * FragmentsNavigatorAspect intercepts. The adapter holds the cursor and rebuilds the whole
 * category list into `categories` on every notifyDataSetChanged, so counts, titles, ids and items
 * all come from that snapshot. Cursor changes arrive through a content observer, which requeries
 * when auto-requery is on, and a data set observer, which refreshes; swapCursor registers both.
 * The activity passed to transitions is read from shared static fields through field-access advice
 * keyed by resource id.
 */
package com.elsanix.library.adapter.material;

import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.ref.WeakReference;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.common.CategoriesHelper;
import com.elsanix.library.fragment.material.MaterialCategoryAdsFragment_;
import com.elsanix.library.fragment.material.MaterialSubCategoriesFragment_;
import com.elsanix.library.manager.CategoriesFragmentsManager;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.Search;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentTransition;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class MaterialCategoriesPagesAdapter extends FragmentPagerAdapter {


    /**
     * Runs onChange on the main looper through a Handler, and accepts self notifications so
     * changes made through this same cursor also reach onContentChanged.
     */
    private class ChangeObserver extends ContentObserver {
        public ChangeObserver() {
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }

        @Override
        public void onChange(boolean selfChange) {
            onContentChanged();
        }
    }

    /**
     * onChanged, which a successful requery fires, marks the data valid and rebuilds the snapshot;
     * onInvalidated only clears the flag, so the last category list stays in place.
     */
    private class MyDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            mDataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            mDataValid = false;
        }
    }

    private static final String TAG = MaterialCategoriesPagesAdapter.class.getSimpleName();

    /**
     * These two fields are not read directly; getBackActivity and getFrontActivity get their
     * values through accessor advice keyed by the annotation's resource id.
     */
    @AFieldAccessor(vvalue = R.string.field_back_activity)
    private static Object backActivity;

    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;

    /**
     * Snapshot rebuilt from mCursor by notifyDataSetChanged; null until the first refresh, then
     * the source for every page query.
     */
    private List<Category> categories;

    /**
     * Don't use this flag, use {@link #FLAG_REGISTER_CONTENT_OBSERVER} instead.
     */
    @Deprecated
    public static final int FLAG_AUTO_REQUERY = 0x01;

    /**
     * When this flag is used, the adapter will register a content
     * observer and a data set observer on the Cursor and will call
     * {@link #notifyDataSetChanged()} when the data set changes.
     */
    public static final int FLAG_REGISTER_CONTENT_OBSERVER = 0x02;
    /**
     * mDataValid is true after a cursor is set or a requery succeeds; mRowIDColumn holds the "_id"
     * column index, or -1 without a cursor.
     */
    protected boolean mDataValid;
    protected boolean mAutoRequery;
    protected Cursor mCursor;
    protected int mRowIDColumn;
    protected ChangeObserver mChangeObserver;
    protected DataSetObserver mDataSetObserver;

    /**
     * Packs itself and the arguments into a closure and lets the aspect's interceptors run around
     * it; the closure body is performFragmentTransition_aroundBody0. getItem passes the activity
     * as position and the page index as object.
     */
    @AFragmentTransition
    public Bundle performFragmentTransition(Object position, Fragment fragment, Object object) {
        Object[] state = {this, position, fragment, object};
        return FragmentsNavigatorAspect.aspectOf().aroundCallInterceptors(position, fragment, object, new MaterialCategoriesPagesAdapter$AjcClosure1(state));
    }

    /**
     * object must be an Integer page index, or the cast throws; the position argument is not used
     * by this body.
     */
    static final Bundle performFragmentTransition_aroundBody0(MaterialCategoriesPagesAdapter ajc$this, Object position, Fragment fragment, Object object) {
        Category category = ajc$this.getItemByIndex((Integer) object);
        // Leaf categories get a search preset to the category href, categories with children only
        // the href; every page is marked to load at once (an off-screen page waits until shown).
        if (!category.hasSubcategories()) {
            // Only leaf pages get a Search whose href is the category's own href.
            Bundle bundle = new Bundle();
            Search search = new Search();
            search.setHref(category.getHref());
            bundle.putString("EXTRA_CURRENT_CATEGORY_HREF", category.getHref());
            bundle.putParcelable("EXTRA_SEARCH", search);
            bundle.putBoolean("EXTRA_LOAD_NOW", true);
            bundle.putBoolean("EXTRA_VIEW_PAGER_CHILD", true);
            return bundle;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_CURRENT_CATEGORY_HREF", category.getHref());
            bundle.putBoolean("EXTRA_LOAD_NOW", true);
            bundle.putBoolean("EXTRA_VIEW_PAGER_CHILD", true);
            return bundle;
        }
    }

    /**
     * Builds a field-get join point for frontActivity from ajc$tjp_0 and runs the accessor advice
     * on it; the cast throws if the stored value is not an Activity.
     */
    private static Activity getFrontActivity() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null);
        return (Activity) frontActivity_aroundBody1$advice(null, null, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
    }

    /** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
    private static final Object frontActivity_aroundBody1$advice(MaterialCategoriesPagesAdapter self, MaterialCategoriesPagesAdapter target, JoinPoint joinPoint,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int key = accessor.vvalue();
        WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
        // A weak-cache entry that is present ends the lookup even if its referent has been
        // collected, so the persistent and strong caches are then skipped.
        if (reference != null) {
            return aspect.assignDefValue(key, reference.get());
        }
        // Persistent storage is checked only when the annotation sets persistent; a null from it
        // falls through to the strong cache.
        Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
        if (value == null) {
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
        }
        return aspect.assignDefValue(key, value);
    }

    private static Activity getBackActivity() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, null);
        return (Activity) backActivity_aroundBody1$advice(null, null, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
    }

    /** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
    private static final Object backActivity_aroundBody1$advice(MaterialCategoriesPagesAdapter self, MaterialCategoriesPagesAdapter target, JoinPoint joinPoint,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        // Same lookup as the front accessor, with the key taken from backActivity's annotation.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int key = accessor.vvalue();
        WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
        if (reference != null) {
            return aspect.assignDefValue(key, reference.get());
        }
        Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
        if (value == null) {
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
        }
        return aspect.assignDefValue(key, value);
    }

    /**
     * Retrieves the activity used in view pagers instantiation: the front activity
     * if it is a main activity, otherwise the back activity.
     *
     * @return the activity
     */
    private static Activity getActivity() {
        // try to return front
        Activity frontActivity = getFrontActivity();
        if (frontActivity != null) {
            String frontActivityClassName = frontActivity.getClass().getName();
            // This is a substring test on the full class name. For example, a front class ending
            // in MainActivity is returned, while a SettingsActivity or a null front falls through
            // to the back activity.
            if (frontActivityClassName.contains("MainActivity")) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "Return front activity");
                return frontActivity;
            }
        }

        if (VelvetroApplication.DEBUG) Logger.d(TAG, "Return back activity instead of front one");
        return getBackActivity();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Once the base class finds or creates the fragment, the code reads Fragment's private
        // saved state by reflection and sets its class loader so parcelables in it unmarshal with
        // the app's loader. Any reflection failure is only logged, and the fragment is still
        // returned.
        Object fragment = super.instantiateItem(container, position);

        try {
            Field mSavedFragmentState = Fragment.class.getDeclaredField("mSavedFragmentState");
            mSavedFragmentState.setAccessible(true);
            Bundle savedState = (Bundle) mSavedFragmentState.get(fragment);
            if (savedState != null) {
                savedState.setClassLoader(Fragment.class.getClassLoader());
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) Logger.e(TAG, "Could not get mSavedFragmentState field: " + e);
        }

        return fragment;
    }

    public boolean hasCursor(Cursor cursor) {
        // Identity comparison, not equals.
        return mCursor == cursor;
    }

    @Override
    public int getCount() {
        List<Category> categories = getCategories();
        // Zero pages until a snapshot exists.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Category category = getItemByIndex(position);
        return category != null ? category.getName() : "Category";
    }

    public Category getItemByIndex(int position) {
        List<Category> categories = getCategories();
        // null only when there is no list; a position outside the list throws
        // IndexOutOfBoundsException from get.
        return categories != null ? categories.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        Category item = getItemByIndex(position);
        // The id comes from the category, so FragmentPagerAdapter's fragment tags follow the
        // category rather than the page index.
        return item != null ? item.getId() : super.getItemId(position);
    }

    private List<Category> getCategories() {
        return categories;
    }

    /**
     * Shallow copy: changing the returned list leaves the adapter alone, but the Category objects
     * are shared. With no snapshot it returns an empty list.
     */
    public List<Category> cloneCategories() {
        if (categories != null) {
            List<Category> cloned = new ArrayList<Category>();
            cloned.addAll(categories);
            return cloned;
        }
        return new ArrayList<Category>();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the item id is in the manager.
        // The new fragment is registered with CategoriesFragmentsManager before the transition
        // supplies its arguments.
        Fragment itemInternal = getItemInternal(position);
        if (itemInternal != null) {
            CategoriesFragmentsManager.getInstance().created(itemInternal);
            performFragmentTransition(getActivity(), itemInternal, position);
        }
        return itemInternal;
    }

    private Fragment getItemInternal(int position) {
        Category category = getItemByIndex(position);
        // Same subcategory test as the transition body, so each fragment type gets the matching
        // Bundle.
        if (!category.hasSubcategories()) {
            return MaterialCategoryAdsFragment_.builder().build();
        } else {
            return MaterialSubCategoriesFragment_.builder().build();
        }
    }

    public MaterialCategoriesPagesAdapter(FragmentManager fragmentManager, Cursor cursor, boolean autoRequery) {
        super(fragmentManager);

        // autoRequery true gives 0x01, which becomes 0x03 below; false gives 0x02. Either way the
        // observer bit ends up set, so autoRequery only decides mAutoRequery.
        int flags = autoRequery ? FLAG_AUTO_REQUERY : FLAG_REGISTER_CONTENT_OBSERVER;

        if ((flags & FLAG_AUTO_REQUERY) == FLAG_AUTO_REQUERY) {
            flags |= FLAG_REGISTER_CONTENT_OBSERVER;
            mAutoRequery = true;
        } else {
            mAutoRequery = false;
        }
        if ((flags & FLAG_REGISTER_CONTENT_OBSERVER) == FLAG_REGISTER_CONTENT_OBSERVER) {
            mChangeObserver = new ChangeObserver();
            mDataSetObserver = new MyDataSetObserver();
        } else {
            mChangeObserver = null;
            mDataSetObserver = null;
        }

        // The first call registers the observers and builds the first snapshot; with no earlier
        // cursor nothing is closed.
        changeCursor(cursor);
    }

    public void changeCursor(Cursor cursor) {
        // swapCursor returns null when the same cursor is passed again, so the current cursor is
        // not closed.
        Cursor oldCursor = swapCursor(cursor);
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    protected void onContentChanged() {
        // Requery happens only with auto-requery on and an open cursor; its result becomes
        // mDataValid, and success fires the data set observer, which refreshes the pages.
        if (mAutoRequery && mCursor != null && !mCursor.isClosed()) {
            if (VelvetroApplication.DEBUG) Logger.v("Cursor", "Auto requerying " + mCursor + " due to update");
            mDataValid = mCursor.requery();
        }
    }

    public Cursor swapCursor(Cursor cursor) {
        // Passing the current cursor again is a no-op and returns null rather than the cursor
        // itself.
        if (cursor == mCursor) {
            return null;
        }
        Cursor oldCursor = mCursor;
        // Unregistering from the old cursor first stops its later changes from reaching this
        // adapter.
        if (oldCursor != null) {
            if (mChangeObserver != null)
                oldCursor.unregisterContentObserver(mChangeObserver);
            if (mDataSetObserver != null)
                oldCursor.unregisterDataSetObserver(mDataSetObserver);
        }
        mCursor = cursor;
        if (cursor != null) {
            if (mChangeObserver != null)
                cursor.registerContentObserver(mChangeObserver);
            if (mDataSetObserver != null)
                cursor.registerDataSetObserver(mDataSetObserver);
            // Throws IllegalArgumentException when there is no "_id" column, after mCursor is set
            // and the observers are registered.
            mRowIDColumn = cursor.getColumnIndexOrThrow("_id");
            mDataValid = true;
            // notify the observers about the new cursor
            notifyDataSetChanged();
        } else {
            // A null cursor triggers no refresh, so the previous categories snapshot stays until
            // the next notifyDataSetChanged.
            mRowIDColumn = -1;
            mDataValid = false;
        }
        return oldCursor;
    }

    @Override
    public void notifyDataSetChanged() {
        // The list is rebuilt before the base notify, so the pager's getCount and getItem see the
        // new snapshot.
        categories = CategoriesHelper.cursorToList(mCursor);
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as changed, so each refresh destroys and re-instantiates all
        // pages. Fragments whose item id still exists are found by tag and reattached rather than
        // rebuilt.
        return POSITION_NONE;
    }

    private static void ajc$preClinit() {
        // Builds the static join-point parts for the two field reads once, during class
        // initialisation.
        Factory factory = new Factory("MaterialCategoriesPagesAdapter.java", MaterialCategoriesPagesAdapter.class);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "backActivity", "com.elsanix.library.adapter.material.MaterialCategoriesPagesAdapter", "java.lang.Object"), 149);
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "frontActivity", "com.elsanix.library.adapter.material.MaterialCategoriesPagesAdapter", "java.lang.Object"), 122);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Must run before getFrontActivity or getBackActivity, which pass these parts to
        // Factory.makeJP.
        ajc$preClinit();
    }
}
