/*
 * Before-advice that sets a TextView field's typeface from an asset whose path is the string
 * resource named in @ACustomFont. Each path is loaded once into a shared cache. Values that are
 * not TextViews, including null, and fields without the annotation are left alone.
 */
package com.velvetro.aspects;

import android.graphics.Typeface;
import android.widget.TextView;

import com.velvetro.aspects.annotations.ACustomFont;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.reflect.FieldSignature;

import java.util.HashMap;
import java.util.Map;

/** Before an @ACustomFont text view field is set: gives the view the typeface of the asset named by the string. */
public class FontsAspect {
    public static FontsAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;
    /**
     * Keyed by asset path and shared by all views; guarded by synchronizing on the map itself.
     */
    private final Map<String, Typeface> typefaces = new HashMap<>();

    static {
        try {
            ajc$perSingletonInstance = new FontsAspect();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    public static FontsAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new NoAspectBoundException("com_velvetro_aspects_FontsAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public void ajc$before$com_velvetro_aspects_FontsAspect$1$3691aa01(Object view, JoinPoint joinPoint) {
        if (!(view instanceof TextView)) return;
        ACustomFont font = ((FieldSignature) joinPoint.getSignature()).getField().getAnnotation(ACustomFont.class);
        if (font == null) return;
        TextView textView = (TextView) view;
        String path = textView.getContext().getString(font.vvalue());
        Typeface typeface;
        // Lookup and load happen under one lock, so two threads cannot both create a typeface for
        // the same path.
        synchronized (typefaces) {
            typeface = typefaces.get(path);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(textView.getContext().getAssets(), path);
                typefaces.put(path, typeface);
            }
        }
        // Applied outside the lock; every view with the same path receives the same cached
        // instance.
        textView.setTypeface(typeface);
    }
}
