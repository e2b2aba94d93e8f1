// Stand-in for the AerServ SDK (InMobi/AerServ SDK internals): only the members this app calls.
package com.aerserv.sdk.http;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** POSTs a JSON body and reports the response to the listener on the main thread. */
public class HttpPostListenerTask extends AsyncTask<Void, Void, Void> {
    private final String url;
    private final String body;
    private final HttpTaskListener listener;
    private final int timeout;
    private volatile HttpURLConnection connection;
    private int status;
    private byte[] response;

    public HttpPostListenerTask(String url, String body, HttpTaskListener listener, int timeout) {
        this.url = url;
        this.body = body;
        this.listener = listener;
        this.timeout = timeout;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            status = connection.getResponseCode();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            response = bytes.toByteArray();
        } catch (Exception e) {
            response = null;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        if (response != null && status < 400) {
            listener.onHttpTaskSuccess(url, status, connection.getHeaderFields(), response);
        } else {
            listener.onHttpTaskFailure(url, status);
        }
    }

    public void disconnect() {
        cancel(true);
        if (connection != null) {
            connection.disconnect();
        }
    }
}
