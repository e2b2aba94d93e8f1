// Stands in for io.realm.RealmQuery (Realm is not served for a JVM), under the names the app calls:
// a(f,v[,Case]) equalTo, b(f,v) notEqualTo, c(f,v,Case) contains, a(f) isNull, a() or, b() findAll, c() findFirst.
// Conditions join left to right, each with AND unless or() came before it. A field may be a dotted path ("parent._id").
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {

    private interface Condition {
        boolean test(Object item);
    }

    private final List<E> all;
    private Condition condition;
    private boolean orNext;

    RealmQuery(List<E> all) {
        this.all = all;
    }

    private RealmQuery<E> add(final Condition next) {
        final Condition prev = condition;
        final boolean or = orNext;
        orNext = false;
        condition = prev == null ? next : new Condition() {
            @Override
            public boolean test(Object item) {
                return or ? prev.test(item) || next.test(item) : prev.test(item) && next.test(item);
            }
        };
        return this;
    }

    private static String text(Object item, String field) {
        Object v = Realm.value(item, field);
        return v != null ? String.valueOf(v) : null;
    }

    public RealmQuery<E> a(final String field, final String value) {
        return a(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> a(final String field, final String value, final Case casing) {
        return add(new Condition() {
            @Override
            public boolean test(Object item) {
                String v = text(item, field);
                // Any field type is matched by its text, so an int field holding 5 equals "5";
                // real Realm rejects a String value for a field that is not a String.
                return v == null ? value == null : (casing == Case.INSENSITIVE ? v.equalsIgnoreCase(value) : v.equals(value));
            }
        });
    }

    public RealmQuery<E> b(final String field, final String value) {
        return add(new Condition() {
            @Override
            public boolean test(Object item) {
                String v = text(item, field);
                return v == null ? value != null : !v.equals(value);
            }
        });
    }

    public RealmQuery<E> c(final String field, final String value, final Case casing) {
        return add(new Condition() {
            @Override
            public boolean test(Object item) {
                String v = text(item, field);
                if (v == null || value == null) return false;
                return casing == Case.INSENSITIVE ? v.toLowerCase().contains(value.toLowerCase()) : v.contains(value);
            }
        });
    }

    public RealmQuery<E> a(final String field) {
        return add(new Condition() {
            @Override
            public boolean test(Object item) {
                return Realm.value(item, field) == null;
            }
        });
    }

    public RealmQuery<E> a() {
        orNext = true;
        return this;
    }

    public RealmResults<E> b() {
        List<E> found = new ArrayList<>();
        for (E item : all) {
            if (condition == null || condition.test(item)) found.add(item);
        }
        // A snapshot taken now; Realm's RealmResults are live and update as the data changes.
        return new RealmResults<>(found);
    }

    public E c() {
        RealmResults<E> found = b();
        return found.isEmpty() ? null : found.get(0);
    }
}
