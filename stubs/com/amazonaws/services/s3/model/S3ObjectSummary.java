// Stand-in for com.amazonaws.services.s3.model.S3ObjectSummary (AWS Android SDK).
package com.amazonaws.services.s3.model;

public class S3ObjectSummary {
    private final String key;
    private final String eTag;

    public S3ObjectSummary(String key, String eTag) {
        this.key = key;
        this.eTag = eTag;
    }

    public String getKey() {
        return key;
    }

    public String getETag() {
        return eTag;
    }
}
