/*
 * Unchecked exception whose only content is a fixed generic message.
 */
package com.elsanix.library.exception;

public final class UnknownException extends RuntimeException {
    public UnknownException() {
        super("Unknown exception");
    }
}
