/*
 * Checked IOException subtype that carries a message plus an Android Bundle, which callers read
 * back through getBundle.
 */
package com.elsanix.library.exception;

import android.os.Bundle;

import java.io.IOException;

public final class HandledException extends IOException {

    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }

    public HandledException(Bundle bundle, String message) {
        super(message);
        this.bundle = bundle;
    }
}
