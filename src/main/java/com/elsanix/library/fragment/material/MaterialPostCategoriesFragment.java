package com.elsanix.library.fragment.material;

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

@AFragmentPage(vvalue = R.string.page_material_post_categories)
public class MaterialPostCategoriesFragment extends BaseMaterialUniversalListFragment {
	
	private static final String EXTRA_POST_FORM_DATA = "EXTRA_POST_FORM_DATA";
	private static final String EXTRA_URL = "EXTRA_URL";
	private static final String EXTRA_PASSED_STACK_ID = "EXTRA_PASSED_STACK_ID";
	private static final String EXTRA_LIST_STATE = "EXTRA_LIST_STATE";
	
	private static final String TAG = MaterialPostCategoriesFragment.class.getSimpleName();
	
	private String url;
	
	private PostFormData postFormData;
	
	private View container;
	
	protected TextView prohibitedInfo;
	protected TextView getProhibitedInfo() {
		// The lookup is cached only once it succeeds. While there is no container it returns null
		// and tries again on the next call.
		if(prohibitedInfo == null) {
			View container = getContainer();
			prohibitedInfo = container != null ? (TextView) container.findViewById(R.id.prohibited_info) : null;
		}
		return prohibitedInfo;
	}
	
	protected MaterialUniversalListHeaderItemView breadcrumbs;
	protected MaterialUniversalListHeaderItemView getBreadcrumbs() {
		if(breadcrumbs == null) {
			View container = getContainer();
			breadcrumbs = container != null ? (MaterialUniversalListHeaderItemView) container.findViewById(R.id.breadcrumbs) : null;
		}
		return breadcrumbs;
	}
	
	protected View breadcrumbsHolder;
	protected View getBreadcrumbsHolder() {
		if(breadcrumbsHolder == null) {
			View container = getContainer();
			breadcrumbsHolder = container != null ? container.findViewById(R.id.breadcrumbs_holder) : null;
		}
		return breadcrumbsHolder;
	}
	
	@AFieldAccessor(vvalue = R.string.field_post_current_created, persistent = true, weakReference = false)
	private Object isCurrentPostCreated;
	/**
	 * A null or non-Boolean stored value reads as false.
	 */
	private boolean isCurrentPostCreated() {
		return isCurrentPostCreated instanceof Boolean && (Boolean) isCurrentPostCreated;
	}
	public void setCurrentPostCreated(boolean isCurrentPostCreated) {
		this.isCurrentPostCreated = isCurrentPostCreated;
	}
	
	@AFragmentsBackStackIsEmpty
	private boolean backStackEmpty;
	private boolean isBackStackEmpty() {
		return backStackEmpty;
	}
	
	@AFragmentTransitionInProgress
	private boolean fragmentTransitionInProgress;
	private boolean isFragmentTransitionInProgress() {
		return fragmentTransitionInProgress;
	}
	
	private boolean canceled;
	public void setCanceled(boolean isCanceled) {
		canceled = isCanceled;
	}
	public boolean isCanceled() {
		return canceled;
	}
	
	private Parcelable lastListState;
	private Parcelable getLastListState() {
		return lastListState;
	}
	private void setLastListState(Parcelable lastListState) {
		this.lastListState = lastListState;
	}
	
	@AThemeDrawable(vvalue = R.attr.themeBackgroundSplit)
	private Drawable backgroundDrawable;
	
	@AThemeColor(vvalue = R.attr.themeListItemMainFontColor)
	private int textColor;
	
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
	
