/*
 * Holds one query-for-account-operations message whose six fields each have a presence bit in a
 * single long mask, and converts it to and from a tag-prefixed binary form. readFrom decodes
 * tag/value pairs and sets bits as fields arrive. writeTo emits present fields in tag order, and
 * computeEncodedSize must count exactly those bytes so the length prefix written by
 * writeDelimitedTo matches. Type and IsCurrent are required before encoding; AccountId and the
 * three longs are optional. When a pool is attached, the nested UUID and duplicates come from that
 * pool and destroy hands the UUID back; each assertion fails if the pool is set and the slot is
 * negative.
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

public class QueryAccountOperationsRequest extends PoolableObject implements ProtocolMessage, Loggable {
  /**
   * Presence bits: 0x1 AccountId, 0x2 Type, 0x4 IsCurrent, 0x8 StartTime, 0x10
   * StartSequenceNumber, 0x20 EndTime; clearing a field only drops its bit and leaves the stored
   * value in place.
   */
  private long __BitMask0;
  /**
   * Pool that supplies nested UUIDs and duplicates; when null, those are created with new and
   * destroy has nothing to return.
   */
  protected ExternalProtocol.Pool __Creator;

  
  /**
   * Allocated on first use and then kept and reset by later use, clear and reset calls; it stays
   * non-null until destroy.
   */
  private UUID _AccountId;

  public boolean hasAccountId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 0x00000001L) == 0x00000001L;
  }

  public void clearAccountId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= 0xfffffffffffffffeL;

  }

  /**
   * Marks AccountId present and returns an emptied UUID for the caller to fill, allocating only
   * the first time, so any earlier AccountId contents are wiped.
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

  /**
   * Stays null until setType or readFrom assigns it; getType returns null on a fresh instance.
   */
  private AccountOperationType _Type;

  public boolean hasType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 0x00000002L) == 0x00000002L;
  }

  public void clearType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= 0xfffffffffffffffdL;

  }

  /**
   * Sets the presence bit without assigning a value, so it returns whatever is stored, which can
   * be null on a fresh instance.
   */
  public AccountOperationType useType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x00000002L;
    return _Type;
  }
  public AccountOperationType getType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _Type;
  }
  /**
   * Null is refused because hashCode, computeEncodedSize and writeTo call getNumber on _Type
   * whenever its bit is set or encoding runs.
   */
  public void setType(AccountOperationType value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (value == null)
      throw new IllegalArgumentException("Field 'Type' cannot be set to null.");
    __BitMask0 |= 0x00000002L;
    _Type = value;

  }

  private boolean _IsCurrent;

  public boolean hasIsCurrent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 0x00000004L) == 0x00000004L;
  }

  public void clearIsCurrent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= 0xfffffffffffffffbL;

  }

  /**
   * Marks the flag present and returns the stored value, which is false on an instance never given
   * one.
   */
  public boolean useIsCurrent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x00000004L;
    return _IsCurrent;
  }
  public boolean getIsCurrent() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _IsCurrent;
  }
  public void setIsCurrent(boolean value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x00000004L;
    _IsCurrent = value;

  }

  private long _StartTime;

  public boolean hasStartTime() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 0x00000008L) == 0x00000008L;
  }

  public void clearStartTime() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= 0xfffffffffffffff7L;

  }

  public long useStartTime() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x00000008L;
    return _StartTime;
  }
  public long getStartTime() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _StartTime;
  }
  public void setStartTime(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x00000008L;
    _StartTime = value;

  }

  private long _StartSequenceNumber;

  public boolean hasStartSequenceNumber() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 0x00000010L) == 0x00000010L;
  }

  public void clearStartSequenceNumber() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= 0xffffffffffffffefL;

  }

  public long useStartSequenceNumber() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x00000010L;
    return _StartSequenceNumber;
  }
  public long getStartSequenceNumber() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _StartSequenceNumber;
  }
  public void setStartSequenceNumber(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x00000010L;
    _StartSequenceNumber = value;

  }

  private long _EndTime;

  public boolean hasEndTime() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 0x00000020L) == 0x00000020L;
  }

  public void clearEndTime() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= 0xffffffffffffffdfL;

  }

  public long useEndTime() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x00000020L;
    return _EndTime;
  }
  public long getEndTime() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _EndTime;
  }
  public void setEndTime(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x00000020L;
    _EndTime = value;

  }


  /**
   * Folds the mask and each present field into one int; absent fields are skipped, so values left
   * behind by clear calls do not change the hash, matching equals. Longs are folded high-half XOR
   * low-half, and booleans map to 1231 or 1237.
   */
  public int hashCode() {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    int hash = 0;
    hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
    if ((__BitMask0 & 0x00000001L) == 0x00000001L) {
      hash ^= _AccountId.hashCode();
    }
    if ((__BitMask0 & 0x00000002L) == 0x00000002L) {
      hash ^= _Type.getNumber();
    }
    if ((__BitMask0 & 0x00000004L) == 0x00000004L) {
      hash ^= _IsCurrent ? 1231 : 1237;
    }
    if ((__BitMask0 & 0x00000008L) == 0x00000008L) {
      hash ^= (int) (_StartTime ^ (_StartTime >>> 32));
    }
    if ((__BitMask0 & 0x00000010L) == 0x00000010L) {
      hash ^= (int) (_StartSequenceNumber ^ (_StartSequenceNumber >>> 32));
    }
    if ((__BitMask0 & 0x00000020L) == 0x00000020L) {
      hash ^= (int) (_EndTime ^ (_EndTime >>> 32));
    }
    return hash;
  }

  public boolean equals (Object that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if ((that == null) || (!(that instanceof QueryAccountOperationsRequest)))
      return false;

    return equals((QueryAccountOperationsRequest) that);
  }

  public boolean equals(QueryAccountOperationsRequest that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if (that == null)
      return false;

    if (this == that)
      return true; // Same message instance cannot have different fields

    // Masks must match exactly, so a message with StartTime set to 0 is not equal to one without
    // StartTime.
    if (__BitMask0 != that.__BitMask0)
      return false;

    if ((__BitMask0 & 0x00000001L) == 0x00000001L) {
      if (!getAccountId().equals(that.getAccountId()))
        return false;
    }

    if ((__BitMask0 & 0x00000002L) == 0x00000002L) {
      // Enum constants are compared by identity.
      if (getType() != that.getType())
        return false;
    }

    if ((__BitMask0 & 0x00000004L) == 0x00000004L) {
      if (getIsCurrent() != that.getIsCurrent())
        return false;
    }

    if ((__BitMask0 & 0x00000008L) == 0x00000008L) {
      if (getStartTime() != that.getStartTime())
        return false;
    }

    if ((__BitMask0 & 0x00000010L) == 0x00000010L) {
      if (getStartSequenceNumber() != that.getStartSequenceNumber())
        return false;
    }

    if ((__BitMask0 & 0x00000020L) == 0x00000020L) {
      if (getEndTime() != that.getEndTime())
        return false;
    }

    return true;
  }

  /**
   * Makes that mirror this message's presence bits: fields absent here are cleared on that, and
   * AccountId is copied into the UUID that that.useAccountId() supplies.
   */
  public void copyTo(QueryAccountOperationsRequest that) {


    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (this == that) 
      return;

    if ((__BitMask0 & 0x00000001L) == 0x00000001L) 
      getAccountId().copyTo(that.useAccountId());
    else that.clearAccountId();
    if ((__BitMask0 & 0x00000002L) == 0x00000002L) 
      that.setType(getType());
    else that.clearType();
    if ((__BitMask0 & 0x00000004L) == 0x00000004L) 
      that.setIsCurrent(getIsCurrent());
    else that.clearIsCurrent();
    if ((__BitMask0 & 0x00000008L) == 0x00000008L) 
      that.setStartTime(getStartTime());
    else that.clearStartTime();
    if ((__BitMask0 & 0x00000010L) == 0x00000010L) 
      that.setStartSequenceNumber(getStartSequenceNumber());
    else that.clearStartSequenceNumber();
    if ((__BitMask0 & 0x00000020L) == 0x00000020L) 
      that.setEndTime(getEndTime());
    else that.clearEndTime();
  }

  /**
   * 0x6 is the Type and IsCurrent bits together; for example a mask of 0x2 gives 0x2 & 0x6 = 0x2,
   * not 0x6, so the message is not initialized. AccountId is optional, but when present it must be
   * initialized itself.
   */
  public boolean isInitialized() {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if ((__BitMask0 & 0x00000006L) != 0x00000006L)
      return false;

    if ((__BitMask0 & 0x00000001L) == 0x00000001L) {
      if (!_AccountId.isInitialized())
        return false;
    }

    return true;
  }

  /**
   * Reports the first missing field by name, prefixing a nested UUID's answer with "AccountId->",
   * or returns null when isInitialized would be true; the message text thrown by
   * computeEncodedSize comes from here.
   */
  public String notInitializedField() {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if ((__BitMask0 & 0x00000001L) == 0x00000001L) {
      String result = _AccountId.notInitializedField();
      if (result != null)
        return "AccountId->" + result;
    }

    if ((__BitMask0 & 0x00000002L) != 0x00000002L)
      return "Type";

    if ((__BitMask0 & 0x00000004L) != 0x00000004L)
      return "IsCurrent";
    return null;
  }

  /**
   * Resets all presence bits but keeps the UUID object for reuse, and leaves primitive values and
   * _Type as they were.
   */
  public void clear() {
    __BitMask0 = 0L;
    if (_AccountId != null)
      _AccountId.clear();
  }

  /**
   * Returns the UUID to the pool and drops the reference, so a later useAccountId allocates a new
   * one.
   */
  public void destroy() {
    if (_AccountId != null) {
      if (__Creator != null)
        __Creator.checkInUUID(_AccountId);
      _AccountId = null;
    }

  }

  /**
   * Counts one byte for every tag, since each tag value here is below 128. Type and IsCurrent are
   * always counted. For example, with only those two set and a Type number that takes one byte,
   * the size is 1+1 for Type plus 1+1 for IsCurrent, giving 4.
   */
  public int computeEncodedSize() {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if (!isInitialized())
      throw new IllegalStateException(notInitializedField());

    int size = 0;
    if ((__BitMask0 & 0x00000001L) == 0x00000001L) {
      size += 1;
      final int fieldSize = _AccountId.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    }

    size += 1;
    size += ProtocolWriter.computeUInt32Size((int)_Type.getNumber());

    // The IsCurrent tag byte plus the single value byte that writeTo emits.
    size += 1;
    size += 1;

    if ((__BitMask0 & 0x00000008L) == 0x00000008L) {
      size += 1;
      size += ProtocolWriter.computeUInt64Size(_StartTime);
    }

    if ((__BitMask0 & 0x00000010L) == 0x00000010L) {
      size += 1;
      size += ProtocolWriter.computeUInt64Size(_StartSequenceNumber);
    }

    if ((__BitMask0 & 0x00000020L) == 0x00000020L) {
      size += 1;
      size += ProtocolWriter.computeUInt64Size(_EndTime);
    }
    return size;
  }

  /**
   * Returns false without changing the message when the first read gives -1 at end of input.
   * Otherwise that byte is passed on to readRawUInt32 as the start of the length prefix. The
   * pushed byte limit keeps readFrom inside this message's bytes, and the old limit is restored
   * afterwards.
   */
  public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if (reader == null)
      throw new IllegalArgumentException("reader");

    int first = reader.readRawByte();
    if (first == -1) // detect EOF
      return false;

    int size = reader.readRawUInt32((byte)first);
    int oldByteLimit = reader.pushByteLimit(size);
    readFrom(reader);
    reader.popByteLimit(oldByteLimit);
    return true;
  }

  /**
   * Loops until readTag returns 0. The message is not cleared first, so fields missing from the
   * input keep their earlier values and bits. Unknown tags throw, and required fields are not
   * checked here.
   */
  public void readFrom(ProtocolReader reader) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if (reader == null)
      throw new IllegalArgumentException("reader");

    boolean done = false;
    while (!done) {
      int number = reader.readTag();

      switch (number) {
      case 0: {
        done = true;
        break;
      }
      // Tags follow (field << 3) | wireType: 10 is field 1 length-delimited, and 16, 24, 32, 40,
      // 48 are fields 2 to 6 as varints.
      case 10: {
        useAccountId().readDelimitedFrom(reader);
        __BitMask0 |= 0x00000001L;
        break;
      }
      case 16: {
        int value = reader.readUInt32();

        // valueOf returns null for a number with no matching constant; that case becomes an
        // exception before the presence bit is set.
        _Type = AccountOperationType.valueOf(value);
        if (_Type == null)
          throw new IllegalStateException("Enumeration 'AccountOperationType' does not have value " + value);

        __BitMask0 |= 0x00000002L;
        break;
      }
      case 24: {


        _IsCurrent = reader.readBoolean();

        __BitMask0 |= 0x00000004L;
        break;
      }
      case 32: {


        _StartTime = reader.readUInt64();

        __BitMask0 |= 0x00000008L;
        break;
      }
      case 40: {


        _StartSequenceNumber = reader.readUInt64();

        __BitMask0 |= 0x00000010L;
        break;
      }
      case 48: {


        _EndTime = reader.readUInt64();

        __BitMask0 |= 0x00000020L;
        break;
      }
      default: {
        throw new IllegalStateException("Message does not contain a field with specified tag.");
      }
      }
    }
  }

  /**
   * Flushes so the framed message leaves the writer's buffer right away.
   */
  public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    writeDelimitedTo(writer);
    writer.flush();
  }

  public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if (writer == null)
      throw new IllegalArgumentException("writer");

    // computeEncodedSize also checks the required fields, so an incomplete message throws before
    // any byte is written.
    int size = computeEncodedSize();
    writer.writeUInt32(size);
    writeTo(writer);

  }

  /**
   * Writes without checking required fields; only writeDelimitedTo validates through
   * computeEncodedSize before calling this.
   */
  public void writeTo(ProtocolWriter writer) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if (writer == null)
      throw new IllegalArgumentException("writer");


    if ((__BitMask0 & 0x00000001L) == 0x00000001L) {
      writer.writeUInt32(10);

      _AccountId.writeDelimitedTo(writer);

    }

    // Type and IsCurrent are written whether or not their bits are set, matching the unconditional
    // bytes counted in computeEncodedSize.
    writer.writeUInt32(16);
    writer.writeUInt32((int)_Type.getNumber());

    writer.writeUInt32(24);
    // A boolean takes one byte, 1 or 0, which is the single value byte counted for it in
    // computeEncodedSize.
    writer.writeByte(_IsCurrent ? (byte)1 : (byte)0);

    if ((__BitMask0 & 0x00000008L) == 0x00000008L) {
      writer.writeUInt32(32);
      writer.writeUInt64(_StartTime);

    }

    if ((__BitMask0 & 0x00000010L) == 0x00000010L) {
      writer.writeUInt32(40);
      writer.writeUInt64(_StartSequenceNumber);

    }

    if ((__BitMask0 & 0x00000020L) == 0x00000020L) {
      writer.writeUInt32(48);
      writer.writeUInt64(_EndTime);

    }

  }

  /**
   * Lists only present fields, for example "{ Type = X IsCurrent = true }"; an empty mask gives "{
   * }".
   */
  public String toString() {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    StringBuilder builder = new StringBuilder();
    builder.append("{");
    if ((__BitMask0 & 0x00000001L) == 0x00000001L) {
      builder.append(" AccountId = ");
      builder.append(_AccountId.toString());
    }
    if ((__BitMask0 & 0x00000002L) == 0x00000002L) {
      builder.append(" Type = ");
      builder.append(_Type);
    }
    if ((__BitMask0 & 0x00000004L) == 0x00000004L) {
      builder.append(" IsCurrent = ");
      builder.append(_IsCurrent);
    }
    if ((__BitMask0 & 0x00000008L) == 0x00000008L) {
      builder.append(" StartTime = ");
      builder.append(_StartTime);
    }
    if ((__BitMask0 & 0x00000010L) == 0x00000010L) {
      builder.append(" StartSequenceNumber = ");
      builder.append(_StartSequenceNumber);
    }
    if ((__BitMask0 & 0x00000020L) == 0x00000020L) {
      builder.append(" EndTime = ");
      builder.append(_EndTime);
    }
    builder.append(" }");
    return builder.toString();
  }

  /**
   * The copy comes from the same pool when this instance is pooled, otherwise it is
   * heap-allocated; either way copyTo sets every presence bit to match.
   */
  public QueryAccountOperationsRequest duplicate() {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    QueryAccountOperationsRequest copy = __Creator != null ? __Creator.checkOutQueryAccountOperationsRequest() : new QueryAccountOperationsRequest();
    copyTo(copy);
    return copy;
  }

  /**
   * Uses the same layout as toString but writes into the log entry, passing AccountId as an object
   * instead of building a String.
   */
  public void appendTo(GFLogEntry builder) {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    builder.append("{");
    if ((__BitMask0 & 0x00000001L) == 0x00000001L) {
      builder.append(" AccountId = ");
      builder.append(_AccountId);
    }
    if ((__BitMask0 & 0x00000002L) == 0x00000002L) {
      builder.append(" Type = ");
      builder.append(_Type);
    }
    if ((__BitMask0 & 0x00000004L) == 0x00000004L) {
      builder.append(" IsCurrent = ");
      builder.append(_IsCurrent);
    }
    if ((__BitMask0 & 0x00000008L) == 0x00000008L) {
      builder.append(" StartTime = ");
      builder.append(_StartTime);
    }
    if ((__BitMask0 & 0x00000010L) == 0x00000010L) {
      builder.append(" StartSequenceNumber = ");
      builder.append(_StartSequenceNumber);
    }
    if ((__BitMask0 & 0x00000020L) == 0x00000020L) {
      builder.append(" EndTime = ");
      builder.append(_EndTime);
    }
    builder.append(" }");
  }
}
