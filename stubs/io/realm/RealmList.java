// Stands in for io.realm.RealmList (Realm is not served for a JVM): a plain list of linked objects.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
