/*
 * Reads the first request's URL on a background thread and saves the whole body to a file. It then
 * hands the file URI, or the saved error text, to the callback on the main thread.
 */
package com.openx.view.plugplay.video;

import android.content.Context;
import android.os.AsyncTask;

import com.openx.view.plugplay.network.HttpRequestTask;

import java.io.File;
import java.io.FileOutputStream;

/** Downloads a media file into the app's files dir and reports its local file URL. */
public class MediaDownloadTask extends AsyncTask<HttpRequestTask.HttpRequest, Void, String> {
    private final Context context;
    private final MediaCallback callback;
    private String error;

    public MediaDownloadTask(Context context, MediaCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(HttpRequestTask.HttpRequest... requests) {
        try {
            String url = requests[0].url;
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setRequestProperty("User-Agent", requests[0].userAgent);
            // The file name is the URL from its last slash on, so ".../a/b.mp4" is stored as b.mp4
            // and replaces any earlier file of that name.
            File file = new File(context.getFilesDir(), url.substring(url.lastIndexOf("/")));
            FileOutputStream out = new FileOutputStream(file);
            out.write(HttpRequestTask.read(connection.getInputStream()));
            out.close();
            return file.toURI().toString();
        } catch (Exception e) {
            // Any failure lands here, including a URL without a slash; a null exception message is
            // kept as the text "null".
            error = String.valueOf(e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String fileUrl) {
        if (fileUrl != null) {
            callback.onMediaReady(fileUrl);
        } else {
            callback.onMediaError(error);
        }
    }
}
