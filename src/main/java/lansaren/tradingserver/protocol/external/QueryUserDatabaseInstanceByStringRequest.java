/*
 * A pooled protocol message holding three required fields: a string key, an object life state code
 * and an object type code. Bits in a mask record which fields are present. Callers fill fields
 * with the use and set methods and read them with get and has, and the mask drives equality,
 * hashing, copying, text output and the initialization check. Writing emits each field as a
 * one-byte tag followed by a string or varint, and reading loops over tags until a zero tag,
 * setting bits as fields arrive. When a pool creator is attached, key strings and duplicates are
 * checked out from it and destroy checks the key back in.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Represents request for instance of object stored in user database by unique string identifier.
 */
public class QueryUserDatabaseInstanceByStringRequest extends PoolableObject implements ProtocolMessage, Loggable {

  /**
   * Bit 1 marks Key present, bit 2 ObjectLifeState and bit 4 ObjectType; clearing a bit leaves the
   * stored value in place, so a getter can still return it after the matching clear call.
   */
  private long         __BitMask0;
  /**
   * Pool this instance came from; when null, key strings and duplicates are created with new and
   * destroy hands nothing back.
   */
  protected ExternalProtocol.Pool __Creator;
  /**
   * Kept across reuse: clearKey only drops the presence bit, and useKey, clear and readFrom empty
   * this buffer instead of replacing it.
   */
  private MutableString __Key;
  private ObjectLifeStateCode __ObjectLifeState;
  private UserDatabaseObjectCode __ObjectType;

