/*
 * Builds the two switches and the submit button in code, in onInit, and reads the switches back
 * when the form is sent. The fields stay null until onInit has run; the subclass's constructors
 * call it, so the setters and getters here need an instance built that way. Save password starts
 * on and send emails off, and the button stays visible until setOnSubmitListener decides
 * otherwise.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.elsanix.library.R;

/**
 * Footer below the login form: the "save password" and "send emails" switches and the button that
 * sends the form.
 */
public class LoginFooterView extends LinearLayout {

    protected Switch savePasswordSwitcher;
    protected Switch sendEmailsSwitcher;
    protected Button submitButton;

    public LoginFooterView(Context context) {
        super(context);
    }

    public LoginFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Children are added in this order, stacked top to bottom: save password, send emails, then
     * the button.
     */
    protected void onInit() {
        setOrientation(VERTICAL);
        savePasswordSwitcher = new Switch(getContext());
        savePasswordSwitcher.setText(R.string.view_login_footer_save_password);
        savePasswordSwitcher.setChecked(true);
        sendEmailsSwitcher = new Switch(getContext());
        sendEmailsSwitcher.setText(R.string.view_login_footer_send_emails);
        addView(savePasswordSwitcher);
        addView(sendEmailsSwitcher);
        submitButton = new Button(getContext());
        submitButton.setText(R.string.view_login_footer_submit);
        addView(submitButton);
    }

    /** The button's tap sends the form; without a listener (a host with its own button) it is hidden. */
    public void setOnSubmitListener(OnClickListener listener) {
        submitButton.setOnClickListener(listener);
        submitButton.setVisibility(listener != null ? VISIBLE : GONE);
    }

    /**
     * Only disables the switches; their checked state stays and is still returned by the getters.
     */
    public void disableSwitchers() {
        savePasswordSwitcher.setEnabled(false);
        sendEmailsSwitcher.setEnabled(false);
    }

    public void turnOffPasswordSwitcher() {
        savePasswordSwitcher.setChecked(false);
    }

    public void setSendEmails(boolean sendEmails) {
        sendEmailsSwitcher.setChecked(sendEmails);
    }

    /**
     * Reads the switch at call time, so it reflects any change the user made.
     */
    public boolean sendEmails() {
        return sendEmailsSwitcher.isChecked();
    }

    public boolean savePassword() {
        return savePasswordSwitcher.isChecked();
    }
}
