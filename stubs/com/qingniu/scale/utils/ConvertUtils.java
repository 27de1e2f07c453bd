// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.scale.utils;

import java.util.List;

/** Conversions of the bytes that a scale sends. */
public final class ConvertUtils {
    private ConvertUtils() {}

    /** The bytes as two upper-case hex digits each, separated by spaces ("0A FF"); null gives "". */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02X", b));
            }
        }
        return sb.toString();
    }

    /** A list of Byte as an array. */
    public static byte[] toByteArray(List<?> bytes) {
        byte[] array = new byte[bytes.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = (Byte) bytes.get(i);
        }
        return array;
    }
}
