/*
 * Lets an object hold and expose a listener for view clicks.
 */
package com.elsanix.library.interfaces.material;

public interface OnViewClickListenerParent<T> {
    void setOnViewClickListener(OnViewClickListener<T> onViewClickListener);
    OnViewClickListener getOnViewClickListener();
}
