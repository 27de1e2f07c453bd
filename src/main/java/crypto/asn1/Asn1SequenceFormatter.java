/*
 * Appends an ASN.1 sequence's element count to the given builder and returns all its text, earlier
 * contents included.
 */
package crypto.asn1;

import org.bouncycastle.asn1.ASN1Sequence;

public final class Asn1SequenceFormatter {
    public static String formatSize(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }
}
