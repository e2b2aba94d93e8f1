/*
 * Renders an active conversation into Android views for a controller that drives it through the
 * ConversationRenderer methods, and passes user input back through a ConversationCallback.
 * initializeMessages must run first, because it creates the adapter that the insert, change,
 * footer, typing and refresh methods rely on. Those methods do nothing until the adapter exists.
 * Screen visibility changes go to a ScreenNavigator, and errors and toasts are drawn on the root
 * view. setUpListeners wires the text box and the send button, and clearListener drops the
 * callback so that later input goes nowhere.
 */
package com.helpshift.support.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.helpshift.R;
import com.helpshift.common.errors.ErrorType;
import com.helpshift.common.errors.MessageItem;
import com.helpshift.conversation.view.ConversationRenderer;
import com.helpshift.conversation.activeconversation.message.ConversationFooterState;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.support.fragments.ScreenNavigator;
import com.helpshift.support.fragments.ScreenType;
import com.helpshift.support.util.Styles;
import com.helpshift.support.util.KeyboardUtil;
import com.helpshift.support.util.ViewRenderer;
import com.helpshift.util.PlatformHolder;
import com.helpshift.support.util.Styles;

import java.io.File;
import java.util.List;

class ConversationView implements ConversationRenderer {

    Context context;
    RecyclerView messageList;
    ConversationAdapter adapter;
    protected EditText messageEditText;
    protected View inputLayout;
    protected View rootView;
    private ImageButton sendButton;
    private View loadingView;
    protected ConversationCallback listener;
    private ScreenNavigator eventListener;

