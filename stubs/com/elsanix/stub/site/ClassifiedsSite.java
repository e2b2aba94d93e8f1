// Stand-in for the craigslist.org web site (search, ad, reply, contact info, flag, login, posting
// and manage-account pages, images) that the app fetches and parses. A small HTTP server on
// 127.0.0.1 telling the sites apart by the Host header; it keeps its ads, posts, drafts and
// sessions in memory. The app is pointed at it by the system property "classifieds.site"
// ("127.0.0.1:<port>", set by start()): ApiClient then sends *.craigslist.org requests here.
package com.elsanix.stub.site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Each request goes through handle, which reads the host, cookies, query and body into a Request,
 * and then through route, which dispatches on the first label of the host to the account, posting,
 * image, geo, www or location pages. Unlike the real site, whose postings come from its users, the
 * search lists are generated on first use by list. Those ads have no owner, so the account page
 * shows only the three postings made on the first start and the drafts the signed-in account
 * publishes. stop does not clear the static maps, so sessions, drafts and generated ads survive a
 * stop and start in the same JVM.
 */
public final class ClassifiedsSite {
    public static final String PROPERTY = "classifieds.site";
    private static final int PAGE_SIZE = 20;
    private static final int ADS_PER_LIST = 24;
    private static final int ACCOUNT_PAGE = 10;
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

    private static HttpServer server;

    /** The one account the login form accepts (system properties may override it). */
    static final String USER = System.getProperty("classifieds.site.user", "user@example.com");
    static final String PASSWORD = System.getProperty("classifieds.site.password", "password1");

    static final Map<String, String> CATEGORIES = new LinkedHashMap<>();
    static {
        CATEGORIES.put("sss", "for sale");
        CATEGORIES.put("zip", "free stuff");
        CATEGORIES.put("fua", "furniture");
        CATEGORIES.put("bia", "bicycles");
        CATEGORIES.put("ela", "electronics");
        CATEGORIES.put("apa", "apartments / housing for rent");
        CATEGORIES.put("jjj", "jobs");
        CATEGORIES.put("ccc", "community");
        CATEGORIES.put("ppp", "personals");
    }
    /** Who posts a personals ad and whom it seeks: asked before the personals form. */
    static final Map<String, String> SEEKING = new LinkedHashMap<>();
    static {
        SEEKING.put("w4m", "woman seeking man");
        SEEKING.put("m4w", "man seeking woman");
        SEEKING.put("w4w", "woman seeking woman");
        SEEKING.put("m4m", "man seeking man");
    }
    private static final String[] ITEMS = {"bike", "sofa", "desk lamp", "guitar", "bookshelf", "laptop", "coffee table",
            "camera", "rocking chair", "kayak", "record player", "dining set", "monitor", "tent", "microwave", "couch"};
    private static final String[] ADJECTIVES = {"vintage", "like new", "old", "sturdy", "small", "large", "classic",
            "barely used", "wooden", "red"};
    private static final String[] HOODS = {"downtown", "mission district", "oakland", "berkeley", "sunset", "richmond",
            "brooklyn", "queens", "santa monica", "pasadena"};
    /** Where each of HOODS lies (latitude, longitude): the ad page shows it on the posting's map. */
    private static final double[][] HOOD_COORDINATES = {{37.7879, -122.4075}, {37.7599, -122.4148}, {37.8044, -122.2712},
            {37.8716, -122.2727}, {37.7531, -122.4942}, {37.9358, -122.3477}, {40.6782, -73.9442}, {40.7282, -73.7949},
            {34.0195, -118.4912}, {34.1478, -118.1445}};

    /** One ad of the data set. */
    static final class Ad {
        long id;
        String loc, cat, title, body, hood, email, phone, owner;
        int price = -1;
        long time;
        int images;
        List<byte[]> uploaded = new ArrayList<>();
        boolean removed, bestOf;

        String link() {
            return "https://" + loc + ".craigslist.org/" + cat + "/d/" + slug(title) + "/" + id + ".html";
        }

        String image(int n, String size) {
            return uploaded.isEmpty() ? "https://images.craigslist.org/" + id + "_" + n + "_" + size + ".jpg"
                    : "https://images.craigslist.org/u/" + id + "_" + n + ".jpg";
        }

        int imageCount() {
            return uploaded.isEmpty() ? images : uploaded.size();
        }
    }

    /** A posting being written. */
    static final class Draft {
        String id, loc = "sfbay", cat, title = "", body = "", price = "", hood = "", postal = "", owner;
        /** The failed check of the last sent form: the app shows an answer by loading the form's url again, so it is shown once more then. */
        String error;
        String seeking;
        List<byte[]> images = new ArrayList<>();
    }

    static final Map<String, List<Ad>> LISTS = new ConcurrentHashMap<>();
    static final Map<Long, Ad> ADS = new ConcurrentHashMap<>();
    static final Map<String, Draft> DRAFTS = new ConcurrentHashMap<>();
    static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();
    /** The tokens of the one-time login links mailed, with the account each signs in. */
    static final Map<String, String> ONE_TIME = new ConcurrentHashMap<>();
    static final List<String> FLAGS = Collections.synchronizedList(new ArrayList<String>());
    private static long nextId = 7000000000L;

    /** The site's port, kept over a stop so the app finds it again when it is back. */
    private static int port;

