/*
 * Around-advice for @AModelFromCursor methods that builds a Parcel from the blob in a named cursor
 * column. It returns that parcel in place of the body's result, without calling the intercepted
 * body.
 */
package com.velvetro.aspects;

import android.database.Cursor;
import android.os.Parcel;

import com.velvetro.aspects.annotations.AModelFromCursor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

/** @AModelFromCursor: the model's parcel is the blob held in the named cursor column. */
public class ModelsAspect {
    public static ModelsAspect ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$perSingletonInstance = new ModelsAspect();
        } catch (Throwable cause) {
            ajc$initFailureCause = cause;
        }
    }

    public static ModelsAspect aspectOf() {
        if (ajc$perSingletonInstance == null)
            throw new NoAspectBoundException("com_velvetro_aspects_ModelsAspect", ajc$initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public Object ajc$around$com_velvetro_aspects_ModelsAspect$1$520beb80(Cursor cursor, AroundClosure closure, JoinPoint joinPoint) {
        AModelFromCursor annotation = ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(AModelFromCursor.class);
        // A cursor still before its first row is moved there, and an empty cursor returns null; a
        // cursor already on a row is read where it stands.
        if (cursor.getPosition() < 0 && !cursor.moveToFirst()) return null;
        // Throws IllegalArgumentException when the named column is absent.
        byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow(annotation.vvalue()));
        if (blob == null) return null;
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(blob, 0, blob.length);
        // Rewinds so the caller reads from the start; the parcel is handed over without being
        // recycled.
        parcel.setDataPosition(0);
        return parcel;
    }
}
