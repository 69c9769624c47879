/*
 * Holds a poolable request message with four fields (CalendarCode, StartDate, EndDate,
 * ObjectLifeState), each tracked as present or absent by one bit in __BitMask0. Setters and use*
 * methods set a field's bit, and clear* methods drop it. hashCode, equals, copyTo, toString and
 * appendTo all consult those bits so absent fields are ignored. Serialization writes all four
 * fields after tag values and a size prefix, and reading fills them back tag by tag. When
 * __Creator is set, the CalendarCode buffer and any duplicate come from that pool, and destroy
 * returns the buffer to it.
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

//--------------------------------------------------------------------------------
public class QueryTradingSessionCollectionRequest extends PoolableObject implements ProtocolMessage, Loggable
{
  //--------------------------------------------------------------------------------
  public boolean hasCalendarCode ()
  {
    // The same assertion opens nearly every method. With assertions enabled, it rejects a pooled
    // instance (non-null __Creator) whose _slot is negative, and it never fires for unpooled
    // instances.
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Bit 0x1 marks CalendarCode, 0x2 StartDate, 0x4 EndDate and 0x8 ObjectLifeState.
    return ((__BitMask0 & 0x1L) == 0x1L);
  }
  
  //--------------------------------------------------------------------------------
  public void clearCalendarCode ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Only the presence bit is dropped, and the buffer keeps its contents until the next
    // useCalendarCode or clear().
    __BitMask0 &= ~0x1L;
  }
  
  //--------------------------------------------------------------------------------
  public MutableString useCalendarCode ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // The bit is set before the buffer is prepared, so the field counts as present even if the
    // caller leaves the returned buffer empty.
    __BitMask0 |= 0x1L;  
    if (_CalendarCode != null) {
      _CalendarCode.clear();
    } else {
      // A pooled message takes its buffer from the pool, so destroy() can hand it back later,
      // while an unpooled one allocates directly.
      _CalendarCode = __Creator != null ? __Creator.checkOutMutableString () : new MutableString ();
    }
    
    return _CalendarCode;
  }
  
  //--------------------------------------------------------------------------------
  public MutableString getCalendarCode ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _CalendarCode; 
  }
    
  /**
   * Stays null until first use or first read, and once created it is reused across clear() calls.
   */
  private MutableString _CalendarCode;
  
  //--------------------------------------------------------------------------------
  public boolean hasStartDate ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return ((__BitMask0 & 0x2L) == 0x2L);
  }
  
  //--------------------------------------------------------------------------------
  public void clearStartDate ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~0x2L;
  }
  
  //--------------------------------------------------------------------------------
  public long useStartDate ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Marks StartDate present and returns its stored value unchanged; it is not reset to zero.
    __BitMask0 |= 0x2L; 
    return _StartDate;
  }
  
  //--------------------------------------------------------------------------------
  public long getStartDate ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _StartDate; 
  }
  
  //--------------------------------------------------------------------------------
  public void setStartDate (long value)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Setting a value always marks the field present, whatever the value is, including zero.
    __BitMask0 |= 0x2L;
    _StartDate = value; 
  }
      
  private long _StartDate;
  
  //--------------------------------------------------------------------------------
  public boolean hasEndDate ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return ((__BitMask0 & 0x4L) == 0x4L);
  }
  
  //--------------------------------------------------------------------------------
  public void clearEndDate ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~0x4L;
  }
  
  //--------------------------------------------------------------------------------
  public long useEndDate ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x4L; 
    return _EndDate;
  }
  
  //--------------------------------------------------------------------------------
  public long getEndDate ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _EndDate; 
  }
  
  //--------------------------------------------------------------------------------
  public void setEndDate (long value)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x4L;
    _EndDate = value; 
  }
      
  private long _EndDate;
  
  //--------------------------------------------------------------------------------
  public boolean hasObjectLifeState ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return ((__BitMask0 & 0x8L) == 0x8L);
  }
  
  //--------------------------------------------------------------------------------
  public void clearObjectLifeState ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 &= ~0x8L;
  }
  
  //--------------------------------------------------------------------------------
  public ObjectLifeStateCode useObjectLifeState ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    __BitMask0 |= 0x8L; 
    return _ObjectLifeState;
  }
  
  //--------------------------------------------------------------------------------
  public ObjectLifeStateCode getObjectLifeState ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    return _ObjectLifeState; 
  }
  
  //--------------------------------------------------------------------------------
  public void setObjectLifeState (ObjectLifeStateCode value)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Null is refused so a present ObjectLifeState always has a value for getNumber() in hashCode,
    // computeEncodedSize and writeTo.
    if (value == null)
      throw new IllegalArgumentException ("Field 'ObjectLifeState' cannot be set to null.");    
    __BitMask0 |= 0x8L;
    _ObjectLifeState = value; 
  }
      
  private ObjectLifeStateCode _ObjectLifeState;
  
  //--------------------------------------------------------------------------------
  @Override
  public int hashCode ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    int hash = 0;
    // Each long is folded into an int by XORing its high and low halves. For example, 0x100000001
    // gives (int) 0x100000000, which is 0, so values with equal halves cancel out.
    hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
    if (hasCalendarCode ()) 
      hash ^= _CalendarCode.hashCode (); 
    // Only present fields contribute, which matches equals ignoring stale values in absent fields.
    if (hasStartDate ()) 
      hash ^= (int) (_StartDate ^ (_StartDate >>> 32)); 
    if (hasEndDate ()) 
      hash ^= (int) (_EndDate ^ (_EndDate >>> 32)); 
    if (hasObjectLifeState ()) 
      hash ^= _ObjectLifeState.getNumber (); 
    return hash;
  }
  //--------------------------------------------------------------------------------
  
  @Override
  public boolean equals (Object that)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that != null && that instanceof QueryTradingSessionCollectionRequest)
      return equals ((QueryTradingSessionCollectionRequest) that);
    return false;
  }
  
  //--------------------------------------------------------------------------------
  public boolean equals (QueryTradingSessionCollectionRequest that)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (that == null)
      return false;
    if (this == that)
      return true;
    // Differing presence bits mean the messages differ, so the per-field checks below only need to
    // run for fields present in both.
    if (__BitMask0 != that.__BitMask0)
      return false;
    if (hasCalendarCode () && !getCalendarCode ().equals (that.getCalendarCode ()))
      return false;
    if (hasStartDate () && getStartDate () != that.getStartDate ())
      return false;
    if (hasEndDate () && getEndDate () != that.getEndDate ())
      return false;
    // ObjectLifeState values are compared by reference, not through equals.
    if (hasObjectLifeState () && getObjectLifeState () != that.getObjectLifeState ())
      return false;  
    return true;
  }
  
  //--------------------------------------------------------------------------------
  public void copyTo (QueryTradingSessionCollectionRequest that)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Copying onto itself returns early, since useCalendarCode on the target would otherwise clear
    // the very buffer being copied from.
    if (this == that)
      return;
      
    if (hasCalendarCode ()) {
      // The text is copied into the target's own buffer obtained through useCalendarCode, not by
      // handing over this message's reference.
      getCalendarCode ().copyTo (that.useCalendarCode ());
    } else {
      // Absent fields are cleared on the target, so afterwards the target's presence bits equal
      // this message's.
      that.clearCalendarCode ();
    }
    if (hasStartDate ()) {
      that.setStartDate (getStartDate ());
    } else {
      that.clearStartDate ();
    }
    if (hasEndDate ()) {
      that.setEndDate (getEndDate ());
    } else {
      that.clearEndDate ();
    }
    if (hasObjectLifeState ()) {
      that.setObjectLifeState (getObjectLifeState ());
    } else {
      that.clearObjectLifeState ();
    }
  }
  
  //--------------------------------------------------------------------------------
  public boolean isInitialized ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // All four bits (0xF) must be set, and every field is required for encoding.
    if ((__BitMask0 & 0xFL) != 0xFL) return false;
    return true;
  }
  
  //--------------------------------------------------------------------------------
  public String notInitializedField ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Checks run in field order, so the first missing field is reported; null means the message is
    // complete.
    if (!hasCalendarCode ()) return "CalendarCode";
    if (!hasStartDate ()) return "StartDate";
    if (!hasEndDate ()) return "EndDate";
    if (!hasObjectLifeState ()) return "ObjectLifeState";
    return null;
  }
  
  //--------------------------------------------------------------------------------
  // internal *reset* of object (clear all bits). This operation is not equivalent of destroy().
  public void clear () {
    // Only presence is reset; StartDate, EndDate and ObjectLifeState keep their old values but are
    // treated as absent.
    __BitMask0 = 0;
  
    // The buffer is emptied but kept, so a reused message does not return to the pool or allocate
    // again.
    if (_CalendarCode != null) _CalendarCode.clear ();
  }
  
  //--------------------------------------------------------------------------------
  public void destroy () {
    // destroy() releases the buffer but leaves __BitMask0 untouched.
    if (_CalendarCode != null) {
      if (__Creator != null) 
        __Creator.checkInMutableString (_CalendarCode);
      _CalendarCode = null;
    }
  }
  
  //--------------------------------------------------------------------------------
  // internal properties 
  protected ExternalProtocol.Pool __Creator;
  /**
   * Holds the presence bits for all four fields in its low four bits.
   */
  private long __BitMask0; 
  
  //--------------------------------------------------------------------------------
  // implementation of ProtocolMessage
  //--------------------------------------------------------------------------------
  public int computeEncodedSize ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    int size;
    int fieldSize;
    
    // Sizing an incomplete message fails with the name of the first missing field, which also
    // stops writeDelimitedTo before anything is written.
    if (!isInitialized ()) 
      throw new IllegalStateException (notInitializedField ());
    
    size = 0;
    // Each size += 1 counts the tag value that writeTo emits before the corresponding field.
    size += 1;
    // CalendarCode is counted as a length prefix plus its UTF-8 bytes. For example, a 5-byte code
    // adds 1 for the tag, computeUInt32Size(5) for the prefix, and 5.
    fieldSize = _CalendarCode.getUTF8ByteLength ();
    size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
    size += 1;
    size += ProtocolWriter.computeUInt64Size (_StartDate);
    size += 1;
    size += ProtocolWriter.computeUInt64Size (_EndDate);
    size += 1;
    // The enumeration is sized by its numeric code, the same number writeTo writes.
    size += ProtocolWriter.computeUInt32Size (_ObjectLifeState.getNumber ()); 
    return size;
  }
      
  //--------------------------------------------------------------------------------
  public boolean readDelimitedFrom (ProtocolReader reader) throws IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    int firstByte, size, oldByteLimit;
    if (reader == null) throw new IllegalArgumentException ("reader");
    
    // A value of -1 here means the stream ended cleanly between messages, which is reported by
    // returning false instead of throwing.
    firstByte = reader.readRawByte ();
    if (firstByte == -1)
      return false; // end of stream
    
    // The byte already consumed is passed in as the first byte of the length prefix so it is not
    // lost.
    size = reader.readRawUInt32 ((byte) firstByte);
    // Reading is limited to this message's size bytes, and the previous limit is restored once
    // readFrom returns.
    oldByteLimit = reader.pushByteLimit (size);
    readFrom (reader);
    reader.popByteLimit (oldByteLimit);
    return true;
  }
  
  //--------------------------------------------------------------------------------
  public void readFrom (ProtocolReader reader) throws IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    int number, value;
    boolean done;
    if (reader == null) throw new IllegalArgumentException ("reader");
    
    done = false;
    while (!done) {
      // The loop ends when readTag yields 0. Presence bits are only ever set here, never cleared,
      // so a reused instance keeps fields from earlier contents unless clear() ran first.
      number = reader.readTag ();
      switch (number) {
        case 0:
          done = true;
          break;
        case 10:
          // The CalendarCode buffer is reused when it exists and taken from the pool otherwise,
          // just as in useCalendarCode.
          if (_CalendarCode == null) {
            _CalendarCode = __Creator != null ? __Creator.checkOutMutableString () : new MutableString ();
          } else {
            _CalendarCode.clear ();
          }
          reader.readString (_CalendarCode);
          __BitMask0 |= 0x1L;
          break;
        case 16:
          _StartDate = reader.readUInt64 ();
          __BitMask0 |= 0x2L;          
          break;
        case 24:
          _EndDate = reader.readUInt64 ();
          __BitMask0 |= 0x4L;          
          break;
        case 32:          
          value = reader.readUInt32 ();
          // An unknown numeric code makes valueOf return null, which is rejected below instead of
          // storing a missing value.
          _ObjectLifeState = ObjectLifeStateCode.valueOf (value);
          if (_ObjectLifeState == null) 
            throw new IllegalStateException ("Enumeration 'ObjectLifeStateCode' does not have value " + value);
          __BitMask0 |= 0x8L;
          break;
        default:
          // Any tag other than the four known ones aborts the read with an exception rather than
          // being skipped.
          throw new IllegalStateException ("Message does not contain a field with specified tag.");          
      }
    }
  }
      
  //--------------------------------------------------------------------------------
  public void writeDelimitedToAndFlush (ProtocolWriter writer) throws IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    writeDelimitedTo (writer);
    writer.flush ();
  }
  
  //--------------------------------------------------------------------------------
  public void writeDelimitedTo (ProtocolWriter writer) throws IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    int size;
    if (writer == null) throw new IllegalArgumentException ("writer");
    
    size = computeEncodedSize ();
    // The size prefix comes first so a reader can bound the message, and computeEncodedSize also
    // enforces completeness.
    writer.writeUInt32 (size);    
    writeTo (writer);
  }
  
  //--------------------------------------------------------------------------------
  public void writeTo (ProtocolWriter writer) throws IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    if (writer == null) throw new IllegalArgumentException ("writer");
    
    // All four fields are written regardless of presence bits, each after the tag value that
    // readFrom matches; the completeness check lives in computeEncodedSize.
    writer.writeUInt32 (10);
    writer.writeString (_CalendarCode);
    writer.writeUInt32 (16);
    writer.writeUInt64 (_StartDate);
    writer.writeUInt32 (24);
    writer.writeUInt64 (_EndDate);
    writer.writeUInt32 (32);
    writer.writeUInt32 (_ObjectLifeState.getNumber ());
  }
  
  //--------------------------------------------------------------------------------
  // implementation of Object
  //-------------------------------------------------------------------------------
  @Override
  public String toString () 
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    StringBuilder builder;
    
    builder = new StringBuilder ();
    builder.append ("{");
    if (hasCalendarCode ()) {    
      builder.append (" CalendarCode = ");
      builder.append ("\"");
      // Output lists only present fields, for example { CalendarCode = "X" StartDate = 5 }.
      builder.append (_CalendarCode.toString ());
      builder.append ("\"");
    }
    if (hasStartDate ()) {
      builder.append (" StartDate = ");
      builder.append (_StartDate);
    }
    if (hasEndDate ()) {
      builder.append (" EndDate = ");
      builder.append (_EndDate);
    }
    if (hasObjectLifeState ()) {
      builder.append (" ObjectLifeState = ");
      builder.append (_ObjectLifeState);
    }
    builder.append (" }");    
    return builder.toString ();
  }
  
  public QueryTradingSessionCollectionRequest duplicate () {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    QueryTradingSessionCollectionRequest copy;

    // The copy comes from the same pool when this message is pooled. copyTo then sets or clears
    // every field, so the copy's presence bits match this message's.
    copy = __Creator != null ? __Creator.checkOutQueryTradingSessionCollectionRequest () : new QueryTradingSessionCollectionRequest ();
    copyTo (copy);
    return copy;
  }
  
  //--------------------------------------------------------------------------------
  // implementation of Loggable
  //-------------------------------------------------------------------------------
  @Override 
  public void appendTo (GFLogEntry builder) 
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    builder.append ("{");
    if (hasCalendarCode ()) {    
      builder.append (" CalendarCode = ");
      builder.append ("\"");
      // Unlike toString, the MutableString is passed to the log entry directly instead of being
      // turned into a String first.
      builder.append (_CalendarCode);
      builder.append ("\"");
    }
    if (hasStartDate ()) {
      builder.append (" StartDate = ");
      builder.append (_StartDate);
    }
    if (hasEndDate ()) {
      builder.append (" EndDate = ");
      builder.append (_EndDate);
    }
    if (hasObjectLifeState ()) {
      builder.append (" ObjectLifeState = ");
      builder.append (_ObjectLifeState);
    }
    builder.append (" }");    
  }
  
}
