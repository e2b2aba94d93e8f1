/*
 * Wraps a blocking HttpURLConnection call in an AsyncTask. doInBackground records the start time
 * and runs send on the worker thread. onPostExecute, on the main thread, routes the result to one
 * of three RequestCallback methods along with the elapsed milliseconds. send can also be called
 * directly on any background thread.
 */
package com.openx.view.plugplay.network;

import android.os.AsyncTask;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends one HTTP request off the main thread and hands the result to its callback. */
public class HttpRequestTask extends AsyncTask<HttpRequestTask.HttpRequest, Void, HttpRequestTask.HttpResponse> {

    public static class HttpRequest {
        public String url;
        public String method = "GET";
        public String userAgent;
        public String requestName;
        public String baseUrl;
        public String path;
        public String redirectMode;
        /**
         * Applied to both connect and read, so one request can take up to about twice this many
         * ms.
         */
        public int timeout = 10000;
    }

    public static class HttpResponse {
        public String body;
        public String errorCode;
        public String errorMessage;
        public Exception exception;
    }

    private final RequestCallback callback;
    private long start;

    public HttpRequestTask(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    protected HttpResponse doInBackground(HttpRequest... requests) {
        start = SystemClock.uptimeMillis();
        // Only requests[0] is sent; extra requests passed to execute are ignored.
        return send(requests[0]);
    }

    /** Runs the request on the calling thread. */
    public static HttpResponse send(HttpRequest request) {
        HttpResponse response = new HttpResponse();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestMethod(request.method);
            connection.setConnectTimeout(request.timeout);
            connection.setReadTimeout(request.timeout);
            connection.setInstanceFollowRedirects(true);
            if (request.userAgent != null) {
                connection.setRequestProperty("User-Agent", request.userAgent);
            }
            int code = connection.getResponseCode();
            // Statuses of 400 and above fill errorCode and errorMessage and leave body null; any
            // lower status, including a 3xx left after redirects, has its body read.
            if (code >= 400) {
                response.errorCode = String.valueOf(code);
                response.errorMessage = connection.getResponseMessage();
            } else {
                response.body = new String(read(connection.getInputStream()), "UTF-8");
            }
            // disconnect is skipped when an exception is thrown; a bad URL, a timeout or a read
            // error all end up in exception.
            connection.disconnect();
        } catch (Exception e) {
            response.exception = e;
        }
        return response;
    }

    public static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Appends each chunk of up to 8192 bytes until read reports end of stream; the stream is
        // closed after the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Override
    protected void onPostExecute(HttpResponse response) {
        if (callback == null) {
            return;
        }
        // Elapsed time in ms from the start of doInBackground to delivery on the main thread.
        long time = SystemClock.uptimeMillis() - start;
        // An exception wins over an error status, and only a clean response reaches onResponse;
        // e.g. a 404 gives onErrorResponse("404 Not Found", time).
        if (response.exception != null) {
            callback.onFailure(response.exception, time);
        } else if (response.errorCode != null) {
            callback.onErrorResponse(response.errorCode + " " + response.errorMessage, time);
        } else {
            callback.onResponse(response);
        }
    }
}
