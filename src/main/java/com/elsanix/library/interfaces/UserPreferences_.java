/*
 * Gives typed, keyed access to one private SharedPreferences file, plus a chained editor for
 * changing it. The constructor chooses the file from the runtime class of the Context it is given,
 * so readers and writers must use Contexts of the same class to see the same values. Each reader
 * method pairs a fixed string key with a default that is returned while that key holds nothing;
 * the editor methods reuse the same keys without defaults. Values are read through the returned
 * field objects, and writes go through edit(), then chained puts, then a final apply() on the
 * editor.
 */
package com.elsanix.library.interfaces;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

import org.androidannotations.api.sharedpreferences.BooleanPrefEditorField;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;
import org.androidannotations.api.sharedpreferences.StringSetPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringSetPrefField;

/**
 * An instance holds only the SharedPreferences chosen in its constructor. Two instances built from
 * Contexts of the same class open the same file name and so read the same stored data.
 */
public final class UserPreferences_ extends SharedPreferencesHelper {


    /**
     * The file name is the Context's class name with the app package trimmed off, plus
     * "_UserPreferences". For package com.example.app and context class
     * com.example.app.MainActivity it is MainActivity_UserPreferences, while an Application
     * subclass opens a different file. MODE_PRIVATE limits the file to the calling app's user ID.
     */
    public UserPreferences_(Context context) {
        super(context.getSharedPreferences(getLocalClassName(context) + "_" + "UserPreferences", Context.MODE_PRIVATE));
    }

    /**
     * Each call returns a new editor over the same preferences. Puts on it reach the file only
     * when the editor's apply() runs, so an editor dropped without apply() changes nothing.
     */
    public UserPreferencesEditor_ edit() {
        return new UserPreferencesEditor_(getSharedPreferences());
    }

    /**
     * Returns the class name relative to the package when the class lies in or under it, and the
     * full name otherwise. For package com.example.app (15 chars), class com.example.app.ui.Home
     * gives ui.Home. Class com.example.appx.Home starts with the package text, but the char at
     * index 15 is 'x', not '.', so the full name is kept.
     */
    private static String getLocalClassName(Context context) {
        final String packageName = context.getPackageName();
        // This is the runtime class, so a subclass or another Activity yields another name and
        // therefore another file.
        final String className = context.getClass().getName();
        final int packageNameLength = packageName.length();
        // The length test keeps charAt in range when the class name equals the package name. The
        // dot test rejects packages that only share a text prefix.
        if (!className.startsWith(packageName) || className.length() <= packageNameLength || className.charAt(packageNameLength) != '.') {
            return className;
        }

        // Skips the package and the dot after it.
        return className.substring(packageNameLength + 1);
    }

    /**
     * Reader fields return their stated default whenever the key has no stored value, so a stored
     * value equal to the default cannot be told apart from an absent one. Renaming a key string
     * orphans values already saved under the old key, and the editor must use the identical
     * string.
     */
    public BooleanPrefField personalsEnabled() {
        return booleanField("personalsEnabled", false);
    }

    public BooleanPrefField personalsDialogShowed() {
        return booleanField("personalsDialogShowed", false);
    }

    public BooleanPrefField autoLocationModeEnabled() {
        // Reads true until false is stored, unlike the two flags above, which start false.
        return booleanField("autoLocationModeEnabled", true);
    }

    public StringPrefField pushRegistrationId() {
        // An empty string, not null, is returned while nothing is stored.
        return stringField("pushRegistrationId", "");
    }

    public IntPrefField appVersion() {
        // Stored as an int. SharedPreferences throws ClassCastException when a key was saved with
        // another type, so the type here and in the editor must stay in step with data already on
        // disk.
        return intField("appVersion", 1);
    }

    public BooleanPrefField sentRegistrationId() {
        return booleanField("sentRegistrationId", false);
    }

    public BooleanPrefField iaeSent() {
        return booleanField("iaeSent", false);
    }

    public StringPrefField proxyHost() {
        return stringField("proxyHost", "");
    }

    public IntPrefField proxyPort() {
        // Reads 0 when unset, which lies outside the usable TCP port range of 1 to 65535.
        return intField("proxyPort", 0);
    }

    public BooleanPrefField proxyEnabled() {
        return booleanField("proxyEnabled", false);
    }

    public BooleanPrefField charlesEnabled() {
        return booleanField("charlesEnabled", false);
    }

