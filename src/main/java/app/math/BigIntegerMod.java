package app.math;

import java.math.BigInteger;

public final class BigIntegerMod {
    /**
     * The result lies in 0 to modulus-1 even for a negative value, so -7 mod 3 gives 2; a modulus
     * of zero or less throws ArithmeticException.
     */
    public static int modulo(long modulus, BigInteger value) {
        return value.mod(BigInteger.valueOf(modulus)).intValue();
    }
}
