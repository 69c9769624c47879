/*
 * Holds one trading-session record as a pooled, reusable message and converts it to and from a
 * length-prefixed tagged binary form. Each field has a has/clear/use/get (and, for scalars, set)
 * group, and a single presence bit in __BitMask0 says whether that field counts. hashCode, equals,
 * copyTo, toString and appendTo only look at fields whose bit is set. isInitialized and
 * notInitializedField decide whether the required fields are present. computeEncodedSize, writeTo
 * and readFrom must agree field by field on tags, order and which fields are optional. Child
 * strings and the UUID are taken from, and given back to, the owning pool when there is one.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * A mutable message object meant to be cleared and refilled rather than reallocated; when
 * __Creator is non-null its child objects come from that pool, otherwise they are created with
 * new.
 */
@SuppressWarnings("all")
public class TradingSessionMessage 
    extends PoolableObject 
    implements ProtocolMessage, Loggable
{
    /**
     * Presence bits, one per field in declaration order: 0x1 TradingSessionId, 0x2 SessionDate,
     * 0x4 SessionType, 0x8 SessionStartTime, 0x10 SessionEndTime, 0x20 CalendarCode, 0x40 Version,
     * 0x80 IsAlive, 0x100 ExternalId; no other bit is ever set.
     */
    private long __BitMask0;
    /**
     * Pool that supplies child objects and copies; null for instances built directly, in which
     * case children are allocated with new and destroy only drops them.
     */
    protected ExternalProtocol.Pool __Creator;
    
    /**
     * Object-valued fields are allocated lazily by the use methods or readFrom and then kept
     * across clear() so later messages reuse them; a non-null reference does not mean the field is
     * present.
     */
    private UUID _TradingSessionId;
    /**
     * Scalar fields keep their last stored value even after their bit is cleared, so only the
     * presence bit says whether the value counts.
     */
    private long _SessionDate;
    private MutableString _SessionType;
    private long _SessionStartTime;
    private long _SessionEndTime;
    private MutableString _CalendarCode;
    private long _Version;
    private boolean _IsAlive;
    private MutableString _ExternalId;
    
    public boolean hasTradingSessionId() {
        // With assertions enabled, a pooled instance (non-null __Creator) must have a non-negative
        // _slot, which this check treats as still being live; instances without a pool skip the
        // check.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & ((long) 0x1L)) == ((long) 0x1L));
    }
    
    public void clearTradingSessionId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Only the presence bit is dropped; the UUID object stays allocated for reuse and
        // getTradingSessionId still returns it.
        __BitMask0 &= ~((long) 0x1L);
    }
    
    /**
     * Marks the field present and hands back an emptied UUID for the caller to fill, reusing the
     * existing one or checking a new one out of the pool; the bit is set before the UUID is
     * filled, so a caller that never fills it leaves an empty but present field.
     */
    public UUID useTradingSessionId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x1L);
        if(_TradingSessionId != null) {
            _TradingSessionId.clear();
        } else {
            _TradingSessionId = (__Creator != null ? __Creator.checkOutUUID() : new UUID());
        }
        return _TradingSessionId;
    }
    
    /**
     * Returns the stored object whether or not the field is present, so it can be null before the
     * first use call or hold stale contents after clear(); check hasTradingSessionId first.
     */
    public UUID getTradingSessionId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TradingSessionId;
    }
    
    public boolean hasSessionDate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & ((long) 0x2L)) == ((long) 0x2L));
    }
    
    public void clearSessionDate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~((long) 0x2L);
    }
    
    /**
     * Marks SessionDate present without changing it and returns the stored value, which may be a
     * leftover; e.g. setSessionDate(7), clear(), then useSessionDate() returns 7 and reports the
     * field present again.
     */
    public long useSessionDate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x2L);
        return _SessionDate;
    }
    
    public long getSessionDate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SessionDate;
    }
    
    /**
     * Sets the value and its presence bit together, so a set field always counts in equals,
     * hashCode and encoding.
     */
    public void setSessionDate(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x2L);
        _SessionDate = value;
    }
    
    public boolean hasSessionType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & ((long) 0x4L)) == ((long) 0x4L));
    }
    
    public void clearSessionType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~((long) 0x4L);
    }
    
    /**
     * Same pattern as useTradingSessionId: returns an emptied string, pooled when __Creator is
     * set, with the SessionType bit already on.
     */
    public MutableString useSessionType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x4L);
        if(_SessionType != null) {
            _SessionType.clear();
        } else {
            _SessionType = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
        }
        return _SessionType;
    }
    
    public MutableString getSessionType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SessionType;
    }
    
    public boolean hasSessionStartTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & ((long) 0x8L)) == ((long) 0x8L));
    }
    
    public void clearSessionStartTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~((long) 0x8L);
    }
    
    public long useSessionStartTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x8L);
        return _SessionStartTime;
    }
    
    public long getSessionStartTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SessionStartTime;
    }
    
    public void setSessionStartTime(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x8L);
        _SessionStartTime = value;
    }
    
    public boolean hasSessionEndTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & ((long) 0x10L)) == ((long) 0x10L));
    }
    
    public void clearSessionEndTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~((long) 0x10L);
    }
    
    public long useSessionEndTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x10L);
        return _SessionEndTime;
    }
    
    public long getSessionEndTime() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SessionEndTime;
    }
    
    public void setSessionEndTime(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x10L);
        _SessionEndTime = value;
    }
    
    public boolean hasCalendarCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & ((long) 0x20L)) == ((long) 0x20L));
    }
    
    public void clearCalendarCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~((long) 0x20L);
    }
    
    public MutableString useCalendarCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x20L);
        if(_CalendarCode != null) {
            _CalendarCode.clear();
        } else {
            _CalendarCode = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
        }
        return _CalendarCode;
    }
    
    public MutableString getCalendarCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _CalendarCode;
    }
    
    public boolean hasVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & ((long) 0x40L)) == ((long) 0x40L));
    }
    
    public void clearVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~((long) 0x40L);
    }
    
    public long useVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x40L);
        return _Version;
    }
    
    public long getVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Version;
    }
    
    public void setVersion(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x40L);
        _Version = value;
    }
    
    public boolean hasIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & ((long) 0x80L)) == ((long) 0x80L));
    }
    
    public void clearIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~((long) 0x80L);
    }
    
    /**
     * As with the other scalar use methods, marks IsAlive present and returns whatever boolean is
     * stored, false on a never-set instance.
     */
    public boolean useIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x80L);
        return _IsAlive;
    }
    
    public boolean getIsAlive() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _IsAlive;
    }
    
    public void setIsAlive(boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x80L);
        _IsAlive = value;
    }
    
    public boolean hasExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & ((long) 0x100L)) == ((long) 0x100L));
    }
    
    public void clearExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~((long) 0x100L);
    }
    
    /**
     * ExternalId is one of the two optional fields, so leaving it unset does not block encoding.
     */
    public MutableString useExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= ((long) 0x100L);
        if(_ExternalId != null) {
            _ExternalId.clear();
        } else {
            _ExternalId = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
        }
        return _ExternalId;
    }
    
    public MutableString getExternalId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ExternalId;
    }
    
    @Override
    public int hashCode()
    {
      assert __Creator == null || _slot >= 0 : "Use After Free";
    
      // Combines with XOR over the mask and every present field only, so stale values behind
      // cleared bits never affect the hash.
      int hash = 0;
        
      // Folds the 64-bit mask into an int by XORing its halves; with all nine bits set the mask is
      // 0x1FF, its high half is 0, and the contribution is 0x1FF.
      hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
    
      if(hasTradingSessionId()) {
        hash ^= _TradingSessionId.hashCode();
      }
    
      if(hasSessionDate()) {
        hash ^= (int)(_SessionDate ^ (_SessionDate >>> 32));
      }
    
      if(hasSessionType()) {
        hash ^= _SessionType.hashCode();
      }
    
      if(hasSessionStartTime()) {
        hash ^= (int)(_SessionStartTime ^ (_SessionStartTime >>> 32));
      }
    
      if(hasSessionEndTime()) {
        hash ^= (int)(_SessionEndTime ^ (_SessionEndTime >>> 32));
      }
    
      if(hasCalendarCode()) {
        hash ^= _CalendarCode.hashCode();
      }
    
      if(hasVersion()) {
        hash ^= (int)(_Version ^ (_Version >>> 32));
      }
    
      if(hasIsAlive()) {
        // Uses the same two constants Boolean.hashCode uses for true and false.
        hash ^= (_IsAlive ? 1231 : 1237);
      }
    
      if(hasExternalId()) {
        hash ^= _ExternalId.hashCode();
      }

      return hash;
    }
    
    @Override
    public boolean equals(Object that) {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      // Any other type, or null, is unequal; matching instances go to the typed overload.
      if(that != null && that instanceof TradingSessionMessage) {
        return equals((TradingSessionMessage)that);
      }
      
      return false;
    }
    
    public boolean equals(TradingSessionMessage that)
    {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      if(that == null) {
        return false;
      }
      
      if(this == that) {
        return true;
      }
    
        // Equal masks are required first, so every field this message has present is also present
        // on that one and the per-field checks below can read both sides.
        if(__BitMask0 != that.__BitMask0) {
          return false;
        }
    
      
      // Absent fields are skipped, so two messages differing only in stale values behind cleared
      // bits compare equal.
      if(hasTradingSessionId() && 
        (!getTradingSessionId().equals(that.getTradingSessionId())))
      {
        return false;
      }
    
      if(hasSessionDate() && 
        (getSessionDate() != that.getSessionDate()))
      {
        return false;
      }
    
      if(hasSessionType() && 
        (!getSessionType().equals(that.getSessionType())))
      {
        return false;
      }
    
      if(hasSessionStartTime() && 
        (getSessionStartTime() != that.getSessionStartTime()))
      {
        return false;
      }
    
      if(hasSessionEndTime() && 
        (getSessionEndTime() != that.getSessionEndTime()))
      {
        return false;
      }
    
      if(hasCalendarCode() && 
        (!getCalendarCode().equals(that.getCalendarCode())))
      {
        return false;
      }
    
      if(hasVersion() && 
        (getVersion() != that.getVersion()))
      {
        return false;
      }
    
      if(hasIsAlive() && 
        (getIsAlive() != that.getIsAlive()))
      {
        return false;
      }
    
      if(hasExternalId() && 
        (!getExternalId().equals(that.getExternalId())))
      {
        return false;
      }
    
      return true;
    }
    
    /**
     * Makes that mirror this field by field: present fields are copied and absent ones are cleared
     * on the target, so the target's mask ends equal to this one's and the target's children stay
     * in the target's own pool.
     */
    public void copyTo(TradingSessionMessage that)
    {
      assert __Creator == null || _slot >= 0 : "Use After Free";
      // Needed for self-copy: that.useTradingSessionId() would clear the very UUID being copied
      // from, leaving the field empty.
      if(this == that) {
        return;
      }
      
      // The target's use method sets its bit and supplies an emptied child of its own, so the
      // source child is copied into it rather than shared.
      if(hasTradingSessionId()) {
        getTradingSessionId().copyTo(that.useTradingSessionId());
      }
      else
      {
        that.clearTradingSessionId();
      }
        // Scalars go through the setters, which set the bit along with the value.
        if(hasSessionDate()) {
          that.setSessionDate(getSessionDate());
        }
        else
        {
          that.clearSessionDate();
        }
    
      if(hasSessionType()) {
        getSessionType().copyTo(that.useSessionType());
      }
      else
      {
        that.clearSessionType();
      }
        if(hasSessionStartTime()) {
          that.setSessionStartTime(getSessionStartTime());
        }
        else
        {
          that.clearSessionStartTime();
        }
            if(hasSessionEndTime()) {
          that.setSessionEndTime(getSessionEndTime());
        }
        else
        {
          that.clearSessionEndTime();
        }
    
      if(hasCalendarCode()) {
        getCalendarCode().copyTo(that.useCalendarCode());
      }
      else
      {
        that.clearCalendarCode();
      }
        if(hasVersion()) {
          that.setVersion(getVersion());
        }
        else
        {
          that.clearVersion();
        }
        if(hasIsAlive()) {
          that.setIsAlive(getIsAlive());
        }
        else
        {
          that.clearIsAlive();
        }
    
      if(hasExternalId()) {
        getExternalId().copyTo(that.useExternalId());
      }
      else
      {
        that.clearExternalId();
      }
    }
    
    /**
     * True only when all seven required fields are present and the nested UUID is itself
     * initialized; SessionType and ExternalId are optional.
     */
    public boolean isInitialized()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // 0xFB is every required bit (0x1, 0x2, 0x8, 0x10, 0x20, 0x40, 0x80) with 0x4 left out;
        // e.g. a message missing only Version has mask 0xBB, and 0xBB & 0xFB differs from 0xFB.
        if((__BitMask0 & ((long) 0xFBL)) != 
            ((long) 0xFBL))
        {
            return false;
        }
        
        // Reached only after bit 0x1 is known set, and setting that bit through
        // useTradingSessionId or readFrom always leaves a UUID allocated.
        if(!_TradingSessionId.isInitialized()) {
            return false;
        }
            
        return true;
    }
    
    /**
     * Names the first missing required field in declaration order, a nested path for the UUID, or
     * null when isInitialized would be true; it checks the same fields, so computeEncodedSize can
     * use it as its error message.
     */
    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Tested before _TradingSessionId is dereferenced, because the UUID may never have been
        // allocated.
        if (!hasTradingSessionId()) {
           return "TradingSessionId";
        }
        String result;
        // A missing field inside the UUID is reported with the prefix, e.g. "TradingSessionId->"
        // followed by the UUID's own answer.
        if ((result = _TradingSessionId.notInitializedField()) != null) {
           return "TradingSessionId->" + result;
        }
        if (!hasSessionDate()) {
           return "SessionDate";
        }
        if (!hasSessionStartTime()) {
           return "SessionStartTime";
        }
        if (!hasSessionEndTime()) {
           return "SessionEndTime";
        }
        if (!hasCalendarCode()) {
           return "CalendarCode";
        }
        if (!hasVersion()) {
           return "Version";
        }
        if (!hasIsAlive()) {
           return "IsAlive";
        }
        
        return null;
    }
    
    /**
     * Resets presence for every field at once while keeping child objects allocated and emptied,
     * so the instance can be refilled without going back to the pool.
     */
    public void clear() {
        
        // Scalar values are left in place; clearing the mask is enough to hide them from every
        // method that checks presence.
        __BitMask0 = 0L;
        
        if(_TradingSessionId != null) {
            _TradingSessionId.clear();
        }
    
        if(_SessionType != null) {
            _SessionType.clear();
        }
    
        if(_CalendarCode != null) {
            _CalendarCode.clear();
        }
    
        if(_ExternalId != null) {
            _ExternalId.clear();
        }
        
    }
    
    /**
     * Gives each child object back to __Creator when there is one and drops the reference, so a
     * later use call or readFrom obtains a fresh child.
     */
    public void destroy() {

        if(_TradingSessionId != null) {
            if(__Creator != null) {
                __Creator.checkInUUID(_TradingSessionId);
            }
          _TradingSessionId = null;
        }
    
        if(_SessionType != null) {
            if(__Creator != null) {
                __Creator.checkInMutableString(_SessionType);
            }
          _SessionType = null;
        }
    
        if(_CalendarCode != null) {
            if(__Creator != null) {
                __Creator.checkInMutableString(_CalendarCode);
            }
          _CalendarCode = null;
        }
    
        if(_ExternalId != null) {
            if(__Creator != null) {
                __Creator.checkInMutableString(_ExternalId);
            }
          _ExternalId = null;
        }
    }
    
    @Override
    public int computeEncodedSize()
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Encoding needs all required fields, so an incomplete message fails here with the name
        // from notInitializedField, e.g. IllegalStateException("Version").
        if(!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }
        
        int size = 0;
    
        // One byte is counted for each field tag; the sizes here must match what writeTo emits,
        // field for field, or the length prefix written by writeDelimitedTo will be wrong.
        size += 1;
        int _size = _TradingSessionId.computeEncodedSize();
        // The nested UUID is written with its own length prefix, so both the prefix size and the
        // body size are counted.
        size += ProtocolWriter.computeUInt32Size(_size) + _size;
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_SessionDate);
        // Optional fields are counted only when their bit is set, matching the same test in
        // writeTo.
        if((__BitMask0 & ((long)  0x4L)) == ((long)  0x4L)) {
            size += 1;
            int _fstral= _SessionType.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(_fstral) + _fstral;
        }
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_SessionStartTime);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_SessionEndTime);
        size += 1;
        int _fstral= _CalendarCode.getUTF8ByteLength();
        size += ProtocolWriter.computeUInt32Size(_fstral) + _fstral;
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_Version);
        size += 1;
        // IsAlive adds its tag byte plus the single byte writeTo writes for the boolean.
        size += 1;
        if((__BitMask0 & ((long)  0x100L)) == ((long)  0x100L)) {
            size += 1;
            int _fstral2= _ExternalId.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(_fstral2) + _fstral2;
        }
        
        return size;
    }
    
    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // A null reader is rejected before anything is read.
        if(reader == null) {
            throw new IllegalArgumentException("reader");
        }    	
    	
        int firstByte = reader.readRawByte();      	
        // A -1 first byte is returned as false instead of being parsed, letting callers tell end
        // of input apart from a message.
        if (firstByte == -1) {
            return false;
        } 
        
        // The first byte has already been consumed to check for end of input, so it is handed back
        // to finish reading the length prefix.
        int size = reader.readRawUInt32((byte) firstByte);
        // Bounds the body read to size bytes; the previous limit is kept so popByteLimit can
        // restore it and an enclosing read goes on under its own limit.
        int oldByteLimit = reader.pushByteLimit(size);
        
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);    
        
        return true;
    }
    
    @Override
    public void readFrom(ProtocolReader reader) throws IOException
    {
        // Reads fields into the current state without clearing it first, so any field missing from
        // the input keeps its old value and presence bit; clear() before reading into a reused
        // instance.
        assert __Creator == null || _slot >= 0 : "Use After Free";
    
        if(reader == null) {
            throw new IllegalArgumentException("reader");
        }
  	
        boolean done = false;
        while(!done) 
        {
            int number = reader.readTag();
            switch(number)
            {
                // The loop ends only when readTag returns 0; every other tag either fills a field
                // or throws.
                case 0: {
                    done = true;
                    break;
                }
    	
                case 10: {
                    // The UUID is read as its own length-prefixed message into an emptied or newly
                    // checked-out instance.
                    useTradingSessionId().readDelimitedFrom(reader);
                    __BitMask0 |= ((long) 0x1L);
                    break;
                }
                case 16: {
                    _SessionDate = reader.readUInt64();
                    __BitMask0 |= ((long) 0x2L);
                    break;
                }
                case 26: {
        
                    // Reuses the existing string after emptying it, or obtains one from the pool,
                    // so repeated reads do not allocate.
                    if(_SessionType == null) {
                        _SessionType = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
                    } else {
                        _SessionType.clear();
                    }
                    reader.readString(_SessionType);
        
                    __BitMask0 |= ((long) 0x4L);
                    break;
                }
                case 32: {
                    _SessionStartTime = reader.readUInt64();
                    __BitMask0 |= ((long) 0x8L);
                    break;
                }
                case 40: {
                    _SessionEndTime = reader.readUInt64();
                    __BitMask0 |= ((long) 0x10L);
                    break;
                }
                case 50: {
        
                    if(_CalendarCode == null) {
                        _CalendarCode = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
                    } else {
                        _CalendarCode.clear();
                    }
                    reader.readString(_CalendarCode);
        
                    __BitMask0 |= ((long) 0x20L);
                    break;
                }
                case 56: {
                    _Version = reader.readUInt64();
                    __BitMask0 |= ((long) 0x40L);
                    break;
                }
                case 64: {
                    // Read back with readBoolean; writeTo stores it as a single 1 or 0 byte.
                    _IsAlive = reader.readBoolean();
                    __BitMask0 |= ((long) 0x80L);
                    break;
                }
                case 74: {
        
                    if(_ExternalId == null) {
                        _ExternalId = (__Creator != null ? __Creator.checkOutMutableString() : new MutableString());
                    } else {
                        _ExternalId.clear();
                    }
                    reader.readString(_ExternalId);
        
                    __BitMask0 |= ((long) 0x100L);
                    break;
                }
    	
                // Unknown tags are not skipped: any field this class does not define aborts the
                // read with an exception.
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }
    
    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Flushes only after the whole length-prefixed message has been written.
        writeDelimitedTo(writer);
        writer.flush();
    }
    
    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException
    {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(writer == null) {
            throw new IllegalArgumentException("writer");
        }
        
        // Computing the size first also enforces isInitialized, so an incomplete message throws
        // before any byte is written.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }
    
    @Override
    public void writeTo(ProtocolWriter writer) throws IOException
    {
        // No initialization check happens here; required fields are written from whatever is
        // stored, so callers that skip writeDelimitedTo must make sure isInitialized() holds
        // first.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(writer == null) {
            throw new IllegalArgumentException("writer");
        }
    
        // Fields are written in declaration order with the same tags readFrom switches on;
        // changing a tag here means changing it in readFrom and the size count too.
        writer.writeUInt32(10);
        _TradingSessionId.writeDelimitedTo(writer);
        writer.writeUInt32(16);
        writer.writeUInt64(_SessionDate);
        // SessionType is written only when present, as in computeEncodedSize.
        if((__BitMask0 & ((long)  0x4L)) == ((long)  0x4L)) {
            writer.writeUInt32(26);
            writer.writeString(_SessionType);
        }
        writer.writeUInt32(32);
        writer.writeUInt64(_SessionStartTime);
        writer.writeUInt32(40);
        writer.writeUInt64(_SessionEndTime);
        writer.writeUInt32(50);
        writer.writeString(_CalendarCode);
        writer.writeUInt32(56);
        writer.writeUInt64(_Version);
        writer.writeUInt32(64);
        // The boolean is written as one raw byte, which is the single byte computeEncodedSize
        // counts after its tag.
        writer.writeByte(_IsAlive ? (byte) 1 : (byte)0);
        if((__BitMask0 & ((long)  0x100L)) == ((long)  0x100L)) {
            writer.writeUInt32(74);
            writer.writeString(_ExternalId);
        }
    }
    
    @Override
    public String toString()
    {
    	assert __Creator == null || _slot >= 0 : "Use After Free";
        // Lists only present fields, with string values in quotes; e.g. a message holding only
        // SessionDate 20 and IsAlive true gives "{ SessionDate = 20 IsAlive = true }".
        StringBuilder builder = new StringBuilder();
        
        builder.append("{");
    
        if(hasTradingSessionId()) {
            builder.append(" TradingSessionId = ");
            builder.append(_TradingSessionId.toString());
        }
    
        if(hasSessionDate()) {
            builder.append(" SessionDate = ");
            builder.append(_SessionDate);
        }
    
        if(hasSessionType()) {
            builder.append(" SessionType = ");
            builder.append("\"");
            builder.append(_SessionType.toString());
            builder.append("\"");
        }
    
        if(hasSessionStartTime()) {
            builder.append(" SessionStartTime = ");
            builder.append(_SessionStartTime);
        }
    
        if(hasSessionEndTime()) {
            builder.append(" SessionEndTime = ");
            builder.append(_SessionEndTime);
        }
    
        if(hasCalendarCode()) {
            builder.append(" CalendarCode = ");
            builder.append("\"");
            builder.append(_CalendarCode.toString());
            builder.append("\"");
        }
    
        if(hasVersion()) {
            builder.append(" Version = ");
            builder.append(_Version);
        }
    
        if(hasIsAlive()) {
            builder.append(" IsAlive = ");
            builder.append(_IsAlive);
        }
    
        if(hasExternalId()) {
            builder.append(" ExternalId = ");
            builder.append("\"");
            builder.append(_ExternalId.toString());
            builder.append("\"");
        }
    
        builder.append(" }");
        
        return builder.toString();
    }
    
    /**
     * The copy comes from the same pool as this message when there is one, otherwise from new, and
     * copyTo fills it so its mask matches this one's.
     */
    public TradingSessionMessage duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        TradingSessionMessage copy = (__Creator != null ? __Creator.checkOutTradingSessionMessage() : new TradingSessionMessage());
        copyTo(copy);
        return copy;
    }

    /**
     * Writes the same text as toString into a log entry, passing each child object to the entry
     * itself rather than its toString() result.
     */
    @Override
    public void appendTo(GFLogEntry builder)
    {
    	assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
    
        if(hasTradingSessionId()) {
            builder.append(" TradingSessionId = ");
            builder.append(_TradingSessionId);
        }
    
        if(hasSessionDate()) {
            builder.append(" SessionDate = ");
            builder.append(_SessionDate);
        }
    
        if(hasSessionType()) {
            builder.append(" SessionType = ");
            builder.append("\"");
            builder.append(_SessionType);
            builder.append("\"");
        }
    
        if(hasSessionStartTime()) {
            builder.append(" SessionStartTime = ");
            builder.append(_SessionStartTime);
        }
    
        if(hasSessionEndTime()) {
            builder.append(" SessionEndTime = ");
            builder.append(_SessionEndTime);
        }
    
        if(hasCalendarCode()) {
            builder.append(" CalendarCode = ");
            builder.append("\"");
            builder.append(_CalendarCode);
            builder.append("\"");
        }
    
        if(hasVersion()) {
            builder.append(" Version = ");
            builder.append(_Version);
        }
    
        if(hasIsAlive()) {
            builder.append(" IsAlive = ");
            builder.append(_IsAlive);
        }
    
        if(hasExternalId()) {
            builder.append(" ExternalId = ");
            builder.append("\"");
            builder.append(_ExternalId);
            builder.append("\"");
        }
    
        builder.append(" }");
    }
}
