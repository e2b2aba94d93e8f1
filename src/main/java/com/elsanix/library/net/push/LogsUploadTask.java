/*
 * Uploads a temp log file to an S3 bucket, using the file name, bucket and keys carried by a push
 * notification and the client id as the object key. It runs on its own thread once start() is
 * called, and does nothing when the push is null or the file is absent.
 */
package com.elsanix.library.net.push;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.internal.StaticCredentialsProvider;
import com.amazonaws.services.s3.AmazonS3Client;
import com.elsanix.agents.client.LLAgentsClient;
import com.elsanix.library.model.push.LogsPushNotification;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.utils.common.managers.FileManager;

import java.io.File;

public final class LogsUploadTask extends Thread {

    LogsPushNotification push;

    public LogsUploadTask(LogsPushNotification push) {
        this.push = push;
    }

    @ASkipExceptions
    @Override
    public void run() {
        if (push != null) {
            File logFile;
            // Both the null result and the existence of the file are checked, so a missing log
            // skips the upload without an error.
            logFile = FileManager.getInstance().getTempFile(push.getFileName());
            if (logFile != null && logFile.exists()) {
                // The credentials read the push each time the SDK asks for them, rather than
                // copying the keys at construction.
                AWSCredentials awsCredentials = new AWSCredentials() {
                    @Override
                    public String getAWSAccessKeyId() {
                        return push.getBucketAccessKeyId();
                    }

                    @Override
                    public String getAWSSecretKey() {
                        return push.getBucketSecretKey();
                    }
                };
                AmazonS3Client amazonS3 = new AmazonS3Client(new StaticCredentialsProvider(awsCredentials));
                // The key is the client id plus ".txt", so every upload from the same client
                // overwrites the previous object in that bucket.
                amazonS3.putObject(push.getBucket(), LLAgentsClient.getInstance().getClientId() + ".txt", logFile);
            }
        }
    }
}
