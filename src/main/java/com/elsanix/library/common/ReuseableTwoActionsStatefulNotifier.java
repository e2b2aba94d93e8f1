package com.elsanix.library.common;

import java.util.Stack;

/**
 * This class is a notifier for notify about two actions was completed.
 * Notifier will call action to all trackers only when actions are completed. </p>
 *
 * Doesn't exist problem with simultaneous calling action completion
 * Resettable version
 */
public class ReuseableTwoActionsStatefulNotifier extends ActionNotifier {

    /**
     * Each stack counts completions of one action; every complete call pushes and every reset pops
     * one, so two completions need two resets to clear.
     */
    private Stack<Boolean> action1Stack = new Stack<Boolean>();
    private Stack<Boolean> action2Stack = new Stack<Boolean>();

    public void completeActions() {
        completeAction1();
        completeAction2();
    }

    public void completeAction1() {
        action1Stack.push(true);
    }

    public void completeAction2() {
        action2Stack.push(true);
    }

    public void reset() {
        reset1();
        reset2();
    }

    public void reset1() {
        // Resetting with nothing pending is a no-op rather than an EmptyStackException.
        if (!action1Stack.empty()) {
            action1Stack.pop();
        }
    }

    public void reset2() {
        if (!action2Stack.empty()) {
            action2Stack.pop();
        }
    }

    @Override
    public void action() {
        // Trackers are notified only while both actions have at least one pending completion;
        // action() never pops, so repeated calls keep notifying until reset.
        if (!action1Stack.empty() && !action2Stack.empty()) {
            super.action();
        }
    }

}
