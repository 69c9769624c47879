/*
 * Holds one server work-mode record with a required work mode and optional rejection code, change
 * timestamp and server time, tracking which fields are set in bitMask0 rather than by null checks.
 * Setters, use-methods and readFrom turn bits on, while clear-methods and clear() turn them off
 * but leave the stored values in place. Encoding runs computeEncodedSize and then writeTo, each
 * walking the same set bits. Decoding runs readDelimitedFrom, which bounds the reader to a length
 * prefix, and then readFrom. Instances may come from an ExternalProtocol.Pool held in __Creator,
 * and duplicate takes its copy from that same pool.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;

import java.io.IOException;

import org.gflogger.GFLogEntry;

public class ServerWorkModeMessage extends PoolableObject implements lansaren.tradingserver.protocol.ProtocolMessage, org.gflogger.Loggable
{

  /**
   * Presence bits: 0x1 WorkMode, 0x2 RejectionCode, 0x4 ChangeTimestamp, 0x8 ServerTime. The
   * has-methods, equals, hashCode, the encoders and the printers all read these bits, not the
   * field values, to decide what is set.
   */
  private long bitMask0;

  /**
   * Pool this instance was checked out from, or null when it was built with new. The Use After
   * Free assertions only bite when this is non-null, and duplicate allocates from it.
   */
  protected ExternalProtocol.Pool __Creator;
  

// 1: WorkMode
  private lansaren.tradingserver.protocol.external.TradingServerWorkModeCode _WorkMode;
  /**
   * With assertions enabled, each accessor first requires a pooled object to still have a
   * non-negative _slot; objects without a pool skip the test. Presence is the 0x1 bit alone, so
   * after clearWorkMode this returns false even though _WorkMode keeps its old value.
   */
  public boolean hasWorkMode() { assert(__Creator == null || _slot >= 0) : "Use After Free"; return ((bitMask0) & (0x1L)) == (0x1L); }
  public void clearWorkMode() { assert(__Creator == null || _slot >= 0) : "Use After Free"; (bitMask0) &= ~(0x1L); }

/**
 * Marks WorkMode present and returns the stored value unchanged, so it can return null on a fresh
 * object or a value left over from before a clear.
 */
public lansaren.tradingserver.protocol.external.TradingServerWorkModeCode useWorkMode() { assert(__Creator == null || _slot >= 0) : "Use After Free"; bitMask0 |= 0x1L; return _WorkMode; }

/**
 * Returns the field whatever the presence bit says, so check hasWorkMode first; clear() does not
 * reset _WorkMode.
 */
public lansaren.tradingserver.protocol.external.TradingServerWorkModeCode getWorkMode() { assert(__Creator == null || _slot >= 0) : "Use After Free"; return(_WorkMode); }
  public void setWorkMode(lansaren.tradingserver.protocol.external.TradingServerWorkModeCode value) {     assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Null is rejected so that a set bit never pairs with a null enum, which hashCode and the
        // encoders dereference.
        if (value == null) {
          throw new IllegalArgumentException("Field 'WorkMode' cannot be set to null.");
        }
    (bitMask0) |= (0x1L);
    _WorkMode = value;
  }

// 2: RejectionCode
  private lansaren.tradingserver.protocol.common.StatusCode _RejectionCode;
  public boolean hasRejectionCode() { assert(__Creator == null || _slot >= 0) : "Use After Free"; return ((bitMask0) & (0x2L)) == (0x2L); }
  public void clearRejectionCode() { assert(__Creator == null || _slot >= 0) : "Use After Free"; (bitMask0) &= ~(0x2L); }

public lansaren.tradingserver.protocol.common.StatusCode useRejectionCode() { assert(__Creator == null || _slot >= 0) : "Use After Free"; bitMask0 |= 0x2L; return _RejectionCode; }

public lansaren.tradingserver.protocol.common.StatusCode getRejectionCode() { assert(__Creator == null || _slot >= 0) : "Use After Free"; return(_RejectionCode); }
  public void setRejectionCode(lansaren.tradingserver.protocol.common.StatusCode value) {     assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (value == null) {
          throw new IllegalArgumentException("Field 'RejectionCode' cannot be set to null.");
        }
    (bitMask0) |= (0x2L);
    _RejectionCode = value;
  }

// 3: ChangeTimestamp
  private long _ChangeTimestamp;
  public boolean hasChangeTimestamp() { assert(__Creator == null || _slot >= 0) : "Use After Free"; return ((bitMask0) & (0x4L)) == (0x4L); }
  public void clearChangeTimestamp() { assert(__Creator == null || _slot >= 0) : "Use After Free"; (bitMask0) &= ~(0x4L); }

