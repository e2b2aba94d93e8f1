// Stand-in for com.amazonaws.util.Md5Utils (AWS Android SDK).
package com.amazonaws.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    public static byte[] computeMD5Hash(File file) throws IOException {
        try {
            return MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
