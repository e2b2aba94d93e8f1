// Stand-in for com.amazonaws.util.BinaryUtils (AWS Android SDK).
package com.amazonaws.util;

public final class BinaryUtils {
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
