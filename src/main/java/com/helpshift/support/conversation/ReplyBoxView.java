/*
 * Extends the support ConversationView with reply-box behaviour for structured input. showError
 * configures the edit field for a TextInput, hides it for an OptionInput, or resets it to plain
 * chat text on null. A text field can carry a label, a placeholder, a keyboard type that may turn
 * the field into a date picker, and a skip bubble for optional fields. The skip bubble adds an
 * item decoration that pads the last list row, and showInputArea and hideInputArea remove it
 * again. Validation errors appear inline, or in a dialog in landscape, and a footer shows three
 * network error states.
 */
package com.helpshift.support.conversation;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.helpshift.R;
import com.helpshift.common.StringUtils;
import com.helpshift.common.date.DateFormatter;
import com.helpshift.conversation.activeconversation.message.input.OptionInput;
import com.helpshift.conversation.activeconversation.message.input.ReplyInput;
import com.helpshift.conversation.activeconversation.message.input.TextInput;
import com.helpshift.support.fragments.ScreenNavigator;
import com.helpshift.util.ServiceLocator;
import com.helpshift.support.util.Styles;

import java.text.ParseException;
import java.util.Calendar;

public class ReplyBoxView extends ConversationView implements com.helpshift.conversation.activeconversation.ConversationView {
    /**
     * Created lazily on the first showSkipBubble and reused afterwards.
     */
    RecyclerView.ItemDecoration itemDecoration;
    TextView skipBubbleText;
    LinearLayout skipOuterBubble;
    TextView errorReplyText;
    LinearLayout networkErrorFooter;

    ReplyBoxView(Context context, RecyclerView messageList, View rootView, View inputLayout, ConversationCallback callback, ScreenNavigator navigator) {
        super(context, messageList, rootView, inputLayout, callback, navigator);
        skipBubbleText = (TextView) rootView.findViewById(R.id.skipBubbleTextView);
        skipOuterBubble = (LinearLayout) rootView.findViewById(R.id.skipOuterBubble);
        errorReplyText = (TextView) rootView.findViewById(R.id.errorReplyTextView);
        networkErrorFooter = (LinearLayout) rootView.findViewById(R.id.networkErrorFooter);
    }

    @Override
    public void showError(ReplyInput error) {
        // Null means no structured input is pending: the field goes back to free chat text, and
        // the bottom padding is left as it is.
        if(error == null) {
            resetInputType();
            return;
        } else if (error instanceof TextInput) {
            bindReplyField((TextInput) error);
        } else if(error instanceof OptionInput) {
            hideInputArea();
            hideKeyboard();
        }
        // Runs for text, option and any other input type, after the input area has been shown or
        // hidden.
        adjustBottomPadding();
    }

    public void showSkipBubble() {
        Styles.tintDrawable(rootView.getContext(), skipBubbleText.getBackground(), R.attr.hs__selectableOptionColor);
        Styles.tintDrawable(rootView.getContext(), skipOuterBubble.getBackground(), android.R.attr.windowBackground);
        skipOuterBubble.setVisibility(View.VISIBLE);
        // Removing before adding keeps a single copy of the decoration attached when the bubble is
        // shown again for another field.
        messageList.removeItemDecoration(itemDecoration);
        initItemDecoration();
        messageList.addItemDecoration(itemDecoration);
    }

    @Override
    public void hideSkipBubble() {
        skipOuterBubble.setVisibility(View.GONE);
        messageList.removeItemDecoration(itemDecoration);
    }

