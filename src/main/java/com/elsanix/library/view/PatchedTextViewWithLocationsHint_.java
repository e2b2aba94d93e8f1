/*
 * Subclass of PatchedTextViewWithLocationsHint that supplies its hint text and drives its start-up
 * through AndroidAnnotations. Each constructor calls init_, which loads the add-location hint from
 * resources and runs onInit to create the loader before any view binding. onFinishInflate later
 * notifies once, and onViewChanged calls onInitViews to show the current text and start loading.
 * The build factories construct the view and finish inflation in one step.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.elsanix.library.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PatchedTextViewWithLocationsHint_ extends PatchedTextViewWithLocationsHint implements HasViews, OnViewChangedListener {
   /**
    * Ensures onViewChanged, and so the first load, runs only once.
    */
   private boolean alreadyInflated_ = false;
   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

   public PatchedTextViewWithLocationsHint_(Context context) {
      super(context);
      this.init_();
   }

   public PatchedTextViewWithLocationsHint_(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init_();
   }

   public static PatchedTextViewWithLocationsHint build(Context context) {
      PatchedTextViewWithLocationsHint_ instance_ = new PatchedTextViewWithLocationsHint_(context);
      instance_.onFinishInflate();
      return instance_;
   }

   public void onFinishInflate() {
      if(!this.alreadyInflated_) {
         this.alreadyInflated_ = true;
         // Leads to onInitViews, which needs the loader that init_ has already created.
         this.onViewChangedNotifier_.notifyViewChanged((HasViews)this);
      }

      super.onFinishInflate();
   }

   private void init_() {
      // Installs this view's notifier so the registration below is recorded on it; it is restored
      // at the end of init_.
      OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
      Resources resources_ = this.getContext().getResources();
      OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
      // Assigned before onInitViews can first read it through adjustHint.
      this.addLocationHint = resources_.getString(R.string.view_search_add_location_hint);
      // once for the superclass hook and once for this class's override
      this.onInit();
      // Each call builds a new loader with its own listener; the field keeps the one from the last
      // call.
      this.onInit();
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
   }

   public <T extends View> T internalFindViewById(int id) {
      // This view has no children, so only its own id can match.
      return this.findViewById(id);
   }

   public static PatchedTextViewWithLocationsHint build(Context context, AttributeSet attrs) {
      PatchedTextViewWithLocationsHint_ instance_ = new PatchedTextViewWithLocationsHint_(context, attrs);
      instance_.onFinishInflate();
      return instance_;
   }

   public void onViewChanged(HasViews hasViews) {
      this.onInitViews();
   }
}
