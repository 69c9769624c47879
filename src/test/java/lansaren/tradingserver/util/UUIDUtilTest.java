/*
 * Checks that UUIDUtil's comparator orders UUIDs as unsigned 128-bit numbers: the high half
 * decides first, and each half compares unsigned, so a half with its top bit set ranks above any
 * half without it. uuid() is also imported by other tests in this package.
 */
package lansaren.tradingserver.util;

import lansaren.tradingserver.protocol.common.UUID;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class UUIDUtilTest {
    static UUID uuid(long msb, long lsb) {
        UUID uuid = new UUID();
        uuid.setMSB(msb);
        uuid.setLSB(lsb);
        return uuid;
    }

    @Test
    void comparatorOrdersTokensAsUnsigned128BitNumbers() {
        // Expected ascending order: 0x8000… sorts above 0x7FFF… in both halves, and -1, with every
        // bit set, is the largest high half.
        List<UUID> ordered = List.of(UUIDUtil.ZERO_VALUE,
                uuid(1, 0x7FFF_FFFF_FFFF_FFFFL), uuid(1, 0x8000_0000_0000_0000L),
                uuid(0x7FFF_FFFF_FFFF_FFFFL, -1), uuid(0x8000_0000_0000_0000L, 0), uuid(-1, 0));
        List<UUID> sorted = new ArrayList<>(ordered);
        // The list starts reversed, so the sort must move every element to match.
        Collections.reverse(sorted);

        sorted.sort(UUIDUtil.getComparator());

        assertEquals(ordered, sorted);
    }
}
