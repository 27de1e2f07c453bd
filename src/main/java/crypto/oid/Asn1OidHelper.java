/*
 * Builds a BouncyCastle object identifier from dotted text and returns its interned instance.
 */
package crypto.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class Asn1OidHelper {
    public static ASN1ObjectIdentifier internObjectIdentifier(String oid) {
        return new ASN1ObjectIdentifier(oid).intern();
    }
}
