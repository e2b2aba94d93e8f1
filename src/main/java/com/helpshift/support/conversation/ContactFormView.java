/*
 * Implements FormView by turning each call it receives into changes on Android widgets that are
 * handed in once at construction and never replaced. Field errors go through setLayoutError, which
 * turns a TextInputLayout's error state on for non-empty text and off for null. Screen changes go
 * through openScreen to the optional navigator. Load, FAQ and message events are passed on to the
 * FaqListener. The screenshot preview is shown only after its bitmap loads, and hideScreenshot
 * hides the same three views that showScreenshot reveals.
 */
package com.helpshift.support.conversation;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.helpshift.R;
import com.helpshift.common.errors.MessageItem;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.timeline.FormView;
import com.helpshift.support.format.TimeFormatter;
import com.helpshift.support.fragments.ScreenNavigator;
import com.helpshift.support.fragments.ScreenType;
import com.helpshift.support.util.ImageLoader;
import com.helpshift.support.util.ViewRenderer;
import com.helpshift.views.ToastHelper;

import java.util.ArrayList;

public class ContactFormView implements FormView {

    private final Context context;
    private final TextInputLayout descriptionLayout;
    private final TextInputEditText descriptionEditText;
    private final TextInputLayout usernameLayout;
    private final TextInputEditText usernameEditText;
    private final TextInputLayout emailLayout;
    private final TextInputEditText emailEditText;
    private final ProgressBar progressBar;
    private final ImageView screenshotView;
    private final TextView screenshotName;
    private final TextView screenshotSize;
    private final CardView screenshotCard;
    private final ImageButton removeScreenshotButton;
    private final View rootView;
    private final FaqListener listener;
    private final ScreenNavigator navigator;

    /**
     * Only stores the references and checks none of them. Only navigator may be null, because
     * openScreen checks it; every other widget and the listener is used directly when its method
     * runs.
     */
    ContactFormView(final Context context, final TextInputLayout descriptionLayout, final TextInputEditText descriptionEditText, final TextInputLayout usernameLayout, final TextInputEditText usernameEditText, final TextInputLayout emailLayout, final TextInputEditText emailEditText, final ProgressBar progressBar, final ImageView screenshotView, final TextView screenshotName, final TextView screenshotSize, final CardView screenshotCard, final ImageButton removeScreenshotButton, final View rootView, final FaqListener listener, final ScreenNavigator navigator) {
        this.context = context;
        this.descriptionLayout = descriptionLayout;
        this.descriptionEditText = descriptionEditText;
        this.usernameLayout = usernameLayout;
        this.usernameEditText = usernameEditText;
        this.emailLayout = emailLayout;
        this.emailEditText = emailEditText;
        this.progressBar = progressBar;
        this.screenshotView = screenshotView;
        this.screenshotName = screenshotName;
        this.screenshotSize = screenshotSize;
        this.screenshotCard = screenshotCard;
        this.removeScreenshotButton = removeScreenshotButton;
        this.rootView = rootView;
        this.listener = listener;
        this.navigator = navigator;
    }

    /**
     * context.getText returns a CharSequence that may carry styling spans, and toString keeps only
     * the plain characters.
     */
    private String getString(int id) {
        return context.getText(id).toString();
    }

    /**
     * onStart and onStop are required by FormView, and this view does no work at either point.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void showConversationDetailError() {
        setLayoutError(descriptionLayout, getString(R.string.hs__conversation_detail_error));
    }

    @Override
    public void showDescriptionLengthError() {
        setLayoutError(descriptionLayout, getString(R.string.hs__description_invalid_length_error));
    }

    @Override
    public void showInvalidDescriptionError() {
        setLayoutError(descriptionLayout, getString(R.string.hs__invalid_description_error));
    }

    @Override
    public void clearDescriptionError() {
        setLayoutError(descriptionLayout, null);
    }

    @Override
    public void showUsernameBlankError() {
        setLayoutError(usernameLayout, getString(R.string.hs__username_blank_error));
    }

    /**
     * An empty username and a blank username show the same message in the username layout.
     */
    @Override
    public void showUsernameEmptyError() {
        setLayoutError(usernameLayout, getString(R.string.hs__username_blank_error));
    }

    @Override
    public void clearUsernameError() {
        setLayoutError(usernameLayout, null);
    }

    @Override
    public void showInvalidEmailError() {
        setLayoutError(emailLayout, getString(R.string.hs__invalid_email_error));
    }

    /**
     * showEmailError shows the same invalid-email message as showInvalidEmailError.
     */
    @Override
    public void showEmailError() {
        setLayoutError(emailLayout, getString(R.string.hs__invalid_email_error));
    }

    @Override
    public void clearEmailError() {
        setLayoutError(emailLayout, null);
    }

