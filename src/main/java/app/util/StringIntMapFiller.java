/*
 * Boxes four ints and stores them under four string keys, pairing each key with the value of the
 * same number; a repeated key keeps its last value.
 */
package app.util;

import java.util.HashMap;

public final class StringIntMapFiller {
    public static void putIntEntries(int i, HashMap hashMap, String str, int i2, String str2, int i3, String str3, int i4, String str4) {
        hashMap.put(str, Integer.valueOf(i));
        hashMap.put(str2, Integer.valueOf(i2));
        hashMap.put(str3, Integer.valueOf(i3));
        hashMap.put(str4, Integer.valueOf(i4));
    }
}
