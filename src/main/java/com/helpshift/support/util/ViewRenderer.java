/*
 * Shows a MessageItem's string resource, or a given text, as a Toast in a view's context;
 * showError and render make the same call.
 */
package com.helpshift.support.util;

import android.view.View;
import android.widget.Toast;

import com.helpshift.common.errors.MessageItem;

/** Shows short notes and errors over a screen. */
public final class ViewRenderer {
    public static void render(MessageItem message, View view) {
        // The resource id is resolved in the view's context, so the text follows that context's
        // locale.
        showMessage(view, view.getContext().getString(message.getMessageResId()), Toast.LENGTH_SHORT);
    }

    public static void showError(MessageItem error, View view) {
        render(error, view);
    }

    /** duration: 0 short, 1 long, as Toast takes it. */
    public static void showMessage(View view, String message, int duration) {
        Toast.makeText(view.getContext(), message, duration).show();
    }
}
