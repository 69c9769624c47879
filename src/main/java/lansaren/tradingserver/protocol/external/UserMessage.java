/*
 * Holds one user record as a poolable protocol message and converts it to and from a
 * length-prefixed, tagged binary stream. The record has eleven fields, and a bit in one long mask
 * tracks whether each is present. Nested UUID and MutableString values are taken from the owning
 * pool on first use and kept across clear, so a recycled message can be refilled without new
 * allocation; destroy hands them back to the pool. Writing runs writeDelimitedTo, which calls
 * computeEncodedSize (and through it isInitialized), writes the size prefix, then calls writeTo.
 * Reading runs readDelimitedFrom, which bounds the reader to that size and drives readFrom's tag
 * loop. Equality, hashing, copying and both text renderings consult the mask, so a field whose bit
 * is clear is ignored even if stale contents remain in its slot.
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

/**
 * Pool-aware message type. Every accessor asserts that an instance with a non-null __Creator still
 * has a non-negative _slot, and the assertion message labels a breach as use after free; the check
 * only runs when assertions are enabled.
 */
public class UserMessage extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * Presence bits: 0x1 userId, 0x2 groupId, 0x4 userTypeId, 0x8 userName, 0x10 externalId, 0x20
     * version, 0x40 password, 0x80 tradingSettingsId, 0x100 isAlive, 0x200 businessUnitId, 0x400
     * brokerId; the higher bits stay unused.
     */
    private long    bitMask0;
    /**
     * Nested values are created lazily by the use* methods and stay allocated after clear, so a
     * non-null reference says nothing about presence; only the matching bit in bitMask0 does.
     */
    private UUID userId;
    private UUID groupId;
    private UUID userTypeId;
    private MutableString userName;
    private MutableString externalId;
    /**
     * Primitive value, meaningful only while bit 0x20 is set; clearing the bit leaves the old
     * number in place.
     */
    private long version;
    /**
     * Rendered as "***" by toString and appendTo, so its contents never reach text output from
     * this class.
     */
    private MutableString password;

    /**
     * Meaningful only while bit 0x100 is set, the same way version depends on 0x20.
     */
    private boolean isAlive;

    private UUID brokerId;

    /**
     * Pool that supplies and takes back nested objects and duplicates; when null, nested objects
     * are plain allocations and destroy only drops its references.
     */
    protected ExternalProtocol.Pool __Creator;

    /**
     * The has/clear pairs only test or drop a bit; clearing never releases the nested object, so a
     * later use call can reuse it.
     */
    public boolean          hasUserId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return (bitMask0 & 0x1L) == 0x1L; }
    public void              clearUserId() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 &= 0xFFFFFFFFFFFFFFFEL; }
    /**
     * Marks the field present, then empties the existing UUID or checks out a fresh one, and
     * returns it for the caller to fill. Any previous contents are discarded, so call get rather
     * than use to read a value.
     */
    public UUID useUserId() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 |= 0x1L; if (userId!= null) userId.clear(); else userId = __Creator != null ? __Creator.checkOutUUID() : new UUID(); return userId; }
    public UUID getUserId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return userId; }
    public boolean          hasGroupId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return (bitMask0 & 0x2L) == 0x2L; }
    public void              clearGroupId() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 &= 0xFFFFFFFFFFFFFFFDL; }
    public UUID useGroupId() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 |= 0x2L; if (groupId!= null) groupId.clear(); else groupId = __Creator != null ? __Creator.checkOutUUID() : new UUID(); return groupId; }
    public UUID getGroupId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return groupId; }
    public boolean          hasUserTypeId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return (bitMask0 & 0x4L) == 0x4L; }
    public void              clearUserTypeId() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 &= 0xFFFFFFFFFFFFFFFBL; }
    public UUID useUserTypeId() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 |= 0x4L; if (userTypeId!= null) userTypeId.clear(); else userTypeId = __Creator != null ? __Creator.checkOutUUID() : new UUID(); return userTypeId; }
    public UUID getUserTypeId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return userTypeId; }
    public boolean          hasUserName() { assert(__Creator ==null || _slot>=0):"Use After Free"; return (bitMask0 & 0x8L) == 0x8L; }
    public void              clearUserName() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 &= 0xFFFFFFFFFFFFFFF7L; }
    public MutableString useUserName() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 |= 0x8L; if (userName!= null) userName.clear(); else userName = __Creator != null ? __Creator.checkOutMutableString() : new MutableString(); return userName; }
    public MutableString getUserName() { assert(__Creator ==null || _slot>=0):"Use After Free"; return userName; }

    public boolean          hasExternalId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return (bitMask0 & 0x10L) == 0x10L; }
    public void              clearExternalId() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 &= 0xFFFFFFFFFFFFFFEFL; }
    public MutableString useExternalId() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 |= 0x10L; if (externalId!= null) externalId.clear(); else externalId = __Creator != null ? __Creator.checkOutMutableString() : new MutableString(); return externalId; }
    public MutableString getExternalId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return externalId; }

    public boolean          hasVersion() { assert(__Creator ==null || _slot>=0):"Use After Free"; return (bitMask0 & 0x20L) == 0x20L; }
    public void              clearVersion() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 &= 0xFFFFFFFFFFFFFFDFL; }
    /**
     * Sets the presence bit and returns the current value unchanged; setVersion is the way to
     * store a new number.
     */
    public long useVersion() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 |= 0x20L; return version; }
    public long getVersion() { assert(__Creator ==null || _slot>=0):"Use After Free"; return version; }
    public void setVersion(long v) { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 |= 0x20L; this.version = v; }

    public boolean  hasPassword() {assert(__Creator ==null || _slot>=0):"Use After Free"; return (bitMask0 & 0x40L) == 0x40L; }
    public void       clearPassword() {assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 &= 0xFFFFFFFFFFFFFFBFL; }
    public MutableString usePassword() {assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 |= 0x40L; if (password!= null) password.clear(); else password = __Creator != null ? __Creator.checkOutMutableString() : new MutableString(); return this.password; }
    public MutableString getPassword() {assert(__Creator ==null || _slot>=0):"Use After Free"; return this.password; }

    /**
     * Optional nested field tracked by bit 0x80; it is encoded only when that bit is set.
     */
    private UUID tradingSettingsId;

    public boolean          hasTradingSettingsId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return (bitMask0 & 0x80L) == 0x80L; }
    public void              clearTradingSettingsId() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 &= 0xFFFFFFFFFFFFFF7FL; }
    public UUID useTradingSettingsId() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 |= 0x80L; if (tradingSettingsId!= null) tradingSettingsId.clear(); else tradingSettingsId = __Creator != null ? __Creator.checkOutUUID() : new UUID(); return tradingSettingsId; }
    public UUID getTradingSettingsId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return tradingSettingsId; }

    public boolean          hasIsAlive() { assert(__Creator ==null || _slot>=0):"Use After Free"; return (bitMask0 & 0x100L) == 0x100L; }
    public void              clearIsAlive() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 &= 0xFFFFFFFFFFFFFEFFL; }
    /**
     * Like useVersion: marks isAlive present and returns whatever value is already stored.
     */
    public boolean useIsAlive() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 |= 0x100L; return isAlive; }
    public boolean getIsAlive() { assert(__Creator ==null || _slot>=0):"Use After Free"; return isAlive; }
    public void setIsAlive(boolean v) { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 |= 0x100L; this.isAlive = v; }

    /**
     * Optional nested field tracked by bit 0x200; brokerId below follows the same pattern with bit
     * 0x400.
     */
    private UUID businessUnitId;

    public boolean hasBusinessUnitId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return (bitMask0 & 0x200L) == 0x200L; }
    public void clearBusinessUnitId() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 &= 0xFFFFFFFFFFFFFDFFL; }
    public UUID useBusinessUnitId() { assert(__Creator ==null || _slot>=0):"Use After Free"; bitMask0 |= 0x200L; if (businessUnitId!= null) businessUnitId.clear(); else businessUnitId = __Creator != null ? __Creator.checkOutUUID() : new UUID(); return businessUnitId; }
    public UUID getBusinessUnitId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return businessUnitId; }

    public boolean hasBrokerId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return (bitMask0 & 0x400L) == 0x400L; }
    public void clearBrokerId() { assert(__Creator ==null || _slot>=0):"Use After Free"; this.bitMask0 &= 0xFFFFFFFFFFFFFBFFL; }
    public UUID useBrokerId() { assert(__Creator ==null || _slot>=0):"Use After Free"; bitMask0 |= 0x400L; if (brokerId!= null) brokerId.clear(); else brokerId = __Creator != null ? __Creator.checkOutUUID() : new UUID(); return brokerId; }
    public UUID getBrokerId() { assert(__Creator ==null || _slot>=0):"Use After Free"; return brokerId; }

    /**
     * Starts from the mask itself so messages with different present-field sets tend to hash
     * apart, then XORs in only the present fields, matching equals, which ignores absent ones.
     */
    @Override
    public int hashCode() {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        int hash = 0;
        // Folds the 64-bit mask into 32 bits; with bitMask0 = 0x12F the upper half is zero, so
        // this contributes 0x12F.
        hash ^= ((int)(bitMask0 ^ (bitMask0 >>> 32)));
        if (hasUserId())
            hash ^= userId.hashCode();
        if (hasGroupId())
            hash ^= groupId.hashCode();
        if (hasUserTypeId())
            hash ^= userTypeId.hashCode();
        if (hasUserName())
            hash ^= userName.hashCode();
        if (hasExternalId())
            hash ^= externalId.hashCode();
        if (hasVersion())
            hash ^= ((int)(version ^ (version >>> 32)));
        if (hasPassword())
            hash ^= password.hashCode();
        if (hasTradingSettingsId())
            hash ^= tradingSettingsId.hashCode();
        // Uses the same two constants as Boolean.hashCode for true and false.
        if (hasIsAlive())
            hash ^= isAlive ? 1231 : 1237;
        if (hasBusinessUnitId())
            hash ^= businessUnitId.hashCode();
        if (hasBrokerId())
            hash ^= brokerId.hashCode();

        return hash;
    }

    /**
     * Delegates to the typed overload after a type check, so a different message class is never
     * equal even if its fields match.
     */
    @Override
    public boolean equals(Object that) {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        if (that == null || (that instanceof UserMessage == false))
            return false;
        return equals((UserMessage)that);
    }

    /**
     * Two messages are equal when their masks match and every present field compares equal;
     * contents left behind in absent fields play no part.
     */
    public boolean equals(UserMessage that) {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        if (that == null)
            return false;
        if (this == that)
            return true;

        // Comparing masks first means each later branch can trust that both sides have the field.
        // For example, masks 0x12F and 0x13F differ in externalId presence and return false here.
        if (this.bitMask0 != that.bitMask0)
            return false;
        if (hasUserId()) {
            if (!getUserId().equals(that.getUserId()))
                return false;
        }
        if (hasGroupId()) {
            if (!getGroupId().equals(that.getGroupId()))
                return false;
        }
        if (hasUserTypeId()) {
            if (!getUserTypeId().equals(that.getUserTypeId()))
                return false;
        }
        if (hasUserName()) {
            if (!getUserName().equals(that.getUserName()))
                return false;
        }
        if (hasExternalId()) {
            if (!getExternalId().equals(that.getExternalId()))
                return false;
        }
        // The primitives compare by value; the nested fields use their own equals.
        if (hasVersion()) {
            if (getVersion() != that.getVersion())
                return false;
        }
        if (hasPassword()) {
            if (!getPassword().equals(that.getPassword()))
                return false;
        }
        if (hasTradingSettingsId()) {
            if (!getTradingSettingsId().equals(that.getTradingSettingsId()))
                return false;
        }
        if (hasIsAlive()) {
            if (getIsAlive() != that.getIsAlive())
                return false;
        }
        if (hasBusinessUnitId()) {
            if (!getBusinessUnitId().equals(that.getBusinessUnitId()))
                return false;
        }
        if (hasBrokerId()) {
            if (!getBrokerId().equals(that.getBrokerId()))
                return false;
        }

        return true;
    }

    /**
     * Makes that hold the same present-field set and values as this. Each field is either copied
     * through that's use/set method or cleared there, so the target's mask ends equal to the
     * source's. Nested objects already owned by that are reused.
     */
    public void copyTo(UserMessage that) {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        // Required: on self-copy, useUserId would empty the very object it is about to copy from.
        if (this == that)
            return;

        if (hasUserId())
            getUserId().copyTo(that.useUserId());
        else
            that.clearUserId();
        if (hasGroupId())
            getGroupId().copyTo(that.useGroupId());
        else
            that.clearGroupId();
        if (hasUserTypeId())
            getUserTypeId().copyTo(that.useUserTypeId());
        else
            that.clearUserTypeId();
        if (hasUserName()) {
            getUserName().copyTo(that.useUserName());
        } else
            that.clearUserName();
        if (hasExternalId()) {
            getExternalId().copyTo(that.useExternalId());
        } else
            that.clearExternalId();
        if (hasVersion())
            that.setVersion(getVersion());
        else
            that.clearVersion();
        if (hasPassword()) {
            getPassword().copyTo(that.usePassword());
        } else
            that.clearPassword();
        if (hasTradingSettingsId())
            getTradingSettingsId().copyTo(that.useTradingSettingsId());
        else
            that.clearTradingSettingsId();
        if (hasIsAlive())
            that.setIsAlive(getIsAlive());
        else
            that.clearIsAlive();
        if (hasBusinessUnitId())
            getBusinessUnitId().copyTo(that.useBusinessUnitId());
        else
            that.clearBusinessUnitId();
        if (hasBrokerId())
            getBrokerId().copyTo(that.useBrokerId());
        else
            that.clearBrokerId();
    }

    /**
     * Required fields are userId, groupId, userTypeId, userName, version and isAlive. Required
     * nested IDs must also be complete, and optional nested IDs are checked only when present.
     * computeEncodedSize throws unless this returns true.
     */
    public boolean isInitialized() {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        // 0x12F is 0x100 | 0x20 | 0x8 | 0x4 | 0x2 | 0x1, the bits of the six required fields; any
        // one missing fails this test.
        if ((bitMask0 & 0x0000012FL) != 0x0000012FL)
            return false;
        // These dereferences follow the mask check above; the required bits are set through use*
        // or readFrom, both of which allocate the object first.
        if (!userId.isInitialized())
            return false;
        if (!groupId.isInitialized())
            return false;
        if (!userTypeId.isInitialized())
            return false;

        // Optional nested IDs may be absent, but a present one must itself be complete.
        if (hasTradingSettingsId() && !tradingSettingsId.isInitialized())
            return false;
        if (hasBusinessUnitId() && !businessUnitId.isInitialized())
            return false;
        if (hasBrokerId() && !brokerId.isInitialized())
            return false;

        return true;
    }

    /**
     * Returns the first missing or incomplete field as a path for error messages, or null when
     * nothing is reported. Fields are checked in field order, and a nested failure is prefixed
     * with the outer name.
     */
    public String notInitializedField() {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        if (!hasUserId())
            return "UserId";
        else {
            // A nested ID reports its own missing part, giving results such as "UserId->" followed
            // by that part.
            String result = userId.notInitializedField();
            if (result != null)
                return "UserId->" + result;
        }

        if (!hasGroupId())
            return "GroupId";
        else {
            String result = groupId.notInitializedField();
            if (result != null)
                return "GroupId->" + result;
        }

        if (!hasUserTypeId())
            return "UserTypeId";
        else {
            String result = userTypeId.notInitializedField();
            if (result != null)
                return "UserTypeId->" + result;
        }

        if (!hasVersion())
            return "Version";

        if (hasTradingSettingsId()) {
            String result = tradingSettingsId.notInitializedField();
            if (result != null)
                return "TradingSettingsId->" + result;
        }

        if (!hasIsAlive())
            return "IsAlive";

        if (hasBusinessUnitId()) {
            String result = businessUnitId.notInitializedField();
            if (result != null)
                return "BusinessUnitId->" + result;
        }

        if (hasBrokerId()) {
            String result = brokerId.notInitializedField();
            if (result != null)
                return "BrokerId->" + result;
        }

        return null;
    }

    /**
     * Resets the message for reuse: all presence bits go to zero and nested objects are emptied
     * but kept, so the next fill reuses them. version and isAlive keep their values but count as
     * absent.
     */
    public void clear() {
        this.bitMask0 = 0;
        if (userId!= null)
            userId.clear();
        if (groupId!= null)
            groupId.clear();
        if (userTypeId!= null)
            userTypeId.clear();
        if (userName!= null)
            userName.clear();
        if (externalId!= null)
            externalId.clear();
        if (password!= null)
            password.clear();
        if (tradingSettingsId!= null)
            tradingSettingsId.clear();
        if (businessUnitId!= null)
            businessUnitId.clear();
        if (brokerId!= null)
            brokerId.clear();
    }

    /**
     * Returns each nested object to the pool, when there is one, and nulls the reference, so a
     * later use call checks out a fresh object instead of touching one the pool may have handed
     * elsewhere.
     */
    public void destroy() {
        if (userId!= null) {
            if(__Creator != null) __Creator.checkInUUID(this.userId);
            this.userId = null;
        }
        if (groupId!= null) {
            if(__Creator != null) __Creator.checkInUUID(this.groupId);
            this.groupId = null;
        }
        if (userTypeId!= null) {
            if(__Creator != null) __Creator.checkInUUID(this.userTypeId);
            this.userTypeId = null;
        }
        if (userName!= null) {
            if(__Creator != null) __Creator.checkInMutableString(this.userName);
            this.userName = null;
        }
        if (externalId!= null) {
            if(__Creator != null) __Creator.checkInMutableString(this.externalId);
            this.externalId = null;
        }
        if (password!= null) {
            if(__Creator != null) __Creator.checkInMutableString(this.password);
            this.password = null;
        }
        if (tradingSettingsId!= null) {
            if(__Creator != null) __Creator.checkInUUID(this.tradingSettingsId);
            this.tradingSettingsId = null;
        }
        if (businessUnitId!= null) {
            if(__Creator != null) __Creator.checkInUUID(this.businessUnitId);
            this.businessUnitId = null;
        }
        if (brokerId!= null) {
            if(__Creator != null) __Creator.checkInUUID(this.brokerId);
            this.brokerId = null;
        }

    }

    /**
     * Returns the exact byte count writeTo will produce, excluding the outer size prefix. It must
     * stay in step with writeTo field by field, because writeDelimitedTo writes this number as the
     * prefix and readDelimitedFrom limits reading to it.
     */
    public int computeEncodedSize() {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        // Validation happens here, so writeDelimitedTo rejects an incomplete message before
        // writing any bytes.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());

        int size = 0;
        // Each ++size before a field accounts for the single tag byte writeTo emits ahead of it.
        ++size;
        int fieldSize;
        fieldSize = userId.computeEncodedSize();
        // A nested payload of n bytes costs its length prefix, computeUInt32Size(n), plus n, on
        // top of the tag byte.
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        ++size;
        fieldSize = groupId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        ++size;
        fieldSize = userTypeId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        ++size;
        // Strings are sized by UTF-8 byte length, not character count, since that is what goes on
        // the wire.
        fieldSize = userName.getUTF8ByteLength();
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;

        // Optional fields add bytes only when their bit is set, mirroring the matching guards in
        // writeTo.
        if ((bitMask0 & 0x10L) == 0x10L) {
            ++size;
            fieldSize = externalId.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        // version is a required field, so its tag and variable-size value are always counted.
        ++size;
        size += ProtocolWriter.computeUInt64Size(version);

        if ((bitMask0 & 0x40L) == 0x40L) {
            ++size;
            fieldSize = password.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }

        if ((bitMask0 & 0x80L) == 0x80L) {
            ++size;
            fieldSize = tradingSettingsId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        // Tag byte for isAlive; the next line counts the single payload byte that writeTo emits as
        // 1 or 0.
        ++size;
        ++size; // field is always present
        if ((bitMask0 & 0x200L) == 0x200L) {
            ++size;
            fieldSize = businessUnitId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((bitMask0 & 0x400L) == 0x400L) {
            ++size;
            fieldSize = brokerId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        return size;
    }

    /**
     * Reads one size-prefixed message. It returns false when the stream is already at its end and
     * true after a message has been consumed.
     */
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        if (reader == null)
            throw new IllegalArgumentException("reader");

        // A first byte of -1 marks end of stream, which the caller sees as false rather than an
        // exception.
        final int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        // The byte already consumed is passed back in so readRawUInt32 can finish decoding the
        // size from it.
        final int size = reader.readRawUInt32((byte) firstByte);
        // Limits the reader to size bytes so readFrom consumes only this message; the previous
        // limit is restored afterwards for the enclosing stream.
        final int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    /**
     * Reads tagged fields until tag 0, merging them into the current state. It does not clear
     * first, so fields missing from the input keep whatever presence and values they already had;
     * call clear beforehand for a fresh read.
     */
    public void readFrom(ProtocolReader reader) throws IOException {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        if (reader == null)
            throw new IllegalArgumentException("reader");

        // Tag 0 ends the loop; each other case reads one field and sets its presence bit.
        for (boolean done = false; !done; ) {
            final int number = reader.readTag();
            switch (number) {
                case   0:
                    done = true;
                    break;
                // useUserId empties any previous value first, so a repeated tag replaces the field
                // rather than merging into it.
                case  10: {
                    useUserId().readDelimitedFrom(reader);
                    bitMask0 |= 0x00000001L;
                    break;
                }
                case  18: {
                    useGroupId().readDelimitedFrom(reader);
                    bitMask0 |= 0x00000002L;
                    break;
                }
                case  26: {
                    useUserTypeId().readDelimitedFrom(reader);
                    bitMask0 |= 0x00000004L;
                    break;
                }
                case  34: {
                    // Strings get the same reuse-or-check-out treatment as use*, done inline
                    // before readString fills the buffer.
                    if (this.userName == null) this.userName = __Creator != null ? __Creator.checkOutMutableString() : new MutableString(); else this.userName.clear();
                    reader.readString(this.userName);
                    bitMask0 |= 0x00000008L;
                    break;
                }
                case  42: {
                    if (this.externalId == null) this.externalId = __Creator != null ? __Creator.checkOutMutableString() : new MutableString(); else this.externalId.clear();
                    reader.readString(this.externalId);
                    bitMask0 |= 0x00000010L;
                    break;
                }
                case  48: {
                    version = reader.readUInt64();
                    bitMask0 |= 0x00000020L;
                    break;
                }
                case  74: {
                    if (this.password == null)
                        this.password = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
                    else this.password.clear();
                    reader.readString(this.password);
                    bitMask0 |= 0x40L;
                    break;
                }
                case  82: {
                    useTradingSettingsId().readDelimitedFrom(reader);
                    bitMask0 |= 0x80L;
                    break;
                }
                // isAlive is read as a boolean, matching the 1 or 0 byte writeTo emits.
                case  88: {
                    this.isAlive = reader.readBoolean();
                    bitMask0 |= 0x100L;
                    break;
                }
                case  98: {
                    useBusinessUnitId().readDelimitedFrom(reader);
                    bitMask0 |= 0x200L;
                    break;
                }
                case 106: {
                    useBrokerId().readDelimitedFrom(reader);
                    bitMask0 |= 0x400L;
                    break;
                }
                // Tags not listed here are not skipped: the read aborts with
                // IllegalStateException, and the reader is left partway through the message.
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }

        }
    }

    /**
     * Same as writeDelimitedTo, followed by a flush so buffered bytes are pushed out at once.
     */
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        writeDelimitedTo(writer);
        writer.flush();
    }

    /**
     * The size must be known before any bytes go out because it is the prefix; computing it also
     * rejects incomplete messages.
     */
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        if (writer == null)
            throw new IllegalArgumentException("writer");

        final int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    /**
     * Writes the fields in tag order with no size prefix. It does not check isInitialized itself,
     * so calling it directly on an incomplete message can dereference a null required field;
     * writeDelimitedTo checks first.
     */
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        if (writer == null)
            throw new IllegalArgumentException("writer");

        // Required fields are written without consulting the mask, relying on isInitialized having
        // passed.
        writer.writeUInt32(10);
        userId.writeDelimitedTo(writer);
        writer.writeUInt32(18);
        groupId.writeDelimitedTo(writer);
        writer.writeUInt32(26);
        userTypeId.writeDelimitedTo(writer);
        writer.writeUInt32(34);
        writer.writeString(userName);
        // externalId, password and the optional nested IDs are written only when their bits are
        // set, matching computeEncodedSize.
        if ((bitMask0 & 0x10L) == 0x10L) {
            writer.writeUInt32(42);
            writer.writeString(externalId);
        }
        writer.writeUInt32(48);
        writer.writeUInt64(version);

        if ((bitMask0 & 0x40L) == 0x40L) {
            writer.writeUInt32(74);
            writer.writeString(password);
        }

        if ((bitMask0 & 0x80L) == 0x80L) {
            writer.writeUInt32(82);
            tradingSettingsId.writeDelimitedTo(writer);
        }

        // isAlive is required, so it is always written as a tag followed by one byte, 1 for true
        // and 0 for false.
        writer.writeUInt32(88);
        writer.writeByte(isAlive ? (byte) 1 : 0);

        if ((bitMask0 & 0x200L) == 0x200L) {
            writer.writeUInt32(98);
            businessUnitId.writeDelimitedTo(writer);
        }
        if ((bitMask0 & 0x400L) == 0x400L) {
            writer.writeUInt32(106);
            brokerId.writeDelimitedTo(writer);
        }
    }


    /**
     * Lists only present fields in field order, quoting string values, for example { UserId = ...
     * Version = 7 IsAlive = true }.
     */
    public String toString() {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasUserId())
            builder.append(" UserId = ").append(userId.toString());
        if (hasGroupId())
            builder.append(" GroupId = ").append(groupId.toString());
        if (hasUserTypeId())
            builder.append(" UserTypeId = ").append(userTypeId.toString());
        if (hasUserName())
            builder.append(" UserName = ").append("\"").append(userName.toString()).append("\"");
        if (hasExternalId())
            builder.append(" ExternalId = ").append("\"").append(externalId.toString()).append("\"");
        if (hasVersion())
            builder.append(" Version = ").append(version);
        // The password's length and contents are both hidden behind a fixed "***".
        if (hasPassword())
            builder.append(" Password = ").append("\"").append("***").append("\"");
        if (hasTradingSettingsId())
            builder.append(" TradingSettingsId = ").append(tradingSettingsId.toString());
        if (hasIsAlive())
            builder.append(" IsAlive = ").append(isAlive);
        if (hasBusinessUnitId())
            builder.append(" BusinessUnitId = ").append(businessUnitId.toString());
        if (hasBrokerId())
            builder.append(" BrokerId = ").append(brokerId.toString());
        builder.append(" }");
        return builder.toString();
    }

    /**
     * Returns a new message with the same present fields, drawn from the same pool when there is
     * one; the caller owns the copy and must release it separately.
     */
    public UserMessage duplicate() {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        UserMessage copy = __Creator != null ? __Creator.checkOutUserMessage() : new UserMessage();
        copyTo(copy);
        return copy;
    }

    /**
     * Same layout as toString, but appends straight to the log entry, passing nested values
     * through as objects instead of building a String.
     */
    public void appendTo(GFLogEntry b) {
        assert(__Creator ==null || _slot>=0):"Use After Free";

        b.append("{");
        if (hasUserId())
            b.append(" UserId = ").append(userId);
        if (hasGroupId())
            b.append(" GroupId = ").append(groupId);
        if (hasUserTypeId())
            b.append(" UserTypeId = ").append(userTypeId);
        if (hasUserName())
            b.append(" UserName = ").append("\"").append(userName).append("\"");
        if (hasExternalId())
            b.append(" ExternalId = ").append("\"").append(externalId).append("\"");
        if (hasVersion())
            b.append(" Version = ").append(version);
        if (hasPassword())
            b.append(" Password = ").append("\"").append("***").append("\""); // never write the password to the log
        if (hasTradingSettingsId())
            b.append(" TradingSettingsId = ").append(tradingSettingsId);
        if (hasIsAlive())
            b.append(" IsAlive = ").append(isAlive);
        if (hasBusinessUnitId())
            b.append(" BusinessUnitId = ").append(businessUnitId);
        if (hasBrokerId())
            b.append(" BrokerId = ").append(brokerId);
        b.append(" }");
    }

}
