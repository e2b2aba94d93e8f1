package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.elsanix.library.interfaces.Parser;
import com.elsanix.library.model.extra.ParsersFactory;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.ModelsAspect;
import com.velvetro.aspects.annotations.AModelFromCursor;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Parcelable base for models, with helpers for Parcel byte round trips and JSON column parsing.
 */
public abstract class BaseEntity implements Parcelable {

    private static JoinPoint.StaticPart parcelFromCursorPart;

    static {
        // Must run before any call to parcelFromCursor, which builds its join point from this
        // static part.
        initJoinPoints();
    }

    final private static String TAG = BaseEntity.class.getSimpleName();

    private final static Parser JSON_COLUMN_PARSER =
            ParsersFactory.createInstance(JsonColumn.class);

    /**
     * Builds the static join point describing the execution of parcelFromCursor.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseEntity.java", BaseEntity.class);
        parcelFromCursorPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "parcelFromCursor", "com.elsanix.library.model.BaseEntity",
                        "android.database.Cursor", "cursor", "", "android.os.Parcel"), 60);
    }

    /**
     * Creates Parcelable array.
     *
     * @param in : model
     * @param clazz : model class
     * @param <T> : model
     * @return the array with params of model
     */
    protected static <T> T[] createParcelableArray(Parcel in, Class<T> clazz) {
        // Element-wise copy is needed because the array comes back typed as Parcelable[], which
        // cannot be cast to T[].
        Parcelable[] parcelables = in.readParcelableArray(clazz.getClassLoader());
        if (parcelables != null && parcelables.length > 0) {
            @SuppressWarnings("unchecked")
            T[] values = (T[]) Array.newInstance(clazz, parcelables.length);
            int index = 0;
            for (Parcelable p : parcelables) {
                values[index++] = (T) p;
            }
            return values;
        }
        // An empty array and a missing array both give null, never a zero-length array.
        return null;
    }

    /**
     * Marshalls model.
     *
     * @return the array of values
     */
    public byte[] marshall() {
        // Parcels are pooled; recycle after copying out the bytes, and do not touch the parcel
        // afterwards.
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns Parcelable object created from the Cursor
     * @param cursor
     * @return the Parcelable object
     */
    @AModelFromCursor(vvalue = "object")
    public static Parcel parcelFromCursor(Cursor cursor) {
        JoinPoint joinPoint = Factory.makeJP(parcelFromCursorPart, null, null, cursor);
        // The aspect decides the result; the method's own body runs only if the aspect proceeds
        // through the closure.
        return (Parcel) ModelsAspect.aspectOf().ajc$around$com_velvetro_aspects_ModelsAspect$1$520beb80(cursor,
                new BaseEntityCursorClosure(new Object[] {cursor, joinPoint}), joinPoint);
    }

    /**
     * Parses values.
     *
     * @param jsonString : string with json
     * @return the array with JSON values
     */
    public static JSONValue[] parseJsonItems(String jsonString) {
        JSONValue[] values = null;
        if (!TextUtils.isEmpty(jsonString)) {
            JSONParser parser = new JSONParser();
            try {
                Object object = parser.parse(jsonString);
                if (object instanceof JSONObject) {
                    // An object parses to a flat array, while an array parses to rows of which
                    // only the first is kept.
                    values = (JSONValue[]) JSON_COLUMN_PARSER.parse((JSONObject) object);
                } else if (object instanceof JSONArray) {
                    JSONValue[][] result =
                            (JSONValue[][]) JSON_COLUMN_PARSER.parse((JSONArray) object);
                    values = result[0];
                }
            } catch (ParseException e) {
                // Malformed JSON yields null instead of an exception; it is logged only in debug
                // builds.
                if (VelvetroApplication.DEBUG) Logger.e(TAG, null, e);
            }
        }
        return values;
    }

    /**
     * Converts JSON values to the array of their string values.
     */
    public static String[] jsonValuesToStringArray(JSONValue[] values) {
        // A null input gives null; the output keeps the input order and length.
        if (values != null) {
            List<String> l = new ArrayList<>();
            for (JSONValue value : values) {
                l.add(value.getStringValue());
            }
            return l.toArray(new String[l.size()]);
        }
        return null;
    }

    /**
     * Own body of parcelFromCursor, run by the aspect through the closure.
     *
     * @param cursor
     * @param thisJoinPoint
     * @return the Parcelable object
     */
    final static Parcel parcelFromCursorBody(Cursor cursor, JoinPoint thisJoinPoint) {
        // Returns null, so any Parcel returned by parcelFromCursor comes from the aspect.
        return null;
    }
}
