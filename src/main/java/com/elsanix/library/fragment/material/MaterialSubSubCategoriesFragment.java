/*
 * A deeper category page that owns its toolbar, search input and locations card, and coordinates
 * them through a CategoriesToolbarHelper. onInitViews resets the cached views and sets the menu,
 * then builds the helper over a bridge that reads those views lazily. It then triggers the
 * search-bar and toolbar notifiers and hands a category check to fillMoPubLocalParams.
 * setSearchBarQuery registers a self-removing callback on searchBarViewNotifier. Back navigation
 * and the favorite-locations page run through FragmentsNavigatorAspect, and fillMoPubLocalParams
 * runs through PitStopAspect, each by passing a closure to the aspect's around advice.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.PitStopAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.ActionNotifier;
import com.elsanix.library.common.CategoriesToolbarHelper;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.StateRunnable;
import com.elsanix.library.interfaces.ObjectChecker;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.model.Category;
import com.elsanix.library.view.SearchViewExWithLocationsHint;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.helpers.ViewHelper;

@AFragmentPage(
        vvalue = R.string.page_material_sub_sub_categories
)
public class MaterialSubSubCategoriesFragment extends MaterialBaseCategoriesFragment {

    /**
     * Looked up lazily in getToolbarHolder and reset in onInitViews.
     */
    protected View toolbarHolder;

    /**
     * No forward category transition is declared on this page; it returns null.
     */
    @Override
    public Bundle showCategoriesPage(Category category) {
        return null;
    }

    /**
     * Returns to the category list with restoreState set; the body returns null, so no extras are
     * built here.
     */
    @Override
    @AFragmentsTransition(
            target = R.id.detailed_view_fragment_holder,
            animationIn = R.animator.slide_out_back,
            animationOut = R.animator.slide_in_back,
            uniquePage = true,
            page = R.string.page_material_categories,
            restoreState = true
    )
    public Bundle showCategoriesPageBack(Category category) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, category);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialSubSubCategoriesFragment$AjcClosure5(new Object[]{this, category, joinPoint}), joinPoint);
    }

    static final Bundle showCategoriesPageBack_aroundBody4(MaterialSubSubCategoriesFragment ajc$this, Category category, JoinPoint joinPoint) {
        return ajc$this.showCategoriesPageBack$body(category);
    }

    private Bundle showCategoriesPageBack$body(Category category) {
        return null;
    }

    /**
     * Both are created in onInitViews; until then getCategoriesToolbarHelper substitutes STUB.
     */
    private CategoriesToolbarHelper.CategoriesToolbarIncomeBridge categoriesToolbarIncomeBridge;
    private CategoriesToolbarHelper categoriesToolbarHelper;

    /**
     * Falls back to STUB while the helper has not been built, so the home action and the locations
     * click need no null check of their own.
     */
    private CategoriesToolbarHelper getCategoriesToolbarHelper() {
        if (categoriesToolbarHelper == null) {
            return CategoriesToolbarHelper.STUB;
        }
        return categoriesToolbarHelper;
    }

    @Override
    public Object notify(Bundle bundle) {
        switch (extractAction(bundle)) {
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_sub_sub_categories;
            case Constants.ACTION_HAS_DATA:
                return !hasNoData;
            // The helper handles home, and the action is reported as consumed, so the base class
            // never sees it.
            case Constants.ACTION_HOME:
                getCategoriesToolbarHelper().homePressed();
                return true;
            // Releases the helper and then breaks instead of returning, so the base class still
            // handles the same action.
            case Constants.ACTION_BLOCK_ANIMATIONS:
                CategoriesToolbarHelper helper = getCategoriesToolbarHelper();
                if (helper != null) {
                    helper.release();
                }
                break;
        }
        return super.notify(bundle);
    }

    private CardView locationsCard;
    private View locationsLabel;

    /**
     * 0 until onInitViews, and onCreateOptionsMenu inflates nothing while it is 0.
     */
    private int menuResId;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        if (menuResId > 0) {
            inflater.inflate(menuResId, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logs the tap, opens favorite locations and consumes the item; other items go to the base
        // class.
        if (item != null && item.getItemId() == R.id.action_edit_locations) {
            AllAnalyticsServices.getInstance().addLocIconTapped();
            showMaterialFavoriteLocationsPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onInitViews() {
        // Clearing every cached view makes the lazy getters look the views up again in the current
        // hierarchy instead of keeping views found earlier.
        toolbarHolder = null;
        locationsCard = null;
        locationsLabel = null;
        searchViewInput = null;
        toolbar = null;
        super.onInitViews();

        setHasOptionsMenu(true);
        menuResId = R.menu.fragment_material_categories;

        // Gives the helper lazy access to this fragment's views; no tab layout is supplied.
        categoriesToolbarIncomeBridge = new CategoriesToolbarHelper.CategoriesToolbarIncomeBridge() {

            @Override
            public Toolbar getToolbar() {
                return MaterialSubSubCategoriesFragment.this.getToolbar();
            }

            @Override
            public SearchViewExWithLocationsHint getInputView() {
                return MaterialSubSubCategoriesFragment.this.getSearchViewInput();
            }

            @Override
            public CardView getLocationsCard() {
                return MaterialSubSubCategoriesFragment.this.getLocationsCard();
            }

            @Override
            public View getLocationsLabel() {
                return MaterialSubSubCategoriesFragment.this.getLocationsLabel();
            }

            @Override
            public TabLayout getTabs() {
                return null;
            }

            @Override
            public View.OnClickListener getLocationsViewOnClickListener() {
                // Hides the keyboard and the locations card before moving to the
                // favorite-locations page.
                return new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCategoriesToolbarHelper().hideKeyboard();
                        ViewHelper.setViewsVisibility(View.GONE, getLocationsCard());
                        showMaterialFavoriteLocationsPage();
                    }
                };
            }
        };

        // Built after the bridge it wraps and after the menu setup; getActivity() is read at this
        // point in onInitViews.
        categoriesToolbarHelper = new CategoriesToolbarHelper(
                getActivity(),
                categoriesToolbarIncomeBridge
        );

        // Triggered after the cached views were reset and the helper was built; setSearchBarQuery
        // registers its callback on the first of these notifiers.
        getSearchBarViewNotifier().action();
        getToolbarNotifier().action();

        // The checker reports whether a category is present, and it reaches PitStopAspect as the
        // argument carried in the join point.
        fillMoPubLocalParams(new ObjectChecker() {
            @Override
            public boolean exist() {
                return getCategory() != null;
            }
        });
    }

    /**
     * One helper per fragment instance, created with the fragment.
     */
    private final MoPubLocalParametersHelper moPubLocalParametersHelper = new MoPubLocalParametersHelper();

    /**
     * Runs through PitStopAspect's around advice, with the checker among the join-point arguments.
     */
    @APitStop(vvalue = R.string.pitstop_wait_for_object)
    private void fillMoPubLocalParams(ObjectChecker checker) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, checker);
        PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new MaterialSubSubCategoriesFragment$AjcClosure3(new Object[]{this, checker, joinPoint}), joinPoint);
    }

    static final void fillMoPubLocalParams_aroundBody2(MaterialSubSubCategoriesFragment ajc$this, ObjectChecker checker, JoinPoint joinPoint) {
        ajc$this.fillMoPubLocalParams$body(checker);
    }

    /**
     * Passes the current category, with null, false and null for the remaining parameters.
     */
    private void fillMoPubLocalParams$body(ObjectChecker checker) {
        moPubLocalParametersHelper.consumeExtraLocalParams(
                getCategory(),
                null,
                false,
                null
        );
    }

    /**
     * Holds the callbacks added by setSearchBarQuery, each of which removes itself after running.
     */
    private final ActionNotifier searchBarViewNotifier = new ActionNotifier();

    @AFragmentsTransition(
            target = R.id.detailed_view_fragment_holder,
            animate = false,
            stack = true,
            uniquePage = true,
            page = R.string.page_material_favorite_locations
    )
    public Bundle showMaterialFavoriteLocationsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialSubSubCategoriesFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMaterialFavoriteLocationsPage_aroundBody0(MaterialSubSubCategoriesFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMaterialFavoriteLocationsPage$body();
    }

    private Bundle showMaterialFavoriteLocationsPage$body() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_TAKE_FAV_LOCATIONS_SNAPSHOT", true);
        return bundle;
    }

    /**
     * Each lazy getter caches the first non-null findViewById result; a null result is not cached,
     * so the lookup repeats on the next call.
     */
    protected CardView getLocationsCard() {
        if (locationsCard == null)
            locationsCard = (CardView) findViewById(R.id.locations_card);
        return locationsCard;
    }

    protected View getLocationsLabel() {
        if (locationsLabel == null)
            locationsLabel = findViewById(R.id.locations_label);
        return locationsLabel;
    }

    private SearchViewExWithLocationsHint searchViewInput;

    @Override
    protected SearchViewExWithLocationsHint getSearchViewInput() {
        if (searchViewInput == null) {
            searchViewInput = (SearchViewExWithLocationsHint) findViewById(R.id.toolbar_search_input);
        }
        return searchViewInput;
    }

    private Toolbar toolbar;

    /**
     * Uses this layout's categories_toolbar and caches it like the other views.
     */
    @Override
    public Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.categories_toolbar);
        }
        return toolbar;
    }

    /**
     * Layout in which the ids used by the lazy getters are looked up.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_material_ads_list;
    }

    protected View getToolbarHolder() {
        if (toolbarHolder == null) {
            toolbarHolder = findViewById(R.id.fragment_material_ads_toolbar_holder);
        }
        return toolbarHolder;
    }

    /**
     * After the base class shows the toolbar, this also shows its holder when the layout has one.
     */
    @Override
    protected void showToolbar() {
        super.showToolbar();
        View holder = getToolbarHolder();
        if (holder != null) {
            holder.setVisibility(View.VISIBLE);
        }
    }

    private ActionNotifier getSearchBarViewNotifier() {
        return searchBarViewNotifier;
    }

    /**
     * The query is captured as the runnable's state. When the callback runs, it sets the query on
     * the search input if the input is found and then removes itself, so it applies once; each
     * call registers its own callback.
     */
    @Override
    protected void setSearchBarQuery(String string) {
        super.setSearchBarQuery(string);

        getSearchBarViewNotifier().addCallback(new StateRunnable<String>(string) {
            @Override
            public void run() {
                SearchViewExWithLocationsHint searchView = getSearchViewInput();
                if (searchView != null) {
                    String query = getState();
                    searchView.setQuery(query, false);
                }
                getSearchBarViewNotifier().removeCallback(this);
            }
        });

    }

    /**
     * Static parts for the three advised methods, created before any instance exists: tjp_2 is
     * back navigation, tjp_1 is the local-params call and tjp_0 is favorite locations.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialSubSubCategoriesFragment.java", MaterialSubSubCategoriesFragment.class);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showCategoriesPageBack", "com.elsanix.library.fragment.material.MaterialSubSubCategoriesFragment", "com.elsanix.library.model.Category", "category", "", "android.os.Bundle"), 52);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "fillMoPubLocalParams", "com.elsanix.library.fragment.material.MaterialSubSubCategoriesFragment", "com.elsanix.library.interfaces.ObjectChecker", "checker", "", "void"), 183);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialFavoriteLocationsPage", "com.elsanix.library.fragment.material.MaterialSubSubCategoriesFragment", "", "", "", "android.os.Bundle"), 199);
    }

    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
