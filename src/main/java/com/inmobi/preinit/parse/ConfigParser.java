/*
 * Turns the pre-initialization JSON into an AdapterConfig. parseSdkConfig fetches every top-level
 * section first, then fills an AdapterConfig builder section by section, handing the inMobi
 * section to parseInMobiConfig and each placements entry to parsePlacement. Any JSONException
 * raised outside the per-placement loops aborts the whole parse, and parseSdkConfig returns null.
 * A failure inside a single placement entry is logged and only that entry is skipped. Network and
 * VPAID timeouts are raised to a minimum before they are stored.
 */
package com.inmobi.preinit.parse;

import com.aerserv.sdk.utils.AerServLog;
import com.inmobi.unified.core.data.config.AdapterConfig;
import com.inmobi.unified.core.data.config.AspectRatio;
import com.inmobi.unified.core.data.config.DisplayConfig;
import com.inmobi.unified.core.data.config.ExperimentConfig;
import com.inmobi.unified.core.data.config.ExtensionConfig;
import com.inmobi.unified.core.data.config.NetworkTimeouts;
import com.inmobi.unified.core.data.config.TimeoutConfig;
import com.inmobi.unified.core.data.config.TrackingEvent;
import com.inmobi.unified.core.data.config.VpaidConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {
    private static final String TAG = "a";



    /**
     * Returns null when initInfo is null or when any required section or field is missing or has
     * the wrong type; otherwise it returns the fully built AdapterConfig.
     */
    public static AdapterConfig parseSdkConfig(JSONObject initInfo) {
        AdapterConfig adapterConfig;
        if (initInfo == null) {
            return null;
        }

        try {
            // The org.json getters return the stored nested object, so the remove below changes
            // the caller's initInfo in place, and the json text saved on the builder no longer
            // contains the InMobi entry.
            JSONObject adapterConfigJson = initInfo.getJSONObject("adapterConfigurationLists");
            adapterConfigJson.remove("InMobi");

            // These getters throw JSONException instead of returning null when a key is absent, so
            // every section fetched here is mandatory and a missing one ends the parse before any
            // builder work.
            JSONObject adConfig = initInfo.getJSONObject("ad");
            String urlTemplate = initInfo.getString("baseEventUrl");
            JSONObject loggingConfig = initInfo.getJSONObject("centralLogging");
            JSONObject inmobiConfig = initInfo.getJSONObject("inMobi");
            JSONObject limitsConfig = initInfo.getJSONObject("limits");
            JSONArray placementsArray = initInfo.getJSONArray("placements");
            JSONObject timeoutsConfig = initInfo.getJSONObject("timeouts");
            JSONObject vpaidConfig = initInfo.getJSONObject("vpaid");

            AdapterConfig.AdapterConfigBuilder configBuilder = AdapterConfig.builder();
            configBuilder.json = adapterConfigJson.toString();
            configBuilder.trackingUrlTemplate = urlTemplate;

            //Ad Cache Expiration and refresh config
            if (adConfig == null) {
                throw new JSONException("Unable to parse adConfiguration");
            }

            // adCacheExpiration is copied into timeoutMs as is, with no minimum, unlike the
            // network timeouts further down.
            int adCacheExpiration = adConfig.getInt("adCacheExpiration");
            boolean txTimeoutEnabled = adConfig.getBoolean("refreshEnabled");

            TimeoutConfig.TimeoutConfigBuilder builder = TimeoutConfig.builder();
            builder.timeoutMs = adCacheExpiration;
            builder.enabled = txTimeoutEnabled;
            configBuilder.timeout = builder.build();

            configBuilder.trackingUrlTemplate = urlTemplate;

            //Central Logging Config
            if (loggingConfig == null) {
                throw new JSONException("Unable to parse centralLogging field.");
            }
            boolean enabled = loggingConfig.getBoolean("enabled");
            int lineCount = loggingConfig.getInt("lineCount");
            boolean sendStackTrace = loggingConfig.getBoolean("sendStackTrace");

            // Keys map onto differently named fields: enabled to enabled, lineCount to delayMs,
            // sendStackTrace to closeable.
            DisplayConfig.DisplayConfigBuilder displayBuilder = DisplayConfig.builder();
            displayBuilder.enabled = enabled;
            displayBuilder.delayMs = lineCount;
            displayBuilder.closeable = sendStackTrace;
            configBuilder.display = displayBuilder.build();

            //InMobi Config
            configBuilder.extension = parseInMobiConfig(inmobiConfig);

            //Limit Config
            if (limitsConfig == null) {
                throw new JSONException("Unable to parse null limit field.");
            }

            int cellularLimit = limitsConfig.getInt("cellular");
            int wifiLimit = limitsConfig.getInt("wifi");

            AspectRatio.AspectRatioBuilder ratioBuilder = AspectRatio.builder();
            // Negative limits become 0, so cellular -5 gives width 0 while wifi 20 gives height
            // 20.
            ratioBuilder.width = cellularLimit < 0 ? 0 : cellularLimit;
            ratioBuilder.height = wifiLimit < 0 ? 0 : wifiLimit;
            configBuilder.aspectRatio = ratioBuilder.build();

            if (placementsArray != null) {
                // Each entry is parsed on its own; a JSONException from one entry is logged and
                // the loop continues, so experiments can end up shorter than the array.
                for (int i = 0; i < placementsArray.length(); i++) {
                    try {
                        JSONObject placementJSON = placementsArray.getJSONObject(i);
                        ExperimentConfig experiment = parsePlacement(placementJSON);
                        configBuilder.experiments.add(experiment);
                    } catch (JSONException e) {
                        AerServLog.d(TAG, "Unable to add placements from pre-int");
                    }
                }
            }

            //Timeouts Config
            if (timeoutsConfig == null) {
                throw new JSONException("Unable to parse nul timeouts field.");
            }

            // unified is a nested object inside timeouts: the step values come from it, while
            // bitmap, load, show and request are read from timeouts itself.
            JSONObject unified = timeoutsConfig.getJSONObject("unified");

            int connectMs = timeoutsConfig.getInt("bitmap");
            int readMs = timeoutsConfig.getInt("load");
            int writeMs = timeoutsConfig.getInt("show");
            int loadMs = unified.getInt("step1a");
            int showMs = unified.getInt("step1b");
            int closeMs = unified.getInt("step2u");
            int renderMs = unified.getInt("step3r");
            int expireMs = unified.getInt("step4s");
            int pollMs = timeoutsConfig.getInt("request");


			NetworkTimeouts.NetworkTimeoutsBuilder networkTimeoutsBuilder =
					NetworkTimeouts.builder();
			// Every network timeout has a 1000 ms floor; a connect value of 400 is stored as 1000,
			// while 2500 stays 2500.
			networkTimeoutsBuilder.connectTimeoutMs = connectMs < 1000 ? 1000 : connectMs;
			networkTimeoutsBuilder.readTimeoutMs = readMs < 1000 ? 1000 : readMs;
			networkTimeoutsBuilder.writeTimeoutMs = writeMs < 1000 ? 1000 : writeMs;
			networkTimeoutsBuilder.loadTimeoutMs = loadMs < 1000 ? 1000 : loadMs;
			networkTimeoutsBuilder.showTimeoutMs = showMs < 1000 ? 1000 : showMs;
			networkTimeoutsBuilder.closeTimeoutMs = closeMs < 1000 ? 1000 : closeMs;
			networkTimeoutsBuilder.renderTimeoutMs = renderMs < 1000 ? 1000 : renderMs;
			networkTimeoutsBuilder.expireTimeoutMs = expireMs < 1000 ? 1000 : expireMs;
			networkTimeoutsBuilder.pollIntervalMs = pollMs < 1000 ? 1000 : pollMs;
			configBuilder.networkTimeouts = networkTimeoutsBuilder.build();

            //VPAID Config
            if (vpaidConfig == null) {
                throw new JSONException("Unable to parse null VPAID field.");
            }

            JSONObject vpaidTimeoutConfig = vpaidConfig.getJSONObject("timeout");
            String bridgeJs = vpaidConfig.getString("bridgeJSUrl");
            boolean isDebug = vpaidConfig.getBoolean("debug");
            String htmlUrl = vpaidConfig.getString("htmlUrl");
            String jsUrl = vpaidConfig.getString("jsUrl");
            String posterUrl = vpaidConfig.getString("posterUrl");
            String version = vpaidConfig.getString("version");

            VpaidConfig.VpaidConfigBuilder vpaidConfigBuilder = VpaidConfig.builder();
            vpaidConfigBuilder.bridgeJsUrl = bridgeJs;
            vpaidConfigBuilder.debugEnabled = isDebug;
            vpaidConfigBuilder.htmlUrl = htmlUrl;
            vpaidConfigBuilder.scriptUrl = jsUrl;
            vpaidConfigBuilder.posterUrl = posterUrl;
            vpaidConfigBuilder.version = version;

            if (vpaidTimeoutConfig == null) {
                throw new JSONException("Unable to parse null timeout for vpaid.");
            }

            // Key names differ from the fields they feed: initAd becomes stopTimeoutMs, ready
            // becomes skipTimeoutMs, startAd becomes closeTimeoutMs and stopAd becomes
            // resumeTimeoutMs.
            int vLoad = vpaidTimeoutConfig.getInt("adLinearChange");
            int vStart = vpaidTimeoutConfig.getInt("endcard");
            int vHeartbeat = vpaidTimeoutConfig.getInt("heartbeat");
            int vInitAd = vpaidTimeoutConfig.getInt("initAd");
            int vSkip = vpaidTimeoutConfig.getInt("ready");
            int vClose = vpaidTimeoutConfig.getInt("startAd");
            int vResume = vpaidTimeoutConfig.getInt("stopAd");


			VpaidConfig.VpaidTimeouts.VpaidTimeoutsBuilder vpaidTimeoutsBuilder =
					VpaidConfig.VpaidTimeouts.builder();
			vpaidTimeoutsBuilder.loadTimeoutMs = vLoad < 1000 ? 1000 : vLoad;
			vpaidTimeoutsBuilder.startTimeoutMs = vStart < 1000 ? 1000 : vStart;
			// The heartbeat poll interval has a lower floor of 100 ms, so 50 becomes 100 and 250
			// stays 250. Every other VPAID timeout has a 1000 ms floor.
			vpaidTimeoutsBuilder.pollIntervalMs = vHeartbeat < 100 ? 100 : vHeartbeat;
			vpaidTimeoutsBuilder.stopTimeoutMs = vInitAd < 1000 ? 1000 : vInitAd;
			vpaidTimeoutsBuilder.skipTimeoutMs = vSkip < 1000 ? 1000 : vSkip;
			vpaidTimeoutsBuilder.closeTimeoutMs = vClose < 1000 ? 1000 : vClose;
			vpaidTimeoutsBuilder.resumeTimeoutMs = vResume < 1000 ? 1000 : vResume;
			vpaidConfigBuilder.timeouts = vpaidTimeoutsBuilder.build();
			configBuilder.vpaid = vpaidConfigBuilder.build();

            adapterConfig = configBuilder.build();

        } catch (JSONException e) {
			// The catch covers everything in the try, including the throws from parseInMobiConfig,
			// so one bad section discards all the work so far.
			AerServLog.d(TAG, "Something went wrong while parsing pre-init. Using default.");
			return null;
		}

        return adapterConfig;
    }

	/**
	 * Builds the ExtensionConfig from the inMobi section. It throws JSONException when the section
	 * itself or ext, inMobiAccountId, placements or regs is absent, and parseSdkConfig then
	 * returns null. Problems inside a single placement entry are handled within the loop.
	 */
	private static com.inmobi.unified.core.data.config.ExtensionConfig parseInMobiConfig(JSONObject imConfig)
			throws
            JSONException {
		if (imConfig == null) {
			throw new JSONException("Unable to parse null InMobiConfigurations field.");
		}
		JSONObject adapterExtension = imConfig.getJSONObject("ext");
		String adapterAccountId = imConfig.getString("inMobiAccountId");

        ExtensionConfig.ExtensionConfigBuilder extensionConfigBuilder =
                ExtensionConfig.builder(adapterAccountId);
		// ext is kept as its JSON text. extensionJson is not set in this method, so the
		// constructor below receives the builder's own value.
		extensionConfigBuilder.defaultJson = adapterExtension.toString();


		JSONArray placementsArray = imConfig.getJSONArray("placements");

		if (placementsArray != null) {
			for (int i = 0; i < placementsArray.length(); i++) {
				try {
					JSONObject placementJSON = placementsArray.getJSONObject(i);
					if (placementJSON != null) {
						String aerServPlacementId;
                        try {
                            // The AerServ id is read as an int and stored as text. When it is
                            // missing or unreadable the value becomes null, and the entry is still
                            // added.
                            aerServPlacementId = Long.toString(placementJSON.getInt
                                    ("aerServPlacementId"));
                        } catch (JSONException e) {
                            aerServPlacementId = null;
                        }


						// The InMobi id is optional in the same way and stays null when it is
						// absent.
						Long inMobiPlacementId = null;
						try {
							inMobiPlacementId = placementJSON.getLong("inMobiPlacementId");
						} catch (JSONException e) {
							// Do nothing
						}

                        // The event name carries the AerServ id and the timestamp carries the
                        // InMobi id. The builder fields go straight into the constructor rather
                        // than through build().
                        TrackingEvent.TrackingEventBuilder builder = TrackingEvent.builder();
                        builder.eventName = aerServPlacementId;
                        builder.timestamp = inMobiPlacementId;
                        TrackingEvent trackingEvent = new TrackingEvent(builder.eventName,
                                builder.timestamp);
                        extensionConfigBuilder.entries.add(trackingEvent);

					}
				} catch (JSONException e) {
					// Reached when element i is not a JSON object; only that element is skipped.
					AerServLog.d(TAG, "Unabled to parse InMobiPlacement. Skipping to next placement.");
				}
			}
		}

		JSONObject miscellaneousConfig = imConfig.getJSONObject("regs");

        // Keys map onto differently named fields: bssid to enabled, cell to preload, location to
        // muted.
        boolean bssid = miscellaneousConfig.getBoolean("bssid");
        boolean location = miscellaneousConfig.getBoolean("location");
        boolean cell = miscellaneousConfig.getBoolean("cell");
        ExtensionConfig.ExtensionOptions.ExtensionOptionsBuilder optionsBuilder =
                ExtensionConfig.ExtensionOptions.builder();
        optionsBuilder.enabled = bssid;
        optionsBuilder.preload = cell;
        optionsBuilder.muted = location;
        extensionConfigBuilder.options = optionsBuilder.build();

		return new ExtensionConfig(extensionConfigBuilder.options, extensionConfigBuilder.defaultJson,
				extensionConfigBuilder.extensionJson, extensionConfigBuilder.entries);
	}

	/**
	 * Throws when id, prefetchEnabled or asplcids is missing, and the caller then skips this
	 * placement. The experiment name is the id as decimal text, so 1234 becomes "1234".
	 */
	private static ExperimentConfig parsePlacement(JSONObject placementJSON) throws JSONException {
		long placementId = placementJSON.getLong("id");
		boolean prefetchEnabled = placementJSON.getBoolean("prefetchEnabled");

		JSONArray asPlacementIds = placementJSON.getJSONArray("asplcids");

        ExperimentConfig.ExperimentConfigBuilder builder = ExperimentConfig.builder(String
                .valueOf(placementId), prefetchEnabled);
		for (int i = 0; i < asPlacementIds.length(); i++) {
            // getLong returns a primitive that is autoboxed, so a non-numeric element throws and
            // drops the whole placement rather than just that id.
            Long asplcid = asPlacementIds.getLong(i);
            if (asplcid != null) {
                builder.ids.add(asplcid);
            }
        }

        return new ExperimentConfig(builder.name, builder.enabled, builder.ids);
	}
}
