/*
 * A pooled request message carrying an account id, a start and end time and a log permissions
 * type, each tracked by a presence bit in one bitmask. Callers fill it through the set and use
 * accessors, then writeDelimitedTo checks that all four fields are present and writes a length
 * prefix and the tagged fields; readDelimitedFrom and readFrom rebuild it from the same layout.
 * When __Creator is set, the nested UUID and duplicates are taken from that pool, and destroy
 * returns the UUID to it. Almost every method asserts the object has not been released back to its
 * pool.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Presence bits in __BitMask0: 0x1 AccountId, 0x2 StartTime, 0x4 EndTime, 0x8 PermissionsType; a
 * getter returns the stored value whether or not its bit is set.
 */
public class QueryAccountLogRequest extends PoolableObject implements ProtocolMessage , Loggable
{
    public boolean hasAccountId ()
    {
        // Fails, with assertions enabled, only for a pooled object whose _slot is negative;
        // objects built with new have no __Creator and always pass.
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x1L) == 0x1L;
    }
    
    public void clearAccountId ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // Only the bit is dropped; the UUID object stays attached so a later useAccountId can
        // reset and reuse it instead of allocating.
        __BitMask0 &= ~0x1L;
    }
    
    /**
     * Marks AccountId present and returns an empty UUID for the caller to fill, reusing the held
     * instance when there is one, otherwise taking one from the pool or allocating one.
     */
    public UUID useAccountId ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 0x1L;
    
        if (_AccountId != null)
            _AccountId.clear ();
        else
            _AccountId = __Creator != null ? __Creator.checkOutUUID () : new UUID ();
    
        return _AccountId;
    }
    
    public UUID getAccountId ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _AccountId;
    }
    
    public boolean hasStartTime ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x2L) == 0x2L;
    }
    
    public void clearStartTime ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x2L;
    }
    
    /**
     * Marks StartTime present and returns whatever value is already stored, which after
     * clearStartTime is the old value, since clearing touches only the bit.
     */
    public long useStartTime ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        __BitMask0 |= 0x2L;
        return _StartTime;
    }
    
    public long getStartTime ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _StartTime;
    }
    
    public void setStartTime (long value)
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        __BitMask0 |= 0x2L;
        _StartTime = value;
    }

    public boolean hasEndTime ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x4L) == 0x4L;
    }
    
    public void clearEndTime ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x4L;
    }
    
    public long useEndTime ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        __BitMask0 |= 0x4L;
        return _EndTime;
    }
    
    public long getEndTime ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _EndTime;
    }
    
    public void setEndTime (long value)
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        __BitMask0 |= 0x4L;
        _EndTime = value;
    }
    
    public boolean hasPermissionsType ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 0x8L) == 0x8L;
    }
    
    public void clearPermissionsType ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~0x8L;
    }
    
    public LogPermissionsType usePermissionsType ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        __BitMask0 |= 0x8L;
        return _PermissionsType;
    }
    
    public LogPermissionsType getPermissionsType ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _PermissionsType;
    }
    
    public void setPermissionsType (LogPermissionsType value)
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        // Null is refused so that a set PermissionsType bit always has a value whose getNumber can
        // be hashed and encoded.
        if (value == null)
        {
            throw new IllegalArgumentException ("Field 'PermissionsType' cannot be set to null.");
        }
    
        __BitMask0 |= 0x8L;
        _PermissionsType = value;
    }

    @Override
    public int hashCode ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
    
        // Folds the 64-bit mask into 32 bits so that messages with different sets of present
        // fields tend to hash apart even when the values agree.
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
    
        if (hasAccountId ())
        {
            hash ^= _AccountId.hashCode ();
        }
    
        if (hasStartTime ())
        {
            // Same fold for the time: 0x100000002 becomes (int)(0x100000002 ^ 0x1) = 3.
            hash ^= (int) (_StartTime ^ (_StartTime >>> 32));
        }
    
        if (hasEndTime ())
        {
            hash ^= (int) (_EndTime ^ (_EndTime >>> 32));
        }
    
        if (hasPermissionsType ())
        {
            // Enum values go in by wire number rather than by identity hash, so the hash does not
            // vary from one run to the next.
            hash ^= _PermissionsType.getNumber ();
        }
    
        return hash;
    }
    
    @Override
    public boolean equals (Object that)
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        if (that == null || !(that instanceof QueryAccountLogRequest))
            return false;
    
        return equals ((QueryAccountLogRequest) that);
    }
    
    public boolean equals (QueryAccountLogRequest that)
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        if (that == null)
            return false;
    
        if (this == that)
            return true;
    
        //noinspection SimplifiableIfStatement
        if (__BitMask0 != that.__BitMask0)
            return false;
    
        if (hasAccountId () && !getAccountId ().equals (that.getAccountId ()))
        {
            return false;
        }
    
        if (hasStartTime () && (getStartTime () != that.getStartTime ()))
        {
            return false;
        }
    
        if (hasEndTime () && (getEndTime () != that.getEndTime ()))
        {
            return false;
        }
    
        // Reference comparison is enough because enum constants are singletons.
        if (hasPermissionsType () && (getPermissionsType () != that.getPermissionsType ()))
        {
            return false;
        }
    
        return true;
    }
    
    /**
     * Makes the target mirror this message's presence bits as well as its values, so fields the
     * target had set but this one lacks are cleared, not left behind.
     */
    public void copyTo (QueryAccountLogRequest that)
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        if (this == that)
            return;
    
        if (hasAccountId ())
        {
            // Writes into the target's own UUID from useAccountId, so the two messages never share
            // one UUID instance.
            getAccountId ().copyTo (that.useAccountId ());
        }
        else 
        {
            that.clearAccountId ();
        }
    
        if (hasStartTime ())
        {
            that.setStartTime (getStartTime ());
        }
        else 
        {
            that.clearStartTime ();
        }
    
        if (hasEndTime ())
        {
            that.setEndTime (getEndTime ());
        }
        else 
        {
            that.clearEndTime ();
        }
    
        if (hasPermissionsType ())
        {
            that.setPermissionsType (getPermissionsType ());
        }
        else 
        {
            that.clearPermissionsType ();
        }
    
    }
    
    public boolean isInitialized ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        // 0xf requires all four bits; the nested UUID must then also report itself complete.
        if ((__BitMask0 & 0xfL) != 0xfL)
            return false;
        if (!_AccountId.isInitialized ())
        {
            return false;
        }
        return true;
    }
    
    /**
     * Names the first missing field in declaration order, prefixing a nested gap with its path,
     * e.g. "AccountId->" plus the UUID's own answer; null means nothing is missing.
     */
    public String notInitializedField ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        if (!hasAccountId ())
            return "AccountId";
    
        String result = _AccountId.notInitializedField ();
    
        if (result != null)
            return "AccountId->" + result;
    
        if (!hasStartTime ())
            return "StartTime";
    
        if (!hasEndTime ())
            return "EndTime";
    
        if (!hasPermissionsType ())
            return "PermissionsType";
    
        return null;
    }
    
    /**
     * Unlike most methods this carries no use-after-free assert, so it can run on an object being
     * reset for the pool; the UUID is emptied but kept for reuse.
     */
    public void clear ()
    {
        __BitMask0 = 0;
    
        if (_AccountId != null)
            _AccountId.clear ();
    }
    
    /**
     * Returns the UUID to the pool it came from and drops the reference, so the next useAccountId
     * must obtain a fresh one.
     */
    public void destroy ()
    {
        if (_AccountId != null)
        {
            if (__Creator != null)
            {
                __Creator.checkInUUID (_AccountId);
            }
    
            _AccountId = null;
        }
    
    }
    
    @Override
    public int computeEncodedSize ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        // Throwing here also stops writeDelimitedTo before it writes any byte, so an incomplete
        // message never leaves a partial frame on the writer.
        if (!isInitialized ())
        {
            throw new IllegalStateException (notInitializedField ());
        }
    
        int size = 0;
    
        // Each field costs one tag byte because all four tags are below 128; AccountId adds a
        // length prefix before its own bytes.
        size += 1;
        int fieldSize = _AccountId.computeEncodedSize ();
        size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;

        size += 1;
        size += ProtocolWriter.computeUInt64Size (_StartTime);
    
        size += 1;
        size += ProtocolWriter.computeUInt64Size (_EndTime);
    
        size += 1;
        size += ProtocolWriter.computeUInt32Size (_PermissionsType.getNumber ());
    
        return size;
    }
    
    @Override
    public boolean readDelimitedFrom (ProtocolReader reader) throws IOException
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        if (reader == null)
            throw new IllegalArgumentException ("reader");
    
        // A result of -1 means no byte was available, which is reported as false instead of an
        // error so callers can loop until input ends.
        final int firstByte = reader.readRawByte ();
    
        if (firstByte == -1)
        {
            return false;
        }
    
        // The byte already consumed is handed back as the first byte of the length prefix.
        final int size = reader.readRawUInt32 ((byte) firstByte);
    
        // The limit confines readFrom to this message's size bytes; the earlier limit is restored
        // once it returns.
        final int oldByteLimit = reader.pushByteLimit (size);
    
        readFrom (reader);
    
        reader.popByteLimit (oldByteLimit);
    
        return true;
    }
    
    @Override
    public void readFrom (ProtocolReader reader) throws IOException
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        if (reader == null)
            throw new IllegalArgumentException ("reader");
    
        // Fields that never appear in the input keep their previous values and presence bits, so a
        // reused instance should be cleared before reading.
        boolean done = false;
    
        while (!done)
        {
            final int number = reader.readTag ();
    
            switch (number)
            {
                case 0:
                    done = true;
    
                    break;
    
                // Tags follow the protobuf layout of field number times eight plus wire type: 10
                // is field 1 length-delimited, and 16, 24 and 32 are fields 2 to 4 as varints.
                case 10:
    
                    useAccountId ().readDelimitedFrom (reader);
    
                    __BitMask0 |= 0x1L;
                    break;
    
                case 16:
    
                    _StartTime = reader.readUInt64 ();
    
                    __BitMask0 |= 0x2L;
                    break;
    
                case 24:
    
                    _EndTime = reader.readUInt64 ();
    
                    __BitMask0 |= 0x4L;
                    break;
    
                case 32:
    
                    final int value = reader.readUInt32 ();
    
                    // An unknown wire number is rejected with the bad value in the message rather
                    // than stored as null.
                    _PermissionsType = LogPermissionsType.valueOf (value);
    
                    if (_PermissionsType == null)
                    {
                        throw new IllegalStateException ("Enumeration 'LogPermissionsType' does not have value " + value);
                    }
    
                    __BitMask0 |= 0x8L;
                    break;
    
                default:
    
                    // Unknown tags are fatal instead of skipped, so both sides must agree exactly
                    // on the field set.
                    throw new IllegalStateException ("Message does not contain a field with specified tag.");
    
            }
    
        }
    
    }
    
    @Override
    public void writeDelimitedToAndFlush (ProtocolWriter writer) throws IOException
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        writeDelimitedTo (writer);
    
        writer.flush ();
    }
    
    @Override
    public void writeDelimitedTo (ProtocolWriter writer) throws IOException
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        if (writer == null)
            throw new IllegalArgumentException ("writer");
    
        int size = computeEncodedSize ();
    
        // The prefix counts only the body bytes that writeTo emits next, matching what
        // readDelimitedFrom pushes as its limit.
        writer.writeUInt32 (size);
    
        writeTo (writer);
    }
    
    /**
     * Writes all four fields in tag order without looking at presence bits; only writeDelimitedTo
     * checks completeness first, through computeEncodedSize.
     */
    @Override
    public void writeTo (ProtocolWriter writer) throws IOException
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        if (writer == null)
            throw new IllegalArgumentException ("writer");
    
        final int tagAccountId = 10;
    
        writer.writeUInt32 (tagAccountId);
    
        _AccountId.writeDelimitedTo (writer);

        final int tagStartTime = 16;

        writer.writeUInt32 (tagStartTime);

        writer.writeUInt64 (_StartTime);

        final int tagEndTime = 24;

        writer.writeUInt32 (tagEndTime);

        writer.writeUInt64 (_EndTime);

        final int tagPermissionsType = 32;

        writer.writeUInt32 (tagPermissionsType);

        writer.writeUInt32 (_PermissionsType.getNumber ());

    }
    
    @Override
    public String toString ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        final StringBuilder builder = new StringBuilder();
    
        builder.append ("{");
    
        // Only fields whose bit is set are printed, so a cleared field vanishes from the text even
        // though its value is still stored.
        if (hasAccountId ())
        {
            builder.append (" AccountId = ");
            builder.append (_AccountId.toString ());
        }
        if (hasStartTime ())
        {
            builder.append (" StartTime = ");
            builder.append (_StartTime);
        }
        if (hasEndTime ())
        {
            builder.append (" EndTime = ");
            builder.append (_EndTime);
        }
        if (hasPermissionsType ())
        {
            builder.append (" PermissionsType = ");
            builder.append (_PermissionsType);
        }
    
        builder.append (" }");
    
        return builder.toString ();
    }
    
    /**
     * A pooled message yields a pooled copy from the same pool, which the caller then owns; copyTo
     * gives the copy its own UUID.
     */
    public QueryAccountLogRequest duplicate ()
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        QueryAccountLogRequest copy = __Creator != null ? __Creator.checkOutQueryAccountLogRequest () : new QueryAccountLogRequest ();
    
        copyTo (copy);
    
        return copy;
    }
    
    /**
     * Same output as toString, but appended straight into the log entry without building an
     * intermediate String.
     */
    @Override
    public void appendTo (GFLogEntry builder)
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
    
        builder.append ("{");
    
        if (hasAccountId ())
        {
            builder.append (" AccountId = ");
            builder.append (_AccountId);
        }
        if (hasStartTime ())
        {
            builder.append (" StartTime = ");
            builder.append (_StartTime);
        }
        if (hasEndTime ())
        {
            builder.append (" EndTime = ");
            builder.append (_EndTime);
        }
        if (hasPermissionsType ())
        {
            builder.append (" PermissionsType = ");
            builder.append (_PermissionsType);
        }
    
        builder.append (" }");
    }

    private long __BitMask0;
    private UUID _AccountId;
    private long _StartTime;
    private long _EndTime;
    private LogPermissionsType _PermissionsType;

    /**
     * Null for instances created with new; then nested objects are allocated directly and destroy
     * drops the UUID without returning it.
     */
    protected ExternalProtocol.Pool __Creator;
}
