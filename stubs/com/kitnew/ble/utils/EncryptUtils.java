// A stand-in for the Kitnew BLE utilities of the QN scale SDK, which no repository serves here.
// The SDK's config file and its servers' answers are encrypted with the vendor's cipher and key, which are not here:
// nothing is decrypted (so the SDK's config is never accepted and the SDK stays uninitialised) and nothing encrypted.
package com.kitnew.ble.utils;

/** The SDK's cipher of its config, server answers and readings. */
public final class EncryptUtils {
    private EncryptUtils() {}

    /** The plain text of an encrypted text; null, as the vendor's key isn't here. */
    public static String decrypt(String text) {
        return null;
    }

    /** The encrypted text of a plain text; null, as the vendor's key isn't here. */
    public static String encrypt(String text) {
        return null;
    }
}
