/*
 * Reports named analytics events by building AspectJ join points directly in each method and
 * passing them through send to the around advice of FirebaseAspect. The static initializer fills
 * one JoinPoint.StaticPart per event method before any instance can exist, each recording that
 * method's name, parameter types and parameter names. Each method then joins its own static part
 * with the singleton instance and its arguments. Overloads that share an event name keep separate
 * static parts, so every join point carries the exact signature of the overload that built it. A
 * failure inside the advice is logged and swallowed and never reaches the caller.
 */
package com.elsanix.library.analytics;

import com.velvetro.aspects.annotations.analytics.FirebaseArgs;
import com.velvetro.aspects.annotations.analytics.FirebaseEvent;
import com.velvetro.aspects.services.FirebaseAspect;
import com.velvetro.utils.common.helpers.Logger;

import java.util.Collections;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Firebase analytics events. Each method is an empty @FirebaseEvent body woven by hand: its join
 * point goes to FirebaseAspect's event advice, which logs the event name (and the @FirebaseArgs
 * map, if any) to FirebaseAnalytics and then runs the body.
 */
public final class Firebase {
    /**
     * One static part per event method, indexes 0 to 100. All of them are null until ajc$preClinit
     * fills them during class initialization, and each event method reads only the field with its
     * own index.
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
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;
    private static JoinPoint.StaticPart ajc$tjp_39;
    private static JoinPoint.StaticPart ajc$tjp_40;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;
    private static JoinPoint.StaticPart ajc$tjp_44;
    private static JoinPoint.StaticPart ajc$tjp_45;
    private static JoinPoint.StaticPart ajc$tjp_46;
    private static JoinPoint.StaticPart ajc$tjp_47;
    private static JoinPoint.StaticPart ajc$tjp_48;
    private static JoinPoint.StaticPart ajc$tjp_49;
    private static JoinPoint.StaticPart ajc$tjp_50;
    private static JoinPoint.StaticPart ajc$tjp_51;
    private static JoinPoint.StaticPart ajc$tjp_52;
    private static JoinPoint.StaticPart ajc$tjp_53;
    private static JoinPoint.StaticPart ajc$tjp_54;
    private static JoinPoint.StaticPart ajc$tjp_55;
    private static JoinPoint.StaticPart ajc$tjp_56;
    private static JoinPoint.StaticPart ajc$tjp_57;
    private static JoinPoint.StaticPart ajc$tjp_58;
    private static JoinPoint.StaticPart ajc$tjp_59;
    private static JoinPoint.StaticPart ajc$tjp_60;
    private static JoinPoint.StaticPart ajc$tjp_61;
    private static JoinPoint.StaticPart ajc$tjp_62;
    private static JoinPoint.StaticPart ajc$tjp_63;
    private static JoinPoint.StaticPart ajc$tjp_64;
    private static JoinPoint.StaticPart ajc$tjp_65;
    private static JoinPoint.StaticPart ajc$tjp_66;
    private static JoinPoint.StaticPart ajc$tjp_67;
    private static JoinPoint.StaticPart ajc$tjp_68;
    private static JoinPoint.StaticPart ajc$tjp_69;
    private static JoinPoint.StaticPart ajc$tjp_70;
    private static JoinPoint.StaticPart ajc$tjp_71;
    private static JoinPoint.StaticPart ajc$tjp_72;
    private static JoinPoint.StaticPart ajc$tjp_73;
    private static JoinPoint.StaticPart ajc$tjp_74;
    private static JoinPoint.StaticPart ajc$tjp_75;
    private static JoinPoint.StaticPart ajc$tjp_76;
    private static JoinPoint.StaticPart ajc$tjp_77;
    private static JoinPoint.StaticPart ajc$tjp_78;
    private static JoinPoint.StaticPart ajc$tjp_79;
    private static JoinPoint.StaticPart ajc$tjp_80;
    private static JoinPoint.StaticPart ajc$tjp_81;
    private static JoinPoint.StaticPart ajc$tjp_82;
    private static JoinPoint.StaticPart ajc$tjp_83;
    private static JoinPoint.StaticPart ajc$tjp_84;
    private static JoinPoint.StaticPart ajc$tjp_85;
    private static JoinPoint.StaticPart ajc$tjp_86;
    private static JoinPoint.StaticPart ajc$tjp_87;
    private static JoinPoint.StaticPart ajc$tjp_88;
    private static JoinPoint.StaticPart ajc$tjp_89;
    private static JoinPoint.StaticPart ajc$tjp_90;
    private static JoinPoint.StaticPart ajc$tjp_91;
    private static JoinPoint.StaticPart ajc$tjp_92;
    private static JoinPoint.StaticPart ajc$tjp_93;
    private static JoinPoint.StaticPart ajc$tjp_94;
    private static JoinPoint.StaticPart ajc$tjp_95;
    private static JoinPoint.StaticPart ajc$tjp_96;
    private static JoinPoint.StaticPart ajc$tjp_97;
    private static JoinPoint.StaticPart ajc$tjp_98;
    private static JoinPoint.StaticPart ajc$tjp_99;
    /**
     * Highest index, built last in ajc$preClinit and read only by loginError. A new event needs a
     * new field here, a matching assignment there and a method that passes it to makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_100;

    static {
        // Static initializers run in textual order, so every static part is set before the
        // EMPTY_BODY initializer further down. Neither step depends on the other. Both finish
        // before a static method of this class can be entered from another class, so getInstance
        // never sees a null static part.
        ajc$preClinit();
    }

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches SingletonHolder, and
     * JVM class initialization makes that happen exactly once, even with concurrent first callers.
     */
    private static class SingletonHolder {
        public static final Firebase INSTANCE = new Firebase();
    }

