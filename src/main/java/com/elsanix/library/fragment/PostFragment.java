/*
 * Shows the post menu as a universal list backed by Contract.PostItem.contentUri and turns taps on
 * its items into page navigation. A tap first records the accounts page type through
 * setAccountsPageType, which reports the field write to FieldAccessorAspect before assigning it.
 * The posting item then has FragmentsNavigatorAspect clear the stack before opening the locations
 * page, while the accounts item opens its page directly. Both page methods pass their bodies to
 * the navigator's around advice through closure objects, using static join point parts that the
 * static initializer builds once.
 */
package com.elsanix.library.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.common.Constants;
import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.FieldAccessorAspect;
import com.velvetro.aspects.FragmentsNavigatorAspect;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AFragmentPage;
import com.velvetro.aspects.annotations.AFragmentsTransition;
import com.velvetro.aspects.annotations.AFragmentsTransitionRemoveFromStack;
import com.velvetro.utils.common.helpers.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@AFragmentPage(vvalue = R.string.page_post_etc)
public class PostFragment extends BaseUniversalListFragment {

    @Override
    public int getPageId() {
        return R.string.page_post_etc;
    }


    @Override
    protected void onInitViews() {
        super.onInitViews();
        // Marks the list view as not important for accessibility, after the base class has
        // initialised its views.
        getListView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public Uri getContentUri() {
        return Contract.PostItem.contentUri;
    }

    @Override
    public void onItemRemoved(UniversalListItem item) { }

    @Override
    public void onItemSelected(UniversalListItem item) {
        // The page type is stored before each navigation step; ids other than these two are
        // ignored.
        switch (item.getId()) {
            case R.string.id_post_an_ad_item:
                setAccountsPageType(AccountsPageType.POSTING);
                // Only the posting path clears the fragment stack before showing its page; the
                // accounts path leaves the stack as it is.
                removeAllItemsFromStack();
                showPostLocationsPage();
                break;
            case R.string.id_post_my_accounts:
                setAccountsPageType(AccountsPageType.MANAGE_ACCOUNT);
                showMyAccountsPage();
                break;
        }
    }

    @AFragmentsTransitionRemoveFromStack
    private void removeAllItemsFromStack() {
        // The method has no body of its own; its whole effect is the navigator aspect's before
        // advice, which gets the static part for this method's execution.
        FragmentsNavigatorAspect.aspectOf()
                .ajc$before$com_velvetro_aspects_FragmentsNavigatorAspect$6$800c9d00(ajc$tjp_1);
    }

    @AFragmentsTransition(page = R.string.page_material_post_locations, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showPostLocationsPage() {
        // Builds a join point for this execution and leaves the transition to the navigator's
        // around advice; the closure carries this fragment and the join point, so the advice can
        // call showPostLocationsPage_aroundBody0 if it proceeds, and the Bundle it returns is
        // returned here.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostFragment$AjcClosure1(state), joinPoint);
    }

    @AFragmentsTransition(page = R.string.page_my_accounts, target = R.id.detailed_view_fragment_holder, uniquePage = true)
    public Bundle showMyAccountsPage() {
        // Same pattern as showPostLocationsPage, except that the closure forwards to
        // showMyAccountsPage_aroundBody2.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        FragmentsNavigatorAspect aspect = FragmentsNavigatorAspect.aspectOf();
        Object[] state = {this, joinPoint};
        return aspect.ajc$around$com_velvetro_aspects_FragmentsNavigatorAspect$7$806f2013(new PostFragment$AjcClosure3(state), joinPoint);
    }

    @Override
    public Object notify(Bundle bundle) {
        // Only ACTION_ANIMATION_END is handled here, by hiding the progress indicator; every
        // action, handled or not, is still passed to super.notify, and its result is returned.
        int action = extractAction(bundle);
        switch (action) {
            case Constants.ACTION_ANIMATION_END:
                if (VelvetroApplication.DEBUG)
                    Logger.d(TAG, this + " ACTION_ANIMATION_END");
                hideProgress();
                break;
        }
        return super.notify(bundle);
    }

    /**
     * Holds the last AccountsPageType that was set, stored as Object and registered with
     * FieldAccessorAspect under R.string.field_accounts_page_type.
     */
    @AFieldAccessor(vvalue = R.string.field_accounts_page_type, persistent = true, weakReference = false)
    private Object accountsPageType;

    public void setAccountsPageType(AccountsPageType pageType) {
        // The field-set join point carries the new value, so the aspect's before advice sees it
        // before the field changes; a null pageType is assigned as given.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, pageType);
        FieldAccessorAspect.aspectOf()
                .ajc$before$com_velvetro_aspects_FieldAccessorAspect$2$1e68683(pageType, joinPoint);
        this.accountsPageType = pageType;
    }

    private static final String TAG = PostFragment.class.getSimpleName();

    /**
     * Creates the four static join point parts: one field-set part for accountsPageType and a
     * method-execution part for each of the three navigation methods.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("PostFragment.java", PostFragment.class);
        ajc$tjp_0 = factory.makeSJP("field-set", factory.makeFieldSig("2", "accountsPageType", "com.elsanix.library.fragment.PostFragment", "java.lang.Object"), 32);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removeAllItemsFromStack", "com.elsanix.library.fragment.PostFragment", "", "", "", "void"), 67);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showPostLocationsPage", "com.elsanix.library.fragment.PostFragment", "", "", "", "android.os.Bundle"), 76);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "showMyAccountsPage", "com.elsanix.library.fragment.PostFragment", "", "", "", "android.os.Bundle"), 82);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;

    static {
        // Must run before any instance uses the static parts, because until then they are null
        // when passed to the aspects.
        ajc$preClinit();
    }

    static final Bundle showMyAccountsPage_aroundBody2(PostFragment postFragment, JoinPoint joinPoint) {
        return null;
    }

    static final Bundle showPostLocationsPage_aroundBody0(PostFragment postFragment, JoinPoint joinPoint) {
        return null;
    }

}
