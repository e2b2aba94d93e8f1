package com.elsanix.library.interfaces;

/**
 * Tells whether the adapter's list has a header or footer entry.
 */
public interface TemplateAdapter {
    boolean hasHeader();
    boolean hasFooter();
}
