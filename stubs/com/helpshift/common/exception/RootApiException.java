// Stand-in for the Helpshift SDK's RootApiException (a failed call to its server); the SDK is not published.
package com.helpshift.common.exception;

public class RootApiException extends RuntimeException {
    public final Object exceptionType;

    public RootApiException(Object exceptionType) {
        this.exceptionType = exceptionType;
    }
}
