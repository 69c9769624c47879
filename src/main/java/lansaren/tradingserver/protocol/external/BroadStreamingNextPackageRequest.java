/*
 * Holds a three-field streaming request (streaming type, stream id, work mode) and encodes or
 * decodes it as tagged values through ProtocolWriter and ProtocolReader. A bit mask records which
 * fields are present. Setters and use* methods set a field's bit, and clear* methods drop it.
 * isInitialized needs all three bits set before computeEncodedSize will run. readDelimitedFrom
 * reads a length prefix, bounds the reader and calls readFrom. writeDelimitedTo writes the
 * computed size and then the fields. Every method except clear and destroy asserts that a pooled
 * instance still has a non-negative slot.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class BroadStreamingNextPackageRequest extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Bit 1 marks StreamingType, bit 2 BroadStreamingId and bit 4 BroadStreamingWorkMode as
     * present, independent of what value the field holds.
     */
    private long __BitMask0;
    /**
     * Pool that duplicate() checks copies out of. When it is null the instance is unpooled, and
     * the use-after-free assertions always pass.
     */
    protected ExternalProtocol.Pool __Creator;
    private BroadStreamingTypeCode _StreamingType;
    private long _BroadStreamingId;
    private BroadStreamingWorkModeCode _BroadStreamingWorkMode;

    public boolean hasStreamingType() {
        // With assertions enabled, this fails for a pooled instance whose slot has gone negative.
        // The same guard opens each method below.
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        return (this.__BitMask0 & 1L) == 1L;
    }

    public void clearStreamingType() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        // -2L has every bit set except bit 1, so only the StreamingType flag is dropped; the old
        // value stays stored but is treated as absent.
        this.__BitMask0 &= -2L;
    }

    public BroadStreamingTypeCode useStreamingType() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        // Marks the field present without assigning it and returns whatever is stored, which is
        // null if no value was ever assigned.
        this.__BitMask0 |= 1L;

        return this._StreamingType;
    }

    public BroadStreamingTypeCode getStreamingType() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        // Ignores the presence bit, so after clearStreamingType this still returns the old value.
        return this._StreamingType;
    }

    public void setStreamingType(BroadStreamingTypeCode value) {

        assert this.__Creator == null || this._slot >= 0 : "Use After Free";


        // Refusing null keeps a set bit from ever pairing with a null enum, which hashCode,
        // computeEncodedSize and writeTo dereference.
        if (value == null)
            throw new IllegalArgumentException("Field 'StreamingType' cannot be set to null.");

        this.__BitMask0 |= 1L;

        this._StreamingType = value;
    }

    public boolean hasBroadStreamingId() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        return (this.__BitMask0 & 2L) == 2L;
    }

    public void clearBroadStreamingId() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        // -3L clears only bit 2.
        this.__BitMask0 &= -3L;
    }

    public long useBroadStreamingId() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        // An id that was never set reads as 0, the long default.
        this.__BitMask0 |= 2L;

        return this._BroadStreamingId;
    }

    public long getBroadStreamingId() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        return this._BroadStreamingId;
    }

    public void setBroadStreamingId(long value) {

        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        this.__BitMask0 |= 2L;

        this._BroadStreamingId = value;
    }

    public boolean hasBroadStreamingWorkMode() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        return (this.__BitMask0 & 4L) == 4L;
    }

    public void clearBroadStreamingWorkMode() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        // -5L clears only bit 4.
        this.__BitMask0 &= -5L;
    }

    public BroadStreamingWorkModeCode useBroadStreamingWorkMode() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        this.__BitMask0 |= 4L;

        return this._BroadStreamingWorkMode;
    }

    public BroadStreamingWorkModeCode getBroadStreamingWorkMode() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        return this._BroadStreamingWorkMode;
    }

    public void setBroadStreamingWorkMode(BroadStreamingWorkModeCode value) {

        assert this.__Creator == null || this._slot >= 0 : "Use After Free";


        if (value == null)
            throw new IllegalArgumentException("Field 'BroadStreamingWorkMode' cannot be set to null.");

        this.__BitMask0 |= 4L;

        this._BroadStreamingWorkMode = value;
    }

    @Override
    public int hashCode() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        int hash = 0;

        // Folding the mask in makes messages with different present fields tend to hash
        // differently even when the stored values match.
        hash ^= (int)(this.__BitMask0 ^ this.__BitMask0 >>> 32);

        if (hasStreamingType())
            hash ^= this._StreamingType.getNumber();

        if (hasBroadStreamingId())
            hash ^= (int)(this._BroadStreamingId ^ this._BroadStreamingId >>> 32);

        if (hasBroadStreamingWorkMode())
            hash ^= this._BroadStreamingWorkMode.getNumber();

        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        // instanceof is already false for null; a match goes to the typed overload.
        if (that != null && that instanceof BroadStreamingNextPackageRequest)
            return equals((BroadStreamingNextPackageRequest)that);
        return false;
    }

    public boolean equals(BroadStreamingNextPackageRequest that) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        if (that == null)
            return false;

        if (this == that)
            return true;

        // Messages with different present sets are unequal. Values of absent fields are never
        // compared, so stale values left by clear* do not matter.
        if (this.__BitMask0 != that.__BitMask0)
            return false;

        if (hasStreamingType()) {
            // Enum constants are singletons, so comparing by identity is enough.
            if (this.getStreamingType() != that.getStreamingType())
                return false;
        }

        if (hasBroadStreamingId()) {
            if (this.getBroadStreamingId() != that.getBroadStreamingId())
                return false;
        }

        if (hasBroadStreamingWorkMode()) {
            if (this.getBroadStreamingWorkMode() != that.getBroadStreamingWorkMode())
                return false;
        }

        return true;
    }

    public void copyTo(BroadStreamingNextPackageRequest that) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        if (this == that)
            return;

        // Absent fields are cleared in the target, so afterwards the target's presence bits match
        // this object's exactly.
        if (hasStreamingType()) {
            that.setStreamingType(this.getStreamingType());
        } else {
            that.clearStreamingType();
        }
        if (hasBroadStreamingId()) {
            that.setBroadStreamingId(this.getBroadStreamingId());
        } else {
            that.clearBroadStreamingId();
        }
        if (hasBroadStreamingWorkMode()) {
            that.setBroadStreamingWorkMode(this.getBroadStreamingWorkMode());
        } else {
            that.clearBroadStreamingWorkMode();
        }
    }

    public boolean isInitialized() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        // 0x7 covers all three bits, so one missing field makes the message uninitialized.
        if ((this.__BitMask0 & 0x7L) != 7L)
            return false;

        return true;
    }

    public String notInitializedField() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        // Checks in declaration order and returns the first missing name, or null when all are
        // present; computeEncodedSize uses this as its exception message.
        if (!hasStreamingType())
            return "StreamingType";

        if (!hasBroadStreamingId())
            return "BroadStreamingId";

        if (!hasBroadStreamingWorkMode())
            return "BroadStreamingWorkMode";

        return null;
    }

    public void clear() {

        // Resets only the presence mask and leaves field values in place. It has no slot
        // assertion, so it also runs on a released instance.
        this.__BitMask0 = 0L;
    }

    public void destroy() {
    }

    @Override
    public int computeEncodedSize() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());

        int size = 0;

        // Each increment counts the single byte of the tag that writeTo emits before the value.
        // Size and writeTo must change together, or the length prefix will not match the bytes
        // written.
        ++size;
        size += ProtocolWriter.computeUInt32Size(this._StreamingType.getNumber());

        ++size;
        size += ProtocolWriter.computeUInt64Size(this._BroadStreamingId);

        ++size;
        size += ProtocolWriter.computeUInt32Size(this._BroadStreamingWorkMode.getNumber());

        return size;
    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        if (reader == null)
            throw new IllegalArgumentException("reader");

        // A -1 here means input ended before this message began, which returns false instead of
        // throwing.
        int firstByte = reader.readRawByte();

        if (firstByte == -1)
            return false;

        // The byte already consumed is passed in so the length value is decoded starting from it.
        int size = reader.readRawUInt32((byte)firstByte);

        // The returned previous limit is handed to popByteLimit after readFrom, undoing the limit
        // pushed for this message's size.
        int oldByteLimit = reader.pushByteLimit(size);

        readFrom(reader);

        reader.popByteLimit(oldByteLimit);

        return true;
    }

    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        if (reader == null)
            throw new IllegalArgumentException("reader");

        boolean done = false;

        // The mask is not reset first, so fields missing from the input keep their earlier
        // presence; call clear() before reusing an instance for decoding.
        while (!done) {

            int number = reader.readTag();

            switch (number) {
                case 0: {
                    done = true;

                    break;
                }
                case 8: {

                    int value = reader.readUInt32();

                    // An unknown number gives null from valueOf, and that becomes an exception
                    // before the presence bit is set.
                    this._StreamingType = BroadStreamingTypeCode.valueOf(value);

                    if (this._StreamingType == null)
                        throw new IllegalStateException("Enumeration 'BroadStreamingTypeCode' does not have value " + value);

                    this.__BitMask0 |= 1L;

                    break;
                }
                case 16: {
                    // A plain number needs no range check, so the bit is set straight away.
                    this._BroadStreamingId = reader.readUInt64();

                    this.__BitMask0 |= 2L;

                    break;
                }
                case 24: {

                    int value = reader.readUInt32();

                    this._BroadStreamingWorkMode = BroadStreamingWorkModeCode.valueOf(value);

                    if (this._BroadStreamingWorkMode == null)
                        throw new IllegalStateException("Enumeration 'BroadStreamingWorkModeCode' does not have value " + value);

                    this.__BitMask0 |= 4L;

                    break;
                }
                default:
                    // Unknown tags are rejected rather than skipped, so input carrying any extra
                    // field fails the whole read.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        // Flushing straight after the delimited write pushes this message out through the writer.
        writeDelimitedTo(writer);

        writer.flush();
    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        if (writer == null)
            throw new IllegalArgumentException("writer");


        // Computing the size first throws IllegalStateException, naming the first missing field,
        // before any byte is written for an incomplete message.
        int size = computeEncodedSize();

        // This length prefix is what readDelimitedFrom reads back and uses as its byte limit.
        writer.writeUInt32(size);

        writeTo(writer);
    }

    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        if (writer == null)
            throw new IllegalArgumentException("writer");

        // Writes all three fields in tag order 8, 16, 24, the same order and tags that readFrom
        // expects and computeEncodedSize counts.
        writer.writeUInt32(8);
        writer.writeUInt32(this._StreamingType.getNumber());

        writer.writeUInt32(16);
        writer.writeUInt64(this._BroadStreamingId);

        writer.writeUInt32(24);
        writer.writeUInt32(this._BroadStreamingWorkMode.getNumber());
    }

    @Override
    public String toString() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        StringBuilder builder = new StringBuilder();
        // Only present fields are listed, for example "{ BroadStreamingId = 42 }" when only the id
        // is set.
        builder.append("{");

        if (hasStreamingType()) {
            builder.append(" StreamingType = ");
            builder.append(this._StreamingType);
        }
        if (hasBroadStreamingId()) {
            builder.append(" BroadStreamingId = ");
            builder.append(this._BroadStreamingId);
        }
        if (hasBroadStreamingWorkMode()) {
            builder.append(" BroadStreamingWorkMode = ");
            builder.append(this._BroadStreamingWorkMode);
        }
        builder.append(" }");
        return builder.toString();
    }

    public BroadStreamingNextPackageRequest duplicate() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        BroadStreamingNextPackageRequest copy;

        // The copy comes from the same pool when this instance is pooled. copyTo then sets or
        // clears every presence bit, so leftover state in a reused object does not carry into the
        // copy.
        copy = (this.__Creator != null ? this.__Creator.checkOutBroadStreamingNextPackageRequest() : new BroadStreamingNextPackageRequest());

        copyTo(copy);

        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";

        // Same layout as toString, appended straight into the log entry instead of building a
        // String.
        builder.append("{");

        if (hasStreamingType()) {
            builder.append(" StreamingType = ");
            builder.append(this._StreamingType);
        }
        if (hasBroadStreamingId()) {
            builder.append(" BroadStreamingId = ");
            builder.append(this._BroadStreamingId);
        }
        if (hasBroadStreamingWorkMode()) {
            builder.append(" BroadStreamingWorkMode = ");
            builder.append(this._BroadStreamingWorkMode);
        }
        builder.append(" }");
    }
}
