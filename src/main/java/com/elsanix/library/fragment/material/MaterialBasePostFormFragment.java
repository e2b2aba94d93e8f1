/*
 * Base screen for a post form. It takes a PostFormData from activation or saved state, renders one
 * view per field into the subclass's container, and submits the form from an options-menu action.
 * Navigation methods are thin: each builds a join point and lets FragmentsNavigatorAspect's around
 * advice perform the transition described by its AFragmentsTransition annotation, while the body
 * only supplies an argument Bundle. Several annotated fields are never read directly; their
 * getters ask aspect-held stores instead. The canceled flag is shared with the submit callback:
 * onOptionsItemSelected clears it before sending, and back or load-cancel notifications set it so
 * that a late response does not navigate.
 */
package com.elsanix.library.fragment.material;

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
import com.elsanix.library.adapter.material.MaterialPostFieldsAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.PostFieldFontColorHelper;
import com.elsanix.library.common.PostFormReportHelper;
import com.elsanix.library.common.UniversalItemHelper;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.fragment.BaseManageableFragment;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.classes.ActivityStateType;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ToastManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public abstract class MaterialBasePostFormFragment extends BaseManageableFragment {

    /**
     * Tag on the error header WebView. load keeps views with this tag when it clears the
     * container, so the header added by onInitViewsBase survives a reload.
     */
    private static final String ERROR_HEADER_TAG = "ERROR_HEADER_TAG";

    /**
     * Saved-state key for the marshalled form data; onSaveInstanceState and onRestoreInstanceState
     * must use the same key.
     */
    private static final String EXTRA_POST_FORM_DATA = "EXTRA_POST_FORM_DATA";

    private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";

    /**
     * Static join point descriptions, one per intercepted field read, field write or method
     * execution below. tjp_0 and tjp_1 serve the two reads in isCurrentPostCreated, tjp_2 serves
     * the write, and tjp_3 to tjp_8 serve the navigation and notification methods.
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

    private static final String TAG;

    static {
        // Builds every join point description once when the class loads; each makeJP call below
        // relies on them being non-null.
        ajc$preClinit();
        TAG = MaterialBasePostFormFragment.class.getSimpleName();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialBasePostFormFragment.java", MaterialBasePostFormFragment.class);
        ajc$tjp_0 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "isCurrentPostCreated",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "java.lang.Object"), 63);
        ajc$tjp_1 = factory.makeSJP("field-get",
                factory.makeFieldSig("2", "isCurrentPostCreated",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "java.lang.Object"), 63);
        ajc$tjp_2 = factory.makeSJP("field-set",
                factory.makeFieldSig("2", "isCurrentPostCreated",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "java.lang.Object"), 67);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showMyAccountsPageBack",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "", "", "",
                "android.os.Bundle"), 305);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showPostPageBack",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "", "", "",
                "android.os.Bundle"), 312);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hideSearchActionBar",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "", "", "", "void"), 337);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showUniversalPostPage",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "java.lang.String", "url",
                "", "android.os.Bundle"), 407);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountPostingsPage",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "", "", "",
                "android.os.Bundle"), 415);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showManageAccountDraftsPage",
                "com.elsanix.library.fragment.material.MaterialBasePostFormFragment", "", "", "",
                "android.os.Bundle"), 421);
    }

    /**
     * Form being edited, set by activate or by saved-state restore, and read by load, the error
     * header, submit and the ACTION_ERROR report. It is null until one of those supplies it.
     */
    private PostFormData postFormData;

    /**
     * Resource id of the page that opened this form, read from EXTRA_STACK_ID. ACTION_GO_BACK uses
     * it to choose the return page when the back stack is empty; it is 0 if never set.
     */
    private int stackPageId;

    /**
     * Held as Object because the accessor aspect's stores hold untyped values. Reads go through
     * isCurrentPostCreated(), which resolves the value by the annotation's key rather than from
     * this field. persistent = true lets FieldsStatesStorage supply the value.
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_post_current_created, weakReference = false)
    private Object isCurrentPostCreated;

    /**
     * Boxes the flag, runs FieldAccessorAspect's before advice with the new value and the
     * field-set join point, and only then stores the value in the field.
     */
    public void setCurrentPostCreated(boolean isCurrentPostCreated) {
        Boolean value = isCurrentPostCreated;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, value);
        FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(value, joinPoint);
        this.isCurrentPostCreated = value;
    }

    /**
     * Returns true only when the resolved value is a Boolean equal to true; null, a non-Boolean
     * default or false all give false. The value is resolved twice, once for the type check and
     * again for the unboxing, each time through its own join point.
     */
    private boolean isCurrentPostCreated() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        if (isCurrentPostCreated_aroundBody1$advice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint) instanceof Boolean) {
            JoinPoint secondJoinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            if ((Boolean) isCurrentPostCreated_aroundBody3$advice(this, this, secondJoinPoint, FieldAccessorAspect.aspectOf(),
                    null, secondJoinPoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the raw field value, bypassing the aspect stores.
     */
    private static final Object isCurrentPostCreated_aroundBody0(MaterialBasePostFormFragment fragment,
            MaterialBasePostFormFragment target, JoinPoint joinPoint) {
        return target.isCurrentPostCreated;
    }

    private static final Object isCurrentPostCreated_aroundBody2(MaterialBasePostFormFragment fragment,
            MaterialBasePostFormFragment target, JoinPoint joinPoint) {
        return target.isCurrentPostCreated;
    }

    // Field accessor advice: resolves the value from the aspect caches or the persisted field states.
    private static final Object isCurrentPostCreated_aroundBody1$advice(MaterialBasePostFormFragment fragment,
            MaterialBasePostFormFragment target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Reads the AFieldAccessor annotation from the join point. Without it, vvalue falls back
        // to -1, which skips every lookup and goes straight to assignDefValue(-1, null).
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        // persistent is 0 only when an annotation exists with persistent = false; a missing
        // annotation counts as persistent. For this field persistent = true, so the value is 1.
        int persistent = accessor != null && !accessor.persistent() ? 0 : 1;
        Object activity = null;
        // Lookup order for a positive key: weak cache, then FieldsStatesStorage if persistent,
        // then strong cache, then the front-activity special case. The first non-null hit is
        // passed through assignDefValue.
        if (vvalue > 0) {
            Object weakValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            // A weak entry returns even if its referent has been cleared; assignDefValue then
            // receives null, and the later stores are not consulted.
            if (weakValue != null) {
                WeakReference reference = (WeakReference) weakValue;
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : activity);
            }
            Object value;
            if (persistent != 0 && (value = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (value != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            // Only the front-activity-state key reaches this branch. It looks up the front
            // activity's class name in activitiesStates and yields UNDEFINED when the activity is
            // gone or has no recorded state.
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        // Reached for a non-positive key or when no store held a value; assignDefValue decides the
        // default.
        return aspect.assignDefValue(vvalue, null);
    }

    private static final Object isCurrentPostCreated_aroundBody3$advice(MaterialBasePostFormFragment fragment,
            MaterialBasePostFormFragment target, JoinPoint joinPoint, FieldAccessorAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Same resolution as isCurrentPostCreated_aroundBody1$advice, run for the second read's
        // join point. A change to one must be made to the other, or the two reads in
        // isCurrentPostCreated can disagree.
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(thisJoinPoint);
        int vvalue;
        if (accessor != null) {
            vvalue = accessor.vvalue();
        } else {
            vvalue = -1;
        }
        if (accessor != null) {
            accessor.weakReference();
        }
        int persistent = accessor != null && !accessor.persistent() ? 0 : 1;
        Object activity = null;
        if (vvalue > 0) {
            Object weakValue = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                    .get(vvalue);
            if (weakValue != null) {
                WeakReference reference = (WeakReference) weakValue;
                return aspect.assignDefValue(vvalue, reference != null ? reference.get() : activity);
            }
            Object value;
            if (persistent != 0 && (value = FieldsStatesStorage.getInstance().get(vvalue)) != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect)
                    .get(vvalue);
            if (value != null) {
                return aspect.assignDefValue(vvalue, value);
            }
            if (vvalue == R.string.field_front_activity_state) {
                WeakReference reference = (WeakReference) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect)
                        .get(R.string.field_front_activity);
                if (reference != null) {
                    activity = (Activity) reference.get();
                }
                if (activity != null) {
                    String name = activity.getClass().getName();
                    ActivityStateType type = (ActivityStateType) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$activitiesStates(aspect)
                            .get(name);
                    return type == null ? ActivityStateType.UNDEFINED : type;
                }
                return ActivityStateType.UNDEFINED;
            }
        }
        return aspect.assignDefValue(vvalue, null);
    }

    private void setStackPageId(int stackPageId) {
        this.stackPageId = stackPageId;
    }

    private int getStackPageId() {
        return stackPageId;
    }

    /**
     * Set when the user goes back or loading is canceled, and cleared just before a submit. The
     * submit callback checks it, so a response that arrives after leaving the form is ignored.
     */
    private boolean canceled;

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isCanceled() {
        return this.canceled;
    }

    /**
     * Never read directly; isBackStackEmpty answers from FragmentsBackStackStatesStorage instead.
     */
    @AFragmentsBackStackIsEmpty
    private boolean backStackEmpty;

    private static final boolean backStackEmpty_aroundBody4(MaterialBasePostFormFragment fragment,
            MaterialBasePostFormFragment target) {
        return target.backStackEmpty;
    }

    /**
     * Ignores the field and reports whether the shared back-stack store is empty.
     */
    private static final boolean backStackEmpty_aroundBody5$advice(MaterialBasePostFormFragment fragment,
            MaterialBasePostFormFragment target, FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsBackStackStatesStorage.getInstance().empty();
    }

    private boolean isBackStackEmpty() {
        return backStackEmpty_aroundBody5$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    protected PostFormData getPostFormData() {
        return postFormData;
    }

    private void setPostFormData(PostFormData postFormData) {
        this.postFormData = postFormData;
    }

    /**
     * Never read directly; isFragmentTransitionInProgress returns the navigator aspect's
     * IS_ANIMATING flag instead.
     */
    @AFragmentTransitionInProgress
    private boolean fragmentTransitionInProgress;

    private static final boolean fragmentTransitionInProgress_aroundBody6(MaterialBasePostFormFragment fragment,
            MaterialBasePostFormFragment target) {
        return target.fragmentTransitionInProgress;
    }

    private static final boolean fragmentTransitionInProgress_aroundBody7$advice(MaterialBasePostFormFragment fragment,
            MaterialBasePostFormFragment target, FragmentsNavigatorAspect aspect, AroundClosure closure) {
        return FragmentsNavigatorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$IS_ANIMATING();
    }

    /**
     * Used by onOptionsItemSelected to drop menu clicks while a fragment animation runs.
     */
    private boolean isFragmentTransitionInProgress() {
        return fragmentTransitionInProgress_aroundBody7$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
    }

    @Override
    public void activate(Bundle parameters, Object... data) {
        // Scans every Bundle in data. Later Bundles override values set by earlier ones, and
        // non-Bundle items are skipped.
        if (data != null && data.length > 0) {
            for (Object object : data) {
                if (object != null && object instanceof Bundle) {
                    Bundle arguments = (Bundle) object;
                    if (arguments.containsKey("EXTRA_STACK_ID")) {
                        setStackPageId(arguments.getInt("EXTRA_STACK_ID"));
                    }
                    if (arguments.containsKey("EXTRA_DATA")) {
                        Parcelable dataObj = arguments.getParcelable("EXTRA_DATA");
                        // EXTRA_DATA can hold either a full PostResultContainer, whose model
                        // becomes the form, or a bare PostFormData. Any other type leaves the form
                        // unchanged. Both paths refresh the required-field colours for the new
                        // form.
                        if (dataObj instanceof PostResultContainer) {
                            PostResultContainer postResultContainer = (PostResultContainer) arguments.getParcelable("EXTRA_DATA");
                            if (postResultContainer != null) {
                                PostFormData postFormData = postResultContainer.getModel();
                                setPostFormData(postFormData);
                                PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());
                            }
                        } else if (dataObj instanceof PostFormData) {
                            setPostFormData((PostFormData) dataObj);
                            PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());
                        }

                    }
                }
            }
        }
        // Called last, so the form and stack id are already in place when the base class handles
        // activation.
        super.activate(parameters, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach(Context) also calls onAttachAction, so this overload acts only when
        // Compatibility.atLeastM23 is false. This keeps setupActionBar to one call per attach
        // where both overloads are delivered.
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachAction();
    }

    /**
     * Configures the action bar for the subclass's page id on each attach.
     */
    private void onAttachAction() {
        setupActionBar(getPageId());
    }

    @Override
    public Object notify(Bundle extras) {
        EditText editText;
        // Dispatches on the action in extras. Branches that return stop here; ANIMATION_END,
        // RESTORED, LOAD_CANCELED and unknown actions fall through to super.notify.
        switch (extractAction(extras)) {
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG)
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                // The field views are built once the entry animation has finished, not when the
                // view is created.
                load();
                break;
            case Constants.ACTION_RESTORED:
                // After a restore, the action bar is set up again before the fields are rebuilt.
                setupActionBar(getPageId());
                load();
                break;
            case Constants.ACTION_GO_BACK:
                // Marks the fragment canceled first, so a pending submit response will not open
                // the post page after the user has left.
                setCanceled(true);
                // With an empty back stack there is no page to pop to. The created flag is reset
                // and the destination comes from stackPageId: postings or drafts when the form was
                // opened from those pages, otherwise My Accounts, including when stackPageId is 0.
                if (isBackStackEmpty()) {
                    setCurrentPostCreated(false);
                    switch (getStackPageId()) {
                        case R.string.page_material_manage_account_postings:
                            showManageAccountPostingsPage();
                            break;
                        case R.string.page_material_manage_account_drafts:
                            showManageAccountDraftsPage();
                            break;
                        default:
                            showMyAccountsPageBack();
                            break;
                    }
                } else {
                    // Otherwise a progress indicator is shown and the previous stacked page is
                    // restored.
                    showProgress();
                    showPostPageBack();
                }
                return true;
            case Constants.ACTION_PAGE_ID:
                return getPageId();
            case Constants.ACTION_CLOSE_KEYBOARD:
                // hide the keyboard of the focused field
                editText = getFocusedEditTextView();
                // Only a focused EditText from editableViews is considered. If there is none, or
                // no InputMethodManager is available, nothing happens, but the action still counts
                // as handled.
                if (editText != null) {
                    InputMethodManager imm = getInputMethodManager();
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        editText.clearFocus();
                    }
                }
                return true;
            case Constants.ACTION_LOAD_CANCELED:
                // Only records the cancel; the action is still passed on to super.notify.
                setCanceled(true);
                break;
            case Constants.ACTION_ERROR:
                // Reports the failure with the server message (null when extras are absent) and
                // the form title, or "Undefined" when there is no form. It then shows a generic
                // connectivity toast and closes the progress dialog.
                String message = extras != null ? extras.getString("EXTRA_MESSAGE") : null;
                PostFormData postFormData = getPostFormData();
                String title = postFormData != null ? UniversalItemHelper.createTitle(postFormData) : "Undefined";
                AllAnalyticsServices.getInstance().postFormIssues(PostFormReportHelper.locationString(), PostFormReportHelper.rawLocationString(), title, PostFormReportHelper.uberProxyString(), message);
                ToastManager.getInstance().showToast(R.string.connectivity_error_message_def);
                hideProgressDialog();
                return true;
        }
        return super.notify(extras);
    }

    /**
     * Cached after the first successful lookup. It stays null while the activity is not alive, so
     * the next call retries.
     */
    private InputMethodManager inputMethodManager;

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
     * Returns the first focused EditText among editableViews, or null before load has built any
     * fields.
     */
    private EditText getFocusedEditTextView() {
        if (editableViews != null) {
            for (View view : editableViews) {
                if (view instanceof EditText && view.hasFocus()) {
                    return (EditText) view;
                }
            }
        }
        return null;
    }

    /**
     * EditTexts found in the container by the last load that had form data; used only for keyboard
     * handling.
     */
    private HashSet<View> editableViews;

    /**
     * Rebuilds the field views. Does nothing when the fragment is not added or the container is
     * null.
     */
    private void load() {
        if (isAdded()) {
            hideProgress();
            LinearLayout viewContainer = getViewContainer();
            if (viewContainer == null) {
                return;
            }
            // Children are collected first and removed afterwards, because removing while walking
            // by index would shift the remaining children and skip some of them.
            int size = viewContainer.getChildCount();
            List<View> viewsToRemove = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                View child = viewContainer.getChildAt(i);
                // Views tagged ERROR_HEADER_TAG stay. For example, with a header and three fields,
                // the three fields are removed and the header remains at index 0.
                if (!ERROR_HEADER_TAG.equals(child.getTag())) {
                    viewsToRemove.add(child);
                }
            }
            for (int i = 0; i < viewsToRemove.size(); i++) {
                viewContainer.removeView(viewsToRemove.get(i));
            }
            PostFormData postFormData = getPostFormData();
            // Without form data, the container is left empty apart from the header, and
            // editableViews keeps its previous set.
            if (postFormData != null) {
                MaterialPostFieldsAdapter postFieldsAdapter = new MaterialPostFieldsAdapter(getActivity());
                postFieldsAdapter.setPostFormData(postFormData);
                // One view per adapter position is appended in order, passing null for both the
                // recycled view and the parent.
                for (int i = 0; i < postFieldsAdapter.getCount(); i++) {
                    viewContainer.addView(postFieldsAdapter.getView(i, null, null));
                }
                // Recomputed after every rebuild, so keyboard handling sees the current fields.
                editableViews = ViewHelper.findChildViews(viewContainer, EditText.class);
            }
        }
    }

    /**
     * Returns to My Accounts with reverse animation. FragmentsNavigatorAspect's around advice
     * performs the transition from the annotation; the body only supplies a null argument Bundle
     * through MaterialBasePostFormFragment$AjcClosure9.
     */
    @AFragmentsTransition(page = R.string.page_my_accounts, restoreState = true, reverseAnimation = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showMyAccountsPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialBasePostFormFragment$AjcClosure9(state),
                joinPoint);
    }

    static final Bundle showMyAccountsPageBack_aroundBody8(MaterialBasePostFormFragment fragment, JoinPoint joinPoint) {
        return null;
    }

    /**
     * Pops back to the previous stacked page. page and target are 0 with stack = true, so the
     * annotation names no fixed destination.
     */
    @AFragmentsTransition(page = 0, restoreState = true, reverseAnimation = true, stack = true, target = 0)
    public Bundle showPostPageBack() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialBasePostFormFragment$AjcClosure11(state),
                joinPoint);
    }

    static final Bundle showPostPageBack_aroundBody10(MaterialBasePostFormFragment fragment, JoinPoint joinPoint) {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The form is saved as the byte array from marshall, or null when there is none, and is
        // read back with PostFormData.fromBlob.
        PostFormData postFormData = getPostFormData();
        outState.putByteArray(EXTRA_POST_FORM_DATA, postFormData != null ? postFormData.marshall() : null);
        outState.putInt(EXTRA_PASSED_STACK_ID, getStackPageId());
        super.onSaveInstanceState(outState);
    }

    /**
     * Called from onInitViewsBase when there is restored state. A missing stack id reads as 0,
     * which sends a later ACTION_GO_BACK to My Accounts.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            setPostFormData(PostFormData.fromBlob(savedInstanceState.getByteArray(EXTRA_POST_FORM_DATA)));
            PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());
            setStackPageId(savedInstanceState.getInt(EXTRA_PASSED_STACK_ID));
        }
    }

    /**
     * The body only triggers NotificationsAspect's before advice for the receiver named by the
     * annotation's vvalue; nothing else happens here.
     */
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    /**
     * Hides the search bar, restores saved state, then inserts the form's error as an HTML alert
     * in a WebView at index 0. Restoring comes first because the error check reads the restored
     * form. getViewContainer must be non-null when the form carries an error.
     */
    protected void onInitViewsBase() {
        hideSearchActionBar();
        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }
        PostFormData postFormData = getPostFormData();
        if (postFormData != null && !TextUtils.isEmpty(postFormData.getError())) {
            WebView webView = new WebView(getActivity());
            String html = String.format("<div role=\"alert\">%s</div>", postFormData.getError());
            webView.loadData(html, "text/html", null);
            // The tag lets load keep this header when it clears the field views.
            webView.setTag(ERROR_HEADER_TAG);
            getViewContainer().addView(webView, 0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Required for onCreateOptionsMenu to be called and the submit item to appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the single submit item from the subclass's id and text, always shown in the action
        // bar.
        menu.add(0, menuActionId(), 0, menuActionTextId()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Clicks are ignored while a fragment transition animates. Before sending, the keyboard is
        // hidden, canceled is cleared so that the response will be acted on, and a progress dialog
        // is shown. MaterialBasePostFormFragment$1 hides the dialog and navigates when the
        // response arrives.
        if (itemId == menuActionId() && !isFragmentTransitionInProgress()) {
            hideKeyboard();
            setCanceled(false);
            showProgressDialog();
            getApiClient().form(getPostFormData(), new MaterialBasePostFormFragment$1(this),
                    PostResultContainerResponse.class, PostResultContainer.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resource id of this screen's page, used for the action bar and returned for ACTION_PAGE_ID.
     */
    protected abstract int getPageId();

    /**
     * Container that receives the error header and the field views.
     */
    protected abstract LinearLayout getViewContainer();

    /**
     * Menu item id that triggers submission in onOptionsItemSelected.
     */
    protected abstract int menuActionId();

    /**
     * String resource for the submit item's title.
     */
    protected abstract int menuActionTextId();

    /**
     * Stacks the universal post page for url; reached from the submit callback with the result's
     * action URL.
     */
    @AFragmentsTransition(page = R.string.page_material_universal_post, stack = true, target = R.id.detailed_view_fragment_holder)
    final Bundle showUniversalPostPage(String url) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, url);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, url, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialBasePostFormFragment$AjcClosure13(state),
                joinPoint);
    }

    /**
     * Supplies the argument Bundle for the new page, with the URL under EXTRA_URL.
     */
    static final Bundle showUniversalPostPage_aroundBody12(MaterialBasePostFormFragment fragment, String url,
            JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_URL", url);
        return bundle;
    }

    /**
     * Returns to the postings page when the form was opened from it; its body contributes a null
     * Bundle.
     */
    @AFragmentsTransition(page = R.string.page_material_manage_account_postings, restoreState = true, reverseAnimation = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    private Bundle showManageAccountPostingsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialBasePostFormFragment$AjcClosure15(state),
                joinPoint);
    }

    static final Bundle showManageAccountPostingsPage_aroundBody14(MaterialBasePostFormFragment fragment,
            JoinPoint joinPoint) {
        return null;
    }

    /**
     * Drafts counterpart of showManageAccountPostingsPage, chosen when stackPageId is the drafts
     * page.
     */
    @AFragmentsTransition(page = R.string.page_material_manage_account_drafts, restoreState = true, reverseAnimation = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    private Bundle showManageAccountDraftsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialBasePostFormFragment$AjcClosure17(state),
                joinPoint);
    }

    static final Bundle showManageAccountDraftsPage_aroundBody16(MaterialBasePostFormFragment fragment, JoinPoint joinPoint) {
        return null;
    }

}
