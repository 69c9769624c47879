/*
 * Holds a pooled response message with a required status code and an optional reason string, and
 * records which of the two are present in a bit mask. The has, clear, use and set methods update
 * that mask. Equality, hashing, copying and both text forms check the mask rather than testing
 * fields for null. Encoding writes each field as a tag (field number shifted left three, plus a
 * wire type) followed by its value, and the delimited forms put the encoded size first. When a
 * pool creator is attached, reason buffers are taken from it and returned to it, and every
 * accessor asserts a non-negative slot to catch use after release.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Response to a {@link SecuritySubscriptionRequest}
 */


public class SecuritySubscriptionResponse extends PoolableObject implements ProtocolMessage, Loggable {
    
    public SecuritySubscriptionResponse() {
    }
    
    /**
     * Bit value 1 marks Status as present and bit value 2 marks Reason as present; no other bits
     * are used.
     */
    private long bitMask0;
    /**
     * When non-null, this pool owns the object and supplies its MutableString buffers; when null,
     * buffers are allocated with new.
     */
    protected ExternalProtocol.Pool __Creator;
    
    private StatusCode _Status;
    
    /**
     * Status code
     */
    public boolean hasStatus() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (bitMask0 & 1) == 1;
    }
    /**
     * Status code
     */
    public void clearStatus() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~1L;
    }
    /**
     * Status code
     */
    public StatusCode useStatus() {
        // Marks Status as present but returns the stored value unchanged, which may still be null
        // if nothing was ever set or read.
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 1L;
        return _Status;
    }
    /**
     * Status code
     */
    public StatusCode getStatus() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _Status;
    }
    /**
     * Status code
     */
    public void setStatus(StatusCode value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (value == null) {
            throw new IllegalArgumentException("Field 'Status' cannot be set to null.");
        }
        bitMask0 |= 1L;
        _Status = value;
    }
    
    private MutableString _Reason;
    
    /**
     * Optional reason message
     */
    public boolean hasReason() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (bitMask0 & 2) == 2;
    }
    /**
     * Optional reason message
     */
    public void clearReason() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~2L;
    }
    /**
     * Optional reason message
     */
    public MutableString useReason() {
        // Reuses an existing buffer after emptying it, or takes a new one from the pool or the
        // heap, so callers always fill an empty string.
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 2L;
        if (_Reason != null) {
            _Reason.clear();
        } 
        else {
            _Reason = ((__Creator != null) ? __Creator.checkOutMutableString() : new MutableString());
        }
        return _Reason;
    }
    /**
     * Optional reason message
     */
    public MutableString getReason() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _Reason;
    }
    
    @Override
    public int hashCode() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask into an int; only the low two bits are ever set, so with both
        // fields present this contributes 3 before the field hashes are mixed in.
        hash ^= (int)(bitMask0 ^ (bitMask0 >>> 32));
        if (hasStatus()) {
            hash ^= _Status.getNumber();
        }
        if (hasReason()) {
            hash ^= _Reason.hashCode();
        }
        return hash;
    }
    
    @Override
    public boolean equals(Object that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (that instanceof SecuritySubscriptionResponse && that != null) {
            return equals((SecuritySubscriptionResponse)that);
        }
        return false;
    }

    public boolean equals(SecuritySubscriptionResponse that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        // Once the masks match, both sides have the same fields present, so the field comparisons
        // below only run where that field exists on both sides.
        if (bitMask0 != that.bitMask0) {
            return false;
        }
        if (hasStatus()) {
            // Status values are compared by reference, not with equals.
            if ( getStatus() !=  that.getStatus() ) {
                return false;
            }
        }
        if (hasReason()) {
            if (getReason().equals(that.getReason()) == false) {
                return false;
            }
        }
        return true;
    }
    
    public void copyTo(SecuritySubscriptionResponse that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (this == that)
            return;
        // Copies the presence of each field as well as its value, so an absent field on this side
        // also clears it on the target.
        if (hasStatus()) {
            that.setStatus(getStatus());
        }
        else {
            that.clearStatus();
        }
        if (hasReason()) {
            // useReason prepares an empty buffer on the target, which is filled from this reason
            // without sharing the buffer.
            getReason().copyTo(that.useReason());
        }
        else {
            that.clearReason();
        }
    }
    
    /**
     * Status is the only required field; Reason may be absent.
     */
    public boolean isInitialized() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        {
            if ((bitMask0 & 1L) != 1L) {
                return false;
            }
        }
        return true;
    }
    
    public String notInitializedField() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        {
            if (!hasStatus()) {
                return "Status";
            }
        }
        return null;
    }
    
    /**
     * Resets presence only: the reason buffer stays allocated (emptied) for reuse, and the old
     * Status reference is kept but hidden by the cleared bit.
     */
    public void clear() {
        bitMask0 = 0L;
        if (_Reason != null) {
            _Reason.clear();
        }
    }
    
    /**
     * Hands the reason buffer back to the owning pool, if there is one, and drops the reference so
     * it cannot be reached again.
     */
    public void destroy() {
        if (_Reason != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_Reason);
            }
            _Reason = null;
        }
    }
    
    /*
     * Size calculation
     */

    @Override
    public int computeEncodedSize() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }
        int size = 0;
        // Counts one byte for the Status tag, then the size of its number. For example, with
        // status number 5 and reason "ok" the total is 1+1 for Status plus 1+1+2 for Reason, which
        // is 6.
        size += 1;
        size += ProtocolWriter.computeUInt32Size(_Status.getNumber());
        if ((bitMask0 & 2L) == 2L) {
            size += 1;
            int fieldSize = _Reason.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        return size;
    }
    
    /*
     * I/O using ProtocolReader/ProtocolWriter
     */
    
    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        // A return of -1 before any size byte means the input ended cleanly between messages, so
        // false is returned instead of an error.
        int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        // The byte already read is passed in so the size prefix can be decoded from its first byte
        // onward.
        int size = reader.readRawUInt32((byte)firstByte);
        // Limits the reader to the message's size bytes so that readFrom meets tag 0 at the
        // boundary; the old limit is restored afterwards for the next message.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        boolean done = false;
        while(!done) {
            final int number = reader.readTag();    
            switch (number) {
            // Tag 0 ends the loop, either at the end of the input or at the limit set by
            // readDelimitedFrom.
            case 0:
                done = true;
                break;
            // Unknown tags are rejected with an exception instead of being skipped.
            default:
                throw new IllegalStateException("Message does not contain a field with specified tag.");

            // Tag 8: field 1 with wire type 0, a varint holding the status number.
            case (1 << 3) | 0: {
                int value = reader.readUInt32();
                _Status = StatusCode.valueOf(value);
                // A number with no matching StatusCode fails here, before the presence bit is set.
                if (_Status == null) {
                    throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
                }
                bitMask0 |= 1L;
                break;
            }
            // Tag 18: field 2 with wire type 2, a length-prefixed UTF-8 string read into a reused
            // or newly obtained buffer.
            case (2 << 3) | 2: {
                if (_Reason == null) {
                    _Reason = ((__Creator != null) ? __Creator.checkOutMutableString() : new MutableString());
                }
                else {
                    _Reason.clear();
                }
                reader.readString(_Reason);
                bitMask0 |= 2L;
                break;
            }
        }
    }
}

