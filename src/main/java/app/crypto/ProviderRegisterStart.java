/*
 * Registers one key-value pair with the provider, then returns a new builder that already starts
 * with label.
 */
package app.crypto;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ProviderRegisterStart {
    public static StringBuilder registerThenStart(ConfigurableProvider provider, String key, String value, String label) {
        provider.addAlgorithm(key, value);
        return new StringBuilder().append(label);
    }
}
