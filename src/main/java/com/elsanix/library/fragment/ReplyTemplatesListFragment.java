/*
 * Shows the saved reply templates in a RecyclerView, fed from a content provider through a
 * CursorLoader, and in reply mode turns a tapped template into an email reply to the current ad
 * before navigating back. Page state arrives through activate or a saved-instance Bundle and is
 * written back in onSaveInstanceState: reply mode, the ad, the source page type and the list
 * scroll position. Page transitions go through AspectJ join points handed to
 * FragmentsNavigatorAspect's around advice, and each annotated body method only builds the
 * argument Bundle. Title and popup calls go to NotificationsAspect, and the upAsArrow read goes to
 * FieldAccessorAspect. The static initializer must build the join point parts before any of these
 * methods run.
 */
package com.elsanix.library.fragment;

import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.ref.WeakReference;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.elsanix.library.R;
import com.elsanix.library.adapter.material.MaterialReplyTemplatesAdapter;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.Constants;
import com.elsanix.library.interfaces.material.OnViewClickListener;
import com.elsanix.library.manager.MoPubLocalParametersHelper;
import com.elsanix.library.manager.ReplyToEmailHelper;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.FromPageType;
import com.elsanix.library.model.ReplyTemplate;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.elsanix.library.view.BridgeTextView;
import com.elsanix.library.view.material.EmptyRecyclerView;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.managers.ToastManager;

/**
 * The same page string resource is passed to setupActionBar and returned by notify for
 * ACTION_PAGE_ID.
 */
