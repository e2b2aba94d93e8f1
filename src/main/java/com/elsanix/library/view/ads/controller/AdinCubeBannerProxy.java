/*
 * Declares no members, so its instances carry no state and add no behavior beyond Object.
 */
package com.elsanix.library.view.ads.controller;

public class AdinCubeBannerProxy {
}
