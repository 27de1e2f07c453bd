/*
 * Appends suffix to builder, registers the resulting text as a key for value, then returns a new
 * builder holding startLabel; the passed builder remains extended.
 */
package app.crypto;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ProviderAppendRegisterThenStart {
    public static StringBuilder appendRegisterThenStart(StringBuilder builder, String suffix, ConfigurableProvider provider, String value, String startLabel) {
        builder.append(suffix);
        provider.addAlgorithm(builder.toString(), value);
        return new StringBuilder().append(startLabel);
    }
}
