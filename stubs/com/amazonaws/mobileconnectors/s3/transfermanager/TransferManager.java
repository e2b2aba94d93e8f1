// Stand-in for com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager (AWS Android
// SDK): a download copies the key's file from the bucket folder (see AmazonS3Client) at once, so
// the Download it returns is already complete.
package com.amazonaws.mobileconnectors.s3.transfermanager;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class TransferManager {
    /**
     * Ignores the credentials, unlike the AWS SDK, which signs requests with them.
     */
    public TransferManager(AWSCredentialsProvider credentialsProvider) {
    }

    public Download download(String bucketName, String key, File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.copy(new File(AmazonS3Client.bucketDir(bucketName), key).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return () -> { };
    }
}