@Override
public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    writeDelimitedTo(writer);
    writer.flush();
}


@Override
public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null) throw new IllegalArgumentException("writer");
    // The size is computed first, and that call throws with the name "Status" if Status is unset,
    // so no bytes are written for an incomplete message.
    int size = computeEncodedSize();
    writer.writeUInt32(size);
    writeTo(writer);
}

@Override
public void writeTo(ProtocolWriter writer) throws IOException{
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null) throw new IllegalArgumentException("writer");
    // Status is written unconditionally, so writeTo called directly relies on Status having been
    // set.
    writer.writeUInt32((1 << 3) | 0);
    writer.writeUInt32(_Status.getNumber());
    if ((bitMask0 & 2L) == 2L) {
        writer.writeUInt32((2 << 3) | 2);
        writer.writeString(_Reason);
    }
}

/*
 * Special methods
 */

@Override
public String toString() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    StringBuilder builder = new StringBuilder();
    builder.append("{");
    if (hasStatus()) {
        builder.append(" Status = ");
        builder.append(_Status);
    }
    if (hasReason()) {
        builder.append(" Reason = ");
        builder.append("\"");
        builder.append(_Reason.toString());
        builder.append("\"");
    }
    builder.append(" }");
    return builder.toString();
}

public SecuritySubscriptionResponse duplicate() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // The copy comes from the same pool as this object when there is one, so it must be released
    // back to that pool.
    SecuritySubscriptionResponse copy = ((__Creator != null) ? __Creator.checkOutSecuritySubscriptionResponse() : new SecuritySubscriptionResponse());
    copyTo(copy);
    return copy;
}


/*
 * Logger access methods
 */

@Override
public void appendTo(GFLogEntry builder) {
    // Produces the same text as toString, but appends it straight into the log entry instead of
    // building an intermediate String.
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    builder.append("{");
    if (hasStatus()) {
        builder.append(" Status = ");
        builder.append(_Status);
    }
    if (hasReason()) {
        builder.append(" Reason = ");
        builder.append("\"");
        builder.append(_Reason);
        builder.append("\"");
    }
    builder.append(" }");
}
}
