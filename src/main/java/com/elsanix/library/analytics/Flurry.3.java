package com.elsanix.library.analytics;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import java.util.HashMap;
import java.util.Map;

public final class Flurry implements CommonAnalyticsEvents {

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad failed")
    public void adFailed(@FlurryArgs Map<String, String> key) {
    }

    @FlurryEvent(name = "Banner ad loaded")
    @ASkipExceptions
    public void adLoaded(@FlurryArgs Map<String, String> key) {
    }

    @FlurryEvent(name = "Banner ad imp")
    @ASkipExceptions
    public void adImpression(@FlurryArgs Map<String, String> key) {
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad imp ok")
    public void adImpressionSuccess(@FlurryArgs Map<String, String> key) {
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad imp ko")
    public void adImpressionFailed(@FlurryArgs Map<String, String> key) {
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad requested")
    public void adRequested(@FlurryArgs Map<String, String> key) {
    }

    @ASkipExceptions
    @Override
    public void adFlagged(FlagAdType type) {
        // Turns the enum into a "reason" parameter and sends it through the annotated overload, so
        // both entry points report one "Ad flagged" event; for example, a constant named SPAM
        // becomes reason=spam.
        Map<String, String> params = new HashMap<>();
        params.put("reason", type.name().toLowerCase());

        adFlagged(params);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad flagged")
    public void adFlagged(@FlurryArgs Map<String, String> params) {

    }

    @ASkipExceptions
    @Override
    public void adBodyLoaded(boolean visible) {
        // The boolean goes in as text because Flurry parameters are string-to-string; true becomes
        // visible=true.
        final Map<String, String> params = new HashMap<>();
        params.put("visible", String.valueOf(visible));

        adBodyLoaded(params);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad body loaded")
    public void adBodyLoaded(@FlurryArgs Map<String, String> params) {
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad reply clicked")
    public void adReplyClicked(String mediation, String placement) {

    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad reply with template clicked")
    public void adReplyWithTemplateClicked(String adPoint, String adPlacement) {

    }

    @ASkipExceptions
    @FlurryEvent(name = "Ad details swiped")
    public void adDetailsSwiped(@FlurryArgs Map<String, String> params) {

    }

    @ASkipExceptions
    @FlurryEvent(name = "Ad details time spent")
    public void adDetailsTimeSpent(@FlurryArgs Map<String, String> params) {

    }

    @ASkipExceptions
    @Override
    @FlurryEvent(name = "Ad details link opened")
    public void adDetailsLinkOpened() {
    }

    @Override
    @FlurryEvent(name = "Ad blocker has been found")
    @ASkipExceptions
    public void adBlockerFound() {
    }

    @Override
    @FlurryEvent(name = "Ad blocker has not been found")
    @ASkipExceptions
    public void adBlockerNotFound() {
    }
}
