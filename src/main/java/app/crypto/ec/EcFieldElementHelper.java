package app.crypto.ec;

import org.bouncycastle.math.ec.ECFieldElement;

public final class EcFieldElementHelper {
    public static ECFieldElement computeSquareSum(ECFieldElement first, ECFieldElement second, ECFieldElement third) {
        // Squares first, then adds second and third.
        return first.square().add(second).add(third);
    }
}
