/*
 * Builds UniversalListHeaderItemView with R.layout.view_universal_list_small_item inflated into
 * it, from XML or through the build factories. Each constructor registers the instance on a
 * private OnViewChangedNotifier and runs onInit while that notifier is current. The first
 * onFinishInflate inflates the layout and fires the notifier. Its onViewChanged call binds
 * textView and then applies the themed color and background through onInitViews. The build methods
 * call onFinishInflate themselves, so headers made in code get the same setup.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UniversalListHeaderItemView_
  extends UniversalListHeaderItemView
  implements HasViews, OnViewChangedListener
{
  /**
   * Limits inflation and the notification to the first onFinishInflate call.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public UniversalListHeaderItemView_(Context paramContext)
  {
    super(paramContext);
    init_();
  }
  
  public UniversalListHeaderItemView_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init_();
  }
  
  public UniversalListHeaderItemView_(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init_();
  }
  
  public static UniversalListHeaderItemView build(Context paramContext)
  {
    UniversalListHeaderItemView_ localUniversalListHeaderItemView_ = new UniversalListHeaderItemView_(paramContext);
    localUniversalListHeaderItemView_.onFinishInflate();
    return localUniversalListHeaderItemView_;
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
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // onInit runs here, after the superclass constructor and before inflation, so at this point
    // only the layout itself exists.
    onInit();
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }
  
  public static UniversalListHeaderItemView build(Context paramContext, AttributeSet paramAttributeSet)
  {
    UniversalListHeaderItemView_ localUniversalListHeaderItemView_ = new UniversalListHeaderItemView_(paramContext, paramAttributeSet);
    localUniversalListHeaderItemView_.onFinishInflate();
    return localUniversalListHeaderItemView_;
  }
  
  public static UniversalListHeaderItemView build(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    UniversalListHeaderItemView_ localUniversalListHeaderItemView_ = new UniversalListHeaderItemView_(paramContext, paramAttributeSet, paramInt);
    localUniversalListHeaderItemView_.onFinishInflate();
    return localUniversalListHeaderItemView_;
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // The text id must resolve to a PatchedTextView in the small item layout; textView is assigned
    // before onInitViews, which depends on it.
    this.textView = ((PatchedTextView)paramHasViews.internalFindViewById(R.id.text));
    onInitViews();
  }
}