	@AFragmentsTransition(page = 2131690252, target = R.id.container, stack = true)
	final Bundle showUniversalPostPage(String url, PostResultContainer data) {
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_URL, url);
		bundle.putParcelable("EXTRA_DATA", data);
		return bundle;
	}
	
	@AFragmentsTransition(page = 2131690253, target = R.id.container, restoreState = true, reverseAnimation = true, uniquePage = true)
	public Bundle showMyAccountsPageBack() {
		return null;
	}
	
	@AFragmentsTransition(page = 0, target = 0, restoreState = true, reverseAnimation = true, stack = true)
	public Bundle showPostPageBack() {
		return null;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		
		// This must come before super so the lazy view getters can already find views if super
		// uses them.
		setContainer(view);
		
		super.onViewCreated(view, savedInstanceState);
		
		// Restored values replace anything set earlier by activate().
		if(hasRestoredState()) {
			onRestoreInstanceState(savedInstanceState);
		}
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		
		PostFormData postFormData = getPostFormData();
		// A missing form is saved as a null byte array.
		outState.putByteArray(EXTRA_POST_FORM_DATA, postFormData != null ? postFormData.marshall() : null);
		outState.putString(EXTRA_URL, getUrl());
		
		outState.putInt(EXTRA_PASSED_STACK_ID, getStackPageId());
		
		// This assumes the list view and its layout manager already exist when state is saved.
		outState.putParcelable(EXTRA_LIST_STATE, getListView().getLayoutManager().onSaveInstanceState());
		
		super.onSaveInstanceState(outState);
		
	}
	
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		
		if(savedInstanceState != null) {
			
			// On restore the stack id comes from EXTRA_PASSED_STACK_ID, but activate() reads
			// "EXTRA_STACK_ID". A missing key yields 0, which takes the default branch in the back
			// action.
			setPostFormData(PostFormData.fromBlob(savedInstanceState.getByteArray(EXTRA_POST_FORM_DATA)));
			setUrl(savedInstanceState.getString(EXTRA_URL));
			
			setStackPageId(savedInstanceState.getInt(EXTRA_PASSED_STACK_ID));
			
			setLastListState(savedInstanceState.getParcelable(EXTRA_LIST_STATE));
			
		}
		
	}
	
	@Override
	protected void onInitViews() {
		
		super.onInitViews();
		
		// This is the same restore as in onViewCreated. Repeating it with the same bundle gives
		// the same result.
		if(hasRestoredState()) {
			onRestoreInstanceState(getSavedInstanceState());
		}
		
		PostFormData postFormData = getPostFormData();
		
		if(postFormData != null) {
			
			// init message
			View messageView = findViewById(R.id.please_note);
			if(messageView instanceof TextView) {
				String message = postFormData.getMessage();
				// An empty message leaves the view's visibility unchanged. Only the first
				// character is title-cased, so "please note" becomes "Please note".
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
			ViewHelper.setViewsVisibility(View.VISIBLE, getBreadcrumbsHolder());
			getBreadcrumbs().setData(breadcrumbsUniversalListItem);
			
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Capitalizing is set after super, which creates the adapter.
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
	
	@Override
	public void activate(Bundle tag, Object... data) {
		// Every Bundle argument is applied in order, so a later Bundle overrides values set by an
		// earlier one.
		if(data != null && data.length > 0) {
			for(Object i : data) {
				if(i != null && i instanceof Bundle) {
					
					// "EXTRA_DATA" may hold a full PostResultContainer, whose model is taken, or a
					// PostFormData directly. Any other type is ignored.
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
	
	@Override
	public void onItemSelected(UniversalListItem universalItem) {
		
		final PostFormData lastPostFormData = getPostFormData();
		
		// Taps are ignored during a fragment transition and before any form is set.
		if(!isFragmentTransitionInProgress() && lastPostFormData != null) {
			
			// All fields are cleared so that only the selected one is marked checked in the form
			// sent below.
			UniversalItemHelper.uncheckAllFormFields(lastPostFormData);
			final PostFieldData postField = UniversalItemHelper.returnAssociatedPostField(lastPostFormData, universalItem);
			
			if(postField != null) {
				
				postField.setChecked(true);
				
				// The flag is reset before each request. A cancel or back action while the request
				// runs causes the result to be dropped.
				setCanceled(false);
				showProgressDialog();
				getApiClient().form(getPostFormData(), new ApiClient.ApiCallback<PostResultContainer>() {
					
					@AMainThread
					@Override
					public void onResult(PostResultContainer response) {
						// The dialog is hidden even for a canceled result.
						hideProgressDialog();
						
						if(isCanceled()) {
							return;
						}
						
						PostFormData currentForm = response != null ? response.getModel() : null;
						// If the response has no model, the current form supplies the action URL.
						// The response itself is still passed on, even when it is null.
						currentForm = currentForm != null ? currentForm : getPostFormData();
						String url = currentForm.getActionUrl();
						showUniversalPostPage(url, response);
					}
					
				}, PostResultContainerResponse.class, PostResultContainer.class);
				
			}
			
		}
		
	}
	
	@Override
	public Object notify(Bundle message) {
		
		// The action ends with true; other handled actions either return directly or fall through
		// to super.notify.
		switch(extractAction(message)) {
		
		case 5:
			return getPageId();
			
		case 16:
			// Canceling here does not consume the message; it still goes on to super.notify.
			setCanceled(true);
			break;
			
		case 2:
			if(VelvetroApplication.DEBUG) {
				Logger.d(TAG, this + " ACTION_ANIMATION_END");
			}
			// falls through to loading
		case 3:
			load();
			break;
			
		case 1:
			// Any pending form request is canceled before navigating back.
			setCanceled(true);
			
			// With an empty back stack there is nothing to pop, so the page is chosen by the stack
			// id given on activation. The default is the accounts page.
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
				// Progress is shown until the previous page is restored. load() hides it again.
				showProgress();
				showPostPageBack();
			}
			
			return true;
			
		}
		
		return super.notify(message);
		
	}
	
	@AFragmentsTransition(page = 2131690241, target = R.id.container, restoreState = true, reverseAnimation = true, uniquePage = true)
	private Bundle showManageAccountPostingsPage() {
		return null;
	}
	
	@AFragmentsTransition(page = 2131690240, target = R.id.container, restoreState = true, reverseAnimation = true, uniquePage = true)
	private Bundle showManageAccountDraftsPage() {
		return null;
	}
	
	private void load() {
		
		hideProgress();
		
		PostFormData postFormData = getPostFormData();
		
		// Nothing is loaded until both the form and the list adapter exist.
		if(postFormData != null && getMaterialUniversalListAdapter() != null) {
			
			// adapt prohibited info
			if(HidewayZoneHelper.get() == ContentSource.CRAIGSLIST) {
				TextView prohibited = getProhibitedInfo();
				prohibited.setBackground(backgroundDrawable);
				getProhibitedInfo().setTextColor(textColor);
				ViewHelper.setViewsVisibility(View.VISIBLE, getProhibitedInfo());
				getProhibitedInfo().setMovementMethod(LinkMovementMethod.getInstance());
				String breadcrumbs = postFormData.getBreadcrumbs();
				// The check is case-insensitive. For example, "Boston > For Sale > bikes" gives
				// true.
				boolean isForSale = !TextUtils.isEmpty(breadcrumbs) && breadcrumbs.toLowerCase().contains("for sale");
				getProhibitedInfo().setText(SpannablesFactory.prohibitedWithRecallSpannable(getActivity(), isForSale));
			}
			
			getMaterialUniversalListAdapter().swapCursor(UniversalItemHelper.buildUniversalCursorFromPostForm(postFormData));
			getListView().requestLayout();
			
			// The saved scroll state is applied once, after the new cursor is swapped in. It is
			// then cleared so later loads keep the current position.
			if(getLastListState() != null) {
				getListView().getLayoutManager().onRestoreInstanceState(getLastListState());
				setLastListState(null);
			}
			
		}
		
	}
	
	@Override
	public Uri getContentUri() {
		return null;
	}
	
	@Override
	public int getPageId() {
		return R.string.page_material_post_categories;
	}
	
	@Override
	public void onItemRemoved(UniversalListItem item) {}
	
}
