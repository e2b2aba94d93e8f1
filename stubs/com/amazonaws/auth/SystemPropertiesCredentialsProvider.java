// Stand-in for com.amazonaws.auth.SystemPropertiesCredentialsProvider (AWS Android SDK): the keys
// come from the aws.accessKeyId and aws.secretKey system properties.
package com.amazonaws.auth;

public class SystemPropertiesCredentialsProvider implements AWSCredentialsProvider {
    /**
     * Unset properties yield nulls; the AWS SDK throws.
     */
    public AWSCredentials getCredentials() {
        final String id = System.getProperty("aws.accessKeyId");
        final String secret = System.getProperty("aws.secretKey");
        return new AWSCredentials() {
            public String getAWSAccessKeyId() {
                return id;
            }

            public String getAWSSecretKey() {
                return secret;
            }
        };
    }
}
