/*
 * Holds one bar record of bid/ask open, high, low and close prices, a timestamp, a security string
 * and an optional volume, and encodes it to and decodes it from a tagged binary stream. A single
 * bit mask records which fields are present; the accessors, equality, copying, text output and the
 * codec all consult that mask rather than the field values. Writing goes writeDelimitedTo →
 * computeEncodedSize (which enforces required fields) → length prefix → writeTo. Reading goes
 * readDelimitedFrom → byte limit → readFrom. When a pool is attached, the security string and
 * duplicates come from it, and destroy hands the string back.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Each field has a presence bit in bitMask0, from 0x1 for Timestamp up to 0x400 for Volume.
 * Setters and use methods turn the bit on, and clear methods turn it off. Field values are never
 * zeroed, so a field whose bit is off may still hold a value from earlier contents, and only the
 * bit tells whether it counts.
 */
public class BarMessage extends PoolableObject implements ProtocolMessage, Loggable {
    //region Fields
    private long bitMask0; // initialized with 0
    /**
     * Pool that supplies the MutableString for Security and the copies made by duplicate. When
     * null, both are created with new, and the accessor assertions pass whatever _slot holds.
     */
    protected ExternalProtocol.Pool __Creator = null;

    /*Timestamp*/
    private long _Timestamp; // 1 = 0x1

    /*Security*/
    private MutableString _Security; // 2 = 0x2

    /*OpenAsk*/
    private long _OpenAsk; // 3 = 0x4

    /*HighAsk*/
    private long _HighAsk; // 4 = 0x8

    /*LowAsk*/
    private long _LowAsk; // 5 = 0x10

    /*CloseAsk*/
    private long _CloseAsk; // 6 = 0x20

    /*OpenBid*/
    private long _OpenBid; // 7 = 0x40

    /*HighBid*/
    private long _HighBid; // 8 = 0x80

    /*LowBid*/
    private long _LowBid; // 9 = 0x100

    /*CloseBid*/
    private long _CloseBid; // 10 = 0x200

    /*Volume*/
    private long _Volume; // 11 = 0x400
    //endregion


    public BarMessage() {
    }

    //region Property: Timestamp

    public boolean hasTimestamp() {
        // Every accessor opens with this assertion, so with assertions enabled a pooled instance
        // whose _slot is negative fails on access.
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Present only if bit 0x1 is set. A value of zero is a valid present value, so the field
        // itself cannot serve as the test.
        return (bitMask0 & 0x1L) == 0x1L;
    }

