/*
 * Wraps ToolbarEx so that its view setup runs once after construction, whether the toolbar is
 * inflated from XML or created in code. Each constructor registers the instance with its own
 * OnViewChangedNotifier. The first onFinishInflate call fires that notifier, which calls back
 * onViewChanged and from there onInitViews in ToolbarEx. The build factories construct the view
 * and then call onFinishInflate themselves, standing in for the call the framework makes after XML
 * inflation. No layout is inflated here, unlike the list item subclasses.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ToolbarEx_
  extends ToolbarEx
  implements HasViews, OnViewChangedListener
{
  /**
   * Guards the one-time notification; a second onFinishInflate call skips straight to the
   * superclass.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public ToolbarEx_(Context paramContext)
  {
    super(paramContext);
    init_();
  }
  
  public ToolbarEx_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init_();
  }
  
  public ToolbarEx_(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init_();
  }
  
  public static ToolbarEx build(Context paramContext)
  {
    ToolbarEx_ localToolbarEx_ = new ToolbarEx_(paramContext);
    localToolbarEx_.onFinishInflate();
    return localToolbarEx_;
  }
  
  @Override
  public void onFinishInflate()
  {
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  private void init_()
  {
    // replaceNotifier installs this instance's notifier as the current one and returns the
    // previous one, so registerOnViewChangedListener attaches this view to the private notifier.
    // Restoring the previous notifier afterwards leaves the shared current notifier as it was
    // before this constructor ran.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }
  
  public static ToolbarEx build(Context paramContext, AttributeSet paramAttributeSet)
  {
    ToolbarEx_ localToolbarEx_ = new ToolbarEx_(paramContext, paramAttributeSet);
    localToolbarEx_.onFinishInflate();
    return localToolbarEx_;
  }
  
  public static ToolbarEx build(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    ToolbarEx_ localToolbarEx_ = new ToolbarEx_(paramContext, paramAttributeSet, paramInt);
    localToolbarEx_.onFinishInflate();
    return localToolbarEx_;
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    onInitViews();
  }
}
