/*
 * Runs the conversation screen's setup in a fixed order and forwards user actions. onViewCreated
 * reads the arguments, then lets the subclass build the reply box, adapter and controller before
 * starting the view model. onDestroyView stops the view model and detaches the view's listener.
 * Most ConversationCallback methods are empty hooks for subclasses, while send, skip, retry, image
 * and link taps go to the view model or the view.
 */
package com.helpshift.support.conversation;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.helpshift.R;
import com.helpshift.conversation.activeconversation.ConversationContext;
import com.helpshift.conversation.activeconversation.message.AppReviewRequestMessage;
import com.helpshift.conversation.activeconversation.message.AttachmentMessage;
import com.helpshift.conversation.activeconversation.message.ImageAttachmentMessage;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.OptionInputMessage;
import com.helpshift.conversation.activeconversation.message.ScreenshotRequestMessage;
import com.helpshift.conversation.activeconversation.message.input.OptionInput;
import com.helpshift.conversation.timeline.BaseConversationViewModel;
import com.helpshift.support.controllers.SupportController;
import com.helpshift.support.fragments.BaseFragment;
import com.helpshift.support.fragments.ScreenNavigator;

import java.util.Map;

/**
 * The conversation screen's frame: the message list and reply box of hs__conversation_fragment,
 * the view the subclass builds on them and the view model it starts; taps and typing go to the
 * view model. Arguments: "conversationId" (long) and "config" (the map it was opened with).
 */
public abstract class BaseConversationFragment extends BaseFragment implements ConversationCallback {
    /**
     * Must be assigned by initController, which runs just before viewModel.start().
     */
    protected BaseConversationViewModel viewModel;
    /**
     * Not set in this class: a subclass must assign it in inflateReplyBox or initAdapter, because
     * onViewCreated calls setUpListeners on it right after those two.
     */
    protected ConversationView conversationView;
    protected Long conversationId;
    protected ConversationContext viewModelConfig;

    protected abstract void inflateReplyBox(View rootView);

    protected abstract void initController();

    protected abstract void initAdapter(RecyclerView messageList, View inputLayout);

    @Override
    public boolean shouldShowTitle() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hs__conversation_fragment, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments an empty Bundle is read, so conversationId becomes 0 and the config
        // map null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        conversationId = args.getLong("conversationId");
        viewModelConfig = new ConversationContext((Map<String, Object>) args.getSerializable("config"));
        inflateReplyBox(view);
        // The message list and the loading view are looked up in the inflated
        // hs__conversation_fragment layout and handed to the subclass.
        initAdapter((RecyclerView) view.findViewById(R.id.hs__messagesList), view.findViewById(R.id.hs__loadingView));
        conversationView.setUpListeners();
        initController();
        // start comes last, after the view's listeners are set up and initController has run.
        viewModel.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.hs__conversation_header));
    }

    @Override
    public void onDestroyView() {
        // The view model stops before the view's listener is cleared and super tears down the view
        // hierarchy.
        viewModel.stop();
        conversationView.clearListener();
        super.onDestroyView();
    }

    protected ScreenNavigator getScreenNavigator() {
        // Returns null when the host activity doesn't implement ScreenNavigator or the fragment is
        // detached, so callers must check.
        return getActivity() instanceof ScreenNavigator ? (ScreenNavigator) getActivity() : null;
    }

    protected SupportController getSupportController() {
        // Builds a fresh controller on each call, on whatever getActivity returns at that moment.
        return new SupportController(getActivity());
    }

    /**
     * Empty ConversationCallback methods such as this one are hooks a subclass overrides; here the
     * event is dropped.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onAttachmentSelected(String filePath, String fileName) {
    }

    @Override
    public void onSendClicked() {
        viewModel.onSendClicked(conversationView.getMessageText());
    }

    /** The reply box's skip bubble. */
    @Override
    public void onCsatSubmitted() {
        viewModel.onSkipClick();
    }

    @Override
    public void onRequestCsat() {
    }

    @Override
    public void onHideKeyboard() {
        conversationView.hideKeyboard();
    }

    @Override
    public void onUrlClick(String url) {
        conversationView.openUrl(url);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view) {
    }

    @Override
    public void onReviewRequestClick(AppReviewRequestMessage appReviewMessage) {
    }

    @Override
    public void onImageClick(ImageAttachmentMessage message) {
        conversationView.openAttachment(message.getFilePath(), "image/*");
    }

    @Override
    public void onAttachmentClick(AttachmentMessage message) {
    }

    /** A tap on a failed message of the user's retries it. */
    @Override
    public void onMessageClick(Message message) {
        viewModel.retryMessage(message);
    }

    @Override
    public void onScreenshotRequestClick(ScreenshotRequestMessage screenshotRequestMessage) {
    }

    @Override
    public void onOptionClick(OptionInputMessage message, OptionInput.Option item, boolean isSkipOption) {
        // Forwards unchanged to onMessageUpdated, which does nothing unless a subclass overrides
        // it.
        onMessageUpdated(message, item, isSkipOption);
    }

    public void onMessageUpdated(OptionInputMessage message, OptionInput.Option option, boolean isSkipOption) {
    }

    @Override
    public void onItemAction(int rating, String feedback) {
    }

    /** A tapped suggestion. */
    @Override
    public void onActionCallback(String fieldName, String url, String reqId) {
        // The arguments pass in order to onFormSubmitted as type, path and placeholder; it does
        // nothing unless overridden.
        onFormSubmitted(fieldName, url, reqId);
    }

    public void onFormSubmitted(String type, String path, String placeholder) {
    }
}
