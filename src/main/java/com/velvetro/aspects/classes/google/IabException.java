package com.velvetro.aspects.classes.google;

/**
 * Exception thrown when something went wrong with in-app billing.
 */
public class IabException extends Exception {
    /**
     * Carries the billing result so callers can read the response code, not just the message.
     */
    IabResult mResult;

    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r,
                        Exception cause) {
        // The result must be non-null here, since its message is read at once.
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response,
                        String message,
                        Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /**
     * Returns the ::IabResult (and hence the
     * associated error code) which this exception holds.
     */
    public IabResult getResult() {
        return mResult;
    }
}
