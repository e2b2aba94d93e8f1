/*
 * Binds the password field's layout and sets the order of its setup. Each constructor calls init_,
 * which registers this view with its own OnViewChangedNotifier while onInit runs. onFinishInflate
 * then inflates the layout once and notifies the listener, so onViewChanged assigns text and
 * editText and runs onInitViews. The build factories call onFinishInflate themselves, so views
 * created in code get bound too.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.library.R;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.annotations.AReceiver;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@SuppressWarnings("ALL")
@AReceiver(vvalue = R.string.receiver_show_hide_password)
public final class PostPasswordFieldView_ extends PostPasswordFieldView implements HasViews, OnViewChangedListener {

   /**
    * Keeps the layout from being inflated and bound a second time if onFinishInflate is called
    * again.
    */
   private boolean alreadyInflated_ = false;

   private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

   /**
    * Construction runs NotificationsAspect's after advice twice: once in the base constructor with
    * the base class's join point, and again here with this class's join point. It sits in finally,
    * so it runs even if init_ throws.
    */
   public PostPasswordFieldView_(Context context) {
      super(context);
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, context);
      try {
         init_();
      } finally {
         NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
      }
   }

   public PostPasswordFieldView_(Context context, AttributeSet attrs) {
      super(context, attrs);
      JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, context, attrs);
      try {
         init_();
      } finally {
         NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
      }
   }

   public PostPasswordFieldView_(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{context, attrs, Conversions.intObject(defStyle)});
      try {
         init_();
      } finally {
         NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
      }
   }

   @Override
   public void onFinishInflate() {
      // Children are added to this view, then notifyViewChanged leads to onViewChanged;
      // super.onFinishInflate runs on every call, whether or not the guard passed.
      if (!alreadyInflated_) {
         alreadyInflated_ = true;
         inflate(getContext(), R.layout.view_text_field_stateless, this);
         onViewChangedNotifier_.notifyViewChanged(this);
      }
      super.onFinishInflate();
   }

   /**
    * Without the explicit onFinishInflate call, text and editText would stay null and setData
    * would fail.
    */
   public static PostPasswordFieldView build(Context context) {
      PostPasswordFieldView_ instance = new PostPasswordFieldView_(context);
      instance.onFinishInflate();
      return instance;
   }

   public static PostPasswordFieldView build(Context context, AttributeSet attrs) {
      PostPasswordFieldView_ instance = new PostPasswordFieldView_(context, attrs);
      instance.onFinishInflate();
      return instance;
   }

   public static PostPasswordFieldView build(Context context, AttributeSet attrs, int defStyle) {
      PostPasswordFieldView_ instance = new PostPasswordFieldView_(context, attrs, defStyle);
      instance.onFinishInflate();
      return instance;
   }

   private void init_() {
      // Makes this view's notifier current so the listener registration lands in it, then restores
      // whichever notifier was current before.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      onInit();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
   public void onViewChanged(HasViews hasViews) {
      // A missing id leaves the field null, and onInitViews then fails on editText.
      text = ((TextView) hasViews.internalFindViewById(R.id.text));
      editText = ((EditText) hasViews.internalFindViewById(R.id.edit_text));
      onInitViews();
   }

   @SuppressWarnings("unchecked")
   @Override
   public <T extends View> T internalFindViewById(int id) {
      // Unchecked cast: the caller's target type must match the view's actual class, or the
      // assignment throws ClassCastException.
      return (T) findViewById(id);
   }

   // AspectJ

   private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;

   private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;

   private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_2;

   static {
   	ajc$preClinit();
   }

   /**
    * Static parts for this class's three constructor-execution join points, naming this class in
    * each signature.
    */
   private static /* synthetic */ void ajc$preClinit() {
   	Factory factory = new Factory("PostPasswordFieldView_.java", PostPasswordFieldView_.class);

   	ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.view.PostPasswordFieldView_", "android.content.Context", "context", ""), 35);

   	ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.view.PostPasswordFieldView_", "android.content.Context:android.util.AttributeSet", "context:attrs", ""), 40);

   	ajc$tjp_2 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.elsanix.library.view.PostPasswordFieldView_", "android.content.Context:android.util.AttributeSet:int", "context:attrs:defStyle", ""), 45);
   }

}
