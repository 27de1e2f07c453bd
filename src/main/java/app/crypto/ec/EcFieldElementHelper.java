package app.crypto.ec;

import org.bouncycastle.math.ec.ECFieldElement;

public final class EcFieldElementHelper {
    public static ECFieldElement computeSquareSum(ECFieldElement first, ECFieldElement second, ECFieldElement third) {
        // Applies o() to first, then a with second, then a with third.
        return first.o().a(second).a(third);
    }
}
