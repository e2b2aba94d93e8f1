/*
 * Shows a post form's category choices as a list, with an optional notice and a breadcrumb header,
 * and submits the form when a category is picked. activate reads the form, URL and stack page id
 * from incoming Bundles; onInitViews fills the notice and breadcrumb; load, started by notify on
 * animation end or restore, binds the form to the list adapter and reapplies any saved scroll
 * state. Picking an item checks the matching field, sends the whole form through the API client,
 * and the callback opens the universal post page unless a cancel arrived first. Navigation, themed
 * values and some field reads and writes go through the named aspects' advice rather than plain
 * code.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.ThemesAspect;
import com.velvetro.aspects.classes.FragmentsBackStackStatesStorage;
import com.velvetro.aspects.MainThreadAspect;
import org.aspectj.runtime.internal.AroundClosure;
import java.lang.invoke.MethodHandles;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.UniversalItemHelper;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.manager.SpannablesFactory;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.PostFieldData;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.net.ApiClient;
import com.elsanix.library.view.material.MaterialUniversalListHeaderItemView;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentTransitionInProgress;
import com.velvetro.aspects.annotations.AFragmentsBackStackIsEmpty;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ViewHelper;

/**
 * The page annotation uses the same string resource that getPageId returns, so both identify this
 * page.
 */
@AFragmentPage(vvalue = R.string.page_material_post_categories)
public class MaterialPostCategoriesFragment extends BaseMaterialUniversalListFragment {
	
	/**
	 * Keys for saved instance state; EXTRA_URL is also read from Bundles passed to activate and
	 * written by showUniversalPostPage, while incoming form data and stack id use the literal keys
	 * EXTRA_DATA and EXTRA_STACK_ID instead.
	 */
	private static final String EXTRA_POST_FORM_DATA = "EXTRA_POST_FORM_DATA";
	private static final String EXTRA_URL = "EXTRA_URL";
	private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";
	private static final String EXTRA_LIST_STATE = "EXTRA_LIST_STATE";
	
	private static final String TAG = MaterialPostCategoriesFragment.class.getSimpleName();
	
	/**
	 * Only saved, restored and taken from activate here; the URL handed on with a result comes
	 * from the form's action URL instead.
	 */
	private String url;
	
	private PostFormData postFormData;
	
	/**
	 * Root view given to onViewCreated; the lazy view getters below search it and return null
	 * until it is set.
	 */
	private View container;
	
	protected TextView prohibitedInfo;
	/**
	 * Looks the view up once and caches it; if called before the container exists it returns null,
	 * and since the cache stays null the lookup is retried on the next call.
	 */
	protected TextView getProhibitedInfo() {
		if(prohibitedInfo == null) {
			View container = getContainer();
			prohibitedInfo = container != null ? (TextView) container.findViewById(R.id.prohibited_info) : null;
		}
		return prohibitedInfo;
	}
	
	protected MaterialUniversalListHeaderItemView breadcrumbs;
	/**
	 * Same lazy lookup as the prohibited notice, for the header view that load never touches but
	 * onInitViews fills.
	 */
	protected MaterialUniversalListHeaderItemView getBreadcrumbs() {
		if(breadcrumbs == null) {
			View container = getContainer();
			breadcrumbs = container != null ? (MaterialUniversalListHeaderItemView) container.findViewById(R.id.breadcrumbs) : null;
		}
		return breadcrumbs;
	}
	
	protected View breadcrumbsHolder;
	/**
	 * Holder made visible by onInitViews whenever a form is present, before the breadcrumb data is
	 * set.
	 */
	protected View getBreadcrumbsHolder() {
		if(breadcrumbsHolder == null) {
			View container = getContainer();
			breadcrumbsHolder = container != null ? container.findViewById(R.id.breadcrumbs_holder) : null;
		}
		return breadcrumbsHolder;
	}
	
	/**
	 * The annotation marks the field persistent and not weakly referenced; it is typed Object so
	 * any value can be held, and the getter treats anything but a Boolean true as false.
	 */
	@AFieldAccessor(vvalue = R.string.field_post_current_created, persistent = true, weakReference = false)
	private Object isCurrentPostCreated;
	private boolean isCurrentPostCreated() {
		return isCurrentPostCreated instanceof Boolean && (Boolean) isCurrentPostCreated;
	}
	/**
	 * Boxes the flag and hands it to the field accessor aspect's before advice with a field-set
	 * join point, then assigns, so the aspect sees every write made through this setter.
	 */
	public void setCurrentPostCreated(boolean isCurrentPostCreated) {
		Object isCurrentPostCreatedValue = isCurrentPostCreated;
		JoinPoint isCurrentPostCreatedPoint = Factory.makeJP(ajc$tjp_5, this, this, isCurrentPostCreatedValue);
		FieldAccessorAspect.aspectOf().ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(isCurrentPostCreatedValue, isCurrentPostCreatedPoint);
		this.isCurrentPostCreated = isCurrentPostCreatedValue;
	}
	
