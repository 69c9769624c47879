/*
 * Holds one account log entry as a reusable message whose fields are either required or optional,
 * with each field's presence recorded as one bit in a single long. Callers fill it through setters
 * and through use methods, which reuse or allocate a child object and return it to be filled.
 * isInitialized, computeEncodedSize and writeDelimitedTo then emit it as a length prefix followed
 * by tagged fields, and readDelimitedFrom and readFrom rebuild it from that form. clear resets it
 * for reuse while keeping its children, and destroy hands the children back to the pool it came
 * from. equals, hashCode, copyTo, toString and appendTo all decide which fields to touch from the
 * same presence bits.
 */
package lansaren.tradingserver.protocol.external;

/**
 * PoolableObject supplies the _slot field that every liveness assertion here reads, and Loggable
 * is what lets appendTo write the entry straight into a log entry.
 */
public class AccountLogEntryMessage
        extends lansaren.tradingserver.protocol.PoolableObject
        implements lansaren.tradingserver.protocol.ProtocolMessage, org.gflogger.Loggable
{
    /**
     * Presence bits, one per field, from 1 for EventId up to 262144 for
     * PreviousSecurityTradingSettingsState. A cleared bit hides a field from hashing, equality,
     * copying, encoding and printing even when its backing field still holds an object or value.
     */
    private long  bitMask0;
    /**
     * Pool that hands out and takes back this message's children; null for instances built with
     * the public constructor, in which case children are created with new and never returned
     * anywhere.
     */
    protected ExternalProtocol.Pool __Creator;
    /**
     * Required field; its object is created lazily by useEventId or readFrom and kept across clear
     * so that later uses need no allocation.
     */
    private lansaren.tradingserver.protocol.common.UUID   _EventId;
    /**
     * Required primitive field; its value is meaningful only while bit 2 is set.
     */
    private long  _EventTime;
    /**
     * Required enum field; setEventType and readFrom never store null into it, but it stays null
     * until one of them runs.
     */
    private LogEventType        _EventType;
    /**
     * Optional field behind bit 8; unlike EventId it is checked and encoded only when present.
     */
    private lansaren.tradingserver.protocol.common.UUID   _ExternalReferenceId;
    /**
     * Required field behind bit 16, validated and encoded like EventId.
     */
    private lansaren.tradingserver.protocol.common.UUID   _ParentObjectId;
    /**
     * Optional text behind bit 32; as a MutableString it is reused in place rather than replaced
     * on each assignment.
     */
    private lansaren.tradingserver.protocol.MutableString _Message;
    private lansaren.tradingserver.protocol.common.UUID   _DealerId;
    /**
     * Optional nested messages follow, each owned by this entry once allocated and given back to
     * __Creator only in destroy.
     */
    private OrderMessage                 _Order;
    private OrderChangeMessage           _OrderChange;
    private DealMessage                  _Deal;
    private DealChangeMessage            _DealChange;
    private AccountTransactionMessage    _AccountTransaction;
    /**
     * Snapshots of earlier object states, bits 4096 to 262144; their wire tags are the ones
     * encoded in two bytes.
     */
    private BrokerMessage                _PreviousBrokerState;
    private BusinessUnitMessage          _PreviousBusinessUnitState;
    private UserGroupMessage             _PreviousUserGroupState;
    private UserMessage                  _PreviousUserState;
    private UserAccountMessage           _PreviousUserAccountState;
    private TradingSettingsMessage       _PreviousTradingSettingsState;
    private SecurityTradingSettingsMessage _PreviousSecurityTradingSettingsState;

    /**
     * Builds an unpooled instance: __Creator stays null, so every child comes from new and each
     * liveness assertion passes without looking at _slot.
     */
    public AccountLogEntryMessage () {
    }

    /**
     * Reports bit 1 only; the EventId object may exist while this returns false, because
     * clearEventId leaves the object allocated.
     */
    public boolean hasEventId () {
        // With assertions enabled, a pooled instance (non-null __Creator) must have a non-negative
        // _slot; the same check opens nearly every method below, but clear and destroy skip it.
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 1) == 1);
    }

    /**
     * Drops only the presence bit; the child object stays allocated so that the next useEventId
     * can reuse it.
     */
    public void clearEventId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~1;
    }

    /**
     * Marks EventId present and returns an empty UUID for the caller to fill; callers must fill it
     * before encoding, since presence alone does not make the nested value complete.
     */
    public lansaren.tradingserver.protocol.common.UUID useEventId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 1;
        // An existing object is emptied and reused, so any reference a caller kept from an earlier
        // getEventId now sees the cleared content.
        if (_EventId != null) {
            _EventId.clear();
        } else {
            // The first use draws from the pool when there is one, so the object's later return
            // through destroy matches where it came from.
            _EventId = (__Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID());
        }
        return _EventId;
    }

    /**
     * Returns the backing object with no presence check: null before the first use, or stale
     * content after clearEventId, so test hasEventId first.
     */
    public lansaren.tradingserver.protocol.common.UUID getEventId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _EventId;
    }

    /**
     * Bit 2 guards EventTime; the stored long survives clearEventTime but is ignored while the bit
     * is off.
     */
    public boolean hasEventTime () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 2) == 2);
    }

    public void clearEventTime () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~2;
    }

    /**
     * Marks EventTime present and hands back whatever value is stored, possibly one left over from
     * before clearEventTime or clear, without resetting it.
     */
    public long useEventTime () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 2;
        return _EventTime;
    }

    /**
     * Returns the stored value whatever the presence bit says; after clear it may be an old time
     * rather than zero.
     */
    public long getEventTime () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _EventTime;
    }

    /**
     * Writing the value also sets bit 2, so a set field always counts as present.
     */
    public void setEventTime (long value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 2;
        _EventTime = value;
    }

    /**
     * Bit 4 guards EventType.
     */
    public boolean hasEventType () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 4) == 4);
    }

    public void clearEventType () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~4;
    }

    /**
     * Marks EventType present without assigning anything, so on a fresh instance this returns null
     * while hasEventType reports true.
     */
    public LogEventType useEventType () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 4;
        return _EventType;
    }

    /**
     * Like the other getters, ignores bit 4 and may return an old or null value.
     */
    public LogEventType getEventType () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _EventType;
    }

    /**
     * The only public way to assign EventType; it refuses null, so a field set through here always
     * holds a real enum constant.
     */
    public void setEventType (LogEventType value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // Rejecting null here keeps hashCode and writeTo, which call getNumber on the value, from
        // failing later.
        if (value == null)
            throw new IllegalArgumentException("Field 'EventType' cannot be set to null.");
        bitMask0 |= 4;
        _EventType = value;
    }

    /**
     * Bit 8 guards the optional ExternalReferenceId.
     */
    public boolean hasExternalReferenceId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 8) == 8);
    }

    public void clearExternalReferenceId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~8;
    }

    /**
     * Same reuse-or-allocate pattern as useEventId, with bit 8 as the marker.
     */
    public lansaren.tradingserver.protocol.common.UUID useExternalReferenceId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 8;
        if (_ExternalReferenceId != null) {
            _ExternalReferenceId.clear();
        } else {
            _ExternalReferenceId = (__Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID());
        }
        return _ExternalReferenceId;
    }

    public lansaren.tradingserver.protocol.common.UUID getExternalReferenceId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _ExternalReferenceId;
    }

    /**
     * Bit 16 guards ParentObjectId, one of the four fields isInitialized insists on.
     */
    public boolean hasParentObjectId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 16) == 16);
    }

    public void clearParentObjectId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~16;
    }

    /**
     * Same reuse-or-allocate pattern, bit 16; readFrom also goes through here for tag 42.
     */
    public lansaren.tradingserver.protocol.common.UUID useParentObjectId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 16;
        if (_ParentObjectId != null) {
            _ParentObjectId.clear();
        } else {
            _ParentObjectId = (__Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID());
        }
        return _ParentObjectId;
    }

    public lansaren.tradingserver.protocol.common.UUID getParentObjectId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _ParentObjectId;
    }

    /**
     * Bit 32 guards Message; it is the only field isInitialized never descends into, since a
     * string has no required parts.
     */
    public boolean hasMessage () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 32) == 32);
    }

    public void clearMessage () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~32;
    }

    /**
     * Returns an emptied MutableString for the caller to write into; readFrom repeats this
     * allocation logic inline for tag 50 instead of calling here.
     */
    public lansaren.tradingserver.protocol.MutableString useMessage () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 32;
        if (_Message != null) {
            _Message.clear();
        } else {
            _Message = (__Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString());
        }
        return _Message;
    }

    public lansaren.tradingserver.protocol.MutableString getMessage () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _Message;
    }

    /**
     * Bit 64 guards the optional DealerId.
     */
    public boolean hasDealerId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 64) == 64);
    }

    public void clearDealerId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~64;
    }

    public lansaren.tradingserver.protocol.common.UUID useDealerId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 64;
        if (_DealerId != null) {
            _DealerId.clear();
        } else {
            _DealerId = (__Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID());
        }
        return _DealerId;
    }

    public lansaren.tradingserver.protocol.common.UUID getDealerId () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _DealerId;
    }

    /**
     * Bit 128 guards the optional nested Order.
     */
    public boolean hasOrder () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 128) == 128);
    }

    public void clearOrder () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~128;
    }

    /**
     * Reuses or checks out an OrderMessage; a reused one is cleared, so its earlier contents are
     * lost.
     */
    public OrderMessage useOrder () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 128;
        if (_Order != null) {
            _Order.clear();
        } else {
            _Order = (__Creator != null ? __Creator.checkOutOrderMessage() : new OrderMessage());
        }
        return _Order;
    }

    public OrderMessage getOrder () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _Order;
    }

    /**
     * Bit 256 guards OrderChange.
     */
    public boolean hasOrderChange () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 256) == 256);
    }

    public void clearOrderChange () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~256;
    }

    public OrderChangeMessage useOrderChange () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 256;
        if (_OrderChange != null) {
            _OrderChange.clear();
        } else {
            _OrderChange = (__Creator != null ? __Creator.checkOutOrderChangeMessage() : new OrderChangeMessage());
        }
        return _OrderChange;
    }

    public OrderChangeMessage getOrderChange () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _OrderChange;
    }

    /**
     * Bit 512 guards Deal.
     */
    public boolean hasDeal () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 512) == 512);
    }

    public void clearDeal () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~512;
    }

    public DealMessage useDeal () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 512;
        if (_Deal != null) {
            _Deal.clear();
        } else {
            _Deal = (__Creator != null ? __Creator.checkOutDealMessage() : new DealMessage());
        }
        return _Deal;
    }

    public DealMessage getDeal () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _Deal;
    }

    /**
     * Bit 1024 guards DealChange.
     */
    public boolean hasDealChange () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 1024) == 1024);
    }

    public void clearDealChange () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~1024;
    }

    public DealChangeMessage useDealChange () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 1024;
        if (_DealChange != null) {
            _DealChange.clear();
        } else {
            _DealChange = (__Creator != null ? __Creator.checkOutDealChangeMessage() : new DealChangeMessage());
        }
        return _DealChange;
    }

    public DealChangeMessage getDealChange () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _DealChange;
    }

    /**
     * Bit 2048 guards AccountTransaction, the last field whose tag fits in one byte.
     */
    public boolean hasAccountTransaction () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 2048) == 2048);
    }

    public void clearAccountTransaction () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~2048;
    }

    public AccountTransactionMessage useAccountTransaction () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 2048;
        if (_AccountTransaction != null) {
            _AccountTransaction.clear();
        } else {
            _AccountTransaction = (__Creator != null ? __Creator.checkOutAccountTransactionMessage() : new AccountTransactionMessage());
        }
        return _AccountTransaction;
    }

    public AccountTransactionMessage getAccountTransaction () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _AccountTransaction;
    }

    /**
     * Bit 4096 guards PreviousBrokerState, the first field whose wire tag, 170, is counted as two
     * bytes by computeEncodedSize.
     */
    public boolean hasPreviousBrokerState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 4096) == 4096);
    }

    public void clearPreviousBrokerState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~4096;
    }

    /**
     * Same reuse-or-allocate pattern, using the pool's BrokerMessage supply.
     */
    public BrokerMessage usePreviousBrokerState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 4096;
        if (_PreviousBrokerState != null) {
            _PreviousBrokerState.clear();
        } else {
            _PreviousBrokerState = (__Creator != null ? __Creator.checkOutBrokerMessage() : new BrokerMessage());
        }
        return _PreviousBrokerState;
    }

    public BrokerMessage getPreviousBrokerState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _PreviousBrokerState;
    }

    /**
     * Bit 8192 guards PreviousBusinessUnitState.
     */
    public boolean hasPreviousBusinessUnitState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 8192) == 8192);
    }

    public void clearPreviousBusinessUnitState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~8192;
    }

    public BusinessUnitMessage usePreviousBusinessUnitState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 8192;
        if (_PreviousBusinessUnitState != null) {
            _PreviousBusinessUnitState.clear();
        } else {
            _PreviousBusinessUnitState = (__Creator != null ? __Creator.checkOutBusinessUnitMessage() : new BusinessUnitMessage());
        }
        return _PreviousBusinessUnitState;
    }

    public BusinessUnitMessage getPreviousBusinessUnitState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _PreviousBusinessUnitState;
    }

    /**
     * Bit 16384 guards PreviousUserGroupState.
     */
    public boolean hasPreviousUserGroupState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 16384) == 16384);
    }

    public void clearPreviousUserGroupState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~16384;
    }

    public UserGroupMessage usePreviousUserGroupState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 16384;
        if (_PreviousUserGroupState != null) {
            _PreviousUserGroupState.clear();
        } else {
            _PreviousUserGroupState = (__Creator != null ? __Creator.checkOutUserGroupMessage() : new UserGroupMessage());
        }
        return _PreviousUserGroupState;
    }

    public UserGroupMessage getPreviousUserGroupState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _PreviousUserGroupState;
    }

    /**
     * Bit 32768 guards PreviousUserState.
     */
    public boolean hasPreviousUserState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 32768) == 32768);
    }

    public void clearPreviousUserState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~32768;
    }

    public UserMessage usePreviousUserState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 32768;
        if (_PreviousUserState != null) {
            _PreviousUserState.clear();
        } else {
            _PreviousUserState = (__Creator != null ? __Creator.checkOutUserMessage() : new UserMessage());
        }
        return _PreviousUserState;
    }

    public UserMessage getPreviousUserState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _PreviousUserState;
    }

    /**
     * Bit 65536 guards PreviousUserAccountState.
     */
    public boolean hasPreviousUserAccountState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 65536) == 65536);
    }

    public void clearPreviousUserAccountState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~65536;
    }

    public UserAccountMessage usePreviousUserAccountState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 65536;
        if (_PreviousUserAccountState != null) {
            _PreviousUserAccountState.clear();
        } else {
            _PreviousUserAccountState = (__Creator != null ? __Creator.checkOutUserAccountMessage() : new UserAccountMessage());
        }
        return _PreviousUserAccountState;
    }

    public UserAccountMessage getPreviousUserAccountState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _PreviousUserAccountState;
    }

    /**
     * Bit 131072 guards PreviousTradingSettingsState.
     */
    public boolean hasPreviousTradingSettingsState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 131072) == 131072);
    }

    public void clearPreviousTradingSettingsState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~131072;
    }

    public TradingSettingsMessage usePreviousTradingSettingsState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 131072;
        if (_PreviousTradingSettingsState != null) {
            _PreviousTradingSettingsState.clear();
        } else {
            _PreviousTradingSettingsState = (__Creator != null ? __Creator.checkOutTradingSettingsMessage() : new TradingSettingsMessage());
        }
        return _PreviousTradingSettingsState;
    }

    public TradingSettingsMessage getPreviousTradingSettingsState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _PreviousTradingSettingsState;
    }

    /**
     * Bit 262144 is the highest presence bit in use, so bitMask0 never needs more than 19 bits.
     */
    public boolean hasPreviousSecurityTradingSettingsState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return ((bitMask0 & 262144) == 262144);
    }

    public void clearPreviousSecurityTradingSettingsState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 &= ~262144;
    }

    public SecurityTradingSettingsMessage usePreviousSecurityTradingSettingsState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        bitMask0 |= 262144;
        if (_PreviousSecurityTradingSettingsState != null) {
            _PreviousSecurityTradingSettingsState.clear();
        } else {
            _PreviousSecurityTradingSettingsState = (__Creator != null ? __Creator.checkOutSecurityTradingSettingsMessage() : new SecurityTradingSettingsMessage());
        }
        return _PreviousSecurityTradingSettingsState;
    }

    public SecurityTradingSettingsMessage getPreviousSecurityTradingSettingsState () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _PreviousSecurityTradingSettingsState;
    }

    /**
     * Combines the presence mask with the hash of every present field by XOR, so the hash matches
     * equals, which also looks only at present fields and starts by comparing masks.
     */
    public int hashCode() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
        // Folds the long's upper half onto its lower half before the int cast; with only EventId,
        // EventTime, EventType and ParentObjectId present the mask is 23, the upper half is 0, and
        // the result is 23.
        hash ^= (int) (bitMask0 ^ bitMask0 >>> 32);
        // Absent fields are skipped even when their objects still hold old data, so clearing a
        // field changes the hash the same way it changes equality.
        if (hasEventId())
            hash ^= _EventId.hashCode();
        // The same fold as for the mask; a time of 5 hashes to 5, since its upper 32 bits are
        // zero.
        if (hasEventTime())
            hash ^= (int) (_EventTime ^ _EventTime >>> 32);
        // Uses the enum's number rather than its identity hash, so the value is the same in every
        // run of the program.
        if (hasEventType())
            hash ^= _EventType.getNumber();
        if (hasExternalReferenceId())
            hash ^= _ExternalReferenceId.hashCode();
        if (hasParentObjectId())
            hash ^= _ParentObjectId.hashCode();
        if (hasMessage())
            hash ^= _Message.hashCode();
        if (hasDealerId())
            hash ^= _DealerId.hashCode();
        if (hasOrder())
            hash ^= _Order.hashCode();
        if (hasOrderChange())
            hash ^= _OrderChange.hashCode();
        if (hasDeal())
            hash ^= _Deal.hashCode();
        if (hasDealChange())
            hash ^= _DealChange.hashCode();
        if (hasAccountTransaction())
            hash ^= _AccountTransaction.hashCode();
        if (hasPreviousBrokerState())
            hash ^= _PreviousBrokerState.hashCode();
        if (hasPreviousBusinessUnitState())
            hash ^= _PreviousBusinessUnitState.hashCode();
        if (hasPreviousUserGroupState())
            hash ^= _PreviousUserGroupState.hashCode();
        if (hasPreviousUserState())
            hash ^= _PreviousUserState.hashCode();
        if (hasPreviousUserAccountState())
            hash ^= _PreviousUserAccountState.hashCode();
        if (hasPreviousTradingSettingsState())
            hash ^= _PreviousTradingSettingsState.hashCode();
        if (hasPreviousSecurityTradingSettingsState())
            hash ^= _PreviousSecurityTradingSettingsState.hashCode();
        return hash;
    }

    /**
     * Accepts any object and sends instances of this class to the typed overload; null and other
     * types compare unequal.
     */
    public boolean equals (Object that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null || (!(that instanceof AccountLogEntryMessage)))
            return false;
        return equals((AccountLogEntryMessage) that);
    }

    /**
     * Two entries are equal when they mark the same fields present and every present field
     * matches; content left in absent fields is ignored.
     */
    public boolean equals (AccountLogEntryMessage that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null)
            return false;
        if (this == that)
            return true;
        // Comparing masks first means that past this point both sides have the same fields
        // present, so each later check needs to test presence on this side only.
        if (bitMask0 != that.bitMask0)
            return false;
        if (hasEventId() && !getEventId().equals(that.getEventId()))
            return false;
        if (hasEventTime() && getEventTime() != that.getEventTime())
            return false;
        // Enum constants are singletons, so comparing references is enough here.
        if (hasEventType() && getEventType() != that.getEventType())
            return false;
        if (hasExternalReferenceId() && !getExternalReferenceId().equals(that.getExternalReferenceId()))
            return false;
        if (hasParentObjectId() && !getParentObjectId().equals(that.getParentObjectId()))
            return false;
        if (hasMessage() && !getMessage().equals(that.getMessage()))
            return false;
        if (hasDealerId() && !getDealerId().equals(that.getDealerId()))
            return false;
        if (hasOrder() && !getOrder().equals(that.getOrder()))
            return false;
        if (hasOrderChange() && !getOrderChange().equals(that.getOrderChange()))
            return false;
        if (hasDeal() && !getDeal().equals(that.getDeal()))
            return false;
        if (hasDealChange() && !getDealChange().equals(that.getDealChange()))
            return false;
        if (hasAccountTransaction() && !getAccountTransaction().equals(that.getAccountTransaction()))
            return false;
        if (hasPreviousBrokerState() && !getPreviousBrokerState().equals(that.getPreviousBrokerState()))
            return false;
        if (hasPreviousBusinessUnitState() && !getPreviousBusinessUnitState().equals(that.getPreviousBusinessUnitState()))
            return false;
        if (hasPreviousUserGroupState() && !getPreviousUserGroupState().equals(that.getPreviousUserGroupState()))
            return false;
        if (hasPreviousUserState() && !getPreviousUserState().equals(that.getPreviousUserState()))
            return false;
        if (hasPreviousUserAccountState() && !getPreviousUserAccountState().equals(that.getPreviousUserAccountState()))
            return false;
        if (hasPreviousTradingSettingsState() && !getPreviousTradingSettingsState().equals(that.getPreviousTradingSettingsState()))
            return false;
        if (hasPreviousSecurityTradingSettingsState() && !getPreviousSecurityTradingSettingsState().equals(that.getPreviousSecurityTradingSettingsState()))
            return false;
        return true;
    }

    /**
     * Makes that entry mirror this one field by field: present fields are copied into children
     * obtained through that's use methods, and absent fields are cleared on that side.
     */
    public void copyTo (AccountLogEntryMessage that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // Copying onto itself must stop here: the receiver of each copyTo is read before the
        // argument, and the argument useEventId would then clear that very object, leaving an
        // empty value copied onto itself.
        if (this == that)
            return;
        // Nested values are copied into that entry's own children rather than shared, so the two
        // entries stay independent and each keeps its own pooled objects.
        if (hasEventId())
            this.getEventId().copyTo(that.useEventId());
        else
            that.clearEventId();
        // Primitive and enum fields go through the setters, which also set the presence bits on
        // that entry.
        if (hasEventTime())
            that.setEventTime(this.getEventTime());
        else
            that.clearEventTime();
        if (hasEventType())
            that.setEventType(this.getEventType());
        else
            that.clearEventType();
        if (hasExternalReferenceId())
            this.getExternalReferenceId().copyTo(that.useExternalReferenceId());
        else
            that.clearExternalReferenceId();
        if (hasParentObjectId())
            this.getParentObjectId().copyTo(that.useParentObjectId());
        else
            that.clearParentObjectId();
        if (hasMessage())
            this.getMessage().copyTo(that.useMessage());
        else
            that.clearMessage();
        if (hasDealerId())
            this.getDealerId().copyTo(that.useDealerId());
        else
            that.clearDealerId();
        if (hasOrder())
            this.getOrder().copyTo(that.useOrder());
        else
            that.clearOrder();
        if (hasOrderChange())
            this.getOrderChange().copyTo(that.useOrderChange());
        else
            that.clearOrderChange();
        if (hasDeal())
            this.getDeal().copyTo(that.useDeal());
        else
            that.clearDeal();
        if (hasDealChange())
            this.getDealChange().copyTo(that.useDealChange());
        else
            that.clearDealChange();
        if (hasAccountTransaction())
            this.getAccountTransaction().copyTo(that.useAccountTransaction());
        else
            that.clearAccountTransaction();
        if (hasPreviousBrokerState())
            this.getPreviousBrokerState().copyTo(that.usePreviousBrokerState());
        else
            that.clearPreviousBrokerState();
        if (hasPreviousBusinessUnitState())
            this.getPreviousBusinessUnitState().copyTo(that.usePreviousBusinessUnitState());
        else
            that.clearPreviousBusinessUnitState();
        if (hasPreviousUserGroupState())
            this.getPreviousUserGroupState().copyTo(that.usePreviousUserGroupState());
        else
            that.clearPreviousUserGroupState();
        if (hasPreviousUserState())
            this.getPreviousUserState().copyTo(that.usePreviousUserState());
        else
            that.clearPreviousUserState();
        if (hasPreviousUserAccountState())
            this.getPreviousUserAccountState().copyTo(that.usePreviousUserAccountState());
        else
            that.clearPreviousUserAccountState();
        if (hasPreviousTradingSettingsState())
            this.getPreviousTradingSettingsState().copyTo(that.usePreviousTradingSettingsState());
        else
            that.clearPreviousTradingSettingsState();
        if (hasPreviousSecurityTradingSettingsState())
            this.getPreviousSecurityTradingSettingsState().copyTo(that.usePreviousSecurityTradingSettingsState());
        else
            that.clearPreviousSecurityTradingSettingsState();
    }

    /**
     * Succeeds only when the four required fields are present and every present nested value
     * reports itself complete; computeEncodedSize relies on this before it touches any field.
     */
    public boolean isInitialized () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // 23 is 1 + 2 + 4 + 16, the bits for EventId, EventTime, EventType and ParentObjectId; if
        // any of them is missing, the mask check fails before any child is read.
        if ((bitMask0 & 23) != 23)
            return false;
        // EventId and ParentObjectId are checked without a presence test because the mask check
        // above already required their bits.
        if (!_EventId.isInitialized())
            return false;
        // Optional nested values are checked only when present, so an absent but half-filled child
        // left over from earlier use does not block encoding.
        if (hasExternalReferenceId() && !_ExternalReferenceId.isInitialized())
            return false;
        if (!_ParentObjectId.isInitialized())
            return false;
        if (hasDealerId() && !_DealerId.isInitialized())
            return false;
        if (hasOrder() && !_Order.isInitialized())
            return false;
        if (hasOrderChange() && !_OrderChange.isInitialized())
            return false;
        if (hasDeal() && !_Deal.isInitialized())
            return false;
        if (hasDealChange() && !_DealChange.isInitialized())
            return false;
        if (hasAccountTransaction() && !_AccountTransaction.isInitialized())
            return false;
        if (hasPreviousBrokerState() && !_PreviousBrokerState.isInitialized())
            return false;
        if (hasPreviousBusinessUnitState() && !_PreviousBusinessUnitState.isInitialized())
            return false;
        if (hasPreviousUserGroupState() && !_PreviousUserGroupState.isInitialized())
            return false;
        if (hasPreviousUserState() && !_PreviousUserState.isInitialized())
            return false;
        if (hasPreviousUserAccountState() && !_PreviousUserAccountState.isInitialized())
            return false;
        if (hasPreviousTradingSettingsState() && !_PreviousTradingSettingsState.isInitialized())
            return false;
        if (hasPreviousSecurityTradingSettingsState() && !_PreviousSecurityTradingSettingsState.isInitialized())
            return false;
        return true;
    }

    /**
     * Names the first missing or incomplete field, or returns null when isInitialized would
     * succeed; nested failures come back as a path such as "EventId->" followed by the child's own
     * answer.
     */
    public String notInitializedField () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (!hasEventId())
            return "EventId";
        String result;
        // Runs as soon as EventId is known to be present, so a problem inside EventId is reported
        // before a missing EventTime.
        result = _EventId.notInitializedField();
        if (result != null)
            return "EventId->" + result;
        if (!hasEventTime())
            return "EventTime";
        if (!hasEventType())
            return "EventType";
        // Optional fields add to the path only when present and incomplete; absent ones are never
        // named.
        if (hasExternalReferenceId()) {
            result = _ExternalReferenceId.notInitializedField();
            if (result != null)
                return "ExternalReferenceId->" + result;
        }
        // ParentObjectId is reported by name when absent, and by path when present but incomplete.
        if (!hasParentObjectId())
            return "ParentObjectId";
        result = _ParentObjectId.notInitializedField();
        if (result != null)
            return "ParentObjectId->" + result;
        if (hasDealerId()) {
            result = _DealerId.notInitializedField();
            if (result != null)
                return "DealerId->" + result;
        }
        if (hasOrder()) {
            result = _Order.notInitializedField();
            if (result != null)
                return "Order->" + result;
        }
        if (hasOrderChange()) {
            result = _OrderChange.notInitializedField();
            if (result != null)
                return "OrderChange->" + result;
        }
        if (hasDeal()) {
            result = _Deal.notInitializedField();
            if (result != null)
                return "Deal->" + result;
        }
        if (hasDealChange()) {
            result = _DealChange.notInitializedField();
            if (result != null)
                return "DealChange->" + result;
        }
        if (hasAccountTransaction()) {
            result = _AccountTransaction.notInitializedField();
            if (result != null)
                return "AccountTransaction->" + result;
        }
        if (hasPreviousBrokerState()) {
            result = _PreviousBrokerState.notInitializedField();
            if (result != null)
                return "PreviousBrokerState->" + result;
        }
        if (hasPreviousBusinessUnitState()) {
            result = _PreviousBusinessUnitState.notInitializedField();
            if (result != null)
                return "PreviousBusinessUnitState->" + result;
        }
        if (hasPreviousUserGroupState()) {
            result = _PreviousUserGroupState.notInitializedField();
            if (result != null)
                return "PreviousUserGroupState->" + result;
        }
        if (hasPreviousUserState()) {
            result = _PreviousUserState.notInitializedField();
            if (result != null)
                return "PreviousUserState->" + result;
        }
        if (hasPreviousUserAccountState()) {
            result = _PreviousUserAccountState.notInitializedField();
            if (result != null)
                return "PreviousUserAccountState->" + result;
        }
        if (hasPreviousTradingSettingsState()) {
            result = _PreviousTradingSettingsState.notInitializedField();
            if (result != null)
                return "PreviousTradingSettingsState->" + result;
        }
        if (hasPreviousSecurityTradingSettingsState()) {
            result = _PreviousSecurityTradingSettingsState.notInitializedField();
            if (result != null)
                return "PreviousSecurityTradingSettingsState->" + result;
        }
        return null;
    }

    /**
     * Resets the entry for reuse: all presence bits drop and every allocated child is emptied but
     * kept, so refilling needs no new allocation. EventTime and EventType keep their old values,
     * hidden only by the mask.
     */
    public void clear () {
        // Clearing the mask alone already makes every field absent to equals, hashCode and
        // encoding; the child clears below also empty objects that callers may still hold through
        // getters.
        bitMask0 = 0;
        if (_EventId != null)
            _EventId.clear();
        if (_ExternalReferenceId != null)
            _ExternalReferenceId.clear();
        if (_ParentObjectId != null)
            _ParentObjectId.clear();
        if (_Message != null)
            _Message.clear();
        if (_DealerId != null)
            _DealerId.clear();
        if (_Order != null)
            _Order.clear();
        if (_OrderChange != null)
            _OrderChange.clear();
        if (_Deal != null)
            _Deal.clear();
        if (_DealChange != null)
            _DealChange.clear();
        if (_AccountTransaction != null)
            _AccountTransaction.clear();
        if (_PreviousBrokerState != null)
            _PreviousBrokerState.clear();
        if (_PreviousBusinessUnitState != null)
            _PreviousBusinessUnitState.clear();
        if (_PreviousUserGroupState != null)
            _PreviousUserGroupState.clear();
        if (_PreviousUserState != null)
            _PreviousUserState.clear();
        if (_PreviousUserAccountState != null)
            _PreviousUserAccountState.clear();
        if (_PreviousTradingSettingsState != null)
            _PreviousTradingSettingsState.clear();
        if (_PreviousSecurityTradingSettingsState != null)
            _PreviousSecurityTradingSettingsState.clear();
    }

    /**
     * Gives every allocated child back to the pool when there is one and drops the references, so
     * a later use method allocates a fresh child. Without a pool the children are just dropped.
     */
    public void destroy () {
        if (_EventId != null) {
            // Each child goes back through the check-in method for its own type, matching the
            // check-out in the corresponding use method.
            if (this.__Creator != null)
                this.__Creator.checkInUUID(_EventId);
            // Nulling after check-in keeps this entry from reaching an object the pool may already
            // have handed to someone else.
            _EventId = null;
        }
        if (_ExternalReferenceId != null) {
            if (this.__Creator != null)
                this.__Creator.checkInUUID(_ExternalReferenceId);
            _ExternalReferenceId = null;
        }
        if (_ParentObjectId != null) {
            if (this.__Creator != null)
                this.__Creator.checkInUUID(_ParentObjectId);
            _ParentObjectId = null;
        }
        if (_Message != null) {
            if (this.__Creator != null)
                this.__Creator.checkInMutableString(_Message);
            _Message = null;
        }
        if (_DealerId != null) {
            if (this.__Creator != null)
                this.__Creator.checkInUUID(_DealerId);
            _DealerId = null;
        }
        if (_Order != null) {
            if (this.__Creator != null)
                this.__Creator.checkInOrderMessage(_Order);
            _Order = null;
        }
        if (_OrderChange != null) {
            if (this.__Creator != null)
                this.__Creator.checkInOrderChangeMessage(_OrderChange);
            _OrderChange = null;
        }
        if (_Deal != null) {
            if (this.__Creator != null)
                this.__Creator.checkInDealMessage(_Deal);
            _Deal = null;
        }
        if (_DealChange != null) {
            if (this.__Creator != null)
                this.__Creator.checkInDealChangeMessage(_DealChange);
            _DealChange = null;
        }
        if (_AccountTransaction != null) {
            if (this.__Creator != null)
                this.__Creator.checkInAccountTransactionMessage(_AccountTransaction);
            _AccountTransaction = null;
        }
        if (_PreviousBrokerState != null) {
            if (this.__Creator != null)
                this.__Creator.checkInBrokerMessage(_PreviousBrokerState);
            _PreviousBrokerState = null;
        }
        if (_PreviousBusinessUnitState != null) {
            if (this.__Creator != null)
                this.__Creator.checkInBusinessUnitMessage(_PreviousBusinessUnitState);
            _PreviousBusinessUnitState = null;
        }
        if (_PreviousUserGroupState != null) {
            if (this.__Creator != null)
                this.__Creator.checkInUserGroupMessage(_PreviousUserGroupState);
            _PreviousUserGroupState = null;
        }
        if (_PreviousUserState != null) {
            if (this.__Creator != null)
                this.__Creator.checkInUserMessage(_PreviousUserState);
            _PreviousUserState = null;
        }
        if (_PreviousUserAccountState != null) {
            if (this.__Creator != null)
                this.__Creator.checkInUserAccountMessage(_PreviousUserAccountState);
            _PreviousUserAccountState = null;
        }
        if (_PreviousTradingSettingsState != null) {
            if (this.__Creator != null)
                this.__Creator.checkInTradingSettingsMessage(_PreviousTradingSettingsState);
            _PreviousTradingSettingsState = null;
        }
        if (_PreviousSecurityTradingSettingsState != null) {
            if (this.__Creator != null)
                this.__Creator.checkInSecurityTradingSettingsMessage(_PreviousSecurityTradingSettingsState);
            _PreviousSecurityTradingSettingsState = null;
        }
    }

    /**
     * Returns the byte count that writeTo will produce, excluding the outer length prefix that
     * writeDelimitedTo writes. It throws IllegalStateException naming the first incomplete field
     * when isInitialized fails.
     */
    public int computeEncodedSize () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // The exception text comes from notInitializedField, for example "ParentObjectId" when bit
        // 16 is off.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());
        int size = 0;
        // One byte for the tag, matching the writeUInt32(10) in writeTo; every tag up to 122 is
        // counted the same way.
        size += 1;
        int fieldSize = _EventId.computeEncodedSize();
        // Nested values are length-prefixed: tag, then the size of the body, then the body, so a
        // 16-byte body adds 1 + computeUInt32Size(16) + 16.
        size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
        size += 1;
        // The time is written as a UInt64, so its size depends on the value rather than being a
        // fixed eight bytes.
        size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt64Size(_EventTime);
        size += 1;
        // The enum is sized by its number, just as writeTo writes it.
        size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(_EventType.getNumber());
        // Optional fields are counted under the same bit tests that writeTo uses; the two methods
        // must stay in step or the length prefix will not match the bytes written.
        if ((bitMask0 & 8) == 8) {
            size += 1;
            int fieldSize1 = _ExternalReferenceId.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize1) + fieldSize1;
        }
        size += 1;
        int fieldSize1 = _ParentObjectId.computeEncodedSize();
        size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize1) + fieldSize1;
        if ((bitMask0 & 32) == 32) {
            size += 1;
            // Message is measured in UTF-8 bytes, not characters, because that is the length
            // writeString puts on the wire.
            int fieldSize2 = _Message.getUTF8ByteLength();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((bitMask0 & 64) == 64) {
            size += 1;
            int fieldSize2 = _DealerId.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((bitMask0 & 128) == 128) {
            size += 1;
            int fieldSize2 = _Order.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((bitMask0 & 256) == 256) {
            size += 1;
            int fieldSize2 = _OrderChange.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((bitMask0 & 512) == 512) {
            size += 1;
            int fieldSize2 = _Deal.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((bitMask0 & 1024) == 1024) {
            size += 1;
            int fieldSize2 = _DealChange.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((bitMask0 & 2048) == 2048) {
            size += 1;
            int fieldSize2 = _AccountTransaction.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((bitMask0 & 4096) == 4096) {
            // Tags 170 through 218 are counted as two bytes each, unlike the single byte for tags
            // up to 122.
            size += 2;
            int fieldSize2 = _PreviousBrokerState.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((bitMask0 & 8192) == 8192) {
            size += 2;
            int fieldSize2 = _PreviousBusinessUnitState.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((bitMask0 & 16384) == 16384) {
            size += 2;
            int fieldSize2 = _PreviousUserGroupState.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((bitMask0 & 32768) == 32768) {
            size += 2;
            int fieldSize2 = _PreviousUserState.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((bitMask0 & 65536) == 65536) {
            size += 2;
            int fieldSize2 = _PreviousUserAccountState.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((bitMask0 & 131072) == 131072) {
            size += 2;
            int fieldSize2 = _PreviousTradingSettingsState.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        if ((bitMask0 & 262144) == 262144) {
            size += 2;
            int fieldSize2 = _PreviousSecurityTradingSettingsState.computeEncodedSize();
            size += lansaren.tradingserver.protocol.ProtocolWriter.computeUInt32Size(fieldSize2) + fieldSize2;
        }
        return size;
    }

    /**
     * Reads one length-prefixed entry and returns false only when the stream ends before its first
     * byte; otherwise the entry is merged into this object and true is returned.
     */
    public boolean readDelimitedFrom (lansaren.tradingserver.protocol.ProtocolReader reader) throws java.io.IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        int firstByte = reader.readRawByte();
        // -1 from readRawByte marks end of input; a clean end between entries is therefore
        // reported as false rather than as an exception.
        if (firstByte == -1)
            return false;
        // The byte already read is handed back so that readRawUInt32 can finish decoding the
        // length that began with it.
        int size = reader.readRawUInt32((byte) firstByte);
        // Bounding the reader to the stated length makes readFrom stop at the end of this entry
        // instead of running into the next one.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        // Restores the enclosing limit, which matters when this entry is itself nested inside
        // another delimited message.
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    /**
     * Reads tag after tag until readTag yields 0, storing each field and setting its bit. It does
     * not clear first, so fields absent from the input keep their earlier values and bits, and
     * call clear beforehand for a fresh decode.
     */
    public void readFrom (lansaren.tradingserver.protocol.ProtocolReader reader) throws java.io.IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        boolean done = false;
        while (!done) {
            int number = reader.readTag();
            switch (number) {
                // Tag 0 is the only normal exit from the loop.
                case 0:
                    done = true;
                    break;
                // Each nested tag fills a child obtained through its use method, which empties any
                // earlier content before the child reads its own delimited body.
                case 10: {
                    this.useEventId().readDelimitedFrom(reader);
                    bitMask0 |= 1;
                    break;
                }
                // Primitive fields are assigned directly and their bits are set just after.
                case 16: {
                    _EventTime = reader.readUInt64();
                    bitMask0 |= 2;
                    break;
                }
                // The number is mapped back to a constant; a number with no matching constant
                // stops the whole read with an exception rather than storing null.
                case 24: {
                    int value = reader.readUInt32();
                    _EventType = LogEventType.valueOf(value);
                    if (_EventType == null)
                        throw new IllegalStateException("Enumeration 'LogEventType' does not have value " + value);
                    bitMask0 |= 4;
                    break;
                }
                case 34: {
                    this.useExternalReferenceId().readDelimitedFrom(reader);
                    bitMask0 |= 8;
                    break;
                }
                case 42: {
                    this.useParentObjectId().readDelimitedFrom(reader);
                    bitMask0 |= 16;
                    break;
                }
                // Inlines what useMessage does, reusing or checking out the string, then fills it
                // with readString.
                case 50: {
                    if (_Message == null)
                        _Message = (__Creator != null ? __Creator.checkOutMutableString() : new lansaren.tradingserver.protocol.MutableString());
                    else
                        _Message.clear();
                    reader.readString(_Message);
                    bitMask0 |= 32;
                    break;
                }
                case 58: {
                    this.useDealerId().readDelimitedFrom(reader);
                    bitMask0 |= 64;
                    break;
                }
                case 90: {
                    this.useOrder().readDelimitedFrom(reader);
                    bitMask0 |= 128;
                    break;
                }
                case 98: {
                    this.useOrderChange().readDelimitedFrom(reader);
                    bitMask0 |= 256;
                    break;
                }
                case 106: {
                    this.useDeal().readDelimitedFrom(reader);
                    bitMask0 |= 512;
                    break;
                }
                case 114: {
                    this.useDealChange().readDelimitedFrom(reader);
                    bitMask0 |= 1024;
                    break;
                }
                case 122: {
                    this.useAccountTransaction().readDelimitedFrom(reader);
                    bitMask0 |= 2048;
                    break;
                }
                // From here on, each tag has a two-byte form on the wire, matching the size of 2
                // that computeEncodedSize adds.
                case 170: {
                    this.usePreviousBrokerState().readDelimitedFrom(reader);
                    bitMask0 |= 4096;
                    break;
                }
                case 178: {
                    this.usePreviousBusinessUnitState().readDelimitedFrom(reader);
                    bitMask0 |= 8192;
                    break;
                }
                case 186: {
                    this.usePreviousUserGroupState().readDelimitedFrom(reader);
                    bitMask0 |= 16384;
                    break;
                }
                case 194: {
                    this.usePreviousUserState().readDelimitedFrom(reader);
                    bitMask0 |= 32768;
                    break;
                }
                case 202: {
                    this.usePreviousUserAccountState().readDelimitedFrom(reader);
                    bitMask0 |= 65536;
                    break;
                }
                case 210: {
                    this.usePreviousTradingSettingsState().readDelimitedFrom(reader);
                    bitMask0 |= 131072;
                    break;
                }
                case 218: {
                    this.usePreviousSecurityTradingSettingsState().readDelimitedFrom(reader);
                    bitMask0 |= 262144;
                    break;
                }
                // Any tag not listed aborts the read, so input carrying fields this class does not
                // know cannot be decoded into it.
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    /**
     * Writes one delimited entry, then flushes the writer so the bytes go out right away instead
     * of waiting in a buffer.
     */
    public void writeDelimitedToAndFlush (lansaren.tradingserver.protocol.ProtocolWriter writer) throws java.io.IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        this.writeDelimitedTo(writer);
        writer.flush();
    }

    /**
     * Writes the body size, then the body, which is the form readDelimitedFrom expects.
     */
    public void writeDelimitedTo (lansaren.tradingserver.protocol.ProtocolWriter writer) throws java.io.IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // Computing the size first also validates the entry, so an incomplete entry throws before
        // any byte is written.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    /**
     * Writes the fields in tag order with the same bit tests as computeEncodedSize. It writes the
     * four required fields without checking them, so callers must ensure completeness first;
     * writeDelimitedTo does so through computeEncodedSize.
     */
    public void writeTo (lansaren.tradingserver.protocol.ProtocolWriter writer) throws java.io.IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // Each field is the tag value written as a UInt32, followed by the value, with nested
        // types writing their own length prefix.
        writer.writeUInt32(10);
        _EventId.writeDelimitedTo(writer);
        writer.writeUInt32(16);
        writer.writeUInt64(_EventTime);
        writer.writeUInt32(24);
        writer.writeUInt32(_EventType.getNumber());
        // Optional fields are emitted only when their bit is set, so cleared data stays off the
        // wire.
        if ((bitMask0 & 8) == 8) {
            writer.writeUInt32(34);
            _ExternalReferenceId.writeDelimitedTo(writer);
        }
        writer.writeUInt32(42);
        _ParentObjectId.writeDelimitedTo(writer);
        if ((bitMask0 & 32) == 32) {
            writer.writeUInt32(50);
            writer.writeString(_Message);
        }
        if ((bitMask0 & 64) == 64) {
            writer.writeUInt32(58);
            _DealerId.writeDelimitedTo(writer);
        }
        if ((bitMask0 & 128) == 128) {
            writer.writeUInt32(90);
            _Order.writeDelimitedTo(writer);
        }
        if ((bitMask0 & 256) == 256) {
            writer.writeUInt32(98);
            _OrderChange.writeDelimitedTo(writer);
        }
        if ((bitMask0 & 512) == 512) {
            writer.writeUInt32(106);
            _Deal.writeDelimitedTo(writer);
        }
        if ((bitMask0 & 1024) == 1024) {
            writer.writeUInt32(114);
            _DealChange.writeDelimitedTo(writer);
        }
        if ((bitMask0 & 2048) == 2048) {
            writer.writeUInt32(122);
            _AccountTransaction.writeDelimitedTo(writer);
        }
        // Tags from 170 up are written through the same call; their two-byte size is reflected
        // only in computeEncodedSize.
        if ((bitMask0 & 4096) == 4096) {
            writer.writeUInt32(170);
            _PreviousBrokerState.writeDelimitedTo(writer);
        }
        if ((bitMask0 & 8192) == 8192) {
            writer.writeUInt32(178);
            _PreviousBusinessUnitState.writeDelimitedTo(writer);
        }
        if ((bitMask0 & 16384) == 16384) {
            writer.writeUInt32(186);
            _PreviousUserGroupState.writeDelimitedTo(writer);
        }
        if ((bitMask0 & 32768) == 32768) {
            writer.writeUInt32(194);
            _PreviousUserState.writeDelimitedTo(writer);
        }
        if ((bitMask0 & 65536) == 65536) {
            writer.writeUInt32(202);
            _PreviousUserAccountState.writeDelimitedTo(writer);
        }
        if ((bitMask0 & 131072) == 131072) {
            writer.writeUInt32(210);
            _PreviousTradingSettingsState.writeDelimitedTo(writer);
        }
        if ((bitMask0 & 262144) == 262144) {
            writer.writeUInt32(218);
            _PreviousSecurityTradingSettingsState.writeDelimitedTo(writer);
        }
    }

    /**
     * Builds a readable form listing only present fields, in tag order, inside braces, for example
     * { EventTime = 5 EventType = ... }.
     */
    public String toString () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        StringBuilder   builder = new StringBuilder();
        builder.append("{");
        if (hasEventId()) {
            builder.append(" EventId = ");
            builder.append(_EventId.toString());
        }
        if (hasEventTime()) {
            builder.append(" EventTime = ");
            builder.append(_EventTime);
        }
        if (hasEventType()) {
            builder.append(" EventType = ");
            builder.append(_EventType);
        }
        if (hasExternalReferenceId()) {
            builder.append(" ExternalReferenceId = ");
            builder.append(_ExternalReferenceId.toString());
        }
        if (hasParentObjectId()) {
            builder.append(" ParentObjectId = ");
            builder.append(_ParentObjectId.toString());
        }
        if (hasMessage()) {
            builder.append(" Message = ");
            // The message text is wrapped in quotes so that spaces inside it are not mistaken for
            // field separators.
            builder.append("\"");
            builder.append(_Message.toString());
            builder.append("\"");
        }
        if (hasDealerId()) {
            builder.append(" DealerId = ");
            builder.append(_DealerId.toString());
        }
        if (hasOrder()) {
            builder.append(" Order = ");
            builder.append(_Order.toString());
        }
        if (hasOrderChange()) {
            builder.append(" OrderChange = ");
            builder.append(_OrderChange.toString());
        }
        if (hasDeal()) {
            builder.append(" Deal = ");
            builder.append(_Deal.toString());
        }
        if (hasDealChange()) {
            builder.append(" DealChange = ");
            builder.append(_DealChange.toString());
        }
        if (hasAccountTransaction()) {
            builder.append(" AccountTransaction = ");
            builder.append(_AccountTransaction.toString());
        }
        if (hasPreviousBrokerState()) {
            builder.append(" PreviousBrokerState = ");
            builder.append(_PreviousBrokerState.toString());
        }
        if (hasPreviousBusinessUnitState()) {
            builder.append(" PreviousBusinessUnitState = ");
            builder.append(_PreviousBusinessUnitState.toString());
        }
        if (hasPreviousUserGroupState()) {
            builder.append(" PreviousUserGroupState = ");
            builder.append(_PreviousUserGroupState.toString());
        }
        if (hasPreviousUserState()) {
            builder.append(" PreviousUserState = ");
            builder.append(_PreviousUserState.toString());
        }
        if (hasPreviousUserAccountState()) {
            builder.append(" PreviousUserAccountState = ");
            builder.append(_PreviousUserAccountState.toString());
        }
        if (hasPreviousTradingSettingsState()) {
            builder.append(" PreviousTradingSettingsState = ");
            builder.append(_PreviousTradingSettingsState.toString());
        }
        if (hasPreviousSecurityTradingSettingsState()) {
            builder.append(" PreviousSecurityTradingSettingsState = ");
            builder.append(_PreviousSecurityTradingSettingsState.toString());
        }
        builder.append(" }");
        return builder.toString();
    }

    /**
     * Returns a new entry with the same present fields; when this entry is pooled, the copy is
     * checked out from the same pool and should be released the way that pool expects.
     */
    public AccountLogEntryMessage duplicate () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // Pooled entries yield pooled copies and unpooled ones yield plain objects, matching how
        // each use method allocates children.
        AccountLogEntryMessage  copy = (__Creator != null ? __Creator.checkOutAccountLogEntryMessage() : new AccountLogEntryMessage());
        copyTo(copy);
        return copy;
    }

    /**
     * Writes the same layout as toString into a log entry, passing each child object straight to
     * the entry instead of first turning it into a String.
     */
    @Override
    public void appendTo (org.gflogger.GFLogEntry builder) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        builder.append("{");
        if (hasEventId()) {
            builder.append(" EventId = ");
            builder.append(_EventId);
        }
        if (hasEventTime()) {
            builder.append(" EventTime = ");
            builder.append(_EventTime);
        }
        if (hasEventType()) {
            builder.append(" EventType = ");
            builder.append(_EventType);
        }
        if (hasExternalReferenceId()) {
            builder.append(" ExternalReferenceId = ");
            builder.append(_ExternalReferenceId);
        }
        if (hasParentObjectId()) {
            builder.append(" ParentObjectId = ");
            builder.append(_ParentObjectId);
        }
        if (hasMessage()) {
            builder.append(" Message = ");
            builder.append("\"");
            builder.append(_Message);
            builder.append("\"");
        }
        if (hasDealerId()) {
            builder.append(" DealerId = ");
            builder.append(_DealerId);
        }
        if (hasOrder()) {
            builder.append(" Order = ");
            builder.append(_Order);
        }
        if (hasOrderChange()) {
            builder.append(" OrderChange = ");
            builder.append(_OrderChange);
        }
        if (hasDeal()) {
            builder.append(" Deal = ");
            builder.append(_Deal);
        }
        if (hasDealChange()) {
            builder.append(" DealChange = ");
            builder.append(_DealChange);
        }
        if (hasAccountTransaction()) {
            builder.append(" AccountTransaction = ");
            builder.append(_AccountTransaction);
        }
        if (hasPreviousBrokerState()) {
            builder.append(" PreviousBrokerState = ");
            builder.append(_PreviousBrokerState);
        }
        if (hasPreviousBusinessUnitState()) {
            builder.append(" PreviousBusinessUnitState = ");
            builder.append(_PreviousBusinessUnitState);
        }
        if (hasPreviousUserGroupState()) {
            builder.append(" PreviousUserGroupState = ");
            builder.append(_PreviousUserGroupState);
        }
        if (hasPreviousUserState()) {
            builder.append(" PreviousUserState = ");
            builder.append(_PreviousUserState);
        }
        if (hasPreviousUserAccountState()) {
            builder.append(" PreviousUserAccountState = ");
            builder.append(_PreviousUserAccountState);
        }
        if (hasPreviousTradingSettingsState()) {
            builder.append(" PreviousTradingSettingsState = ");
            builder.append(_PreviousTradingSettingsState);
        }
        if (hasPreviousSecurityTradingSettingsState()) {
            builder.append(" PreviousSecurityTradingSettingsState = ");
            builder.append(_PreviousSecurityTradingSettingsState);
        }
        builder.append(" }");
    }

}
