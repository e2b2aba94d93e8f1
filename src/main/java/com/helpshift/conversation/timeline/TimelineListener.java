/*
 * Receives MessageTimeline's whole-list, update and row-range insert and change notifications.
 */
package com.helpshift.conversation.timeline;

interface TimelineListener {
    void onChanged();
    void onUpdated();
    void onRangeInserted(int start, int length);
    void onRangeChanged(int start, int length);
}
