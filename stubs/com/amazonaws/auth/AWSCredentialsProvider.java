// Stand-in for com.amazonaws.auth.AWSCredentialsProvider (AWS Android SDK).
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
    AWSCredentials getCredentials();
}
