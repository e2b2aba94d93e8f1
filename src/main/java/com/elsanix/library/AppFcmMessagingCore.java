/*
 * Handles the data map of a push message by parsing the JSON under "payload" to get a notification
 * type and dispatching on it. Agent notifications add per-search counts to saved-search badge
 * values, notify observers of the saved-search content URI and set the launcher badge to the
 * total. Log notifications start an upload task. True is returned for LOGS, for agent pushes under
 * the BACKPAGE zone and when every search in an agent push is skipped; every other path returns
 * false.
 */
package com.elsanix.library;

import android.content.Context;

import com.elsanix.agents.core.PushNotificationTypeResolver;
import com.elsanix.agents.model.AgentPushNotification;
import com.elsanix.library.common.Constants;
import com.elsanix.library.common.HidewayZoneHelper;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.Category;
import com.elsanix.library.model.ContentSource;
import com.elsanix.library.model.Search;
import com.elsanix.library.model.push.LogsPushNotification;
import com.elsanix.library.net.push.LogsUploadTask;
import com.elsanix.library.provider.ContentProvidersHelper;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.GsonHelper;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.ShortcutBadgerHelper;
import com.velvetro.utils.common.helpers.StringArrayHelper;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class AppFcmMessagingCore {

    private final static String TAG = AppFcmMessagingCore.class.getSimpleName();
    private final Context context;

    public AppFcmMessagingCore(Context context) {
        this.context = context;
    }

    /**
     * Returns false when there is no "payload" key or the payload parses to null; data itself must
     * not be null, since containsKey is called on it.
     */
    public boolean onMessageReceived(Map<String, String> data) {

        if (!data.containsKey("payload")) {
            return false;
        }

        String payload = data.get("payload");

        PushNotificationTypeResolver type = GsonHelper.getInstance().fromJson(payload, PushNotificationTypeResolver.class);

        if (type == null) {
            return false;
        }

        switch (type.getType()) {
            case LLSAGENTS:
                // With the BACKPAGE zone active, agent pushes return true but no badges change.
                if (HidewayZoneHelper.get() == ContentSource.BACKPAGE) {
                    return true;
                }
                AgentPushNotification agent;
                try {
                    agent = AgentPushNotification.fromData(payload);
                    if (agent != null) {
                        LinkedHashMap<Integer, Integer> ar = agent.getSearchInfo();
                        if (ar != null) {
                            Set<Integer> llagentSearchIds = ar.keySet();
                            // Compared with personalsNum after the loop: if every search is
                            // skipped, the method returns before the launcher badge is updated. An
                            // empty map gives 0 == 0 and also returns true.
                            int allPersonalNum = llagentSearchIds.size();
                            // counts searches that are unknown or hidden personals
                            int personalsNum = 0;

                            for (Iterator<Integer> iterator = llagentSearchIds.iterator(); iterator.hasNext(); ) {
                                // Keys are handled as Object so that String and Integer keys are
                                // both accepted; a String is parsed to an Integer, and null or any
                                // other type leaves id null, so the entry is ignored.
                                Object agentId = iterator.next();

                                Integer id;

                                if (agentId != null) {
                                    if (agentId instanceof String) {
                                        id = Integer.valueOf((String) agentId);
                                    } else if (agentId instanceof Integer) {
                                        id = (Integer) agentId;
                                    } else {
                                        id = null;
                                    }
                                } else {
                                    id = null;
                                }


                                // Looked up with the original key object, so a String key still
                                // finds its count; a missing count adds 0 below.
                                Integer num = ar.get(agentId);

                                if (id != null) {
                                    Search sv = ContentProvidersHelper.savedSearches().byAgentId(id);

                                    Prefs.ensureContext(context);
                                    Boolean personalsEnabled = Prefs.getInstance().getUserPreferences().personalsEnabled().get();

                                    // A known search counts as skipped when personals are off and
                                    // its top category href is in PERSONALS_HREFS, yet its badge
                                    // is still raised below.
                                    if (!personalsEnabled && sv != null) {
                                        Category savedSearchCategory = ContentProvidersHelper.categories().topByHref(sv.getHref());

                                        if (savedSearchCategory != null) {
                                            int personalsIndex = StringArrayHelper.findItemAtArray(Constants.PERSONALS_HREFS, savedSearchCategory.getHref());
                                            if (personalsIndex >= 0) {
                                                personalsNum++;
                                            }
                                        }
                                    }

                                    if (sv != null) {
                                        // Example: a badge of 3 and a num of 2 stores 5 through
                                        // the saved-search update.
                                        sv.setBadgeValue(sv.getBadgeValue() + (num != null ? num : 0));
                                        ContentProvidersHelper.savedSearches().update(sv);
                                    } else {
                                        // A search id with no saved search is counted as skipped.
                                        personalsNum++;
                                    }
                                }
                            }
                            LocalLoaderManager.notifyContentResolver(Contract.SavedSearch.contentUri, null);

                            if (allPersonalNum == personalsNum) {
                                return true;
                            }
                        }
                    }
                    // Also reached when the agent or its search info is null.
                    int value = ContentProvidersHelper.savedSearches().sumBadgeValue();
                    ShortcutBadgerHelper.setBadge(CraigslistApplication_.getInstance(), value);
                } catch (IOException e) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.e(TAG, null, e);
                    }
                }
                break;
            case LOGS:

                LogsPushNotification logs;
                try {
                    // When parsing throws, nothing is uploaded, but the LOGS case still returns
                    // true.
                    logs = LogsPushNotification.fromData(payload);
                    new LogsUploadTask(logs).start();
                } catch (IOException e) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.e(TAG, null, e);
                    }
                }

                return true;
            default:
                break;
        }
        return false;
    }
}
