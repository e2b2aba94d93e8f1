// Stand-in for the second Fabric kit the app installs (com.crashlytics.android.b.a_2, its
// shortened name; served by no registry).
package com.crashlytics.android.b;

public class a_2 {
}
