/*
 * Holds a conversation's footer state and pushes it to a ConversationRenderer. setFooterState
 * stores the value and calls refresh, which posts a task through the dispatcher that hands the
 * current state to the view's updateMessageStatus. The view and state are read when that task
 * runs, not when refresh is called.
 */
package com.helpshift.conversation.timeline;

import com.helpshift.common.domain.Domain;
import com.helpshift.common.domain.DomainRunnable;
import com.helpshift.conversation.activeconversation.message.ConversationFooterState;
import com.helpshift.conversation.view.ConversationRenderer;

/** The state below the messages: the footer, shown on the screen on each refresh. */
public class InputModel {
    protected final Domain dispatcher;
    ConversationRenderer view;
    ConversationFooterState footerState = ConversationFooterState.NONE;

    public InputModel(Domain dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setFooterState(ConversationFooterState footerState) {
        this.footerState = footerState;
        refresh();
    }

    public void refresh() {
        dispatcher.runOnUI(new DomainRunnable() {
            @Override
            public void run() {
                // While no view is assigned the refresh does nothing, but the state is kept for
                // the next one.
                if (view != null) {
                    view.updateMessageStatus(footerState);
                }
            }
        });
    }
}
