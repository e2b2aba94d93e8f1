/*
 * Shows a post form as a set of field views inside a container that each subclass supplies,
 * submits it from an options-menu action, and moves between pages through annotation-driven
 * aspects. The form data and a stack page id come in through activate() extras or saved instance
 * state, and load() turns the form into views when notify() receives an animation-end or restore
 * action. notify() is the main dispatcher for incoming actions: it reloads, navigates back,
 * reports errors, closes the keyboard and cancels loads. The canceled flag links those back and
 * cancel actions to the submit callback, so a result that arrives after the user has left is
 * dropped.
 */
package com.elsanix.library.fragment;

import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.invoke.MethodHandles;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elsanix.library.R;
import com.elsanix.library.adapter.PostFieldsAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.PostFieldFontColorHelper;
import com.elsanix.library.common.PostFormReportHelper;
import com.elsanix.library.common.UniversalItemHelper;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses supply the menu action id and title, the container for the fields, and the page id.
 * This class handles loading, state saving, submitting and navigation.
 */
public abstract class PostFormBaseFragment extends BaseManageableFragment {

    private static final String TAG = PostFormBaseFragment.class.getSimpleName();

    /**
     * Bundle keys under which onSaveInstanceState writes the stack id and the marshalled form, and
     * from which onRestoreInstanceState reads them back.
     */
    private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";
    private static final String EXTRA_POST_FORM_DATA = "EXTRA_POST_FORM_DATA";

    /**
     * The page this form was opened from, read from EXTRA_STACK_ID. On ACTION_GO_BACK with an
     * empty back stack it chooses which page to return to.
     */
    private int stackPageId;
    private PostFormData postFormData;
    /**
     * EditTexts found in the container by the last load(). getFocusedEditTextView searches them
     * when closing the keyboard. It stays null until load() has built views.
     */
    private HashSet<View> editableViews;
    /**
     * Views that load() added to the container. Keeping them lets a reload remove only its own
     * views, so other children such as the error WebView stay in place.
     */
    private final List<View> fieldViews = new ArrayList<>();
    private InputMethodManager inputMethodManager;

    /**
     * Set by back or cancel actions and cleared when a submit starts. The submit callback checks
     * it and drops late results.
     */
    private boolean canceled;

    @AFragmentsBackStackIsEmpty
    private boolean backStackEmpty;

    @AFragmentTransitionInProgress
    private boolean fragmentTransitionInProgress;

    /**
     * Used both as the id of the added menu item and to recognize that item in
     * onOptionsItemSelected.
     */
    protected abstract int menuActionId();

    protected abstract int menuActionTextId();

    /**
     * Holds the generated field views and, when the form has an error, the error WebView at index
     * 0.
     */
    protected abstract LinearLayout getViewContainer();

    /**
     * Passed to setupActionBar on attach and restore, and returned for ACTION_PAGE_ID.
     */
    protected abstract int getPageId();

    private void setStackPageId(int pStackPageId) {
        stackPageId = pStackPageId;
    }

    private int getStackPageId() {
        return stackPageId;
    }

    public void setCanceled(boolean value) {
        canceled = value;
    }

    public boolean isCanceled() {
        return canceled;
    }

