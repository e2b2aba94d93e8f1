/*
 * ImageSpan that shrinks its drawable to fit a container width while keeping the aspect ratio, and
 * sets the image on the text baseline. getSize gets the drawable through a weakly held cache,
 * sizes it with getResizedDrawableBounds and reports the scaled height through the font metrics.
 */
package com.elsanix.library.view.extra;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public final class ResizeImageSpan extends ImageSpan {

  private final int containerWidth;
  private WeakReference<Drawable> drawableRef;

  public ResizeImageSpan(final Drawable drawable, final String source, final int containerWidth) {
    super(drawable, source);

    this.containerWidth = containerWidth;
  }

  @Override
  public int getSize(final Paint paint, final CharSequence text, final int start, final int end,
      final Paint.FontMetricsInt fm) {
    final Drawable drawable = getCachedDrawable();
    Rect bounds = getResizedDrawableBounds(drawable);
    if (fm != null) {
      // The image rises wholly above the baseline: ascent and top become the negative scaled
      // height, while descent and bottom are zero.
      fm.ascent = -bounds.bottom;
      fm.descent = 0;

      fm.top = fm.ascent;
      fm.bottom = 0;
    }

    return bounds.right;
  }

  private Rect getResizedDrawableBounds(Drawable drawable) {
    // A missing drawable reserves no space; a zero intrinsic width skips scaling so nothing
    // divides by it, and its bounds are left unset.
    if (drawable == null || drawable.getIntrinsicWidth() == 0) {
      if (drawable == null) {
        return new Rect();
      }
      return new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    if (drawable.getIntrinsicWidth() < containerWidth) {
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    } else {
      final int w = containerWidth;
      // The height keeps the ratio: a 1000x500 image in a 400 container becomes 400x200, and
      // integer division rounds down.
      final int h = (w * drawable.getIntrinsicHeight()) / drawable.getIntrinsicWidth();
      drawable.setBounds(0, 0, w, h);
    }

    return drawable.getBounds();
  }

  /**
   * Reuses the drawable while it is still reachable; otherwise it asks getDrawable again and
   * stores a fresh weak reference.
   */
  private Drawable getCachedDrawable() {
    WeakReference<Drawable> wr = drawableRef;
    Drawable d = null;

    if (wr != null) {
      d = wr.get();
    }

    if (d == null) {
      d = getDrawable();
      drawableRef = new WeakReference<Drawable>(d);
    }

    return d;
  }
}
