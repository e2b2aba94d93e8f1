/*
 * A list row with no content that only toggles a divider background; setData accepts any item,
 * null included, and does nothing with it.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.elsanix.library.R;
import com.elsanix.library.interfaces.ViewWithDivider;
import com.elsanix.library.model.UniversalListItem;
import com.velvetro.utils.common.device.Compatibility;

public class UniversalListGapItemView
  extends RelativeLayout
  implements ViewWithDivider
{
  public UniversalListGapItemView(Context paramContext)
  {
    super(paramContext);
  }
  
  public UniversalListGapItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public UniversalListGapItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  @Override
  public void setDividerEnabled(boolean paramBoolean)
  {
    // true sets the divider drawable as the background; false clears the background through
    // Compatibility.setBackgroundForView, so the row draws nothing of its own.
    if (paramBoolean) {
      setBackgroundResource(R.drawable.ic_background_divider);
    } else {
      Compatibility.setBackgroundForView(this, null);
    }
  }
  
  public void setData(UniversalListItem paramUniversalListItem) {}
}
