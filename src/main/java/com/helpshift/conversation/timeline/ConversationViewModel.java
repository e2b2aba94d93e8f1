/*
 * Drives a conversation screen that can switch between ordinary replies and bot-led input, sitting
 * between a ConversationController, a MessageTimeline and a ConversationView. Incoming messages
 * pass through updateBotMode and prepareMessages, which ask the controller whether bot mode is on,
 * split a combined message-plus-options entry into two timeline rows and record the active input
 * message in the ConversationalInputModel. The flags botActive, lastMessagePending and
 * networkAvailable are read across the class and decide when the send button, reply field,
 * validation errors and network error banners appear. A conversation with neither an issue id nor
 * a pre-issue id gets a pre-issue filed on start, and its success callback reloads the screen.
 * Network sends run on the dispatcher's background runners, while view changes are posted with
 * runOnUI.
 */
package com.helpshift.conversation.timeline;

import com.helpshift.common.ListUtil;
import com.helpshift.common.StringUtils;
import com.helpshift.common.domain.Domain;
import com.helpshift.common.domain.DomainRunnable;
import com.helpshift.common.exception.NetworkException;
import com.helpshift.common.exception.RootApiException;
import com.helpshift.common.platform.Platform;
import com.helpshift.common.util.HSDateFormat;
import com.helpshift.conversation.activeconversation.ConversationContext;
import com.helpshift.conversation.activeconversation.ConversationView;
import com.helpshift.conversation.activeconversation.message.AdminMessage;
import com.helpshift.conversation.activeconversation.message.AdminMessageWithOptionInput;
import com.helpshift.conversation.activeconversation.message.AdminMessageWithTextInput;
import com.helpshift.conversation.activeconversation.message.ConversationFooterState;
import com.helpshift.conversation.activeconversation.message.FaqListMessage;
import com.helpshift.conversation.activeconversation.message.FaqListWithOptionInputMessage;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.OptionInputMessage;
import com.helpshift.conversation.activeconversation.message.UserMessage;
import com.helpshift.conversation.activeconversation.message.UserMessageState;
import com.helpshift.conversation.activeconversation.message.input.OptionInput;
import com.helpshift.conversation.activeconversation.message.input.TextInput;
import com.helpshift.conversation.controller.ConversationController;
import com.helpshift.conversation.states.IssueState;
import com.helpshift.poller.ConversationPoller;
import com.helpshift.util.HSLogger;
import com.helpshift.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ConversationViewModel extends BaseConversationViewModel implements ConversationController.PreIssueListener {

    /**
     * Set when a poll failure put up a network error; onPollSuccess hides that error and clears
     * the flag, so only a banner raised by onPollFailure is dismissed this way.
     */
    boolean pendingRetry;
    /**
     * Starts true and is changed only by onNetworkLost and onNetworkRestored; while false,
     * retryMessage does nothing and createPreIssue goes straight to onPreIssueFailure.
     */
    boolean networkAvailable = true;
    /**
     * True while a bot input message is waiting for the user's answer, as set by prepareMessages.
     * While it holds, updateInputState passes false to setSendButtonEnabled in bot mode, poll
     * failures show no error and onNetworkLost shows no retry banner. Cleared when a pre-issue
     * resolution is accepted.
     */
    boolean lastMessagePending;
    /**
     * Result of the controller's evaluateBotMode, refreshed on every prepareMessages call.
     */
    boolean botActive;
    /**
     * Makes onMessagesAdded hide the reply field only on the first batch after bot mode turns on;
     * reset whenever a batch arrives with bot mode off.
     */
    boolean botInputShown;

    public ConversationViewModel(Platform repo, Domain dispatcher, ConversationController conversation, ConversationContext config, ConversationView view, boolean hasSkipped) {
        super(repo, dispatcher, conversation, config, view, hasSkipped);
    }

    @Override
    public void onUpdate(Object message) {
        // The argument is cast to Message, so any other type throws ClassCastException here.
        onMessageUpdated((Message) message);
    }

    /**
     * Creates the poller for this conversation.
     */
    @Override
    protected void initPoller() {
        poller = new ConversationPoller(config, conversation, issueFiler);
    }

    @Override
    protected InputModel createInputModel(Domain dispatcher) {
        // getMessageAdapter casts inputModel to ConversationalInputModel, so this factory must
        // keep returning that type.
        return new ConversationalInputModel(dispatcher);
    }

    @Override
    protected void initConversation() {
        super.initConversation();
        // The greeting is only for a brand-new conversation: if either an issue id or a pre-issue
        // id exists, nothing is added.
        if (!(StringUtils.isEmpty(conversation.issueId) && StringUtils.isEmpty(conversation.preIssueId))) {
            return;
        }
        String greetingMessageText = config.getString("conversationGreetingMessage");
        if (StringUtils.isEmpty(greetingMessageText)) {
            return;
        }
        String serverId = HSDateFormat.getCurrentAdjustedTime(repository);
        // The greeting is a local bot message stamped with the platform-adjusted current time; it
        // goes straight into the timeline, not into the controller's message list.
        AdminMessage greetingMessage = new AdminMessage("", greetingMessageText, serverId, "Bot");
        greetingMessage.setDependencies(dispatcher, repository);
        timeline.addMessages(Collections.singletonList(greetingMessage));
    }

    @Override
    protected void initTimeline() {
        // false means no bot context message is appended on this first pass, whereas updateBotMode
        // passes the current botActive. This view model becomes the timeline's listener.
        List<Message> messages = prepareMessages(conversation.messages, false);
        timeline.setMessages(messages, this);
    }


    /**
     * Copies the messages, lets the controller decide bot mode on the copy, and in bot mode
     * registers the active input message with the input model. When that message carries options,
     * it is replaced in place by two rows: the message body and a separate OptionInputMessage
     * dated one millisecond later, so time sorting keeps the options directly under it. If the
     * input model already holds a message with the active message's server id, the list is
     * returned unsplit and lastMessagePending is set.
     */
    private List<Message> prepareMessages(Collection<? extends Message> messages, boolean appendBotContextMessage) {
        List<Message> messageList = new ArrayList<>(messages);
        botActive = conversation.evaluateBotMode(messageList, appendBotContextMessage);
        //Preparing the input view container modes
        getMessageAdapter().setBotMode(botActive);
        if (botActive) {
            Message activeInputMessage = conversation.getActiveInputMessage();
            Message lastMessage = getMessageAdapter().getInputMessage();
            if (lastMessage != null && activeInputMessage != null && lastMessage.serverId.equals(activeInputMessage.serverId)) {
                lastMessagePending = true;
                return messageList;
            }
            //A message with an option input is split into the message itself and a separate option input message
            if (activeInputMessage != null && (activeInputMessage.messageType == MessageType.ADMIN_TEXT_WITH_OPTION_INPUT || activeInputMessage.messageType == MessageType.FAQ_LIST_WITH_OPTION_INPUT)) {
                int position = messageList.indexOf(activeInputMessage);
                if (position != -1) {
                    Pair<Message, OptionInputMessage> pair = null;
                    if (activeInputMessage.messageType == MessageType.ADMIN_TEXT_WITH_OPTION_INPUT) {
                        pair = createTextInputPair((AdminMessageWithOptionInput) activeInputMessage);
                    } else {
                        pair = createOptionInputPair((FaqListWithOptionInputMessage) activeInputMessage);
                    }
                    // Gives the option row a creation time one millisecond after its message, e.g.
                    // 1,000,000 ms becomes 1,000,001 ms.
                    copyDateFrom(pair.second, pair.first);
                    // Removing first and then adding at position and position + 1 keeps the pair
                    // where the combined message was, e.g. index 4 holds the message and index 5
                    // its options.
                    messageList.remove(position);
                    messageList.add(position, pair.first);
                    messageList.add(position + 1, pair.second);
                    getMessageAdapter().setInputMessage(pair.second);
                }
            } else {
                getMessageAdapter().setInputMessage(activeInputMessage);
            }

            // Older option rows in the timeline are removed once a new input message is active,
            // and the conversation is marked as waiting on the user's answer.
            if (activeInputMessage != null) {
                retainOptionInputs();
                lastMessagePending = true;
            } else {
                lastMessagePending = false;
            }
        } else {
            lastMessagePending = false;
        }
        return messageList;
    }

    /**
     * Removes every OPTION_INPUT row from the timeline, working on a snapshot from getItemsCopy;
     * does nothing when the timeline is not built yet or has no items. The removal itself is
     * posted to the UI thread by removeMessages.
     */
    private void retainOptionInputs() {
        if (timeline == null) {
            return;
        }
        List<Message> existingMessages = timeline.getItemsCopy();
        List<Message> optionInputMessages = new ArrayList<>();
        if (ListUtil.isEmpty(existingMessages)) {
            return;
        }
        for (Message message: existingMessages) {
            if (message.messageType == MessageType.OPTION_INPUT) {
                optionInputMessages.add(message);
            }
        }
        timeline.removeMessages(optionInputMessages);
    }

    @Override
    public void start() {
        super.start();
        // Without an issue or pre-issue id a pre-issue is filed; otherwise the stored messages run
        // through updateBotMode so bot state and input controls match the existing conversation.
        if (StringUtils.isEmpty(conversation.issueId) && StringUtils.isEmpty(conversation.preIssueId)) {
            createPreIssue();
        } else {
            updateBotMode(conversation.messages);
        }
    }

    @Override
    protected void sendTextMessage(final String message) {
        hideKeyboard();
        // Outside bot mode the base class sends the text; in bot mode only a pending text-input
        // message can take a typed reply.
        if (!botActive) {
            super.sendTextMessage(message);
        } else {
            Message lastMessage = getMessageAdapter().getInputMessage();
            if (lastMessage != null && lastMessage instanceof AdminMessageWithTextInput) {
                final AdminMessageWithTextInput msg = (AdminMessageWithTextInput) lastMessage;
                final TextInput model = msg.input;
                // Input is validated against the message's TextInput before anything is sent; on
                // failure the validation error for its input type is shown and the typed text is
                // left in place.
                if (msg.input.validate(message)) {
                    getConversationView().hideValidationError();
                    resetInputState();
                    clearReplyText();
                    dispatcher.runParallel(new DomainRunnable() {
                        @Override
                        public void run() {
                            try {
                                // false marks this as a typed answer; onSkipClick sends the skip
                                // label with true.
                                conversation.sendTextInputResponse(message, msg, false);
                            } catch (RootApiException error) {
                                // Offline network failures are shown to the user, then the
                                // exception is rethrown, which skips re-enabling the send button
                                // below.
                                handleException(error);
                                throw error;
                            }
                            setSendButtonEnabled(true);
                        }
                    });
                } else {
                    getConversationView().showValidationError(model.inputType);
                }
            } else {
                // A typed reply in bot mode with no text-input message pending goes to the base
                // class's onReplyNotHandled.
                super.onReplyNotHandled();
            }
        }
    }

    @Override
    public void retryMessage(final Message message) {
        // Offline retries are dropped silently, without queuing.
        if (!networkAvailable) {
            return;
        }
        // The work is first queued with runSerial, whose task then hands the retry to runParallel.
        dispatcher.runSerial(new DomainRunnable() {
            @Override
            public void run() {
                dispatcher.runParallel(new DomainRunnable() {
                    @Override
                    public void run() {
                        conversation.retryMessage(message);
                        // After a retry the send button is requested on in bot mode and off
                        // otherwise, subject to setSendButtonEnabled's own checks.
                        setSendButtonEnabled(botActive);
                    }
                });
            }
        });
    }

    @Override
    public void onIssueStateChanged(IssueState event) {
        // Once a real issue exists the base class handles state changes; in bot mode the loader is
        // hidden afterwards.
        if (!conversation.isInPreIssueMode()) {
            super.onIssueStateChanged(event);
            if (botActive) {
                loader.setVisible(false);
            }
            return;
        }

        switch (event) {
            // Accepting a resolution ends the pending input and switches the footer to offer a new
            // conversation; the case falls through to default's break, so other states only
            // refresh the input state.
            case RESOLUTION_ACCEPTED:
                lastMessagePending = false;
                this.inputModel.setFooterState(ConversationFooterState.START_NEW_CONVERSATION);
            default:
                break;
        }
        updateInputState();
    }

    @Override
    public void onPollFailure() {
        HSLogger.debug("Helpshift_ConvsatnlVM", "On conversation inbox poll failure");
        // The send button is disabled on every poll failure, before any other check.
        setSendButtonEnabled(false);
        // No error is shown when the device is offline or while a bot input message is pending.
        if (!repository.isOnline() || lastMessagePending) {
            return;
        }

        // showNetworkError with 2 appears only in bot or pre-issue mode with an issue in progress,
        // and pendingRetry lets the next successful poll hide it.
        if (botActive || conversation.isInPreIssueMode()) {
            if (conversation.isIssueInProgress()) {
                dispatcher.runOnUI(new DomainRunnable() {
                    @Override
                    public void run() {
                        if (getConversationView() != null) {
                            getConversationView().showNetworkError(2);
                        }
                    }
                });
                pendingRetry = true;
            }
        }
    }

    @Override
    public void onPollSuccess() {
        // Only a banner raised by onPollFailure is hidden here; otherwise a successful poll
        // changes nothing.
        if (pendingRetry) {
            dispatcher.runOnUI(new DomainRunnable() {
                @Override
                public void run() {
                    if (getConversationView() != null) {
                        getConversationView().hideNetworkError();
                    }
                }
            });
            pendingRetry = false;
        }
    }

    @Override
    public void reloadConversation() {
        dispatcher.runOnUI(new DomainRunnable() {
            @Override
            public void run() {
                // The view may already be detached by the time this runs on the UI thread.
                if (view == null) {
                    return;
                }
                // Running initConversation again lets a fresh conversation pick up the greeting
                // before the view redraws; the send button is re-enabled only outside bot mode.
                initConversation();
                view.refreshMessages();
                if (!botActive) {
                    setSendButtonEnabled(true);
                }
                getConversationView().hideNetworkError();
            }
        });
    }

    @Override
    public void onSkipClick() {
        hideKeyboard();
        final Message last = this.getMessageAdapter().getInputMessage();
        // Skipping only applies to a pending text-input message; for anything else only the skip
        // bubble is hidden.
        if (last instanceof AdminMessageWithTextInput) {
            hideReplyField();
            resetInputState();
            dispatcher.runParallel(new DomainRunnable() {
                @Override
                public void run() {
                    final AdminMessageWithTextInput msg = (AdminMessageWithTextInput) last;
                    try {
                        // Sends the input's skipLabel as the answer with the skip flag true;
                        // failures are handled as in sendTextMessage.
                        conversation.sendTextInputResponse(msg.input.skipLabel, msg, true);
                    } catch (RootApiException error) {
                        handleException(error);
                        throw error;
                    }
                    setSendButtonEnabled(true);
                }
            });
        }
        getConversationView().hideSkipBubble();
    }

    @Override
    public void onMessagesAdded(Collection<? extends Message> messages) {
        // updateBotMode may split a message with options into two rows, so the returned list, not
        // the argument, is passed on.
        messages = updateBotMode(messages);
        if (botActive) {
            // The reply field is hidden once when bot mode begins, not on every later batch.
            if(!botInputShown) {
                hideReplyField();
                botInputShown = true;
            }
        } else {
            botInputShown = false;
        }
        super.onMessagesAdded(messages);
    }

    @Override
    public void onMessageUpdated(Message message) {
        // The input state is refreshed before the base class handles the update.
        updateInputState();
        super.onMessageUpdated(message);
    }

    ConversationView getConversationView() {
        return (ConversationView) view;
    }

    private ConversationalInputModel getMessageAdapter() {
        return (ConversationalInputModel) inputModel;
    }

    public void createPreIssue() {
        // Offline, no request is made and the failure path shows the network error with 1.
        if (!networkAvailable) {
            onPreIssueFailure(new Exception("No internet connection."));
            return;
        }
        resetInputState();
        setSendButtonEnabled(true);
        // This view model is the listener, so the outcome arrives through onPreIssueCreated or
        // onPreIssueFailure.
        issueFiler.createPreIssue(conversation, this);
    }

    /**
     * Posts to the UI thread. The button can only be enabled while an issue is in progress, a
     * pre-issue is open or bot mode is on; then it is enabled if replies are always enabled or
     * enable is true. Example: enable false, bot mode on and replies always enabled gives an
     * enabled button; enable true with none of the three states gives a disabled one.
     */
    void setSendButtonEnabled(final boolean enable) {
        dispatcher.runOnUI(new DomainRunnable() {
            @Override
            public void run() {
                if (view == null) {
                    return;
                }
                if (conversation.isIssueInProgress() || conversation.isInPreIssueMode() || botActive) {
                    if (conversation.isReplyAlwaysEnabled() || enable) view.enableSendButton(); else view.disableSendButton();
                } else {
                    view.disableSendButton();
                }
            }
        });
    }

    void handleException(RootApiException error) {
        // Only network-type failures while the device reports offline produce a banner, with 1;
        // other errors are left to the caller, which rethrows them.
        if (!(error.exceptionType instanceof NetworkException)) {
            return;
        }
        if (repository.isOnline()) {
            return;
        }
        dispatcher.runOnUI(new DomainRunnable() {
            @Override
            public void run() {
                if (getConversationView() != null) {
                    getConversationView().showNetworkError(1);
                }
            }
        });
    }

    public void resendMessage(final OptionInputMessage message, final OptionInput.Option input, final boolean remVes) {
        // The index is read from the live list before removeMessages, whose removal runs later on
        // the UI thread; the view is then told about one row starting at position - 1.
        int position = timeline.getItems().indexOf(message);
        timeline.removeMessages(Collections.singletonList(message));
        view.onItemsChanged(position - 1, 1);

        hideKeyboard();
        resetInputState();
        dispatcher.runSerial(new DomainRunnable() {
            @Override
            public void run() {
                dispatcher.runParallel(new DomainRunnable() {
                    @Override
                    public void run() {
                        try {
                            // remVes is passed through unchanged; the send button is re-enabled
                            // only if the issue is still in progress after the response.
                            conversation.sendOptionInputResponse(message, input, remVes);
                        } catch (RootApiException error) {
                            handleException(error);
                            throw error;
                        }
                        if (conversation.isIssueInProgress()) {
                            setSendButtonEnabled(true);
                        }
                    }
                });
            }
        });
    }

    /**
     * Clears any error text and hides both the loader and the progress indicator; the view check
     * only guards the error call.
     */
    private void resetInputState() {
        if (view != null) {
            getConversationView().showError(null);
        }
        loader.setVisible(false);
        clearLoading();
    }

    private List<Message> updateBotMode(Collection<? extends Message> messages) {
        boolean wasBotMode = botActive;
        // The previous bot state decides whether prepareMessages appends a bot context message.
        List<Message> listMessages = prepareMessages(messages, botActive);
        if (!conversation.isInPreIssueMode()) {
            // Leaving bot mode outside a pre-issue: the typing indicator is restored from the
            // controller, leftover option rows are removed, the progress indicator is shown and
            // the reply field comes back on the UI thread.
            if (wasBotMode && !botActive) {
                conversation.setShowTypingIndicator(conversation.shouldShowTypingIndicator());
                retainOptionInputs();
                progress.setVisible(true);
                dispatcher.runOnUI(new DomainRunnable() {
                    @Override
                    public void run() {
                        showReplyField();
                        if (view != null) {
                            getConversationView().hideValidationError();
                        }
                    }
                });
            } else if (botActive && !wasBotMode) {
                // Entering bot mode turns the typing indicator off.
                conversation.setShowTypingIndicator(false);
            }
        }

        updateInputState();
        return listMessages;
    }

    /* Hides the progress indicator */
    private void clearLoading() {
        progress.setVisible(false);
    }

    /**
     * Derives whether the send button should be on. False is passed once a resolution is requested
     * or accepted or the issue is created. In bot mode true is passed only when no input is
     * pending and the last timeline row is a user message in SENT state; outside bot mode only a
     * pre-issue gives true. Example: bot mode, nothing pending, last row a SENT user reply, so
     * true is passed.
     */
    private void updateInputState() {
        boolean isReplyBoxPresent = false;
        IssueState status = conversation.issueState;
        if (status != IssueState.RESOLUTION_REQUESTED &&
                status != IssueState.RESOLUTION_ACCEPTED &&
                status != IssueState.COMPLETED_ISSUE_CREATED) {
            if (botActive) {
                loader.setVisible(false);
                if (!lastMessagePending) {
                    resetInputState();
                    if (timeline != null) {
                        Message lastMessage = timeline.getLastItem();
                        isReplyBoxPresent = false;
                        if (lastMessage instanceof UserMessage &&
                                ((UserMessage) lastMessage).getState() == UserMessageState.SENT) {
                            isReplyBoxPresent = true;
                        }
                    }
                }
            } else {
                if (conversation.isInPreIssueMode()) {
                    resetInputState();
                    isReplyBoxPresent = true;
                }
            }
        }
        setSendButtonEnabled(isReplyBoxPresent);
    }

    public void onNetworkRestored() {
        networkAvailable = true;
        // Coming back online retries pre-issue creation for a conversation that has no ids yet;
        // otherwise only the input state is refreshed.
        if (StringUtils.isEmpty(conversation.issueId) && StringUtils.isEmpty(conversation.preIssueId)) {
            createPreIssue();
        } else {
            updateInputState();
        }
        getConversationView().hideNetworkError();
    }

    public void onNetworkLost() {
        networkAvailable = false;
        setSendButtonEnabled(false);
        // A retry banner is shown for a pre-issue that has no id yet or is not waiting on input,
        // or in bot mode when nothing is pending.
        boolean showRetry = (conversation.isInPreIssueMode() && (StringUtils.isEmpty(conversation.preIssueId) || !lastMessagePending)) || ((botActive) && !lastMessagePending);
        if (showRetry) {
            getConversationView().showNetworkError(1);
        }
    }

    @Override
    public void onPreIssueCreated(long issueId) {
        // A successful pre-issue reloads the screen; the new id is not used here.
        reloadConversation();
    }

    @Override
    public void onPreIssueFailure(Exception exception) {
        HSLogger.debug("Helpshift_ConvsatnlVM", "Error filing a pre-issue", exception);
        dispatcher.runOnUI(new DomainRunnable() {
            @Override
            public void run() {
                setSendButtonEnabled(false);
                if (getConversationView() != null) {
                    // showNetworkError gets 1 when offline and 0 otherwise.
                    int buttonType = 0;
                    if (!networkAvailable) {
                        buttonType = 1;
                    }
                    getConversationView().showNetworkError(buttonType);
                }
            }
        });
    }

    public void sendMessage(final String tag, final String message, final String choiceAdminId) {
        // Messages without a choice admin id are dropped without sending.
        if (StringUtils.isEmpty(choiceAdminId)) {
            return;
        }
        dispatcher.runParallel(new DomainRunnable() {
            @Override
            public void run() {
                conversation.sendMessage(tag, message, choiceAdminId);
            }
        });
    }

    /**
     * Splits a FAQ-list message with options into a FaqListMessage row and an OptionInputMessage
     * row, both built from the same source and wired with the dispatcher and platform; null gives
     * null.
     */
    Pair<Message, OptionInputMessage> createOptionInputPair(FaqListWithOptionInputMessage adminMsg) {
        if (adminMsg == null) {
            return null;
        }

        Message userMsg = new FaqListMessage(adminMsg);
        OptionInputMessage conversationModel = new OptionInputMessage(adminMsg);
        conversationModel.setDependencies(dispatcher, repository);
        userMsg.setDependencies(dispatcher, repository);
        return new Pair<Message, OptionInputMessage>(userMsg, conversationModel);
    }

    /**
     * Same as createOptionInputPair, but the display row is an AdminMessage built from an admin
     * text message with options.
     */
    Pair<Message, OptionInputMessage> createTextInputPair(AdminMessageWithOptionInput adminMsg) {
        if (adminMsg == null) {
            return null;
        }
        Message userMsg = new AdminMessage(adminMsg);
        OptionInputMessage conversationModel = new OptionInputMessage(adminMsg);
        conversationModel.setDependencies(dispatcher, repository);
        userMsg.setDependencies(dispatcher, repository);
        return new Pair<Message, OptionInputMessage>(userMsg, conversationModel);
    }

    /**
     * Sets source's creation time to one millisecond after target's epoch time, formatted in the
     * storage format, so sorting places source right after target.
     */
    private void copyDateFrom(Message source, Message target) {
        Date date = new Date(target.getEpochTime() + 1);
        source.setCreatedAt(HSDateFormat.STORAGE_FORMAT.format(date));
    }

    @Override
    public void onUpdated() {
        // inputModel can be null here, in which case the refresh is skipped.
        if (this.inputModel != null) {
            this.inputModel.refresh();
        }
    }
}
