/*
 * Holds a subscription request with an optional account UUID and a required action code, and
 * records whether each one is present as a bit in one mask rather than by null checks. Callers
 * fill it through useAccountId and setAction. writeDelimitedTo checks the fields through
 * computeEncodedSize, then writes a length prefix followed by tagged fields; readDelimitedFrom
 * reverses this. When the instance comes from a pool (__Creator), nested UUIDs and duplicates are
 * checked out of that same pool, and destroy returns the UUID to it.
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

public class StatisticsSubscriptionRequest extends PoolableObject implements ProtocolMessage, Loggable 
{
	public boolean hasAccountId() {
		// This assertion, repeated in most methods, fires only when assertions are enabled and
		// only for pooled instances whose slot was released; instances built with new never trip
		// it.
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return ((__BitMask0 & 0x00000001L) == 1L);
	}
	
	public void clearAccountId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x00000001L;
	}
	
	/**
	 * Sets the presence bit first. It then clears and reuses the existing UUID, or obtains one
	 * from the pool or with new, so repeated calls stop allocating once a UUID exists.
	 */
	public UUID useAccountId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x00000001L;
		if (_AccountId != null)
			_AccountId.clear();
		else
			_AccountId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
		return _AccountId;
	}
	
	public UUID getAccountId() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _AccountId;
	}
	
	public boolean hasAction() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return ((__BitMask0 & 0x00000002L) == 2L);
	}
	
	public void clearAction() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x00000002L;
	}
	
	public BroadStreamingActionCode useAction() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x00000002L;
		return _Action;
	}
	
	public BroadStreamingActionCode getAction() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _Action;
	}
	
	public void setAction(BroadStreamingActionCode value) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (value == null)
			throw new IllegalArgumentException("Field 'Action' cannot be set to null.");
		__BitMask0 |= 0x00000002L;
		_Action = value;
	}
	
	@Override
	public int hashCode() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		int hash = 0;
		// Folds the 64-bit mask into an int by XOR of its halves; with both fields present the
		// mask is 3, which gives 3 before the field hashes are mixed in.
		hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
		if (hasAccountId())
			hash ^= _AccountId.hashCode();
		if (hasAction())
			hash ^= _Action.getNumber();
		return hash;
	}
	
	@Override
	public boolean equals(Object that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (that == null || !(that instanceof StatisticsSubscriptionRequest))
			return false;
		return equals((StatisticsSubscriptionRequest)that);
	}
	
	public boolean equals(StatisticsSubscriptionRequest that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (that == null)
			return false;
		if (this == that)
			return true;
		// Comparing masks first makes a field present on one side and absent on the other unequal,
		// so the checks below only need to test this object's presence bits.
		if (__BitMask0 != that.__BitMask0)
			return false;
		if (hasAccountId() && !getAccountId().equals(that.getAccountId()))
			return false;
		if (hasAction() && getAction() != that.getAction())
			return false;
		return true;
	}
	
	public void copyTo(StatisticsSubscriptionRequest that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (this == that)
			return;
		// Absent fields are cleared on the target rather than skipped, so the target ends up with
		// exactly this object's presence bits.
		if (hasAccountId())
			getAccountId().copyTo(that.useAccountId());
		else
			that.clearAccountId();
		if (hasAction())
			that.setAction(getAction());
		else
			that.clearAction();
	}
	
	public boolean isInitialized() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// Action is required; AccountId is optional, but when present it must itself be fully
		// initialized.
		if ((__BitMask0 & 0x00000002L) != 2L)
			return false;
		else if (hasAccountId() && !_AccountId.isInitialized())
			return false;
		else
			return true;
	}
	
	public String notInitializedField() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (hasAccountId()) {
			// Prefixes a nested failure with its path, so a missing field inside the UUID is
			// reported as AccountId->name.
			String result = _AccountId.notInitializedField();
			if (result != null)
				return "AccountId->" + result;
		}
		if (!hasAction())
			return "Action";
		return null;
	}
	
	/**
	 * Keeps the UUID object for reuse by a later useAccountId; only its contents and the presence
	 * bits are reset.
	 */
	public void clear() {
		__BitMask0 = 0L;
		if (_AccountId != null)
			_AccountId.clear();
	}
	
	public void destroy() {
		// Hands the UUID back to the owning pool; a UUID built without a pool is simply dropped.
		if (_AccountId != null) {
			if (__Creator != null) __Creator.checkInUUID(_AccountId);
			_AccountId = null;
		}
	}
	
	public int computeEncodedSize() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// The exception message is the name of the missing field, e.g. Action when setAction was
		// never called.
		if (!isInitialized())
			throw new IllegalStateException(notInitializedField());
		int size = 0;
		if ((__BitMask0 & 0x00000001L) == 1L) {
			// One byte for the field tag, then a length prefix and the UUID body: a 20-byte body
			// costs 1 + computeUInt32Size(20) + 20.
			size++;
			int fieldSize = _AccountId.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}
		size++;
		size += ProtocolWriter.computeUInt32Size(_Action.getNumber());
		return size;
	}
	
	public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (reader == null)
			throw new IllegalArgumentException("reader");
		int firstByte = reader.readRawByte();
		// A -1 from the first read means no further message, which is reported as false instead of
		// an exception.
		if (firstByte == -1)
			return false;
		// The length prefix starts with firstByte, so the rest of it is read with that byte
		// supplied.
		int size = reader.readRawUInt32((byte)firstByte);
		// Bounds readFrom to this message's size, and restores the caller's limit afterward so an
		// enclosing read keeps its own bound.
		int oldByteLimit = reader.pushByteLimit(size);
		readFrom(reader);
		reader.popByteLimit(oldByteLimit);
		return true;
	}
	
	public void readFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (reader == null)
			throw new IllegalArgumentException("reader");
		boolean done = false;
		while (!done) {
			// Loops until tag 0. A repeated tag overwrites the earlier value, and any tag other
			// than 10, 16 or 0 aborts with an exception.
			int number = reader.readTag();
			switch (number) {
			case 10: {
				useAccountId().readDelimitedFrom(reader);
				__BitMask0 |= 0x00000001L;
				break;
			}
			case 16: {
				int value = reader.readUInt32();
				// A number with no matching action code comes back from valueOf as null and is
				// rejected just below.
				_Action = BroadStreamingActionCode.valueOf(value);
				if (_Action == null)
					throw new IllegalStateException("Enumeration 'BroadStreamingActionCode' does not have value " + value);
				__BitMask0 |= 0x00000002L;
				break;
			}
			case 0:
				done = true;
				break;
			default:
				throw new IllegalStateException("Message does not contain a field with specified tag.");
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
		if (writer == null)
			throw new IllegalArgumentException("writer");
		int size = computeEncodedSize();
		writer.writeUInt32(size);
		writeTo(writer);
	}
	
	public void writeTo(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (writer == null)
			throw new IllegalArgumentException("writer");
		// Fields are written with the same tags and in the same order that readFrom accepts.
		// writeTo does no checking of its own; that happens in computeEncodedSize, which
		// writeDelimitedTo calls first.
		if ((__BitMask0 & 0x00000001L) == 1L) {
			writer.writeUInt32(10);
			_AccountId.writeDelimitedTo(writer);
		}
		writer.writeUInt32(16);
		writer.writeUInt32(_Action.getNumber());
	}
	
	public String toString() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		if (hasAccountId()) {
			builder.append(" AccountId = ");
			builder.append(_AccountId.toString());
		}
		if (hasAction()) {
			builder.append(" Action = ");
			builder.append(_Action);
		}
		builder.append(" }");
		return builder.toString();
	}
	
	public StatisticsSubscriptionRequest duplicate() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// The copy comes from the same pool as this instance when there is one, otherwise from
		// new.
		StatisticsSubscriptionRequest copy = __Creator != null ? __Creator.checkOutStatisticsSubscriptionRequest() : new StatisticsSubscriptionRequest();
		copyTo(copy);
		return copy;
	}
	
	public void appendTo(GFLogEntry builder) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		builder.append("{");
		if (hasAccountId()) {
			builder.append(" AccountId = ");
			builder.append(_AccountId);
		}
		if (hasAction()) {
			builder.append(" Action = ");
			builder.append(_Action);
		}
		builder.append(" }");
	}
	
	/**
	 * Bit 0 marks AccountId present and bit 1 marks Action present; the field values stay in place
	 * when their bits are cleared.
	 */
	private long __BitMask0;
	/**
	 * Null for instances built with new, which then allocate their nested UUID directly.
	 */
	protected ExternalProtocol.Pool __Creator;
	private UUID _AccountId;
	private BroadStreamingActionCode _Action;
}
