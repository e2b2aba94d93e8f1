/*
 * Shows text like its parent PatchedTextView, except when the whole text matches one of two stored
 * header strings, ignoring case. In that case the entire text is wrapped in an accent-colour
 * foreground span and a 0.875 relative-size span, and the parent's setText receives that styled
 * copy. The closest and suggestions fields are not set here; PatchedTextViewWithSuggestionsHeader_
 * fills them from string resources in its init_.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.velvetro.utils.common.managers.ResourcesManager;

/**
 * A TextView with {@link RelativeSizeSpan 87.5 %} {@link ForegroundColorSpan colorAccent} for
 * {@link com.elsanix.library.R.string#common_closest common_closest} &amp;
 * {@link com.elsanix.library.R.string#common_suggestions common_suggestions} texts.
 *
 * @see PatchedTextView
 */
public class PatchedTextViewWithSuggestionsHeader extends PatchedTextView {
    protected String closest;

    protected String suggestions;

    protected String getClosest() {
        return closest;
    }

    protected String getSuggestions() {
        return suggestions;
    }

    /**
     * A text matching either header gets the styling in setText.
     */
    protected boolean isSuggestionsText(String text) {
        return StringAnalyzer.equalIgnoreCase(getSuggestions(), text) || StringAnalyzer.equalIgnoreCase(getClosest(), text);
    }

    public PatchedTextViewWithSuggestionsHeader(Context context) {
        super(context);
    }

    public PatchedTextViewWithSuggestionsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onInit() {

    }

    protected void onInitViews() {

    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The match is on the full text, so a header inside a longer string, such as "Suggestions
        // for you", keeps the default look.
        if (isSuggestionsText(String.valueOf(text))) {
            SpannableString ss = new SpannableString(text);
            int color;
            // The accent colour comes from the ResourcesManager singleton when it exists;
            // otherwise a fixed parsed colour is used, so the styling still applies.
            ResourcesManager rm = ResourcesManager.getInstance();
            if (rm != null) {
                color = rm.getColor(R.color.colorAccent);
            } else {
                color = Color.parseColor("#e040fB");
            }
            // Both spans cover the whole range from 0 to length, and the exclusive flags keep text
            // inserted at either edge outside them.
            ss.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(0.875f), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The caller's buffer type is passed through unchanged, so the parent still controls
            // how the text is stored.
            super.setText(ss, type);
        } else {
            super.setText(text, type);
        }
    }
}
