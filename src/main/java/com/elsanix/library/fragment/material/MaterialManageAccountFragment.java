/*
 * Shows account-management entries read from the ManageAccountItem content URI and opens a drafts,
 * postings or settings page when one of them is tapped. Page changes and hiding the search bar are
 * handled by aspects. Each annotated method builds a JoinPoint for its own execution and passes it
 * to FragmentsNavigatorAspect as around advice, or to NotificationsAspect as before advice. The
 * static join-point descriptors are built once, in the static initializer, and every call reuses
 * them. Incoming notifications go through notify, which handles going back and state restoration
 * itself and hands everything else to the base class.
 */
package com.elsanix.library.fragment.material;

import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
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
        int action = extractAction(data);

        // ACTION_GO_BACK is consumed here and returns true without reaching the base class.
        // ACTION_RESTORED only resets the action bar title and then still falls through to
        // super.notify, as does every other action.
        switch (action) {
        case Constants.ACTION_GO_BACK:
            // Progress is hidden before the transition starts, so the indicator is already off
            // when the previous page comes back.
            hideProgress();
            showMyAccountsPageBack();
            return true;
        case Constants.ACTION_RESTORED:
            setupActionBar(
                    R.string.page_material_manage_account);
            break;
        }
        return super.notify(data);
    }

    /**
     * The target holder and the restoreState, reverseAnimation and uniquePage settings are in the
     * annotation, which the aspect can reach through the join point's method signature. The method
     * itself only builds that join point and returns whatever the around advice returns.
     */
    @AFragmentsTransition(page = R.string.page_my_accounts, target = R.id.detailed_view_fragment_holder, restoreState = true, reverseAnimation = true, uniquePage = true)
    public Bundle showMyAccountsPageBack() {
        // ajc$tjp_4 is this method's static descriptor; the dynamic join point uses this instance
        // as both the this object and the target.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        // The closure carries this instance and the join point, so if the advice proceeds, control
        // reaches showMyAccountsPageBack_aroundBody6 and then the $body method.
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountFragment$AjcClosure7(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showMyAccountsPageBack_aroundBody6(MaterialManageAccountFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showMyAccountsPageBack$body();
    }

    /**
     * This body returns null, so any non-null Bundle a caller receives can only come from the
     * advice.
     */
    private Bundle showMyAccountsPageBack$body() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Uri getContentUri() {
        // Supplies the provider URI for ManageAccountItem rows to the base list fragment.
        return Contract.ManageAccountItem.contentUri;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemRemoved(
            final UniversalListItem item) {
        // Removing an item has no effect on this page.
        return;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemSelected(
            final UniversalListItem item) {

        // A null selection is ignored, so the switch never dereferences null.
        if (item == null) return;

        // Item ids are compared against string resource ids, and an id that matches none of the
        // three cases does nothing.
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
        // Base view setup runs first. The list container is then marked not important for
        // accessibility, so accessibility services do not report the container itself, while its
        // children are judged on their own flags.
        super.onInitViews();
        hideSearchActionBar();
        hideProgress();
        getListView().setImportantForAccessibility(View.
                IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * The method has no work beyond the before advice, which receives a join point for this call;
     * the annotation names the main activity's receiver.
     */
    @Override
    @ANotify(vvalue = R.string.receiver_activity_main)
    public void hideSearchActionBar() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(joinPoint);
    }

    @Override
    public int getPageId() {
        return R.string.page_material_manage_account;
    }

    /**
     * Each of the three forward transitions uses the same around advice and differs only in the
     * annotated page and its static descriptor; none of them restores state or reverses the
     * animation.
     */
    @AFragmentsTransition(page = R.string.page_material_manage_account_settings, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    private Bundle showManageAccountSettingsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountFragment$AjcClosure5(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountSettingsPage_aroundBody4(MaterialManageAccountFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountSettingsPage$body();
    }

    private Bundle showManageAccountSettingsPage$body() {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account_postings, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    private Bundle showManageAccountPostingsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountFragment$AjcClosure3(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountPostingsPage_aroundBody2(MaterialManageAccountFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountPostingsPage$body();
    }

    private Bundle showManageAccountPostingsPage$body() {
        return null;
    }

    @AFragmentsTransition(page = R.string.page_material_manage_account_drafts, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    private Bundle showManageAccountDraftsPage() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        return FragmentsNavigatorAspect.aspectOf().ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new MaterialManageAccountFragment$AjcClosure1(new Object[]{this, joinPoint}), joinPoint);
    }

    static final Bundle showManageAccountDraftsPage_aroundBody0(MaterialManageAccountFragment ajc$this, JoinPoint joinPoint) {
        return ajc$this.showManageAccountDraftsPage$body();
    }

    private Bundle showManageAccountDraftsPage$body() {
        return null;
    }

    /**
     * Builds one method-execution descriptor per advised method. Modifier "1" is public and "2" is
     * private, following java.lang.reflect.Modifier, and the empty strings mean the method has no
     * parameters and no declared exceptions.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialManageAccountFragment.java", MaterialManageAccountFragment.class);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPageBack", "com.elsanix.library.fragment.material.MaterialManageAccountFragment", "", "", "", "android.os.Bundle"), 52);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hideSearchActionBar", "com.elsanix.library.fragment.material.MaterialManageAccountFragment", "", "", "", "void"), 103);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountSettingsPage", "com.elsanix.library.fragment.material.MaterialManageAccountFragment", "", "", "", "android.os.Bundle"), 117);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountPostingsPage", "com.elsanix.library.fragment.material.MaterialManageAccountFragment", "", "", "", "android.os.Bundle"), 124);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showManageAccountDraftsPage", "com.elsanix.library.fragment.material.MaterialManageAccountFragment", "", "", "", "android.os.Bundle"), 126);
    }

    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // The ajc$tjp fields are declared without initializers, so the values assigned here stay
        // in place and are ready before any advised method can run.
        ajc$preClinit();
    }
}
