/*
 * Produces the MD5 digest of a string as lowercase hexadecimal. generate turns each byte from
 * getMD5 into two hex digits.
 */
package com.velvetro.utils.common.helpers.string;

import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5ValueGenerator {

    private static final String TAG = "Md5ValueGenerator";

    private static final String HASH_ALGORITHM = "MD5";

    public static String generate(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }

        // getBytes uses the platform default charset, so the digest covers that encoding of the
        // text.
        byte[] hash = getMD5(input.getBytes());
        StringBuilder hex = new StringBuilder();

        for (byte aHash : hash) {
            // Masking with 0xFF stops negative bytes from sign-extending. For example, byte -1
            // gives "ff" and byte 10 gives "a", which the loop pads to "0a", so a 16-byte digest
            // becomes 32 characters.
            String hexString = Integer.toHexString(0xFF & aHash);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            hex.append(hexString);
        }
        return hex.toString();
    }

    private static byte[] getMD5(byte[] input) {
        byte[] bytes = null;

        try {
            MessageDigest md = MessageDigest.getInstance(HASH_ALGORITHM);
            md.update(input);
            bytes = md.digest();

        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        return bytes;
    }
}
