/*
 * Each asynchronous call packs itself, its arguments and a join point into an array, wraps them in
 * a closure and gives that to an aspect; the static ..._aroundBodyN methods below do the work once
 * the closure runs. Every request goes through exchange, which sets up the shared RestTemplate on
 * first use and escapes the URL. Every result passes through parse, then through deliver or fail.
 * Bulk searches fan out over a four-thread pool, and each task is also listed in searchTasks so
 * purgeSearchTasks can cancel a group. fireError sends failures meant for the screens as a local
 * broadcast.
 */
package com.elsanix.library.net;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.elsanix.library.common.AdHelper;
import com.elsanix.library.common.CancelableRunnable;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.EnsureProxySelector;
import com.elsanix.library.common.ExceptionsCounter;
import com.elsanix.library.common.ProxyAuthorizationHeader;
import com.elsanix.library.common.URLBuilder;
import com.elsanix.library.core.RequestInfo;
import com.elsanix.library.core.parser.response.AdResponse;
import com.elsanix.library.core.parser.response.AdsResponse;
import com.elsanix.library.core.parser.response.AdsRssResponse;
import com.elsanix.library.core.parser.response.BestOfAdsResponse;
import com.elsanix.library.core.parser.response.ContactInfoResponse;
import com.elsanix.library.core.parser.response.CraigslistResponse;
import com.elsanix.library.core.parser.response.DraftsResponse;
import com.elsanix.library.core.parser.response.FlagResponse;
import com.elsanix.library.core.parser.response.PostResultContainerResponse;
import com.elsanix.library.core.parser.response.PostingsResponse;
import com.elsanix.library.core.parser.response.RawResponse;
import com.elsanix.library.core.parser.response.ReplyResponse;
import com.elsanix.library.core.parser.response.VoidResponse;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.Ads;
import com.elsanix.library.model.BaseEntity;
import com.elsanix.library.model.BulkSearchProcessor;
import com.elsanix.library.model.Captcha;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.ContentSourceConfig_;
import com.elsanix.library.model.Flag;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.LinksArray;
import com.elsanix.library.model.Location;
import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostManageAccountData;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.StringsArray;
import com.elsanix.library.net.interfaces.NetworkService;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.receivers.LoadCancelledReceiver;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.BackgroundAspectV2;
import com.velvetro.aspects.NetworkAspect;
import com.velvetro.aspects.NotificationsAspect;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.ANetworkError;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.managers.ToastManager;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpStatusCodeException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * Client of the classifieds site: fetches pages through the network service, parses them into the
 * models, and delivers results to callbacks. Asynchronous calls run in the background and call
 * back from the worker; callers move their callbacks to the main thread themselves.
 */
public class ApiClient {

    static final String TAG = "ApiClient";

    /**
     * System property with "host:port" of a stand-in site: when set, every request to a
     * *.craigslist.org host goes there over plain http, keeping host, path and query.
     */
    public static final String SITE_PROPERTY = "classifieds.site";

    /**
     * Put into the connectivity-error broadcast by fireError: the network message for timeouts,
     * the default one for every other failure. Neither is assigned in this class.
     */
    protected String mDefaultErrorMessage;
    protected String mNetworkErrorMessage;
    /**
     * Used for resources, singletons and the local broadcast. With a null context, fireError sends
     * nothing.
     */
    protected Context context;
    /**
     * Must be set before the first request: restTemplate reads its RestTemplate, and login and
     * flagAd call it directly.
     */
    protected NetworkService mService;

    /**
     * Read and written only under restTemplate's lock; true once set-up has begun.
     */
    private boolean configured;
    /**
     * Four threads serve the url tasks of all bulk searches together. For example, a search of ten
     * urls runs four at a time while the rest wait in the queue.
     */
    private final ExecutorService searchExecutor = Executors.newFixedThreadPool(4);
    /**
     * Lists every task of every running bulk search, so purgeSearchTasks can reach tasks still
     * queued. It is synchronized because workers add and remove tasks concurrently.
     */
    private final List<CancelableRunnableWithGroupId> searchTasks = Collections.synchronizedList(new ArrayList<CancelableRunnableWithGroupId>());
    /**
     * Gives a fresh id per bulk search. The first id is 1, because incrementAndGet runs before the
     * value is used.
     */
    private final AtomicInteger callIds = new AtomicInteger();

    public interface ApiCallback<T> {
        void onResult(T result);
    }

    public interface ApiCallbackWithFailure<T> extends ApiCallback<T> {
        void onError(Exception reason);
    }

    /**
     * Used by loginForm's adapter: onSuccess gets the result, which may be null, and onFailure
     * gets the exception wrapped in a TransportError.
     */
    public interface SimpleCallback<T> {
        void onSuccess(T data);

        void onFailure(TransportError error);
    }

    /**
     * Wraps a failure for SimpleCallback users. getMessage is null when there is no cause or the
     * cause has no message.
     */
    public static class TransportError {
        private final Exception cause;

        TransportError(Exception cause) {
            this.cause = cause;
        }

        public String getMessage() {
            return cause != null ? cause.getMessage() : null;
        }
    }

    /**
     * Shares its simple name with the model class, which is why the model is written with its full
     * package name throughout this file. The reply adapter calls exactly one of these methods per
     * request, always on the main thread.
     */
    public interface AdReplyInfo {
        void success(com.elsanix.library.model.AdReplyInfo replyInfo);

        void captchaRequired(Captcha captcha);

        /**
         * A code of 0 means the page gave no result; any other code is the HTTP status of a failed
         * response.
         */
        void error(int code);

        void error(Throwable throwable);
    }

    /**
     * Same four outcomes as AdReplyInfo, for the contact-info request; success gets the parsed Ad.
     */
    public interface AdContactInfo {
        void success(Ad ad);

        void captchaRequired(Captcha captcha);

        void error(int code);

        void error(Throwable throwable);
    }

    /**
     * A search task carrying a group id. purgeSearchTasks cancels every task whose id equals the
     * one given, and a null id matches only another null id.
     */
    public abstract static class CancelableRunnableWithGroupId extends CancelableRunnable {
        private final String groupId;

        public CancelableRunnableWithGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupId() {
            return groupId;
        }
    }

    /**
     * A callback that can be flagged as cancelled. The request itself still runs to the end, so
     * onResult has to check isCanceled. The exposed receiver gets its listener when the callback
     * is built.
     */
    public abstract static class CancelableApiCallback<T> implements ApiCallback<T> {
        private final LoadCancelledReceiver cancelledReceiver = new LoadCancelledReceiver();
        /**
         * Volatile because cancel and isCanceled may run on different threads.
         */
        private volatile boolean canceled;

        public CancelableApiCallback() {
            cancelledReceiver.setListener(new ApiClient$CancelableApiCallback$1(this));
        }