    /**
     * rootView must contain the relativeLayout1 container holding the message text box and the
     * send button, because both are looked up under it. Change animations are turned off when the
     * animator supports that flag, so rows updated in place redraw without a change animation.
     */
    ConversationView(Context context, RecyclerView messageList, View rootView, View loadingView, ConversationCallback listener, ScreenNavigator navigator) {
        this.context = context;
        this.messageList = messageList;
        RecyclerView.ItemAnimator itemAnimator = this.messageList.getItemAnimator();
        if(itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
        this.rootView = rootView;

        // Initialize input box views
        inputLayout = rootView.findViewById(R.id.relativeLayout1);
        messageEditText = (EditText) inputLayout.findViewById(R.id.hs__messageText);
        sendButton = (ImageButton) inputLayout.findViewById(R.id.hs__sendMessageBtn);
        this.loadingView = loadingView;
        this.listener = listener;
        this.eventListener = navigator;
    }

    @Override
    public void initializeMessages(List<Message> messageDMs) {
        // Each call builds a new adapter over the given list, and later insert and change
        // notifications refer to positions in that list.
        adapter = new ConversationAdapter(context, messageDMs, listener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short conversation anchored to the bottom of the list,
        // next to the input box.
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);
        if (adapter.getItemCount() > 0) {
            messageList.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onItemsInserted(int itemPosition, int itemCount) {
        if (adapter == null) {
            return;
        }
        adapter.notifyItemRangeInserted(itemPosition, itemCount);

        // Scroll to the bottom of the list if the messages inserted are at the end of the list
        if((itemPosition + itemCount - 1) == (adapter.getMessageCount() - 1)) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onItemsChanged(int positionStart, int itemCount) {
        if (adapter == null) {
            return;
        }

        // Do a notifyDataSetChanged if all the items of the adapter have been changed
        if(positionStart == 0 && itemCount == adapter.getMessageCount()) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    @Override
    public void showConversationInfo() {
        dispatchEvent(ScreenType.CONVERSATION_INFO, true);
    }

    @Override
    public void hideConversationInfo() {
        dispatchEvent(ScreenType.CONVERSATION_INFO, false);
    }

    @Override
    public void showScreenshotAttachment() {
        dispatchEvent(ScreenType.SCREENSHOT_ATTACHMENT, true);
    }

    @Override
    public void hideScreenshotAttachment() {
        dispatchEvent(ScreenType.SCREENSHOT_ATTACHMENT, false);
    }

    @Override
    public void enableSendButton() {
        sendButton.setEnabled(true);
        // Full alpha (255) marks the enabled state, and disableSendButton uses 64, about a
        // quarter, so the button looks greyed out.
        Styles.setImageAlpha(sendButton, 255);
        Styles.tintIcon(context, sendButton.getDrawable(), true);
    }

    @Override
    public void disableSendButton() {
        sendButton.setEnabled(false);
        Styles.setImageAlpha(sendButton, 64);
        Styles.tintIcon(context, sendButton.getDrawable(), false);
    }

    @Override
    public String getMessageText() {
        return messageEditText.getText().toString();
    }

    @Override
    public void setMessageText(String text) {
        messageEditText.setText(text);
    }

    @Override
    public void showLoadingView() {
        hideKeyboard();
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showInputArea() {
        // Adds 12dp of bottom padding to the list while the input is shown, and hideInputArea sets
        // it back to zero.
        adjustBottomPadding();
        inputLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideInputArea() {
        messageList.setPadding(0, 0, 0, 0);
        inputLayout.setVisibility(View.GONE);
    }

    @Override
    public void openAttachment(String mediaURLPath, String mimeType) {
        // A null path and a path with no file on disk both end in FILE_NOT_FOUND.
        if (mediaURLPath != null) {
            File mediaFile = new File(mediaURLPath);
            if (mediaFile.exists()) {
                Uri fileUri;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String authority = context.getApplicationContext().getPackageName() + ".helpshift.fileprovider";
                    fileUri = FileProvider.getUriForFile(context, authority, mediaFile);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    fileUri = Uri.fromFile(mediaFile);
                }

                intent.setDataAndType(fileUri, mimeType);
                // If no installed activity handles the view intent, the platform's file opener is
                // tried before falling back to an error.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    if(PlatformHolder.getPlatform().getFileOpener().canOpenFiles()) {
                        PlatformHolder.getPlatform().getFileOpener().openFile(mediaFile);
                    } else {
                        showError(ErrorType.NO_APPS_FOR_OPENING_ATTACHMENT);
                    }
                }
            } else {
                showError(ErrorType.FILE_NOT_FOUND);
            }
        } else {
            showError(ErrorType.FILE_NOT_FOUND);
        }
    }

    public void showError(MessageItem error) {
        ViewRenderer.showError(error, rootView);
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            // Show an error if no application can open the URL
            showError(ErrorType.NO_APPS_FOR_OPENING_ATTACHMENT);
        }
    }

    @Override
    public void onAttachmentAdded(String filePath, String fileNameWithExt) {
        // The attachment is forwarded only while a callback is attached, so after clearListener it
        // is dropped.
        if (listener != null) {
            listener.onAttachmentSelected(filePath, fileNameWithExt);
        }
    }

    @Override
    public void updateMessageStatus(ConversationFooterState messageStatus) {
        if (adapter != null) {
            // Any footer state other than NONE hides the keyboard and, after the adapter update,
            // scrolls to the last item.
            if(messageStatus != ConversationFooterState.NONE) {
                hideKeyboard();
            }

            adapter.setFooterState(messageStatus);

            if(messageStatus != ConversationFooterState.NONE) {
                // The scroll is posted so that it runs after the list has laid out the new footer
                // row.
                messageList.post(new Runnable() {
                    @Override
                    public void run() {
                        messageList.scrollToPosition(adapter.getItemCount() - 1);
                    }
                });
            }
        }
    }

    @Override
    public void showCsatToast() {
        final String toastMessage = context.getResources().getString(R.string.hs__csat_submit_toast);
        ViewRenderer.showMessage(rootView, toastMessage, 0);
    }

    @Override
    public void updateTypingIndicator(boolean show) {
        if (adapter != null) {
            adapter.setAgentTyping(show);
            if (show) {
                // latestMessagePosition is -1 when there are no messages, and
                // lastVisibleItemPosition is -1 when no row is laid out.
                int latestMessagePosition = adapter.getMessageCount() - 1;
                LinearLayoutManager layoutManager = (LinearLayoutManager) messageList.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // Scroll to typing indicator if no item is visible or there are no messages
                if (lastVisibleItemPosition == -1 || latestMessagePosition == -1) {
                    messageList.scrollToPosition(adapter.getItemCount() - 1);
                } else if (lastVisibleItemPosition == latestMessagePosition) {
                    // Scroll to typing indicator if last item in the list is visible
                    int rcvCenterY = messageList.getBottom();
                    View lastVisibleItemView = layoutManager.findViewByPosition(lastVisibleItemPosition);
                    int lastVisibleViewBottom = lastVisibleItemView.getBottom();
                    if (lastVisibleViewBottom <= rcvCenterY) {
                        messageList.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            }
        }
    }

    @Override
    public void requestHideKeyboard() {
        // Asks the controller to hide the keyboard instead of hiding it here; hideKeyboard is the
        // method that acts directly.
        if(listener != null) {
            listener.onHideKeyboard();
        }
    }

    public boolean isInputVisible() {
        return inputLayout.getVisibility() == View.VISIBLE;
    }

    public void setUpListeners() {
        messageEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
            }
        });

        messageEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action reuses the send button's click, so both paths reach
                // onSendClicked.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendButton.performClick();
                }
                // Returning false reports the action as unhandled, so the editor's default
                // handling still runs.
                return false;
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSendClicked();
                }
            }
        });
    }

    /**
     * Requests focus for the message input field.
     */
    public void focusInput() {
        messageEditText.requestFocus();
    }

    public void showKeyboard() {
        KeyboardUtil.showKeyboard(context, messageEditText);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(context, messageEditText);
    }

    @Override
    public void refreshMessages() {
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void clearListener() {
        // Every forwarding path checks for null, so after this call user events are dropped.
        listener = null;
    }

    protected void adjustBottomPadding() {
        // 12dp is converted to pixels for the screen density, for example 36px at a density of 3.
        int padding = (int) Styles.dpToPx(context, 12.0F);
        messageList.setPadding(0, 0, 0, padding);
    }

    private void dispatchEvent(ScreenType eventType, boolean visible) {
        // Visibility changes are dropped when no navigator was supplied.
        if (eventListener != null) {
            eventListener.onScreenVisibilityChanged(eventType, visible);
        }
    }
}
