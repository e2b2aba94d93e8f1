/*
 * Keeps an activity theme chosen by name and serves values from it through AspectJ advice. A class
 * annotated ThemesConfiguration supplies the named themes and a default during its static
 * initialization. A method annotated AApplyTheme saves a theme name in the default
 * SharedPreferences, and each Activity onCreate then applies the resolved theme resource and
 * records it in activeThemeId. Reads of fields annotated AThemeColor, AMainThemeBoolean,
 * AMainThemeDrawable or AThemeDrawable are answered from activeThemeId's attributes rather than
 * the stored field value, so they yield 0, false or null until a theme is active. Methods
 * annotated AUpHomeIndicator cross-fade the action bar's up indicator image to a new drawable.
 */
package com.velvetro.aspects;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elsanix.library.R;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AActivityTheme;
import com.velvetro.aspects.annotations.AApplyTheme;
import com.velvetro.aspects.annotations.AMainThemeBoolean;
import com.velvetro.aspects.annotations.AMainThemeDrawable;
import com.velvetro.aspects.annotations.ATheme;
import com.velvetro.aspects.annotations.AThemeColor;
import com.velvetro.aspects.annotations.AThemeDrawable;
import com.velvetro.aspects.annotations.AUpHomeIndicator;
import com.velvetro.aspects.annotations.configuration.ThemesConfiguration;
import com.velvetro.common.AspectsUtils;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.OpenActivityHelper;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.InitializerSignature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.FieldSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs as a single shared instance, but most state (themes, defaultTheme, activeThemeId) is
 * static; only the per-activity indicator map belongs to the instance.
 */
@Aspect
public class ThemesAspect {
    private static final String TAG = ThemesAspect.class.getSimpleName();
    /**
     * Key in the default SharedPreferences under which storeTheme writes and restoreThemeName
     * reads the chosen theme name.
     */
    private static final String PREF_THEME_NAME = "aspect_saved_theme_name";
    /**
     * Stays null until beforeThemesConfiguration runs; while it is null, themeByName returns 0 for
     * every name.
     */
    private static ATheme[] themes;
    private static String defaultTheme;

    /**
     * Resource id of the theme most recently applied or resolved; 0 means none yet, and every
     * around advice then returns its default value.
     */
    private static int activeThemeId;

    /**
     * Maps an activity's toString() to the indicator resource last set on it, so a repeated
     * request for the same drawable does nothing.
     */
    private final HashMap<String, Integer> lastUpHomeIndicatorMap = new HashMap<String, Integer>();

