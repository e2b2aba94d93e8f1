/*
 * Turns a drawer-item selection into a notification only: onNavigationDrawerItemSelected packs
 * this object, the item and the position into a join point built on a static part prepared at
 * class load, then passes it to the NotificationsAspect before-advice.
 */
package com.elsanix.library.notifier;

import com.elsanix.library.R;
import com.elsanix.library.model.DrawerItem;
import com.velvetro.aspects.annotations.ANotify;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.velvetro.aspects.NotificationsAspect;
import org.aspectj.runtime.internal.Conversions;

public final class ReceiverSidePanelActionsNotifier {
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReceiverSidePanelActionsNotifier.java", ReceiverSidePanelActionsNotifier.class);
        // The signature lists the parameter types and names in declaration order, matching the two
        // arguments packed at the call.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onNavigationDrawerItemSelected", "com.elsanix.library.notifier.ReceiverSidePanelActionsNotifier", "com.elsanix.library.model.DrawerItem:int", "item:position", "", "void"), 12);
    }


    @ANotify(vvalue = R.string.receiver_side_panel_actions)
    public void onNavigationDrawerItemSelected(DrawerItem item, int position){
        // The int position is boxed, since join point arguments are held as objects.
        JoinPoint ajc$point = Factory.makeJP(ajc$tjp_0, this, this, item, Conversions.intObject(position));
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(ajc$point);
    }
}
