// Stands in for io.realm.Case (Realm is not served for a JVM).
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
