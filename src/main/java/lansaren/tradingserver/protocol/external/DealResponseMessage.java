/*
 * Holds a deal response of a required status code and an optional rejection text, each marked
 * present by one bit in a shared mask. Only Status must be present for encoding; the rejection
 * text is sized and written only when its bit is set. The text lives in a reusable MutableString
 * that use and read calls clear and refill, and that destroy returns to the pool when __Creator is
 * non-null. As in the other messages, asserts trip when a pooled instance has a negative _slot.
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

@SuppressWarnings("all")
public class DealResponseMessage extends PoolableObject implements ProtocolMessage, org.gflogger.Loggable {
  /**
   * Presence bits: 1 Status, 2 RejectionReason; clearing a bit keeps the stored value but hides it
   * from hashing, equality, encoding and printing.
   */
  private long __BitMask0;

  protected ExternalProtocol.Pool __Creator;

  private StatusCode _Status;  // tag: 1 (var-int)

  private MutableString _RejectionReason;  // tag: 2 (length-delimited)

  public boolean hasStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (__BitMask0 & 1L) == 1L;
  }

  public void clearStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 &= ~1L;
  }

  public StatusCode useStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 1L;
    return _Status;
  }

  public StatusCode getStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _Status;
  }

  public void setStatus(StatusCode value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (value == null) {
      throw new IllegalArgumentException("Field 'Status' cannot be set to null.");
    }

    __BitMask0 |= 1L;
    _Status = value;
  }

  public boolean hasRejectionReason() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (__BitMask0 & 2L) == 2L;
  }

  public void clearRejectionReason() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 &= ~2L;
  }

  /**
   * Sets the bit and returns an empty string object for the caller to fill, reusing the existing
   * one after clearing it, or checking one out or allocating it.
   */
  public MutableString useRejectionReason() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 2L;
    if (_RejectionReason != null) {
      _RejectionReason.clear();
    } else {
      _RejectionReason = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
    }
    return _RejectionReason;
  }

  public MutableString getRejectionReason() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _RejectionReason;
  }

  @Override
  public int hashCode() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";


    int hash = 0;
    hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));


    // The mask goes into the hash first; the text's hash is mixed in only while its bit is set.
    if (hasStatus()) {
      hash ^= _Status.getNumber();
    }

    if (hasRejectionReason()) {
      hash ^= _RejectionReason.hashCode();
    }
    return hash;
  }

  @Override
  public boolean equals(Object that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";


    if (that == null || (!(that instanceof DealResponseMessage))) {
      return false;
    }

    return equals((DealResponseMessage) that);

  }


  public boolean equals(DealResponseMessage that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }


    if (__BitMask0 != that.__BitMask0) {
      return false;
    }


    if (hasStatus() && getStatus() != that.getStatus()) {
      return false;
    }

    if (hasRejectionReason() && (!getRejectionReason().equals(that.getRejectionReason()))) {
      return false;
    }
    return true;
  }

  public void copyTo(DealResponseMessage that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (this == that) {
      return;
    }


    if (hasStatus()) {
      that.setStatus(getStatus());
    } else {
      that.clearStatus();
    }

    // Copies the characters into the target's own string object rather than sharing this one.
    if (hasRejectionReason()) {
      getRejectionReason().copyTo(that.useRejectionReason());
    } else {
      that.clearRejectionReason();
    }
  }

  /**
   * Only Status is required; a message with no rejection text still counts as initialized.
   */
  public boolean isInitialized() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if ((__BitMask0 & 1L) != 1L) {
      return false;
    }
    return true;
  }

  public String notInitializedField() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (!hasStatus()) {
      return "Status";
    }
    return null;
  }

  /**
   * Keeps the string object so the next use or read can refill it without allocating.
   */
  public void clear() {
    __BitMask0 = 0L;
    if (_RejectionReason != null) {
      _RejectionReason.clear();
    }

  }

  /**
   * After check-in the reference is dropped, so a later use checks out or allocates a new string.
   */
  public void destroy() {
    if (_RejectionReason != null) {
      if (__Creator != null) {
        __Creator.checkInMutableString(_RejectionReason);
      }
      _RejectionReason = null;
    }
  }

  @Override
  public int computeEncodedSize() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";

    if (!isInitialized()) {
      throw new IllegalStateException(notInitializedField());
    }

    int size = 0;

    size += 1;
    size += ProtocolWriter.computeUInt32Size(_Status.getNumber());

    // The length prefix counts UTF-8 bytes, not characters; a 10-byte reason adds one tag byte,
    // the prefix for 10, and the 10 bytes.
    if ((__BitMask0 & 2L) == 2L) {
      size += 1;
      int fieldSize = _RejectionReason.getUTF8ByteLength();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
    return size;
  }

  @Override
  public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";

    if (reader == null) {
      throw new IllegalArgumentException("reader");
    }


    // End of stream before the length prefix returns false instead of throwing.
    int firstByte = reader.readRawByte();
    if (firstByte == -1) {
      return false;
    }

    int size = reader.readRawUInt32((byte) firstByte);
    int oldByteLimit = reader.pushByteLimit(size);
    readFrom(reader);
    reader.popByteLimit(oldByteLimit);
    return true;
  }

  @Override
  public void readFrom(ProtocolReader reader) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";

    if (reader == null) {
      throw new IllegalArgumentException("reader");
    }

    // Tags are field number times 8 plus wire type: Status is 1*8+0 = 8, RejectionReason is 2*8+2
    // = 18. Fields missing from the input keep their earlier state.
    boolean done = false;
    while (!done) {
      final int number = reader.readTag();
      switch (number) {
        case 0: {
          done = true;
          break;
        }


        case 8: {// Status
          {
            int value = reader.readUInt32();
            _Status = StatusCode.valueOf(value);
            if (_Status == null) {
              throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
            }
          }

          __BitMask0 |= 1L;
          break;
        }

        case 18: {// RejectionReason
          // Gets an empty string object the same way useRejectionReason does, but sets the bit
          // only after readString returns, so a failed read leaves the reason marked absent.
          if (_RejectionReason == null) {
            _RejectionReason = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
          } else {
            _RejectionReason.clear();
          }
          reader.readString(_RejectionReason);

          __BitMask0 |= 2L;
          break;
        }

        // Unknown tags abort the read rather than being skipped.
        default:
          throw new IllegalStateException("Message does not contain a field with specified tag.");
      }
    }
  }

  @Override
  public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    writeDelimitedTo(writer);
    writer.flush();
  }

  @Override
  public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null) {
      throw new IllegalArgumentException("writer");
    }

    // The size counts the reason only when its bit is set, matching what writeTo emits.
    int size = computeEncodedSize();
    writer.writeUInt32(size);
    writeTo(writer);
  }

  @Override
  public void writeTo(ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null) {
      throw new IllegalArgumentException("writer");
    }


    // Status is written without a bit check; the size computation in writeDelimitedTo has already
    // required it.
    writer.writeUInt32(8);
    writer.writeUInt32(_Status.getNumber());


    if ((__BitMask0 & 2L) == 2L) {
      writer.writeUInt32(18);
      writer.writeString(_RejectionReason);
    }
  }

  @Override
  public String toString() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    StringBuilder builder = new StringBuilder();
    builder.append("{");


    if (hasStatus()) {
      builder.append(" Status = ");
      builder.append(_Status);
    }

    if (hasRejectionReason()) {
      builder.append(" RejectionReason = ");
      // The text is printed inside quotes so empty or space-padded reasons stay visible.
      builder.append("\"");
      builder.append(_RejectionReason.toString());
      builder.append("\"");
    }
    builder.append(" }");
    return builder.toString();
  }

  public DealResponseMessage duplicate() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";

    // A pooled original draws its copy from the same pool; the caller owns the copy.
    DealResponseMessage copy = __Creator != null ? __Creator.checkOutDealResponseMessage() : new DealResponseMessage();
    copyTo(copy);
    return copy;
  }


  /**
   * Same layout as toString, written into a logger entry with the string object appended directly.
   */
  @Override
  public void appendTo(org.gflogger.GFLogEntry builder) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    builder.append("{");


    if (hasStatus()) {
      builder.append(" Status = ");
      builder.append(_Status);
    }

    if (hasRejectionReason()) {
      builder.append(" RejectionReason = ");
      builder.append("\"");
      builder.append(_RejectionReason);
      builder.append("\"");
    }
    builder.append(" }");
  }
}
