/*
 * Static helpers for building request parts: a form-encoded parameter string from a multi-value
 * map, a relative path resolved against a base URL, the first value of a header, merged maps, null
 * checks and cookie text. Failures in encoding, URL parsing or casting are printed and turned into
 * a null result instead of being thrown.
 */
package com.elsanix.library.plugin.uberproxy;

import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpHeaders;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public final class Utils {

    /**
     * Keeps only the first value of each key, form-encoded, in keySet order. For example, a=[x y,
     * z] and b=[1] give a=x+y&b=1. A key whose list is empty is written as key=null, because the
     * null string is appended as text. A null map returns null, and an empty map returns an empty
     * string.
     */
    public static String valueMapToString(MultiValueMap<String, String> valueMap) {
        String parameters = null;
        StringBuilder builder = new StringBuilder();
        String parameterName = null;

        if (valueMap != null) {
            for (String name : valueMap.keySet()) {

                if (builder.length() == 0) {
                    parameterName = name;
                    builder.append(parameterName).append("=").append(encodeString(extractString(valueMap.get(name))));
                } else {
                    parameterName = name;
                    builder.append("&").append(parameterName).append("=").append(encodeString(extractString((valueMap.get(name)))));
                }


            }
            parameters = builder.toString();
        }
        return parameters;
    }


    public static String extractString(List<String> lst) {
        String res = null;
        if (lst != null && !lst.isEmpty()) {
            res = lst.get(0);
        }
        return res;
    }

    public static String encodeString(String s) {
        String encoded;
        if (s != null) {
            try {
                // URLEncoder uses form encoding: spaces become + and characters such as & become
                // percent escapes.
                encoded = URLEncoder.encode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encoded = null;
                e.printStackTrace();
            }
        } else {
            encoded = null;
        }
        return encoded;
    }

    public static URI urlWithRelativePath(String basePath, String relativePath) {
        URI uri = null;

        try {
            URL url = new URL(basePath);
            // Resolution follows java.net.URL. A base path /api/v1/ with relative path agents
            // gives /api/v1/agents, while without the trailing slash the last segment is replaced.
            // Pipe and space are then escaped because toURI rejects them.
            String override = new URL(url, relativePath).toString().replace("|", "%7C").replace(" ", "%20");
            url = new URL(override);
            uri = url.toURI();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return uri;
    }

    public static String extractFromHeaders(HttpHeaders headers, String name) {
        // A missing header gives an empty list and so a null result. When the header has several
        // values, only the first is returned.
        List<String> list = headers.containsKey(name) ? headers.get(name) : Collections.<String>emptyList();
        return extractString(list);
    }

    /**
     * True when the array itself is null or any element is null. An empty argument list gives
     * false.
     */
    public static boolean isNull(Object... objects) {
        if (objects != null) {
            for (Object o : objects) {
                if (o == null) return true;
            }
            return false;
        }
        return true;
    }

    public static MultiValueMap<String, String> extractMultiValueMap(Object obj) {
        LinkedMultiValueMap<String, String> v = null;
        try {
            // The cast tests only that the object is a LinkedMultiValueMap; key and value types
            // are not checked, and null passes through as null.
            v = (LinkedMultiValueMap<String, String>) obj;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        return v;
    }

    public static Map<String, String> mergeMaps(Map<String, String> map1, Map<String, String> map2) {
        Map<String, String> resultMap = null;

        if (map1 != null && map2 != null) {
            // When both maps exist, map2's entries overwrite equal keys in map1 and map1 itself is
            // returned, so the caller's first map changes. If either map is null the other is
            // returned as is, and if both are null the result is null.
            map1.putAll(map2);
            resultMap = map1;
        } else if (map1 != null) {
            resultMap = map1;
        } else {
            resultMap = map2;
        }

        return resultMap;
    }


    public static String cookiesToString(List<HttpCookie> cookies) {
        StringBuilder b = new StringBuilder();
        // Each cookie is written as name=value; with no spaces and no escaping, so two cookies
        // give a=1;b=2;.
        for (HttpCookie cookie : cookies) {
            b.append(cookie.getName()).append("=").append(cookie.getValue()).append(";");
        }
        return b.toString();
    }
}
