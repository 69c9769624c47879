package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/// <Summary>
/// Defines the message for represent login response (from server to client).
/// </Summary>
public class LoginResponseMessage extends PoolableObject implements ProtocolMessage, Loggable {
  /**
   * Bit 0x1 marks Status as assigned and bit 0x2 marks ClientPermissions. A field counts as
   * present only by its bit, not by whether its storage is non-null.
   */
  private long                    bitMask0;
  protected ExternalProtocol.Pool __Creator;
  ///<summary>
  ///Status code of logical operation (login, service callback, etc.).
  ///</summary>
  private StatusCode _Status;
  ///<summary>
  ///The permissions for the current client.
  ///</summary>
  private ClientPermissionsMessage _ClientPermissions;
///<summary>
///Gets a value indicating whether 'Status' has explicitly been assigned a value, even if that value
///is equal to the default value for the property.
///</summary>
public boolean         hasStatus() {
    // This guard runs only with assertions enabled. It fires when a pooled instance (non-null
    // __Creator) has a negative _slot. Every other guarded method repeats it.
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 0x00000001L) == (0x00000001L);
  }
///<summary>
///Marks the field 'Status' as not assigned.
///</summary>
public void clearStatus () {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~0x00000001L;
  }
///<summary>
///Marks the field as present and returns the instance of the default type for storage of field's data.
///</summary>
public StatusCode          useStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 0x00000001L;
    
    return this._Status;
  }
///<summary>
///Returnes the value of 'Status'.
///</summary>
public StatusCode          getStatus() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return this._Status;
  }
///<summary>
///Sets the value of 'Status'. Field 'Status' must be non-nullable.
///</summary>
public void            setStatus(StatusCode value) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (value == null) {
      throw new IllegalArgumentException("Field 'Status' cannot be set to null.");
    }
    this.bitMask0 |= 0x00000001L;
    this._Status   = value;
  }
///<summary>
///Gets a value indicating whether 'ClientPermissions' has explicitly been assigned a value, even if that value
///is equal to the default value for the property.
///</summary>
public boolean         hasClientPermissions() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 0x00000002L) == (0x00000002L);
  }
///<summary>
///Marks the field 'ClientPermissions' as not assigned.
///</summary>
public void clearClientPermissions () {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~0x00000002L;
  }
///<summary>
///Marks the field as present and returns the instance of the default type for storage of field's data.
///</summary>
public ClientPermissionsMessage useClientPermissions() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 0x00000002L;
    if (_ClientPermissions != null) {
      _ClientPermissions.clear();
    }
    else
    {
      // An existing instance is cleared and reused. Otherwise a pooled message takes one from its
      // pool, and an unpooled one allocates.
      _ClientPermissions      = (__Creator != null) ? __Creator.checkOutClientPermissionsMessage() : new ClientPermissionsMessage();
    }
    return this._ClientPermissions;
  }
///<summary>
///Returnes the default instance of the type for storage of 'ClientPermissions'.
///</summary>
public ClientPermissionsMessage getClientPermissions() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // This may return null or stale data left after clear(), so check hasClientPermissions()
    // first.
    return this._ClientPermissions;
  }
///<summary>
///Serves as a hash function for a particular type.
///</summary>
@Override
public int             hashCode() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    int hash = 0;
    // Folds the 64-bit mask into 32 bits. A mask of 3 gives 3, so messages with different assigned
    // fields usually hash apart.
    hash ^= (int)(bitMask0 ^ (bitMask0 >>> 32));
    if (hasStatus()) {
      hash ^= _Status.getNumber();
    }
    if (hasClientPermissions()) {
      hash ^= _ClientPermissions.hashCode();
    }
    return hash;
  }
///<summary>
///Determines whether the two specified instances of type are equal.
///</summary>
@Override
public boolean         equals(Object that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (that != null && that instanceof LoginResponseMessage) ? equals((LoginResponseMessage) that) : false;
  }
