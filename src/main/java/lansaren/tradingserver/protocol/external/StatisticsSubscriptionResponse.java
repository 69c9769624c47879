/*
 * Carries the reply to a statistics subscription as a single required status code, whose presence
 * is recorded in bit 0 of a mask. writeDelimitedTo confirms the status is set through
 * computeEncodedSize, writes the size, and then writes tag 8 with the status number.
 * readDelimitedFrom reads a size prefix, bounds the reader to it and parses tags until 0. Pooled
 * instances keep their pool in __Creator so duplicate can draw from it, and the methods assert the
 * instance has not been released.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class StatisticsSubscriptionResponse extends PoolableObject implements ProtocolMessage, Loggable 
{
	public boolean hasStatus() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return ((__BitMask0 & 0x00000001L) == 1L);
	}
	
	public void clearStatus() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 &= ~0x00000001L;
	}
	
	public StatusCode useStatus() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x00000001L;
		return _Status;
	}
	
	public StatusCode getStatus() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _Status;
	}
	
	/**
	 * Null is rejected so that a present status always has a number for hashCode,
	 * computeEncodedSize and writeTo.
	 */
	public void setStatus(StatusCode value) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (value == null)
			throw new IllegalArgumentException("Field 'Status' cannot be set to null.");
		__BitMask0 |= 0x00000001L;
		_Status = value;
	}
	
	@Override
	public int hashCode() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		int hash = 0;
		// With the status present the mask is 1, so a status numbered 5 hashes to 1 ^ 5 = 4.
		hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
		if (hasStatus())
			hash ^= _Status.getNumber();
		return hash;
	}
	
	@Override
	public boolean equals(Object that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (that == null || !(that instanceof StatisticsSubscriptionResponse))
			return false;
		return equals((StatisticsSubscriptionResponse)that);
	}
	
	public boolean equals(StatisticsSubscriptionResponse that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (that == null)
			return false;
		if (this == that)
			return true;
		// Differing masks mean one side has a status the other lacks, which settles inequality
		// before any value is compared; statuses are then compared by reference.
		if (__BitMask0 != that.__BitMask0)
			return false;
		if (hasStatus() && getStatus() != that.getStatus())
			return false;
		return true;
	}
	
	public void copyTo(StatisticsSubscriptionResponse that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (this == that)
			return;
		// Clearing the target when this side has no status keeps both presence masks identical
		// after the copy.
		if (hasStatus())
			that.setStatus(getStatus());
		else
			that.clearStatus();
	}
	
	public boolean isInitialized() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// Status is the only field and it is required, so this reduces to testing bit 0.
		if ((__BitMask0 & 0x00000001L) != 1L)
			return false;
		else
			return true;
	}
	
	public String notInitializedField() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (!hasStatus())
			return "Status";
		return null;
	}
	
	/**
	 * There are no nested objects, so resetting the mask is enough, and destroy has nothing to
	 * return to the pool.
	 */
	public void clear() {
		__BitMask0 = 0L;
	}
	
	public void destroy() {
	}
	
	public int computeEncodedSize() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (!isInitialized())
			throw new IllegalStateException(notInitializedField());
		int size = 0;
		// One byte for tag 8, plus the encoded size of the status number.
		size++;
		size += ProtocolWriter.computeUInt32Size(_Status.getNumber());
		return size;
	}
	
	public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (reader == null)
			throw new IllegalArgumentException("reader");
		int firstByte = reader.readRawByte();
		// Running out of input before a new message yields false rather than an exception.
		if (firstByte == -1)
			return false;
		int size = reader.readRawUInt32((byte)firstByte);
		// Bounds readFrom to size bytes; the previous limit is restored once the message has been
		// parsed.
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
			// Reads tags until 0; any tag other than 8 or 0 throws rather than being skipped.
			int number = reader.readTag();
			switch (number) {
			case 8: {
				int value = reader.readUInt32();
				// A number with no matching status comes back from valueOf as null and is rejected
				// before the presence bit is set.
				_Status = StatusCode.valueOf(value);
				if (_Status == null)
					throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
				__BitMask0 |= 0x00000001L;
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
		// Tag 8 matches the case readFrom looks for; presence is checked not here but in
		// computeEncodedSize, which writeDelimitedTo calls first.
		writer.writeUInt32(8);
		writer.writeUInt32(_Status.getNumber());
	}
	
	public String toString() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		if (hasStatus()) {
			builder.append(" Status = ");
			builder.append(_Status);
		}
		builder.append(" }");
		return builder.toString();
	}
	
	public StatisticsSubscriptionResponse duplicate() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// A pooled instance duplicates into another checkout from the same pool; an unpooled one
		// uses new.
		StatisticsSubscriptionResponse copy = __Creator != null ? __Creator.checkOutStatisticsSubscriptionResponse() : new StatisticsSubscriptionResponse();
		copyTo(copy);
		return copy;
	}
	
	public void appendTo(GFLogEntry builder) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		builder.append("{");
		if (hasStatus()) {
			builder.append(" Status = ");
			builder.append(_Status);
		}
		builder.append(" }");
	}
	
	/**
	 * Only bit 0 is used, and it marks Status as present.
	 */
	private long __BitMask0;
	/**
	 * Null when the instance is built with new; the use-after-free assertion then never fires.
	 */
	protected ExternalProtocol.Pool __Creator;
	private StatusCode _Status;
}
