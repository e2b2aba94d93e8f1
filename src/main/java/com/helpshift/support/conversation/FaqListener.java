/*
 * Callback through which the contact form reports load start, finish or failure, loaded FAQs and
 * message changes to its host.
 */
package com.helpshift.support.conversation;

import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.support.Faq;

import java.util.ArrayList;

public interface FaqListener {

    void onMessageChanged(Message message);

    void onFaqsLoaded(ArrayList<Faq> data);

    void onLoadStarted();

    void onLoadFinished();

    void onLoadFailed();
}
