// Stand-in for the Helpshift SDK's AuthenticationFailureReason; the SDK is not published.
package com.helpshift.delegate;

public enum AuthenticationFailureReason {
    AUTH_TOKEN_NOT_PROVIDED, INVALID_AUTH_TOKEN
}
