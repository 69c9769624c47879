/*
 * Keeps one deal record: a nested DealMessage, an opening and a closing OrderRecord, a calendar
 * code string, two flags and two 64-bit counters. It converts that record to and from a tagged
 * binary stream through ProtocolReader and ProtocolWriter. A 64-bit mask records which of the
 * eight fields are present, and the has-accessors, comparison, copy and printing all consult it
 * rather than the stored values. Nested objects come from the creating pool when there is one, are
 * reused across clear() and are handed back in destroy(). Writing goes through computeEncodedSize,
 * then a length prefix, then writeTo, and succeeds only once all eight fields are present and the
 * three nested records report themselves initialized.
 */
package lansaren.tradingserver.protocol.internal;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.external.DealMessage;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Instances may be owned by an InternalProtocol.Pool or created directly. The assertion repeated
 * in most methods flags use of a pooled instance whose PoolableObject slot is negative, and it is
 * evaluated only when Java assertions are enabled.
 */
public class DealRecord extends PoolableObject implements ProtocolMessage, Loggable
{
    /**
     * Presence bits, one per field in declaration order: 0x01 Deal, 0x02 OpenOrder, 0x04
     * CloseOrder, 0x08 CalendarCode, 0x10 ClosingInProgress, 0x20 CloseOrderIsSet, 0x40
     * AutoCloseTimestamp, 0x80 AutoCloseCount. Only the low eight bits are used, so a complete
     * record holds exactly 0xFF here.
     */
    private
    long __BitMask0;

    /**
     * Pool that supplies and takes back nested objects and duplicates. When it is null, nested
     * objects are allocated with new and destroy() simply drops them.
     */
    protected InternalProtocol.Pool __Creator;


    /**
     * Nested objects stay allocated after their presence bit is cleared, so a later use call can
     * clear and refill them instead of allocating. Bits for these fields are only set right after
     * allocation or reuse, so whenever a nested field's bit is set its reference is non-null.
     */
    private
    DealMessage _Deal;

    private
    OrderRecord _OpenOrder;

    private
    OrderRecord _CloseOrder;

    private
    MutableString _CalendarCode;

    /**
     * Primitive values are stored independently of their presence bits. clear() and the per-field
     * clear methods leave them untouched, so a stale value can sit behind a cleared bit, where
     * has-based logic ignores it.
     */
    private
    boolean _ClosingInProgress;

    private
    boolean _CloseOrderIsSet;

    private
    long _AutoCloseTimestamp;

    private
    long _AutoCloseCount;