    public BooleanPrefField sslPinningEnabled() {
        // Reads true while absent; only a stored false turns it off.
        return booleanField("sslPinningEnabled", true);
    }

    public BooleanPrefField isMaterialDesignEnabled() {
        return booleanField("isMaterialDesignEnabled", true);
    }

    public IntPrefField categoryIndex() {
        return intField("categoryIndex", 0);
    }

    public BooleanPrefField showTermsOfUse() {
        return booleanField("showTermsOfUse", false);
    }

    public IntPrefField categoryActualIndex() {
        // Its -1 default lies outside any zero-based index, unlike categoryIndex above, which
        // defaults to 0.
        return intField("categoryActualIndex", -1);
    }

    public BooleanPrefField showFeaturedItems() {
        return booleanField("showFeaturedItems", true);
    }

    public BooleanPrefField viewPagerOptimization() {
        return booleanField("viewPagerOptimization", true);
    }

    public BooleanPrefField listScrollOptimization() {
        return booleanField("listScrollOptimization", true);
    }

    public BooleanPrefField fakeLocationEnabled() {
        return booleanField("fakeLocationEnabled", false);
    }

    public BooleanPrefField personalsImages() {
        return booleanField("personalsImages", true);
    }

    public BooleanPrefField notPurchased() {
        return booleanField("notPurchased", false);
    }

    public StringPrefField mopubRegularKey() {
        // The string fields from here to lastSelectedMail all read an empty string while absent.
        return stringField("mopubRegularKey", "");
    }

    public StringPrefField mopubOriginaleKey() {
        return stringField("mopubOriginaleKey", "");
    }

    public StringPrefField mopubNativeKey() {
        return stringField("mopubNativeKey", "");
    }

    public StringPrefField mopubCachedCat() {
        return stringField("mopubCachedCat", "");
    }

    public StringPrefField mopubCachedSubcat() {
        return stringField("mopubCachedSubcat", "");
    }

    public StringPrefField mopubCachedKeyphrase() {
        return stringField("mopubCachedKeyphrase", "");
    }

    public StringPrefField lastSelectedMail() {
        return stringField("lastSelectedMail", "");
    }

    public IntPrefField contentSource() {
        // Defaults to 1 when absent, while forcedContentSource below defaults to -1.
        return intField("contentSource", 1);
    }

    public IntPrefField forcedContentSource() {
        return intField("forcedContentSource", -1);
    }

    public BooleanPrefField noContent() {
        return booleanField("noContent", false);
    }

    public BooleanPrefField disableAds() {
        return booleanField("disableAds", false);
    }

    public BooleanPrefField hideViewOriginalInPersonals() {
        return booleanField("hideViewOriginalInPersonals", false);
    }

    public BooleanPrefField hasSentWidgetInfo() {
        return booleanField("hasSentWidgetInfo", false);
    }

    public IntPrefField appVersionCode() {
        return intField("appVersionCode", 1);
    }

    public StringPrefField iabSetupMessage() {
        // The three message fields read the literal text "none" when absent, not an empty string,
        // so an emptiness test will not detect the unset case.
        return stringField("iabSetupMessage", "none");
    }

    public StringPrefField iabPurchaseMessage() {
        return stringField("iabPurchaseMessage", "none");
    }

    public StringPrefField queryInventoryMessage() {
        return stringField("queryInventoryMessage", "none");
    }

    public BooleanPrefField strictMode() {
        return booleanField("strictMode", false);
    }

    public StringPrefField lastSuccessLocationProvider() {
        return stringField("lastSuccessLocationProvider", "");
    }

    public LongPrefField lastSuccessLocationTimestamp() {
        // A long field whose default is -1, whereas userAgentSearchViaProxyTimestamp below
        // defaults to 0.
        return longField("lastSuccessLocationTimestamp", -1);
    }

    public StringPrefField lastSuccessKnownLocationLink() {
        return stringField("lastSuccessKnownLocationLink", "");
    }

    public IntPrefField launchCountBeforeSubscribe() {
        // Starts at 0. Raising it takes a get() here, then a put of the new value through edit()
        // and apply().
        return intField("launchCountBeforeSubscribe", 0);
    }

    public BooleanPrefField subscribeDialogShowed() {
        return booleanField("subscribeDialogShowed", false);
    }

    public BooleanPrefField chekPurchasesOnStartup() {
        return booleanField("chekPurchasesOnStartup", false);
    }

