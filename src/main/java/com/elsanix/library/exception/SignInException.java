/*
 * Unchecked exception with a fixed message that carries an integer status code for callers to
 * inspect.
 */
package com.elsanix.library.exception;

public final class SignInException extends RuntimeException {
    private int status;

    public int getStatus() {
        return status;
    }

    public SignInException(int status) {
        super("Can't sign in");
        this.status = status;
    }
}
