// Stands in for io.realm.internal.RealmObjectProxy (Realm is not served for a JVM). No proxies are made here.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
