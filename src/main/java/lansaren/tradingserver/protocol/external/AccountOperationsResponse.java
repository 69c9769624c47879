/*
 * A pooled message with a required status, an optional account id and three growable lists of
 * order, deal and transaction messages, which it can validate, compare, copy, and encode to or
 * decode from a tagged, length-prefixed byte stream. Whether each single field is present lives in
 * bits of __BitMask0, while each list has its own count over an array whose entries are created on
 * first access. When __Creator is set, nested objects are checked out of that pool and handed back
 * by destroy. clear empties everything but keeps the objects for reuse. Writing goes through
 * computeEncodedSize first, which rejects incomplete messages.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class AccountOperationsResponse extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Presence bits: 1 marks Status as set and 2 marks AccountId; the lists track presence through
     * their counts instead.
     */
    private long __BitMask0;
    /**
     * Pool that supplies and takes back nested objects; when null, nested objects are created with
     * new and destroy just drops them.
     */
    protected ExternalProtocol.Pool __Creator;
    /**
     * Keeps its last value after clearStatus or clear; only bit 1 decides whether it counts.
     */
    private StatusCode _Status;
    /**
     * Created once on first use and then reused: clear empties it in place and only destroy lets
     * go of it.
     */
    private UUID _AccountId;

    public boolean hasStatus() {
        // With a pool attached, a negative _slot inherited from PoolableObject means this object
        // was already returned; the check runs only when assertions are enabled, and the accessors
        // below repeat it.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 1L) == 1L;
    }
    
    public void clearStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~1L;
    }
    
    /**
     * Marks Status present without changing it, so whatever _Status holds, even a value left from
     * before a clear or null, counts as set afterwards.
     */
    public StatusCode useStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 1L;
        return _Status;
    }
    
    public StatusCode getStatus() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Status;
    }
    
    public void setStatus(StatusCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Null is rejected so that bit 1 is not set over a missing value.
        if (value == null) throw new IllegalArgumentException("Field 'Status' cannot be set to null.");
        __BitMask0 |= 1L;
        _Status = value;
    }

    
    public boolean hasAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 2L) == 2L;
    }
    
    /**
     * Only drops bit 2; the id object keeps its contents until the next useAccountId or clear.
     */
    public void clearAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~2L;
    }
    
    /**
     * Returns an emptied id for the caller to fill in: an existing object is cleared and reused,
     * otherwise one is taken from the pool or created, and the field is marked present either way.
     */
    public UUID useAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 2L;
        if (_AccountId != null) {
            _AccountId.clear();
        } else {
            _AccountId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _AccountId;
    }
    
    /**
     * Can return an object even when hasAccountId is false, since clearAccountId only drops the
     * bit; it returns null before the first useAccountId.
     */
    public UUID getAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountId;
    }
    
    public boolean hasOrders() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Lists have no presence bit; a list counts as present once its count is above zero.
        return _OrdersCount > 0;
    }
    
    /**
     * Empties only the entries below the current count and keeps them in the array, so a later
     * getOrders reuses them instead of checking out new ones.
     */
    public void clearOrders() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int i = 0; i < _OrdersCount; i++) {
            if (_OrdersData[i] != null) {
                _OrdersData[i].clear();
            }
        }
        _OrdersCount = 0;
    }
    
    public int getOrdersCount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _OrdersCount;
    }
    
    /**
     * Changes the logical length only; entries are created on first getOrders, not here. When
     * count exceeds the array, it grows to 1 + 16 * ((count - 1) >> 3) slots, e.g. count 17 gives
     * 1 + 16 * 2 = 33. Shrinking keeps the array and the objects in it.
     */
    public void setOrdersCount(int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_OrdersData.length < count) {
            _OrdersData = Arrays.copyOf(_OrdersData, 1 + 16 * (count - 1 >> 3));
        }
        _OrdersCount = count;
    }
    
    /**
     * Creates the entry on first access, from the pool when one is attached, so any index below
     * the count yields a usable object; an index at or past the count throws.
     */
    public OrderMessage getOrders(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= _OrdersCount) {
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        }
        if (_OrdersData[index] == null) {
            _OrdersData[index] = __Creator != null ? __Creator.checkOutOrderMessage() : new OrderMessage();
        }
        return _OrdersData[index];
    }

    
    public boolean hasDeals() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealsCount > 0;
    }
    
    /**
     * Same scheme as clearOrders: entries below the count are emptied in place and kept for reuse.
     */
    public void clearDeals() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int i = 0; i < _DealsCount; i++) {
            if (_DealsData[i] != null) {
                _DealsData[i].clear();
            }
        }
        _DealsCount = 0;
    }
    
    public int getDealsCount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealsCount;
    }
    
    /**
     * Grows by the same rule as setOrdersCount, e.g. count 20 gives 1 + 16 * (19 >> 3) = 33 slots.
     */
    public void setDealsCount(int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_DealsData.length < count) {
            _DealsData = Arrays.copyOf(_DealsData, 1 + 16 * (count - 1 >> 3));
        }
        _DealsCount = count;
    }
    
    public DealMessage getDeals(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= _DealsCount) {
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        }
        if (_DealsData[index] == null) {
            _DealsData[index] = __Creator != null ? __Creator.checkOutDealMessage() : new DealMessage();
        }
        return _DealsData[index];
    }

    
    public boolean hasTransactions() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TransactionsCount > 0;
    }
    
    public void clearTransactions() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int i = 0; i < _TransactionsCount; i++) {
            if (_TransactionsData[i] != null) {
                _TransactionsData[i].clear();
            }
        }
        _TransactionsCount = 0;
    }
    
    public int getTransactionsCount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TransactionsCount;
    }
    
    public void setTransactionsCount(int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_TransactionsData.length < count) {
            _TransactionsData = Arrays.copyOf(_TransactionsData, 1 + 16 * (count - 1 >> 3));
        }
        _TransactionsCount = count;
    }
    
    /**
     * Creates a missing transaction entry on first access, the same way getOrders does.
     */
    public AccountTransactionMessage getTransactions(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= _TransactionsCount) {
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        }
        if (_TransactionsData[index] == null) {
            _TransactionsData[index] = __Creator != null ? __Creator.checkOutAccountTransactionMessage() : new AccountTransactionMessage();
        }
        return _TransactionsData[index];
    }

    
    
    /**
     * Each list starts with 16 empty slots; slots below the count may still be null until their
     * getter runs, and slots at or above it may hold objects kept for reuse.
     */
    private OrderMessage[] _OrdersData = new OrderMessage[16];
    private int _OrdersCount;
    private DealMessage[] _DealsData = new DealMessage[16];
    private int _DealsCount;
    private AccountTransactionMessage[] _TransactionsData = new AccountTransactionMessage[16];
    private int _TransactionsCount;

    @Override
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Parts are combined with XOR, so the order of entries within a list does not change the
        // result, and an absent single field adds nothing.
        int hash = 0;
        // Folds the 64-bit mask into 32 bits so the presence flags take part in the hash.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasStatus()) {
            hash ^= _Status.getNumber();
        }
        if (hasAccountId()) {
            hash ^= _AccountId.hashCode();
        }
        for (int i = 0; i < _OrdersCount; i++) {
            // Reads the arrays directly, so each entry below a count is expected to exist already.
            hash ^= _OrdersData[i].hashCode();
        }
        for (int i = 0; i < _DealsCount; i++) {
            hash ^= _DealsData[i].hashCode();
        }
        for (int i = 0; i < _TransactionsCount; i++) {
            hash ^= _TransactionsData[i].hashCode();
        }
        return hash;
    }
    
    @Override
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Anything that is not an AccountOperationsResponse, including null, is unequal; otherwise
        // the typed overload does the field comparison.
        if (that == null || !(that instanceof AccountOperationsResponse)) {
            return false;
        }
        return equals((AccountOperationsResponse)that);
    }
    
    public boolean equals(AccountOperationsResponse that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        
        if (that == null) return false;
        if (this == that) return true;
        
        // Comparing the masks first makes a field set on one side and unset on the other unequal
        // even if the stored values match; after this, testing hasStatus on this side alone covers
        // both sides.
        if (__BitMask0 != that.__BitMask0) {
            return false;
        }
        
        if (hasStatus()) {
            // Enum constants are compared by identity.
            if (getStatus() != that.getStatus()) {
                return false;
            }
        }
        
        if (hasAccountId()) {
            if (!getAccountId().equals(that.getAccountId())) {
                return false;
            }
        }
        
        // Lists must match in length and then element by element in order; going through getOrders
        // can create missing entries on either message while comparing.
        if (_OrdersCount != that._OrdersCount) {
            return false;
        }
        for (int i = 0; i < _OrdersCount; i++) {
           if (!getOrders(i).equals(that.getOrders(i))) {
                return false;
           }
        }
        
        if (_DealsCount != that._DealsCount) {
            return false;
        }
        for (int i = 0; i < _DealsCount; i++) {
           if (!getDeals(i).equals(that.getDeals(i))) {
                return false;
           }
        }
        
        if (_TransactionsCount != that._TransactionsCount) {
            return false;
        }
        for (int i = 0; i < _TransactionsCount; i++) {
           if (!getTransactions(i).equals(that.getTransactions(i))) {
                return false;
           }
        }
        
        return true;
    }
    
    public void copyTo(AccountOperationsResponse that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Copying onto itself would empty the account id through useAccountId before reading it,
        // so a self-copy returns early.
        if (this == that) {
            return;
        }

        
        if (hasStatus()) {
            that.setStatus(getStatus());
        }
        else {
            that.clearStatus();
        }
        
        if (hasAccountId()) {
            // useAccountId on the target empties or creates its id and sets its bit before the
            // contents are copied in.
            getAccountId().copyTo(that.useAccountId());
        }
        else {
            that.clearAccountId();
        }
        
        // The target's count is set first so the loop can call that.getOrders(i), which creates
        // target entries from the target's own pool as needed and reuses existing ones as copy
        // destinations.
        that.setOrdersCount(getOrdersCount());
        for (int i = 0; i < getOrdersCount(); i++) {
            getOrders(i).copyTo(that.getOrders(i));
        }
        
        that.setDealsCount(getDealsCount());
        for (int i = 0; i < getDealsCount(); i++) {
            getDeals(i).copyTo(that.getDeals(i));
        }
        
        that.setTransactionsCount(getTransactionsCount());
        for (int i = 0; i < getTransactionsCount(); i++) {
            getTransactions(i).copyTo(that.getTransactions(i));
        }
        
    }
    
    /**
     * Complete means Status is set, a present AccountId is itself complete, and every list entry
     * below its count exists and is complete; AccountId may be absent.
     */
    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if ((__BitMask0 & 1L) != 1L) {
            return false;
        }
        
        if (hasAccountId()) {
            if (!_AccountId.isInitialized()) {
                return false;
            }
        }
        
        for (int i = 0; i < _OrdersCount; i++) {
            // A null entry means the slot was counted but never fetched, so the message is treated
            // as incomplete.
            if (_OrdersData[i] == null || !_OrdersData[i].isInitialized()) {
                return false;
            }
        }
        
        for (int i = 0; i < _DealsCount; i++) {
            if (_DealsData[i] == null || !_DealsData[i].isInitialized()) {
                return false;
            }
        }
        
        for (int i = 0; i < _TransactionsCount; i++) {
            if (_TransactionsData[i] == null || !_TransactionsData[i].isInitialized()) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Reports the first missing field as a path, in the same order isInitialized checks, e.g.
     * "Orders[2]->X" when order 2 lacks field X, or null when complete; computeEncodedSize uses it
     * as its exception message.
     */
    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!hasStatus()) return "Status";
        
        if (hasAccountId()) {
            String result = _AccountId.notInitializedField();
            if (result != null) {
                return "AccountId->" + result;
            }
        }
        
        for (int i = 0; i < _OrdersCount; i++) {
            if (_OrdersData[i] == null) {
                return "Orders[" + i + "]";
            }
            String result = _OrdersData[i].notInitializedField();
            if (result != null) {
                return "Orders[" + i + "]->" + result;
            }
        }
        
        for (int i = 0; i < _DealsCount; i++) {
            if (_DealsData[i] == null) {
                return "Deals[" + i + "]";
            }
            String result = _DealsData[i].notInitializedField();
            if (result != null) {
                return "Deals[" + i + "]->" + result;
            }
        }
        
        for (int i = 0; i < _TransactionsCount; i++) {
            if (_TransactionsData[i] == null) {
                return "Transactions[" + i + "]";
            }
            String result = _TransactionsData[i].notInitializedField();
            if (result != null) {
                return "Transactions[" + i + "]->" + result;
            }
        }
        
        return null;
    }
    
    /**
     * Resets for reuse without giving anything back to the pool: the mask is zeroed, the account
     * id and all counted list entries are emptied in place, and the counts drop to zero.
     */
    public void clear() {
        __BitMask0 = 0L;
        
        if (_AccountId != null) {
            _AccountId.clear();
        }
        
        clearOrders();
        
        clearDeals();
        
        clearTransactions();
    }
    
    /**
     * Hands each nested object back to the pool, or just drops it when there is none, and nulls
     * the references. The whole arrays are walked, not only up to the counts, because slots past a
     * count can still hold objects kept by clear or by a shrinking set count call.
     */
    public void destroy() {
        
        if (_AccountId != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_AccountId);
            }
            _AccountId = null;
        }
        
        for (int i = 0; i < _OrdersData.length; i++) {
            if (_OrdersData[i] != null) {
                if (__Creator != null) {
                    __Creator.checkInOrderMessage(_OrdersData[i]);
                }
                _OrdersData[i] = null;
            }
        }
        
        for (int i = 0; i < _DealsData.length; i++) {
            if (_DealsData[i] != null) {
                if (__Creator != null) {
                    __Creator.checkInDealMessage(_DealsData[i]);
                }
                _DealsData[i] = null;
            }
        }
        
        for (int i = 0; i < _TransactionsData.length; i++) {
            if (_TransactionsData[i] != null) {
                if (__Creator != null) {
                    __Creator.checkInAccountTransactionMessage(_TransactionsData[i]);
                }
                _TransactionsData[i] = null;
            }
        }
    }
    
    @Override
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Checks completeness first, so a write path that goes through this method fails with the
        // missing field's path before anything is written.
        if (!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }
        
        // Each field costs one byte for its tag plus its content, and nested messages add the size
        // of their length prefix before their body; for example, a nested body of 10 bytes adds 1
        // + computeUInt32Size(10) + 10.
        int size = 0;

        // Status
        size += 1;
        // Status needs no presence check here because isInitialized above requires it.
        size += ProtocolWriter.computeUInt32Size(_Status.getNumber());
        
        // AccountId
        if ((__BitMask0 & 2L) == 2L) {
            size += 1;
            // Nested sizes are computed fresh on every call; writeDelimitedTo on the nested
            // message computes them again while writing.
            final int fieldSize = _AccountId.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        
        // Orders
        for (int i = 0; i < _OrdersCount; i++) {
            size += 1;
            final int fieldSize = _OrdersData[i].computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        
        // Deals
        for (int i = 0; i < _DealsCount; i++) {
            size += 1;
            final int fieldSize = _DealsData[i].computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        
        // Transactions
        for (int i = 0; i < _TransactionsCount; i++) {
            size += 1;
            final int fieldSize = _TransactionsData[i].computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        return size;
    }
    
    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        
        // A -1 here is taken as end of input, so the method returns false and leaves this message
        // untouched; any other value is the first byte of the length prefix.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        
        // The already consumed byte is passed in so readRawUInt32 can finish decoding the length
        // from it.
        final int size = reader.readRawUInt32((byte)firstByte);
        // Bounds the reader to size bytes for the readFrom call; the previous limit is restored
        // afterwards so an enclosing read can carry on.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }
    
    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        
        // Reads tag after tag until readTag yields 0. Nothing is cleared first, so list entries
        // are appended to any already present and single fields are overwritten; call clear before
        // reading into a reused message. Required fields are not checked here.
        boolean done = false;
        while (!done) {
            final int number = reader.readTag();
            // Tags combine field number and wire kind as number << 3 | kind: 8 is field 1 as a
            // plain number, while 18, 26, 34 and 42 are fields 2 to 5 in length-prefixed form.
            switch (number) {
                case 0: {
                    done = true;
                    break;
                }
                
                case 8: {
                    int value = reader.readUInt32();
                    // An unknown status number fails the whole read instead of leaving the field
                    // unset.
                    _Status = StatusCode.valueOf(value);
                    if (_Status == null) {
                        throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
                    }
                    __BitMask0 |= 1L;
                    break;
                }
                
                case 18: {
                    // useAccountId empties any earlier id first, so a repeated tag 18 keeps only
                    // the last account id.
                    useAccountId().readDelimitedFrom(reader);
                    __BitMask0 |= 2L;
                    break;
                }
                
                case 26: {
                    // Each tag 26 appends one order: the count grows by one, and the new last
                    // entry is fetched, created if needed, and read from its own length-prefixed
                    // block.
                    setOrdersCount(getOrdersCount() + 1);
                    getOrders(_OrdersCount - 1).readDelimitedFrom(reader);
                    break;
                }
                
                case 34: {
                    setDealsCount(getDealsCount() + 1);
                    getDeals(_DealsCount - 1).readDelimitedFrom(reader);
                    break;
                }
                
                case 42: {
                    setTransactionsCount(getTransactionsCount() + 1);
                    getTransactions(_TransactionsCount - 1).readDelimitedFrom(reader);
                    break;
                }
                
                default: {
                    // Unknown tags are not skipped; they abort the read.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
                }
            }
        }
    }
    
    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        // Flushes only after the whole length-prefixed message has been written.
        writer.flush();
    }
    
    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");
        
        // Computing the size first also validates the message, so an incomplete one throws before
        // its length prefix is written.
        final int size = this.computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }
    
    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");
        
        // Status is written without a presence check; that check lives in computeEncodedSize,
        // which writeDelimitedTo calls first but a direct writeTo call does not.
        writer.writeUInt32(8);
        writer.writeUInt32(_Status.getNumber());
        
        // Fields go out in field-number order, the same order in which computeEncodedSize counts
        // them.
        if ((__BitMask0 & 2L) == 2L) {
            writer.writeUInt32(18);
            _AccountId.writeDelimitedTo(writer);
        }
        
        for (int i = 0; i < _OrdersCount; i++) {
            writer.writeUInt32(26);
            _OrdersData[i].writeDelimitedTo(writer);
        }
        
        for (int i = 0; i < _DealsCount; i++) {
            writer.writeUInt32(34);
            _DealsData[i].writeDelimitedTo(writer);
        }
        
        for (int i = 0; i < _TransactionsCount; i++) {
            writer.writeUInt32(42);
            _TransactionsData[i].writeDelimitedTo(writer);
        }
        
    }
    
    @Override
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Absent fields are left out; list entries are quoted, and slots below a count that were
        // never created print NULL.
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        
        if (hasStatus()) {
            builder.append(" Status = ");
            builder.append(_Status);
        }

        if (hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId.toString());
        }

        if (_OrdersCount > 0) {
            builder.append(" Orders = ");
            builder.append("[");
            for (int i = 0; i < _OrdersCount; i++) {
                if (_OrdersData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_OrdersData[i].toString());
                    builder.append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
            builder.append(" ]");
        }

        if (_DealsCount > 0) {
            builder.append(" Deals = ");
            builder.append("[");
            for (int i = 0; i < _DealsCount; i++) {
                if (_DealsData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_DealsData[i].toString());
                    builder.append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
            builder.append(" ]");
        }

        if (_TransactionsCount > 0) {
            builder.append(" Transactions = ");
            builder.append("[");
            for (int i = 0; i < _TransactionsCount; i++) {
                if (_TransactionsData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_TransactionsData[i].toString());
                    builder.append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
            builder.append(" ]");
        }

        builder.append(" }");
        return builder.toString();
    }
    
    /**
     * Takes the copy from the same pool when one is attached, otherwise creates it, then fills it
     * through copyTo.
     */
    public AccountOperationsResponse duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        AccountOperationsResponse copy = __Creator != null ? __Creator.checkOutAccountOperationsResponse() : new AccountOperationsResponse();
        copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Same layout as toString, but nested objects are handed to the log entry rather than
        // turned into strings here.
        builder.append("{");
        
        if (hasStatus()) {
            builder.append(" Status = ");
            builder.append(_Status);
        }

        if (hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId);
        }

        if (_OrdersCount > 0) {
            builder.append(" Orders = ");
            builder.append("[");
            for (int i = 0; i < _OrdersCount; i++) {
                if (_OrdersData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_OrdersData[i]);
                    builder.append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
            builder.append(" ]");
        }

        if (_DealsCount > 0) {
            builder.append(" Deals = ");
            builder.append("[");
            for (int i = 0; i < _DealsCount; i++) {
                if (_DealsData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_DealsData[i]);
                    builder.append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
            builder.append(" ]");
        }

        if (_TransactionsCount > 0) {
            builder.append(" Transactions = ");
            builder.append("[");
            for (int i = 0; i < _TransactionsCount; i++) {
                if (_TransactionsData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_TransactionsData[i]);
                    builder.append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
            builder.append(" ]");
        }

        builder.append(" }");
    }
}
