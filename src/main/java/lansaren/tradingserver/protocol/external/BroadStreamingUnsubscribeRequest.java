/*
 * A three-field message with required StreamingType, BroadStreamingId and BroadStreamingWorkMode,
 * whose presence bits sit in bitMask0 and are kept by each field's has, set, use and clear
 * methods. writeDelimitedTo sizes the message with computeEncodedSize, which throws if any field
 * is missing, then writes a length prefix and writeTo emits the three fields in tag order.
 * readDelimitedFrom reads that prefix and limits readFrom to it, and readFrom turns unknown tags
 * or enum numbers into exceptions. Equality, hashing, copying and printing look only at fields
 * whose bit is set, and duplicate takes its copy from the owning pool when there is one.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class BroadStreamingUnsubscribeRequest extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Bits 0x01, 0x02 and 0x04 mark StreamingType, BroadStreamingId and BroadStreamingWorkMode
     * present; a cleared bit leaves the old value stored but ignored.
     */
    private long bitMask0;

    /**
     * Owning pool, or null for an instance made with new; it decides both whether the freed-object
     * assertions apply and where duplicate gets its copy.
     */
    protected ExternalProtocol.Pool __Creator;

    private BroadStreamingTypeCode _StreamingType;
    private long _BroadStreamingId;
    private BroadStreamingWorkModeCode _BroadStreamingWorkMode;

    public boolean hasStreamingType() {
        // Fails only for a pooled object whose _slot is negative; unpooled objects always pass.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0&0x01L) == 0x01L;
    }

    public void clearStreamingType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x01L;
    }

    /**
     * Sets the presence bit and hands back the stored value unchanged, null if StreamingType was
     * never assigned.
     */
    public BroadStreamingTypeCode useStreamingType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x01L;
        return _StreamingType;
    }

    public BroadStreamingTypeCode getStreamingType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _StreamingType;
    }

    public void setStreamingType(BroadStreamingTypeCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (value == null)
            throw new IllegalArgumentException("Field 'StreamingType' cannot be set to null.");
        bitMask0 |= 0x01L;
        _StreamingType = value;
    }

    public boolean hasBroadStreamingId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0&0x02L) == 0x02L;
    }

    public void clearBroadStreamingId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x02L;
    }

    public long useBroadStreamingId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x02L;
        return _BroadStreamingId;
    }

    public long getBroadStreamingId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _BroadStreamingId;
    }

    public void setBroadStreamingId(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x02L;
        _BroadStreamingId = value;
    }

    public boolean hasBroadStreamingWorkMode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0&0x04L) == 0x04L;
    }

    public void clearBroadStreamingWorkMode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x04L;
    }

    /**
     * Like useStreamingType: presence becomes set even if no work mode was ever stored.
     */
    public BroadStreamingWorkModeCode useBroadStreamingWorkMode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x04L;
        return _BroadStreamingWorkMode;
    }

    public BroadStreamingWorkModeCode getBroadStreamingWorkMode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _BroadStreamingWorkMode;
    }

    public void setBroadStreamingWorkMode(BroadStreamingWorkModeCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (value == null)
            throw new IllegalArgumentException("Field 'BroadStreamingWorkMode' cannot be set to null.");
        bitMask0 |= 0x04L;
        _BroadStreamingWorkMode = value;
    }

    @Override
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Presence is hashed together with the values; e.g. all three bits give 7, then ORDERS (2)
        // gives 5, an id of 0 leaves 5, and LIVE (1) gives 4.
        hash ^= (int) (bitMask0 ^ (bitMask0 >>> 32));
        if (hasStreamingType())
            hash ^= _StreamingType.getNumber();
        if (hasBroadStreamingId())
            hash ^= (int) (_BroadStreamingId ^ (_BroadStreamingId >>> 32));
        if (hasBroadStreamingWorkMode())
            hash ^= _BroadStreamingWorkMode.getNumber();
        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null || !(that instanceof BroadStreamingUnsubscribeRequest))
            return false;
        return equals((BroadStreamingUnsubscribeRequest) that);
    }

    public boolean equals(BroadStreamingUnsubscribeRequest that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;
        if (this == that)
            return true;
        // Different presence means unequal, and values behind cleared bits are never looked at.
        if (bitMask0 != that.bitMask0)
            return false;
        // Enum constants compare by identity, which is sufficient because each constant has
        // exactly one instance.
        if (hasStreamingType() && getStreamingType() != that.getStreamingType())
            return false;
        if (hasBroadStreamingId() && getBroadStreamingId() != that.getBroadStreamingId())
            return false;
        if (hasBroadStreamingWorkMode() && getBroadStreamingWorkMode() != that.getBroadStreamingWorkMode())
            return false;
        return true;
    }

    public void copyTo(BroadStreamingUnsubscribeRequest that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (this == that) return;
        // Each field's presence is copied along with its value, so the target ends with exactly
        // the source's set of fields.
        if (hasStreamingType())
            that.setStreamingType(getStreamingType());
        else
            that.clearStreamingType();
        if (hasBroadStreamingId())
            that.setBroadStreamingId(getBroadStreamingId());
        else
            that.clearBroadStreamingId();
        if (hasBroadStreamingWorkMode())
            that.setBroadStreamingWorkMode(getBroadStreamingWorkMode());
        else
            that.clearBroadStreamingWorkMode();
    }

    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // All three fields are required; 0x07 is the three bits together.
        if ((bitMask0 & 0x07L) != 0x07L)
            return false;
        return true;
    }

    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Fields are checked in declaration order, so the first missing one is named, e.g.
        // "BroadStreamingId" when only StreamingType is set.
        if (!hasStreamingType())
            return "StreamingType";
        if (!hasBroadStreamingId())
            return "BroadStreamingId";
        if (!hasBroadStreamingWorkMode())
            return "BroadStreamingWorkMode";
        return null;
    }

    public void clear() {
        // Resets presence only; old values remain and are hidden until set or read again.
        bitMask0 = 0;
    }

    public void destroy() {
    }

    @Override
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Throws with the missing field's name, which stops writeDelimitedTo before anything
        // reaches the writer.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());
        int size = 0;
        // Each of the tags 8, 16 and 24 is counted as one byte, so the size is 3 plus the encoded
        // sizes of the two enum numbers and the id.
        size += 1;
        size += ProtocolWriter.computeUInt32Size(_StreamingType.getNumber());
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_BroadStreamingId);
        size += 1;
        size += ProtocolWriter.computeUInt32Size(_BroadStreamingWorkMode.getNumber());
        return size;
    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        // -1 signals that no message follows and returns false; any other byte begins the length
        // prefix and is passed on to readRawUInt32.
        int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        int size = reader.readRawUInt32((byte) firstByte);
        // readFrom is held to the prefixed size and the outer limit is put back afterwards; an
        // exception from readFrom skips that restore.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        // Earlier contents are not cleared, so absent fields keep their old state and a repeated
        // tag leaves its last value; clear the object before reading into it again.
        boolean done = false;
        while (!done) {
            // Tag 0 ends the message; anything besides 0, 8, 16 and 24 throws rather than being
            // skipped.
            int number = reader.readTag();
            switch (number) {
                case 0:
                    done = true;
                    break;
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
                case 8:
                    {
                        int value = reader.readUInt32();
                        // A number outside 1 to 5, such as 6, maps to null and throws before the
                        // presence bit is set.
                        _StreamingType = BroadStreamingTypeCode.valueOf(value);
                        if (_StreamingType == null)
                            throw new IllegalStateException("Enumeration 'BroadStreamingTypeCode' does not have value " + value);
                        bitMask0 |= 0x01L;
                    }
                    break;
                case 16:
                    _BroadStreamingId = reader.readUInt64();
                    bitMask0 |= 0x02L;
                    break;
                case 24:
                    {
                        int value = reader.readUInt32();
                        // Only 1 and 2 map to a work mode; 3 or any other number throws here.
                        _BroadStreamingWorkMode = BroadStreamingWorkModeCode.valueOf(value);
                        if (_BroadStreamingWorkMode == null)
                            throw new IllegalStateException("Enumeration 'BroadStreamingWorkModeCode' does not have value " + value);
                        bitMask0 |= 0x04L;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The flush follows the write so the whole framed message is pushed out in one call.
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // Sizing first both validates the required fields and produces the prefix that must
        // precede the body.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // Writes tags 8, 16 and 24, each followed by its value, with no presence check of its own.
        writer.writeUInt32(8);
        writer.writeUInt32(_StreamingType.getNumber());
        writer.writeUInt32(16);
        writer.writeUInt64(_BroadStreamingId);
        writer.writeUInt32(24);
        writer.writeUInt32(_BroadStreamingWorkMode.getNumber());
    }

    @Override
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        // Absent fields are omitted, so an empty object prints "{ }".
        builder.append("{");
        if (hasStreamingType()) {
            builder.append(" StreamingType = ");
            builder.append(_StreamingType);
        }
        if (hasBroadStreamingId()) {
            builder.append(" BroadStreamingId = ");
            builder.append(_BroadStreamingId);
        }
        if (hasBroadStreamingWorkMode()) {
            builder.append(" BroadStreamingWorkMode = ");
            builder.append(_BroadStreamingWorkMode);
        }
        builder.append(" }");
        return builder.toString();
    }

    public BroadStreamingUnsubscribeRequest duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // A copy of a pooled message is checked out of the same pool; an unpooled one is copied
        // into a new instance.
        BroadStreamingUnsubscribeRequest copy = __Creator != null ? __Creator.checkOutBroadStreamingUnsubscribeRequest() : new BroadStreamingUnsubscribeRequest();
        copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasStreamingType()) {
            builder.append(" StreamingType = ");
            builder.append(_StreamingType);
        }
        if (hasBroadStreamingId()) {
            builder.append(" BroadStreamingId = ");
            builder.append(_BroadStreamingId);
        }
        if (hasBroadStreamingWorkMode()) {
            builder.append(" BroadStreamingWorkMode = ");
            builder.append(_BroadStreamingWorkMode);
        }
        builder.append(" }");
    }
}
