/*
 * Holds one account snapshot message: a nested UUID and five 64-bit amounts, each with a presence
 * bit in __BitMask0 that set, use and read operations turn on, clear operations turn off and has
 * methods test. When built by a pool (__Creator non-null), the nested UUID and duplicates are
 * checked out of that pool and destroy returns the UUID; the asserts flag calls made while the
 * pool slot is negative. computeEncodedSize rejects a message missing any field, then writeTo
 * emits tag and value pairs in a fixed order, and readFrom merges them back by tag until it reads
 * tag 0.
 */
package lansaren.tradingserver.protocol.internal;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class AccountState extends PoolableObject implements ProtocolMessage, Loggable
{
  /**
   * Bit 0x01 is AccountId, 0x02 Balance, 0x04 FreeBalance, 0x08 TotalEquity, 0x10 MarginUsed, 0x20
   * UnrealizedPnL; all six together make the 0x3f that isInitialized demands.
   */
  private long        __BitMask0;
  /**
   * When non-null, the nested UUID and duplicate results are checked out of it and destroy checks
   * the UUID back in; when null, plain new is used and nothing is returned.
   */
  protected InternalProtocol.Pool __Creator;

  /**
   * Kept allocated across clearAccountId and clear so the next useAccountId can reuse it instead
   * of allocating.
   */
  private UUID        _AccountId;
  private long        _Balance;
  private long        _FreeBalance;
  private long        _TotalEquity;
  private long        _MarginUsed;
  private long        _UnrealizedPnL;

  /**
   * Check presence.
   */
  public boolean hasAccountId ()
  {
    // Assertions only run when enabled, and an object with no creator is never checked.
    assert __Creator == null || _slot >= 0 : "Use After Free";

    return (__BitMask0 & 0x01L) == 0x01L; 
  }

  /**
   * Clear presence.
   */
  public void clearAccountId ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    // Only bit 0 is dropped; the UUID object and its contents stay in place.
    __BitMask0 = __BitMask0 & 0xfffffffffffffffeL; 
  }

  /**
   * Marks the field present and hands back an emptied UUID for the caller to fill, so any earlier
   * id is wiped; use getAccountId to read without losing it.
   */
  public UUID useAccountId ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    __BitMask0 |= 0x01L;

    if (_AccountId != null)
    {
      _AccountId.clear ();
    }
    else
    {
      _AccountId = __Creator != null
        ? __Creator.checkOutUUID ()
        : new UUID ();
    }

    return _AccountId;
  }

  /**
   * Ignores the presence bit, so this can be null before the first use or a stale object after a
   * clear; test hasAccountId first.
   */
  public UUID getAccountId ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    return _AccountId;
  }

  /**
   * Check presence.
   */
  public boolean hasBalance ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    return (__BitMask0 & 0x02L) == 0x02L; 
  }

  /**
   * Clear presence.
   */
  public void clearBalance ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    __BitMask0 = __BitMask0 & 0xfffffffffffffffdL; 
  }

  /**
   * Sets the bit but leaves the value alone, so after clearBalance or clear the old number comes
   * back as present, since neither zeroes the field.
   */
  public long useBalance ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    __BitMask0 |= 0x02L;
    return _Balance;
  }

  /**
   * Returns the stored value whether or not the field is present.
   */
  public long getBalance ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    return _Balance;
  }

  public void setBalance (long value)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    __BitMask0 |= 0x02L; 
    _Balance = value;
  }

  /**
   * Check presence.
   */
  public boolean hasFreeBalance ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    return (__BitMask0 & 0x04L) == 0x04L; 
  }

  /**
   * Clear presence.
   */
  public void clearFreeBalance ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    // 0x...fb is every bit but 0x04, so only FreeBalance loses presence and its value stays.
    __BitMask0 = __BitMask0 & 0xfffffffffffffffbL; 
  }

  public long useFreeBalance ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    __BitMask0 |= 0x04L;
    return _FreeBalance;
  }

  public long getFreeBalance ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    return _FreeBalance;
  }

  public void setFreeBalance (long value)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    __BitMask0 |= 0x04L; 
    _FreeBalance = value;
  }

  /**
   * Check presence.
   */
  public boolean hasTotalEquity ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    return (__BitMask0 & 0x08L) == 0x08L; 
  }

  /**
   * Clear presence.
   */
  public void clearTotalEquity ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    // Mask is the complement of 0x08, dropping TotalEquity only.
    __BitMask0 = __BitMask0 & 0xfffffffffffffff7L; 
  }

  public long useTotalEquity ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    __BitMask0 |= 0x08L;
    return _TotalEquity;
  }

  public long getTotalEquity ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    return _TotalEquity;
  }

  public void setTotalEquity (long value)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    __BitMask0 |= 0x08L; 
    _TotalEquity = value;
  }

  /**
   * Check presence.
   */
  public boolean hasMarginUsed ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    return (__BitMask0 & 0x10L) == 0x10L; 
  }

  /**
   * Clear presence.
   */
  public void clearMarginUsed ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    // Mask is the complement of 0x10, dropping MarginUsed only.
    __BitMask0 = __BitMask0 & 0xffffffffffffffefL; 
  }

  public long useMarginUsed ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    __BitMask0 |= 0x10L;
    return _MarginUsed;
  }

  public long getMarginUsed ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    return _MarginUsed;
  }

  public void setMarginUsed (long value)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    __BitMask0 |= 0x10L; 
    _MarginUsed = value;
  }

  /**
   * Check presence.
   */
  public boolean hasUnrealizedPnL ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    return (__BitMask0 & 0x20L) == 0x20L; 
  }

  /**
   * Clear presence.
   */
  public void clearUnrealizedPnL ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    // Mask is the complement of 0x20, dropping UnrealizedPnL only.
    __BitMask0 = __BitMask0 & 0xffffffffffffffdfL; 
  }

  public long useUnrealizedPnL ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    __BitMask0 |= 0x20L;
    return _UnrealizedPnL;
  }

  public long getUnrealizedPnL ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    return _UnrealizedPnL;
  }

  public void setUnrealizedPnL (long value)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    __BitMask0 |= 0x20L; 
    _UnrealizedPnL = value;
  }

  /**
   * Seeds the hash from the folded mask so the set of present fields counts, then folds each
   * present long with x ^ (x >>> 32); for example 0x100000001 folds to 0. Absent fields are
   * skipped so stale values never disturb it, matching equals.
   */
  public int hashCode ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    int hash = 0;

    hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));

    if (hasAccountId ())
      hash ^= _AccountId.hashCode ();
    if (hasBalance ())
      hash ^= (int) (_Balance ^ (_Balance >>> 32));
    if (hasFreeBalance ())
      hash ^= (int) (_FreeBalance ^ (_FreeBalance >>> 32));
    if (hasTotalEquity ())
      hash ^= (int) (_TotalEquity ^ (_TotalEquity >>> 32));
    if (hasMarginUsed ())
      hash ^= (int) (_MarginUsed ^ (_MarginUsed >>> 32));
    if (hasUnrealizedPnL ())
      hash ^= (int) (_UnrealizedPnL ^ (_UnrealizedPnL >>> 32));

    return hash;
  }

  public boolean equals (Object that)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    // The instanceof test already rejects null.
    return that != null && that instanceof AccountState && equals ((AccountState) that);
  }

  /**
   * Masks must match exactly, after which only present fields are compared, so two messages
   * differing only in values of cleared fields are equal.
   */
  public boolean equals (AccountState that)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if (that == null)
    {
      return false;
    }

    if (this == that)
    {
      return true;
    }

    if (__BitMask0 != that.__BitMask0)
      return false;

    if (hasAccountId () && !getAccountId ().equals (that.getAccountId ()))
      return false;
    if (hasBalance () && getBalance () != that.getBalance ())
      return false;
    if (hasFreeBalance () && getFreeBalance () != that.getFreeBalance ())
      return false;
    if (hasTotalEquity () && getTotalEquity () != that.getTotalEquity ())
      return false;
    if (hasMarginUsed () && getMarginUsed () != that.getMarginUsed ())
      return false;
    if (hasUnrealizedPnL () && getUnrealizedPnL () != that.getUnrealizedPnL ())
      return false;

    return true;
  }

  /**
   * Makes the target's presence match this one field by field; cleared target fields keep their
   * old values but lose their bits.
   */
  public void copyTo (AccountState that)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    // Needed because useAccountId on the target would empty this object's own UUID before it could
    // be copied.
    if (this == that)
    {
      return;
    }

    // Copy inner nested objects if present...
    if (hasAccountId ())
      this.getAccountId (). copyTo (that.useAccountId ());
    else
      that.clearAccountId ();

    // Copy primitive fields...
    if (hasBalance ())
      that.setBalance (this.getBalance ());
    else
      that.clearBalance ();

    if (hasFreeBalance ())
      that.setFreeBalance (this.getFreeBalance ());
    else
      that.clearFreeBalance ();

    if (hasTotalEquity ())
      that.setTotalEquity (this.getTotalEquity ());
    else
      that.clearTotalEquity ();

    if (hasMarginUsed ())
      that.setMarginUsed (this.getMarginUsed ());
    else
      that.clearMarginUsed ();

    if (hasUnrealizedPnL ())
      that.setUnrealizedPnL (this.getUnrealizedPnL ());
    else
      that.clearUnrealizedPnL ();

  }

  /**
   * Return true if the message and all inner nested messages have all required fields assigned.
   */
  public boolean isInitialized ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if ((__BitMask0 & 0x3fL) != 0x3fL)
    {
      return false;
    }

    if (!_AccountId.isInitialized ())
    {
      return false;
    }

    return true;
  }

  /**
   * Return not initialized field or null.
   */
  public java.lang.String notInitializedField ()
  {
    // Walks fields in declaration order and returns the first missing name, prefixing nested gaps
    // as "AccountId->" plus the UUID's answer; null means complete and feeds the exception text in
    // computeEncodedSize.
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if (!hasAccountId ())
    {
      return "AccountId";
    }

    String result;

    result = _AccountId.notInitializedField ();
    if (result != null)
      return "AccountId->" + result;

    if (!hasBalance ())
    {
      return "Balance";
    }

    if (!hasFreeBalance ())
    {
      return "FreeBalance";
    }

    if (!hasTotalEquity ())
    {
      return "TotalEquity";
    }

    if (!hasMarginUsed ())
    {
      return "MarginUsed";
    }

    if (!hasUnrealizedPnL ())
    {
      return "UnrealizedPnL";
    }

    return null;
  }

  /**
   * Drops every presence bit but keeps the long values and the UUID object, only emptying it, so a
   * reused message needs no new allocation.
   */
  public void clear ()
  {
    __BitMask0 = 0;

    if (_AccountId != null) // Inner nested objects also cleared.
      _AccountId.clear ();
  }

  /**
   * Returns the UUID to the pool when pooled and forgets it; presence bits are left as they were,
   * and a later useAccountId obtains a fresh UUID.
   */
  public void destroy ()
  {
    if (_AccountId != null) // Inner nested objects returned to the pool.
    {
      if (this.__Creator != null)
        this.__Creator.checkInUUID (_AccountId);

      _AccountId = null;
    }
  }

  /**
   * Compute encoded message size.
   */
  public int computeEncodedSize ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    // Fails fast with the first missing field's name, so neither sizing nor writeDelimitedTo
    // proceeds on an incomplete message.
    if (!isInitialized ())
    {
      throw new IllegalStateException (notInitializedField ());
    }

    int size = 0;

    // id AccountId
    size++; {
      // The nested UUID costs its length prefix plus its body; with a body of 18 bytes and a
      // one-byte prefix, this block adds 1 + 1 + 18 = 20 including the tag byte.
      int __fieldSize = _AccountId.computeEncodedSize ();
      size += ProtocolWriter.computeUInt32Size (__fieldSize) + __fieldSize;
    }

    // required uint64 Balance
    size++; // field tag
    // Each tag is counted as one byte, matching the small tag values 16 to 48 that writeTo emits.
    size += ProtocolWriter.computeUInt64Size (_Balance);

    // required uint64 FreeBalance
    size++; // field tag
    size += ProtocolWriter.computeUInt64Size (_FreeBalance);

    // required uint64 TotalEquity
    size++; // field tag
    size += ProtocolWriter.computeUInt64Size (_TotalEquity);

    // required uint64 MarginUsed
    size++; // field tag
    size += ProtocolWriter.computeUInt64Size (_MarginUsed);

    // required uint64 UnrealizedPnL
    size++; // field tag
    size += ProtocolWriter.computeUInt64Size (_UnrealizedPnL);

    return size;
  }

  /**
   * Reads delimited message. Message size is determined by varint32 prefix.
   *
   * @return true if success
   */
  public boolean readDelimitedFrom (ProtocolReader reader) throws IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if (reader == null)
      throw new IllegalArgumentException ("reader");

    // A -1 here means no more input, so false lets a caller loop over messages until the stream
    // ends.
    int firstByte = reader.readRawByte ();
    if (firstByte == -1)
    {
      return false;
    }

    // The byte already read is handed back so the length decode can continue from it.
    int size = reader.readRawUInt32 ((byte)firstByte);
    // Bounds readFrom to this message's bytes; the previous limit is restored afterward so an
    // enclosing read can carry on.
    int oldByteLimit = reader.pushByteLimit (size);

    readFrom (reader);

    reader.popByteLimit (oldByteLimit);
    return true;
  }

  /**
   * Merge from stream.
   */
  public void readFrom (ProtocolReader reader) throws IOException
  {
    // Merges into current state: fields absent from the stream keep their values and bits, so call
    // clear first to parse a fresh message.
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if (reader == null)
      throw new IllegalArgumentException ("reader");

    boolean done = false;
    while (!done)
    {
      // Tags follow the protobuf key layout, field number shifted left three with the wire type:
      // 10 is field 1 length-delimited, 16 is field 2 varint.
      int number = reader.readTag ();
      switch (number)
      {
        case 0:
          done = true;
          break;

        default:

          // Unknown tags are not skipped; any field this class lacks aborts the read.
          throw new IllegalStateException ("Message does not contain a field with specified tag.");

        case 10: // id AccountId
          // useAccountId empties the existing UUID first, so a repeated tag 10 replaces the id
          // rather than merging into it.
          this.useAccountId ().readDelimitedFrom (reader);
          this.__BitMask0 |= 0x01L;
          break;

        case 16: // required uint64 Balance
          this._Balance = reader.readUInt64 ();
          this.__BitMask0 |= 0x02L;
          break;

        case 24: // required uint64 FreeBalance
          this._FreeBalance = reader.readUInt64 ();
          this.__BitMask0 |= 0x04L;
          break;

        case 32: // required uint64 TotalEquity
          this._TotalEquity = reader.readUInt64 ();
          this.__BitMask0 |= 0x08L;
          break;

        case 40: // required uint64 MarginUsed
          this._MarginUsed = reader.readUInt64 ();
          this.__BitMask0 |= 0x10L;
          break;

        case 48: // required uint64 UnrealizedPnL
          this._UnrealizedPnL = reader.readUInt64 ();
          this.__BitMask0 |= 0x20L;
          break;
      }
    }
  }

  /**
   * Write message and flush.
   */
  public void writeDelimitedToAndFlush (ProtocolWriter writer) throws IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    writeDelimitedTo (writer);
    // Flushing right after keeps the whole delimited message from sitting in the writer's buffer.
    writer.flush ();
  }

  /**
   * Write message with varint32 prefix.
   */
  public void writeDelimitedTo (ProtocolWriter writer) throws IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    if (writer == null)
      throw new IllegalArgumentException ("writer");

    // Sizing first also validates, so on a missing field the exception comes before any byte is
    // written.
    int size = computeEncodedSize ();
    writer.writeUInt32 (size);
    writeTo (writer);
  }

  /**
   * Write message.
   */
  public void writeTo (ProtocolWriter writer) throws IOException
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    // No presence check here: all six fields are written from their current values, present or
    // not.
    if (writer == null)
      throw new IllegalArgumentException ("writer");

    // id AccountId
    {
      // Field order and tags here must match computeEncodedSize and the cases readFrom accepts.
      writer.writeUInt32 (10); // field tag
      _AccountId.writeDelimitedTo (writer);
    }

    // required uint64 Balance
    {
      writer.writeUInt32 (16); // field tag
      writer.writeUInt64 (_Balance);
    }

    // required uint64 FreeBalance
    {
      writer.writeUInt32 (24); // field tag
      writer.writeUInt64 (_FreeBalance);
    }

    // required uint64 TotalEquity
    {
      writer.writeUInt32 (32); // field tag
      writer.writeUInt64 (_TotalEquity);
    }

    // required uint64 MarginUsed
    {
      writer.writeUInt32 (40); // field tag
      writer.writeUInt64 (_MarginUsed);
    }

    // required uint64 UnrealizedPnL
    {
      writer.writeUInt32 (48); // field tag
      writer.writeUInt64 (_UnrealizedPnL);
    }

  }

  /**
   * Return readable info.
   */
  public java.lang.String toString ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    // Lists only present fields, so a message with just Balance 5 prints "{ Balance = 5 }".
    StringBuilder builder = new StringBuilder ();

    builder.append ("{");

    if (hasAccountId ())
    {
      builder.append (" AccountId =").append (" ").append (_AccountId.toString ());
    }
    if (hasBalance ())
    {
      builder.append (" Balance =").append (" ").append (_Balance);
    }
    if (hasFreeBalance ())
    {
      builder.append (" FreeBalance =").append (" ").append (_FreeBalance);
    }
    if (hasTotalEquity ())
    {
      builder.append (" TotalEquity =").append (" ").append (_TotalEquity);
    }
    if (hasMarginUsed ())
    {
      builder.append (" MarginUsed =").append (" ").append (_MarginUsed);
    }
    if (hasUnrealizedPnL ())
    {
      builder.append (" UnrealizedPnL =").append (" ").append (_UnrealizedPnL);
    }
    builder.append (" }");

    return builder.toString ();
  }

  /**
   * Copy message.
   */
  public AccountState duplicate ()
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    AccountState result;
    // The caller owns the result; when pooled it comes from __Creator, otherwise from new, and
    // copyTo makes it equal to this one.
    result = __Creator != null
      ? __Creator.checkOutAccountState ()
      : new AccountState ();

    this.copyTo (result);

    return result;
  }

  /**
   * Append to log.
   */
  @Override
  public void appendTo (GFLogEntry builder)
  {
    assert __Creator == null || _slot >= 0 : "Use After Free";

    // Mirrors toString for the log entry, passing _AccountId itself rather than its string.
    builder.append ("{");

    if (hasAccountId ())
    {
      builder.append (" AccountId =").append (" ").append (_AccountId);
    }
    if (hasBalance ())
    {
      builder.append (" Balance =").append (" ").append (_Balance);
    }
    if (hasFreeBalance ())
    {
      builder.append (" FreeBalance =").append (" ").append (_FreeBalance);
    }
    if (hasTotalEquity ())
    {
      builder.append (" TotalEquity =").append (" ").append (_TotalEquity);
    }
    if (hasMarginUsed ())
    {
      builder.append (" MarginUsed =").append (" ").append (_MarginUsed);
    }
    if (hasUnrealizedPnL ())
    {
      builder.append (" UnrealizedPnL =").append (" ").append (_UnrealizedPnL);
    }
    builder.append (" }");
  }

}
