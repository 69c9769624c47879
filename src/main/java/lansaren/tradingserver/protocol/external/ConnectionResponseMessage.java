/*
 * Holds a connection response of a status code, three version numbers and a nested token, each
 * marked present or absent by one bit in a shared mask. Setters and use* methods set a field's
 * bit, clear* methods unset it, and readFrom sets bits as tags arrive. Encoding writes all five
 * fields, so computeEncodedSize and writeDelimitedTo first demand every bit and a fully
 * initialized token. When __Creator is non-null the nested token is checked out from that pool and
 * returned by destroy. The asserts trip when a pooled instance has a negative _slot.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

@SuppressWarnings("all")
public class ConnectionResponseMessage extends PoolableObject implements ProtocolMessage, org.gflogger.Loggable {
  /**
   * Presence bits: 1 Status, 2 MajorVersion, 4 MinorVersion, 8 PatchVersion, 16 ServerToken.
   * Clearing a bit leaves the stored value in place, so every reader of a value checks its bit
   * first.
   */
  private long __BitMask0;

  /**
   * When non-null, nested tokens and duplicates are taken from this pool and tokens go back to it
   * in destroy; when null, plain new objects are used.
   */
  protected ExternalProtocol.Pool __Creator;

  private StatusCode _Status;  // tag: 1 (var-int)

  private int _MajorVersion;  // tag: 2 (var-int)

  private int _MinorVersion;  // tag: 3 (var-int)

  private int _PatchVersion;  // tag: 4 (var-int)

  private UUID _ServerToken;  // tag: 5 (length-delimited)

  public boolean hasStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (__BitMask0 & 1L) == 1L;
  }

  public void clearStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 &= ~1L;
  }

  /**
   * Marks Status present without assigning it, so it returns whatever value is currently stored.
   */
  public StatusCode useStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 1L;
    return _Status;
  }

  public StatusCode getStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _Status;
  }

  /**
   * The null check runs before the mask is touched, so a rejected call leaves presence unchanged.
   */
  public void setStatus(StatusCode value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (value == null) {
      throw new IllegalArgumentException("Field 'Status' cannot be set to null.");
    }

    __BitMask0 |= 1L;
    _Status = value;
  }

  public boolean hasMajorVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (__BitMask0 & 2L) == 2L;
  }

  public void clearMajorVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 &= ~2L;
  }

  public int useMajorVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 2L;
    return _MajorVersion;
  }

  public int getMajorVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _MajorVersion;
  }

  public void setMajorVersion(int value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 2L;
    _MajorVersion = value;
  }

  public boolean hasMinorVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (__BitMask0 & 4L) == 4L;
  }

  public void clearMinorVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 &= ~4L;
  }

  public int useMinorVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 4L;
    return _MinorVersion;
  }

  public int getMinorVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _MinorVersion;
  }

  public void setMinorVersion(int value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 4L;
    _MinorVersion = value;
  }

  public boolean hasPatchVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (__BitMask0 & 8L) == 8L;
  }

  public void clearPatchVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 &= ~8L;
  }

  public int usePatchVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 8L;
    return _PatchVersion;
  }

  public int getPatchVersion() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _PatchVersion;
  }

  public void setPatchVersion(int value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 8L;
    _PatchVersion = value;
  }

  public boolean hasServerToken() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (__BitMask0 & 16L) == 16L;
  }

  public void clearServerToken() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 &= ~16L;
  }

  /**
   * Sets the bit, then hands back an empty token for the caller to fill: an existing object is
   * cleared and reused, otherwise one is checked out or allocated. copyTo and readFrom fill tokens
   * this way.
   */
  public UUID useServerToken() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    __BitMask0 |= 16L;
    if (_ServerToken != null) {
      _ServerToken.clear();
    } else {
      _ServerToken = __Creator != null ? __Creator.checkOutUUID() : new UUID();
    }
    return _ServerToken;
  }

  public UUID getServerToken() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return _ServerToken;
  }

  @Override
  public int hashCode() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";


    int hash = 0;
    // Folds the 64-bit mask into an int so presence alone affects the hash; a field's value is
    // mixed in only when its bit is set, so values hidden by cleared bits are ignored, as in
    // equals.
    hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));


    if (hasStatus()) {
      hash ^= _Status.getNumber();
    }

    if (hasMajorVersion()) {
      hash ^= _MajorVersion;
    }

    if (hasMinorVersion()) {
      hash ^= _MinorVersion;
    }

    if (hasPatchVersion()) {
      hash ^= _PatchVersion;
    }

    if (hasServerToken()) {
      hash ^= _ServerToken.hashCode();
    }
    return hash;
  }

  @Override
  public boolean equals(Object that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";


    if (that == null || (!(that instanceof ConnectionResponseMessage))) {
      return false;
    }

    return equals((ConnectionResponseMessage) that);

  }


  public boolean equals(ConnectionResponseMessage that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (that == null) {
      return false;
    }

    if (this == that) {
      return true;
    }


    // Unequal masks end the comparison early; after that each side has the same fields present, so
    // only present values are compared.
    if (__BitMask0 != that.__BitMask0) {
      return false;
    }


    // StatusCode values are compared by identity.
    if (hasStatus() && getStatus() != that.getStatus()) {
      return false;
    }

    if (hasMajorVersion() && getMajorVersion() != that.getMajorVersion()) {
      return false;
    }

    if (hasMinorVersion() && getMinorVersion() != that.getMinorVersion()) {
      return false;
    }

    if (hasPatchVersion() && getPatchVersion() != that.getPatchVersion()) {
      return false;
    }

    if (hasServerToken() && (!getServerToken().equals(that.getServerToken()))) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors presence field by field, so absent fields in this message are cleared in the target
   * rather than left as they were.
   */
  public void copyTo(ConnectionResponseMessage that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (this == that) {
      return;
    }


    if (hasStatus()) {
      that.setStatus(getStatus());
    } else {
      that.clearStatus();
    }

    if (hasMajorVersion()) {
      that.setMajorVersion(getMajorVersion());
    } else {
      that.clearMajorVersion();
    }

    if (hasMinorVersion()) {
      that.setMinorVersion(getMinorVersion());
    } else {
      that.clearMinorVersion();
    }

    if (hasPatchVersion()) {
      that.setPatchVersion(getPatchVersion());
    } else {
      that.clearPatchVersion();
    }

    if (hasServerToken()) {
      // Copies into the target's own token, obtained via useServerToken, so the two messages never
      // share a token object.
      getServerToken().copyTo(that.useServerToken());
    } else {
      that.clearServerToken();
    }
  }

  /**
   * 31 is 1|2|4|8|16, so all five fields must be present and the token must report itself
   * initialized.
   */
  public boolean isInitialized() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if ((__BitMask0 & 31L) != 31L) {
      return false;
    }
    if (!_ServerToken.isInitialized()) {
      return false;
    }
    return true;
  }

  /**
   * Names the first missing field in declaration order, or a nested path such as "ServerToken->"
   * plus the token's answer; null means complete.
   */
  public String notInitializedField() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (!hasStatus()) {
      return "Status";
    }
    if (!hasMajorVersion()) {
      return "MajorVersion";
    }
    if (!hasMinorVersion()) {
      return "MinorVersion";
    }
    if (!hasPatchVersion()) {
      return "PatchVersion";
    }
    if (!hasServerToken()) {
      return "ServerToken";
    }
    String result;
    result = _ServerToken.notInitializedField();
    if (result != null) {
      return "ServerToken->" + result;
    }
    return null;
  }

  /**
   * Resets only the mask and empties the token, keeping the token object for reuse by
   * useServerToken.
   */
  public void clear() {
    __BitMask0 = 0L;
    if (_ServerToken != null) {
      _ServerToken.clear();
    }

  }

  /**
   * Returns the token to the pool and drops the reference, so a later useServerToken obtains a
   * fresh one.
   */
  public void destroy() {
    if (_ServerToken != null) {
      if (__Creator != null) {
        __Creator.checkInUUID(_ServerToken);
      }
      _ServerToken = null;
    }
  }

  @Override
  public int computeEncodedSize() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";

    // Fails with the name of the first missing field, so nothing is sized or written for an
    // incomplete message.
    if (!isInitialized()) {
      throw new IllegalStateException(notInitializedField());
    }

    int size = 0;

    // Each field costs the one tag byte added here plus its value's encoded size; the token also
    // adds a length prefix before its body, matching writeDelimitedTo on the nested object.
    size += 1;
    size += ProtocolWriter.computeUInt32Size(_Status.getNumber());

    size += 1;
    size += ProtocolWriter.computeUInt32Size(_MajorVersion);

    size += 1;
    size += ProtocolWriter.computeUInt32Size(_MinorVersion);

    size += 1;
    size += ProtocolWriter.computeUInt32Size(_PatchVersion);

    size += 1;
    int fieldSize = _ServerToken.computeEncodedSize();
    size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
    return size;
  }

  @Override
  public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";

    if (reader == null) {
      throw new IllegalArgumentException("reader");
    }


    // A -1 first byte means the stream ended before any message, reported as false; otherwise that
    // byte is passed on as the first byte of the length prefix.
    int firstByte = reader.readRawByte();
    if (firstByte == -1) {
      return false;
    }

    int size = reader.readRawUInt32((byte) firstByte);
    // The pushed limit bounds the body to size bytes while readFrom loops until readTag yields 0;
    // popping restores the enclosing limit.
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

    // Existing bits and values are not reset first, so fields absent from the input keep their
    // previous state. Each tag is field number times 8 plus wire type, e.g. ServerToken is 5*8+2 =
    // 42.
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
            // A number that StatusCode does not map aborts the read.
            _Status = StatusCode.valueOf(value);
            if (_Status == null) {
              throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
            }
          }

          __BitMask0 |= 1L;
          break;
        }

        case 16: {// MajorVersion
          _MajorVersion = reader.readUInt32();

          __BitMask0 |= 2L;
          break;
        }

        case 24: {// MinorVersion
          _MinorVersion = reader.readUInt32();

          __BitMask0 |= 4L;
          break;
        }

        case 32: {// PatchVersion
          _PatchVersion = reader.readUInt32();

          __BitMask0 |= 8L;
          break;
        }

        case 42: {// ServerToken
          // The token reads its own length-prefixed body from the same reader.
          useServerToken().readDelimitedFrom(reader);
          __BitMask0 |= 16L;
          break;
        }

        // Unknown tags are not skipped; any extra field from a peer makes the read fail.
        default:
          throw new IllegalStateException("Message does not contain a field with specified tag.");
      }
    }
  }

  @Override
  public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    writeDelimitedTo(writer);
    // Flushes only after the whole length-prefixed message has been written.
    writer.flush();
  }

  @Override
  public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null) {
      throw new IllegalArgumentException("writer");
    }

    // Computing the size first also runs the initialization check, so nothing reaches the writer
    // for an incomplete message.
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


    // All five fields are written without checking bits; only writeDelimitedTo guards this through
    // computeEncodedSize, so a direct writeTo call skips that check.
    writer.writeUInt32(8);
    writer.writeUInt32(_Status.getNumber());

    writer.writeUInt32(16);
    writer.writeUInt32(_MajorVersion);

    writer.writeUInt32(24);
    writer.writeUInt32(_MinorVersion);

    writer.writeUInt32(32);
    writer.writeUInt32(_PatchVersion);

    writer.writeUInt32(42);
    _ServerToken.writeDelimitedTo(writer);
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

    if (hasMajorVersion()) {
      builder.append(" MajorVersion = ");
      builder.append(_MajorVersion);
    }

    if (hasMinorVersion()) {
      builder.append(" MinorVersion = ");
      builder.append(_MinorVersion);
    }

    if (hasPatchVersion()) {
      builder.append(" PatchVersion = ");
      builder.append(_PatchVersion);
    }

    if (hasServerToken()) {
      builder.append(" ServerToken = ");
      builder.append(_ServerToken.toString());
    }
    builder.append(" }");
    return builder.toString();
  }

  public ConnectionResponseMessage duplicate() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";

    // A pooled original draws its copy from the same pool; the caller owns the copy.
    ConnectionResponseMessage copy = __Creator != null ? __Creator.checkOutConnectionResponseMessage() : new ConnectionResponseMessage();
    copyTo(copy);
    return copy;
  }


  /**
   * Produces the same text as toString but into a logger entry, passing the token object itself
   * instead of its string.
   */
  @Override
  public void appendTo(org.gflogger.GFLogEntry builder) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    builder.append("{");


    if (hasStatus()) {
      builder.append(" Status = ");
      builder.append(_Status);
    }

    if (hasMajorVersion()) {
      builder.append(" MajorVersion = ");
      builder.append(_MajorVersion);
    }

    if (hasMinorVersion()) {
      builder.append(" MinorVersion = ");
      builder.append(_MinorVersion);
    }

    if (hasPatchVersion()) {
      builder.append(" PatchVersion = ");
      builder.append(_PatchVersion);
    }

    if (hasServerToken()) {
      builder.append(" ServerToken = ");
      builder.append(_ServerToken);
    }
    builder.append(" }");
  }
}
