/*
 * Shows a login form for posting, built from form data that arrives in an activate payload or is
 * restored from saved state, and sends the filled form to the server. onInitViews turns the form
 * into a scrolling list of a header, one view per field and a footer. notify dispatches actions:
 * sending adds a pending reCAPTCHA token and posts the form through the API client, while error,
 * back and keyboard actions update the screen. The navigation, background and field-accessor
 * methods run through aspect advice, which receives the method body as a closure and performs the
 * page transition, thread switch or shared-field read. Screen state is saved to and restored from
 * a Bundle under this class's own keys.
 */
package com.elsanix.library.fragment;

import com.velvetro.aspects.classes.FieldsStatesStorage;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.ref.WeakReference;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.PitStopAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.net.ApiClient.SimpleCallback;
import com.elsanix.library.net.ApiClient.TransportError;
import com.elsanix.library.adapter.PostFieldsAdapter;
import com.elsanix.library.common.AccountHelper;
import com.elsanix.library.common.CraigslistAccountsManager;
import com.elsanix.library.common.PostFieldFontColorHelper;
import com.elsanix.library.common.PostFormDataHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.CaptchaPostFieldData;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.view.LoginFooterView;
import com.elsanix.library.view.LoginFooterView_;
import com.elsanix.library.view.LoginHeaderView;
import com.elsanix.library.view.LoginHeaderView_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Login form fragment of the posting flow
 */
@AFragmentPage(vvalue = R.string.page_post_login_form)
public class PostLoginFormFragment extends BaseManageableFragment {

  /**
   * Log tag, used only for the debug log written when an animation ends.
   */
  private static final String TAG = PostLoginFormFragment.class.getSimpleName();

  /**
   * Keys for onSaveInstanceState and onRestoreInstanceState only; the activate payload uses other
   * keys ("EXTRA_DATA", "hasSeparateParent", "location_id" and so on), so the two key sets must
   * not be mixed up.
   */
  private static final String EXTRA_POST_FORM_DATA = "EXTRA_POST_FORM_DATA";
  private static final String EXTRA_HAS_SEPARATE_PARENT = "EXTRA_HAS_SEPARATE_PARENT";
  private static final String EXTRA_IS_ACCOUNT_EMAILS_DISABLED = "EXTRA_IS_ACCOUNT_EMAILS_DISABLED";
  private static final String EXTRA_PASSED_LOCATION_ID = "EXTRA_PASSED_LOCATION_ID";
  private static final String EXTRA_POSTING_LINK = "EXTRA_POSTING_LINK";
  private static final String EXTRA_ACCOUNTS_PAGE_TYPE = "EXTRA_ACCOUNTS_PAGE_TYPE";

  @AFieldAccessor(vvalue = R.string.field_recaptcha_form_field_name, weakReference = false)
  private Object recaptchaFormFieldName;
  /**
   * Token read through getRecaptchaToken when a send starts, then cleared through the aspect so it
   * is attached to one request only.
   */
  @AFieldAccessor(vvalue = R.string.field_recaptcha_token, weakReference = false)
  private Object recaptchaToken;

  /**
   * Container that onInitViews clears and refills with the header, the field views and the footer,
   * in that order.
   */
  protected LinearLayout scrollViewContent;

  private PostFormData postFormData;
  private LoginHeaderView header;
  private LoginFooterView footer;
  /**
   * Set in activate when the form's email field already has a value; it decides the footer's
   * password switcher and the error toast text.
   */
  private boolean pwdSwitcherOffByDefault;
  private boolean hasSeparateParent;
  private boolean isAccountEmailsDisabled;
  /**
   * Form-field name for the reCAPTCHA token; the token is attached only when both this name and
   * the token are non-empty.
   */
  String captchaPostFormFieldName;
  /**
   * When non-null, showErrorLabel makes the error view clickable and opens the universal post page
   * at this form's URL.
   */
  PostFormData oneTimeLoginPostFormData;
  protected InputMethodManager inputMethodManager;
  /**
   * All EditTexts under the content view, collected at the end of onInitViews; until then it is
   * null and closing the keyboard does nothing.
   */
  private HashSet<View> editableViews;
  /**
   * Persistent shared field; onSaveInstanceState stores its enum name as a string and
   * onRestoreInstanceState turns it back into an AccountsPageType.
   */
  @AFieldAccessor(vvalue = R.string.field_accounts_page_type, persistent = true, weakReference = false)
  private Object accountsPageType;
  private String postLink;
  private int locationId;
  /**
   * Set to true by ACTION_LOAD_CANCELED and back to false when a send starts.
   */
  private boolean canceled;
  /**
   * Set in activate when the password field already has a value; it disables the footer switchers
   * and takes precedence over pwdSwitcherOffByDefault.
   */
  private boolean lockSwitchers;
  private boolean needChangeAccount;

