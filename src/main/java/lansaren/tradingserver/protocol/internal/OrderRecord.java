/*
 * Holds a pooled record pairing an L1Snapshot quote with an OrderMessage plus five boolean flags,
 * and encodes it with tag-prefixed fields. A bitmask records which fields are present: use and set
 * methods set a bit, clear methods drop it, and has, equals, hashCode, copyTo, encoding and both
 * text forms consult only those bits. When a pool is attached, nested objects and duplicates are
 * checked out from it and destroy checks the nested objects back in. Quote and Order are required,
 * so computeEncodedSize and writeDelimitedTo throw until both are present and themselves
 * initialized.
 */
package lansaren.tradingserver.protocol.internal;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.external.L1Snapshot;
import lansaren.tradingserver.protocol.external.OrderMessage;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class OrderRecord extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Presence bits: 1 Quote, 2 Order, 4 IsTakeProfit, 8 IsAvailable, 16 NeedCancel, 32
     * UseGapSlippage, 64 TerminationInProgress. Clearing a bit leaves the stored value in place;
     * only the bit decides whether the field counts.
     */
    private long __BitMask0;
    /**
     * Pool that supplies nested objects and duplicates; when null, plain constructors are used and
     * the use-after-free assertions are skipped.
     */
    protected InternalProtocol.Pool __Creator;
    /**
     * Kept across clear so the same snapshot object is reused instead of reallocated; only destroy
     * drops it.
     */
    private L1Snapshot _Quote;
    private OrderMessage _Order;
    private boolean _IsTakeProfit;
    private boolean _IsAvailable;
    private boolean _NeedCancel;
    private boolean _UseGapSlippage;
    private boolean _TerminationInProgress;
    public boolean hasQuote() {
        // Each assertion fails, when assertions are enabled, if this object belongs to a pool but
        // its slot is negative, so access after release is caught.
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 1) == 1;
    }
    public void clearQuote() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // -2 is every bit except 1, so only the Quote bit is dropped and the snapshot object stays
        // for later reuse.
        __BitMask0 &= -2;
    }
    /**
     * Marks Quote present and hands back an empty object for the caller to fill; a second call
     * wipes whatever the first caller wrote, because the existing object is cleared rather than
     * replaced.
     */
    public L1Snapshot useQuote() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 1;
        if (_Quote != null) {
            _Quote.clear();
        } else {
            _Quote = this.__Creator != null ? this.__Creator.checkOutL1Snapshot() : new L1Snapshot();
        }
        return _Quote;
    }
    /**
     * Returns the stored object whether or not the Quote bit is set, so it may be null or hold
     * stale data; check hasQuote first.
     */
    public L1Snapshot getQuote() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _Quote;
    }
    public boolean hasOrder() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 2) == 2;
    }
    public void clearOrder() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= -3;
    }
    public OrderMessage useOrder() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 2;
        if (_Order != null) {
            _Order.clear();
        } else {
            _Order = this.__Creator != null ? this.__Creator.checkOutOrderMessage() : new OrderMessage();
        }
        return _Order;
    }
    public OrderMessage getOrder() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _Order;
    }
    public boolean hasIsTakeProfit() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 4) == 4;
    }
    public void clearIsTakeProfit() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= -5;
    }
    /**
     * Marks the flag present without assigning it, so it reports whatever value was last stored,
     * which clear() does not reset.
     */
    public boolean useIsTakeProfit() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 4;
        return _IsTakeProfit;
    }
    public boolean getIsTakeProfit() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _IsTakeProfit;
    }
    /**
     * Setting both stores the value and marks the flag present; set is the way to give the flag a
     * known value.
     */
    public void setIsTakeProfit(boolean value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 4;
        _IsTakeProfit = value;
    }
    public boolean hasIsAvailable() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 8) == 8;
    }
    public void clearIsAvailable() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= -9;
    }
    public boolean useIsAvailable() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 8;
        return _IsAvailable;
    }
    public boolean getIsAvailable() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _IsAvailable;
    }
    public void setIsAvailable(boolean value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 8;
        _IsAvailable = value;
    }
    public boolean hasNeedCancel() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 16) == 16;
    }
    public void clearNeedCancel() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= -17;
    }
    public boolean useNeedCancel() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 16;
        return _NeedCancel;
    }
    public boolean getNeedCancel() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _NeedCancel;
    }
    public void setNeedCancel(boolean value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 16;
        _NeedCancel = value;
    }
    public boolean hasUseGapSlippage() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 32) == 32;
    }
    public void clearUseGapSlippage() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= -33;
    }
    public boolean useUseGapSlippage() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 32;
        return _UseGapSlippage;
    }
    public boolean getUseGapSlippage() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _UseGapSlippage;
    }
    public void setUseGapSlippage(boolean value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 32;
        _UseGapSlippage = value;
    }
    public boolean hasTerminationInProgress() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return (__BitMask0 & 64) == 64;
    }
    public void clearTerminationInProgress() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 &= -65;
    }
    public boolean useTerminationInProgress() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 64;
        return _TerminationInProgress;
    }
    public boolean getTerminationInProgress() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        return _TerminationInProgress;
    }
    public void setTerminationInProgress(boolean value) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        __BitMask0 |= 64;
        _TerminationInProgress = value;
    }
    public int hashCode() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        int hash = 0;
        // Folds the high 32 bits into the low ones, though only the low seven bits are ever used.
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasQuote()) {
            hash ^= _Quote.hashCode();
        }
        if (hasOrder()) {
            hash ^= _Order.hashCode();
        }
        if (hasIsTakeProfit()) {
            // 1231 and 1237 are the values Boolean.hashCode uses. Because everything is XORed, two
            // present flags with the same value cancel: IsTakeProfit and IsAvailable both true
            // give 12 ^ 1231 ^ 1231 = 12.
            hash ^= (_IsTakeProfit ? 1231 : 1237);
        }
        if (hasIsAvailable()) {
            hash ^= (_IsAvailable ? 1231 : 1237);
        }
        if (hasNeedCancel()) {
            hash ^= (_NeedCancel ? 1231 : 1237);
        }
        if (hasUseGapSlippage()) {
            hash ^= (_UseGapSlippage ? 1231 : 1237);
        }
        if (hasTerminationInProgress()) {
            hash ^= (_TerminationInProgress ? 1231 : 1237);
        }
        return hash;
    }
    public boolean equals(Object that) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if (that != null && that instanceof OrderRecord)
            return this.equals((OrderRecord) that);
        return false;
    }
    public boolean equals(OrderRecord that) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if (that == null)
            return false;
        if (this == that)
            return true;
        // Equal masks are required first, so the checks below only compare fields that both sides
        // hold; values behind cleared bits are ignored even when they differ.
        if (this.__BitMask0 != that.__BitMask0)
            return false;
        if (this.hasQuote() && !this.getQuote().equals(that.getQuote()))
            return false;
        if (this.hasOrder() && !this.getOrder().equals(that.getOrder()))
            return false;
        if (this.hasIsTakeProfit() && this.getIsTakeProfit() != that.getIsTakeProfit())
            return false;
        if (this.hasIsAvailable() && this.getIsAvailable() != that.getIsAvailable())
            return false;
        if (this.hasNeedCancel() && this.getNeedCancel() != that.getNeedCancel())
            return false;
        if (this.hasUseGapSlippage() && this.getUseGapSlippage() != that.getUseGapSlippage())
            return false;
        if (this.hasTerminationInProgress() && this.getTerminationInProgress() != that.getTerminationInProgress())
            return false;
        return true;
    }
    /**
     * Makes the target's presence bits match this record's, overwriting its nested objects through
     * useQuote and useOrder and clearing bits for absent fields.
     */
    public void copyTo(OrderRecord that) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // Needed for self-copy: without it, that.useQuote() would clear this record's own snapshot
        // before it was copied from.
        if (this == that)
            return;
        if (hasQuote()) {
            this.getQuote().copyTo(that.useQuote());
        } else {
            that.clearQuote();
        }
        if (hasOrder()) {
            this.getOrder().copyTo(that.useOrder());
        } else {
            that.clearOrder();
        }
        if (hasIsTakeProfit()) {
            that.setIsTakeProfit(this.getIsTakeProfit());
        } else {
            that.clearIsTakeProfit();
        }
        if (hasIsAvailable()) {
            that.setIsAvailable(this.getIsAvailable());
        } else {
            that.clearIsAvailable();
        }
        if (hasNeedCancel()) {
            that.setNeedCancel(this.getNeedCancel());
        } else {
            that.clearNeedCancel();
        }
        if (hasUseGapSlippage()) {
            that.setUseGapSlippage(this.getUseGapSlippage());
        } else {
            that.clearUseGapSlippage();
        }
        if (hasTerminationInProgress()) {
            that.setTerminationInProgress(this.getTerminationInProgress());
        } else {
            that.clearTerminationInProgress();
        }
    }
    /**
     * Mask 3 demands both Quote and Order; the boolean flags are optional and never make a record
     * uninitialized.
     */
    public boolean isInitialized() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if ((__BitMask0 & 3) != 3)
            return false;
        if (!_Quote.isInitialized())
            return false;
        if (!_Order.isInitialized())
            return false;
        return true;
    }
    /**
     * Returns a path to the first missing required field, checking Quote before Order, such as
     * "Quote" or "Order->" followed by the nested name; null when complete.
     */
    public String notInitializedField() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        String result;
        if (!hasQuote())
            return "Quote";
        result = _Quote.notInitializedField();
        if (result != null)
            return "Quote->" + result;
        if (!hasOrder())
            return "Order";
        result = _Order.notInitializedField();
        if (result != null)
            return "Order->" + result;
        return null;
    }
    /**
     * Drops every presence bit and empties the nested objects while keeping them for reuse;
     * boolean values stay stored but hidden. Unlike destroy, nothing goes back to the pool.
     */
    public void clear() {
        this.__BitMask0 = 0;
        if (_Quote != null) {
            _Quote.clear();
        }
        if (_Order != null) {
            _Order.clear();
        }
    }
    /**
     * Checks nested objects back into the pool and nulls the references so a later use call gets a
     * fresh one; the presence mask is left untouched.
     */
    public void destroy() {
        if (_Quote != null) {
            if (this.__Creator != null)
                this.__Creator.checkInL1Snapshot(_Quote);
            _Quote = null;
        }
        if (_Order != null) {
            if (this.__Creator != null)
                this.__Creator.checkInOrderMessage(_Order);
            _Order = null;
        }
    }
    /**
     * Counts one tag byte per field, since every tag here is below 128; nested messages add a
     * varint length plus their body, and each flag adds one value byte. Example: a 20-byte Quote,
     * a 30-byte Order and one flag give (1+1+20) + (1+1+30) + 2 = 56.
     */
    public int computeEncodedSize() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        int size = 0;
        if (!isInitialized()) {
            // Validation happens here, so an incomplete record throws with the missing field's
            // path instead of dereferencing a null nested object.
            throw new IllegalStateException(notInitializedField());
        }
        {
            ++size;
            int fieldSize = _Quote.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        {
            ++size;
            int fieldSize = _Order.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if ((__BitMask0 & 4) == 4) {
            ++size;
            ++size;
        }
        if ((__BitMask0 & 8) == 8) {
            ++size;
            ++size;
        }
        if ((__BitMask0 & 16) == 16) {
            ++size;
            ++size;
        }
        if ((__BitMask0 & 32) == 32) {
            ++size;
            ++size;
        }
        if ((__BitMask0 & 64) == 64) {
            ++size;
            ++size;
        }
        return size;
    }
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        // A first byte of -1 means the stream ended before any message began, reported as false;
        // otherwise that byte is the first byte of the length varint.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        int size = reader.readRawUInt32((byte) firstByte);
        // Confines reading to this message's length and restores the outer limit afterwards;
        // readFrom stops only on tag 0, so ending at the limit depends on the reader returning 0
        // there.
        int oldByteLimit = reader.pushByteLimit(size);
        this.readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }
    public void readFrom(ProtocolReader reader) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        boolean done = false;
        while (!done) {
            // Each tag is the field number shifted left by three, combined with a wire type: 10 is
            // field 1 with type 2 (length-delimited) and 24 is field 3 with type 0.
            int number = reader.readTag();
            switch(number) {
                case 0:
                    {
                        done = true;
                        break;
                    }
                case 10:
                    {
                        // useQuote clears any existing snapshot first, so a repeated Quote tag
                        // replaces the earlier value rather than merging with it.
                        this.useQuote().readDelimitedFrom(reader);
                        this.__BitMask0 |= 1;
                        break;
                    }
                case 18:
                    {
                        this.useOrder().readDelimitedFrom(reader);
                        this.__BitMask0 |= 2;
                        break;
                    }
                case 24:
                    {
                        // A repeated flag tag overwrites the previous value; the last occurrence
                        // wins.
                        this._IsTakeProfit = reader.readBoolean();
                        this.__BitMask0 |= 4;
                        break;
                    }
                case 32:
                    {
                        this._IsAvailable = reader.readBoolean();
                        this.__BitMask0 |= 8;
                        break;
                    }
                case 40:
                    {
                        this._NeedCancel = reader.readBoolean();
                        this.__BitMask0 |= 16;
                        break;
                    }
                case 48:
                    {
                        this._UseGapSlippage = reader.readBoolean();
                        this.__BitMask0 |= 32;
                        break;
                    }
                case 56:
                    {
                        this._TerminationInProgress = reader.readBoolean();
                        this.__BitMask0 |= 64;
                        break;
                    }
                // A tag not listed here aborts the read, and fields decoded before it stay in this
                // record.
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // Computing the size first also validates required fields, so an incomplete record throws
        // before any byte reaches the writer.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        this.writeTo(writer);
    }
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        {
            // Quote and Order are written without checking their bits, which relies on validation
            // already done by computeEncodedSize when called through writeDelimitedTo.
            writer.writeUInt32(10);
            _Quote.writeDelimitedTo(writer);
        }
        {
            writer.writeUInt32(18);
            _Order.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 4) == 4) {
            writer.writeUInt32(24);
            // A flag goes out as a single 1 or 0 byte after its tag, matching the two bytes
            // counted in computeEncodedSize.
            writer.writeByte((byte) (_IsTakeProfit ? 1 : 0));
        }
        if ((__BitMask0 & 8) == 8) {
            writer.writeUInt32(32);
            writer.writeByte((byte) (_IsAvailable ? 1 : 0));
        }
        if ((__BitMask0 & 16) == 16) {
            writer.writeUInt32(40);
            writer.writeByte((byte) (_NeedCancel ? 1 : 0));
        }
        if ((__BitMask0 & 32) == 32) {
            writer.writeUInt32(48);
            writer.writeByte((byte) (_UseGapSlippage ? 1 : 0));
        }
        if ((__BitMask0 & 64) == 64) {
            writer.writeUInt32(56);
            writer.writeByte((byte) (_TerminationInProgress ? 1 : 0));
        }
    }
    /**
     * Lists only present fields in field order, for example "{ IsAvailable = true }"; a record
     * with no fields prints "{ }".
     */
    public String toString() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        final StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasQuote()) {
            builder.append(" Quote = ");
            builder.append(_Quote.toString());
        }
        if (hasOrder()) {
            builder.append(" Order = ");
            builder.append(_Order.toString());
        }
        if (hasIsTakeProfit()) {
            builder.append(" IsTakeProfit = ");
            builder.append(_IsTakeProfit);
        }
        if (hasIsAvailable()) {
            builder.append(" IsAvailable = ");
            builder.append(_IsAvailable);
        }
        if (hasNeedCancel()) {
            builder.append(" NeedCancel = ");
            builder.append(_NeedCancel);
        }
        if (hasUseGapSlippage()) {
            builder.append(" UseGapSlippage = ");
            builder.append(_UseGapSlippage);
        }
        if (hasTerminationInProgress()) {
            builder.append(" TerminationInProgress = ");
            builder.append(_TerminationInProgress);
        }
        builder.append(" }");
        return builder.toString();
    }
    public OrderRecord duplicate() {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        // The copy comes from the same pool as this record when one is attached; copyTo fills it
        // and sets its presence bits to match this record's.
        OrderRecord copy = this.__Creator != null ? this.__Creator.checkOutOrderRecord() : new OrderRecord();
        this.copyTo(copy);
        return copy;
    }
    /**
     * Same layout as toString, but nested objects are passed straight to the log entry rather than
     * converted to strings first.
     */
    public void appendTo(GFLogEntry builder) {
        assert this.__Creator == null || this._slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasQuote()) {
            builder.append(" Quote = ");
            builder.append(_Quote);
        }
        if (hasOrder()) {
            builder.append(" Order = ");
            builder.append(_Order);
        }
        if (hasIsTakeProfit()) {
            builder.append(" IsTakeProfit = ");
            builder.append(_IsTakeProfit);
        }
        if (hasIsAvailable()) {
            builder.append(" IsAvailable = ");
            builder.append(_IsAvailable);
        }
        if (hasNeedCancel()) {
            builder.append(" NeedCancel = ");
            builder.append(_NeedCancel);
        }
        if (hasUseGapSlippage()) {
            builder.append(" UseGapSlippage = ");
            builder.append(_UseGapSlippage);
        }
        if (hasTerminationInProgress()) {
            builder.append(" TerminationInProgress = ");
            builder.append(_TerminationInProgress);
        }
        builder.append(" }");
    }
}
