/*
 * Holds only the AdSize enum; it is a different class from the AdRequest in the models package.
 */
package com.openx.view.plugplay.ads;

/** Ad formats an AdView can be created for. */
public class AdRequest {
    public enum AdSize { BANNER, INTERSTITIAL, VIDEO }
}
