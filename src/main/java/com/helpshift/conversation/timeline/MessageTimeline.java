/*
 * Keeps the time-ordered list of rows a conversation shows, with date header rows between days and
 * group flags on each row, and tells a TimelineListener which ranges changed. setMessages builds
 * the initial list by dropping invisible messages, sorting by epoch time and inserting headers;
 * later additions, updates and removals change the same list inside tasks posted with runOnUI.
 * Each mutation follows one pattern: place or remove the message, repair date headers with
 * cleanupDateHeaders, then recompute group flags around the spot with computeChangedRange. Day and
 * minute boundaries are taken after shifting timestamps by the device time offset read at
 * construction.
 */
package com.helpshift.conversation.timeline;

import com.helpshift.common.ListUtil;
import com.helpshift.common.StringUtils;
import com.helpshift.common.domain.Domain;
import com.helpshift.common.domain.DomainRunnable;
import com.helpshift.common.platform.Platform;
import com.helpshift.common.util.HSDateFormat;
import com.helpshift.conversation.activeconversation.message.DateHeaderMessage;
import com.helpshift.conversation.activeconversation.message.Message;
import com.helpshift.conversation.activeconversation.message.MessageGroupFlags;
import com.helpshift.conversation.activeconversation.message.MessageType;
import com.helpshift.conversation.activeconversation.message.ScreenshotMessage;
import com.helpshift.conversation.activeconversation.message.UserMessage;
import com.helpshift.conversation.activeconversation.message.UserMessageState;
import com.helpshift.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MessageTimeline {

    protected final Platform repository;
    protected final Domain dispatcher;
    /**
     * Null until setMessages runs; addMessages' task, updateMessage, removeMessages and
     * getLastItem read it without a null check, so setMessages must come first.
     */
    protected List<Message> items;
    /**
     * Set by setMessages and cleared by clearListener; every notification checks it for null
     * first.
     */
    protected TimelineListener listener;


    /**
     * Read once at construction and added to both timestamps before day and minute comparisons.
     */
    private long timeOffset = 0;

    public MessageTimeline(Platform repository, Domain dispatcher) {
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.timeOffset = repository.getDevice().getTimeOffset();
    }

    /**
     * Replaces the whole list: invisible messages are dropped, the rest sorted and given date
     * headers, and group flags computed over every row. The listener is attached afterwards and no
     * listener call is made for this build.
     */
    public void setMessages(List<Message> messages, TimelineListener listener) {
        messages = getSortedMessages(messages);
        messages = insertDateHeaders(messages, null);
        items = messages;
        // The second argument is an end index, not a length: 0 to size - 1 covers the whole list.
        computeChangedRange(0, items.size() -1);
        this.listener = listener;
    }

    private List<Message> filterVisible(Collection<? extends Message> messages) {
        List<Message> visibleMessages = new ArrayList<Message>();
        if (messages == null) {
            return visibleMessages;
        }
        for (Message message : messages) {
            if (message.isVisible()) {
                visibleMessages.add(message);
            }
        }
        return visibleMessages;
    }

    /**
     * Returns a new list with a DateHeaderMessage before each message whose day differs from the
     * one before it; with no lastMessageDate, -1 marks that there is no previous message, so the
     * first message always gets a header. Example: messages on day 5 at 10:00, day 5 at 11:00 and
     * day 6 at 09:00 give header, message, message, header, message.
     */
    private List<Message> insertDateHeaders(List<Message> messages, Date lastMessageDate) {
        long oldDateMs = -1;
        List<Message> outputList = new ArrayList<Message>();

        if (lastMessageDate != null) {
            oldDateMs = lastMessageDate.getTime();
        }

        for(Message message: messages) {
            Date newDate = getMessageDate(message);
            if (oldDateMs == -1 || isDifferentDay(oldDateMs, message.getEpochTime())) {
                outputList.add(createDateHeader(newDate));
            }
            outputList.add(message);
            oldDateMs = message.getEpochTime();
        }
        return outputList;
    }

    private DateHeaderMessage createDateHeader(Date newDate) {
        // The copy is set to hour, minute and second zero with the deprecated Date setters, which
        // use the default time zone, and the formatted result becomes the header's server id.
        Date dateForHeader = new Date(newDate.getTime());
        dateForHeader.setHours(0);
        dateForHeader.setMinutes(0);
        dateForHeader.setSeconds(0);
        String serverId = HSDateFormat.STORAGE_FORMAT.format(dateForHeader);
        DateHeaderMessage dateHeader = new DateHeaderMessage(serverId);
        dateHeader.setDependencies(dispatcher, repository);
        return dateHeader;
    }

    private Date getMessageDate(Message message) {
        if (message == null) {
            return null;
        }
        return new Date(message.getEpochTime());
    }

    private boolean isDateHeader(Message message) {
        return message instanceof DateHeaderMessage;
    }

    /**
     * Both times are shifted by timeOffset and divided into whole days. Example with a zero
     * offset: 86,399,999 and 86,400,000 fall in days 0 and 1, so this returns true.
     */
    private boolean isDifferentDay(long oldDate, long newDate) {
        oldDate += this.timeOffset;
        newDate += this.timeOffset;
        return oldDate / (1000L * 60 * 60 * 24) != newDate / (1000L * 60 * 60 * 24);
    }

    /**
     * Same bucketing by whole minutes: with a zero offset, 59,999 and 60,000 are in different
     * minutes.
     */
    private boolean isDifferentMinute(long oldDate, long newDate) {
        oldDate += this.timeOffset;
        newDate += this.timeOffset;
        return oldDate / (1000L * 60) != newDate / (1000L * 60);
    }

    /**
     * Orders by epoch time ascending; Collections.sort is stable, so equal times keep their input
     * order.
     */
    private Comparator<Message> getTimeComparator() {
        return new Comparator<Message>() {
            @Override
            public int compare(Message o1, Message o2) {
                long oldValue = o1.getEpochTime();
                long newValue = o2.getEpochTime();
                if (oldValue > newValue) {
                    return 1;
                } else if (oldValue < newValue) {
                    return -1;
                }
                return 0;
            }
        };
    }

    protected List<Message> getSortedMessages(Collection<? extends Message> messages) {
        List<Message> sortedItems = filterVisible(messages);
        Collections.sort(sortedItems, getTimeComparator());
        return sortedItems;
    }

    public void addMessages(Collection<? extends Message> messages) {
        // Invisible messages are dropped and the rest sorted before anything touches the list.
        final List<Message> sorted = getSortedMessages(messages);
        if (sorted.size() > 0) {
            dispatcher.runOnUI(new DomainRunnable() {
                @Override
                public void run() {
                    Message lastItem = getItemAt(items.size() -1);
                    // If the earliest new message is not older than the current last row, or the
                    // list is empty, the batch is appended in one step; otherwise each message is
                    // inserted at its sorted position and the listener gets a full onChanged.
                    if (lastItem == null || lastItem.getEpochTime() <= sorted.get(0).getEpochTime()) {
                        appendMessages(sorted);
                    } else {
                        insertMessages(sorted);
                    }
                    notifyUpdated();
                }
            });
        }
    }

    private void appendMessages(List<Message> messages) {
        // append messages at the end, fixing date headers
        int beginRangeModified = items.size();
        Message lastItem = getItemAt(beginRangeModified - 1);
        // Passing the last row's date means a header is added only if the first new message starts
        // a new day.
        List<Message> newMessages = insertDateHeaders(messages, getMessageDate(lastItem));
        items.addAll(newMessages);
        // Starting one row early lets the old last row's flags change if the first new message
        // joins its group.
        Pair<Integer, Integer> changedRange = computeChangedRange( beginRangeModified - 1, items.size() - 1);
        // notify inserted range
        if (listener != null) {
            // The inserted count includes any new header rows.
            listener.onRangeInserted(beginRangeModified, newMessages.size());
            // notify changed range
            if (changedRange != null) {
                // Rows before the insert point whose group flags changed are reported with
                // onRangeChanged.
                if (changedRange.first < beginRangeModified) {
                    // Example: rows inserted from 10 with changedRange starting at 9 reports one
                    // changed row at 9.
                    int previousChangedLength = beginRangeModified - changedRange.first;
                    listener.onRangeChanged(changedRange.first, previousChangedLength);
                }
            }
        }
    }

    private void insertMessages(List<Message> messages) {
        for (Message message:  messages){
            insertMessage(message);
        }
        notifyChanged();
    }

    /**
     * Finds the sorted position, repairs headers around it, then recomputes group flags for the
     * row and its neighbours; no listener is called, so callers notify.
     */
    void insertMessage(Message message) {
        int insertIndex = findInsertPosition(message);
        items.add(insertIndex, message);
        cleanupDateHeaders(insertIndex);
        computeChangedRange(insertIndex - 1, insertIndex + 1);
    }

    public void updateMessage(final Message message) {
        // Invisible messages are never updated.
        if (!message.isVisible()) return;

        dispatcher.runOnUI(new DomainRunnable() {
            @Override
            public void run() {
                int index = items.indexOf(message);
                // A message no longer in the list is ignored.
                if (index == -1) return;
                Pair<Integer, Integer> notifyRange = null;
                // If the message's time still fits between its neighbours it stays in place;
                // otherwise it is removed and reinserted at the sorted position, and the listener
                // gets a full onChanged.
                if (isInOrder(index)) {
                    boolean headerRemoved = cleanupDateHeaders(index);
                    notifyRange = computeChangedRange(index - 1, index + 1);
                    if (headerRemoved) {
                        // Adding or removing a header shifts rows, so a full onChanged is sent
                        // instead of a range.
                        notifyChanged();
                    } else {
                        // notify changed range
                        int beginRange = index;
                        int endRange = index;
                        if (notifyRange != null) {
                            beginRange = Math.min(beginRange, notifyRange.first);
                            endRange = Math.max(endRange, notifyRange.second);
                        }

                        // Reports the message's row widened by any neighbours whose flags changed,
                        // e.g. index 7 with flags changed on 6 to 8 gives onRangeChanged(6, 3).
                        if (listener != null && beginRange <= endRange && endRange < items.size()) {
                            listener.onRangeChanged(beginRange, endRange - beginRange + 1);
                        }
                    }
                } else {
                    items.remove(index);
                    // The header before the old spot may now have nothing under it for that day.
                    cleanupDateHeaders(index - 1);
                    computeChangedRange(index - 1, index + 1);
                    insertMessage(message);
                    notifyChanged();
                }

                notifyUpdated();
            }
        });
    }

    void notifyChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * Ties count as in order, and an index outside the list counts as in order too.
     */
    boolean isInOrder(int index) {
        Message currentItem = getItemAt(index);
        if (currentItem == null) return true;
        Message prevItem = getItemAt(index - 1);
        if (prevItem != null && currentItem.getEpochTime() < prevItem.getEpochTime()) {
            return false;
        }
        Message nextItem = getItemAt(index + 1);
        if (nextItem != null && currentItem.getEpochTime() > nextItem.getEpochTime()) {
            return false;
        }
        return true;
    }

    private Message getItemAt(int i) {
        if (i < 0 || i >= items.size()) {
            return null;
        }
        return items.get(i);
    }

    /*
    Returns the index at which the message is inserted to keep the items sorted by time.
    A message with the same timestamp as an existing message is placed after it.
    */
    private int findInsertPosition(Message message) {
        int size = items.size();
        // An empty list takes the message at index 0 without searching.
        if (size == 0) return 0;
        int position = binarySearchPosition(message.getEpochTime(), 0, size -1);
        if (position < 0) {
            position = 0;
        } else if (position > size) {
            position = size;
        }
        return position;
    }

    /*
    * Finds an index where the message can be inserted, such that the timestamps of
    * messages before that position are not greater than the passed timestamp and
    * the timestamps of messages after it are greater.
    **/
    private int binarySearchPosition(long millis, int beginIndex, int endIndex) {
        // Example with times 10, 20, 30 and millis 20: mid 1 holds 20, which is not greater, so
        // the search moves to 1..2, where begin equals mid; 20 is neither below 20 nor at least
        // 30, so 2 is returned, after the existing 20. Millis 5 gives 0 and millis 35 gives 3.
        final int mid = (endIndex - beginIndex) / 2 + beginIndex;
        // Once the range is one or two rows, the answer is chosen by comparing against both ends.
        if (beginIndex == mid) {
            long beginMillis = items.get(beginIndex).getEpochTime();
            long endMillis = items.get(endIndex).getEpochTime();
            if (millis < beginMillis) {
                return beginIndex;
            } else if (millis >= endMillis) {
                return endIndex + 1;
            } else {
                return endIndex;
            }
        }
        // mid stays in the chosen half, and the range still shrinks because mid lies strictly
        // between begin and end here.
        if (items.get(mid).getEpochTime() <= millis) {
            return binarySearchPosition(millis, mid, endIndex);
        } else {
            return binarySearchPosition(millis, beginIndex, mid);
        }
    }

    /**
     * Standard rows are neither sticky nor date headers.
     */
    private boolean isStandardItem(Message message) {
        return !isSticky(message) && !isDateHeader(message);
    }

    private boolean isSticky(Message message) {
        return message.sticky;
    }

    /**
     * Only user text, text-input reply, option-input reply and screenshot messages can count as
     * sent, each read through its own state field; anything else, including null, is false.
     */
    private boolean isSentUserMessage(Message message) {
        if (message == null) {
            return false;
        }

        if (message.messageType == MessageType.USER_TEXT ||
                message.messageType == MessageType.USER_RESP_FOR_TEXT_INPUT ||
                message.messageType == MessageType.USER_RESP_FOR_OPTION_INPUT) {
            return ((UserMessage)message).getState() == UserMessageState.SENT;
        } else if (message.messageType == MessageType.SCREENSHOT) {
            return ((ScreenshotMessage)message).state == UserMessageState.SENT;
        }
        return false;
    }

    /*
    Two messages are in the same group if the second one has a local id, both are in the same minute and
    1. both are standard items and both are sent user messages, or
    2. both are sticky items with the same source.
    */
    private boolean areSameGroup(Message item1, Message item2) {
        if (item1 == null || item2 == null) return false;
        if (StringUtils.isEmpty(item2.localId)) {
            // Messages with no local id are never grouped.
            return false;
        }
        if ((isStandardItem(item1) && isStandardItem(item2))
                || (isSticky(item1) && isSticky(item2))) {

            if (isDifferentMinute(item1.getEpochTime(), item2.getEpochTime())) {
                return false;
            }
            if (isStandardItem(item1)) {
                // Standard rows group only when both are sent user messages.
                return isSentUserMessage(item1) && isSentUserMessage(item2);
            } else {
                String source1 = item1.getSource();
                String source2 = item2.getSource();
                // Two sticky rows with no source both count as the same source.
                if (source1 == null) {
                    return source2 == null;
                }
                return source2 != null && source1.equals(source2);
            }
        }
        return false;
    }

    /*
    Returns true if the flags of the message changed
    */
    private boolean updateGroupFlags(Message message, boolean isBegin, boolean isEnd) {
        // The new flags are built from whether the row begins and ends a group and whether it is
        // standard or sticky; the existing flags object is updated in place, so the row keeps the
        // same instance.
        MessageGroupFlags oldFlag = message.getGroupFlags();
        MessageGroupFlags newFlag;
        if (isBegin) {
            if (isEnd) {
                newFlag = new MessageGroupFlags(true, false);
            } else {
                newFlag = new MessageGroupFlags(false, isStandardItem(message));
            }
        } else {
            if (isEnd) {
                newFlag = new MessageGroupFlags(true, isSticky(message));
            } else {
                newFlag = new MessageGroupFlags(false, true);
            }
        }
        // Equal flags leave the row untouched and report no change.
        if (oldFlag.isEqual(newFlag)) {
            return false;
        }
        oldFlag.copyFrom(newFlag);
        return true;
    }

    boolean startsNewGroup(int index) {
        // Row 0 always starts a group; negative indexes never do.
        if (index < 0) {
            return false;
        }
        if (index == 0) {
            return true;
        }
        Message previous = items.get(index - 1);
        Message current = items.get(index);
        return !areSameGroup(previous, current);
    }

    /*
    Computes start and end index of rows that have been changed, null if nothing changed
    */
    Pair<Integer, Integer> computeChangedRange(int position, int length) {
        // The range is clamped to the list, e.g. (-1, 1) becomes 0..1. Each row begins a group if
        // the row before it is not in its group and ends one if the next row is not, with the last
        // row of the list always ending one.
        int size = items.size();
        int startIndex = Math.max(position, 0);
        int endIndex = Math.min(length, size -1);
        if (endIndex < startIndex) return null;

        boolean isStartSameSource = false;
        int minChanged = -1;
        int maxChanged = -1;
        if (startIndex > 0) {
            int prevIndex = startIndex - 1;
            Message prevItem = items.get(prevIndex);
            // Infer the start group of the last unchanged item
            boolean prevStartFlag = startsNewGroup(prevIndex);
            // See if the previous item is same as the item at the earliest changed position
            boolean sameAsPrevious = areSameGroup(prevItem, items.get(startIndex));
            // The row before the range keeps its begin state, derived from its own predecessor,
            // and ends its group unless the first range row joins it.
            if (updateGroupFlags(prevItem, prevStartFlag, !sameAsPrevious)) {
                minChanged = prevIndex;
                maxChanged = prevIndex;
            }
            isStartSameSource = !sameAsPrevious;
        } else {
            isStartSameSource = true;
        }
        for (int i = startIndex; i <= endIndex; i++) {
            Message item = items.get(i);
            boolean isChanged = false;
            // The list's last row always closes its group.
            if (i == size -1) {
                isChanged = updateGroupFlags(item, isStartSameSource, true);
            } else {
                Message nextItem = items.get(i + 1);
                if (areSameGroup(item, nextItem)) {
                    isChanged = updateGroupFlags(item, isStartSameSource, false);
                    // The next row continues this group, so it will not begin a new one.
                    isStartSameSource = false;
                } else {
                    isChanged = updateGroupFlags(item, isStartSameSource, true);
                    isStartSameSource = true;
                }
            }
            if (isChanged) {
                if (minChanged == -1) {
                    minChanged = i;
                }
                maxChanged = i;
            }
        }
        if (minChanged != -1) {
            return new Pair<Integer, Integer>(minChanged, maxChanged);
        }
        return null;
    }

    /*
    Removes the date header at the passed index if it is followed by another date header or ends the list,
    then adds a date header before the item at that position if it starts a new day.

    Returns whether the items were changed.
    */
    boolean cleanupDateHeaders(int index) {
        Message item = getItemAt(index);
        Message nextItem = getItemAt(index + 1);
        boolean needsNotify = false;
        // A header is dropped when nothing or another header follows it; index then steps back so
        // the second check looks at the row that came before the removed header.
        if (isDateHeader(item) && (nextItem == null || isDateHeader(nextItem))) {
            items.remove(index);
            index--;
            needsNotify = true;
        }

        item = getItemAt(index);
        Message prevItem = getItemAt(index - 1);
        // A non-header row gets a header inserted before it if it is first in the list or on a
        // different day from the row before it.
        if (item != null && !isDateHeader(item) && (prevItem == null || isDifferentDay(prevItem.getEpochTime(), item.getEpochTime()))) {
            DateHeaderMessage dateHeader = createDateHeader(new Date(item.getEpochTime()));
            items.add(index, dateHeader);
            needsNotify = true;
        }
        return needsNotify;
    }

    public void clearListener() {
        listener = null;
    }

    /**
     * Returns the live list, not a copy; changes made through it skip header and group upkeep.
     */
    public List<Message> getItems() {
        return items;
    }

    /**
     * A snapshot callers can change or iterate while the timeline is being updated; empty when
     * setMessages has not run.
     */
    public List<Message> getItemsCopy() {
        if (items != null) {
            return new ArrayList<Message>(items);
        } else {
            return new ArrayList<Message>();
        }
    }

    public Message getLastItem() {
        int size = items.size();
        if (size > 0) {
            return items.get(size -1);
        } else {
            return null;
        }
    }

    public void removeMessages(List<Message> messages) {
        // Only visible messages are looked up; an empty result posts nothing.
        final List<Message> found = filterVisible(messages);

        if (ListUtil.isEmpty(found)) {
            return;
        }

        dispatcher.runOnUI(new DomainRunnable() {
            @Override
            public void run() {
                int changedCount = 0;
                for (Message foundItem : found) {
                    int currentIndex = items.indexOf(foundItem);
                    if (currentIndex == -1) continue;
                    items.remove(currentIndex);
                    // Each removal repairs the header before the gap and regroups the neighbours;
                    // the listener is told once after the loop, and only if something was removed.
                    cleanupDateHeaders(currentIndex - 1);
                    computeChangedRange(currentIndex -1, currentIndex + 1);
                    changedCount ++;
                }

                if (changedCount != 0) {
                    notifyChanged();
                    notifyUpdated();
                }
            }
        });
    }

    void notifyUpdated() {
        if (listener != null) {
            listener.onUpdated();
        }
    }
}