        public void cancel() {
            canceled = true;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public LoadCancelledReceiver getCancelledReceiver() {
            return cancelledReceiver;
        }
    }

    // ---------------------------------------------------------------- join points

    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * One static part per advised method. ajc$preClinit sets each once when the class initializes,
     * and every call shares it.
     */
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;

    static {
        // Runs before any instance exists, so every static part is set before the first advised
        // call.
        ajc$preClinit();
    }

    /**
     * Each static part pairs a kind, a method signature and a number. The colon-joined type list
     * and name list follow the method's parameters in order, which is the same order the method
     * passes its arguments to Factory.makeJP.
     */
    private static void ajc$preClinit() {
        Factory f = new Factory("ApiClient.java", ApiClient.class);
        String c = "com.elsanix.library.net.ApiClient";
        String cb = "com.elsanix.library.net.ApiClient$ApiCallback";
        String s = "java.lang.String";
        ajc$tjp_0 = f.makeSJP("method-execution", f.makeMethodSig("2", "bulkSearch", c,
                "com.elsanix.library.model.StringsArray:" + s + ":" + s + ":" + s + ":boolean",
                "urls:href:pageNamePrefix:token:free", "", "void"), 1);
        ajc$tjp_1 = f.makeSJP("method-execution", f.makeMethodSig("1", "storeSearchRequestError", c,
                "int:" + s, "code:url", "", "void"), 2);
        ajc$tjp_2 = f.makeSJP("method-execution", f.makeMethodSig("1", "storeSearchRequestError", c,
                s + ":" + s + ":" + s, "message:url:href", "", "void"), 3);
        ajc$tjp_4 = f.makeSJP("method-execution", f.makeMethodSig("1", "requestAdContactInfo", c,
                s + ":" + s + ":" + s + ":" + s + ":" + cb,
                "contactInfoUrl:adLink:captchaFieldName:captchaToken:callback", "", "void"), 4);
        ajc$tjp_5 = f.makeSJP("method-execution", f.makeMethodSig("1", "loadContactInfo", c,
                "com.elsanix.library.model.Ad:" + s + ":java.lang.Runnable", "ad:captchaToken:callback", "", "void"), 5);
        ajc$tjp_6 = f.makeSJP("method-execution", f.makeMethodSig("1", "flagAd", c,
                s + ":" + s, "flagCode:postingId", "", "void"), 6);
        ajc$tjp_7 = f.makeSJP("method-execution", f.makeMethodSig("1", "requestAdReplyInfo", c,
                "com.elsanix.library.model.Ad:" + s + ":" + s + ":java.util.ArrayList:" + cb,
                "ad:captchaFieldName:captchaToken:captchaFields:callback", "", "void"), 7);
        ajc$tjp_8 = f.makeSJP("method-execution", f.makeMethodSig("1", "voidGet", c,
                s + ":" + cb, "url:callback", "", "void"), 8);
        ajc$tjp_9 = f.makeSJP("method-execution", f.makeMethodSig("1", "raw", c,
                s + ":" + cb + ":boolean", "url:callback:broadcast", "", "void"), 9);
        ajc$tjp_10 = f.makeSJP("method-execution", f.makeMethodSig("1", "get", c,
                s + ":" + cb + ":boolean", "url:callback:broadcast", "", "void"), 10);
        ajc$tjp_11 = f.makeSJP("method-execution", f.makeMethodSig("1", "form", c,
                "com.elsanix.library.model.PostFormData:" + cb + ":boolean:java.lang.Class:java.lang.Class",
                "form:callback:broadcast:responseClass:modelClass", "", "void"), 11);
        ajc$tjp_12 = f.makeSJP("method-execution", f.makeMethodSig("1", "formUnsafeSync", c,
                "com.elsanix.library.model.PostFormData:" + cb + ":boolean:java.lang.Class:java.lang.Class",
                "form:callback:broadcast:responseClass:modelClass", "", "void"), 12);
        ajc$tjp_13 = f.makeSJP("method-execution", f.makeMethodSig("1", "loginForm", c,
                "com.elsanix.library.model.PostFormData:" + cb, "form:callback", "", "void"), 13);
        ajc$tjp_14 = f.makeSJP("method-execution", f.makeMethodSig("1", "login", c,
                cb + ":boolean", "callback:broadcast", "", "void"), 14);
        ajc$tjp_15 = f.makeSJP("method-execution", f.makeMethodSig("1", "postings", c,
                "com.elsanix.library.model.PostManageAccountData:" + cb, "data:callback", "", "void"), 15);
        ajc$tjp_16 = f.makeSJP("method-execution", f.makeMethodSig("1", "drafts", c,
                "com.elsanix.library.model.PostManageAccountData:" + cb, "data:callback", "", "void"), 16);
        ajc$tjp_17 = f.makeSJP("method-execution", f.makeMethodSig("2", "swapLoadMoreUrls", c,
                s + ":com.elsanix.library.model.LinksArray", "originHref:loadMoreLinks", "", "void"), 17);
        ajc$tjp_18 = f.makeSJP("method-execution", f.makeMethodSig("2", "onAdsResult", c,
                s, "pageName", "", "void"), 18);
        ajc$tjp_19 = f.makeSJP("method-execution", f.makeMethodSig("2", "onEmptyAdsResult", c,
                s, "pageName", "", "void"), 19);
        ajc$tjp_20 = f.makeSJP("method-execution", f.makeMethodSig("1", "onError", c,
                "int", "callId", "", "void"), 20);
    }

    // ---------------------------------------------------------------- set-up

