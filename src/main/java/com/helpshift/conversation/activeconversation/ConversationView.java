/*
 * Screen callbacks for the reply box state, the skip bubble, input validation errors and the
 * network error banner, on top of the renderer's message list calls.
 */
package com.helpshift.conversation.activeconversation;

import com.helpshift.conversation.activeconversation.message.input.ReplyInput;
import com.helpshift.conversation.view.ConversationRenderer;

/** The conversation screen with a reply box that follows the bot's inputs and network state. */
public interface ConversationView extends ConversationRenderer {
    /** A null input puts the reply box back to free text. */
    void showError(ReplyInput input);
    void hideSkipBubble();
    void showValidationError(int keyboardType);
    void hideValidationError();
    /** 0 pre-issue failed (tap to retry), 1 no internet, 2 reconnecting. */
    void showNetworkError(int state);
    void hideNetworkError();
}
