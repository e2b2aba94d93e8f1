/*
 * Shows a page returned by the posting flow in a WebView and adds one button for each form the
 * page holds; tapping a button sends that form through ApiClient. The reply comes back through
 * submitted, routed via MainThreadAspect. It either shows the finished page and clears the stacked
 * steps, or opens the next step's action URL. Page changes go through FragmentsNavigatorAspect's
 * around advice, each with a closure over a body method that builds the extras Bundle, and the
 * static join-point parts are built once at class load.
 */
package com.elsanix.library.fragment;

import com.velvetro.aspects.MainThreadAspect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AFragmentsTransitionRemoveFromStack;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm step of the posting flow: the site's preview page, with one button per form of the page
 * (publish, edit ...); a tap sends that form and the flow goes on at its next step.
 */
@AFragmentPage(vvalue = R.string.page_post_confirm)
public class PostConfirmFragment extends BaseManageableFragment {

    protected WebView webView;
    protected ViewGroup actionButtons;

    /**
     * Base URL for the WebView, read from EXTRA_URL; it may be null.
     */
    private String url;
    /**
     * The result that show displays; it stays null, and nothing is shown, unless EXTRA_DATA held a
     * PostResultContainer.
     */
    private PostResultContainer data;

    @Override
    public void activate(Bundle extras, Object... args) {
        // Only Bundle arguments are read. A later Bundle always overwrites url, but overwrites
        // data only when its parcelable has the right type.
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof Bundle) {
                    Bundle bundle = (Bundle) arg;
                    url = bundle.getString("EXTRA_URL");
                    Parcelable parcelable = bundle.getParcelable("EXTRA_DATA");
                    if (parcelable instanceof PostResultContainer) {
                        data = (PostResultContainer) parcelable;
                    }
                }
            }
        }
        // show is called here and in onInitViews because either may run first; it returns early
        // until both the WebView and data exist.
        show();
        super.activate(extras, args);
    }

    protected void onInitViews() {
        show();
    }

    private void show() {
        if (webView == null || data == null) {
            return;
        }
        // A null html is loaded as an empty page, so the WebView still shows this page rather than
        // an older one.
        webView.loadDataWithBaseURL(url, data.getHtml() != null ? data.getHtml() : "", "text/html", "UTF-8", null);
        // Clearing first stops buttons from piling up when show runs twice, for example from
        // activate and then from onInitViews.
        actionButtons.removeAllViews();
        PostFormData model = data.getModel();
        // the page's own form (publish) when it holds no sub-forms
        PostFormData[] forms = model == null ? null : model.getForms() != null && model.getForms().length > 0 ? model.getForms() : new PostFormData[]{model};
        // With no model the page offers nothing to send, so it is shown with no buttons. For
        // example, a model with 2 sub-forms gives 2 buttons, and an empty sub-form array gives 1
        // button for the model itself.
        if (forms == null) {
            return;
        }
        for (final PostFormData form : forms) {
            Button button = new Button(getActivity());
            button.setText(buttonText(form));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit(form);
                }
            });
            actionButtons.addView(button);
        }
    }

    private static String buttonText(PostFormData form) {
        // The label is the value of the first submit-type field; a form with no fields or no
        // submit field falls back to its top title.
        PostFieldData[] fields = form.getFields();
        if (fields != null) {
            for (PostFieldData field : fields) {
                if (field.getFieldType() == PostFieldData.FieldType.submit) {
                    return field.getValue();
                }
            }
        }
        return form.getTopTitle();
    }

    private void submit(final PostFormData form) {
        // The progress dialog stays up until submitted hides it.
        showProgressDialog();
        getApiClient().form(form, new ApiClient.ApiCallback<PostResultContainer>() {
            @Override
            public void onResult(PostResultContainer result) {
                // submitted also gets the form, so it can fall back to the form's own action URL.
                submitted(form, result);
            }
        }, PostResultContainerResponse.class, PostResultContainer.class);
    }

    @AMainThread
    void submitted(PostFormData form, PostResultContainer result) {
        // Wraps this, form and result in a closure for MainThreadAspect's around advice;
        // submitted$body runs when the advice proceeds into that closure.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, form, result);
        MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new PostConfirmFragment$AjcClosure5(new Object[]{this, form, result, joinPoint}), joinPoint);
    }

    static final void submitted_aroundBody4(PostConfirmFragment ajc$this, PostFormData form, PostResultContainer result, JoinPoint joinPoint) {
        ajc$this.submitted$body(form, result);
    }

    private void submitted$body(PostFormData form, PostResultContainer result) {
        hideProgressDialog();
        // A null result gives a null model and takes the else branch; for example, when result is
        // null the next page opens at the submitted form's own action URL, with no data.
        PostFormData model = result != null ? result.getModel() : null;
        if (model != null && model.getActionUrl() == null) {
            // an answer with no form to go on with (the posted page) is shown as it came; the
            // post's steps, stacked on the way here, are done and leave the back stack, so back
            // from that page goes where the post began (WebViewFragment's empty-stack branch)
            showUniversalPostPage(result.getUrl(), result);
            removeAllItemsFromStack();
        } else {
            // When the model has an action URL, the next step opens at that URL with null data, so
            // the new page gets only the URL.
            showUniversalPostPage(model != null ? model.getActionUrl() : form.getActionUrl(), null);
        }
    }

    @Override
    public Object notify(Bundle bundle) {
        switch (extractAction(bundle)) {
            // Handled without super.notify and goes back to the previous page.
            case Constants.ACTION_GO_BACK:
                showPageBack();
                return true;
            case Constants.ACTION_RESTORED:
                // A restored page gets its action bar title back, and super.notify still runs
                // afterwards.
                setupActionBar(R.string.page_post_confirm);
                break;
        }
        return super.notify(bundle);
    }

    @AFragmentsTransition(page = R.string.page_material_universal_post, target = R.id.detailed_view_fragment_holder, stack = true)
    final Bundle showUniversalPostPage(String actionUrl, PostResultContainer data) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, actionUrl, data);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new PostConfirmFragment$AjcClosure1(new Object[]{this, actionUrl, data, joinPoint}), joinPoint);
    }

    static final Bundle showUniversalPostPage_aroundBody0(PostConfirmFragment fragment, String actionUrl, PostResultContainer data, JoinPoint joinPoint) {
        // Uses the same EXTRA_URL and EXTRA_DATA keys that activate reads; data may be null.
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", actionUrl);
        bundle.putParcelable("EXTRA_DATA", data);
        return bundle;
    }

    @AFragmentsTransition(page = 0, target = 0, stack = true, reverseAnimation = true, restoreState = true)
    public Bundle showPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(
                new PostConfirmFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showPageBack_aroundBody2(PostConfirmFragment fragment, JoinPoint joinPoint) {
        return null;
    }

    @AFragmentsTransitionRemoveFromStack
    private void removeAllItemsFromStack() {
        FragmentsNavigatorAspect.aspectOf().ajc$before$com_velvetro_aspects_FragmentsNavigatorAspect$6$800c9d00(ajc$tjp_3);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        ajc$preClinit();
    }

    /**
     * Fills the four static join-point parts read by makeJP in submitted, showUniversalPostPage
     * and showPageBack, and passed to the advice by removeAllItemsFromStack; the static block runs
     * this at class load.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PostConfirmFragment.java", PostConfirmFragment.class);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "submitted", "com.elsanix.library.fragment.PostConfirmFragment", "com.elsanix.library.model.PostFormData:com.elsanix.library.model.PostResultContainer", "form:result", "", "void"), 106);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showUniversalPostPage", "com.elsanix.library.fragment.PostConfirmFragment", "java.lang.String:com.elsanix.library.model.PostResultContainer", "actionUrl:data", "", "android.os.Bundle"), 125);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPageBack", "com.elsanix.library.fragment.PostConfirmFragment", "", "", "", "android.os.Bundle"), 138);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removeAllItemsFromStack", "com.elsanix.library.fragment.PostConfirmFragment", "", "", "", "void"), 166);
    }
}
