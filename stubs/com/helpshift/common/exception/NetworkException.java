// Stand-in for the Helpshift SDK's NetworkException (the network kind of RootApiException); the SDK is not published.
package com.helpshift.common.exception;

public enum NetworkException {
    NO_CONNECTION
}
