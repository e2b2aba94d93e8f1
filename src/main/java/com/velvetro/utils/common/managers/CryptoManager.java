package com.velvetro.utils.common.managers;

import com.velvetro.utils.common.helpers.string.Md5ValueGenerator;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lazily created singleton holding the hashing helpers; creation is not synchronized.
 */
public final class CryptoManager {
    private static final String TAG = CryptoManager.class.getSimpleName();

    private static CryptoManager instance;

    public static CryptoManager getInstance() {
        if (instance == null) {
            instance = new CryptoManager();
        }

        return instance;
    }

    private final Md5ValueGenerator md5ValueGenerator;

    private CryptoManager() {
        this.md5ValueGenerator = new Md5ValueGenerator();
    }

    /**
     * Lowercase hex, two digits per byte, high nibble first: byte 0x3F gives "3f", so a 20-byte
     * SHA-1 digest gives 40 characters.
     */
    private String convertToHex(byte[] data) {
        StringBuilder stringBuilder = new StringBuilder();

        byte[] bytes = data;
        int length = data.length;

        for (int i = 0; i < length; ++i) {
            byte b = bytes[i];

            int halfByte = b >>> 4 & 15;

            int halfIndex = 0;

            int two_halfs = halfByte;

            // two hex digits per byte, high nibble first
            while (true) {
                if (two_halfs >= 0 && two_halfs <= 9) {
                    stringBuilder.append((char) (48 + two_halfs));
                } else {
                    stringBuilder.append((char) (97 + (two_halfs - 10)));
                }

                halfByte = b & 15;
                two_halfs = halfByte;
                ++halfIndex;
                if (halfIndex >= 2) {
                    break;
                }
            }
        }

        return stringBuilder.toString();
    }

    public String md5(String input) {
        return this.md5ValueGenerator.generate(input);
    }

    /**
     * Returns an empty string if SHA-1 or UTF-8 is unavailable, so callers cannot tell
     * failure from a valid hash by type alone.
     */
    public String sha1(String text) {
        try {
            MessageDigest latestDigest = MessageDigest.getInstance("SHA-1");

            // The text is hashed as its UTF-8 bytes, the form the request body is sent in; plain
            // ASCII text gives the same bytes as before.
            latestDigest.update(text.getBytes("UTF-8"));

            byte[] hash = latestDigest.digest();
            String result = convertToHex(hash);

            return result;
        } catch (NoSuchAlgorithmException ex) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }


}
