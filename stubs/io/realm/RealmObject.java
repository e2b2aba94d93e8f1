// Stands in for io.realm.RealmObject (Realm is not served for a JVM): base of the stored model classes.
package io.realm;

public abstract class RealmObject {
}
