// Stand-in for the Crashlytics kit that the app hands to Fabric (com.crashlytics.android.a_2 is
// its shortened name; served by no registry).
package com.crashlytics.android;

public class a_2 {
}
