/*
 * Adds link spans to a TextView through Linkify, then swaps in a movement method that reports
 * taps. A release over a URLSpan goes to the LinkClickListener instead of the default handling;
 * without a listener it behaves as LinkMovementMethod.
 */
package com.helpshift.util;

import android.text.util.Linkify;
import android.widget.TextView;

import java.util.regex.Pattern;

/** Linkify for chat text; taps on the links go to the listener. */
public final class HSLinkify {
    public interface LinkClickListener {
        void onLinkClicked(String url);
    }

    public static void addLinks(TextView text, int mask, LinkClickListener listener) {
        Linkify.addLinks(text, mask);
        text.setMovementMethod(new LinkMovement(listener));
    }

    public static void addPatternLinks(TextView text, Pattern pattern, String scheme, Linkify.MatchFilter matchFilter,
                                       Linkify.TransformFilter transformFilter, LinkClickListener listener) {
        Linkify.addLinks(text, pattern, scheme, matchFilter, transformFilter);
        text.setMovementMethod(new LinkMovement(listener));
    }

    private static final class LinkMovement extends android.text.method.LinkMovementMethod {
        private final LinkClickListener listener;

        LinkMovement(LinkClickListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onTouchEvent(TextView widget, android.text.Spannable buffer, android.view.MotionEvent event) {
            if (listener != null && event.getAction() == android.view.MotionEvent.ACTION_UP) {
                // The touch point becomes a character offset, and the URL spans covering that
                // offset are the tapped ones.
                int offset = widget.getOffsetForPosition(event.getX(), event.getY());
                android.text.style.URLSpan[] spans = buffer.getSpans(offset, offset, android.text.style.URLSpan.class);
                if (spans.length > 0) {
                    // Returning true consumes the release, so super never runs the span's own
                    // onClick. When several spans overlap, only the first is reported.
                    listener.onLinkClicked(spans[0].getURL());
                    return true;
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
