/*
 * Contract for creative views that need explicit teardown; callers call destroy when done.
 */
package com.openx.view.plugplay.models;

/** A creative view that frees its resources on destroy. */
public interface AdCreative {
    void destroy();
}