	/**
	 * Reads go through FragmentsNavigatorAspect advice, which answers from the shared
	 * FragmentsBackStackStatesStorage rather than from this field.
	 */
	@AFragmentsBackStackIsEmpty
	private boolean backStackEmpty;
	private boolean isBackStackEmpty() {
		return backStackEmpty_aroundBody11$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
	}

	private static final boolean backStackEmpty_aroundBody10(MaterialPostCategoriesFragment fragment, MaterialPostCategoriesFragment target) {
	    return target.backStackEmpty;
	}

	private static final boolean backStackEmpty_aroundBody11$advice(MaterialPostCategoriesFragment fragment, MaterialPostCategoriesFragment target, FragmentsNavigatorAspect aspect, AroundClosure closure) {
	    return FragmentsBackStackStatesStorage.getInstance().empty();
	}
	
	/**
	 * Reads are answered by the navigator aspect's animating flag, so onItemSelected ignores taps
	 * while a fragment transition is running.
	 */
	@AFragmentTransitionInProgress
	private boolean fragmentTransitionInProgress;
	private boolean isFragmentTransitionInProgress() {
		return fragmentTransitionInProgress_aroundBody13$advice(this, this, FragmentsNavigatorAspect.aspectOf(), null);
	}

	private static final boolean fragmentTransitionInProgress_aroundBody12(MaterialPostCategoriesFragment fragment, MaterialPostCategoriesFragment target) {
	    return target.fragmentTransitionInProgress;
	}

	private static final boolean fragmentTransitionInProgress_aroundBody13$advice(MaterialPostCategoriesFragment fragment, MaterialPostCategoriesFragment target, FragmentsNavigatorAspect aspect, AroundClosure closure) {
	    return FragmentsNavigatorAspect.ajc$inlineAccessFieldGet$com_velvetro_aspects_FragmentsNavigatorAspect$com_velvetro_aspects_FragmentsNavigatorAspect$IS_ANIMATING();
	}
	
	/**
	 * Set by load-cancel and go-back messages and reset before each form submission; the API
	 * callback checks it to drop a result that arrives after the user left.
	 */
	private boolean canceled;
	public void setCanceled(boolean isCanceled) {
		canceled = isCanceled;
	}
	public boolean isCanceled() {
		return canceled;
	}
	
	/**
	 * Layout manager state from a saved Bundle, held until load can apply it to the rebuilt list.
	 */
	private Parcelable lastListState;
	private Parcelable getLastListState() {
		return lastListState;
	}
	private void setLastListState(Parcelable lastListState) {
		this.lastListState = lastListState;
	}
	
	/**
	 * Themed drawable for the themeBackgroundSplit attribute; the field is never assigned in this
	 * class, and the getter returns whatever ThemesAspect's around advice yields, with the closure
	 * offering the raw field read as its proceed path.
	 */
	@AThemeDrawable(vvalue = R.attr.themeBackgroundSplit)
	private Drawable backgroundDrawable;

    private Drawable getBackgroundDrawableThemed() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(new MaterialPostCategoriesFragment$AjcClosure17(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final Drawable backgroundDrawable_aroundBody16(MaterialPostCategoriesFragment ajc$this, MaterialPostCategoriesFragment target, JoinPoint joinPoint) {
        return target.backgroundDrawable;
    }
	
	/**
	 * Themed text color for the list item font attribute, read the same way as the background
	 * drawable through ThemesAspect.
	 */
	@AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
	private int textColor;

    private int getTextColorThemed() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this);
        return ThemesAspect.aspectOf().ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(new MaterialPostCategoriesFragment$AjcClosure19(new Object[]{this, this, joinPoint}), joinPoint);
    }

    static final int textColor_aroundBody18(MaterialPostCategoriesFragment ajc$this, MaterialPostCategoriesFragment target, JoinPoint joinPoint) {
        return target.textColor;
    }
	
