/*
 * Holds one quote message as mutable, poolable fields: BidPrice, AskPrice, BidQuantity,
 * AskQuantity and Timestamp as longs, and Security as a MutableString. A single bitmask records
 * which fields are present, one bit each from 1 for BidPrice to 32 for Security. Setters and use
 * methods set a bit, and clear methods unset it. Equality, hashing, copying, encoding and printing
 * all consult that bitmask. When a pool creator is attached, the Security string and duplicates
 * are checked out of that pool, and destroy returns the string to it.
 */
package lansaren.tradingserver.protocol.internal;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class Quote extends PoolableObject implements ProtocolMessage, Loggable {
	
	// <editor-fold defaultstate="collapsed" desc=" BidPrice ">
	public boolean hasBidPrice() {
		// With assertions enabled, this check fails on a pooled instance whose slot is negative,
		// so every public accessor catches use of an object after it has gone back to its pool;
		// instances built without a creator are never checked.
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		// Presence is read from the bitmask only; the stored value may still hold a number from
		// before clearBidPrice or clear was called.
		return (__BitMask0 & 1L) == 1L;		
	}
	
	public void clearBidPrice() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		// Only the presence bit is dropped, and the long keeps its old value, which getBidPrice
		// still returns.
		__BitMask0 &= ~1L;
	}
	
	/**
	 * Marks the field present without changing its value, so a caller gets whatever was stored
	 * last, which is zero on a fresh instance.
	 */
	public long useBidPrice() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 1L;
		return _BidPrice;
	}
	
	/**
	 * Returns the stored value whether or not the field is present; check hasBidPrice first when
	 * absence matters.
	 */
	public long getBidPrice() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _BidPrice;
	}
	
	public void setBidPrice(long value) {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 1;
		_BidPrice = value;
	}

	private long _BidPrice;
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc=" AskPrice ">
	public boolean hasAskPrice() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return (__BitMask0 & 2L) == 2L;		
	}
	
	public void clearAskPrice() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~2L;
	}
	
	public long useAskPrice() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 2L;
		return _AskPrice;
	}
	
	public long getAskPrice() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _AskPrice;
	}
	
	public void setAskPrice(long value) {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 2;
		_AskPrice = value;
	}

	private long _AskPrice;
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc=" BidQuantity ">
	public boolean hasBidQuantity() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return (__BitMask0 & 4L) == 4L;		
	}
	
	public void clearBidQuantity() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~4L;
	}
	
	public long useBidQuantity() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 4L;
		return _BidQuantity;
	}
	
	public long getBidQuantity() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _BidQuantity;
	}
	
	public void setBidQuantity(long value) {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 4;
		_BidQuantity = value;
	}

	private long _BidQuantity;
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc=" AskQuantity ">
	public boolean hasAskQuantity() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return (__BitMask0 & 8L) == 8L;		
	}
	
	public void clearAskQuantity() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~8L;
	}
	
	public long useAskQuantity() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 8L;
		return _AskQuantity;
	}
	
	public long getAskQuantity() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _AskQuantity;
	}
	
	public void setAskQuantity(long value) {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 8;
		_AskQuantity = value;
	}

	private long _AskQuantity;
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc=" Timestamp ">
	public boolean hasTimestamp() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return (__BitMask0 & 16L) == 16L;		
	}
	
	public void clearTimestamp() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~16L;
	}
	
	public long useTimestamp() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 16L;
		return _Timestamp;
	}
	
	public long getTimestamp() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _Timestamp;
	}
	
	public void setTimestamp(long value) {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 16;
		_Timestamp = value;
	}

	private long _Timestamp;
	// </editor-fold>
	
	// <editor-fold defaultstate="collapsed" desc=" Security ">
	public boolean hasSecurity() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return (__BitMask0 & 32L) == 32L;		
	}
	
	public void clearSecurity() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 &= ~32L;
	}
	
	/**
	 * Always hands back an empty string marked present, either by clearing the existing one or by
	 * taking one from the pool (or allocating one when no pool is attached); the caller fills it
	 * in.
	 */
	public MutableString useSecurity() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		__BitMask0 |= 32L;
		
		if (_Security != null)
			_Security.clear();
		else
			_Security = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
		
		return _Security;
	}
	
	/**
	 * Can return null if Security has never been used or read, and after destroy.
	 */
	public MutableString getSecurity() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		return _Security;
	}
	
	private MutableString _Security;
	// </editor-fold>
	
	private long __BitMask0;	
	/**
	 * Null for standalone instances; when set, MutableString and Quote instances are checked out
	 * of and back into this pool.
	 */
	protected InternalProtocol.Pool __Creator;	
		
	//--------------------------------------------------------------------------
	
	@Override
	public int hashCode() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		int hash = 0;

		// Each long is folded into an int by xoring its high and low halves, so 0x0000000100000005
		// hashes as 5 ^ 1 = 4; the mask itself is folded in first.
		hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));

		
		// Absent fields are skipped so stale values left behind by clear methods do not change the
		// hash, matching equals.
		if (hasBidPrice()) 
			hash ^= (int) (_BidPrice ^ (_BidPrice >>> 32));

		if (hasAskPrice()) 
			hash ^= (int) (_AskPrice ^ (_AskPrice >>> 32));

		if (hasBidQuantity()) 
			hash ^= (int) (_BidQuantity ^ (_BidQuantity >>> 32));

		if (hasAskQuantity()) 
			hash ^= (int) (_AskQuantity ^ (_AskQuantity >>> 32));

		if (hasTimestamp()) 
			hash ^= (int) (_Timestamp ^ (_Timestamp >>> 32));

		
		if (hasSecurity()) 
			hash ^= _Security.hashCode();

		
		return hash;
	}
	
	@Override
	public boolean equals(Object that) {		
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		if (that != null && that instanceof Quote)
			return equals((Quote) that);
		return false;
	}
	
	public boolean equals(Quote that) {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		if (that == null)
			return false;
		if (this == that)
			return true;
			
		// Comparing masks first means both sides have the same fields present, so each following
		// check compares only fields the two share.
		if (__BitMask0 != that.__BitMask0)
			return false;

				
		if (hasBidPrice() && getBidPrice() != that.getBidPrice())
			return false;

		if (hasAskPrice() && getAskPrice() != that.getAskPrice())
			return false;

		if (hasBidQuantity() && getBidQuantity() != that.getBidQuantity())
			return false;

		if (hasAskQuantity() && getAskQuantity() != that.getAskQuantity())
			return false;

		if (hasTimestamp() && getTimestamp() != that.getTimestamp())
			return false;

				
		if (hasSecurity() && !getSecurity().equals(that.getSecurity()))
			return false;

		
		return true;
	}	
	
	public void copyTo(final Quote that) {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		// Copying onto itself returns early, because useSecurity on the target would otherwise
		// clear the very string about to be copied.
		if (this == that)
			return;
		if (hasBidPrice())
			that.setBidPrice(getBidPrice());
		else
			that.clearBidPrice();
						
		if (hasAskPrice())
			that.setAskPrice(getAskPrice());
		else
			that.clearAskPrice();
						
		if (hasBidQuantity())
			that.setBidQuantity(getBidQuantity());
		else
			that.clearBidQuantity();
						
		if (hasAskQuantity())
			that.setAskQuantity(getAskQuantity());
		else
			that.clearAskQuantity();
						
		if (hasTimestamp())
			that.setTimestamp(getTimestamp());
		else
			that.clearTimestamp();
						
				
		// useSecurity on the target clears or obtains its string before the content is copied in,
		// so the target never shares this instance's MutableString.
		if (hasSecurity())
			getSecurity().copyTo(that.useSecurity());
		else
			that.clearSecurity();
				
	}
	
	/**
	 * 35 is 1 + 2 + 32, the bits for BidPrice, AskPrice and Security; the bid and ask quantities
	 * and the Timestamp may be missing.
	 */
	public boolean isInitialized() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		// BidPrice, AskPrice and Security are required
		if ((__BitMask0 & 35L) != 35L)
			return false;
			
		return true;
	}
	
	/**
	 * Reports the first missing required field in the order BidPrice, AskPrice, Security, or null
	 * when all three are present; computeEncodedSize uses it as the exception message.
	 */
	public String notInitializedField() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		if (!hasBidPrice())
			return "BidPrice";
		if (!hasAskPrice())
			return "AskPrice";
		if (!hasSecurity())
			return "Security";
		
		return null;
	}
		
	/**
	 * Resets every field to absent but keeps the Security object, emptied, so a pooled instance
	 * can be reused without another checkout.
	 */
	public void clear() {
		__BitMask0 = 0L;
		
		if (_Security != null)
			_Security.clear();			
	}
		
	/**
	 * Releases the Security string to the pool when there is one; without a pool it is just
	 * dropped.
	 */
	public void destroy() {
		if (_Security != null) {
			if (__Creator != null)
				__Creator.checkInMutableString(_Security);
			
			_Security = null;
		}			
	}
	
	@Override
	public int computeEncodedSize() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		// Throws before anything is counted, so writeDelimitedTo fails before writing a length
		// prefix for an incomplete message.
		if (!isInitialized())
			throw new java.lang.IllegalStateException(notInitializedField());

		int size = 0;
		
		// Each present field costs one byte for its tag plus the encoded size of its value; this
		// sum must match exactly what writeTo emits, or the length prefix will be wrong.
		size += 1;
		size += ProtocolWriter.computeUInt64Size(_BidPrice);
		
		
		size += 1;
		size += ProtocolWriter.computeUInt64Size(_AskPrice);
		
		if ((__BitMask0 & 4L) == 4L) {
			size += 1;
			size += ProtocolWriter.computeUInt64Size(_BidQuantity);
		}
		if ((__BitMask0 & 8L) == 8L) {
			size += 1;
			size += ProtocolWriter.computeUInt64Size(_AskQuantity);
		}
		if ((__BitMask0 & 16L) == 16L) {
			size += 1;
			size += ProtocolWriter.computeUInt64Size(_Timestamp);
		}
		
				
		// Security is counted as tag, length prefix and UTF-8 bytes, so for "ABC" it adds 1 +
		// computeUInt32Size(3) + 3.
		size += 1;
		int fieldSize = _Security.getUTF8ByteLength();
		size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		

		return size;
	}
	
	@Override
	public boolean readDelimitedFrom(ProtocolReader reader) throws java.io.IOException {
		
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		if (reader == null)
			throw new java.lang.IllegalArgumentException("reader");

		int first = reader.readRawByte();
		// A -1 where the length prefix should begin means the stream ended between messages, so
		// false is returned and nothing is read.
		if (first == -1)
			return false;

		// The byte already read is the start of the length prefix, so it is passed back to finish
		// decoding the size.
		int size = reader.readRawUInt32((byte) first);
		// The limit bounds readFrom to this message's bytes; the previous limit is restored
		// afterwards so nested or later reads resume correctly.
		int oldLimit = reader.pushByteLimit(size);
		readFrom(reader);
		reader.popByteLimit(oldLimit);
		return true;
	}
		
	@Override
	public void readFrom(ProtocolReader reader) throws java.io.IOException {
		
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		if (reader == null)
			throw new java.lang.IllegalArgumentException("reader");

		// Fields are not cleared before reading, so fields missing from the input keep their
		// earlier values and presence bits, and a repeated tag overwrites the earlier value.
		boolean done = false;
		while (!done) {
			int tag = reader.readTag();
			switch (tag) {
				case 0: { // EOF
					done = true;
					break;
				}
				case 8: {
					
					_BidPrice = reader.readUInt64();
					__BitMask0 |= 1;
					break;
									}
				case 16: {
					
					_AskPrice = reader.readUInt64();
					__BitMask0 |= 2;
					break;
									}
				case 24: {
					
					_BidQuantity = reader.readUInt64();
					__BitMask0 |= 4;
					break;
									}
				case 32: {
					
					_AskQuantity = reader.readUInt64();
					__BitMask0 |= 8;
					break;
									}
				case 40: {
					
					_Timestamp = reader.readUInt64();
					__BitMask0 |= 16;
					break;
									}
				case 50: {
					
					// Reuses the existing string when there is one, so repeated reads into a
					// pooled instance avoid fresh checkouts.
					if (_Security == null)
						_Security = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
					else
						_Security.clear();
					reader.readString(_Security);
					__BitMask0 |= 32;
					break;
									}
				// Any tag other than 0 or the six known values stops reading with an exception,
				// leaving the fields read so far in place.
				default:
					throw new java.lang.IllegalStateException(
						      "Message does not contain a field with specified tag."); 
				}
			}
	}
	
	@Override
	public void writeDelimitedToAndFlush(final ProtocolWriter writer) throws java.io.IOException {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		writeDelimitedTo(writer);
		writer.flush();
	}
	
	@Override
	public void writeDelimitedTo(final ProtocolWriter writer) throws java.io.IOException {
		
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		if (writer == null)
			throw new java.lang.IllegalArgumentException("writer");

		// computeEncodedSize also validates the required fields, so the size is known and checked
		// before writeTo starts emitting bytes.
		final int size = computeEncodedSize();
		writer.writeUInt32(size);

		writeTo(writer);
	}
	
	@Override
	public void writeTo(ProtocolWriter writer) throws java.io.IOException {
		
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		if (writer == null)
			throw new java.lang.IllegalArgumentException("writer");
				
		// BidPrice, AskPrice and Security are written unconditionally because they are required;
		// the optional fields are written only when their bits are set.
		writer.writeUInt32(8);
		writer.writeUInt64(_BidPrice);
		
		
		writer.writeUInt32(16);
		writer.writeUInt64(_AskPrice);
		
		if ((__BitMask0 & 4L) == 4L) {
			
			writer.writeUInt32(24);
			writer.writeUInt64(_BidQuantity);
			
		}
		if ((__BitMask0 & 8L) == 8L) {
			
			writer.writeUInt32(32);
			writer.writeUInt64(_AskQuantity);
			
		}
		if ((__BitMask0 & 16L) == 16L) {
			
			writer.writeUInt32(40);
			writer.writeUInt64(_Timestamp);
			
		}
		
		
		writer.writeUInt32(50);
		writer.writeString(_Security);
		
			}
	
	//--------------------------------------------------------------------------

	@Override
	public String toString() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		// Only present fields are printed, each as a space, the name, " = " and the value;
		// Security is quoted, and a message with nothing set prints as "{ }".
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		
		if (hasBidPrice()) {
			builder.append(" BidPrice = ");
			builder.append(_BidPrice);
		}
		
		if (hasAskPrice()) {
			builder.append(" AskPrice = ");
			builder.append(_AskPrice);
		}
		
		if (hasBidQuantity()) {
			builder.append(" BidQuantity = ");
			builder.append(_BidQuantity);
		}
		
		if (hasAskQuantity()) {
			builder.append(" AskQuantity = ");
			builder.append(_AskQuantity);
		}
		
		if (hasTimestamp()) {
			builder.append(" Timestamp = ");
			builder.append(_Timestamp);
		}
		
		
		if (hasSecurity()) {
			builder.append(" Security = ");
			builder.append("\"");
			builder.append(_Security.toString());
			builder.append("\"");
		}
		
		
		builder.append(" }");
		return builder.toString();
	}
	
	public Quote duplicate() {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		// Takes the copy from the same pool when one is attached, so it must later be returned
		// there like any other pooled Quote.
		Quote copy = __Creator != null ? __Creator.checkOutQuote() : new Quote();				
		copyTo(copy);
		return copy;
	}

	
	@Override
	public void appendTo(GFLogEntry builder) {
		assert(__Creator == null || _slot >= 0) : "Use After Free";
		
		builder.append("{");
		
		if (hasBidPrice()) {
			builder.append(" BidPrice = ");
			builder.append(_BidPrice);
		}
		
		if (hasAskPrice()) {
			builder.append(" AskPrice = ");
			builder.append(_AskPrice);
		}
		
		if (hasBidQuantity()) {
			builder.append(" BidQuantity = ");
			builder.append(_BidQuantity);
		}
		
		if (hasAskQuantity()) {
			builder.append(" AskQuantity = ");
			builder.append(_AskQuantity);
		}
		
		if (hasTimestamp()) {
			builder.append(" Timestamp = ");
			builder.append(_Timestamp);
		}
		
		
		if (hasSecurity()) {
			builder.append(" Security = ");
			builder.append("\"");
			// Unlike toString, the MutableString itself is appended to the log entry instead of a
			// String built from it.
			builder.append(_Security);
			builder.append("\"");
		}
		
		
		builder.append(" }");
	}
	
}
