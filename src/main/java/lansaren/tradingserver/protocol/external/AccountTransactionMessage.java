/*
 * Holds one account transaction record as a set of required and optional fields, each tracked by
 * one bit in a presence mask, and moves it to and from a tagged binary stream. Sub-objects such as
 * UUIDs and MutableStrings are obtained lazily through the use methods. They come from the owning
 * pool when __Creator is set and are constructed directly otherwise, and they stay allocated for
 * reuse after clear. On output, writeDelimitedTo sizes the body, which first checks the required
 * fields, then emits a length prefix and the tagged fields. On input, readDelimitedFrom bounds the
 * reader to that length while readFrom loops over tags, and destroy hands sub-objects back to the
 * pool.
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
 * Nearly every method opens by asserting that a pooled instance has a non-negative _slot;
 * instances built without a pool skip the check, and it runs only when assertions are enabled.
 */
public class AccountTransactionMessage extends PoolableObject implements ProtocolMessage, Loggable
{
    /**
     * Presence bits, one per field in declaration order: 1 TransactionId, 2 AccountId, 4 UserId, 8
     * DealId, 16 Timestamp, 32 Amount, 64 TransactionType, 128 Comment, 256 SequenceNumber, 512
     * IsRejected, 1024 RejectionReason, 2048 ExternalAccountId, 4096 PostBalance, 8192 DealerId,
     * 16384 DealSequenceNumber. Only the low 15 bits are used. equals, hashCode and toString look
     * at a field only while its bit is set.
     */
    private long bitMask;

    /**
     * Pool that supplies sub-objects and copies and takes sub-objects back in destroy; when null,
     * sub-objects are created with new and simply dropped.
     */
    protected ExternalProtocol.Pool __Creator;
    /**
     * Object-valued fields stay allocated across clear and clear* calls so they can be refilled;
     * only destroy releases them and sets them to null.
     */
    private UUID _TransactionId;
    private UUID _AccountId;
    private UUID _UserId;
    private UUID _DealId;
    /**
     * Primitive fields keep their old values after clear or clear*; only the matching bit decides
     * whether they count.
     */
    private long _Timestamp;
    private long _Amount;
    private AccountTransactionTypeCode _TransactionType;
    private MutableString _Comment;
    private long _SequenceNumber;
    private boolean _IsRejected;
    private MutableString _RejectionReason;
    private MutableString _ExternalAccountId;
    private long _PostBalance;
    private UUID _DealerId;
    private long _DealSequenceNumber;