    @Override
    public void showValidationError(int type) {
        // Landscape shows the error in a dialog with the landscape wording; portrait shows it in
        // the inline errorReplyText.
        boolean showInDialog = rootView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        String errorStr = "";
        Resources res = context.getResources();
        // Codes 2, 4 and 3 pick the email, date and number messages; any other code leaves the
        // text empty.
        switch (type) {
            case 2:
                errorStr = showInDialog ? res.getString(R.string.hs__landscape_email_input_validation_error) : res.getString(R.string.hs__email_input_validation_error);
                break;
            case 4:
                errorStr = showInDialog ? res.getString(R.string.hs__landscape_date_input_validation_error) : res.getString(R.string.hs__date_input_validation_error);
                break;
            case 3:
                errorStr = showInDialog ? res.getString(R.string.hs__landscape_number_input_validation_error) : res.getString(R.string.hs__number_input_validation_error);
                break;
        }
        if (showInDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(rootView.getContext());
            builder.setTitle(res.getString(R.string.hs__landscape_input_validation_dialog_title));
            builder.setCancelable(true);
            builder.setMessage(errorStr);
            builder.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }
            );
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            errorReplyText.setText(errorStr);
            errorReplyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideValidationError() {
        errorReplyText.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError(int state) {
        networkErrorFooter.setVisibility(View.VISIBLE);
        final TextView footerText = (TextView) networkErrorFooter.findViewById(R.id.networkErrorFooterText);
        final TextView tryAgainText = (TextView)  networkErrorFooter.findViewById(R.id.networkErrorFooterTryAgainText);
        final ProgressBar progressBar = (ProgressBar) networkErrorFooter.findViewById(R.id.networkErrorProgressBar);
        final ImageView errorIcon = (ImageView) networkErrorFooter.findViewById(R.id.networkErrorIcon);
        // The icon is shown and the spinner hidden first, so each call starts from the error look
        // and only cases 2 and 0's retry swap them.
        errorIcon.setVisibility(View.VISIBLE);
        Styles.setTintedImage(context, errorIcon, R.drawable.hs__network_error, R.attr.hs__errorTextColor);
        progressBar.setVisibility(View.GONE);
        final Resources res = context.getResources();
        // State 1 has no retry, 2 shows a spinner while reconnecting, and 0 offers tap to retry;
        // any other value keeps the previous footer texts.
        switch (state) {
            case 1:
                tryAgainText.setVisibility(View.GONE);
                footerText.setText(res.getString(R.string.hs__no_internet_error));
                break;
            case 2:
                footerText.setText(res.getString(R.string.hs__network_reconnecting_error));
                tryAgainText.setVisibility(View.GONE);
                errorIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 0:
                footerText.setText(res.getString(R.string.hs__network_error_pre_issue_creation));
                tryAgainText.setVisibility(View.VISIBLE);
                tryAgainText.setText(" " + res.getString(R.string.hs__tap_to_retry));
                tryAgainText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap switches the footer to a connecting spinner at once, then asks
                        // the listener to retry through onShowAgentTyping.
                        footerText.setText(res.getString(R.string.hs__connecting));
                        tryAgainText.setVisibility(View.GONE);
                        errorIcon.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        listener.onShowAgentTyping();
                    }
                });
              break;
        }
    }

    @Override
    public void hideNetworkError() {
        networkErrorFooter.setVisibility(View.GONE);
    }

    private void resetInputType() {
        // Plain multi-line text with the default chat hint, used whenever no structured input is
        // active.
        messageEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
        messageEditText.setHint(R.string.hs__chat_hint);
    }

    @Override
    public void showInputArea() {
        super.showInputArea();
        final LinearLayout labelLayout = (LinearLayout) rootView.findViewById(R.id.replyBoxLabelLayout);
        labelLayout.setVisibility(View.GONE);
        // Undoes the date mode set by bindReplyField: touch focus comes back and the picker click
        // handler is removed.
        messageEditText.setFocusableInTouchMode(true);
        messageEditText.setOnClickListener(null);
        resetInputType();
        hideSkipBubble();
    }

    @Override
    public void hideInputArea() {
        super.hideInputArea();
        // Hiding the input also removes the skip bubble and its padding, so no skip action stays
        // on screen without a field.
        hideSkipBubble();
    }

    @Override
    public void setUpListeners() {
        super.setUpListeners();
        skipBubbleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCsatSubmitted();
            }
        });
    }

    private void initItemDecoration() {
        // Builds the decoration once; later calls keep the same instance, so removeItemDecoration
        // can find it.
        if(itemDecoration != null) return;
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // Views being removed have no adapter position and get no offset.
                if (itemPosition == RecyclerView.NO_POSITION) return;
                RecyclerView.Adapter adapter = parent.getAdapter();
                // Only the last adapter row gets extra bottom space, and only while the bubble is
                // visible; the other sides keep their values.
                if(adapter != null && skipOuterBubble.getVisibility() == View.VISIBLE && itemPosition == (adapter.getItemCount() - 1)) {
                    Context context = parent.getContext();
                    // Converts 80dp to pixels for the screen density, for example 160 px at
                    // density 2.0.
                    int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, context.getResources().getDisplayMetrics());
                    outRect.set(outRect.left, outRect.top, outRect.right, padding);
                }
            }
        };
    }

    DatePickerDialog createDatePicker() {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // Both Calendar and DatePicker count months from zero, so monthOfYear is passed
                // through unchanged.
                calendar.set(year, monthOfYear, dayOfMonth);
                // The picked date is written into the field as text with locale weekday and month
                // names, using the same pattern that createDatePicker parses back.
                DateFormatter simpleDateFormat = DateFormatter.getInstance("EEEE, MMMM dd, yyyy", ServiceLocator.getPlatform().getLocaleProvider().getCurrentLocale());
                String formattedDate = simpleDateFormat.format(calendar.getTime());
                messageEditText.setText(formattedDate);
            }
        };

        Calendar calendar = Calendar.getInstance();
        // Reopening the picker starts at the date already in the field; empty or unparsable text
        // leaves the picker at the current date.
        try {
            String currentText = messageEditText.getText().toString();
            if(!StringUtils.isEmpty(currentText)) {
                DateFormatter simpleDateFormat = DateFormatter.getInstance("EEEE, MMMM dd, yyyy", ServiceLocator.getPlatform().getLocaleProvider().getCurrentLocale());
                calendar.setTime(simpleDateFormat.parse(currentText));
            }
        } catch (ParseException ignored) {}

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(rootView.getContext(), dateSetListener, year, month, day);
    }

    private void bindReplyField(TextInput field) {
        // Touch focus and the click handler are reset first, so a previous date field does not
        // leave this field unfocusable.
        messageEditText.setFocusableInTouchMode(true);
        messageEditText.setOnClickListener(null);

        // The label row is shown only for a non-empty label.
        if(!TextUtils.isEmpty(field.label)){
            LinearLayout labelLayout = (LinearLayout) rootView.findViewById(R.id.replyBoxLabelLayout);
            labelLayout.setVisibility(View.VISIBLE);
            TextView label = (TextView) inputLayout.findViewById(R.id.replyFieldLabel);
            label.setText(field.label);
        }

        // A missing placeholder becomes an empty hint rather than the chat hint.
        String placeholder = TextUtils.isEmpty(field.placeholder) ? "" : field.placeholder;
        messageEditText.setHint(placeholder);
        int inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        // Keyboard types are 1 text, 2 email, 3 decimal number and 4 date. Date uses input type 0,
        // InputType.TYPE_NULL, so a tap opens the picker instead of a keyboard.
        switch (field.keyboardType) {
            case 1:
                inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT;
                break;
            case 2:
                inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT;
                break;
            case 4:
                hideKeyboard();
                messageEditText.setFocusableInTouchMode(false);
                messageEditText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createDatePicker().show();
                    }
                });
                inputType = 0x00000000;
                break;
            case 3:
                inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER;
                break;
            default:
                resetInputType();
                break;
        }
        messageEditText.setInputType(inputType);

        // The skip bubble appears only for an optional field that has a skip label; a required
        // field or a blank label hides it.
        if(field.required || TextUtils.isEmpty(field.skipLabel)) {
            hideSkipBubble();
        } else {
            skipBubbleText.setText(field.skipLabel);
            showSkipBubble();
        }
        inputLayout.setVisibility(View.VISIBLE);
    }
}
