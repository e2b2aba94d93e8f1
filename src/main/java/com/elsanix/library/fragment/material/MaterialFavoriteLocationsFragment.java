/*
 * Shows favourite locations in a list fed by two cursor loaders. One loader yields the marked
 * favourites, which go to the adapter's swapFavorites. The other yields the rows to display, which
 * go to swapCursor. Typing in the search box restarts the display loader with the query, switching
 * it from all favourite locations to locations matched by name. Theme colour reads, the snapshot
 * field write and the back transition pass through aspect advice, using join point parts built in
 * the static initializer.
 */
package com.elsanix.library.fragment.material;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialFavoriteLocationsAdapter;
import com.elsanix.library.common.Constants;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.pitstop.ExecuteAfterFavoriteLocationsChange;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.SearchViewEx;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.utils.common.managers.SystemManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Favourite locations: the auto-location switch and the marked locations, each row toggling its
 * mark; the search box narrows the list to the locations whose name matches.
 */
@AFragmentPage(vvalue = R.string.page_material_favorite_locations)
public class MaterialFavoriteLocationsFragment extends BaseManageableFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * onLoadFinished tells the two loads apart by these ids alone, so they must stay distinct.
     */
    private static final int LOADER_LOCATIONS = 1;
    private static final int LOADER_MARKED = 2;
    /**
     * Bundle key that onQueryTextChange uses to hand the search text to onCreateLoader.
     */
    private static final String EXTRA_QUERY = "EXTRA_QUERY";

    protected EmptyRecyclerView listView;
    protected BridgeTextView emptyView;
    protected SearchViewEx searchViewEx;
    protected View favoriteLocationsToolbarCard;
    protected Toolbar favoriteLocationsToolbar;
    protected Toolbar favoriteLocationsToolbarBlue;
    protected SearchManager searchManager;
    protected InputMethodManager inputMethodManager;

    @AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
    private int mainFontColor;

    private MaterialFavoriteLocationsAdapter adapter;

    /**
     * Baseline of marked favourites, written only in activate. Each write is first reported to
     * FieldAccessorAspect.
     */
    @AFieldAccessor(vvalue = R.string.field_favorite_locations_snapshot, weakReference = false)
    private Object favoriteLocationsSnapshot;

    /** Opened with EXTRA_TAKE_FAV_LOCATIONS_SNAPSHOT: the favorites now are the ones changes are told against. */
    @Override
    public void activate(Bundle extras, Object... args) {
        super.activate(extras, args);
        // Every Bundle among args with the flag set takes a fresh snapshot, so with several such
        // Bundles the last one is kept.
        for (Object arg : args) {
            if (arg instanceof Bundle && ((Bundle) arg).getBoolean("EXTRA_TAKE_FAV_LOCATIONS_SNAPSHOT")) {
                Object snapshot = ExecuteAfterFavoriteLocationsChange.snapshot(SystemManager.getInstance().getContentResolver(),
                        Contract.FavoriteLocation.contentUri, null, Contract.FavoriteLocation.SELECT_FAVORITE_LOCATIONS, new String[]{"1"}, null);
                // The before advice runs ahead of the assignment, so the aspect receives the new
                // snapshot while the field still holds the old one.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, snapshot);
                FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(snapshot, joinPoint);
                favoriteLocationsSnapshot = snapshot;
                // The changed flag is cleared only after the new baseline is stored, so later
                // edits count against this snapshot.
                ContentProvidersHelper.flocations().setFavoriteLocationsChanged(false);
            }
        }
    }

    protected void onInitViews() {
        searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The adapter starts without a cursor; rows appear once the loaders started at the end of
        // this method deliver.
        adapter = new MaterialFavoriteLocationsAdapter(getActivity(), null);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        emptyView.setTextColor(getMainFontColor());
        searchViewEx.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only hides the keyboard, because filtering already happened on each
                // text change.
                inputMethodManager.hideSoftInputFromWindow(searchViewEx.getWindowToken(), 0);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Bundle args = new Bundle();
                args.putString(EXTRA_QUERY, newText);
                // restartLoader drops the previous load, so each keystroke replaces the list.
                // Clearing the box reloads all favourite locations.
                getLoaderManager().restartLoader(LOADER_LOCATIONS, args, MaterialFavoriteLocationsFragment.this);
                return true;
            }
        });
        // The display loader starts with null args, so the first load shows all favourite
        // locations. Both loaders report back to this fragment.
        getLoaderManager().initLoader(LOADER_LOCATIONS, null, this);
        getLoaderManager().initLoader(LOADER_MARKED, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == LOADER_MARKED) {
            return new CursorLoader(getActivity(), Contract.FavoriteLocation.contentUri, null,
                    Contract.FavoriteLocation.SELECT_FAVORITE_LOCATIONS, new String[]{"1"}, null);
        }
        // Example: for the query "Ber", Location rows are matched by name with "Ber" as the
        // selection argument. For null args or "", TextUtils.isEmpty is true and all favourite
        // locations load.
        String query = args != null ? args.getString(EXTRA_QUERY) : null;
        if (!TextUtils.isEmpty(query)) {
            return new CursorLoader(getActivity(), Contract.Location.contentUri, null,
                    Contract.Location.SELECT_LOCATIONS_BY_NAME, new String[]{query}, null);
        }
        return new CursorLoader(getActivity(), Contract.FavoriteLocation.contentUri, null,
                Contract.FavoriteLocation.SELECT_ALL_FAVORITE_LOCATIONS, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Cursors that arrive before onInitViews has built the adapter are ignored.
        if (adapter == null) {
            return;
        }
        if (loader.getId() == LOADER_MARKED) {
            adapter.swapFavorites(data);
        } else {
            adapter.swapCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public Toolbar getToolbar() {
        // Returns the plain toolbar, never favoriteLocationsToolbarBlue.
        return favoriteLocationsToolbar;
    }

    @Override
    public Object notify(Bundle bundle) {
        switch (extractAction(bundle)) {
            // Back is consumed here: the keyboard is hidden before the transition, and true is
            // returned without calling super.
            case Constants.ACTION_GO_BACK:
                hideKeyboard();
                showPageBackFromStack();
                return true;
            // After a restore the action bar is set up again, then break lets super.notify see the
            // bundle as well.
            case Constants.ACTION_RESTORED:
                setupActionBar(R.string.page_material_favorite_locations);
                break;
        }
        return super.notify(bundle);
    }

    private int getMainFontColor() {
        // The value comes from ThemesAspect around advice on the field-get join point. The closure
        // receives this twice (fragment and target) plus the join point, matching
        // mainFontColor_aroundBody0's parameters.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(
                new MainFontColorClosure(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int mainFontColor_aroundBody0(MaterialFavoriteLocationsFragment fragment,
            MaterialFavoriteLocationsFragment target, JoinPoint joinPoint) {
        // Raw field read, used when the theme advice proceeds to the original access.
        return target.mainFontColor;
    }

    /**
     * The transition is carried out by FragmentsNavigatorAspect around advice. The body returns
     * null, so any non-null Bundle comes from the advice.
     */
    @AFragmentsTransition(page = 0, target = 0, stack = true, reverseAnimation = true, restoreState = true)
    public Bundle showPageBackFromStack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new ShowPageBackFromStackClosure(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showPageBackFromStack_aroundBody4(MaterialFavoriteLocationsFragment fragment, JoinPoint joinPoint) {
        return null;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // Fills the join point static parts before any instance method builds a join point from
        // them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialFavoriteLocationsFragment.java", MaterialFavoriteLocationsFragment.class);
        // "2" and "1" are the Java modifier flags for private and public, matching the field and
        // method declarations.
        ajc$tjp_0 = factory.makeSJP("field-get", factory.makeFieldSig("2", "mainFontColor", "com.elsanix.library.fragment.material.MaterialFavoriteLocationsFragment", "int"), 58);
        ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("2", "favoriteLocationsSnapshot", "com.elsanix.library.fragment.material.MaterialFavoriteLocationsFragment", "java.lang.Object"), 64);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPageBackFromStack", "com.elsanix.library.fragment.material.MaterialFavoriteLocationsFragment", "", "", "", "android.os.Bundle"), 143);
    }
}