    /**
     * Puts the OkHttp transport (cookie store, proxy selector, proxy authorization) and the body
     * converters on the service's RestTemplate once, before the first request.
     */
    protected synchronized RestTemplate restTemplate() {
        // The lock keeps two first requests from setting up the template twice. configured flips
        // before the set-up runs, so the set-up is tried at most once per client.
        RestTemplate template = mService.getRestTemplate();
        if (!configured) {
            configured = true;
            // Read only once, so changing the property after the first request has no effect on
            // this client.
            final String site = System.getProperty(SITE_PROPERTY);
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cookieJar(new JavaNetCookieJar(CraigslistCookieStore_.getInstance_(context)))
                    .proxySelector(EnsureProxySelector.CL_PROXY_SELECTOR)
                    .proxyAuthenticator((route, response) -> {
                        // OkHttp calls this when a proxy answers 407, and returning null gives up.
                        // It gives up when no header can be built, or when the failed request
                        // already carried this same header, which stops endless retries with the
                        // same credentials.
                        String header = ProxyAuthorizationHeader.build(route.proxy(), response.request().url().uri());
                        if (header == null || header.equals(response.request().header("Proxy-Authorization"))) {
                            return null;
                        }
                        return response.request().newBuilder().header("Proxy-Authorization", header).build();
                    });
            if (!TextUtils.isEmpty(site)) {
                // Without a port in the property, the http default of 80 applies. Example: with
                // localhost:8080, a request for an https page on an accepted host goes out as http
                // on port 8080 with the same host, path and query, and that host resolves to
                // localhost's address.
                final HttpUrl siteUrl = HttpUrl.get("http://" + site + "/");
                // Only hosts that CraigslistProxySelector.isCraigslistHost accepts resolve to the
                // site's address; every other host goes to the system resolver.
                builder.dns(hostname -> CraigslistProxySelector.isCraigslistHost(hostname)
                        ? Collections.singletonList(InetAddress.getByName(siteUrl.host()))
                        : Dns.SYSTEM.lookup(hostname));
                builder.addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    if (CraigslistProxySelector.isCraigslistHost(url.host())) {
                        // Only scheme and port change, so the cookie jar still matches the request
                        // against the real host.
                        url = url.newBuilder().scheme("http").port(siteUrl.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                });
            }
            // The OkHttp transport replaces the template's own, so the cookie jar, the proxy rules
            // and the site property apply to every exchange.
            template.setRequestFactory(new CraigslistOkHttpRequestFactory(builder.build()));
            // Placed at the front so byte[] responses (image) and MultiValueMap bodies (forms,
            // captcha posts) are matched before the template's other converters.
            template.getMessageConverters().add(0, new ByteArrayHttpMessageConverter());
            template.getMessageConverters().add(1, new FormHttpMessageConverter());
        }
        return template;
    }

    private NetworkService service() {
        // Called only for its side effect: the service's template is set up before the service
        // sends anything.
        restTemplate();
        return mService;
    }

    /**
     * The characters URI takes nowhere (spaces, controls, "<>\^`{|} and a % starting no %xx escape) are
     * encoded as UTF-8 %xx; escapes already there are kept as they are.
     */
    private static URI uri(String url) {
        // The text is trimmed first, so leading and trailing spaces are dropped rather than
        // encoded. Examples: "a b" gives "a%20b", "%20" stays, "%zz" gives "%25zz", and a no-break
        // space gives "%C2%A0". Letters outside ASCII pass unchanged.
        String trimmed = url.trim();
        StringBuilder encoded = new StringBuilder();
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if (Character.isSpaceChar(c) || Character.isISOControl(c) || "\"<>\\^`{|}".indexOf(c) >= 0
                    || c == '%' && !trimmed.substring(i + 1).matches("(?s)[0-9A-Fa-f]{2}.*")) {
                for (byte b : String.valueOf(c).getBytes(StandardCharsets.UTF_8)) {
                    // Each byte of the character's UTF-8 form becomes one %XX escape, so a
                    // character outside ASCII gives several escapes.
                    encoded.append(String.format("%%%02X", b & 0xFF));
                }
            } else {
                encoded.append(c);
            }
        }
        return URI.create(encoded.toString());
    }

    private <R> R exchange(String url, HttpMethod method, HttpEntity<?> entity, Class<R> responseClass) {
        // Passing a URI rather than a String keeps RestTemplate from expanding or encoding the
        // address again. Only the body is returned, and error statuses surface as exceptions from
        // the template.
        return restTemplate().exchange(uri(url), method, entity, responseClass).getBody();
    }

    private static <T> T parse(CraigslistResponse<T> response, String url, String categoryHref, Class<T> modelClass) {
        // A null response gives a null model without calling any parser.
        if (response == null) {
            return null;
        }
        // The parser gets the requested URL and the category href through RequestInfo;
        // categoryHref may be null.
        RequestInfo info = new RequestInfo();
        info.setUrl(url);
        info.setCategoryHref(categoryHref);
        return response.parse(info, modelClass);
    }

    private static <T> void deliver(ApiCallback<T> callback, T result) {
        // With a null callback, the result is dropped.
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * A failure goes to onError where the callback has one, otherwise a null result is delivered
     * so that the caller stops waiting.
     */
    private static <T> void fail(ApiCallback<T> callback, Exception e) {
        // The failure is logged here only in debug builds.
        if (VelvetroApplication.DEBUG) {
            Logger.e(TAG, null, e);
        }
        if (callback instanceof ApiCallbackWithFailure) {
            ((ApiCallbackWithFailure<T>) callback).onError(e);
        } else {
            // A plain callback therefore can't tell a failure from a page that parsed to null.
            deliver(callback, null);
        }
    }

    // ---------------------------------------------------------------- login and forms

    public void login(ApiCallback<PostResultContainer> callback) {
        // Broadcasts failures by default.
        login(callback, true);
    }

    /**
     * Hands the packed call to the background aspect; the matching body below does the request and
     * the delivery.
     */
    @ABackground(network = true)
    public void login(ApiCallback<PostResultContainer> callback, boolean broadcast) {
        // The state order must match what the closure casts: client, callback, boxed flag, join
        // point.
        JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this, callback, Conversions.booleanObject(broadcast));
        Object[] state = {this, callback, Conversions.booleanObject(broadcast), point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure29(state), point);
    }

    static final void login_aroundBody28(ApiClient client, ApiCallback callback, boolean broadcast, JoinPoint point) {
        try {
            // Uses the service's own login call. The parsed page is tied to the accounts login URL
            // as its request URL.
            PostResultContainerResponse response = client.service().login();
            deliver(callback, parse(response, "https://accounts.craigslist.org/login", null, PostResultContainer.class));
        } catch (Exception e) {
            // Only with broadcast set does the failure reach the screens; the callback hears of it
            // either way.
            if (broadcast) {
                client.fireError(null, e, true);
            }
            fail(callback, e);
        }
    }

    /**
     * Synchronous, on the caller's thread: failures are thrown, not delivered.
     */
    public PostResultContainer loginForm(PostFormData form) {
        return formSync(form, PostResultContainerResponse.class, PostResultContainer.class);
    }

    /**
     * Adapts a SimpleCallback: a result, null included, goes to onSuccess, and an exception goes
     * to onFailure. Both run on the worker thread.
     */
    public void loginForm(PostFormData form, final SimpleCallback<PostResultContainer> callback) {
        loginForm(form, new ApiCallbackWithFailure<PostResultContainer>() {
            @Override
            public void onResult(PostResultContainer result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Exception reason) {
                callback.onFailure(new TransportError(reason));
            }
        });
    }

