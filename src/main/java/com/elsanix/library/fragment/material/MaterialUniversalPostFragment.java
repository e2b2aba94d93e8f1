/*
 * Opens the next step of the posting flow from a PostResultContainer that is either fetched or
 * handed over. activate fills the url and data fields from a Bundle argument, then either posts
 * route for data that already carries a type or fetches url through the ApiClient. The fetch
 * callbacks reach loaded or loadFailed. Each of these only builds a join point and hands a closure
 * to MainThreadAspect's around advice; the closure's run calls the static aroundBody method, which
 * in turn calls the private $body method. route picks one show*Page method by type, and each goes
 * through FragmentsNavigatorAspect's around advice in the same way, returning the Bundle that
 * pageBundle builds.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.MainThreadAspect;
import android.os.Bundle;
import com.velvetro.app.VelvetroApplication;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.elsanix.library.R;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.velvetro.utils.common.managers.ToastManager;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Step router of the posting flow: loads the step at EXTRA_URL (or takes the EXTRA_DATA it was
 * given) and opens the page for the kind of step the site answered with. It stays off the back
 * stack (its transitions do not stack), so back from a step shows the step before it.
 */
@AFragmentPage(vvalue = R.string.page_material_universal_post)
public class MaterialUniversalPostFragment extends BaseManageableFragment {

    /**
     * Written only by activate, from EXTRA_URL of a Bundle argument. The posted runnable reads it
     * when it runs, not when it is posted.
     */
    private String url;
    /**
     * Null when EXTRA_DATA is missing or is some other Parcelable type, which sends activate to
     * the url branch instead of routing.
     */
    private PostResultContainer data;

