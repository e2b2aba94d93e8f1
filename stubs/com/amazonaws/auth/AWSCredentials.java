// Stand-in for com.amazonaws.auth.AWSCredentials (AWS Android SDK, not served in the form the app uses).
package com.amazonaws.auth;

public interface AWSCredentials {
    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