  /**
   * Unique object key.
   *
   * @return true if has 'Key' field
   */
  public boolean hasKey() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 1) == 1;
  }

  /**
   * Removes 'Key' field
   */
  public void clearKey() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~1;
  }

  /**
   * Unique object key.
   *
   * @return 'Key' field, after call to this method 'MutableString' field considered to be present
   */
  public MutableString useKey() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // The bit is set before the buffer is prepared, so the key counts as present even if the
    // caller leaves the returned string empty.
    __BitMask0 |= 1;
    if (__Key != null) {
      __Key.clear();
    } else {
      __Key = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
    }
    return __Key;
  }

  /**
   * Unique object key.
   *
   * @return 'Key' field
   */
  public MutableString getKey() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return __Key;
  }

  /**
   * Object life state.
   *
   * @return true if has 'ObjectLifeState' field
   */
  public boolean hasObjectLifeState() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 2) == 2;
  }

  /**
   * Removes 'ObjectLifeState' field
   */
  public void clearObjectLifeState() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~2;
  }

  /**
   * Object life state.
   *
   * @return 'ObjectLifeState' field, after call to this method 'ObjectLifeStateCode' field considered to be present
   */
  public ObjectLifeStateCode useObjectLifeState() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Only marks the field present and returns whatever value is stored, which is null if nothing
    // was ever set or read.
    __BitMask0 |= 2;
    return __ObjectLifeState;
  }

  /**
   * Object life state.
   *
   * @return 'ObjectLifeState' field
   */
  public ObjectLifeStateCode getObjectLifeState() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return __ObjectLifeState;
  }

  /**
   * Object life state.
   *
   * @param value value of 'ObjectLifeState' field
   */
  public void setObjectLifeState(ObjectLifeStateCode value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Rejecting null keeps setters from pairing a present bit with a null value, which hashCode,
    // computeEncodedSize and writeTo would dereference.
    if (value == null) {
      throw new IllegalArgumentException("Field 'ObjectLifeState' cannot be set to null.");
    }
    __BitMask0 |= 2;
    __ObjectLifeState = value;
  }

  /**
   * Object type.
   *
   * @return true if has 'ObjectType' field
   */
  public boolean hasObjectType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return (__BitMask0 & 4) == 4;
  }

  /**
   * Removes 'ObjectType' field
   */
  public void clearObjectType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~4;
  }

  /**
   * Object type.
   *
   * @return 'ObjectType' field, after call to this method 'UserDatabaseObjectCode' field considered to be present
   */
  public UserDatabaseObjectCode useObjectType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 4;
    return __ObjectType;
  }

  /**
   * Object type.
   *
   * @return 'ObjectType' field
   */
  public UserDatabaseObjectCode getObjectType() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return __ObjectType;
  }

  /**
   * Object type.
   *
   * @param value value of 'ObjectType' field
   */
  public void setObjectType(UserDatabaseObjectCode value) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (value == null) {
      throw new IllegalArgumentException("Field 'ObjectType' cannot be set to null.");
    }
    __BitMask0 |= 4;
    __ObjectType = value;
  }


  @Override
  public int hashCode() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    int hash = 0;
    // Folds the 64-bit mask into 32 bits, then XORs in only present fields, using enum numbers
    // rather than identity hashes; with all fields set, key hash h, state number 1 and type number
    // 3 give 7 ^ h ^ 1 ^ 3.
    hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
    if (hasKey())
      hash ^= __Key.hashCode();
    if (hasObjectLifeState())
      hash ^= __ObjectLifeState.getNumber();
    if (hasObjectType())
      hash ^= __ObjectType.getNumber();
    return hash;
  }

  @Override
  public boolean equals(Object that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that != null && that instanceof QueryUserDatabaseInstanceByStringRequest)
      return equals((QueryUserDatabaseInstanceByStringRequest)that);
    return false;
  }

  /**
   * Checks if supplied object equals to current one
   *
   * @param that message for comparison
   *
   * @return true if messages are equal
   */
  public boolean equals(QueryUserDatabaseInstanceByStringRequest that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that == null)
      return false;
    if (this == that)
      return true;

    // Equal masks guarantee both sides hold the same fields, so the checks below compare only
    // present values and ignore stale ones behind cleared bits; enums are compared by reference.
    if (this.__BitMask0 != that.__BitMask0) return false;

    if (hasKey() && !getKey().equals(that.getKey())) return false;
    if (hasObjectLifeState() && getObjectLifeState() != that.getObjectLifeState()) return false;
    if (hasObjectType() && getObjectType() != that.getObjectType()) return false;

    return true;
  }

  /**
   * Copies current message to supplied message
   *
   * @param that destination message
   */
  public void copyTo(QueryUserDatabaseInstanceByStringRequest that) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Needed for self-copy: that.useKey() would empty this key before it is copied from.
    if (this == that)
      return;

    if (hasKey())
      this.getKey().copyTo(that.useKey());
    else
      that.clearKey();

    if (hasObjectLifeState())
      that.setObjectLifeState(this.getObjectLifeState());
    else
      that.clearObjectLifeState();

    if (hasObjectType())
      that.setObjectType(this.getObjectType());
    else
      that.clearObjectType();
  }

  /**
   * Returns true if all required fields are set
   *
   * @return true if all required fields are set
   */
  public boolean isInitialized() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // 7 is bits 1, 2 and 4 together, so all three fields must be present.
    if ((__BitMask0 & 7) != 7) return false;
    return true;
  }

  /**
   * Returns field name that is not set (used for formatting error message). Can be used only in case if <pre>isInitialized</pre> returned false.
   * @return name of uninitialized field
   */
  public String notInitializedField() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Reports the first missing field in the order Key, ObjectLifeState, ObjectType, and returns
    // null once all are present.
    if (!hasKey())
      return "Key";

    if (!hasObjectLifeState())
      return "ObjectLifeState";

    if (!hasObjectType())
      return "ObjectType";

    return null;
  }

  public void clear() {
    // Resets presence but keeps the key object and enum values so the instance can be refilled
    // without allocating.
    __BitMask0 = 0;
    if (__Key != null) {
      __Key.clear();
    }
  }

  public void destroy() {
    if (__Key != null) {
      // The key goes back to the pool only when pooled; nulling it makes the next useKey or
      // readFrom obtain a fresh one.
      if (__Creator != null) {
        __Creator.checkInMutableString(this.__Key);
      }
      __Key = null;
    }
  }

  @Override
  public int computeEncodedSize() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Throws with the missing field's name, so an incomplete message can be neither sized nor
    // written.
    if (!isInitialized())
      throw new IllegalStateException(notInitializedField());

    int size = 0;
    // Each tag (10, 16, 24) fits in one varint byte. Example: key "abc" (3 UTF-8 bytes) costs 1 +
    // 1 + 3 = 5, state number 1 costs 2, and type number 3 costs 2, for 9 bytes in all.
    size += 1;
    int __fieldSize = __Key.getUTF8ByteLength();
    size += ProtocolWriter.computeUInt32Size(__fieldSize) + __fieldSize;
    size += 1;
    size += ProtocolWriter.computeUInt32Size(__ObjectLifeState.getNumber());
    size += 1;
    size += ProtocolWriter.computeUInt32Size(__ObjectType.getNumber());
    return size;
  }

  @Override
  public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (reader == null)
        throw new IllegalArgumentException("reader");
    // -1 signals end of input before any length byte, reported as false rather than an exception.
    int first = reader.readRawByte();
    if (first == -1)
        return false;
    // The byte already read is passed in as the first byte of the varint length prefix.
    final int size = reader.readRawUInt32((byte)first);
    // Confines readFrom to size bytes of this message, and the previous limit is restored
    // afterwards for the enclosing stream.
    final int oldLimit = reader.pushByteLimit(size);
    readFrom(reader);
    reader.popByteLimit(oldLimit);

    return true;
  }

  @Override
  public void readFrom(ProtocolReader reader) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (reader == null)
        throw new IllegalArgumentException("reader");
    // The mask is never reset here, so fields absent from the input keep their earlier presence;
    // call clear first when refilling a used instance.
    boolean done = false;
    int tag;
    while (!done) {
      tag = reader.readTag();
      switch (tag) {
        // A zero tag ends the message.
        case 0:
          done = true;
          break;
        // Unknown tags are not skipped; any field outside the three below aborts the read.
        default:
          throw new IllegalStateException("Message does not contain a field with specified tag.");
        // Tag 10 is field 1 with wire type 2 (length-delimited string); tags 16 and 24 below are
        // fields 2 and 3 with wire type 0 (varint).
        case 10: {
          if (__Key == null) {
            __Key = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
          } else {
            __Key.clear();
          }
          reader.readString(__Key);
          __BitMask0 |= 1;
          break;
        }
        case 16: {
          int rawValue = reader.readUInt32();
          // valueOf yields null for a number with no matching constant, turned into an error
          // before the bit is set.
          __ObjectLifeState = ObjectLifeStateCode.valueOf(rawValue);
          if (__ObjectLifeState == null)
            throw new IllegalStateException("Enumeration 'ObjectLifeStateCode' does not have value " + rawValue);
          __BitMask0 |= 2;
          break;
        }
        case 24: {
          int rawValue = reader.readUInt32();
          __ObjectType = UserDatabaseObjectCode.valueOf(rawValue);
          if (__ObjectType == null)
            throw new IllegalStateException("Enumeration 'UserDatabaseObjectCode' does not have value " + rawValue);
          __BitMask0 |= 4;
          break;
        }
      }
    }
  }

  @Override
  public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    writeDelimitedTo(writer);
    // Flushing forces the buffered bytes out after each message.
    writer.flush();
  }

  @Override
  public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (writer == null)
      throw new IllegalArgumentException("writer");
    // computeEncodedSize also validates required fields, so an incomplete message throws before
    // any byte is written.
    int size = computeEncodedSize();
    writer.writeUInt32(size);
    writeTo(writer);
  }

  @Override
  public void writeTo(ProtocolWriter writer) throws IOException {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (writer == null)
      throw new IllegalArgumentException("writer");
    // All three fields are written without presence checks, in the same tag order
    // computeEncodedSize counts, so the length prefix matches.
    writer.writeUInt32(10);
    writer.writeString(__Key);
    writer.writeUInt32(16);
    writer.writeUInt32(__ObjectLifeState.getNumber());
    writer.writeUInt32(24);
    writer.writeUInt32(__ObjectType.getNumber());
  }

  @Override
  public String toString() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    StringBuilder builder = new StringBuilder();
    builder.append("{");
    // Lists only present fields, with the key in quotes; an empty message prints "{ }".
    if (hasKey()) {
      builder.append(" Key = ");
      builder.append("\"");
      builder.append(__Key.toString());
      builder.append("\"");
    }
    if (hasObjectLifeState()) {
      builder.append(" ObjectLifeState = ");
      builder.append(__ObjectLifeState);
    }
    if (hasObjectType()) {
      builder.append(" ObjectType = ");
      builder.append(__ObjectType);
    }
    builder.append(" }");
    return builder.toString();
  }

  /**
   * Creates new instance of mutable object and copies content of current object to it
   *
   * @return mutable duplicate of current object
   */
  public QueryUserDatabaseInstanceByStringRequest duplicate() {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // A pooled original yields a pooled copy from the same creator, and copyTo carries the
    // presence bits along with the values.
    QueryUserDatabaseInstanceByStringRequest tmp = __Creator != null ? __Creator.checkOutQueryUserDatabaseInstanceByStringRequest() : new QueryUserDatabaseInstanceByStringRequest();
    copyTo(tmp);
    return tmp;
  }

  @Override
  public void appendTo(GFLogEntry builder) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    builder.append("{");
    if (hasKey()) {
      builder.append(" Key = ");
      builder.append("\"");
      // Appends the MutableString itself rather than a String made from it, unlike toString.
      builder.append(__Key);
      builder.append("\"");
    }
    if (hasObjectLifeState()) {
      builder.append(" ObjectLifeState = ");
      builder.append(__ObjectLifeState);
    }
    if (hasObjectType()) {
      builder.append(" ObjectType = ");
      builder.append(__ObjectType);
    }
    builder.append(" }");
  }
}
