/*
 * Lists fifteen receiver classes as class literals in the @ReceiversConfiguration annotation. When
 * this class is initialized, it hands the notifications aspect's before advice a join point for
 * its own static initialization. Unlike PitStopsConfig, the join point names only ReceiversConfig
 * itself, and the receivers appear nowhere but in the annotation. Adding a receiver therefore
 * takes only one more @AReceiverInit entry; the fields and the static block stay as they are.
 */
package com.elsanix.library.configs;

import com.elsanix.library.receivers.FragmentContentViewReceiver;
import com.elsanix.library.receivers.LeavePostingDialogReceiver;
import com.elsanix.library.receivers.PagesReadyReceiver;
import com.elsanix.library.receivers.RateThisApp;
import com.elsanix.library.receivers.SetupActionBar;
import com.elsanix.library.receivers.SetupGoogleSidePanel;
import com.elsanix.library.receivers.SetupLayout;
import com.elsanix.library.receivers.ShareReceiver;
import com.elsanix.library.receivers.SearchFieldsStateReplacer;
import com.elsanix.library.receivers.SidePanel;
import com.elsanix.library.receivers.SwitcherStateGoogle;
import com.elsanix.library.receivers.UpReceiver;
import com.elsanix.library.receivers.UserAttrUpdater;
import com.elsanix.library.receivers.VirtualTransitionReceiver;
import com.elsanix.library.receivers.location.AutoLocationListener;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AReceiverInit;
import com.velvetro.aspects.annotations.configuration.ReceiversConfiguration;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The long-living receivers: the @AReceiver classes that nothing else creates. The notifications
 * aspect creates and keeps one of each when the application creates this class.
 */
@ReceiversConfiguration(vvalue = {
        @AReceiverInit(vvalue = AutoLocationListener.class),
        @AReceiverInit(vvalue = FragmentContentViewReceiver.class),
        @AReceiverInit(vvalue = LeavePostingDialogReceiver.class),
        @AReceiverInit(vvalue = PagesReadyReceiver.class),
        @AReceiverInit(vvalue = RateThisApp.class),
        @AReceiverInit(vvalue = SearchFieldsStateReplacer.class),
        @AReceiverInit(vvalue = SetupActionBar.class),
        @AReceiverInit(vvalue = SetupGoogleSidePanel.class),
        @AReceiverInit(vvalue = SetupLayout.class),
        @AReceiverInit(vvalue = ShareReceiver.class),
        @AReceiverInit(vvalue = SidePanel.class),
        @AReceiverInit(vvalue = SwitcherStateGoogle.class),
        @AReceiverInit(vvalue = UpReceiver.class),
        @AReceiverInit(vvalue = UserAttrUpdater.class),
        @AReceiverInit(vvalue = VirtualTransitionReceiver.class)
})
public class ReceiversConfig {
    // Holds the static part for ReceiversConfig's own static initialization; it is set by
    // ajc$preClinit.
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // This sets ajc$tjp_0 first; otherwise the advice call on the next line would receive
        // null.
        ajc$preClinit();
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$1$f0de0ff7(ajc$tjp_0);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReceiversConfig.java", ReceiversConfig.class);
        // The signature names this class itself, not one of the listed receivers.
        ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "com.elsanix.library.configs.ReceiversConfig"), 1);
    }
}
