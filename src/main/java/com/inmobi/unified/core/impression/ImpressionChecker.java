package com.inmobi.unified.core.impression;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.aerserv.sdk.utils.AerServLog;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

/**
 * Starts the impression timeout and polls the view's pixels
 *     on a background thread until an impression fires or the tracker times out.
 */
public final class ImpressionChecker implements Runnable {
    final ViewImpressionTracker tracker;
    final TimerTask task;
    final long delayMs;

    /**
     * Constructor initializes necessary dependencies.
     */
    public ImpressionChecker(ViewImpressionTracker tracker, TimerTask timerTask, long delayMs) {
        this.tracker = tracker;
        this.task = timerTask;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        final ViewImpressionTracker.ImpressionListener listener = tracker.listenerRef.get();

        // This timer task listens for timeout events.
        Timer timer = new Timer();
        // The timeout clock starts before polling does, so the first bitmap draw counts against
        // delayMs.
        timer.schedule(this.task, delayMs);

        // Polling runs on its own thread so the caller's thread is never blocked by the 200 ms
        // sleeps.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    while (true) {
                        try {
                            View view = tracker.viewRef.get();
                            if (view != null) {
                                int w = view.getMeasuredWidth();
                                int h = view.getMeasuredHeight();

                                // A view that has not been measured yet, or has zero size, cannot
                                // be drawn into a bitmap, so polling waits and tries again.
                                if (w > 0 && h > 0) {
                                    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                                    Canvas c = new Canvas(b);
                                    // Draws on the UI thread and waits for the draw to finish.
                                    final CountDownLatch drawn = new CountDownLatch(1);
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                view.draw(c);
                                            } finally {
                                                drawn.countDown();
                                            }
                                        }
                                    });
                                    drawn.await();

                                    if (b != null) {
                                        int x = 0, y = 0; // start at (0, 0)
                                        int[] pixels = new int[b.getWidth() * b.getHeight()];
                                        b.getPixels(pixels, 0, b.getWidth(), x, y, b.getWidth(), b.getHeight());

                                        for (int pixel : pixels) {
                                            // As signed ints, values above 0xff000000 and below
                                            // zero have alpha 0xff and at least one non-zero
                                            // colour bit; for example 0xff000001 passes while
                                            // opaque black 0xff000000 does not.
                                            if (pixel > 0xff000000 && pixel < 0) {
                                                AerServLog.d(ViewImpressionTracker.getTag(), "pixel is: " + String.valueOf(pixel));
                                                tracker.impressed = true;
                                                // Cancelling the timer stops the timeout task from
                                                // also reporting a failure.
                                                timer.cancel();
                                                if (listener != null) {
                                                    listener.onImpressed();
                                                }
                                                break;
                                            }
                                        }

                                        if (!tracker.impressed) {
                                            // Waits 200 ms between draws, so a 1000 ms timeout
                                            // allows about five checks.
                                            Thread.sleep(200);
                                        }
                                    }
                                } else {
                                    // Waits between polls; a view that stays unmeasured is
                                    // polled again until the timeout ends the loop.
                                    Thread.sleep(200);
                                }
                            } else {
                                AerServLog.d(ViewImpressionTracker.getTag(), "Lost reference to the view. Attempting to fail bitmap.");
                                timer.cancel();
                                if (listener != null) {
                                    listener.onFailed();
                                }
                                // The view is gone and the timeout is cancelled, so stop polling.
                                return;
                            }
                        } catch (IllegalStateException e) {
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }

                        // The loop ends only on timeout or impression; a view that never shows an
                        // opaque, non-black pixel is drawn again until the timer fires.
                        if (tracker.timedOut || tracker.impressed) {
                            // Break from loop after timeout or once impression has fired.
                            break;
                        }
                    }
                } catch (InterruptedException ie) {
                    if (listener != null) {
                        listener.onFailed();
                    }
                }
            }
        }).start();
    }
}
