package com.velvetro.utils.common.managers;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** Shortens links through the dynamic links REST service; a link that cannot be shortened is returned as it is. */
public class UrlShortener {
    private static final String API = "https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=";
    private static UrlShortener instance;
    private String apiKey;
    private String domain;

    public static synchronized UrlShortener getInstance() {
        if (instance == null) instance = new UrlShortener();
        return instance;
    }

    public void init(String apiKey, String domain) {
        this.apiKey = apiKey;
        this.domain = domain;
    }

    public String convert(String link) {
        if (link == null || apiKey == null || domain == null) return link;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(API + apiKey).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // URLEncoder uses form encoding, so a space in link becomes + inside the wrapped URL.
            String longLink = "https://" + domain + "/?link=" + URLEncoder.encode(link, "UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(new JSONObject().put("longDynamicLink", longLink).toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200 gives back the original link without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return link;
            InputStream in = connection.getInputStream();
            // The \A delimiter makes next() return the whole stream as one token; an empty body
            // throws NoSuchElementException, which is caught below.
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            in.close();
            // A reply without shortLink also falls back to the input.
            return new JSONObject(body).optString("shortLink", link);
        } catch (Exception e) {
            return link;
        } finally {
            // disconnect runs on every path, the early returns included.
            if (connection != null) connection.disconnect();
        }
    }
}
