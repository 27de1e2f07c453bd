/*
 * Appends the identifier to base, registers the builder's whole text with algorithmName, and
 * returns a fresh builder seeded with keyPrefix so the next key can be built; base itself stays
 * modified.
 */
package app.crypto;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ProviderAppendRegisterStart {
    public static StringBuilder registerAndBegin(StringBuilder base, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String algorithmName, String keyPrefix) {
        base.append(oid);
        provider.addAlgorithm(base.toString(), algorithmName);
        return new StringBuilder().append(keyPrefix);
    }
}