    @ABackground(network = true)
    public void loginForm(PostFormData form, ApiCallback<PostResultContainer> callback) {
        JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, form, callback);
        Object[] state = {this, form, callback, point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure27(state), point);
    }

    static final void loginForm_aroundBody26(ApiClient client, PostFormData form, ApiCallback callback, JoinPoint point) {
        try {
            // Calls the synchronous overload. Unlike the other bodies, this one always broadcasts
            // failures.
            deliver(callback, client.loginForm(form));
        } catch (Exception e) {
            client.fireError(null, e, true);
            fail(callback, e);
        }
    }

    /**
     * Typed entry point: broadcasts failures by default and forwards to the raw-typed overload
     * below.
     */
    public <R> void form(PostFormData form, ApiCallback<R> callback,
                         Class<? extends CraigslistResponse<R>> responseClass, Class<R> modelClass) {
        form(form, callback, true, responseClass, modelClass);
    }

    @ABackground(network = true)
    public void form(PostFormData form, ApiCallback callback, boolean broadcast, Class responseClass, Class modelClass) {
        // With more than two arguments, makeJP takes them as one array. The state keeps the same
        // order, with the client first and the join point last.
        JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, new Object[]{form, callback, Conversions.booleanObject(broadcast), responseClass, modelClass});
        Object[] state = {this, form, callback, Conversions.booleanObject(broadcast), responseClass, modelClass, point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure23(state), point);
    }

    static final void form_aroundBody22(ApiClient client, PostFormData form, ApiCallback callback, boolean broadcast,
                                        Class responseClass, Class modelClass, JoinPoint point) {
        try {
            deliver(callback, client.formSync(form, responseClass, modelClass));
        } catch (Exception e) {
            if (broadcast) {
                client.fireError(null, e, true);
            }
            fail(callback, e);
        }
    }

    /** Synchronous form for callers already on a worker (the photo upload queue). */
    public <R> void formForBackground(PostFormData form, ApiCallback<R> callback,
                                      Class<? extends CraigslistResponse<R>> responseClass, Class<R> modelClass) {
        // Runs on the caller's thread with broadcasting on. On failure the callback gets null, not
        // onError, because the body catches the exception before delivering.
        formUnsafeSync(form, callback, true, responseClass, modelClass);
    }

    @ASkipExceptions
    public void formUnsafeSync(PostFormData form, ApiCallback callback, boolean broadcast, Class responseClass, Class modelClass) {
        JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, new Object[]{form, callback, Conversions.booleanObject(broadcast), responseClass, modelClass});
        Object[] state = {this, form, callback, Conversions.booleanObject(broadcast), responseClass, modelClass, point};
        try {
            // Anything thrown past the aspect, including from the callback, is dropped here, so
            // this method never throws.
            SkipExceptionsAspect.aspectOf().ajc$around$com_velvetro_aspects_SkipExceptionsAspect$1$ade4ed75(new ApiClient$AjcClosure25(state));
        } catch (Throwable ignored) {
        }
    }

    static final void formUnsafeSync_aroundBody24(ApiClient client, PostFormData form, ApiCallback callback, boolean broadcast,
                                                  Class responseClass, Class modelClass, JoinPoint point) {
        // Stays null when the request fails, and that null is delivered, so this path never calls
        // a failure-aware callback's onError.
        Object result = null;
        try {
            result = client.formSync(form, responseClass, modelClass);
        } catch (Exception e) {
            if (broadcast) {
                client.fireError(null, e, true);
            }
        }
        deliver(callback, result);
    }

    /**
     * Sends the form to its action URL: GET with the fields in the query, or POST url-encoded or
     * multipart as the form's enctype says, with the form's own headers (Referer).
     */
    private <R> R formSync(PostFormData form, Class<? extends CraigslistResponse<R>> responseClass, Class<R> modelClass) {
        HttpHeaders headers = new HttpHeaders();
        // The form's own headers are copied first. For a POST, the content type set below replaces
        // any the form supplied.
        if (form.headers() != null) {
            headers.putAll(form.headers());
        }
        String url;
        CraigslistResponse<R> response;
        // Only a method of post, in any letter case, sends a body; anything else, null included,
        // is a GET.
        if ("post".equalsIgnoreCase(form.getMethod())) {
            url = form.getActionUrl();
            // Example: an enctype of multipart/form-data posts multipart, while an empty or any
            // other enctype posts url-encoded fields.
            headers.setContentType("multipart/form-data".equalsIgnoreCase(form.getEnctype())
                    ? MediaType.MULTIPART_FORM_DATA : MediaType.APPLICATION_FORM_URLENCODED);
            MultiValueMap<String, Object> body = form.toMap();
            // A form without fields still posts, with an empty body.
            response = exchange(url, HttpMethod.POST, new HttpEntity<Object>(body != null ? body : new LinkedMultiValueMap<String, Object>(), headers), responseClass);
        } else {
            url = form.toUrl();
            response = exchange(url, HttpMethod.GET, new HttpEntity<Object>(headers), responseClass);
        }
        // Parsed against the URL actually requested: the action URL for a POST, or the GET URL
        // carrying the fields.
        return parse(response, url, null, modelClass);
    }

    // ---------------------------------------------------------------- plain requests

    public void get(String url, ApiCallback<PostResultContainer> callback) {
        get(url, callback, true);
    }

    /**
     * Broadcasts failures when asked. The page is parsed as a PostResultContainer.
     */
    @ABackground(network = true)
    public void get(String url, ApiCallback<PostResultContainer> callback, boolean broadcast) {
        JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, new Object[]{url, callback, Conversions.booleanObject(broadcast)});
        Object[] state = {this, url, callback, Conversions.booleanObject(broadcast), point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure21(state), point);
    }

    static final void get_aroundBody20(ApiClient client, String url, ApiCallback callback, boolean broadcast, JoinPoint point) {
        try {
            // A null entity means no extra headers.
            PostResultContainerResponse response = client.exchange(url, HttpMethod.GET, null, PostResultContainerResponse.class);
            deliver(callback, parse(response, url, null, PostResultContainer.class));
        } catch (Exception e) {
            if (broadcast) {
                client.fireError(null, e, true);
            }
            fail(callback, e);
        }
    }

    /** GET only to collect the cookies the page sets. */
    @ABackground(network = true)
    public void voidGet(String url, ApiCallback<Object> callback) {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, url, callback);
        Object[] state = {this, url, callback, point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure17(state), point);
    }

    /**
     * The callback gets the raw VoidResponse, not a parsed model, and failures are never
     * broadcast. The cookie jar set up in restTemplate keeps whatever cookies the page sets.
     */
    static final void voidGet_aroundBody16(ApiClient client, String url, ApiCallback callback, JoinPoint point) {
        try {
            deliver(callback, client.exchange(url, HttpMethod.GET, null, VoidResponse.class));
        } catch (Exception e) {
            fail(callback, e);
        }
    }

    /** The page as text, unparsed. */
    public String raw(String url) {
        // Synchronous: a failed request throws to the caller.
        RawResponse response = exchange(url, HttpMethod.GET, null, RawResponse.class);
        return parse(response, url, null, String.class);
    }

    @ABackground(network = true)
    public void raw(String url, ApiCallback<String> callback, boolean broadcast) {
        JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this, new Object[]{url, callback, Conversions.booleanObject(broadcast)});
        Object[] state = {this, url, callback, Conversions.booleanObject(broadcast), point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure19(state), point);
    }

    static final void raw_aroundBody18(ApiClient client, String url, ApiCallback callback, boolean broadcast, JoinPoint point) {
        try {
            // Calls the synchronous raw above on the worker.
            deliver(callback, client.raw(url));
        } catch (Exception e) {
            if (broadcast) {
                client.fireError(null, e, true);
            }
            fail(callback, e);
        }
    }

    /** Image bytes; a missing image is a RestClientException caused by FileNotFoundException. */
    public InputStream image(String url) throws RestClientException {
        // The whole image is read into memory before the stream is made, and a null body gives
        // null.
        try {
            byte[] bytes = exchange(url, HttpMethod.GET, null, byte[].class);
            return bytes != null ? new ByteArrayInputStream(bytes) : null;
        } catch (HttpClientErrorException e) {
            // Only a 404 becomes the FileNotFoundException form. Other client errors are rethrown
            // unchanged, and server errors aren't caught here.
            if (e.getRawStatusCode() == 404) {
                throw new RestClientException(url, new FileNotFoundException(url));
            }
            throw e;
        }
    }

    // ---------------------------------------------------------------- ads

    public Ad requestAd(Ad ad, String categoryHref) {
        // A null ad gives null without any request.
        Ad result = ad != null ? requestAd(ad.getLink(), categoryHref, ad) : null;
        if (result != null) {
            // the page's details keep what the list knows of the ad: whether it was read
            result.setRead(ad.isRead());
        }
        return result;
    }

    public Ad requestAd(String url, String categoryHref) {
        return requestAd(url, categoryHref, null);
    }

    private Ad requestAd(String url, String categoryHref, Ad known) {
        // A null or empty URL gives null without any request.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Ad result;
        try {
            result = parse(exchange(url, HttpMethod.GET, null, AdResponse.class), url, categoryHref, Ad.class);
        } catch (HttpClientErrorException e) {
            // Any status other than 404 goes to the caller.
            if (e.getRawStatusCode() != 404) {
                throw e;
            }
            if (known == null) {
                return null; // the ad is gone: no ad, as the link's caller takes it
            }
            // an ad the app already has is shown as a deleted ad, as a removed posting's page marks it
            result = known.copy();
            result.setDeleted(true);
        }
        if (result != null) {
            // If the page gave no link of its own, the ad gets the requested URL.
            if (TextUtils.isEmpty(result.getLink())) {
                result.setLink(url);
            }
            // The caller's category href replaces whatever the parser set.
            result.setCategoryHref(categoryHref);
            result.setIsLoaded(true); // its page has been read: a tap held until the ad is loaded goes on
        }
        return result;
    }

    public void requestAdReplyInfo(Ad ad, String captchaFieldName, String captchaToken,
                                   ArrayList<HashMap<String, String>> captchaFields, final AdReplyInfo callback) {
        requestAdReplyInfo(ad, captchaFieldName, captchaToken, captchaFields, new ApiCallbackWithFailure<com.elsanix.library.model.AdReplyInfo>() {
            @Override
            public void onResult(final com.elsanix.library.model.AdReplyInfo result) {
                // Each outcome is posted to the main thread, so the AdReplyInfo methods may touch
                // views. Checks run in order: no result gives error(0), a captcha page gives
                // captchaRequired, anything else gives success.
                onMain(() -> {
                    if (result == null) {
                        callback.error(0);
                    } else if (result.hasCaptcha()) {
                        callback.captchaRequired(result.getCaptcha());
                    } else {
                        callback.success(result);
                    }
                });
            }

            @Override
            public void onError(final Exception reason) {
                onMain(() -> {
                    // Example: a 404 reply page arrives as error(404), while a timeout or a parse
                    // failure arrives as error(Throwable).
                    if (reason instanceof HttpStatusCodeException) {
                        callback.error(((HttpStatusCodeException) reason).getRawStatusCode());
                    } else {
                        callback.error(reason);
                    }
                });
            }
        });
    }

    @ABackground(network = true)
    public void requestAdReplyInfo(Ad ad, String captchaFieldName, String captchaToken, ArrayList captchaFields,
                                   ApiCallback<com.elsanix.library.model.AdReplyInfo> callback) {
        // State order: client, ad, captcha field name, captcha token, captcha fields, callback,
        // join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, new Object[]{ad, captchaFieldName, captchaToken, captchaFields, callback});
        Object[] state = {this, ad, captchaFieldName, captchaToken, captchaFields, callback, point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure15(state), point);
    }

    /**
     * GET of the reply page, or with a solved captcha a POST of the captcha token and the
     * captcha's own fields to the same page.
     */
    static final void requestAdReplyInfo_aroundBody14(ApiClient client, Ad ad, String captchaFieldName, String captchaToken,
                                                      ArrayList captchaFields, ApiCallback callback, JoinPoint point) {
        try {
            // A null ad fails here and is delivered through onError like any other failure.
            String url = AdHelper.getReplyUrl(ad);
            HttpHeaders headers = new HttpHeaders();
            headers.set("Referer", ad.getLink());
            ReplyResponse response;
            // The request switches to POST only when both a field name and a token are present;
            // with either one empty, the page is fetched with a GET.
            if (!TextUtils.isEmpty(captchaFieldName) && !TextUtils.isEmpty(captchaToken)) {
                MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
                if (captchaFields != null) {
                    // Each list entry is a map from field name to value. add keeps earlier values
                    // under the same name, so duplicates are all posted, and the token is added
                    // last.
                    for (Object fields : captchaFields) {
                        for (Map.Entry<String, String> field : ((Map<String, String>) fields).entrySet()) {
                            body.add(field.getKey(), field.getValue());
                        }
                    }
                }
                body.add(captchaFieldName, captchaToken);
                headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
                response = client.exchange(url, HttpMethod.POST, new HttpEntity<Object>(body, headers), ReplyResponse.class);
            } else {
                response = client.exchange(url, HttpMethod.GET, new HttpEntity<Object>(headers), ReplyResponse.class);
            }
            // The reply info is parsed with the ad's category href.
            deliver(callback, parse(response, url, ad.getCategoryHref(), com.elsanix.library.model.AdReplyInfo.class));
        } catch (Exception e) {
            fail(callback, e);
        }
    }

    public void requestAdContactInfo(String contactInfoUrl, String adLink, String captchaFieldName, String captchaToken,
                                     final AdContactInfo callback) {
        requestAdContactInfo(contactInfoUrl, adLink, captchaFieldName, captchaToken, new ApiCallbackWithFailure<Ad>() {
            @Override
            public void onResult(final Ad result) {
                // Same mapping and main-thread posting as the reply adapter above.
                onMain(() -> {
                    if (result == null) {
                        callback.error(0);
                    } else if (result.hasCaptcha()) {
                        callback.captchaRequired(result.getCaptcha());
                    } else {
                        callback.success(result);
                    }
                });
            }

            @Override
            public void onError(final Exception reason) {
                onMain(() -> {
                    if (reason instanceof HttpStatusCodeException) {
                        callback.error(((HttpStatusCodeException) reason).getRawStatusCode());
                    } else {
                        callback.error(reason);
                    }
                });
            }
        });
    }

    @ABackground(network = true)
    public void requestAdContactInfo(String contactInfoUrl, String adLink, String captchaFieldName, String captchaToken,
                                     ApiCallback<Ad> callback) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{contactInfoUrl, adLink, captchaFieldName, captchaToken, callback});
        Object[] state = {this, contactInfoUrl, adLink, captchaFieldName, captchaToken, callback, point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure9(state), point);
    }

    static final void requestAdContactInfo_aroundBody8(ApiClient client, String contactInfoUrl, String adLink,
                                                       String captchaFieldName, String captchaToken, ApiCallback callback, JoinPoint point) {
        try {
            // Runs the synchronous request; failures go to onError, which the adapter maps to a
            // status code or a throwable.
            deliver(callback, client.contactInfoSync(contactInfoUrl, adLink, captchaFieldName, captchaToken));
        } catch (Exception e) {
            fail(callback, e);
        }
    }

    private Ad contactInfoSync(String contactInfoUrl, String adLink, String captchaFieldName, String captchaToken) {
        HttpHeaders headers = new HttpHeaders();
        // The Referer is sent only when the ad link is known.
        if (adLink != null) {
            headers.set("Referer", adLink);
        }
        ContactInfoResponse response;
        if (!TextUtils.isEmpty(captchaFieldName) && !TextUtils.isEmpty(captchaToken)) {
            MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
            // Unlike the reply request, only the captcha token is posted, with no other fields.
            body.add(captchaFieldName, captchaToken);
            headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
            response = exchange(contactInfoUrl, HttpMethod.POST, new HttpEntity<Object>(body, headers), ContactInfoResponse.class);
        } else {
            response = exchange(contactInfoUrl, HttpMethod.GET, new HttpEntity<Object>(headers), ContactInfoResponse.class);
        }
        return parse(response, contactInfoUrl, null, Ad.class);
    }

    /** Loads the hidden contact info of the ad into its body, then runs the callback. */
    @ABackground(network = true)
    public void loadContactInfo(Ad ad, String captchaToken, Runnable callback) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, new Object[]{ad, captchaToken, callback});
        Object[] state = {this, ad, captchaToken, callback, point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure11(state), point);
    }

    static final void loadContactInfo_aroundBody10(ApiClient client, Ad ad, String captchaToken, Runnable callback, JoinPoint point) {
        try {
            // The captcha field name comes from the ad's own captcha, so a token is posted only
            // for an ad that holds one.
            String url = String.valueOf(URLBuilder.resolveURL(ad.getLink(), ad.getUnhiddenContactInfoUrl()));
            Captcha captcha = ad.getCaptcha();
            Ad info = client.contactInfoSync(url, ad.getLink(), captcha != null ? captcha.getFormFieldName() : null, captchaToken);
            // The ad changes in place, and only when the answer holds no captcha. On a captcha
            // page or a failure the body stays as it was, so the caller checks the ad itself.
            if (info != null && !info.hasCaptcha()) {
                ad.setBody(info.getBody());
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }
        // Runs on the worker after the request, whether or not it succeeded.
        if (callback != null) {
            callback.run();
        }
    }

    /** Flags the posting and shows the site's answer. */
    @ABackground(network = true)
    public void flagAd(String flagCode, String postingId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, flagCode, postingId);
        Object[] state = {this, flagCode, postingId, point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure13(state), point);
    }

    static final void flagAd_aroundBody12(ApiClient client, String flagCode, String postingId, JoinPoint point) {
        try {
            // The parsed answer is tied to the fixed flag URL.
            FlagResponse response = client.service().flagAd(flagCode, postingId);
            final Flag flag = parse(response, ApiClientConstants.FLAG_AD_URL, null, Flag.class);
            if (flag != null && flag.hasBody()) {
                // The toast is posted to the main thread; an answer without a body shows nothing.
                onMain(() -> ToastManager.getInstance().showToast(flag.getBody()));
            }
        } catch (Exception e) {
            // Failures are always broadcast, since there is no callback to tell.
            client.fireError(null, e, true);
        }
    }

    // ---------------------------------------------------------------- manage account

    @ABackground(network = true)
    public void postings(PostManageAccountData data, ApiCallback<BaseEntity> callback) {
        JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this, data, callback);
        Object[] state = {this, data, callback, point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure31(state), point);
    }

    static final void postings_aroundBody30(ApiClient client, PostManageAccountData data, ApiCallback callback, JoinPoint point) {
        // Postings and drafts differ only in the URL format read from the content source config
        // and in the response class.
        client.manageAccount(ContentSourceConfig_.getInstance_(client.context).urlPostingsFormat(), data, callback, PostingsResponse.class);
    }

    @ABackground(network = true)
    public void drafts(PostManageAccountData data, ApiCallback<BaseEntity> callback) {
        JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this, data, callback);
        Object[] state = {this, data, callback, point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure33(state), point);
    }

    static final void drafts_aroundBody32(ApiClient client, PostManageAccountData data, ApiCallback callback, JoinPoint point) {
        client.manageAccount(ContentSourceConfig_.getInstance_(client.context).urlDraftsFormat(), data, callback, DraftsResponse.class);
    }

    /**
     * Fetches a manage-account list with the selected filters; when the site answers with its
     * login page instead, that page is delivered as a PostResultContainer.
     */
    private void manageAccount(String baseUrl, PostManageAccountData data, ApiCallback callback,
                               Class<? extends CraigslistResponse<PostManageAccountData>> responseClass) {
        try {
            Link link = new Link(baseUrl);
            if (data != null) {
                // Arguments are merged in this order and empty ones are skipped. Example: with
                // only a page arg of page=2, the base URL gets just that one argument.
                for (String arg : new String[]{data.getCategoryArg(), data.getActiveArg(), data.getPageArg(),
                        data.getMonthArg(), data.getDayArg()}) {
                    if (!TextUtils.isEmpty(arg)) {
                        link.mergeArgs(arg);
                    }
                }
            }
            String url = link.toString();
            CraigslistResponse<PostManageAccountData> response = exchange(url, HttpMethod.GET, null, responseClass);
            PostManageAccountData result = parse(response, url, null, PostManageAccountData.class);
            // A missing model, or one without posted listings, may be the login page, and only
            // then is the raw response turned into a PostResultContainer. The callback can
            // therefore get either type and has to check which one it got.
            if (result == null || result.getPostedListings() == null) {
                PostResultContainer container = response != null ? PostResultContainer.fromResponse(response) : null;
                if (PostResultContainer.isLoginForm(container)) {
                    deliver(callback, container);
                    return;
                }
            }
            // Otherwise the model is delivered as it is, even when it is null or has no listings.
            deliver(callback, result);
        } catch (Exception e) {
            // Failures are always broadcast first, then passed to the callback.
            fireErrorSafe(e);
            fail(callback, e);
        }
    }

    private void fireErrorSafe(Exception e) {
        fireError(null, e, true);
    }

    // ---------------------------------------------------------------- search

    /**
     * Synchronous search of one location with a saved search (query and filters), used by the
     * saved-search worker.
     */
    public Ads search(Location location, Search search, Class<? extends CraigslistResponse<Ads>> responseClass) {
        // The location's url wins over its link when it is set.
        String base = !TextUtils.isEmpty(location.getUrl()) ? location.getUrl() : location.getLink();
        Uri uri = Uri.parse(base);
        Category category = ContentProvidersHelper.categories().byHref(search.getHref());
        // With no known category, or a category without an abbreviation, an empty string goes into
        // the format.
        String abbr = category != null && !TextUtils.isEmpty(category.getAbbr()) ? category.getAbbr() : "";
        Link link = new Link(String.format(ContentSourceConfig_.getInstance_(context).urlSearchFormat(),
                uri.getScheme(), uri.getHost(), uri.getPath(), abbr));
        String args = ContentProvidersHelper.sfields().get(search);
        // The search's stored filter arguments win. The plain query is used only when there are
        // none, escaped by Uri.encode, so red bike becomes query=red%20bike.
        if (!TextUtils.isEmpty(args)) {
            link.mergeArgs(args);
        } else if (search.hasQuery()) {
            link.mergeArgs("query=" + Uri.encode(search.getQuery()));
        }
        String url = link.toString();
        // Exceptions go to the caller, and the ads are tied to the search's href.
        return parse(exchange(url, HttpMethod.GET, null, responseClass), url, search.getHref(), Ads.class);
    }

    /**
     * The three searches differ only in the response class that parses the page.
     */
    Ads searchAds(String url, String categoryHref, boolean personals) {
        return searchWith(url, categoryHref, personals, AdsResponse.class);
    }

    Ads searchRss(String url, String categoryHref, boolean personals) {
        return searchWith(url, categoryHref, personals, AdsRssResponse.class);
    }

    Ads searchBestOf(String url, String categoryHref, boolean personals) {
        return searchWith(url, categoryHref, personals, BestOfAdsResponse.class);
    }

    private Ads searchWith(String url, String categoryHref, boolean personals,
                           Class<? extends CraigslistResponse<Ads>> responseClass) {
        CraigslistResponse<Ads> response = exchange(url, HttpMethod.GET, null, responseClass);
        if (response == null) {
            return null;
        }
        RequestInfo info = new RequestInfo();
        info.setUrl(url);
        info.setCategoryHref(categoryHref);
        // The personals flag is handed to the parser before parsing as well.
        info.setPersonals(personals);
        Ads ads = response.parse(info, Ads.class);
        if (ads != null && ads.getAds() != null) {
            // Every parsed ad is stamped with the href and the personals flag, overriding whatever
            // the parser set.
            for (Ad ad : ads.getAds()) {
                ad.setCategoryHref(categoryHref);
                ad.setPersonals(personals);
            }
        }
        return ads;
    }

    public void bulkSearchAds(StringsArray urls, String href, String pageNamePrefix, String token) {
        // The two entries differ only in the free flag, which is passed on to processor.ads.
        bulkSearch(urls, href, pageNamePrefix, token, false);
    }

    public void bulkSearchFreeAds(StringsArray urls, String href, String pageNamePrefix, String token) {
        bulkSearch(urls, href, pageNamePrefix, token, true);
    }

    @ABackground(network = true)
    private void bulkSearch(StringsArray urls, String href, String pageNamePrefix, String token, boolean free) {
        // State order: client, urls, href, page name prefix, token, boxed free flag, join point.
        // This is the order ApiClient$AjcClosure1 casts.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{urls, href, pageNamePrefix, token, Conversions.booleanObject(free)});
        Object[] state = {this, urls, href, pageNamePrefix, token, Conversions.booleanObject(free), point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure1(state), point);
    }

    /**
     * Runs one task per url, waits for all, stores the ads under the page name, hands on the next
     * links, and always sends exactly one result notice for the page name.
     */
    static final void bulkSearch_aroundBody0(ApiClient client, StringsArray urlsArray, String href, String pageNamePrefix,
                                             String token, boolean free, JoinPoint point) {
        // The processor gathers the ads of all tasks and gives the page name they are stored
        // under.
        BulkSearchProcessor processor = new BulkSearchProcessor.Builder().prefix(pageNamePrefix).href(href).build();
        String pageName = processor.pageName();
        // Turns true only once ads are found, just before they are stored, so an exception before
        // that point ends in the empty notice.
        boolean hasAds = false;
        try {
            // A null array or a null item list counts as no urls: the latch then starts at zero
            // and await returns at once.
            String[] urls = urlsArray != null && urlsArray.getItems() != null ? (String[]) urlsArray.getItems() : new String[0];
            // A new id per bulk search, used to report the failed call to the network aspect.
            int callId = client.callIds.incrementAndGet();
            Bundle bundle = new Bundle();
            // The token travels in the error broadcast's extras, so receivers can tell which
            // search failed.
            bundle.putString(Constants.EXTRA_TOKEN, token);
            // Best-of pages are recognised by comparing the href with the best-of href resource.
            boolean bestOf = TextUtils.equals(href, client.context.getString(R.string.common_best_of_href));
            boolean personals = false;
            Category category = ContentProvidersHelper.categories().byHref(href);
            if (category != null) {
                personals = category.isPersonals();
            }
            // One count per url. Each task must count down once, failure and cancellation
            // included, or await below never returns.
            CountDownLatch latch = new CountDownLatch(urls.length);
            AtomicBoolean rss = new AtomicBoolean();
            // Tasks on pool threads write to these together, hence the atomic flag and the
            // synchronized list.
            List<Link> nextLinks = Collections.synchronizedList(new ArrayList<Link>());
            ExceptionsCounter counter = new ExceptionsCounter();
            List<CancelableRunnableWithGroupId> tasks = new ArrayList<>();
            for (String url : urls) {
                CancelableRunnableWithGroupId task = new ApiClient$9(client, pageName, url, latch, rss, bestOf, href,
                        personals, nextLinks, processor, urls, callId, bundle, counter);
                tasks.add(task);
                // Each task is listed in searchTasks before execute, so purgeSearchTasks can reach
                // it even while it waits in the queue.
                client.searchTasks.add(task);
                client.searchExecutor.execute(task);
            }
            latch.await();
            // Removes this call's tasks whether or not a purge already took them out.
            client.searchTasks.removeAll(tasks);
            // The first task stands for the whole call. A cancelled call stores nothing, reports
            // nothing and hands on no links, but the finally block still sends its notice.
            boolean canceled = !tasks.isEmpty() && tasks.get(0).isCanceled();
            if (!canceled) {
                // An error is reported only when there is more than one url and the counter
                // reports one exception per url. Example: three urls with three failures send
                // onError and a broadcast carrying the first exception; three urls with two
                // failures send neither.
                if (urls.length > 1 && counter.hasCount(urls.length)) {
                    Exception e = counter.getExceptions().get(0);
                    client.onError(callId);
                    client.fireError(bundle, e, true);
                }
                Ad[] ads = processor.ads(free);
                if (ads.length > 0) {
                    hasAds = true;
                    ContentProvidersHelper.ads().add(ads, pageName, new ApiClient$10(client, processor));
                }
                // Sent even when no task found a next link, in which case the array is empty.
                client.swapLoadMoreUrls(href, new LinksArray(nextLinks.toArray(new Link[nextLinks.size()])));
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        } finally {
            // Exactly one of the two notices goes out, whatever happened above.
            if (hasAds) {
                client.onAdsResult(pageName);
            } else {
                client.onEmptyAdsResult(pageName);
                // an empty result is shown as loaded, as BulkAdsLoader's fake empty result does: the
                // page's loader delivers again, so the page finishes its load (and pages on)
                com.elsanix.library.manager.LocalLoaderManager.notifyContentResolver(
                        com.elsanix.library.provider.Contract.Ad.contentUriWithPath(pageName), null);
            }
        }
    }

    /** Cancels the queued and running search tasks of the group. */
    public void purgeSearchTasks(String groupId) {
        // The list's lock must be held while iterating a synchronized list. Iterating a copy lets
        // tasks be removed inside the loop.
        synchronized (searchTasks) {
            for (CancelableRunnableWithGroupId task : new ArrayList<>(searchTasks)) {
                if (TextUtils.equals(task.getGroupId(), groupId)) {
                    // Cancelled tasks leave the list here, so the bulk search's later removeAll
                    // simply finds them gone.
                    task.cancel();
                    searchTasks.remove(task);
                }
            }
        }
    }

    /**
     * Has no body of its own. The join point, carrying the origin href and the links, goes to the
     * notifications aspect's before advice, and the annotation names the receiver's string
     * resource.
     */
    @ANotify(vvalue = R.string.receiver_ads_load_more_links_keeper)
    private void swapLoadMoreUrls(String originHref, LinksArray loadMoreLinks) {
        JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, originHref, loadMoreLinks);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    /**
     * Shares its receiver with onEmptyAdsResult; the two notices differ only in the method name
     * their join points carry.
     */
    @ANotify(vvalue = R.string.receiver_search_ads_result_receiver)
    private void onAdsResult(String pageName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this, pageName);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    @ANotify(vvalue = R.string.receiver_search_ads_result_receiver)
    private void onEmptyAdsResult(String pageName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, pageName);
        NotificationsAspect.aspectOf().ajc$before$com_velvetro_aspects_NotificationsAspect$2$2cb2a20d(point);
    }

    // ---------------------------------------------------------------- errors

    @ABackground
    public void storeSearchRequestError(int code, String url) {
        // Packed for the background aspect; the body only reports to analytics.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, Conversions.intObject(code), url);
        Object[] state = {this, Conversions.intObject(code), url, point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure3(state), point);
    }

    static final void storeSearchRequestError_aroundBody2(ApiClient client, int code, String url, JoinPoint point) {
        // A 403 is also reported as a blocked address, and every code is reported as an HTTP
        // response with the code as text. Example: a 403 sends two events, a 500 sends one.
        if (code == 403) {
            AllAnalyticsServices.getInstance().ipBlockedErr(url, 1);
        }
        AllAnalyticsServices.getInstance().clHttpResponse(String.valueOf(code), url);
    }

    @ABackground
    public void storeSearchRequestError(String message, String url, String href) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{message, url, href});
        Object[] state = {this, message, url, href, point};
        BackgroundAspectV2.aspectOf().ajc$around$com_velvetro_aspects_BackgroundAspectV2$1$ade4ed75(new ApiClient$AjcClosure5(state), point);
    }

    static final void storeSearchRequestError_aroundBody4(ApiClient client, String message, String url, String href, JoinPoint point) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "Search failed for " + href + " at " + url + ": " + message);
        }
        // The message goes into the HTTP response report where a status code would otherwise be.
        AllAnalyticsServices.getInstance().clHttpResponse(message, url);
    }

    /** Reports the failed call to the network aspect, which retries it later. */
    @ANetworkError
    public void onError(int callId) {
        // Only the call id reaches the aspect; the exception itself goes out separately through
        // fireError.
        NetworkAspect.aspectOf().ajc$before$com_velvetro_aspects_NetworkAspect$2$dc227d12(callId);
    }

    /**
     * Broadcasts a connectivity error locally with the timeout or the default message and the
     * payload's extras.
     */
    protected void fireError(Bundle payload, Throwable result, boolean broadcast) {
        // With a null context, nothing is sent even when broadcast is set.
        if (!broadcast || context == null) {
            return;
        }
        // Counts as a timeout when the throwable or its direct cause is a SocketTimeoutException,
        // or the status is 408. Example: a RestClientException caused by a socket timeout gets the
        // network message, while a 500 gets the default one.
        boolean timeout = result instanceof SocketTimeoutException || result != null && result.getCause() instanceof SocketTimeoutException
                || result instanceof HttpStatusCodeException && ((HttpStatusCodeException) result).getRawStatusCode() == 408;
        Intent intent = new Intent(Constants.INTENT_ACTION_CONNECTIVITY_ERROR);
        if (payload != null) {
            // The payload's extras go in first, so the message set next replaces any message the
            // payload held.
            intent.putExtras(payload);
        }
        intent.putExtra(Constants.EXTRA_MESSAGE, timeout ? mNetworkErrorMessage : mDefaultErrorMessage);
        // This is a local broadcast, so only receivers inside this process get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private static void onMain(Runnable runnable) {
        // Makes a new handler on every call. The runnable never runs inline; it runs later on the
        // main thread, after whatever is already queued there.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
