/*
 * Builds UniversalListButtonItemView with its layout, either from XML or through the build
 * factories. The constructors register the instance with a private OnViewChangedNotifier. The
 * first onFinishInflate inflates R.layout.view_universal_list_item into this view and fires the
 * notifier. The notifier calls onViewChanged, which looks up the text view and then runs
 * onInitViews for centering and the themed color. The build methods call onFinishInflate
 * themselves, so views made in code follow the same path as inflated ones.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UniversalListButtonItemView_
  extends UniversalListButtonItemView
  implements HasViews, OnViewChangedListener
{
  /**
   * Set on the first onFinishInflate so the layout is inflated and its children added only once,
   * even if the method is called again.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public UniversalListButtonItemView_(Context paramContext)
  {
    super(paramContext);
    init_();
  }
  
  public UniversalListButtonItemView_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init_();
  }
  
  public UniversalListButtonItemView_(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init_();
  }
  
  public static UniversalListButtonItemView build(Context paramContext)
  {
    UniversalListButtonItemView_ localUniversalListButtonItemView_ = new UniversalListButtonItemView_(paramContext);
    localUniversalListButtonItemView_.onFinishInflate();
    return localUniversalListButtonItemView_;
  }
  
  @Override
  public void onFinishInflate()
  {
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_universal_list_item, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  private void init_()
  {
    // Swaps in this view's notifier so the registration lands on it, then puts the previous
    // current notifier back.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }
  
  public static UniversalListButtonItemView build(Context paramContext, AttributeSet paramAttributeSet)
  {
    UniversalListButtonItemView_ localUniversalListButtonItemView_ = new UniversalListButtonItemView_(paramContext, paramAttributeSet);
    localUniversalListButtonItemView_.onFinishInflate();
    return localUniversalListButtonItemView_;
  }
  
  public static UniversalListButtonItemView build(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    UniversalListButtonItemView_ localUniversalListButtonItemView_ = new UniversalListButtonItemView_(paramContext, paramAttributeSet, paramInt);
    localUniversalListButtonItemView_.onFinishInflate();
    return localUniversalListButtonItemView_;
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // The view with id text in the layout must be a PatchedTextView, or the cast throws; the field
    // has to be set before onInitViews reads it.
    this.textView = ((PatchedTextView)paramHasViews.internalFindViewById(R.id.text));
    onInitViews();
  }
}
