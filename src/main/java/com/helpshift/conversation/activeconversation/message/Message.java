/*
 * Base row for every conversation item. setCreatedAt keeps the stored time string and parses it
 * once into epochTime, which the date and accessibility texts format on demand in the default
 * locale and zone. The copy constructor lets split or converted rows keep the source's identity
 * and time under a new type. Group flags live in one object, exposed both as MessageGroupFlags and
 * as its read-only MessageViewState.
 */
package com.helpshift.conversation.activeconversation.message;

import com.helpshift.common.domain.Domain;
import com.helpshift.common.platform.Platform;
import com.helpshift.common.util.HSDateFormat;
import com.helpshift.common.date.DateFormatter;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

/**
 * One row of a conversation: ids, text, author, creation time (a STORAGE_FORMAT string) and the
 * group flags the timeline keeps on it.
 */
public class Message {
    public String serverId;
    public String localId;
    public String body;
    public String authorName;
    public MessageType messageType;
    public boolean sticky;
    private String createdAt;
    private long epochTime;
    /**
     * New rows show their date and use a tailed bubble until the timeline changes these flags.
     */
    private final MessageGroupFlags groupFlags = new MessageGroupFlags(true, false);
    protected Domain domain;
    protected Platform platform;

    public Message(String serverId, String body, String createdAt, String authorName, MessageType messageType) {
        this.serverId = serverId;
        this.body = body;
        this.authorName = authorName;
        this.messageType = messageType;
        setCreatedAt(createdAt);
    }

    protected Message(Message source, MessageType messageType) {
        this(source.serverId, source.body, source.createdAt, source.authorName, messageType);
        // localId is copied too; sticky, domain and platform are not.
        localId = source.localId;
    }

    public void setDependencies(Domain domain, Platform platform) {
        this.domain = domain;
        this.platform = platform;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        try {
            // Null or unparseable text gives epoch 0 rather than an exception.
            epochTime = createdAt == null ? 0 : HSDateFormat.STORAGE_FORMAT.parse(createdAt).getTime();
        } catch (ParseException e) {
            epochTime = 0;
        }
    }

    public long getEpochTime() {
        return epochTime;
    }

    public boolean isVisible() {
        return true;
    }

    public String getSource() {
        return authorName;
    }

    public MessageGroupFlags getGroupFlags() {
        return groupFlags;
    }

    public MessageViewState getUiViewState() {
        // Same object as getGroupFlags, so flag changes show here at once.
        return groupFlags;
    }

    public String getDisplayedDate() {
        return DateFormatter.getInstance("h:mm a", Locale.getDefault()).format(new Date(epochTime));
    }

    public String getAccessibilityTimestamp() {
        return DateFormatter.getInstance("EEEE, MMMM dd, h:mm a", Locale.getDefault()).format(new Date(epochTime));
    }

    public String getDisplayedAuthorName() {
        return authorName;
    }
}