    public StringSetPrefField savedEmailsToShare() {
        // The default is a new empty HashSet built on each call, so changing a returned default
        // does not affect later ones. A set read from storage should not be modified in place,
        // because SharedPreferences may return its own internal instance.
        return stringSetField("savedEmailsToShare", new HashSet<String>(0));
    }

    public StringPrefField defBrowserPackageName() {
        return stringField("defBrowserPackageName", "");
    }

    public StringPrefField defUserAgent() {
        return stringField("defUserAgent", "");
    }

    public BooleanPrefField noClientIdSent() {
        return booleanField("noClientIdSent", false);
    }

    public BooleanPrefField requiresAskPermissions() {
        return booleanField("requiresAskPermissions", true);
    }

    public BooleanPrefField hasIntercontinental() {
        return booleanField("hasIntercontinental", false);
    }

    public BooleanPrefField amazonKeywordsEnabled() {
        return booleanField("amazonKeywordsEnabled", true);
    }

    public BooleanPrefField pubnativeKeywordsEnabled() {
        return booleanField("pubnativeKeywordsEnabled", true);
    }

    public BooleanPrefField firstLaunch() {
        // Reads false while absent, so a never-written store and an explicit false look the same.
        return booleanField("firstLaunch", false);
    }

    public LongPrefField userAgentSearchViaProxyTimestamp() {
        // A long field defaulting to 0 while absent.
        return longField("userAgentSearchViaProxyTimestamp", 0);
    }

    public BooleanPrefField appInBackground() {
        // Reads true while absent, as does nightPause below.
        return booleanField("appInBackground", true);
    }

    public BooleanPrefField nightPause() {
        return booleanField("nightPause", true);
    }

    public BooleanPrefField notificationsV2() {
        return booleanField("notificationsV2", false);
    }

    /**
     * An editor type whose puts return the editor itself through the generic parameter. This
     * allows chains such as edit().proxyHost().put(h).proxyPort().put(p).apply() that are written
     * together on apply().
     */
    public static final class UserPreferencesEditor_ extends EditorHelper<UserPreferencesEditor_> {

        /**
         * Package-private, so code outside this package gets editors only from
         * UserPreferences_.edit(), which passes the matching preferences.
         */
        UserPreferencesEditor_(SharedPreferences preferences) {
            super(preferences);
        }

