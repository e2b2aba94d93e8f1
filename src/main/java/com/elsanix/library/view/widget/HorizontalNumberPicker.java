/*
 * Builds its three children in code: a minus button, a centred value text and a plus button in a
 * horizontal row. Button taps go through changeValue, which refuses values outside the bounds and
 * otherwise stores and shows the value and notifies the listener. setValue alone only stores and
 * shows, without a range check or a callback.
 */
package com.elsanix.library.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsanix.library.view.widget.interfaces.HorizontalNumberPickerListener;

/**
 * "-", value, "+" in a row; the value stays within min and max and each change is reported to
 * the listener.
 */
public class HorizontalNumberPicker extends LinearLayout {

    private final TextView valueView;
    private int minValue;
    /**
     * Bounds default to 0 and Integer.MAX_VALUE, so without setters the picker counts up from 0
     * and minus at 0 does nothing.
     */
    private int maxValue = Integer.MAX_VALUE;
    private int value;
    private HorizontalNumberPickerListener listener;

    public HorizontalNumberPicker(Context context) {
        this(context, null);
    }

    public HorizontalNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(valueView);
        addView(plus);
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeValue(value - 1);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeValue(value + 1);
            }
        });
        valueView.setText(String.valueOf(value));
    }

    private void changeValue(int newValue) {
        // Bounds are inclusive: with min 1 and max 3, a tap from 3 to 4 is dropped silently and
        // neither the display nor the listener changes.
        if (newValue < minValue || newValue > maxValue) {
            return;
        }
        setValue(newValue);
        if (listener != null) {
            listener.onHorizontalNumberPickerChanged(this, value);
        }
    }

    public void setListener(HorizontalNumberPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Changing a bound does not touch the current value, even if it now lies outside.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setValue(int value) {
        this.value = value;
        valueView.setText(String.valueOf(value));
    }

    public int getValue() {
        return value;
    }
}
