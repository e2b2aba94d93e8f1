/*
 * Routes an ad network choice, given as an index into one of two name arrays, to a shared network
 * object and calls that object's method for the ad unit type: regular, originale or native.
 * Choices persist in string preferences as the network's display name. Saving looks the name up by
 * index; reading searches the array for the stored name and yields its index, or -1. Regular and
 * originale share MOPUB_NETWORK and its UNIT_ positions, while native uses the shorter
 * MOPUB_NATIVE_NETWORK with its own numbering.
 */
package com.elsanix.library.configs;

import com.elsanix.library.common.Prefs;
import com.elsanix.library.configs.mopub.AdmarketplaceMoPubNetwork;
import com.elsanix.library.configs.mopub.AerServMoPubNetwork;
import com.elsanix.library.configs.mopub.AllMoPubNetwork;
import com.elsanix.library.configs.mopub.AmazonMoPubNetwork;
import com.elsanix.library.configs.mopub.ApprelatedMoPubNetwork;
import com.elsanix.library.configs.mopub.FyberMoPubNetwork;
import com.elsanix.library.configs.mopub.GoogleMoPubNetwork;
import com.elsanix.library.configs.mopub.MoPubNetwork;
import com.elsanix.library.configs.mopub.MobfoxMoPubNetwork;
import com.elsanix.library.configs.mopub.OpenXMoPubNetwork;
import com.elsanix.library.configs.mopub.PubNativeMoPubNetwork;
import com.elsanix.library.configs.mopub.SmaatoMoPubNetwork;
import com.velvetro.aspects.classes.AdUnitType;

