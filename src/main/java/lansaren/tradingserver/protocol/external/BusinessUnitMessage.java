/*
 * Holds a record of seven fields (three UUIDs, two strings, a long and a boolean) and reads and
 * writes it as a tagged binary stream. Each field's presence is one bit in __BitMask0. Object
 * fields are filled through use* methods, which set the bit and return an emptied nested object,
 * and primitives through set* methods. When __Creator is set, nested objects and duplicates are
 * checked out of that pool and destroy() returns them. writeTo and computeEncodedSize must cover
 * the same fields, because writeDelimitedTo prefixes the body with the computed size and
 * readDelimitedFrom reads within it.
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

public class BusinessUnitMessage extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * Presence bits, one per field in declaration order: 0x1 BusinessUnitId, 0x2 BrokerId, 0x4
     * BusinessUnitName, 0x8 ExternalId, 0x10 Version, 0x20 TradingSettingsId, 0x40 IsAlive. A
     * field's value counts only while its bit is set; equals, hashCode, copyTo, toString and
     * appendTo all skip fields whose bit is clear.
     */
    private long __BitMask0;

    /**
     * Pool that supplies nested UUID and MutableString objects and duplicates; when null, they are
     * made with new and destroy() only drops the references.
     */
    protected ExternalProtocol.Pool __Creator;

    private UUID _BusinessUnitId;

    private UUID _BrokerId;

    private MutableString _BusinessUnitName;

    private MutableString _ExternalId;

    private long _Version;

    private UUID _TradingSettingsId;

    private boolean _IsAlive;

    public boolean hasBusinessUnitId() {
        // Each public method begins with this assertion, which runs only with assertions enabled
        // and, for a pooled instance, rejects the call when _slot is negative, the state its
        // message names use after free.
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & 0x1L) == 0x1L;
    }

    public void clearBusinessUnitId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Clearing drops only bit 0x1; the UUID object is kept so a later useBusinessUnitId can
        // reuse it, and getBusinessUnitId still returns it with its old contents.
        __BitMask0 &= 0xfffffffffffffffeL;
    }

    /**
     * Marks the field present and returns an empty UUID for the caller to fill: the held one is
     * cleared for reuse, otherwise one is checked out of __Creator or allocated. Any previous
     * value is lost, so read it before calling.
     */
    public UUID useBusinessUnitId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 0x1L;
        if (_BusinessUnitId != null) {
            _BusinessUnitId.clear();
        } else {
            _BusinessUnitId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _BusinessUnitId;
    }

    public UUID getBusinessUnitId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Returns the object whatever the presence bit says; it is null before the first use and
        // may hold stale contents after clearBusinessUnitId, so pair it with hasBusinessUnitId.
        return _BusinessUnitId;
    }

    public boolean hasBrokerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & 0x2L) == 0x2L;
    }

    public void clearBrokerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= 0xfffffffffffffffdL;
    }

    public UUID useBrokerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 0x2L;
        if (_BrokerId != null) {
            _BrokerId.clear();
        } else {
            _BrokerId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _BrokerId;
    }

    public UUID getBrokerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _BrokerId;
    }

    public boolean hasBusinessUnitName() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & 0x4L) == 0x4L;
    }

    public void clearBusinessUnitName() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= 0xfffffffffffffffbL;
    }

    /**
     * Same reuse-or-check-out step as the UUID fields, drawing on the pool's MutableString supply;
     * a fresh message holds null here until this or readFrom runs.
     */
    public MutableString useBusinessUnitName() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 0x4L;
        if (_BusinessUnitName != null) {
            _BusinessUnitName.clear();
        } else {
            _BusinessUnitName = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _BusinessUnitName;
    }

    public MutableString getBusinessUnitName() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _BusinessUnitName;
    }

    public boolean hasExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & 0x8L) == 0x8L;
    }

    public void clearExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= 0xfffffffffffffff7L;
    }

    public MutableString useExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 0x8L;
        if (_ExternalId != null) {
            _ExternalId.clear();
        } else {
            _ExternalId = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
        }
        return _ExternalId;
    }

    public MutableString getExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _ExternalId;
    }

    public boolean hasVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & 0x10L) == 0x10L;
    }

    public void clearVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= 0xffffffffffffffefL;
    }

    /**
     * Unlike the object fields, this neither resets nor changes the stored value: it sets bit 0x10
     * and returns whatever _Version holds, which after clear() is the last value stored, not zero.
     */
    public long useVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 0x10L;
        return _Version;
    }

    public long getVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _Version;
    }

    public void setVersion(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 0x10L;
        this._Version = value;
    }

    public boolean hasTradingSettingsId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & 0x20L) == 0x20L;
    }

    public void clearTradingSettingsId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= 0xffffffffffffffdfL;
    }

    public UUID useTradingSettingsId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 0x20L;
        if (_TradingSettingsId != null) {
            _TradingSettingsId.clear();
        } else {
            _TradingSettingsId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _TradingSettingsId;
    }

    public UUID getTradingSettingsId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _TradingSettingsId;
    }

    public boolean hasIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (__BitMask0 & 0x40L) == 0x40L;
    }

    public void clearIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 &= 0xffffffffffffffbfL;
    }

    /**
     * Sets bit 0x40 and returns the current flag unchanged, as useVersion does for its field.
     */
    public boolean useIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 0x40L;
        return _IsAlive;
    }

    public boolean getIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _IsAlive;
    }

    public void setIsAlive(boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 0x40L;
        this._IsAlive = value;
    }

    @Override()
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        int hash = 0;
        // The 64-bit presence mask is folded into 32 bits by XORing its high and low halves; with
        // only bits up to 0x40 in use the high half is zero, so a mask of 0x57 contributes 0x57 as
        // is.
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasBusinessUnitId()) {
            // Field hashes are combined by XOR, which ignores order; equal values cancel, so a
            // BrokerId equal to BusinessUnitId adds nothing for the pair.
            hash ^= _BusinessUnitId.hashCode();
        }
        if (hasBrokerId()) {
            hash ^= _BrokerId.hashCode();
        }
        if (hasBusinessUnitName()) {
            hash ^= _BusinessUnitName.hashCode();
        }
        if (hasExternalId()) {
            hash ^= _ExternalId.hashCode();
        }
        if (hasVersion()) {
            hash ^= (int) (_Version ^ (_Version >>> 32));
        }
        if (hasTradingSettingsId()) {
            hash ^= _TradingSettingsId.hashCode();
        }
        if (hasIsAlive()) {
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            hash ^= (_IsAlive ? 1231 : 1237);
        }
        return hash;
    }

    @Override()
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (that != null && that instanceof BusinessUnitMessage) {
            return equals((BusinessUnitMessage) that);
        }
        return false;
    }

    public boolean equals(BusinessUnitMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        // Comparing masks first ensures both sides have the same fields present, so the getters
        // below never read an absent field of that; values behind clear bits are ignored even when
        // they differ, which keeps equals consistent with hashCode.
        if (__BitMask0 != that.__BitMask0) {
            return false;
        }
        if (hasBusinessUnitId() && !(getBusinessUnitId().equals(that.getBusinessUnitId()))) {
            return false;
        }
        if (hasBrokerId() && !(getBrokerId().equals(that.getBrokerId()))) {
            return false;
        }
        if (hasBusinessUnitName() && !(getBusinessUnitName().equals(that.getBusinessUnitName()))) {
            return false;
        }
        if (hasExternalId() && !(getExternalId().equals(that.getExternalId()))) {
            return false;
        }
        if (hasVersion() && (!(getVersion() == that.getVersion()))) {
            return false;
        }
        if (hasTradingSettingsId() && !(getTradingSettingsId().equals(that.getTradingSettingsId()))) {
            return false;
        }
        if (hasIsAlive() && (!(getIsAlive() == that.getIsAlive()))) {
            return false;
        }
        return true;
    }

    public void copyTo(BusinessUnitMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // The early return on self-copy is required: use* clears the existing nested object, which
        // here is also the source, so the data would be wiped before it was read.
        if (this == that) {
            return;
        }
        // Presence is mirrored exactly: a field absent here is cleared on the target rather than
        // left as it was.
        if (hasBusinessUnitId()) {
            getBusinessUnitId().copyTo(that.useBusinessUnitId());
        } else {
            that.clearBusinessUnitId();
        }
        if (hasBrokerId()) {
            getBrokerId().copyTo(that.useBrokerId());
        } else {
            that.clearBrokerId();
        }
        if (hasBusinessUnitName()) {
            getBusinessUnitName().copyTo(that.useBusinessUnitName());
        } else {
            that.clearBusinessUnitName();
        }
        if (hasExternalId()) {
            getExternalId().copyTo(that.useExternalId());
        } else {
            that.clearExternalId();
        }
        if (hasVersion()) {
            that.setVersion(getVersion());
        } else {
            that.clearVersion();
        }
        if (hasTradingSettingsId()) {
            getTradingSettingsId().copyTo(that.useTradingSettingsId());
        } else {
            that.clearTradingSettingsId();
        }
        if (hasIsAlive()) {
            that.setIsAlive(getIsAlive());
        } else {
            that.clearIsAlive();
        }
    }

    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // 0x57 is 0x1 + 0x2 + 0x4 + 0x10 + 0x40, so BusinessUnitId, BrokerId, BusinessUnitName,
        // Version and IsAlive are required, while ExternalId (0x8) and TradingSettingsId (0x20)
        // are optional. A mask of 0x5F passes; 0x17 fails for the missing IsAlive bit.
        if ((__BitMask0 & 0x57L) != 0x57L) {
            return false;
        }
        // The required UUIDs cannot be null here, because their bits are set only through use* or
        // readFrom, which both allocate them; each must also pass its own initialization check.
        if (!_BusinessUnitId.isInitialized()) {
            return false;
        }
        if (!_BrokerId.isInitialized()) {
            return false;
        }
        // The optional UUID is checked only when its bit is set.
        if (hasTradingSettingsId() && !_TradingSettingsId.isInitialized()) {
            return false;
        }
        return true;
    }

    /**
     * Names the first missing required field, in field order, or BusinessUnitId-> or BrokerId-> or
     * TradingSettingsId-> followed by the nested name when a UUID is incomplete; null means
     * nothing is missing. computeEncodedSize uses the result as its exception message.
     */
    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        String result;
        if (!hasBusinessUnitId()) {
            return "BusinessUnitId";
        }
        result = _BusinessUnitId.notInitializedField();
        if (result != null) {
            return "BusinessUnitId->" + result;
        }
        if (!hasBrokerId()) {
            return "BrokerId";
        }
        result = _BrokerId.notInitializedField();
        if (result != null) {
            return "BrokerId->" + result;
        }
        if (!hasBusinessUnitName()) {
            return "BusinessUnitName";
        }
        if (!hasVersion()) {
            return "Version";
        }
        if (hasTradingSettingsId()) {
            result = _TradingSettingsId.notInitializedField();
            if (result != null) {
                return "TradingSettingsId->" + result;
            }
        }
        if (!hasIsAlive()) {
            return "IsAlive";
        }
        return null;
    }

    /**
     * Resets all presence bits and empties the nested objects but keeps them allocated for reuse;
     * _Version and _IsAlive keep their values behind the cleared bits.
     */
    public void clear() {
        __BitMask0 = 0L;
        if (_BusinessUnitId != null) {
            _BusinessUnitId.clear();
        }
        if (_BrokerId != null) {
            _BrokerId.clear();
        }
        if (_BusinessUnitName != null) {
            _BusinessUnitName.clear();
        }
        if (_ExternalId != null) {
            _ExternalId.clear();
        }
        if (_TradingSettingsId != null) {
            _TradingSettingsId.clear();
        }
    }

    /**
     * Returns each nested object to __Creator, if there is one, and nulls the reference, so a
     * later use* must obtain a fresh object; __BitMask0 is not changed here.
     */
    public void destroy() {
        if (_BusinessUnitId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_BusinessUnitId);
            }
            _BusinessUnitId = null;
        }
        if (_BrokerId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_BrokerId);
            }
            _BrokerId = null;
        }
        if (_BusinessUnitName != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_BusinessUnitName);
            }
            _BusinessUnitName = null;
        }
        if (_ExternalId != null) {
            if (__Creator != null) {
                __Creator.checkInMutableString(_ExternalId);
            }
            _ExternalId = null;
        }
        if (_TradingSettingsId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_TradingSettingsId);
            }
            _TradingSettingsId = null;
        }
    }

    @Override()
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Validation happens here, so writeDelimitedTo fails with the missing field's name before
        // it writes any byte.
        if (!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }
        int size = 0;
        // Each ++size counts one byte for a field's tag; a length-delimited field then adds its
        // length prefix and its body. For example, a 3-byte UTF-8 name adds 1 +
        // computeUInt32Size(3) + 3 in the block below.
        ++size;
        int fieldSize = _BusinessUnitId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        ++size;
        fieldSize = _BrokerId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        ++size;
        // Measured in UTF-8 bytes, not characters: a name such as "aé" counts 3 bytes.
        fieldSize = _BusinessUnitName.getUTF8ByteLength();
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        // Optional fields are counted only when their bit is set, the same test writeTo applies;
        // if the two drift apart, the length prefix will not match the body that follows it.
        if ((__BitMask0 & 0x8L) == 0x8L) {
            ++size;
            fieldSize = _ExternalId.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        ++size;
        size += ProtocolWriter.computeUInt64Size(_Version);
        if ((__BitMask0 & 0x20L) == 0x20L) {
            ++size;
            fieldSize = _TradingSettingsId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        // The tag plus one byte for the flag, matching the single writeByte in writeTo.
        ++size;
        ++size;
        return size;
    }

    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        // A -1 here is taken as end of input and reported as false with nothing read; otherwise
        // that byte starts the length prefix decoded by readRawUInt32.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        int size = reader.readRawUInt32((byte) firstByte);
        // The previous limit returned here is handed back to popByteLimit after readFrom, so the
        // body is read within its size prefix and the outer limit applies again afterwards.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        // Reading merges into the current state: fields absent from the input keep their old
        // values and bits, so a reused instance must be cleared first if old fields are not to
        // survive.
        boolean done = false;
        while (!done) {
            // Tag 0 ends the loop. Each other tag must be one that writeTo emits; any other value
            // throws IllegalStateException and leaves the fields read so far in place.
            int number = reader.readTag();
            switch(number) {
                case 0:
                    {
                        done = true;
                        break;
                    }
                case 10:
                    {
                        useBusinessUnitId().readDelimitedFrom(reader);
                        __BitMask0 |= 0x1L;
                        break;
                    }
                case 18:
                    {
                        useBrokerId().readDelimitedFrom(reader);
                        __BitMask0 |= 0x2L;
                        break;
                    }
                case 26:
                    {
                        // Strings are read inline rather than through useBusinessUnitName, with
                        // the same reuse-or-check-out step, before readString fills the buffer.
                        if (_BusinessUnitName == null) {
                            _BusinessUnitName = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
                        } else {
                            _BusinessUnitName.clear();
                        }
                        reader.readString(_BusinessUnitName);
                        __BitMask0 |= 0x4L;
                        break;
                    }
                case 34:
                    {
                        if (_ExternalId == null) {
                            _ExternalId = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
                        } else {
                            _ExternalId.clear();
                        }
                        reader.readString(_ExternalId);
                        __BitMask0 |= 0x8L;
                        break;
                    }
                case 40:
                    {
                        // The value is stored directly and its bit set, bypassing setVersion.
                        _Version = reader.readUInt64();
                        __BitMask0 |= 0x10L;
                        break;
                    }
                case 50:
                    {
                        useTradingSettingsId().readDelimitedFrom(reader);
                        __BitMask0 |= 0x20L;
                        break;
                    }
                case 56:
                    {
                        _IsAlive = reader.readBoolean();
                        __BitMask0 |= 0x40L;
                        break;
                    }
                default:
                    {
                        throw new IllegalStateException("Message does not contain a field with specified tag.");
                    }
            }
        }
    }

    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        writeDelimitedTo(writer);
        // The flush follows the delimited write, so the complete message is handed on in one step.
        writer.flush();
    }

    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        // computeEncodedSize both validates the message and gives the length prefix, so it must
        // run before any byte is written.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    /**
     * Writes the fields in tag order with no isInitialized check of its own; writeDelimitedTo
     * makes that check through computeEncodedSize before calling here.
     */
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        writer.writeUInt32(10);
        _BusinessUnitId.writeDelimitedTo(writer);
        writer.writeUInt32(18);
        _BrokerId.writeDelimitedTo(writer);
        writer.writeUInt32(26);
        writer.writeString(_BusinessUnitName);
        if ((__BitMask0 & 0x8L) == 0x8L) {
            writer.writeUInt32(34);
            writer.writeString(_ExternalId);
        }
        writer.writeUInt32(40);
        writer.writeUInt64(_Version);
        if ((__BitMask0 & 0x20L) == 0x20L) {
            writer.writeUInt32(50);
            _TradingSettingsId.writeDelimitedTo(writer);
        }
        writer.writeUInt32(56);
        // The flag is written as one byte, 1 for true and 0 for false.
        writer.writeByte(_IsAlive ? (byte) 1 : (byte) 0);
    }

    @Override()
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Only present fields appear, with strings in double quotes; a message with no fields set
        // prints "{ }".
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasBusinessUnitId()) {
            builder.append(" BusinessUnitId = ");
            builder.append(_BusinessUnitId.toString());
        }
        if (hasBrokerId()) {
            builder.append(" BrokerId = ");
            builder.append(_BrokerId.toString());
        }
        if (hasBusinessUnitName()) {
            builder.append(" BusinessUnitName = ");
            builder.append("\"");
            builder.append(_BusinessUnitName.toString());
            builder.append("\"");
        }
        if (hasExternalId()) {
            builder.append(" ExternalId = ");
            builder.append("\"");
            builder.append(_ExternalId.toString());
            builder.append("\"");
        }
        if (hasVersion()) {
            builder.append(" Version = ");
            builder.append(_Version);
        }
        if (hasTradingSettingsId()) {
            builder.append(" TradingSettingsId = ");
            builder.append(_TradingSettingsId.toString());
        }
        if (hasIsAlive()) {
            builder.append(" IsAlive = ");
            builder.append(_IsAlive);
        }
        builder.append(" }");
        return builder.toString();
    }

    public BusinessUnitMessage duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // The copy comes from the same pool as this message, or is allocated when there is none;
        // copyTo then gives it exactly this message's present fields.
        BusinessUnitMessage copy = (__Creator != null ? __Creator.checkOutBusinessUnitMessage() : new BusinessUnitMessage());
        copyTo(copy);
        return copy;
    }

    /**
     * Produces the same text as toString but appends each field straight to the log entry instead
     * of first building a String.
     */
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        builder.append("{");
        if (hasBusinessUnitId()) {
            builder.append(" BusinessUnitId = ");
            builder.append(_BusinessUnitId);
        }
        if (hasBrokerId()) {
            builder.append(" BrokerId = ");
            builder.append(_BrokerId);
        }
        if (hasBusinessUnitName()) {
            builder.append(" BusinessUnitName = ");
            builder.append("\"");
            builder.append(_BusinessUnitName);
            builder.append("\"");
        }
        if (hasExternalId()) {
            builder.append(" ExternalId = ");
            builder.append("\"");
            builder.append(_ExternalId);
            builder.append("\"");
        }
        if (hasVersion()) {
            builder.append(" Version = ");
            builder.append(_Version);
        }
        if (hasTradingSettingsId()) {
            builder.append(" TradingSettingsId = ");
            builder.append(_TradingSettingsId);
        }
        if (hasIsAlive()) {
            builder.append(" IsAlive = ");
            builder.append(_IsAlive);
        }
        builder.append(" }");
    }
}
