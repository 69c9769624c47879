/*
 * Holds one dealer record (id, name, password, external id, alive flag, version) and converts it
 * to and from a length-prefixed, tagged binary form. Each field's presence is a bit in one long
 * mask, and has/clear/use/set, equality, hashing, copying and printing all consult that mask. When
 * the object belongs to a pool, nested UUID and string objects are checked out from that pool on
 * first use and handed back in destroy. writeTo emits fields in a fixed order that
 * computeEncodedSize must measure byte for byte, and readFrom accepts exactly the tags writeTo
 * produces.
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

public class DealerMessage extends PoolableObject implements ProtocolMessage, Loggable
{

	/**
	 * Presence bits: 0x1 DealerId, 0x2 DealerName, 0x4 Password, 0x8 ExternalId, 0x10 IsAlive,
	 * 0x20 Version. A cleared bit leaves the old value object in place, so getters can still
	 * return stale contents after clear.
	 */
	private long __BitMask0;

	/**
	 * Pool that allocates nested objects and copies; when null, objects are created with new and
	 * nothing is returned anywhere. Every accessor asserts that a pooled message still has a
	 * non-negative _slot, and fails with "Use After Free" otherwise.
	 */
	protected ExternalProtocol.Pool	__Creator;

	/**
	 * Nested objects stay allocated across clear() so they can be refilled without another
	 * checkout; only destroy() releases them.
	 */
	private UUID _DealerId;
	private MutableString _DealerName;
	private MutableString _Password;
	private MutableString _ExternalId;
	private boolean _IsAlive;
	private long _Version;

	public boolean hasDealerId() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x1L) == 0x1L; }

	/**
	 * Only drops the presence bit; the UUID is kept for reuse and getDealerId still returns it.
	 */
	public void clearDealerId() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= (~0x1L); }

	/**
	 * Marks the field present and returns an emptied UUID for the caller to fill. It reuses the
	 * existing instance, otherwise checks one out of the pool, or creates one when there is no
	 * pool.
	 */
	public UUID useDealerId() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; 
			__BitMask0 |= 0x1L; if (_DealerId != null) _DealerId.clear(); else _DealerId = __Creator != null ? __Creator.checkOutUUID() : new UUID(); return _DealerId; }

	public UUID getDealerId() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; return _DealerId; }

	public boolean hasDealerName() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x2L) == 0x2L; }

	public void clearDealerName() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= (~0x2L); }

	public MutableString useDealerName() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; 
			__BitMask0 |= 0x2L; if (_DealerName != null) _DealerName.clear(); else _DealerName = __Creator != null ? __Creator.checkOutMutableString() : new MutableString(); return _DealerName; }

	public MutableString getDealerName() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; return _DealerName; }

	public boolean hasPassword() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x4L) == 0x4L; }

	public void clearPassword() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= (~0x4L); }

	public MutableString usePassword() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; 
			__BitMask0 |= 0x4L; if (_Password != null) _Password.clear(); else _Password = __Creator != null ? __Creator.checkOutMutableString() : new MutableString(); return _Password; }

	public MutableString getPassword() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; return _Password; }

	public boolean hasExternalId() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x8L) == 0x8L; }

	public void clearExternalId() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= (~0x8L); }

	public MutableString useExternalId() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; 
			__BitMask0 |= 0x8L; if (_ExternalId != null) _ExternalId.clear(); else _ExternalId = __Creator != null ? __Creator.checkOutMutableString() : new MutableString(); return _ExternalId; }

	public MutableString getExternalId() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; return _ExternalId; }

	public boolean hasIsAlive() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x10L) == 0x10L; }

	public void clearIsAlive() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= (~0x10L); }

	/**
	 * For a primitive field, use only sets the presence bit and returns whatever value is already
	 * stored, possibly one left from before a clear; nothing is reset.
	 */
	public boolean useIsAlive() { 
		assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x10L; return _IsAlive; }
	
	public boolean getIsAlive() {
		assert __Creator == null || _slot >= 0 : "Use After Free"; return _IsAlive; }
	
	/**
	 * Sets the presence bit together with the value, so a setter alone makes the field count as
	 * present.
	 */
	public void setIsAlive(boolean value) { 
		assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x10L; 
		_IsAlive = value; }
	
	public boolean hasVersion() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & 0x20L) == 0x20L; }

	public void clearVersion() {
			assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= (~0x20L); }

	public long useVersion() { 
		assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x20L; return _Version; }
	
	public long getVersion() {
		assert __Creator == null || _slot >= 0 : "Use After Free"; return _Version; }
	
	public void setVersion(long value) { 
		assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= 0x20L; 
		_Version = value; }
	
	@Override
	public int hashCode() {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		int hash = 0;

		// Folding the mask in makes equal values with different presence sets hash differently.
		// Only present fields are mixed in because absent ones may hold stale data.
		hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
		if (hasDealerId())
			hash ^= _DealerId.hashCode();
		if (hasDealerName())
			hash ^= _DealerName.hashCode();
		if (hasPassword())
			hash ^= _Password.hashCode();
		if (hasExternalId())
			hash ^= _ExternalId.hashCode();
		if (hasIsAlive())
			hash ^= (_IsAlive ? 1231 : 1237);
		if (hasVersion())
			hash ^= (int)(_Version ^ (_Version >>> 32));

		return hash;
	}

	@Override
	public boolean equals (Object that) {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		if (that != null && that instanceof DealerMessage)
			return equals ((DealerMessage)that);
		return false;
	}

	public boolean equals (DealerMessage that) {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		if (that == null)
			return false;
		if (this == that)
			return true;

		// Once the masks match, both sides have the same fields present, so checking this side's
		// has* is enough to guard the other side's getters.
		if (__BitMask0 != that.__BitMask0)
			return false;
		if (hasDealerId() && !getDealerId().equals (that.getDealerId()))
			return false;
		if (hasDealerName() && !getDealerName().equals (that.getDealerName()))
			return false;
		if (hasPassword() && !getPassword().equals (that.getPassword()))
			return false;
		if (hasExternalId() && !getExternalId().equals (that.getExternalId()))
			return false;
		if (hasIsAlive() && getIsAlive() != that.getIsAlive())
			return false;
		if (hasVersion() && getVersion() != that.getVersion())
			return false;

		return true;
	}

	/**
	 * Mirrors presence onto the target: absent fields are cleared there, and present objects are
	 * copied into the target's own instances obtained through use*, so the two messages never
	 * share nested objects.
	 */
	public void copyTo(DealerMessage that) {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		if (this == that)
			return;

		if (hasDealerId())
			getDealerId().copyTo(that.useDealerId());
		else
			that.clearDealerId();
		if (hasDealerName())
			getDealerName().copyTo(that.useDealerName());
		else
			that.clearDealerName();
		if (hasPassword())
			getPassword().copyTo(that.usePassword());
		else
			that.clearPassword();
		if (hasExternalId())
			getExternalId().copyTo(that.useExternalId());
		else
			that.clearExternalId();
		if (hasIsAlive())
			that.setIsAlive(getIsAlive());
		else
			that.clearIsAlive();
		if (hasVersion())
			that.setVersion(getVersion());
		else
			that.clearVersion();
	}

	public boolean isInitialized() {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		// 0x33 is 0x1 | 0x2 | 0x10 | 0x20, meaning DealerId, DealerName, IsAlive and Version must
		// all be present; the DealerId UUID must also report itself initialized.
		if ((__BitMask0 & 0x33L) != 0x33L)
			return false;

		if (!_DealerId.isInitialized())
			return false;

		return true;
	}

	/**
	 * Returns the name of the first missing field in the order DealerId, IsAlive, Version, or a
	 * nested path such as "DealerId->" plus the UUID's own answer. Returns null when none of these
	 * is missing.
	 */
	public String notInitializedField() {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		String result;

		if (!hasDealerId())
			return "DealerId";
		if ((result = _DealerId.notInitializedField()) != null)
			return "DealerId->" + result;
		if (!hasIsAlive())
			return "IsAlive";
		if (!hasVersion())
			return "Version";

		return null;
	}

	/**
	 * Resets every presence bit and empties nested objects but keeps them checked out. The
	 * primitives keep their old values, which stay hidden until a bit is set again.
	 */
	public void clear() {
		__BitMask0 = 0x0L;
		if (_DealerId != null) _DealerId.clear();
		if (_DealerName != null) _DealerName.clear();
		if (_Password != null) _Password.clear();
		if (_ExternalId != null) _ExternalId.clear();
	}

	/**
	 * Returns nested objects to the pool and nulls the references, so a later use* must check out
	 * fresh ones. The mask is left unchanged, so has* may still report fields whose objects are
	 * gone.
	 */
	public void destroy() {

		if (_DealerId != null) {
			if (__Creator != null) __Creator.checkInUUID (_DealerId);
			_DealerId = null;
		}

		if (_DealerName != null) {
			if (__Creator != null) __Creator.checkInMutableString (_DealerName);
			_DealerName = null;
		}

		if (_Password != null) {
			if (__Creator != null) __Creator.checkInMutableString (_Password);
			_Password = null;
		}

		if (_ExternalId != null) {
			if (__Creator != null) __Creator.checkInMutableString (_ExternalId);
			_ExternalId = null;
		}
	}

	@Override
	public int computeEncodedSize() {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		// Refuses to size an incomplete message; because writeDelimitedTo sizes first, incomplete
		// messages are never written.
		if (!isInitialized()) throw new java.lang.IllegalStateException (notInitializedField());
		int size = 0;
		size += 1;
		{
			int fieldSize = _DealerId.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
		}
		size += 1;
		{
			int fieldSize = _DealerName.getUTF8ByteLength();
			size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
		}
		if ((__BitMask0 & 0x4L) == 0x4L) {
			size += 1;
			{
				int fieldSize = _Password.getUTF8ByteLength();
				size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
			}
		}
		if ((__BitMask0 & 0x8L) == 0x8L) {
			size += 1;
			{
				int fieldSize = _ExternalId.getUTF8ByteLength();
				size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
			}
		}
		// These three bytes are the IsAlive tag, the single IsAlive byte that writeTo emits, and
		// the Version tag.
		size += 1;
		size += 1;
		size += 1;
		size += ProtocolWriter.computeUInt64Size (_Version);

		return size;
	}

	@Override
	public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		if (reader == null)
			throw new IllegalArgumentException("reader");
		// A -1 from readRawByte means the stream ended before another message, reported as false.
		// Otherwise the byte is the first byte of the length prefix.
		int firstByte = reader.readRawByte();
		if (firstByte == -1)
			return false;
		int size = reader.readRawUInt32 ((byte)firstByte);
		// Limits reading to this message's size bytes while readFrom loops until it gets tag 0.
		// Popping the limit afterwards restores the outer limit for whatever follows.
		int oldByteLimit = reader.pushByteLimit (size);
		readFrom (reader);
		reader.popByteLimit (oldByteLimit);
		return true;
	}

	@Override
	public void readFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		if (reader == null)
			throw new IllegalArgumentException("reader");
		boolean done = false;
		while (!done) {
			// The accepted tags 10, 18, 26, 34, 40 and 48 are the same values writeTo emits, so
			// adding or renumbering a field must change both methods and computeEncodedSize.
			int number = reader.readTag();
			switch (number) {
				case 0:
					done = true;
					break;
				case 10: {
					// DealerId arrives as its own length-delimited message and is parsed into an
					// emptied, reused or newly checked-out UUID.
					useDealerId().readDelimitedFrom(reader);
					__BitMask0 |= 0x1L;
					break;
				}
				case 18: {
					// Strings are reused and cleared before reading, so a repeated tag overwrites
					// the earlier value instead of appending to it.
					if (_DealerName == null)
						_DealerName = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
					else
						_DealerName.clear();
					reader.readString (_DealerName);
					__BitMask0 |= 0x2L;
					break;
				}
				case 26: {
					if (_Password == null)
						_Password = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
					else
						_Password.clear();
					reader.readString (_Password);
					__BitMask0 |= 0x4L;
					break;
				}
				case 34: {
					if (_ExternalId == null)
						_ExternalId = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
					else
						_ExternalId.clear();
					reader.readString (_ExternalId);
					__BitMask0 |= 0x8L;
					break;
				}
				case 40: {
					_IsAlive = reader.readBoolean();
					__BitMask0 |= 0x10L;
					break;
				}
				case 48: {
					_Version = reader.readUInt64();
					__BitMask0 |= 0x20L;
					break;
				}
				// Unknown tags are not skipped, so any field this class does not know aborts the
				// whole read.
				default:
					throw new java.lang.IllegalStateException("Message does not contain a field with specified tag.");
			}
		}
	}

	@Override
	public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		writeDelimitedTo(writer);
		writer.flush();
	}

	@Override
	public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		if (writer == null)
			throw new IllegalArgumentException("writer");
		// Writes the body length first so a reader can push a byte limit before parsing; this also
		// enforces the initialization check.
		int size = computeEncodedSize();
		writer.writeUInt32 (size);
		writeTo(writer);
	}

	@Override
	public void writeTo(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		if (writer == null)
			throw new IllegalArgumentException("writer");
		// DealerId, DealerName, IsAlive and Version are written unconditionally, and Password and
		// ExternalId only when their bits are set. This is the same order and the same conditions
		// that computeEncodedSize counts.
		writer.writeUInt32 (10);
		_DealerId.writeDelimitedTo(writer);
		writer.writeUInt32 (18);
		writer.writeString (_DealerName);
		if ((__BitMask0 & 0x4L) == 0x4L) {
			writer.writeUInt32 (26);
			writer.writeString (_Password);
		}
		if ((__BitMask0 & 0x8L) == 0x8L) {
			writer.writeUInt32 (34);
			writer.writeString (_ExternalId);
		}
		writer.writeUInt32 (40);
		// The flag goes out as exactly one byte, 1 or 0, matching the single byte
		// computeEncodedSize reserves for it.
		writer.writeByte (_IsAlive ? (byte)1 : (byte)0);
		writer.writeUInt32 (48);
		writer.writeUInt64 (_Version);
	}

	@Override
	public String toString() {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		// Only present fields are printed. Strings are quoted; for example, a present name Bob and
		// version 7 yield { DealerName = "Bob" Version = 7 }.
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		if (hasDealerId()) {
			builder.append(" DealerId = ");
			builder.append(_DealerId.toString());
		}
		if (hasDealerName()) {
			builder.append(" DealerName = ");
			builder.append("\"");
			builder.append(_DealerName.toString());
			builder.append("\"");
		}
		if (hasPassword()) {
			builder.append(" Password = ");
			builder.append("\"");
			// the password itself is never rendered
			builder.append("***");
			builder.append("\"");
		}
		if (hasExternalId()) {
			builder.append(" ExternalId = ");
			builder.append("\"");
			builder.append(_ExternalId.toString());
			builder.append("\"");
		}
		if (hasIsAlive()) {
			builder.append(" IsAlive = ");
			builder.append(_IsAlive);
		}
		if (hasVersion()) {
			builder.append(" Version = ");
			builder.append(_Version);
		}
		builder.append(" }");
		return builder.toString();
	}

	/**
	 * The copy comes from the same pool as this message when one exists, otherwise from new, and
	 * is filled through copyTo.
	 */
	public DealerMessage duplicate() {
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		DealerMessage copy = __Creator != null ? __Creator.checkOutDealerMessage() : new DealerMessage();
		copyTo(copy);
		return copy;
	}

	// Loggable
	@Override
	public void appendTo(GFLogEntry builder) {
		// Produces the same layout as toString, but appends values straight into the log entry
		// instead of building an intermediate String.
		assert __Creator == null || _slot >= 0 : "Use After Free"; 
		builder.append("{");
		if (hasDealerId()) {
			builder.append(" DealerId = ");
			builder.append(_DealerId);
		}
		if (hasDealerName()) {
			builder.append(" DealerName = ");
			builder.append("\"");
			builder.append(_DealerName);
			builder.append("\"");
		}
		if (hasPassword()) {
			builder.append(" Password = ");
			builder.append("\"");
			// the password itself is never logged
			builder.append("***");
			builder.append("\"");
		}
		if (hasExternalId()) {
			builder.append(" ExternalId = ");
			builder.append("\"");
			builder.append(_ExternalId);
			builder.append("\"");
		}
		if (hasIsAlive()) {
			builder.append(" IsAlive = ");
			builder.append(_IsAlive);
		}
		if (hasVersion()) {
			builder.append(" Version = ");
			builder.append(_Version);
		}
		builder.append(" }");
	}

}
