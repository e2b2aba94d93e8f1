/*
 * Broadcasts an app icon badge count to launchers listening for it. setBadge returns silently
 * unless this app has a launcher activity, some receiver accepts the chosen action, and the launch
 * intent names a component; only then does it send the count with that package and class name.
 */
package com.velvetro.utils.common.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.velvetro.utils.common.device.Compatibility;

public class ShortcutBadgerHelper {
    private static final String BADGER_INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final String BADGER_INTENT_ACTION_OREO = "me.leolin.shortcutbadger.BADGE_COUNT_UPDATE";

    public static void setBadge(Context context, int badgeCount) {
        String currentLauncherClassName = SystemUtils.getLauncherClassName(context);
        if (currentLauncherClassName == null) {
            return;
        }

        // When atLeastOreoN26 holds, the alternate action is used; isSupported then checks that
        // some receiver handles it.
        Intent intent = new Intent(Compatibility.atLeastOreoN26() ? BADGER_INTENT_ACTION_OREO : BADGER_INTENT_ACTION);
        boolean isIntentSupport = SystemUtils.isSupported(context, intent);

        if (!isIntentSupport) {
            return ;
        }

        Intent intentCn = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName cn = (intentCn != null) ? intentCn.getComponent() : null;
        if (cn == null) {
            return;
        }

        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", cn.getPackageName());
        intent.putExtra("badge_count_class_name", cn.getClassName());

        context.sendBroadcast(intent);
    }
}
