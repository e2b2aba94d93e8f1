// Stand-in for the ad servers the ad code talks to (plugplay ad server, MoPub ad server,
// AdMarketplace, InMobi/AerServ auction and events): one local HTTP server whose answers are
// built from each request.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers:
 * <ul>
 * <li>GET /ma/1.0/acj?auid=U: the ad unit U with one HTML creative, or with vid=true a VAST 2.0
 * inline ad whose media file is /media/U.mp4;</li>
 * <li>GET /m/ad?id=U&amp;q=K: a MoPub banner naming the AdMarketplace custom event (unit ids
 * starting "nofill" get no fill); with native=1 a native ad for U;</li>
 * <li>GET /amp/listings?qt=...&amp;results=N: N AdMarketplace listings for the query terms;</li>
 * <li>POST /sdk/ua/: the unified auction, every ad of the request wins;</li>
 * <li>GET /preinit: the AerServ pre-init configuration pointing its event URL here;</li>
 * <li>anything else (tracking, events, impressions, media): 200 with an empty body.</li>
 * </ul>
 * Every request is logged in {@link #requests} as "METHOD path?query".
 */
public final class AdServerStandIn {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;

    public AdServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Requests whose log line contains the text. */
    public List<String> requestsWith(String text) {
        List<String> found = new ArrayList<>();
        synchronized (requests) {
            for (String request : requests) {
                if (request.contains(text)) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    /**
     * Sends every http(s) URL whose host ends in ".example" (the placeholder hosts in the code)
     * to this server, over plain http. Other hosts keep the JDK's handlers. The URL handler
     * factory is process-wide and set once; the server it routes to is the latest one routed.
     */
    public void routeExampleHosts() throws IOException {
        System.setProperty("adserver.standin.base", baseUrl());
        if (Boolean.getBoolean("adserver.standin.routed")) {
            return;
        }
        final URL http = new URL("http://127.0.0.1/");
        final URL https = new URL("https://127.0.0.1/");
        URL.setURLStreamHandlerFactory(protocol -> !protocol.startsWith("http") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (url.getHost().endsWith(".example")) {
                    return new URL(http, System.getProperty("adserver.standin.base") + url.getFile()).openConnection();
                }
                return new URL(url.getProtocol().equals("https") ? https : http, url.toExternalForm()).openConnection();
            }
        });
        System.setProperty("adserver.standin.routed", "true");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        Map<String, String> query = parse(rawQuery);
        String body = read(exchange.getRequestBody());
        requests.add(exchange.getRequestMethod() + " " + path + (rawQuery != null ? "?" + rawQuery : "") + (body.isEmpty() ? "" : " " + body));
        String type = "text/plain";
        String answer = "";
        try {
            if (path.endsWith("/ma/1.0/acj")) {
                if ("true".equals(query.get("vid"))) {
                    type = "text/xml";
                    answer = vast(query.get("auid"));
                } else {
                    type = "application/json";
                    answer = adUnit(query.get("auid"));
                }
            } else if (path.equals("/m/ad")) {
                String unit = String.valueOf(query.get("id"));
                if ("1".equals(query.get("native"))) {
                    type = "application/json";
                    answer = nativeAd(unit);
                } else if (!unit.startsWith("nofill")) {
                    exchange.getResponseHeaders().add("X-Custom-Event-Class-Name", "com.mopub.mobileads.AdMarketPlaceCustomEventBanner");
                    exchange.getResponseHeaders().add("X-Custom-Event-Class-Data", new JSONObject()
                            .put("url", baseUrl() + "/amp/listings").put("partner", "stand-in").put("rfr", "app")
                            .put("style", "banner").put("Clickthrough-Url", baseUrl() + "/amp/click").toString());
                }
            } else if (path.equals("/amp/listings")) {
                type = "application/json";
                answer = listings(query);
            } else if (path.equals("/sdk/ua/")) {
                type = "application/json";
                answer = auction(new JSONObject(body));
            } else if (path.equals("/preinit")) {
                type = "application/json";
                answer = preInit();
            }
        } catch (Exception e) {
            answer = String.valueOf(e);
            exchange.sendResponseHeaders(500, 0);
            write(exchange, answer);
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.isEmpty() ? -1 : 0);
        write(exchange, answer);
    }

    private String adUnit(String auid) throws Exception {
        String creative = "<div class=\"ad\"><a href=\"" + baseUrl() + "/landing/" + auid + "\">Ad for unit " + auid + "</a></div>";
        JSONObject ad = new JSONObject().put("html", creative).put("ts", "txn-" + requests.size()).put("type", "html")
                .put("is_fallback", false).put("width", "320").put("height", "50");
        JSONObject unit = new JSONObject().put("auid", auid).put("refresh_delay", "30").put("refresh_max", 0)
                .put("chain", new JSONArray().put(ad));
        return new JSONObject().put("ads", new JSONObject().put("chain", 1).put("medium", "ma")
                .put("record_tmpl", baseUrl() + "/ma/1.0/recordevents?rt={rtype}&m={medium}&ts={txn_state}")
                .put("adunits", new JSONArray().put(unit))).toString();
    }

    private String vast(String auid) {
        String track = "<![CDATA[" + baseUrl() + "/vast/track?auid=" + auid + "&ev=";
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"2.0\"><Ad id=\"" + auid + "\"><InLine>"
                + "<AdSystem>stand-in</AdSystem><AdTitle>Video for " + auid + "</AdTitle>"
                + "<Error>" + track + "error]]></Error><Impression>" + track + "impression]]></Impression>"
                + "<Creatives><Creative id=\"creative-" + auid + "\"><Linear><Duration>00:00:30</Duration><TrackingEvents>"
                + "<Tracking event=\"start\">" + track + "start]]></Tracking><Tracking event=\"midpoint\">" + track + "midpoint]]></Tracking>"
                + "<Tracking event=\"close\">" + track + "close]]></Tracking></TrackingEvents>"
                + "<VideoClicks><ClickTracking>" + track + "click]]></ClickTracking></VideoClicks>"
                + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\"><![CDATA["
                + baseUrl() + "/media/" + auid + ".mp4]]></MediaFile></MediaFiles></Linear></Creative></Creatives>"
                + "</InLine></Ad></VAST>";
    }

    private String nativeAd(String unit) throws Exception {
        return new JSONObject().put("title", "Native ad of " + unit).put("text", "Sponsored").put("position", 2)
                .put("clk", baseUrl() + "/native/click?id=" + unit)
                .put("extras", new JSONObject().put("sponsor_url", "stand-in.example").put("label", "Ad")).toString();
    }

    private String listings(Map<String, String> query) throws Exception {
        if (query.get("partner") == null) {
            return new JSONObject().put("errorMessage", "partner missing").toString();
        }
        String terms = String.valueOf(query.get("qt"));
        int results = Integer.parseInt(query.containsKey("results") ? query.get("results") : "1");
        JSONArray listings = new JSONArray();
        for (int i = 1; i <= results; i++) {
            listings.put(new JSONObject().put("title", "Listing " + i + " for " + terms).put("description", "Offer " + i)
                    .put("displayUrl", "shop" + i + ".example").put("clickUrl", baseUrl() + "/amp/click?n=" + i)
                    .put("imageUrl", baseUrl() + "/amp/image?n=" + i).put("impressionUrl", baseUrl() + "/amp/impression?n=" + i));
        }
        return new JSONObject().put("adlistings", listings).toString();
    }

    private String auction(JSONObject request) throws Exception {
        JSONArray won = new JSONArray();
        JSONArray ads = request.getJSONArray("ads");
        for (int i = 0; i < ads.length(); i++) {
            won.put(new JSONObject().put("impressionId", ads.getJSONObject(i).getString("impressionId")).put("winner", true));
        }
        return new JSONObject().put("requestId", request.getString("requestId")).put("ads", won).toString();
    }

    private String preInit() throws Exception {
        JSONObject timeouts = new JSONObject().put("bitmap", 500).put("load", 3000).put("show", 3000).put("request", 2000)
                .put("unified", new JSONObject().put("step1a", 1500).put("step1b", 1500).put("step2u", 2000).put("step3r", 2500).put("step4s", 3000));
        JSONObject vpaidTimeouts = new JSONObject().put("adLinearChange", 2000).put("endcard", 2000).put("heartbeat", 50)
                .put("initAd", 3000).put("ready", 2000).put("startAd", 2000).put("stopAd", 2000);
        String cdn = baseUrl() + "/vpaid/";
        return new JSONObject()
                .put("adapterConfigurationLists", new JSONObject().put("InMobi", new JSONObject()).put("AerServ", new JSONObject().put("enabled", true)))
                .put("ad", new JSONObject().put("adCacheExpiration", 3000).put("refreshEnabled", true))
                .put("baseEventUrl", baseUrl() + "/as/ev/?&plc=${plc}&rid=${rid}&adid=${adid}&ev=${ev}&sdkv=${sdkv}&eu=${eu}&gdpr_consent=${gdpr_consent}")
                .put("centralLogging", new JSONObject().put("enabled", false).put("lineCount", 100).put("sendStackTrace", false))
                .put("inMobi", new JSONObject().put("ext", new JSONObject()).put("inMobiAccountId", "account-1")
                        .put("placements", new JSONArray().put(new JSONObject().put("aerServPlacementId", 1001).put("inMobiPlacementId", 2001L)))
                        .put("regs", new JSONObject().put("bssid", false).put("location", false).put("cell", true)))
                .put("limits", new JSONObject().put("cellular", -5).put("wifi", 20))
                .put("placements", new JSONArray().put(new JSONObject().put("id", 1001).put("prefetchEnabled", true).put("asplcids", new JSONArray().put(7L))))
                .put("timeouts", timeouts)
                .put("vpaid", new JSONObject().put("timeout", vpaidTimeouts).put("bridgeJSUrl", cdn + "VPAIDBridge.js").put("debug", false)
                        .put("htmlUrl", cdn + "VPAID.html").put("jsUrl", cdn + "VPAID.js").put("posterUrl", cdn + "poster.gif").put("version", "2.0"))
                .toString();
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    try {
                        query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    } catch (Exception e) {
                        query.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
            }
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void write(HttpExchange exchange, String answer) throws IOException {
        OutputStream out = exchange.getResponseBody();
        out.write(answer.getBytes(StandardCharsets.UTF_8));
        out.close();
    }
}
