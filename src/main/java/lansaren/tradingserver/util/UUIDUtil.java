/*
 * Static helpers over the protocol UUID's two 64-bit halves, read as one unsigned 128-bit number
 * with MSB as the high half: ordering, random filling, copying, stepping by a fraction of the
 * 128-bit range, and hex or standard text forms.
 */
package lansaren.tradingserver.util;

import lansaren.tradingserver.protocol.common.UUID;

import java.math.BigInteger;
import java.util.Comparator;
import java.util.concurrent.ThreadLocalRandom;

/** Operations on the protocol UUID (MSB and LSB) as an unsigned 128-bit number. */
public class UUIDUtil {
    public static final UUID ZERO_VALUE = new UUID();

    static {
        ZERO_VALUE.setMSB(0);
        ZERO_VALUE.setLSB(0);
    }

    private static final BigInteger RING = BigInteger.ONE.shiftLeft(128);
    private static final BigInteger LONG_MASK = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

    /**
     * Compares MSB first and uses LSB only on a tie, both unsigned, so a value with its top bit
     * set sorts after all the others rather than first.
     */
    private static final Comparator<UUID> COMPARATOR = (a, b) -> {
        int result = Long.compareUnsigned(a.getMSB(), b.getMSB());
        return result != 0 ? result : Long.compareUnsigned(a.getLSB(), b.getLSB());
    };

    public static void random(UUID uuid) {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        uuid.setMSB(random.nextLong());
        uuid.setLSB(random.nextLong());
    }

    public static Comparator<UUID> getComparator() {
        return COMPARATOR;
    }

    public static UUID clone(UUID uuid) {
        UUID result = new UUID();
        uuid.copyTo(result);
        return result;
    }

    /** Adds 2^128 / parts to the value, in place and modulo 2^128. */
    public static void addPart(UUID uuid, int parts) {
        // Long.toUnsignedString keeps each half non-negative as a BigInteger, so the halves join
        // into one 128-bit value without sign extension.
        BigInteger value = new BigInteger(Long.toUnsignedString(uuid.getMSB())).shiftLeft(64)
                .or(new BigInteger(Long.toUnsignedString(uuid.getLSB())));
        // For example, with parts 4 this adds 2^126, so MSB 0x4000000000000000 with LSB 0 becomes
        // MSB 0x8000000000000000; parts of 0 throws ArithmeticException from the division.
        value = value.add(RING.divide(BigInteger.valueOf(parts))).mod(RING);
        // longValue keeps the low 64 bits, so the signed long holds the same bit pattern as the
        // unsigned half.
        uuid.setMSB(value.shiftRight(64).longValue());
        uuid.setLSB(value.and(LONG_MASK).longValue());
    }

    public static String toHexString(UUID uuid) {
        return uuid == null ? "null" : String.format("%016X%016X", uuid.getMSB(), uuid.getLSB());
    }

    public static String toString(UUID uuid) {
        return uuid == null ? "null" : new java.util.UUID(uuid.getMSB(), uuid.getLSB()).toString();
    }
}
