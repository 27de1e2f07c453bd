package app.crypto;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ProviderPairRegister {
    /**
     * Registers both entries in order and returns an empty builder for the caller's next key.
     */
    public static StringBuilder registerPair(ConfigurableProvider provider, String keyA, String valueA, String keyB, String valueB) {
        provider.b(keyA, valueA);
        provider.b(keyB, valueB);
        return new StringBuilder();
    }
}
