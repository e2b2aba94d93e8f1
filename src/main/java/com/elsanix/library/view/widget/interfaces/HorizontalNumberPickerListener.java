/*
 * Receives the picker and its new value after each accepted tap.
 */
package com.elsanix.library.view.widget.interfaces;

import com.elsanix.library.view.widget.HorizontalNumberPicker;

public interface HorizontalNumberPickerListener {
    void onHorizontalNumberPickerChanged(HorizontalNumberPicker view, int value);
}
