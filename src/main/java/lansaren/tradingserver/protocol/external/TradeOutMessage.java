/*
 * Carries two required UUIDs, a user ID and an account ID, as nested messages, each with a
 * presence bit in __BitMask0. Callers fill a field through useUserId or useAccountId, which mark
 * it present and return a cleared UUID to write into. A message is complete only when both bits
 * are set and both nested UUIDs are initialized; computeEncodedSize, and so writeDelimitedTo,
 * enforce this. On the wire each UUID is a length-delimited field: a one-byte tag, then the UUID's
 * length-prefixed encoding. Pooled instances check out their UUIDs from the same
 * ExternalProtocol.Pool and hand them back in destroy.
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

/**
 * (Message) Trade out message for a user account.
 */

public class TradeOutMessage extends PoolableObject
				implements ProtocolMessage, Loggable {
	/**
	 * Every accessor asserts that a pooled instance still has a non-negative _slot, catching use
	 * after it went back to the pool. Bit 0 marks UserId present.
	 */
	public boolean hasUserId() { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & (1L << 0)) == (1L << 0); }

	public void clearUserId() { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~(1L << 0); }

	/**
	 * Reuses and clears the UUID already held; otherwise checks one out of the pool, or creates
	 * one when there is no pool.
	 */
	public lansaren.tradingserver.protocol.common.UUID useUserId() { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= (1L << 0); if (_UserId != null) _UserId.clear(); else _UserId = (__Creator != null ? __Creator.checkOutUUID() : new UUID()); return _UserId; }

	/**
	 * @return Unique internal user ID.
	 */
	public lansaren.tradingserver.protocol.common.UUID getUserId() { assert __Creator == null || _slot >= 0 : "Use After Free"; return _UserId; }

	public boolean hasAccountId() { assert __Creator == null || _slot >= 0 : "Use After Free"; return (__BitMask0 & (1L << 1)) == (1L << 1); }

	public void clearAccountId() { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 &= ~(1L << 1); }

	public lansaren.tradingserver.protocol.common.UUID useAccountId() { assert __Creator == null || _slot >= 0 : "Use After Free"; __BitMask0 |= (1L << 1); if (_AccountId != null) _AccountId.clear(); else _AccountId = (__Creator != null ? __Creator.checkOutUUID() : new UUID()); return _AccountId; }

	/**
	 * @return Unique internal account ID.
	 */
	public lansaren.tradingserver.protocol.common.UUID getAccountId() { assert __Creator == null || _slot >= 0 : "Use After Free"; return _AccountId; }

	/**
	 * Xors the two halves of the mask, then the hash of each present UUID, so stale UUIDs under
	 * cleared bits do not affect the result.
	 */
	public int hashCode() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		int hash = 0;

		hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
		if (hasUserId()) {
			hash ^= _UserId.hashCode();
		}
		if (hasAccountId()) {
			hash ^= _AccountId.hashCode();
		}

		return hash;
	}

	public boolean equals(Object that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (that == null || !(that instanceof TradeOutMessage)) {
			return false;
		}

		return equals((TradeOutMessage) that);
	}

	/**
	 * Requires identical presence bits, then compares only the present UUIDs using their own
	 * equals.
	 */
	public boolean equals(TradeOutMessage that) {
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

		if (hasUserId() && !this.getUserId().equals(that.getUserId())) {
			return false;
		}
		if (hasAccountId() && !this.getAccountId().equals(that.getAccountId())) {
			return false;
		}

		return true;
	}

	/**
	 * Performs deep copy of this instance to specified object.
	 */
	public void copyTo(TradeOutMessage that) {
		// Each present UUID is copied into a UUID the target owns via its use method, so the two
		// messages never share a nested object; absent ones are cleared on the target.
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (this == that) {
			return;
		}

		// copy values
		if (hasUserId())
			this.getUserId().copyTo(that.useUserId());
		else
			that.clearUserId();

		// copy values
		if (hasAccountId())
			this.getAccountId().copyTo(that.useAccountId());
		else
			that.clearAccountId();
	}

	public boolean isInitialized() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// 3L covers bits 0 and 1 together, so both IDs must be present; for example a mask of 1
		// fails. Passing this check means both UUIDs were obtained through use, so the getters
		// below return non-null.
		if ((__BitMask0 & (3L << 0)) != (3L << 0)) {
			return false;
		}
		if (!this.getUserId().isInitialized()) {
			return false;
		}
		if (!this.getAccountId().isInitialized()) {
			return false;
		}

		return true;
	}

	/**
	 * Reports the first gap found, with a path for nested gaps, for example "UserId->" followed by
	 * the UUID's own missing field name.
	 */
	public String notInitializedField() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (!hasUserId()) {
			return "UserId";
		}
		String result;
		result = this.getUserId().notInitializedField();
		if (result != null) {
			return "UserId->" + result;
		}
		if (!hasAccountId()) {
			return "AccountId";
		}
		result = this.getAccountId().notInitializedField();
		if (result != null) {
			return "AccountId->" + result;
		}

		return null;
	}

	/**
	 * Keeps both UUID objects, emptied, for reuse; only destroy gives them back to the pool.
	 */
	public void clear() {
		__BitMask0 = 0;

		if (_UserId != null) {
			_UserId.clear();
		}
		if (_AccountId != null) {
			_AccountId.clear();
		}
	}

	/**
	 * Returns each held UUID to the pool when there is one and drops the reference in either case.
	 */
	public void destroy() {
		if (_UserId != null) {
			if (__Creator != null) __Creator.checkInUUID(_UserId);
			_UserId = null;
		}
		if (_AccountId != null) {
			if (__Creator != null) __Creator.checkInUUID(_AccountId);
			_AccountId = null;
		}
	}

	@Override
	public int computeEncodedSize() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (!isInitialized()) {
			throw new IllegalStateException(notInitializedField());
		}

		int size = 0;

		// required .lansaren.tradingserver.protocol.common.UUID UserId = 1;
		size += 1;
		// Each UUID counts as its encoded size plus the varint size of that length, after the
		// one-byte tag.
		int fieldSize = _UserId.computeEncodedSize();
		size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;

		// required .lansaren.tradingserver.protocol.common.UUID AccountId = 2;
		size += 1;
		int fieldSize1 = _AccountId.computeEncodedSize();
		size += ProtocolWriter.computeUInt32Size(fieldSize1) + fieldSize1;

		return size;
	}

	public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		if (reader == null) {
			throw new IllegalArgumentException("reader");
		}

		// A value of -1 means no further data and returns false; otherwise the byte begins the
		// varint length.
		int firstByte = reader.readRawByte();
		if (firstByte == -1) {
			return false;
		}

		int size = reader.readRawUInt32((byte) firstByte);
		// Confines readFrom to this message's bytes and restores the enclosing limit afterwards.
		int oldByteLimit = reader.pushByteLimit(size);
		this.readFrom(reader);
		reader.popByteLimit(oldByteLimit);

		return true;
	}

	/**
	 * Both fields use wire type 2 (tags 10 and 18); a 0 tag stops the loop and any other tag
	 * throws. Bits set before the call are kept.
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
				case (1 << 3) | 2: {
					{     // required .lansaren.tradingserver.protocol.common.UUID UserId = 1;
						// useUserId empties or obtains the UUID, which then reads its own
						// length-prefixed body from the reader.
						useUserId().readDelimitedFrom(reader);
						__BitMask0 |= (1L << 0);
						break;
					}
				}
				case (2 << 3) | 2: {
					{     // required .lansaren.tradingserver.protocol.common.UUID AccountId = 2;
						useAccountId().readDelimitedFrom(reader);
						__BitMask0 |= (1L << 1);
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

		// Both IDs are written unconditionally because they are required; only writeDelimitedTo
		// checks completeness first.
		writer.writeUInt32((1 << 3) | 2); // required .lansaren.tradingserver.protocol.common.UUID UserId = 1;
		_UserId.writeDelimitedTo(writer);

		writer.writeUInt32((2 << 3) | 2); // required .lansaren.tradingserver.protocol.common.UUID AccountId = 2;
		_AccountId.writeDelimitedTo(writer);
	}

	public String toString() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		if (hasUserId()) {
			builder.append(" UserId = ");
			builder.append(_UserId.toString());
		}

		if (hasAccountId()) {
			builder.append(" AccountId = ");
			builder.append(_AccountId.toString());
		}

		builder.append(" }");
		return builder.toString();
	}

	public TradeOutMessage duplicate() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// The copy comes from the same pool when this instance has one.
		TradeOutMessage copy = (__Creator != null ? __Creator.checkOutTradeOutMessage() : new TradeOutMessage());
		copyTo(copy);
		return copy;
	}

	@Override
	public void appendTo(GFLogEntry builder) {
		// Passes each UUID to the log entry directly instead of calling toString, avoiding an
		// intermediate String.
		assert __Creator == null || _slot >= 0 : "Use After Free";
		builder.append("{");
		if (hasUserId()) {
			builder.append(" UserId = ");
			builder.append(_UserId);
		}

		if (hasAccountId()) {
			builder.append(" AccountId = ");
			builder.append(_AccountId);
		}

		builder.append(" }");
	}

	/**
	 * Presence bits: bit 0 UserId, bit 1 AccountId.
	 */
	private long __BitMask0;
	protected ExternalProtocol.Pool __Creator;
	private lansaren.tradingserver.protocol.common.UUID _UserId;
	private lansaren.tradingserver.protocol.common.UUID _AccountId;
}