public long useChangeTimestamp() { assert(__Creator == null || _slot >= 0) : "Use After Free"; bitMask0 |= 0x4L; return _ChangeTimestamp; }

public long getChangeTimestamp() { assert(__Creator == null || _slot >= 0) : "Use After Free"; return(_ChangeTimestamp); }
  /**
   * No range check: any long, including a negative one, is stored and marks the field present.
   */
  public void setChangeTimestamp(long value) {     assert(__Creator == null || _slot >= 0) : "Use After Free";
    (bitMask0) |= (0x4L);
    _ChangeTimestamp = value;
  }

// 4: ServerTime
  private long _ServerTime;
  public boolean hasServerTime() { assert(__Creator == null || _slot >= 0) : "Use After Free"; return ((bitMask0) & (0x8L)) == (0x8L); }
  public void clearServerTime() { assert(__Creator == null || _slot >= 0) : "Use After Free"; (bitMask0) &= ~(0x8L); }

public long useServerTime() { assert(__Creator == null || _slot >= 0) : "Use After Free"; bitMask0 |= 0x8L; return _ServerTime; }

public long getServerTime() { assert(__Creator == null || _slot >= 0) : "Use After Free"; return(_ServerTime); }
  public void setServerTime(long value) {     assert(__Creator == null || _slot >= 0) : "Use After Free";
    (bitMask0) |= (0x8L);
    _ServerTime = value;
  }

  /** Get hash code for this message */
  @Override
  public int hashCode() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    int hash = 0;
      // Folds the 64-bit mask into 32 bits by XOR of its two halves, so the hash depends on which
      // fields are set. For example, WorkMode plus ChangeTimestamp gives mask 0x5 and a starting
      // hash of 5. Values of unset fields are skipped, as in equals.
      hash ^= (int) (bitMask0 ^ (bitMask0 >>> 32));
      if (hasWorkMode()) {
        hash ^= _WorkMode.getNumber();
      }
      if (hasRejectionCode()) {
        hash ^= _RejectionCode.getNumber();
      }
      if (hasChangeTimestamp()) {
        // Same high-half XOR fold as for the mask; for example, 0x100000002 folds to 3.
        hash ^= (int) (_ChangeTimestamp ^ (_ChangeTimestamp >>> 32));
      }
      if (hasServerTime()) {
        hash ^= (int) (_ServerTime ^ (_ServerTime >>> 32));
      }
    return hash;
  }

  /**
  * Compares this message with the specified object for equality.
  * Two messages are equal iff they are of the same type and their
  * fields have equal values
  * @return  {@code true} if the specified object is equal to this message;
  *          {@code false} otherwise
  */
  @Override
  public boolean equals(Object that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Only another ServerWorkModeMessage can be equal; the cast routes to the typed overload
        // below.
        if (that != null && that instanceof ServerWorkModeMessage) {
          return this.equals((ServerWorkModeMessage)that);
        }

    return false;
  }

  public boolean equals(ServerWorkModeMessage that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (that == null) {
      return false;
    }
    if (this == that) {
      return true;
    }

    // Different presence bits make the messages unequal, even if the values behind cleared bits
    // agree. Once the masks match, each field only needs testing when this side has it, because
    // the other side then has it too.
    if (this.bitMask0 != that.bitMask0) {
      return false;
    }

    if (this.hasWorkMode()) {
          // Enum constants are compared by identity.
          if (!(this.getWorkMode() == that.getWorkMode())) {
            return false;
          }
    }

    if (this.hasRejectionCode()) {
          if (!(this.getRejectionCode() == that.getRejectionCode())) {
            return false;
          }
    }

    if (this.hasChangeTimestamp()) {
          if (!(this.getChangeTimestamp() == that.getChangeTimestamp())) {
            return false;
          }
    }

    if (this.hasServerTime()) {
          if (!(this.getServerTime() == that.getServerTime())) {
            return false;
          }
    }

    return true;
  }

  /** Replicate state into the provided message */
  public void copyTo(ServerWorkModeMessage that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Copying onto itself would change nothing, so it returns at once.
    if (this == that) {
      return;
    }
	
      // Absent fields are cleared in the target rather than skipped, so the target ends with
      // exactly this message's presence bits. The values behind the cleared bits in the target are
      // left as they were.
      if (this.hasWorkMode()) {
            that.setWorkMode(this.getWorkMode());
          } else {
            that.clearWorkMode();
          }
        
      if (this.hasRejectionCode()) {
            that.setRejectionCode(this.getRejectionCode());
          } else {
            that.clearRejectionCode();
          }
        
      if (this.hasChangeTimestamp()) {
            that.setChangeTimestamp(this.getChangeTimestamp());
          } else {
            that.clearChangeTimestamp();
          }
        
      if (this.hasServerTime()) {
            that.setServerTime(this.getServerTime());
          } else {
            that.clearServerTime();
          }
        
  }

  /**
   * Only WorkMode is required; the other three fields may be absent in a valid message.
   */
  public boolean isInitialized() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if ((bitMask0 & (0x1L)) != (0x1L)) {
      return false;
    }

    return true;
  }

  /**
   * Names the first missing required field for error messages, or returns null when the message is
   * complete.
   */
  public String notInitializedField() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
      if (!this.hasWorkMode()) {
        return "WorkMode";
      }

    return null;
  }

  public void clear() {
      // Resets only the presence bits. The stored values stay in the fields and still come back
      // from the get-methods, but equals, hashCode and the encoders ignore them until they are set
      // again.
      this.bitMask0 = 0;
  }

  /**
   * Holds no nested pooled objects, so there is nothing to hand back to a pool.
   */
  public void destroy() {
      }

  @Override
  public int computeEncodedSize() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Throws IllegalStateException carrying the missing field's name, "WorkMode", before any size
    // is counted. Because writeDelimitedTo calls this first, an incomplete message is rejected
    // before any byte is written.
    if (!isInitialized()) {
      throw new IllegalStateException(this.notInitializedField());
    }

     int size = 0;
    // tag WorkMode
    size++;
    // One byte is counted for each tag. WorkMode has no presence test here because isInitialized
    // has just required it.
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(this._WorkMode.getNumber());
    // Each optional field adds a tag byte and its encoded value size only when its bit is set.
    // These conditions mirror writeTo, so the size prefix matches the bytes actually written.
    if ((this.bitMask0 & (0x2L)) == (0x2L)) {
      // tag RejectionCode
      size++;
      size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(this._RejectionCode.getNumber());
    }
    if ((this.bitMask0 & (0x4L)) == (0x4L)) {
      // tag ChangeTimestamp
      size++;
      size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(this._ChangeTimestamp);
    }
    if ((this.bitMask0 & (0x8L)) == (0x8L)) {
      // tag ServerTime
      size++;
      size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(this._ServerTime);
    }


    return size;
  }

  @Override
  public boolean readDelimitedFrom(lansaren.tradingserver.protocol.ProtocolReader reader) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (reader == null) {
      throw new IllegalArgumentException("reader");
    }

    // A -1 from the first read means there is no further input, which is reported as false instead
    // of an exception.
    int first = reader.readRawByte();
    if (first == -1) {
        return false;
    }

    // The byte already read is passed back as the start of the length prefix, and readRawUInt32
    // finishes decoding it.
    int size = reader.readRawUInt32((byte) first);

    // Caps the reader at the message's byte length so readFrom stops at the end of this message.
    // The previous limit is restored afterwards, which lets delimited messages nest.
    int oldByteLimit = reader.pushByteLimit(size);

    // Fields decode on top of the current state: bits already set stay set if the input lacks
    // those fields, so call clear() first for a fresh read.
    this.readFrom(reader);

    reader.popByteLimit(oldByteLimit);

    return true;
  }

  @Override
  public void readFrom(lansaren.tradingserver.protocol.ProtocolReader reader) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (reader == null) {
      throw new IllegalArgumentException("reader");
    }

    boolean done = false;
    while (!done) {
      // Each tag is the field number shifted left by three, for example 0x18 = 3 << 3 for
      // ChangeTimestamp. A tag of 0 ends the loop.
      int number = reader.readTag();

      switch (number) {
        case 0:
          done = true;
          break;
        case 0x8: {
            // 1: WorkMode
            int value = reader.readUInt32();
            // A number with no TradingServerWorkModeCode constant comes back as null and aborts
            // the read with IllegalStateException. That leaves _WorkMode null while its presence
            // bit keeps whatever state it had before.
            this._WorkMode = lansaren.tradingserver.protocol.external.TradingServerWorkModeCode.valueOf(value);
            if (this._WorkMode == null) {
              throw new IllegalStateException("Enumeration 'TradingServerWorkModeCode' does not have value " + value);
            }
            this.bitMask0 |= 0x1L;
          }
          break;
        case 0x10: {
            // 2: RejectionCode
            int value = reader.readUInt32();
            this._RejectionCode = lansaren.tradingserver.protocol.common.StatusCode.valueOf(value);
            if (this._RejectionCode == null) {
              throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
            }
            this.bitMask0 |= 0x2L;
          }
          break;
        case 0x18: {
            // 3: ChangeTimestamp
              this._ChangeTimestamp = reader.readUInt64();
            this.bitMask0 |= 0x4L;
          }
          break;
        case 0x20: {
            // 4: ServerTime
              this._ServerTime = reader.readUInt64();
            this.bitMask0 |= 0x8L;
          }
          break;
        // Any unknown tag aborts the read, and fields decoded before it keep their new values and
        // bits.
        default:
          {
            throw new IllegalStateException("Message does not contain a field with specified tag.");
          }
      }
    }
  }

  @Override
  public void writeDelimitedToAndFlush(lansaren.tradingserver.protocol.ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Flushes only after the whole length-prefixed message has been handed to the writer.
    this.writeDelimitedTo(writer);
    writer.flush();
  }

  @Override
  public void writeDelimitedTo(lansaren.tradingserver.protocol.ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null) {
      throw new IllegalArgumentException("writer");
    }

    // Computing the size first also enforces the required WorkMode, throwing before the prefix is
    // written.
    int size = this.computeEncodedSize();

    // The length prefix counts only the body, not its own bytes, which is the span
    // readDelimitedFrom limits the reader to.
    writer.writeUInt32(size);

    this.writeTo(writer);
  }

  @Override
  public void writeTo(lansaren.tradingserver.protocol.ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null) {
      throw new IllegalArgumentException("writer");
    }

      // 1: WorkMode
      writer.writeUInt32(0x8);
      // WorkMode is written without a presence check, so a direct writeTo call expects hasWorkMode
      // to be true. Only writeDelimitedTo enforces that, through computeEncodedSize.
      writer.writeUInt32(this._WorkMode.getNumber());

      // Optional fields follow in field-number order, each as its tag and then its value.
      if ((this.bitMask0 & (0x2L)) == (0x2L)) {
      // 2: RejectionCode
      writer.writeUInt32(0x10);
      writer.writeUInt32(this._RejectionCode.getNumber());
      }
      if ((this.bitMask0 & (0x4L)) == (0x4L)) {
      // 3: ChangeTimestamp
      writer.writeUInt32(0x18);
      writer.writeUInt64(this._ChangeTimestamp);
      }
      if ((this.bitMask0 & (0x8L)) == (0x8L)) {
      // 4: ServerTime
      writer.writeUInt32(0x20);
      writer.writeUInt64(this._ServerTime);
      }

    }

  @Override
  public String toString() {
    assert this.__Creator == null || this._slot >= 0 : "Use After Free";
    StringBuilder builder = new StringBuilder();
    builder.append("{");

      // Only set fields are printed, so an empty message prints as "{ }".
      if (this.hasWorkMode()) {
        builder.append(" WorkMode = ");
        builder.append(this._WorkMode);
      }
      if (this.hasRejectionCode()) {
        builder.append(" RejectionCode = ");
        builder.append(this._RejectionCode);
      }
      if (this.hasChangeTimestamp()) {
        builder.append(" ChangeTimestamp = ");
        builder.append(this._ChangeTimestamp);
      }
      if (this.hasServerTime()) {
        builder.append(" ServerTime = ");
        builder.append(this._ServerTime);
      }

    builder.append(" }");
    return builder.toString();
  }

  public ServerWorkModeMessage duplicate() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // A pooled original checks its copy out of the same pool; an unpooled one creates a new
        // instance.
        ServerWorkModeMessage copy = (__Creator != null) ? __Creator.checkOutServerWorkModeMessage() : new ServerWorkModeMessage();

        // copyTo sets or clears every field, so a recycled pool instance ends with no leftover
        // presence bits.
        copyTo(copy);
        return copy;
    }

  // org.gflogger.Loggable interface implementation
  @Override
  public void appendTo(GFLogEntry builder) {
    assert this.__Creator == null || this._slot >= 0 : "Use After Free";
    // Same layout as toString, but written straight into the log entry without building an
    // intermediate String.
    builder.append("{");

      if (this.hasWorkMode()) {
        builder.append(" WorkMode = ");
        builder.append(this._WorkMode);
      }
      if (this.hasRejectionCode()) {
        builder.append(" RejectionCode = ");
        builder.append(this._RejectionCode);
      }
      if (this.hasChangeTimestamp()) {
        builder.append(" ChangeTimestamp = ");
        builder.append(this._ChangeTimestamp);
      }
      if (this.hasServerTime()) {
        builder.append(" ServerTime = ");
        builder.append(this._ServerTime);
      }

    builder.append(" }");
  }
}
