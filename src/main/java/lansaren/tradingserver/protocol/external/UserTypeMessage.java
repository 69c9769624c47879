/*
 * Represents one user-type record as five fields whose presence is tracked by bits in __BitMask0,
 * so a field counts as set only while its bit is on, whatever its backing value holds. Callers
 * fill it through use* and set* methods. writeDelimitedTo sizes it with computeEncodedSize and
 * emits a length prefix followed by the tagged fields from writeTo. readDelimitedFrom reverses
 * this by limiting the reader to that length and letting readFrom dispatch on tags. Nested UUID
 * and MutableString values come from the __Creator pool when there is one and go back to it in
 * destroy, while clear keeps them for reuse.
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

public class UserTypeMessage extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Presence bits: 1 UserTypeId, 2 UserTypeName, 4 ExternalId, 8 Version, 16 IsAlive; hashCode,
     * equals, copyTo and both text renderings consult only fields whose bit is set.
     */
    private long __BitMask0;
    /**
     * Pool that supplies nested objects and duplicates and takes nested objects back; when null,
     * use* methods allocate with new and destroy only drops references.
     */
    protected ExternalProtocol.Pool __Creator;
    private UUID _UserTypeId;
    private MutableString _UserTypeName;
    private MutableString _ExternalId;
    private long _Version;
    private boolean _IsAlive;

    public boolean hasUserTypeId () {
        // Like every assertion of this form in the class, this fails only when assertions are
        // enabled and a pooled instance has a negative _slot; instances without a __Creator are
        // never checked.
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 1L) == 1L);
    }

    public void clearUserTypeId () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        // Only the bit is dropped; the UUID object stays attached so a later useUserTypeId can
        // reuse it.
        __BitMask0 &= ~1L;
    }

    public UUID useUserTypeId () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        __BitMask0 |= 1L;
        // Marks the id present and returns an empty UUID to fill in: an attached one is cleared
        // and reused, otherwise one is checked out of the pool or created, so repeated calls
        // allocate at most once.
        if (_UserTypeId != null) _UserTypeId.clear();
        else _UserTypeId = (__Creator != null ? __Creator.checkOutUUID() : new UUID());
        return _UserTypeId;
    }

    public UUID getUserTypeId () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        return _UserTypeId;
    }

    public boolean hasUserTypeName () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 2L) == 2L);
    }

    public void clearUserTypeName () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~2L;
    }

    public MutableString useUserTypeName () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        __BitMask0 |= 2L;
        if (_UserTypeName != null) _UserTypeName.clear();
        else _UserTypeName = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
        return _UserTypeName;
    }

    public MutableString getUserTypeName () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        return _UserTypeName;
    }

    public boolean hasExternalId () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 4L) == 4L);
    }

    public void clearExternalId () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~4L;
    }

    public MutableString useExternalId () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        __BitMask0 |= 4L;
        if (_ExternalId != null) _ExternalId.clear();
        else _ExternalId = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
        return _ExternalId;
    }

    public MutableString getExternalId () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        return _ExternalId;
    }

    public boolean hasVersion () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 8L) == 8L);
    }

    public void clearVersion () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~8L;
    }

    public long useVersion () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        __BitMask0 |= 8L;
        // Unlike the object fields, nothing is reset here: after clearVersion, _Version still
        // holds the old number, and this call makes that number present again.
        return _Version;
    }

    public long getVersion () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        return _Version;
    }

    public void setVersion (long value) {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        this.__BitMask0 |= 8L;
        this._Version = value;
    }

    public boolean hasIsAlive () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 16L) == 16L);
    }

    public void clearIsAlive () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~16L;
    }

    public boolean useIsAlive () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        __BitMask0 |= 16L;
        return _IsAlive;
    }

    public boolean getIsAlive () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        return _IsAlive;
    }

    public void setIsAlive (boolean value) {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        this.__BitMask0 |= 16L;
        this._IsAlive = value;
    }

    public int hashCode () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Mixes in the mask so messages with different present fields tend to hash apart; fields
        // whose bit is off are skipped, matching equals, which ignores them too.
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasUserTypeId()) hash ^= _UserTypeId.hashCode();
        if (hasUserTypeName()) hash ^= _UserTypeName.hashCode();
        if (hasExternalId()) hash ^= _ExternalId.hashCode();
        if (hasVersion()) hash ^= (int) (_Version ^ (_Version >>> 32));
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        if (hasIsAlive()) hash ^= (_IsAlive ? 1231 : 1237);
        return hash;
    }

    public boolean equals (Object that) {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        if (that == null || !(that instanceof UserTypeMessage)) return false;
        return equals((UserTypeMessage) that);
    }

    public boolean equals (UserTypeMessage that) {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        if (that == null) return false;
        if (this == that) return true;
        // Equal masks mean both sides have the same fields present, so each check below only needs
        // this side's bit and never compares an unset field.
        if (__BitMask0 != that.__BitMask0) return false;
        if (hasUserTypeId()) {
            if (!getUserTypeId().equals(that.getUserTypeId())) return false;
        }
        if (hasUserTypeName()) {
            if (!getUserTypeName().equals(that.getUserTypeName())) return false;
        }
        if (hasExternalId()) {
            if (!getExternalId().equals(that.getExternalId())) return false;
        }
        if (hasVersion()) {
            if (getVersion() != that.getVersion()) return false;
        }
        if (hasIsAlive()) {
            if (getIsAlive() != that.getIsAlive()) return false;
        }
        return true;
    }

    public void copyTo (UserTypeMessage that) {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        // Copying onto itself must stop here, since that.useUserTypeName() would clear the very
        // string it is about to copy from.
        if (this == that) return;
        // Presence is mirrored: fields set here are written into the target's reused or newly
        // checked-out objects, and fields unset here are cleared on the target, so its mask ends
        // up equal to this one's.
        if (hasUserTypeId()) getUserTypeId().copyTo(that.useUserTypeId());
        else that.clearUserTypeId();
        if (hasUserTypeName()) getUserTypeName().copyTo(that.useUserTypeName());
        else that.clearUserTypeName();
        if (hasExternalId()) getExternalId().copyTo(that.useExternalId());
        else that.clearExternalId();
        if (hasVersion()) that.setVersion(getVersion());
        else that.clearVersion();
        if (hasIsAlive()) that.setIsAlive(getIsAlive());
        else that.clearIsAlive();
    }

    public boolean isInitialized () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        // 27 is 1 + 2 + 8 + 16, so UserTypeId, UserTypeName, Version and IsAlive are required and
        // only ExternalId may be absent; the nested UUID must also be complete.
        if ((__BitMask0 & 27L) != 27L) return false;
        if (!_UserTypeId.isInitialized()) return false;
        return true;
    }

    public String notInitializedField () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        // Returns the first missing field it finds, as a path such as UserTypeId->... when the id
        // itself is incomplete; computeEncodedSize uses it as the exception message.
        if (!hasUserTypeId()) return "UserTypeId";
        {
            String result = _UserTypeId.notInitializedField();
            if (result != null) return "UserTypeId->" + result;
        };
        if (!hasVersion()) return "Version";
        if (!hasIsAlive()) return "IsAlive";
        return null;
    }

    public void clear () {
        // Resets presence only: nested objects are emptied but kept for reuse, and Version and
        // IsAlive keep their old values behind their cleared bits.
        __BitMask0 = 0L;
        if (_UserTypeId != null) _UserTypeId.clear();
        if (_UserTypeName != null) _UserTypeName.clear();
        if (_ExternalId != null) _ExternalId.clear();
    }

    public void destroy () {
        // Returns each nested object to the pool it came from and drops the reference, so the next
        // use* call checks out a fresh one; a standalone message just lets them go.
        if (_UserTypeId != null) {
            if (__Creator != null) __Creator.checkInUUID(_UserTypeId);
            _UserTypeId = null;
        }
        if (_UserTypeName != null) {
            if (__Creator != null) __Creator.checkInMutableString(_UserTypeName);
            _UserTypeName = null;
        }
        if (_ExternalId != null) {
            if (__Creator != null) __Creator.checkInMutableString(_ExternalId);
            _ExternalId = null;
        }
    }

    public int computeEncodedSize () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        // Throws before anything is counted when a required field is missing, which also stops
        // writeDelimitedTo before it writes a length prefix.
        if (!isInitialized()) throw new IllegalStateException (notInitializedField());
        int size = 0;
        // Each bare size++ counts the one byte of the tag writeTo emits before a field; this
        // method and writeTo must change together or the length prefix will not match the body.
        size ++;
        {
            int fieldSize = _UserTypeId.computeEncodedSize();
            // A delimited field costs its length prefix plus its body; for example a 3-byte UTF-8
            // name adds 1 tag byte + computeUInt32Size(3) + 3.
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        size ++;
        {
            int fieldSize = _UserTypeName.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        // ExternalId is optional, so it is counted only when its bit is set, the same test writeTo
        // applies.
        if ((__BitMask0 & 4L) == 4L) {
            size ++;
            {
                int fieldSize = _ExternalId.getUTF8ByteLength();
                size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
            }
        }
        size ++;
        size += ProtocolWriter.computeUInt64Size(_Version);
        // Two bytes for IsAlive: its tag and the single 0 or 1 byte that writeTo writes.
        size ++;
        size ++;
        return size;
    }

    public boolean readDelimitedFrom (ProtocolReader reader) throws IOException {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        // A first byte of -1 marks the end of input and yields false; otherwise that byte is
        // handed to readRawUInt32 as the start of the length prefix.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) return false;
        int size = reader.readRawUInt32((byte) firstByte);
        // The limit confines readFrom to size bytes and popByteLimit restores the outer one, which
        // lets the nested UUID run its own readDelimitedFrom inside the loop below.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    public void readFrom (ProtocolReader reader) throws IOException {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        boolean done = false;
        while (!done) {
            // Reads until readTag returns 0; a field seen twice keeps its last value because each
            // string is cleared before reading, and any tag other than the five below throws
            // instead of being skipped.
            int number = reader.readTag();
            switch (number) {
                case 0:
                    done = true;
                    break;
                case 10:
                    useUserTypeId().readDelimitedFrom(reader);
                    __BitMask0 |= 1L;
                    break;
                case 18:
                    if (_UserTypeName == null) _UserTypeName = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
                    else _UserTypeName.clear();
                    reader.readString(_UserTypeName);
                    __BitMask0 |= 2L;
                    break;
                case 26:
                    if (_ExternalId == null) _ExternalId = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
                    else _ExternalId.clear();
                    reader.readString(_ExternalId);
                    __BitMask0 |= 4L;
                    break;
                case 32:
                    // Tags 32 and 40 carry plain values, so no object is checked out; only the
                    // value and bit are set.
                    _Version = reader.readUInt64();
                    __BitMask0 |= 8L;
                    break;
                case 40:
                    _IsAlive = reader.readBoolean();
                    __BitMask0 |= 16L;
                    break;
                default: throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");
        // Computing the size first also validates the message, so an incomplete one throws before
        // the prefix is written.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");
        // Required fields are written unconditionally and in tag order; writeTo does not call
        // isInitialized itself, so a caller using it directly must make sure those fields are
        // present.
        writer.writeUInt32(10);
        _UserTypeId.writeDelimitedTo(writer);
        writer.writeUInt32(18);
        writer.writeString(_UserTypeName);
        if ((__BitMask0 & 4L) == 4L) {
            writer.writeUInt32(26);
            writer.writeString(_ExternalId);
        }
        writer.writeUInt32(32);
        writer.writeUInt64(_Version);
        writer.writeUInt32(40);
        // IsAlive goes out as one raw byte, 1 for true and 0 for false, the one byte
        // computeEncodedSize reserves for it.
        writer.writeByte ((byte) (_IsAlive ? 1 : 0));
    }

    /**
     * Lists only present fields; for example, a message with just Version 7 and IsAlive true
     * renders as { Version = 7 IsAlive = true }.
     */
    public String toString () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append('{');
        if (hasUserTypeId()) {
            builder.append(" UserTypeId = ");
            builder.append(_UserTypeId.toString());
        }
        if (hasUserTypeName()) {
            builder.append(" UserTypeName = \"");
            builder.append(_UserTypeName.toString());
            builder.append('"');
        }
        if (hasExternalId()) {
            builder.append(" ExternalId = \"");
            builder.append(_ExternalId.toString());
            builder.append('"');
        }
        if (hasVersion()) {
            builder.append(" Version = ");
            builder.append(_Version);
        }
        if (hasIsAlive()) {
            builder.append(" IsAlive = ");
            builder.append(_IsAlive);
        }
        builder.append(" }");
        return builder.toString();
    }

    public UserTypeMessage duplicate () {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        // The copy comes from the same pool as this message, or is created when there is none, and
        // gets its own nested objects through copyTo.
        UserTypeMessage copy = (__Creator != null ? __Creator.checkOutUserTypeMessage() : new UserTypeMessage());
        copyTo(copy);
        return copy;
    }

    /**
     * Same layout as toString, but appends into the log entry directly instead of building a
     * String first.
     */
    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null  || _slot >= 0 : "Use After Free";
        builder.append('{');
        if (hasUserTypeId()) {
            builder.append(" UserTypeId = ");
            builder.append(_UserTypeId);
        }
        if (hasUserTypeName()) {
            builder.append(" UserTypeName = \"");
            builder.append(_UserTypeName);
            builder.append('"');
        }
        if (hasExternalId()) {
            builder.append(" ExternalId = \"");
            builder.append(_ExternalId);
            builder.append('"');
        }
        if (hasVersion()) {
            builder.append(" Version = ");
            builder.append(_Version);
        }
        if (hasIsAlive()) {
            builder.append(" IsAlive = ");
            builder.append(_IsAlive);
        }
        builder.append(" }");
    }
}
