/*
 * Text reply input whose keyboard type also decides how validate checks the typed text.
 */
package com.helpshift.conversation.activeconversation.message.input;

import android.util.Patterns;

import com.helpshift.common.StringUtils;
import com.helpshift.common.date.DateFormatter;

import java.text.ParseException;
import java.util.Locale;

/** A typed answer; keyboardType (= inputType) 1 text, 2 email, 3 number, 4 date. */
public class TextInput extends ReplyInput {
    public final String placeholder;
    public final int keyboardType;
    public final int inputType;

    public TextInput(String label, boolean required, String skipLabel, String placeholder, int keyboardType) {
        super(label, required, skipLabel);
        this.placeholder = placeholder;
        this.keyboardType = keyboardType;
        // inputType always equals keyboardType.
        this.inputType = keyboardType;
    }

    public boolean validate(String text) {
        // Blank or null text passes only when the input is optional.
        if (StringUtils.isEmpty(text)) {
            return !required;
        }
        switch (keyboardType) {
            case 2:
                // Surrounding spaces are trimmed before the email and number checks.
                return Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
            case 3:
                try {
                    // Anything Double.parseDouble accepts passes, for example "3.5" or "-2".
                    Double.parseDouble(text.trim());
                    return true;
                } catch (NumberFormatException e) {
                    return false;
                }
            case 4:
                try {
                    // Parsed untrimmed in the default locale and zone with the same pattern as day
                    // headers; a ParseException gives false.
                    DateFormatter.getInstance("EEEE, MMMM dd, yyyy", Locale.getDefault()).parse(text);
                    return true;
                } catch (ParseException e) {
                    return false;
                }
            default:
                // Type 1 and unknown types accept any non-blank text.
                return true;
        }
    }
}
