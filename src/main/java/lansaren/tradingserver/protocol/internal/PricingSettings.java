/*
 * Holds four pricing fields, each paired with a presence bit in __BitMask0, and encodes them as
 * tagged fields through ProtocolReader and ProtocolWriter. Setters and use* methods set a field's
 * bit and clear* methods drop it. equals, hashCode, copyTo, toString and appendTo look only at
 * fields whose bit is set. Encoding needs all four bits: computeEncodedSize throws otherwise, and
 * writeDelimitedTo calls it before writeTo. An instance may come from an InternalProtocol.Pool,
 * and duplicate then takes its copy from the same pool.
 */
package lansaren.tradingserver.protocol.internal;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class PricingSettings extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * Presence bits are 0x1 IsVariableSpreadEnabled, 0x2 SpreadOrMarkup, 0x4 MinimumSpread and 0x8
     * PriceRounding. A field's value only counts while its bit is set.
     */
    private long __BitMask0;

    /**
     * Pool this instance was checked out of, or null for one built with new. When assertions are
     * enabled, a pooled instance whose _slot is negative trips every "Use After Free" check.
     */
    protected InternalProtocol.Pool __Creator;

    private boolean     _IsVariableSpreadEnabled;
    private long        _SpreadOrMarkup;
    private long        _MinimumSpread;
    private long        _PriceRounding;

    public boolean hasIsVariableSpreadEnabled() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x1L) == 0x1L;
    }

    public void clearIsVariableSpreadEnabled() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 = (__BitMask0 & ~0x1L);
    }

    /**
     * Marks the field present without changing it and returns the current value. On a fresh object
     * that value is false; after clear it is whatever the field last held.
     */
    public boolean useIsVariableSpreadEnabled() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x1L;
        return _IsVariableSpreadEnabled;
    }

    public boolean getIsVariableSpreadEnabled() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _IsVariableSpreadEnabled;
    }

    public void setIsVariableSpreadEnabled(boolean value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x1L;
        _IsVariableSpreadEnabled = value;
    }

    public boolean hasSpreadOrMarkup() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x2L) == 0x2L;
    }

    public void clearSpreadOrMarkup() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 = (__BitMask0 & ~0x2L);
    }

    public long useSpreadOrMarkup() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x2L;
        return _SpreadOrMarkup;
    }

    public long getSpreadOrMarkup() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _SpreadOrMarkup;
    }

    public void setSpreadOrMarkup(long value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x2L;
        _SpreadOrMarkup = value;
    }

    public boolean hasMinimumSpread() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x4L) == 0x4L;
    }

    public void clearMinimumSpread() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 = (__BitMask0 & ~0x4L);
    }

    public long useMinimumSpread() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x4L;
        return _MinimumSpread;
    }

    public long getMinimumSpread() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _MinimumSpread;
    }

    public void setMinimumSpread(long value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x4L;
        _MinimumSpread = value;
    }

    public boolean hasPriceRounding() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x8L) == 0x8L;
    }

    public void clearPriceRounding() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 = (__BitMask0 & ~0x8L);
    }

    public long usePriceRounding() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x8L;
        return _PriceRounding;
    }

    public long getPriceRounding() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _PriceRounding;
    }

    public void setPriceRounding(long value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x8L;
        _PriceRounding = value;
    }

    @Override
    public int hashCode() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
        // Folds the 64-bit presence mask into 32 bits the way Long.hashCode does, so objects with
        // different sets of present fields tend to hash differently.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasIsVariableSpreadEnabled())
            hash ^= (_IsVariableSpreadEnabled ? 1231 : 1237);
        if (hasSpreadOrMarkup())
            hash ^= (int)(_SpreadOrMarkup ^ (_SpreadOrMarkup >>> 32));
        if (hasMinimumSpread())
            hash ^= (int)(_MinimumSpread ^ (_MinimumSpread >>> 32));
        if (hasPriceRounding())
            hash ^= (int)(_PriceRounding ^ (_PriceRounding >>> 32));

        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null || !(that instanceof PricingSettings))
            return false;
        return equals((PricingSettings)that);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(PricingSettings that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null)
            return false;

        if (this == that)
            return true;

        // Different presence masks make two objects unequal even when their values match. Once the
        // masks match, the checks below compare only fields that are set, so stale values behind
        // cleared bits are ignored.
        if (__BitMask0 != that.__BitMask0)
            return false;

        if (hasIsVariableSpreadEnabled() && getIsVariableSpreadEnabled() != that.getIsVariableSpreadEnabled())
            return false;
        if (hasSpreadOrMarkup() && getSpreadOrMarkup() != that.getSpreadOrMarkup())
            return false;
        if (hasMinimumSpread() && getMinimumSpread() != that.getMinimumSpread())
            return false;
        if (hasPriceRounding() && getPriceRounding() != that.getPriceRounding())
            return false;

        return true;
    }

    public void copyTo(PricingSettings that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (this == that)
            return;

        // Each field is either copied together with its bit or cleared in the target. Afterwards
        // the target has exactly this object's presence mask, and values behind unset bits are not
        // carried over.
        if (hasIsVariableSpreadEnabled())
            that.setIsVariableSpreadEnabled(getIsVariableSpreadEnabled());
        else
            that.clearIsVariableSpreadEnabled();

        if (hasSpreadOrMarkup())
            that.setSpreadOrMarkup(getSpreadOrMarkup());
        else
            that.clearSpreadOrMarkup();

        if (hasMinimumSpread())
            that.setMinimumSpread(getMinimumSpread());
        else
            that.clearMinimumSpread();

        if (hasPriceRounding())
            that.setPriceRounding(getPriceRounding());
        else
            that.clearPriceRounding();
    }

    public boolean isInitialized() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        // 0xF covers all four presence bits, so every field must be set. For example, mask 0x7
        // (PriceRounding missing) returns false.
        if ((__BitMask0 & 0x000000000000000FL) != 0x000000000000000FL)
            return false;

        return true;
    }

    public String notInitializedField() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        // Reports the first missing field in declaration order, or null when all four are set.
        // computeEncodedSize uses the result as its exception message.
        if (!hasIsVariableSpreadEnabled())
            return "IsVariableSpreadEnabled";
        if (!hasSpreadOrMarkup())
            return "SpreadOrMarkup";
        if (!hasMinimumSpread())
            return "MinimumSpread";
        if (!hasPriceRounding())
            return "PriceRounding";

        return null;
    }

    public void clear() {
        // Only the presence bits are reset. The values stay in their fields but are ignored by
        // has*-guarded code until set again.
        __BitMask0 = 0;

    }

    public void destroy() {

    }

    public int computeEncodedSize() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());

        int size = 0;

        // Counts one tag byte per field, plus one byte for the boolean value, then each long's
        // size from computeUInt64Size. With each long taking one byte, the total is (1+1) +
        // 3×(1+1) = 8. This excludes the length prefix that writeDelimitedTo adds.
        size += 1;
        size += 1;
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_SpreadOrMarkup);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_MinimumSpread);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_PriceRounding);

        return size;
    }

    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (reader == null)
            throw new IllegalArgumentException("reader");

        // A first byte of -1 means input ended before a message started, so false is returned
        // instead of an exception.
        final int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;

        // The first byte begins the length prefix and readRawUInt32 finishes decoding it. The
        // pushed byte limit bounds readFrom to this message's bytes, and the previous limit is
        // restored afterwards.
        int size = reader.readRawUInt32((byte)firstByte);
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);

        return true;
    }

    @SuppressWarnings("ConstantConditions")
    public void readFrom(ProtocolReader reader) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (reader == null)
            throw new IllegalArgumentException("reader");

        boolean done = false;

        // Loops until readTag returns 0, and any tag other than the four below throws. Fields are
        // not reset first, so reading into a reused object keeps earlier presence bits unless
        // clear was called.
        while (!done)  {
            int number = reader.readTag();

            switch (number) {
                case 0:
                    done = true;
                    break;

                // Tags follow the (field number << 3) | wire type layout: 8 is field 1, 16 field
                // 2, 24 field 3 and 32 field 4, each with wire type 0.
                case 8: {
                    _IsVariableSpreadEnabled = reader.readBoolean();
                    __BitMask0 |= 0x1L;
                    break;
                }
                case 16: {
                    _SpreadOrMarkup = reader.readUInt64();
                    __BitMask0 |= 0x2L;
                    break;
                }
                case 24: {
                    _MinimumSpread = reader.readUInt64();
                    __BitMask0 |= 0x4L;
                    break;
                }
                case 32: {
                    _PriceRounding = reader.readUInt64();
                    __BitMask0 |= 0x8L;
                    break;
                }
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (writer == null)
            throw new IllegalArgumentException("writer");

        // computeEncodedSize supplies the length prefix. It also throws IllegalStateException
        // naming the first unset field, so nothing is written for an incomplete message.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    public void writeTo(ProtocolWriter writer) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (writer == null)
            throw new IllegalArgumentException("writer");

        // Writes all four fields in tag order regardless of presence bits. When called directly
        // rather than through writeDelimitedTo, no isInitialized check runs.
        writer.writeUInt32(8);
        // The boolean goes out as a single byte, 1 or 0, matching the one byte counted for it in
        // computeEncodedSize.
        writer.writeByte((byte)(_IsVariableSpreadEnabled ? 1 : 0));
        writer.writeUInt32(16);
        writer.writeUInt64(_SpreadOrMarkup);
        writer.writeUInt32(24);
        writer.writeUInt64(_MinimumSpread);
        writer.writeUInt32(32);
        writer.writeUInt64(_PriceRounding);
    }

    @Override
    public String toString() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // Only present fields appear. For example, "{ SpreadOrMarkup = 5 }" when that is the only
        // field set, and "{ }" when none are.
        if (hasIsVariableSpreadEnabled()) {
            builder.append(" IsVariableSpreadEnabled = ");
            builder.append(_IsVariableSpreadEnabled);
        }
        if (hasSpreadOrMarkup()) {
            builder.append(" SpreadOrMarkup = ");
            builder.append(_SpreadOrMarkup);
        }
        if (hasMinimumSpread()) {
            builder.append(" MinimumSpread = ");
            builder.append(_MinimumSpread);
        }
        if (hasPriceRounding()) {
            builder.append(" PriceRounding = ");
            builder.append(_PriceRounding);
        }
        builder.append(" }");

        return builder.toString();
    }

    public PricingSettings duplicate() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // A pooled original yields a copy checked out of the same pool; an unpooled one yields a
        // plain new instance.
        PricingSettings copy = __Creator != null ? __Creator.checkOutPricingSettings() : new PricingSettings();
        copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        // Same layout as toString, but written straight into the log entry without building an
        // intermediate String.
        builder.append("{");
        if (hasIsVariableSpreadEnabled())
            builder.append(" IsVariableSpreadEnabled = ").append(_IsVariableSpreadEnabled);
        if (hasSpreadOrMarkup())
            builder.append(" SpreadOrMarkup = ").append(_SpreadOrMarkup);
        if (hasMinimumSpread())
            builder.append(" MinimumSpread = ").append(_MinimumSpread);
        if (hasPriceRounding())
            builder.append(" PriceRounding = ").append(_PriceRounding);
        builder.append(" }");
    }
}
