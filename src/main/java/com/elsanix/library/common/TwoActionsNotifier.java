package com.elsanix.library.common;

/**
 * This class is a notifier for notify about two actions was completed.
 * Notifier will call action to all trackers only when actions are completed. </p>
 * 
 * Doesn't exist problem with simultaneous calling action completion
 */
public class TwoActionsNotifier extends ActionNotifier {

    /**
     * One-shot counterpart of the resettable notifier.
     */
    private boolean action1;
    private boolean action2;

    public void completeAction1() {
        action1 = true;
    }

    public void completeAction2() {
        action2 = true;
    }

    @Override
    public void action() {
        // Fires only after both flags are set; the flags are never cleared, so later action()
        // calls keep notifying.
        if (action1 && action2) {
            super.action();
        }
    }

}
