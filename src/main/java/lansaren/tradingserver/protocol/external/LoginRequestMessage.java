package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/// <Summary>
/// Defines the message for represent login request (from client to server).
/// </Summary>
public class LoginRequestMessage extends PoolableObject implements ProtocolMessage, Loggable {
  private long                    bitMask0;
  protected ExternalProtocol.Pool __Creator;
  ///<summary>
  ///Logical login name.
  ///</summary>
  private MutableString _Username;
  ///<summary>
  ///Password for access the server under specified user name.
  ///</summary>
  private MutableString _Password;
///<summary>
///Gets a value indicating whether 'Username' has explicitly been assigned a value, even if that value
///is equal to the default value for the property.
///</summary>
public boolean         hasUsername() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 0x00000001L) == (0x00000001L);
  }
///<summary>
///Marks the field 'Username' as not assigned.
///</summary>
public void clearUsername () {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~0x00000001L;
  }
///<summary>
///Marks the field as present and returns the instance of the default type for storage of field's data.
///</summary>
public MutableString useUsername() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 0x00000001L;
    if (_Username != null) {
      _Username.clear();
    }
    else {
      _Username      = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
    }
    return this._Username;
  }
///<summary>
///Returnes the default instance of the type for storage of 'Username'.
///</summary>
public MutableString getUsername() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return this._Username;
  }
///<summary>
///Gets a value indicating whether 'Password' has explicitly been assigned a value, even if that value
///is equal to the default value for the property.
///</summary>
public boolean         hasPassword() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (bitMask0 & 0x00000002L) == (0x00000002L);
  }
///<summary>
///Marks the field 'Password' as not assigned.
///</summary>
public void clearPassword () {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 &= ~0x00000002L;
  }
///<summary>
///Marks the field as present and returns the instance of the default type for storage of field's data.
///</summary>
public MutableString usePassword() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    bitMask0 |= 0x00000002L;
    if (_Password != null) {
      _Password.clear();
    }
    else {
      _Password      = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
    }
    return this._Password;
  }
///<summary>
///Returnes the default instance of the type for storage of 'Password'.
///</summary>
public MutableString getPassword() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return this._Password;
  }
///<summary>
///Serves as a hash function for a particular type.
///</summary>
@Override
public int             hashCode() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    int hash = 0;
    hash ^= (int)(bitMask0 ^ (bitMask0 >>> 32));
    if (hasUsername()) {
      hash ^= _Username.hashCode();
    }
    if (hasPassword()) {
      hash ^= _Password.hashCode();
    }
    return hash;
  }
///<summary>
///Determines whether the two specified instances of type are equal.
///</summary>
@Override
public boolean         equals(Object that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    return (that != null && that instanceof LoginRequestMessage) ? equals((LoginRequestMessage) that) : false;
  }
///<summary>
///Determines whether the two specified instances of type are equal.
///</summary>
public boolean         equals(LoginRequestMessage that) {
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
    if (hasUsername() 
      && !this.getUsername().equals(that.getUsername()))
    {
      return false;
    }
    if (hasPassword() 
      && !this.getPassword().equals(that.getPassword()))
    {
      return false;
    }
    return true;
  }
///<summary>
///Makes the deep copy of the instance of the type.
///</summary>
public void copyTo(LoginRequestMessage that) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (this == that) { 
      return; 
    }
    if (hasUsername()) {
      this.getUsername().copyTo(that.useUsername());
    }
    else {
      that.clearUsername();
    }
    if (hasPassword()) {
      this.getPassword().copyTo(that.usePassword());
    }
    else {
      that.clearPassword();
    }
  }
///<summary>
///Determines whether all required fields are assigned in current object and all assigned composite
///fields return 'true' on call 'IsInitialized'.
///</summary>
public boolean         isInitialized() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if ((bitMask0 & 0x00000003L) != 0x00000003L) {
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
    if (!this.hasUsername()) {
      return "Username";
    }
    if (!this.hasPassword()) {
      return "Password";
    }
    return null;
  }
