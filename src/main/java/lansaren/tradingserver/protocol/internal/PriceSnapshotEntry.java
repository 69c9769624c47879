/*
 * Pairs a PricingSettings with an L1Snapshot, both required, with their presence held in bits 0x1
 * and 0x2 of bitMask. The use* accessors set a bit and hand back a cleared child, reusing the
 * existing object or drawing one from the InternalProtocol.Pool in __Creator; clear() keeps
 * children and destroy() returns them. writeTo emits PricingSettings under tag 0xa and Snapshot
 * under 0x12, each length-delimited, and readFrom accepts the same tags until tag 0.
 */
package lansaren.tradingserver.protocol.internal;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.external.L1Snapshot;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class PriceSnapshotEntry extends PoolableObject implements ProtocolMessage, Loggable {
  private long bitMask;
  protected InternalProtocol.Pool __Creator;

  public boolean hasPricingSettings () { assert __Creator == null || _slot >= 0 : "Use After Free";  return ((bitMask & 0x0000000000000001L) == 0x0000000000000001L); }

  public void clearPricingSettings () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";    
    // Only the bit is dropped; the child object stays and is reused by the next
    // usePricingSettings.
    bitMask &= 0xfffffffffffffffeL; 
  }

  public PricingSettings usePricingSettings () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";    
    bitMask |= 0x0000000000000001L; 
    // The child is returned emptied, so callers fill it after the call and any earlier contents
    // are lost.
    if (_PricingSettings != null) _PricingSettings.clear (); else 
    _PricingSettings = __Creator != null ? __Creator.checkOutPricingSettings () : new PricingSettings (); 
    return _PricingSettings; 
  }

  /**
   * Returns the held object even when the bit is clear, possibly null or holding old data; check
   * hasPricingSettings first.
   */
  public PricingSettings getPricingSettings () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _PricingSettings; }

  public boolean hasSnapshot () { assert __Creator == null || _slot >= 0 : "Use After Free";  return ((bitMask & 0x0000000000000002L) == 0x0000000000000002L); }

  public void clearSnapshot () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";    
    bitMask &= 0xfffffffffffffffdL; 
  }

  public L1Snapshot useSnapshot () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";    
    bitMask |= 0x0000000000000002L; 
    if (_Snapshot != null) _Snapshot.clear (); else 
    _Snapshot = __Creator != null ? __Creator.checkOutL1Snapshot () : new L1Snapshot (); 
    return _Snapshot; 
  }

  public L1Snapshot getSnapshot () { assert __Creator == null || _slot >= 0 : "Use After Free"; return _Snapshot; }

  private PricingSettings _PricingSettings;
  private L1Snapshot _Snapshot;

  @Override
  public int hashCode () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    { 
      int hash = 0; 
      // Only present children are XOR-ed in, so an object left behind a cleared bit does not
      // affect the hash.
      hash ^= (int) ((bitMask ^ (bitMask >>> 32)));       
      if (hasPricingSettings ()) hash ^= _PricingSettings.hashCode ();
      if (hasSnapshot ()) hash ^= _Snapshot.hashCode ();
      return hash; 
    } 
  }

  @Override
  public boolean equals (Object that) { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    return that != null && that instanceof PriceSnapshotEntry && equals ((PriceSnapshotEntry) that);
  }

  public boolean equals (PriceSnapshotEntry that) { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    { 
      if (that == null) return false; if (this == that) return true; 
      // Equal masks mean both sides hold the same set of fields, so only present children need
      // comparing.
      if (bitMask != that.bitMask) return false;
      if (hasPricingSettings () && !getPricingSettings ().equals (that.getPricingSettings ())) return false;
      if (hasSnapshot () && !getSnapshot ().equals (that.getSnapshot ())) return false;
      return true; 
    } 
  }

  public void copyTo (PriceSnapshotEntry that) { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    { 
      if (this == that) return;      
      // A present child is copied into the target's emptied child; an absent one clears the
      // target's bit.
      if (hasPricingSettings ()) getPricingSettings ().copyTo (that.usePricingSettings ()); else
        that.clearPricingSettings ();
      if (hasSnapshot ()) getSnapshot ().copyTo (that.useSnapshot ()); else
        that.clearSnapshot ();
    } 
  }

  public boolean isInitialized () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    // Mask 0x3 demands both bits; after that both children are non-null and are checked
    // recursively.
    if ((bitMask & 0x0000000000000003L) != 0x0000000000000003L) return false;
    if (!_PricingSettings.isInitialized ()) return false;
    if (!_Snapshot.isInitialized ()) return false;
    return true; 
  }

  public String notInitializedField () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    // Returns the first missing field, or that name followed by "->" and the child's own path, or
    // null when complete.
    if (!hasPricingSettings ()) return "PricingSettings";
    { String result = _PricingSettings.notInitializedField (); if (result != null) return "PricingSettings" + "->" + result; }
    if (!hasSnapshot ()) return "Snapshot";
    { String result = _Snapshot.notInitializedField (); if (result != null) return "Snapshot" + "->" + result; }
    return null;
  }

  public void clear () { 
    // Presence is reset but both children are kept, so a pooled entry can be refilled without new
    // allocation; there is no use-after-free assert here.
    bitMask = 0;    
    if (_PricingSettings != null) _PricingSettings.clear ();
    if (_Snapshot != null) _Snapshot.clear (); 
  }

  /**
   * Each child goes back to the pool when there is one and the field is nulled either way, so a
   * later use* call obtains a fresh child.
   */
  public void destroy () {    
    if (_PricingSettings != null) {
      if (__Creator != null) __Creator.checkInPricingSettings (_PricingSettings);
      _PricingSettings = null;
    }
    if (_Snapshot != null) {
      if (__Creator != null) __Creator.checkInL1Snapshot (_Snapshot);
      _Snapshot = null;
    }
  }

  public int computeEncodedSize () { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    // Throws with the notInitializedField path; past the check both children exist.
    if (!isInitialized ()) throw new IllegalStateException (notInitializedField ());
    { 
      int size = 0; 
      // Each child costs one tag byte, a length prefix and its body; bodies of 20 and 12 bytes
      // with one-byte prefixes give 1 + 1 + 20 + 1 + 1 + 12 = 36.
      size += 1;
      { 
        int fieldSize = _PricingSettings.computeEncodedSize();
        size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
      }
      size += 1;
      { 
        int fieldSize = _Snapshot.computeEncodedSize();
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
      // -1 signals end of input and yields false; otherwise the byte begins the length prefix,
      // which is pushed as a byte limit around readFrom and then popped.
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
            // A repeated tag clears and reuses the same child before reading, so the last
            // occurrence wins.
            usePricingSettings ().readDelimitedFrom (reader);
            bitMask |= 0x0000000000000001L;
          } break;          
          case 0x12:          
          { 
            useSnapshot ().readDelimitedFrom (reader);
            bitMask |= 0x0000000000000002L;
          } break;          
          default: 
            // Unknown tags throw instead of being skipped.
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
      // computeEncodedSize enforces isInitialized, so an incomplete entry fails before its length
      // prefix is written.
      int size = computeEncodedSize ();
      writer.writeUInt32 (size);
      writeTo (writer); 
    } 
  }

  public void writeTo (ProtocolWriter writer) throws IOException { 
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    { 
      if (writer == null) throw new IllegalArgumentException ("writer");
      
      // Field order matches computeEncodedSize and readFrom, and both children are written
      // unconditionally because both are required.
      writer.writeUInt32 (0xa);
      _PricingSettings.writeDelimitedTo (writer);
      writer.writeUInt32 (0x12);
      _Snapshot.writeDelimitedTo (writer);
    } 
  }

  @Override  public String toString () {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    StringBuilder builder = new StringBuilder();    
    builder.append ("{");
    // Absent fields are omitted, and unlike PriceSnapshot the children are printed without quotes.
    if (hasPricingSettings ()) {
      builder.append (" PricingSettings = "); 
      builder.append (_PricingSettings.toString ());
    }
    if (hasSnapshot ()) {
      builder.append (" Snapshot = "); 
      builder.append (_Snapshot.toString ());
    }
    builder.append (" }");    
    return builder.toString ();
  }

  public PriceSnapshotEntry duplicate () {  
    assert __Creator == null || _slot >= 0 : "Use After Free";    
    // The copy is taken from this object's pool when set, otherwise newly created, then filled
    // through copyTo.
    PriceSnapshotEntry copy = __Creator != null ? __Creator.checkOutPriceSnapshotEntry () : new PriceSnapshotEntry (); 
    copyTo (copy); 
    return copy; 
  }

  @Override
  public void appendTo (GFLogEntry builder) {
    assert __Creator == null || _slot >= 0 : "Use After Free";
    
    // Same layout as toString, but children are appended to the log entry as objects rather than
    // converted to strings first.
    builder.append ("{");
    if (hasPricingSettings ()) {
      builder.append (" PricingSettings = "); 
      builder.append (_PricingSettings);
    }
    if (hasSnapshot ()) {
      builder.append (" Snapshot = "); 
      builder.append (_Snapshot);
    }
    builder.append (" }");
  }
}
