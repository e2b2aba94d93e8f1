/*
 * Callback for a click on a view inside a grouped list item.
 */
package com.elsanix.library.interfaces.material;

public interface OnViewClickListener<T> {
    void onViewClick(int groupPosition, T item, int viewId, int childPosition);
}