    public boolean hasTransactionId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 1) == 1;
    }

    /**
     * Only the presence bit is dropped; the UUID stays allocated with its content until the next
     * useTransactionId empties it.
     */
    public void clearTransactionId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~1;
    }

    /**
     * Marks the field present and returns an empty UUID for the caller to fill. An existing
     * instance is cleared and reused; otherwise one is checked out from the pool or constructed.
     * Every object-valued use method follows this same pattern.
     */
    public UUID useTransactionId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 1;
        if(_TransactionId != null)
            _TransactionId.clear();
        else
            _TransactionId = __Creator != null ? __Creator.checkOutUUID () : new UUID ();
        return _TransactionId;
    }

    /**
     * Returns the stored reference regardless of the bit, so it can be null before the first use
     * call or after destroy, and can hold old content after clearTransactionId.
     */
    public UUID getTransactionId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TransactionId;
    }

    public boolean hasAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 2) == 2;
    }

    public void clearAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~2;
    }

    public UUID useAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 2;
        if(_AccountId != null)
            _AccountId.clear();
        else
            _AccountId = __Creator != null ? __Creator.checkOutUUID () : new UUID ();
        return _AccountId;
    }

    public UUID getAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountId;
    }

    public boolean hasUserId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 4) == 4;
    }

    public void clearUserId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~4;
    }

    public UUID useUserId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 4;
        if(_UserId != null)
            _UserId.clear();
        else
            _UserId = __Creator != null ? __Creator.checkOutUUID () : new UUID ();
        return _UserId;
    }

    public UUID getUserId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserId;
    }

    public boolean hasDealId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 8) == 8;
    }

    public void clearDealId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~8;
    }

    public UUID useDealId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 8;
        if(_DealId != null)
            _DealId.clear();
        else
            _DealId = __Creator != null ? __Creator.checkOutUUID () : new UUID ();
        return _DealId;
    }

    public UUID getDealId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealId;
    }

    public boolean hasTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 16) == 16;
    }

    public void clearTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~16;
    }

    /**
     * For primitive fields the use method only sets the presence bit and returns the current value
     * unchanged, which may be a value left over from before a clear.
     */
    public long useTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 16;
        return _Timestamp;
    }

    public long getTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Timestamp;
    }

    /**
     * Setting a primitive value always marks it present; there is no way to store a value while
     * leaving the field absent.
     */
    public void setTimestamp(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 16;
        this._Timestamp = value;
    }

    public boolean hasAmount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 32) == 32;
    }

    public void clearAmount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~32;
    }

    public long useAmount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 32;
        return _Amount;
    }

    public long getAmount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Amount;
    }

    public void setAmount(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 32;
        this._Amount = value;
    }

    public boolean hasTransactionType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 64) == 64;
    }

    public void clearTransactionType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~64;
    }

    /**
     * Marks the field present without checking the stored value, so on a fresh instance the bit
     * can be set while the value is still null.
     */
    public AccountTransactionTypeCode useTransactionType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 64;
        return _TransactionType;
    }

    public AccountTransactionTypeCode getTransactionType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TransactionType;
    }

    /**
     * Null is rejected here with IllegalArgumentException before the bit is touched, so a failed
     * call leaves the message unchanged.
     */
    public void setTransactionType(AccountTransactionTypeCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";        
        if(value == null)
            throw new IllegalArgumentException("Field 'TransactionType' cannot be set to null.");
        bitMask |= 64;
        this._TransactionType = value;
    }

    public boolean hasComment() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 128) == 128;
    }

    public void clearComment() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~128;
    }

    /**
     * Same reuse pattern as useTransactionId, but the string comes from the pool's MutableString
     * supply; the returned string is empty and ready to append to.
     */
    public MutableString useComment() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 128;
        if(_Comment != null)
            _Comment.clear();
        else
            _Comment = __Creator != null ? __Creator.checkOutMutableString () : new MutableString ();
        return _Comment;
    }

    public MutableString getComment() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Comment;
    }

    public boolean hasSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 256) == 256;
    }

    public void clearSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~256;
    }

    public long useSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 256;
        return _SequenceNumber;
    }

    public long getSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SequenceNumber;
    }

    public void setSequenceNumber(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 256;
        this._SequenceNumber = value;
    }

    public boolean hasIsRejected() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 512) == 512;
    }

    public void clearIsRejected() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~512;
    }

    /**
     * As with the other primitive use methods, the flag becomes present and its current value is
     * returned, false on an instance that was never set.
     */
    public boolean useIsRejected() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 512;
        return _IsRejected;
    }

    public boolean getIsRejected() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _IsRejected;
    }

    public void setIsRejected(boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 512;
        this._IsRejected = value;
    }

    public boolean hasRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 1024) == 1024;
    }

    public void clearRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~1024;
    }

    public MutableString useRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 1024;
        if(_RejectionReason != null)
            _RejectionReason.clear();
        else
            _RejectionReason = __Creator != null ? __Creator.checkOutMutableString () : new MutableString ();
        return _RejectionReason;
    }

    public MutableString getRejectionReason() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _RejectionReason;
    }

    public boolean hasExternalAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 2048) == 2048;
    }

    public void clearExternalAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~2048;
    }

    public MutableString useExternalAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 2048;
        if(_ExternalAccountId != null)
            _ExternalAccountId.clear();
        else
            _ExternalAccountId = __Creator != null ? __Creator.checkOutMutableString () : new MutableString ();
        return _ExternalAccountId;
    }

    public MutableString getExternalAccountId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ExternalAccountId;
    }

    public boolean hasPostBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 4096) == 4096;
    }

    public void clearPostBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~4096;
    }

    public long usePostBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 4096;
        return _PostBalance;
    }

    public long getPostBalance() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _PostBalance;
    }

    public void setPostBalance(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 4096;
        this._PostBalance = value;
    }

    public boolean hasDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 8192) == 8192;
    }

    public void clearDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~8192;
    }

    public UUID useDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 8192;
        if(_DealerId != null)
            _DealerId.clear();
        else
            _DealerId = __Creator != null ? __Creator.checkOutUUID () : new UUID ();
        return _DealerId;
    }

    public UUID getDealerId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealerId;
    }

    public boolean hasDealSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (bitMask & 16384) == 16384;
    }

    public void clearDealSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask &= ~16384;
    }

    public long useDealSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 16384;
        return _DealSequenceNumber;
    }

    public long getDealSequenceNumber() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealSequenceNumber;
    }

    public void setDealSequenceNumber(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        bitMask |= 16384;
        this._DealSequenceNumber = value;
    }

    /**
     * XORs the folded presence mask with every present field, so absent fields' leftover values
     * never change the result, which keeps it consistent with equals. Longs fold their high word
     * onto the low word: a Timestamp of 0x100000002 gives 1 ^ 2 = 3. Booleans use 1231 and 1237,
     * the constants of Boolean.hashCode, and the transaction type contributes its getNumber value.
     */
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Folding the mask first makes messages with the same values but different sets of present
        // fields hash differently in most cases.
        hash ^= (int) (bitMask ^ (bitMask >>> 32));
        if(hasTransactionId())
            hash ^= _TransactionId.hashCode();
        if(hasAccountId())
            hash ^= _AccountId.hashCode();
        if(hasUserId())
            hash ^= _UserId.hashCode();
        if(hasDealId())
            hash ^= _DealId.hashCode();
        if(hasTimestamp())
            hash ^= (int) (_Timestamp ^ (_Timestamp >>> 32));
        if(hasAmount())
            hash ^= (int) (_Amount ^ (_Amount >>> 32));
        if(hasTransactionType())
            hash ^= _TransactionType.getNumber();
        if(hasComment())
            hash ^= _Comment.hashCode();
        if(hasSequenceNumber())
            hash ^= (int) (_SequenceNumber ^ (_SequenceNumber >>> 32));
        if(hasIsRejected())
            hash ^= _IsRejected ? 1231 : 1237;
        if(hasRejectionReason())
            hash ^= _RejectionReason.hashCode();
        if(hasExternalAccountId())
            hash ^= _ExternalAccountId.hashCode();
        if(hasPostBalance())
            hash ^= (int) (_PostBalance ^ (_PostBalance >>> 32));
        if(hasDealerId())
            hash ^= _DealerId.hashCode();
        if(hasDealSequenceNumber())
            hash ^= (int) (_DealSequenceNumber ^ (_DealSequenceNumber >>> 32));
        return hash;
    }

    /**
     * The instanceof test is already false for null, so null returns false here.
     */
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(that != null && that instanceof AccountTransactionMessage)
            return equals((AccountTransactionMessage) that);
        return false;
    }

    /**
     * Equal only when the presence masks match exactly and every present field matches. Fields
     * absent on both sides are not compared, so differing leftover values do not matter. Since the
     * masks must be equal, each getter read on that is for a field that is present there too.
     */
    public boolean equals(AccountTransactionMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(that == null)
            return false;
        if(this == that)
            return true;
        // Comparing masks first rejects messages that differ only in which fields are present,
        // before any field value is read.
        if(this.bitMask != that.bitMask)
            return false;
        if(hasTransactionId())
            if(!this.getTransactionId().equals(that.getTransactionId()))
                return false;
        if(hasAccountId())
            if(!this.getAccountId().equals(that.getAccountId()))
                return false;
        if(hasUserId())
            if(!this.getUserId().equals(that.getUserId()))
                return false;
        if(hasDealId())
            if(!this.getDealId().equals(that.getDealId()))
                return false;
        if(hasTimestamp())
            if(this.getTimestamp() != that.getTimestamp())
                return false;
        if(hasAmount())
            if(this.getAmount() != that.getAmount())
                return false;
        // The transaction type is compared with !=, by reference rather than through equals.
        if(hasTransactionType())
            if(this.getTransactionType() != that.getTransactionType())
                return false;
        if(hasComment())
            if(!this.getComment().equals(that.getComment()))
                return false;
        if(hasSequenceNumber())
            if(this.getSequenceNumber() != that.getSequenceNumber())
                return false;
        if(hasIsRejected())
            if(this.getIsRejected() != that.getIsRejected())
                return false;
        if(hasRejectionReason())
            if(!this.getRejectionReason().equals(that.getRejectionReason()))
                return false;
        if(hasExternalAccountId())
            if(!this.getExternalAccountId().equals(that.getExternalAccountId()))
                return false;
        if(hasPostBalance())
            if(this.getPostBalance() != that.getPostBalance())
                return false;
        if(hasDealerId())
            if(!this.getDealerId().equals(that.getDealerId()))
                return false;
        if(hasDealSequenceNumber())
            if(this.getDealSequenceNumber() != that.getDealSequenceNumber())
                return false;
        return true;
    }

    /**
     * Makes that mirror this one field by field: present fields are written into that's own
     * sub-objects obtained through its use methods, and absent fields are cleared on that. It
     * therefore keeps its own instances rather than taking references from this message.
     */
    public void copyTo(AccountTransactionMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Copying onto itself must stop here, because useTransactionId on the same object would
        // empty the source UUID before it is read.
        if(this == that)
            return;
        if(hasTransactionId())
            this.getTransactionId().copyTo(that.useTransactionId());
        else
            that.clearTransactionId();
        if(hasAccountId())
            this.getAccountId().copyTo(that.useAccountId());
        else
            that.clearAccountId();
        if(hasUserId())
            this.getUserId().copyTo(that.useUserId());
        else
            that.clearUserId();
        if(hasDealId())
            this.getDealId().copyTo(that.useDealId());
        else
            that.clearDealId();
        if(hasTimestamp())
            that.setTimestamp(this.getTimestamp());
        else
            that.clearTimestamp();
        if(hasAmount())
            that.setAmount(this.getAmount());
        else
            that.clearAmount();
        // setTransactionType throws on null, so this step fails if the type bit was set through
        // useTransactionType without a value.
        if(hasTransactionType())
            that.setTransactionType(this.getTransactionType());
        else
            that.clearTransactionType();
        if(hasComment())
            this.getComment().copyTo(that.useComment());
        else
            that.clearComment();
        if(hasSequenceNumber())
            that.setSequenceNumber(this.getSequenceNumber());
        else
            that.clearSequenceNumber();
        if(hasIsRejected())
            that.setIsRejected(this.getIsRejected());
        else
            that.clearIsRejected();
        if(hasRejectionReason())
            this.getRejectionReason().copyTo(that.useRejectionReason());
        else
            that.clearRejectionReason();
        if(hasExternalAccountId())
            this.getExternalAccountId().copyTo(that.useExternalAccountId());
        else
            that.clearExternalAccountId();
        if(hasPostBalance())
            that.setPostBalance(this.getPostBalance());
        else
            that.clearPostBalance();
        if(hasDealerId())
            this.getDealerId().copyTo(that.useDealerId());
        else
            that.clearDealerId();
        if(hasDealSequenceNumber())
            that.setDealSequenceNumber(this.getDealSequenceNumber());
        else
            that.clearDealSequenceNumber();
    }

    /**
     * Checks that every required field is present and that the required UUIDs are complete
     * themselves; DealId and DealerId are checked only when present, and the string and remaining
     * primitive fields are optional.
     */
    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // 375 is the sum of the required bits 1 + 2 + 4 + 16 + 32 + 64 + 256: TransactionId,
        // AccountId, UserId, Timestamp, Amount, TransactionType and SequenceNumber.
        if((bitMask & 375) != 375)
            return false;
        if(!_TransactionId.isInitialized())
            return false;
        if(!_AccountId.isInitialized())
            return false;
        if(!_UserId.isInitialized())
            return false;
        if(hasDealId())
            if(!_DealId.isInitialized())
                return false;
        if(hasDealerId())
            if(!_DealerId.isInitialized())
                return false;
        return true;
    }

    /**
     * Names the first missing or incomplete field for error messages, or returns null when every
     * check passes. The order is TransactionId, AccountId, UserId, DealId, Timestamp, Amount,
     * TransactionType, SequenceNumber, DealerId, so a message lacking both Amount and
     * SequenceNumber reports Amount. Failures inside a nested UUID are prefixed with the path, as
     * in TransactionId-> followed by the UUID's own answer.
     */
    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        String result;
        if(!hasTransactionId())
            return "TransactionId";
        result = _TransactionId.notInitializedField();
        if(result != null)
            return "TransactionId->" + result;
        if(!hasAccountId())
            return "AccountId";
        result = _AccountId.notInitializedField();
        if(result != null)
            return "AccountId->" + result;
        if(!hasUserId())
            return "UserId";
        result = _UserId.notInitializedField();
        if(result != null)
            return "UserId->" + result;
        // Optional UUIDs are examined only when present; an absent DealId is not an error.
        if(hasDealId()) {
            result = _DealId.notInitializedField();
            if(result != null)
                return "DealId->" + result;
        }
        if(!hasTimestamp())
            return "Timestamp";
        if(!hasAmount())
            return "Amount";
        if(!hasTransactionType())
            return "TransactionType";
        if(!hasSequenceNumber())
            return "SequenceNumber";
        if(hasDealerId()) {
            result = _DealerId.notInitializedField();
            if(result != null)
                return "DealerId->" + result;
        }
        return null;
    }

    /**
     * Resets the message for reuse. Every presence bit is dropped, and allocated sub-objects are
     * emptied but kept, so later use calls refill them without going back to the pool. Primitive
     * fields keep their values and are hidden only by the cleared bits. This method has no
     * use-after-free assertion.
     */
    public void clear() {
        bitMask = 0;
        if(_TransactionId != null)
            _TransactionId.clear ();
        if(_AccountId != null)
            _AccountId.clear ();
        if(_UserId != null)
            _UserId.clear ();
        if(_DealId != null)
            _DealId.clear ();
        if(_Comment != null)
            _Comment.clear ();
        if(_RejectionReason != null)
            _RejectionReason.clear ();
        if(_ExternalAccountId != null)
            _ExternalAccountId.clear ();
        if(_DealerId != null)
            _DealerId.clear ();
    }

    /**
     * Returns every allocated sub-object to the pool, or just drops it when there is none, and
     * nulls the reference so a later use call obtains a fresh one. bitMask is left untouched, so
     * has methods can still report true for fields whose reference is now null.
     */
    public void destroy() {
        if(_TransactionId != null) {
            if(__Creator != null) __Creator.checkInUUID (_TransactionId);
            this._TransactionId = null;
        }
        if(_AccountId != null) {
            if(__Creator != null) __Creator.checkInUUID (_AccountId);
            this._AccountId = null;
        }
        if(_UserId != null) {
            if(__Creator != null) __Creator.checkInUUID (_UserId);
            this._UserId = null;
        }
        if(_DealId != null) {
            if(__Creator != null) __Creator.checkInUUID (_DealId);
            this._DealId = null;
        }
        if(_Comment != null) {
            if(__Creator != null) __Creator.checkInMutableString (_Comment);
            this._Comment = null;
        }
        if(_RejectionReason != null) {
            if(__Creator != null) __Creator.checkInMutableString (_RejectionReason);
            this._RejectionReason = null;
        }
        if(_ExternalAccountId != null) {
            if(__Creator != null) __Creator.checkInMutableString (_ExternalAccountId);
            this._ExternalAccountId = null;
        }
        if(_DealerId != null) {
            if(__Creator != null) __Creator.checkInUUID (_DealerId);
            this._DealerId = null;
        }
    }

    /**
     * Computes the byte length of the body that writeTo emits, not counting the length prefix
     * added by writeDelimitedTo. Missing required fields raise IllegalStateException carrying the
     * name from notInitializedField, which also guards the unconditional dereferences below. Each
     * field adds one byte for its tag and then its value. Nested UUIDs and strings also add a
     * length prefix: a Comment of 5 UTF-8 bytes adds 1 + computeUInt32Size(5) + 5.
     */
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(!isInitialized())
            throw new IllegalStateException(notInitializedField ());
        int size = 0;
        // Required fields are counted unconditionally, in the same order and with the same
        // encoders as writeTo. Keeping the two methods in step is what makes the length prefix
        // match the bytes actually written.
        size += 1;
        {
            int fieldSize = _TransactionId.computeEncodedSize ();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        size += 1;
        {
            int fieldSize = _AccountId.computeEncodedSize ();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        size += 1;
        {
            int fieldSize = _UserId.computeEncodedSize ();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        // Optional fields are counted only when their bit is set, mirroring the conditional blocks
        // in writeTo.
        if((bitMask & 8) == 8) {
            size += 1;
            int fieldSize = _DealId.computeEncodedSize ();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_Timestamp);
        size += 1;
        // Amount is sized with the signed encoder because writeTo emits it with writeSInt64; the
        // other longs use the unsigned size.
        size += ProtocolWriter.computeSInt64Size(_Amount);
        size += 1;
        // The enum is counted by the size of its number, which is what goes on the wire.
        size += ProtocolWriter.computeUInt32Size(_TransactionType.getNumber());
        if((bitMask & 128) == 128) {
            size += 1;
            // Strings are measured by their UTF-8 byte length, not their character count.
            int fieldSize = _Comment.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_SequenceNumber);
        // A present IsRejected costs two bytes: its tag and the single byte writeTo emits for its
        // value.
        if((bitMask & 512) == 512) {
            size += 1;
            size += 1;
        }
        if((bitMask & 1024) == 1024) {
            size += 1;
            int fieldSize = _RejectionReason.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if((bitMask & 2048) == 2048) {
            size += 1;
            int fieldSize = _ExternalAccountId.getUTF8ByteLength();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if((bitMask & 4096) == 4096) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_PostBalance);
        }
        if((bitMask & 8192) == 8192) {
            size += 1;
            int fieldSize = _DealerId.computeEncodedSize ();
            size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        }
        if((bitMask & 16384) == 16384) {
            size += 1;
            size += ProtocolWriter.computeUInt64Size(_DealSequenceNumber);
        }
        return size;
    }

    /**
     * Reads one length-prefixed message. If the first raw byte is -1, the method returns false
     * without reading further. Otherwise that byte starts the length, readRawUInt32 finishes
     * decoding it, and readFrom runs with the reader limited to that many bytes. The previous
     * limit is then restored and the method returns true.
     */
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(reader == null)
            throw new IllegalArgumentException("reader");
        int firstByte = reader.readRawByte();
        if(firstByte == -1)
            return false;
        int size = reader.readRawUInt32((byte) firstByte);
        // The limit keeps readFrom from running into the bytes of whatever follows this message;
        // saving the old limit lets nested delimited reads stack their own limits.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    /**
     * Decodes tagged fields until readTag returns 0, setting each field's bit as it goes. The
     * message is not cleared first, so fields missing from the input keep any bits and values
     * already there, and a tag that repeats overwrites the earlier value. Any tag not listed below
     * throws IllegalStateException.
     */
    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(reader == null)
            throw new IllegalArgumentException("reader");
        int number;
        boolean done = false;
        while(!done) {
            number = reader.readTag();
            switch(number)
            {
            case 0:
                done = true;
                break;
            // Nested UUIDs are read through their own readDelimitedFrom, so each carries its own
            // length prefix inside this message's bytes.
            case 10 :
                this.useTransactionId().readDelimitedFrom(reader);
                bitMask |= 1;
                break;                
            case 18 :
                this.useAccountId().readDelimitedFrom(reader);
                bitMask |= 2;
                break;                
            case 26 :
                this.useUserId().readDelimitedFrom(reader);
                bitMask |= 4;
                break;                
            case 34 :
                this.useDealId().readDelimitedFrom(reader);
                bitMask |= 8;
                break;                
            case 40 :
                _Timestamp = reader.readUInt64();
                bitMask |= 16;
                break;                
            // Read with readSInt64 to match the signed encoding used by writeTo.
            case 48 :
                _Amount = reader.readSInt64();
                bitMask |= 32;
                break;                
            // The wire carries the type's number. valueOf returns null for a number with no
            // matching constant, and that case becomes an IllegalStateException naming the number.
            case 56 :
                int _TransactionType_number = reader.readUInt32();
                _TransactionType = AccountTransactionTypeCode.valueOf(_TransactionType_number);
                if(_TransactionType == null) throw new IllegalStateException("Enumeration 'AccountTransactionTypeCode' does not have value " + _TransactionType_number);
                bitMask |= 64;
                break;                
            // String fields are filled in place: the existing MutableString is cleared, or a new
            // one is obtained the same way the use methods do, then readString writes into it.
            case 66 :
                if(this._Comment == null)
                    this._Comment = __Creator != null ? __Creator.checkOutMutableString () : new MutableString ();
                else
                    this._Comment.clear();
                reader.readString(this._Comment);
                bitMask |= 128;
                break;                
            case 72 :
                _SequenceNumber = reader.readUInt64();
                bitMask |= 256;
                break;                
            case 80 :
                _IsRejected = reader.readBoolean();
                bitMask |= 512;
                break;                
            case 90 :
                if(this._RejectionReason == null)
                    this._RejectionReason = __Creator != null ? __Creator.checkOutMutableString () : new MutableString ();
                else
                    this._RejectionReason.clear();
                reader.readString(this._RejectionReason);
                bitMask |= 1024;
                break;                
            case 98 :
                if(this._ExternalAccountId == null)
                    this._ExternalAccountId = __Creator != null ? __Creator.checkOutMutableString () : new MutableString ();
                else
                    this._ExternalAccountId.clear();
                reader.readString(this._ExternalAccountId);
                bitMask |= 2048;
                break;                
            // PostBalance uses the unsigned reader here, matching writeUInt64 on output.
            case 104 :
                _PostBalance = reader.readUInt64();
                bitMask |= 4096;
                break;                
            case 114 :
                this.useDealerId().readDelimitedFrom(reader);
                bitMask |= 8192;
                break;                
            case 120 :
                _DealSequenceNumber = reader.readUInt64();
                bitMask |= 16384;
                break;                
            default:
                throw new IllegalStateException("Message does not contain a field with specified tag.");
            } // end of switch
        } // end of while loop
    }

    /**
     * Writes one length-prefixed message and then calls flush on the writer, so the caller needs
     * no separate flush step.
     */
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    /**
     * Emits the body length from computeEncodedSize followed by the body from writeTo, the layout
     * readDelimitedFrom expects. Because sizing validates the required fields first, an incomplete
     * message fails before any byte is written.
     */
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(writer == null)
            throw new IllegalArgumentException("writer");
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    /**
     * Writes each field as a tag followed by its value: required fields always, optional ones only
     * when their bit is set. It does no validation of its own, so it relies on the caller having
     * checked isInitialized, as writeDelimitedTo does through computeEncodedSize.
     */
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(writer == null)
            throw new IllegalArgumentException("writer");
        // Fields go out in ascending tag order, the same order in which computeEncodedSize counts
        // them.
        writer.writeUInt32(10);
        _TransactionId.writeDelimitedTo(writer);
        writer.writeUInt32(18);
        _AccountId.writeDelimitedTo(writer);
        writer.writeUInt32(26);
        _UserId.writeDelimitedTo(writer);
        if((bitMask & 8) == 8) {
            writer.writeUInt32(34);
            _DealId.writeDelimitedTo(writer);
        }
        writer.writeUInt32(40);
        writer.writeUInt64(_Timestamp);
        // Amount is the only long written with the signed encoder; readFrom decodes it with
        // readSInt64 to match.
        writer.writeUInt32(48);
        writer.writeSInt64(_Amount);
        writer.writeUInt32(56);
        writer.writeUInt32(_TransactionType.getNumber());
        if((bitMask & 128) == 128) {
            writer.writeUInt32(66);
            writer.writeString(_Comment);
        }
        writer.writeUInt32(72);
        writer.writeUInt64(_SequenceNumber);
        if((bitMask & 512) == 512) {
            writer.writeUInt32(80);
            // The boolean goes out as a single byte, 1 for true and 0 for false, which is the one
            // value byte computeEncodedSize counts for it.
            writer.writeByte(_IsRejected ? (byte) 1 : (byte) 0);
        }
        if((bitMask & 1024) == 1024) {
            writer.writeUInt32(90);
            writer.writeString(_RejectionReason);
        }
        if((bitMask & 2048) == 2048) {
            writer.writeUInt32(98);
            writer.writeString(_ExternalAccountId);
        }
        if((bitMask & 4096) == 4096) {
            writer.writeUInt32(104);
            writer.writeUInt64(_PostBalance);
        }
        if((bitMask & 8192) == 8192) {
            writer.writeUInt32(114);
            _DealerId.writeDelimitedTo(writer);
        }
        if((bitMask & 16384) == 16384) {
            writer.writeUInt32(120);
            writer.writeUInt64(_DealSequenceNumber);
        }
    }

    /**
     * Builds a readable form that lists only present fields, in declaration order, with string
     * fields in double quotes; a message with no fields prints as { }.
     */
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if(hasTransactionId()) {
            builder.append(" TransactionId = ");
            builder.append(_TransactionId.toString());
        }
        if(hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId.toString());
        }
        if(hasUserId()) {
            builder.append(" UserId = ");
            builder.append(_UserId.toString());
        }
        if(hasDealId()) {
            builder.append(" DealId = ");
            builder.append(_DealId.toString());
        }
        if(hasTimestamp()) {
            builder.append(" Timestamp = ");
            builder.append(_Timestamp);
        }
        if(hasAmount()) {
            builder.append(" Amount = ");
            builder.append(_Amount);
        }
        if(hasTransactionType()) {
            builder.append(" TransactionType = ");
            builder.append(_TransactionType);
        }
        if(hasComment()) {
            builder.append(" Comment = ");
            builder.append("\"");
            builder.append(_Comment.toString());
            builder.append("\"");
        }
        if(hasSequenceNumber()) {
            builder.append(" SequenceNumber = ");
            builder.append(_SequenceNumber);
        }
        if(hasIsRejected()) {
            builder.append(" IsRejected = ");
            builder.append(_IsRejected);
        }
        if(hasRejectionReason()) {
            builder.append(" RejectionReason = ");
            builder.append("\"");
            builder.append(_RejectionReason.toString());
            builder.append("\"");
        }
        if(hasExternalAccountId()) {
            builder.append(" ExternalAccountId = ");
            builder.append("\"");
            builder.append(_ExternalAccountId.toString());
            builder.append("\"");
        }
        if(hasPostBalance()) {
            builder.append(" PostBalance = ");
            builder.append(_PostBalance);
        }
        if(hasDealerId()) {
            builder.append(" DealerId = ");
            builder.append(_DealerId.toString());
        }
        if(hasDealSequenceNumber()) {
            builder.append(" DealSequenceNumber = ");
            builder.append(_DealSequenceNumber);
        }
        builder.append(" }");
        return builder.toString();
    }

    /**
     * Produces a field-for-field copy through copyTo. When this message has a pool, the copy is
     * checked out from it; otherwise the copy is constructed directly. Either way the copy gets
     * its sub-objects from its own use calls rather than sharing this message's.
     */
    public AccountTransactionMessage duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        AccountTransactionMessage copy = __Creator != null ? __Creator.checkOutAccountTransactionMessage() : new AccountTransactionMessage();
        copyTo(copy);
        return copy;
    }

    /**
     * Writes the same layout as toString into a log entry, but hands the field objects to the
     * entry directly instead of calling toString on each one.
     */
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if(hasTransactionId()) {
            builder.append(" TransactionId = ");
            builder.append(_TransactionId);
        }
        if(hasAccountId()) {
            builder.append(" AccountId = ");
            builder.append(_AccountId);
        }
        if(hasUserId()) {
            builder.append(" UserId = ");
            builder.append(_UserId);
        }
        if(hasDealId()) {
            builder.append(" DealId = ");
            builder.append(_DealId);
        }
        if(hasTimestamp()) {
            builder.append(" Timestamp = ");
            builder.append(_Timestamp);
        }
        if(hasAmount()) {
            builder.append(" Amount = ");
            builder.append(_Amount);
        }
        if(hasTransactionType()) {
            builder.append(" TransactionType = ");
            builder.append(_TransactionType);
        }
        if(hasComment()) {
            builder.append(" Comment = ");
            builder.append("\"");
            builder.append(_Comment);
            builder.append("\"");
        }
        if(hasSequenceNumber()) {
            builder.append(" SequenceNumber = ");
            builder.append(_SequenceNumber);
        }
        if(hasIsRejected()) {
            builder.append(" IsRejected = ");
            builder.append(_IsRejected);
        }
        if(hasRejectionReason()) {
            builder.append(" RejectionReason = ");
            builder.append("\"");
            builder.append(_RejectionReason);
            builder.append("\"");
        }
        if(hasExternalAccountId()) {
            builder.append(" ExternalAccountId = ");
            builder.append("\"");
            builder.append(_ExternalAccountId);
            builder.append("\"");
        }
        if(hasPostBalance()) {
            builder.append(" PostBalance = ");
            builder.append(_PostBalance);
        }
        if(hasDealerId()) {
            builder.append(" DealerId = ");
            builder.append(_DealerId);
        }
        if(hasDealSequenceNumber()) {
            builder.append(" DealSequenceNumber = ");
            builder.append(_DealSequenceNumber);
        }
        builder.append(" }");
    }
}
