/*
 * Hosts the conversational reply-box screen. It inflates the labelled reply box layout, builds a
 * ReplyBoxView as the conversation view, and then creates a view model bound to that view through
 * the platform service locator. While resumed it listens for connectivity broadcasts and marks the
 * conversation screen as current. User actions from the view, such as option retries, form input
 * and text edits, are forwarded to the view model.
 */
package com.helpshift.support.conversation;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import com.helpshift.R;
import com.helpshift.analytics.AnalyticsEventType;
import com.helpshift.common.ScreenTracker;
import com.helpshift.common.StringUtils;
import com.helpshift.conversation.timeline.ConversationViewModel;
import com.helpshift.conversation.activeconversation.ConversationView;
import com.helpshift.conversation.activeconversation.message.OptionInputMessage;
import com.helpshift.conversation.activeconversation.message.input.OptionInput;
import com.helpshift.network.HSNetworkConnectivityReceiver;
import com.helpshift.support.controllers.SupportController;
import com.helpshift.util.ServiceLocator;

import java.util.HashMap;

public class ConversationFragment extends BaseConversationFragment implements HSNetworkConnectivityReceiver.ConnectivityListener {
    private HSNetworkConnectivityReceiver networkReceiver;

    public static ConversationFragment newInstance(Bundle bundle) {
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateReplyBox(View rootView) {
      // The reply box lives in a ViewStub, so the layout resource must be set before inflate()
      // replaces the stub.
      ViewStub viewStub = (ViewStub) rootView.findViewById(R.id.replyBoxViewStub);
      viewStub.setLayoutResource(R.layout.hs__conversational_labelledreplyboxview);
      viewStub.inflate();
    }

    @Override
    protected void initController() {
        // Hands conversationView to the view model, so this relies on initAdapter having already
        // created the ReplyBoxView.
        viewModel = ServiceLocator.getPlatform().createConversationViewModel(conversationId, (ConversationView) conversationView, viewModelConfig);
    }

    @Override
    protected void initAdapter(RecyclerView messageList, View inputLayout) {
        conversationView = new ReplyBoxView(getContext(), messageList, getView(), inputLayout, this, getScreenNavigator());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume and unregistered in onPause, keeping the
        // registration paired with the resumed lifecycle.
        networkReceiver = new HSNetworkConnectivityReceiver(this.getContext());
        networkReceiver.addListener(this);
        getActivity().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ServiceLocator.getPlatform().getScreenTracker().onScreenResumed();

        // While the conversation has no issue id, every resume logs REPORTED_ISSUE. The pre-issue
        // id is attached as preissue_id only when it is present; otherwise the metadata is null.
        if(StringUtils.isEmpty(viewModel.conversation.issueId)) {
            HashMap<String, Object> meta = null;
            if(!StringUtils.isEmpty(viewModel.conversation.preIssueId)) {
                meta = new HashMap<>();
                meta.put("preissue_id", viewModel.conversation.preIssueId);
            }
            viewModel.sendAnalyticsEvent(AnalyticsEventType.REPORTED_ISSUE, meta);
        }
        ServiceLocator.getPlatform().getScreenTracker().setCurrentScreen(ScreenTracker.Screen.CONVERSATION);
    }

    @Override
    public void onPause() {
        // Mirrors onResume: unregisterReceiver throws for a receiver that is not registered, so
        // this relies on onResume having run first.
        networkReceiver.removeListener(this);
        getActivity().unregisterReceiver(networkReceiver);
        super.onPause();
    }

    @Override
    public void onMessageUpdated(OptionInputMessage message, OptionInput.Option action, boolean forceUpdate) {
        ((ConversationViewModel) viewModel).resendMessage(message, action, forceUpdate);
    }

    @Override
    public void onFormSubmitted(final String type, final String path, final String placeholder) {
        // Opens an input screen for the given path and placeholder; once a result arrives, the
        // captured type and path are sent along with the returned screenPath.
        getSupportController().requestInput(path, placeholder, new SupportController.ResultCallback() {
            @Override
            public void onResult(String screenPath) {
                ((ConversationViewModel) viewModel).sendMessage(type, screenPath, path);
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence chars, int start, int before, int count) {
        ((ConversationView) conversationView).hideValidationError();
        super.onTextChanged(chars, start, before, count);
    }

    /**
     * Starts pre-issue creation; ReplyBoxView's tap-to-retry on the pre-issue network error calls
     * onShowAgentTyping on its listener.
     */
    @Override
    public void onShowAgentTyping() {
        ((ConversationViewModel) viewModel).createPreIssue();
    }

    /**
     * The start and end callbacks map to the view model's network-restored and network-lost
     * handlers.
     */
    @Override
    public void onShowConversationStart() {
        ((ConversationViewModel) viewModel).onNetworkRestored();
    }

    @Override
    public void onShowConversationEnd() {
        ((ConversationViewModel) viewModel).onNetworkLost();
    }
}