    /**
     * Given data with a non-null type takes precedence over url. If neither is usable, nothing
     * opens and no request is made. When args hold no Bundle, both fields keep the values from an
     * earlier activate.
     */
    @Override
    public void activate(Bundle extras, Object... args) {
        if (args != null) {
            // Every Bundle overwrites both fields, so with several Bundles the last one wins. A
            // Bundle without EXTRA_URL sets url to null.
            for (Object arg : args) {
                if (arg instanceof Bundle) {
                    Bundle bundle = (Bundle) arg;
                    url = bundle.getString("EXTRA_URL");
                    Parcelable parcelable = bundle.getParcelable("EXTRA_DATA");
                    data = parcelable instanceof PostResultContainer ? (PostResultContainer) parcelable : null;
                }
            }
        }
        super.activate(extras, args);
        // Example: data of type PostForm with url "a" posts route("a", data). Null data with an
        // empty or null url does nothing at all.
        if (data != null && data.getType() != null) {
            // after this page's own transition is committed, so that the next page replaces it
            VelvetroApplication.UI_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    route(url, data);
                }
            });
        } else if (!TextUtils.isEmpty(url)) {
            load(url);
        }
    }

    protected void onInitViews() {
    }

    /**
     * Shows progress before the request, and each callback path hides it again. link is captured
     * so that route can fall back to the requested address when the result carries no URL of its
     * own.
     */
    private void load(final String link) {
        showProgress();
        // Neither callback touches views directly. Both go through the main-thread-advised
        // methods, so all UI work happens inside MainThreadAspect's around advice.
        getApiClient().get(link, new ApiClient.ApiCallbackWithFailure<PostResultContainer>() {
            @Override
            public void onResult(PostResultContainer result) {
                loaded(link, result);
            }

            @Override
            public void onError(Exception e) {
                loadFailed();
            }
        });
    }

    /**
     * Packs this, link, result and the join point into AjcClosure21 in the order its run casts
     * them. Whether and where loaded$body runs is left to the advice.
     */
    @AMainThread
    void loaded(String link, PostResultContainer result) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, link, result);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialUniversalPostFragment$AjcClosure21(new Object[]{this, link, result, joinPoint}), joinPoint);
    }

    /**
     * Static bridge called by the closure's run. The join point is not used here; it only ties the
     * call back to ajc$tjp_10.
     */
    static final void loaded_aroundBody20(MaterialUniversalPostFragment ajc$this, String link, PostResultContainer result, JoinPoint joinPoint) {
        ajc$this.loaded$body(link, result);
    }

    /**
     * Progress is hidden before routing, so a result that route rejects still clears the spinner
     * and ends in the error toast.
     */
    private void loaded$body(String link, PostResultContainer result) {
        hideProgress();
        route(link, result);
    }

    /**
     * Same pattern as loaded: a join point built from ajc$tjp_9 and a closure holding only this
     * and the join point.
     */
    @AMainThread
    void loadFailed() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MaterialUniversalPostFragment$AjcClosure19(new Object[]{this, joinPoint}), joinPoint);
    }

    static final void loadFailed_aroundBody18(MaterialUniversalPostFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.loadFailed$body();
    }

    /**
     * Only reports the failure. Nothing retries and nothing navigates, so the user stays on this
     * page.
     */
    private void loadFailed$body() {
        hideProgress();
        ToastManager.getInstance().showToast(R.string.connectivity_error_message_def, Toast.LENGTH_LONG);
    }

    /**
     * A null container or a null type shows the connectivity toast and opens nothing. Example: a
     * load of "a" that returns url "b" and type PostForm calls showPostFormPage("b", result); the
     * same result with a null url opens the form with "a".
     */
    void route(String url, PostResultContainer data) {
        if (data == null || data.getType() == null) {
            ToastManager.getInstance().showToast(R.string.connectivity_error_message_def, Toast.LENGTH_LONG);
            return;
        }
        if (data.getUrl() != null) {
            url = data.getUrl();
        }
        // Switching on a null enum throws, which is why the null type is rejected above before
        // this point.
        switch (data.getType()) {
            case PostCategories:
                showPostCategoriesPage(url, data);
                break;
            case PostForm:
                showPostFormPage(url, data);
                break;
            case PostPersonalsSeekingType:
                showPostPersonalsSeekingTypePage(url, data);
                break;
            case PostImageUpload:
                showPostImageUploadPage(url, data);
                break;
            case PostConfirmForm:
                showPostConfirmPage(url, data);
                break;
            case PostWebView:
                showPostWebPage(url, data);
                break;
            case PostLoginForm:
                showPostLoginFormPage(url, data);
                break;
            case TermsOfUse:
                showTermsOfUsePage(url, data);
                break;
            case ManageAccountPostings:
                showManageAccountPostingsPage(url, data);
                break;
            // Any type not listed above opens the web step, exactly as PostWebView does, so a
            // newly added type never leaves the flow stuck.
            default:
                showPostWebPage(url, data);
        }
    }

    /**
     * Uses the same keys that activate reads, EXTRA_URL and EXTRA_DATA. The Bundle becomes the
     * return value that each show method hands back through the navigator advice.
     */
    private static Bundle pageBundle(String url, PostResultContainer data) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        bundle.putParcelable("EXTRA_DATA", data);
        return bundle;
    }

    /**
     * Each show method builds a join point from its own static part, wraps its aroundBody in a
     * closure, and returns whatever FragmentsNavigatorAspect's advice returns. The page, target
     * holder and delay are taken from the annotation.
     */
    @AFragmentsTransition(page = R.string.page_material_post_categories, target = R.id.detailed_view_fragment_holder, retryDelayWhenAnimating = 100)
    final Bundle showPostCategoriesPage(String url, PostResultContainer data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, url, data);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialUniversalPostFragment$AjcClosure1(new Object[]{this, url, data, joinPoint}), joinPoint);
    }

    /**
     * The body only builds the Bundle. Its fragment and join point parameters are unused, and all
     * other behaviour is left to the advice.
     */
    static final Bundle showPostCategoriesPage_aroundBody0(MaterialUniversalPostFragment fragment, String url, PostResultContainer data, JoinPoint joinPoint) {
        return pageBundle(url, data);
    }

    @AFragmentsTransition(page = R.string.page_material_post_form, target = R.id.detailed_view_fragment_holder, retryDelayWhenAnimating = 100)
    final Bundle showPostFormPage(String url, PostResultContainer data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, url, data);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialUniversalPostFragment$AjcClosure3(new Object[]{this, url, data, joinPoint}), joinPoint);
    }

    static final Bundle showPostFormPage_aroundBody2(MaterialUniversalPostFragment fragment, String url, PostResultContainer data, JoinPoint joinPoint) {
        return pageBundle(url, data);
    }

    @AFragmentsTransition(page = R.string.page_post_personals_seeking_type, target = R.id.detailed_view_fragment_holder, retryDelayWhenAnimating = 100)
    final Bundle showPostPersonalsSeekingTypePage(String url, PostResultContainer data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, url, data);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialUniversalPostFragment$AjcClosure5(new Object[]{this, url, data, joinPoint}), joinPoint);
    }

    static final Bundle showPostPersonalsSeekingTypePage_aroundBody4(MaterialUniversalPostFragment fragment, String url, PostResultContainer data, JoinPoint joinPoint) {
        return pageBundle(url, data);
    }

    @AFragmentsTransition(page = R.string.page_post_image_upload, target = R.id.detailed_view_fragment_holder, retryDelayWhenAnimating = 100)
    final Bundle showPostImageUploadPage(String url, PostResultContainer data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, url, data);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialUniversalPostFragment$AjcClosure7(new Object[]{this, url, data, joinPoint}), joinPoint);
    }

    static final Bundle showPostImageUploadPage_aroundBody6(MaterialUniversalPostFragment fragment, String url, PostResultContainer data, JoinPoint joinPoint) {
        return pageBundle(url, data);
    }

    @AFragmentsTransition(page = R.string.page_post_confirm, target = R.id.detailed_view_fragment_holder, retryDelayWhenAnimating = 100)
    final Bundle showPostConfirmPage(String url, PostResultContainer data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, url, data);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialUniversalPostFragment$AjcClosure9(new Object[]{this, url, data, joinPoint}), joinPoint);
    }

    static final Bundle showPostConfirmPage_aroundBody8(MaterialUniversalPostFragment fragment, String url, PostResultContainer data, JoinPoint joinPoint) {
        return pageBundle(url, data);
    }

    @AFragmentsTransition(page = R.string.page_post_web, target = R.id.detailed_view_fragment_holder, retryDelayWhenAnimating = 100)
    final Bundle showPostWebPage(String url, PostResultContainer data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, url, data);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialUniversalPostFragment$AjcClosure11(new Object[]{this, url, data, joinPoint}), joinPoint);
    }

    static final Bundle showPostWebPage_aroundBody10(MaterialUniversalPostFragment fragment, String url, PostResultContainer data, JoinPoint joinPoint) {
        return pageBundle(url, data);
    }

    @AFragmentsTransition(page = R.string.page_post_login_form, target = R.id.detailed_view_fragment_holder, retryDelayWhenAnimating = 100)
    final Bundle showPostLoginFormPage(String url, PostResultContainer data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, url, data);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialUniversalPostFragment$AjcClosure13(new Object[]{this, url, data, joinPoint}), joinPoint);
    }

    static final Bundle showPostLoginFormPage_aroundBody12(MaterialUniversalPostFragment fragment, String url, PostResultContainer data, JoinPoint joinPoint) {
        return pageBundle(url, data);
    }

    /**
     * Terms of use opens the general page_web page rather than a posting-specific page, with the
     * same Bundle contents as every other step.
     */
    @AFragmentsTransition(page = R.string.page_web, target = R.id.detailed_view_fragment_holder, retryDelayWhenAnimating = 100)
    final Bundle showTermsOfUsePage(String url, PostResultContainer data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, url, data);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialUniversalPostFragment$AjcClosure15(new Object[]{this, url, data, joinPoint}), joinPoint);
    }

    static final Bundle showTermsOfUsePage_aroundBody14(MaterialUniversalPostFragment fragment, String url, PostResultContainer data, JoinPoint joinPoint) {
        return pageBundle(url, data);
    }

    /**
     * The only transition that also sets restoreState and uniquePage; what those do is decided
     * inside the navigator aspect.
     */
    @AFragmentsTransition(page = R.string.page_material_manage_account_postings, target = R.id.detailed_view_fragment_holder, retryDelayWhenAnimating = 100, restoreState = true, uniquePage = true)
    final Bundle showManageAccountPostingsPage(String url, PostResultContainer data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, url, data);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new MaterialUniversalPostFragment$AjcClosure17(new Object[]{this, url, data, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountPostingsPage_aroundBody16(MaterialUniversalPostFragment fragment, String url, PostResultContainer data, JoinPoint joinPoint) {
        return pageBundle(url, data);
    }

    /**
     * Each static part records one advised method's signature. Every makeJP call must use its own
     * method's part, or the advice would be handed another method's signature.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;

    /**
     * ajc$tjp_10 belongs to loaded and ajc$tjp_9 to loadFailed, although they are declared in the
     * opposite order.
     */
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_9;

    static {
        // The static initializer runs before any instance exists, so every static part is set
        // before the first makeJP call reads it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each makeSJP names the method, its parameter types and names, and its return type as
        // strings. These must be edited by hand whenever a method is renamed or its parameters
        // change.
        Factory factory = new Factory("MaterialUniversalPostFragment.java", MaterialUniversalPostFragment.class);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "loaded", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "java.lang.String:com.elsanix.library.model.PostResultContainer", "link:result", "", "void"), 70);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "loadFailed", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "", "", "", "void"), 71);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showPostCategoriesPage", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "java.lang.String:com.elsanix.library.model.PostResultContainer", "url:data", "", "android.os.Bundle"), 100);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showPostFormPage", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "java.lang.String:com.elsanix.library.model.PostResultContainer", "url:data", "", "android.os.Bundle"), 108);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showPostPersonalsSeekingTypePage", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "java.lang.String:com.elsanix.library.model.PostResultContainer", "url:data", "", "android.os.Bundle"), 116);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showPostImageUploadPage", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "java.lang.String:com.elsanix.library.model.PostResultContainer", "url:data", "", "android.os.Bundle"), 124);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showPostConfirmPage", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "java.lang.String:com.elsanix.library.model.PostResultContainer", "url:data", "", "android.os.Bundle"), 132);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showPostWebPage", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "java.lang.String:com.elsanix.library.model.PostResultContainer", "url:data", "", "android.os.Bundle"), 140);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showPostLoginFormPage", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "java.lang.String:com.elsanix.library.model.PostResultContainer", "url:data", "", "android.os.Bundle"), 148);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showTermsOfUsePage", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "java.lang.String:com.elsanix.library.model.PostResultContainer", "url:data", "", "android.os.Bundle"), 156);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showManageAccountPostingsPage", "com.elsanix.library.fragment.material.MaterialUniversalPostFragment", "java.lang.String:com.elsanix.library.model.PostResultContainer", "url:data", "", "android.os.Bundle"), 164);
    }
}
