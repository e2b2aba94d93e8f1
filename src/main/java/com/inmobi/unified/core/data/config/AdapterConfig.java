package com.inmobi.unified.core.data.config;

import com.aerserv.sdk.utils.AerServLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK settings for an adapter, built through {@link AdapterConfigBuilder}.
 */
public class AdapterConfig implements Serializable {
    /**
     * Shared empty object returned by parseJson on failure; changing it affects every caller.
     */
    private static final JSONObject emptyJson = new JSONObject();
    /**
     * Each default is built once and shared by every builder, so editing a field on one changes
     * the default for all later configs.
     */
    private static final TimeoutConfig defaultTimeout = TimeoutConfig.builder().build();
    private static final DisplayConfig defaultDisplay = DisplayConfig.builder().build();
    private static final AspectRatio defaultAspectRatio = AspectRatio.builder().build();
    private static final NetworkTimeouts defaultNetworkTimeouts = NetworkTimeouts.builder().build();
    private static final VpaidConfig defaultVpaid = VpaidConfig.builder().build();
    private static final String tag = AdapterConfig.class.getSimpleName();
    private String json;
    public TimeoutConfig timeout;
    public String adapterName;
    public DisplayConfig display;
    public ExtensionConfig extension;
    public AspectRatio aspectRatio;
    public List<ExperimentConfig> experiments;
    public NetworkTimeouts networkTimeouts;
    private VpaidConfig vpaid;

    /**
     * Creates a adapter configuration builder.
     */
    public static AdapterConfigBuilder builder() {
        return new AdapterConfigBuilder();
    }

    /**
     * Package-private constructor to prevent external instantiation.
     *
     * @param configJsonString The JSON object string that contains the settings for the sdk.
     */
    AdapterConfig(final String configJsonString, final TimeoutConfig timeoutConfig,
                  final String template, final DisplayConfig displayConfig,
                  final ExtensionConfig extensionConfig, final AspectRatio aspectRatio,
                  final List<ExperimentConfig> experiments, final NetworkTimeouts networkTimeouts,
                  final VpaidConfig vpaidConfig) {

        this.json = configJsonString;
        this.timeout = timeoutConfig;
        this.adapterName = template;
        this.display = displayConfig;
        this.extension = extensionConfig;
        this.aspectRatio = aspectRatio;
        this.experiments = experiments;
        this.networkTimeouts = networkTimeouts;
        this.vpaid = vpaidConfig;
    }

    /**
     * Attempt to parse the configuration json string into a JSONObject
     *     so values can be extracted from it.
     *
     * @return The JSONObject representation of the config json string.
     *    An empty JSONObject if the config json string is invalid.
     */
    public final JSONObject parseJson() {
        // Falls back to the shared empty object when json is invalid or null.
        JSONObject parsedJson = AdapterConfig.emptyJson;

        try {
            parsedJson = new JSONObject(json);
        } catch (JSONException je) {
            AerServLog.d(tag, "There was a issue when parsing the AdapterConfigurations.");
        }

        return parsedJson;
    }

    /**
     * This class defines the sdk configurations for
     *     an adapter instance built by the {@link AdapterConfig}.
     */
    public static final class AdapterConfigBuilder {
        public String json;
        public TimeoutConfig timeout;
        public String trackingUrlTemplate;
        public DisplayConfig display;
        public ExtensionConfig extension;
        public AspectRatio aspectRatio;
        public List<ExperimentConfig> experiments;
        public NetworkTimeouts networkTimeouts;
        public VpaidConfig vpaid;

        /**
         * The default constructor does not specify any configurations
         *     however, it does initialize properties to their default values.
         */
        AdapterConfigBuilder() {
            this.json = AdapterConfig.emptyJson.toString();
            this.timeout = AdapterConfig.defaultTimeout;
            // ${...} placeholders are left as they are here and are not filled in.
            this.trackingUrlTemplate = "https://ads.adserver.example/as/ev/?&plc=${plc}&rid=${rid}&adid=${adid}&ev=${ev}&sdkv=${sdkv}&eu=${eu}&gdpr_consent=${gdpr_consent}";
            this.display = AdapterConfig.defaultDisplay;
            this.extension = null;
            this.aspectRatio = AdapterConfig.defaultAspectRatio;
            // A fresh list per builder, so experiments are not shared between builds.
            this.experiments = new ArrayList<>();
            this.networkTimeouts = AdapterConfig.defaultNetworkTimeouts;
            this.vpaid = AdapterConfig.defaultVpaid;
        }

        /**
         * Builds the {@link AdapterConfig} model.
         */
        public final AdapterConfig build() {
            return new AdapterConfig(json, timeout, trackingUrlTemplate, display, extension, aspectRatio, experiments, networkTimeouts, vpaid);
        }
    }
}
