/*
 * Loads one image for an ImageSpan in the fragment's HTML description and, once it arrives, swaps
 * that span for a ResizeImageSpan built with the description view's width. Every onLoaded or
 * onCanceled call counts down the shared CountDownLatch once, including the early exit when there
 * is no drawable or the fragment is no longer added, so a thread awaiting the latch is not left
 * waiting on this image. Construction is reported to NotificationsAspect.
 */
package com.elsanix.library.fragment.material;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.elsanix.library.view.ImageViewEx;
import com.elsanix.library.view.extra.ResizeImageSpan;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.utils.common.helpers.Logger;

import java.util.concurrent.CountDownLatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MaterialAdFragment$15 extends ImageViewEx {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Shared with other image loads; one count is consumed per onLoaded or onCanceled call.
     */
    private final CountDownLatch barrier;
    private final ImageSpan img;
    /**
     * Log tag taken from ImageSpan's simple class name, not from this class.
     */
    private final String TAG;
    final /* synthetic */ MaterialAdFragment fragment;

    private void countDown() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(this.TAG, this.img.getSource());
        }
        this.barrier.countDown();
    }

    static {
        ajc$preClinit();
    }

    // Builds the static join point description used by the aspects
    private static void ajc$preClinit() {
        Factory factory = new Factory("MaterialAdFragment.java", MaterialAdFragment$15.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("0", "com.elsanix.library.fragment.material.MaterialAdFragment$15", "com.elsanix.library.fragment.material.MaterialAdFragment:android.content.Context:android.text.style.ImageSpan:java.util.concurrent.CountDownLatch", "arg0:$anonymous0:arg2:arg3", ""), 2067);
    }

    MaterialAdFragment$15(MaterialAdFragment materialAdFragment, Context context, ImageSpan imageSpan, CountDownLatch countDownLatch) {
        super(context);
        this.fragment = materialAdFragment;
        this.img = imageSpan;
        this.barrier = countDownLatch;
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{this.fragment, context, this.img, this.barrier});
        // TAG is assigned inside try so the NotificationsAspect after-advice in finally still runs
        // if the assignment throws.
        try {
            this.TAG = ImageSpan.class.getSimpleName();
        } finally {
            NotificationsAspect.aspectOf().ajc$after$com_velvetro_aspects_NotificationsAspect$3$eaadfc76(point);
        }
    }

    @Override
    public void onLoaded() {
        Drawable drawable = getDrawable();
        // With no drawable or a detached fragment the span is left as is, but the latch is still
        // counted down.
        if (drawable == null || !this.fragment.isAdded()) {
            countDown();
            super.onLoaded();
            return;
        }
        // For a TransitionDrawable the layer at index 1 is the image that gets sized and placed.
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        if (drawable != null) {
            // Bounds equal the intrinsic size, so a 640 by 480 image gets bounds (0, 0, 640, 480).
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        ResizeImageSpan resizeImageSpan = new ResizeImageSpan(drawable, this.img.getSource(), this.fragment.getDescriptionView().getWidth());
        SpannableStringBuilder htmlSpannable = this.fragment.getHtmlSpannable();
        if (htmlSpannable != null) {
            // Positions are read before removal because getSpanStart and getSpanEnd return -1 once
            // the span is gone or was never attached; the replacement is set only when both are
            // non-negative and the text is not empty.
            int spanStart = htmlSpannable.getSpanStart(this.img);
            int spanEnd = htmlSpannable.getSpanEnd(this.img);
            htmlSpannable.removeSpan(this.img);
            if (htmlSpannable.length() > 0 && spanStart >= 0 && spanEnd >= 0) {
                htmlSpannable.setSpan(resizeImageSpan, spanStart, spanEnd, 33);
            }
        }
        countDown();
        super.onLoaded();
    }

    @Override
    public void onCanceled(Object obj) {
        countDown();
        super.onCanceled(obj);
    }
}
