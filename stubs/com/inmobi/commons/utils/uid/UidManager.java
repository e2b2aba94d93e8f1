// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.utils.uid;

import java.util.UUID;

/** The advertising id: no ad-id service is present, so one random id lasts for the process. */
public class UidManager {
    private static UidInfo uidInfo;

    public static synchronized void refresh() {
        if (uidInfo == null) {
            uidInfo = new UidInfo(UUID.randomUUID().toString());
        }
    }

    public static synchronized UidInfo getUidInfo() { return uidInfo; }
}
