/*
 * Declares an empty final class with no fields or methods.
 */
package com.elsanix.library.model.banner;

public final class AdinCubeBannerAdListener {
}
