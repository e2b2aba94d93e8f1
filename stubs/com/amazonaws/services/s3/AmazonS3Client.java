// Stand-in for com.amazonaws.services.s3.AmazonS3Client (AWS Android SDK): the buckets are folders
// under a local root, the system property "s3.local.root" (default <java.io.tmpdir>/s3); a key is
// a file path inside its bucket folder and its ETag the file's MD5 in hex, as S3 gives for a
// plain upload.
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.services.s3.model.ObjectListing;
import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.amazonaws.util.BinaryUtils;
import com.amazonaws.util.Md5Utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class AmazonS3Client {
    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
    }

    public static File bucketDir(String bucketName) {
        return new File(System.getProperty("s3.local.root", System.getProperty("java.io.tmpdir") + "/s3"), bucketName);
    }

    public ObjectListing listObjects(String bucketName) {
        List<S3ObjectSummary> summaries = new ArrayList<>();
        File root = bucketDir(bucketName);
        collect(root, root, summaries);
        return new ObjectListing(summaries);
    }

    private static void collect(File root, File dir, List<S3ObjectSummary> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                collect(root, f, out);
            } else {
                try {
                    String key = root.toURI().relativize(f.toURI()).getPath();
                    out.add(new S3ObjectSummary(key, BinaryUtils.toHex(Md5Utils.computeMD5Hash(f))));
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void putObject(String bucketName, String key, File file) {
        try {
            File dst = new File(bucketDir(bucketName), key);
            dst.getParentFile().mkdirs();
            Files.copy(file.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
