/*
 * Holds a history request with a user id, a security string, an optional start time and an
 * optional bar type, and encodes and decodes it as tagged, length-prefixed bytes through
 * ProtocolReader and ProtocolWriter. Presence of each field lives in the bits of __BitMask0; the
 * has, clear, use and set methods flip those bits, while hashing, equality, copying, sizing,
 * writing and printing consult them. Sub-objects come from the __Creator pool when one is attached
 * and are otherwise allocated, and destroy hands them back. Writing needs UserId and Security
 * present, but reading does not check this.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class HistoricalPricesRequest
	extends PoolableObject
	implements ProtocolMessage, Loggable
{
	/**
	 * Presence bits: 0x1 UserId, 0x2 Security, 0x4 FromDateTime, 0x8 BarType; only these four low
	 * bits are used.
	 */
	private long __BitMask0;

	/**
	 * Pool that supplies sub-objects and copies and takes them back; when null, plain allocation
	 * is used instead.
	 */
	protected ExternalProtocol.Pool __Creator;

	private UUID _UserId;
	private MutableString _Security;
	private long _FromDateTime;
	private BarType _BarType;

	public boolean hasUserId()
	{
		// Runs only with assertions enabled; on a pooled instance a negative _slot is treated as
		// use after release, and each method repeats this check.
		assert __Creator == null || _slot >= 0 : "Use After Free";


		return (__BitMask0 & 0x00000001) == 0x00000001;
	}

	public void clearUserId()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		// Only drops the bit; the UUID object stays so a later useUserId can reuse it.
		__BitMask0 &= ~0x00000001L;
	}

	public UUID useUserId()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		// Marks the field present and returns an emptied UUID for the caller to fill, reusing the
		// existing one before checking out or creating another.
		__BitMask0 |= 0x00000001L;
		if (_UserId != null)
			_UserId.clear();
		else
			_UserId = (__Creator != null ? __Creator.checkOutUUID() : new UUID());
		return _UserId;
	}

	public UUID getUserId()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		// Returns the field whether or not its bit is set, so the result may be null or hold
		// content left from before a clear.
		return _UserId;
	}

	public boolean hasSecurity()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		return (__BitMask0 & 0x00000002) == 0x00000002;
	}

	public void clearSecurity()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		__BitMask0 &= ~0x00000002L;
	}

	public MutableString useSecurity()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		__BitMask0 |= 0x00000002L;
		if (_Security != null)
			_Security.clear();
		else
			_Security = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
		return _Security;
	}

	public MutableString getSecurity()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		return _Security;
	}

	public boolean hasFromDateTime()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		return (__BitMask0 & 0x00000004) == 0x00000004;
	}

	public void clearFromDateTime()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		__BitMask0 &= ~0x00000004L;
	}

	/**
	 * Marks the field present and returns whatever value is stored, which may be a value left over
	 * from before a clear.
	 */
	public long useFromDateTime()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		__BitMask0 |= 0x00000004L;
		return _FromDateTime;
	}

	public long getFromDateTime()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		return _FromDateTime;
	}

	public void setFromDateTime( long value)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		__BitMask0 |= 0x00000004L;
		_FromDateTime = value;
	}

	public boolean hasBarType()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		return (__BitMask0 & 0x00000008) == 0x00000008;
	}

	public void clearBarType()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		__BitMask0 &= ~0x00000008L;
	}

	public BarType useBarType()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		__BitMask0 |= 0x00000008L;
		// Returns the stored value, which is null if BarType was never set or read.
		return _BarType;
	}

	public BarType getBarType()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		return _BarType;
	}

	public void setBarType( BarType value)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// Rejecting null keeps a set BarType bit paired with a real value when set through this
		// method.
		if (value == null)
			throw new IllegalArgumentException("Field 'BarType' cannot be set to null.");

		__BitMask0 |= 0x00000008L;
		_BarType = value;
	}

	@Override
	public int hashCode()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		int hash = 0;

		// Folding the mask in makes presence part of the hash; for example, a mask of 0x3
		// contributes 3.
		hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));

		if (hasUserId())
			hash ^= _UserId.hashCode();
		if (hasSecurity())
			hash ^= _Security.hashCode();
		if (hasFromDateTime())
			hash ^= (int)(_FromDateTime ^ (_FromDateTime >>> 32));
		if (hasBarType())
			hash ^= _BarType.getNumber();

		return hash;
	}

	@Override
	public boolean equals(Object that)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		if (that == null || !(that instanceof HistoricalPricesRequest))
			return false;

		return equals((HistoricalPricesRequest)that);
	}

	public boolean equals(HistoricalPricesRequest that)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		if (that == null)
			return false;
		if (this == that)
			return true;

		// Masks must match exactly, so a field present on one side only makes the messages
		// unequal; after this, absent fields are skipped and their stale values ignored.
		if (this.__BitMask0 != that.__BitMask0)
			return false;

		if (this.hasUserId() && !this.getUserId().equals(that.getUserId()))
			return false;
		if (this.hasSecurity() && !this.getSecurity().equals(that.getSecurity()))
			return false;
		if (this.hasFromDateTime() && this.getFromDateTime() != that.getFromDateTime())
			return false;
		if (this.hasBarType() && this.getBarType() != that.getBarType())
			return false;

		return true;
	}

	public void copyTo(HistoricalPricesRequest that)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		if (this == that)
			return;

		// Each field is either copied through the target's use or set methods or cleared there, so
		// the target's mask ends equal to this one.
		if (hasUserId())
			this.getUserId().copyTo(that.useUserId());
		else
			that.clearUserId();
		if (hasSecurity())
			this.getSecurity().copyTo(that.useSecurity());
		else
			that.clearSecurity();
		if (hasFromDateTime())
			that.setFromDateTime(this.getFromDateTime());
		else
			that.clearFromDateTime();
		if (hasBarType())
			that.setBarType(this.getBarType());
		else
			that.clearBarType();
	}

	public boolean isInitialized()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		// 0x3 requires both UserId and Security; FromDateTime and BarType are optional, and the
		// nested UserId must itself be initialized.
		if ((__BitMask0 & 0x00000003) != 0x00000003)
			return false;

		if (!_UserId.isInitialized())
			return false;
		return true;
	}

	public String notInitializedField()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		// Checks in the same order as isInitialized and returns a path to the first gap, such as
		// "UserId->" plus the nested name, or null when complete.
		if (!hasUserId())
			return "UserId";
		else
		{
			String result = _UserId.notInitializedField();
			if (result != null)
				return "UserId->" + result;
		}
		if (!hasSecurity())
			return "Security";
		return null;
	}

	public void clear()
	{


		// Resets presence but keeps the sub-objects, emptied, for reuse; scalar fields keep old
		// values that the zero mask hides.
		__BitMask0 = 0;

		if (_UserId != null)
			_UserId.clear();
		if (_Security != null)
			_Security.clear();
	}

	public void destroy()
	{


		// Returns sub-objects to the pool and nulls them so that a later use call checks out fresh
		// ones; the mask is not changed here.
		if (_UserId != null) {
			if (__Creator != null)
				__Creator.checkInUUID(_UserId);
			_UserId = null;
		}
		if (_Security != null) {
			if (__Creator != null)
				__Creator.checkInMutableString(_Security);
			_Security = null;
		}
	}

	public int computeEncodedSize()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		// Validation happens here, so writeDelimitedTo fails before any byte is written when a
		// required field is missing.
		if (!isInitialized())
			throw new IllegalStateException(notInitializedField());

		int size = 0;


		// Counts one byte for the field's tag.
		size++;
		{
			int fieldSize = _UserId.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		size++;
		{
			// Security is sized by its UTF-8 bytes; for "ABC" the field costs 1 +
			// computeUInt32Size(3) + 3 bytes.
			int fieldSize = _Security.getUTF8ByteLength();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		// Optional fields add to the size only when present, matching the conditions in writeTo.
		if ((__BitMask0 & 0x00000004) == 0x00000004) {
			size++;
			{
				long fieldSize = _FromDateTime;
				size += ProtocolWriter.computeUInt64Size(fieldSize);
			}
		}

		if ((__BitMask0 & 0x00000008) == 0x00000008) {
			size++;
			{
				int fieldSize = _BarType.getNumber();
				size += ProtocolWriter.computeUInt32Size(fieldSize);
			}
		}

		return size;
	}

	/**
	 * Reads message 'HistoricalPricesRequest' from the 'reader' (does not check if message is completely
	 * initialized).
	 */
	public boolean readDelimitedFrom(ProtocolReader reader)
		throws java.io.IOException
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (reader == null)
			throw new IllegalArgumentException("reader");

		// A -1 here means the input ended before a new message, reported as false rather than
		// thrown; otherwise the byte is the start of the length.
		int firstByte = reader.readRawByte();
		if (firstByte == -1)
			return false;

		int size = reader.readRawUInt32((byte)firstByte);
		// Bounds reading to this message's size bytes; the previous limit is restored afterwards
		// so an enclosing reader continues where it was.
		int oldByteLimit = reader.pushByteLimit(size);
		readFrom(reader);
		reader.popByteLimit(oldByteLimit);

		return true;
	}

	/**
	 * Reads message 'HistoricalPricesRequest' from the 'reader' (does not check if message is completely
	 * initialized).
	 */
	public void readFrom(ProtocolReader reader)
		throws java.io.IOException
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (reader == null)
			throw new IllegalArgumentException("reader");

		for (boolean done = false; !done;) {
			// Tag 0 ends the loop; any tag other than the four known ones throws, so unknown
			// fields cannot be skipped.
			int number = reader.readTag();
			switch (number) {
			case 0:
				done = true;
				break;
			case 10:
				{

					useUserId().readDelimitedFrom(reader);
					__BitMask0 |= 0x00000001;
				}
				break;
			case 18:
				{
					// Same reuse-or-check-out step as useSecurity, done inline before the string
					// is read into the object.
					if (_Security == null)
						_Security = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
					else
						_Security.clear();
					reader.readString(_Security);
					__BitMask0 |= 0x00000002;
				}
				break;
			case 24:
				{

					_FromDateTime = reader.readUInt64();
					__BitMask0 |= 0x00000004;
				}
				break;
			case 32:
				{

					int value = reader.readUInt32();
					// valueOf yields null for a number with no enum constant, which is turned into
					// an exception before the bit is set.
					_BarType = BarType.valueOf(value);
					if (_BarType == null)
						throw new IllegalStateException("Enumeration 'BarType' does not have value " + value);
					__BitMask0 |= 0x00000008;
				}
				break;
			default:
				throw new IllegalStateException("Message does not contain a field with specified tag.");
			}
		}
	}

	/**
	 * Writes message 'HistoricalPricesRequest' to the 'writer' with a length prefix and flushes the writer.
	 */
	public void writeDelimitedToAndFlush(ProtocolWriter writer)
		throws java.io.IOException
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		writeDelimitedTo(writer);
		// Flushes so the buffered bytes of this message are pushed out immediately.
		writer.flush();
	}

	public void writeDelimitedTo(ProtocolWriter writer)
		throws java.io.IOException
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (writer == null)
			throw new IllegalArgumentException("writer");

		int size = computeEncodedSize();
		writer.writeUInt32(size);

		writeTo(writer);
	}

	public void writeTo(ProtocolWriter writer)
		throws java.io.IOException
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (writer == null)
			throw new IllegalArgumentException("writer");

		// Required fields are written with no presence check, in the same order and with the same
		// tags that computeEncodedSize counts.
		writer.writeUInt32(10);
		_UserId.writeDelimitedTo(writer);
		writer.writeUInt32(18);
		writer.writeString(_Security);
		if ((__BitMask0 & 0x00000004) == 0x00000004) {
			writer.writeUInt32(24);
			writer.writeUInt64(_FromDateTime);
		}
		if ((__BitMask0 & 0x00000008) == 0x00000008) {
			writer.writeUInt32(32);
			writer.writeUInt32(_BarType.getNumber());
		}
	}

	@Override
	public String toString()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		// Lists only present fields and wraps Security in quotes.
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		if (hasUserId())
		{
			builder.append(" UserId = ");
			builder.append(_UserId.toString());
		}
		if (hasSecurity())
		{
			builder.append(" Security = ");
			builder.append("\"");
			builder.append(_Security.toString());
			builder.append("\"");
		}
		if (hasFromDateTime())
		{
			builder.append(" FromDateTime = ");
			builder.append(_FromDateTime);
		}
		if (hasBarType())
		{
			builder.append(" BarType = ");
			builder.append(_BarType);
		}
		builder.append(" }");

		return builder.toString();
	}

	public HistoricalPricesRequest duplicate()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		// Takes the copy from the same pool when pooled, so the caller owns it and must release it
		// the same way.
		HistoricalPricesRequest copy = (__Creator != null ? __Creator.checkOutHistoricalPricesRequest() : new HistoricalPricesRequest());
		copyTo(copy);
		return copy;
	}

	public void appendTo(GFLogEntry builder)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";


		// Same layout as toString, but values are appended straight to the log entry without
		// building an intermediate String.
		builder.append("{");
		if (hasUserId())
		{
			builder.append(" UserId = ");
			builder.append(_UserId);
		}
		if (hasSecurity())
		{
			builder.append(" Security = ");
			builder.append("\"");
			builder.append(_Security);
			builder.append("\"");
		}
		if (hasFromDateTime())
		{
			builder.append(" FromDateTime = ");
			builder.append(_FromDateTime);
		}
		if (hasBarType())
		{
			builder.append(" BarType = ");
			builder.append(_BarType);
		}
		builder.append(" }");
	}
}
