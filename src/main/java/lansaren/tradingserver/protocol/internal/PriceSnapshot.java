/*
 * Holds a security's price snapshot: a growable list of PriceSnapshotEntry messages plus a
 * required Security string. Security presence is bit 0x2 of bitMask, and the list length is
 * _EntryCount. Child objects come from the InternalProtocol.Pool in __Creator when one is set and
 * are otherwise created with new; clear() keeps them for reuse and destroy() hands them back.
 * Encoding writes each entry under tag 0xa as a length-prefixed sub-message, then Security under
 * tag 0x12, and readFrom accepts the same tags until tag 0.
 */
package lansaren.tradingserver.protocol.internal;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class PriceSnapshot extends PoolableObject implements ProtocolMessage, Loggable {
  private long bitMask;
  /**
   * Pool that supplies and takes back child objects; when null, every use-after-free assert passes
   * and children are created with new.
   */
  protected InternalProtocol.Pool __Creator;

  public boolean hasEntry () { assert __Creator == null || _slot >= 0 : "Use After Free";  return (_EntryCount > 0); }

  public void clearEntry () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    // Each live entry is cleared before the count drops, so slots re-exposed later by
    // setEntryCount or readFrom come back empty but keep their objects for reuse.
    for (int i = 0; i < _EntryCount; i++) if (_EntryData[i] != null) _EntryData[i].clear ();
    _EntryCount = 0; 
  }

  public int getEntryCount () { assert __Creator == null || _slot >= 0 : "Use After Free";  return _EntryCount; }

  public void setEntryCount (int count) { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    // The array grows only when count exceeds its length, to 1 + 16 * ((count - 1) >> 3); count 17
    // gives 1 + 16 * 2 = 33, and existing entries are carried over. Lowering the count leaves
    // objects in their slots, and only the first _EntryCount belong to the message.
    if (_EntryData.length < count) 
      _EntryData = Arrays.copyOf (_EntryData, 1 + 16 * ((count - 1) >> 3)); 
    
    _EntryCount = count; 
  }

  public PriceSnapshotEntry getEntry (int index) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
     if (index >= _EntryCount) throw new IndexOutOfBoundsException ("Argument 'index' is out of bounds.");
    // Entries within the count are created on first access, from the pool when one is set, so a
    // valid index never yields null.
    if (_EntryData [index] == null) 
      _EntryData [index] = __Creator != null ? __Creator.checkOutPriceSnapshotEntry () : 
                           new PriceSnapshotEntry ();
    return _EntryData [index]; 
  }

  public boolean hasSecurity () { assert __Creator == null || _slot >= 0 : "Use After Free";  return ((bitMask & 0x0000000000000002L) == 0x0000000000000002L); }

  public void clearSecurity () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    bitMask &= 0xfffffffffffffffdL; 
  }

  public lansaren.tradingserver.protocol.MutableString useSecurity () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";    
    // Marks Security present and returns it emptied; an existing object is cleared and reused
    // rather than replaced.
    bitMask |= 0x0000000000000002L; 
    if (_Security != null) _Security.clear (); else 
    _Security = __Creator != null ? __Creator.checkOutMutableString () : new lansaren.tradingserver.protocol.MutableString (); 
    return _Security; 
  }

  public lansaren.tradingserver.protocol.MutableString getSecurity () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _Security; }

  private PriceSnapshotEntry [] _EntryData = new PriceSnapshotEntry [16];
  private int _EntryCount;
  private lansaren.tradingserver.protocol.MutableString _Security;

  @Override
  public int hashCode () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    { 
      int hash = 0; 
      // The 64-bit mask is folded to 32 bits, and XOR-ing entry hashes makes the result
      // independent of entry order.
      hash ^= (int) ((bitMask ^ (bitMask >>> 32)));       
      for (int i = 0; i < _EntryCount; i++) hash ^= _EntryData [i].hashCode();      
      if (hasSecurity ()) hash ^= _Security.hashCode ();
      return hash; 
    } 
  }

  @Override
  public boolean equals (Object that) { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    return that != null && that instanceof PriceSnapshot && equals ((PriceSnapshot) that);
  }

  public boolean equals (PriceSnapshot that) { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    { 
      if (that == null) return false; if (this == that) return true; 
      // Masks and counts must match first, so a Security object left behind by clearSecurity is
      // ignored; entries are then compared in order.
      if (bitMask != that.bitMask) return false;
      if (_EntryCount != that._EntryCount) return false;     
      for (int i = 0; i < _EntryCount; i++) 
        if (!getEntry (i).equals (that.getEntry (i))) return false;     
      if (hasSecurity () && !getSecurity ().equals (that.getSecurity ())) return false;
      
      return true; 
    } 
  }

  public void copyTo (PriceSnapshot that) { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    { 
      if (this == that) return;       
      // The target is sized first so getEntry on it yields an object for every index, and its
      // Security bit is set or cleared to match this one.
      that.setEntryCount (getEntryCount ());
      for (int i = 0; i < getEntryCount (); i++) getEntry (i).copyTo (that.getEntry (i));
      if (hasSecurity ()) getSecurity ().copyTo (that.useSecurity ()); else
        that.clearSecurity ();
    } 
  }

  public boolean isInitialized () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    // Security is required; an empty entry list still passes, but every counted slot must hold an
    // initialized entry.
    if ((bitMask & 0x0000000000000002L) != 0x0000000000000002L) return false;
    for (int i = 0; i < _EntryCount; i++) 
      if (_EntryData [i] == null ||          
          !_EntryData [i].isInitialized ()) return false;    
    return true; 
  }

  public String notInitializedField () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    for (int i = 0; i < _EntryCount; i++) {
      // Reports the first gap as a path, such as Entry[2]->Snapshot when entry 2 lacks its
      // snapshot; entries are checked before Security.
      if (_EntryData [i] == null) return "Entry[" + i + "]";
      { String result = _EntryData [i].notInitializedField (); if (result != null) return "Entry[" + i + "]" + "->" + result; }
      
    }    
    if (!hasSecurity ()) return "Security";
    return null;
  }

  /**
   * The mask and entries are reset but the Security object stays for reuse by useSecurity or
   * readFrom; unlike other methods there is no use-after-free assert.
   */
  public void clear () { 
    bitMask = 0;
    clearEntry ();
    if (_Security != null) _Security.clear (); 
  }

  public void destroy () {    
    // Walks the whole array rather than only _EntryCount, so entries hidden by a lowered count are
    // also handed back; without a pool the references are just dropped.
    for (int i = 0; i < _EntryData.length; i++) {
      if (_EntryData [i] != null) {
        if (__Creator != null) __Creator.checkInPriceSnapshotEntry (_EntryData [i]);
        _EntryData [i] = null;
      }
    }       
    if (_Security != null) {
      if (__Creator != null) __Creator.checkInMutableString (_Security);
      _Security = null;
    }
  }

  public int computeEncodedSize () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // The exception message is the notInitializedField path, and passing the check means _Security
    // and every counted entry are non-null below.
    if (!isInitialized ()) throw new IllegalStateException (notInitializedField ());
    { 
      int size = 0; 
      for (int i = 0; i < _EntryCount; i++) { 
        // Each entry costs its one-byte tag, a length prefix and its body; a 30-byte entry and
        // 3-byte UTF-8 security with one-byte prefixes total 1 + 1 + 30 + 1 + 1 + 3 = 37.
        size += 1;
        int fieldSize = _EntryData [i].computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
      }
      size += 1;
      { 
        int fieldSize = _Security.getUTF8ByteLength ();
        size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
      }
      return size; 
    } 
  }

  public boolean readDelimitedFrom (ProtocolReader reader) throws IOException 
  { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    { 
      if (reader == null) throw new IllegalArgumentException ("reader");      
      int firstByte = reader.readRawByte();
      // -1 from readRawByte means no more input and yields false instead of an exception;
      // otherwise the byte starts the length prefix, which goes to pushByteLimit before readFrom,
      // and the previous limit is restored afterwards.
      if (firstByte == -1) return false;
      int size = reader.readRawUInt32 ((byte) firstByte);      
      int oldByteLimit = reader.pushByteLimit (size);
      readFrom (reader);
      reader.popByteLimit (oldByteLimit);      
      return true; 
    } 
  }

  public void readFrom (ProtocolReader reader) throws IOException { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    { 
      if (reader == null) throw new IllegalArgumentException ("reader");
      
      boolean done = false; 
      while (!done) {
        int number = reader.readTag ();        
        switch (number) {
          case 0: { 
            done = true;             
          } break;          
          case 0xa:          
          { 
            // Each 0xa tag appends after the current count, so reading into a snapshot that
            // already holds entries adds to them; call clear() first for a fresh message.
            setEntryCount(getEntryCount() + 1);              
            getEntry (_EntryCount - 1).readDelimitedFrom (reader);
          } break;          
          case 0x12:          
          { 
            if (_Security == null) 
              _Security = __Creator != null ? __Creator.checkOutMutableString () : new lansaren.tradingserver.protocol.MutableString ();              
            else _Security.clear ();              
            reader.readString (_Security);
            bitMask |= 0x0000000000000002L;
          } break;          
          default: 
            // Unknown tags are rejected rather than skipped.
            throw new IllegalStateException ("Message does not contain a field with specified tag.");           
        }
      }      
    } 
  }

  public void writeDelimitedToAndFlush (ProtocolWriter writer) throws IOException { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    { 
      writeDelimitedTo (writer);
      writer.flush (); 
    } 
  }

  public void writeDelimitedTo (ProtocolWriter writer) throws IOException { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    { 
      if (writer == null) throw new IllegalArgumentException ("writer");      
      // computeEncodedSize runs the isInitialized check, so an incomplete snapshot throws before
      // any byte is written.
      int size = computeEncodedSize ();
      writer.writeUInt32 (size);
      writeTo (writer); 
    } 
  }

  public void writeTo (ProtocolWriter writer) throws IOException { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    { 
      if (writer == null) throw new IllegalArgumentException ("writer");
      
      // Field order matches readFrom and computeEncodedSize: all entries under 0xa, then Security
      // under 0x12, written unconditionally because it is required.
      for (int i = 0; i < _EntryCount; i++) { 
        writer.writeUInt32 (0xa);
        _EntryData [i].writeDelimitedTo (writer);
      }
      writer.writeUInt32 (0x12);
      writer.writeString (_Security);
    } 
  }

  @Override  public String toString () {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    StringBuilder builder = new StringBuilder();    
    builder.append ("{");
    if (_EntryCount > 0) {
      builder.append (" Entry = "); builder.append ("[");
      for (int i = 0; i < _EntryCount; i++) {
        if (_EntryData [i] != null) {
          builder.append (" "); 
          builder.append ("\""); builder.append (_EntryData [i].toString ()); builder.append ("\"");
        } else builder.append ("NULL");
      }
      builder.append (" ]");
    }
    if (hasSecurity ()) {
      builder.append (" Security = "); 
      builder.append ("\""); builder.append (_Security.toString ()); builder.append ("\"");
    }
    builder.append (" }");    
    return builder.toString ();
  }

  public PriceSnapshot duplicate () {  
    assert __Creator == null || _slot >= 0 : "Use After Free";    
    PriceSnapshot copy = __Creator != null ? __Creator.checkOutPriceSnapshot () : new PriceSnapshot (); 
    copyTo (copy); 
    return copy; 
  }

  @Override
  public void appendTo (GFLogEntry builder) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    // Same layout as toString, but entries and Security are appended to the log entry as objects
    // rather than their toString results.
    builder.append ("{");
    if (_EntryCount > 0) {
      builder.append (" Entry = "); builder.append ("[");
      for (int i = 0; i < _EntryCount; i++) {
        if (_EntryData [i] != null) {
          builder.append (" "); 
          builder.append ("\""); builder.append (_EntryData [i]); builder.append ("\"");
        } else builder.append ("NULL");
      }
      builder.append (" ]");
    }
    if (hasSecurity ()) {
      builder.append (" Security = "); 
      builder.append ("\""); builder.append (_Security); builder.append ("\"");
    }
    builder.append (" }");
  }
}
