/*
 * Appends the identifier's dotted form to base, then registers the builder's whole text as a
 * provider key mapped to algorithmName; base stays extended after the call.
 */
package app.crypto;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class ProviderAppendRegister {
    public static void appendAndRegister(StringBuilder base, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String algorithmName) {
        base.append(oid);
        provider.addAlgorithm(base.toString(), algorithmName);
    }
}
