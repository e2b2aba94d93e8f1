/*
 * Pairs a forward table with its reverse for lookups both ways; nothing here keeps the two in
 * sync, so callers must fill both.
 */
package com.elsanix.library.model;

public final class IndexTables<K, T> {
    private IndexTable<K, T> original;
    private IndexTable<T, K> reverse;

    public IndexTables(IndexTable<K, T> original, IndexTable<T, K> reverse) {
        this.original = original;
        this.reverse = reverse;
    }

    public IndexTable<K, T> getOriginal() {
        return original;
    }

    public IndexTable<T, K> getReverse() {
        return reverse;
    }
}