    /**
     * Presence test for bit 0x01. getDeal() may still return a non-null object when this is false,
     * since clearing keeps the instance.
     */
    public
    boolean hasDeal () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return ( __BitMask0 & 0x0000000000000001L ) == 0x0000000000000001L; }

    /**
     * Drops only the presence bit; the DealMessage instance stays attached and is reused by the
     * next useDeal().
     */
    public
    void clearDeal () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 &= 0xFFFFFFFFFFFFFFFEL; }

    /**
     * Marks Deal present and returns a cleared DealMessage for the caller to fill. An existing
     * instance is cleared in place; otherwise one is checked out of the pool or, with no pool,
     * constructed.
     */
    public
    DealMessage useDeal () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 |= 0x0000000000000001L; if ( _Deal != null ) _Deal.clear (); else _Deal = __Creator != null ? __Creator.checkOutDealMessage () : new DealMessage (); return _Deal; }

    /**
     * Returns the stored reference without checking presence; it is null if useDeal() was never
     * called or destroy() has run.
     */
    public
    DealMessage getDeal () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return _Deal; }


    /**
     * Bit 0x02. The open order and the close order are separate OrderRecord instances, so their
     * two bits are independent.
     */
    public
    boolean hasOpenOrder () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return ( __BitMask0 & 0x0000000000000002L ) == 0x0000000000000002L; }

    public
    void clearOpenOrder () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 &= 0xFFFFFFFFFFFFFFFDL; }

    /**
     * Same reuse-or-allocate pattern as useDeal(). Open and close orders draw from the same
     * OrderRecord pool but hold separate instances.
     */
    public
    OrderRecord useOpenOrder () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 |= 0x0000000000000002L; if ( _OpenOrder != null ) _OpenOrder.clear (); else _OpenOrder = __Creator != null ? __Creator.checkOutOrderRecord () : new OrderRecord (); return _OpenOrder; }

    public
    OrderRecord getOpenOrder () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return _OpenOrder; }


    public
    boolean hasCloseOrder () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return ( __BitMask0 & 0x0000000000000004L ) == 0x0000000000000004L; }

    public
    void clearCloseOrder () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 &= 0xFFFFFFFFFFFFFFFBL; }

    public
    OrderRecord useCloseOrder () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 |= 0x0000000000000004L; if ( _CloseOrder != null ) _CloseOrder.clear (); else _CloseOrder = __Creator != null ? __Creator.checkOutOrderRecord () : new OrderRecord (); return _CloseOrder; }

    public
    OrderRecord getCloseOrder () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return _CloseOrder; }


    public
    boolean hasCalendarCode () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return ( __BitMask0 & 0x0000000000000008L ) == 0x0000000000000008L; }

    public
    void clearCalendarCode () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 &= 0xFFFFFFFFFFFFFFF7L; }

    /**
     * Pool-backed like the nested messages; the string is cleared before it is handed back, so
     * callers fill a reset buffer.
     */
    public
    MutableString useCalendarCode () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 |= 0x0000000000000008L; if ( _CalendarCode != null ) _CalendarCode.clear (); else _CalendarCode = __Creator != null ? __Creator.checkOutMutableString () : new MutableString (); return _CalendarCode; }

    public
    MutableString getCalendarCode () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return _CalendarCode; }


    public
    boolean hasClosingInProgress () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return ( __BitMask0 & 0x0000000000000010L ) == 0x0000000000000010L; }

    public
    void clearClosingInProgress () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 &= 0xFFFFFFFFFFFFFFEFL; }

    /**
     * Unlike the object use methods, this only sets the presence bit and returns whatever value is
     * already stored. After clear() that may be a leftover from earlier use rather than false.
     */
    public
    boolean useClosingInProgress () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 |= 0x0000000000000010L; return _ClosingInProgress; }

    public
    boolean getClosingInProgress () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return _ClosingInProgress; }

    /**
     * Stores the value and marks it present in one step; no setter stores a value without marking
     * it.
     */
    public
    void setClosingInProgress ( boolean value ) { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 |= 0x0000000000000010L; _ClosingInProgress = value; }


    public
    boolean hasCloseOrderIsSet () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return ( __BitMask0 & 0x0000000000000020L ) == 0x0000000000000020L; }

    public
    void clearCloseOrderIsSet () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 &= 0xFFFFFFFFFFFFFFDFL; }

    public
    boolean useCloseOrderIsSet () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 |= 0x0000000000000020L; return _CloseOrderIsSet; }

    public
    boolean getCloseOrderIsSet () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return _CloseOrderIsSet; }

    public
    void setCloseOrderIsSet ( boolean value ) { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 |= 0x0000000000000020L; _CloseOrderIsSet = value; }


    public
    boolean hasAutoCloseTimestamp () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return ( __BitMask0 & 0x0000000000000040L ) == 0x0000000000000040L; }

    public
    void clearAutoCloseTimestamp () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 &= 0xFFFFFFFFFFFFFFBFL; }

    /**
     * Marks the field present and returns the stored value unchanged, possibly one kept from
     * before a clear().
     */
    public
    long useAutoCloseTimestamp () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 |= 0x0000000000000040L; return _AutoCloseTimestamp; }

    public
    long getAutoCloseTimestamp () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return _AutoCloseTimestamp; }

    /**
     * No range check is made; any long is accepted, and writeTo passes it unchanged to
     * writeUInt64.
     */
    public
    void setAutoCloseTimestamp ( long value ) { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 |= 0x0000000000000040L; _AutoCloseTimestamp = value; }


    public
    boolean hasAutoCloseCount () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return ( __BitMask0 & 0x0000000000000080L ) == 0x0000000000000080L; }

    public
    void clearAutoCloseCount () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 &= 0xFFFFFFFFFFFFFF7FL; }

    public
    long useAutoCloseCount () { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 |= 0x0000000000000080L; return _AutoCloseCount; }

    public
    long getAutoCloseCount () { assert __Creator == null || super._slot >= 0 : "Use After Free"; return _AutoCloseCount; }

    public
    void setAutoCloseCount ( long value ) { assert __Creator == null || super._slot >= 0 : "Use After Free"; __BitMask0 |= 0x0000000000000080L; _AutoCloseCount = value; }


    /**
     * Starts from the folded presence mask, then XORs in each present field. Records that differ
     * only in the stored values of absent fields therefore hash alike, consistent with
     * equals(DealRecord).
     */
    @Override
    public
    int hashCode ()
    {
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask to 32 bits by XORing its halves; for a complete record, mask 0xFF
        // yields 0xFF.
        hash ^= ( int ) ( __BitMask0 ^ ( __BitMask0 >>> 32 ) );
        if ( hasDeal () ) hash ^= _Deal.hashCode ();
        if ( hasOpenOrder () ) hash ^= _OpenOrder.hashCode ();
        if ( hasCloseOrder () ) hash ^= _CloseOrder.hashCode ();
        if ( hasCalendarCode () ) hash ^= _CalendarCode.hashCode ();
        // Each boolean contributes one of two fixed constants, keeping true and false
        // distinguishable without boxing.
        if ( hasClosingInProgress () ) hash ^= ( _ClosingInProgress ? 0x000004CF : 0x000004D5 );
        if ( hasCloseOrderIsSet () ) hash ^= ( _CloseOrderIsSet ? 0x000004CF : 0x000004D5 );
        // Same high-into-low fold as the mask. For example, a value of 0x1_0000_0002 gives
        // (int)(0x1_0000_0002 ^ 0x1) = 0x3.
        if ( hasAutoCloseTimestamp () ) hash ^= ( int ) ( _AutoCloseTimestamp ^ ( _AutoCloseTimestamp >>> 32 ) );
        if ( hasAutoCloseCount () ) hash ^= ( int ) ( _AutoCloseCount ^ ( _AutoCloseCount >>> 32 ) );
        return hash;
    }

    @Override
    public
    boolean equals ( Object that )
    {
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        // Dispatches to the typed overload; anything that is not a DealRecord, including null, is
        // unequal.
        if ( that != null && that instanceof DealRecord )
            return equals ( ( DealRecord ) that );
        return false;
    }

    public
    boolean equals ( DealRecord that )
    {        
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        if ( that == null )
            return false;

        if ( this == that )
            return true;

        // Presence must match exactly before any values are compared. A record with a field
        // present is never equal to one without it, even if the stored value is identical.
        if ( __BitMask0 != that.__BitMask0 )
            return false;

        // Only present fields are compared. Because the masks already match, the other side's
        // nested object is also present and non-null here.
        if ( hasDeal () && ! getDeal ().equals ( that.getDeal () ) )
            return false;

        if ( hasOpenOrder () && ! getOpenOrder ().equals ( that.getOpenOrder () ) )
            return false;

        if ( hasCloseOrder () && ! getCloseOrder ().equals ( that.getCloseOrder () ) )
            return false;

        if ( hasCalendarCode () && ! getCalendarCode ().equals ( that.getCalendarCode () ) )
            return false;

        if ( hasClosingInProgress () && getClosingInProgress () != that.getClosingInProgress () )
            return false;

        if ( hasCloseOrderIsSet () && getCloseOrderIsSet () != that.getCloseOrderIsSet () )
            return false;

        if ( hasAutoCloseTimestamp () && getAutoCloseTimestamp () != that.getAutoCloseTimestamp () )
            return false;

        if ( hasAutoCloseCount () && getAutoCloseCount () != that.getAutoCloseCount () )
            return false;

        return true;
    }

    public
    void copyTo ( DealRecord that )
    {
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        // Copying onto itself would clear the shared nested objects through useX() before reading
        // them, leaving them empty, so it returns early.
        if ( this == that )
            return;

        // Each field mirrors the source's presence. Present fields are deep-copied into the
        // target's reused or newly obtained nested object, and absent ones are cleared on the
        // target, so the target ends with the same mask as the source.
        if ( hasDeal () )
            getDeal ().copyTo ( that.useDeal () );
        else
            that.clearDeal ();

        if ( hasOpenOrder () )
            getOpenOrder ().copyTo ( that.useOpenOrder () );
        else
            that.clearOpenOrder ();

        if ( hasCloseOrder () )
            getCloseOrder ().copyTo ( that.useCloseOrder () );
        else
            that.clearCloseOrder ();

        if ( hasCalendarCode () )
            getCalendarCode ().copyTo ( that.useCalendarCode () );
        else
            that.clearCalendarCode ();

        // For absent primitive fields no value is copied; the target keeps its own stored value
        // behind a cleared bit.
        if ( hasClosingInProgress () )
            that.setClosingInProgress ( getClosingInProgress () );
        else
            that.clearClosingInProgress ();

        if ( hasCloseOrderIsSet () )
            that.setCloseOrderIsSet ( getCloseOrderIsSet () );
        else
            that.clearCloseOrderIsSet ();

        if ( hasAutoCloseTimestamp () )
            that.setAutoCloseTimestamp ( getAutoCloseTimestamp () );
        else
            that.clearAutoCloseTimestamp ();

        if ( hasAutoCloseCount () )
            that.setAutoCloseCount ( getAutoCloseCount () );
        else
            that.clearAutoCloseCount ();
    }

    public
    boolean isInitialized ()
    {
        // Requires all eight presence bits (mask 0xFF), then asks each nested message whether it
        // is complete; CalendarCode and the primitives need no deeper check. All bits are
        // confirmed before the nested calls, so none of the three references can be null there. A
        // record missing only AutoCloseCount has mask 0x7F and fails at the first test.
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        // Direct check
        if ( ( __BitMask0 & 0x00000000000000FFL ) != 0x00000000000000FFL )
            return false;
        // Recursive check
        if ( ! _Deal.isInitialized () )
            return false;
        // Recursive check
        if ( ! _OpenOrder.isInitialized () )
            return false;
        // Recursive check
        if ( ! _CloseOrder.isInitialized () )
            return false;
        return true;
    }

    public
    String notInitializedField ()
    {
        // Reports the first missing field in declaration order, descending into nested records and
        // joining names with "->". If the open order itself lacks a field, the result is
        // "OpenOrder->" followed by that record's answer. It returns null when the record is
        // complete, and the has check before each nested call keeps it off null references.
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        // Direct check
        if ( ! hasDeal () )
            return "Deal";
        // Recursive check
        String result = _Deal.notInitializedField ();
        if ( result != null )
            return "Deal->" + result;
        // Direct check
        if ( ! hasOpenOrder () )
            return "OpenOrder";
        // Recursive check
        result = _OpenOrder.notInitializedField ();
        if ( result != null )
            return "OpenOrder->" + result;
        // Direct check
        if ( ! hasCloseOrder () )
            return "CloseOrder";
        // Recursive check
        result = _CloseOrder.notInitializedField ();
        if ( result != null )
            return "CloseOrder->" + result;
        // Direct check
        if ( ! hasCalendarCode () )
            return "CalendarCode";
        // Direct check
        if ( ! hasClosingInProgress () )
            return "ClosingInProgress";
        // Direct check
        if ( ! hasCloseOrderIsSet () )
            return "CloseOrderIsSet";
        // Direct check
        if ( ! hasAutoCloseTimestamp () )
            return "AutoCloseTimestamp";
        // Direct check
        if ( ! hasAutoCloseCount () )
            return "AutoCloseCount";
        return null;
    }

    public
    void clear ()
    {        
        // Resetting the mask makes every field absent at once. Nested objects are cleared but kept
        // for reuse, and primitive values are left as they are.
        __BitMask0 = 0x0000000000000000L;

        if ( _Deal != null ) _Deal.clear ();

        if ( _OpenOrder != null ) _OpenOrder.clear ();

        if ( _CloseOrder != null ) _CloseOrder.clear ();

        if ( _CalendarCode != null ) _CalendarCode.clear ();
    }

    public
    void destroy ()
    {        

        // Returns each nested object to the pool it came from and drops the reference, so a later
        // use call obtains a fresh one.
        if ( _Deal != null )
        {
            if ( __Creator != null ) __Creator.checkInDealMessage ( _Deal );
            _Deal = null;
        }

        if ( _OpenOrder != null )
        {
            if ( __Creator != null ) __Creator.checkInOrderRecord ( _OpenOrder );
            _OpenOrder = null;
        }

        if ( _CloseOrder != null )
        {
            if ( __Creator != null ) __Creator.checkInOrderRecord ( _CloseOrder );
            _CloseOrder = null;
        }

        if ( _CalendarCode != null )
        {
            if ( __Creator != null ) __Creator.checkInMutableString ( _CalendarCode );
            _CalendarCode = null;
        }
    }


    @Override
    public
    int computeEncodedSize ()
    {
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        // Fails fast with the name path of the first missing field, so nothing is sized, and
        // through writeDelimitedTo nothing is written, for an incomplete record.
        if ( ! isInitialized () )
            throw new IllegalStateException ( notInitializedField () );

        int size = 0;

        // Each field adds one byte for its tag. Nested messages then add a length prefix sized by
        // computeUInt32Size plus their own encoded size, so a DealMessage encoding to 20 bytes
        // adds 1 + computeUInt32Size(20) + 20.
        size += 1;
        int fieldSize = _Deal.computeEncodedSize ();
        size += ProtocolWriter.computeUInt32Size ( fieldSize );
        size += fieldSize;

        size += 1;
        fieldSize = _OpenOrder.computeEncodedSize ();
        size += ProtocolWriter.computeUInt32Size ( fieldSize );
        size += fieldSize;

        size += 1;
        fieldSize = _CloseOrder.computeEncodedSize ();
        size += ProtocolWriter.computeUInt32Size ( fieldSize );
        size += fieldSize;

        size += 1;
        // The string is sized by its UTF-8 byte count rather than its char count, and that count
        // also sets the width of its length prefix.
        fieldSize = _CalendarCode.getUTF8ByteLength ();
        size += ProtocolWriter.computeUInt32Size ( fieldSize );
        size += fieldSize;

        // Each boolean field takes a tag byte plus one value byte, matching the single writeByte
        // in writeTo.
        size += 1;
        size += 1;

        size += 1;
        size += 1;

        // The size of each 64-bit value depends on the value itself and comes from
        // computeUInt64Size.
        size += 1;
        size += ProtocolWriter.computeUInt64Size ( _AutoCloseTimestamp );

        size += 1;
        size += ProtocolWriter.computeUInt64Size ( _AutoCloseCount );

        return size;
    }

    @Override
    public
    boolean readDelimitedFrom ( ProtocolReader reader )
        throws IOException
    {
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        if ( reader == null )
            throw new IllegalArgumentException ( "reader" );

        // A first byte of -1 means the stream ended before a new record, which is reported as
        // false rather than as an error. Otherwise that byte is passed on as the start of the
        // length prefix.
        int firstByte = reader.readRawByte ();
        if ( firstByte == -1 ) // EOF
            return false;

        int size = reader.readRawUInt32 ( ( byte ) firstByte );
        // The reader's limit is set to the announced size while readFrom runs, and the previous
        // limit it returns is restored afterwards.
        int oldByteLimit = reader.pushByteLimit ( size );

        readFrom ( reader );

        reader.popByteLimit ( oldByteLimit );
        return true;
    }

    @Override
    public
    void readFrom ( ProtocolReader reader )
        throws IOException
    {        
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        if ( reader == null )
            throw new IllegalArgumentException ( "reader" );

        // Fields may arrive in any order, and a repeated tag overwrites the earlier value; the
        // loop ends only when readTag returns 0. State is not cleared first, so fields absent from
        // the stream keep the presence and value the record already had.
        boolean done = false;
        while ( !done )
        {
            int number = reader.readTag ();
            switch ( number )
            {
                case 0:
                    done = true;
                    break;

                case 10:
                    // useDeal() has already set the bit and returned a cleared instance, which the
                    // nested reader fills from its own length-prefixed section.
                    useDeal ().readDelimitedFrom ( reader );
                    __BitMask0 |= 0x0000000000000001L;
                    break;

                case 18:
                    useOpenOrder ().readDelimitedFrom ( reader );
                    __BitMask0 |= 0x0000000000000002L;
                    break;

                case 26:
                    useCloseOrder ().readDelimitedFrom ( reader );
                    __BitMask0 |= 0x0000000000000004L;
                    break;

                case 34:
                    // CalendarCode is filled in place rather than through useCalendarCode(), so
                    // the bit is set explicitly after the read.
                    if ( _CalendarCode == null )
                        _CalendarCode = __Creator != null ? __Creator.checkOutMutableString () : new MutableString ();
                    else
                        _CalendarCode.clear ();
                    reader.readString ( _CalendarCode );
                    __BitMask0 |= 0x0000000000000008L;
                    break;

                case 40:
                    // Booleans and 64-bit values overwrite the stored field and mark it present.
                    _ClosingInProgress = reader.readBoolean ();
                    __BitMask0 |= 0x0000000000000010L;
                    break;

                case 48:
                    _CloseOrderIsSet = reader.readBoolean ();
                    __BitMask0 |= 0x0000000000000020L;
                    break;

                case 56:
                    _AutoCloseTimestamp = reader.readUInt64 ();
                    __BitMask0 |= 0x0000000000000040L;
                    break;

                case 64:
                    _AutoCloseCount = reader.readUInt64 ();
                    __BitMask0 |= 0x0000000000000080L;
                    break;

                default:
                    // Any tag other than 0 and the eight known ones aborts the read; unknown
                    // fields are not skipped.
                    throw new IllegalStateException ( "Message does not contain a field with specified tag." );
            }
        }
    }

    @Override
    public
    void writeDelimitedToAndFlush ( ProtocolWriter writer )
        throws IOException
    {
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        // Flushes immediately after the delimited write, so callers need no separate flush.
        writeDelimitedTo ( writer );
        writer.flush ();
    }

    @Override
    public
    void writeDelimitedTo ( ProtocolWriter writer )
        throws IOException
    {        
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        if ( writer == null )
            throw new IllegalArgumentException ( "writer" );

        // Sizing first both validates completeness, throwing before any byte is written, and
        // yields the prefix that readDelimitedFrom reads back.
        int size = computeEncodedSize ();
        writer.writeUInt32 ( size );
        writeTo ( writer );
    }

    @Override
    public
    void writeTo ( ProtocolWriter writer )
        throws IOException
    {        
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        if ( writer == null )
            throw new IllegalArgumentException ( "writer" );

        // Writes every field unconditionally, in ascending tag order, with no completeness check
        // of its own. Callers must ensure isInitialized() first, as writeDelimitedTo does, or null
        // nested references would be dereferenced.
        writer.writeUInt32 ( ( int ) 10 );
        _Deal.writeDelimitedTo ( writer );
        writer.writeUInt32 ( ( int ) 18 );
        _OpenOrder.writeDelimitedTo ( writer );
        writer.writeUInt32 ( ( int ) 26 );
        _CloseOrder.writeDelimitedTo ( writer );
        writer.writeUInt32 ( ( int ) 34 );
        writer.writeString ( _CalendarCode );
        writer.writeUInt32 ( ( int ) 40 );
        // Booleans go out as a single byte, 1 or 0, which is the one value byte counted in
        // computeEncodedSize.
        writer.writeByte ( _ClosingInProgress ? ( byte ) 1 : ( byte ) 0 );
        writer.writeUInt32 ( ( int ) 48 );
        writer.writeByte ( _CloseOrderIsSet ? ( byte ) 1 : ( byte ) 0 );
        writer.writeUInt32 ( ( int ) 56 );
        writer.writeUInt64 ( _AutoCloseTimestamp );
        writer.writeUInt32 ( ( int ) 64 );
        writer.writeUInt64 ( _AutoCloseCount );
    }

    @Override
    public
    String toString ()
    {        
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder ();
        
        // Lists only present fields, in declaration order, with the calendar code in quotes. A
        // record with only ClosingInProgress and AutoCloseCount set prints { ClosingInProgress =
        // true AutoCloseCount = 3 }.
        builder.append ( "{" );

        if ( hasDeal () )
        {
            builder.append ( " Deal = " );
            builder.append ( _Deal.toString () );
        }

        if ( hasOpenOrder () )
        {
            builder.append ( " OpenOrder = " );
            builder.append ( _OpenOrder.toString () );
        }

        if ( hasCloseOrder () )
        {
            builder.append ( " CloseOrder = " );
            builder.append ( _CloseOrder.toString () );
        }

        if ( hasCalendarCode () )
        {
            builder.append ( " CalendarCode = " );
            builder.append ( "\"" );
            builder.append ( _CalendarCode.toString () );
            builder.append ( "\"" );
        }

        if ( hasClosingInProgress () )
        {
            builder.append ( " ClosingInProgress = " );
            builder.append ( _ClosingInProgress );
        }

        if ( hasCloseOrderIsSet () )
        {
            builder.append ( " CloseOrderIsSet = " );
            builder.append ( _CloseOrderIsSet );
        }

        if ( hasAutoCloseTimestamp () )
        {
            builder.append ( " AutoCloseTimestamp = " );
            builder.append ( _AutoCloseTimestamp );
        }

        if ( hasAutoCloseCount () )
        {
            builder.append ( " AutoCloseCount = " );
            builder.append ( _AutoCloseCount );
        }

        builder.append ( " }" );

        return builder.toString ();
    }

    public
    DealRecord duplicate ()
    {
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        // The copy comes from this record's pool when it has one, so that pool manages its
        // lifetime just as it does this record's. copyTo then gives it the same presence mask and
        // deep-copied nested objects.
        DealRecord copy = __Creator != null ? __Creator.checkOutDealRecord () : new DealRecord ();
        copyTo ( copy );
        return copy;
    }

    @Override
    public
    void appendTo ( GFLogEntry builder )
    {        
        assert __Creator == null || super._slot >= 0 : "Use After Free";
        // Same layout as toString(), but nested objects and values go straight into the log entry
        // instead of through an intermediate String.
        builder.append ( "{" );

        if ( hasDeal () )
        {
            builder.append ( " Deal = " );
            builder.append ( _Deal );
        }

        if ( hasOpenOrder () )
        {
            builder.append ( " OpenOrder = " );
            builder.append ( _OpenOrder );
        }

        if ( hasCloseOrder () )
        {
            builder.append ( " CloseOrder = " );
            builder.append ( _CloseOrder );
        }

        if ( hasCalendarCode () )
        {
            builder.append ( " CalendarCode = " );
            builder.append ( "\"" );
            builder.append ( _CalendarCode );
            builder.append ( "\"" );
        }

        if ( hasClosingInProgress () )
        {
            builder.append ( " ClosingInProgress = " );
            builder.append ( _ClosingInProgress );
        }

        if ( hasCloseOrderIsSet () )
        {
            builder.append ( " CloseOrderIsSet = " );
            builder.append ( _CloseOrderIsSet );
        }

        if ( hasAutoCloseTimestamp () )
        {
            builder.append ( " AutoCloseTimestamp = " );
            builder.append ( _AutoCloseTimestamp );
        }

        if ( hasAutoCloseCount () )
        {
            builder.append ( " AutoCloseCount = " );
            builder.append ( _AutoCloseCount );
        }

        builder.append ( " }" );
    }
}
