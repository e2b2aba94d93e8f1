/*
 * Routes static banner commands to the BannerProxy last registered through use. Only a weak
 * reference is kept, so the proxy's owner must hold it strongly. Before any use call, or once the
 * proxy is garbage collected, every command does nothing.
 */
package com.elsanix.library.manager;

import java.lang.ref.WeakReference;

public final class BannerController {

    public static interface BannerProxy {

        void init();

        void regular();

        void originale();

        void show();

        void hide();

        void load();

        void destroy();
    }

    private static WeakReference<BannerProxy> bannerProxyRef;

    /**
     * Returns null when no proxy was ever registered or the registered one has been collected.
     */
    private static BannerProxy getBannerProxy() {
        return bannerProxyRef != null ? bannerProxyRef.get() : null;
    }

    public static void init() {
        BannerProxy bannerProxy = getBannerProxy();
        if (bannerProxy != null) {
            bannerProxy.init();
        }
    }

    public static void regular() {
        BannerProxy bannerProxy = getBannerProxy();
        if (bannerProxy != null) {
            bannerProxy.regular();
        }
    }

    public static void originale() {
        BannerProxy bannerProxy = getBannerProxy();
        if (bannerProxy != null) {
            bannerProxy.originale();
        }
    }

    public static void show() {
        BannerProxy bannerProxy = getBannerProxy();
        if (bannerProxy != null) {
            bannerProxy.show();
        }
    }

    public static void hide() {
        BannerProxy bannerProxy = getBannerProxy();
        if (bannerProxy != null) {
            bannerProxy.hide();
        }
    }

    public static void load() {
        BannerProxy bannerProxy = getBannerProxy();
        if (bannerProxy != null) {
            bannerProxy.load();
        }
    }

    public static void destroy() {
        BannerProxy bannerProxy = getBannerProxy();
        if (bannerProxy != null) {
            bannerProxy.destroy();
        }
    }

    /**
     * A null argument is ignored and leaves any earlier proxy in place, so nothing here
     * unregisters a proxy.
     */
    public static void use(BannerProxy bannerProxy) {
        if (bannerProxy != null) {
            bannerProxyRef = new WeakReference<>(bannerProxy);
        }
    }
}
