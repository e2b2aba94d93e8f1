/*
 * Each render call lays every option out anew, using the one click listener for all rows. Each
 * text view is tinted through Styles and tagged so the listener can tell options apart.
 */
package com.helpshift.support.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.helpshift.conversation.activeconversation.message.input.OptionInput;
import com.helpshift.support.util.Styles;

import java.util.List;

/**
 * Lays out option pills in a container: one inflated row per option, its text view tagged with
 * the option, at most widthRatio of the screen wide less the margin.
 */
public class OptionsRenderer {
    private final Context context;
    private final double widthRatio;
    private final int margin;
    private final LinearLayout container;
    private final int layoutId;
    private final int textId;
    private final int drawableId;
    private final int colorAttr;
    private final List<OptionInput.Option> options;
    private final View.OnClickListener listener;

    public OptionsRenderer(Context context, double widthRatio, int margin, LinearLayout container, int layoutId, int textId,
                           int drawableId, int colorAttr, List<OptionInput.Option> options, View.OnClickListener listener) {
        this.context = context;
        this.widthRatio = widthRatio;
        this.margin = margin;
        this.container = container;
        this.layoutId = layoutId;
        this.textId = textId;
        this.drawableId = drawableId;
        this.colorAttr = colorAttr;
        this.options = options;
        this.listener = listener;
    }

    public void render() {
        // The ratio is applied and cast before the margins, one per side, come off: 1080 px at 0.8
        // with margin 16 gives 864 - 32 = 832.
        int maxWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio) - 2 * margin;
        for (OptionInput.Option option : options) {
            // Passing attachToRoot false applies the container's layout params without adding the
            // row; addView does that below.
            View row = LayoutInflater.from(context).inflate(layoutId, container, false);
            TextView text = (TextView) row.findViewById(textId);
            text.setText(option.title);
            text.setMaxWidth(maxWidth);
            Styles.setBackgroundDrawable(context, text, drawableId, colorAttr);
            // The shared listener receives the tapped TextView and reads this tag to learn which
            // option it was.
            text.setTag(option);
            text.setOnClickListener(listener);
            // The container isn't cleared first, so calling render twice adds every option twice.
            container.addView(row);
        }
    }
}
