/*
 * Reads app resources and display configuration through one Resources object, held weakly by a
 * lazily created singleton. Every getter fetches that Resources and returns a neutral fallback
 * when it is gone or the lookup throws. Failures are logged only in debug builds, so callers
 * receive 0, 0f, false, null, an empty array or "undefined" instead of an exception.
 * ScreenSizeManager reads getAppRes and getDisplayDensity from this class.
 */
package com.velvetro.utils.common.managers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.R;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class ResourcesManager {

    private static final String TAG = ResourcesManager.class.getSimpleName();

    private static ResourcesManager instance;

    public static ResourcesManager getInstance() {
        return instance;
    }

    /**
     * The first Context supplies the Resources; later calls ignore their argument.
     */
    public static ResourcesManager getInstance(Context context) {
        if (instance == null) {
            instance = new ResourcesManager(context);
        }

        return instance;
    }

    /**
     * Weak, so once the Resources object is collected, getAppRes returns null and each method
     * falls back.
     */
    private WeakReference<Resources> appResources;

    private ResourcesManager(Context context) {
        appResources = new WeakReference<Resources>(context.getResources());
    }

    public Resources getAppRes() {
        return (appResources != null) ? appResources.get() : null;
    }

    /**
     * Starts from an empty array, so a missing Resources, a resId of 0 or below, or a failed
     * lookup each yield a length-0 array rather than null.
     */
    public String[] getStringArray(int resId) {
        String[] array = new String[0];
        Resources r = getAppRes();
        if (r != null && resId > 0) {
            try {
                array = r.getStringArray(resId);
            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, ex.getMessage());
                }
            }
        }

        return array;
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before truncation. For example, 16
     * dp at density 1.5 gives 24.5, truncated to 24, and 10 dp at density 2.625 gives 26.75,
     * truncated to 26. Returns 0 when Resources or its metrics are unavailable.
     */
    public int dpiToPixels(float dpi) {
        int pixels = 0;
        try {
            DisplayMetrics metrics = null;

            Resources res = getAppRes();
            if (res != null) {
                metrics = res.getDisplayMetrics();
            }

            if (metrics != null) {
                pixels = (int) (dpi * metrics.density + 0.5f);
            }
        } catch (Exception ex) {
        }

        return pixels;
    }

    public Drawable getDrawable(int resId) {
        Resources r = getAppRes();
        if (r != null && resId > 0) {
            try {
                Drawable res = r.getDrawable(resId);
                // Sizes the drawable to its intrinsic width and height, so callers can draw it
                // without setting bounds themselves.
                res.setBounds(0, 0, res.getIntrinsicWidth(), res.getIntrinsicHeight());
                return res;
            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, ex.getMessage());
                }
            }
        }

        return null;
    }

    /**
     * A resId of 0 or below returns null without any lookup.
     */
    public String getString(int resId) {
        Resources r = getAppRes();
        if (r != null && resId > 0) {
            try {
                return r.getString(resId);
            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, ex.getMessage());
                }
            }
        }
        return null;
    }

    /**
     * Unlike getString(int), this overload does not test resId first; an invalid id reaches
     * Resources and ends as null through the catch.
     */
    public String getString(int resId, Object... formatArgs) {
        Resources r = getAppRes();
        if (r != null) {
            try {
                return r.getString(resId, formatArgs);
            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, ex.getMessage());
                }
            }
        }
        return null;
    }

    /**
     * Returns 0 on failure. Resources rounds the dimension to whole pixels here, whereas
     * getDimensionPixelOffset truncates and getDimension keeps the fraction.
     */
    public int getDimensionPixelSize(int resId) {
        Resources r = getAppRes();
        if (r != null) {
            try {
                return r.getDimensionPixelSize(resId);
            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, ex.getMessage());
                }
            }
        }
        return 0;
    }

    public float getDimension(int resId) {
        Resources r = getAppRes();
        if (r != null) {
            try {
                return r.getDimension(resId);
            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, ex.getMessage());
                }
            }
        }
        return 0f;
    }

    public int getDimensionPixelOffset(int resId) {
        Resources r = getAppRes();
        if (r != null) {
            try {
                return r.getDimensionPixelOffset(resId);
            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, ex.getMessage());
                }
            }
        }
        return 0;
    }

    public int getColor(int resId) {
        Resources r = getAppRes();
        if (r != null) {
            try {
                return r.getColor(resId);
            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, ex.getMessage());
                }
            }
        }
        return 0;
    }

    /**
     * Returns 0.0f when Resources or its display metrics are unavailable.
     */
    public float getDisplayDensity() {
        try {
            DisplayMetrics metrics = null;

            Resources res = getAppRes();
            if (res != null) {
                metrics = res.getDisplayMetrics();
            }

            if (metrics != null) {
                return metrics.density;
            }
        } catch (Exception ex) {

        }
        return 0.0f;
    }

    /**
     * Returns the size_qualifier string resource; "undefined" is returned both when Resources is
     * gone and when the lookup throws.
     */
    public String getSizeQualifier() {
        Resources r = getAppRes();
        if (r != null) {
            try {
                return r.getString(R.string.size_qualifier);
            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, ex.getMessage());
                }
            }
            return "undefined";
        } else {
            return "undefined";
        }
    }

    public boolean isDarkMode() {
        Resources r = getAppRes();
        boolean isDarkMode = false;

        if (r != null) {
            try {
                // Masking uiMode keeps only the night bits. Only UI_MODE_NIGHT_YES sets true;
                // undefined, no, or any other value leaves false.
                switch (r.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                        isDarkMode = false;
                        break;

                    case Configuration.UI_MODE_NIGHT_NO:
                        isDarkMode = false;
                        break;

                    case Configuration.UI_MODE_NIGHT_YES:
                        isDarkMode = true;
                        break;
                }
            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, ex.getMessage());
                }
            }
        }

        return isDarkMode;
    }

    public boolean isTablet() {
        Resources r = getAppRes();
        if (r != null) {
            try {
                // The tablet answer comes solely from the is_tablet boolean resource; a missing
                // resource or missing Resources gives false.
                return r.getBoolean(R.bool.is_tablet);
            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, ex.getMessage());
                }
            }
            return false;
        } else {
            return false;
        }
    }

    public float getFloatItem(int resId) {
        Resources r = getAppRes();
        if (r != null) {
            try {
                // With resolveRefs true, getValue follows resource references to the final value
                // before it is read as a float; a failure gives 0.0f.
                TypedValue valueContainer = new TypedValue();
                r.getValue(resId, valueContainer, true);
                float resValue = valueContainer.getFloat();
                return resValue;
            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, ex.getMessage());
                }
            }
            return 0.0f;
        } else {
            return 0.0f;
        }
    }

    public Locale getDeviceLocale() {
        Resources r = getAppRes();
        if (r != null) {
            try {
                // From API 24 the configuration holds a locale list, and its first entry is the
                // primary locale; earlier releases expose the single locale field.
                if (Build.VERSION.SDK_INT >= 24) {
                    return r.getConfiguration().getLocales().get(0);
                } else {
                    return r.getConfiguration().locale;
                }

            } catch (Exception ex) {
                if (PIUtilCore.DEBUG) {
                    Logger.e(TAG, ex.getMessage());
                }
            }
            return null;
        } else {
            return null;
        }

    }
}