///<summary>
///Cleans up the data structures used by this message. This operation makes sense for message, which
///were deserialized or checked out from pools.
///</summary>
public void            clear() {
    this.bitMask0                 = 0;
    if (_Username != null) {
      _Username.clear();
      
    }
    if (_Password != null) {
      _Password.clear();
      
    }
  }
///<summary>
///Returns the field storage instances to the pool and releases them.
///</summary>
public void            destroy() {
    if (_Username != null) {
      if (__Creator != null) {
        __Creator.checkInMutableString(_Username);
      }
      _Username   = null;
    }
    if (_Password != null) {
      if (__Creator != null) {
        __Creator.checkInMutableString(_Password);
      }
      _Password   = null;
    }
  }
///<summary>
///Compute serialized size of this object in bytes.
///</summary>
public int             computeEncodedSize() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    if (!this.isInitialized()) {
      throw new IllegalStateException(this.notInitializedField());
    }
    int size = 0;
    //Size of field: Username
    size++;
    int fldSize0   = _Username.getUTF8ByteLength();
    size += ProtocolWriter.computeUInt32Size(fldSize0) + fldSize0;
    //Size of field: Password
    size++;
    int fldSize1   = _Password.getUTF8ByteLength();
    size += ProtocolWriter.computeUInt32Size(fldSize1) + fldSize1;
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
    int firstByte                 = reader.readRawByte();
    if (firstByte == -1) {
      return false;
    }
    int size                      = reader.readRawUInt32((byte)firstByte);
    int oldByteLimit = reader.pushByteLimit(size);
    this.readFrom(reader);
    reader.popByteLimit(oldByteLimit);
    return true;
  }
///<summary>
///This method conducts the deserialized of the type from specified protocol reader.
///</summary>
public void            readFrom(ProtocolReader reader) throws IOException {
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
      case 10: { //tag for field "Username"
          if (_Username == null) {
            _Username      = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
          } else {
            _Username.clear();
          }
          
          reader.readString(_Username);
          bitMask0 |= 0x00000001L;
        }
        break;
      case 18: { //tag for field "Password"
          if (_Password == null) {
            _Password      = (__Creator != null) ? __Creator.checkOutMutableString() : new MutableString();
          } else {
            _Password.clear();
          }
          
          reader.readString(_Password);
          bitMask0 |= 0x00000002L;
        }
        break;
      default: {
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
    //Write field: Username
    writer.writeUInt32(10); //Write tag for field: Username
    writer.writeString(_Username);
    //Write field: Password
    writer.writeUInt32(18); //Write tag for field: Password
    writer.writeString(_Password);
  }
///<summary>
///Returns a string representation of the current object.
///</summary>
@Override
public String          toString() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    StringBuilder result = new StringBuilder();
    
    result.append("{");
    if (hasUsername()) {
      result.append(" Username = ");
      result.append("\"").append(_Username.toString()).append("\"");
    }
    if (hasPassword()) {
      result.append(" Password = ");
      result.append("\"***\"");
    }
    result.append(" }");
    return result.toString();
  }
///<summary>
///Creates the clone of the type.
///</summary>
public LoginRequestMessage duplicate() {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    LoginRequestMessage result = (__Creator != null) ? __Creator.checkOutLoginRequestMessage() : new LoginRequestMessage();
    
    this.copyTo(result);
    return result;
  }
///<summary>
///Appends a string representation of the current object to the Gflogger.
///</summary>
public void            appendTo(GFLogEntry builder) {
    assert(__Creator == null || _slot >= 0) : "Use After Free";
    builder.append("{");
    if (hasUsername()) {
      builder.append(" Username = ");
      builder.append("\"").append(_Username).append("\"");
    }
    if (hasPassword()) {
      builder.append(" Password = ");
      builder.append("\"***\"");
    }
    builder.append(" }");
  }
  
} // End of class: LoginRequestMessage
