/*
 * Holds one time-offset message with three fields: a required 64-bit offset, an optional
 * StatusCode and an optional text. Each field has a presence bit in __BitMask0. The
 * has/clear/use/get/set accessors flip those bits, and hashCode, equals, copyTo, toString and the
 * wire methods consult them so that only present fields count. Encoding writes a tag before each
 * value, where the tag is (field number << 3) | wire type. An instance may come from an
 * ExternalProtocol.Pool; its MutableString is then pooled too, clear keeps that buffer for reuse
 * and destroy hands it back.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * (Message) Message with trading server time offset.
 */

public class TimeOffsetMessage extends PoolableObject
				implements ProtocolMessage, Loggable {
	/**
	 * Every accessor asserts that an instance with a pool creator still has a non-negative _slot,
	 * catching use after it was returned to the pool; instances made with new skip the check. Bit
	 * 0 marks NewTimeOffset present.
	 */
	public boolean hasNewTimeOffset() { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & (1L << 0)) == (1L << 0); }

	/**
	 * Clearing only drops the presence bit; the stored value stays but is ignored by equals,
	 * hashCode and toString until set again.
	 */
	public void clearNewTimeOffset() { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~(1L << 0); }

	/**
	 * Marks the offset present and returns whatever value is stored, which may be left over from
	 * before a clear.
	 */
	public long useNewTimeOffset() { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= (1L << 0); return _NewTimeOffset; }

	public long getNewTimeOffset() { assert __Creator == null || _slot >= 0 : "Use After Free"; return _NewTimeOffset; }

	public void setNewTimeOffset(long value) { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= (1L << 0); _NewTimeOffset = value; }

	public boolean hasStatus() { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & (1L << 1)) == (1L << 1); }

	public void clearStatus() { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~(1L << 1); }

	/**
	 * Marks Status present and returns the stored value, which is null if no status was ever set
	 * or read.
	 */
	public StatusCode useStatus() { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= (1L << 1); return _Status; }

	/**
	 * @return Status of the operation.
	 */
	public StatusCode getStatus() { assert __Creator == null || _slot >= 0 : "Use After Free"; return _Status; }

	/**
	 * Sets status of the operation.
	 */
	public void setStatus(StatusCode value) { assert __Creator == null || _slot >= 0 : "Use After Free"; if (value == null) throw new IllegalArgumentException("Field 'Status' cannot be set to null."); __BitMask0 |= (1L << 1); _Status = value; }

	public boolean hasMessage() { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & (1L << 2)) == (1L << 2); }

	public void clearMessage() { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~(1L << 2); }

	/**
	 * Marks Message present and hands back an empty MutableString to fill in place: an existing
	 * buffer is cleared, otherwise one is checked out of the pool, or created when there is no
	 * pool.
	 */
	public lansaren.tradingserver.protocol.MutableString useMessage() { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= (1L << 2); if (_Message != null) _Message.clear(); else _Message = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString()); return _Message; }

	/**
	 * @return Optional text message.
	 */
	public lansaren.tradingserver.protocol.MutableString getMessage() { assert __Creator == null || _slot >= 0 : "Use After Free"; return _Message; }

	/**
	 * Folds the 64-bit mask into an int by xoring its two halves, then xors in only present
	 * fields, so messages that differ only in stale values under cleared bits hash alike.
	 */
	public int hashCode() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		int hash = 0;

		hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
		if (hasNewTimeOffset()) {
			hash ^= (int) (_NewTimeOffset ^ (_NewTimeOffset >>> 32));
		}
		if (hasStatus()) {
			hash ^= _Status.getNumber();
		}
		if (hasMessage()) {
			hash ^= _Message.hashCode();
		}

		return hash;
	}

	public boolean equals(Object that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (that == null || !(that instanceof TimeOffsetMessage)) {
			return false;
		}

		return equals((TimeOffsetMessage) that);
	}

	/**
	 * Masks must match exactly before any field check, so a message without Status never equals
	 * one with Status set; Status is compared by reference.
	 */
	public boolean equals(TimeOffsetMessage that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (that == null) {
			return false;
		}
		if (this == that) {
			return true;
		}
		if (this.__BitMask0 != that.__BitMask0) {
			return false;
		}

		if (hasNewTimeOffset() && this.getNewTimeOffset() != that.getNewTimeOffset()) {
			return false;
		}
		if (hasStatus() && this.getStatus() != that.getStatus()) {
			return false;
		}
		if (hasMessage() && !this.getMessage().equals(that.getMessage())) {
			return false;
		}

		return true;
	}

	/**
	 * Performs deep copy of this instance to specified object.
	 */
	public void copyTo(TimeOffsetMessage that) {
		// The target ends with the same presence bits: absent fields are cleared there, and the
		// Message text is copied into the target's own buffer from useMessage rather than sharing
		// the object.
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (this == that) {
			return;
		}

		// copy simple value types
		if (hasNewTimeOffset())
			that.setNewTimeOffset(this.getNewTimeOffset());
		else
			that.clearNewTimeOffset();

		// copy simple value types
		if (hasStatus())
			that.setStatus(this.getStatus());
		else
			that.clearStatus();

		// copy values
		if (hasMessage())
			this.getMessage().copyTo(that.useMessage());
		else
			that.clearMessage();
	}

	/**
	 * Only NewTimeOffset is required; for example a mask of 6 (Status and Message set, bit 0
	 * clear) fails here, and notInitializedField then names "NewTimeOffset".
	 */
	public boolean isInitialized() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if ((__BitMask0 & (1L << 0)) != (1L << 0)) {
			return false;
		}

		return true;
	}

	public String notInitializedField() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (!hasNewTimeOffset()) {
			return "NewTimeOffset";
		}

		return null;
	}

	/**
	 * Resets presence but keeps the Message buffer, emptied, for reuse; unlike destroy it returns
	 * nothing to the pool.
	 */
	public void clear() {
		__BitMask0 = 0;

		if (_Message != null) _Message.clear();
	}

	/**
	 * Returns the Message buffer to the pool when there is one and drops the reference, so a later
	 * useMessage or read obtains a new one.
	 */
	public void destroy() {
		if (_Message != null) {
			if (__Creator != null) __Creator.checkInMutableString(_Message);
			_Message = null;
		}
	}

	@Override
	public int computeEncodedSize() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// Throws with the missing field's name, so a size is only computed for a complete message.
		if (!isInitialized()) {
			throw new IllegalStateException(notInitializedField());
		}

		int size = 0;

		// required uint64 NewTimeOffset = 1;
		size += 1;
		// Each tag here (8, 16 or 26) fits in one byte, hence the constant 1 per field; the offset
		// is always counted because it is required.
		size += ProtocolWriter.computeUInt64Size(_NewTimeOffset);

		// optional StatusCode Status = 2;
		if ((__BitMask0 & (1L << 1)) == (1L << 1)) {
			size += 1;
			size += ProtocolWriter.computeUInt32Size(_Status.getNumber());
		}

		// optional string Message = 3;
		if ((__BitMask0 & (1L << 2)) == (1L << 2)) {
			size += 1;
			// Length is measured in UTF-8 bytes, not chars, and is counted a second time as the
			// varint length prefix written before the text.
			int fieldSize = _Message.getUTF8ByteLength();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}

		return size;
	}

	public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (reader == null) {
			throw new IllegalArgumentException("reader");
		}

		// A first byte of -1 means no more data and is reported as false; otherwise that byte is
		// the start of the length prefix.
		int firstByte = reader.readRawByte();
		if (firstByte == -1) {
			return false;
		}

		int size = reader.readRawUInt32((byte) firstByte);
		// The pushed limit confines readFrom to this message's bytes; popping afterwards restores
		// the enclosing limit.
		int oldByteLimit = reader.pushByteLimit(size);
		this.readFrom(reader);
		reader.popByteLimit(oldByteLimit);

		return true;
	}

	/**
	 * Fields may arrive in any order and a repeated one overwrites the earlier value; a 0 tag ends
	 * the loop and any unknown tag throws. Presence bits set before the call are not reset here.
	 */
	public void readFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (reader == null) {
			throw new IllegalArgumentException("reader");
		}

		boolean done = false;
		while (!done) {
			int number = reader.readTag();

			switch (number) {
				case 0: {
					done = true;
					break;
				}
				case (1 << 3) | 0: {
					{     // required uint64 NewTimeOffset = 1;
						_NewTimeOffset = reader.readUInt64();
						__BitMask0 |= (1L << 0);
						break;
					}
				}
				case (2 << 3) | 0: {
					{     // optional StatusCode Status = 2;
						int value = reader.readUInt32();
						// An unknown number makes valueOf return null, and the throw then leaves
						// _Status null with its presence bit unchanged.
						_Status = StatusCode.valueOf(value);
						if (_Status == null) {
							throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
						}
						__BitMask0 |= (1L << 1);
						break;
					}
				}
				case (3 << 3) | 2: {
					{     // optional string Message = 3;
						// Reuses the existing buffer when there is one, so repeated reads into the
						// same instance do not check out more strings.
						if (_Message == null) {
							_Message = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
						} else {
							_Message.clear();
						}
						reader.readString(_Message);
						__BitMask0 |= (1L << 2);
						break;
					}
				}
				default: {
					throw new IllegalStateException("Message does not contain a field with specified tag.");
				}
			}
		}
	}

	public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		this.writeDelimitedTo(writer);
		writer.flush();
	}

	/**
	 * computeEncodedSize runs first, both to produce the length prefix and to reject an incomplete
	 * message before any byte is written.
	 */
	public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (writer == null) {
			throw new IllegalArgumentException("writer");
		}

		int size = computeEncodedSize();
		writer.writeUInt32(size);
		this.writeTo(writer);
	}

	public void writeTo(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (writer == null) {
			throw new IllegalArgumentException("writer");
		}

		// The offset is written without a presence check because it is required; only
		// writeDelimitedTo verifies completeness beforehand.
		writer.writeUInt32((1 << 3) | 0); // required uint64 NewTimeOffset = 1;
		writer.writeUInt64(_NewTimeOffset);

		if ((__BitMask0 & (1L << 1)) == (1L << 1)) {
			writer.writeUInt32((2 << 3) | 0); // optional StatusCode Status = 2;
			writer.writeUInt32(_Status.getNumber());
		}

		if ((__BitMask0 & (1L << 2)) == (1L << 2)) {
			writer.writeUInt32((3 << 3) | 2); // optional string Message = 3;
			writer.writeString(_Message);
		}
	}

	/**
	 * Prints present fields only, for example an offset of 5 with nothing else gives "{
	 * NewTimeOffset = 5 }"; Message text is wrapped in quotes.
	 */
	public String toString() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		if (hasNewTimeOffset()) {
			builder.append(" NewTimeOffset = ");
			builder.append(_NewTimeOffset);
		}

		if (hasStatus()) {
			builder.append(" Status = ");
			builder.append(_Status);
		}

		if (hasMessage()) {
			builder.append(" Message = ");
			builder.append("\"");
			builder.append(_Message.toString());
			builder.append("\"");
		}

		builder.append(" }");
		return builder.toString();
	}

	public TimeOffsetMessage duplicate() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// Takes the copy from the same pool when this instance has one, so the copy is pooled like
		// the original.
		TimeOffsetMessage copy = (__Creator != null ? __Creator.checkOutTimeOffsetMessage() : new TimeOffsetMessage());
		copyTo(copy);
		return copy;
	}

	@Override
	public void appendTo(GFLogEntry builder) {
		// Same layout as toString, but appended straight into the log entry without building an
		// intermediate String.
		assert __Creator == null || _slot >= 0 : "Use After Free";
		builder.append("{");
		if (hasNewTimeOffset()) {
			builder.append(" NewTimeOffset = ");
			builder.append(_NewTimeOffset);
		}

		if (hasStatus()) {
			builder.append(" Status = ");
			builder.append(_Status);
		}

		if (hasMessage()) {
			builder.append(" Message = ");
			builder.append("\"");
			builder.append(_Message);
			builder.append("\"");
		}

		builder.append(" }");
	}

	/**
	 * Presence bits: bit 0 NewTimeOffset, bit 1 Status, bit 2 Message.
	 */
	private long __BitMask0;
	/**
	 * Pool this instance and its MutableString come from; null for instances made with new.
	 */
	protected ExternalProtocol.Pool __Creator;

	/**
	 * Current trading server time offset.
	 */
	private long _NewTimeOffset;

	/**
	 * Status of the operation.
	 */
	private StatusCode _Status;

	/**
	 * Optional text message.
	 */
	private lansaren.tradingserver.protocol.MutableString _Message;
}