@AFragmentPage(vvalue = R.string.page_reply_templates_list)
@AReceiver(vvalue = R.string.receiver_reply_templates_page)
public class ReplyTemplatesListFragment extends BaseManageableFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * onCreateLoader, onLoadFinished and onLoaderReset all switch on this id, and onCreateLoader
     * returns a null loader for any other id.
     */
    protected static final int REPLY_TEMPLATES_LOADER = 1;
    /**
     * Bundle keys shared by activate, onSaveInstanceState and onRestoreInstanceState; the
     * from-page-type key is written as a literal in several places instead.
     */
    public static final String EXTRA_RECYCLER_VIEW_STATE = "EXTRA_RECYCLER_VIEW_STATE";
    public static final String EXTRA_IS_REPLY = "EXTRA_IS_REPLY";
    public static final String EXTRA_AD = "EXTRA_AD";

    /**
     * Never assigned in this class: reads go through isUpAsArrow, where the advice looks the value
     * up by the annotation's resource id, and persistent = true lets it consult
     * FieldsStatesStorage.
     */
    @AFieldAccessor(persistent = true, vvalue = R.string.field_force_up_as_arrow, weakReference = false)
    private static Object upAsArrow;

    @ACustomFont(vvalue = R.string.font_helvetica_neue_light)
    protected BridgeTextView emptyView;
    protected EmptyRecyclerView listView;

    private MaterialReplyTemplatesAdapter replyTemplatesAdapter;
    private boolean isReply;
    private Ad ad;
    /**
     * Created once per fragment; reply reads the "cat" and "subcat" local parameters from it for
     * analytics.
     */
    private final MoPubLocalParametersHelper moPubLocalParametersHelper;

    /**
     * Starts as UNKNOWN and changes only when a Bundle carries the from-page-type key;
     * showPageBack uses it to choose which page to return to.
     */
    private FromPageType fromPageType;

    public ReplyTemplatesListFragment() {
        super();
        moPubLocalParametersHelper = new MoPubLocalParametersHelper();
        fromPageType = FromPageType.UNKNOWN;
    }

    /**
     * The layout manager is attached before the restore step because onRestoreInstanceState gives
     * the saved scroll state to it and skips that part when none is set. Restoring also sets reply
     * mode and the ad before any row can be clicked. The adapter starts with a null cursor and
     * receives rows in onLoadFinished.
     */
    protected void onInitViews() {
        setDefaultTitle(R.string.fragment_reply_templates_title);
        getListView().setLayoutManager(new LinearLayoutManager(getActivity()));
        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }
        getLoaderManager().initLoader(REPLY_TEMPLATES_LOADER, null, this);
        MaterialReplyTemplatesAdapter adapter = new MaterialReplyTemplatesAdapter(getActivity(), null);
        setReplyTemplatesAdapter(adapter);

        // The empty view's visibility drives the progress indicator: progress shows while the
        // empty view is visible and hides otherwise.
        getEmptyView().setOnVisibilityChangeListener(new BridgeTextView.OnVisibilityChangeListener() {
            @Override
            public void setVisibility(int visibility) {
                if(visibility == View.VISIBLE) {
                    showProgress();
                } else {
                    hideProgress();
                }
            }
        });

        getListView().setEmptyView(getEmptyView());
        getListView().setAdapter(adapter);

        // Only ReplyTemplate items react to clicks, and only in reply mode; any other item type is
        // ignored.
        getListView().setOnViewItemClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(int id, Object item, int position, int subPosition) {
                if (item instanceof ReplyTemplate) {
                    ReplyTemplate replyTemplate = (ReplyTemplate) item;
                    if (isReply()) {
                        reply(replyTemplate);
                        // Runs even when reply returned early, for example with no ad or an empty
                        // reply address, so the page is left in both cases.
                        showPageBack();
                    }
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so an open popup does not outlive the visible page.
        dismissPopup();
    }

    // The work is done by the notification aspect.
    @ANotify(vvalue = R.string.receiver_popup_listener)
    private void dismissPopup() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    // The work is done by the notification aspect.
    @ANotify(vvalue = R.string.receiver_default_title)
    public void setDefaultTitle(int title) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, Conversions.intObject(title));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the create action is handled here; any other item is passed to the superclass.
        if(itemId == R.id.action_create_reply_template) {
            showCreateReplyTemplatePage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case REPLY_TEMPLATES_LOADER:
                // Rows sort by name descending and, for equal names, newest timestamp first; the
                // column names are literal strings.
                String sortOrder = "name DESC, timestamp DESC";

                // A null projection requests all columns, and the selection uses no arguments.
                return new CursorLoader(getActivity(),
                        Contract.ReplyTemplate.contentUri,
                        null,
                        Contract.ReplyTemplate.SELECT_WITH_HEADERS,
                        null, sortOrder);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case REPLY_TEMPLATES_LOADER:
                MaterialReplyTemplatesAdapter adapter = getReplyTemplatesAdapter();
                // The new cursor is swapped in first so that isEmpty below reflects the loaded
                // rows.
                adapter.swapCursor(data);

                getListView().setAdapter(adapter);

                // With zero rows the empty view stays visible, so progress is hidden here and the
                // empty message is shown.
                if (adapter.isEmpty()) {
                    hideProgress();
                    getEmptyView().setText(R.string.fragment_reply_templates_empty_message);
                }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Each step is null-checked, so a reset is tolerated when the list view or adapter is
        // absent; the empty view is detached before the cursor is released.
        switch (loader.getId()) {
            case REPLY_TEMPLATES_LOADER:
                EmptyRecyclerView listView = getListView();
                if (listView != null) {
                    listView.setEmptyView(null);
                }

                MaterialReplyTemplatesAdapter adapter = getReplyTemplatesAdapter();
                if (adapter != null) {
                    adapter.swapCursor(null);
                }

                // Receives listView and adapter even when either of them is null.
                performSafeCursorSwap(listView, adapter);
        }
    }

    @Override
    public void activate(Bundle bundle, Object... args) {
        super.activate(bundle, args);
        if (args != null && args.length > 0) {
            for (Object arg : args) {
                if (arg instanceof Bundle) {
                    Bundle b = (Bundle) arg;
                    setReply(b.getBoolean(EXTRA_IS_REPLY));
                    setAd((Parcelable) b.getParcelable(EXTRA_AD));
                    if (b.containsKey("EXTRA_FROM_PAGE_TYPE")){
                        String fromPageTypeString = b.getString("EXTRA_FROM_PAGE_TYPE",
                                FromPageType.UNKNOWN.toString());
                        // valueOf throws IllegalArgumentException for a name that is not a
                        // FromPageType constant.
                        fromPageType = FromPageType.valueOf(fromPageTypeString);
                    }
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        EmptyRecyclerView lv = getListView();
        if (lv != null) {
            RecyclerView.LayoutManager lm = lv.getLayoutManager();
            if (lm != null) {
                Parcelable state = lm.onSaveInstanceState();
                outState.putParcelable(EXTRA_RECYCLER_VIEW_STATE, state);
            }
        }
        outState.putBoolean(EXTRA_IS_REPLY, isReply());
        outState.putParcelable(EXTRA_AD, getAd());
        outState.putString("EXTRA_FROM_PAGE_TYPE", fromPageType.toString());

        super.onSaveInstanceState(outState);
    }

    @Override
    public Object notify(Bundle args) {
        int action = extractAction(args);
        switch (action) {
            case Constants.ACTION_RESTORED:
                setupActionBar(R.string.page_reply_templates_list);
                break;
            case Constants.ACTION_PAGE_ID:
                return R.string.page_reply_templates_list;
            case Constants.ACTION_GO_BACK:
                if(isReply()) {
                    showPageBack();
                } else {
                    switchToCategoriesPage();
                }
                return true;
            case Constants.ACTION_RESTORE_CATEGORIES_PAGE:
                return true;
        }
        return super.notify(args);
    }

    /**
     * For example, FROM_MANAGE_ACCOUNTS goes to the single-ad page, while UNKNOWN or any other
     * value goes to the ads page.
     */
    protected void showPageBack() {
        if(fromPageType == FromPageType.FROM_OUTSIDE_OF_APP || fromPageType == FromPageType.FROM_MANAGE_ACCOUNTS){
            showMaterialAdPageBack();
        } else {
            showMaterialAdsPageBack();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The version check stops this overload from running the action on API 23 and above, where
        // the Context overload runs it.
        if (!Compatibility.atLeastM23()) {
            onAttachAction();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachAction();
    }

    public void editTemplate(Object sender, ReplyTemplate replyTemplate) {
        // A null template is ignored; otherwise the edit page opens with the template in its
        // arguments.
        if (replyTemplate != null) {
            showEditReplyTemplatePage(replyTemplate);
        }
    }

    public void deleteTemplate(Object sender, ReplyTemplate replyTemplate) {
        // Removes the template by id through the provider helper, and a null template is ignored.
        if (replyTemplate != null) {
            ContentProvidersHelper.replyTemplates().remove(replyTemplate.getId());
        }
    }

    // The field read is served by the field accessor aspect.
    protected static boolean isUpAsArrow() {
        // The advice returns an Object, which is cast to Boolean; a null result maps to false, and
        // a non-Boolean value would throw ClassCastException.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, null, null);
        Boolean value = (Boolean) upAsArrow_aroundBody1$advice(null, null, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
        return value != null ? value : false;
    }

    /** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
    private static final Object upAsArrow_aroundBody1$advice(ReplyTemplatesListFragment self, ReplyTemplatesListFragment target, JoinPoint joinPoint,
            FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
        AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
        int key = accessor.vvalue();
        WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
        // A weak-cache entry decides the result even when its referent was cleared, in which case
        // assignDefValue gets null and neither persistent storage nor the strong cache is
        // consulted.
        if (reference != null) {
            return aspect.assignDefValue(key, reference.get());
        }
        // Only fields declared persistent read FieldsStatesStorage; the strong cache is the last
        // fallback when that also gives null.
        Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
        if (value == null) {
            value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
        }
        return aspect.assignDefValue(key, value);
    }

    /**
     * A back transition into the ads page that restores its state, with the back animations.
     */
    @AFragmentsTransition(page = R.string.page_material_ads,
            target = R.id.detailed_view_fragment_holder,
            uniquePage = true,
            animationIn = R.animator.slide_out_back,
            animationOut = R.animator.slide_in_back,
            restoreState = true)
    public Bundle showMaterialAdsPageBack() {
        // Builds the join point and passes a closure over this method's body to the navigator's
        // around advice; the caller gets whatever Bundle that advice returns.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ReplyTemplatesListFragment$AjcClosure7(new Object[]{this, joinPoint}), joinPoint);
    }

    /**
     * Static bridge the closure calls to run the body for the given instance.
     */
    static final Bundle showMaterialAdsPageBack_aroundBody6(ReplyTemplatesListFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMaterialAdsPageBack$body();
    }

    private Bundle showMaterialAdsPageBack$body() {
        // Supplies no arguments for the target page.
        return null;
    }

    @AFragmentsTransition(page = R.string.page_material_ad,
            target = R.id.detailed_view_fragment_holder,
            uniquePage = true,
            animationIn = R.animator.slide_out_back,
            animationOut = R.animator.slide_in_back,
            restoreState = true)
    public Bundle showMaterialAdPageBack() {
        // Same routing as showMaterialAdsPageBack, but it targets the single-ad page.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ReplyTemplatesListFragment$AjcClosure5(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMaterialAdPageBack_aroundBody4(ReplyTemplatesListFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMaterialAdPageBack$body();
    }

    private Bundle showMaterialAdPageBack$body() {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_edit_reply_template, animate = false,
            target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showCreateReplyTemplatePage() {
        // Opens the edit page without animation; the Bundle from the body becomes that page's
        // arguments.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ReplyTemplatesListFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showCreateReplyTemplatePage_aroundBody2(ReplyTemplatesListFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showCreateReplyTemplatePage$body();
    }

    /**
     * A create request carries only the from-page type; it has no edit flag and no template,
     * unlike the edit body.
     */
    private Bundle showCreateReplyTemplatePage$body() {
        Bundle args = new Bundle();

        EditReplyTemplateFragment.FromPageType fromPageType = getPageTypeForTemplateForm();
        if (fromPageType != null) {
            args.putString("EXTRA_FROM_PAGE_TYPE", fromPageType.toString());
        }

        return args;
    }

    @AFragmentsTransition(page = R.string.page_edit_reply_template, animate = false,
            target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showEditReplyTemplatePage(ReplyTemplate replyTemplate) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, replyTemplate);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ReplyTemplatesListFragment$AjcClosure1(new Object[]{this, replyTemplate, joinPoint}), joinPoint);
    }

    static final Bundle showEditReplyTemplatePage_aroundBody0(ReplyTemplatesListFragment ajc$this, ReplyTemplate replyTemplate, JoinPoint joinPoint) {
        return ajc$this.showEditReplyTemplatePage$body(replyTemplate);
    }

    private Bundle showEditReplyTemplatePage$body(ReplyTemplate replyTemplate) {
        // EXTRA_ACTION_EDIT and EXTRA_REPLY_TEMPLATE are literal keys that put the target page
        // into edit mode for this template.
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_ACTION_EDIT", true);
        args.putParcelable("EXTRA_REPLY_TEMPLATE", replyTemplate);

        EditReplyTemplateFragment.FromPageType fromPageType = getPageTypeForTemplateForm();
        if (fromPageType != null) {
            args.putString("EXTRA_FROM_PAGE_TYPE", fromPageType.toString());
        }

        return args;
    }

    /**
     * This implementation always returns FROM_REPLY_TEMPLATE_LIST; the null checks in the body
     * methods cover overrides that return null.
     */
    protected EditReplyTemplateFragment.FromPageType getPageTypeForTemplateForm() {
        return EditReplyTemplateFragment.FromPageType.FROM_REPLY_TEMPLATE_LIST;
    }

    protected EmptyRecyclerView getListView() {
        return listView;
    }

    /**
     * Reads the keys that onSaveInstanceState writes; a missing from-page-type key falls back to
     * UNKNOWN. A null Bundle leaves every field unchanged.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            EmptyRecyclerView lv = getListView();
            if (lv != null) {
                RecyclerView.LayoutManager lm = lv.getLayoutManager();
                if (lm != null) {
                    Parcelable state = savedInstanceState.getParcelable(EXTRA_RECYCLER_VIEW_STATE);
                    lm.onRestoreInstanceState(state);
                }
            }
            setReply(savedInstanceState.getBoolean(EXTRA_IS_REPLY));
            setAd((Parcelable) savedInstanceState.getParcelable(EXTRA_AD));
            String fromPageTypeString = savedInstanceState.getString("EXTRA_FROM_PAGE_TYPE",
                    FromPageType.UNKNOWN.toString());
            fromPageType = FromPageType.valueOf(fromPageTypeString);

        }
    }

    /**
     * Works only while the fragment is added, since it needs getActivity. An empty reply address
     * shows the failure toast and stops. An empty subject falls back to the ad title and an empty
     * reply body falls back to the ad link. For example, an ad with a reply address, an empty
     * subject and the title "Bike" is sent with the subject "Bike".
     */
    private void reply(ReplyTemplate replyTemplate) {
        if(isAdded()) {
            Ad ad = getAd();
            if (ad != null && replyTemplate != null) {
                String recipient = ad.getReplyMail();
                if(TextUtils.isEmpty(recipient)){
                    ToastManager.getInstance().showToast(R.string.fragment_reply_templates_failed, Toast.LENGTH_LONG);
                    return;
                }

                String subject = ad.getReplySubject();
                if(TextUtils.isEmpty(subject)){
                    subject = ad.getTitle();
                }
                String body = ad.getReplyBody();
                if(TextUtils.isEmpty(body)){
                    body = ad.getLink();
                }

                // Analytics is recorded before the reply is handed off, so it counts the attempt
                // even if no email app handles it.
                String cat = moPubLocalParametersHelper.extraLocalParams("cat");
                String subcat = moPubLocalParametersHelper.extraLocalParams("subcat");
                AllAnalyticsServices.getInstance().adReplyWithTemplateClicked(cat, subcat);

                // The template body and the ad-derived body are passed as separate arguments; the
                // runnable shows the same failure toast used for a missing address.
                ReplyToEmailHelper.reply(getActivity(),
                        recipient,
                        subject,
                        replyTemplate.getBody(),
                        body,
                        R.string.fragment_ad_no_email_apps_message,
                        new Runnable(){
                    @Override
                    public void run(){
                        ToastManager.getInstance().showToast(R.string.fragment_reply_templates_failed, Toast.LENGTH_LONG);
                    }
                });
            }
        }
    }

    private BridgeTextView getEmptyView() {
        return emptyView;
    }

    private MaterialReplyTemplatesAdapter getReplyTemplatesAdapter() {
        return replyTemplatesAdapter;
    }

    private void setReplyTemplatesAdapter(MaterialReplyTemplatesAdapter adapter) {
        this.replyTemplatesAdapter = adapter;
    }

    private void onAttachAction() {
        setupActionBar(R.string.page_reply_templates_list);
    }

    private boolean isReply() {
        return isReply;
    }

    private void setReply(boolean reply) {
        isReply = reply;
    }

    private Ad getAd() {
        return ad;
    }

    private void setAd(Ad ad) {
        this.ad = ad;
    }

    /**
     * A null or non-Ad value leaves the current ad untouched, so a Bundle without EXTRA_AD does
     * not clear an ad set earlier.
     */
    private void setAd(Parcelable ad) {
        if (ad instanceof Ad) {
            setAd((Ad) ad);
        }
    }


    /**
     * Builds one static join point part per advised site: ajc$tjp_0 and ajc$tjp_1 serve the edit
     * and create pages, ajc$tjp_2 and ajc$tjp_3 the two back transitions, ajc$tjp_4 and ajc$tjp_5
     * setDefaultTitle and dismissPopup, and ajc$tjp_6 the upAsArrow field read.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ReplyTemplatesListFragment.java", ReplyTemplatesListFragment.class);
        ajc$tjp_6 = factory.makeSJP("field-get", factory.makeFieldSig("2", "upAsArrow", "com.elsanix.library.fragment.ReplyTemplatesListFragment", "java.lang.Object"), 325);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "dismissPopup", "com.elsanix.library.fragment.ReplyTemplatesListFragment", "", "", "", "void"), 125);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDefaultTitle", "com.elsanix.library.fragment.ReplyTemplatesListFragment", "int", "title", "", "void"), 127);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialAdsPageBack", "com.elsanix.library.fragment.ReplyTemplatesListFragment", "", "", "", "android.os.Bundle"), 319);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMaterialAdPageBack", "com.elsanix.library.fragment.ReplyTemplatesListFragment", "", "", "", "android.os.Bundle"), 327);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showCreateReplyTemplatePage", "com.elsanix.library.fragment.ReplyTemplatesListFragment", "", "", "", "android.os.Bundle"), 331);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showEditReplyTemplatePage", "com.elsanix.library.fragment.ReplyTemplatesListFragment", "com.elsanix.library.model.ReplyTemplate", "replyTemplate", "", "android.os.Bundle"), 345);
    }

    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_6;

    static {
        ajc$preClinit();
    }
}
