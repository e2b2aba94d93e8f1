/*
 * Gson fills the fields from JSON by name; failure is judged only by errorMessage being present,
 * so adlistings can still be null when isFailed is false.
 */
package com.mopub.model;

import java.util.List;

/** AdMarketplace answer: its listings, or an error message when the request failed. */
public class AdMarketplaceResponse {
    private String errorMessage;
    private List<Listing> adlistings;

    public boolean isFailed() { return errorMessage != null; }
    public String getErrorMessage() { return errorMessage; }
    public List<Listing> getAdlistings() { return adlistings; }
}
