package com.elsanix.library.model.extra;

import com.elsanix.library.model.Link;

/**
 * Bubble comparator for links.
 */
public final class BubbleLinkComparator extends BubbleNullsComparator<Link> {

}