	/**
	 * Page id of the screen that opened this one, taken from EXTRA_STACK_ID; go-back uses it to
	 * pick the return page, and an unset value of 0 matches neither manager page and falls to the
	 * default.
	 */
	private int stackPageId;
	private void setStackPageId(int stackPageId) {
		this.stackPageId = stackPageId;
	}
	private int getStackPageId() {
		return stackPageId;
	}
	
	private View getContainer() {
		return container;
	}
	private void setContainer(View container) {
		this.container = container;
	}
	
	/**
	 * Annotation names the universal post page and the detailed view holder as target with stack =
	 * true; the body only builds the Bundle, storing the URL and the result under EXTRA_URL and
	 * EXTRA_DATA, the same keys activate reads.
	 */
	@AFragmentsTransition(page = R.string.page_material_universal_post, target = R.id.detailed_view_fragment_holder, stack = true)
	final Bundle showUniversalPostPage(String url, PostResultContainer data) {
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, url, data);
	    return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialPostCategoriesFragment$AjcClosure9(new Object[]{this, url, data, joinPoint}), joinPoint);
	}

	static final Bundle showUniversalPostPage_aroundBody8(MaterialPostCategoriesFragment ajc$this, String url, PostResultContainer data, JoinPoint joinPoint) {
	    return ajc$this.showUniversalPostPage$body(url, data);
	}

	private Bundle showUniversalPostPage$body(String url, PostResultContainer data) {
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_URL, url);
		bundle.putParcelable("EXTRA_DATA", data);
		return bundle;
	}
	
	/**
	 * The body returns no Bundle, so the transition to the accounts page carries no arguments; the
	 * annotation asks for restored state and a reversed animation.
	 */
	@AFragmentsTransition(page = R.string.page_my_accounts, target = R.id.detailed_view_fragment_holder, restoreState = true, reverseAnimation = true, uniquePage = true)
	public Bundle showMyAccountsPageBack() {
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
	    return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialPostCategoriesFragment$AjcClosure7(new Object[]{this, joinPoint}), joinPoint);
	}

	static final Bundle showMyAccountsPageBack_aroundBody6(MaterialPostCategoriesFragment ajc$this, JoinPoint joinPoint) {
	    return ajc$this.showMyAccountsPageBack$body();
	}

	private Bundle showMyAccountsPageBack$body() {
		return null;
	}
	
	/**
	 * Unlike the other transitions, page and target are left at 0 while restoreState and stack are
	 * set; the body supplies no Bundle.
	 */
	@AFragmentsTransition(page = 0, target = 0, restoreState = true, reverseAnimation = true, stack = true)
	public Bundle showPostPageBack() {
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
	    return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialPostCategoriesFragment$AjcClosure5(new Object[]{this, joinPoint}), joinPoint);
	}

	static final Bundle showPostPageBack_aroundBody4(MaterialPostCategoriesFragment ajc$this, JoinPoint joinPoint) {
	    return ajc$this.showPostPageBack$body();
	}

	private Bundle showPostPageBack$body() {
		return null;
	}
	
	/**
	 * Stores the root first so the lazy view getters work from this point on; restoring only
	 * overwrites fields, so the later restore in onInitViews just sets the same keys again.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		setContainer(view);
		
		super.onViewCreated(view, savedInstanceState);
		
		if(hasRestoredState()) {
			onRestoreInstanceState(savedInstanceState);
		}
		
	}

	/**
	 * The form is stored as a marshalled byte array, or null without a form, and read back with
	 * PostFormData.fromBlob; the list position is saved from the layout manager so load can
	 * reapply it.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		
		PostFormData postFormData = getPostFormData();
		outState.putByteArray(EXTRA_POST_FORM_DATA, postFormData != null ? postFormData.marshall() : null);
		outState.putString(EXTRA_URL, getUrl());
		
		outState.putInt(EXTRA_PASSED_STACK_ID, getStackPageId());
		
		outState.putParcelable(EXTRA_LIST_STATE, getListView().getLayoutManager().onSaveInstanceState());
		
		super.onSaveInstanceState(outState);
		
	}
	
	/**
	 * Does nothing for a null Bundle; otherwise it replaces form, URL, stack page id and pending
	 * list state, with getInt giving 0 for a missing stack id.
	 */
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		
		if(savedInstanceState != null) {
			
			setPostFormData(PostFormData.fromBlob(savedInstanceState.getByteArray(EXTRA_POST_FORM_DATA)));
			setUrl(savedInstanceState.getString(EXTRA_URL));
			
			setStackPageId(savedInstanceState.getInt(EXTRA_PASSED_STACK_ID));
			
			setLastListState(savedInstanceState.getParcelable(EXTRA_LIST_STATE));
			
		}
		
	}
	
	/**
	 * Restores state before using the form so the notice and breadcrumb reflect the restored form;
	 * without a form both are left as the layout has them.
	 */
	@Override
	protected void onInitViews() {
		
		super.onInitViews();
		
		if(hasRestoredState()) {
			onRestoreInstanceState(getSavedInstanceState());
		}
		
		PostFormData postFormData = getPostFormData();
		
		if(postFormData != null) {
			
			// init message
			View messageView = findViewById(R.id.please_note);
			// Only fills a TextView and only for a nonempty message; the first character is
			// title-cased, so "select a category" becomes "Select a category", and a one-character
			// message is handled without substring.
			if(messageView instanceof TextView) {
				String message = postFormData.getMessage();
				if (!TextUtils.isEmpty(message)) {
					messageView.setVisibility(View.VISIBLE);
					char firstChar = message.charAt(0);
					((TextView) messageView).setText(
							message.length() > 1 ?
									Character.toTitleCase(firstChar) + message.substring(1) :
									Character.toTitleCase(firstChar) + ""
					);
				}
			}
			
			// init breadcrumb
			UniversalListItem breadcrumbsUniversalListItem = new UniversalListItem(
					-1,
					-1,
					UniversalItemHelper.createTitle(postFormData),
					UniversalListItem.UniversalListItemType.HEADER);
			// The header item built above uses -1 for both ids and a title made from the form; the
			// holder is shown before the breadcrumb view receives it.
			ViewHelper.setViewsVisibility(View.VISIBLE, getBreadcrumbsHolder());
			getBreadcrumbs().setData(breadcrumbsUniversalListItem);
			
		}
		
	}
	
	/**
	 * Turns on capitalization in the list adapter right after the base creates the view, so the
	 * adapter has to exist once super returns.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View output = super.onCreateView(inflater, container, savedInstanceState);

		getMaterialUniversalListAdapter().setCapitalize(true);
		
		return output;
	}

	private String getUrl() {
		return url;
	}
	
	private void setUrl(String url) {
		this.url = url;
	}

	final PostFormData getPostFormData() {
		return postFormData;
	}
	
	private void setPostFormData(PostFormData postFormData) {
		this.postFormData = postFormData;
	}
	
	/**
	 * Scans every Bundle among the arguments: EXTRA_DATA may hold a PostResultContainer, whose
	 * model is taken, or a PostFormData used as is, and a later Bundle overrides an earlier one
	 * for the same key. Other argument types are skipped, and all arguments still reach super.
	 */
	@Override
	public void activate(Bundle tag, Object... data) {
		if(data != null && data.length > 0) {
			for(Object i : data) {
				if(i != null && i instanceof Bundle) {
					
					if(((Bundle) i).containsKey("EXTRA_DATA")) {
						Parcelable data0 = ((Bundle) i).getParcelable("EXTRA_DATA");
						if(data0 instanceof PostResultContainer) {
							PostResultContainer dataParsed = ((Bundle) i).getParcelable("EXTRA_DATA");
							if(dataParsed != null) {
								setPostFormData(dataParsed.getModel());
							}
						} else if(data0 instanceof PostFormData) {
							setPostFormData((PostFormData) data0);
						}
					}
					
					if(((Bundle) i).containsKey(EXTRA_URL)) {
						setUrl(((Bundle) i).getString(EXTRA_URL));
					}
					
					if(((Bundle) i).containsKey("EXTRA_STACK_ID")) {
						setStackPageId(((Bundle) i).getInt("EXTRA_STACK_ID"));
					}
					
				}
			}
		}
		
		super.activate(tag, data);
		
	}
	
	/**
	 * Ignores taps during a transition or before a form exists. Otherwise it clears every field's
	 * check, checks only the field matching the tapped item and submits the whole form; when no
	 * field matches, nothing is sent.
	 */
	@Override
	public void onItemSelected(UniversalListItem universalItem) {
		
		final PostFormData lastPostFormData = getPostFormData();
		
		if(!isFragmentTransitionInProgress() && lastPostFormData != null) {
			
			UniversalItemHelper.uncheckAllFormFields(lastPostFormData);
			final PostFieldData postField = UniversalItemHelper.returnAssociatedPostField(lastPostFormData, universalItem);
			
			if(postField != null) {
				
				postField.setChecked(true);
				
				// Reset before sending so a cancel from an earlier request does not suppress this
				// result; a later load-cancel or go-back message sets it again.
				setCanceled(false);
				showProgressDialog();
				getApiClient().form(getPostFormData(), new ApiClient.ApiCallback<PostResultContainer>() {
					// Static join point describing onResult, built once when the callback class
					// loads, for use by the main-thread aspect.
					private static final JoinPoint.StaticPart ajc$tjp_onResult;

					static {
					    Class<?> type = MethodHandles.lookup().lookupClass();
					    Factory factory = new Factory("MaterialPostCategoriesFragment.java", type);
					    ajc$tjp_onResult = factory.makeSJP("method-execution", factory.makeMethodSig(0x1, "onResult", type, new Class[]{PostResultContainer.class}, new String[]{"response"}, new Class[0], void.class), 382);
					}

					
					// Routes the callback through MainThreadAspect's around advice, whose closure
					// runs onResult$body and returns null because the method is void.
					@AMainThread
					@Override
					public void onResult(final PostResultContainer response) {
					    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_onResult, this, this, response);
					    MainThreadAspect.aspectOf().ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new AroundClosure(new Object[]{this, response, joinPoint}) {
					        @Override
					        public Object run(Object[] args) {
					            onResult$body(response);
					            return null;
					        }
					    }, joinPoint);
					}

					// Hides the dialog even when canceled so it does not stay up. The URL comes
					// from the response's model, or from the submitted form when the response or
					// its model is null, and the whole response is passed on as the post page
					// data.
					private void onResult$body(PostResultContainer response) {
						hideProgressDialog();
						
						if(isCanceled()) {
							return;
						}
						
						PostFormData currentForm = response != null ? response.getModel() : null;
						currentForm = currentForm != null ? currentForm : getPostFormData();
						String url = currentForm.getActionUrl();
						showUniversalPostPage(url, response);
					}
					
				}, PostResultContainerResponse.class, PostResultContainer.class);
				
			}
			
		}
		
	}
	
	/**
	 * ACTION_PAGE_ID returns this page's id and load-cancel only sets the flag before reaching
	 * super. Animation end falls through to restore, so both load the list and then also reach
	 * super; go-back is consumed and returns true without calling super.
	 */
	@Override
	public Object notify(Bundle message) {
		
		switch(extractAction(message)) {
		
		case Constants.ACTION_PAGE_ID:
			return getPageId();
			
		case Constants.ACTION_LOAD_CANCELED:
			setCanceled(true);
			break;
			
		case Constants.ACTION_ANIMATION_END:
			if(VelvetroApplication.DEBUG) {
				Logger.d(TAG, this + " ACTION_ANIMATION_END");
			}
			// falls through to loading
		case Constants.ACTION_RESTORED:
			load();
			break;
			
		// Flags cancel first so a pending form result does not navigate after the user has left
		// this page.
		case Constants.ACTION_GO_BACK:
			setCanceled(true);
			
			// With an empty shared back stack the return page is chosen from the stack page id:
			// the postings or drafts manager if one of them opened this page, otherwise the
			// accounts page, after the post-created flag is cleared. With entries left, progress
			// is shown and the previous page restored.
			if(isBackStackEmpty()) {
				setCurrentPostCreated(false);
				switch(getStackPageId()) {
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
				showProgress();
				showPostPageBack();
			}
			
			return true;
			
		}
		
		return super.notify(message);
		
	}
	
	/**
	 * Transition back to the postings manager, reached only from go-back; the body supplies no
	 * Bundle.
	 */
	@AFragmentsTransition(page = R.string.page_material_manage_account_postings, target = R.id.detailed_view_fragment_holder, restoreState = true, reverseAnimation = true, uniquePage = true)
	private Bundle showManageAccountPostingsPage() {
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
	    return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialPostCategoriesFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
	}

	static final Bundle showManageAccountPostingsPage_aroundBody2(MaterialPostCategoriesFragment ajc$this, JoinPoint joinPoint) {
	    return ajc$this.showManageAccountPostingsPage$body();
	}

	private Bundle showManageAccountPostingsPage$body() {
		return null;
	}
	
	/**
	 * Transition back to the drafts manager, reached only from go-back; the body supplies no
	 * Bundle.
	 */
	@AFragmentsTransition(page = R.string.page_material_manage_account_drafts, target = R.id.detailed_view_fragment_holder, restoreState = true, reverseAnimation = true, uniquePage = true)
	private Bundle showManageAccountDraftsPage() {
	    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
	    return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialPostCategoriesFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
	}

	static final Bundle showManageAccountDraftsPage_aroundBody0(MaterialPostCategoriesFragment ajc$this, JoinPoint joinPoint) {
	    return ajc$this.showManageAccountDraftsPage$body();
	}

	private Bundle showManageAccountDraftsPage$body() {
		return null;
	}
	
	/**
	 * Hides the progress that go-back may have shown, and binds only when both a form and the
	 * adapter exist, so a notify that arrives before either is ready does nothing more.
	 */
	private void load() {
		
		hideProgress();
		
		PostFormData postFormData = getPostFormData();
		
		if(postFormData != null && getMaterialUniversalListAdapter() != null) {
			
			// adapt prohibited info
			if(HidewayZoneHelper.get() == ContentSource.CRAIGSLIST) {
				TextView prohibited = getProhibitedInfo();
				prohibited.setBackground(getBackgroundDrawableThemed());
				getProhibitedInfo().setTextColor(getTextColorThemed());
				ViewHelper.setViewsVisibility(View.VISIBLE, getProhibitedInfo());
				getProhibitedInfo().setMovementMethod(LinkMovementMethod.getInstance());
				String breadcrumbs = postFormData.getBreadcrumbs();
				boolean isForSale = !TextUtils.isEmpty(breadcrumbs) && breadcrumbs.toLowerCase().contains("for sale");
				getProhibitedInfo().setText(SpannablesFactory.prohibitedWithRecallSpannable(getActivity(), isForSale));
			}
			
			// Replaces the adapter cursor with one built from the form's fields, then requests
			// layout so the list measures the new rows.
			getMaterialUniversalListAdapter().swapCursor(UniversalItemHelper.buildUniversalCursorFromPostForm(postFormData));
			getListView().requestLayout();
			
			// Applied after the swap so the saved position refers to the new rows, then cleared so
			// later loads keep the user's current position.
			if(getLastListState() != null) {
				getListView().getLayoutManager().onRestoreInstanceState(getLastListState());
				setLastListState(null);
			}
			
		}
		
	}
	
	/**
	 * No content URI: the list is fed from the form through swapCursor in load.
	 */
	@Override
	public Uri getContentUri() {
		return null;
	}
	
	@Override
	public int getPageId() {
		return R.string.page_material_post_categories;
	}
	
	/**
	 * Removal needs no handling on this page, so the callback is empty.
	 */
	@Override
	public void onItemRemoved(UniversalListItem item) {}
	

    /**
     * Builds the static join point descriptions once at class load, one for each intercepted field
     * read, field write and method execution used above, all tied to this class.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialPostCategoriesFragment.java", MaterialPostCategoriesFragment.class);
        ajc$tjp_7 = factory.makeSJP("field-get", factory.makeFieldSig("2", "textColor", "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "int"), 163);
        ajc$tjp_6 = factory.makeSJP("field-get", factory.makeFieldSig("2", "backgroundDrawable", "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "android.graphics.drawable.Drawable"), 150);
        ajc$tjp_5 = factory.makeSJP("field-set", factory.makeFieldSig("2", "isCurrentPostCreated", "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "java.lang.Object"), 95);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "showUniversalPostPage", "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "java.lang.String:com.elsanix.library.model.PostResultContainer", "url:data", "", "android.os.Bundle"), 145);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPageBack", "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "", "", "", "android.os.Bundle"), 147);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPostPageBack", "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "", "", "", "android.os.Bundle"), 150);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountPostingsPage", "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "", "", "", "android.os.Bundle"), 391);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountDraftsPage", "com.elsanix.library.fragment.material.MaterialPostCategoriesFragment", "", "", "", "android.os.Bundle"), 403);
    }

    /**
     * Filled by ajc$preClinit during class initialization, before any instance exists, so every
     * join point built from them has its static part.
     */
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_5;

    private static JoinPoint.StaticPart ajc$tjp_6;

    private static JoinPoint.StaticPart ajc$tjp_7;

    static {
        // Has to run during class initialization, before any method makes a join point from these
        // fields.
        ajc$preClinit();
    }
}
