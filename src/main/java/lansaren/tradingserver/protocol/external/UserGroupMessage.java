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

public class UserGroupMessage extends PoolableObject implements ProtocolMessage, Loggable {
	
	// bit mask
	private long __BitMask0;
	
	// checkout creator
	protected ExternalProtocol.Pool __Creator;
	
	/**
	 * Nested objects stay allocated across clear() so the next use* call reuses them; a null
	 * reference means none has been allocated yet or destroy() has run.
	 */
	private UUID _UserGroupId;
	private UUID _BusinessUnitId;
	private UUID _BrokerId;
	private MutableString _UserGroupName;
	private MutableString _ExternalId;
	/**
	 * Primitive fields have no object to reset, so their values linger after clearVersion,
	 * clearIsAlive or clear; only the mask bit says whether they count.
	 */
	private long _Version;
	private UUID _TradingSettingsId;
	private boolean _IsAlive;
	
	public boolean hasUserGroupId() {
		// Catches use of a pooled instance after it was returned: the check applies only when
		// __Creator is set, and a negative _slot from PoolableObject is taken as freed. Every
		// method repeats it, and it runs only when assertions are enabled.
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return (__BitMask0 & 0x1L) == 0x1L;
	}

	/**
	 * Only the presence bit is dropped; the UUID object is kept for reuse by the next
	 * useUserGroupId call.
	 */
	public void clearUserGroupId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x1L;
	}

	/**
	 * Marks the field present and returns an empty UUID for the caller to fill. An existing object
	 * is cleared in place rather than replaced, so any reference obtained earlier sees the reset.
	 */
	public UUID useUserGroupId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x1L;
		if(_UserGroupId != null)
			_UserGroupId.clear();
		else
			_UserGroupId = ((__Creator != null) ? __Creator.checkOutUUID() : new UUID());
		return _UserGroupId;
	}

	/**
	 * Returns the stored object whether or not the field is present, so it can be null or hold
	 * stale content; check hasUserGroupId first.
	 */
	public UUID getUserGroupId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _UserGroupId;
	}

	public boolean hasBusinessUnitId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return (__BitMask0 & 0x2L) == 0x2L;
	}

	public void clearBusinessUnitId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x2L;
	}

	public UUID useBusinessUnitId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x2L;
		if(_BusinessUnitId != null)
			_BusinessUnitId.clear();
		else
			_BusinessUnitId = ((__Creator != null) ? __Creator.checkOutUUID() : new UUID());
		return _BusinessUnitId;
	}

	public UUID getBusinessUnitId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _BusinessUnitId;
	}

	public boolean hasBrokerId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return (__BitMask0 & 0x4L) == 0x4L;
	}

	public void clearBrokerId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x4L;
	}

	public UUID useBrokerId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x4L;
		if(_BrokerId != null)
			_BrokerId.clear();
		else
			_BrokerId = ((__Creator != null) ? __Creator.checkOutUUID() : new UUID());
		return _BrokerId;
	}

	public UUID getBrokerId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _BrokerId;
	}

	public boolean hasUserGroupName() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return (__BitMask0 & 0x8L) == 0x8L;
	}

	public void clearUserGroupName() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x8L;
	}

	public MutableString useUserGroupName() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x8L;
		if(_UserGroupName != null)
			_UserGroupName.clear();
		else
			_UserGroupName = ((__Creator != null) ? __Creator.checkOutMutableString() : new MutableString());
		return _UserGroupName;
	}

	public MutableString getUserGroupName() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _UserGroupName;
	}

	public boolean hasExternalId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return (__BitMask0 & 0x10L) == 0x10L;
	}

	public void clearExternalId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x10L;
	}

	public MutableString useExternalId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x10L;
		if(_ExternalId != null)
			_ExternalId.clear();
		else
			_ExternalId = ((__Creator != null) ? __Creator.checkOutMutableString() : new MutableString());
		return _ExternalId;
	}

	public MutableString getExternalId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _ExternalId;
	}

	public boolean hasVersion() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return (__BitMask0 & 0x20L) == 0x20L;
	}

	public void clearVersion() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x20L;
	}

	/**
	 * Marks Version present without changing it and returns the stored value, which after
	 * clearVersion or clear is whatever was last set.
	 */
	public long useVersion() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x20L;
		return _Version;
	}

	public long getVersion() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _Version;
	}

	/**
	 * Setting the value also sets the presence bit, so a separate use call is not needed.
	 */
	public void setVersion(long value) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x20L;
		_Version = value;
	}

	public boolean hasTradingSettingsId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return (__BitMask0 & 0x40L) == 0x40L;
	}

	public void clearTradingSettingsId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x40L;
	}

	public UUID useTradingSettingsId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x40L;
		if(_TradingSettingsId != null)
			_TradingSettingsId.clear();
		else
			_TradingSettingsId = ((__Creator != null) ? __Creator.checkOutUUID() : new UUID());
		return _TradingSettingsId;
	}

	public UUID getTradingSettingsId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _TradingSettingsId;
	}

	public boolean hasIsAlive() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return (__BitMask0 & 0x80L) == 0x80L;
	}

	public void clearIsAlive() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x80L;
	}

	public boolean useIsAlive() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x80L;
		return _IsAlive;
	}

	public boolean getIsAlive() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _IsAlive;
	}

	public void setIsAlive(boolean value) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x80L;
		_IsAlive = value;
	}
	
	
	@Override
    public int hashCode() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
        // Starting from the folded mask makes messages with equal values but different presence
        // sets hash differently. The 64-bit mask and Version are folded by XOR of their high and
        // low halves, the same rule Long.hashCode uses.
        int hash = 0;
		hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
		// Only present fields are mixed in, matching equals, which ignores absent ones.
		if(hasUserGroupId())
			hash ^= _UserGroupId.hashCode();
		if(hasBusinessUnitId())
			hash ^= _BusinessUnitId.hashCode();
		if(hasBrokerId())
			hash ^= _BrokerId.hashCode();
		if(hasUserGroupName())
			hash ^= _UserGroupName.hashCode();
		if(hasExternalId())
			hash ^= _ExternalId.hashCode();
		if(hasVersion())
			hash ^= (int)(_Version ^ (_Version >>> 32));
		if(hasTradingSettingsId())
			hash ^= _TradingSettingsId.hashCode();
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		if(hasIsAlive())
			hash ^= (_IsAlive ? 1231 : 1237);
        return hash;
    }
	
	@Override
    public boolean equals(Object that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
        if(that != null && (that instanceof UserGroupMessage))
            return equals((UserGroupMessage)that);
        
		return false;
    }
	
	public boolean equals(UserGroupMessage that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
        if(that == null)
            return false;
        if(this == that)
            return true;
        
		// Comparing masks first guarantees that every field present here is also present in that,
		// so the getter calls below never compare against a field that is absent on the other
		// side.
		if(__BitMask0 != that.__BitMask0)
			return false;
		if(hasUserGroupId() && !getUserGroupId().equals(that.getUserGroupId()))
			return false;
		if(hasBusinessUnitId() && !getBusinessUnitId().equals(that.getBusinessUnitId()))
			return false;
		if(hasBrokerId() && !getBrokerId().equals(that.getBrokerId()))
			return false;
		if(hasUserGroupName() && !getUserGroupName().equals(that.getUserGroupName()))
			return false;
		if(hasExternalId() && !getExternalId().equals(that.getExternalId()))
			return false;
		if(hasVersion() && getVersion() != that.getVersion())
			return false;
		if(hasTradingSettingsId() && !getTradingSettingsId().equals(that.getTradingSettingsId()))
			return false;
		if(hasIsAlive() && getIsAlive() != that.getIsAlive())
			return false;
		
        return true;
    }
	
	/**
	 * Makes that match this field by field: present fields are copied into objects that that owns
	 * or checks out through its own use* methods, and absent ones are cleared, so the two messages
	 * share no nested object.
	 */
	public void copyTo(UserGroupMessage that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// The early return is needed because use* clears the target object, which here is the same
		// object the source getter returns, so copying would wipe the value before reading it.
		if(this == that)
			return;
		if(hasUserGroupId())
			this.getUserGroupId().copyTo(that.useUserGroupId());
		else
			that.clearUserGroupId();
		if(hasBusinessUnitId())
			this.getBusinessUnitId().copyTo(that.useBusinessUnitId());
		else
			that.clearBusinessUnitId();
		if(hasBrokerId())
			this.getBrokerId().copyTo(that.useBrokerId());
		else
			that.clearBrokerId();
		if(hasUserGroupName())
			this.getUserGroupName().copyTo(that.useUserGroupName());
		else
			that.clearUserGroupName();
		if(hasExternalId())
			this.getExternalId().copyTo(that.useExternalId());
		else
			that.clearExternalId();
		if(hasVersion())
			that.setVersion(this.getVersion());
		else
			that.clearVersion();
		if(hasTradingSettingsId())
			this.getTradingSettingsId().copyTo(that.useTradingSettingsId());
		else
			that.clearTradingSettingsId();
		if(hasIsAlive())
			that.setIsAlive(this.getIsAlive());
		else
			that.clearIsAlive();
	}
	
	public boolean isInitialized() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// 0xAB is 0x1 + 0x2 + 0x8 + 0x20 + 0x80, the five required fields UserGroupId,
		// BusinessUnitId, UserGroupName, Version and IsAlive; BrokerId, ExternalId and
		// TradingSettingsId are optional.
		if((__BitMask0 & 0xABL) != 0xABL)
			return false;
		// Required nested ids must be initialized themselves, while optional ones are checked only
		// when present; UserGroupName is checked by its bit alone, not its text.
		if(!_UserGroupId.isInitialized())
			return false;
		if(!_BusinessUnitId.isInitialized())
			return false;
		if(hasBrokerId() && !_BrokerId.isInitialized())
			return false;
		if(hasTradingSettingsId() && !_TradingSettingsId.isInitialized())
			return false;
		return true;
	}
	
	/**
	 * Returns the first problem in field order, or null when isInitialized would pass. Nested
	 * failures are prefixed with the field name, so a UserGroupId whose own check reports X yields
	 * "UserGroupId->X".
	 */
	public String notInitializedField() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		String result;
		
		if(!hasUserGroupId())
			return "UserGroupId";
		result = _UserGroupId.notInitializedField();
		if(result != null)
			return "UserGroupId" + "->" + result;
		if(!hasBusinessUnitId())
			return "BusinessUnitId";
		result = _BusinessUnitId.notInitializedField();
		if(result != null)
			return "BusinessUnitId" + "->" + result;
		if(hasBrokerId()) {
			result = _BrokerId.notInitializedField();
			if(result != null)
			return "BrokerId" + "->" + result;
		}
		if(!hasUserGroupName())
			return "UserGroupName";
		if(!hasVersion())
			return "Version";
		if(hasTradingSettingsId()) {
			result = _TradingSettingsId.notInitializedField();
			if(result != null)
			return "TradingSettingsId" + "->" + result;
		}
		if(!hasIsAlive())
			return "IsAlive";
		
		return null;
	}
	
	/**
	 * Resets only the mask and the contents of nested objects, keeping them allocated so a pooled
	 * message can be refilled without new checkouts.
	 */
	public void clear() {
		__BitMask0 = 0;
		if(_UserGroupId != null)
			_UserGroupId.clear();
		if(_BusinessUnitId != null)
			_BusinessUnitId.clear();
		if(_BrokerId != null)
			_BrokerId.clear();
		if(_UserGroupName != null)
			_UserGroupName.clear();
		if(_ExternalId != null)
			_ExternalId.clear();
		if(_TradingSettingsId != null)
			_TradingSettingsId.clear();
	}

	/**
	 * Returns each nested object to the pool and nulls its reference, so a later use* call on this
	 * instance checks out a fresh one.
	 */
	public void destroy() {
		if(_UserGroupId != null) {
			if(__Creator != null)
				__Creator.checkInUUID(_UserGroupId);
			_UserGroupId = null;
		}
		if(_BusinessUnitId != null) {
			if(__Creator != null)
				__Creator.checkInUUID(_BusinessUnitId);
			_BusinessUnitId = null;
		}
		if(_BrokerId != null) {
			if(__Creator != null)
				__Creator.checkInUUID(_BrokerId);
			_BrokerId = null;
		}
		if(_UserGroupName != null) {
			if(__Creator != null)
				__Creator.checkInMutableString(_UserGroupName);
			_UserGroupName = null;
		}
		if(_ExternalId != null) {
			if(__Creator != null)
				__Creator.checkInMutableString(_ExternalId);
			_ExternalId = null;
		}
		if(_TradingSettingsId != null) {
			if(__Creator != null)
				__Creator.checkInUUID(_TradingSettingsId);
			_TradingSettingsId = null;
		}
	}
	
	public int computeEncodedSize() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		// Validation happens here, so writeDelimitedTo fails with the missing field's name before
		// any byte is written.
		if(!isInitialized())
			throw new IllegalStateException(notInitializedField());
		
		int size = 0;
		// Each size++ counts the one-byte tag that writeTo emits before a field; all tags used
		// here are below 128.
		size++;
		// A nested message costs its tag, a length prefix sized by computeUInt32Size, and its
		// body; for example, a body of 20 bytes adds 1 + computeUInt32Size(20) + 20.
		int field_UserGroupId_Size = _UserGroupId.computeEncodedSize();
		size += ProtocolWriter.computeUInt32Size(field_UserGroupId_Size) + field_UserGroupId_Size;
		size++;
		int field_BusinessUnitId_Size = _BusinessUnitId.computeEncodedSize();
		size += ProtocolWriter.computeUInt32Size(field_BusinessUnitId_Size) + field_BusinessUnitId_Size;
		if((__BitMask0 & 0x4L) == 0x4L) {
			size++;
			int field_BrokerId_Size = _BrokerId.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(field_BrokerId_Size) + field_BrokerId_Size;
		}
		size++;
		// The length prefix counts UTF-8 bytes, not characters, so a name with multi-byte
		// characters is longer on the wire than its character count.
		int field_UserGroupName_UTF8Size = _UserGroupName.getUTF8ByteLength();
		size += ProtocolWriter.computeUInt32Size(field_UserGroupName_UTF8Size) + field_UserGroupName_UTF8Size;
		if((__BitMask0 & 0x10L) == 0x10L) {
			size++;
			int field_ExternalId_UTF8Size = _ExternalId.getUTF8ByteLength();
			size += ProtocolWriter.computeUInt32Size(field_ExternalId_UTF8Size) + field_ExternalId_UTF8Size;
		}
		size++;
		size += ProtocolWriter.computeUInt64Size(_Version);
		if((__BitMask0 & 0x40L) == 0x40L) {
			size++;
			int field_TradingSettingsId_Size = _TradingSettingsId.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(field_TradingSettingsId_Size) + field_TradingSettingsId_Size;
		}
		// The last two bytes are IsAlive's tag and its value, which writeTo always writes as a
		// single byte.
		size++;
		size++;
		
		return size;
	}
	
	public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		if(reader == null)
			throw new IllegalArgumentException("reader");
		
		// A result of -1 means the stream has ended before any message, which is reported as false
		// rather than as an error.
		int firstByte = reader.readRawByte();
		if(firstByte == -1)
			return false;
		// The byte already consumed is handed back as the first byte of the length prefix.
		int size = reader.readRawUInt32((byte)firstByte);
		// The pushed limit confines readFrom to this message's size bytes; restoring the old limit
		// afterwards lets an enclosing reader continue. Nothing is cleared first, so fields absent
		// from the input keep their earlier bits and values.
		int oldByteLimit = reader.pushByteLimit(size);
		readFrom(reader);
		reader.popByteLimit(oldByteLimit);
		return true;
	}
	
	public void readFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if(reader == null)
			throw new IllegalArgumentException("reader");
		
		boolean done = false;
		// Reads one tagged field per pass until readTag yields 0; a repeated tag overwrites the
		// earlier value.
		while(!done) {
			int number = reader.readTag();
			switch(number) {
				case 0:
					done = true;
					continue;
				
				case 10: {
					// useUserGroupId empties any previous content before the nested message reads
					// its own length-prefixed body.
					useUserGroupId().readDelimitedFrom(reader);
					__BitMask0 |= 0x1L;
					continue;
				}
				
				case 18: {
					useBusinessUnitId().readDelimitedFrom(reader);
					__BitMask0 |= 0x2L;
					continue;
				}
				
				case 26: {
					useBrokerId().readDelimitedFrom(reader);
					__BitMask0 |= 0x4L;
					continue;
				}
				
				case 34:
					// Same reuse-or-checkout rule as useUserGroupName, inlined: reuse the existing
					// string after clearing it, or take one from the pool or new.
					if(_UserGroupName == null)
						_UserGroupName = ((__Creator != null) ? __Creator.checkOutMutableString() : new MutableString());
					else
						_UserGroupName.clear();
					reader.readString(_UserGroupName);
					__BitMask0 |= 0x8L;
					continue;
				
				case 42:
					if(_ExternalId == null)
						_ExternalId = ((__Creator != null) ? __Creator.checkOutMutableString() : new MutableString());
					else
						_ExternalId.clear();
					reader.readString(_ExternalId);
					__BitMask0 |= 0x10L;
					continue;
				
				case 48:
					// Version is read as an unsigned 64-bit value with no length prefix, mirroring
					// writeUInt64 in writeTo.
					_Version = reader.readUInt64();
					__BitMask0 |= 0x20L;
					continue;
				
				case 58: {
					useTradingSettingsId().readDelimitedFrom(reader);
					__BitMask0 |= 0x40L;
					continue;
				}
				
				case 64:
					// IsAlive is read as a boolean, matching the single byte that writeTo writes.
					_IsAlive = reader.readBoolean();
					__BitMask0 |= 0x80L;
					continue;
				
				default:
					// Any tag not listed aborts the read, so input carrying unknown fields is
					// rejected rather than skipped.
					throw new IllegalStateException("Message does not contain a field with specified tag.");
			}
		}
	}
	
	public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		writeDelimitedTo(writer);
		// The flush follows the whole delimited message, so nothing is left buffered once the call
		// returns.
		writer.flush();
	}
	
	public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		if(writer == null)
			throw new IllegalArgumentException("writer");
		
		// The length prefix must equal exactly what writeTo produces, so the size tallies here and
		// the writes there must change together.
		int size = computeEncodedSize();
		writer.writeUInt32(size);
		writeTo(writer);
	}
	
	/**
	 * Writes no length prefix of its own and does not call isInitialized; required fields are
	 * written unconditionally, so callers normally go through writeDelimitedTo.
	 */
	public void writeTo(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		if(writer == null)
			throw new IllegalArgumentException("writer");
		
		// Each value is preceded by the same tag that readFrom switches on, so the two must stay
		// in step.
		writer.writeUInt32(10);
		_UserGroupId.writeDelimitedTo(writer);
		
		writer.writeUInt32(18);
		_BusinessUnitId.writeDelimitedTo(writer);
		
		// Optional fields are written only when their bit is set, the same condition
		// computeEncodedSize uses when counting them.
		if((__BitMask0 & 0x4L) == 0x4L) {
			writer.writeUInt32(26);
			_BrokerId.writeDelimitedTo(writer);
		}
		
		writer.writeUInt32(34);
		writer.writeString(_UserGroupName);
		
		if((__BitMask0 & 0x10L) == 0x10L) {
			writer.writeUInt32(42);
			writer.writeString(_ExternalId);
		}
		
		writer.writeUInt32(48);
		writer.writeUInt64(_Version);
		
		if((__BitMask0 & 0x40L) == 0x40L) {
			writer.writeUInt32(58);
			_TradingSettingsId.writeDelimitedTo(writer);
		}
		
		writer.writeUInt32(64);
		// The boolean travels as one byte, 1 for true and 0 for false.
		writer.writeByte(_IsAlive ? (byte)1 : (byte)0);

	}
	
	/**
	 * Lists only present fields, with strings in double quotes; for example, a message holding
	 * only Version 3 prints "{ Version = 3 }".
	 */
	public String toString() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		if(hasUserGroupId()) {
			builder.append(" UserGroupId = ");
			builder.append(_UserGroupId.toString());
		}
		if(hasBusinessUnitId()) {
			builder.append(" BusinessUnitId = ");
			builder.append(_BusinessUnitId.toString());
		}
		if(hasBrokerId()) {
			builder.append(" BrokerId = ");
			builder.append(_BrokerId.toString());
		}
		if(hasUserGroupName()) {
			builder.append(" UserGroupName = ");
			builder.append("\"");
			builder.append(_UserGroupName.toString());
			builder.append("\"");
		}
		if(hasExternalId()) {
			builder.append(" ExternalId = ");
			builder.append("\"");
			builder.append(_ExternalId.toString());
			builder.append("\"");
		}
		if(hasVersion()) {
			builder.append(" Version = ");
			builder.append(_Version);
		}
		if(hasTradingSettingsId()) {
			builder.append(" TradingSettingsId = ");
			builder.append(_TradingSettingsId.toString());
		}
		if(hasIsAlive()) {
			builder.append(" IsAlive = ");
			builder.append(_IsAlive);
		}
		builder.append(" }");

		return builder.toString();
	}

	/**
	 * The copy comes from the same pool when there is one, so it must be checked back in the same
	 * way as this message.
	 */
	public UserGroupMessage duplicate() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		UserGroupMessage copy = ((__Creator != null) ? __Creator.checkOutUserGroupMessage() : new UserGroupMessage());
		copyTo(copy);
		return copy;
	}
	
	/**
	 * Mirrors toString field for field, but appends the values straight into the log entry instead
	 * of building a String.
	 */
	public void appendTo(GFLogEntry builder) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		builder.append("{");
		if(hasUserGroupId()) {
			builder.append(" UserGroupId = ");
			builder.append(_UserGroupId);
		}
		if(hasBusinessUnitId()) {
			builder.append(" BusinessUnitId = ");
			builder.append(_BusinessUnitId);
		}
		if(hasBrokerId()) {
			builder.append(" BrokerId = ");
			builder.append(_BrokerId);
		}
		if(hasUserGroupName()) {
			builder.append(" UserGroupName = ");
			builder.append("\"");
			builder.append(_UserGroupName);
			builder.append("\"");
		}
		if(hasExternalId()) {
			builder.append(" ExternalId = ");
			builder.append("\"");
			builder.append(_ExternalId);
			builder.append("\"");
		}
		if(hasVersion()) {
			builder.append(" Version = ");
			builder.append(_Version);
		}
		if(hasTradingSettingsId()) {
			builder.append(" TradingSettingsId = ");
			builder.append(_TradingSettingsId);
		}
		if(hasIsAlive()) {
			builder.append(" IsAlive = ");
			builder.append(_IsAlive);
		}
		builder.append(" }");
	}
	
}
