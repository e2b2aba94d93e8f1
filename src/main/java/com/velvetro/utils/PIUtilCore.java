/*
 * Holds one shared instance that stores the debug flag in a public static field. It hands the
 * given context to each utility manager's getInstance, or to SystemManager through its context
 * call, so all of them are set up in one step.
 */
package com.velvetro.utils;

import android.content.Context;

import com.velvetro.utils.common.managers.BroadcastManager;
import com.velvetro.utils.common.managers.FileManager;
import com.velvetro.utils.common.managers.PermissionManager;
import com.velvetro.utils.common.managers.ResourcesManager;
import com.velvetro.utils.common.managers.ScreenSizeManager;
import com.velvetro.utils.common.managers.SystemManager;
import com.velvetro.utils.common.managers.ToastManager;
import com.velvetro.utils.common.managers.VoiceAccessibilityManager;

public class PIUtilCore {

    public static boolean DEBUG = false;

    private static PIUtilCore instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PIUtilCore getInstance() {
        if (instance == null) {
            instance = new PIUtilCore();
        }
        return instance;
    }

    public void init(Context context, boolean isDebug) {
        DEBUG = isDebug;

        BroadcastManager.getInstance(context);
        FileManager.getInstance(context);
        PermissionManager.getInstance(context);
        ResourcesManager.getInstance(context);
        SystemManager.getInstance().context(context);
        ToastManager.getInstance(context);
        ScreenSizeManager.getInstance(context);
        VoiceAccessibilityManager.getInstance(context);
    }
}
