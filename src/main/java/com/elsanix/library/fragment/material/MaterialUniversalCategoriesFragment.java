/*
 * Resolves a category href passed in on activation into the matching category page and opens it.
 * activate reads the href, a restore flag and an immediate-load flag from any Bundle among its
 * params, and registers a Runnable that calls load() on a shared TwoActionsNotifier. A
 * CursorLoader queries the category by href. Its result is stored in the category field and
 * reported to the notifier, as is the animation-end notification or EXTRA_LOAD_NOW, and each
 * report is followed by a call to action(). load() picks one of three navigation helpers from the
 * category's href and type, and each helper picks a forward or a Back transition by the restore
 * flag. The transition methods only build the Bundle for the target page; their calls are routed
 * through FragmentsNavigatorAspect's around advice.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.FragmentsNavigatorAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.TwoActionsNotifier;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.model.Category;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.utils.common.helpers.Logger;

/**
 * Serves as its own LoaderCallbacks for the one loader it starts, with id CATEGORY_LOADER.
 */
@AFragmentPage(
    vvalue = R.string.page_material_universal_categories
)
public class MaterialUniversalCategoriesFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Key read in activate, under the same literal text, to get the href of the category to look
     * up.
     */
    public static final String EXTRA_CATEGORY_HREF = "EXTRA_CATEGORY_HREF";
    /**
     * Key for a boolean that, when true, makes load() use the Back transitions, whose bundles also
     * carry EXTRA_SKIP_CATEGORY_HREF_RESTORE.
     */
    public static final String EXTRA_RESTORE = "EXTRA_RESTORE";
    private static final String TAG = MaterialUniversalCategoriesFragment.class.getSimpleName();
    /**
     * Loader id. For any other id, onCreateLoader returns null and onLoadFinished does nothing.
     */
    private static final int CATEGORY_LOADER = 1;
    /**
     * Shared by activate, onLoadFinished and notify. A callback is added on every activate, and
     * the loader result and the animation end each mark an action on it.
     */
    private final TwoActionsNotifier twoActionsNotifier = new TwoActionsNotifier();
    /**
     * Set only from the loader result. It is null until then, and a null value makes load() fall
     * back to the main categories page.
     */
    private Category category;
    /**
     * Used as the single selection argument of the loader query and as the href passed to every
     * transition.
     */
    private String href;
    /**
     * Stays false unless an activation bundle sets EXTRA_RESTORE.
     */
    private boolean restore;

    public MaterialUniversalCategoriesFragment() {
    }

    public boolean isRestore() {
        return this.restore;
    }

    public void setRestore(boolean restore) {
        this.restore = restore;
    }

    private String getHref() {
        return this.href;
    }

    private void setHref(String href) {
        this.href = href;
    }

    public Category getCategory() {
        return this.category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    private TwoActionsNotifier getTwoActionsNotifier() {
        return this.twoActionsNotifier;
    }

    /**
     * Starts or reconnects to the category loader. The support LoaderManager reuses an existing
     * loader with the same id, so onCreateLoader runs only when none exists yet.
     */
    protected void onInitViews() {
        this.getLoaderManager().initLoader(CATEGORY_LOADER, null, this);
    }

    /**
     * Params are scanned in order and every Bundle among them is applied, so a later bundle
     * overrides keys set by an earlier one. Null and non-Bundle params are skipped.
     */
    public void activate(Bundle closeState, Object... params) {
        super.activate(closeState, params);
        // This callback is the path by which load() eventually runs. It is added before the params
        // are read, on every activation.
        this.getTwoActionsNotifier().addCallback(new Runnable() {
            @Override
            @AMainThread(
                delay = 1L
            )
            public void run() {
                MaterialUniversalCategoriesFragment.this.load();
            }
        });
        if(params != null && params.length > 0) {
            Object[] paramArray = params;
            int k = params.length;

            for(int i = 0; i < k; ++i) {
                Object param = paramArray[i];
                if(param != null && param instanceof Bundle) {
                    Bundle extras = (Bundle)param;
                    if(extras.containsKey("EXTRA_CATEGORY_HREF")) {
                        this.setHref(extras.getString("EXTRA_CATEGORY_HREF"));
                    }

                    if(extras.containsKey("EXTRA_RESTORE")) {
                        this.setRestore(extras.getBoolean("EXTRA_RESTORE"));
                    }

                    // When EXTRA_LOAD_NOW is true, action 1 is marked done at once, the same call
                    // notify makes on ACTION_ANIMATION_END. A missing key or false leaves it
                    // unmarked.
                    if(extras.containsKey("EXTRA_LOAD_NOW") && extras.getBoolean("EXTRA_LOAD_NOW")) {
                        this.getTwoActionsNotifier().completeAction1();
                    }
                }
            }
        }

    }

    /**
     * The href goes through String.valueOf, so a null href becomes the text "null" rather than a
     * null argument. The projection and sort order are null, giving all columns in the provider's
     * default order.
     */
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return id != CATEGORY_LOADER?null:new CursorLoader(this.getActivity(), Contract.Category.contentUri, null, "SELECT BY HREF", new String[]{String.valueOf(this.getHref())}, null);
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if(loader.getId() == CATEGORY_LOADER) {
            // The cursor stays open: the loader owns it and hands it here again after a restart.
            // The category is stored before action() runs, because load() reads it through
            // getCategory().
            Category category = Category.fromCursor(cursor);

            this.setCategory(category);
            // Marks action 2 and then calls action(), which runs the Runnable from activate and so
            // load(), now that getCategory() returns the loaded value.
            this.getTwoActionsNotifier().completeAction2();
            this.getTwoActionsNotifier().action();
        }

    }

    public void onLoaderReset(Loader<Cursor> loader) {
    }

    // The returned bundle is handed to the page opened by the transition aspect.
    @AFragmentsTransition(
        page = R.string.page_material_categories,
        target = R.id.detailed_view_fragment_holder,
        uniquePage = true,
        animationIn = R.animator.slide_out_back,
        animationOut = R.animator.slide_in_back
    )
    private Bundle showCategoriesPage(String categoryHref) {
        // Builds the runtime join point from this method's static part ajc$tjp_5 and passes a
        // closure to FragmentsNavigatorAspect's around advice. The bundle-building body is reached
        // through showCategoriesPage_aroundBody10.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, categoryHref);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalCategoriesFragment$AjcClosure11(new Object[]{this, categoryHref, joinPoint}), joinPoint);
    }

    static final Bundle showCategoriesPage_aroundBody10(MaterialUniversalCategoriesFragment ajc$this, String categoryHref, JoinPoint joinPoint) {
        return ajc$this.showCategoriesPage$body(categoryHref);
    }

    /**
     * A null or empty href leaves the bundle empty. For example, "books" yields one entry,
     * EXTRA_CURRENT_CATEGORY_HREF = "books".
     */
    private Bundle showCategoriesPage$body(String categoryHref) {
        Bundle b = new Bundle();
        if(!TextUtils.isEmpty(categoryHref)) {
            b.putString("EXTRA_CURRENT_CATEGORY_HREF", categoryHref);
        }

        return b;
    }

    /**
     * Has the same page, target and animations as showCategoriesPage; only its join point,
     * ajc$tjp_4, differs.
     */
    @AFragmentsTransition(
        page = R.string.page_material_categories,
        target = R.id.detailed_view_fragment_holder,
        uniquePage = true,
        animationIn = R.animator.slide_out_back,
        animationOut = R.animator.slide_in_back
    )
    private Bundle showSubCategoriesPage(String categoryHref) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, categoryHref);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalCategoriesFragment$AjcClosure9(new Object[]{this, categoryHref, joinPoint}), joinPoint);
    }

    static final Bundle showSubCategoriesPage_aroundBody8(MaterialUniversalCategoriesFragment ajc$this, String categoryHref, JoinPoint joinPoint) {
        return ajc$this.showSubCategoriesPage$body(categoryHref);
    }

    private Bundle showSubCategoriesPage$body(String categoryHref) {
        Bundle b = new Bundle();
        if(!TextUtils.isEmpty(categoryHref)) {
            b.putString("EXTRA_CURRENT_CATEGORY_HREF", categoryHref);
        }

        return b;
    }

    @AFragmentsTransition(
        page = R.string.page_material_sub_sub_categories,
        target = R.id.detailed_view_fragment_holder,
        uniquePage = true,
        animationIn = R.animator.slide_out_back,
        animationOut = R.animator.slide_in_back
    )
    private Bundle showSubSubCategoriesPage(String categoryHref) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, categoryHref);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalCategoriesFragment$AjcClosure7(new Object[]{this, categoryHref, joinPoint}), joinPoint);
    }

    static final Bundle showSubSubCategoriesPage_aroundBody6(MaterialUniversalCategoriesFragment ajc$this, String categoryHref, JoinPoint joinPoint) {
        return ajc$this.showSubSubCategoriesPage$body(categoryHref);
    }

    private Bundle showSubSubCategoriesPage$body(String categoryHref) {
        Bundle b = new Bundle();
        if(!TextUtils.isEmpty(categoryHref)) {
            b.putString("EXTRA_CURRENT_CATEGORY_HREF", categoryHref);
        }

        return b;
    }

    /**
     * Back variant of showCategoriesPage: the same page, but with animate = false and restoreState
     * = true, and its bundle carries the skip flag from buildBundleBack.
     */
    @AFragmentsTransition(
        page = R.string.page_material_categories,
        animate = false,
        restoreState = true,
        target = R.id.detailed_view_fragment_holder,
        uniquePage = true
    )
    private Bundle showCategoriesPageBack(String categoryHref) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, categoryHref);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalCategoriesFragment$AjcClosure5(new Object[]{this, categoryHref, joinPoint}), joinPoint);
    }

    static final Bundle showCategoriesPageBack_aroundBody4(MaterialUniversalCategoriesFragment ajc$this, String categoryHref, JoinPoint joinPoint) {
        return ajc$this.showCategoriesPageBack$body(categoryHref);
    }

    private Bundle showCategoriesPageBack$body(String categoryHref) {
        return this.buildBundleBack(categoryHref);
    }

    /**
     * Has an annotation identical to showCategoriesPageBack and differs only in its join point,
     * ajc$tjp_1.
     */
    @AFragmentsTransition(
        page = R.string.page_material_categories,
        animate = false,
        restoreState = true,
        target = R.id.detailed_view_fragment_holder,
        uniquePage = true
    )
    private Bundle showSubCategoriesPageBack(String categoryHref) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, categoryHref);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalCategoriesFragment$AjcClosure3(new Object[]{this, categoryHref, joinPoint}), joinPoint);
    }

    static final Bundle showSubCategoriesPageBack_aroundBody2(MaterialUniversalCategoriesFragment ajc$this, String categoryHref, JoinPoint joinPoint) {
        return ajc$this.showSubCategoriesPageBack$body(categoryHref);
    }

    private Bundle showSubCategoriesPageBack$body(String categoryHref) {
        return this.buildBundleBack(categoryHref);
    }

    /**
     * Unlike the other two Back transitions, this one sets reverseAnimation = true rather than
     * animate = false.
     */
    @AFragmentsTransition(
        page = R.string.page_material_sub_sub_categories,
        reverseAnimation = true,
        restoreState = true,
        target = R.id.detailed_view_fragment_holder,
        uniquePage = true
    )
    private Bundle showSubSubCategoriesPageBack(String categoryHref) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, categoryHref);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialUniversalCategoriesFragment$AjcClosure1(new Object[]{this, categoryHref, joinPoint}), joinPoint);
    }

    static final Bundle showSubSubCategoriesPageBack_aroundBody0(MaterialUniversalCategoriesFragment ajc$this, String categoryHref, JoinPoint joinPoint) {
        return ajc$this.showSubSubCategoriesPageBack$body(categoryHref);
    }

    private Bundle showSubSubCategoriesPageBack$body(String categoryHref) {
        return this.buildBundleBack(categoryHref);
    }

    /**
     * buildBundle always returns a new Bundle, so the skip flag is always added. "books" gives
     * EXTRA_CURRENT_CATEGORY_HREF = "books" plus EXTRA_SKIP_CATEGORY_HREF_RESTORE = true, while an
     * empty href gives only the flag.
     */
    private Bundle buildBundleBack(String categoryHref) {
        Bundle b = this.buildBundle(categoryHref);
        if(b != null) {
            b.putBoolean("EXTRA_SKIP_CATEGORY_HREF_RESTORE", true);
        }

        return b;
    }

    private Bundle buildBundle(String categoryHref) {
        Bundle b = new Bundle();
        if(!TextUtils.isEmpty(categoryHref)) {
            b.putString("EXTRA_CURRENT_CATEGORY_HREF", categoryHref);
        }

        return b;
    }

    /**
     * Used for categories of type ALL.
     */
    private void all() {
        if(this.isRestore()) {
            this.showCategoriesPageBack(this.getHref());
        } else {
            this.showCategoriesPage(this.getHref());
        }

    }

    /**
     * Used for the CATEGORY type and for the free_stuff_top href.
     */
    private void category() {
        if(this.isRestore()) {
            this.showSubCategoriesPageBack(this.getHref());
        } else {
            this.showSubCategoriesPage(this.getHref());
        }

    }

    private void subcategory() {
        if(this.isRestore()) {
            this.showSubSubCategoriesPageBack(this.getHref());
        } else {
            this.showSubSubCategoriesPage(this.getHref());
        }

    }

    /**
     * Returns false without navigating when the fragment is not added to an activity. Otherwise it
     * returns true, even when the type matches none of the three cases and nothing is opened.
     */
    final boolean load() {
        if(!this.isAdded()) {
            return false;
        } else {
            Category c = this.getCategory();
            if(c != null) {
                // The href check runs before the type switch, so href free_stuff_top, in any
                // letter case, goes through category() whatever the type. For example, type
                // SUB_CATEGORY, href "books" and restore true reach
                // showSubSubCategoriesPageBack("books").
                if("free_stuff_top".equalsIgnoreCase(c.getHref())) {
                    this.category();
                } else {
                    switch(c.getCategoryType()) {
                        case CATEGORY:
                            this.category();
                            break;
                        case SUB_CATEGORY:
                            this.subcategory();
                            break;
                        case ALL:
                            this.all();
                    }
                }
            } else {
                // No category was loaded, so it falls back to showMainCategoriesPage, which is
                // inherited from the base class.
                this.showMainCategoriesPage();
            }

            return true;
        }
    }

    /**
     * Handles only ACTION_ANIMATION_END, returning Boolean true for it. Any other action goes to
     * the base class, whose return value is passed through.
     */
    public Object notify(Bundle data) {
        // action 2: the page animation has ended
        if(extractAction(data) == Constants.ACTION_ANIMATION_END) {
            if(VelvetroApplication.DEBUG) {
                Logger.d(TAG, this + " ACTION_ANIMATION_END");
            }

            // Makes the same mark as EXTRA_LOAD_NOW in activate. action() follows, as in
            // onLoadFinished, so action() is called after each of the two signals, whichever
            // arrives last.
            this.getTwoActionsNotifier().completeAction1();
            this.getTwoActionsNotifier().action();
            return Boolean.valueOf(true);
        } else {
            return super.notify(data);
        }
    }


    /**
     * Creates one static join point part for each of the six transition methods. The numbering
     * runs in reverse, from tjp_5 for showCategoriesPage down to tjp_0 for
     * showSubSubCategoriesPageBack, and each wrapper must pass its own part.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialUniversalCategoriesFragment.java", MaterialUniversalCategoriesFragment.class);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showCategoriesPage", "com.elsanix.library.fragment.material.MaterialUniversalCategoriesFragment", "java.lang.String", "categoryHref", "", "android.os.Bundle"), 144);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showSubCategoriesPage", "com.elsanix.library.fragment.material.MaterialUniversalCategoriesFragment", "java.lang.String", "categoryHref", "", "android.os.Bundle"), 150);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showSubSubCategoriesPage", "com.elsanix.library.fragment.material.MaterialUniversalCategoriesFragment", "java.lang.String", "categoryHref", "", "android.os.Bundle"), 164);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showCategoriesPageBack", "com.elsanix.library.fragment.material.MaterialUniversalCategoriesFragment", "java.lang.String", "categoryHref", "", "android.os.Bundle"), 172);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showSubCategoriesPageBack", "com.elsanix.library.fragment.material.MaterialUniversalCategoriesFragment", "java.lang.String", "categoryHref", "", "android.os.Bundle"), 176);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showSubSubCategoriesPageBack", "com.elsanix.library.fragment.material.MaterialUniversalCategoriesFragment", "java.lang.String", "categoryHref", "", "android.os.Bundle"), 189);
    }

    /**
     * Filled once by the static initializer below, which runs after these declarations, so the
     * parts are set before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }
}