    @Override
    public void hideScreenshotAttachment() {
        // Both attachment methods open the SCREENSHOT_ATTACHMENT screen. This one passes false for
        // addToBackStack, while showScreenshotAttachment passes true.
        openScreen(ScreenType.SCREENSHOT_ATTACHMENT, false);
    }

    @Override
    public void showScreenshotAttachment() {
        openScreen(ScreenType.SCREENSHOT_ATTACHMENT, true);
    }

    @Override
    public void showScreenshot(final String filePath, final String fileName, final Long fileSize) {
        // When the bitmap fails to load, nothing is updated, so any earlier preview, name and size
        // stay on screen.
        Bitmap data = ImageLoader.loadBitmap(filePath, -1);
        if (data != null) {
            screenshotView.setImageBitmap(data);

            // A null file name is shown as empty text rather than passed to setText.
            String safeFileName = fileName != null ? fileName : "";
            screenshotName.setText(safeFileName);

            String safeFileSize = "";
            // The byte count is formatted with TimeFormatter. A null size leaves the size label
            // blank instead of showing a stale value.
            if (fileSize != null) {
                safeFileSize = new TimeFormatter(fileSize.longValue()).format();
            }
            screenshotSize.setText(safeFileSize);

            // The image, the remove button and the card are made visible together so that
            // hideScreenshot can undo all of them.
            screenshotView.setVisibility(View.VISIBLE);
            removeScreenshotButton.setVisibility(View.VISIBLE);
            screenshotCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideScreenshot() {
        screenshotCard.setVisibility(View.GONE);
        screenshotView.setVisibility(View.GONE);
        removeScreenshotButton.setVisibility(View.GONE);
    }

    @Override
    public void setDescriptionText(String text) {
        descriptionEditText.setText(text);
        // Moves the cursor to the end of the new text so that typing continues after it. The
        // selection length is read back from the field rather than from text, so a null argument
        // gives length 0.
        descriptionEditText.setSelection(descriptionEditText.getText().length());
    }

    @Override
    public void setUsernameText(String text) {
        usernameEditText.setText(text);
        usernameEditText.setSelection(usernameEditText.getText().length());
    }

    @Override
    public void setEmailText(String text) {
        emailEditText.setText(text);
        emailEditText.setSelection(emailEditText.getText().length());
    }

    @Override
    public void showUsernameAndEmailFields() {
        usernameEditText.setVisibility(View.VISIBLE);
        emailEditText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideUsernameAndEmailFields() {
        usernameEditText.setVisibility(View.GONE);
        emailEditText.setVisibility(View.GONE);
    }

    @Override
    public void showEmailRequiredHint() {
        // Replaces the email field's hint with the required-email text, and nothing here restores
        // the earlier hint.
        emailEditText.setHint(getString(R.string.hs__email_required_hint));
    }

    @Override
    public void showStartNewConversation() {
        openScreen(ScreenType.START_NEW_CONVERSATION, true);
    }

    @Override
    public void hideStartNewConversation() {
        openScreen(ScreenType.START_NEW_CONVERSATION, false);
    }

    @Override
    public void scheduleRefresh(long delayMillis) {
        // Calls the listener's onLoadFinished at once, with no scheduling.
        listener.onLoadFinished();
    }

    @Override
    public void showResultsList() {
        // Tells the listener that a load has started; this view changes no widgets itself.
        listener.onLoadStarted();
    }

    @Override
    public void showConversation(Message message) {
        // Hands the message to the listener, which decides how it is displayed.
        listener.onMessageChanged(message);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showConversationStartedToast() {
        Toast toast = ToastHelper.makeText(context, R.string.hs__conversation_started_message,
                Toast.LENGTH_SHORT);
        // Centres the short toast vertically, with zero x and y offsets.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    @Override
    public void showFaqs(ArrayList faqs) {
        // The raw list is passed on unchanged to onFaqsLoaded, whose parameter is typed
        // ArrayList<Faq>.
        listener.onFaqsLoaded(faqs);
    }

    @Override
    public void renderMessage(MessageItem message) {
        // ViewRenderer draws the message item relative to the root view supplied at construction.
        ViewRenderer.render(message, rootView);
    }

    @Override
    public void hideResultsList() {
        // Reports a failed load to the listener.
        listener.onLoadFailed();
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so calling setLayoutError(layout, null)
     * disables the error state and clears its text. Calling it with "Required" enables the error
     * state first and then shows that text.
     */
    private void setLayoutError(TextInputLayout layout, CharSequence error) {
        layout.setErrorEnabled(!TextUtils.isEmpty(error));
        layout.setError(error);
    }

    private void openScreen(ScreenType screenType, boolean addToBackStack) {
        // With no navigator, screen requests are ignored without any error.
        if (navigator != null) {
            navigator.openScreen(screenType, addToBackStack);
        }
    }
}