    private boolean isBackStackEmpty() {
        // Reads the back-stack state from the FragmentsBackStackStatesStorage singleton through
        // the aspect advice rather than from the annotated field. The result reflects the
        // navigator's shared state.
        return backStackEmpty_aroundBody11$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    private static final boolean backStackEmpty_aroundBody10(PostFormBaseFragment fragment, PostFormBaseFragment target) {
        return target.backStackEmpty;
    }

    private static final boolean backStackEmpty_aroundBody11$advice(PostFormBaseFragment fragment, PostFormBaseFragment target, FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsBackStackStatesStorage.getInstance().empty();
    }

    protected PostFormData getPostFormData() {
        return postFormData;
    }

    private void setPostFormData(PostFormData value) {
        postFormData = value;
    }

    private boolean isFragmentTransitionInProgress() {
        // Reads the navigator aspect's shared IS_ANIMATING value through its inline accessor, so
        // all fragments see the same transition flag.
        return fragmentTransitionInProgress_aroundBody13$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    private static final boolean fragmentTransitionInProgress_aroundBody12(PostFormBaseFragment fragment, PostFormBaseFragment target) {
        return target.fragmentTransitionInProgress;
    }

    private static final boolean fragmentTransitionInProgress_aroundBody13$advice(PostFormBaseFragment fragment, PostFormBaseFragment target, FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsNavigatorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$IS_ANIMATING();
    }

    @Override
    public void activate(Bundle arguments, Object... extras) {
        // Scans every Bundle among the extras. When more than one carries the same key, the last
        // one wins because each match overwrites the stored value.
        if (extras != null && extras.length > 0) {
            for (Object extra : extras) {
                if (extra != null && extra instanceof Bundle) {
                    Bundle argumentsExtra = (Bundle) extra;
                    if (argumentsExtra.containsKey("EXTRA_STACK_ID")) {
                        setStackPageId(argumentsExtra.getInt("EXTRA_STACK_ID"));
                    }
                    if (argumentsExtra.containsKey("EXTRA_DATA")) {
                        Parcelable data = argumentsExtra.getParcelable("EXTRA_DATA");
                        // EXTRA_DATA may hold either a PostResultContainer, whose model becomes
                        // the form, or a bare PostFormData. Any other parcelable is ignored and
                        // leaves the current form unchanged.
                        if (data instanceof PostResultContainer) {
                            PostResultContainer postResultContainer = argumentsExtra.getParcelable("EXTRA_DATA");
                            if (postResultContainer != null) {
                                setPostFormData(postResultContainer.getModel());
                                // Required-field colours are refreshed each time new form data is
                                // set, before any views are built from it.
                                PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());
                            }
                        } else if (data instanceof PostFormData) {
                            setPostFormData((PostFormData) data);
                            PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());
                        }
                    }
                }
            }
        }
        // super.activate runs after the extras are read, so the stack id and form data are already
        // set when the base logic runs.
        super.activate(arguments, extras);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This overload runs onAttachAction only when Compatibility.atLeastM23() is false.
        // Otherwise the Context overload below does it, so the action bar is set up once per
        // attach.
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachAction();
    }

    private void onAttachAction() {
        int pageId = getPageId();
        setupActionBar(pageId);
    }

