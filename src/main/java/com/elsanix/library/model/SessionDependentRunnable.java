/*
 * Base for Runnable tasks that check whether a session has ended: each instance owns a
 * SessionEventsReceiver whose end callback sets a flag that subclasses read through
 * isSessionEnded. Nothing here clears the flag, so once set it stays true.
 */
package com.elsanix.library.model;

import com.elsanix.library.receivers.SessionEventsReceiver;

public abstract class SessionDependentRunnable implements Runnable
{
    private final SessionEventsReceiver sessionEventsReceiver = new SessionEventsReceiver();
    private boolean sessionEnded;

    public SessionDependentRunnable()
    {
        sessionEventsReceiver.setListener(new SessionEventsReceiver.OnActionistener()
        {
            @Override
            public void onSessionStart() {
            }

            @Override
            public void onSessionEnd() {
                sessionEnded = true;
            }
        });
    }

    public boolean isSessionEnded()
    {
        return sessionEnded;
    }
}
