/*
 * Represents a pooled order response with a required status code and an optional rejection-reason
 * string. Presence of each field is tracked by bits in one long mask. Fields are filled through
 * the setters, use* methods or readFrom, then encoded as tag/value pairs: tag 0x08 with the status
 * number, and tag 0x12 with a length-prefixed UTF-8 string. The delimited read and write methods
 * add a varint size prefix in front of that body. Every public accessor asserts that a pooled
 * instance still has a non-negative slot, catching use after it was returned.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolWriter;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Instances come either from an ExternalProtocol pool (__Creator set) or from plain construction
 * (__Creator null), and that choice also decides where nested strings come from.
 */
public class OrderResponseMessage extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Bit 0x1 of the mask marks Status as present, and bit 0x2 marks RejectionReason.
     */
    public boolean hasStatus () { assert (__Creator == null || _slot >= 0) : "Use After Free"; return (__BitMask0 & 0x00000001) == 0x00000001; }

    public void clearStatus () { assert (__Creator == null || _slot >= 0) : "Use After Free"; __BitMask0 &= ~0x00000001; }

    /**
     * Sets the presence bit and returns the current value as it is, so the caller gets whatever
     * status the field already held.
     */
    public lansaren.tradingserver.protocol.common.StatusCode useStatus () { assert (__Creator == null || _slot >= 0) : "Use After Free"; __BitMask0 |= 0x00000001; return _Status; }

    public lansaren.tradingserver.protocol.common.StatusCode getStatus () { assert (__Creator == null || _slot >= 0) : "Use After Free"; return _Status; }

    /**
     * Rejecting null keeps the invariant that a set Status bit always has a non-null enum behind
     * it, which writeTo and hashCode rely on.
     */
    public void setStatus (lansaren.tradingserver.protocol.common.StatusCode value) { assert (__Creator == null || _slot >= 0) : "Use After Free"; if (value == null) throw new IllegalArgumentException("Field 'Status' cannot be set to null."); __BitMask0 |= 0x00000001; _Status = value; }

    /**
     *  Optional
     */
    public boolean hasRejectionReason () { assert (__Creator == null || _slot >= 0) : "Use After Free"; return (__BitMask0 & 0x00000002) == 0x00000002; }

    /**
     *  Optional
     */
    public void clearRejectionReason () { assert (__Creator == null || _slot >= 0) : "Use After Free"; __BitMask0 &= ~0x00000002; }

    /**
     *  Optional
     */
    public lansaren.tradingserver.protocol.MutableString useRejectionReason () { assert (__Creator == null || _slot >= 0) : "Use After Free"; __BitMask0 |= 0x00000002; if (_RejectionReason != null) _RejectionReason.clear (); else _RejectionReason = __Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString(); return _RejectionReason; }

    /**
     *  Optional
     */
    public lansaren.tradingserver.protocol.MutableString getRejectionReason () { assert (__Creator == null || _slot >= 0) : "Use After Free"; return _RejectionReason; }

    /**
     * XORs the folded mask with the present fields, so absent fields leave no trace; with only
     * Status set and status number 3, the hash is 1 ^ 3 = 2.
     */
    public int hashCode () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasStatus()) hash ^= _Status.getNumber ();
        if (hasRejectionReason()) hash ^= _RejectionReason.hashCode ();
        return hash;
    }

    public boolean equals (final Object that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null || !(that instanceof OrderResponseMessage)) return false;
        return equals((OrderResponseMessage) that);
    }

    /**
     * Comparing the masks first means a field present on only one side fails fast, and the later
     * checks can assume both sides hold that field.
     */
    public boolean equals (final OrderResponseMessage that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null) return false;
        if (this == that) return true;
        if (__BitMask0 != that.__BitMask0) return false;
        if (hasStatus()) { if (getStatus() != that.getStatus()) return false; }
        if (hasRejectionReason()) { if (!(getRejectionReason().equals(that.getRejectionReason ()))) return false; }
        return true;
    }

    /**
     * Absent fields are cleared on the target, and the reason is copied into the target's own
     * string from useRejectionReason, so the two messages never share a MutableString.
     */
    public void copyTo (final OrderResponseMessage that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (this == that) return;
        {if (hasStatus()) that.setStatus (getStatus ()); else that.clearStatus (); }
        {if (hasRejectionReason()) getRejectionReason().copyTo(that.useRejectionReason()); else that.clearRejectionReason(); }
    }

    /**
     * Only Status is required, and RejectionReason may be absent.
     */
    public boolean isInitialized () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if ((__BitMask0 & 0x00000001) != 0x00000001) return false;
        return true;
    }

    public java.lang.String notInitializedField () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (!hasStatus()) return "Status";
        return null;
    }

    /**
     * Only the bits are reset, and the string object is kept and emptied so the next use does not
     * need to check one out again.
     */
    public void clear () {
        __BitMask0 = 0L;
        if (_RejectionReason != null) _RejectionReason.clear();
    }

    /**
     * Returns the reason string to the pool when pooled, and drops the reference either way so
     * clear and use start fresh.
     */
    public void destroy () {
        if (_RejectionReason != null) { if (__Creator != null) __Creator.checkInMutableString(_RejectionReason); _RejectionReason = null; }
    }

    /**
     * Each tag fits in one varint byte, hence the +1 per field; with status number 2 and reason
     * "no", the size is 1+1 + 1+1+2 = 6.
     */
    public int computeEncodedSize () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (!isInitialized()) throw new IllegalStateException(notInitializedField ());
        int __size = 0;
        __size += 1;
        __size += ProtocolWriter.computeUInt32Size(_Status.getNumber ());
        if ((__BitMask0 & 0x00000002) == 0x00000002) {
            __size += 1;
            final int __length = _RejectionReason.getUTF8ByteLength();
            __size += ProtocolWriter.computeUInt32Size(__length) + __length;
        }
        return __size;
    }

    /**
     * The first byte doubles as the stream-end check (-1 returns false) and as the first byte of
     * the size varint handed to readRawUInt32.
     */
    public boolean readDelimitedFrom (lansaren.tradingserver.protocol.ProtocolReader reader) throws java.io.IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        final int __byte = reader.readRawByte();
        if (__byte == -1) return false;
        final int __size = reader.readRawUInt32((byte)__byte);
        // The byte limit bounds readFrom to this message's size, and the previous limit is
        // restored afterwards so outer reads continue correctly.
        final int __prevSizeLimit = reader.pushByteLimit(__size);
        readFrom(reader);
        reader.popByteLimit(__prevSizeLimit);
        return true;
    }

    /**
     * Reads tags until tag 0, and any other unknown tag throws. Presence bits are only ever set
     * here, so a reused instance should be cleared first or an earlier reason survives.
     */
    public void readFrom (lansaren.tradingserver.protocol.ProtocolReader reader) throws java.io.IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        for (boolean done = false; !done;) {
            final int __tag = reader.readTag();
            switch (__tag) {
                case 0:
                    done = true;
                    break;
                case 0x008: {
                    final int __value = reader.readUInt32();
                    _Status = lansaren.tradingserver.protocol.common.StatusCode.valueOf(__value);
                    // valueOf yields null for a number outside the enum, which is turned into an
                    // error instead of storing a null status.
                    if (_Status == null) throw new IllegalStateException ("Enumeration 'StatusCode' does not have value "+__value);
                    __BitMask0 |= 0x00000001;
                    break;
                }
                case 0x012:
                    // Reuses the existing string by emptying it, or takes one from the pool or
                    // creates it, in the same way as useRejectionReason.
                    if (_RejectionReason == null) _RejectionReason = __Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString();
                    else _RejectionReason.clear ();
                    reader.readString(_RejectionReason);
                    __BitMask0 |= 0x00000002;
                    break;
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    public void writeDelimitedToAndFlush (lansaren.tradingserver.protocol.ProtocolWriter writer) throws java.io.IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    /**
     * computeEncodedSize both gives the prefix and enforces that Status is set, so a message
     * missing it fails before any bytes are written.
     */
    public void writeDelimitedTo (lansaren.tradingserver.protocol.ProtocolWriter writer) throws java.io.IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");
        writer.writeUInt32(computeEncodedSize());
        writeTo(writer);
    }

    /**
     * Writes Status without checking its bit, so callers that skip writeDelimitedTo must ensure
     * isInitialized themselves.
     */
    public void writeTo (lansaren.tradingserver.protocol.ProtocolWriter writer) throws java.io.IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");
        writer.writeUInt32(0x008);
        writer.writeUInt32(_Status.getNumber ());
        if ((__BitMask0 & 0x00000002) == 0x00000002) {
            writer.writeUInt32(0x012);
            writer.writeString(_RejectionReason);
        }
    }

    public String toString () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasStatus()) { builder.append(" Status = "); builder.append(_Status); }
        if (hasRejectionReason()) { builder.append(" RejectionReason = "); builder.append("\""); builder.append(_RejectionReason.toString()); builder.append("\""); }
        builder.append(" }");
        return builder.toString();
    }

    /**
     * The copy comes from the same pool as this instance, or from new when unpooled, so it must be
     * released the same way.
     */
    public OrderResponseMessage duplicate () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        final OrderResponseMessage that = __Creator != null ? __Creator.checkOutOrderResponseMessage() : new OrderResponseMessage();
        copyTo(that);
        return that;
    }

    /**
     * Writes straight into the log entry, passing the MutableString itself instead of building a
     * String as toString does.
     */
    @Override
    public void appendTo (final GFLogEntry builder) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        builder.append("{");
        if (hasStatus()) { builder.append(" Status = "); builder.append(_Status); }
        if (hasRejectionReason()) { builder.append(" RejectionReason = "); builder.append("\""); builder.append(_RejectionReason); builder.append("\""); }
        builder.append(" }");
    }

    /**
     * Only the low two bits are used, and hashCode folds the high half into the low half anyway.
     */
    private long __BitMask0;
    /**
     * The owning pool, used to check nested strings and duplicates out and back in, and null for
     * standalone instances.
     */
    protected ExternalProtocol.Pool __Creator;
    private lansaren.tradingserver.protocol.common.StatusCode _Status;
    private lansaren.tradingserver.protocol.MutableString _RejectionReason;
}