    /** Stops the site, as a site that can't be reached; start() brings it back on its port. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Starts the site once on a free port of 127.0.0.1 (its port again after a stop), sets the property and returns the port. */
    public static synchronized int start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", ClassifiedsSite::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            for (String loc : new String[]{"sfbay", "newyork"}) {
                List<Ad> ads = list(loc, "sss");
                for (int i = 0; i < 3; i++) {
                    ads.get(i).bestOf = true;
                }
            }
            // the account's earlier postings (not in the search lists): two furniture ads, one of them
            // from an earlier month, and a bicycle
            String[][] own = port != 0 ? new String[0][] // kept from the first start
                    : new String[][]{{"fua", "walnut side table", "1"}, {"bia", "road bike", "2"}, {"fua", "oak dresser", "35"}};
            for (String[] o : own) {
                Ad ad = new Ad();
                ad.id = nextId++;
                ad.loc = ad.hood = "sfbay";
                ad.cat = o[0];
                ad.title = o[1];
                ad.body = "A " + o[1] + ".";
                ad.email = ad.owner = USER;
                ad.time = System.currentTimeMillis() - Long.parseLong(o[2]) * 86400_000L;
                ADS.put(ad.id, ad);
            }
            port = server.getAddress().getPort();
        }
        System.setProperty(PROPERTY, "127.0.0.1:" + server.getAddress().getPort());
        return server.getAddress().getPort();
    }

    /** Takes the posting at this link off the site: its page answers 404 (the search lists are left as they are). */
    public static void remove(String link) {
        ADS.remove(parseId(link));
    }

    /** The flags received, each as "flagCode:postingID". */
    public static List<String> flags() {
        return new ArrayList<>(FLAGS);
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Classifieds stand-in on 127.0.0.1:" + start());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ data

    static synchronized List<Ad> list(String loc, String cat) {
        String key = loc + "/" + cat;
        List<Ad> ads = LISTS.get(key);
        if (ads == null) {
            ads = Collections.synchronizedList(new ArrayList<Ad>());
            // The seed comes from the location and category string, and String.hashCode is fixed
            // by the language, so a list gets the same titles, hoods, prices and image counts in
            // the same order on every run. Ids and times still depend on which list is made first
            // and on the clock. The real site's lists change as people post and delete.
            Random r = new Random(key.hashCode());
            long now = System.currentTimeMillis();
            for (int i = 0; i < ADS_PER_LIST; i++) {
                Ad ad = new Ad();
                ad.id = nextId++;
                ad.loc = loc;
                ad.cat = cat;
                String item = ITEMS[r.nextInt(ITEMS.length)];
                ad.title = ADJECTIVES[r.nextInt(ADJECTIVES.length)] + " " + item;
                if (cat.equals("jjj")) {
                    ad.title = item + " repair technician";
                } else if (cat.equals("apa")) {
                    ad.title = (1 + r.nextInt(3)) + "br apartment near " + HOODS[r.nextInt(HOODS.length)];
                } else if (cat.matches("ti[axd]")) {
                    ad.title = (2 + r.nextInt(3)) + " concert tickets " + HOODS[r.nextInt(HOODS.length)];
                } else if (cat.equals("res")) {
                    ad.title = "resume: " + item + " repair technician";
                }
                ad.hood = HOODS[r.nextInt(HOODS.length)];
                ad.price = cat.matches("zip|jjj|ccc|res") ? -1 : 5 * (1 + r.nextInt(100));
                ad.body = "Selling a " + ad.title + " in " + ad.hood + ". Pick up only, cash please.";
                ad.email = "seller" + ad.id + "@sale.example.org";
                ad.phone = "(555) 01" + (10 + r.nextInt(89));
                ad.time = now - i * 3600_000L - r.nextInt(3000_000);
                ad.images = r.nextInt(4);
                ads.add(ad);
                ADS.put(ad.id, ad);
            }
            if (key.equals("sfbay/zip")) {
                // one free truck, older than the rest: the featured free stuff of Cars+Trucks ("cars|trucks|car|truck") finds it
                Ad ad = new Ad();
                ad.id = nextId++;
                ad.loc = loc;
                ad.cat = cat;
                ad.title = "old pickup truck";
                ad.hood = "oakland";
                ad.body = "Giving away an " + ad.title + " in " + ad.hood + ". Pick up only.";
                ad.email = "seller" + ad.id + "@sale.example.org";
                ad.phone = "(555) 0199";
                ad.time = now - ADS_PER_LIST * 3600_000L;
                ads.add(ad);
                ADS.put(ad.id, ad);
            }
            LISTS.put(key, ads);
        }
        return ads;
    }

    // ------------------------------------------------------------------ server

    static final class Request {
        HttpExchange ex;
        String host, sub, path, method;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> cookies = new LinkedHashMap<>();

        String param(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        String user() {
            String token = cookies.get("cl_session");
            return token != null ? SESSIONS.get(token) : null;
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            Request rq = new Request();
            rq.ex = ex;
            String host = ex.getRequestHeaders().getFirst("Host");
            rq.host = host == null ? "www.craigslist.org" : host.replaceAll(":\\d+$", "").toLowerCase(Locale.US);
            rq.sub = rq.host.contains(".") ? rq.host.substring(0, rq.host.indexOf('.')) : rq.host;
            rq.path = ex.getRequestURI().getPath();
            rq.method = ex.getRequestMethod();
            parseQuery(ex.getRequestURI().getRawQuery(), rq.query);
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String c : cookie.split(";\\s*")) {
                    int i = c.indexOf('=');
                    if (i > 0) {
                        rq.cookies.put(c.substring(0, i).trim(), c.substring(i + 1).trim());
                    }
                }
            }
            if ("POST".equals(rq.method)) {
                readBody(rq);
            }
            route(rq);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/html", page("error", "error", "<p>" + esc(String.valueOf(e)) + "</p>").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void route(Request rq) throws IOException {
        switch (rq.sub) {
            case "accounts":
                accounts(rq);
                return;
            case "post":
                post(rq);
                return;
            case "images":
                image(rq);
                return;
            case "geo":
                // The answer is always sfbay, whoever asks, whereas the real geo service picks a
                // location for the client.
                rq.ex.getResponseHeaders().add("Set-Cookie", "cl_def_hp=sfbay; Domain=.craigslist.org; Path=/");
                html(rq, page("geo", "craigslist: sfbay", "<p>sfbay</p>"));
                return;
            case "www":
                if (rq.path.startsWith("/about/best")) {
                    html(rq, bestOf());
                } else if (rq.path.startsWith("/suggest")) {
                    String term = lower(rq.param("term"));
                    java.util.Set<String> titles = new java.util.TreeSet<>();
                    for (Ad ad : ADS.values()) {
                        if (!term.isEmpty() && lower(ad.title).contains(term) && titles.size() < 10) {
                            titles.add("\"" + ad.title.replace("\"", "") + "\"");
                        }
                    }
                    send(rq.ex, 200, "application/json", ("[" + String.join(",", titles) + "]").getBytes(StandardCharsets.UTF_8));
                } else {
                    rq.ex.getResponseHeaders().add("Set-Cookie", "cl_b=" + UUID.randomUUID() + "; Domain=.craigslist.org; Path=/");
                    html(rq, page("home", "craigslist", "<p>craigslist</p>"));
                }
                return;
            default:
                site(rq);
        }
    }

    /** Pages of one location: search, ads, reply and contact info. */
    static void site(Request rq) throws IOException {
        String[] parts = rq.path.replaceAll("^/+|/+$", "").split("/");
        int search = indexOf(parts, "search");
        if (search >= 0 && search < parts.length - 1) {
            String cat = parts[parts.length - 1];
            if (cat.equals("bestof")) {
                html(rq, bestOf());
            } else {
                searchPage(rq, cat);
            }
            return;
        }
        if (parts.length >= 2 && (parts[0].equals("reply") || parts[0].equals("contactinfo"))) {
            Ad ad = ADS.get(parseId(parts[parts.length - 1]));
            if (ad == null) {
                notFound(rq);
            } else if (!"ok".equals(rq.cookies.get("cl_captcha")) && rq.param("g-recaptcha-response") == null) {
                html(rq, page("captcha", "verify", "<form method=\"post\" action=\"" + esc(rq.path) + "\">"
                        + "<div class=\"g-recaptcha\" data-sitekey=\"standin-site-key\"></div>"
                        + "<input type=\"hidden\" name=\"n\" value=\"1\"></form>"));
            } else {
                rq.ex.getResponseHeaders().add("Set-Cookie", "cl_captcha=ok; Domain=.craigslist.org; Path=/");
                if (parts[0].equals("reply")) {
                    html(rq, page("reply", "reply", "<div class=\"reply-info\">"
                            + "<p class=\"reply-email\"><a href=\"mailto:" + ad.email + "\">" + ad.email + "</a></p>"
                            + "<p class=\"reply-tel\">" + ad.phone + "</p><p class=\"reply-name\">Seller " + ad.id + "</p>"
                            + "<p class=\"reply-subject\">" + esc(ad.title) + "</p><p class=\"reply-method\">email</p></div>"));
                } else {
                    html(rq, page("contact", "contact info", "<section id=\"postingbody\">" + esc(ad.body)
                            + " Call or text " + ad.phone + ".</section>"));
                }
            }
            return;
        }
        String last = parts[parts.length - 1];
        if (last.endsWith(".html")) {
            Ad ad = ADS.get(parseId(last));
            if (ad == null) {
                notFound(rq);
            } else {
                html(rq, adPage(ad));
            }
            return;
        }
        html(rq, page("home", rq.sub + " craigslist", "<p>" + esc(rq.sub) + "</p>"));
    }

    static void searchPage(Request rq, String cat) throws IOException {
        String query = lower(rq.param("query"));
        int min = parseInt(rq.param("min_price"), -1), max = parseInt(rq.param("max_price"), -1);
        boolean pic = "1".equals(rq.param("hasPic")), titleOnly = "T".equals(rq.param("srchType"));
        long since = "1".equals(rq.param("postedToday")) ? System.currentTimeMillis() - 24 * 3600_000L : 0;
        List<Ad> found = new ArrayList<>();
        List<Ad> all = new ArrayList<>(list(rq.sub, cat));
        all.sort((a, b) -> Long.compare(b.time, a.time));
        for (Ad ad : all) {
            if (ad.removed || !query.isEmpty() && !matches(lower(ad.title) + " " + (titleOnly ? "" : lower(ad.body)), query)
                    || ad.time < since || min >= 0 && price(ad) < min || max >= 0 && (price(ad) < 0 || price(ad) > max) || pic && ad.imageCount() == 0) {
                continue;
            }
            found.add(ad);
        }
        int start = Math.max(0, parseInt(rq.param("s"), 0));
        List<Ad> pageAds = found.subList(Math.min(start, found.size()), Math.min(start + PAGE_SIZE, found.size()));
        String self = "https://" + rq.host + rq.path;
        StringBuilder sb = new StringBuilder();
        if ("rss".equals(rq.param("format"))) {
            sb.append("<rss version=\"2.0\"><channel><title>").append(esc(rq.sub + " " + cat)).append("</title>");
            for (Ad ad : pageAds) {
                sb.append("<item><title>").append(esc(ad.title)).append(ad.price >= 0 ? " &#x0024;" + ad.price : "")
                        .append("</title><guid>").append(esc(ad.link())).append("</guid><description>").append(esc(ad.body))
                        .append("</description><pubdate>").append(date(ad.time)).append("</pubdate>");
                if (ad.imageCount() > 0) {
                    sb.append("<enclosure url=\"").append(esc(ad.image(1, "300x300"))).append("\"></enclosure>");
                }
                sb.append("</item>");
            }
            send(rq.ex, 200, "application/rss+xml; charset=UTF-8", sb.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        sb.append("<ul class=\"rows\">");
        for (Ad ad : pageAds) {
            sb.append("<li class=\"result-row\" data-pid=\"").append(ad.id).append("\"><a class=\"result-title\" href=\"")
                    .append(esc(ad.link())).append("\">").append(esc(ad.title)).append("</a>");
            if (ad.price >= 0) {
                sb.append("<span class=\"result-price\">$").append(ad.price).append("</span>");
            }
            sb.append("<span class=\"result-hood\">(").append(esc(ad.hood)).append(")</span><time class=\"result-date\" datetime=\"")
                    .append(date(ad.time)).append("\"></time>");
            if (ad.imageCount() > 0) {
                sb.append("<img src=\"").append(esc(ad.image(1, "300x300"))).append("\">");
            }
            sb.append("</li>");
        }
        sb.append("</ul>");
        if (start + PAGE_SIZE < found.size()) {
            Map<String, String> next = new LinkedHashMap<>(rq.query);
            next.put("s", String.valueOf(start + PAGE_SIZE));
            sb.append("<a class=\"next\" href=\"").append(esc(self + "?" + encode(next))).append("\">next</a>");
        }
        sb.append("<span class=\"totalcount\">").append(found.size()).append("</span>");
        html(rq, page("search", rq.sub + " " + cat, sb.toString()));
    }

    /** The ad's price for the price filters: a free stuff ad is free (0), an ad of another category without a price has none (-1). */
    static int price(Ad ad) {
        return ad.cat.equals("zip") ? 0 : ad.price;
    }

    /** Whether the text holds the query, or one of its alternatives: "a|b|c" is the site's "any of these words". */
    static boolean matches(String text, String query) {
        for (String word : query.split("\\|")) {
            if (!word.trim().isEmpty() && text.contains(word.trim())) {
                return true;
            }
        }
        return false;
    }

    static String bestOf() {
        StringBuilder sb = new StringBuilder("<table class=\"bestof\">");
        List<Ad> ads = new ArrayList<>(ADS.values());
        ads.sort((a, b) -> Long.compare(b.time, a.time));
        for (Ad ad : ads) {
            if (ad.bestOf && !ad.removed) {
                sb.append("<tr class=\"bestof-row\" data-pid=\"").append(ad.id).append("\"><td class=\"date\">").append(date(ad.time))
                        .append("</td><td class=\"title\"><a href=\"").append(esc(ad.link())).append("\">").append(esc(ad.title))
                        .append("</a></td><td class=\"loc\">").append(ad.loc).append("</td></tr>");
            }
        }
        return page("bestof", "best of craigslist", sb.append("</table>").toString());
    }

    static String adPage(Ad ad) {
        if (ad.removed) {
            return page("ad", ad.title, "<div class=\"removed\" data-pid=\"" + ad.id + "\"><h2>This posting has been flagged for removal.</h2></div>");
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<section class=\"posting\" data-pid=\"").append(ad.id).append("\" data-link=\"").append(esc(ad.link())).append("\">")
                .append("<h1 class=\"postingtitle\"><span id=\"titletextonly\">").append(esc(ad.title)).append("</span>");
        if (ad.price >= 0) {
            sb.append("<span class=\"price\">$").append(ad.price).append("</span>");
        }
        sb.append("<small class=\"hood\">").append(esc(ad.hood)).append("</small></h1>")
                .append("<time class=\"date\" datetime=\"").append(date(ad.time)).append("\"></time>");
        int hood = java.util.Arrays.asList(HOODS).indexOf(ad.hood);
        if (hood >= 0) {
            sb.append("<div id=\"map\" data-latitude=\"").append(HOOD_COORDINATES[hood][0]).append("\" data-longitude=\"")
                    .append(HOOD_COORDINATES[hood][1]).append("\"></div>");
        }
        sb.append("<div id=\"thumbs\">");
        for (int i = 1; i <= ad.imageCount(); i++) {
            sb.append("<a href=\"").append(esc(ad.image(i, "600x450"))).append("\"><img src=\"").append(esc(ad.image(i, "50x50c"))).append("\"></a>");
        }
        sb.append("</div><p class=\"attrgroup\"><span class=\"attr\" data-key=\"condition\">good</span></p>")
                .append("<section id=\"postingbody\">").append(esc(ad.body)).append("</section>")
                .append("<a class=\"showcontact\" href=\"/contactinfo/").append(ad.loc).append('/').append(ad.cat).append('/').append(ad.id).append("\">show contact info</a>")
                .append("<a id=\"replylink\" href=\"/reply/").append(ad.loc).append('/').append(ad.cat).append('/').append(ad.id).append("\">reply</a></section>");
        return page("ad", ad.title, sb.toString());
    }

    // ------------------------------------------------------------------ accounts

    static void accounts(Request rq) throws IOException {
        if (rq.path.startsWith("/login") && "POST".equals(rq.method)) {
            // Only the single USER/PASSWORD pair signs in, and the email is matched without regard
            // to case. The real site checks against its own accounts.
            if (USER.equalsIgnoreCase(rq.param("inputEmailHandle")) && PASSWORD.equals(rq.param("inputPassword"))) {
                String token = UUID.randomUUID().toString();
                SESSIONS.put(token, USER);
                rq.ex.getResponseHeaders().add("Set-Cookie", "cl_session=" + token + "; Domain=.craigslist.org; Path=/");
                html(rq, postPage("PostLoggedIn", "https://accounts.craigslist.org/login/home", true, "logged in",
                        "<p class=\"message\">Logged in as " + esc(USER) + "</p>"));
            } else {
                html(rq, loginPage(rq, "Incorrect email or password."));
            }
            return;
        }
        if (rq.path.startsWith("/login/onetime")) {
            // asked for with the account's email, a link holding a token is mailed; the link signs in
            String token = nz(rq.param("token")), email = nz(rq.param("email")), user = ONE_TIME.remove(token);
            if (user != null) {
                String session = UUID.randomUUID().toString();
                SESSIONS.put(session, user);
                rq.ex.getResponseHeaders().add("Set-Cookie", "cl_session=" + session + "; Domain=.craigslist.org; Path=/");
                html(rq, postPage("PostWebView", "https://accounts.craigslist.org/login/home", true, "account",
                        "<p class=\"message\">Signed in as " + esc(user) + "</p>"));
            } else if (USER.equalsIgnoreCase(email)) {
                // The token is only stored here and no mail is sent, so the link can be followed
                // only by code that reads it from ONE_TIME. The real site mails the link to the
                // address.
                ONE_TIME.put(UUID.randomUUID().toString(), USER);
                html(rq, postPage("PostWebView", "https://accounts.craigslist.org/login/onetime?email=" + URLEncoder.encode(email, StandardCharsets.UTF_8),
                        false, "link sent", "<p class=\"message\">A login link was sent to " + esc(email) + ".</p>"));
            } else {
                html(rq, loginPage(rq, "This login link is not valid."));
            }
            return;
        }
        if (rq.path.startsWith("/logout")) {
            SESSIONS.remove(rq.cookies.get("cl_session"));
            rq.ex.getResponseHeaders().add("Set-Cookie", "cl_session=; Domain=.craigslist.org; Path=/; Max-Age=0");
            html(rq, loginPage(rq, null));
            return;
        }
        String user = rq.user();
        if (user == null) {
            html(rq, loginPage(rq, null));
            return;
        }
        if (rq.path.equals("/login")) {
            // a signed-in user is sent on: the same logged-in answer as after signing in
            html(rq, postPage("PostLoggedIn", "https://accounts.craigslist.org/login/home", true, "logged in",
                    "<p class=\"message\">Logged in as " + esc(user) + "</p>"));
            return;
        }
        if (!rq.path.startsWith("/login/home")) {
            html(rq, postPage("PostWebView", "https://accounts.craigslist.org" + rq.path, true, "account",
                    "<p class=\"message\">Signed in as " + esc(user) + "</p>"));
            return;
        }
        StringBuilder sb = new StringBuilder("<table class=\"postings\">");
        int total = 0;
        if ("drafts".equals(rq.param("show_tab"))) {
            for (Draft d : DRAFTS.values()) {
                if (user.equals(d.owner)) {
                    total++;
                    String link = "https://post.craigslist.org/k/" + d.id + "/edit?s=edit";
                    sb.append(row(d.id, d.title.isEmpty() ? "(untitled)" : d.title, link, "", d.loc, d.cat, ""));
                }
            }
        } else {
            // the account's active (or deleted) postings, newest first, narrowed by category, month and
            // day, a page at a time; the filters list what the account's postings offer
            String cat = nz(rq.param("filter_cat")), month = nz(rq.param("filter_month")), day = nz(rq.param("filter_day"));
            boolean deleted = "deleted".equals(rq.param("filter_active"));
            List<Ad> own = new ArrayList<>();
            Map<String, String> cats = new java.util.TreeMap<>(), months = new java.util.TreeMap<>(Collections.reverseOrder()),
                    days = new java.util.TreeMap<>();
            for (Ad ad : ADS.values()) {
                String when = date(ad.time);
                if (user.equals(ad.owner) && ad.removed == deleted) {
                    cats.put(ad.cat, CATEGORIES.get(ad.cat));
                    months.put(when.substring(0, 7), when.substring(0, 7));
                    if (!month.isEmpty() && when.startsWith(month)) {
                        days.put(when.substring(8, 10), when.substring(8, 10));
                    }
                    if ((cat.isEmpty() || cat.equals(ad.cat)) && when.startsWith(month) && (day.isEmpty() || when.startsWith(month + "-" + day))) {
                        own.add(ad);
                    }
                }
            }
            own.sort((a, b) -> Long.compare(b.time, a.time));
            total = own.size();
            int pages = Math.max(1, (total + ACCOUNT_PAGE - 1) / ACCOUNT_PAGE), page = Math.min(pages, Math.max(1, parseInt(rq.param("filter_page"), 1)));
            for (Ad ad : own.subList((page - 1) * ACCOUNT_PAGE, Math.min(total, page * ACCOUNT_PAGE))) {
                sb.append(row(String.valueOf(ad.id), ad.title, ad.link(), date(ad.time), ad.loc, ad.cat,
                        "<form method=\"post\" action=\"https://post.craigslist.org/manage/" + ad.id + "\">"
                                + "<input type=\"hidden\" name=\"action\" value=\"delete\"><input type=\"submit\" name=\"go\" value=\"delete\"></form>"));
            }
            Map<String, String> actives = new LinkedHashMap<>(), pageNumbers = new LinkedHashMap<>();
            actives.put("", "active");
            actives.put("deleted", "deleted");
            for (int i = 1; i <= pages; i++) {
                pageNumbers.put(String.valueOf(i), String.valueOf(i));
            }
            sb.insert(0, "<form class=\"filters\">" + select("filter_cat", "all categories", cats, cat)
                    + select("filter_month", "all months", months, month)
                    + (month.isEmpty() ? "" : select("filter_day", "all days", days, day))
                    + select("filter_active", null, actives, deleted ? "deleted" : "")
                    + select("filter_page", null, pageNumbers, String.valueOf(page)) + "</form>");
        }
        sb.append("</table><span class=\"total\">").append(total).append("</span>");
        html(rq, page("postings", "craigslist account", sb.toString()));
    }

    static String row(String id, String title, String link, String date, String loc, String cat, String forms) {
        return "<tr class=\"posting-row\" data-pid=\"" + id + "\"><td class=\"title\"><a href=\"" + esc(link) + "\">" + esc(title)
                + "</a></td><td class=\"date\">" + date + "</td><td class=\"area\">" + esc(loc) + "</td><td class=\"cat\">"
                + esc(cat == null ? "" : cat) + "</td><td class=\"actions\">" + forms + "</td></tr>";
    }

    /** A filter of the account page: its options (value to label), the first one ("all") when allLabel is given. */
    static String select(String name, String allLabel, Map<String, String> options, String selected) {
        StringBuilder sb = new StringBuilder("<select name=\"").append(name).append("\">");
        if (allLabel != null) {
            sb.append("<option value=\"\"").append(selected.isEmpty() ? " selected" : "").append('>').append(allLabel).append("</option>");
        }
        for (Map.Entry<String, String> o : options.entrySet()) {
            sb.append("<option value=\"").append(esc(o.getKey())).append('"').append(o.getKey().equals(selected) ? " selected" : "")
                    .append('>').append(esc(o.getValue())).append("</option>");
        }
        return sb.append("</select>").toString();
    }

    static String loginPage(Request rq, String error) {
        return postPage("PostLoginForm", "https://accounts.craigslist.org/login", false, "log in",
                (error != null ? "<p class=\"error\">" + esc(error) + "</p><form class=\"sub\" method=\"get\" action=\"https://accounts.craigslist.org/login/onetime\">"
                        + "<input type=\"hidden\" name=\"action\" value=\"one_time_login\"><input type=\"hidden\" name=\"email\" value=\""
                        + esc(rq.param("inputEmailHandle")) + "\"></form>" : "")
                        + "<form class=\"main\" method=\"post\" action=\"https://accounts.craigslist.org/login\">"
                        + "<input type=\"hidden\" name=\"step\" value=\"confirmation\">"
                        + "<input type=\"email\" name=\"inputEmailHandle\" placeholder=\"email\" required>"
                        + "<input type=\"password\" name=\"inputPassword\" placeholder=\"password\" required>"
                        + "<input type=\"submit\" name=\"login\" value=\"log in\"></form>");
    }

    // ------------------------------------------------------------------ posting

    static void post(Request rq) throws IOException {
        String[] parts = rq.path.replaceAll("^/+|/+$", "").split("/");
        String user = rq.user();
        if (parts[0].equals("flag")) {
            String id = rq.param("postingID"), code = rq.param("flagCode");
            FLAGS.add(code + ":" + id);
            Ad ad = ADS.get(parseId(id));
            if (ad != null && "28".equals(code)) {
                ad.removed = true;
            } else if (ad != null && "9".equals(code)) {
                ad.bestOf = true;
            }
            html(rq, page("flag", "flag", "<p class=\"flag-message\">Thanks for flagging this posting.</p>"));
            return;
        }
        if (parts[0].equals("manage") && parts.length > 1) {
            Ad ad = ADS.get(parseId(parts[1]));
            if (ad != null && user != null && user.equals(ad.owner) && "delete".equals(rq.param("action"))) {
                ad.removed = true;
            }
            html(rq, postPage("PostWebView", "https://accounts.craigslist.org/login/home", user != null, "deleted",
                    "<p class=\"message\">Your posting has been deleted.</p>"));
            return;
        }
        Draft d = parts[0].equals("k") && parts.length > 1 ? DRAFTS.get(parts[1]) : null;
        if (d == null) {
            d = new Draft();
            d.id = Long.toString(System.nanoTime(), 36);
            d.owner = user;
            if (parts.length > 1 && parts[0].equals("c")) {
                d.loc = parts[1];
            }
            DRAFTS.put(d.id, d);
            html(rq, categoriesPage(d, user));
            return;
        }
        String step = parts.length > 2 ? parts[2] : "type";
        boolean posted = "POST".equals(rq.method);
        if (step.equals("type")) {
            if (posted && CATEGORIES.containsKey(rq.param("id"))) {
                d.cat = rq.param("id");
                html(rq, d.cat.equals("ppp") ? seekingPage(d, user) : editPage(d, user, null));
            } else {
                html(rq, categoriesPage(d, user));
            }
        } else if (step.equals("seeking")) {
            if (posted && SEEKING.containsKey(rq.param("seeking"))) {
                d.seeking = rq.param("seeking");
                html(rq, editPage(d, user, null));
            } else {
                html(rq, seekingPage(d, user));
            }
        } else if (step.equals("edit")) {
            if (posted) {
                d.title = nz(rq.param("PostingTitle"));
                d.body = nz(rq.param("PostingBody"));
                d.price = nz(rq.param("price"));
                d.hood = nz(rq.param("GeographicArea"));
                d.postal = nz(rq.param("postal"));
                if (d.title.trim().isEmpty() || d.body.trim().isEmpty()) {
                    d.error = "Please fill in the posting title and description.";
                    html(rq, editPage(d, user, d.error));
                } else {
                    html(rq, imagesPage(d, user));
                }
            } else {
                html(rq, editPage(d, user, d.error));
                d.error = null;
            }
        } else if (step.equals("editimage") || step.equals("images")) {
            if (posted && "add".equals(rq.param("a")) && !rq.files.isEmpty()) {
                d.images.add(rq.files.values().iterator().next());
            } else if (posted && "delete".equals(rq.param("a"))) {
                int i = parseInt(rq.param("index"), -1);
                if (i >= 0 && i < d.images.size()) {
                    d.images.remove(i);
                }
            }
            html(rq, posted && "done".equals(rq.param("go")) ? confirmPage(d, user) : imagesPage(d, user));
        } else if (step.equals("preview")) {
            if (posted && "publish".equals(rq.param("go"))) {
                Ad ad = publish(d, user);
                html(rq, postPage("PostWebView", ad.link(), user != null, "posted",
                        "<p class=\"message\">Your posting is live: <a href=\"" + esc(ad.link()) + "\">" + esc(ad.title) + "</a></p>"));
            } else {
                html(rq, confirmPage(d, user));
            }
        } else {
            notFound(rq);
        }
    }

    static synchronized Ad publish(Draft d, String user) {
        Ad ad = new Ad();
        ad.id = nextId++;
        ad.loc = d.loc;
        ad.cat = d.cat != null ? d.cat : "sss";
        ad.title = d.title;
        ad.body = d.body;
        ad.hood = d.hood.isEmpty() ? d.loc : d.hood;
        ad.price = parseInt(d.price.replaceAll("[^0-9]", ""), -1);
        ad.email = user != null ? user : "anonymous@post.example.org";
        ad.phone = "";
        ad.owner = user;
        ad.time = System.currentTimeMillis();
        ad.uploaded.addAll(d.images);
        list(ad.loc, ad.cat).add(0, ad);
        ADS.put(ad.id, ad);
        DRAFTS.remove(d.id);
        return ad;
    }

    static String base(Draft d) {
        return "https://post.craigslist.org/k/" + d.id + "/";
    }

    static String categoriesPage(Draft d, String user) {
        StringBuilder sb = new StringBuilder("<p class=\"breadcrumbs\">").append(esc(d.loc)).append("</p><h2>choose the category that fits best</h2>")
                .append("<form class=\"main\" method=\"post\" action=\"").append(base(d)).append("type\">");
        for (Map.Entry<String, String> c : CATEGORIES.entrySet()) {
            sb.append("<label><input type=\"radio\" name=\"id\" value=\"").append(c.getKey()).append("\" title=\"")
                    .append(esc(c.getValue())).append("\">").append(esc(c.getValue())).append("</label>");
        }
        return postPage("PostCategories", base(d) + "type", user != null, "choose category", sb.append("</form>").toString());
    }

    static String seekingPage(Draft d, String user) {
        StringBuilder sb = new StringBuilder("<p class=\"breadcrumbs\">").append(esc(d.loc + " > " + CATEGORIES.get(d.cat)))
                .append("</p><h2>who are you and who are you seeking?</h2><form class=\"main\" method=\"post\" action=\"").append(base(d)).append("seeking\">");
        for (Map.Entry<String, String> s : SEEKING.entrySet()) {
            sb.append("<label><input type=\"radio\" name=\"seeking\" value=\"").append(s.getKey()).append("\" title=\"")
                    .append(esc(s.getValue())).append("\" required>").append(esc(s.getValue())).append("</label>");
        }
        return postPage("PostPersonalsSeekingType", base(d) + "seeking", user != null, "choose type", sb.append("</form>").toString());
    }

    static String editPage(Draft d, String user, String error) {
        return postPage("PostForm", base(d) + "edit", user != null, "create posting",
                (error != null ? "<p class=\"error\">" + esc(error) + "</p>" : "")
                        + "<p class=\"breadcrumbs\">" + esc(d.loc + " > " + CATEGORIES.get(d.cat) + (d.seeking != null ? " > " + SEEKING.get(d.seeking) : "")) + "</p>"
                        + "<span class=\"category-name\">" + esc(CATEGORIES.get(d.cat)) + "</span>"
                        + "<form class=\"main\" method=\"post\" action=\"" + base(d) + "edit\">"
                        + "<input type=\"text\" name=\"PostingTitle\" title=\"posting title\" value=\"" + esc(d.title) + "\" required>"
                        + "<input type=\"number\" name=\"price\" title=\"price\" min=\"0\" max=\"999999\" value=\"" + esc(d.price) + "\">"
                        + "<input type=\"text\" name=\"GeographicArea\" title=\"specific location\" value=\"" + esc(d.hood) + "\">"
                        + "<input type=\"text\" name=\"postal\" title=\"ZIP code\" value=\"" + esc(d.postal) + "\">"
                        + "<textarea name=\"PostingBody\" title=\"posting body\" required>" + esc(d.body) + "</textarea>"
                        + "<input type=\"submit\" name=\"go\" value=\"continue\"></form>");
    }

    static String imagesPage(Draft d, String user) {
        StringBuilder sb = new StringBuilder("<h2>add images</h2>")
                .append("<form class=\"main\" method=\"post\" action=\"").append(base(d)).append("images\">")
                .append("<input type=\"hidden\" name=\"go\" value=\"done\"><input type=\"submit\" value=\"done with images\"></form>")
                .append("<form class=\"sub\" method=\"post\" enctype=\"multipart/form-data\" action=\"").append(base(d)).append("editimage\">")
                .append("<input type=\"hidden\" name=\"a\" value=\"add\"><input type=\"hidden\" name=\"draft\" value=\"").append(d.id)
                .append("\"><input type=\"file\" name=\"file\"></form>");
        for (int i = 0; i < d.images.size(); i++) {
            sb.append("<form class=\"sub\" method=\"post\" action=\"").append(base(d)).append("editimage\" data-img=\"")
                    .append("https://images.craigslist.org/d/").append(d.id).append('_').append(i).append(".jpg\">")
                    .append("<input type=\"hidden\" name=\"a\" value=\"delete\"><input type=\"hidden\" name=\"index\" value=\"").append(i)
                    .append("\"><input type=\"submit\" value=\"remove\"></form>");
        }
        return postPage("PostImageUpload", base(d) + "images", user != null, "images", sb.toString());
    }

    static String confirmPage(Draft d, String user) {
        return postPage("PostConfirmForm", base(d) + "preview", user != null, "preview",
                "<h2>" + esc(d.title) + "</h2><section id=\"postingbody\">" + esc(d.body) + "</section>"
                        + "<form class=\"main\" method=\"post\" action=\"" + base(d) + "preview\">"
                        + "<input type=\"hidden\" name=\"go\" value=\"publish\"><input type=\"submit\" value=\"publish\"></form>");
    }

    // ------------------------------------------------------------------ images

    static void image(Request rq) throws IOException {
        String name = rq.path.substring(rq.path.lastIndexOf('/') + 1).replace(".jpg", "");
        String[] p = name.split("_");
        byte[] bytes = null;
        if (rq.path.startsWith("/u/") && p.length >= 2) {
            Ad ad = ADS.get(parseId(p[0]));
            int i = parseInt(p[1], 0) - 1;
            bytes = ad != null && i >= 0 && i < ad.uploaded.size() ? ad.uploaded.get(i) : null;
        } else if (rq.path.startsWith("/d/") && p.length >= 2) {
            Draft d = DRAFTS.get(p[0]);
            int i = parseInt(p[1], -1);
            bytes = d != null && i >= 0 && i < d.images.size() ? d.images.get(i) : null;
        } else if (ADS.containsKey(parseId(p[0]))) {
            // Any image name whose leading number is a known ad id gets a plain 60x45 JPEG,
            // whatever size the name asks for (300x300, 600x450, 50x50c). Its single colour comes
            // from the hash of the whole name, and the OR with 0x404040 keeps each channel at 0x40
            // or more. The real site serves the posting's photos at the size named.
            BufferedImage img = new BufferedImage(60, 45, BufferedImage.TYPE_INT_RGB);
            Color c = new Color(name.hashCode() | 0x404040);
            for (int x = 0; x < 60; x++) {
                for (int y = 0; y < 45; y++) {
                    img.setRGB(x, y, c.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            bytes = out.toByteArray();
        }
        if (bytes == null) {
            notFound(rq);
        } else {
            send(rq.ex, 200, "image/jpeg", bytes);
        }
    }

    // ------------------------------------------------------------------ helpers

    static String page(String type, String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"page-type\" content=\"" + type + "\"><title>"
                + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String postPage(String type, String url, boolean loggedIn, String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><meta name=\"page-type\" content=\"" + type
                + "\"><meta name=\"page-url\" content=\"" + esc(url) + "\"><meta name=\"logged-in\" content=\"" + loggedIn
                + "\"><title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    static void html(Request rq, String html) throws IOException {
        send(rq.ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void notFound(Request rq) throws IOException {
        send(rq.ex, 404, "text/html; charset=UTF-8", page("error", "not found", "<p>not found</p>").getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void readBody(Request rq) throws IOException {
        byte[] body;
        try (InputStream in = rq.ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = nz(rq.ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = attr(headers, "name");
                if (name == null) {
                    continue;
                }
                if (attr(headers, "filename") != null) {
                    rq.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    rq.form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), rq.form);
        }
    }

    static String attr(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static String encode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sb.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    static String esc(String s) {
        return nz(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String slug(String s) {
        return lower(s).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    static String date(long time) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(time);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String lower(String s) {
        return nz(s).toLowerCase(Locale.US);
    }

    static int indexOf(String[] parts, String s) {
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].equals(s)) {
                return i;
            }
        }
        return -1;
    }

    static long parseId(String s) {
        try {
            return Long.parseLong(nz(s).replaceAll("\\.html$", "").replaceAll("^.*[^0-9]", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(nz(s).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
