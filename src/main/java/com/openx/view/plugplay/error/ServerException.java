/*
 * AdException for a status code; for example, 404 gives "Server error: Server returned 404 status
 * code".
 */
package com.openx.view.plugplay.error;

public class ServerException extends AdException {
    public ServerException(int code) {
        super("Server error", "Server returned " + code + " status code");
    }
}
