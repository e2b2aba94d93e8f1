// Stand-in for androidx.work.NetworkType (WorkManager 1.0.x).
package androidx.work;

/**
 * Has only CONNECTED, unlike WorkManager's enum.
 */
public enum NetworkType {
    CONNECTED
}
