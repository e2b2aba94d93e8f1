// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (Firebase SDK, served
// by no registry); its Builder is a_2, with a(developerMode) and a() = build.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final boolean developerModeEnabled;

    FirebaseRemoteConfigSettings(boolean developerModeEnabled) {
        this.developerModeEnabled = developerModeEnabled;
    }

    public static class a_2 {
        private boolean developerMode;

        public a_2 a(boolean enabled) {
            developerMode = enabled;
            return this;
        }

        public FirebaseRemoteConfigSettings a() {
            return new FirebaseRemoteConfigSettings(developerMode);
        }
    }
}
