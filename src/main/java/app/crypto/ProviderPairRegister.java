/*
 * Registers keyA with valueA, then keyB with valueB, in that order, and returns a new empty
 * builder for the caller's next key.
 */
package app.crypto;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ProviderPairRegister {
    public static StringBuilder registerPair(ConfigurableProvider provider, String keyA, String valueA, String keyB, String valueB) {
        provider.addAlgorithm(keyA, valueA);
        provider.addAlgorithm(keyB, valueB);
        return new StringBuilder();
    }
}
