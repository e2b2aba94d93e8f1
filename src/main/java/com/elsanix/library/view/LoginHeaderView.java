/*
 * Vertical LinearLayout with no views of its own. Each constructor sets the vertical orientation
 * itself, because the three constructors do not chain to each other.
 */
package com.elsanix.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Header above the login form fields; it holds the error shown for a failed login.
 */
public class LoginHeaderView extends LinearLayout {

    public LoginHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LoginHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public LoginHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }
}
