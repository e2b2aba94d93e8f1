// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, served by no registry):
// crash() throws, as the real test crash does.
package com.crashlytics.android;

public class Crashlytics {
    private static final Crashlytics instance = new Crashlytics();

    public static Crashlytics getInstance() {
        return instance;
    }

    public void crash() {
        throw new RuntimeException("This is a crash");
    }
}
