/*
 * Holds a query message made of two UUID sub-messages (ParentObjectId, SecurityId) and two enums
 * (ParentObjectType, ObjectLifeState), with presence kept as bits 0x1, 0x2, 0x4 and 0x8 of one
 * mask. The UUIDs are owned child objects: use* reuses or checks out an instance, clear() empties
 * them in place, and destroy() returns them to the pool. Every field except SecurityId is
 * required, and isInitialized also asks each present UUID whether it is complete. writeDelimitedTo
 * sizes, checks and writes the message, with each nested UUID length-prefixed. readDelimitedFrom
 * and readFrom decode it, filling the UUIDs through use*.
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

public class QuerySecurityTradingSettingsRequest extends PoolableObject implements ProtocolMessage, Loggable {
  public boolean hasParentObjectId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & ((long)0x00000001L)) == ((long)0x00000001L);
  }

  public void clearParentObjectId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Clearing the bit keeps the UUID instance so that a later use* call can reuse it.
    __BitMask0 &= ~((long)0x00000001L);
  }

  public UUID useParentObjectId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x00000001L;
    // An existing UUID is emptied and reused; only when none exists is one checked out of the
    // pool, or created with new when there is no pool.
    if (_ParentObjectId != null) {
      _ParentObjectId.clear();
    } else {
      _ParentObjectId = __Creator != null
          ? __Creator.checkOutUUID()
          : new UUID();;
    }
    return _ParentObjectId;
  }

  /**
   * May return a stale or null UUID while the bit is clear; check hasParentObjectId first.
   */
  public UUID getParentObjectId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _ParentObjectId;
  }

  public boolean hasParentObjectType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & ((long)0x00000002L)) == ((long)0x00000002L);
  }

  public void clearParentObjectType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~((long)0x00000002L);
  }

  public UserDatabaseObjectCode useParentObjectType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Sets the presence bit and returns the stored enum, which stays null if nothing was ever
    // assigned.
    __BitMask0 |= 0x00000002L;
    return _ParentObjectType;
  }

  public UserDatabaseObjectCode getParentObjectType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _ParentObjectType;
  }

  public void setParentObjectType(UserDatabaseObjectCode value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Null is refused so the present bit never pairs with a null value that hashCode,
    // computeEncodedSize or writeTo would dereference.
    if (value == null) {
      throw new IllegalArgumentException("Field 'ParentObjectType' cannot be set to null.");
    }
    __BitMask0 |= 0x00000002L;
    this._ParentObjectType = value;
  }

  public boolean hasSecurityId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & ((long)0x00000004L)) == ((long)0x00000004L);
  }

  public void clearSecurityId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~((long)0x00000004L);
  }

  public UUID useSecurityId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x00000004L;
    // Same reuse-or-check-out rule as useParentObjectId.
    if (_SecurityId != null) {
      _SecurityId.clear();
    } else {
      _SecurityId = __Creator != null
          ? __Creator.checkOutUUID()
          : new UUID();;
    }
    return _SecurityId;
  }

  public UUID getSecurityId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _SecurityId;
  }

  public boolean hasObjectLifeState() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & ((long)0x00000008L)) == ((long)0x00000008L);
  }

  public void clearObjectLifeState() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~((long)0x00000008L);
  }

  public ObjectLifeStateCode useObjectLifeState() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x00000008L;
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
    __BitMask0 |= 0x00000008L;
    this._ObjectLifeState = value;
  }

  @Override
  public int hashCode() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    int hash = 0;
    hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
    if (hasParentObjectId()) {
      // UUID fields contribute their own hashCode; enum fields contribute their wire number.
      hash ^= _ParentObjectId.hashCode();
    }
    if (hasParentObjectType()) {
      hash ^= _ParentObjectType.getNumber();
    }
    if (hasSecurityId()) {
      hash ^= _SecurityId.hashCode();
    }
    if (hasObjectLifeState()) {
      hash ^= _ObjectLifeState.getNumber();
    }
    return hash;
  }

  @Override
  public boolean equals(Object that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that == null || !(that instanceof QuerySecurityTradingSettingsRequest)) {
      return false;
    }
    return equals((QuerySecurityTradingSettingsRequest)that);
  }

  public boolean equals(QuerySecurityTradingSettingsRequest that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that == null) {
      return false;
    }
    if (this == that) {
      return true;
    }
    if (__BitMask0 != that.__BitMask0) {
      return false;
    }
    // UUIDs are compared by value with equals and enums by identity; the mask check above
    // guarantees that the other message also has each tested field.
    if (hasParentObjectId() && !getParentObjectId().equals(that.getParentObjectId())) {
      return false;
    }
    if (hasParentObjectType() && getParentObjectType() != that.getParentObjectType()) {
      return false;
    }
    if (hasSecurityId() && !getSecurityId().equals(that.getSecurityId())) {
      return false;
    }
    if (hasObjectLifeState() && getObjectLifeState() != that.getObjectLifeState()) {
      return false;
    }
    return true;
  }

  public void copyTo(QuerySecurityTradingSettingsRequest that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (this == that) {
      return;
    }
    if (hasParentObjectId()) {
      // The target's useParentObjectId gives it an emptied UUID of its own, into which this one is
      // copied, so the two messages do not share a UUID instance.
      getParentObjectId().copyTo(that.useParentObjectId());
    }
    else {
      that.clearParentObjectId();
    }
    if (hasParentObjectType()) {
      that.setParentObjectType(getParentObjectType());
    }
    else {
      that.clearParentObjectType();
    }
    if (hasSecurityId()) {
      getSecurityId().copyTo(that.useSecurityId());
    }
    else {
      that.clearSecurityId();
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
    // 0xB is 0x1 | 0x2 | 0x8, so ParentObjectId, ParentObjectType and ObjectLifeState must all be
    // present, while SecurityId (0x4) may be absent.
    if ((__BitMask0 & ((long)0x0000000BL)) != ((long)0x0000000BL)) {
      return false;
    }
    // Bit 0x1 is only set alongside useParentObjectId or its read, so the UUID exists here; its
    // own required fields must also be complete.
    if (!_ParentObjectId.isInitialized()) {
      return false;
    }
    // The optional SecurityId is only checked when it is present.
    if (hasSecurityId() && !_SecurityId.isInitialized()) {
      return false;
    }
    return true;
  }

  public String notInitializedField() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (!hasParentObjectId()) {
      return "ParentObjectId";
    }
    // Missing fields inside a UUID are reported as a path: "ParentObjectId->" followed by the
    // UUID's own missing field name.
    String result = _ParentObjectId.notInitializedField();
    if (result != null) {
      return "ParentObjectId->" + result;
    }
    if (!hasParentObjectType()) {
      return "ParentObjectType";
    }
    if (hasSecurityId()) {
      result = _SecurityId.notInitializedField();
      if (result != null) {
        return "SecurityId->" + result;
      }
    }

    if (!hasObjectLifeState()) {
      return "ObjectLifeState";
    }
    return null;
  }

  public void clear() {
    __BitMask0 = 0;
    // The UUID instances are emptied but kept, so a reused message needs no new allocations;
    // destroy is what releases them.
    if (_ParentObjectId != null) {
      _ParentObjectId.clear();
    }
    if (_SecurityId != null) {
      _SecurityId.clear();
    }

  }

  public void destroy() {
    if (_ParentObjectId != null) {
      // Pooled messages return their UUIDs to the pool, and the references are dropped in either
      // case so later use* calls obtain new ones.
      if (__Creator != null) {
        __Creator.checkInUUID(_ParentObjectId);
      }
      _ParentObjectId = null;
    }
    if (_SecurityId != null) {
      if (__Creator != null) {
        __Creator.checkInUUID(_SecurityId);
      }
      _SecurityId = null;
    }
  }

  public int computeEncodedSize() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (!isInitialized()) {
      throw new IllegalStateException(notInitializedField());
    }
    int size = 0;
    // A nested UUID costs one tag byte, a varint length and its body; a 20-byte body with a
    // one-byte length adds 1 + 1 + 20 = 22.
    size += 1;
    {
      int fieldSize = _ParentObjectId.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }
      // Required fields need no presence test here, since isInitialized above has enforced them.
      size += 1;
      {
        int value = _ParentObjectType.getNumber();
        size += ProtocolWriter.computeUInt32Size(value);
      }
    // Only the optional SecurityId is guarded by its bit.
    if ((__BitMask0 & ((long)0x00000004L)) == ((long)0x00000004L)) {
      size += 1;
      {
        int fieldSize = _SecurityId.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
      }
    }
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
    int firstByte = reader.readRawByte();
    if (firstByte == -1) {
      return false;
    }
    // The first byte is passed back in to finish the varint length; -1 before it means end of
    // input and returns false.
    int size = reader.readRawUInt32((byte)firstByte);
    // The limit bounds readFrom, including its nested UUID reads, to size bytes, and the earlier
    // limit is restored afterwards.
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
    // Tags are the field number shifted left three bits plus the wire type: 10 and 26 are fields 1
    // and 3 as length-delimited UUIDs, and 16 and 32 are fields 2 and 4 as varint enums. A 0 tag
    // ends the loop and any other tag throws.
    for (boolean done = false; done == false; ) {
      int number = reader.readTag();
      switch (number) {
        case 0: {
          done = true;
          break;
        }
        case 10: { // 1
          // useParentObjectId sets the bit and supplies an emptied UUID, which then decodes its
          // own length-prefixed body; a repeated tag replaces the earlier value.
          useParentObjectId().readDelimitedFrom(reader);
          __BitMask0 |= 0x00000001L;
          break;
        }
        case 16: { // 2
          int value = reader.readUInt32();
          // An unknown enum number gives null and is rejected before the presence bit is set.
          _ParentObjectType = UserDatabaseObjectCode.valueOf(value);
          if (_ParentObjectType == null) {
            throw new IllegalStateException("Enumeration 'UserDatabaseObjectCode' does not have value " + value);
          }
          __BitMask0 |= 0x00000002L;
          break;
        }
        case 26: { // 3
          useSecurityId().readDelimitedFrom(reader);
          __BitMask0 |= 0x00000004L;
          break;
        }
        case 32: { // 4
          int value = reader.readUInt32();
          _ObjectLifeState = ObjectLifeStateCode.valueOf(value);
          if (_ObjectLifeState == null) {
            throw new IllegalStateException("Enumeration 'ObjectLifeStateCode' does not have value " + value);
          }
          __BitMask0 |= 0x00000008L;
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
    int size = computeEncodedSize();
    // The prefix counts only the body that follows, not its own bytes.
    writer.writeUInt32(size);
    writeTo(writer);
  }

  public void writeTo(ProtocolWriter writer) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (writer == null) {
      throw new IllegalArgumentException("writer");
    }
    // ParentObjectId, ParentObjectType and ObjectLifeState are written without presence tests,
    // relying on the required-field check that computeEncodedSize makes in writeDelimitedTo.
    writer.writeUInt32(10); // 1
    _ParentObjectId.writeDelimitedTo(writer);
      writer.writeUInt32(16); // 2
      writer.writeUInt32(_ParentObjectType.getNumber());
    if ((__BitMask0 & ((long)0x00000004L)) == ((long)0x00000004L)) {
      writer.writeUInt32(26); // 3
      // Each UUID writes its own length prefix, which matches the nested size counted in
      // computeEncodedSize.
      _SecurityId.writeDelimitedTo(writer);
    }

      writer.writeUInt32(32); // 4
      writer.writeUInt32(_ObjectLifeState.getNumber());
  }

  public String toString() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    StringBuilder builder = new StringBuilder();
    builder.append("{");
    if (hasParentObjectId()) {
    builder.append(" ParentObjectId = ");
    builder.append(_ParentObjectId.toString());
    }
    if (hasParentObjectType()) {
    builder.append(" ParentObjectType = ");
    builder.append(_ParentObjectType);
    }
    if (hasSecurityId()) {
    builder.append(" SecurityId = ");
    builder.append(_SecurityId.toString());
    }
    if (hasObjectLifeState()) {
    builder.append(" ObjectLifeState = ");
    builder.append(_ObjectLifeState);
    }
    builder.append(" }");
    return builder.toString();
  }

  public QuerySecurityTradingSettingsRequest duplicate() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // The copy comes from the same pool when this message is pooled, and copyTo then fills the
    // copy's own UUID instances.
    QuerySecurityTradingSettingsRequest copy = __Creator != null
        ? __Creator.checkOutQuerySecurityTradingSettingsRequest()
        : new QuerySecurityTradingSettingsRequest();
    copyTo(copy);
    return copy;
  }

  public void appendTo(GFLogEntry builder) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    builder.append("{");
      if (hasParentObjectId()) {
      builder.append(" ParentObjectId = ");
      // UUID fields are appended as objects here, while toString uses their toString text.
      builder.append(_ParentObjectId);
      }
      if (hasParentObjectType()) {
      builder.append(" ParentObjectType = ");
      builder.append(_ParentObjectType);
      }
      if (hasSecurityId()) {
      builder.append(" SecurityId = ");
      builder.append(_SecurityId);
      }
      if (hasObjectLifeState()) {
      builder.append(" ObjectLifeState = ");
      builder.append(_ObjectLifeState);
      }
    builder.append(" }");
  }

  /**
   * Presence bits: 0x1 ParentObjectId, 0x2 ParentObjectType, 0x4 SecurityId, 0x8 ObjectLifeState.
   */
  private long __BitMask0;
  /**
   * Owned UUID instances, created on first use* and released by destroy.
   */
  private UUID _ParentObjectId;
  private UserDatabaseObjectCode _ParentObjectType;
  private UUID _SecurityId;
  private ObjectLifeStateCode _ObjectLifeState;
  /**
   * Pool that supplies UUIDs and duplicates; null when the message was created with new.
   */
  protected ExternalProtocol.Pool __Creator;
}
