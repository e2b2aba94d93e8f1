/*
 * Subclass of MaterialLocationHeaderView that takes part in the AndroidAnnotations view lifecycle
 * without inflating a layout of its own. Each constructor calls init_, which registers this view
 * as a listener on its own notifier and runs PatchedTextView.onInit. onFinishInflate then notifies
 * once, which calls onViewChanged and through it the empty onInitViews hook. The build factories
 * construct the view and complete inflation in one step for views made in code.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialLocationHeaderView_ extends MaterialLocationHeaderView implements HasViews, OnViewChangedListener {
   /**
    * Ensures the notification fires only once even if onFinishInflate is called repeatedly.
    */
   private boolean alreadyInflated_ = false;
   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

   public MaterialLocationHeaderView_(Context context) {
      super(context);
      this.init_();
   }

   public MaterialLocationHeaderView_(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init_();
   }

   public MaterialLocationHeaderView_(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.init_();
   }

   public static MaterialLocationHeaderView build(Context context) {
      MaterialLocationHeaderView_ instance_ = new MaterialLocationHeaderView_(context);
      instance_.onFinishInflate();
      return instance_;
   }

   public void onFinishInflate() {
      if(!this.alreadyInflated_) {
         this.alreadyInflated_ = true;
         // No layout is inflated here; the notification only leads to onViewChanged.
         this.onViewChangedNotifier_.notifyViewChanged((HasViews)this);
      }

      // Called on every invocation; only the notification is guarded.
      super.onFinishInflate();
   }

   private void init_() {
      // This view's notifier is current for the rest of init_, so the registration below targets
      // it; the previous notifier is put back afterwards.
      OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
      OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
      // Runs PatchedTextView.onInit, which may turn off text selection depending on
      // Compatibility.isJellyBean18.
      this.onInit();
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
   }

   public <T extends View> T internalFindViewById(int id) {
      // A TextView is not a ViewGroup, so the lookup can only return this view itself, when its id
      // matches.
      return this.findViewById(id);
   }

   public static MaterialLocationHeaderView build(Context context, AttributeSet attrs) {
      MaterialLocationHeaderView_ instance_ = new MaterialLocationHeaderView_(context, attrs);
      instance_.onFinishInflate();
      return instance_;
   }

   public static MaterialLocationHeaderView build(Context context, AttributeSet attrs, int defStyle) {
      MaterialLocationHeaderView_ instance_ = new MaterialLocationHeaderView_(context, attrs, defStyle);
      instance_.onFinishInflate();
      return instance_;
   }

   public void onViewChanged(HasViews hasViews) {
      this.onInitViews();
   }
}
