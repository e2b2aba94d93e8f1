/*
 * Builds one shared Gson whose Boolean and boolean values are read by a lenient adapter, so JSON
 * booleans, numbers and strings all become Java booleans, while writing emits plain true/false or
 * null. Callers take the instance from getInstance.
 */
package com.velvetro.utils.common.helpers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Customized setup for {@link Gson}. 
 */
public final class GsonHelper {

    /**
     * Adapter for handling booleans as integers, like 1/0 or "true"/"false".
     */
    private static final TypeAdapter<Boolean> booleanAsIntAdapter = new TypeAdapter<Boolean>() {

        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            // Numbers map to true when nonzero (1 gives true, 0 gives false); strings go through
            // Boolean.parseBoolean, so "TRUE" gives true but "yes" or "1" gives false.
            switch (peek) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    // The null token must be consumed so the reader moves on to the next value.
                    in.nextNull();
                    return null;
                case NUMBER:
                    return in.nextInt() != 0;
                case STRING:
                    return Boolean.parseBoolean(in.nextString());
                default:
                    // Objects and arrays end up here and abort parsing.
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
            }
        }
    };

    /**
     * Registering for both the boxed and primitive type covers both kinds of field.
     */
    private static Gson gson = new GsonBuilder()
            .registerTypeAdapter(Boolean.class, booleanAsIntAdapter)
            .registerTypeAdapter(boolean.class, booleanAsIntAdapter)
            .create();


    public static Gson getInstance() {
        return gson;
    }

}
