// Stand-in for com.swrve.sdk.SwrveNotificationConfig (Swrve SDK, served by no registry) with its
// Builder under the shortened names the app calls: a(Class) activity, a(int) large icon,
// b(int) accent colour, a() build.
package com.swrve.sdk;

import android.app.NotificationChannel;

public class SwrveNotificationConfig {
    public final int iconDrawableId, iconMaterialDrawableId, largeIconDrawableId, accentColor;
    public final NotificationChannel channel;
    public final Class<?> activityClass;

    SwrveNotificationConfig(Builder b) {
        iconDrawableId = b.icon;
        iconMaterialDrawableId = b.materialIcon;
        largeIconDrawableId = b.largeIcon;
        accentColor = b.accent;
        channel = b.channel;
        activityClass = b.activity;
    }

    public static class Builder {
        final int icon, materialIcon;
        final NotificationChannel channel;
        int largeIcon, accent;
        Class<?> activity;

        public Builder(int icon, int materialIcon, NotificationChannel channel) {
            this.icon = icon;
            this.materialIcon = materialIcon;
            this.channel = channel;
        }

        public Builder a(Class<?> activityClass) {
            activity = activityClass;
            return this;
        }

        public Builder a(int largeIconDrawableId) {
            largeIcon = largeIconDrawableId;
            return this;
        }

        public Builder b(int accentColor) {
            accent = accentColor;
            return this;
        }

        public SwrveNotificationConfig a() {
            return new SwrveNotificationConfig(this);
        }
    }
}
