/*
 * A two-field message: a required StatusCode Status and a required long BroadStreamingId, each
 * with a presence bit in bitMask0 that the has, set, use and clear methods keep. Encoding runs
 * writeDelimitedTo, then computeEncodedSize (which refuses a message missing either field), then a
 * length prefix, then writeTo. Decoding mirrors this: readDelimitedFrom reads that prefix and
 * wraps readFrom in a byte limit. equals, hashCode, copyTo, toString and appendTo all go by the
 * mask, so a value behind a cleared bit is ignored. Instances may belong to an
 * ExternalProtocol.Pool, and most methods assert that a pooled object has not been freed.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class BroadStreamingSubscriptionResponse extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Bit 0x01 marks Status present and bit 0x02 marks BroadStreamingId present; clearing a bit
     * leaves the old value in its field, so code reading the fields must test the mask first.
     */
    private long bitMask0;

	/**
	 * Pool that handed this object out, or null for an instance built with new; when null the
	 * use-after-free assertions always pass and duplicate allocates with new.
	 */
	protected ExternalProtocol.Pool	__Creator;
	
    private StatusCode _Status;
    private long _BroadStreamingId;

    public boolean hasStatus() {
        // The check shared by the accessors: it applies only to a pooled object and fails once
        // that object's _slot has gone negative.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0&0x01L) == 0x01L;
    }

    public void clearStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x01L;
    }

    /**
     * Marks Status present without assigning it and returns whatever is stored, which is null if
     * Status was never set or read.
     */
    public StatusCode useStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x01L;
        return _Status;
    }

    public StatusCode getStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Status;
    }

    public void setStatus(StatusCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (value == null)
            throw new IllegalArgumentException("Field 'Status' cannot be set to null.");
        bitMask0 |= 0x01L;
        _Status = value;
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

    @Override
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Folding the 64-bit mask into the hash makes presence part of it, e.g. with both bits set
        // the hash starts at 3, then XORs in the status number and the id with its high 32 bits
        // folded onto its low 32.
        hash ^= (int) (bitMask0 ^ (bitMask0 >>> 32));
        if (hasStatus())
            hash ^= _Status.getNumber();
        if (hasBroadStreamingId())
            hash ^= (int) (_BroadStreamingId ^ (_BroadStreamingId >>> 32));
        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null || !(that instanceof BroadStreamingSubscriptionResponse))
            return false;
        return equals((BroadStreamingSubscriptionResponse) that);
    }

    public boolean equals(BroadStreamingSubscriptionResponse that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;
        if (this == that)
            return true;
        // Masks are compared first, so two messages with different presence never match and a
        // stale value behind a cleared bit is never compared.
        if (bitMask0 != that.bitMask0)
            return false;
        // Enum constants are singletons, so an identity test is enough here.
        if (hasStatus() && getStatus() != that.getStatus())
            return false;
        if (hasBroadStreamingId() && getBroadStreamingId() != that.getBroadStreamingId())
            return false;
        return true;
    }

    public void copyTo(BroadStreamingSubscriptionResponse that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (this == that) return;
        // Presence is mirrored: a field absent here is cleared in the target rather than left
        // holding its old value.
        if (hasStatus())
            that.setStatus(getStatus());
        else
            that.clearStatus();
        if (hasBroadStreamingId())
            that.setBroadStreamingId(getBroadStreamingId());
        else
            that.clearBroadStreamingId();
    }

    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Both fields are required, and 0x03 is both bits together.
        if ((bitMask0 & 0x03L) != 0x03L)
            return false;
        return true;
    }

    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Checked in field order, so with both fields missing the name returned is "Status".
        if (!hasStatus())
            return "Status";
        if (!hasBroadStreamingId())
            return "BroadStreamingId";
        return null;
    }

    public void clear() {
		// Only the presence bits are reset; stored values stay until the next set or read
		// overwrites them, and has-methods report them absent meanwhile.
		bitMask0 = 0;
	}

    public void destroy() {
	}

    @Override
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // A missing required field raises with that field's name, so writeDelimitedTo fails before
        // any byte is written.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());
        int size = 0;
        // One byte is counted for each tag (8 and 16), so the total is 2 plus the encoded sizes of
        // the status number and the id.
        size += 1;
        size += ProtocolWriter.computeUInt32Size(_Status.getNumber());
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_BroadStreamingId);
        return size;
    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        // A result of -1 means no further message, reported as false instead of an exception;
        // otherwise the byte starts the length prefix and is handed to readRawUInt32 to finish it.
        int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        int size = reader.readRawUInt32((byte) firstByte);
        // The limit confines readFrom to the size just read, and the previous limit is restored
        // afterwards so an enclosing read can go on; if readFrom throws, the limit stays pushed.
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
        // Nothing is cleared first: a field absent from the input keeps its earlier presence and
        // value, and a repeated tag overwrites with the last one, so call clear before reusing an
        // object.
        boolean done = false;
        while (!done) {
            // Tag 0 ends the loop; any tag other than 0, 8 or 16 throws, so unknown fields are
            // rejected, not skipped.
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
                        // An unknown number maps to null and throws here, before the presence bit
                        // is set.
                        _Status = StatusCode.valueOf(value);
                        if (_Status == null)
                            throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
                        bitMask0 |= 0x01L;
                    }
                    break;
                case 16:
                    _BroadStreamingId = reader.readUInt64();
                    bitMask0 |= 0x02L;
                    break;
            }
        }
    }

    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Flushing right after the write lets a caller send one message without a separate flush.
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // The size is computed first so the prefix can precede the body; this call also performs
        // the required-field check.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // Both fields are written without checking presence, tag 8 before the status number and
        // tag 16 before the id, matching the cases readFrom accepts.
        writer.writeUInt32(8);
        writer.writeUInt32(_Status.getNumber());
        writer.writeUInt32(16);
        writer.writeUInt64(_BroadStreamingId);
    }

    @Override
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        // Only present fields are printed, so an object with neither field set prints "{ }".
        builder.append("{");
        if (hasStatus()) {
            builder.append(" Status = ");
            builder.append(_Status);
        }
        if (hasBroadStreamingId()) {
            builder.append(" BroadStreamingId = ");
            builder.append(_BroadStreamingId);
        }
        builder.append(" }");
        return builder.toString();
    }

    public BroadStreamingSubscriptionResponse duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
		// A pooled source draws its copy from the same pool, so the copy is checked out like any
		// other pooled message.
		BroadStreamingSubscriptionResponse copy = __Creator != null ? __Creator.checkOutBroadStreamingSubscriptionResponse() : new BroadStreamingSubscriptionResponse(); 
        copyTo(copy);
        return copy;
    }

	@Override
	public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasStatus()) {
            builder.append(" Status = ");
            builder.append(_Status);
        }
        if (hasBroadStreamingId()) {
            builder.append(" BroadStreamingId = ");
            builder.append(_BroadStreamingId);
        }
        builder.append(" }");
	}
}
