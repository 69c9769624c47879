/*
 * Holds a query message with an optional security-type enum and a required object-life-state enum,
 * and records which fields are present as bits of one mask. Setters and readFrom set those bits,
 * while the clear methods and clear() drop them. hashCode, equals, copyTo, toString and appendTo
 * look only at fields that are present. Writing goes writeDelimitedTo → computeEncodedSize (which
 * throws unless ObjectLifeState is present) → length prefix → writeTo. readDelimitedFrom does the
 * reverse: it reads the length, limits the reader to it and decodes tags until a zero tag.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.SecurityTypeCode;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class QuerySecurityCollectionRequest extends PoolableObject implements ProtocolMessage, Loggable {
  public boolean hasSecurityType() {
    // Active only when assertions are enabled: a pooled instance (non-null __Creator) with a
    // negative _slot is rejected as used after release, and instances made with new skip the
    // check.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Bit 0x1 marks SecurityType as present; while the bit is clear the stored value is ignored.
    return (__BitMask0 & ((long)0x00000001L)) == ((long)0x00000001L);
  }

  public void clearSecurityType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Only the bit is cleared; the old enum value stays in the field but is no longer reported
    // anywhere.
    __BitMask0 &= ~((long)0x00000001L);
  }

  public SecurityTypeCode useSecurityType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Marks the field present and returns whatever value is stored, which is null if nothing was
    // ever set or read.
    __BitMask0 |= 0x00000001L;
    return _SecurityType;
  }

  public SecurityTypeCode getSecurityType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _SecurityType;
  }

  public void setSecurityType(SecurityTypeCode value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Null is refused so a present bit always pairs with a non-null value, which hashCode and
    // computeEncodedSize dereference.
    if (value == null) {
      throw new IllegalArgumentException("Field 'SecurityType' cannot be set to null.");
    }
    __BitMask0 |= 0x00000001L;
    this._SecurityType = value;
  }

  public boolean hasObjectLifeState() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & ((long)0x00000002L)) == ((long)0x00000002L);
  }

  public void clearObjectLifeState() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~((long)0x00000002L);
  }

  public ObjectLifeStateCode useObjectLifeState() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x00000002L;
    return _ObjectLifeState;
  }

  public ObjectLifeStateCode getObjectLifeState() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _ObjectLifeState;
  }

  public void setObjectLifeState(ObjectLifeStateCode value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (value == null) {
      throw new IllegalArgumentException("Field 'ObjectLifeState' cannot be set to null.");
    }
    __BitMask0 |= 0x00000002L;
    this._ObjectLifeState = value;
  }

  @Override
  public int hashCode() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    int hash = 0;
    // Folds the 64-bit mask into 32 bits by XORing its halves; with only ObjectLifeState present
    // the hash starts at 2.
    hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
    if (hasSecurityType()) {
      // Enum wire numbers are XORed in, so two present fields with equal numbers cancel each other
      // out.
      hash ^= _SecurityType.getNumber();
    }
    if (hasObjectLifeState()) {
      hash ^= _ObjectLifeState.getNumber();
    }
    return hash;
  }

  @Override
  public boolean equals(Object that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that == null || !(that instanceof QuerySecurityCollectionRequest)) {
      return false;
    }
    return equals((QuerySecurityCollectionRequest)that);
  }

  public boolean equals(QuerySecurityCollectionRequest that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that == null) {
      return false;
    }
    if (this == that) {
      return true;
    }
    // Comparing masks first makes a field present on one side only unequal, so the checks below
    // need test only this side's bits.
    if (__BitMask0 != that.__BitMask0) {
      return false;
    }
    // Enum constants are compared by identity.
    if (hasSecurityType() && getSecurityType() != that.getSecurityType()) {
      return false;
    }
    if (hasObjectLifeState() && getObjectLifeState() != that.getObjectLifeState()) {
      return false;
    }
    return true;
  }

  public void copyTo(QuerySecurityCollectionRequest that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (this == that) {
      return;
    }
    // Each field is either set or cleared on the target, so its presence bits end up equal to this
    // one's.
    if (hasSecurityType()) {
      that.setSecurityType(getSecurityType());
    }
    else {
      that.clearSecurityType();
    }
    if (hasObjectLifeState()) {
      that.setObjectLifeState(getObjectLifeState());
    }
    else {
      that.clearObjectLifeState();
    }
  }

  public boolean isInitialized() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Only ObjectLifeState (bit 0x2) is required; SecurityType may be absent.
    if ((__BitMask0 & ((long)0x00000002L)) != ((long)0x00000002L)) {
      return false;
    }
    return true;
  }

  public String notInitializedField() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (!hasObjectLifeState()) {
      return "ObjectLifeState";
    }
    // null means every required field is present.
    return null;
  }

  public void clear() {
    // Only the mask is reset; the enum values stay in place and are hidden until set again.
    __BitMask0 = 0;
  }

  public void destroy() {
  }

  public int computeEncodedSize() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (!isInitialized()) {
      throw new IllegalStateException(notInitializedField());
    }
    int size = 0;
    if (hasSecurityType()) {
      // One byte for the tag (8), then the varint size of the enum's number.
      size += 1;
      {
        int value = _SecurityType.getNumber();
        size += ProtocolWriter.computeUInt32Size(value);
      }
    }
      // No presence test here, because isInitialized above has already guaranteed ObjectLifeState
      // is set.
      size += 1;
      {
        int value = _ObjectLifeState.getNumber();
        size += ProtocolWriter.computeUInt32Size(value);
      }
    return size;
  }

  public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (reader == null) {
      throw new IllegalArgumentException("reader");
    }
    // -1 means no more input, which the caller sees as false rather than as an exception.
    int firstByte = reader.readRawByte();
    if (firstByte == -1) {
      return false;
    }
    // The byte already consumed is passed back so the varint length can be completed.
    int size = reader.readRawUInt32((byte)firstByte);
    // The pushed limit bounds readFrom to this message's size bytes, and the previous limit is
    // restored after decoding.
    int oldByteLimit = reader.pushByteLimit(size);
    readFrom(reader);
    reader.popByteLimit(oldByteLimit);
    return true;
  }

  public void readFrom(ProtocolReader reader) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (reader == null) {
      throw new IllegalArgumentException("reader");
    }
    // Loops until readTag yields 0; any tag other than 8 or 16 throws instead of being skipped.
    for (boolean done = false; done == false; ) {
      int number = reader.readTag();
      switch (number) {
        case 0: {
          done = true;
          break;
        }
        // Tag 8 is field number 1 shifted left three bits, with wire type 0 (varint).
        case 8: { // 1
          int value = reader.readUInt32();
          // valueOf gives null for an unknown number, which becomes an exception before the
          // presence bit is set.
          _SecurityType = SecurityTypeCode.valueOf(value);
          if (_SecurityType == null) {
            throw new IllegalStateException("Enumeration 'SecurityTypeCode' does not have value " + value);
          }
          __BitMask0 |= 0x00000001L;
          break;
        }
        // Tag 16 is field 2, wire type 0.
        case 16: { // 2
          int value = reader.readUInt32();
          _ObjectLifeState = ObjectLifeStateCode.valueOf(value);
          if (_ObjectLifeState == null) {
            throw new IllegalStateException("Enumeration 'ObjectLifeStateCode' does not have value " + value);
          }
          __BitMask0 |= 0x00000002L;
          break;
        }
        default: {
          throw new IllegalStateException("Message does not contain a field with specified tag.");
        }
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
    if (writer == null) {
      throw new IllegalArgumentException("writer");
    }
    // computeEncodedSize also enforces the required field, so an incomplete message throws before
    // anything is written.
    int size = computeEncodedSize();
    writer.writeUInt32(size);
    writeTo(writer);
  }

  public void writeTo(ProtocolWriter writer) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (writer == null) {
      throw new IllegalArgumentException("writer");
    }
    // Fields are written in field-number order and match the bytes counted by computeEncodedSize.
    if (hasSecurityType()) {
      writer.writeUInt32(8); // 1
      writer.writeUInt32(_SecurityType.getNumber());
    }
      // Written without a presence test, relying on the check that computeEncodedSize makes in
      // writeDelimitedTo.
      writer.writeUInt32(16); // 2
      writer.writeUInt32(_ObjectLifeState.getNumber());
  }

  public String toString() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    StringBuilder builder = new StringBuilder();
    builder.append("{");
    if (hasSecurityType()) {
    builder.append(" SecurityType = ");
    builder.append(_SecurityType);
    }
    if (hasObjectLifeState()) {
    builder.append(" ObjectLifeState = ");
    builder.append(_ObjectLifeState);
    }
    builder.append(" }");
    return builder.toString();
  }

  public QuerySecurityCollectionRequest duplicate() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // A pooled original takes its copy from the same pool; otherwise a plain instance is
    // allocated.
    QuerySecurityCollectionRequest copy = __Creator != null
        ? __Creator.checkOutQuerySecurityCollectionRequest()
        : new QuerySecurityCollectionRequest();
    copyTo(copy);
    return copy;
  }

  /**
   * Produces the same text as toString, but writes it into a gflogger entry instead of building a
   * String.
   */
  public void appendTo(GFLogEntry builder) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    builder.append("{");
      if (hasSecurityType()) {
      builder.append(" SecurityType = ");
      builder.append(_SecurityType);
      }
      if (hasObjectLifeState()) {
      builder.append(" ObjectLifeState = ");
      builder.append(_ObjectLifeState);
      }
    builder.append(" }");
  }

  /**
   * Presence bits: 0x1 SecurityType, 0x2 ObjectLifeState.
   */
  private long __BitMask0;
  private SecurityTypeCode _SecurityType;
  private ObjectLifeStateCode _ObjectLifeState;
  /**
   * Owning pool, or null for instances created with new; it decides where duplicate gets its copy.
   */
  protected ExternalProtocol.Pool __Creator;
}
