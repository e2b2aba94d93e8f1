package com.velvetro.utils.common.helpers;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Scanner;

/**
 * <p>This is a helper class to work with streams.</p>
 * <p/>
 * <p/>
 * It contains static methods (common for all instances of the class)
 * </p>
 *
 */

public class StreamUtils {

    /**
     * Chunk size in chars for reading through a Reader.
     */
    private final static int DEFAULT_BUFFER_SIZE = 8192;
    private final static String DEFAULT_CHARSET = "ISO-8859-1";

    /**
     * Null is allowed; an IOException on close is swallowed.
     */
    public static void silentClose(Closeable closeable) {
        // Closing I/O channels ignoring exceptions.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     *
     * <p>Converts an InputStream to a String. It is designed to be called once.</p>
     */
    public static String loadString(InputStream is) {
        // The \A delimiter makes the whole input a single token. An empty stream throws
        // NoSuchElementException. The Scanner is never closed, and the platform default charset is
        // used.
        return new Scanner(is).useDelimiter("\\A").next();
    }

    /**
     * An empty or null encoding falls back to ISO-8859-1.
     */
    public static String loadString(InputStream is, String enconding) {
        return new Scanner(is, 
                TextUtils.isEmpty(enconding) ? DEFAULT_CHARSET : enconding)
                .useDelimiter("\\A").next();
    }

    public static String loadString(Readable readable) {
        return new Scanner(readable).useDelimiter("\\A").next();
    }

    /**
     * <b>Description:</b>
     * Get the contents of a Reader as a String.
     * This method buffers the input internally, so there is no need to use a
     * BufferedReader.
     *
     * param input the Reader to read from
     * return the requested String
     * NullPointerException if the input is null
     * IOException if an I/O error occurs
     *
     * @throws IOException             in case of an I/O error
     * @throws NullPointerException in case if reader is null
     */

    public static String loadString(Reader reader) throws IOException {
        final StringWriter sw = new StringWriter();
        final int n = DEFAULT_BUFFER_SIZE;
        char[] buffer = new char[n];
        int l;
        // Reads until end of stream; the reader is not closed here.
        while (-1 != (l = reader.read(buffer))) {
            sw.write(buffer, 0, l);
        }
        return sw.toString();
    }
}
