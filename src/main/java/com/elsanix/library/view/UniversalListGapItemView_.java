/*
 * Builds UniversalListGapItemView with R.layout.view_universal_list_small_item inflated into it,
 * from XML or through the build factories. The first onFinishInflate inflates the layout and calls
 * notifyViewChanged on a private notifier; later calls only reach the superclass. Unlike the other
 * item subclasses, this class registers no listener and has no onViewChanged, so no child view is
 * looked up or initialised after inflation.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UniversalListGapItemView_
  extends UniversalListGapItemView
  implements HasViews
{
  /**
   * Ensures the layout is inflated once; without it a second onFinishInflate would add a second
   * copy of the children.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public UniversalListGapItemView_(Context paramContext)
  {
    super(paramContext);
    init_();
  }
  
  public UniversalListGapItemView_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init_();
  }
  
  public UniversalListGapItemView_(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init_();
  }
  
  public static UniversalListGapItemView build(Context paramContext)
  {
    UniversalListGapItemView_ localUniversalListGapItemView_ = new UniversalListGapItemView_(paramContext);
    // Calls onFinishInflate directly because a view made in code gets no such call from an
    // inflater.
    localUniversalListGapItemView_.onFinishInflate();
    return localUniversalListGapItemView_;
  }
  
  @Override
  public void onFinishInflate()
  {
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_universal_list_small_item, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  private void init_()
  {
    // Installs this view's notifier and at once puts the previous one back, with nothing
    // registered in between.
    OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_));
  }
  
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }
  
  public static UniversalListGapItemView build(Context paramContext, AttributeSet paramAttributeSet)
  {
    UniversalListGapItemView_ localUniversalListGapItemView_ = new UniversalListGapItemView_(paramContext, paramAttributeSet);
    localUniversalListGapItemView_.onFinishInflate();
    return localUniversalListGapItemView_;
  }
  
  public static UniversalListGapItemView build(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    UniversalListGapItemView_ localUniversalListGapItemView_ = new UniversalListGapItemView_(paramContext, paramAttributeSet, paramInt);
    localUniversalListGapItemView_.onFinishInflate();
    return localUniversalListGapItemView_;
  }
}
