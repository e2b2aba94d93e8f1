/*
 * Names the banner operations: SDK init, show, hide, load, destroy, and unit id reload.
 */
package com.velvetro.aspects.classes;

public enum BannerAction {
    INIT_SDK, SHOW_BANNER, HIDE_BANNER, LOAD_BANNER, DESTROY_BANNER, RELOAD_UNIT_IDS
}
