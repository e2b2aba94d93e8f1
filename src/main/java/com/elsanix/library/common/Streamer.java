/*
 * Copies bytes from a source to a caller's output stream. A Streamer is built around either an
 * existing InputStream or a URL; process resolves the source, copies it through two 8 KB buffers
 * and closes both ends.
 */
package com.elsanix.library.common;

import android.text.TextUtils;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.net.ApiClient_;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.springframework.web.client.RestClientException;

public final class Streamer {

    private final String TAG = Streamer.class.getSimpleName();

    private static final int IO_BUFFER_SIZE = 8 * 1024;
    private final String url;
    private final InputStream input;

    public Streamer(InputStream input) {
        this.input = input;
        this.url = null;
    }

    public Streamer(String url) {
        this.url = url;
        this.input = null;
    }

    private InputStream retrieveInputStream() {
        if (input != null) {
            return input;
        } else {
            if (!TextUtils.isEmpty(url) && !url.startsWith("file:///")) {
                try {
                    return ApiClient_.getInstance_(CraigslistApplication_.getInstance()).image(url);
                } catch (RestClientException e) {
                    if (e.getCause() instanceof FileNotFoundException) {
                        try {
                            return CraigslistApplication_.getInstance().getAssets().open("images/empty_img.png");
                        } catch (Exception ex) {
                        }
                    }
                } catch (Exception ex) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.e(TAG, "", ex);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns false when no source can be resolved or an IOException occurs during the copy.
     * Closing the buffered writer also closes outputStream, so the caller's stream is not usable
     * afterwards.
     */
    public boolean process(OutputStream outputStream) {
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        try {

            InputStream is = retrieveInputStream();
            if (is == null) {
                return false;
            }
            in = new BufferedInputStream(is, IO_BUFFER_SIZE);
            out = new BufferedOutputStream(outputStream, IO_BUFFER_SIZE);

            int b;
            // Reading byte by byte is cheap because both sides are buffered; the final flush
            // happens when out is closed in the finally block.
            while ((b = in.read()) != -1) {
                out.write(b);
            }

            return true;

        } catch (final IOException e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, "", e);
            }
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (final IOException e) {
            }
        }
    }

}
