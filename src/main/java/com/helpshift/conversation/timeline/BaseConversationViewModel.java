/*
 * Owns a controller, a timeline, an input model and a poller for one screen. The constructor wires
 * them in a fixed order: the timeline and input model come first, then subclasses build the poller
 * and fill the timeline, the view gets the timeline's items, and only then does this become the
 * controller's listener, so message callbacks find everything ready. Timeline changes reach the
 * view only while it is attached, and stop detaches all of it. UI work posted through the
 * dispatcher checks the view again when it runs.
 */
package com.helpshift.conversation.timeline;

import com.helpshift.analytics.AnalyticsEventType;
import com.helpshift.common.StringUtils;
import com.helpshift.common.domain.Domain;
import com.helpshift.common.domain.DomainRunnable;
import com.helpshift.common.platform.Platform;
import com.helpshift.conversation.activeconversation.ConversationContext;
import com.helpshift.conversation.activeconversation.ConversationView;
import com.helpshift.conversation.activeconversation.message.ConversationFooterState;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.controller.ConversationController;
import com.helpshift.conversation.controller.IssueFiler;
import com.helpshift.conversation.states.IssueState;
import com.helpshift.poller.ConversationPoller;
import com.helpshift.util.HSLogger;
import com.helpshift.conversation.view.ConversationRenderer;

import java.util.Collection;
import java.util.HashMap;

/**
 * Joins a conversation's controller to its screen: the controller's messages go through the
 * timeline, whose changes go to the renderer; the reply box's text goes to the controller.
 */
public abstract class BaseConversationViewModel implements TimelineListener, ConversationController.ConversationListener {
    public final ConversationController conversation;
    protected final ConversationContext config;
    protected final Platform repository;
    protected final Domain dispatcher;
    protected final IssueFiler issueFiler;
    protected ConversationRenderer view;
    protected MessageTimeline timeline;
    protected InputModel inputModel;
    protected ConversationPoller poller;
    /**
     * Final references: subclasses change the flag inside, never the objects.
     */
    protected final Visibility loader = new Visibility();
    protected final Visibility progress = new Visibility();

    public BaseConversationViewModel(Platform platform, Domain domain, ConversationController conversation,
                                     ConversationContext config, ConversationView view, boolean hasSkipped) {
        this.repository = platform;
        this.dispatcher = domain;
        this.conversation = conversation;
        this.config = config;
        this.view = view;
        this.issueFiler = platform.getIssueFiler();
        timeline = new MessageTimeline(platform, domain);
        // createInputModel, initPoller and initTimeline run inside this constructor, before any
        // subclass field initialisers, so they must not rely on subclass fields.
        inputModel = createInputModel(domain);
        inputModel.view = view;
        initPoller();
        initTimeline();
        // initTimeline has run by now, so the view starts from the timeline's current items.
        view.initializeMessages(timeline.getItems());
        initConversation();
        // Registered last so the controller's callbacks cannot reach a half-built object.
        conversation.setListener(this);
    }

    protected abstract void initPoller();

    protected abstract InputModel createInputModel(Domain dispatcher);

    protected abstract void initTimeline();

    protected void initConversation() {
    }

    public void start() {
        // Relies on initPoller having set poller.
        poller.start();
    }

    /** The screen is gone: no more polling, no more updates to it. */
    public void stop() {
        // Afterwards, UI runnables already queued find view null and do nothing, and the timeline
        // no longer has a listener.
        poller.stop();
        conversation.setListener(null);
        timeline.clearListener();
        inputModel.view = null;
        view = null;
    }

    /** The reply box's send: an empty reply is refused and stays in the box. */
    public void onSendClicked(String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // Trimmed before sending, so "  hi " goes out as "hi".
        sendTextMessage(text.trim());
    }

    protected void sendTextMessage(final String message) {
        // Clearing is posted through runOnUI and the send is handed to runParallel; neither waits
        // for the other.
        clearReplyText();
        dispatcher.runParallel(new DomainRunnable() {
            @Override
            public void run() {
                conversation.sendTextMessage(message);
            }
        });
    }

    /** A reply the bot does not wait for: it stays in the reply box. */
    protected void onReplyNotHandled() {
        HSLogger.debug("Helpshift_ConvVM", "Reply not handled in bot mode");
    }

    public abstract void retryMessage(Message message);

    public abstract void onSkipClick();

    public abstract void onPollFailure();

    public abstract void onPollSuccess();

    public abstract void reloadConversation();

    public void onIssueStateChanged(IssueState state) {
        // RESOLUTION_REQUESTED leaves the footer unchanged.
        if (state == IssueState.RESOLUTION_ACCEPTED || state == IssueState.COMPLETED_ISSUE_CREATED) {
            inputModel.setFooterState(ConversationFooterState.START_NEW_CONVERSATION);
        }
    }

    @Override
    public void onMessagesAdded(Collection<? extends Message> messages) {
        // Messages go only to the timeline here, not straight to the view.
        timeline.addMessages(messages);
    }

    /** The timeline puts the changed message back in place and reports the rows that changed. */
    public void onMessageUpdated(Message message) {
        timeline.updateMessage(message);
    }

    public void sendAnalyticsEvent(AnalyticsEventType type, HashMap<String, Object> data) {
        // Passed straight to the platform with the caller's map.
        repository.sendAnalyticsEvent(type, data);
    }

    protected void hideKeyboard() {
        // Posted through runOnUI, so view is checked again when it runs; stop may have cleared it
        // in the meantime.
        dispatcher.runOnUI(new DomainRunnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.hideKeyboard();
                }
            }
        });
    }

    protected void clearReplyText() {
        dispatcher.runOnUI(new DomainRunnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.setMessageText("");
                }
            }
        });
    }

    protected void hideReplyField() {
        dispatcher.runOnUI(new DomainRunnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.hideInputArea();
                }
            }
        });
    }

    protected void showReplyField() {
        // Unlike the hide and clear helpers, this calls the view on the current thread instead of
        // going through runOnUI.
        if (view != null) {
            view.showInputArea();
        }
    }

    @Override
    public void onChanged() {
        // Each TimelineListener callback is dropped once stop has cleared view.
        if (view != null) {
            view.refreshMessages();
        }
    }

    @Override
    public void onRangeInserted(int start, int length) {
        if (view != null) {
            // Passes the timeline's insert range unchanged: for example, start 4 and length 2 for
            // two rows added after the first four.
            view.onItemsInserted(start, length);
        }
    }

    @Override
    public void onRangeChanged(int start, int length) {
        if (view != null) {
            view.onItemsChanged(start, length);
        }
    }

    /** Whether a progress indicator is up. */
    protected static final class Visibility {
        boolean visible;

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
