/*
 * A sub-category page that opens the sub-sub-category page and the favorite-locations page through
 * FragmentsNavigatorAspect, following the transition annotations on its public methods. Each
 * annotated method makes a join point from a static part set up in the class initializer and hands
 * a closure with its arguments to the aspect's around advice. The matching static aroundBody
 * method forwards to a private body that builds the Bundle of extras. The options menu is inflated
 * only once onInitViews has set its resource, and its edit-locations item starts the
 * favorite-locations transition.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.FragmentsNavigatorAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.model.Category;
import com.elsanix.library.view.SearchViewEx;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;

@AFragmentPage(
        vvalue = R.string.page_material_sub_categories
)
public class MaterialSubCategoriesFragment extends MaterialBaseCategoriesFragment {

    /**
     * Opens the sub-sub-category page for the category; the value returned is whatever the
     * aspect's around advice returns for this join point.
     */
    @Override
    @AFragmentsTransition(
            target = R.id.detailed_view_fragment_holder,
            animationIn = R.animator.slide_out_back,
            animationOut = R.animator.slide_in_back,
            uniquePage = true,
            page = R.string.page_material_sub_sub_categories
    )
    public Bundle showCategoriesPage(Category category) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, category);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialSubCategoriesFragment$AjcClosure3(new Object[]{this, category, joinPoint}), joinPoint);
    }

    /**
     * Static bridge that runs the private body for the given instance.
     */
    static final Bundle showCategoriesPage_aroundBody2(MaterialSubCategoriesFragment ajc$this, Category category, JoinPoint joinPoint) {
        return ajc$this.showCategoriesPage$body(category);
    }

    /**
     * Hides the keyboard before leaving the page. A null category gives an empty Bundle with
     * neither extra; a category whose href is h gives EXTRA_CURRENT_CATEGORY_HREF=h and
     * EXTRA_LOAD_NOW=true.
     */
    private Bundle showCategoriesPage$body(Category category) {
        hideKeyboard();
        Bundle bundle = new Bundle();
        if (category != null) {
            bundle.putString("EXTRA_CURRENT_CATEGORY_HREF", category.getHref());
            bundle.putBoolean("EXTRA_LOAD_NOW", true);
        }
        return bundle;
    }

    /**
     * This override declares no transition and returns null.
     */
    @Override
    public Bundle showCategoriesPageBack(Category category) {
        return null;
    }

    @Override
    protected SearchViewEx getSearchViewInput() {
        return null;
    }

    /**
     * Page-id and has-data queries are answered here, with has-data being the inverse of hasNoData
     * boxed as a Boolean; all other actions go to the base class.
     */
    @Override
    public Object notify(Bundle bundle) {
        switch (extractAction(bundle)) {
            case Constants.ACTION_PAGE_ID:
                return R.string.page_material_sub_categories;
            case Constants.ACTION_HAS_DATA:
                return !hasNoData;
        }
        return super.notify(bundle);
    }

    /**
     * Stays 0 until onInitViews sets it, so onCreateOptionsMenu inflates nothing before then.
     */
    private int menuResId;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps repeated menu creation from stacking duplicate items.
        menu.clear();
        if (menuResId > 0) {
            inflater.inflate(menuResId, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @AFragmentsTransition(
            target = R.id.detailed_view_fragment_holder,
            animate = false,
            stack = true,
            uniquePage = true,
            page = R.string.page_material_favorite_locations
    )
    public Bundle showMaterialFavoriteLocationsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialSubCategoriesFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMaterialFavoriteLocationsPage_aroundBody0(MaterialSubCategoriesFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMaterialFavoriteLocationsPage$body();
    }

    /**
     * The only extra is the snapshot flag, set to true.
     */
    private Bundle showMaterialFavoriteLocationsPage$body() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_TAKE_FAV_LOCATIONS_SNAPSHOT", true);
        return bundle;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Null items and other ids fall through to the base class; the edit-locations tap is
        // logged before the transition starts.
        if (item != null && item.getItemId() == R.id.action_edit_locations) {
            AllAnalyticsServices.getInstance().addLocIconTapped();
            showMaterialFavoriteLocationsPage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();

        setHasOptionsMenu(true);
        menuResId = R.menu.fragment_material_categories;
    }

    /**
     * Prepares the static parts read by showCategoriesPage (tjp_1) and
     * showMaterialFavoriteLocationsPage (tjp_0); it runs from the static initializer, so both
     * exist before any instance call.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialSubCategoriesFragment.java", MaterialSubCategoriesFragment.class);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showCategoriesPage", "com.elsanix.library.fragment.material.MaterialSubCategoriesFragment", "com.elsanix.library.model.Category", "category", "", "android.os.Bundle"), 31);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialFavoriteLocationsPage", "com.elsanix.library.fragment.material.MaterialSubCategoriesFragment", "", "", "", "android.os.Bundle"), 81);
    }

    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
