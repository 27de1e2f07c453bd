/*
 * Joins prefix, the identifier's dotted string form and suffix in that order; a null part appears
 * as the text "null".
 */
package app.asn;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public final class OidConcat {
    public static String concatOid(String prefix, ASN1ObjectIdentifier oid, String suffix) {
        return prefix + oid + suffix;
    }
}
