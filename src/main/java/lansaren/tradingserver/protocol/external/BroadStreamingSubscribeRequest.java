/*
 * Holds one streaming-subscribe message as a set of optional fields whose presence is tracked by
 * bits in __BitMask0, and converts it to and from a tagged binary form through ProtocolReader and
 * ProtocolWriter. Setters and use* methods set a field's bit and clear* methods drop it. hashCode,
 * equals, copyTo, the encoders and the two text renderers look only at fields whose bit is set.
 * StreamingType and BroadStreamingWorkMode must be present before computeEncodedSize or
 * writeDelimitedTo will run. Instances may come from an ExternalProtocol.Pool; nested UUID and
 * MutableString objects are then checked out from that same pool, clear keeps them for reuse, and
 * destroy hands them back.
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

public class BroadStreamingSubscribeRequest extends PoolableObject implements ProtocolMessage, Loggable {

	public boolean hasStreamingType () {
		// Every public accessor opens with this check: for an instance that belongs to a pool, a
		// negative _slot means it has been handed back, so later use is trapped when assertions
		// are enabled.
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return ((__BitMask0 & 0x1L) == 0x1L);
	}

	public void clearStreamingType () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x1L;
	}

	/**
	 * Marks the field present without changing its value, so the caller gets whatever was stored
	 * before, or null if the field was never set.
	 */
	public BroadStreamingTypeCode useStreamingType () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x1L;
		return _StreamingType;
	}

	public BroadStreamingTypeCode getStreamingType () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _StreamingType;
	}

	public void setStreamingType (BroadStreamingTypeCode value) {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (value == null)
			throw new IllegalArgumentException ("Field 'StreamingType' cannot be set to null.");

		__BitMask0 |= 0x1L;
		_StreamingType = value;
	}

	public boolean hasTimestampFrom () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return ((__BitMask0 & 0x2L) == 0x2L);
	}

	public void clearTimestampFrom () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x2L;
	}

	public long useTimestampFrom () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x2L;
		return _TimestampFrom;
	}

	public long getTimestampFrom () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _TimestampFrom;
	}

	public void setTimestampFrom (long value) {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		__BitMask0 |= 0x2L;
		_TimestampFrom = value;
	}

	public boolean hasTimestampTo () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return ((__BitMask0 & 0x4L) == 0x4L);
	}

	public void clearTimestampTo () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x4L;
	}

	public long useTimestampTo () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x4L;
		return _TimestampTo;
	}

	public long getTimestampTo () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _TimestampTo;
	}

	public void setTimestampTo (long value) {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		__BitMask0 |= 0x4L;
		_TimestampTo = value;
	}

	public boolean hasBroadStreamingWorkMode () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return ((__BitMask0 & 0x8L) == 0x8L);
	}

	public void clearBroadStreamingWorkMode () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x8L;
	}

	public BroadStreamingWorkModeCode useBroadStreamingWorkMode () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x8L;
		return _BroadStreamingWorkMode;
	}

	public BroadStreamingWorkModeCode getBroadStreamingWorkMode () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _BroadStreamingWorkMode;
	}

	public void setBroadStreamingWorkMode (BroadStreamingWorkModeCode value) {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (value == null)
			throw new IllegalArgumentException ("Field 'BroadStreamingWorkMode' cannot be set to null.");

		__BitMask0 |= 0x8L;
		_BroadStreamingWorkMode = value;
	}

	public boolean hasUserId () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return ((__BitMask0 & 0x10L) == 0x10L);
	}

	public void clearUserId () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x10L;
	}

	/**
	 * Reuses the existing UUID after clearing it, or takes one from the pool, or allocates one
	 * when unpooled, so the returned object is empty and held by this message; callers fill it in
	 * place.
	 */
	public UUID useUserId () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x10L;

		if (_UserId != null)
			_UserId.clear ();
		else
			_UserId = (__Creator != null) ? __Creator.checkOutUUID () : new UUID ();

		return _UserId;
	}

	/**
	 * Can return null when useUserId has never been called, and can return an object whose bit has
	 * since been cleared, so check hasUserId first.
	 */
	public UUID getUserId () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _UserId;
	}

	public boolean hasSecurity () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return ((__BitMask0 & 0x20L) == 0x20L);
	}

	public void clearSecurity () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x20L;
	}

	public MutableString useSecurity () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x20L;

		if (_Security != null)
			_Security.clear ();
		else
			_Security = (__Creator != null) ? __Creator.checkOutMutableString () : new MutableString ();

		return _Security;
	}

	public MutableString getSecurity () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _Security;
	}

	@Override
	public int hashCode () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		int hash = 0;

		// Folds the 64-bit mask into 32 bits first, so messages with equal values but different
		// presence bits usually hash apart.
		hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));

		if (hasStreamingType ())
			hash ^= _StreamingType.getNumber ();

		if (hasTimestampFrom ())
			hash ^= (int) (_TimestampFrom ^ (_TimestampFrom >>> 32));

		if (hasTimestampTo ())
			hash ^= (int) (_TimestampTo ^ (_TimestampTo >>> 32));

		if (hasBroadStreamingWorkMode ())
			hash ^= _BroadStreamingWorkMode.getNumber ();

		if (hasUserId ())
			hash ^= _UserId.hashCode ();

		if (hasSecurity ())
			hash ^= _Security.hashCode ();

		return hash;
	}

	@Override
	public boolean equals (Object that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if ((that == null) || !(that instanceof BroadStreamingSubscribeRequest))
			return false;

		return equals ((BroadStreamingSubscribeRequest) that);
	}

	public boolean equals (BroadStreamingSubscribeRequest that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (that == null)
			return false;

		if (this == that)
			return true;

		// Differing presence masks make the messages unequal even if stored values match; after
		// this only fields present in both are compared, with enum fields compared by reference.
		if (__BitMask0 != that.__BitMask0)
			return false;

		if (hasStreamingType () && getStreamingType () != that.getStreamingType ())
			return false;

		if (hasTimestampFrom () && getTimestampFrom () != that.getTimestampFrom ())
			return false;

		if (hasTimestampTo () && getTimestampTo () != that.getTimestampTo ())
			return false;

		if (hasBroadStreamingWorkMode () && getBroadStreamingWorkMode () != that.getBroadStreamingWorkMode ())
			return false;

		if (hasUserId () && !getUserId ().equals (that.getUserId ()))
			return false;

		if (hasSecurity () && !getSecurity ().equals (that.getSecurity ()))
			return false;

		return true;
	}

	public void copyTo (BroadStreamingSubscribeRequest that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (this == that)
			return;

		if (hasStreamingType ())
			that.setStreamingType (getStreamingType ());
		else
			that.clearStreamingType ();

		if (hasTimestampFrom ())
			that.setTimestampFrom (getTimestampFrom ());
		else
			that.clearTimestampFrom ();

		if (hasTimestampTo ())
			that.setTimestampTo (getTimestampTo ());
		else
			that.clearTimestampTo ();

		if (hasBroadStreamingWorkMode ())
			that.setBroadStreamingWorkMode (getBroadStreamingWorkMode ());
		else
			that.clearBroadStreamingWorkMode ();

		// useUserId clears or creates the target's own UUID before this copies into it, so the
		// target does not end up holding this message's nested object.
		if (hasUserId ())
			getUserId ().copyTo (that.useUserId ());
		else
			that.clearUserId ();

		if (hasSecurity ())
			getSecurity ().copyTo (that.useSecurity ());
		else
			that.clearSecurity ();
	}

	public boolean isInitialized () {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		// 0x9 is the StreamingType bit 0x1 plus the BroadStreamingWorkMode bit 0x8, the two fields
		// that must be set; the optional nested UserId is checked as well when present.
		if ((__BitMask0 & 0x9L) != 0x9L)
			return false;

		if (hasUserId () && !_UserId.isInitialized ())
			return false;

		return true;
	}

	/**
	 * Returns the name of the first missing required field, in the same order isInitialized checks
	 * them, prefixing nested names with "UserId->"; null means nothing is missing.
	 */
	public String notInitializedField () {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (!hasStreamingType ())
			return "StreamingType";

		if (!hasBroadStreamingWorkMode ())
			return "BroadStreamingWorkMode";

		if (hasUserId ()) {
			String result = _UserId.notInitializedField ();

			if (result != null)
				return "UserId->" + result;
		}

		return null;
	}

	/**
	 * Drops every presence bit but keeps the nested UUID and MutableString objects, cleared, so
	 * later use* calls reuse them without a pool round trip; scalar fields keep their old values
	 * behind cleared bits.
	 */
	public void clear () {
		__BitMask0 = 0;

		if (_UserId != null)
			_UserId.clear ();

		if (_Security != null)
			_Security.clear ();
	}

	/**
	 * Returns the nested objects to the pool, when there is one, and drops the references; unlike
	 * clear it leaves __BitMask0 as it was.
	 */
	public void destroy () {
		if (_UserId != null) {
			if (__Creator != null)
				__Creator.checkInUUID (_UserId);

			_UserId = null;
		}

		if (_Security != null) {
			if (__Creator != null)
				__Creator.checkInMutableString (_Security);

			_Security = null;
		}
	}

	@Override
	public int computeEncodedSize () {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		// The exception message is the path from notInitializedField, for example
		// "BroadStreamingWorkMode" when only StreamingType is set.
		if (!isInitialized ())
			throw new IllegalStateException (notInitializedField ());

		int size = 0;

		// Each field adds one byte for its tag, matching the small tag values writeTo writes; the
		// two required fields are counted without a presence check. With only them set and both
		// enum numbers taking one byte, the size is 1 + 1 + 1 + 1 = 4.
		size += 1;
		size += ProtocolWriter.computeUInt32Size (_StreamingType.getNumber ());

		if ((__BitMask0 & 0x2L) == 0x2L) {
			size += 1;
			size += ProtocolWriter.computeUInt64Size (_TimestampFrom);
		}

		if ((__BitMask0 & 0x4L) == 0x4L) {
			size += 1;
			size += ProtocolWriter.computeUInt64Size (_TimestampTo);
		}

		size += 1;
		size += ProtocolWriter.computeUInt32Size (_BroadStreamingWorkMode.getNumber ());

		// Nested and string fields add a length prefix plus their bytes: a 6-byte UTF-8 Security
		// whose length prefix takes one byte adds 1 + 1 + 6 = 8.
		if ((__BitMask0 & 0x10L) == 0x10L) {
			size += 1;
			int fieldSize = _UserId.computeEncodedSize ();
			size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
		}

		if ((__BitMask0 & 0x20L) == 0x20L) {
			size += 1;
			int fieldSize = _Security.getUTF8ByteLength ();
			size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
		}

		return size;
	}

	@Override
	public boolean readDelimitedFrom (ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (reader == null)
			throw new IllegalArgumentException ("reader");

		// A result of -1 means the reader had no more input; this is reported as false rather than
		// an exception, so callers can loop until false.
		int firstByte = reader.readRawByte ();

		if (firstByte == -1)
			return false;

		// The byte already read is passed back as the first byte of the length prefix; the pushed
		// limit confines readFrom to that many bytes, and the earlier limit is restored
		// afterwards.
		int size = reader.readRawUInt32 ((byte) firstByte);
		int oldByteLimit = reader.pushByteLimit (size);
		readFrom (reader);
		reader.popByteLimit (oldByteLimit);

		return true;
	}

	@Override
	public void readFrom (ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (reader == null)
			throw new IllegalArgumentException ("reader");

		// Fields are read in whatever order the tags arrive and a repeated tag overwrites the
		// earlier value. __BitMask0 is not reset here, so fields absent from the input keep their
		// earlier values and bits unless clear() was called first. Reading stops only at tag 0,
		// and any unlisted tag throws.
		boolean done = false;

		while (!done) {
			int number = reader.readTag ();

			switch (number) {
			case 0x00: {
				done = true;
				break;
			}

			case 0x08: {
				int value = reader.readUInt32 ();
				// An enum number with no matching constant throws, ending the whole read.
				_StreamingType = BroadStreamingTypeCode.valueOf (value);

				if(_StreamingType == null) {
					throw new IllegalStateException ("Enumeration 'BroadStreamingTypeCode' does not have value " + value);
				}

				__BitMask0 |= 0x1L;
				break;
			}

			case 0x18: {
				_TimestampFrom = reader.readUInt64 ();
				__BitMask0 |= 0x2L;
				break;
			}

			case 0x20: {
				_TimestampTo = reader.readUInt64 ();
				__BitMask0 |= 0x4L;
				break;
			}

			case 0x28: {
				int value = reader.readUInt32 ();
				_BroadStreamingWorkMode = BroadStreamingWorkModeCode.valueOf (value);

				if(_BroadStreamingWorkMode == null) {
					throw new IllegalStateException ("Enumeration 'BroadStreamingWorkModeCode' does not have value " + value);
				}

				__BitMask0 |= 0x8L;
				break;
			}

			case 0x2a: {
				// useUserId supplies an empty UUID, which reads its own length-prefixed body.
				useUserId ().readDelimitedFrom (reader);
				__BitMask0 |= 0x10L;
				break;
			}

			case 0x32: {
				// Same reuse rule as useSecurity: an existing MutableString is cleared, otherwise
				// one is taken from the pool or allocated.
				if (_Security == null)
					_Security = (__Creator != null) ? __Creator.checkOutMutableString () : new MutableString ();
				else
					_Security.clear ();

				reader.readString (_Security);
				__BitMask0 |= 0x20L;
				break;
			}

			default: {
				throw new IllegalStateException ("Message does not contain a field with specified tag.");
			}
			}
		}
    }

	@Override
	public void writeDelimitedToAndFlush (ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		writeDelimitedTo (writer);
		writer.flush ();
	}

	@Override
	public void writeDelimitedTo (ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (writer == null)
			throw new IllegalArgumentException ("writer");

		// computeEncodedSize both gives the length prefix and, through isInitialized, throws
		// before any byte is written when a required field is missing.
		int size = computeEncodedSize ();
		writer.writeUInt32 (size);

		writeTo (writer);
	}

	@Override
	public void writeTo (ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (writer == null)
			throw new IllegalArgumentException ("writer");

		// writeTo does not check required fields itself and relies on the caller having checked
		// isInitialized, as writeDelimitedTo does through computeEncodedSize. Tags are written as
		// plain numbers: 8, 24, 32 and 40 precede the numeric fields and 42 and 50 the
		// length-prefixed ones, matching the cases in readFrom.
		writer.writeUInt32 (8);
		writer.writeUInt32 (_StreamingType.getNumber ());

		if ((__BitMask0 & 0x2L) == 0x2L) {
			writer.writeUInt32 (24);
			writer.writeUInt64 (_TimestampFrom);
		}

		if ((__BitMask0 & 0x4L) == 0x4L) {
			writer.writeUInt32 (32);
			writer.writeUInt64 (_TimestampTo);
		}

		writer.writeUInt32 (40);
		writer.writeUInt32 (_BroadStreamingWorkMode.getNumber ());

		if ((__BitMask0 & 0x10L) == 0x10L) {
			writer.writeUInt32 (42);
			// The nested UUID writes its own length prefix, matching readDelimitedFrom on the read
			// side.
			_UserId.writeDelimitedTo (writer);
		}

		if ((__BitMask0 & 0x20L) == 0x20L) {
			writer.writeUInt32 (50);
			writer.writeString (_Security);
		}
	}

	@Override
	public String toString () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		StringBuilder builder = new StringBuilder ();
		builder.append ("{");

		if (hasStreamingType ()) {
			builder.append (" StreamingType = ");
			builder.append (_StreamingType);
		}

		if (hasTimestampFrom ()) {
			builder.append (" TimestampFrom = ");
			builder.append (_TimestampFrom);
		}

		if (hasTimestampTo ()) {
			builder.append (" TimestampTo = ");
			builder.append (_TimestampTo);
		}

		if (hasBroadStreamingWorkMode ()) {
			builder.append (" BroadStreamingWorkMode = ");
			builder.append (_BroadStreamingWorkMode);
		}

		if (hasUserId ()) {
			builder.append (" UserId = ");
			builder.append (_UserId.toString ());
		}

		if (hasSecurity ()) {
			builder.append (" Security = ");
			builder.append ("\"");
			builder.append (_Security.toString ());
			builder.append ("\"");
		}

		builder.append (" }");

		return builder.toString ();
	}

	public BroadStreamingSubscribeRequest duplicate () {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// The copy comes from this message's pool when there is one, so it is subject to the same
		// pool rules; unpooled messages yield a plain new object.
		BroadStreamingSubscribeRequest copy = (__Creator != null) ? __Creator.checkOutBroadStreamingSubscribeRequest () : new BroadStreamingSubscribeRequest ();
		copyTo (copy);
		return copy;
	}

	@Override
	public void appendTo (GFLogEntry builder) {
		// Mirrors toString field for field but appends into the log entry directly, passing nested
		// objects rather than their toString results.
		assert __Creator == null || _slot >= 0 : "Use After Free";

		builder.append ("{");

		if (hasStreamingType ()) {
			builder.append (" StreamingType = ");
			builder.append (_StreamingType);
		}

		if (hasTimestampFrom ()) {
			builder.append (" TimestampFrom = ");
			builder.append (_TimestampFrom);
		}

		if (hasTimestampTo ()) {
			builder.append (" TimestampTo = ");
			builder.append (_TimestampTo);
		}

		if (hasBroadStreamingWorkMode ()) {
			builder.append (" BroadStreamingWorkMode = ");
			builder.append (_BroadStreamingWorkMode);
		}

		if (hasUserId ()) {
			builder.append (" UserId = ");
			builder.append (_UserId);
		}

		if (hasSecurity ()) {
			builder.append (" Security = ");
			builder.append ("\"");
			builder.append (_Security);
			builder.append ("\"");
		}

		builder.append (" }");
	}

	/**
	 * Presence bits, one per field from 0x1 for StreamingType up to 0x20 for Security, in
	 * declaration order; the stored value of a field whose bit is clear is ignored by comparison,
	 * encoding and rendering.
	 */
	private long __BitMask0;

	/**
	 * Pool that supplies and takes back nested objects; null for instances built with new, which
	 * also turns off the use-after-free check.
	 */
	protected ExternalProtocol.Pool __Creator;

	private BroadStreamingTypeCode _StreamingType;
	private long _TimestampFrom;
	private long _TimestampTo;
	private BroadStreamingWorkModeCode _BroadStreamingWorkMode;
	private UUID _UserId;
	private MutableString _Security;
}
