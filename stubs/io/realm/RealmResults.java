// Stands in for io.realm.RealmResults (Realm is not served for a JVM): the matches of a query.
// a(field, Sort) is Realm's sort(field, Sort) under the name the app calls.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults(Collection<E> items) {
        super(items);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> a(final String field, final Sort order) {
        RealmResults<E> sorted = new RealmResults<>(this);
        Comparator<E> cmp = new Comparator<E>() {
            @Override
            public int compare(E l, E r) {
                Comparable a = (Comparable) Realm.value(l, field), b = (Comparable) Realm.value(r, field);
                if (a == null || b == null) return a == b ? 0 : (a == null ? -1 : 1);
                return a.compareTo(b);
            }
        };
        Collections.sort(sorted, order == Sort.DESCENDING ? Collections.reverseOrder(cmp) : cmp);
        return sorted;
    }
}
