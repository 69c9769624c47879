package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * When __Creator is set, the message is pooled, and each accessor asserts that _slot is not
 * negative, treating a negative slot as use after release; unpooled messages skip that check.
 */
public class BrokerMessage extends PoolableObject implements ProtocolMessage, Loggable 
{
  /**
   * Presence bits: 0x01 BrokerId, 0x02 BrokerName, 0x04 ExternalId, 0x08 Version, 0x10
   * TradingSettingsId, 0x20 IsAlive.
   */
  public boolean hasBrokerId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 0x0000000000000001L) == 0x0000000000000001L;
  }
  /**
   * Clearing only drops the bit; the nested UUID stays allocated so a later useBrokerId can reuse
   * it.
   */
  public void clearBrokerId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= 0xFFFFFFFFFFFFFFFEL;
  }
  /**
   * Marks the field present and returns an empty UUID for the caller to fill, reusing the old
   * instance when there is one, so repeated calls allocate at most once per message.
   */
  public UUID useBrokerId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x0000000000000001L;
    if (_BrokerId != null)
      _BrokerId.clear();
    else
      _BrokerId = (__Creator != null ? __Creator.checkOutUUID() : new UUID());
    return _BrokerId;
  }
  public UUID getBrokerId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _BrokerId;
  }
  public boolean hasBrokerName() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 0x0000000000000002L) == 0x0000000000000002L;
  }
  public void clearBrokerName() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= 0xFFFFFFFFFFFFFFFDL;
  }
  public MutableString useBrokerName() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x0000000000000002L;
    if (_BrokerName != null)
      _BrokerName.clear();
    else
      _BrokerName = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
    return _BrokerName;
  }
  public MutableString getBrokerName() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _BrokerName;
  }
  public boolean hasExternalId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 0x0000000000000004L) == 0x0000000000000004L;
  }
  public void clearExternalId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= 0xFFFFFFFFFFFFFFFBL;
  }
  public MutableString useExternalId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x0000000000000004L;
    if (_ExternalId != null)
      _ExternalId.clear();
    else
      _ExternalId = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
    return _ExternalId;
  }
  public MutableString getExternalId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _ExternalId;
  }
  public boolean hasVersion() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 0x0000000000000008L) == 0x0000000000000008L;
  }
  public void clearVersion() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= 0xFFFFFFFFFFFFFFF7L;
  }
  /**
   * Unlike the object fields, this only sets the bit and returns whatever value _Version already
   * holds, which after clear is the stale previous value.
   */
  public long useVersion() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x0000000000000008L;
    return _Version;
  }
  public long getVersion() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _Version;
  }
  public void setVersion(long value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x0000000000000008L;
    _Version = value;
  }
  public boolean hasTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 0x0000000000000010L) == 0x0000000000000010L;
  }
  public void clearTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= 0xFFFFFFFFFFFFFFEFL;
  }
  public UUID useTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x0000000000000010L;
    if (_TradingSettingsId != null)
      _TradingSettingsId.clear();
    else
      _TradingSettingsId = (__Creator != null ? __Creator.checkOutUUID() : new UUID());
    return _TradingSettingsId;
  }
  public UUID getTradingSettingsId() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _TradingSettingsId;
  }
  public boolean hasIsAlive() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 0x0000000000000020L) == 0x0000000000000020L;
  }
  public void clearIsAlive() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= 0xFFFFFFFFFFFFFFDFL;
  }
  public boolean useIsAlive() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x0000000000000020L;
    return _IsAlive;
  }
  public boolean getIsAlive() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _IsAlive;
  }
  public void setIsAlive(boolean value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x0000000000000020L;
    _IsAlive = value;
  }
  /**
   * XOR of the folded 64-bit mask with the hash of each present field, so absent fields do not
   * affect the hash even if stale values remain. 1231 and 1237 are the values Boolean.hashCode
   * uses.
   */
  public int hashCode() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    int hash = 0;
    hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
    if (hasBrokerId())
      hash ^= _BrokerId.hashCode();
    if (hasBrokerName())
      hash ^= _BrokerName.hashCode();
    if (hasExternalId())
      hash ^= _ExternalId.hashCode();
    if (hasVersion())
      hash ^= (int)(_Version ^ (_Version >>>32));
    if (hasTradingSettingsId())
      hash ^= _TradingSettingsId.hashCode();
    if (hasIsAlive())
      hash ^= (_IsAlive ? 1231 : 1237);
    return hash;
  }
  public boolean equals(Object that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that == null || !(that instanceof BrokerMessage))
      return false;
    return equals((BrokerMessage)that);
  }
  /**
   * Equal masks are checked first, so afterwards only this side's presence bits need testing, and
   * absent fields with stale contents are ignored.
   */
  public boolean equals(BrokerMessage that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that == null)
      return false;
    if (this == that)
      return true;
    if (__BitMask0 != that.__BitMask0)
      return false;
    if (hasBrokerId() && !getBrokerId().equals(that.getBrokerId()))
      return false;
    if (hasBrokerName() && !getBrokerName().equals(that.getBrokerName()))
      return false;
    if (hasExternalId() && !getExternalId().equals(that.getExternalId()))
      return false;
    if (hasVersion() && getVersion() != that.getVersion())
      return false;
    if (hasTradingSettingsId() && !getTradingSettingsId().equals(that.getTradingSettingsId()))
      return false;
    if (hasIsAlive() && getIsAlive() != that.getIsAlive())
      return false;
    return true;
  }
  /**
   * Copies presence as well as values: each field absent here is cleared on the target, so the
   * target ends up with exactly this mask. Nested objects are copied into the target's own
   * instances and are not shared.
   */
  public void copyTo(BrokerMessage that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (this == that)
      return;
    if (hasBrokerId())
      getBrokerId().copyTo(that.useBrokerId());
    else
      that.clearBrokerId();
    if (hasBrokerName())
      getBrokerName().copyTo(that.useBrokerName());
    else
      that.clearBrokerName();
    if (hasExternalId())
      getExternalId().copyTo(that.useExternalId());
    else
      that.clearExternalId();
    if (hasVersion())
      that.setVersion(getVersion());
    else
      that.clearVersion();
    if (hasTradingSettingsId())
      getTradingSettingsId().copyTo(that.useTradingSettingsId());
    else
      that.clearTradingSettingsId();
    if (hasIsAlive())
      that.setIsAlive(getIsAlive());
    else
      that.clearIsAlive();
  }
  /**
   * Example: a mask of 0x0B (IsAlive missing) ANDed with 0x2B gives 0x0B, not 0x2B, so the result
   * is false. The nested check on _BrokerId is reached only after its bit is confirmed, so it
   * cannot hit a null field.
   */
  public boolean isInitialized() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // required fields: BrokerId, BrokerName, Version, IsAlive
    if ((__BitMask0 & 0x000000000000002BL) != 0x000000000000002BL)
      return false;
    if (!_BrokerId.isInitialized())
      return false;
    // TradingSettingsId is optional, but if present it must itself be complete.
    if (hasTradingSettingsId() && !_TradingSettingsId.isInitialized())
      return false;
    return true;
  }
  /**
   * Returns the first missing field, walking in field order, with nested paths joined by "->";
   * null means complete. computeEncodedSize uses it as the exception message.
   */
  public String notInitializedField() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (!hasBrokerId())
      return "BrokerId";
    String result = _BrokerId.notInitializedField();
    if (result != null)
      return "BrokerId->" + result;
    if (!hasBrokerName())
      return "BrokerName";
    if (!hasVersion())
      return "Version";
    if (hasTradingSettingsId()) {
      result = _TradingSettingsId.notInitializedField();
      if (result != null)
        return "TradingSettingsId->" + result;
    }
    if (!hasIsAlive())
      return "IsAlive";
    return null;
  }
  /**
   * Resets presence and empties nested objects but keeps them attached for reuse. Primitive values
   * are left as they are, since the mask hides them.
   */
  public void clear() {
    __BitMask0 = 0x0000000000000000L;
    if (_BrokerId != null)
      _BrokerId.clear();
    if (_BrokerName != null)
      _BrokerName.clear();
    if (_ExternalId != null)
      _ExternalId.clear();
    if (_TradingSettingsId != null)
      _TradingSettingsId.clear();
  }
  /**
   * Gives the nested objects back to the pool that created this message and nulls them. Unpooled
   * nested objects are just dropped. After this, a use* call takes a fresh one.
   */
  public void destroy() {
    if (_BrokerId != null) {
      if (__Creator != null)
        __Creator.checkInUUID(_BrokerId);
      _BrokerId = null;
    }
    if (_BrokerName != null) {
      if (__Creator != null)
        __Creator.checkInMutableString(_BrokerName);
      _BrokerName = null;
    }
    if (_ExternalId != null) {
      if (__Creator != null)
        __Creator.checkInMutableString(_ExternalId);
      _ExternalId = null;
    }
    if (_TradingSettingsId != null) {
      if (__Creator != null)
        __Creator.checkInUUID(_TradingSettingsId);
      _TradingSettingsId = null;
    }
  }
  /**
   * Each field costs one tag byte plus its payload. Length-delimited fields add a varint length
   * before their bytes. IsAlive is a tag and one byte, which is why two 1s are added at the end.
   * Required fields are counted unconditionally because isInitialized was enforced first.
   */
  public int computeEncodedSize() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (!isInitialized())
      throw new IllegalStateException(notInitializedField());
    int size = 0;
    // Tag for BrokerId; the nested UUID's own encoded size is used as its length prefix.
    size += 1;
    int fieldSize = _BrokerId.computeEncodedSize();
    size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    size += 1;
    // The prefix is the UTF-8 byte count, not the char count, so multibyte names are sized
    // correctly.
    int fieldSize1 = _BrokerName.getUTF8ByteLength();
    size += ProtocolWriter.computeUInt32Size(fieldSize1) + fieldSize1;
    if ((__BitMask0 & 0x0000000000000004L) == 0x0000000000000004L) {
      size += 1;
      int fieldSize2 = _ExternalId.getUTF8ByteLength();
      size += ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
    }
    size += 1;
    size += ProtocolWriter.computeUInt64Size(_Version);
    if ((__BitMask0 & 0x0000000000000010L) == 0x0000000000000010L) {
      size += 1;
      int fieldSize2 = _TradingSettingsId.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
    }
    size += 1;
    size += 1;
    return size;
  }
  /**
   * Returns false only when the first byte is -1, taken here as end of input. Otherwise that byte
   * starts the varint length.
   */
  public boolean readDelimitedFrom(ProtocolReader reader)
    throws java.io.IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (reader == null)
      throw new IllegalArgumentException("reader");
    int firstByte = reader.readRawByte();
    if (firstByte == -1)
      return false;
    int size = reader.readRawUInt32((byte)firstByte);
    // Limits readFrom to this message's bytes; the previous limit is restored afterwards so an
    // enclosing reader carries on from the right place.
    int oldByteLimit = reader.pushByteLimit(size);
    readFrom(reader);
    reader.popByteLimit(oldByteLimit);
    return true;
  }
  /**
   * Does not clear the message first: fields missing from the input keep their earlier values and
   * presence bits, so call clear beforehand to decode into a fresh state.
   */
  public void readFrom(ProtocolReader reader)
    throws java.io.IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (reader == null)
      throw new IllegalArgumentException("reader");

    for (boolean done = false; !done;) {
      // Tags follow the layout field number times eight plus wire type: 10, 18, 26 and 42 are
      // fields 1, 2, 3 and 5, length-delimited; 32 and 48 are fields 4 and 6 as varints. A tag of
      // 0 ends the loop.
      int number = reader.readTag();
      switch (number) {
        case 0:
          done = true; 
          break;
        case 10:
        {
          useBrokerId().readDelimitedFrom(reader);
          __BitMask0 |= 0x0000000000000001L;
          break;
        }
        case 18:
        {
          // Same reuse-or-checkout step as useBrokerName, done inline before reading the string
          // into the instance.
          if (_BrokerName == null)
            _BrokerName = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
          else
            _BrokerName.clear();
          reader.readString(_BrokerName);
          __BitMask0 |= 0x0000000000000002L;
          break;
        }
        case 26:
        {
          if (_ExternalId == null)
            _ExternalId = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
          else
            _ExternalId.clear();
          reader.readString(_ExternalId);
          __BitMask0 |= 0x0000000000000004L;
          break;
        }
        case 32:
          _Version = reader.readUInt64();
          __BitMask0 |= 0x0000000000000008L;
          break;
        case 42:
        {
          useTradingSettingsId().readDelimitedFrom(reader);
          __BitMask0 |= 0x0000000000000010L;
          break;
        }
        case 48:
          _IsAlive = reader.readBoolean();
          __BitMask0 |= 0x0000000000000020L;
          break;
        // Unknown tags are rejected rather than skipped, so input carrying extra fields fails to
        // decode.
        default:
          throw new IllegalStateException("Message does not contain a field with specified tag.");
      }
    }
  }
  public void writeDelimitedToAndFlush(ProtocolWriter writer)
    throws java.io.IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    writeDelimitedTo(writer);
    writer.flush();
  }
  /**
   * computeEncodedSize runs first and throws if a required field is missing, so nothing is written
   * for an incomplete message.
   */
  public void writeDelimitedTo(ProtocolWriter writer)
    throws java.io.IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (writer == null)
      throw new IllegalArgumentException("writer");
    int size = computeEncodedSize();
    writer.writeUInt32(size);
    writeTo(writer);
  }
  /**
   * writeTo itself does not call isInitialized. It relies on the required fields being present,
   * and must keep the same fields and order as computeEncodedSize.
   */
  public void writeTo(ProtocolWriter writer)
    throws java.io.IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (writer == null)
      throw new IllegalArgumentException("writer");

    writer.writeUInt32(10);
    _BrokerId.writeDelimitedTo(writer);
    writer.writeUInt32(18);
    writer.writeString(_BrokerName);
    if ((__BitMask0 & 0x0000000000000004L) == 0x0000000000000004L) {
      writer.writeUInt32(26);
      writer.writeString(_ExternalId);
    }
    writer.writeUInt32(32);
    writer.writeUInt64(_Version);
    if ((__BitMask0 & 0x0000000000000010L) == 0x0000000000000010L) {
      writer.writeUInt32(42);
      _TradingSettingsId.writeDelimitedTo(writer);
    }
    writer.writeUInt32(48);
    // Encoded as one raw byte, matching the single byte counted for IsAlive in computeEncodedSize.
    writer.writeByte(_IsAlive ? (byte)1 : (byte)0);
  }
  public String toString() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    StringBuilder builder = new StringBuilder();
    builder.append("{");
    if (hasBrokerId()) {
      builder.append(" BrokerId = ");
      builder.append(_BrokerId.toString());
    }
    if (hasBrokerName()) {
      builder.append(" BrokerName = ");
      builder.append("\"");
      builder.append(_BrokerName.toString());
      builder.append("\"");
    }
    if (hasExternalId()) {
      builder.append(" ExternalId = ");
      builder.append("\"");
      builder.append(_ExternalId.toString());
      builder.append("\"");
    }
    if (hasVersion()) {
      builder.append(" Version = ");
      builder.append(_Version);
    }
    if (hasTradingSettingsId()) {
      builder.append(" TradingSettingsId = ");
      builder.append(_TradingSettingsId.toString());
    }
    if (hasIsAlive()) {
      builder.append(" IsAlive = ");
      builder.append(_IsAlive);
    }
    builder.append(" }");
    return builder.toString();
  }
  /**
   * The copy comes from the same pool as this message when there is one, so it must be released
   * through that pool.
   */
  public BrokerMessage duplicate() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    BrokerMessage copy = (__Creator != null ? __Creator.checkOutBrokerMessage() : new BrokerMessage());
    copyTo(copy);
    return copy;
  }
  /**
   * Mirrors toString, but it passes the field objects themselves to the log entry instead of
   * turning them into Strings here.
   */
  public void appendTo(GFLogEntry builder) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    builder.append("{");
    if (hasBrokerId()) {
      builder.append(" BrokerId = ");
      builder.append(_BrokerId);
    }
    if (hasBrokerName()) {
      builder.append(" BrokerName = ");
      builder.append("\"");
      builder.append(_BrokerName);
      builder.append("\"");
    }
    if (hasExternalId()) {
      builder.append(" ExternalId = ");
      builder.append("\"");
      builder.append(_ExternalId);
      builder.append("\"");
    }
    if (hasVersion()) {
      builder.append(" Version = ");
      builder.append(_Version);
    }
    if (hasTradingSettingsId()) {
      builder.append(" TradingSettingsId = ");
      builder.append(_TradingSettingsId);
    }
    if (hasIsAlive()) {
      builder.append(" IsAlive = ");
      builder.append(_IsAlive);
    }
    builder.append(" }");
  }
  /**
   * Presence flags for all six fields. Values of absent fields may be stale and are ignored by
   * equals, hashCode, the encoders and both text forms.
   */
  private long __BitMask0;
  protected ExternalProtocol.Pool __Creator;
  private UUID _BrokerId;
  private MutableString _BrokerName;
  private MutableString _ExternalId;
  private long _Version;
  private UUID _TradingSettingsId;
  private boolean _IsAlive;
}