///<summary>
///Determines whether the two specified instances of type are equal.
///</summary>
public boolean         equals(LoginResponseMessage that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (that == null) {
      return false;
    }
    if (this == that) {
      return true;
    }
    // Comparing masks first means the values of unassigned fields never affect equality.
    if (this.bitMask0 != that.bitMask0) {
      return false;
    }
    if (hasStatus() 
      && !(this.getStatus() == that.getStatus()))
    {
      return false;
    }
    if (hasClientPermissions() 
      && !this.getClientPermissions().equals(that.getClientPermissions()))
    {
      return false;
    }
    return true;
  }
///<summary>
///Makes the deep copy of the instance of the type.
///</summary>
public void copyTo(LoginResponseMessage that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // Without this early return, useClientPermissions() on the target would clear the source's own
    // permissions before copying them.
    if (this == that) { 
      return; 
    }
    if (hasStatus()) {
      that.setStatus(this.getStatus());
    }
    else {
      that.clearStatus();
    }
    if (hasClientPermissions()) {
      // Reuses or checks out the target's storage, which keeps pooled messages drawing from their
      // own pool.
      this.getClientPermissions().copyTo(that.useClientPermissions());
    }
    else {
      that.clearClientPermissions();
    }
  }
///<summary>
///Determines whether all required fields are assigned in current object and all assigned composite
///fields return 'true' on call 'IsInitialized'.
///</summary>
public boolean         isInitialized() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if ((bitMask0 & 0x00000001L) != 0x00000001L) {
      return false;
    }
    if (this.hasClientPermissions() && !this._ClientPermissions.isInitialized()) {
      return false;
    }
    return true;
  }
///<summary>
///Determines whether all required fields are assigned in current object and all assigned composite
///fields return 'true' on call 'IsInitialized'.
///</summary>
///<returns>The name of the first required field that was not set.</returns>
public String          notInitializedField() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (!this.hasStatus()) {
      return "Status";
    }
    if (this.hasClientPermissions()) {
      String reason = this._ClientPermissions.notInitializedField();
      if (reason != null) {
        return "ClientPermissions->" + reason;
      }
    }
    return null;
  }
///<summary>
///Cleans up the data structures used by this message. This operation makes sense for message, which
///were deserialized or checked out from pools.
///</summary>
public void            clear() {
    // Only the assigned bits are reset. _Status and the ClientPermissions instance are kept for
    // reuse, and destroy() releases them.
    this.bitMask0                 = 0;
    if (_ClientPermissions != null) {
      _ClientPermissions.clear();
      
    }
  }
///<summary>
///Returns the field storage instances to the pool and releases them.
///</summary>
public void            destroy() {
    if (_ClientPermissions != null) {
      if (__Creator != null) {
        // Unpooled storage is simply dropped.
        __Creator.checkInClientPermissionsMessage(_ClientPermissions);
      }
      _ClientPermissions   = null;
    }
  }
///<summary>
///Compute serialized size of this object in bytes.
///</summary>
public int             computeEncodedSize() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (!this.isInitialized()) {
      // The exception message names the first missing field, for example "Status" or
      // "ClientPermissions->" followed by the nested name.
      throw new IllegalStateException(this.notInitializedField());
    }
    int size = 0;
    //Size of field: Status
    size++;
    // Status number 1 takes 1 byte, so this field costs 2. Permissions of 5 encoded bytes add 1 +
    // 1 + 5, for a total of 9.
    size += ProtocolWriter.computeUInt32Size(_Status.getNumber());
    //Size of field: ClientPermissions
    if ((bitMask0 & 0x00000002L) == (0x00000002L)) {
      size++;
      int fldSize0   = _ClientPermissions.computeEncodedSize();
      size += ProtocolWriter.computeUInt32Size(fldSize0) + fldSize0;
    }
    return size;
  }
///<summary>
///This method conducts the deserialized of the type from specified protocol reader. If the reader is
///at the end of the stream, returns <b>false</b> to the caller.
///</summary>
@Override
public boolean         readDelimitedFrom(ProtocolReader reader) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (reader == null) {
      throw new IllegalArgumentException("reader");
    }
    // A value of -1 means the stream ended before any message, and the method reports that as
    // false.
    int firstByte                 = reader.readRawByte();
    if (firstByte == -1) {
      return false;
    }
    // The byte already read is passed in as the first byte of the length varint.
    int size                      = reader.readRawUInt32((byte)firstByte);
    // Restricts readFrom to exactly size bytes, so it cannot consume the following message.
    int oldByteLimit = reader.pushByteLimit(size);
    this.readFrom(reader);
    // The previous limit must be restored, or nested and later reads would stay capped.
    reader.popByteLimit(oldByteLimit);
    return true;
  }
