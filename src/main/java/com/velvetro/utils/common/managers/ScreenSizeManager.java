/*
 * Measures the default display and decides whether the current horizontal extent reaches 728 dp
 * for the large-ad check. It reads pixel size and rotation from a WindowManager obtained at
 * construction and converts pixels to dp with ResourcesManager's display density. The dp
 * dimensions are cached in portrait terms, so later calls skip the measurement.
 * ResourcesManager.getInstance must already have been created, because canShowLargeMoPubAds reads
 * it directly.
 */
package com.velvetro.utils.common.managers;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.common.helpers.Logger;

public class ScreenSizeManager {
    private static final String TAG = ScreenSizeManager.class.getSimpleName();

    private static ScreenSizeManager instance;

    public static ScreenSizeManager getInstance() {
        return instance;
    }

    public static ScreenSizeManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenSizeManager(context);
        }
        return instance;
    }

    private WindowManager windowManager;
    private int displayWidth;
    private int displayHeight;

    private ScreenSizeManager(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    private WindowManager getWindowManager() {
        return windowManager;
    }

    /**
     * Returns a 0 by 0 size when no WindowManager was obtained.
     */
    public Size screenSize() {
        Size size;
        WindowManager wm = getWindowManager();
        if (wm != null) {
            Display display = wm.getDefaultDisplay();

            Point sz = new Point();
            display.getSize(sz);

            size = new Size(sz);
        } else {
            size = new Size(0, 0);
        }
        return size;
    }

    public boolean canShowLargeMoPubAds() {
        if (PIUtilCore.DEBUG) {
            Logger.d(TAG, "canShowLargeMoPubAds()");
        }

        // Without Resources there is no display density, so the method returns false without
        // measuring.
        if (ResourcesManager.getInstance().getAppRes() != null) {
            try {
                String orientation = this.getDisplayOrientation();

                // Measurement runs only while either cached value is 0, so the first successful
                // result is reused. An unknown orientation leaves both at 0, and the next call
                // measures again.
                if ((displayWidth == 0) || (displayHeight == 0)) {
                    Size screenSize = screenSize();
                    int widthDp = (int) (screenSize.getWidth() / ResourcesManager.getInstance().getDisplayDensity());
                    int heightDp = (int) (screenSize.getHeight() / ResourcesManager.getInstance().getDisplayDensity());

                    // Landscape swaps the axes so displayWidth holds the portrait width. For
                    // example, a 1920 by 1080 px landscape screen at density 2.625 gives 731 by
                    // 411 dp, stored as width 411 and height 731, the same as the portrait
                    // reading.
                    if ("landscape".equals(orientation) || "reverse landscape".equals(orientation)) {
                        displayWidth = heightDp;
                        displayHeight = widthDp;
                    } else if ("portrait".equals(orientation) || "reverse portrait".equals(orientation)) {
                        displayWidth = widthDp;
                        displayHeight = heightDp;
                    }
                }

                if (PIUtilCore.DEBUG) {
                    Logger.d(TAG, String.format("orientation: %1$s\ndisplayWidth: %2$d\ndisplayHeight: %3$d", orientation, displayWidth, displayHeight));
                }

                boolean canShow = false;
                // In landscape the horizontal extent is displayHeight, and in portrait it is
                // displayWidth. With cached values of 411 by 731 dp, landscape passes (731 is at
                // least 728) and portrait fails (411 is below 728); an unknown orientation gives
                // false.
                if ("landscape".equals(orientation) || "reverse landscape".equals(orientation)) {
                    canShow = true;
                    if (displayHeight < 728) {
                        canShow = false;
                    }
                    if (PIUtilCore.DEBUG) {
                        Logger.d(TAG, "displayHeight >= 728, canShow " + canShow);
                    }
                } else if ("portrait".equals(orientation) || "reverse portrait".equals(orientation)) {
                    canShow = true;
                    if (displayWidth < 728) {
                        canShow = false;
                    }
                    if (PIUtilCore.DEBUG) {
                        Logger.d(TAG, "displayWidth >= 728, canShow " + canShow);
                    }
                } else {
                    canShow = false;
                }

                return canShow;
            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, "", ex);
                }
            }
        }

        return false;
    }

    /**
     * Maps the default display's rotation to a label, treating ROTATION_0 as portrait.
     * ROTATION_270 and any other value fall to the default, reverse landscape; "unknown" is
     * returned only when there is no display.
     */
    private String getDisplayOrientation() {
        String result = "unknown";
        WindowManager wm = getWindowManager();
        Display d = (wm != null) ? wm.getDefaultDisplay() : null;

        if (d != null) {
            switch (d.getRotation()) {
                case Surface.ROTATION_0:
                    result = "portrait";
                    break;
                case Surface.ROTATION_90:
                    result = "landscape";
                    break;
                case Surface.ROTATION_180:
                    result = "reverse portrait";
                    break;
                default:
                    result = "reverse landscape";
                    break;
            }
        }

        return result;
    }

    public static class Size {
        private int width;
        private int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * A null point leaves both dimensions at their default of 0.
         */
        public Size(Point point) {
            if (point != null) {
                this.width = point.x;
                this.height = point.y;
            }
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