  private int getLocationId() {
    return locationId;
  }

  private void setLocationId(int locationId) {
    this.locationId = locationId;
  }

  final boolean hasSeparateParent() {
    return hasSeparateParent;
  }

  private void setHasSeparateParent(boolean separateParent) {
    hasSeparateParent = separateParent;
  }

  private boolean isAccountEmailsDisabled() {
    return isAccountEmailsDisabled;
  }

  private void setAccountEmailsDisabled(boolean accountEmailsDisabled) {
    isAccountEmailsDisabled = accountEmailsDisabled;
  }

  final LoginFooterView getFooter() {
    return footer;
  }

  private void setHeader(LoginHeaderView header) {
    this.header = header;
  }

  private void setFooter(LoginFooterView footer) {
    this.footer = footer;
  }

  final PostFormData getPostFormData() {
    return postFormData;
  }

  private void setPostFormData(PostFormData postFormData) {
    this.postFormData = postFormData;
  }

  /**
   * Reads the value through the field-accessor advice instead of the field itself, so the returned
   * value comes from the aspect's caches or persistent storage, not from the instance field.
   */
  final AccountsPageType getAccountsPageType() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this);
    return (AccountsPageType) accountsPageType_aroundBody1$advice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
  }

  /** Field accessor advice: the shared value of the field's id (weak, persistent, then strong cache). */
  private static final Object accountsPageType_aroundBody1$advice(PostLoginFormFragment self, PostLoginFormFragment target, JoinPoint joinPoint,
          FieldAccessorAspect aspect, AroundClosure closure, JoinPoint fieldPoint) {
      // The cache key is the annotation's string resource id, so every field annotated with the
      // same id shares one value.
      AFieldAccessor accessor = FieldAccessorAspect.extractFieldAnnotation(fieldPoint);
      int key = accessor.vvalue();
      WeakReference<?> reference = (WeakReference<?>) FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$weakReferenceCache(aspect).get(key);
      // A weak-cache entry ends the lookup even if its referent has been collected; in that case
      // assignDefValue receives null.
      if (reference != null) {
          return aspect.assignDefValue(key, reference.get());
      }
      // Only fields marked persistent consult FieldsStatesStorage; accountsPageType is persistent,
      // so its stored value wins over the strong cache, while a non-persistent field goes straight
      // to the strong cache.
      Object value = accessor.persistent() ? FieldsStatesStorage.getInstance().get(key) : null;
      if (value == null) {
          value = FieldAccessorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FieldAccessorAspect$com_velvetro_aspects_FieldAccessorAspect$strongReferenceCache(aspect).get(key);
      }
      return aspect.assignDefValue(key, value);
  }

  /**
   * Uses the same advice with the recaptchaToken join point, so the key comes from that field's
   * annotation, field_recaptcha_token.
   */
  private String getRecaptchaToken() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this);
    return (String) accountsPageType_aroundBody1$advice(this, this, joinPoint, FieldAccessorAspect.aspectOf(), null, joinPoint);
  }

  final String getPostLink() {
    return postLink;
  }

  private void setPostLink(String postLink) {
    this.postLink = postLink;
  }

  protected LinearLayout getScrollViewContent() {
    return scrollViewContent;
  }

  /**
   * The body has no code of its own; all of its effect comes from the before advice, which
   * notifies the receiver named by the annotation.
   */
  @ANotify(vvalue = R.string.receiver_activity_main)
  public void hideSearchActionBar() {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
      NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
  }

  /**
   * Reads the form data that activate or onRestoreInstanceState stored, so one of them must run
   * first or the adapter gets null form data.
   */
  protected void onInitViews() {
    hideSearchActionBar();
    final PostFormData formData = getPostFormData();

    PostFieldsAdapter adapter = new PostFieldsAdapter(getActivity());
    adapter.setPostFormData(formData);

    LoginHeaderView header = LoginHeaderView_.build(getActivity());
    LoginFooterView footer = LoginFooterView_.build(getActivity());

    // A locked form disables both switchers; only when it is unlocked does a prefilled email turn
    // the password switcher off.
    if (hasLockSwitchers()) {
      footer.disableSwitchers();
    } else if (isPwdSwitcherOffByDefault()) {
      footer.turnOffPasswordSwitcher();
    }
    footer.setSendEmails(!isAccountEmailsDisabled());
    // The footer's button sends the form (action 17); a page with a separate parent is sent by
    // that parent's own button (AuthenticatorActivity.submitCredentials).
    footer.setOnSubmitListener(hasSeparateParent() ? null : new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        PostLoginFormFragment.this.notify(buildBundle(Constants.ACTION_SEND_DATA));
      }
    });

    setHeader(header);
    setFooter(footer);

    // Each adapter view is created with no recycled view and no parent, then added directly;
    // EditTexts nested in a field view are gathered from it.
    int count = adapter.getCount();
    View current;
    // The content is cleared first so that calling onInitViews again does not duplicate the
    // header, fields or footer.
    getScrollViewContent().removeAllViews();
    getScrollViewContent().addView(header);
    final List<View> editableViews = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      current = adapter.getView(i, null, null);
      if (current instanceof ViewGroup) {
        editableViews.addAll(ViewHelper.findChildViewsList((ViewGroup) current, EditText.class));
      } else if (current instanceof EditText) {
        editableViews.add(current);
      }
      getScrollViewContent().addView(current);
    }
    // Only the last EditText gets the Done IME action; for example, with three field inputs, index
    // 2 gets it and the first two keep their default action.
    final int size = editableViews.size();
    if (size > 0) {
      final int lastIndex = size - 1;
      current = editableViews.get(lastIndex);
      if (current instanceof EditText) {
        ((EditText) current).setImeOptions(EditorInfo.IME_ACTION_DONE);
      }
    }
    getScrollViewContent().addView(footer);

    // This scan covers the whole content, including any EditTexts in the header or footer, unlike
    // the list above, which held only the field views.
    this.editableViews = ViewHelper.findChildViews(getScrollViewContent(), EditText.class);
  }

  private boolean isPwdSwitcherOffByDefault() {
    return pwdSwitcherOffByDefault;
  }

  private void setPwdSwitcherOffByDefault(boolean pwdSwitcherOffByDefault) {
    this.pwdSwitcherOffByDefault = pwdSwitcherOffByDefault;
  }

  private boolean hasLockSwitchers() {
    return lockSwitchers;
  }

  private void setLockSwitchers(boolean lockSwitchers) {
    this.lockSwitchers = lockSwitchers;
  }

  /**
   * Signs out of the current account first, then reads every Bundle in the payload, so a later
   * Bundle overrides values set by an earlier one.
   */
  @Override
  public void activate(Bundle flags, Object... payload) {
    CraigslistAccountsManager.signOut(false, true);
    if (payload != null && payload.length > 0) {
      for (Object obj : payload) {
        if (obj != null && obj instanceof Bundle) {
          Bundle data = (Bundle) obj;
          if (data.containsKey("EXTRA_DATA")) {
            final PostResultContainer container = (PostResultContainer) data.getParcelable("EXTRA_DATA");
            if (container != null) {
              final PostFormData f = container.getModel();
              if (f != null) {
                for (PostFieldData field : f.getFields()) {
                  // A prefilled password locks the switchers and a prefilled email turns the
                  // password switcher off; other field types change nothing.
                  switch (field.getFieldType()) {
                    case password:
                      setLockSwitchers(field != null && !TextUtils.isEmpty(field.getValue()));
                      break;
                    case email:
                      setPwdSwitcherOffByDefault(field != null && !TextUtils.isEmpty(field.getValue()));
                      break;
                    default:
                      break;
                  }
                }
              }
              // Runs whenever the container is present, so a container with no model replaces the
              // current form data with null.
              setPostFormData(f);
            }
          }
          if (data.containsKey("isAccountEmailsDisabled")) {
            setAccountEmailsDisabled(data.getBoolean("isAccountEmailsDisabled"));
          }
          if (data.containsKey("hasSeparateParent")) {
            setHasSeparateParent(data.getBoolean("hasSeparateParent"));
          }
          if (data.containsKey("EXTRA_URL")) {
            setPostLink(data.getString("EXTRA_URL"));
          }
          if (data.containsKey("location_id")) {
            setLocationId(data.getInt("location_id"));
          }
          // Runs for each Bundle, even one without form data, and applies to whatever form is
          // current at that point.
          PostFieldFontColorHelper.updateRequiredFieldColor(getPostFormData());
        }
      }
    }
    // The base class is called after the fields are set, so it sees the new form data.
    super.activate(flags, payload);
  }


  /**
   * The pit-stop advice wraps the closure, which in turn runs the navigator advice; the transition
   * goes back to the accounts page with reverse animation and restored state.
   */
  @AFragmentsTransition(page = R.string.page_my_accounts, restoreState = true, reverseAnimation = true, target = R.id.detailed_view_fragment_holder, uniquePage = true)
  @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
  public Bundle showMyAccountsPage() {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
      return (Bundle) PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new ShowMyAccountsPageRetryClosure(new Object[]{this, joinPoint}), joinPoint);
  }

  /**
   * Second layer of the chain: hands control to the navigator advice with a closure that ends in
   * the real body.
   */
  static final Bundle showMyAccountsPage_aroundBody6(PostLoginFormFragment ajc$this, JoinPoint joinPoint) {
      return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ShowMyAccountsPageClosure(new Object[]{ajc$this, joinPoint}), joinPoint);
  }

  static final Bundle showMyAccountsPage_aroundBody4(PostLoginFormFragment ajc$this, JoinPoint joinPoint) {
      return ajc$this.showMyAccountsPage$body();
  }

  /**
   * Returns null, so the transition carries no extra data to the accounts page.
   */
  private Bundle showMyAccountsPage$body() {
    return null;
  }

  /**
   * Goes straight to the navigator advice; the only data passed to the manage-account page is the
   * location id.
   */
  @AFragmentsTransition(page = R.string.page_material_manage_account, target = R.id.detailed_view_fragment_holder, uniquePage = true)
  @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
  final Bundle showManageAccountPage() {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
      return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ShowManageAccountPageClosure(new Object[]{this, joinPoint}), joinPoint);
  }

  static final Bundle showManageAccountPage_aroundBody8(PostLoginFormFragment ajc$this, JoinPoint joinPoint) {
      return ajc$this.showManageAccountPage$body();
  }

  private Bundle showManageAccountPage$body() {
    Bundle data = new Bundle();
    data.putInt("location_id", getLocationId());
    return data;
  }

  /**
   * Same layered chain as showMyAccountsPage: the pit-stop advice first, then the navigator
   * advice, then the body with the URL.
   */
  @AFragmentsTransition(page = R.string.page_material_universal_post, target = R.id.detailed_view_fragment_holder, uniquePage = true)
  @APitStop(vvalue = R.string.pitstop_wait_for_front_activity_resume)
  final Bundle showUniversalPostPage(String url) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, url);
      return (Bundle) PitStopAspect.aspectOf().ajc$around$com_velvetro_aspects_PitStopAspect$3$ade4ed75(new ShowUniversalPostPageClosure2(new Object[]{this, url, joinPoint}), joinPoint);
  }

  static final Bundle showUniversalPostPageBody2(PostLoginFormFragment ajc$this, String url, JoinPoint joinPoint) {
      return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ShowUniversalPostPageClosure(new Object[]{ajc$this, url, joinPoint}), joinPoint);
  }

  static final Bundle showUniversalPostPageBody(PostLoginFormFragment ajc$this, String url, JoinPoint joinPoint) {
      return ajc$this.showUniversalPostPage$body(url);
  }

  /**
   * The target page receives the URL under "EXTRA_URL", the same key that activate reads when this
   * page receives a URL.
   */
  private Bundle showUniversalPostPage$body(String url) {
    Bundle data = new Bundle();
    data.putString("EXTRA_URL", url);
    return data;
  }

  /**
   * Below API 23 only this overload is called; from API 23 the Context overload runs as well, so
   * the action runs there and happens once per attach.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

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
    setupActionBar(R.string.page_post_login_form);
  }

  private InputMethodManager getInputMethodManager() {
    return inputMethodManager;
  }

  /**
   * Returns the first EditText in the set that has focus, or null when none does or onInitViews
   * has not run.
   */
  private EditText getFocusedEditTextView() {
    EditText result = null;
    if (editableViews != null) {
      for (View v : editableViews) {
        if (v instanceof EditText) {
          final EditText editText = (EditText) v;
          if (editText.hasFocus()) {
            result = editText;
            break;
          }
        }
      }
    }
    return result;
  }

  /**
   * Actions that return early skip super.notify; actions that break out of the switch, and unknown
   * actions, fall through to it.
   */
  @Override
  public Object notify(Bundle data) {
    switch (extractAction(data)) {
      // Hides the keyboard only when a field has focus and the input manager is set, then clears
      // the focus; it returns true in every case.
      case Constants.ACTION_CLOSE_KEYBOARD:
        // hide the keyboard of the focused field
        final EditText focusedView = getFocusedEditTextView();
        if (focusedView != null) {
          final InputMethodManager imm = getInputMethodManager();
          if (imm != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            focusedView.clearFocus();
          }
        }
        return true;
      case Constants.ACTION_GO_BACK:
        showMyAccountsPage();
        return true;
      case Constants.ACTION_RESTORED:
        setupActionBar(R.string.page_post_login_form);
        break;
      // Hides the progress indicator, then resumes a send that was requested while the animation
      // was running.
      case Constants.ACTION_ANIMATION_END:
        if (VelvetroApplication.DEBUG) {
          Logger.d(TAG, this + " " + "ACTION_ANIMATION_END");
        }
        hideProgress();
        // a pending send request is resumed once the animation has ended
        if (sendDataFlag instanceof Boolean && (Boolean) sendDataFlag) {
          Object sendDataFlagValue = false;
          JoinPoint sendDataFlagPoint = Factory.makeJP(ajc$tjp_10, this, this, sendDataFlagValue);
          FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(sendDataFlagValue, sendDataFlagPoint);
          sendDataFlag = sendDataFlagValue;
          notify(buildBundle(Constants.ACTION_SEND_DATA));
        }
        break;
      // The error text, if any, replaces the header content before the toast is shown.
      case Constants.ACTION_ERROR:
        hideProgressDialog();
        if (data != null && data.containsKey("EXTRA_MESSAGE")) {
          showErrorLabel(data.getString("EXTRA_MESSAGE"));
        }
        showErrorMessage();
        break;
      // Returns this page's string resource id instead of a notify result.
      case Constants.ACTION_PAGE_ID:
        return R.string.page_post_login_form;
      case Constants.ACTION_LOAD_CANCELED:
        setCanceled(true);
        break;
      // Clears the cancel flag, hides the keyboard and shows progress before the asynchronous
      // login request starts.
      case Constants.ACTION_SEND_DATA:
        setCanceled(false);

        hideKeyboard();

        showProgressDialog();

        // The token is cleared before it is added as a field, so a later send adds no stale token;
        // the local copy keeps its value.
        final String recaptchaToken = getRecaptchaToken();
        if (!TextUtils.isEmpty(recaptchaToken) && !TextUtils.isEmpty(captchaPostFormFieldName)) {
          Object recaptchaTokenValue = null;
          JoinPoint recaptchaTokenPoint = Factory.makeJP(ajc$tjp_8, this, this, recaptchaTokenValue);
          FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(recaptchaTokenValue, recaptchaTokenPoint);
          this.recaptchaToken = recaptchaTokenValue;
          PostFieldData field;
          field = new CaptchaPostFieldData(captchaPostFormFieldName, recaptchaToken);
          postFormData.addField(field);
        }
        // ResultCallback receives this fragment so the outcome can reach it; the request sends the
        // whole form, including any captcha field just added.
        getApiClient().loginForm(getPostFormData(), new ResultCallback(this));
        break;
    }
    return super.notify(data);
  }

  /**
   * Shared flag read as a Boolean; any other value, including null, counts as no pending send.
   */
  @AFieldAccessor(vvalue = R.string.field_is_side_panel_opened)
  private Object sendDataFlag;

  /**
   * Does nothing before onInitViews sets the header; otherwise the header's views are replaced by
   * an inflated error view.
   */
  final void showErrorLabel(final String message) {
    if (header != null) {
      final Context context = header.getContext();
      header.removeAllViews();
      View errorView = LayoutInflater.from(context).inflate(R.layout.partial_view_error, header, false);
      if (oneTimeLoginPostFormData != null) {
        errorView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            showUniversalPostPage(oneTimeLoginPostFormData.toUrl());
          }
        });
      }
      header.addView(errorView);

      // The message is shown only when the root of the inflated error layout is a TextView.
      if (errorView instanceof TextView) {
        final TextView tv = (TextView) errorView;
        tv.setText(message);
      }
    }
  }

  /**
   * Either switcher flag means the form came with account data, which gives the sign-in error; a
   * blank form gives the add-account error.
   */
  final void showErrorMessage() {
    if (hasLockSwitchers()) {
      ToastManager.getInstance().showToast(R.string.activity_authenticator_sign_in_account_error);
    } else if (isPwdSwitcherOffByDefault()) {
      ToastManager.getInstance().showToast(R.string.activity_authenticator_sign_in_account_error);
    } else {
      ToastManager.getInstance().showToast(R.string.activity_authenticator_add_account_error);
    }
  }


  private void setNeedChangeAccount(boolean needChangeAccount) {
    this.needChangeAccount = needChangeAccount;
  }

  /**
   * Stack transition back with reverse animation and restored state; the body returns null, so no
   * data goes back.
   */
  @AFragmentsTransition(page = 0, target = 0, stack = true, reverseAnimation = true, restoreState = true)
  public Bundle goBack() {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
    return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostLoginFormFragment$AjcClosure27(new Object[]{this, joinPoint}), joinPoint);
  }

  static final Bundle goBack_aroundBody26(PostLoginFormFragment ajc$this, JoinPoint joinPoint) {
    return null;
  }

  /** The stored one-time-login form, sent as a web page (from OneTimeLoginCallback). */
  static void submitOneTimeLogin(PostLoginFormFragment fragment, PostFormData data) {
    // Static bridge so callback classes can reach the private showPostWebPage overloads.
    fragment.showPostWebPage(data);
  }

  /** A terms-of-use URL, opened as a web page (from ResultCallback). */
  static void openUrl(PostLoginFormFragment fragment, String url) {
    fragment.showPostWebPage(url);
  }

  /**
   * Opens the web page with the form rendered as HTML, using custom slide animations and a unique
   * page.
   */
  @AFragmentsTransition(page = R.string.page_web, animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back,
      target = R.id.detailed_view_fragment_holder, uniquePage = true)
  private Bundle showPostWebPage(final PostFormData data) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, data);
      return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ShowPostWebPageClosure(new Object[]{this, data, joinPoint}), joinPoint);
  }

  static final Bundle showPostWebPage_aroundBody20(PostLoginFormFragment ajc$this, final PostFormData data, JoinPoint joinPoint) {
      return ajc$this.showPostWebPage$body(data);
  }

  private Bundle showPostWebPage$body(final PostFormData data) {
    Bundle bundle = new Bundle();
    // The web page loads the HTML below against the fixed login URL as its base, returns to this
    // page's stack, injects the one-time-login script and allows up to 10 redirects.
    bundle.putString("EXTRA_ACTION", "EXTRA_LOAD_DATA_WITH_BASE_URL");
    bundle.putString("EXTRA_URL", "https://accounts.craigslist.org/login");
    bundle.putString("EXTRA_HTML", "<html><body>" + PostFormDataHelper.toHtmlForm(data, true) + "</body></html>");
    bundle.putInt("EXTRA_STACK_ID", R.string.page_post_login_form);
    bundle.putString("EXTRA_OVERRIDE_JS", "otl_android.js");
    bundle.putInt("EXTRA_ALLOWED_REDIRECTS_COUNT", 10);
    return bundle;
  }

  /**
   * The String overload opens a different page than the form overload and passes only a URL.
   */
  @AFragmentsTransition(page = R.string.page_post_web, animationIn = R.animator.slide_out_back, animationOut = R.animator.slide_in_back,
      target = R.id.detailed_view_fragment_holder, uniquePage = true)
  private Bundle showPostWebPage(final String url) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, url);
      return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new ShowPostWebPageStringClosure(new Object[]{this, url, joinPoint}), joinPoint);
  }

  static final Bundle showPostWebPage_aroundBody22(PostLoginFormFragment ajc$this, final String url, JoinPoint joinPoint) {
      return ajc$this.showPostWebPage$body(url);
  }

  /**
   * Unlike the form overload, this sends no HTML or redirect limit, only the URL, stack id and the
   * terms-of-use script.
   */
  private Bundle showPostWebPage$body(final String url) {
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_URL", url);
    bundle.putInt("EXTRA_STACK_ID", R.string.page_post_login_form);
    bundle.putString("EXTRA_OVERRIDE_JS", "tou_android.js");
    return bundle;
  }

  /**
   * Runs through the background aspect with network set, so the body does not run on the calling
   * thread.
   */
  @ABackground(network = true)
  final void sendStoredEmails(final Set<String> savedEmails) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, savedEmails);
      BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new SendStoredEmailsClosure(new Object[]{this, savedEmails, joinPoint}), joinPoint);
  }

  static final void sendStoredEmails_aroundBody24(PostLoginFormFragment ajc$this, final Set<String> savedEmails, JoinPoint joinPoint) {
      ajc$this.sendStoredEmails$body(savedEmails);
  }

  /**
   * A null set sends nothing; otherwise the emails go out as one settings request together with
   * the current night-pause preference.
   */
  private void sendStoredEmails$body(final Set<String> savedEmails) {
    if (savedEmails == null) return;

    final SettingsRestPluginInterface srpi = (SettingsRestPluginInterface) LLAgentsClient.getInstance().pickPlugin(SettingsRestPlugin.class);
    final SettingsRestPlugin.Builder builder = new SettingsRestPlugin.Builder()
        .attr("emails", savedEmails);
    // Prefs needs a context before getInstance is used, so this call must come first.
    Prefs.ensureContext(getContext());
    srpi.settings(builder
        .nightPause((Boolean) Prefs.getInstance().getUserPreferences().nightPause().get())
        .create());
  }


  /**
   * Saved values are applied only when the base class reports restored state, and after the base
   * view setup has run.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (hasRestoredState()) {
      onRestoreInstanceState(savedInstanceState);
    }
  }

  /**
   * Form data is stored as marshalled bytes, or null when there is no form; onRestoreInstanceState
   * reads it back with PostFormData.fromBlob.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putString(EXTRA_ACCOUNTS_PAGE_TYPE, getAccountsPageType().toString());
    outState.putString(EXTRA_POSTING_LINK, getPostLink());
    final PostFormData f = getPostFormData();
    outState.putByteArray(EXTRA_POST_FORM_DATA, f != null ? f.marshall() : null);
    outState.putBoolean(EXTRA_HAS_SEPARATE_PARENT, hasSeparateParent());
    outState.putBoolean(EXTRA_IS_ACCOUNT_EMAILS_DISABLED, isAccountEmailsDisabled());
    outState.putInt(EXTRA_PASSED_LOCATION_ID, getLocationId());

    super.onSaveInstanceState(outState);
  }

  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      final String ptf = savedInstanceState.getString(EXTRA_ACCOUNTS_PAGE_TYPE);
      // An empty or missing name gives AccountsPageType.UNKNOWN; a stored name such as one written
      // by onSaveInstanceState is turned back into the enum value.
      Object accountsPageTypeValue = !TextUtils.isEmpty(ptf) ? AccountsPageType.valueOf(ptf) : AccountsPageType.UNKNOWN;
      JoinPoint accountsPageTypePoint = Factory.makeJP(ajc$tjp_9, this, this, accountsPageTypeValue);
      FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(accountsPageTypeValue, accountsPageTypePoint);
      accountsPageType = accountsPageTypeValue;
      setPostLink(savedInstanceState.getString(EXTRA_POSTING_LINK));
      setPostFormData(PostFormData.fromBlob(savedInstanceState.getByteArray(EXTRA_POST_FORM_DATA)));
      setHasSeparateParent(savedInstanceState.getBoolean(EXTRA_HAS_SEPARATE_PARENT));
      setAccountEmailsDisabled(savedInstanceState.getBoolean(EXTRA_IS_ACCOUNT_EMAILS_DISABLED));
      setLocationId(savedInstanceState.getInt(EXTRA_PASSED_LOCATION_ID));
    }
  }

  @SuppressWarnings("unused")
  public void setCanceled(boolean canceled) {
    this.canceled = canceled;
  }

  @SuppressWarnings("unused")
  public boolean isCanceled() {
    return canceled;
  }


    /**
     * Builds the static join-point parts, one per advised field access or method, each naming its
     * member, declaring class and type; the accessors and navigation methods read them, so this
     * must run before any of them.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PostLoginFormFragment.java", PostLoginFormFragment.class);
        ajc$tjp_11 = factory.makeSJP("field-get", factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.PostLoginFormFragment", "java.lang.Object"), 143);
        ajc$tjp_8 = factory.makeSJP("field-set", factory.makeFieldSig("2", "recaptchaToken", "com.elsanix.library.fragment.PostLoginFormFragment", "java.lang.Object"), 457);
        ajc$tjp_9 = factory.makeSJP("field-set", factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.PostLoginFormFragment", "java.lang.Object"), 698);
        ajc$tjp_10 = factory.makeSJP("field-set", factory.makeFieldSig("2", "sendDataFlag", "com.elsanix.library.fragment.PostLoginFormFragment", "java.lang.Object"), 430);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.PostLoginFormFragment", "", "", "", "void"), 161);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "goBack", "com.elsanix.library.fragment.PostLoginFormFragment", "", "", "", "android.os.Bundle"), 571);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showManageAccountPage", "com.elsanix.library.fragment.PostLoginFormFragment", "", "", "", "android.os.Bundle"), 298);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPage", "com.elsanix.library.fragment.PostLoginFormFragment", "", "", "", "android.os.Bundle"), 292);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showPostWebPage", "com.elsanix.library.fragment.PostLoginFormFragment", "com.elsanix.library.model.PostFormData", "data", "", "android.os.Bundle"), 546);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showPostWebPage", "com.elsanix.library.fragment.PostLoginFormFragment", "java.lang.String", "url", "", "android.os.Bundle"), 571);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showUniversalPostPage", "com.elsanix.library.fragment.PostLoginFormFragment", "java.lang.String", "url", "", "android.os.Bundle"), 324);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "sendStoredEmails", "com.elsanix.library.fragment.PostLoginFormFragment", "java.util.Set", "savedEmails", "", "void"), 598);
    }

    /**
     * Static join-point parts filled in by ajc$preClinit, one per advised field access or method.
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
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;

    private static JoinPoint.StaticPart ajc$tjp_11;

    static {
        // Runs once when the class is initialized, so every join-point part is set before any
        // instance method uses one.
        ajc$preClinit();
    }
}
