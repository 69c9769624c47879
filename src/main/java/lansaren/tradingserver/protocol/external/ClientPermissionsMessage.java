/*
 * Holds one client's credentials and permission flags as a pooled, reusable message, and moves it
 * to and from a tagged binary stream. Each of the eleven fields has its own bit in __BitMask0 that
 * records whether the field is present. The has, clear, use, get and set accessors read or flip
 * that bit, and hashCode, equals, copyTo, toString and the writers all consult it. Encoding runs
 * writeDelimitedTo, then computeEncodedSize (which first demands isInitialized), then writeTo;
 * decoding runs readDelimitedFrom, then readFrom, which fills fields tag by tag. String fields are
 * MutableString objects taken from __Creator when the message belongs to a pool, and destroy hands
 * them back.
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

@SuppressWarnings("all")
public class ClientPermissionsMessage extends PoolableObject implements ProtocolMessage, Loggable {
  /**
   * Presence of Username is bit 0x1 of __BitMask0; Username is required by isInitialized and goes
   * out as tag 10.
   */
  public boolean
    hasUsername () {
      // Every accessor starts with this check: a pooled instance (non-null __Creator) with a
      // negative _slot is treated as released, and touching it trips the assertion when assertions
      // are enabled. Instances built with new and no pool skip the check.
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (__BitMask0 & 0x00000001L) == 0x00000001L;
    }
  
  /**
   * Only drops the presence bit; the MutableString stays allocated with its old text, so a later
   * useUsername can reuse it and getUsername still returns it.
   */
  public void
    clearUsername () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 &= ~0x00000001L;
    }
  
  /**
   * Marks Username present and hands back an empty MutableString for the caller to fill. An
   * existing object is cleared and reused; otherwise one is checked out of the pool, or created
   * with new when the message has no pool.
   */
  public MutableString
    useUsername () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000001L;

      if (_Username != null) {
      	_Username.clear();
      } else {
        _Username = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
      }

      return (_Username);
    }
  
  /**
   * Returns the stored object whatever the presence bit says: it can be null before the first
   * useUsername or readFrom, or hold stale text after clearUsername, so test hasUsername first.
   */
  public MutableString
    getUsername () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (_Username);
    }
  
  /**
   * Password is optional: isInitialized ignores bit 0x2, and computeEncodedSize and writeTo emit
   * tag 18 only when this bit is set.
   */
  public boolean
    hasPassword () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (__BitMask0 & 0x00000002L) == 0x00000002L;
    }
  
  public void
    clearPassword () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 &= ~0x00000002L;
    }
  
  public MutableString
    usePassword () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000002L;

      if (_Password != null) {
      	_Password.clear();
      } else {
        _Password = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
      }

      return (_Password);
    }
  
  public MutableString
    getPassword () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (_Password);
    }
  
  /**
   * TradingAccess is bit 0x4 and required; it goes out as tag 24 carrying the enum's getNumber
   * value.
   */
  public boolean
    hasTradingAccess () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (__BitMask0 & 0x00000004L) == 0x00000004L;
    }
  
  public void
    clearTradingAccess () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 &= ~0x00000004L;
    }
  
  /**
   * Unlike the string use methods, this creates and resets nothing: it only sets bit 0x4 and
   * returns whatever enum is stored, which is null if nothing was ever set or read.
   */
  public TradingAccessLevel
    useTradingAccess () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000004L;

      return (_TradingAccess);
    }
  
  public TradingAccessLevel
    getTradingAccess () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (_TradingAccess);
    }
  
  /**
   * Rejects null so that a present TradingAccess always has a value for the getNumber calls in
   * hashCode, computeEncodedSize and writeTo.
   */
  public void
    setTradingAccess (TradingAccessLevel value) {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      if (value == null)
        throw new IllegalArgumentException ("Field 'TradingAccess' cannot be set to null.");

      __BitMask0 |= 0x00000004L;
      _TradingAccess = value;
    }
  
  /**
   * ManagementAccess is bit 0x8 and required; it goes out as tag 32 with its getNumber value.
   */
  public boolean
    hasManagementAccess () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (__BitMask0 & 0x00000008L) == 0x00000008L;
    }
  
  public void
    clearManagementAccess () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 &= ~0x00000008L;
    }
  
  public ManagementAccessLevel
    useManagementAccess () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000008L;

      return (_ManagementAccess);
    }
  
  public ManagementAccessLevel
    getManagementAccess () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (_ManagementAccess);
    }
  
  /**
   * Same null rule as setTradingAccess; the getNumber calls on this field rely on it.
   */
  public void
    setManagementAccess (ManagementAccessLevel value) {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      if (value == null)
        throw new IllegalArgumentException ("Field 'ManagementAccess' cannot be set to null.");

      __BitMask0 |= 0x00000008L;
      _ManagementAccess = value;
    }
  
  /**
   * AllowAggregatedQueries is bit 0x10 and required. A primitive boolean defaults to false, so
   * only this bit, not the value, tells whether the flag was ever set.
   */
  public boolean
    hasAllowAggregatedQueries () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (__BitMask0 & 0x00000010L) == 0x00000010L;
    }
  
  public void
    clearAllowAggregatedQueries () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 &= ~0x00000010L;
    }
  
  /**
   * Sets the bit and returns the current value, so calling it on a fresh instance marks the field
   * present as false.
   */
  public boolean
    useAllowAggregatedQueries () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000010L;

      return (_AllowAggregatedQueries);
    }
  
  public boolean
    getAllowAggregatedQueries () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (_AllowAggregatedQueries);
    }
  
  public void
    setAllowAggregatedQueries (boolean value) {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000010L;
      _AllowAggregatedQueries = value;
    }
  
  /**
   * AllowAdministrativeRequests is bit 0x20 and required; it goes out as tag 48 followed by one
   * byte.
   */
  public boolean
    hasAllowAdministrativeRequests () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (__BitMask0 & 0x00000020L) == 0x00000020L;
    }
  
  public void
    clearAllowAdministrativeRequests () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 &= ~0x00000020L;
    }
  
  public boolean
    useAllowAdministrativeRequests () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000020L;

      return (_AllowAdministrativeRequests);
    }
  
  public boolean
    getAllowAdministrativeRequests () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (_AllowAdministrativeRequests);
    }
  
  public void
    setAllowAdministrativeRequests (boolean value) {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000020L;
      _AllowAdministrativeRequests = value;
    }
  
  /**
   * AllowDebugging is bit 0x40 and required; it goes out as tag 56 followed by one byte.
   */
  public boolean
    hasAllowDebugging () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (__BitMask0 & 0x00000040L) == 0x00000040L;
    }
  
  public void
    clearAllowDebugging () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 &= ~0x00000040L;
    }
  
  public boolean
    useAllowDebugging () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000040L;

      return (_AllowDebugging);
    }
  
  public boolean
    getAllowDebugging () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (_AllowDebugging);
    }
  
  public void
    setAllowDebugging (boolean value) {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000040L;
      _AllowDebugging = value;
    }
  
  /**
   * IpFilter is bit 0x80 and optional; tag 66 is written only when the bit is set.
   */
  public boolean
    hasIpFilter () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (__BitMask0 & 0x00000080L) == 0x00000080L;
    }
  
  public void
    clearIpFilter () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 &= ~0x00000080L;
    }
  
  public MutableString
    useIpFilter () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000080L;

      if (_IpFilter != null) {
      	_IpFilter.clear();
      } else {
        _IpFilter = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
      }

      return (_IpFilter);
    }
  
  public MutableString
    getIpFilter () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (_IpFilter);
    }
  
  /**
   * Version is bit 0x100 and required; it is read and written with readUInt64 and writeUInt64 and
   * sized with computeUInt64Size.
   */
  public boolean
    hasVersion () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (__BitMask0 & 0x00000100L) == 0x00000100L;
    }
  
  public void
    clearVersion () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 &= ~0x00000100L;
    }
  
  public long
    useVersion () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000100L;

      return (_Version);
    }
  
  public long
    getVersion () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (_Version);
    }
  
  public void
    setVersion (long value) {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000100L;
      _Version = value;
    }
  
  /**
   * IsAlive is bit 0x200 and required; it goes out as tag 80 followed by one byte.
   */
  public boolean
    hasIsAlive () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (__BitMask0 & 0x00000200L) == 0x00000200L;
    }
  
  public void
    clearIsAlive () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 &= ~0x00000200L;
    }
  
  public boolean
    useIsAlive () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000200L;

      return (_IsAlive);
    }
  
  public boolean
    getIsAlive () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (_IsAlive);
    }
  
  public void
    setIsAlive (boolean value) {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000200L;
      _IsAlive = value;
    }
  
  /**
   * ExternalId is bit 0x400 and optional; tag 90 is written only when the bit is set.
   */
  public boolean
    hasExternalId () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (__BitMask0 & 0x00000400L) == 0x00000400L;
    }
  
  public void
    clearExternalId () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 &= ~0x00000400L;
    }
  
  public MutableString
    useExternalId () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      __BitMask0 |= 0x00000400L;

      if (_ExternalId != null) {
      	_ExternalId.clear();
      } else {
        _ExternalId = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
      }

      return (_ExternalId);
    }
  
  public MutableString
    getExternalId () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      return (_ExternalId);
    }
  
  /**
   * Starts from the presence mask folded to 32 bits, then XORs in present fields only, so values
   * left behind by clear calls never change the result, in line with equals. Booleans add 1231 or
   * 1237, Version folds its halves as Long.hashCode does, and enums use getNumber. Example: with
   * only Version = 5 present, the result is 256 ^ 5 = 261.
   */
  @Override
  public int
    hashCode () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      int hash = 0;
      hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));

      if (hasUsername ())
        hash ^= _Username.hashCode ();

      if (hasPassword ())
        hash ^= _Password.hashCode ();

      if (hasTradingAccess ())
        hash ^= _TradingAccess.getNumber ();

      if (hasManagementAccess ())
        hash ^= _ManagementAccess.getNumber ();

      if (hasAllowAggregatedQueries ())
        hash ^= (_AllowAggregatedQueries ? 1231 : 1237);

      if (hasAllowAdministrativeRequests ())
        hash ^= (_AllowAdministrativeRequests ? 1231 : 1237);

      if (hasAllowDebugging ())
        hash ^= (_AllowDebugging ? 1231 : 1237);

      if (hasIpFilter ())
        hash ^= _IpFilter.hashCode ();

      if (hasVersion ())
        hash ^= (int)(_Version ^ (_Version >>> 32));

      if (hasIsAlive ())
        hash ^= (_IsAlive ? 1231 : 1237);

      if (hasExternalId ())
        hash ^= _ExternalId.hashCode ();

      return (hash);
    }
  
  /**
   * A subclass instance passes the instanceof test and is compared through the typed overload.
   */
  @Override
  public boolean
    equals (Object that) {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      if ((that == null) || !(that instanceof ClientPermissionsMessage))
        return (false);

      return (equals ((ClientPermissionsMessage) that));
    }
  
  /**
   * Compares the masks first, so both sides must have exactly the same fields present. After that
   * only present fields are compared, and stale values behind a clear bit are ignored. Enums
   * compare by identity and strings by MutableString.equals.
   */
  public boolean
    equals (ClientPermissionsMessage that) {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      if (that == null)
        return (false);

      if (this == that)
        return (true);

      if (__BitMask0 != that.__BitMask0)
        return (false);

      if (hasUsername ()) {
        if (!getUsername ().equals (that.getUsername ()))
          return (false);
      }

      if (hasPassword ()) {
        if (!getPassword ().equals (that.getPassword ()))
          return (false);
      }

      if (hasTradingAccess ()) {
        if (getTradingAccess () != that.getTradingAccess ())
          return (false);
      }

      if (hasManagementAccess ()) {
        if (getManagementAccess () != that.getManagementAccess ())
          return (false);
      }

      if (hasAllowAggregatedQueries ()) {
        if (getAllowAggregatedQueries () != that.getAllowAggregatedQueries ())
          return (false);
      }

      if (hasAllowAdministrativeRequests ()) {
        if (getAllowAdministrativeRequests () != that.getAllowAdministrativeRequests ())
          return (false);
      }

      if (hasAllowDebugging ()) {
        if (getAllowDebugging () != that.getAllowDebugging ())
          return (false);
      }

      if (hasIpFilter ()) {
        if (!getIpFilter ().equals (that.getIpFilter ()))
          return (false);
      }

      if (hasVersion ()) {
        if (getVersion () != that.getVersion ())
          return (false);
      }

      if (hasIsAlive ()) {
        if (getIsAlive () != that.getIsAlive ())
          return (false);
      }

      if (hasExternalId ()) {
        if (!getExternalId ().equals (that.getExternalId ()))
          return (false);
      }

      return (true);
    }
  
  /**
   * Makes that mirror this field by field. Present fields are set or copied and absent ones are
   * cleared on that, so the target ends with the same mask. String fields are copied into the
   * target's own MutableString objects through its use methods and are never shared.
   */
  public void
    copyTo (ClientPermissionsMessage that) {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      // Needed for a copy onto itself: useUsername on the same object would clear the source
      // string before it was copied.
      if (this == that)
        return;

      if (hasUsername ())
        getUsername ().copyTo (that.useUsername ());
      else
        that.clearUsername ();

      if (hasPassword ())
        getPassword ().copyTo (that.usePassword ());
      else
        that.clearPassword ();

      if (hasTradingAccess ())
        that.setTradingAccess (getTradingAccess ());
      else
        that.clearTradingAccess ();

      if (hasManagementAccess ())
        that.setManagementAccess (getManagementAccess ());
      else
        that.clearManagementAccess ();

      if (hasAllowAggregatedQueries ())
        that.setAllowAggregatedQueries (getAllowAggregatedQueries ());
      else
        that.clearAllowAggregatedQueries ();

      if (hasAllowAdministrativeRequests ())
        that.setAllowAdministrativeRequests (getAllowAdministrativeRequests ());
      else
        that.clearAllowAdministrativeRequests ();

      if (hasAllowDebugging ())
        that.setAllowDebugging (getAllowDebugging ());
      else
        that.clearAllowDebugging ();

      if (hasIpFilter ())
        getIpFilter ().copyTo (that.useIpFilter ());
      else
        that.clearIpFilter ();

      if (hasVersion ())
        that.setVersion (getVersion ());
      else
        that.clearVersion ();

      if (hasIsAlive ())
        that.setIsAlive (getIsAlive ());
      else
        that.clearIsAlive ();

      if (hasExternalId ())
        getExternalId ().copyTo (that.useExternalId ());
      else
        that.clearExternalId ();

    }
  
  /**
   * Mask 0x37D covers bits 0x1, 0x4, 0x8, 0x10, 0x20, 0x40, 0x100 and 0x200. So Username, both
   * access levels, the three Allow flags, Version and IsAlive are required, while Password,
   * IpFilter and ExternalId (0x2, 0x80, 0x400) are optional.
   */
  public boolean
    isInitialized () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      if ((__BitMask0 & 0x0000037DL) != 0x0000037DL)
        return (false);

      return (true);
    }
  
  /**
   * Checks seven fields in a fixed order and returns the name of the first absent one, or null if
   * all seven are present. computeEncodedSize uses the result as its exception message.
   */
  public String
    notInitializedField () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      if (!hasTradingAccess ())
        return "TradingAccess";

      if (!hasManagementAccess ())
        return "ManagementAccess";

      if (!hasAllowAggregatedQueries ())
        return "AllowAggregatedQueries";

      if (!hasAllowAdministrativeRequests ())
        return "AllowAdministrativeRequests";

      if (!hasAllowDebugging ())
        return "AllowDebugging";

      if (!hasVersion ())
        return "Version";

      if (!hasIsAlive ())
        return "IsAlive";

      return null;
    }
  
  /**
   * Clears every presence bit and empties the four strings but keeps them allocated. The enum and
   * primitive values are left in place, so the instance can be refilled without new allocations.
   * Unlike the accessors, it has no use-after-free assertion.
   */
  public void
    clear () {
      __BitMask0 = 0L;

      if (_Username != null)
        _Username.clear();

      if (_Password != null)
        _Password.clear();

      if (_IpFilter != null)
        _IpFilter.clear();

      if (_ExternalId != null)
        _ExternalId.clear();

    }
  
  /**
   * Returns each allocated string to the pool when there is one and drops the reference either
   * way, so later use or readFrom calls allocate afresh. Presence bits are not touched here.
   */
  public void
    destroy () {
      if (_Username != null) {
        if (__Creator != null)
          __Creator.checkInMutableString (_Username);

        _Username = null;
      }

      if (_Password != null) {
        if (__Creator != null)
          __Creator.checkInMutableString (_Password);

        _Password = null;
      }

      if (_IpFilter != null) {
        if (__Creator != null)
          __Creator.checkInMutableString (_IpFilter);

        _IpFilter = null;
      }

      if (_ExternalId != null) {
        if (__Creator != null)
          __Creator.checkInMutableString (_ExternalId);

        _ExternalId = null;
      }

    }
  
  /**
   * Counts the bytes writeTo will emit, in the same field order. Each tag counts as one byte and
   * each boolean as one more byte. Strings add a length prefix plus their UTF-8 byte count, and
   * the enums and Version add the sizes ProtocolWriter reports for them. Any change to writeTo
   * must be mirrored here, or the length prefix from writeDelimitedTo will not match the body.
   */
  public int
    computeEncodedSize () {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      // The initialization check is what lets the code below read _Username, both enums and the
      // flags without testing their bits.
      if (!isInitialized ())
        throw new IllegalStateException (notInitializedField ());

      int size = 0;

      size += 1;
      // Example: a 3-byte UTF-8 username adds 1 tag byte, plus computeUInt32Size(3) for the
      // length, plus 3.
      int fieldSize = _Username.getUTF8ByteLength ();
      size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;

      if ((__BitMask0 & 0x00000002L) == 0x00000002L) {
        size += 1;
        int passwordSize = _Password.getUTF8ByteLength ();
        size += ProtocolWriter.computeUInt32Size (passwordSize) + passwordSize;
      }

      size += 1;
      size += ProtocolWriter.computeUInt32Size (_TradingAccess.getNumber ());

      size += 1;
      size += ProtocolWriter.computeUInt32Size (_ManagementAccess.getNumber ());

      // Each of the three Allow flags costs one tag byte plus the single byte writeTo writes with
      // writeByte.
      size += 1;
      size += 1;

      size += 1;
      size += 1;

      size += 1;
      size += 1;

      if ((__BitMask0 & 0x00000080L) == 0x00000080L) {
        size += 1;
        int ipFilterSize = _IpFilter.getUTF8ByteLength ();
        size += ProtocolWriter.computeUInt32Size (ipFilterSize) + ipFilterSize;
      }

      // Version is sized with the 64-bit helper because writeTo sends it with writeUInt64.
      size += 1;
      size += ProtocolWriter.computeUInt64Size (_Version);

      size += 1;
      size += 1;

      if ((__BitMask0 & 0x00000400L) == 0x00000400L) {
        size += 1;
        int externalIdSize = _ExternalId.getUTF8ByteLength ();
        size += ProtocolWriter.computeUInt32Size (externalIdSize) + externalIdSize;
      }

      return (size);
    }
  
  /**
   * Reads one length-prefixed message. A first byte of -1 is treated as end of input and returns
   * false without touching the message. Otherwise that byte starts the length, the reader is held
   * to that many bytes while readFrom runs, and the previous limit is then restored.
   */
  public boolean
    readDelimitedFrom (ProtocolReader reader)
    throws IOException
  {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      if (reader == null)
        throw new IllegalArgumentException ("reader");

      int firstByte = reader.readRawByte ();

      if (firstByte == -1)
        return (false);

      // The already consumed first byte is passed in so readRawUInt32 can finish decoding the
      // length from it.
      int size = reader.readRawUInt32 ((byte) firstByte);
      // Limiting the reader to size bytes keeps readFrom inside this message; the returned old
      // limit must be handed back to popByteLimit afterwards.
      int oldByteLimit = reader.pushByteLimit (size);
      readFrom (reader);
      reader.popByteLimit (oldByteLimit);
      return (true);
  }
  
  /**
   * Reads tags until tag 0 and fills each field it meets, setting that field's bit. Fields missing
   * from the input keep their current values and bits, so call clear() first when reusing an
   * instance. The result is not checked with isInitialized here, and a repeated tag overwrites the
   * earlier value.
   */
  public void
    readFrom (ProtocolReader reader)
    throws IOException
  {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      if (reader == null)
        throw new IllegalArgumentException ("reader");

      boolean done = false;

      while (!done) {
        int number = reader.readTag ();

        switch (number) {
          case 0: {
              done = true;
            break;
          }

          // String tags reuse the existing MutableString after clearing it, or otherwise take one
          // from the pool or create one; readString then fills it.
          case 10: {
              if (_Username == null)
                _Username = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
              else
                _Username.clear();
              reader.readString (_Username);
              __BitMask0 |= 0x00000001L;
            break;
          }

          case 18: {
              if (_Password == null)
                _Password = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
              else
                _Password.clear();
              reader.readString (_Password);
              __BitMask0 |= 0x00000002L;
            break;
          }

          case 24: {
              int value;
              value = reader.readUInt32 ();
              // valueOf yields null for a number the enum lacks. The field is then left null with
              // its bit unset, and decoding stops with the exception below.
              _TradingAccess = TradingAccessLevel.valueOf (value);
              if (_TradingAccess == null)
                throw new IllegalStateException ("Enumeration 'TradingAccessLevel' does not have value " + value);

              __BitMask0 |= 0x00000004L;
            break;
          }

          case 32: {
              int value;
              value = reader.readUInt32 ();
              _ManagementAccess = ManagementAccessLevel.valueOf (value);
              if (_ManagementAccess == null)
                throw new IllegalStateException ("Enumeration 'ManagementAccessLevel' does not have value " + value);

              __BitMask0 |= 0x00000008L;
            break;
          }

          case 40: {
              _AllowAggregatedQueries = reader.readBoolean ();
              __BitMask0 |= 0x00000010L;
            break;
          }

          case 48: {
              _AllowAdministrativeRequests = reader.readBoolean ();
              __BitMask0 |= 0x00000020L;
            break;
          }

          case 56: {
              _AllowDebugging = reader.readBoolean ();
              __BitMask0 |= 0x00000040L;
            break;
          }

          case 66: {
              if (_IpFilter == null)
                _IpFilter = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
              else
                _IpFilter.clear();
              reader.readString (_IpFilter);
              __BitMask0 |= 0x00000080L;
            break;
          }

          case 72: {
              _Version = reader.readUInt64 ();
              __BitMask0 |= 0x00000100L;
            break;
          }

          case 80: {
              _IsAlive = reader.readBoolean ();
              __BitMask0 |= 0x00000200L;
            break;
          }

          case 90: {
              if (_ExternalId == null)
                _ExternalId = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
              else
                _ExternalId.clear();
              reader.readString (_ExternalId);
              __BitMask0 |= 0x00000400L;
            break;
          }

          // An unknown tag aborts decoding instead of being skipped, so writer and reader must
          // agree on the exact field set.
          default: {
              throw new IllegalStateException ("Message does not contain a field with specified tag.");
          }
        }
      }

  }
  
  /**
   * Flushes after writing so the framed message leaves the writer's buffer right away.
   */
  public void
    writeDelimitedToAndFlush (ProtocolWriter writer)
    throws IOException
  {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      writeDelimitedTo (writer);
      writer.flush ();
  }
  
  public void
    writeDelimitedTo (ProtocolWriter writer)
    throws IOException
  {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      if (writer == null)
        throw new IllegalArgumentException ("writer");

      // computeEncodedSize also enforces isInitialized, so an incomplete message fails here before
      // any byte is written.
      int size = computeEncodedSize ();
      writer.writeUInt32 (size);
      writeTo (writer);
  }
  
  /**
   * Writes fields in tag order with no length prefix. Required fields are written without checking
   * their bits or isInitialized, so call this only on a complete message or go through
   * writeDelimitedTo. Optional fields are written only when present.
   */
  public void
    writeTo (ProtocolWriter writer)
    throws IOException
  {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      if (writer == null)
        throw new IllegalArgumentException ("writer");

      writer.writeUInt32 (10);
      writer.writeString (_Username);

      if ((__BitMask0 & 0x00000002L) == 0x00000002L) {
        writer.writeUInt32 (18);
        writer.writeString (_Password);
      }

      writer.writeUInt32 (24);
      writer.writeUInt32 (_TradingAccess.getNumber ());

      writer.writeUInt32 (32);
      writer.writeUInt32 (_ManagementAccess.getNumber ());

      writer.writeUInt32 (40);
      // Booleans go out as a single 0 or 1 byte, which is the one byte computeEncodedSize counts
      // for each flag.
      writer.writeByte ((byte) (_AllowAggregatedQueries ? 1 : 0));

      writer.writeUInt32 (48);
      writer.writeByte ((byte) (_AllowAdministrativeRequests ? 1 : 0));

      writer.writeUInt32 (56);
      writer.writeByte ((byte) (_AllowDebugging ? 1 : 0));

      if ((__BitMask0 & 0x00000080L) == 0x00000080L) {
        writer.writeUInt32 (66);
        writer.writeString (_IpFilter);
      }

      writer.writeUInt32 (72);
      writer.writeUInt64 (_Version);

      writer.writeUInt32 (80);
      writer.writeByte ((byte) (_IsAlive ? 1 : 0));

      if ((__BitMask0 & 0x00000400L) == 0x00000400L) {
        writer.writeUInt32 (90);
        writer.writeString (_ExternalId);
      }

  }
  
  /**
   * Lists only present fields, in tag order, and shows the password as *** instead of its text.
   */
  @Override
  public String
    toString () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder ();
        builder.append ("{");

        if (hasUsername ()) {
          builder.append (" Username = ");
          builder.append ("\"");
          builder.append (_Username.toString ());
          builder.append ("\"");
        }

        if (hasPassword ()) {
          builder.append (" Password = ");
          builder.append ("\"");
          builder.append ("***");
          builder.append ("\"");
        }

        if (hasTradingAccess ()) {
          builder.append (" TradingAccess = ");
          builder.append (_TradingAccess);
        }

        if (hasManagementAccess ()) {
          builder.append (" ManagementAccess = ");
          builder.append (_ManagementAccess);
        }

        if (hasAllowAggregatedQueries ()) {
          builder.append (" AllowAggregatedQueries = ");
          builder.append (_AllowAggregatedQueries);
        }

        if (hasAllowAdministrativeRequests ()) {
          builder.append (" AllowAdministrativeRequests = ");
          builder.append (_AllowAdministrativeRequests);
        }

        if (hasAllowDebugging ()) {
          builder.append (" AllowDebugging = ");
          builder.append (_AllowDebugging);
        }

        if (hasIpFilter ()) {
          builder.append (" IpFilter = ");
          builder.append ("\"");
          builder.append (_IpFilter.toString ());
          builder.append ("\"");
        }

        if (hasVersion ()) {
          builder.append (" Version = ");
          builder.append (_Version);
        }

        if (hasIsAlive ()) {
          builder.append (" IsAlive = ");
          builder.append (_IsAlive);
        }

        if (hasExternalId ()) {
          builder.append (" ExternalId = ");
          builder.append ("\"");
          builder.append (_ExternalId.toString ());
          builder.append ("\"");
        }

        builder.append (" }");
        return (builder.toString ());
  }
  
  /**
   * Takes the copy from this message's pool when there is one, so the copy is pooled too and its
   * strings come from that pool; copyTo then brings over the mask and values.
   */
  public ClientPermissionsMessage
    duplicate () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        ClientPermissionsMessage copy = __Creator != null ? __Creator.checkOutClientPermissionsMessage() : new ClientPermissionsMessage();
        copyTo (copy);
        return (copy);
  }
  
  /**
   * Same layout and masking as toString, but appends straight into the log entry; the
   * MutableString fields are passed as they are instead of through toString.
   */
  public void
    appendTo (GFLogEntry builder)
  {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      builder.append ("{");
        if (hasUsername ()) {
          builder.append (" Username = ");
          builder.append ("\"");
          builder.append (_Username);
          builder.append ("\"");
        }

        // the password itself is kept out of the log
        if (hasPassword ()) {
          builder.append (" Password = ");
          builder.append ("\"");
          builder.append ("***");
          builder.append ("\"");
        }

        if (hasTradingAccess ()) {
          builder.append (" TradingAccess = ");
          builder.append (_TradingAccess);
        }

        if (hasManagementAccess ()) {
          builder.append (" ManagementAccess = ");
          builder.append (_ManagementAccess);
        }

        if (hasAllowAggregatedQueries ()) {
          builder.append (" AllowAggregatedQueries = ");
          builder.append (_AllowAggregatedQueries);
        }

        if (hasAllowAdministrativeRequests ()) {
          builder.append (" AllowAdministrativeRequests = ");
          builder.append (_AllowAdministrativeRequests);
        }

        if (hasAllowDebugging ()) {
          builder.append (" AllowDebugging = ");
          builder.append (_AllowDebugging);
        }

        if (hasIpFilter ()) {
          builder.append (" IpFilter = ");
          builder.append ("\"");
          builder.append (_IpFilter);
          builder.append ("\"");
        }

        if (hasVersion ()) {
          builder.append (" Version = ");
          builder.append (_Version);
        }

        if (hasIsAlive ()) {
          builder.append (" IsAlive = ");
          builder.append (_IsAlive);
        }

        if (hasExternalId ()) {
          builder.append (" ExternalId = ");
          builder.append ("\"");
          builder.append (_ExternalId);
          builder.append ("\"");
        }

        builder.append (" }");
  }
  
  /**
   * The four MutableString fields are allocated on first use and kept across clear(), and only
   * destroy releases them.
   */
  private MutableString _Username;
  private MutableString _Password;
  private TradingAccessLevel _TradingAccess;
  private ManagementAccessLevel _ManagementAccess;
  private boolean _AllowAggregatedQueries;
  private boolean _AllowAdministrativeRequests;
  private boolean _AllowDebugging;
  private MutableString _IpFilter;
  private long _Version;
  private boolean _IsAlive;
  private MutableString _ExternalId;
  /**
   * Presence bits, one per field in declaration order, from 0x1 (Username) to 0x400 (ExternalId);
   * a field may still hold a stale value while its bit is clear.
   */
  private long __BitMask0;
  /**
   * Pool this instance came from, or null for a standalone instance; it decides where the
   * MutableStrings come from, whether destroy returns them, and whether the use-after-free
   * assertion applies.
   */
  protected ExternalProtocol.Pool __Creator;
}