    /**
     * Calling this static method first completes initialization of Firebase itself, including
     * every static part, and only then loads the holder that builds the instance.
     */
    public static Firebase getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private so that SingletonHolder holds the only instance. The object has no fields; event
     * methods pass it as both the this and the target of each join point.
     */
    private Firebase() {
    }

    /** The bodies of the event methods are empty, so the closure the advice proceeds with does nothing. */
    private static final AroundClosure EMPTY_BODY = new AroundClosure() {
        // Returns null whatever state it gets, so proceeding yields null to the advice for every
        // event method.
        public Object run(Object[] state) {
            return null;
        }
    };

    /**
     * Shared exit for every event method. The advice is called directly on the aspect instance
     * from aspectOf, so it runs only when an event method calls this.
     */
    private static void send(JoinPoint joinPoint) {
        try {
            FirebaseAspect.aspectOf().ajc$around$com_velvetro_aspects_services_FirebaseAspect$2$ade4ed75(EMPTY_BODY, joinPoint);
        } catch (Throwable e) {
            // Any Throwable, Errors included, is logged under the tag Firebase with a null message
            // and dropped. The event is then lost, and the caller returns normally.
            Logger.e("Firebase", null, e);
        }
    }

    /**
     * With no parameters, the join point built below carries an empty argument list and this
     * instance as both this and target.
     */
    @FirebaseEvent(name = "shareViaTwitter")
    public void shareViaTwitter() {
        // makeJP with only a static part, this and target is the zero-argument form. tjp_0 was
        // built for a shareViaTwitter signature with no parameter types.
        send(Factory.makeJP(ajc$tjp_0, this, this));
    }

    @FirebaseEvent(name = "shareViaFacebook")
    public void shareViaFacebook() {
        send(Factory.makeJP(ajc$tjp_1, this, this));
    }

    /**
     * Same argument-free shape as the share events. Its static part is index 2, so the signature
     * the advice receives names newPost with no parameters.
     */
    @FirebaseEvent(name = "newPost")
    public void newPost() {
        send(Factory.makeJP(ajc$tjp_2, this, this));
    }

    /**
     * First of two ipBlocked overloads. This one passes the whole map as the join point's single
     * argument; the String and int overload at index 40 reports under the same event name with two
     * arguments.
     */
    @FirebaseEvent(name = "ipBlocked")
    public void ipBlocked(@FirebaseArgs Map<String, String> params) {
        // A null params map goes through as a null argument. Nothing in this class checks or
        // copies the map, so the advice gets the caller's own object.
        send(Factory.makeJP(ajc$tjp_3, this, this, params));
    }

