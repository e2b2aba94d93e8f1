package com.elsanix.library.notifier;

import com.elsanix.library.model.DrawerItem;
import com.velvetro.aspects.annotations.ANotify;

public final class ReceiverSidePanelActionsNotifier {

    /**
     * The body stays empty; the annotation and the item and position parameters are what get used.
     */
    @ANotify(vvalue = 2131690353)
    public void onNavigationDrawerItemSelected(DrawerItem item, int position){}
}
