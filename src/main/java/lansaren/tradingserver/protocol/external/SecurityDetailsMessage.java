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
 * Every accessor asserts that the instance is either unpooled or still has a non-negative slot, so
 * using a pooled message after release fails when assertions are enabled.
 */
public class SecurityDetailsMessage extends PoolableObject
    implements ProtocolMessage, Loggable
{
    /**
     * Presence bits in __BitMask0 are 1 SecurityId, 2 Symbol, 4 IsVariableSpreadEnabled, 8
     * SpreadOrMarkup, 16 MinimumSpread, 32 PriceRounding and 64 Leverage.
     */
    public boolean hasSecurityId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 1L) == 1L;
    }
    public void clearSecurityId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~1L;
    }
    /**
     * Marks SecurityId present and returns a cleared UUID to fill in place, reusing the held
     * instance or checking a new one out of the pool, or allocating one when unpooled.
     */
    public UUID useSecurityId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 1L;
        if (_SecurityId != null)
            _SecurityId.clear ();
        else
            _SecurityId = (__Creator != null) ? __Creator.checkOutUUID () : new UUID ();
        return _SecurityId;
    }
    public UUID getSecurityId () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityId;
    }
    public boolean hasSymbol () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 2L) == 2L;
    }
    public void clearSymbol () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~2L;
    }
    /**
     * Same reuse scheme as useSecurityId: an existing MutableString is cleared rather than
     * replaced, so references handed out earlier now see the new, empty content.
     */
    public MutableString useSymbol () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 2L;
        if (_Symbol != null)
            _Symbol.clear ();
        else
            _Symbol = (__Creator != null) ? __Creator.checkOutMutableString () : new MutableString ();
        return _Symbol;
    }
    public MutableString getSymbol () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Symbol;
    }
    public boolean hasIsVariableSpreadEnabled () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 4L) == 4L;
    }
    public void clearIsVariableSpreadEnabled () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~4L;
    }
    /**
     * Marks the flag present and returns the stored value unchanged; since clear() only resets the
     * mask, that may be a value left from before the last clear.
     */
    public boolean useIsVariableSpreadEnabled () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 4L;
        return _IsVariableSpreadEnabled;
    }
    public boolean getIsVariableSpreadEnabled () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _IsVariableSpreadEnabled;
    }
    public void setIsVariableSpreadEnabled (boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 4L;
        _IsVariableSpreadEnabled = value;
    }
    public boolean hasSpreadOrMarkup () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 8L) == 8L;
    }
    public void clearSpreadOrMarkup () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~8L;
    }
    /**
     * Like the other primitive use* methods, this sets the presence bit without resetting the
     * value, so callers that need a fresh value should call the setter instead.
     */
    public long useSpreadOrMarkup () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 8L;
        return _SpreadOrMarkup;
    }
    public long getSpreadOrMarkup () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SpreadOrMarkup;
    }
    public void setSpreadOrMarkup (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 8L;
        _SpreadOrMarkup = value;
    }
    public boolean hasMinimumSpread () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 16L) == 16L;
    }
    public void clearMinimumSpread () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~16L;
    }
    public long useMinimumSpread () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 16L;
        return _MinimumSpread;
    }
    public long getMinimumSpread () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _MinimumSpread;
    }
    public void setMinimumSpread (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 16L;
        _MinimumSpread = value;
    }
    public boolean hasPriceRounding () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 32L) == 32L;
    }
    public void clearPriceRounding () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~32L;
    }
    public long usePriceRounding () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 32L;
        return _PriceRounding;
    }
    public long getPriceRounding () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _PriceRounding;
    }
    public void setPriceRounding (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 32L;
        _PriceRounding = value;
    }
    public boolean hasLeverage () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 64L) == 64L;
    }
    public void clearLeverage () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~64L;
    }
    public long useLeverage () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 64L;
        return _Leverage;
    }
    public long getLeverage () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Leverage;
    }
    public void setLeverage (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 64L;
        _Leverage = value;
    }
    /**
     * Only present fields take part, matching equals, which ignores values behind cleared bits;
     * two messages differing only in stale hidden values hash alike.
     */
    @Override
    public int hashCode () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask into an int by XOR of its high and low halves, so presence itself
        // affects the hash.
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasSecurityId ()) {
            hash ^= _SecurityId.hashCode ();
        }
        if (hasSymbol ()) {
            hash ^= _Symbol.hashCode ();
        }
        if (hasIsVariableSpreadEnabled ()) {
            // Uses the same two constants as Boolean.hashCode for true and false.
            hash ^= _IsVariableSpreadEnabled ? 1231 : 1237;
        }
        if (hasSpreadOrMarkup ()) {
            hash ^= (int) (_SpreadOrMarkup ^ (_SpreadOrMarkup >>> 32));
        }
        if (hasMinimumSpread ()) {
            hash ^= (int) (_MinimumSpread ^ (_MinimumSpread >>> 32));
        }
        if (hasPriceRounding ()) {
            hash ^= (int) (_PriceRounding ^ (_PriceRounding >>> 32));
        }
        if (hasLeverage ()) {
            hash ^= (int) (_Leverage ^ (_Leverage >>> 32));
        }
        return hash;
    }
    
    /**
     * Any non-SecurityDetailsMessage, including null, is unequal; otherwise defers to the typed
     * overload.
     */
    @Override
    public boolean equals (Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null || !(that instanceof SecurityDetailsMessage))
            return false;
        return equals ((SecurityDetailsMessage) that);
    }
    
    public boolean equals (SecurityDetailsMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;
        if (this == that)
            return true;
        // Masks must match exactly, so each later check only needs this message's bit and can read
        // the other side's getter safely.
        if (__BitMask0 != that.__BitMask0)
            return false;
        // Nested objects are compared by their own equals, so SecurityId and Symbol are compared
        // by content.
        if (hasSecurityId () && !getSecurityId ().equals (that.getSecurityId ()))
            return false;
        if (hasSymbol () && !getSymbol ().equals (that.getSymbol ()))
            return false;
        if (hasIsVariableSpreadEnabled () && getIsVariableSpreadEnabled () != that.getIsVariableSpreadEnabled ())
            return false;
        if (hasSpreadOrMarkup () && getSpreadOrMarkup () != that.getSpreadOrMarkup ())
            return false;
        if (hasMinimumSpread () && getMinimumSpread () != that.getMinimumSpread ())
            return false;
        if (hasPriceRounding () && getPriceRounding () != that.getPriceRounding ())
            return false;
        if (hasLeverage () && getLeverage () != that.getLeverage ())
            return false;
        return true;
    }
    
    /**
     * Makes the target mirror this message's presence bits: present fields are copied, absent ones
     * are cleared on the target rather than left as they were.
     */
    public void copyTo (SecurityDetailsMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (this == that)
            return;
        // Copies into the target's own UUID from useSecurityId, so the two messages never share
        // nested objects.
        if (hasSecurityId ())
            getSecurityId ().copyTo (that.useSecurityId ());
        else
            that.clearSecurityId ();
        if (hasSymbol ())
            getSymbol ().copyTo (that.useSymbol ());
        else
            that.clearSymbol ();
        if (hasIsVariableSpreadEnabled ())
            that.setIsVariableSpreadEnabled (getIsVariableSpreadEnabled ());
        else
            that.clearIsVariableSpreadEnabled ();
        if (hasSpreadOrMarkup ())
            that.setSpreadOrMarkup (getSpreadOrMarkup ());
        else
            that.clearSpreadOrMarkup ();
        if (hasMinimumSpread ())
            that.setMinimumSpread (getMinimumSpread ());
        else
            that.clearMinimumSpread ();
        if (hasPriceRounding ())
            that.setPriceRounding (getPriceRounding ());
        else
            that.clearPriceRounding ();
        if (hasLeverage ())
            that.setLeverage (getLeverage ());
        else
            that.clearLeverage ();
    }
    
    /**
     * Complete only when all seven bits are set, since 127 is 1+2+4+...+64, and the nested
     * SecurityId is itself complete.
     */
    public boolean isInitialized () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if ((__BitMask0 & 127L) != 127L)
            return false;
        if (!_SecurityId.isInitialized ())
            return false;
        return true;
    }
    
    /**
     * Returns the first missing field name in a fixed order, or a path such as "SecurityId->" plus
     * the nested name, and null when nothing is missing.
     */
    public String notInitializedField () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!hasSecurityId ())
            return "SecurityId";
        // Safe to dereference here because the SecurityId bit was just checked, and use* always
        // leaves a non-null object behind a set bit.
        String result = _SecurityId.notInitializedField ();
        if (result != null)
            return "SecurityId->" + result;
        if (!hasIsVariableSpreadEnabled ())
            return "IsVariableSpreadEnabled";
        if (!hasSpreadOrMarkup ())
            return "SpreadOrMarkup";
        if (!hasMinimumSpread ())
            return "MinimumSpread";
        if (!hasPriceRounding ())
            return "PriceRounding";
        if (!hasLeverage ())
            return "Leverage";
        return null;
    }
    
    /**
     * Drops every presence bit but keeps the nested objects allocated and emptied, so the message
     * can be refilled without new checkouts.
     */
    public void clear () {
        __BitMask0 = 0L;
        if (_SecurityId != null)
            _SecurityId.clear ();
        if (_Symbol != null)
            _Symbol.clear ();
    }
    
    /**
     * Returns nested objects to the pool when there is one and nulls the references, so a later
     * use* call checks out fresh instances.
     */
    public void destroy () {
        if (_SecurityId != null) {
            if (__Creator != null)
                __Creator.checkInUUID (_SecurityId);
            _SecurityId = null;
        }
        if (_Symbol != null) {
            if (__Creator != null)
                __Creator.checkInMutableString (_Symbol);
            _Symbol = null;
        }
    }
    /**
     * Adds one byte per tag, a length prefix plus body for the two nested fields, and encoded
     * sizes of the longs; e.g. a 6-byte symbol costs 1 tag + 1 length byte + 6 = 8 bytes, as
     * lengths under 128 fit one varint byte.
     */
    public int computeEncodedSize () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!isInitialized ())
            throw new IllegalStateException (notInitializedField ());
        int size = 0;
        // Each tag value here is below 128, so under varint encoding each takes exactly one byte.
        size += 1;
        int fieldSize = _SecurityId.computeEncodedSize ();
        // SecurityId is written length-prefixed, so its body size is counted plus the bytes needed
        // to encode that size.
        size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
        size += 1;
        int fieldSize1 = _Symbol.getUTF8ByteLength ();
        size += ProtocolWriter.computeUInt32Size (fieldSize1) + fieldSize1;
        // Tag byte for field 3; the next line counts the boolean value, always written as one byte
        // by writeTo.
        size += 1;
        size += 1;
        size += 1;
        // Width depends on the value, so larger spreads and leverage take more bytes.
        size += ProtocolWriter.computeUInt64Size (_SpreadOrMarkup);
        size += 1;
        size += ProtocolWriter.computeUInt64Size (_MinimumSpread);
        size += 1;
        size += ProtocolWriter.computeUInt64Size (_PriceRounding);
        size += 1;
        size += ProtocolWriter.computeUInt64Size (_Leverage);
        return size;
    }
    
    /**
     * Returns false without changing the message when the reader yields -1 for the first byte;
     * otherwise reads one length-prefixed message.
     */
    public boolean readDelimitedFrom (ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException ("reader");
        int firstByte = reader.readRawByte ();
        if (firstByte == -1)
            return false;
        // The already consumed first byte is passed in so the length can be decoded starting from
        // it.
        int size = reader.readRawUInt32 ((byte) firstByte);
        // Bounds readFrom to this message's bytes; the previous limit is kept so it can be
        // restored after the body is parsed.
        int oldByteLimit = reader.pushByteLimit (size);
        readFrom (reader);
        // Restores the outer limit so the caller can continue reading whatever follows this
        // message.
        reader.popByteLimit (oldByteLimit);
        return true;
    }
    
    /**
     * Does not clear first: fields absent from the input keep their earlier values and presence
     * bits, so reuse of a message usually wants clear() before this call.
     */
    public void readFrom (ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException ("reader");
        boolean done = false;
        while (!done)
        {
            // Tags follow the protobuf layout of field number shifted left by three plus wire
            // type, so 10 is field 1 length-delimited and 24 is field 3 varint.
            int number = reader.readTag ();
            switch (number)
            {
                // A tag of 0 ends the loop and is taken as the end of the message.
                case 0:
                    done = true;
                    break;
                // useSecurityId already sets bit 1 and clears the UUID, so the nested read starts
                // empty.
                case 10: {
                    useSecurityId ().readDelimitedFrom (reader);
                    __BitMask0 |= 1L;
                    break;
                }
                case 18: {
                    // Reuses or checks out the MutableString directly, following the same rule as
                    // useSymbol, before reading text into it.
                    if (_Symbol == null)
                        _Symbol = (__Creator != null) ? __Creator.checkOutMutableString () : new MutableString ();
                    else
                        _Symbol.clear ();
                    reader.readString (_Symbol);
                    __BitMask0 |= 2L;
                    break;
                }
                // Each primitive case overwrites the field and sets its bit, so a repeated tag
                // keeps only the last value read.
                case 24: {
                    _IsVariableSpreadEnabled = reader.readBoolean ();
                    __BitMask0 |= 4L;
                    break;
                }
                case 32: {
                    _SpreadOrMarkup = reader.readUInt64 ();
                    __BitMask0 |= 8L;
                    break;
                }
                case 40: {
                    _MinimumSpread = reader.readUInt64 ();
                    __BitMask0 |= 16L;
                    break;
                }
                case 48: {
                    _PriceRounding = reader.readUInt64 ();
                    __BitMask0 |= 32L;
                    break;
                }
                case 56: {
                    _Leverage = reader.readUInt64 ();
                    __BitMask0 |= 64L;
                    break;
                }
                // Unknown tags are not skipped; any tag outside the seven fields aborts the read
                // with an exception.
                default:
                    throw new IllegalStateException ("Message does not contain a field with specified tag.");
            }
        }
    }
    /**
     * Flushes right after writing so the complete frame leaves the writer's buffer at once.
     */
    public void writeDelimitedToAndFlush (ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        writeDelimitedTo (writer);
        writer.flush ();
    }
    
    /**
     * Writes a length prefix followed by the body; computeEncodedSize throws before anything is
     * written if the message is incomplete, so no partial frame goes out.
     */
    public void writeDelimitedTo (ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException ("writer");
        int size = computeEncodedSize ();
        writer.writeUInt32 (size);
        writeTo (writer);
    }
    
    /**
     * Writes all seven fields in tag order without testing presence bits, relying on the caller to
     * have checked completeness as writeDelimitedTo does.
     */
    public void writeTo (ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException ("writer");
        // Tag 10 is followed by SecurityId's own length-prefixed encoding, matching the size
        // counted in computeEncodedSize.
        writer.writeUInt32 (10);
        _SecurityId.writeDelimitedTo (writer);
        writer.writeUInt32 (18);
        writer.writeString (_Symbol);
        writer.writeUInt32 (24);
        // The boolean goes out as a single raw byte, 1 for true and 0 for false.
        writer.writeByte (_IsVariableSpreadEnabled ? (byte) 1 : (byte) 0);
        writer.writeUInt32 (32);
        writer.writeUInt64 (_SpreadOrMarkup);
        writer.writeUInt32 (40);
        writer.writeUInt64 (_MinimumSpread);
        writer.writeUInt32 (48);
        writer.writeUInt64 (_PriceRounding);
        writer.writeUInt32 (56);
        writer.writeUInt64 (_Leverage);
    }
    
    /**
     * Lists only present fields, in tag order, with the symbol in double quotes, e.g. { Symbol =
     * "ABC" Leverage = 100 }.
     */
    @Override
    public String toString () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder ();
        builder.append ("{");
        if (hasSecurityId ()) {
            builder.append (" SecurityId = ");
            builder.append (_SecurityId.toString ());
        }
        if (hasSymbol ()) {
            builder.append (" Symbol = ");
            builder.append ("\"");
            builder.append (_Symbol.toString ());
            builder.append ("\"");
        }
        if (hasIsVariableSpreadEnabled ()) {
            builder.append (" IsVariableSpreadEnabled = ");
            builder.append (_IsVariableSpreadEnabled);
        }
        if (hasSpreadOrMarkup ()) {
            builder.append (" SpreadOrMarkup = ");
            builder.append (_SpreadOrMarkup);
        }
        if (hasMinimumSpread ()) {
            builder.append (" MinimumSpread = ");
            builder.append (_MinimumSpread);
        }
        if (hasPriceRounding ()) {
            builder.append (" PriceRounding = ");
            builder.append (_PriceRounding);
        }
        if (hasLeverage ()) {
            builder.append (" Leverage = ");
            builder.append (_Leverage);
        }
        builder.append (" }");
        return builder.toString ();
    }
    
    /**
     * The copy comes from the same pool as this message when one is attached, otherwise from a
     * plain constructor, and gets an independent set of nested objects via copyTo.
     */
    public SecurityDetailsMessage duplicate () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        SecurityDetailsMessage copy = (__Creator != null) ? __Creator.checkOutSecurityDetailsMessage () : new SecurityDetailsMessage ();
        copyTo (copy);
        return copy;
    }
    
    /**
     * Same layout as toString, but appends the nested objects and values straight into the log
     * entry without building an intermediate String.
     */
    public void appendTo (GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append ("{");
        if (hasSecurityId ()) {
            builder.append (" SecurityId = ");
            builder.append (_SecurityId);
        }
        if (hasSymbol ()) {
            builder.append (" Symbol = ");
            builder.append ("\"");
            builder.append (_Symbol);
            builder.append ("\"");
        }
        if (hasIsVariableSpreadEnabled ()) {
            builder.append (" IsVariableSpreadEnabled = ");
            builder.append (_IsVariableSpreadEnabled);
        }
        if (hasSpreadOrMarkup ()) {
            builder.append (" SpreadOrMarkup = ");
            builder.append (_SpreadOrMarkup);
        }
        if (hasMinimumSpread ()) {
            builder.append (" MinimumSpread = ");
            builder.append (_MinimumSpread);
        }
        if (hasPriceRounding ()) {
            builder.append (" PriceRounding = ");
            builder.append (_PriceRounding);
        }
        if (hasLeverage ()) {
            builder.append (" Leverage = ");
            builder.append (_Leverage);
        }
        builder.append (" }");
    }
    
      /**
       * Presence bits for the seven fields; a field's stored value counts only while its bit is
       * set.
       */
      private long __BitMask0;
      private UUID _SecurityId;
      private MutableString _Symbol;
      private boolean _IsVariableSpreadEnabled;
      private long _SpreadOrMarkup;
      private long _MinimumSpread;
      private long _PriceRounding;
      private long _Leverage;
      /**
       * Null for standalone instances; when set, nested objects and duplicates are taken from this
       * pool and destroy hands nested ones back to it.
       */
      protected ExternalProtocol.Pool __Creator;
}