    @Override
    public Object notify(Bundle extras) {
        // Actions that break out of the switch fall through to super.notify. Actions that return
        // here, such as go-back, error, page id and close-keyboard, never reach the base class.
        int action = extractAction(extras);
        switch (action) {
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                }
                // Field views are built only when the transition animation has ended, not during
                // attach.
                load();
                break;
            case Constants.ACTION_RESTORED:
                int pageId = getPageId();
                setupActionBar(pageId);
                load();
                break;
            case Constants.ACTION_GO_BACK:
                // The canceled flag is set before navigating away so that an in-flight submit
                // result does nothing.
                setCanceled(true);
                /** Not have back stack */
                if (isBackStackEmpty()) {
                    // With no back stack, the saved stack id picks the page to return to.
                    // R.string.page_manage_account_drafts goes to drafts,
                    // R.string.page_manage_account_postings to postings, and any other value,
                    // including the default 0, goes to my accounts.
                    int stackId = getStackPageId();
                    switch (stackId) {
                        case R.string.page_manage_account_drafts:
                            showManageAccountDraftsPage();
                            break;
                        case R.string.page_manage_account_postings:
                            showManageAccountPostingsPage();
                            break;
                        default:
                            showMyAccountsPageBack();
                            break;
                    }
                } else {
                    /** Have back stack */
                    showProgress();
                    showPostPageBack();
                }
                return true;
            case Constants.ACTION_ERROR:
                String message = extras != null ? extras.getString("EXTRA_MESSAGE") : null;
                PostFormData postFormData = getPostFormData();
                // When no form is loaded, the analytics report uses the title "Undefined". The
                // report includes location, raw location and proxy strings from
                // PostFormReportHelper together with the error message from EXTRA_MESSAGE.
                String title = postFormData != null ? UniversalItemHelper.createTitle(postFormData) : "Undefined";
                AllAnalyticsServices.getInstance().postFormIssues(PostFormReportHelper.locationString(), PostFormReportHelper.rawLocationString(), title, PostFormReportHelper.uberProxyString(), message);
                ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
                hideProgressDialog();
                return true;
            case Constants.ACTION_PAGE_ID:
                // The int page id is returned boxed as the notify result.
                return getPageId();
            case Constants.ACTION_CLOSE_KEYBOARD:
                EditText editText = getFocusedEditTextView();
                if (editText != null) {
                    // The keyboard can only be hidden when a focused EditText and a live
                    // activity's input manager both exist. Otherwise the action is still reported
                    // as handled.
                    InputMethodManager inputMethodManager = getInputMethodManager();
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        editText.clearFocus();
                    }
                }
                return true;
            case Constants.ACTION_LOAD_CANCELED:
                setCanceled(true);
                break;
        }
        return super.notify(extras);
    }

    /**
     * Fetches and caches the service lazily. If the activity is not alive it returns null, stores
     * nothing, and tries again on the next call.
     */
    private InputMethodManager getInputMethodManager() {
        if (inputMethodManager == null) {
            Activity activity = getActivity();
            if (Compatibility.isActivityAlive(activity)) {
                inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        }
        return inputMethodManager;
    }

    /**
     * Returns the first focused EditText found. The set is a HashSet, so iteration order is
     * unspecified, and the result relies on at most one of them having focus.
     */
    private EditText getFocusedEditTextView() {
        if (editableViews != null) {
            Iterator iterator = editableViews.iterator();
            while (iterator.hasNext()) {
                View view = (View) iterator.next();
                if (view instanceof EditText) {
                    if (view.hasFocus()) {
                        return (EditText) view;
                    }
                }
            }
        }
        return null;
    }

    private void load() {
        // Does nothing when the fragment is not added. When the form is null it only hides
        // progress and leaves the existing views as they are.
        if (isAdded()) {
            hideProgress();
            PostFormData postFormData = getPostFormData();
            if (postFormData != null) {
                // A new adapter is created on each load and its views are inflated without
                // recycling, since convertView and parent are both passed as null.
                PostFieldsAdapter adapter = new PostFieldsAdapter(getActivity());
                adapter.setPostFormData(postFormData);
                // Views from the previous load are removed first, so repeated animation-end or
                // restore actions do not duplicate fields.
                for (View oldView : fieldViews) {
                    getViewContainer().removeView(oldView);
                }
                fieldViews.clear();
                for (int i = 0; i < adapter.getCount(); i++) {
                    View view = adapter.getView(i, null, null);
                    getViewContainer().addView(view);
                    fieldViews.add(view);
                }
                // The container is searched again after the rebuild, so the EditText set matches
                // the current fields.
                editableViews = ViewHelper.findChildViews(getViewContainer(), EditText.class);
            }
        }
    }

    @AFragmentsTransition(
            target = R.id.detailed_view_fragment_holder,
            restoreState = true,
            reverseAnimation = true,
            page = R.string.page_my_accounts,
            uniquePage = true
    )
    public Bundle showMyAccountsPageBack() {
        // The transition is carried out by the navigator's around advice, driven by the annotation
        // values. The closure lets that advice call the body below, whose Bundle is passed to the
        // aspect.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostFormBaseFragment$AjcClosure9(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMyAccountsPageBack_aroundBody8(PostFormBaseFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMyAccountsPageBack$body();
    }

    private Bundle showMyAccountsPageBack$body() {
        // No extras are given for this transition.
        return null;
    }

    @AFragmentsTransition(
            target = 0,
            restoreState = true,
            reverseAnimation = true,
            page = 0,
            stack = true
    )
    public Bundle showPostPageBack() {
        // target and page are 0 with stack = true. The advice on the annotation decides what these
        // values mean for the reverse move to the previous stacked page.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostFormBaseFragment$AjcClosure7(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showPostPageBack_aroundBody6(PostFormBaseFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showPostPageBack$body();
    }

    private Bundle showPostPageBack$body() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        PostFormData postFormData = getPostFormData();
        // The form is stored as a byte array from marshall(), or null when there is no form, along
        // with the stack id. Both are written before super so the base state is saved afterwards.
        outState.putByteArray(EXTRA_POST_FORM_DATA, postFormData != null ? postFormData.marshall() : null);
        outState.putInt(EXTRA_PASSED_STACK_ID, getStackPageId());
        super.onSaveInstanceState(outState);
    }

    /**
     * This is called from onInitViewsBase rather than by the framework. A missing stack-id key
     * restores 0, which takes the default my-accounts branch on go-back.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            setPostFormData(PostFormData.fromBlob(savedInstanceState.getByteArray(EXTRA_POST_FORM_DATA)));
            PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());
            setStackPageId(savedInstanceState.getInt(EXTRA_PASSED_STACK_ID));
        }
    }

    @ANotify(
            vvalue = R.string.receiver_activity_main
    )
    public void hideSearchActionBar() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        // The body only runs the notifications aspect's before advice for this join point. The
        // receiver comes from the annotation's vvalue.
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
        // handled by the notifications aspect
    }

    protected void onInitViewsBase() {
        hideSearchActionBar();
        // Restoring happens first so that the error check below and later loads see the restored
        // form data and stack id.
        if (hasRestoredState()) {
            Bundle savedState = getSavedInstanceState();
            onRestoreInstanceState(savedState);
        }
        PostFormData postFormData = getPostFormData();
        if (postFormData != null && !TextUtils.isEmpty(postFormData.getError())) {
            // A non-empty error string from the form is shown as HTML in a WebView at index 0,
            // above the fields. load() leaves it in place because it is not listed in fieldViews.
            WebView webView = new WebView(getActivity());
            webView.loadData(postFormData.getError(), "text/html", null);
            getViewContainer().addView(webView, 0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call the framework would not invoke onCreateOptionsMenu, and the submit
        // action would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The submit item uses the subclass id and title, has order 0, and is always shown as an
        // action.
        MenuItem menuItem = menu.add(Menu.NONE, menuActionId(), 0, menuActionTextId());
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int menuItemId = menuItem.getItemId();
        // Taps are ignored while the shared transition flag is set, so a submit cannot start
        // during a page animation.
        if (menuItemId == menuActionId() && !isFragmentTransitionInProgress()) {
            hideKeyboard();
            // The canceled flag is cleared before the request so that only a back or cancel action
            // during this request suppresses its result.
            setCanceled(false);
            showProgressDialog();
            // Sends the current form through ApiClient, parsing the reply with
            // PostResultContainerResponse into a PostResultContainer.
            getApiClient().form(getPostFormData(), new ApiClient.ApiCallback<PostResultContainer>() {
                private static final JoinPoint.StaticPart ajc$tjp_onResult;

                static {
                    // Builds the static join point data for onResult from this anonymous
                    // callback's own class, looked up at runtime.
                    Class<?> type = MethodHandles.lookup().lookupClass();
                    Factory factory = new Factory("PostFormBaseFragment.java", type);
                    ajc$tjp_onResult = factory.makeSJP("method-execution", factory.makeMethodSig(0x1, "onResult", type, new Class[]{PostResultContainer.class}, new String[]{"postResultContainer"}, new Class[0], void.class), 406);
                }


                @Override
                @AMainThread
                public void onResult(final PostResultContainer postResultContainer) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_onResult, this, this, postResultContainer);
                    // The body runs through MainThreadAspect's around advice, which @AMainThread
                    // selects. The closure passes postResultContainer through unchanged.
                    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, postResultContainer, joinPoint}) {
                        @Override
                        public Object run(Object[] args) {
                            onResult$body(postResultContainer);
                            return null;
                        }
                    }, joinPoint);
                }

                private void onResult$body(PostResultContainer postResultContainer) {
                    // The dialog is hidden before the canceled check, so it closes even when the
                    // result is dropped.
                    hideProgressDialog();
                    if (isCanceled()) {
                        return;
                    }
                    PostFormData postFormData = postResultContainer != null ? postResultContainer.getModel() : null;
                    // The next page's URL comes from the response model when there is one. For
                    // example, a null container or model falls back to the action URL of the form
                    // that was submitted.
                    String actionUrl = postFormData != null ? postFormData.getActionUrl() : getPostFormData().getActionUrl();
                    showUniversalPostPage(actionUrl);
                }
            }, PostResultContainerResponse.class, PostResultContainer.class);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @AFragmentsTransition(
            target = R.id.detailed_view_fragment_holder,
            page = R.string.page_material_universal_post,
            stack = true
    )
    final Bundle showUniversalPostPage(String actionUrl) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, actionUrl);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostFormBaseFragment$AjcClosure5(new Object[]{this, actionUrl, joinPoint}), joinPoint);
    }

    static final Bundle showUniversalPostPage_aroundBody4(PostFormBaseFragment ajc$this, String actionUrl, JoinPoint joinPoint) {
        return ajc$this.showUniversalPostPage$body(actionUrl);
    }

    private Bundle showUniversalPostPage$body(String actionUrl) {
        // The action URL is handed to the universal post page under EXTRA_URL as the transition's
        // extras Bundle.
        Bundle extras = new Bundle();
        extras.putString("EXTRA_URL", actionUrl);
        return extras;
    }

    @AFragmentsTransition(
            target = R.id.detailed_view_fragment_holder,
            reverseAnimation = true,
            page = R.string.page_material_manage_account_postings,
            uniquePage = true,
            restoreState = true
    )
    private Bundle showManageAccountPostingsPage() {
        // Forward transitions to the postings page use reverse animation, restoreState and
        // uniquePage. The body supplies no extras.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostFormBaseFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountPostingsPage_aroundBody2(PostFormBaseFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountPostingsPage$body();
    }

    private Bundle showManageAccountPostingsPage$body() {
        return null;
    }

    @AFragmentsTransition(
            target = R.id.detailed_view_fragment_holder,
            restoreState = true,
            reverseAnimation = true,
            page = R.string.page_material_manage_account_drafts,
            uniquePage = true
    )
    private Bundle showManageAccountDraftsPage() {
        // Used by go-back when the form was opened from the drafts page. The annotation values are
        // the same as for the postings page except for the page.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostFormBaseFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountDraftsPage_aroundBody0(PostFormBaseFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountDraftsPage$body();
    }

    private Bundle showManageAccountDraftsPage$body() {
        return null;
    }



    private static void ajc$preClinit() {
        // Creates the static join point data for each annotated navigation and notify method of
        // the class. The static block below runs this at class load, so the fields are set before
        // any of those methods can run.
        Factory factory = new Factory("PostFormBaseFragment.java", PostFormBaseFragment.class);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPageBack", "com.elsanix.library.fragment.PostFormBaseFragment", "", "", "", "android.os.Bundle"), 290);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPostPageBack", "com.elsanix.library.fragment.PostFormBaseFragment", "", "", "", "android.os.Bundle"), 292);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.PostFormBaseFragment", "", "", "", "void"), 324);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showUniversalPostPage", "com.elsanix.library.fragment.PostFormBaseFragment", "java.lang.String", "actionUrl", "", "android.os.Bundle"), 400);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountPostingsPage", "com.elsanix.library.fragment.PostFormBaseFragment", "", "", "", "android.os.Bundle"), 409);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountDraftsPage", "com.elsanix.library.fragment.PostFormBaseFragment", "", "", "", "android.os.Bundle"), 412);
    }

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
