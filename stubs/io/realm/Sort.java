// Stands in for io.realm.Sort (Realm is not served for a JVM).
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
