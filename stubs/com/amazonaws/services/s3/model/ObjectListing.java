// Stand-in for com.amazonaws.services.s3.model.ObjectListing (AWS Android SDK).
package com.amazonaws.services.s3.model;

import java.util.List;

public class ObjectListing {
    private final List<S3ObjectSummary> summaries;

    public ObjectListing(List<S3ObjectSummary> summaries) {
        this.summaries = summaries;
    }

    public List<S3ObjectSummary> getObjectSummaries() {
        return summaries;
    }
}
