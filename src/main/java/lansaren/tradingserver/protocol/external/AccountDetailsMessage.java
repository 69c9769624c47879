/*
 * Holds an account identifier (a nested UUID message) and a currency string, tracking which are
 * present in bits 0 and 1 of a mask, and encodes them as two tagged, length-prefixed fields. The
 * use methods set a field's bit and hand back an emptied object, reused or checked out from the
 * owning pool. The clear methods only drop the bit, so getters may return stale or null objects
 * and callers should test has first. Encoding requires both fields and sizes the message before
 * writing its length prefix; decoding fills fields by tag inside a byte limit, and destroy gives
 * both objects back to the pool.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class AccountDetailsMessage extends PoolableObject
    implements ProtocolMessage, Loggable
{
    /**
     * Bit 0 marks AccountId present and bit 1 AccountCurrency; equality, hashing, copying and
     * printing all depend on it.
     */
    private long __BitMask0;

    /**
     * Pool for the nested objects and duplicates; null means they are created with new and destroy
     * only drops them.
     */
    protected ExternalProtocol.Pool __Creator;

    private UUID _AccountId;
    private MutableString _AccountCurrency;

    public boolean hasAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 1) == 1;
    }

    public void clearAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The object stays allocated for reuse by useAccountId; only presence is dropped.
        __BitMask0 &= ~(long)1;
    }

    public UUID useAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Setting the bit here means the caller gets a present but empty UUID to fill in.
        __BitMask0 |= 1;
        if(_AccountId != null) {
            _AccountId.clear();
        } else {
            _AccountId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _AccountId;
    }

    public UUID getAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Returns the object regardless of the presence bit, so it can be null or hold stale data
        // after clearAccountId.
        return _AccountId;
    }

    public boolean hasAccountCurrency() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 1 << 1) == 1 << 1;
    }

    public void clearAccountCurrency() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~(long)(1 << 1);
    }

    public MutableString useAccountCurrency() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Like useAccountId, marks the field present and returns an emptied string to fill.
        __BitMask0 |= 1 << 1;
        if(_AccountCurrency != null) {
            _AccountCurrency.clear();
        } else {
            _AccountCurrency = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _AccountCurrency;
    }

    public MutableString getAccountCurrency() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountCurrency;
    }

    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Presence bits feed the hash, so messages differing only in which fields are set usually
        // hash apart.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasAccountId()) {
            // Absent fields are skipped, so data left in an object after clearAccountId does not
            // affect the hash.
            hash ^= _AccountId.hashCode();
        }
        if (hasAccountCurrency()) {
            hash ^= _AccountCurrency.hashCode();
        }
        return hash;
    }

    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(that == null || !(that instanceof AccountDetailsMessage)) { return false; }
        return equals((AccountDetailsMessage)that);
    }

    public boolean equals(AccountDetailsMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(that == null) { return false; }
        if(this == that) { return true; }
        // Matching masks first means a field set on one side only makes the messages unequal;
        // below, only present fields are compared.
        if(__BitMask0 != that.__BitMask0) { return false; }
        if(hasAccountId()) {
            if(!getAccountId().equals(that.getAccountId())) { return false; }
        }
        if(hasAccountCurrency()) {
            if(!getAccountCurrency().equals(that.getAccountCurrency())) { return false; }
        }
        return true;
    }

    public void copyTo(AccountDetailsMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(this == that) { return; }
        if(hasAccountId()) {
            // Presence is mirrored: present fields are copied into the target's reused objects,
            // and absent ones are marked absent in the target.
            getAccountId().copyTo(that.useAccountId());
        } else {
            that.clearAccountId();
        }
        if(hasAccountCurrency()) {
            getAccountCurrency().copyTo(that.useAccountCurrency());
        } else {
            that.clearAccountCurrency();
        }
    }

    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Both bits must be set (mask 3); only AccountId gets a nested check, and the currency is
        // accepted with any content.
        if ((__BitMask0 & 3) != 3) { return false; }
        if (!_AccountId.isInitialized()) { return false; }
        return true;
    }

    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Only the AccountId path is reported, as "AccountId" or "AccountId->" followed by the
        // nested field name.
        if(!hasAccountId()) { return "AccountId"; }

        {
            String result = _AccountId.notInitializedField();
            if (result != null) { return "AccountId->" + result; }
        }
        return null;
    }

    public void clear() {
        __BitMask0 = 0;

        // Objects are emptied but kept, so later use calls avoid pool checkouts.
        if (_AccountId != null) { _AccountId.clear(); }

        if (_AccountCurrency != null) { _AccountCurrency.clear(); }
    }

    public void destroy() {
        if (_AccountId != null) {
            // Without a pool the objects are just dropped.
            if (__Creator != null) {
                __Creator.checkInUUID(_AccountId);
            }
            _AccountId = null;
        }
        if (_AccountCurrency != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_AccountCurrency);
            }
            _AccountCurrency = null;
        }
    }

    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(!isInitialized()) { throw new IllegalStateException(notInitializedField()); }
        int size = 0;

        // Tag byte for AccountId, followed by its length prefix and body.
        size += 1;
        {
            int fieldSize = _AccountId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }

        size += 1;
        {
            // Counts UTF-8 bytes rather than characters: a three-letter code such as "USD" gives
            // 3, so this field adds 1 tag byte, the prefix size and 3.
            int fieldSize = _AccountCurrency.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }

        return size;
    }

    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(reader == null) { throw new IllegalArgumentException("reader"); }
        int firstByte = reader.readRawByte();
        // End of stream before the length prefix returns false and leaves the fields unchanged.
        if (firstByte == -1) { return false; }
        int size = reader.readRawUInt32((byte)firstByte);

        // Bounds the reader to this message's bytes; popByteLimit restores the enclosing limit
        // afterwards.
        int oldByteLimit = reader.pushByteLimit(size);

        readFrom(reader);

        reader.popByteLimit(oldByteLimit);

        return true;
    }

    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(reader == null) { throw new IllegalArgumentException("reader"); }
        boolean done = false;
        while(!done) {
            int number = reader.readTag();
            switch(number) {

                case 0: {
                    done = true;
                    break;
                }
                case 10: {
                    // useAccountId empties or creates the UUID before it reads its own delimited
                    // bytes, so a repeated tag overwrites the earlier value.
                    useAccountId().readDelimitedFrom(reader);
                    __BitMask0 |= 1;
                    break;
                }
                case 18: {
                    // Same reuse rule as useAccountCurrency, done inline: clear the existing
                    // string or check one out.
                    if(_AccountCurrency == null) {
                        _AccountCurrency  = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
                    } else {
                        _AccountCurrency.clear();
                    }

                    reader.readString(_AccountCurrency);

                    __BitMask0 |= 1 << 1;
                    break;
                }
                default: {
                    // Any tag other than 0, 10 or 18 aborts decoding.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
                }
            }
        }
    }

    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(writer == null) { throw new IllegalArgumentException("writer"); }
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(writer == null) { throw new IllegalArgumentException("writer"); }
        // Both fields are written without presence checks; writeDelimitedTo guarantees them
        // through computeEncodedSize, but direct callers must set both first.
        writer.writeUInt32(10);
        _AccountId.writeDelimitedTo(writer);

        writer.writeUInt32(18);
        writer.writeString(_AccountCurrency);

    }

    @Override public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if(hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId.toString());
        }
        if(hasAccountCurrency()) {
            builder.append(" AccountCurrency = ");
            builder.append("\"");
            builder.append(_AccountCurrency.toString());
            builder.append("\"");
        }

        builder.append(" }");
        return builder.toString();
    }

    public AccountDetailsMessage duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The copy comes from the same pool as this message, or is allocated with new when there
        // is none.
        AccountDetailsMessage copy = __Creator != null ? __Creator.checkOutAccountDetailsMessage() : new AccountDetailsMessage();
        copyTo(copy);
        return copy;
    }

    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";{

        builder.append("{");

        if(hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId);
        }
        if(hasAccountCurrency()) {
            builder.append(" AccountCurrency = ");
            builder.append("\"");
            builder.append(_AccountCurrency);
            builder.append("\"");
        }
        builder.append(" }");
    }}

}
