/*
 * Wraps a required status code and an optional nested ServerWorkModeMessage as one response, using
 * the same bit-mask presence scheme as that message. This object owns the nested message.
 * useServerWorkMode creates it once, from the shared pool or with new, and then reuses it; clear()
 * empties it in place, and destroy() returns it to the pool. Encoding writes the nested message as
 * a length-prefixed field, so computeEncodedSize adds its size plus its prefix, and readFrom
 * decodes it through the nested readDelimitedFrom.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;

import java.io.IOException;

import org.gflogger.GFLogEntry;

public class ServerWorkModeResponse extends PoolableObject implements lansaren.tradingserver.protocol.ProtocolMessage, org.gflogger.Loggable
{

  /**
   * Presence bits: 0x1 Status, 0x2 ServerWorkMode.
   */
  private long bitMask0;

  protected ExternalProtocol.Pool __Creator;
  

// 1: Status
  private lansaren.tradingserver.protocol.common.StatusCode _Status;
  public boolean hasStatus() { assert(__Creator == null || _slot >= 0) : "Use After Free"; return ((bitMask0) & (0x1L)) == (0x1L); }
  public void clearStatus() { assert(__Creator == null || _slot >= 0) : "Use After Free"; (bitMask0) &= ~(0x1L); }

public lansaren.tradingserver.protocol.common.StatusCode useStatus() { assert(__Creator == null || _slot >= 0) : "Use After Free"; bitMask0 |= 0x1L; return _Status; }

public lansaren.tradingserver.protocol.common.StatusCode getStatus() { assert(__Creator == null || _slot >= 0) : "Use After Free"; return(_Status); }
  public void setStatus(lansaren.tradingserver.protocol.common.StatusCode value) {     assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (value == null) {
          throw new IllegalArgumentException("Field 'Status' cannot be set to null.");
        }
    (bitMask0) |= (0x1L);
    _Status = value;
  }

// 2: ServerWorkMode
  private ServerWorkModeMessage _ServerWorkMode;
  /**
   * Presence is the 0x2 bit. clearServerWorkMode drops only the bit and keeps the nested object
   * for later reuse.
   */
  public boolean hasServerWorkMode() { assert(__Creator == null || _slot >= 0) : "Use After Free"; return ((bitMask0) & (0x2L)) == (0x2L); }
  public void clearServerWorkMode() { assert(__Creator == null || _slot >= 0) : "Use After Free"; (bitMask0) &= ~(0x2L); }

/**
 * Marks the field present and always hands back an empty nested message. The existing one is
 * cleared; on first use one is taken from __Creator's pool, or made with new when there is no
 * pool. A reference held from an earlier get still points to the same object, which is now
 * cleared.
 */
public ServerWorkModeMessage useServerWorkMode() { assert(__Creator == null || _slot >= 0) : "Use After Free"; bitMask0 |= 0x2L; if (_ServerWorkMode != null)   _ServerWorkMode.clear();   else   _ServerWorkMode = (__Creator != null) ? __Creator.checkOutServerWorkModeMessage() : new ServerWorkModeMessage(); return _ServerWorkMode; }

/**
 * May return null before the first useServerWorkMode, or a leftover nested object after
 * clearServerWorkMode, so check hasServerWorkMode first.
 */
