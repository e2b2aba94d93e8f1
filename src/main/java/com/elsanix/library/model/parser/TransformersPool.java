/*
 * Holds reusable XML Transformer instances in a thread-safe pool of fixed capacity. Callers obtain
 * one before use and recycle it afterwards.
 */
package com.elsanix.library.model.parser;

import android.support.v4.util.Pools;

import javax.xml.transform.Transformer;

public final class TransformersPool {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private String name;

    public String getName() {
        return name;
    }

    public TransformersPool(String name) {
        // The default capacity is one more than the processor count; for example, 4 cores gives 5.
        this(name, CPU_COUNT + 1);
    }

    public TransformersPool(String name, int poolSize) {
        this.name = name;
        sPool = new Pools.SynchronizedPool<Transformer>(poolSize);
    }

    private final Pools.SynchronizedPool<Transformer> sPool;

    /**
     * The pool starts empty, and acquire returns null when nothing is pooled, so callers must
     * create a Transformer themselves in that case.
     */
    public Transformer obtain() {
        return sPool.acquire();
    }

    /**
     * Releasing into a full pool drops the transformer, and releasing one already in the pool
     * throws IllegalStateException.
     */
    public void recycle(Transformer transformer) {
        if (transformer != null) {
            sPool.release(transformer);
        }
    }

}