        /**
         * Each editor method binds the same key string as the reader of the same name but takes no
         * default, because it only writes or removes values.
         */
        public BooleanPrefEditorField<UserPreferencesEditor_> personalsEnabled() {
            return booleanField("personalsEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> personalsDialogShowed() {
            return booleanField("personalsDialogShowed");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> autoLocationModeEnabled() {
            return booleanField("autoLocationModeEnabled");
        }

        public StringPrefEditorField<UserPreferencesEditor_> pushRegistrationId() {
            return stringField("pushRegistrationId");
        }

        public IntPrefEditorField<UserPreferencesEditor_> appVersion() {
            // Puts an int; changing this to another type would make the int reader fail on values
            // written here.
            return intField("appVersion");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> sentRegistrationId() {
            return booleanField("sentRegistrationId");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> iaeSent() {
            return booleanField("iaeSent");
        }

        public StringPrefEditorField<UserPreferencesEditor_> proxyHost() {
            return stringField("proxyHost");
        }

        public IntPrefEditorField<UserPreferencesEditor_> proxyPort() {
            return intField("proxyPort");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> proxyEnabled() {
            return booleanField("proxyEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> charlesEnabled() {
            return booleanField("charlesEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> sslPinningEnabled() {
            return booleanField("sslPinningEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> isMaterialDesignEnabled() {
            return booleanField("isMaterialDesignEnabled");
        }

        public IntPrefEditorField<UserPreferencesEditor_> categoryIndex() {
            return intField("categoryIndex");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> showTermsOfUse() {
            return booleanField("showTermsOfUse");
        }

        public IntPrefEditorField<UserPreferencesEditor_> categoryActualIndex() {
            return intField("categoryActualIndex");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> showFeaturedItems() {
            return booleanField("showFeaturedItems");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> viewPagerOptimization() {
            return booleanField("viewPagerOptimization");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> listScrollOptimization() {
            return booleanField("listScrollOptimization");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> fakeLocationEnabled() {
            return booleanField("fakeLocationEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> personalsImages() {
            return booleanField("personalsImages");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> notPurchased() {
            return booleanField("notPurchased");
        }

        public StringPrefEditorField<UserPreferencesEditor_> mopubRegularKey() {
            return stringField("mopubRegularKey");
        }

        public StringPrefEditorField<UserPreferencesEditor_> mopubOriginaleKey() {
            return stringField("mopubOriginaleKey");
        }

        public StringPrefEditorField<UserPreferencesEditor_> mopubNativeKey() {
            return stringField("mopubNativeKey");
        }

        public StringPrefEditorField<UserPreferencesEditor_> mopubCachedCat() {
            return stringField("mopubCachedCat");
        }

        public StringPrefEditorField<UserPreferencesEditor_> mopubCachedSubcat() {
            return stringField("mopubCachedSubcat");
        }

        public StringPrefEditorField<UserPreferencesEditor_> mopubCachedKeyphrase() {
            return stringField("mopubCachedKeyphrase");
        }

        public StringPrefEditorField<UserPreferencesEditor_> lastSelectedMail() {
            return stringField("lastSelectedMail");
        }

        public IntPrefEditorField<UserPreferencesEditor_> contentSource() {
            return intField("contentSource");
        }

        public IntPrefEditorField<UserPreferencesEditor_> forcedContentSource() {
            return intField("forcedContentSource");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> noContent() {
            return booleanField("noContent");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> disableAds() {
            return booleanField("disableAds");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> hideViewOriginalInPersonals() {
            return booleanField("hideViewOriginalInPersonals");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> hasSentWidgetInfo() {
            return booleanField("hasSentWidgetInfo");
        }

        public IntPrefEditorField<UserPreferencesEditor_> appVersionCode() {
            return intField("appVersionCode");
        }

        public StringPrefEditorField<UserPreferencesEditor_> iabSetupMessage() {
            return stringField("iabSetupMessage");
        }

        public StringPrefEditorField<UserPreferencesEditor_> iabPurchaseMessage() {
            return stringField("iabPurchaseMessage");
        }

        public StringPrefEditorField<UserPreferencesEditor_> queryInventoryMessage() {
            return stringField("queryInventoryMessage");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> strictMode() {
            return booleanField("strictMode");
        }

        public StringPrefEditorField<UserPreferencesEditor_> lastSuccessLocationProvider() {
            return stringField("lastSuccessLocationProvider");
        }

        public LongPrefEditorField<UserPreferencesEditor_> lastSuccessLocationTimestamp() {
            // A long field, matching the long type that lastSuccessLocationTimestamp() reads.
            return longField("lastSuccessLocationTimestamp");
        }

        public StringPrefEditorField<UserPreferencesEditor_> lastSuccessKnownLocationLink() {
            return stringField("lastSuccessKnownLocationLink");
        }

        public IntPrefEditorField<UserPreferencesEditor_> launchCountBeforeSubscribe() {
            return intField("launchCountBeforeSubscribe");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> subscribeDialogShowed() {
            return booleanField("subscribeDialogShowed");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> chekPurchasesOnStartup() {
            return booleanField("chekPurchasesOnStartup");
        }

        public StringSetPrefEditorField<UserPreferencesEditor_> savedEmailsToShare() {
            // Puts the given set under the key as a whole. To add one entry, read the current set,
            // copy it, add to the copy, and put the copy.
            return stringSetField("savedEmailsToShare");
        }

        public StringPrefEditorField<UserPreferencesEditor_> defBrowserPackageName() {
            return stringField("defBrowserPackageName");
        }

        public StringPrefEditorField<UserPreferencesEditor_> defUserAgent() {
            return stringField("defUserAgent");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> noClientIdSent() {
            return booleanField("noClientIdSent");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> requiresAskPermissions() {
            return booleanField("requiresAskPermissions");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> hasIntercontinental() {
            return booleanField("hasIntercontinental");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> amazonKeywordsEnabled() {
            return booleanField("amazonKeywordsEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> pubnativeKeywordsEnabled() {
            return booleanField("pubnativeKeywordsEnabled");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> firstLaunch() {
            return booleanField("firstLaunch");
        }

        public LongPrefEditorField<UserPreferencesEditor_> userAgentSearchViaProxyTimestamp() {
            return longField("userAgentSearchViaProxyTimestamp");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> appInBackground() {
            return booleanField("appInBackground");
        }

        public BooleanPrefEditorField<UserPreferencesEditor_> nightPause() {
            return booleanField("nightPause");
        }

        /**
         * A new preference needs a reader above and an editor here, with the identical key string
         * and matching field type.
         */
        public BooleanPrefEditorField<UserPreferencesEditor_> notificationsV2() {
            return booleanField("notificationsV2");
        }
    }
}
