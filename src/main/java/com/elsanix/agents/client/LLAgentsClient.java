/*
 * Keeps one process-wide client that configures a set of REST plugins, lazily builds their shared
 * RestTemplate on OkHttp, and follows the app's foreground and background state through activity
 * lifecycle callbacks. Callers must run configure()…apply() first; until then the plugin methods
 * throw, and apply() clears the template so the next getRestTemplate() rebuilds it with the new
 * settings. Plugins live in a class-keyed map that pickPlugin fills on demand, wrapping some
 * built-in plugins in proxies. Each time the app comes to the foreground, a task on a serial
 * executor obtains a client id through the register plugin and then asks the settings plugin for a
 * heartbeat or a timezone update. When the last started activity stops, every plugin's calls are
 * broken.
 */
package com.elsanix.agents.client;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.elsanix.agents.common.ExecutorHolder;
import com.elsanix.agents.common.LLPrefs;
import com.elsanix.agents.interfaces.LLIAgentsClient;
import com.elsanix.agents.model.ErrorField;
import com.elsanix.agents.model.ErrorResponse;
import com.elsanix.agents.plugin.BaseRestPlugin;
import com.elsanix.agents.plugin.PluginInfo;
import com.elsanix.agents.plugin.acknowledge.AcknowledgeRestPlugin;
import com.elsanix.agents.plugin.acknowledge.interfaces.AcknowledgeRestPluginInterface;
import com.elsanix.agents.plugin.acknowledge.proxy.AcknowledgeRestPluginProxy;
import com.elsanix.agents.plugin.analytics.LLAnalyticsRestPlugin;
import com.elsanix.agents.plugin.analytics.interfaces.LLAnalyticsRestPluginInterface;
import com.elsanix.agents.plugin.analytics.proxy.LLAnalyticsRestPluginProxy;
import com.elsanix.agents.plugin.geoip.GeoIpRestPlugin;
import com.elsanix.agents.plugin.info.InfoPlugin;
import com.elsanix.agents.plugin.info.interfaces.InfoPluginInterface;
import com.elsanix.agents.plugin.info.proxy.InfoPluginProxy;
import com.elsanix.agents.plugin.interfaces.CommonRestPluginInterface;
import com.elsanix.agents.plugin.register.RegisterRestPlugin;
import com.elsanix.agents.plugin.register.model.RegisterResponse;
import com.elsanix.agents.plugin.settings.SettingsRestPlugin;
import com.elsanix.agents.plugin.settings.interfaces.SettingsRestPluginInterface;
import com.elsanix.agents.plugin.settings.proxy.SettingsRestPluginProxy;
import com.velvetro.utils.common.device.DeviceInfoHelper;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringDateFormatter;
import com.velvetro.utils.common.managers.CryptoManager;
import com.velvetro.utils.common.managers.FileManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class LLAgentsClient {

    /**
     * Log output in this class is written only when testMode is on.
     */
    private static final String TAG = LLAgentsClient.class.getSimpleName();

    private Application application;
    /**
     * Held weakly, so getLLActivityLifecycleCallbacks() returns null once the referent is
     * collected, although the field itself stays non-null after the first set.
     */
    private WeakReference<LLActivityLifecycleCallbacks> llActivityLifecycleCallbacks;
    private String secret;
    private String subdomain;
    private String bundleId;
    /**
     * Built on first use by getRestTemplate() and reset to null by Configuration.apply() so that
     * it is rebuilt with the new subdomain and pinning settings.
     */
    private RestTemplate restTemplate;
    private boolean testMode;
    private boolean debugMode;
    private boolean sslPinningEnabled;
    private LLAgentsOkHttpRequestFactory llAgentsClientHttpRequestFactory;
    private String appVersionName;
    private int appVersionCode;

    /**
     * Null until the first apply(); registerPlugin, registerPlugins and pickPlugin throw while it
     * is null.
     */
    private Configuration configuration;

    /**
     * This is the view of the client that every plugin receives through setLLAgentsClient, giving
     * it the HTTP template, credentials and modes without access to the outer class.
     */
    private final LLIAgentsClient lliAgentsClient = new LLIAgentsClient() {
        @Override
        public synchronized RestTemplate getRestTemplate() {
            if (restTemplate == null) {
                // Every exchange overload below catches all exceptions, broadcasts them, and
                // returns null, so plugin code must treat a null ResponseEntity as failure instead
                // of expecting an exception.
                restTemplate = new RestTemplate() {

                    // Spring throws HttpClientErrorException for 4xx statuses. The body is parsed
                    // as an ErrorResponse, and only its error code is broadcast. Unparsable
                    // bodies, or bodies without an error, are silently dropped.
                    private void onHttpClientErrorException(HttpClientErrorException exception) {
                        if (exception != null) {
                            String bodyStr = exception.getResponseBodyAsString();
                            if (!TextUtils.isEmpty(bodyStr)) {
                                try {
                                    ErrorResponse errorResponse = GsonHelper.getInstance().fromJson(bodyStr, ErrorResponse.class);
                                    if (errorResponse != null) {
                                        ErrorField error = errorResponse.getError();
                                        if (error != null) {
                                            broadcastException(error.getCode());
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }

                    // Used for every other failure, such as 5xx statuses or I/O errors. Its
                    // message is broadcast, and a null or empty message sends nothing.
                    private void onException(Exception exception) {
                        if (exception != null) {
                            broadcastException(exception.getMessage());
                        }
                    }

                    // Sends the "LLAGENT_ERROR" action with the text in the "data" extra. Nothing
                    // is sent before an Application is configured, and any failure while sending
                    // is swallowed.
                    private void broadcastException(String data) {
                        try {
                            if (!TextUtils.isEmpty(data)) {
                                Intent intent = new Intent("com.elsanix.agents.LLAGENT_ERROR");
                                intent.putExtra("data", data);
                                if (application != null) {
                                    application.sendBroadcast(intent);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    // For example, a 404 whose body parses to an ErrorResponse with code "X"
                    // broadcasts "X" and returns null, while a 500 reaches the second catch and
                    // broadcasts the exception message.
                    @Override
                    public <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity, Class<T> responseType, Object... uriVariables) {
                        try {
                            return super.exchange(url, method, requestEntity, responseType, uriVariables);
                        } catch (HttpClientErrorException e) {
                            onHttpClientErrorException(e);
                            return null;
                        } catch (Exception e) {
                            onException(e);
                            return null;
                        }
                    }

                    @Override
                    public <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity, Class<T> responseType, Map<String, ?> uriVariables) {
                        try {
                            return super.exchange(url, method, requestEntity, responseType, uriVariables);
                        } catch (HttpClientErrorException e) {
                            onHttpClientErrorException(e);
                            return null;
                        } catch (Exception e) {
                            onException(e);
                            return null;
                        }
                    }

                    // The URI overloads take an already built URI, so no template variables are
                    // expanded.
                    @Override
                    public <T> ResponseEntity<T> exchange(URI url, HttpMethod method, HttpEntity<?> requestEntity, Class<T> responseType) {
                        try {
                            return super.exchange(url, method, requestEntity, responseType);
                        } catch (HttpClientErrorException e) {
                            onHttpClientErrorException(e);
                            return null;
                        } catch (Exception e) {
                            onException(e);
                            return null;
                        }
                    }

                    @Override
                    public <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity, ParameterizedTypeReference<T> responseType, Object... uriVariables) {
                        try {
                            return super.exchange(url, method, requestEntity, responseType, uriVariables);
                        } catch (HttpClientErrorException e) {
                            onHttpClientErrorException(e);
                            return null;
                        } catch (Exception e) {
                            onException(e);
                            return null;
                        }
                    }

                    @Override
                    public <T> ResponseEntity<T> exchange(String url, HttpMethod method, HttpEntity<?> requestEntity, ParameterizedTypeReference<T> responseType, Map<String, ?> uriVariables) {
                        try {
                            return super.exchange(url, method, requestEntity, responseType, uriVariables);
                        } catch (HttpClientErrorException e) {
                            onHttpClientErrorException(e);
                            return null;
                        } catch (Exception e) {
                            onException(e);
                            return null;
                        }
                    }

                    @Override
                    public <T> ResponseEntity<T> exchange(URI url, HttpMethod method, HttpEntity<?> requestEntity, ParameterizedTypeReference<T> responseType) {
                        try {
                            return super.exchange(url, method, requestEntity, responseType);
                        } catch (HttpClientErrorException e) {
                            onHttpClientErrorException(e);
                            return null;
                        } catch (Exception e) {
                            onException(e);
                            return null;
                        }
                    }
                };

                // The default converters are removed so that only the two added below are used,
                // tried in this order: Gson first, then plain strings.
                restTemplate.getMessageConverters().clear();

                GsonHttpMessageConverter gsonHttpMessageConverter = new GsonHttpMessageConverter();
                // Octet-stream is accepted so that responses labelled with that content type are
                // still parsed as JSON by Gson.
                gsonHttpMessageConverter.setSupportedMediaTypes(Arrays.asList(MediaType.APPLICATION_JSON, MediaType.APPLICATION_OCTET_STREAM));
                restTemplate.getMessageConverters().add(gsonHttpMessageConverter);
                restTemplate.getMessageConverters().add(new StringHttpMessageConverter());

                OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

                // This reads the flag from the stored Configuration object instead of the client
                // field, so a setter called on that builder after apply() affects the next
                // rebuild.
                if (configuration.sslPinningEnabled) {
                    // Each host built from the subdomain gets three pins. OkHttp accepts a
                    // connection when any certificate in the chain matches one of the pins for
                    // that host, and hosts without pins are not checked.
                    CertificatePinner certificatePinner = new CertificatePinner.Builder()
                            .add("analytics." + subdomain + ".com", "sha256/CPn5V/XSGguZ0qryBcR0Ch828hJ3Ni+OaciyzwEVlDQ=")
                            .add("analytics." + subdomain + ".com", "sha256/klO23nT2ehFDXCfx3eHTDRESMz3asj1muO+4aIdjiuY=")
                            .add("analytics." + subdomain + ".com", "sha256/grX4Ta9HpZx6tSHkmCrvpApTQGo67CYDnvprLg5yRME=")
                            .add("agents." + subdomain + ".com", "sha256/CPn5V/XSGguZ0qryBcR0Ch828hJ3Ni+OaciyzwEVlDQ=")
                            .add("agents." + subdomain + ".com", "sha256/klO23nT2ehFDXCfx3eHTDRESMz3asj1muO+4aIdjiuY=")
                            .add("agents." + subdomain + ".com", "sha256/grX4Ta9HpZx6tSHkmCrvpApTQGo67CYDnvprLg5yRME=")
                            .add("stage.agents." + subdomain + ".com", "sha256/bz4S1xriYRpS6gDAV8KzO7hc459VxZGPIB5DRhr6Xl0=")
                            .add("stage.agents." + subdomain + ".com", "sha256/YLh1dUR9y6Kja30RrAn7JKnbQG/uEtLMkBgFF2Fuihg=")
                            .add("stage.agents." + subdomain + ".com", "sha256/Vjs8r4z+80wjNcr1YKepWQboSIRi63WsWXhIMN+eWys=")
                            .build();
                    okHttpClientBuilder.certificatePinner(certificatePinner);
                }

                // The system property "com.elsanix.agents.base_url" (e.g. "http://127.0.0.1:8080")
                // sends every call to that scheme, host and port instead of the built hosts.
                final HttpUrl baseUrl = HttpUrl.parse(System.getProperty("com.elsanix.agents.base_url", ""));
                // HttpUrl.parse returns null for the empty default and for anything that is not an
                // http or https URL, so the interceptor is added only for a valid value. The path,
                // query and headers of each request are kept.
                if (baseUrl != null) {
                    okHttpClientBuilder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(chain.request().url().newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build())
                            .build()));
                }

                // ProxySelector.getDefault() is looked up on every call, so a default selector
                // installed after the client is built is still honoured.
                OkHttpClient okHttpClient = okHttpClientBuilder.proxySelector(new ProxySelector() {
                    @Override
                    public List<Proxy> select(URI uri) {
                        return ProxySelector.getDefault().select(uri);
                    }

                    @Override
                    public void connectFailed(URI u, SocketAddress sa, IOException ioe) {
                        ProxySelector.getDefault().connectFailed(u, sa, ioe);
                    }
                }).build();

                // The factory is kept in a field next to the template it was built for.
                llAgentsClientHttpRequestFactory = new LLAgentsOkHttpRequestFactory(okHttpClient);
                restTemplate.setRequestFactory(llAgentsClientHttpRequestFactory);
            }
            return restTemplate;
        }

        @Override
        public Application getApplication() {
            return application;
        }

        @Override
        public String getAuthorizationHeader(String clientId) {
            // For example, clientId "abc" with secret "s" gives "Token=" followed by sha1("abcs").
            // A null secret is concatenated as the text "null".
            return "Token=" + CryptoManager.getInstance().sha1(clientId + getSecret());
        }

        @Override
        public String getAuthorizationPassword(String userId) {
            // An empty or null userId yields an empty password. Otherwise the current date,
            // formatted down to the hour, is prefixed to the secret and hashed, so the password
            // changes each hour.
            String password = "";
            if (!TextUtils.isEmpty(userId)) {
                String token = StringDateFormatter.dateToString(new Date(), "yyyyMMddkk", true);
                password = CryptoManager.getInstance().md5(token + getSecret());
            }
            return password;
        }

        @Override
        public String getBundleId() {
            return bundleId;
        }

        @Override
        public String getSubdomain() {
            return subdomain;
        }

        @Override
        public boolean isTestMode() {
            return testMode;
        }

        @Override
        public boolean isDebugMode() {
            return debugMode;
        }
    };

    /**
     * Maps a plugin class to either the plugin itself or a proxy around it. All access is
     * synchronized on the map.
     */
    private final HashMap<Class<?>, Object> pluginsHashMap = new HashMap<>();

    private LLAgentsClient() {
    }

    /**
     * The JVM initializes SingletonHolder once, on first use, so every caller gets the same
     * instance without explicit locking.
     */
    public static LLAgentsClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @SuppressWarnings("unused")
    public String getClientId() {
        // Reads the stored id from LLPrefs using the configured Application, which is null before
        // apply().
        String cliendId = null;
        LLIAgentsClient lliAgentsClient = getLLIAgentsClient();
        if (lliAgentsClient != null) {
            cliendId = LLPrefs.i().getClientId(lliAgentsClient.getApplication());
        }
        return cliendId;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public LLActivityLifecycleCallbacks getLLActivityLifecycleCallbacks() {
        // Returns null both when no callbacks were ever set and when the weak referent is gone.
        return llActivityLifecycleCallbacks != null ? llActivityLifecycleCallbacks.get() : null;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    protected void setLlActivityLifecycleCallbacks(LLActivityLifecycleCallbacks llActivityLifecycleCallbacks) {
        this.llActivityLifecycleCallbacks = llActivityLifecycleCallbacks != null
                ? new WeakReference<>(llActivityLifecycleCallbacks)
                : null;
    }

    private String getSecret() {
        return secret;
    }

    private LLIAgentsClient getLLIAgentsClient() {
        return lliAgentsClient;
    }

    /**
     * Proxies are created with this loader. It is the Application's loader when one is configured,
     * and otherwise the loader that loaded the Context class.
     */
    public ClassLoader pluginClassLoader() {
        ClassLoader classLoader = Context.class.getClassLoader();
        LLIAgentsClient lliAgentsClient = getLLIAgentsClient();
        if (lliAgentsClient != null) {
            Application app = lliAgentsClient.getApplication();
            if (app != null) {
                classLoader = app.getClassLoader();
            }
        }
        return classLoader;
    }

    @SuppressWarnings("unused")
    public void registerPlugin(PluginInfo plugin) {
        if (configuration == null) {
            throw new RuntimeException("Configure LLAgentsClient first.");
        }
        if (plugin != null) {
            // The plugin gets the client view before it is published in the map. A second
            // registration with the same key replaces the earlier value.
            plugin.getValue().setLLAgentsClient(getLLIAgentsClient());
            synchronized (pluginsHashMap) {
                pluginsHashMap.put(plugin.getKey(), plugin.getValue());
            }
        }
    }

    @SuppressWarnings("unused")
    public void registerPlugins(PluginInfo... plugins) {
        if (configuration == null) {
            throw new RuntimeException("Configure LLAgentsClient first.");
        }
        if (plugins != null) {
            for (PluginInfo plugin : plugins) {
                // pickPlugin first creates defaults for built-in types, so for those six types a
                // caller-supplied instance passed here is never stored. Only registerPlugin can
                // replace them.
                if (pickPlugin(plugin.getKey()) == null) {
                    registerPlugin(plugin);
                }
            }
        }
    }

    /**
     * Runs only inside pickPlugin's lock on pluginsHashMap. registerPlugin locks the same monitor
     * again, which Java's reentrant monitors allow. Types not listed here stay absent, so
     * pickPlugin returns null for them.
     */
    private void ensurePluginExistence(Class<? extends BaseRestPlugin> pluginType) {
        if (pluginsHashMap.containsKey(pluginType)) {
            return;
        }

        if (pluginType == GeoIpRestPlugin.class) {
            if (testMode) {
                Log.d(TAG, "GeoIpRestPlugin");
            }

            registerPlugin(new PluginInfo(GeoIpRestPlugin.class, new GeoIpRestPlugin()));
            return;
        }

        if (pluginType == RegisterRestPlugin.class) {
            if (testMode) {
                Log.d(TAG, "RegisterRestPlugin");
            }

            registerPlugin(new PluginInfo(RegisterRestPlugin.class, new RegisterRestPlugin()));
            return;
        }

        if (pluginType == SettingsRestPlugin.class) {
            if (testMode) {
                Log.d(TAG, "SettingsRestPlugin");
            }

            // The map stores what the proxy factory returns for the given interface, so callers
            // must cast to SettingsRestPluginInterface rather than SettingsRestPlugin, as
            // sessionStarted does. GeoIp and Register plugins are stored unwrapped.
            registerPlugin(new PluginInfo(SettingsRestPlugin.class, SettingsRestPluginProxy
                    .newInstance(new SettingsRestPlugin(), new Class<?>[]{SettingsRestPluginInterface.class}, pluginClassLoader(), 20000L)));
            return;
        }

        if (pluginType == AcknowledgeRestPlugin.class) {
            if (testMode) {
                Log.d(TAG, "AcknowledgeRestPlugin");
            }

            registerPlugin(new PluginInfo(AcknowledgeRestPlugin.class, AcknowledgeRestPluginProxy
                    .newInstance(new AcknowledgeRestPlugin(), new Class<?>[]{AcknowledgeRestPluginInterface.class}, pluginClassLoader())));
            return;
        }

        if (pluginType == InfoPlugin.class) {
            if (testMode) {
                Log.d(TAG, "InfoPlugin");
            }

            registerPlugin(new PluginInfo(InfoPlugin.class, InfoPluginProxy
                    .newInstance(new InfoPlugin(), new Class<?>[]{InfoPluginInterface.class}, pluginClassLoader())));
            return;
        }

        if (pluginType == LLAnalyticsRestPlugin.class) {
            if (testMode) {
                Log.d(TAG, "LLAnalyticsRestPlugin");
            }

            registerPlugin(new PluginInfo(LLAnalyticsRestPlugin.class, LLAnalyticsRestPluginProxy
                    .newInstance(new LLAnalyticsRestPlugin(), new Class<?>[]{LLAnalyticsRestPluginInterface.class}, pluginClassLoader())));
        }
    }

    @SuppressWarnings({"WeakerAccess", "unused", "unchecked"})
    public <T> T pickPlugin(Class<? extends BaseRestPlugin> pluginType) {
        if (configuration == null) {
            throw new RuntimeException("Configure LLAgentsClient first.");
        }

        synchronized (pluginsHashMap) {
            ensurePluginExistence(pluginType);

            if (pluginsHashMap.isEmpty())
                return null;

            // Class objects compare by identity, so this loop finds the same entry a map get
            // would.
            for (Class<?> type : pluginsHashMap.keySet()) {
                if (pluginType == type) {
                    return (T) pluginsHashMap.get(type);
                }
            }
        }

        return null;
    }

    @SuppressWarnings("unused")
    public void breakCalls() {
        List<Object> plugins;
        synchronized (pluginsHashMap) {
            if (pluginsHashMap.isEmpty())
                return;
            // Values are copied under the lock and plugins are called outside it, so a slow
            // breakCalls cannot block plugin lookup or registration.
            plugins = new ArrayList<>(pluginsHashMap.values());
        }

        for (Object plugin : plugins) {
            // Only plugins or proxies that implement CommonRestPluginInterface are told to break
            // their calls. Other values are skipped.
            if (plugin instanceof CommonRestPluginInterface) {
                ((CommonRestPluginInterface) plugin).breakCalls();
            }
        }
    }

    @SuppressWarnings("unused")
    public Configuration configure() {
        // Each call returns a fresh builder, and nothing changes on the client until apply() is
        // called on it.
        return new Configuration(this);
    }

    @SuppressWarnings("unused")
    public static final class Configuration {

        private Application application;
        private String secret;
        private String bundleId;
        private String subdomain;
        private boolean testMode;
        private boolean debugMode;
        private boolean sslPinningEnabled;
        private String appVersionName;
        private int appVersionCode;

        private LLAgentsClient client;

        /**
         * The builder is seeded with the client's current values, so on reconfiguration any setter
         * left uncalled keeps its previous setting.
         */
        private Configuration(LLAgentsClient client) {
            this.client = client;

            application = client.application;
            secret = client.secret;
            bundleId = client.bundleId;
            testMode = client.testMode;
            debugMode = client.debugMode;
            sslPinningEnabled = client.sslPinningEnabled;
            appVersionName = client.appVersionName;
            appVersionCode = client.appVersionCode;
            subdomain = client.subdomain;
        }

        @SuppressWarnings("unused")
        public Configuration app(Application application) {
            this.application = application;
            return this;
        }

        @SuppressWarnings("unused")
        public Configuration secret(String secret) {
            this.secret = secret;
            return this;
        }

        @SuppressWarnings("unused")
        public Configuration bundleId(String bundleId) {
            this.bundleId = bundleId;
            return this;
        }

        @SuppressWarnings("unused")
        public Configuration testMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        @SuppressWarnings("unused")
        public Configuration debugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        @SuppressWarnings("unused")
        public Configuration sslPinningEnabled(boolean sslPinningEnabled) {
            this.sslPinningEnabled = sslPinningEnabled;
            return this;
        }

        @SuppressWarnings("unused")
        public Configuration appVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
            return this;
        }

        @SuppressWarnings("unused")
        public Configuration subdomain(String subdomain) {
            this.subdomain = subdomain;
            return this;
        }

        @SuppressWarnings("unused")
        public Configuration appVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        @SuppressWarnings("unused")
        public void apply() {
            if (client != null) {
                client.application = application;

                // Callbacks are registered on the first apply, or while none were ever recorded,
                // and only with a non-null Application. A later apply with another Application
                // does not register on the new one.
                if ((client.configuration == null || client.llActivityLifecycleCallbacks == null) && client.application != null) {
                    LLActivityLifecycleCallbacks llActivityLifecycleCallbacks = new LLActivityLifecycleCallbacks(client);
                    client.setLlActivityLifecycleCallbacks(llActivityLifecycleCallbacks);
                    client.application.registerActivityLifecycleCallbacks(llActivityLifecycleCallbacks);
                }

                client.secret = secret;
                client.bundleId = bundleId;
                client.appVersionName = appVersionName;
                client.appVersionCode = appVersionCode;
                client.subdomain = this.subdomain;
                client.testMode = testMode;
                client.debugMode = debugMode;
                client.sslPinningEnabled = sslPinningEnabled;
                // Setting this makes the plugin methods usable. getRestTemplate() later reads
                // sslPinningEnabled from this same object.
                client.configuration = this;
                client.restTemplate = null; // Made this here to rebuild restTemplate with new params

                // The device helper is initialized with the values just applied, on every apply.
                DeviceInfoHelper.getInstance().init(client.bundleId, client.appVersionName, client.appVersionCode).setTestMode(client.testMode);
            }
        }

    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public void restartSession(){
        LLAgentsClient.LLActivityLifecycleCallbacks llActivityLifecycleCallbacks = this.getLLActivityLifecycleCallbacks();
        if (llActivityLifecycleCallbacks != null) {
            llActivityLifecycleCallbacks.restartSession();
        }
    }

    /**
     * Counts started activities to detect foreground and background transitions. It starts a
     * session on the first start and ends it when the count returns to zero.
     */
    private static final class LLActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        private static final String TAG = "LLAgentsClient$LLActivityLifecycleCallbacks";

        /**
         * Starts as true, so the first onActivityStarted begins a session. The executor task also
         * reads it to abandon work once the app leaves the foreground.
         */
        private boolean appInBackground = true;
        /**
         * This counter is static, so it is shared by every callbacks instance.
         */
        private final static AtomicInteger activitiesCount = new AtomicInteger(0);
        private LLAgentsClient client;

        /**
         * This random source supplies the per-check jitter for the heartbeat interval.
         */
        private final static Random RND = new Random();

        public LLActivityLifecycleCallbacks(LLAgentsClient client) {
            this.client = client;
        }

        private boolean isTestMode() {
            boolean testMode = false;
            LLAgentsClient client = getClient();
            if (client != null) {
                LLIAgentsClient lliAgentsClient = client.getLLIAgentsClient();
                if (lliAgentsClient != null) {
                    testMode = lliAgentsClient.isTestMode();
                }
            }
            return testMode;
        }

        @SuppressWarnings({"WeakerAccess", "unused"})
        protected void restartSession(){
            sessionStarted();
        }

        private void sessionStarted() {
            // The serial executor runs session tasks one after another, so two quick foreground
            // starts never register or heartbeat concurrently.
            ExecutorHolder.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    boolean exceptionFlagged = false;

                    LLAgentsClient client = getClient();
                    if (client != null) {
                        LLIAgentsClient lliAgentsClient = client.getLLIAgentsClient();
                        if (lliAgentsClient == null)
                            return;

                        RegisterResponse registerResponse = null;

                        // A direct cast to the class works because ensurePluginExistence stores
                        // this plugin without a proxy.
                        RegisterRestPlugin registerRestPlugin = (RegisterRestPlugin)client.pickPlugin(RegisterRestPlugin.class);
                        if (registerRestPlugin != null) {
                            if (!registerRestPlugin.hasClientId()) {
                                File getUserIdFailuresFile = FileManager.getInstance().getTempFile("get_user_id_failures.txt");
                                // The loop retries every 5 seconds while no valid response exists
                                // and the app stays in the foreground. For example, two null
                                // results followed by a valid one take about 10 seconds.
                                while ((registerResponse == null || !registerResponse.isValid()) && !appInBackground) {

                                    if (isTestMode()) {
                                        Log.d(TAG, "Trying get client_id");
                                    }

                                    try {
                                        // The RestTemplate catches its own exceptions and returns
                                        // null, so this catch only sees a RestClientException that
                                        // the plugin itself throws.
                                        registerResponse = registerRestPlugin.register(null);
                                    } catch (RestClientException e) {
                                        Logger.f(getUserIdFailuresFile, "ex: " + e.getMessage(), 50);
                                        exceptionFlagged = true;
                                    }

                                    if (registerResponse == null || !registerResponse.isValid()) {
                                        if (isTestMode()) {
                                            Log.d(TAG, "Unable to get client_id");
                                        }

                                        // After a thrown exception the whole task ends here, so
                                        // this session skips the client id broadcast and the
                                        // settings step.
                                        if (exceptionFlagged) {
                                            return;
                                        }

                                        try {
                                            Thread.sleep(5 * 1000);
                                        } catch (InterruptedException ignored) {
                                        }
                                    }
                                }
                            }

                            // The id is broadcast whenever one exists, including ids stored in an
                            // earlier session.
                            if (registerRestPlugin.hasClientId()) {
                                try {
                                    Intent intent = new Intent("com.elsanix.agents.INTENT_ACTION_LLAGENT_CLIENT_ID");
                                    intent.putExtra("ll_client_id", registerRestPlugin.getClientId());
                                    Application application = lliAgentsClient.getApplication();
                                    if (application != null) {
                                        application.sendBroadcast(intent);
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }

                        // If the app left the foreground during registration, the settings request
                        // is skipped.
                        if (appInBackground)
                            return;

                        SettingsRestPluginInterface settingsRestPluginInterface =
                                (SettingsRestPluginInterface)client.pickPlugin(SettingsRestPlugin.class);
                        if (settingsRestPluginInterface != null){
                            // The heartbeat or timezone step runs only while the settings plugin
                            // reports no settings.
                            if (settingsRestPluginInterface.settings() == null) {

                                boolean heartbeatRequired = false;

                                long lastHeartbeatTime = LLPrefs.i().getLastHeartbeatTime(lliAgentsClient.getApplication());
                                // Zero means no heartbeat has been recorded, so one is sent at
                                // once.
                                if (lastHeartbeatTime == 0)
                                    heartbeatRequired = true;

                                if (!heartbeatRequired) {

                                    final long ONE_DAY_DELAY_MILLIS = 24 * 60 * 60 * 1000;    // 1 day
                                    final long DAILY_MAX_RAND_DELAY_MILLIS = 24 * 60 * 60 * 1000;   // 24 hours

                                    // delay is from 0 to 23, and each hour of it adds 3,600,000 ms
                                    // to a base of one day. For example, delay 5 gives 29 hours,
                                    // and the full range is 24 to 47 hours, drawn again on every
                                    // session start.
                                    final int delay = RND.nextInt(24);
                                    // delay is widened to long before the multiplication, so the
                                    // product cannot overflow int.
                                    final long userHeartbeatDelay = ONE_DAY_DELAY_MILLIS + delay * DAILY_MAX_RAND_DELAY_MILLIS / 24;

                                    heartbeatRequired = System.currentTimeMillis() >= lastHeartbeatTime + userHeartbeatDelay;
                                }

                                if (heartbeatRequired) {
                                    settingsRestPluginInterface.heartbeat();
                                } else {
                                    // The timezone is sent only when no heartbeat is due.
                                    // TextUtils.equals counts two nulls as equal, and a null
                                    // stored value against a current id as different.
                                    String lastTM = LLPrefs.i().getTimezone(lliAgentsClient.getApplication());
                                    String currentTZ = TimeZone.getDefault().getID();
                                    if (!TextUtils.equals(lastTM, currentTZ)) {
                                        settingsRestPluginInterface.timezone(currentTZ);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }

        /**
         * This runs on the thread that delivers onActivityStopped, not on the executor.
         */
        private void sessionEnded() {
            LLAgentsClient client = getClient();
            if (client != null) {
                client.breakCalls();
            }
        }

        private LLAgentsClient getClient() {
            return client;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The count is raised before the flag check, so a start that follows another start
            // only increments it.
            activitiesCount.incrementAndGet();

            if (appInBackground) {
                if (isTestMode())
                    Log.d(TAG, "App goes from background");

                appInBackground = false;
                sessionStarted();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // When one activity replaces another, Android starts the new one before stopping the
            // old one, so the count stays above zero and no session end is signalled.
            final int currentCount = activitiesCount.decrementAndGet();
            if (currentCount == 0) {
                if (isTestMode())
                    Log.d(TAG, "App goes to background");

                appInBackground = true;
                sessionEnded();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * This holder class is initialized only on first access from getInstance().
     */
    private static class SingletonHolder {

        private static final LLAgentsClient INSTANCE = new LLAgentsClient();
    }

}
