/*
 * Builds a static-initialization join point for each of nineteen pit-stop classes and hands each
 * one to the pit-stop aspect's before advice. All of this happens while PitStopsConfig itself is
 * initialized. ajc$preClinit first fills the nineteen static fields, and then the static block
 * calls the same advice method once per field, in field order. The pit-stop classes are never
 * referenced as types here, only named by their full names as strings. So the compiler does not
 * check these names, and a moved or renamed class is still passed on under the name written here.
 */
package com.elsanix.library.configs;

import com.velvetro.aspects.PitStopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Registers every pit-stop processor (the classes annotated @APitStopTarget) with the pit-stop
 * aspect, by the static-initialization join point of each, when the application creates this class.
 */
public class PitStopsConfig {
    /**
     * The fields ajc$tjp_0 to ajc$tjp_18 map one-to-one, by index, to the class names set in
     * ajc$preClinit, and the static block passes them on in that same index order.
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

    static {
        // This must run before the advice calls below, because until it does every ajc$tjp field
        // is null and the advice would receive null instead of a join point.
        ajc$preClinit();
        // One aspect instance is looked up once and reused for all nineteen calls.
        PitStopAspect aspect = PitStopAspect.aspectOf();
        // Each call passes one class's static part. Adding a pit-stop class takes a new field, a
        // new makeSJP line in ajc$preClinit and a new call here; leaving out any of the three
        // means that class is never passed.
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_0);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_1);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_2);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_3);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_4);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_5);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_6);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_7);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_8);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_9);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_10);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_11);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_12);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_13);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_14);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_15);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_16);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_17);
        aspect.ajc$before$com_velvetro_aspects_PitStopAspect$1$6273eeff(ajc$tjp_18);
    }

    /**
     * This is called only from the static block, so the fields are set once each time this class
     * is initialized.
     */
    private static void ajc$preClinit() {
        // The Factory is tied to PitStopsConfig and its file name, so every static part it makes
        // reports this class as its source, while each signature names a different pit-stop class.
        Factory factory = new Factory("PitStopsConfig.java", PitStopsConfig.class);
        // The kind "staticinitialization", together with an initializer signature carrying the
        // class name, describes the moment that named class is initialized. The other arguments
        // are passed through as given.
        ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.ExecuteForCraigslistContentSource"), 1);
        ajc$tjp_1 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.ExecuteOnVisibleFragOnly"), 1);
        ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.MaterialWaitForAdLoadResponse"), 1);
        ajc$tjp_3 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForAnimationEnd"), 1);
        ajc$tjp_4 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForAtomicBoolean"), 1);
        ajc$tjp_5 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForAutolocation"), 1);
        ajc$tjp_6 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForCanRestoreResponse"), 1);
        ajc$tjp_7 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForCompatibleActionBarGoneState"), 1);
        ajc$tjp_8 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForFragmentContentView"), 1);
        ajc$tjp_9 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForFrontActivityResume"), 1);
        ajc$tjp_10 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForObject"), 1);
        ajc$tjp_11 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForPassword"), 1);
        ajc$tjp_12 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForPermissionRequest"), 1);
        ajc$tjp_13 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForPersonalsApproval"), 1);
        ajc$tjp_14 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForPurchaseResponse"), 1);
        ajc$tjp_15 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForSearchSave"), 1);
        ajc$tjp_16 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.WaitForUploadFinish"), 1);
        // Indices 17 and 18 break the alphabetical order of the entries above them. Only the index
        // ties each entry to its matching call in the static block, so the order itself does not
        // matter.
        ajc$tjp_17 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.ExecuteAfterFavoriteLocationsChange"), 1);
        ajc$tjp_18 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.pitstop.UniversalPostCreate"), 1);
    }
}
