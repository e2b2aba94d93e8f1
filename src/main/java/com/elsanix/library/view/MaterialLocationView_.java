/*
 * Subclass of MaterialLocationView that hooks it into the AndroidAnnotations notification flow.
 * Each constructor calls init_, which only registers this view with its own notifier.
 * onFinishInflate then notifies once, whether it is reached from the build factories or from XML
 * inflation, and that calls onViewChanged and the empty onInitViews hook. The build factories
 * construct the view and finish inflation in one step.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaterialLocationView_ extends MaterialLocationView implements HasViews, OnViewChangedListener {
   /**
    * Ensures onViewChanged fires only once however often onFinishInflate is called.
    */
   private boolean alreadyInflated_ = false;
   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

   public MaterialLocationView_(Context context) {
      super(context);
      this.init_();
   }

   public MaterialLocationView_(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init_();
   }

   public MaterialLocationView_(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.init_();
   }

   public static MaterialLocationView build(Context context) {
      MaterialLocationView_ instance_ = new MaterialLocationView_(context);
      instance_.onFinishInflate();
      return instance_;
   }

   public void onFinishInflate() {
      if(!this.alreadyInflated_) {
         this.alreadyInflated_ = true;
         // No layout is inflated; the notification only triggers onViewChanged.
         this.onViewChangedNotifier_.notifyViewChanged((HasViews)this);
      }

      // The superclass callback runs on every call; only the notification is guarded.
      super.onFinishInflate();
   }

   private void init_() {
      // The current notifier is swapped for this view's own so the registration below is recorded
      // on it, and the previous one is restored straight after.
      OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
      OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
   }

   public <T extends View> T internalFindViewById(int id) {
      // A Switch has no children, so only this view itself can match the id.
      return this.findViewById(id);
   }

   public static MaterialLocationView build(Context context, AttributeSet attrs) {
      MaterialLocationView_ instance_ = new MaterialLocationView_(context, attrs);
      instance_.onFinishInflate();
      return instance_;
   }

   public static MaterialLocationView build(Context context, AttributeSet attrs, int defStyle) {
      MaterialLocationView_ instance_ = new MaterialLocationView_(context, attrs, defStyle);
      instance_.onFinishInflate();
      return instance_;
   }

   public void onViewChanged(HasViews hasViews) {
      this.onInitViews();
   }
}