public ServerWorkModeMessage getServerWorkMode() { assert(__Creator == null || _slot >= 0) : "Use After Free"; return(_ServerWorkMode); }
  /** Get hash code for this message */
  @Override
  public int hashCode() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    int hash = 0;
      hash ^= (int) (bitMask0 ^ (bitMask0 >>> 32));
      if (hasStatus()) {
        hash ^= _Status.getNumber();
      }
      if (hasServerWorkMode()) {
        // Folds in the nested message's own hash, which covers only its set fields.
        hash ^= _ServerWorkMode.hashCode();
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
        if (that != null && that instanceof ServerWorkModeResponse) {
          return this.equals((ServerWorkModeResponse)that);
        }

    return false;
  }

  public boolean equals(ServerWorkModeResponse that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (that == null) {
      return false;
    }
    if (this == that) {
      return true;
    }

    if (this.bitMask0 != that.bitMask0) {
      return false;
    }

    if (this.hasStatus()) {
          if (!(this.getStatus() == that.getStatus())) {
            return false;
          }
    }

    if (this.hasServerWorkMode()) {
          // Nested messages compare by content through their typed equals. Equal masks mean the
          // other side has its 0x2 bit set as well.
          if (!(this.getServerWorkMode().equals(that.getServerWorkMode()))) {
            return false;
          }
    }

    return true;
  }

  /** Replicate state into the provided message */
  public void copyTo(ServerWorkModeResponse that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (this == that) {
      return;
    }
	
      if (this.hasStatus()) {
            that.setStatus(this.getStatus());
          } else {
            that.clearStatus();
          }
        
      if (this.hasServerWorkMode()) {
          // The target's useServerWorkMode clears or allocates its own nested message, and the
          // content is copied into it, so the two responses never share a nested object.
          this.getServerWorkMode().copyTo(that.useServerWorkMode());
          } else {
            that.clearServerWorkMode();
          }
        
  }

  public boolean isInitialized() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Status is required, and a present nested message must itself carry its WorkMode.
    if ((bitMask0 & (0x1L)) != (0x1L)) {
      return false;
    }

    if (this.hasServerWorkMode()) {
      if (!this._ServerWorkMode.isInitialized()) {
        return false;
      }
    }
    return true;
  }

  public String notInitializedField() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
      if (!this.hasStatus()) {
        return "Status";
      }

      if (this.hasServerWorkMode()) {
        String s = this._ServerWorkMode.notInitializedField();
        if (s != null) {
        // Prefixes the nested field's path, so a response whose nested message lacks its work mode
        // reports "ServerWorkMode->WorkMode".
        return "ServerWorkMode->" + s;
        }
      }
    return null;
  }

  public void clear() {
      // Keeps the nested message but empties it, so a pooled response can be refilled without a
      // new checkout.
      this.bitMask0 = 0;
      if (this._ServerWorkMode != null)
  	 this._ServerWorkMode.clear();
  }

  public void destroy() {
      // Hands the nested message back to its pool when there is one, and drops the reference so a
      // later useServerWorkMode takes a fresh one. This response's own bits are not touched.
      if (this._ServerWorkMode != null) {
      if (this.__Creator != null)
        this.__Creator.checkInServerWorkModeMessage(_ServerWorkMode);
      this._ServerWorkMode = null;
      }
      }

  @Override
  public int computeEncodedSize() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (!isInitialized()) {
      throw new IllegalStateException(this.notInitializedField());
    }

     int size = 0;
    // tag Status
    size++;
    // Status needs no bit test, because isInitialized above has required it.
    size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(this._Status.getNumber());
    if ((this.bitMask0 & (0x2L)) == (0x2L)) {
      // tag ServerWorkMode
      size++;
      {
        // The nested field costs a tag byte, a length prefix and the body. For example, a 2-byte
        // nested body with a one-byte prefix adds 1 + 1 + 2 = 4 bytes. The nested
        // computeEncodedSize also throws if that message lacks WorkMode.
        int fieldSize = this._ServerWorkMode.computeEncodedSize();
        size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
      }
    }


    return size;
  }

  @Override
  public boolean readDelimitedFrom(lansaren.tradingserver.protocol.ProtocolReader reader) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (reader == null) {
      throw new IllegalArgumentException("reader");
    }

    int first = reader.readRawByte();
    if (first == -1) {
        return false;
    }

    int size = reader.readRawUInt32((byte) first);

    // Limits reading to this response's length. The nested message pushes its own smaller limit
    // inside this one, and each pop restores the enclosing limit.
    int oldByteLimit = reader.pushByteLimit(size);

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
      int number = reader.readTag();

      switch (number) {
        case 0:
          done = true;
          break;
        case 0x8: {
            // 1: Status
            int value = reader.readUInt32();
            // Status numbers with no StatusCode constant map to null and abort decoding with
            // IllegalStateException.
            this._Status = lansaren.tradingserver.protocol.common.StatusCode.valueOf(value);
            if (this._Status == null) {
              throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
            }
            this.bitMask0 |= 0x1L;
          }
          break;
        // 0x12 is (2 << 3) | 2, marking a length-prefixed field, unlike the plain-number tag 0x8 =
        // 1 << 3. Each decode starts from a cleared nested message, so if field 2 occurs twice
        // only the last occurrence is kept.
        case 0x12: {
            // 2: ServerWorkMode
              this.useServerWorkMode().readDelimitedFrom(reader);
              this.bitMask0 |= 0x2L;
          }
          break;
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
    this.writeDelimitedTo(writer);
    writer.flush();
  }

  @Override
  public void writeDelimitedTo(lansaren.tradingserver.protocol.ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null) {
      throw new IllegalArgumentException("writer");
    }

    int size = this.computeEncodedSize();

    writer.writeUInt32(size);

    this.writeTo(writer);
  }

  @Override
  public void writeTo(lansaren.tradingserver.protocol.ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null) {
      throw new IllegalArgumentException("writer");
    }

      // 1: Status
      writer.writeUInt32(0x8);
      // Status is written unchecked; writeDelimitedTo has already required it through
      // computeEncodedSize.
      writer.writeUInt32(this._Status.getNumber());

      if ((this.bitMask0 & (0x2L)) == (0x2L)) {
      // 2: ServerWorkMode
      writer.writeUInt32(0x12);
        // The nested writeDelimitedTo writes the nested size and then its body, the same bytes
        // computeEncodedSize counted for this field.
        this._ServerWorkMode.writeDelimitedTo(writer);
      }

    }

  @Override
  public String toString() {
    assert this.__Creator == null || this._slot >= 0 : "Use After Free";
    StringBuilder builder = new StringBuilder();
    builder.append("{");

      if (this.hasStatus()) {
        builder.append(" Status = ");
        builder.append(this._Status);
      }
      if (this.hasServerWorkMode()) {
        builder.append(" ServerWorkMode = ");
        builder.append(this._ServerWorkMode.toString());
      }

    builder.append(" }");
    return builder.toString();
  }

  public ServerWorkModeResponse duplicate() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // A pooled response takes its copy from the same pool, and copyTo then fills the copy's
        // nested message through the copy's own useServerWorkMode.
        ServerWorkModeResponse copy = (__Creator != null) ? __Creator.checkOutServerWorkModeResponse() : new ServerWorkModeResponse();

        copyTo(copy);
        return copy;
    }

  // org.gflogger.Loggable interface implementation
  @Override
  public void appendTo(GFLogEntry builder) {
    assert this.__Creator == null || this._slot >= 0 : "Use After Free";
    builder.append("{");

      if (this.hasStatus()) {
        builder.append(" Status = ");
        builder.append(this._Status);
      }
      if (this.hasServerWorkMode()) {
        builder.append(" ServerWorkMode = ");
        builder.append(this._ServerWorkMode);
      }

    builder.append(" }");
  }
}
