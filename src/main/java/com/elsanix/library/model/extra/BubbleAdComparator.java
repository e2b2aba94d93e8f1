package com.elsanix.library.model.extra;

import com.elsanix.library.model.Ad;

/**
 * Bubble comparator for ads.
 */
public final class BubbleAdComparator extends BubbleNullsComparator<Ad> {

}
