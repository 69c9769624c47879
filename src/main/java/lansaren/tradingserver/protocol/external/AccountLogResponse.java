/*
 * Holds a pooled message with a required status code and a repeated list of account log entries,
 * and encodes it to or decodes it from a ProtocolWriter or ProtocolReader byte stream. A bit mask
 * records whether the status is present. Entries sit in a growable array whose slots are filled on
 * first access, either from the owning pool or by plain construction. On the write side,
 * writeDelimitedTo computes the size, which also validates the message, and then writes it. On the
 * read side, readDelimitedFrom limits the reader to one message and readFrom dispatches its tags.
 * clear keeps entry objects for reuse, while destroy hands them back to the pool.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class AccountLogResponse extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * Pool that supplies entries and duplicates and takes entries back; when null, objects are
     * built with new and nothing is returned, and every "Use After Free" assertion then passes
     * without looking at _slot.
     */
    protected ExternalProtocol.Pool __Creator;

    /* Message Fields */

    public boolean hasStatus() { assert (__Creator == null || _slot >= 0) : "Use After Free"; return ((__BitMask0 & 1) == 1);  }
    public void clearStatus() { assert (__Creator == null || _slot >= 0) : "Use After Free"; __BitMask0 &= ~(1L); }
    /**
     * Marks the status present and returns the stored value unchecked, which is null on a message
     * whose status was never set or read.
     */
    public StatusCode useStatus() { assert (__Creator == null || _slot >= 0) : "Use After Free"; __BitMask0 |= 1; return _Status; }
    public StatusCode getStatus() { assert (__Creator == null || _slot >= 0) : "Use After Free"; return _Status; }
    public void setStatus(StatusCode value) { assert (__Creator == null || _slot >= 0) : "Use After Free"; if (value == null) { throw new IllegalArgumentException("Field 'Status' cannot be set to null."); } __BitMask0 |= 1; _Status = value; }
    private StatusCode _Status;

    public boolean hasAccountLogMessages() { assert (__Creator == null || _slot >= 0) : "Use After Free"; return (_AccountLogMessagesCount > 0); }
    public void clearAccountLogMessages() { assert (__Creator == null || _slot >= 0) : "Use After Free"; for (int i = 0; i < _AccountLogMessagesCount; ++i) { if (_AccountLogMessagesData[i] != null) { _AccountLogMessagesData[i].clear(); } } _AccountLogMessagesCount = 0; }
    public int getAccountLogMessagesCount() { assert (__Creator == null || _slot >= 0) : "Use After Free"; return _AccountLogMessagesCount; }
    /**
     * Grows only when the count exceeds capacity, to 1 + 16 * ((count - 1) >> 3) slots; for
     * example, count 17 gives 1 + 16 * 2 = 33. Existing objects are kept, and new slots stay null
     * until getAccountLogMessages fills them.
     */
    public void setAccountLogMessagesCount(int count) { assert (__Creator == null || _slot >= 0) : "Use After Free"; if (_AccountLogMessagesData.length < count) { _AccountLogMessagesData = Arrays.copyOf(_AccountLogMessagesData, 1 + 16 * (count - 1 >> 3)); } _AccountLogMessagesCount = count; }
    /**
     * A slot left over from before a clear keeps its old object and is returned as is; only a null
     * slot gets a new entry from the pool or from new.
     */
    public AccountLogEntryMessage getAccountLogMessages(int index) { assert (__Creator == null || _slot >= 0) : "Use After Free"; if (index >= _AccountLogMessagesCount) { throw new IndexOutOfBoundsException("Argument 'index' is out of bounds."); } if (_AccountLogMessagesData[index] == null) { _AccountLogMessagesData[index] = (__Creator != null? __Creator.checkOutAccountLogEntryMessage() : new AccountLogEntryMessage()); } return (_AccountLogMessagesData[index]); }
    private AccountLogEntryMessage[] _AccountLogMessagesData = new AccountLogEntryMessage[16]; private int _AccountLogMessagesCount;

    /* Message Routines */

    @Override
    public int hashCode() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
        // Folds both halves of the 64-bit presence mask into the int hash, then XORs in the status
        // number and each entry's hash.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasStatus()) { hash ^= (_Status.getNumber()); }
        for (int i = 0; i < _AccountLogMessagesCount; ++i) { hash ^= (_AccountLogMessagesData[i].hashCode()); }
        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null || !(that instanceof AccountLogResponse)) { return false; }
        return equals((AccountLogResponse)that);
    }

    public boolean equals(AccountLogResponse that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null) { return false; }
        if (this == that) { return true; }
        // Comparing masks first means a message with its status set never equals one without it,
        // whatever value is stored.
        if (__BitMask0 != that.__BitMask0) { return false; }
        if (hasStatus() && getStatus() != that.getStatus()) { return false; }
        if (_AccountLogMessagesCount != that._AccountLogMessagesCount) { return false; }
        // Going through getAccountLogMessages means any null slot below the count, on either side,
        // is filled with a new entry during comparison.
        for (int i = 0; i < _AccountLogMessagesCount; ++i) { if (!getAccountLogMessages(i).equals((that.getAccountLogMessages(i)))) { return false; } }
        return true;
    }

    public void copyTo(AccountLogResponse that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (this == that) { return; }
        if (hasStatus()) { that.setStatus(getStatus()); } else { that.clearStatus(); }
        // Sizing the target first lets its own getAccountLogMessages create or reuse entries, and
        // each one then receives the matching source entry's fields.
        that.setAccountLogMessagesCount(getAccountLogMessagesCount());
        for (int i = 0; i < getAccountLogMessagesCount(); ++i) { getAccountLogMessages(i).copyTo((that.getAccountLogMessages(i))); }
    }

    public boolean isInitialized() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if ((__BitMask0 & 1) != 1) { return false; };
        // Status is the only required field checked directly; every entry below the count must
        // also exist and report itself initialized.
        for (int i = 0; i < _AccountLogMessagesCount; ++i) { if (_AccountLogMessagesData[i] == null || !_AccountLogMessagesData[i].isInitialized()) { return false; } }
        return true;
    }

    public String notInitializedField() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (!hasStatus()) { return "Status"; };
        // Reports the first gap as a path, such as AccountLogMessages[2]-> followed by the nested
        // entry's own missing field name.
        for (int i = 0; i < _AccountLogMessagesCount; ++i) { if (_AccountLogMessagesData[i] == null) { return "AccountLogMessages[" + i + "]"; } String result = _AccountLogMessagesData[i].notInitializedField(); if (result != null) { return "AccountLogMessages[" + i + "]->" + result; } }
        return null;
    }

    public void clear() {
        // Only the mask and the count are reset; the old status value and the entry objects stay
        // in place for reuse.
        __BitMask0 = 0L;
        clearAccountLogMessages();
    }

    public void destroy() {
        // Walks the whole array rather than just the count, so entries kept after a clear are also
        // returned to the pool.
        for (int i = 0; i < _AccountLogMessagesData.length; ++i) { if (_AccountLogMessagesData[i] != null) { if (__Creator != null) { __Creator.checkInAccountLogEntryMessage(_AccountLogMessagesData[i]); } _AccountLogMessagesData[i] = null; } }
    }

    public int computeEncodedSize() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // Because validation happens here, writeDelimitedTo fails with the missing field's name
        // before it writes any byte.
        if (!isInitialized()) { throw new IllegalStateException(notInitializedField()); }
        int size = 0;
        // Each field costs one tag byte plus its value as sized by computeUInt32Size. For example,
        // if the status and a 10-byte entry's length each size to 1, the total is 1 + 1 for the
        // status plus 1 + 1 + 10 for the entry, giving 14.
        size += 1; size += ProtocolWriter.computeUInt32Size((_Status.getNumber()));
        for (int i = 0; i < _AccountLogMessagesCount; ++i) { size += 1; int fieldSize = _AccountLogMessagesData[i].computeEncodedSize(); size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize; }
        return (size);
    }

    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) { throw new IllegalArgumentException("reader"); }
        // A first byte of -1 means end of input and returns false with nothing read; any other
        // byte is passed back in as the start of the length prefix.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) { return (false); }
        int size = reader.readRawUInt32((byte)firstByte);
        // The pushed limit confines readFrom to this message's bytes, and the previous limit is
        // restored once it returns.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return (true);
    }

    public void readFrom(ProtocolReader reader) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) { throw new IllegalArgumentException("reader"); }
        // Decoding adds to the current state without clearing it, so entries read here are
        // appended after any already counted.
        for (boolean done = false; !done;) { int number = reader.readTag();
        switch (number) { case (0): { done = true; break; }
        // A number that StatusCode.valueOf does not recognise throws instead of leaving the status
        // unset.
        case (8): { int value = reader.readUInt32(); _Status = StatusCode.valueOf(value); if (_Status == null) { throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value); } __BitMask0 |= 1; break; }
        // Each tag 18 appends one slot and lets the nested entry read its own length-prefixed
        // bytes.
        case (18): { setAccountLogMessagesCount(getAccountLogMessagesCount() + 1); getAccountLogMessages(_AccountLogMessagesCount - 1).readDelimitedFrom(reader); break; }
        // Unknown tags are not skipped; any tag other than 0, 8 or 18 stops decoding with an
        // exception.
        default: { throw new IllegalStateException("Message does not contain a field with specified tag."); } } }
    }

    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null) { throw new IllegalArgumentException("writer"); }
        int size = computeEncodedSize();
        // The prefix is the size of exactly what writeTo emits, so the two must keep the same tags
        // and field order.
        writer.writeUInt32(size);
        writeTo(writer);
    }

    public void writeTo(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null) { throw new IllegalArgumentException("writer"); }
        // Status is written without a presence check; writeDelimitedTo has already validated it
        // through computeEncodedSize, but a direct writeTo call has not.
        writer.writeUInt32(8); writer.writeUInt32((_Status.getNumber()));
        for (int i = 0; i < _AccountLogMessagesCount; ++i) { writer.writeUInt32(18); _AccountLogMessagesData[i].writeDelimitedTo(writer); }
    }

    public String toString() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasStatus()) { builder.append(" Status = "); builder.append(_Status); }
        // Entries are quoted one by one, and a slot that was never filled prints as NULL.
        if (_AccountLogMessagesCount > 0) { builder.append(" AccountLogMessages = "); builder.append("["); for (int i = 0; i < _AccountLogMessagesCount; ++i) { if (_AccountLogMessagesData[i] != null) { builder.append(" "); builder.append("\""); builder.append(_AccountLogMessagesData[i].toString()); builder.append("\""); } else { builder.append("NULL"); } } builder.append(" ]"); }
        builder.append(" }");
        return builder.toString();
    }

    public AccountLogResponse duplicate() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // The copy comes from the same pool as this message, or from new when there is no pool.
        AccountLogResponse copy = (__Creator != null ? __Creator.checkOutAccountLogResponse() : new AccountLogResponse());
        copyTo(copy);
        return (copy);
    }

    /* Field Bit Mask */

    private long __BitMask0;

    @Override
    public void appendTo(GFLogEntry builder) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        builder.append("{");
        if (hasStatus()) { builder.append(" Status = "); builder.append(_Status); }
        // Mirrors toString but hands each entry to the log entry directly instead of building a
        // String.
        if (_AccountLogMessagesCount > 0) { builder.append(" AccountLogMessages = "); builder.append("["); for (int i = 0; i < _AccountLogMessagesCount; ++i) { if (_AccountLogMessagesData[i] != null) { builder.append(" "); builder.append("\""); builder.append(_AccountLogMessagesData[i]); builder.append("\""); } else { builder.append("NULL"); } } builder.append(" ]"); }
        builder.append(" }");
    }
}
