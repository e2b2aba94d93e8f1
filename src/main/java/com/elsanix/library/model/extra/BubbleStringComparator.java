package com.elsanix.library.model.extra;

/**
 * Bubble comparator for strings.
 */
public final class BubbleStringComparator extends BubbleNullsComparator<String> {

}
