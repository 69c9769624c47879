/*
 * Holds a pooled, reusable message with two optional fields, a boolean manual-mode flag and a
 * nested L1Snapshot quote, and encodes it in a tag-based, length-prefixed binary format. Presence
 * of each field is tracked by a bit in __BitMask0, which setters and use methods turn on and clear
 * methods turn off. Writing goes writeDelimitedTo → computeEncodedSize → length prefix → writeTo.
 * Reading goes readDelimitedFrom → byte limit → readFrom, which loops over tags until it reads 0.
 * Every accessor asserts that an instance taken from a pool (non-null __Creator) still has a
 * non-negative _slot, to catch use after it was released.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class BBOGeneratorMessage extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Bit 0x1 marks ManualMode present and bit 0x2 marks Quote present; field values stay in place
     * when their bit is cleared.
     */
    private long __BitMask0;

    /*
     * ManualMode
    */
    private boolean _ManualMode;
    public boolean hasManualMode() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 0x00000001L) == (0x00000001L));
    }

    public void clearManualMode() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x00000001L;
    }

    /**
     * Marks the flag present and returns the value it already holds without changing it, which
     * after clear is whatever was last stored.
     */
    public boolean useManualMode() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x00000001L;
        return _ManualMode;
    }

    public boolean getManualMode() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (_ManualMode);
    }

    public void setManualMode(boolean value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x00000001L;
        this._ManualMode = value;
    }

    /*
     * Quote
    */
    private L1Snapshot _Quote;
    public boolean hasQuote() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((__BitMask0 & 0x00000002L) == (0x00000002L));
    }

    public void clearQuote() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x00000002L;
    }

    /**
     * Marks the quote present and hands back an empty snapshot: an existing one is cleared and
     * reused, otherwise one is checked out of the pool or, for a standalone message, allocated.
     */
    public L1Snapshot useQuote() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x00000002L;
        if (_Quote != null)
            _Quote.clear();
        else
            _Quote = __Creator != null ? __Creator.checkOutL1Snapshot() : new L1Snapshot();
        return (_Quote);
    }

    public L1Snapshot getQuote() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (_Quote);
    }

    public int hashCode() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
        // Both halves of the mask are folded in, and 1231 and 1237 are the values Boolean.hashCode
        // uses for true and false.
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasManualMode())
            hash ^= (_ManualMode ? 1231 : 1237);
        if (hasQuote())
            hash ^= _Quote.hashCode();
        return hash;
    }

    @Override
    public boolean equals(final Object that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null || !(that instanceof BBOGeneratorMessage))
            return false;
        return equals((BBOGeneratorMessage) that);
    }

    public boolean equals(final BBOGeneratorMessage that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null)
            return false;
        if (this == that)
            return true;
        // The masks must match exactly, so a field present on only one side makes the messages
        // unequal, while values of absent fields are never compared.
        if (this.__BitMask0 != that.__BitMask0)
            return false;
        if (hasManualMode() && this.getManualMode() != that.getManualMode())
            return false;
        if (hasQuote() && !this.getQuote().equals(that.getQuote()))
            return false;
        return true;
    }

    /**
     * Presence is mirrored onto the target, and the quote is copied into the target's cleared
     * snapshot from useQuote rather than shared.
     */
    public void copyTo(BBOGeneratorMessage that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (this == that)
            return;
        if (hasManualMode())
            that.setManualMode(this.getManualMode());
        else
            that.clearManualMode();
        if (hasQuote())
            this.getQuote().copyTo(that.useQuote());
        else
            that.clearQuote();
    }

    /**
     * Pool this instance belongs to; when null, nested snapshots are created with new and destroy
     * hands nothing back.
     */
    protected ExternalProtocol.Pool __Creator;

    public boolean isInitialized() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // Only the nested quote can be incomplete; ManualMode has no required-field check.
        if (hasQuote() && !_Quote.isInitialized())
            return false;
        return true;
    }

    public String notInitializedField() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (hasQuote()) {
            // Prefixes the nested path, so a snapshot reporting "Bid" yields "Quote->Bid".
            String result = _Quote.notInitializedField();
            if (result != null)
                return "Quote->" + result;
        }
        return null;
    }

    /**
     * Keeps the _Quote object allocated so useQuote can reuse it, and leaves _ManualMode's stored
     * value untouched.
     */
    public void clear() {
        __BitMask0 = 0;
        if (_Quote != null)
            _Quote.clear();
    }

    public void destroy() {
        if (_Quote != null) {
            // Returns the snapshot to the pool and drops the reference, so a later useQuote checks
            // out a fresh one.
            if (__Creator != null) __Creator.checkInL1Snapshot(_Quote);
            _Quote = null;
        }
    }

    public int computeEncodedSize() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // Throws before counting, naming the first incomplete path, so writeDelimitedTo fails
        // before writing any byte.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());
        int size = 0;
        // With only ManualMode set, the total is 2: one tag byte plus one value byte.
        if ((__BitMask0 & 0x00000001L) == (0x00000001L)) {
            size += 1; // size of ManualMode field tag
            size += 1; // size of ManualMode
        }
        if ((__BitMask0 & 0x00000002L) == (0x00000002L)) {
            size += 1; // size of Quote field tag
            final int fieldSize = _Quote.computeEncodedSize();
            // The quote is written with its own length prefix, so its size is counted as the
            // prefix's size plus its body.
            size += ProtocolWriter.computeUInt32Size(fieldSize);
            size += fieldSize;
        }
        return (size);
    }

    public boolean readDelimitedFrom(final ProtocolReader reader) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        int firstByte = reader.readRawByte();
        // A -1 here marks end of input, and false is returned with the message unchanged.
        if (firstByte == -1) return false;
        // The byte already read is passed in as the first byte of the length prefix.
        int size = reader.readRawUInt32((byte) firstByte);
        // Confines readFrom to this message's length; the returned outer limit is restored
        // afterwards.
        final int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    public void readFrom(final ProtocolReader reader) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        boolean done = false;
        // Nothing is cleared first, so fields absent from the input keep their earlier presence
        // and values.
        while (!done) {
            final int number = reader.readTag();
            switch (number) {
                case 0:
                    done = true;
                    break;
                case 0x08: {
                    _ManualMode = reader.readBoolean();
                    __BitMask0 |= 0x00000001L;
                    break;
                }
                case 0x12: {
                    // useQuote clears the existing snapshot before it is filled from the reader.
                    useQuote().readDelimitedFrom(reader);
                    __BitMask0 |= 0x00000002L;
                    break;
                }
                // Unknown tags are not skipped; any tag other than 0, 0x08 or 0x12 aborts the
                // read.
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    public void writeDelimitedToAndFlush(final ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        writeDelimitedTo(writer);
        // Flushes right after writing so the whole framed message is pushed out together.
        writer.flush();
    }

    public void writeDelimitedTo(final ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    public void writeTo(final ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        if ((__BitMask0 & 0x00000001L) == (0x00000001L)) {
            writer.writeUInt32(0x08);
            // The boolean is written as one byte, 1 or 0, matching the single value byte counted
            // in computeEncodedSize.
            writer.writeByte(_ManualMode ? (byte) 1 : (byte) 0);
        }
        if ((__BitMask0 & 0x00000002L) == (0x00000002L)) {
            writer.writeUInt32(0x12);
            // The snapshot writes its own length prefix, matching the prefix size counted in
            // computeEncodedSize.
            _Quote.writeDelimitedTo(writer);
        }
    }

    /**
     * Lists only present fields, so a message with just ManualMode true prints "{ ManualMode =
     * true }" and an empty one prints "{ }".
     */
    public String toString() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        final StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasManualMode())
            builder.append(" ManualMode = ").append(_ManualMode);
        if (hasQuote())
            builder.append(" Quote = ").append(_Quote.toString());
        builder.append(" }");
        return builder.toString();
    }

    /**
     * The copy comes from the same pool when there is one, so it must be released to that pool
     * like any pooled instance.
     */
    public BBOGeneratorMessage duplicate() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        BBOGeneratorMessage copy = __Creator != null ? __Creator.checkOutBBOGeneratorMessage() :
                new BBOGeneratorMessage();
        this.copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        assert (__Creator == null || _slot >= 0): "Use After Free";
        builder.append("{");
        if (hasManualMode())
            builder.append(" ManualMode = ").append(_ManualMode);
        if (hasQuote())
            builder.append(" Quote = ").append(_Quote);
        builder.append(" }");
    }
}
