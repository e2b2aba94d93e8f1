/*
 * Implements BannerController.BannerProxy by routing its seven void methods through two AspectJ
 * aspects. Each public method builds a JoinPoint from a static part prepared at class load. It
 * wraps the proxy and that join point in a matching closure and hands both to MainThreadAspect's
 * around advice. When the advice runs the closure, the closure calls the matching static Impl
 * method. That method's whole body is one call to a MoPubAspect before advice with the method's
 * static part. The ad unit type and banner action appear only in the annotations, never as an
 * argument passed to either aspect.
 */
package com.elsanix.library.view.ads.controller;

import com.elsanix.library.manager.BannerController;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.services.MoPubAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MoPubBannerProxy implements BannerController.BannerProxy {

    // Join point descriptions of the advised methods
    private static JoinPoint.StaticPart initStaticPart;
    private static JoinPoint.StaticPart regularStaticPart;
    private static JoinPoint.StaticPart originaleStaticPart;
    private static JoinPoint.StaticPart showStaticPart;
    private static JoinPoint.StaticPart hideStaticPart;
    private static JoinPoint.StaticPart loadStaticPart;
    private static JoinPoint.StaticPart destroyStaticPart;

    static {
        // Runs at class load, before any instance exists, so every StaticPart field is set before
        // regular, show and the rest read it.
        initStaticParts();
    }

    private static void initStaticParts() {
        // The file name and class given here label every static part this factory makes. In each
        // signature, modifier "1" matches Modifier.PUBLIC, followed by the method name, declaring
        // type, empty parameter, name and exception lists, and void return. Each entry must name
        // the same method as the field it fills.
        Factory factory = new Factory("MoPubBannerProxy.java", MoPubBannerProxy.class);
        initStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "init", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "",
                "void"), 15);
        regularStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "regular", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "",
                "void"), 22);
        originaleStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "originale", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "",
                "void"), 29);
        showStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "show", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "",
                "void"), 36);
        hideStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hide", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "",
                "void"), 43);
        loadStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "load", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "",
                "void"), 50);
        destroyStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "destroy", "com.elsanix.library.view.ads.controller.MoPubBannerProxy", "", "", "",
                "void"), 57);
    }

    @Override
    @com.velvetro.aspects.annotations.AMainThread
    @com.velvetro.aspects.annotations.services.MoPubBannerUnitId(type = com.velvetro.aspects.classes.AdUnitType.MOPUB_REGULAR)
    public void regular() {
        // this is both the executing object and the target, and the method has no arguments to
        // record.
        JoinPoint point = Factory.makeJP(regularStaticPart, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        // Order matters: the closure's run reads index 0 as the proxy and index 1 as the join
        // point.
        Object[] args = {this, point};
        // The around advice gets the closure and the join point. regularImpl runs only if and when
        // the advice calls the closure's run, so whether it runs, and on which thread, is up to
        // MainThreadAspect.
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$RegularClosure(args),
                point);
    }

    static final void regularImpl(MoPubBannerProxy proxy, JoinPoint point) {
        // regular and originale share this before-advice method, which differs from the one used
        // by init, show, hide, load and destroy.
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$9$b3903ffb(regularStaticPart);
    }

    @Override
    @com.velvetro.aspects.annotations.AMainThread
    @com.velvetro.aspects.annotations.services.MoPubBannerUnitId(type = com.velvetro.aspects.classes.AdUnitType.MOPUB_ORIGINALE)
    public void originale() {
        JoinPoint point = Factory.makeJP(originaleStaticPart, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$OriginaleClosure(args),
                point);
    }

    /**
     * Uses the same advice method as regularImpl; only the static part differs, naming originale.
     */
    static final void originaleImpl(MoPubBannerProxy proxy, JoinPoint point) {
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$9$b3903ffb(originaleStaticPart);
    }

    @Override
    @com.velvetro.aspects.annotations.AMainThread
    @com.velvetro.aspects.annotations.services.MoPubBanner(vvalue = com.velvetro.aspects.classes.BannerAction.INIT_SDK)
    public void init() {
        JoinPoint point = Factory.makeJP(initStaticPart, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, point};
        // Pairing InitClosure with initStaticPart keeps the body that runs matched to the join
        // point the advice sees.
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$InitClosure(args),
                point);
    }

    static final void initImpl(MoPubBannerProxy proxy, JoinPoint point) {
        // init, show, hide, load and destroy share this before-advice method and differ only in
        // the static part passed.
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$1$ade4ed75(initStaticPart);
    }

    @Override
    @com.velvetro.aspects.annotations.AMainThread
    @com.velvetro.aspects.annotations.services.MoPubBanner(vvalue = com.velvetro.aspects.classes.BannerAction.SHOW_BANNER)
    public void show() {
        JoinPoint point = Factory.makeJP(showStaticPart, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$ShowClosure(args),
                point);
    }

    static final void showImpl(MoPubBannerProxy proxy, JoinPoint point) {
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$1$ade4ed75(showStaticPart);
    }

    @Override
    @com.velvetro.aspects.annotations.AMainThread
    @com.velvetro.aspects.annotations.services.MoPubBanner(vvalue = com.velvetro.aspects.classes.BannerAction.HIDE_BANNER)
    public void hide() {
        JoinPoint point = Factory.makeJP(hideStaticPart, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$HideClosure(args),
                point);
    }

    static final void hideImpl(MoPubBannerProxy proxy, JoinPoint point) {
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$1$ade4ed75(hideStaticPart);
    }

    @Override
    @com.velvetro.aspects.annotations.AMainThread
    @com.velvetro.aspects.annotations.services.MoPubBanner(vvalue = com.velvetro.aspects.classes.BannerAction.LOAD_BANNER)
    public void load() {
        JoinPoint point = Factory.makeJP(loadStaticPart, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, point};
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$LoadClosure(args),
                point);
    }

    static final void loadImpl(MoPubBannerProxy proxy, JoinPoint point) {
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$1$ade4ed75(loadStaticPart);
    }

    @Override
    @com.velvetro.aspects.annotations.AMainThread
    @com.velvetro.aspects.annotations.services.MoPubBanner(vvalue = com.velvetro.aspects.classes.BannerAction.DESTROY_BANNER)
    public void destroy() {
        JoinPoint point = Factory.makeJP(destroyStaticPart, this, this);
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] args = {this, point};
        // The class keeps no instance fields, so it imposes no order on init, load, show, hide and
        // destroy itself.
        aspect.ajc$around$com_velvetro_aspects_MainThreadAspect$1$ade4ed75(new MoPubBannerProxy$DestroyClosure(args),
                point);
    }

    static final void destroyImpl(MoPubBannerProxy proxy, JoinPoint point) {
        // Like every Impl here, proxy and point go unused; the static part alone tells the advice
        // which method ran.
        MoPubAspect.aspectOf().ajc$before$com_velvetro_aspects_services_MoPubAspect$1$ade4ed75(destroyStaticPart);
    }
}