///<summary>
///This method conducts the deserialized of the type from specified protocol reader.
///</summary>
public void            readFrom(ProtocolReader reader) throws IOException {
    // Bits already set stay set, so call clear() before reusing an instance for a new message.
    // Missing Status is not rejected here, only when encoding.
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (reader == null) {
      throw new IllegalArgumentException("reader");
    }
    boolean done = false;
    while (!done) {
      int number = reader.readTag();
      
      switch (number) {
      case 0: {
          done = true;
        }
        break;
      // 8 is (1 << 3) | 0, a varint field number 1. 18 below is (2 << 3) | 2, a length-delimited
      // field number 2.
      case 8: { //tag for field "Status"
          int value = reader.readUInt32();
          _Status        = StatusCode.valueOf(value);
          if (_Status == null) {
            // Unknown enum numbers are rejected instead of stored as null.
            throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
          }
          bitMask0 |= 0x00000001L;
        }
        break;
      case 18: { //tag for field "ClientPermissions"
          // A repeated field replaces the earlier one, because useClientPermissions() clears it
          // first.
          useClientPermissions().readDelimitedFrom(reader);
          bitMask0 |= 0x00000002L;
        }
        break;
      default: {
          // Unknown tags are fatal, and no skipping is done.
          throw new IllegalStateException("Message does not contain a field with specified tag.");
        }
      }
    }
  }
///<summary>
///Writes serialized message to a stream and flushes it.
///</summary>
@Override
public void            writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    this.writeDelimitedTo(writer);
    writer.flush();
  }
///<summary>
///Writes serialized message (including length delimiter) to specified stream.
///</summary>
@Override
public void            writeDelimitedTo(ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null) {
      throw new IllegalArgumentException("writer");
    }
    // Computing the size first also checks that Status is assigned before any bytes are written.
    int size      = this.computeEncodedSize();
    writer.writeUInt32(size);
    this.writeTo(writer);
  }
///<summary>
///Writes encoded message to specified stream.
///</summary>
public void            writeTo(ProtocolWriter writer) throws IOException {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (writer == null) {
      throw new IllegalArgumentException("writer");
    }
    //Write field: Status
    writer.writeUInt32(8); //Write tag for field: Status
    // Status is always written. This relies on the check in computeEncodedSize() when called
    // through writeDelimitedTo.
    writer.writeUInt32(_Status.getNumber());
    //Write field: ClientPermissions
    if ((bitMask0 & 0x00000002L) == (0x00000002L)) {
      writer.writeUInt32(18); //Write tag for field: ClientPermissions
      // Writes its own length prefix, matching the size counted in computeEncodedSize().
      _ClientPermissions.writeDelimitedTo(writer);
    }
  }
///<summary>
///Returns a string representation of the current object.
///</summary>
@Override
public String          toString() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    StringBuilder result = new StringBuilder();
    
    result.append("{");
    if (hasStatus()) {
      result.append(" Status = ");
      result.append(_Status);
    }
    if (hasClientPermissions()) {
      result.append(" ClientPermissions = ");
      result.append(_ClientPermissions.toString());
    }
    result.append(" }");
    return result.toString();
  }
///<summary>
///Creates the clone of the type.
///</summary>
public LoginResponseMessage duplicate() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    // The caller owns the result. A pooled result should be checked back in to the same pool.
    LoginResponseMessage result = (__Creator != null) ? __Creator.checkOutLoginResponseMessage() : new LoginResponseMessage();
    
    this.copyTo(result);
    return result;
  }
///<summary>
///Appends a string representation of the current object to the Gflogger.
///</summary>
public void            appendTo(GFLogEntry builder) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    builder.append("{");
    if (hasStatus()) {
      builder.append(" Status = ");
      builder.append(_Status);
    }
    if (hasClientPermissions()) {
      builder.append(" ClientPermissions = ");
      builder.append(_ClientPermissions);
    }
    builder.append(" }");
  }
  
} // End of class: LoginResponseMessage
