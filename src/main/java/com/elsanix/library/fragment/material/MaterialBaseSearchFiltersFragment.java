/*
 * Loads search filters for the current category in two steps, then reports them to the subclass
 * through onSearchFieldsLoaded. loadSearchFilters stores the action; if no top category href is
 * known yet, the top-category loader runs first and its result starts the filters loader,
 * otherwise the filters loader starts at once. The fragment keeps each loader's latest cursor and
 * closes the old one when a new cursor arrives or the loader resets. The current category href and
 * the pager-child flag are saved and restored with instance state, and activate can also set them
 * from passed bundles.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.ref.WeakReference;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.interfaces.ManageableFragment;
import com.elsanix.library.interfaces.OnAnimationEndSender;
import com.elsanix.library.loaders.local.BaseLocalLoader;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.SearchField;
import com.elsanix.library.model.SearchFields;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.extra.CoordinatorLayoutEx;
import com.elsanix.library.view.extra.RelativeLayoutEx;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.SimpleTypeParser;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.Iterator;
import java.util.List;

public abstract class MaterialBaseSearchFiltersFragment extends MaterialBaseListFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final String EXTRA_CURRENT_CATEGORY_HREF = "EXTRA_CURRENT_CATEGORY_HREF";
    public static final String EXTRA_SKIP_CATEGORY_HREF_RESTORE = "EXTRA_SKIP_CATEGORY_HREF_RESTORE";
    public static final String EXTRA_ACTION_EDIT = "EXTRA_ACTION_EDIT";
    private static final String EXTRA_PASSED_VIEW_PAGER_CHILD = "EXTRA_PASSED_VIEW_PAGER_CHILD";
    private static final String TAG = MaterialBaseSearchFiltersFragment.class.getSimpleName();
    /**
     * Both loader ids are negative, so they stay apart from the zero and positive ids that loaders
     * commonly use.
     */
    protected static final int SEARCH_FILTERS_LOADER = -2;
    protected static final int TOP_CATEGORY_LOADER = -1;

    /**
     * Category whose fields getSearchFields returns; it also selects the top category when no top
     * href is known.
     */
    private String curCategoryHref;
    /**
     * Action from the last loadSearchFilters call, passed back unchanged with the loaded fields.
     */
    private int action;

    /**
     * Filled from the top-category result and used as the argument of the filters query; while it
     * is empty, loadSearchFilters takes the top-category route.
     */
    private String topCategoryHref;
    /**
     * Last cursor from each loader, held so that a repeated delivery can be recognised and the old
     * cursor closed on replacement or reset.
     */
    private Cursor topCategoryCursor;
    private Cursor searchFiltersCategoryCursor;
    /**
     * Parsed filters for the top category; getSearchFields picks from it by the current href, so
     * it returns null until the first filters load.
     */
    private SearchFields searchFields;
    private Category topCategory;
    /**
     * Fallback answer of isPagerChild, set by activate and carried through saved state.
     */
    private boolean pagerChild;
    /**
     * Set by activate; when true, restore keeps the href already held instead of the saved one.
     */
    private boolean skipCategoryHrefRestore;

    private int getAction() {
        return action;
    }

    protected void setAction(int action) {
        this.action = action;
    }

    @AFieldAccessor(persistent = true, vvalue = R.string.field_force_up_as_arrow, weakReference = false)
    private static Object upAsArrow;

    protected abstract void onSearchFieldsLoaded(SearchField[] fields, int action);

    protected SearchField[] getSearchFields() {
        return searchFields != null ? searchFields.getFields(getCurrentCategoryHref()) : null;
    }

    protected void loadSearchFilters() {
        // Delegates with action -1, which then reaches onSearchFieldsLoaded as is.
        loadSearchFilters(-1);
    }

    protected static boolean isUpAsArrow() {
        // Reads the shared flag through FieldAccessorAspect; a missing value counts as false.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, null, null);
        Boolean value = (Boolean) upAsArrow_aroundBody1$advice(null, null, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
        return value != null ? value.booleanValue() : false;
    }

    /** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
    private static final Object upAsArrow_aroundBody1$advice(MaterialBaseSearchFiltersFragment self, MaterialBaseSearchFiltersFragment target, JoinPoint joinPoint,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int key = accessor.vvalue();
        WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
        if (reference != null) {
            // A weak entry that is present ends the lookup even if its referent has been cleared,
            // so the persistent storage and strong cache are not consulted then.
            return aspect.assignDefValue(key, reference.get());
        }
        Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
        if (value == null) {
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
        }
        return aspect.assignDefValue(key, value);
    }

    @AMainThread
    protected void loadSearchFilters(int action) {
        // Packs this fragment, the boxed action and the join point into a closure for
        // MainThreadAspect's around advice; the body below runs only when that closure is invoked.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, Conversions.intObject(action));
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialBaseSearchFiltersFragment$AjcClosure1(new Object[]{this, Conversions.intObject(action), joinPoint}), joinPoint);
    }

    static final void loadSearchFilters_aroundBody0(MaterialBaseSearchFiltersFragment ajc$this, int action, JoinPoint joinPoint) {
        ajc$this.loadSearchFilters$body(action);
    }

    private void loadSearchFilters$body(int action) {
        setAction(action);
        // TextUtils.isEmpty treats null and "" alike, so both take the top-category route first.
        if (TextUtils.isEmpty(getTopCategoryHref())) {
            loadTopCategoryInternal();
        } else {
            loadSearchFiltersInternal();
        }
    }

    private void loadTopCategoryInternal() {
        // Loaders are restarted only while the fragment is added; otherwise the request is dropped
        // and nothing is reported.
        if (isAdded()) {
            restartLoader(TOP_CATEGORY_LOADER, this);
        }
    }

    private void loadSearchFiltersInternal() {
        if (isAdded()) {
            restartLoader(SEARCH_FILTERS_LOADER, this);
        }
    }

    private String getTopCategoryHref() {
        return topCategoryHref;
    }

    private void setTopCategoryHref(String topCategoryHref) {
        this.topCategoryHref = topCategoryHref;
    }

    public Category getTopCategory() {
        return topCategory;
    }

    protected void setTopCategory(Category topCategory) {
        this.topCategory = topCategory;
    }

    protected void setCurrentCategoryHref(String currentCategoryHref) {
        this.curCategoryHref = currentCategoryHref;
    }

    protected String getCurrentCategoryHref() {
        return curCategoryHref;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Any id other than the two loader ids gets a null loader.
        CursorLoader loader = null;
        switch (i) {
            case TOP_CATEGORY_LOADER:
                // Asks the category provider for the top category of the current href; the
                // selection text is passed to the provider as is.
                loader = new CursorLoader(
                        getActivity(),
                        Contract.Category.contentUri,
                        null,
                        "SELECT TOP BY HREF",
                        new String[]{getCurrentCategoryHref()},
                        null);
                break;
            case SEARCH_FILTERS_LOADER:
                // Filters are queried by the top category href, not the current one, so all
                // subcategories under one top category share one result.
                loader = new CursorLoader(
                        getActivity(),
                        Contract.SearchFilter.contentUri,
                        null,
                        "SELECT FILTERS WHERE HREF = %s",
                        new String[]{getTopCategoryHref()},
                        null);
                break;
        }

        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A loader hands its cursor on again each time the page starts (or is observed anew); one
        // already taken is not taken again: the filters' cursor is closed once read.
        if (loader != null && (cursor == null || cursor != topCategoryCursor && cursor != searchFiltersCategoryCursor)) {
            switch (loader.getId()) {
                case TOP_CATEGORY_LOADER:
                    // The category is read from the new cursor before the old cursor is handed to
                    // closeCursorIfNeeded.
                    Category category = Category.fromCursor(cursor);
                    closeCursorIfNeeded(topCategoryCursor, cursor);
                    topCategoryCursor = cursor;
                    setTopCategory(category);
                    // With no category found, the href keeps its previous value, and the filters
                    // loader below still starts with it.
                    if (category != null) {
                        setTopCategoryHref(category.getHref());
                    }
                    // Chains the second step, so one loadSearchFilters call on an empty top href
                    // causes two loads before the subclass is called.
                    loadSearchFiltersInternal();
                    break;
                case SEARCH_FILTERS_LOADER:
                    searchFields = SearchFields.fromCursor(cursor, true);
                    closeCursorIfNeeded(searchFiltersCategoryCursor, cursor);
                    searchFiltersCategoryCursor = cursor;
                    // Delivers the fields of the current href together with the action stored by
                    // loadSearchFilters.
                    onSearchFieldsLoaded(getSearchFields(), getAction());
                    break;
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (loader != null) {
            switch (loader.getId()) {
                case TOP_CATEGORY_LOADER:
                    // Passing null as the new cursor hands the held cursor over for closing;
                    // clearing the field lets a later delivery through the repeat check in
                    // onLoadFinished.
                    closeCursorIfNeeded(topCategoryCursor, null);
                    topCategoryCursor = null;
                    break;
                case SEARCH_FILTERS_LOADER:
                    closeCursorIfNeeded(searchFiltersCategoryCursor, null);
                    searchFiltersCategoryCursor = null;
                    break;
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The skip flag only has an effect if activate set it before this restore runs.
            if (!isSkipCategoryHrefRestore()) {
                String restore = savedInstanceState.getString(EXTRA_CURRENT_CATEGORY_HREF);

                if(VelvetroApplication.DEBUG)
                    Logger.d(TAG, "Restore: " + restore + " isAdded: " + isAdded());

                setCurrentCategoryHref(restore);
            }
            // Defaults to false when the saved state lacks the key.
            pagerChild = savedInstanceState.getBoolean(EXTRA_PASSED_VIEW_PAGER_CHILD, false);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        String categoryHref = getCurrentCategoryHref();
        if (TextUtils.isEmpty(categoryHref)) {
            // Fall back to the category id at the end of toString()
            String[] parts = this.toString().split(":");
            if (parts != null && parts.length > 0) {
                int catId = SimpleTypeParser.tryParseInt(StringTrimmer.trimRight(parts[parts.length - 1], "}"));
                // A negative parse result skips the lookup and leaves the saved href null or
                // empty.
                if (catId >= 0) {
                    Category category = ContentProvidersHelper.categories().byId(catId);
                    categoryHref = category != null ? category.getHref() : null;
                }
            }
        }

        if(VelvetroApplication.DEBUG)
            Logger.d(TAG, "Save: " + categoryHref + " isAdded: " + isAdded());

        outState.putString(EXTRA_CURRENT_CATEGORY_HREF, categoryHref);
        outState.putBoolean(EXTRA_PASSED_VIEW_PAGER_CHILD, pagerChild);
        super.onSaveInstanceState(outState);
    }

    private boolean isSkipCategoryHrefRestore() {
        return skipCategoryHrefRestore;
    }

    private void setSkipCategoryHrefRestore(boolean skipCategoryHrefRestore) {
        this.skipCategoryHrefRestore = skipCategoryHrefRestore;
    }

    protected void setupViewsOnDetach(View rootView) {
        // Does nothing unless the fragment is a pager child and the root view is a ViewGroup.
        if (isPagerChild() && rootView instanceof ViewGroup) {
            //Turn off all registered anim end listeners
            ViewGroup viewGroup = (ViewGroup) rootView;
            // Both layout types are searched under the root, and each found view is switched off
            // separately.
            List<View> relativeEx = ViewHelper.findChildViewsList(viewGroup, RelativeLayoutEx.class);
            turnOffAnimEndEvent(relativeEx.iterator());

            List<View> coordinators = ViewHelper.findChildViewsList(viewGroup, CoordinatorLayoutEx.class);
            turnOffAnimEndEvent(coordinators.iterator());
        }
    }

    protected void turnOffAnimEndEvent(Iterator<View> it) {
        // A null iterator is ignored; views that do not implement OnAnimationEndSender are
        // skipped.
        if (it == null)
            return;

        while (it.hasNext()) {
            View view = it.next();
            if (view instanceof OnAnimationEndSender) {
                ((OnAnimationEndSender) view).turnOffAnimEndEvent();
            }
        }
    }

    protected boolean isPagerChild() {
        Fragment parentFragment = getParentFragment();
        // A ManageableFragment parent decides by itself: true only when it reports the categories
        // page id, and the stored pagerChild flag is then not used.
        if (parentFragment instanceof ManageableFragment) {
            Integer page = (Integer) ((ManageableFragment) parentFragment).notify(buildBundle(Constants.ACTION_PAGE_ID));
            return page != null && page.intValue() == R.string.page_material_categories;
        }
        return pagerChild;
    }

    @Override
    public void activate(Bundle args, Object... data) {
        super.activate(args, data);
        // Every Bundle in data is applied in order, so for a repeated key the last bundle wins;
        // other objects are ignored.
        if (data != null && data.length > 0) {
            for (Object obj : data) {
                if (obj != null && obj instanceof Bundle) {
                    Bundle extras = (Bundle) obj;
                    // This key differs from the one used for saved state, so a passed flag and a
                    // restored flag arrive under separate names.
                    if (extras.containsKey("EXTRA_VIEW_PAGER_CHILD")) {
                        pagerChild = extras.getBoolean("EXTRA_VIEW_PAGER_CHILD");
                    }
                    if (extras.containsKey(EXTRA_SKIP_CATEGORY_HREF_RESTORE)) {
                        setSkipCategoryHrefRestore(extras.getBoolean(EXTRA_SKIP_CATEGORY_HREF_RESTORE));
                    }
                    if (extras.containsKey(EXTRA_CURRENT_CATEGORY_HREF)) {
                        setCurrentCategoryHref(extras.getString(EXTRA_CURRENT_CATEGORY_HREF));
                    }
                }
            }
        }
    }

    @Override
    public Object notify(Bundle notifyData) {
        // Answers the top-category request itself, which may be null before the first top-category
        // load; every other action goes to the superclass.
        int action = extractAction(notifyData);
        switch (action) {
            case Constants.ACTION_GET_TOP_CAT:
                return getTopCategory();
        }
        return super.notify(notifyData);
    }

    protected void closeCursorIfNeeded(Cursor cursor, Cursor newCursor) {
        // Delegates to BaseLocalLoader, which receives both the held cursor and its replacement.
        BaseLocalLoader.closeCursorIfNeeded(cursor, newCursor);
    }

    private static void ajc$preClinit() {
        // Builds the static join-point parts for the upAsArrow field read and the
        // loadSearchFilters execution; the static block runs this before either accessor can use
        // them.
        Factory factory = new Factory("MaterialBaseSearchFiltersFragment.java", MaterialBaseSearchFiltersFragment.class);
        ajc$tjp_1 = factory.makeSJP("field-get", factory.makeFieldSig("2", "upAsArrow", "com.elsanix.library.fragment.material.MaterialBaseSearchFiltersFragment", "java.lang.Object"), 93);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "loadSearchFilters", "com.elsanix.library.fragment.material.MaterialBaseSearchFiltersFragment", "int", "action", "", "void"), 94);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }
}