import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class MoPubConfigs {

    /**
     * Each UNIT_ value is the position of the matching name in MOPUB_NETWORK, so an index read
     * back from that array selects the same network in changeAdUnit(int, AdUnitType).
     */
    private static final int UNIT_ALL = 0;
    private static final int UNIT_GOOGLE = 1;
    private static final int UNIT_SMAATO = 2;
    private static final int UNIT_APPRELATED = 3;
    private static final int UNIT_ADMARKETPLACE = 4;
    private static final int UNIT_AMAZON = 5;
    private static final int UNIT_AER_SERV = 6;
    private static final int UNIT_PUBNATIVE = 7;
    private static final int UNIT_OPENX = 8;
    private static final int UNIT_MOBFOX = 9;
    private static final int UNIT_FYBER = 10;
    public static final String[] MOPUB_NETWORK = new String[]{"All", "Google", "Smaato", "Medea (Apprelated)", "Admarketplace", "Amazon", "Uni AerServ", "PubNative", "OpenX", "Mobfox", "Fyber"};
    /**
     * Positions here differ from MOPUB_NETWORK: index 1 here is UNIT_APPRELATED (3) there, and
     * index 2 is UNIT_ADMARKETPLACE (4). That is why native selection has its own switch.
     */
    public static final String[] MOPUB_NATIVE_NETWORK = new String[]{"All", "Medea (Apprelated)", "Admarketplace"};
    /**
     * One shared instance per network, created when the class loads and reused by every change
     * call.
     */
    private static final AllMoPubNetwork ALL_MO_PUB_NETWORK = new AllMoPubNetwork();
    private static final GoogleMoPubNetwork GOOGLE_MO_PUB_NETWORK = new GoogleMoPubNetwork();
    private static final SmaatoMoPubNetwork SMAATO_MO_PUB_NETWORK = new SmaatoMoPubNetwork();
    private static final ApprelatedMoPubNetwork APPRELATED_MO_PUB_NETWORK = new ApprelatedMoPubNetwork();
    private static final AdmarketplaceMoPubNetwork ADMARKETPLACE_MO_PUB_NETWORK = new AdmarketplaceMoPubNetwork();
    private static final AmazonMoPubNetwork AMAZON_MO_PUB_NETWORK = new AmazonMoPubNetwork();
    private static final AerServMoPubNetwork AER_SERV_MO_PUB_NETWORK = new AerServMoPubNetwork();
    private static final PubNativeMoPubNetwork PUBNATIVE_MO_PUB_NETWORK = new PubNativeMoPubNetwork();
    private static final OpenXMoPubNetwork OPENX_MO_PUB_NETWORK = new OpenXMoPubNetwork();
    private static final MobfoxMoPubNetwork MOBFOX_MO_PUB_NETWORK = new MobfoxMoPubNetwork();
    private static final FyberMoPubNetwork FYBER_MO_PUB_NETWORK = new FyberMoPubNetwork();

    /**
     * The index is a position in MOPUB_NETWORK; for example, 2 selects SMAATO_MO_PUB_NETWORK and
     * calls its regular().
     */
    public static void changeAdUnitRegular(final int index) {
        changeAdUnit(index, AdUnitType.MOPUB_REGULAR);
    }

    /**
     * Uses the same index mapping as changeAdUnitRegular, but calls originale() on the chosen
     * network.
     */
    public static void changeAdUnitOriginale(final int index) {
        changeAdUnit(index, AdUnitType.MOPUB_ORIGINALE);
    }

    // index refers to MOPUB_NATIVE_NETWORK
    public static void changeAdUnitNative(final int index) {
        // Literal cases 1 and 2 follow MOPUB_NATIVE_NETWORK, not the UNIT_ constants. Any other
        // index, including -1 from getSavedNative, changes nothing.
        switch (index) {
            case UNIT_ALL:
                changeAdUnit(ALL_MO_PUB_NETWORK, AdUnitType.MOPUB_NATIVE);
                break;
            case 1:
                changeAdUnit(APPRELATED_MO_PUB_NETWORK, AdUnitType.MOPUB_NATIVE);
                break;
            case 2:
                changeAdUnit(ADMARKETPLACE_MO_PUB_NETWORK, AdUnitType.MOPUB_NATIVE);
                break;
        }
    }

    private static void changeAdUnit(final int index, AdUnitType type) {
        // An index outside 0..10, such as -1 from getSavedRegular when no name matched, falls
        // through every case and does nothing.
        switch (index) {
            case UNIT_ALL:
                changeAdUnit(ALL_MO_PUB_NETWORK, type);
                break;
            case UNIT_GOOGLE:
                changeAdUnit(GOOGLE_MO_PUB_NETWORK, type);
                break;
            case UNIT_SMAATO:
                changeAdUnit(SMAATO_MO_PUB_NETWORK, type);
                break;
            case UNIT_APPRELATED:
                changeAdUnit(APPRELATED_MO_PUB_NETWORK, type);
                break;
            case UNIT_ADMARKETPLACE:
                changeAdUnit(ADMARKETPLACE_MO_PUB_NETWORK, type);
                break;
            case UNIT_AMAZON:
                changeAdUnit(AMAZON_MO_PUB_NETWORK, type);
                break;
            case UNIT_AER_SERV:
                changeAdUnit(AER_SERV_MO_PUB_NETWORK, type);
                break;
            case UNIT_PUBNATIVE:
                changeAdUnit(PUBNATIVE_MO_PUB_NETWORK, type);
                break;
            case UNIT_OPENX:
                changeAdUnit(OPENX_MO_PUB_NETWORK, type);
                break;
            case UNIT_MOBFOX:
                changeAdUnit(MOBFOX_MO_PUB_NETWORK, type);
                break;
            case UNIT_FYBER:
                changeAdUnit(FYBER_MO_PUB_NETWORK, type);
                break;
        }
    }

    private static void changeAdUnit(MoPubNetwork moPubNetwork, AdUnitType type) {

        // A null type throws NullPointerException from the enum switch. Any AdUnitType value other
        // than these three is ignored.
        switch (type) {
            case MOPUB_REGULAR:
                moPubNetwork.regular();
                break;
            case MOPUB_ORIGINALE:
                moPubNetwork.originale();
                break;
            case MOPUB_NATIVE:
                moPubNetwork.nativeMoPub();
                break;
        }
    }

    /**
     * Returns the MOPUB_NETWORK position of the stored name, or -1, in the form
     * changeAdUnitRegular takes.
     */
    public static int getSavedRegular() {
        return getSavedAdUnitIdx(Prefs.getInstance().getUserPreferences().mopubRegularKey(), MOPUB_NETWORK);
    }

    public static int getSavedOriginale() {
        return getSavedAdUnitIdx(Prefs.getInstance().getUserPreferences().mopubOriginaleKey(), MOPUB_NETWORK);
    }

    public static int getSavedNative() {
        return getSavedAdUnitIdx(Prefs.getInstance().getUserPreferences().mopubNativeKey(), MOPUB_NATIVE_NETWORK);
    }

    /**
     * Runs a linear, case-sensitive search and returns the first match, or -1 when the preference
     * is null or names no entry. For example, a stored "All" gives 0 for either array, while a
     * name found only in MOPUB_NETWORK gives -1 from getSavedNative.
     */
    private static int getSavedAdUnitIdx(StringPrefField unitPrefKey, String[] networks) {
        String unitName = unitPrefKey.get();
        int savedIdx = -1;
        if (unitName != null) {
            for (int i = 0; i < networks.length; i++) {
                if (networks[i].equals(unitName)) {
                    savedIdx = i;
                    break;
                }
            }
        }
        return savedIdx;
    }

    /**
     * Stores the name rather than the index, so a later getSavedRegular maps it back to a
     * position. The names are distinct, so that round trip returns the same idx.
     */
    public static void saveAdUnitRegularByIdx(int idx) {
        saveAdUnit(idx, Prefs.getInstance().getUserPreferences().mopubRegularKey(), MOPUB_NETWORK);
    }

    public static void saveAdUnitOriginaleByIdx(int idx) {
        saveAdUnit(idx, Prefs.getInstance().getUserPreferences().mopubOriginaleKey(), MOPUB_NETWORK);
    }

    public static void saveAdUnitNativeByIdx(int idx) {
        saveAdUnit(idx, Prefs.getInstance().getUserPreferences().mopubNativeKey(), MOPUB_NATIVE_NETWORK);
    }

    /**
     * idx must lie within 0..networks.length-1. Otherwise networks[idx] throws
     * ArrayIndexOutOfBoundsException before put runs, so a -1 from a getSaved method cannot be
     * saved back.
     */
    private static void saveAdUnit(int idx, StringPrefField unitPrefKey, String[] networks) {
        unitPrefKey.put(networks[idx]);
    }
}
