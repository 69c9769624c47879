/*
 * Fixed-point arithmetic on plain long values that hold a number times one million, so 1_500_000
 * means 1.5. Addition clamps at Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping. The mul and
 * div methods strip the signs and work on magnitudes in the private multiply and divide helpers,
 * then reapply the sign, which rounds the sixth decimal half away from zero.
 */
package lansaren.tradingserver.util;

import java.math.BigInteger;

public class Decimal {
    public static final int EXPONENT = -6;
    public static final int PRECISION = 18;
    public static final long MULTIPLIER = 1_000_000;
    public static final long ONE = 1_000_000;
    public static final long TWO = 2_000_000;
    public static final long TENTH = 100_000;
    public static final long HUNDREDTH = 10_000;
    /**
     * Radix used by multiply to split each operand into a low and a high part so the partial
     * products fit in a long.
     */
    private static final long BASE = 1_000_000_000;

    /**
     * Rounds to the nearest multiple of precision, with ties going away from zero:
     * round(1_234_567, 1_000) gives (1_235_067 / 1_000) * 1_000 = 1_235_000, and the negated input
     * gives -1_235_000.
     */
    public static long round(long x, long precision) {
        if (x >= 0) {
            return (x + (precision / 2)) / precision * precision;
        }
        return (x - (precision / 2)) / precision * precision;
    }

    public static long add(long a, long b) {
        if (a >= 0) {
            if (b >= 0) {
                return Long.MAX_VALUE - a >= b ? a + b: Long.MAX_VALUE;
            } else {
                return a + b;
            }
        } else {
            if (b >= 0) {
                return a + b;
            } else {
                return Long.MIN_VALUE - a <= b ? a + b: Long.MIN_VALUE;
            }
        }
    }

    public static long sub(long a, long b) {
        return add(a, -b);
    }

    public static long mul(long a, long b) {
        if (a == 0 || b == 0) {
            return 0;
        } else if (a > 0) {
            return b > 0 ? multiply(a, b, false): multiply(a, -b, true);
        } else {
            return b > 0 ? multiply(-a, b, true): multiply(-a, -b, false);

        }
    }

    public static long div(long a, long b) {
        // The zero divisor is checked first, so div(0, 0) also throws.
        if (b == 0) {
            throw new ArithmeticException("Decimal division by zero.");
        } else if (a == 0) {
            return 0;
        } else if (a > 0) {
            return b > 0 ? divide(a, b): -divide(a, -b);
        } else {
            return b > 0 ? -divide(-a, b): divide(-a, -b);

        }
    }

    /**
     * Takes the rounded quotient, truncates it to whole units and subtracts that many times b. For
     * 7.5 mod 2, div gives 3_750_000, truncation leaves 3_000_000, mul gives 6_000_000, and the
     * result is 1_500_000.
     */
    public static long mod(long a, long b) {
        long d = div(a, b);
        d /= ONE;
        d *= ONE;
        long m = mul(d, b);
        return sub(a, m);
    }

    public static double toDouble(long x) {
        return x / 1_000_000.0;
    }

    private static long multiply(long a, long b, boolean negative) {
        assert (a > 0 || a == Long.MIN_VALUE) && (b > 0 || b == Long.MIN_VALUE);

        // Split a = a0 + BASE a1 and b = b0 + BASE b1.

        long a1 = Math.abs(a / BASE);
        long a0 = Math.abs(a % BASE);
        long b1 = Math.abs(b / BASE);
        long b0 = Math.abs(b % BASE);

        // Compute a * b = a0 b0 + BASE (a0 b1 + b0 a1) + BASE^2 a1 b1.

        if (a1 != 0 && b1 != 0 && Long.MAX_VALUE / a1 < b1) {
            return negative ? Long.MIN_VALUE: Long.MAX_VALUE;
        }

        long c0 = a0 * b0;
        long c1 = a0 * b1 + a1 * b0;
        long c2 = a1 * b1;

        // Scaling the full product down by one million divides each term separately: c0 is rounded
        // half up, c1 times BASE becomes c1 * 1000, and c2 times BASE squared becomes c2 * 10^12.
        // For 1.5 * 2, c0 is 3 * 10^12 and the result is 3_000_000.
        long result = (c0 + MULTIPLIER / 2) / MULTIPLIER;

        // The two literals are Long.MAX_VALUE divided by 1000 and by 10^12, so each scaling
        // multiply is checked for overflow before it happens.
        if (9223372036854775L >= c1) {
            c1 *= 1000;
            if ((Long.MAX_VALUE - result) >= c1) {
                result += c1;
                if (9223372L >= c2) {
                    c2 *= 1000000000000L;
                    if ((Long.MAX_VALUE - result) > c2) {
                        result += c2;
                        return negative ? -result: result;
                    } else {
                        return negative ? Long.MIN_VALUE: Long.MAX_VALUE;
                    }
                } else {
                    return negative ? Long.MIN_VALUE: Long.MAX_VALUE;
                }
            } else {
                return negative ? Long.MIN_VALUE: Long.MAX_VALUE;
            }
        } else {
            return negative ? Long.MIN_VALUE: Long.MAX_VALUE;
        }
    }

    private static long divide(long a, long b) {
        assert a > 0 && b > 0;
        // BigInteger holds a * 10^6 without overflow, and adding b / 2 before the division rounds
        // half up. For 1 / 3 this gives (10^12 + 1_500_000) / 3_000_000 = 333_333.
        return BigInteger.valueOf(a).multiply(BigInteger.valueOf(MULTIPLIER)).add(BigInteger.valueOf(b / 2)).divide(BigInteger.valueOf(b)).longValue();
    }
}
