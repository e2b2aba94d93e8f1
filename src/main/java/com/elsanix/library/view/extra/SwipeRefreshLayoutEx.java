/*
 * SwipeRefreshLayout whose enabled state comes from the first attribute of the
 * SwipeRefreshLayoutEx styleable when it is inflated from XML.
 */
package com.elsanix.library.view.extra;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.elsanix.library.R;

public class SwipeRefreshLayoutEx extends SwipeRefreshLayout {

  /**
   * Defaults to false; the one-argument constructor neither reads nor applies it, so the parent's
   * default enabled state stays.
   */
  private boolean enable;

  public SwipeRefreshLayoutEx(Context context) {
    super(context);
  }

  public SwipeRefreshLayoutEx(Context context, AttributeSet attrs) {
    super(context, attrs);
    extractAttribute(context, attrs);
    setEnabled(enable);
  }

  private void extractAttribute(Context context, AttributeSet attrs) {
    if (context != null && attrs != null) {
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwipeRefreshLayoutEx);
      // Index 0 is the styleable's first attribute; when XML omits it, the layout starts disabled.
      enable = array.getBoolean(0, false);
      array.recycle();
    }
  }

}
