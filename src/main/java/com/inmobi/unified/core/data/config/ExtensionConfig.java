package com.inmobi.unified.core.data.config;

import com.aerserv.sdk.utils.AerServLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the raw extension JSON; parse it only when needed through parseExtension.
 */
public class ExtensionConfig implements Serializable {
    /**
     * Shared across all instances; whoever changes the object returned by parseExtension on a
     * parse failure changes it for everyone.
     */
    private static final JSONObject emptyJson = new JSONObject();
    /**
     * One shared options object, all flags false, reused by every builder.
     */
    private static final ExtensionOptions defaultOptions = ExtensionOptions.builder().build();
    private static final String tag = ExtensionConfig.class.getSimpleName();
    public ExtensionOptions options;
    public List<TrackingEvent> entries;
    public String extensionType;
    private String extensionJson;

    public static ExtensionConfigBuilder builder(String extensionJson) {
        return new ExtensionConfigBuilder(extensionJson);
    }

    /**
     * Create a new ExtensionConfig instance.
     */
    public ExtensionConfig(final ExtensionOptions options, final String extensionJson,
                           final String extensionType, final List<TrackingEvent> entries) {

        this.options = options;
        this.extensionJson = extensionJson;
        this.extensionType = extensionType;
        this.entries = entries;
    }

    /**
     * Attempt to parse the extension json string
     *     into a JSONObject to extract values from.
     *
     * @return The JSONObject representation of the config json string.
     *    An empty JSONObject if the config json string is invalid.
     */
    public final JSONObject parseExtension() {
        // Falls back to the shared empty object when the string is not valid JSON.
        JSONObject parsedJson = ExtensionConfig.emptyJson;

        try {
            // A null extensionJson ends up in the catch, so it gives the same empty result as
            // invalid JSON.
            parsedJson = new JSONObject(extensionJson == null ? "" : extensionJson);
        } catch (JSONException je) {
            AerServLog.d(tag, "There was a issue when parsing the extension.");
        }

        return parsedJson;
    }

    /**
     * -- ExtensionConfig.ExtensionOptions config model --
     * This class explicitly defines the properties of an app extension options.
     */
    public static final class ExtensionOptions implements Serializable {
        public boolean enabled;
        public boolean preload;
        public boolean muted;

        /**
         * Creates a ExtensionOptions builder.
         */
        public static ExtensionOptionsBuilder builder() {
            return new ExtensionOptionsBuilder();
        }

        /**
         * Package-private constructor to prevent direct instantiation.
         */
        ExtensionOptions(final boolean enabled, final boolean preload, final boolean muted) {
            this.enabled = enabled;
            this.preload = preload;
            this.muted = muted;
        }

        /**
         * Builder to set all optional ExtensionOptions
         *     properties and provide default values.
         */
        public static final class ExtensionOptionsBuilder {
            public boolean enabled;
            public boolean preload;
            public boolean muted;

            /**
             * Every option starts off false: disabled, no preload, not muted.
             */
            public ExtensionOptionsBuilder() {
                this.enabled = false;
                this.preload = false;
                this.muted = false;
            }

            /**
             * Build the {@link ExtensionOptions}.
             */
            public final ExtensionOptions build() {
                return new ExtensionOptions(enabled, preload, muted);
            }
        }
    }

    /**
     * -- ExtensionConfig config builder --
     * This class holds the properties of an extension config with default values.
     */
    public static final class ExtensionConfigBuilder {
        public ExtensionOptions options;
        public List<TrackingEvent> entries;
        public String extensionJson;
        public String defaultJson;

        ExtensionConfigBuilder(String extensionJson) {
            this.options = ExtensionConfig.defaultOptions;
            // defaultJson holds the text of an empty JSON object; extensionJson keeps what the
            // caller passed in.
            this.defaultJson = ExtensionConfig.emptyJson.toString();
            // Each builder gets its own list, so entries added through one builder do not show up
            // in another.
            this.entries = new ArrayList<>();
            this.extensionJson = extensionJson;
        }
    }
}
