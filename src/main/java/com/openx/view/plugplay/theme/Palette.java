package com.openx.view.plugplay.theme;

import android.graphics.Color;

/**
 * Holds static color constants.
 */
public class Palette {

    public static final int defaultColor = Color.rgb(43, 47, 50);

}
