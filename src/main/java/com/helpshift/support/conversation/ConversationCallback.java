/*
 * Events that the conversation view forwards to its controller: text input, attachments, sending,
 * CSAT, keyboard and agent typing, plus the inherited chat actions.
 */
package com.helpshift.support.conversation;

import com.helpshift.support.messages.ChatActionListener;

public interface ConversationCallback extends ChatActionListener {
    void onTextChanged(CharSequence s, int start, int before, int count);
    void onAttachmentSelected(String filePath, String fileName);
    void onSendClicked();

    void onCsatSubmitted();
    void onRequestCsat();
    void onHideKeyboard();
    void onShowAgentTyping();
}
