// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.core.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Runs a NetworkRequest on the calling thread. */
public class NetworkConnection {
    private final NetworkRequest request;

    public NetworkConnection(NetworkRequest request) { this.request = request; }

    public NetworkResponse execute() {
        NetworkResponse response = new NetworkResponse();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestProperty("Accept-Encoding", "gzip");
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            response.headers = connection.getHeaderFields();
            response.body = out.toByteArray();
        } catch (Exception ignored) {
            // body stays null: an error response
        }
        return response;
    }
}