    public void clearTimestamp() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Only the bit is dropped; _Timestamp keeps its number until it is overwritten.
        bitMask0 &= ~0x1L;
    }

    public long useTimestamp() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Marks the field present but leaves the stored value as it was. After clear(), this makes
        // whatever old number is still in _Timestamp count as present again.
        bitMask0 |= 0x1L;
        return _Timestamp;
    }

    public long getTimestamp() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _Timestamp;
    }

    public void setTimestamp(long value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // The bit is set before the store; both happen with no range check, so any long, including
        // negatives, is accepted.
        bitMask0 |= 0x1L;
        _Timestamp = value;
    }

    //endregion


    //region Property: Security

    public boolean hasSecurity() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (bitMask0 & 0x2L) == 0x2L;
    }

    public void clearSecurity() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~0x2L;
    }

    public MutableString useSecurity() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // The bit is set even before a string exists; the branch below guarantees one exists
        // before returning.
        bitMask0 |= 0x2L;
        // An existing buffer is emptied and reused instead of replaced, so callers always receive
        // an empty string to fill in place.
        if (_Security != null) {
            _Security.clear();
        } else {
            // The first use allocates: from the pool when one is attached, otherwise a fresh
            // MutableString.
            _Security = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _Security;
    }

    public MutableString getSecurity() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Returns the buffer regardless of the presence bit. It is null until useSecurity or
        // readFrom has allocated it, or after destroy.
        return _Security;
    }

    //endregion


    //region Property: OpenAsk

    public boolean hasOpenAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (bitMask0 & 0x4L) == 0x4L;
    }

    public void clearOpenAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~0x4L;
    }

    public long useOpenAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x4L;
        return _OpenAsk;
    }

    public long getOpenAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _OpenAsk;
    }

    public void setOpenAsk(long value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x4L;
        _OpenAsk = value;
    }

    //endregion


    //region Property: HighAsk

    public boolean hasHighAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (bitMask0 & 0x8L) == 0x8L;
    }

    public void clearHighAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~0x8L;
    }

    public long useHighAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x8L;
        return _HighAsk;
    }

    public long getHighAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _HighAsk;
    }

    public void setHighAsk(long value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x8L;
        _HighAsk = value;
    }

    //endregion


    //region Property: LowAsk

    public boolean hasLowAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (bitMask0 & 0x10L) == 0x10L;
    }

    public void clearLowAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~0x10L;
    }

    public long useLowAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x10L;
        return _LowAsk;
    }

    public long getLowAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _LowAsk;
    }

    public void setLowAsk(long value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x10L;
        _LowAsk = value;
    }

    //endregion


    //region Property: CloseAsk

    public boolean hasCloseAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (bitMask0 & 0x20L) == 0x20L;
    }

    public void clearCloseAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~0x20L;
    }

    public long useCloseAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x20L;
        return _CloseAsk;
    }

    public long getCloseAsk() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _CloseAsk;
    }

    public void setCloseAsk(long value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x20L;
        _CloseAsk = value;
    }

    //endregion


    //region Property: OpenBid

    public boolean hasOpenBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (bitMask0 & 0x40L) == 0x40L;
    }

    public void clearOpenBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~0x40L;
    }

    public long useOpenBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x40L;
        return _OpenBid;
    }

    public long getOpenBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _OpenBid;
    }

    public void setOpenBid(long value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x40L;
        _OpenBid = value;
    }

    //endregion


    //region Property: HighBid

    public boolean hasHighBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (bitMask0 & 0x80L) == 0x80L;
    }

    public void clearHighBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~0x80L;
    }

    public long useHighBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x80L;
        return _HighBid;
    }

    public long getHighBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _HighBid;
    }

    public void setHighBid(long value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x80L;
        _HighBid = value;
    }

    //endregion


    //region Property: LowBid

    public boolean hasLowBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (bitMask0 & 0x100L) == 0x100L;
    }

    public void clearLowBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~0x100L;
    }

    public long useLowBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x100L;
        return _LowBid;
    }

    public long getLowBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _LowBid;
    }

    public void setLowBid(long value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x100L;
        _LowBid = value;
    }

    //endregion


    //region Property: CloseBid

    public boolean hasCloseBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (bitMask0 & 0x200L) == 0x200L;
    }

    public void clearCloseBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~0x200L;
    }

    public long useCloseBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x200L;
        return _CloseBid;
    }

    public long getCloseBid() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _CloseBid;
    }

    public void setCloseBid(long value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x200L;
        _CloseBid = value;
    }

    //endregion


    //region Property: Volume

    public boolean hasVolume() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return (bitMask0 & 0x400L) == 0x400L;
    }

    public void clearVolume() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~0x400L;
    }

    public long useVolume() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x400L;
        return _Volume;
    }

    public long getVolume() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _Volume;
    }

    public void setVolume(long value) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 0x400L;
        _Volume = value;
    }

    //endregion


    //region HashCode / Equals

    public int hashCode() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
        // The mask is mixed in first, so two messages with the same present values but different
        // sets of present fields usually hash differently. For a long, the XOR of its high and low
        // 32 bits is taken and then cut to an int.
        hash ^= (int) ((bitMask0) ^ (bitMask0 >>> 32));
        // Each present long is folded in the same way. For example, 0x1_0000_0002 gives
        // (int)(0x1_0000_0002 ^ 0x1) = 3, which is then XORed into hash. Absent fields are
        // skipped, so stale values left after clear() do not affect the result.
        if (hasTimestamp())
            hash ^= (int) ((_Timestamp) ^ (_Timestamp >>> 32));
        if (hasSecurity())
            hash ^= _Security.hashCode();
        if (hasOpenAsk())
            hash ^= (int) ((_OpenAsk) ^ (_OpenAsk >>> 32));
        if (hasHighAsk())
            hash ^= (int) ((_HighAsk) ^ (_HighAsk >>> 32));
        if (hasLowAsk())
            hash ^= (int) ((_LowAsk) ^ (_LowAsk >>> 32));
        if (hasCloseAsk())
            hash ^= (int) ((_CloseAsk) ^ (_CloseAsk >>> 32));
        if (hasOpenBid())
            hash ^= (int) ((_OpenBid) ^ (_OpenBid >>> 32));
        if (hasHighBid())
            hash ^= (int) ((_HighBid) ^ (_HighBid >>> 32));
        if (hasLowBid())
            hash ^= (int) ((_LowBid) ^ (_LowBid >>> 32));
        if (hasCloseBid())
            hash ^= (int) ((_CloseBid) ^ (_CloseBid >>> 32));
        if (hasVolume())
            hash ^= (int) ((_Volume) ^ (_Volume >>> 32));
        return hash;
    }

    public boolean equals(Object that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Any non-BarMessage, including null, is unequal; otherwise the check is delegated to the
        // typed overload.
        if (that == null || !(that instanceof BarMessage))
            return false;
        return equals((BarMessage) that);
    }

    public boolean equals(BarMessage that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null)
            return false;
        if (this == that)
            return true;
        // Comparing masks first means that in each check below, a field present here is also
        // present in that, so only the present values need comparing and stale absent values are
        // ignored.
        if (bitMask0 != that.bitMask0)
            return false;
        if (hasTimestamp() && getTimestamp() != that.getTimestamp())
            return false;
        // Security is compared by MutableString.equals on the two buffers.
        if (hasSecurity() && !getSecurity().equals(that.getSecurity()))
            return false;
        if (hasOpenAsk() && getOpenAsk() != that.getOpenAsk())
            return false;
        if (hasHighAsk() && getHighAsk() != that.getHighAsk())
            return false;
        if (hasLowAsk() && getLowAsk() != that.getLowAsk())
            return false;
        if (hasCloseAsk() && getCloseAsk() != that.getCloseAsk())
            return false;
        if (hasOpenBid() && getOpenBid() != that.getOpenBid())
            return false;
        if (hasHighBid() && getHighBid() != that.getHighBid())
            return false;
        if (hasLowBid() && getLowBid() != that.getLowBid())
            return false;
        if (hasCloseBid() && getCloseBid() != that.getCloseBid())
            return false;
        if (hasVolume() && getVolume() != that.getVolume())
            return false;
        return true;
    }

    //endregion


    //region Copy

    public void copyTo(BarMessage that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Copying onto itself returns at once. Without this, that.useSecurity() would empty the
        // very string being copied, and Security would be lost.
        if (this == that)
            return;
        // Each field is either copied, which sets that's bit, or cleared on the target, so
        // afterward that has exactly this message's presence mask.
        if (hasTimestamp())
            that.setTimestamp(getTimestamp());
        else
            that.clearTimestamp();
        if (hasSecurity())
            getSecurity().copyTo(that.useSecurity());
        else
            that.clearSecurity();
        if (hasOpenAsk())
            that.setOpenAsk(getOpenAsk());
        else
            that.clearOpenAsk();
        if (hasHighAsk())
            that.setHighAsk(getHighAsk());
        else
            that.clearHighAsk();
        if (hasLowAsk())
            that.setLowAsk(getLowAsk());
        else
            that.clearLowAsk();
        if (hasCloseAsk())
            that.setCloseAsk(getCloseAsk());
        else
            that.clearCloseAsk();
        if (hasOpenBid())
            that.setOpenBid(getOpenBid());
        else
            that.clearOpenBid();
        if (hasHighBid())
            that.setHighBid(getHighBid());
        else
            that.clearHighBid();
        if (hasLowBid())
            that.setLowBid(getLowBid());
        else
            that.clearLowBid();
        if (hasCloseBid())
            that.setCloseBid(getCloseBid());
        else
            that.clearCloseBid();
        if (hasVolume())
            that.setVolume(getVolume());
        else
            that.clearVolume();
    }

    //endregion


    //region Serialization

    @SuppressWarnings("ControlFlowStatementWithoutBraces")
    public boolean isInitialized() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // 0x3ff covers bits 0x1 through 0x200, the ten fields Timestamp through CloseBid including
        // Security. Volume at 0x400 is left out, so it is the only optional field.
        if ((bitMask0 & 0x3ffL) != 0x3ffL)
            return false;
        return true;
    }

    public String notInitializedField() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Checks run in field order and return the name of the first absent field found, or null
        // when every field checked here is present.
        if (!hasTimestamp())
            return "Timestamp";
        if (!hasOpenAsk())
            return "OpenAsk";
        if (!hasHighAsk())
            return "HighAsk";
        if (!hasLowAsk())
            return "LowAsk";
        if (!hasCloseAsk())
            return "CloseAsk";
        if (!hasOpenBid())
            return "OpenBid";
        if (!hasHighBid())
            return "HighBid";
        if (!hasLowBid())
            return "LowBid";
        if (!hasCloseBid())
            return "CloseBid";
        return null;
    }

    public void clear() {
        // Resetting the mask makes every field absent at once. The numeric values stay in place,
        // and the Security buffer is kept but emptied so it can be reused without a new
        // allocation.
        bitMask0 = 0;
        if (_Security != null)
            _Security.clear();
    }

    public void destroy() {
        // Only the string is released; the presence mask is left as is.
        if (this._Security != null) {
            // The string goes back to the pool only if it came from one. Otherwise, dropping the
            // reference is enough.
            if (__Creator != null)
                __Creator.checkInMutableString(this._Security);
            // Nulling the field means a later useSecurity or readFrom must allocate or check out a
            // new string.
            this._Security = null;
        }
    }

    @SuppressWarnings("ControlFlowStatementWithoutBraces")
    public int computeEncodedSize() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Refuses to size a message missing a required field, which also stops writeDelimitedTo
        // before anything is written. The exception message is the field name from
        // notInitializedField.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());
        // The size counts only the message body. The length prefix that writeDelimitedTo writes in
        // front is not included.
        int size = 0;
        // Each field adds 1 for its tag. The largest tag here is (11 << 3) = 88, so each tag fits
        // in that one byte. The value size then comes from ProtocolWriter.
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_Timestamp);
        size += 1;
        // Security is length-delimited, so it costs the size of its UTF-8 byte count written as a
        // UInt32 plus those bytes. A size is derived from the byte count, not the character count.
        int fieldSize = _Security.getUTF8ByteLength();
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_OpenAsk);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_HighAsk);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_LowAsk);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_CloseAsk);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_OpenBid);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_HighBid);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_LowBid);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_CloseBid);
        // Volume is counted only when present, matching the conditional write in writeTo, so the
        // size prefix equals the bytes actually written.
        if ((bitMask0 & 0x400L) == 0x400L) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_Volume);
        }
        return size;
    }

    @SuppressWarnings("ControlFlowStatementWithoutBraces")
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        // A first byte of -1 is treated as end of stream, and the method returns false without
        // touching the message, so callers can loop until false.
        int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        // The byte already read is passed back as the start of the length prefix, so no byte of
        // the prefix is lost.
        int size = reader.readRawUInt32((byte) firstByte);
        // The limit keeps readFrom from consuming bytes beyond this message's length. The previous
        // limit is returned so it can be restored for nested or following reads.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        // Restores the outer limit. If readFrom throws, this line is skipped and the pushed limit
        // stays in place.
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @SuppressWarnings("ControlFlowStatementWithoutBraces")
    public void readFrom(ProtocolReader reader) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        // readFrom only sets presence bits and never clears them. Fields left from earlier
        // contents stay present unless the caller calls clear() first.
        boolean done = false;
        while (!done) {
            int number = reader.readTag();
            switch (number) {
                // Tag 0 ends the loop. This is how the end of the current byte limit or stream is
                // signalled here.
                case 0:
                    done = true;
                    break;
                // Tags are the field number shifted left by three, with the wire type in the low
                // bits. Type 0 is used for the integer fields, so Timestamp's tag is 8.
                case 1 << 3:
                    _Timestamp = reader.readUInt64();
                    bitMask0 |= 0x1L;
                    break;
                // Security's tag carries wire type 2 (length-delimited): (2 << 3) | 2 = 18. The
                // buffer is allocated or reused exactly as in useSecurity before the string is
                // read into it.
                case (2 << 3) | 2:
                    if (_Security == null)
                        _Security = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
                    else
                        _Security.clear();
                    reader.readString(_Security);
                    bitMask0 |= 0x2L;
                    break;
                case 3 << 3:
                    _OpenAsk = reader.readUInt64();
                    bitMask0 |= 0x4L;
                    break;
                case 4 << 3:
                    _HighAsk = reader.readUInt64();
                    bitMask0 |= 0x8L;
                    break;
                case 5 << 3:
                    _LowAsk = reader.readUInt64();
                    bitMask0 |= 0x10L;
                    break;
                case 6 << 3:
                    _CloseAsk = reader.readUInt64();
                    bitMask0 |= 0x20L;
                    break;
                case 7 << 3:
                    _OpenBid = reader.readUInt64();
                    bitMask0 |= 0x40L;
                    break;
                case 8 << 3:
                    _HighBid = reader.readUInt64();
                    bitMask0 |= 0x80L;
                    break;
                case 9 << 3:
                    _LowBid = reader.readUInt64();
                    bitMask0 |= 0x100L;
                    break;
                case 10 << 3:
                    _CloseBid = reader.readUInt64();
                    bitMask0 |= 0x200L;
                    break;
                case 11 << 3:
                    _Volume = reader.readUInt64();
                    bitMask0 |= 0x400L;
                    break;
                // Any other tag, including a known field number arriving with a different wire
                // type, stops decoding with an exception. Unknown fields are not skipped.
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    @SuppressWarnings("ControlFlowStatementWithoutBraces")
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        writeDelimitedTo(writer);
        // Flushes only after the whole prefixed message has been written.
        writer.flush();
    }

    @SuppressWarnings("ControlFlowStatementWithoutBraces")
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // The size is computed first so the length prefix can come before the body. This also runs
        // the required-field check before any byte reaches the writer.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    @SuppressWarnings("ControlFlowStatementWithoutBraces")
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // writeTo itself does not check presence. The first ten fields are written unconditionally
        // in field-number order, with the same tags readFrom expects.
        writer.writeUInt32((1 << 3) | 0);
        writer.writeUInt64(_Timestamp);
        writer.writeUInt32((2 << 3) | 2);
        writer.writeString(_Security);
        writer.writeUInt32((3 << 3) | 0);
        writer.writeUInt64(_OpenAsk);
        writer.writeUInt32((4 << 3) | 0);
        writer.writeUInt64(_HighAsk);
        writer.writeUInt32((5 << 3) | 0);
        writer.writeUInt64(_LowAsk);
        writer.writeUInt32((6 << 3) | 0);
        writer.writeUInt64(_CloseAsk);
        writer.writeUInt32((7 << 3) | 0);
        writer.writeUInt64(_OpenBid);
        writer.writeUInt32((8 << 3) | 0);
        writer.writeUInt64(_HighBid);
        writer.writeUInt32((9 << 3) | 0);
        writer.writeUInt64(_LowBid);
        writer.writeUInt32((10 << 3) | 0);
        writer.writeUInt64(_CloseBid);
        // Volume is written only when its bit is set. A reader that never sees tag 88 leaves
        // Volume absent.
        if ((bitMask0 & 0x400L) == 0x400L) {
            writer.writeUInt32((11 << 3) | 0);
            writer.writeUInt64(_Volume);
        }
    }

    //endregion


    //region Transform

    public String toString() {
        // Lists only the present fields in field order, with Security in quotes. A message with
        // nothing set prints "{ }".
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasTimestamp()) {
            builder.append(" Timestamp = ");
            builder.append(_Timestamp);
        }
        if (hasSecurity()) {
            builder.append(" Security = ");
            builder.append("\"");
            builder.append(_Security.toString());
            builder.append("\"");
        }
        if (hasOpenAsk()) {
            builder.append(" OpenAsk = ");
            builder.append(_OpenAsk);
        }
        if (hasHighAsk()) {
            builder.append(" HighAsk = ");
            builder.append(_HighAsk);
        }
        if (hasLowAsk()) {
            builder.append(" LowAsk = ");
            builder.append(_LowAsk);
        }
        if (hasCloseAsk()) {
            builder.append(" CloseAsk = ");
            builder.append(_CloseAsk);
        }
        if (hasOpenBid()) {
            builder.append(" OpenBid = ");
            builder.append(_OpenBid);
        }
        if (hasHighBid()) {
            builder.append(" HighBid = ");
            builder.append(_HighBid);
        }
        if (hasLowBid()) {
            builder.append(" LowBid = ");
            builder.append(_LowBid);
        }
        if (hasCloseBid()) {
            builder.append(" CloseBid = ");
            builder.append(_CloseBid);
        }
        if (hasVolume()) {
            builder.append(" Volume = ");
            builder.append(_Volume);
        }
        builder.append(" }");
        return builder.toString();
    }

    //endregion


    //region Clone

    public BarMessage duplicate() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // The copy comes from the same pool as this message when there is one, so it must be
        // returned to that pool, not just dropped.
        BarMessage copy = (__Creator != null) ? __Creator.checkOutBarMessage() : new BarMessage();
        copyTo(copy);
        return copy;
    }

    //endregion


    //region Append

    public void appendTo(GFLogEntry builder) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Produces the same text layout as toString, but appends directly into the log entry.
        // Security is passed as the MutableString itself rather than through toString.
        builder.append("{");
        if (hasTimestamp()) {
            builder.append(" Timestamp = ");
            builder.append(_Timestamp);
        }
        if (hasSecurity()) {
            builder.append(" Security = ");
            builder.append("\"");
            builder.append(_Security);
            builder.append("\"");
        }
        if (hasOpenAsk()) {
            builder.append(" OpenAsk = ");
            builder.append(_OpenAsk);
        }
        if (hasHighAsk()) {
            builder.append(" HighAsk = ");
            builder.append(_HighAsk);
        }
        if (hasLowAsk()) {
            builder.append(" LowAsk = ");
            builder.append(_LowAsk);
        }
        if (hasCloseAsk()) {
            builder.append(" CloseAsk = ");
            builder.append(_CloseAsk);
        }
        if (hasOpenBid()) {
            builder.append(" OpenBid = ");
            builder.append(_OpenBid);
        }
        if (hasHighBid()) {
            builder.append(" HighBid = ");
            builder.append(_HighBid);
        }
        if (hasLowBid()) {
            builder.append(" LowBid = ");
            builder.append(_LowBid);
        }
        if (hasCloseBid()) {
            builder.append(" CloseBid = ");
            builder.append(_CloseBid);
        }
        if (hasVolume()) {
            builder.append(" Volume = ");
            builder.append(_Volume);
        }
        builder.append(" }");
    }

    //endregion
}