    /**
     * Map form of ipBlockedWeb; its String and int twin uses tjp_41 under the same event name.
     */
    @FirebaseEvent(name = "ipBlockedWeb")
    public void ipBlockedWeb(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_4, this, this, params));
    }

    /**
     * Map form of ipBlockedErr; the twin with errorShort and length uses tjp_42.
     */
    @FirebaseEvent(name = "ipBlockedErr")
    public void ipBlockedErr(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_5, this, this, params));
    }

    /**
     * Unlike the other ipBlocked events, this one has no map form and no overload, so only static
     * part 6 describes it.
     */
    @FirebaseEvent(name = "ipBlockedInBg")
    public void ipBlockedInBg() {
        send(Factory.makeJP(ajc$tjp_6, this, this));
    }

    /**
     * Map form. The two-string overload at index 43 carries errorShort and errorFull as separate
     * arguments instead.
     */
    @FirebaseEvent(name = "clHttpResponse")
    public void clHttpResponse(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_7, this, this, params));
    }

    /**
     * Map form of xslForHtmlFailed; the two-string twin uses tjp_44.
     */
    @FirebaseEvent(name = "xslForHtmlFailed")
    public void xslForHtmlFailed(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_8, this, this, params));
    }

    /**
     * No arguments. Static part 9 alone separates this join point from the argument-free events
     * around it.
     */
    @FirebaseEvent(name = "buyUnlimitedVersion")
    public void buyUnlimitedVersion() {
        send(Factory.makeJP(ajc$tjp_9, this, this));
    }

    @FirebaseEvent(name = "subscribeOneYear")
    public void subscribeOneYear() {
        send(Factory.makeJP(ajc$tjp_10, this, this));
    }

    @FirebaseEvent(name = "viewedPosting")
    public void viewedPosting() {
        send(Factory.makeJP(ajc$tjp_11, this, this));
    }

    /**
     * Also reached from categorySelected(String), which wraps its value in a one-entry map. Both
     * call paths therefore use tjp_12 and give identical join points for the same map contents.
     */
    @FirebaseEvent(name = "categorySelected")
    public void categorySelected(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_12, this, this, params));
    }

    /**
     * Map form; the int overload at index 46 sends the error code as a single boxed argument under
     * the same event name.
     */
    @FirebaseEvent(name = "unknownWebViewError")
    public void unknownWebViewError(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_13, this, this, params));
    }

    /**
     * Map form of postFormIssues. The five-string overload at index 39 reports under the same name
     * with five separate arguments.
     */
    @FirebaseEvent(name = "postFormIssues")
    public void postFormIssues(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_14, this, this, params));
    }

    /**
     * Map form; the link and level overload uses tjp_47.
     */
    @FirebaseEvent(name = "locationSelected")
    public void locationSelected(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_15, this, this, params));
    }

    /**
     * Map form; the link and level overload uses tjp_48.
     */
    @FirebaseEvent(name = "locationUnselected")
    public void locationUnselected(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_16, this, this, params));
    }

    /**
     * This event has only a map form. Static part 17 lists one java.util.Map parameter named
     * params.
     */
    @FirebaseEvent(name = "autolocationDetected")
    public void autolocationDetected(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_17, this, this, params));
    }

    /**
     * Map form of search; the overload taking GroupingType and SortingType uses tjp_49.
     */
    @FirebaseEvent(name = "search")
    public void search(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_18, this, this, params));
    }

    @FirebaseEvent(name = "openedHelpshiftFAQs")
    public void openedHelpshiftFAQs() {
        send(Factory.makeJP(ajc$tjp_19, this, this));
    }

    /**
     * Map form; the three-int overload at index 50 sends total, start and offset as separate boxed
     * values.
     */
    @FirebaseEvent(name = "didLoadSearchResults")
    public void didLoadSearchResults(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_20, this, this, params));
    }

    @FirebaseEvent(name = "didLoadMoreSearchResults")
    public void didLoadMoreSearchResults(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_21, this, this, params));
    }

    /**
     * Argument-free, like favoriteRemoved below. The two are told apart only by method name and
     * static parts 22 and 23.
     */
    @FirebaseEvent(name = "favoriteAdded")
    public void favoriteAdded() {
        send(Factory.makeJP(ajc$tjp_22, this, this));
    }

    @FirebaseEvent(name = "favoriteRemoved")
    public void favoriteRemoved() {
        send(Factory.makeJP(ajc$tjp_23, this, this));
    }

    /**
     * Map form; the link and number overload uses tjp_52 under the same event name.
     */
    @FirebaseEvent(name = "searchAdded")
    public void searchAdded(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_24, this, this, params));
    }

    /**
     * Map form; the link and number overload uses tjp_53.
     */
    @FirebaseEvent(name = "searchRemoved")
    public void searchRemoved(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_25, this, this, params));
    }

    @FirebaseEvent(name = "searchSelected")
    public void searchSelected() {
        send(Factory.makeJP(ajc$tjp_26, this, this));
    }

    /**
     * Map form; the FlagAdType overload at index 54 sends the enum value itself.
     */
    @FirebaseEvent(name = "adFlagged")
    public void adFlagged(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_27, this, this, params));
    }

    /**
     * Map form; the boolean overload at index 55 shares this event name.
     */
    @FirebaseEvent(name = "adBodyLoaded")
    public void adBodyLoaded(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_28, this, this, params));
    }

    /**
     * Static parts 29 to 31 belong to three argument-free events in a row, each sent exactly like
     * newPost.
     */
    @FirebaseEvent(name = "registeredPushToken")
    public void registeredPushToken() {
        send(Factory.makeJP(ajc$tjp_29, this, this));
    }

    @FirebaseEvent(name = "failedToRegisterPushToken")
    public void failedToRegisterPushToken() {
        send(Factory.makeJP(ajc$tjp_30, this, this));
    }

    @FirebaseEvent(name = "saNotificationOpened")
    public void saNotificationOpened() {
        send(Factory.makeJP(ajc$tjp_31, this, this));
    }

    /**
     * Map form; the boolean overload at index 56 shares this event name.
     */
    @FirebaseEvent(name = "settingsScreen")
    public void settingsScreen(@FirebaseArgs Map<String, String> params) {
        send(Factory.makeJP(ajc$tjp_32, this, this, params));
    }

    @FirebaseEvent(name = "imageDidLoad")
    public void imageDidLoad() {
        send(Factory.makeJP(ajc$tjp_33, this, this));
    }

    @FirebaseEvent(name = "thumbDidLoad")
    public void thumbDidLoad() {
        send(Factory.makeJP(ajc$tjp_34, this, this));
    }

    /**
     * Two-argument form of makeJP. Category and subcat become arguments 0 and 1 in that order,
     * matching the names category:subcat recorded in tjp_35.
     */
    @FirebaseEvent(name = "adReplyClicked")
    public void adReplyClicked(String category, String subcat) {
        send(Factory.makeJP(ajc$tjp_35, this, this, category, subcat));
    }

    /**
     * Same two strings as adReplyClicked but its own static part, index 36, so the two differ only
     * in the signature's method name.
     */
    @FirebaseEvent(name = "adReplyWithTemplateClicked")
    public void adReplyWithTemplateClicked(String category, String subcat) {
        send(Factory.makeJP(ajc$tjp_36, this, this, category, subcat));
    }

    /**
     * The int is autoboxed. For example, replyTemplateAdded(3) builds a join point whose only
     * argument is Integer 3, while the signature still records the type as int.
     */
    @FirebaseEvent(name = "replyTemplateAdded")
    public void replyTemplateAdded(int total) {
        send(Factory.makeJP(ajc$tjp_37, this, this, total));
    }

    /**
     * Same boxing as replyTemplateAdded. A total of 0 still goes through as Integer 0, with no
     * check on sign or range here.
     */
    @FirebaseEvent(name = "replyTemplateRemoved")
    public void replyTemplateRemoved(int total) {
        send(Factory.makeJP(ajc$tjp_38, this, this, total));
    }

    /**
     * Beyond two arguments makeJP takes an Object[], so the five strings go in as one array.
     * postFormIssues("t", "b", "10", "x", "y") yields five arguments in title, body, price,
     * location, contact order. Any of them may be null.
     */
    @FirebaseEvent(name = "postFormIssues")
    public void postFormIssues(String title, String body, String price, String location, String contact) {
        send(Factory.makeJP(ajc$tjp_39, this, this, new Object[]{title, body, price, location, contact}));
    }

    /**
     * Overload of the map event above under the same event name. ipBlocked("x", 512) gives the
     * arguments "x" and Integer 512, and tjp_40 records java.lang.String:int, which sets this join
     * point apart from the map one at index 3.
     */
    @FirebaseEvent(name = "ipBlocked")
    public void ipBlocked(String errorShort, int length) {
        send(Factory.makeJP(ajc$tjp_40, this, this, errorShort, length));
    }

    /**
     * Same two-argument shape as ipBlocked, using tjp_41.
     */
    @FirebaseEvent(name = "ipBlockedWeb")
    public void ipBlockedWeb(String errorShort, int length) {
        send(Factory.makeJP(ajc$tjp_41, this, this, errorShort, length));
    }

    /**
     * Same two-argument shape as ipBlocked, using tjp_42.
     */
    @FirebaseEvent(name = "ipBlockedErr")
    public void ipBlockedErr(String errorShort, int length) {
        send(Factory.makeJP(ajc$tjp_42, this, this, errorShort, length));
    }

    /**
     * Both strings pass as two arguments in errorShort, errorFull order. Nothing here limits their
     * length or content.
     */
    @FirebaseEvent(name = "clHttpResponse")
    public void clHttpResponse(String errorShort, String errorFull) {
        send(Factory.makeJP(ajc$tjp_43, this, this, errorShort, errorFull));
    }

    /**
     * Same two-string shape as clHttpResponse, using tjp_44.
     */
    @FirebaseEvent(name = "xslForHtmlFailed")
    public void xslForHtmlFailed(String errorShort, String errorFull) {
        send(Factory.makeJP(ajc$tjp_44, this, this, errorShort, errorFull));
    }

    /** Sent as the map event above, with the category under "category" as Flurry sends it. */
    public void categorySelected(String loc) {
        // Collections.singletonMap returns an immutable one-entry map and accepts a null value. So
        // categorySelected(null) still reports a map whose category key holds null.
        categorySelected(Collections.singletonMap("category", loc));
    }

    /**
     * errorCode is boxed to Integer and passed unchanged, negative values included.
     */
    @FirebaseEvent(name = "unknownWebViewError")
    public void unknownWebViewError(int errorCode) {
        send(Factory.makeJP(ajc$tjp_46, this, this, errorCode));
    }

    /**
     * Two arguments in link, level order. locationSelected("a", 2) carries "a" and Integer 2 with
     * tjp_47.
     */
    @FirebaseEvent(name = "locationSelected")
    public void locationSelected(String link, int level) {
        send(Factory.makeJP(ajc$tjp_47, this, this, link, level));
    }

    /**
     * Mirror of locationSelected with its own static part, index 48.
     */
    @FirebaseEvent(name = "locationUnselected")
    public void locationUnselected(String link, int level) {
        send(Factory.makeJP(ajc$tjp_48, this, this, link, level));
    }

    /**
     * Two enum arguments in group, sort order. tjp_49 names both enum types by fully qualified
     * name, so that string must change if either type is moved or renamed.
     */
    @FirebaseEvent(name = "search")
    public void search(GroupingType groupType, SortingType sortType) {
        send(Factory.makeJP(ajc$tjp_49, this, this, groupType, sortType));
    }

    /**
     * Three ints exceed makeJP's two-argument overload, so they are boxed into an Object[].
     * didLoadSearchResults(120, 0, 25) gives arguments Integer 120, 0 and 25 in total, start,
     * offset order.
     */
    @FirebaseEvent(name = "didLoadSearchResults")
    public void didLoadSearchResults(int total, int start, int offset) {
        send(Factory.makeJP(ajc$tjp_50, this, this, new Object[]{total, start, offset}));
    }

    /**
     * Same array shape as didLoadSearchResults, with its own static part, index 51.
     */
    @FirebaseEvent(name = "didLoadMoreSearchResults")
    public void didLoadMoreSearchResults(int total, int start, int offset) {
        send(Factory.makeJP(ajc$tjp_51, this, this, new Object[]{total, start, offset}));
    }

    /**
     * Link then boxed number. searchAdded("a", 4) carries "a" and Integer 4 with tjp_52.
     */
    @FirebaseEvent(name = "searchAdded")
    public void searchAdded(String link, int number) {
        send(Factory.makeJP(ajc$tjp_52, this, this, link, number));
    }

    /**
     * Mirror of searchAdded with tjp_53.
     */
    @FirebaseEvent(name = "searchRemoved")
    public void searchRemoved(String link, int number) {
        send(Factory.makeJP(ajc$tjp_53, this, this, link, number));
    }

    /**
     * The FlagAdType value goes through as the only argument; a null flagType is passed as null.
     */
    @FirebaseEvent(name = "adFlagged")
    public void adFlagged(FlagAdType flagType) {
        send(Factory.makeJP(ajc$tjp_54, this, this, flagType));
    }

    /**
     * noUsCity is boxed, so adBodyLoaded(true) carries Boolean.TRUE while the signature records
     * boolean.
     */
    @FirebaseEvent(name = "adBodyLoaded")
    public void adBodyLoaded(boolean noUsCity) {
        send(Factory.makeJP(ajc$tjp_55, this, this, noUsCity));
    }

    /**
     * Boolean overload of settingsScreen with the same boxing as adBodyLoaded, using tjp_56.
     */
    @FirebaseEvent(name = "settingsScreen")
    public void settingsScreen(boolean noUsCity) {
        send(Factory.makeJP(ajc$tjp_56, this, this, noUsCity));
    }

    /**
     * First of three events taking one adType string, with static parts 57 to 59. The string goes
     * through unparsed.
     */
    @FirebaseEvent(name = "adRequested")
    public void adRequested(String adType) {
        send(Factory.makeJP(ajc$tjp_57, this, this, adType));
    }

    @FirebaseEvent(name = "adLoaded")
    public void adLoaded(String adType) {
        send(Factory.makeJP(ajc$tjp_58, this, this, adType));
    }

    /**
     * Last of the adType events, index 59.
     */
    @FirebaseEvent(name = "adFailed")
    public void adFailed(String adType) {
        send(Factory.makeJP(ajc$tjp_59, this, this, adType));
    }

    @FirebaseEvent(name = "adDetailsLinkOpened")
    public void adDetailsLinkOpened() {
        send(Factory.makeJP(ajc$tjp_60, this, this));
    }

    /**
     * A single String argument recorded under the parameter name error.
     */
    @FirebaseEvent(name = "adDetailsSwiped")
    public void adDetailsSwiped(String error) {
        send(Factory.makeJP(ajc$tjp_61, this, this, error));
    }

    /**
     * Takes the value as a String, so this class does no arithmetic or formatting on it. The
     * signature records the parameter name s.
     */
    @FirebaseEvent(name = "adDetailsTimeSpent")
    public void adDetailsTimeSpent(String s) {
        send(Factory.makeJP(ajc$tjp_62, this, this, s));
    }

    /**
     * Argument-free, like adBlockerNotFound after it, with static parts 63 and 64.
     */
    @FirebaseEvent(name = "adBlockerFound")
    public void adBlockerFound() {
        send(Factory.makeJP(ajc$tjp_63, this, this));
    }

    @FirebaseEvent(name = "adBlockerNotFound")
    public void adBlockerNotFound() {
        send(Factory.makeJP(ajc$tjp_64, this, this));
    }

    @FirebaseEvent(name = "hasIntercontinentalLocs")
    public void hasIntercontinentalLocs() {
        send(Factory.makeJP(ajc$tjp_65, this, this));
    }

    /**
     * Start of a run of argument-free browser events, indexes 66 to 77. Each differs from the
     * others only in method name and static part.
     */
    @FirebaseEvent(name = "inAppBrowserOpened")
    public void inAppBrowserOpened() {
        send(Factory.makeJP(ajc$tjp_66, this, this));
    }

    @FirebaseEvent(name = "openExternalFromInAppBrowser")
    public void openExternalFromInAppBrowser() {
        send(Factory.makeJP(ajc$tjp_67, this, this));
    }

    @FirebaseEvent(name = "viewOriginalAd")
    public void viewOriginalAd() {
        send(Factory.makeJP(ajc$tjp_68, this, this));
    }

    @FirebaseEvent(name = "viewOriginalAdInApp")
    public void viewOriginalAdInApp() {
        send(Factory.makeJP(ajc$tjp_69, this, this));
    }

    /**
     * The ForClUrl, ForYtUrl, ForRandomUrl, ForBrokenUrl and ForBrokenHost variants use static
     * parts 70 to 74 in that order.
     */
    @FirebaseEvent(name = "inAppBrowserOpenedForClUrl")
    public void inAppBrowserOpenedForClUrl() {
        send(Factory.makeJP(ajc$tjp_70, this, this));
    }

    @FirebaseEvent(name = "inAppBrowserOpenedForYtUrl")
    public void inAppBrowserOpenedForYtUrl() {
        send(Factory.makeJP(ajc$tjp_71, this, this));
    }

    @FirebaseEvent(name = "inAppBrowserOpenedForRandomUrl")
    public void inAppBrowserOpenedForRandomUrl() {
        send(Factory.makeJP(ajc$tjp_72, this, this));
    }

    @FirebaseEvent(name = "inAppBrowserOpenedForBrokenUrl")
    public void inAppBrowserOpenedForBrokenUrl() {
        send(Factory.makeJP(ajc$tjp_73, this, this));
    }

    @FirebaseEvent(name = "inAppBrowserOpenedForBrokenHost")
    public void inAppBrowserOpenedForBrokenHost() {
        send(Factory.makeJP(ajc$tjp_74, this, this));
    }

    /**
     * The openExternalFromInAppBrowser variants with Cl, Yt and Random suffixes use static parts
     * 75 to 77.
     */
    @FirebaseEvent(name = "openExternalFromInAppBrowserCl")
    public void openExternalFromInAppBrowserCl() {
        send(Factory.makeJP(ajc$tjp_75, this, this));
    }

    @FirebaseEvent(name = "openExternalFromInAppBrowserYt")
    public void openExternalFromInAppBrowserYt() {
        send(Factory.makeJP(ajc$tjp_76, this, this));
    }

    @FirebaseEvent(name = "openExternalFromInAppBrowserRandom")
    public void openExternalFromInAppBrowserRandom() {
        send(Factory.makeJP(ajc$tjp_77, this, this));
    }

    /**
     * Another run of argument-free events, indexes 78 to 86, each built like newPost.
     */
    @FirebaseEvent(name = "prohibitedTapped")
    public void prohibitedTapped() {
        send(Factory.makeJP(ajc$tjp_78, this, this));
    }

    @FirebaseEvent(name = "recallTapped")
    public void recallTapped() {
        send(Factory.makeJP(ajc$tjp_79, this, this));
    }

    @FirebaseEvent(name = "galleryOpened")
    public void galleryOpened() {
        send(Factory.makeJP(ajc$tjp_80, this, this));
    }

    @FirebaseEvent(name = "medeaClickbackAggressive")
    public void medeaClickbackAggressive() {
        send(Factory.makeJP(ajc$tjp_81, this, this));
    }

    @FirebaseEvent(name = "medeaClickbackLoyal")
    public void medeaClickbackLoyal() {
        send(Factory.makeJP(ajc$tjp_82, this, this));
    }

    @FirebaseEvent(name = "viewFreeStuffTapped")
    public void viewFreeStuffTapped() {
        send(Factory.makeJP(ajc$tjp_83, this, this));
    }

    @FirebaseEvent(name = "featuredItemTapped")
    public void featuredItemTapped() {
        send(Factory.makeJP(ajc$tjp_84, this, this));
    }

    @FirebaseEvent(name = "userAgentSearch")
    public void userAgentSearch() {
        send(Factory.makeJP(ajc$tjp_85, this, this));
    }

    @FirebaseEvent(name = "userAgentSearchViaProxy")
    public void userAgentSearchViaProxy() {
        send(Factory.makeJP(ajc$tjp_86, this, this));
    }

    /**
     * Start of the events taking one pos string, indexes 87 to 95. pos goes through unparsed as
     * the only argument.
     */
    @FirebaseEvent(name = "adTapped")
    public void adTapped(String pos) {
        send(Factory.makeJP(ajc$tjp_87, this, this, pos));
    }

    @FirebaseEvent(name = "adImpression")
    public void adImpression(String pos) {
        send(Factory.makeJP(ajc$tjp_88, this, this, pos));
    }

    @FirebaseEvent(name = "adImpressionSuccess")
    public void adImpressionSuccess(String pos) {
        send(Factory.makeJP(ajc$tjp_89, this, this, pos));
    }

    @FirebaseEvent(name = "adImpressionFailed")
    public void adImpressionFailed(String pos) {
        send(Factory.makeJP(ajc$tjp_90, this, this, pos));
    }

    /**
     * The nativeAd events repeat the single-pos shape of the ad events above, with indexes 91 to
     * 95.
     */
    @FirebaseEvent(name = "nativeAdTapped")
    public void nativeAdTapped(String pos) {
        send(Factory.makeJP(ajc$tjp_91, this, this, pos));
    }

    @FirebaseEvent(name = "nativeAdRequested")
    public void nativeAdRequested(String pos) {
        send(Factory.makeJP(ajc$tjp_92, this, this, pos));
    }

    @FirebaseEvent(name = "nativeAdLoaded")
    public void nativeAdLoaded(String pos) {
        send(Factory.makeJP(ajc$tjp_93, this, this, pos));
    }

    @FirebaseEvent(name = "nativeAdFailed")
    public void nativeAdFailed(String pos) {
        send(Factory.makeJP(ajc$tjp_94, this, this, pos));
    }

    @FirebaseEvent(name = "nativeAdImpression")
    public void nativeAdImpression(String pos) {
        send(Factory.makeJP(ajc$tjp_95, this, this, pos));
    }

    /**
     * Four argument-free events, indexes 96 to 99.
     */
    @FirebaseEvent(name = "addLocFieldTapped")
    public void addLocFieldTapped() {
        send(Factory.makeJP(ajc$tjp_96, this, this));
    }

    @FirebaseEvent(name = "addLocIconTapped")
    public void addLocIconTapped() {
        send(Factory.makeJP(ajc$tjp_97, this, this));
    }

    @FirebaseEvent(name = "addLocHintButtonTapped")
    public void addLocHintButtonTapped() {
        send(Factory.makeJP(ajc$tjp_98, this, this));
    }

    @FirebaseEvent(name = "addLocHintInPostingShown")
    public void addLocHintInPostingShown() {
        send(Factory.makeJP(ajc$tjp_99, this, this));
    }

    /**
     * Last event, using tjp_100. Like adDetailsTimeSpent, it records its one parameter under the
     * name s.
     */
    @FirebaseEvent(name = "loginError")
    public void loginError(String s) {
        send(Factory.makeJP(ajc$tjp_100, this, this, s));
    }

    /**
     * Builds every static part once and is called only from the static initializer. Each
     * assignment must state the method's name, parameter types and parameter names exactly as
     * declared, because the join point gives the advice this signature in place of a reflected
     * method.
     */
    private static void ajc$preClinit() {
        // The file name and class given here become the source location attached to each static
        // part.
        Factory factory = new Factory("Firebase.java", Firebase.class);
        // makeSJP takes the join point kind, a method signature and a number recorded as the
        // source line, which here equals the field index rather than a real line. In
        // makeMethodSig, "1" is the public modifier bit, and the empty strings mean no parameters
        // and no declared exceptions.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shareViaTwitter", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shareViaFacebook", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 1);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "newPost", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 2);
        // A single Map parameter is recorded by its erased name java.util.Map, without the String
        // type arguments.
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlocked", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 3);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedWeb", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 4);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedErr", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 5);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedInBg", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 6);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clHttpResponse", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 7);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "xslForHtmlFailed", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 8);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "buyUnlimitedVersion", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 9);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "subscribeOneYear", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 10);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewedPosting", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 11);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "categorySelected", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 12);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unknownWebViewError", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 13);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postFormIssues", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 14);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "locationSelected", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 15);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "locationUnselected", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 16);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "autolocationDetected", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 17);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "search", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 18);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openedHelpshiftFAQs", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 19);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "didLoadSearchResults", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 20);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "didLoadMoreSearchResults", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 21);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "favoriteAdded", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 22);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "favoriteRemoved", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 23);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchAdded", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 24);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchRemoved", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 25);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchSelected", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 26);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adFlagged", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 27);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adBodyLoaded", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 28);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registeredPushToken", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 29);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "failedToRegisterPushToken", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 30);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saNotificationOpened", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 31);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "settingsScreen", "com.elsanix.library.analytics.Firebase", "java.util.Map", "params", "", "void"), 32);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "imageDidLoad", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 33);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "thumbDidLoad", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 34);
        // Parameter types and names are colon-separated lists in the same order, here two Strings
        // named category and subcat.
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adReplyClicked", "com.elsanix.library.analytics.Firebase", "java.lang.String:java.lang.String", "category:subcat", "", "void"), 35);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adReplyWithTemplateClicked", "com.elsanix.library.analytics.Firebase", "java.lang.String:java.lang.String", "category:subcat", "", "void"), 36);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "replyTemplateAdded", "com.elsanix.library.analytics.Firebase", "int", "total", "", "void"), 37);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "replyTemplateRemoved", "com.elsanix.library.analytics.Firebase", "int", "total", "", "void"), 38);
        // Five-entry lists for the five-string postFormIssues. Their order must match the Object[]
        // that method builds.
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postFormIssues", "com.elsanix.library.analytics.Firebase", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "title:body:price:location:contact", "", "void"), 39);
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlocked", "com.elsanix.library.analytics.Firebase", "java.lang.String:int", "errorShort:length", "", "void"), 40);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedWeb", "com.elsanix.library.analytics.Firebase", "java.lang.String:int", "errorShort:length", "", "void"), 41);
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedErr", "com.elsanix.library.analytics.Firebase", "java.lang.String:int", "errorShort:length", "", "void"), 42);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clHttpResponse", "com.elsanix.library.analytics.Firebase", "java.lang.String:java.lang.String", "errorShort:errorFull", "", "void"), 43);
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "xslForHtmlFailed", "com.elsanix.library.analytics.Firebase", "java.lang.String:java.lang.String", "errorShort:errorFull", "", "void"), 44);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "categorySelected", "com.elsanix.library.analytics.Firebase", "java.lang.String", "loc", "", "void"), 45);
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unknownWebViewError", "com.elsanix.library.analytics.Firebase", "int", "errorCode", "", "void"), 46);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "locationSelected", "com.elsanix.library.analytics.Firebase", "java.lang.String:int", "link:level", "", "void"), 47);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "locationUnselected", "com.elsanix.library.analytics.Firebase", "java.lang.String:int", "link:level", "", "void"), 48);
        // Enum parameter types are given by fully qualified name, so this string must change if
        // either enum moves.
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "search", "com.elsanix.library.analytics.Firebase", "com.elsanix.library.analytics.GroupingType:com.elsanix.library.analytics.SortingType", "groupType:sortType", "", "void"), 49);
        // int:int:int matches the three ints that didLoadSearchResults boxes into an array.
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "didLoadSearchResults", "com.elsanix.library.analytics.Firebase", "int:int:int", "total:start:offset", "", "void"), 50);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "didLoadMoreSearchResults", "com.elsanix.library.analytics.Firebase", "int:int:int", "total:start:offset", "", "void"), 51);
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchAdded", "com.elsanix.library.analytics.Firebase", "java.lang.String:int", "link:number", "", "void"), 52);
        ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchRemoved", "com.elsanix.library.analytics.Firebase", "java.lang.String:int", "link:number", "", "void"), 53);
        ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adFlagged", "com.elsanix.library.analytics.Firebase", "com.elsanix.library.analytics.FlagAdType", "flagType", "", "void"), 54);
        // The primitive type name boolean is recorded even though the join point argument is a
        // boxed Boolean.
        ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adBodyLoaded", "com.elsanix.library.analytics.Firebase", "boolean", "noUsCity", "", "void"), 55);
        ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "settingsScreen", "com.elsanix.library.analytics.Firebase", "boolean", "noUsCity", "", "void"), 56);
        ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adRequested", "com.elsanix.library.analytics.Firebase", "java.lang.String", "adType", "", "void"), 57);
        ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adLoaded", "com.elsanix.library.analytics.Firebase", "java.lang.String", "adType", "", "void"), 58);
        ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adFailed", "com.elsanix.library.analytics.Firebase", "java.lang.String", "adType", "", "void"), 59);
        ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adDetailsLinkOpened", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 60);
        ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adDetailsSwiped", "com.elsanix.library.analytics.Firebase", "java.lang.String", "error", "", "void"), 61);
        ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adDetailsTimeSpent", "com.elsanix.library.analytics.Firebase", "java.lang.String", "s", "", "void"), 62);
        ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adBlockerFound", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 63);
        ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adBlockerNotFound", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 64);
        ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasIntercontinentalLocs", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 65);
        ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpened", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 66);
        ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowser", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 67);
        ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewOriginalAd", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 68);
        ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewOriginalAdInApp", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 69);
        ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForClUrl", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 70);
        ajc$tjp_71 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForYtUrl", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 71);
        ajc$tjp_72 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForRandomUrl", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 72);
        ajc$tjp_73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForBrokenUrl", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 73);
        ajc$tjp_74 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForBrokenHost", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 74);
        ajc$tjp_75 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowserCl", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 75);
        ajc$tjp_76 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowserYt", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 76);
        ajc$tjp_77 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowserRandom", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 77);
        ajc$tjp_78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "prohibitedTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 78);
        ajc$tjp_79 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recallTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 79);
        ajc$tjp_80 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "galleryOpened", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 80);
        ajc$tjp_81 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "medeaClickbackAggressive", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 81);
        ajc$tjp_82 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "medeaClickbackLoyal", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 82);
        ajc$tjp_83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewFreeStuffTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 83);
        ajc$tjp_84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "featuredItemTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 84);
        ajc$tjp_85 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "userAgentSearch", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 85);
        ajc$tjp_86 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "userAgentSearchViaProxy", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 86);
        // From here to index 95, each signature lists one String named pos.
        ajc$tjp_87 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adTapped", "com.elsanix.library.analytics.Firebase", "java.lang.String", "pos", "", "void"), 87);
        ajc$tjp_88 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adImpression", "com.elsanix.library.analytics.Firebase", "java.lang.String", "pos", "", "void"), 88);
        ajc$tjp_89 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adImpressionSuccess", "com.elsanix.library.analytics.Firebase", "java.lang.String", "pos", "", "void"), 89);
        ajc$tjp_90 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adImpressionFailed", "com.elsanix.library.analytics.Firebase", "java.lang.String", "pos", "", "void"), 90);
        ajc$tjp_91 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdTapped", "com.elsanix.library.analytics.Firebase", "java.lang.String", "pos", "", "void"), 91);
        ajc$tjp_92 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdRequested", "com.elsanix.library.analytics.Firebase", "java.lang.String", "pos", "", "void"), 92);
        ajc$tjp_93 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdLoaded", "com.elsanix.library.analytics.Firebase", "java.lang.String", "pos", "", "void"), 93);
        ajc$tjp_94 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdFailed", "com.elsanix.library.analytics.Firebase", "java.lang.String", "pos", "", "void"), 94);
        ajc$tjp_95 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdImpression", "com.elsanix.library.analytics.Firebase", "java.lang.String", "pos", "", "void"), 95);
        ajc$tjp_96 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocFieldTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 96);
        ajc$tjp_97 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocIconTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 97);
        ajc$tjp_98 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocHintButtonTapped", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 98);
        ajc$tjp_99 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocHintInPostingShown", "com.elsanix.library.analytics.Firebase", "", "", "", "void"), 99);
        // Final assignment; adding an event means appending a new index here and a matching field
        // above.
        ajc$tjp_100 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loginError", "com.elsanix.library.analytics.Firebase", "java.lang.String", "s", "", "void"), 100);
    }
}