    public static ThemesAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        // A failure while constructing the singleton is kept rather than rethrown, and aspectOf
        // later reports it as the cause of NoAspectBoundException.
        try {
            ajc$perSingletonInstance = new ThemesAspect();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    public static ThemesAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new NoAspectBoundException("com_velvetro_aspects_ThemesAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    // Names under which the woven callers reach the advice below.
    public void ajc$before$com_velvetro_aspects_ThemesAspect$3$6aecdba4(JoinPoint joinPoint) {
        beforeSetActivityTheme(joinPoint);
    }

    /**
     * The closure is never used, so the intercepted field read does not take place and the
     * advice's return value replaces it.
     */
    public int ajc$around$com_velvetro_aspects_ThemesAspect$5$d7457f27(AroundClosure closure, JoinPoint joinPoint) {
        return aroundThemeColor(joinPoint);
    }

    public Drawable ajc$around$com_velvetro_aspects_ThemesAspect$7$c9afae87(AroundClosure closure, JoinPoint joinPoint) {
        return aroundMainThemeDrawable(joinPoint);
    }

    public Drawable ajc$around$com_velvetro_aspects_ThemesAspect$8$f07b5fae(AroundClosure closure, JoinPoint joinPoint) {
        return aroundThemeDrawable(joinPoint);
    }

    @Pointcut("execution(@com.velvetro.aspects.annotations.AApplyTheme * *(..))")
    void applyThemeCalls() {}

    @Pointcut("execution(@com.velvetro.aspects.annotations.AUpHomeIndicator * *(..))")
    void upHomeIndicatorCalls() {}

    /**
     * Matches reads of fields annotated AThemeColor.
     */
    @Pointcut("get(@com.velvetro.aspects.annotations.AThemeColor * *)")
    void annotatedWith() {}

    /**
     * Matches reads of fields annotated AMainThemeBoolean, not activities.
     */
    @Pointcut("get(@com.velvetro.aspects.annotations.AMainThemeBoolean * *)")
    void activitiesAnnotatedWith1() {}

    /**
     * Matches reads of fields annotated AMainThemeDrawable, not activities.
     */
    @Pointcut("get(@com.velvetro.aspects.annotations.AMainThemeDrawable * *)")
    void activitiesAnnotatedWith2() {}

    /**
     * Matches reads of fields annotated AThemeDrawable; both beforeActivityThemeId and
     * aroundThemeDrawable are bound to it.
     */
    @Pointcut("get(@com.velvetro.aspects.annotations.AThemeDrawable * *)")
    void allActivities() {}

    /**
     * Matches execution of onCreate in Activity or any subclass of it.
     */
    @Pointcut("execution(* android.app.Activity+.onCreate(..))")
    void onActivityStarted() {}

    // Reads the theme list and default theme from the configured type's annotation
    @Before("staticinitialization(@com.velvetro.aspects.annotations.configuration.ThemesConfiguration *)")
    public void beforeThemesConfiguration(final JoinPoint.StaticPart thisStaticJoinPoint) {
        final Signature signature = thisStaticJoinPoint.getSignature();
        // Only initializer (static-initialization) signatures are handled; for any other signature the
        // configuration is left unset and themeByName returns 0.
        if (signature instanceof InitializerSignature) {
            final Class<?> declaringType = signature.getDeclaringType();
            // The first ThemesConfiguration annotation found wins; a later configured class would
            // overwrite the static themes and defaultTheme.
            for (final Annotation typeAnnotation : declaringType.getAnnotations()) {
                if (typeAnnotation instanceof ThemesConfiguration) {
                    final ThemesConfiguration configuration = (ThemesConfiguration) typeAnnotation;
                    themes = configuration.themes();
                    defaultTheme = configuration.defaultTheme();
                    break;
                }
            }
        }
    }

    @Before("upHomeIndicatorCalls()")
    public void beforeUpHomeIndicator(final JoinPoint thisJoinPoint) {
        final AUpHomeIndicator annotation = (AUpHomeIndicator) findAnnotation(thisJoinPoint, AUpHomeIndicator.class);
        if (annotation == null) return;

        // A value of 0 or below means no indicator is given, so nothing changes.
        final int resId = annotation.vvalue();
        if (resId <= 0) return;

        // The activity comes first from the method arguments, then from the intercepted object if
        // that is a Fragment (its host activity) or an Activity itself.
        Activity activity = OpenActivityHelper.extractActivity(thisJoinPoint.getArgs());
        if (activity == null) {
            final Object target = thisJoinPoint.getThis();
            if (target != null && target instanceof Fragment) {
                activity = ((Fragment) target).getActivity();
            } else if (target != null && target instanceof Activity) {
                activity = (Activity) target;
            }
        }
        if (activity == null) return;

        final String activityKey = activity.toString();
        // A missing entry counts as 0, and resId is positive here, so the first request per
        // activity always proceeds; e.g. two calls with the same id X apply X once and return
        // early the second time.
        if (resId == (lastUpHomeIndicatorMap.containsKey(activityKey) ? lastUpHomeIndicatorMap.get(activityKey) : 0))
            return;
        lastUpHomeIndicatorMap.put(activityKey, resId);

        // From API 14 on, the up indicator is taken to be the first ImageView sibling of the
        // android.R.id.home view other than that view itself.
        if (Build.VERSION.SDK_INT >= 14) {
            final View homeView = activity.findViewById(android.R.id.home);
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "" + homeView);
            final ViewGroup homeParent = (homeView != null) && (homeView.getParent() != null) ? (ViewGroup) homeView.getParent() : null;
            if (homeParent != null) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "" + homeParent);
                final int childCount = homeParent.getChildCount();
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "" + childCount);
                for (int i = 0; i < childCount; i++) {
                    final View inspectedView = homeParent.getChildAt(i);
                    if ((inspectedView != null) && (inspectedView != homeView) && (inspectedView instanceof ImageView)) {
                        if (VelvetroApplication.DEBUG) Logger.d(TAG, "Found!");
                        setImageViewDrawable((ImageView) inspectedView, resId);
                        break;
                    }
                }
            }
        } else {
            // Legacy way
            final int homeId = Resources.getSystem().getIdentifier("up", "id", "android");
            if (homeId > 0) {
                final ImageView home = (ImageView) activity.findViewById(homeId);
                setImageViewDrawable(home, resId);
            }
        }
    }

    /**
     * With no current image, the resource is set directly; otherwise the current image cross-fades
     * to the new one over 250 ms, and the image is left unchanged when ResourcesManager yields no
     * drawable.
     */
    public void setImageViewDrawable(final ImageView imageView, final int newId) {
        if (imageView == null || newId <= 0) return;

        final Drawable oldDrawable = imageView.getDrawable();
        if (oldDrawable == null) {
            imageView.setImageResource(newId);
        } else {
            final Drawable[] layers = new Drawable[2];
            if (oldDrawable instanceof TransitionDrawable) {
                // After an earlier cross-fade the image is a TransitionDrawable, so its end layer
                // is used as the new starting layer, keeping transitions from nesting.
                layers[0] = ((TransitionDrawable) oldDrawable).getDrawable(1);
            } else {
                layers[0] = oldDrawable;
            }
            layers[1] = ResourcesManager.getInstance().getDrawable(newId);
            if (layers[1] != null) {
                final TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
                transitionDrawable.setCrossFadeEnabled(true);
                imageView.setImageDrawable(transitionDrawable);
                transitionDrawable.startTransition(250);
            }
        }
    }

    /**
     * Only saves the name; activeThemeId is left unchanged, so the theme takes effect when the
     * next Activity's onCreate reads the stored name.
     */
    @Before("applyThemeCalls()")
    public void beforeApplyTheme(final JoinPoint thisJoinPoint) {

            final AApplyTheme annotation = (AApplyTheme) findAnnotation(thisJoinPoint, AApplyTheme.class);
            if (annotation == null)
                return;

            final String theme = annotation.vvalue();
            if (VelvetroApplication.DEBUG) Logger.d(TAG, "Apply '" + theme + "' theme");

            // Save theme name
            storeTheme(theme);
    }

    /**
     * Assumes a method join point, as the execution pointcuts provide; returns null when the
     * signature has no Method.
     */
    public static Annotation findAnnotation(final JoinPoint thisJoinPoint, final Class<?> clazz) {
        final Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        if (method == null) return null;
        return AspectsUtils.findAnnotation(method.getAnnotations(), clazz);
    }

    /**
     * Field counterpart of findAnnotation, used by the around advice on annotated field reads.
     */
    public static Annotation findFieldAnnotation(final JoinPoint thisJoinPoint, final Class<?> clazz) {
        final Field field = ((FieldSignature) thisJoinPoint.getSignature()).getField();
        if (field == null) return null;
        return AspectsUtils.findAnnotation(field.getAnnotations(), clazz);
    }

    /**
     * Returns null when the application instance or its base context is unavailable; storeTheme
     * then skips the write and restoreThemeName reports no theme.
     */
    public static SharedPreferences getPrefs() {
        final Application app = VelvetroApplication.getInstanceAlt();
        final Context context = (app != null) ? app.getBaseContext() : null;
        if (context == null) return null;
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void storeTheme(final String theme) {
        final SharedPreferences prefs = getPrefs();
        if (prefs == null) return;
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_THEME_NAME, theme);
        // commit writes synchronously on the calling thread, so the name is persisted before the
        // advised method body runs.
        editor.commit();
    }

    public static int restoreThemeId() {
        return themeByName(restoreThemeName());
    }

    /**
     * Tries an exact name match, then the default theme's name, then gives 0; null entries are
     * skipped. E.g. with themes dark→A and light→B and default light: "dark" gives A, while
     * "unknown" or null gives B.
     */
    public static int themeByName(final String theme) {
        if (themes != null) {
            for (final ATheme theme_ : themes) {
                if (theme_!=null && TextUtils.equals(theme_.name(), theme)) return theme_.resId();
            }

            if (!TextUtils.isEmpty(defaultTheme)) {
                for (final ATheme theme_ : themes) {
                    if (theme_!=null && TextUtils.equals(theme_.name(), defaultTheme)) return theme_.resId();
                }
            }
        }

        return 0;
    }

    public static String restoreThemeName() {
        final SharedPreferences prefs = getPrefs();
        if (prefs == null) return null;
        final String lastTheme = prefs.getString(PREF_THEME_NAME, null);
        // An empty stored name counts as none, so callers fall back to the default theme through
        // themeByName.
        if (!TextUtils.isEmpty(lastTheme)) return lastTheme;
        return null;
    }

    public static int restoreThemeIdIfNeeded(final int resId) {
        // A positive theme from the class annotation takes precedence over the stored one.
        return (resId > 0) ? resId : restoreThemeId();
    }

    public static int getAnnotationTheme(final JoinPoint joinPoint) {
        if (joinPoint != null) {
            // Uses the declaring type of the join point's signature: for onCreate that is the
            // class declaring the executing onCreate, and for a field read it is the class
            // declaring the field.
            for (Annotation typeAnnotation : joinPoint.getSignature().getDeclaringType().getAnnotations()) {
                if (typeAnnotation instanceof AActivityTheme) {
                    // A name matching no theme still resolves to the default theme's resource, or
                    // 0.
                    return themeByName(((AActivityTheme) typeAnnotation).vvalue());
                }
            }
        }
        return 0;
    }

    /**
     * Runs before the onCreate body, so setTheme happens before that body does anything else, such
     * as inflating its layout.
     */
    @Before("onActivityStarted()")
    public void beforeSetActivityTheme(final JoinPoint joinPoint) {

            final int resId = restoreThemeIdIfNeeded(getAnnotationTheme(joinPoint));
            final Object target = joinPoint.getTarget();
            final Activity activity = (target != null && target instanceof Activity) ? (Activity) target : null;

            // Apply
            if (activity != null && resId > 0) {
                // activeThemeId changes only when an Activity is the target and the theme resolves
                // to a positive id.
                activeThemeId = resId;
                activity.setTheme(activeThemeId);
            }
    }

    /**
     * On each read of an AThemeDrawable field, refreshes activeThemeId from the field's declaring
     * class or the stored name, keeping the previous id when that resolves to 0.
     */
    @Before("allActivities()")
    public void beforeActivityThemeId(final JoinPoint joinPoint) {
        final int newId = restoreThemeIdIfNeeded(getAnnotationTheme(joinPoint));
        if (newId > 0) {
            activeThemeId = newId;
        }
    }

    // The field value is resolved from the active theme; the original value is never read
    @Around("annotatedWith()")
    public int aroundThemeColor(final JoinPoint thisJoinPoint) {
            // Two lookups: the active theme's additionalSettings attribute gives a style resource,
            // and the annotated color attribute is then read from that style. Any missing context,
            // unset theme or exception, such as a field without the annotation, yields 0.
            TypedArray attrs = null;
            final Context context = VelvetroApplication.getInstanceAlt();
            if ((context != null) && (activeThemeId > 0)) {
                try {
                    final AThemeColor annotation = (AThemeColor) findFieldAnnotation(thisJoinPoint, AThemeColor.class);
                    final int attrColor = annotation.vvalue();
                    attrs = context.getTheme().obtainStyledAttributes(activeThemeId, new int[]{R.attr.additionalSettings});
                    attrs = context.getTheme().obtainStyledAttributes(attrs.getResourceId(0, 0), new int[]{attrColor});
                    return attrs.getColor(0, 0);
                } catch (Exception e) {
                    if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
                } finally {
                    if (attrs != null) attrs.recycle();
                }
            }
            return 0;
    }

    @Around("activitiesAnnotatedWith1()")
    public boolean aroundMainThemeBoolean(final JoinPoint thisJoinPoint) {
        final Context context = VelvetroApplication.getInstanceAlt();
        if (context != null) {
            try {
                TypedArray attrs = null;
                if (activeThemeId > 0) {
                    try {
                        final AMainThemeBoolean annotation = (AMainThemeBoolean) findFieldAnnotation(thisJoinPoint, AMainThemeBoolean.class);
                        final int attrId = annotation.vvalue();
                        attrs = context.getTheme().obtainStyledAttributes(activeThemeId, new int[]{attrId});
                        return attrs.getResources().getBoolean(attrs.getResourceId(0, 0));
                    } catch (Exception e) {
                        if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
                    } finally {
                        if (attrs != null) attrs.recycle();
                    }
                }
            } catch (Exception e) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
            }
        }
        return false;
    }

    @Around("activitiesAnnotatedWith2()")
    public Drawable aroundMainThemeDrawable(final JoinPoint thisJoinPoint) {
        final Context context = VelvetroApplication.getInstanceAlt();
        if (context != null) {
            try {
                if (activeThemeId > 0) {
                    TypedArray attrs = null;
                    try {
                        final AMainThemeDrawable annotation = (AMainThemeDrawable) findFieldAnnotation(thisJoinPoint, AMainThemeDrawable.class);
                        final int attrId = annotation.vvalue();
                        attrs = context.getTheme().obtainStyledAttributes(activeThemeId, new int[]{attrId});
                        final int drawId = attrs.getResourceId(0, 0);
                        final Drawable drawable = (drawId > 0) ? attrs.getResources().getDrawable(drawId) : null;
                        if (drawable != null) {
                            // Bounds are set to the drawable's intrinsic size, so the drawable can
                            // be drawn without its bounds being set again.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }
                        return drawable;
                    } catch (Exception e) {
                        if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
                    } finally {
                        if (attrs != null) attrs.recycle();
                    }
                }
            } catch (Exception e) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
            }
        }
        return null;
    }

    @Around("allActivities()")
    public Drawable aroundThemeDrawable(final JoinPoint thisJoinPoint) {
        final Context context = VelvetroApplication.getInstanceAlt();
        if (context != null) {
            try {
                if (activeThemeId > 0) {
                    TypedArray attrs = null;
                    try {
                        final AThemeDrawable annotation = (AThemeDrawable) findFieldAnnotation(thisJoinPoint, AThemeDrawable.class);
                        final int attrId = annotation.vvalue();

                        attrs = context.getTheme().obtainStyledAttributes(activeThemeId, new int[]{R.attr.additionalSettings});
                        attrs = context.getTheme().obtainStyledAttributes(attrs.getResourceId(0, 0), new int[]{attrId});
                        final int drawId = attrs.getResourceId(0, 0);
                        // Returning here still runs the finally block, so the TypedArray is
                        // recycled.
                        if (drawId <= 0) return null;

                        final Drawable drawable = attrs.getResources().getDrawable(drawId);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                        return drawable;
                    } catch (Exception e) {
                        if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
                    } finally {
                        if (attrs != null) attrs.recycle();
                    }
                }
            } catch (Exception e) {
                if (VelvetroApplication.DEBUG) Logger.d(TAG, "", e);
            }
        }
        return null;
    }
}
