package com.elsanix.library.fragment.material;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.fragment.BaseUniversalListFragment;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.provider.Contract;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.ANotify;

/**
 * Renders the list of items to manage user's account
 */
@AFragmentPage(vvalue = R.string.page_material_manage_account)
public class MaterialManageAccountFragment
        extends BaseUniversalListFragment {
    private static final String TAG = MaterialManageAccountFragment.class
            .getSimpleName();

    /**
     * {@inheritDoc}
     */
    @Override
    public Object notify(final Bundle data) {
        // Actions other than 1 and 3 fall through to the base class; action 3 also reaches it
        // after the action bar is set up.
        int action = extractAction(data);

        switch (action) {
        // Action 1 is consumed here and returns true, so the base class never sees it.
        case 1:
            hideProgress();
            showMyAccountsPageBack();
            return true;
        case 3:
            setupActionBar(
                    R.string.page_material_manage_account);
            break;
        }
        return super.notify(data);
    }

    /**
     * The body is empty; the annotation drives the transition back, restoring the earlier page's
     * state with reversed animation.
     */
    @AFragmentsTransition(page = 2131690253, target = R.id.main_content, restoreState = true, reverseAnimation = true, uniquePage = true)
    public Bundle showMyAccountsPageBack() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Uri getContentUri() {
        return Contract.ManageAccountItem.contentUri;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemRemoved(
            final UniversalListItem item) {
        // Items in this list are never removed, so removal is ignored.
        return;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemSelected(
            final UniversalListItem item) {

        // A null selection does nothing, and ids other than the three below are ignored.
        if (item == null) return;

        switch (item.getId()) {
        case R.string.id_my_account_drafts:
            showManageAccountDraftsPage();
            break;
        case R.string.id_my_account_postings:
            showManageAccountPostingsPage();
            break;
        case R.string.id_my_account_settings:
            showManageAccountSettingsPage();
            break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onInitViews() {
        super.onInitViews();
        hideSearchActionBar();
        hideProgress();
        // Only the list view is excluded from accessibility, not the fragment's other views.
        getListView().setImportantForAccessibility(View.
                IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * The body is empty; the annotation carries the notification.
     */
    @Override
    @ANotify(vvalue = 2131690303)
    public void hideSearchActionBar() {
    }

    @Override
    public int getPageId() {
        return R.string.page_material_manage_account;
    }

    /**
     * The body is empty; the annotation performs the transition, and these pages are opened only
     * from onItemSelected.
     */
    @AFragmentsTransition(page = 2131690242, target = R.id.main_content, uniquePage = true)
    private Bundle showManageAccountSettingsPage() {
        return null;
    }

    @AFragmentsTransition(page = 2131690241, target = R.id.main_content, uniquePage = true)
    private Bundle showManageAccountPostingsPage() {
        return null;
    }

    @AFragmentsTransition(page = 2131690240, target = R.id.main_content, uniquePage = true)
    private Bundle showManageAccountDraftsPage() {
        return null;
    }
}
