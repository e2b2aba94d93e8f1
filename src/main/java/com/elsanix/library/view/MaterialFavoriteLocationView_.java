/*
 * Subclass of MaterialFavoriteLocationView that fills itself from
 * R.layout.view_material_favorite_location and binds its children through the AndroidAnnotations
 * notifier. Each constructor runs init_, which reads the left and right list-item paddings and
 * calls onInit while this instance's notifier is the current one, so the listener registration
 * made there lands on this view. onFinishInflate then inflates the layout once and fires
 * onViewChanged. That method finds the name label and favourite checkbox, lets FontsAspect act on
 * the label before it is stored, and only then calls onInitViews. The build factories construct
 * the view and finish inflation in one step for views made in code.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class MaterialFavoriteLocationView_ extends MaterialFavoriteLocationView implements HasViews, OnViewChangedListener {
   /**
    * Static join point describing the assignment of locationNameView; it is created once in the
    * static block and handed to FontsAspect on every bind.
    */
   private static JoinPoint.StaticPart locationNameSetPoint;
   /**
    * Keeps the layout from being inflated twice when onFinishInflate is called more than once, for
    * example by build.
    */
   private boolean alreadyInflated_ = false;
   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

   static {
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("MaterialFavoriteLocationView_.java", MaterialFavoriteLocationView_.class);
      locationNameSetPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "locationNameView", "com.elsanix.library.view.MaterialFavoriteLocationView", "android.widget.TextView"), 101);
   }

   public MaterialFavoriteLocationView_(Context context) {
      super(context);
      this.init_();
   }

   public MaterialFavoriteLocationView_(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init_();
   }

   public MaterialFavoriteLocationView_(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.init_();
   }

   public static MaterialFavoriteLocationView build(Context context) {
      MaterialFavoriteLocationView_ instance_ = new MaterialFavoriteLocationView_(context);
      // Finishing inflation here is what creates and binds the children; without it a view made in
      // code would keep locationNameView and locationFavView null.
      instance_.onFinishInflate();
      return instance_;
   }

   public void onFinishInflate() {
      if(!this.alreadyInflated_) {
         this.alreadyInflated_ = true;
         // Attaches the layout's children to this view, so the ids looked up in onViewChanged
         // exist.
         inflate(this.getContext(), R.layout.view_material_favorite_location, this);
         this.onViewChangedNotifier_.notifyViewChanged((HasViews)this);
      }

      // The superclass callback runs on every call; only inflation and notification are guarded by
      // the flag.
      super.onFinishInflate();
   }

   private void init_() {
      // Installs this view's notifier so the registration below is recorded on it; the previous
      // notifier is restored at the end so an enclosing view under construction keeps its own.
      OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
      Resources resources_ = this.getContext().getResources();
      OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
      this.viewPaddingLeft = resources_.getDimensionPixelSize(R.dimen.view_list_item_padding_left);
      this.viewPaddingRight = resources_.getDimensionPixelSize(R.dimen.view_list_item_padding_right);
      // onInit runs after the paddings are assigned, so it can use them, but before any child view
      // is bound.
      this.onInit();
      OnViewChangedNotifier.replaceNotifier(previousNotifier_);
   }

   public <T extends View> T internalFindViewById(int id) {
      return this.findViewById(id);
   }

   public static MaterialFavoriteLocationView build(Context context, AttributeSet attrs) {
      MaterialFavoriteLocationView_ instance_ = new MaterialFavoriteLocationView_(context, attrs);
      instance_.onFinishInflate();
      return instance_;
   }

   public static MaterialFavoriteLocationView build(Context context, AttributeSet attrs, int defStyle) {
      MaterialFavoriteLocationView_ instance_ = new MaterialFavoriteLocationView_(context, attrs, defStyle);
      instance_.onFinishInflate();
      return instance_;
   }

   public void onViewChanged(HasViews hasViews) {
      TextView locationName = (TextView)hasViews.internalFindViewById(R.id.location_name);
      // FontsAspect runs before the locationNameView field is assigned
      JoinPoint joinPoint = Factory.makeJP(locationNameSetPoint, this, this, locationName);
      FontsAspect.aspectOf().ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(locationName, joinPoint);
      this.locationNameView = locationName;
      // The cast throws ClassCastException if the view with id location_fav is not a CheckBox.
      this.locationFavView = (CheckBox)hasViews.internalFindViewById(R.id.location_fav);
      // Runs last, once both locationNameView and locationFavView are assigned.
      this.onInitViews();
   }
}
