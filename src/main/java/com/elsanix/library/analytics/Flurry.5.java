package com.elsanix.library.analytics;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import java.util.Map;

/*
 * Analytics events reported to Flurry. Event names come from @FlurryEvent and event
 * parameters from the @FlurryArgs argument; @ASkipExceptions makes a failing call
 * print its exception instead of throwing.
 */
public final class Flurry implements CommonAnalyticsEvents {

    @ASkipExceptions
    @Override
    @FlurryEvent(name="Form posting error")
    public void postFormIssues(@FlurryArgs Map<String, String> metrics) {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Prohibited tapped")
    public void prohibitedTapped() {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Recall tapped")
    public void recallTapped() {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Registered push token")
    public void registeredPushToken() {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Reply template added")
    public void replyTemplateAdded(int templateCount) {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Reply template removed")
    public void replyTemplateRemoved(int templateCount) {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="SA notification opened")
    public void saNotificationOpened() {}


    @ASkipExceptions
    @Override
    public void search(GroupingType groupingType, SortingType sortingType) {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Search")
    public void search(@FlurryArgs Map<String, String> metrics) {}


    @ASkipExceptions
    @Override
    public void searchAdded(String countryId, int categoryId) {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Search added")
    public void searchAdded(@FlurryArgs Map<String, String> metrics) {}


    @ASkipExceptions
    @Override
    public void searchRemoved(String countryId, int categoryId) {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Search removed")
    public void searchRemoved(@FlurryArgs Map<String, String> metrics) {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Search selected")
    public void searchSelected() {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Settings screen")
    public void settingsScreen(@FlurryArgs Map<String, String> metrics) {}


    @ASkipExceptions
    @Override
    public void settingsScreen(boolean shown) {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Share ad via Facebook")
    public void shareViaFacebook() {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Share ad via Twitter")
    public void shareViaTwitter() {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Clicked to buy 1 year subs")
    public void subscribeOneYear() {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Thumb did load")
    public void thumbDidLoad() {}


    @ASkipExceptions
    @Override
    public void unknownWebViewError(int errorCode) {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Unknown WebView error code")
    public void unknownWebViewError(@FlurryArgs Map<String, String> metrics) {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="User agent search")
    public void userAgentSearch() {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="User agent search via proxy")
    public void userAgentSearchViaProxy() {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="View free stuff tapped")
    public void viewFreeStuffTapped() {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="View original ad")
    public void viewOriginalAd() {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="View original ad in-app")
    public void viewOriginalAdInApp() {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Viewed posting")
    public void viewedPosting() {}


    @ASkipExceptions
    @Override
    public void xslForHtmlFailed(String xslContent, String htmlContent) {}


    @ASkipExceptions
    @Override
    @FlurryEvent(name="XSL transformation for HTML failed")
    public void xslForHtmlFailed(@FlurryArgs Map<String, String> metrics) {}

}
