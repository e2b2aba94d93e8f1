/*
 * Row with no body or author whose text is its own creation day, formatted in the default locale
 * and zone each time it is read.
 */
package com.helpshift.conversation.activeconversation.message;

import com.helpshift.common.date.DateFormatter;

import java.util.Date;
import java.util.Locale;

/** The day line the timeline puts before the first message of each day. */
public class DateHeaderMessage extends SystemMessage {
    public DateHeaderMessage(String createdAt) {
        super(null, createdAt);
    }

    @Override
    public String getText() {
        return DateFormatter.getInstance("EEEE, MMMM dd, yyyy", Locale.getDefault()).format(new Date(getEpochTime()));
    }
}
