/*
 * Holds a request message with one required UserId field, and encodes and decodes it in a
 * length-prefixed, tagged binary form. A presence bit in bitMask0 records whether UserId is set.
 * useUserId sets that bit and hands out a UUID to fill, while clear and clearUserId drop the bit
 * but keep the UUID for later reuse. When __Creator is set, nested UUIDs and duplicates are
 * checked out of that pool and destroy checks the UUID back in; otherwise they are made with new.
 * Writing goes writeDelimitedTo, then computeEncodedSize (which first demands isInitialized), then
 * the length prefix, then writeTo; reading goes readDelimitedFrom, then readFrom.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

@SuppressWarnings("Duplicates")
public class UserAccountListRequest extends PoolableObject implements ProtocolMessage, Loggable {

    public boolean hasUserId()
    {
        // Each of these asserts checks that a pooled object (non-null __Creator) has a
        // non-negative _slot; like any Java assert, it runs only when assertions are enabled.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x1L) == 0x1L;
    }

    public void clearUserId()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Only the presence bit is dropped; the UUID object stays in _UserId, so a later useUserId
        // can clear and reuse it instead of taking a new one.
        bitMask0 &= ~0x1L;
    }

    public UUID useUserId()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x1L;
        // An existing UUID is cleared and handed back again; only when none is held is one taken
        // from the pool, or made with new if there is no pool.
        if (_UserId != null) _UserId.clear(); else _UserId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        return _UserId;
    }

    public UUID getUserId()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Returns the held UUID whatever the presence bit says, so after clearUserId it can still
        // return the old object; check hasUserId first.
        return _UserId;
    }

    @Override
    public int hashCode()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask into an int by xoring its high and low halves; with only UserId
        // set the mask is 1, so this step contributes 1.
        hash ^= (int)(bitMask0 ^ (bitMask0 >>> 32));
        if (hasUserId()) hash ^= _UserId.hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object that)
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return that != null && that instanceof UserAccountListRequest && equals((UserAccountListRequest)that);
    }

    public boolean equals(UserAccountListRequest that)
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null) return false;
        if (this == that) return true;
        // Objects with different presence masks are unequal at once, so UserId is compared only
        // when both sides have it set.
        if (bitMask0 != that.bitMask0) return false;
        if (hasUserId() && !getUserId().equals(that.getUserId())) return false;
        return true;
    }

    public void copyTo(UserAccountListRequest that)
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (this == that) return;
        // Mirrors presence onto the target: a set UserId is copied into the cleared UUID from
        // that.useUserId, and an unset one clears the target's bit.
        if (hasUserId())
            getUserId().copyTo(that.useUserId()); else
            that.clearUserId();
    }

    public boolean isInitialized()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The bit is tested before _UserId is dereferenced, and the nested UUID must also have its
        // own required fields.
        if ((bitMask0 & 0x1L) != 0x1L) return false;
        if (!_UserId.isInitialized()) return false;
        return true;
    }

    public String notInitializedField()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Returns a path to the first missing field, either "UserId" or "UserId->" followed by the
        // UUID's own missing field, or null when nothing is missing.
        if (!hasUserId()) return "UserId";
        String result = _UserId.notInitializedField();
        if (result != null) return "UserId->" + result;
        return null;
    }

    public void clear()
    {
        // Resets presence but keeps the UUID instance for reuse; destroy is what hands it back to
        // the pool.
        bitMask0 = 0L;
        if (_UserId != null) _UserId.clear();
    }

    public void destroy() {
        if (_UserId != null) {
            // With a pool, the UUID is checked in and the reference is dropped, so this object no
            // longer touches it; without a pool it is only dropped.
            if (__Creator != null) __Creator.checkInUUID(_UserId);
            _UserId = null;
        }
    }

    @Override
    public int computeEncodedSize()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Throws with the missing field's name before any size is computed, so writeDelimitedTo
        // writes no bytes for an incomplete message.
        if (!isInitialized()) throw new IllegalStateException(notInitializedField());
        int size = 0;
        // One byte for tag 10, then the length prefix and the UUID body, so a body of n bytes
        // costs 1 + computeUInt32Size(n) + n.
        size++; int fieldSize = _UserId.computeEncodedSize(); size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        return size;
    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        // The first byte is read alone so that end of stream (-1) returns false instead of
        // throwing; otherwise that byte starts the length value.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) return false;
        int size = reader.readRawUInt32((byte)firstByte);
        // Limiting the reader to size bytes keeps readFrom inside this message, and the old limit
        // is restored so an enclosing reader can go on.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @Override
    public void readFrom(ProtocolReader reader) throws IOException
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        for (boolean done = false; !done;) {
            // The loop ends when readTag yields 0. Any tag other than 10 aborts the read with an
            // exception instead of being skipped.
            int number = reader.readTag();
            switch (number) {
                case 0: { done = true; break; }
                // A repeated tag 10 clears and refills the same UUID, so the last occurrence wins.
                case 10: { useUserId().readDelimitedFrom(reader); bitMask0 |= 0x1L; break; }
                default: throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    @Override
    public void writeTo(ProtocolWriter writer) throws IOException
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");
        // Tag 10 packs field number 1 with length-delimited wire type 2 as (1 << 3) | 2. The field
        // is written unconditionally, so this relies on the message being initialized.
        writer.writeUInt32(10); // #1: UserId
        _UserId.writeDelimitedTo(writer);
    }

    @Override
    public String toString()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // Only fields whose presence bit is set are printed, so an empty request prints "{ }".
        if (hasUserId()) { builder.append(" UserId = "); builder.append(_UserId.toString()); }
        builder.append(" }");
        return builder.toString();
    }

    public UserAccountListRequest duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The copy comes from the same pool as this object when it has one, otherwise from new,
        // and copyTo then fills it.
        UserAccountListRequest copy = __Creator != null ? __Creator.checkOutUserAccountListRequest() : new UserAccountListRequest();
        copyTo(copy);
        return copy;
    }

    /**
     * Presence bits; 0x1 marks UserId as set.
     */
    private long bitMask0;
    /**
     * Pool that this object and its nested objects are taken from and returned to; null for
     * objects made with new.
     */
    protected ExternalProtocol.Pool __Creator;
    private UUID _UserId;

    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasUserId()) { builder.append(" UserId = "); builder.append(_UserId); }
        builder.append(" }");
    }
}
