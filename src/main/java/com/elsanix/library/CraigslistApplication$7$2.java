/*
 * Helpshift delegate that keeps the base behaviour when a new support conversation starts and then
 * records a support-ticket event through the Swrve analytics wrapper.
 */
package com.elsanix.library;

import com.elsanix.library.analytics.Swrve;
import com.velvetro.aspects.classes.HelpshiftDelegates;

class CraigslistApplication$7$2 extends HelpshiftDelegates {
    final CraigslistApplication$7 outer;

    CraigslistApplication$7$2(CraigslistApplication$7 outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void newConversationStarted(String message) {
        super.newConversationStarted(message);
        Swrve.getInstance().sentSupportTicket();
    }
}
