/*
 * Maps a deal side to its integer code and back, using a lookup array that is built once in the
 * static block.
 */
package lansaren.tradingserver.api.core;

public enum DealSide
{
    LONG(1),

    SHORT(2);

    private final int code;

    /**
     * Indexed by code and sized to the largest code plus one; codes 1 and 2 give length 3, and
     * slot 0 stays null.
     */
    private static final DealSide indexes[];

    static
    {
        int maxIndex = -1;
        for (DealSide val: DealSide.values())
            maxIndex = Math.max(maxIndex, val.code);

        indexes = new DealSide[maxIndex + 1];
        for (DealSide val: DealSide.values())
        {
            if(indexes[val.code] != null)
                throw new IllegalStateException("Duplicate code.");

            indexes[val.code] = val;
        }
    }

    DealSide(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    public static DealSide fromCode(int code)
    {
        // fromCode(0) returns null; codes below 0 or above 2 throw.
        if (code < 0 || code >= indexes.length)
            throw new IndexOutOfBoundsException("There is no enum value associated with given code.");

        return indexes[code];
    }
}
