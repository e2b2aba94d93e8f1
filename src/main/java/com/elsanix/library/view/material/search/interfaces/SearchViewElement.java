/*
 * Contract for an element that can be made visible, invisible or gone.
 */
package com.elsanix.library.view.material.search.interfaces;

public interface SearchViewElement {
    void visible();
    void invisible();
    void gone();
}
