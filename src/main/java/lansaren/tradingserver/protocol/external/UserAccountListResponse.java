/*
 * Holds a response with a required Status code, a required UserId and a repeated list of account
 * messages, and encodes and decodes it in the same length-prefixed, tagged form. Status and UserId
 * have presence bits 0x1 and 0x2 in bitMask0, while the account list counts as present whenever
 * _AccountsCount is above zero. Account slots live in a growable array whose elements are created
 * on first access and kept across clear for reuse. destroy checks the UUID and every filled slot
 * back into the __Creator pool when there is one. computeEncodedSize checks isInitialized before
 * writeTo emits fields 1, 2 and 3 in that order, and readFrom appends each account record after
 * any it already holds.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

@SuppressWarnings("Duplicates")
public class UserAccountListResponse extends PoolableObject implements ProtocolMessage, Loggable {

    public boolean hasStatus()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x1L) == 0x1L;
    }

    public void clearStatus()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x1L;
    }

    public StatusCode useStatus()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x1L;
        // Marks Status present and returns the stored value as it is, without changing it.
        return _Status;
    }

    public StatusCode getStatus()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Status;
    }

    public void setStatus(StatusCode value)
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Null is rejected here because computeEncodedSize and writeTo call getNumber on Status
        // whenever its bit is set.
        if (value == null) throw new IllegalArgumentException("Field 'Status' cannot be set to null.");
        bitMask0 |= 0x1L;
        _Status = value;
    }

    public boolean hasUserId()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask0 & 0x2L) == 0x2L;
    }

    public void clearUserId()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 &= ~0x2L;
    }

    public UUID useUserId()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask0 |= 0x2L;
        // As in the request, an existing UUID is cleared and reused; otherwise one is taken from
        // the pool, or made with new.
        if (_UserId != null) _UserId.clear(); else _UserId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        return _UserId;
    }

    public UUID getUserId()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserId;
    }

    public boolean hasAccounts()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The list has no presence bit; it counts as present whenever at least one slot is in use.
        return _AccountsCount > 0;
    }

    public void clearAccounts()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Each used element is cleared but kept in the array, so later getAccounts calls hand back
        // the same objects instead of checking out new ones.
        for (int i = 0; i < _AccountsCount; ++i) if (_AccountsData[i] != null) _AccountsData[i].clear();
        _AccountsCount = 0;
    }

    public int getAccountsCount()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountsCount;
    }

    public void setAccountsCount(int count)
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The array only grows. The new length is 1 + 16 * ((count - 1) >> 3), so a count of 17
        // gives 1 + 16 * 2 = 33 slots. A smaller count leaves the array and its elements in place.
        if (_AccountsData.length < count) _AccountsData = Arrays.copyOf(_AccountsData, 1 + 16 * ((count - 1) >> 3));
        _AccountsCount = count;
    }

    public UserAccountMessage getAccounts(int index)
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Only indices below the current count are allowed, so the count must be raised with
        // setAccountsCount before a new slot is filled.
        if (index >= _AccountsCount) throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // Slots are filled on first access, from the pool when there is one, so raising the count
        // creates no objects until an element is read.
        if (_AccountsData[index] == null) _AccountsData[index] = __Creator != null ? __Creator.checkOutUserAccountMessage() : new UserAccountMessage();
        return _AccountsData[index];
    }

    /**
     * Starts with room for 16 accounts. Entries at or past _AccountsCount may still hold objects
     * from earlier use.
     */
    private UserAccountMessage [] _AccountsData = new UserAccountMessage[16];
    private int _AccountsCount;

    @Override
    public int hashCode()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Mixes the folded mask, the status number, the UserId hash and each account's hash by
        // xor, so the result does not depend on the order of the accounts.
        hash ^= (int)(bitMask0 ^ (bitMask0 >>> 32));
        if (hasStatus()) hash ^= _Status.getNumber();
        if (hasUserId()) hash ^= _UserId.hashCode();
        for (int i = 0; i < _AccountsCount; ++i) hash ^= _AccountsData[i].hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object that)
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return that != null && that instanceof UserAccountListResponse && equals((UserAccountListResponse)that);
    }

    public boolean equals(UserAccountListResponse that)
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null) return false;
        if (this == that) return true;
        if (bitMask0 != that.bitMask0) return false;
        // Status is an enum, so comparing identity is enough; the accounts are compared pairwise
        // in order once the counts match.
        if (hasStatus() && getStatus() != that.getStatus()) return false;
        if (hasUserId() && !getUserId().equals(that.getUserId())) return false;
        if (_AccountsCount != that._AccountsCount) return false; else for (int i = 0; i < _AccountsCount; ++i) if (!getAccounts(i).equals(that.getAccounts(i))) return false;
        return true;
    }

    public void copyTo(UserAccountListResponse that)
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (this == that) return;
        // Status and UserId mirror their presence onto the target. The target's count is then set
        // to match, and getAccounts creates any target slot not yet filled before each element is
        // copied into it.
        if (hasStatus())
            that.setStatus(getStatus()); else
            that.clearStatus();
        if (hasUserId())
            getUserId().copyTo(that.useUserId()); else
            that.clearUserId();
        that.setAccountsCount(getAccountsCount());
        for (int i = 0; i < getAccountsCount(); ++i) getAccounts(i).copyTo(that.getAccounts(i));
    }

    public boolean isInitialized()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // 0x3 needs both Status (0x1) and UserId (0x2). An empty account list passes, but every
        // used slot must be non-null and itself initialized.
        if ((bitMask0 & 0x3L) != 0x3L) return false;
        if (!_UserId.isInitialized()) return false;
        for (int i = 0; i < _AccountsCount; ++i) { if (_AccountsData[i] == null || !_AccountsData[i].isInitialized()) { return false; } }
        return true;
    }

    public String notInitializedField()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!hasStatus()) return "Status";
        if (!hasUserId()) return "UserId";
        String result = _UserId.notInitializedField();
        if (result != null) return "UserId->" + result;
        // Reports the first gap in field order, for example "Accounts[2]" for an unfilled slot, or
        // "Accounts[2]->" plus the element's own missing field.
        for (int i = 0; i < _AccountsCount; ++i) if (_AccountsData[i] == null) return "Accounts[" + i + "]"; else if ((result = _AccountsData[i].notInitializedField()) != null) return "Accounts[" + i + "]->" + result;
        return null;
    }

    public void clear()
    {
        // Unlike destroy, clear keeps the UUID and all account objects for reuse.
        bitMask0 = 0L;
        if (_UserId != null) _UserId.clear();
        clearAccounts();
    }

    public void destroy() {
        if (_UserId != null) {
            if (__Creator != null) __Creator.checkInUUID(_UserId);
            _UserId = null;
        }
        // Walks the whole array, not just the used count, so elements left past a lowered count
        // are also returned to the pool.
        for (int i = 0; i < _AccountsData.length; i++) {
            if (_AccountsData[i] != null) {
                if (__Creator != null) __Creator.checkInUserAccountMessage(_AccountsData[i]);
                _AccountsData[i] = null;
            }
        }
    }

    @Override
    public int computeEncodedSize()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!isInitialized()) throw new IllegalStateException(notInitializedField());
        int size = 0;
        // Each field costs one tag byte. Status adds computeUInt32Size of its number, and UserId
        // and each account add a length prefix plus their body, so two accounts of n bytes each
        // add 2 * (1 + computeUInt32Size(n) + n).
        size++; size += ProtocolWriter.computeUInt32Size(_Status.getNumber());
        size++; int fieldSize = _UserId.computeEncodedSize(); size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        for (int i = 0; i < _AccountsCount; ++i) { size++; int fieldSize1 = _AccountsData[i].computeEncodedSize(); size += ProtocolWriter.computeUInt32Size(fieldSize1) + fieldSize1; }
        return size;
    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        // As in the request, -1 on the first byte means end of stream and returns false, and the
        // pushed byte limit keeps readFrom within this message.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) return false;
        int size = reader.readRawUInt32((byte)firstByte);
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
            int number = reader.readTag();
            switch (number) {
                case 0: { done = true; break; }
                // Tag 8 carries Status as a plain uint32; a number that StatusCode.valueOf does
                // not map throws, with the number in the message.
                case 8: { int value = reader.readUInt32(); _Status = StatusCode.valueOf(value); if (_Status == null) throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value); bitMask0 |= 0x1L; break; }
                // A repeated tag 18 clears and refills the same UUID, so the last occurrence wins.
                case 18: { useUserId().readDelimitedFrom(reader); bitMask0 |= 0x2L; break; }
                // Each tag 26 appends one account after those already held, so reading into a
                // message that still has accounts adds to them; call clear first to start from an
                // empty list.
                case 26: { setAccountsCount(getAccountsCount() + 1); getAccounts(_AccountsCount - 1).readDelimitedFrom(reader); break; }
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
        // Tags 8, 18 and 26 are fields 1, 2 and 3 shifted left three bits, with wire type 0 for
        // Status and 2 (length-delimited) for UserId and Accounts. Each account gets its own tag
        // and length prefix.
        writer.writeUInt32(8); // #1: Status
        writer.writeUInt32(_Status.getNumber());
        writer.writeUInt32(18); // #2: UserId
        _UserId.writeDelimitedTo(writer);
        for (int i = 0; i < _AccountsCount; ++i) {writer.writeUInt32(26); // #3: Accounts
            _AccountsData[i].writeDelimitedTo(writer); }
    }

    @Override
    public String toString()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasStatus()) { builder.append(" Status = "); builder.append(_Status); }
        if (hasUserId()) { builder.append(" UserId = "); builder.append(_UserId.toString()); }
        // Accounts are printed in brackets, each one quoted, and a slot not yet created prints
        // NULL.
        if (_AccountsCount > 0) { builder.append(" Accounts = "); builder.append("[");
            for (int i = 0; i < _AccountsCount; ++i) {
                if (_AccountsData[i] != null) { builder.append(" "); builder.append("\""); builder.append(_AccountsData[i].toString()); builder.append("\""); } else builder.append("NULL"); } builder.append(" ]"); }
        builder.append(" }");
        return builder.toString();
    }

    public UserAccountListResponse duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The copy comes from this object's pool when it has one, otherwise from new.
        UserAccountListResponse copy = __Creator != null ? __Creator.checkOutUserAccountListResponse() : new UserAccountListResponse();
        copyTo(copy);
        return copy;
    }

    /**
     * Presence bits: 0x1 for Status and 0x2 for UserId; the account list is tracked by
     * _AccountsCount instead.
     */
    private long bitMask0;
    protected ExternalProtocol.Pool __Creator;
    private StatusCode _Status;
    private UUID _UserId;

    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasStatus()) { builder.append(" Status = "); builder.append(_Status); }
        if (hasUserId()) { builder.append(" UserId = "); builder.append(_UserId); }
        // Same layout as toString, but the UUID and the accounts go to the log entry directly
        // rather than through toString.
        if (_AccountsCount > 0) { builder.append(" Accounts = "); builder.append("[");
            for (int i = 0; i < _AccountsCount; ++i) {
                if (_AccountsData[i] != null) { builder.append(" "); builder.append("\""); builder.append(_AccountsData[i]); builder.append("\""); } else builder.append("NULL"); } builder.append(" ]"); }
        builder.append(" }");
    }
}
