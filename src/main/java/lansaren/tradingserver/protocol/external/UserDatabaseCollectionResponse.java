/*
 * Holds one response that carries a user-database object type, a status code and twelve repeated
 * lists of nested messages, and converts it to and from a tag-and-length binary encoding. The two
 * enum fields mark their presence in the bit mask __BitMask0, while each list is a backing array
 * plus a separate live count. List elements are created lazily on first access: they come from the
 * owning pool when __Creator is set and are otherwise built with new. clear() keeps those elements
 * for reuse. Writing goes through computeEncodedSize, which refuses incomplete data, and then
 * writeTo; reading goes through readDelimitedFrom, which bounds the reader by the length prefix,
 * and then readFrom, which appends list entries. destroy() hands every created element back to the
 * pool and empties the arrays.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Nearly every method starts with the same assertion. It always holds for an unpooled instance and
 * otherwise requires the inherited _slot to be non-negative. It is checked only when Java
 * assertions are enabled. clear() and destroy() do not make the check.
 */
public 
class UserDatabaseCollectionResponse extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Pool that supplies nested elements and the copy made by duplicate(). When it is null,
     * elements are created with new and destroy() only drops the references.
     */
    protected ExternalProtocol.Pool __Creator;

    /**
     * The getters ignore these bits, so the has methods are the only presence test. isInitialized
     * requires the masked value 3, meaning both bits are set.
     */
    private long    __BitMask0;       /* 0: ObjectType,Status */
    /**
     * Null on a fresh instance until a set or a read assigns it. Clearing the field turns off its
     * bit but keeps this reference.
     */
    private UserDatabaseObjectCode    _ObjectType;
    private StatusCode    _Status;
    
    
    /**
     * Tests bit 0 only; the stored reference may be non-null even when this returns false.
     */
    public boolean hasObjectType () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 1L) == 1L;        
    }
    
    
    /**
     * Drops only the presence bit. getObjectType still returns the old value, but equals,
     * hashCode, toString and isInitialized treat the field as absent from then on.
     */
    public 
    void clearObjectType () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~1L;
    }
    
    
    /**
     * Marks the field present without assigning it and returns whatever is stored. On a fresh
     * instance that is null, yet hasObjectType and isInitialized now count the field as set.
     */
    public UserDatabaseObjectCode useObjectType () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 1L;
        return _ObjectType;
    }
    
    /**
     * Returns the stored reference without checking the presence bit, so it can return a value
     * that was cleared.
     */
    public UserDatabaseObjectCode getObjectType () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ObjectType;
    }
    
    /**
     * The null check comes before the bit is set, so a rejected call leaves both the value and its
     * presence unchanged.
     */
    public void setObjectType (UserDatabaseObjectCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (value == null)
            throw new IllegalArgumentException("Field 'ObjectType' cannot be set to null.");
        __BitMask0 |= 1L;
        _ObjectType = value;
    }
    
    
    /**
     * Tests bit 1 (value 2), which belongs to Status; bit 0 belongs to ObjectType.
     */
    public boolean hasStatus () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 2L) == 2L;        
    }
    
    
    /**
     * Clears bit 1 only. The previous StatusCode stays stored and getStatus still returns it.
     */
    public 
    void clearStatus () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~2L;
    }
    
    
    /**
     * Sets the Status bit and returns the stored reference unchanged, which is null if nothing was
     * ever assigned.
     */
    public StatusCode useStatus () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 2L;
        return _Status;
    }
    
    /**
     * Ignores the presence bit; pair it with hasStatus to tell a live value from a cleared one.
     */
    public StatusCode getStatus () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Status;
    }
    
    /**
     * A null argument throws before anything is changed; a valid one sets bit 1 and stores the
     * value.
     */
    public void setStatus (StatusCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (value == null)
            throw new IllegalArgumentException("Field 'Status' cannot be set to null.");
        __BitMask0 |= 2L;
        _Status = value;
    }
    
    
    /**
     * Reflects only the live count, not the elements' contents; after setBrokersCount(1) this is
     * true even if no element has been created yet.
     */
    public boolean hasBrokers () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _BrokersCount > 0;
    }
    
    
    /**
     * Clears each element below the count but keeps the objects in the array, so later getBrokers
     * calls reuse them. Null slots are skipped. Slots at or past the count are not visited.
     */
    public void clearBrokers () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int ix = 0; ix < _BrokersCount; ix++) {
            if (_BrokersData[ix] != null)
                _BrokersData[ix].clear();
        }
        _BrokersCount = 0;
    }
    
    /**
     * Number of live entries, which can be smaller than the backing array's length.
     */
    public 
    int getBrokersCount () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _BrokersCount;
    }
    
    /**
     * Grows the array only when capacity is short, to 1 + 16 * ((count - 1) >>> 3) slots. For
     * example, count 17 gives (16 >>> 3) = 2, so the array grows to 33 slots. Existing references
     * are kept and new slots are null. Shrinking leaves the array and the elements past the new
     * count as they are. Raising the count again therefore exposes those elements with their old
     * contents.
     */
    public 
    void setBrokersCount (int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_BrokersData.length < count)
            _BrokersData = Arrays.copyOf(_BrokersData, 1 + (16 * ((count - 1) >>> 3)));
        _BrokersCount = count;
    }
    
    /**
     * Only the upper bound is checked here; a negative index fails at the array access with
     * ArrayIndexOutOfBoundsException. Each slot is filled on first access, so after
     * setBrokersCount(3) a call to getBrokers(2) creates slot 2 while slots 0 and 1 stay null.
     */
    public 
    BrokerMessage getBrokers(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= this._BrokersCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // Lazy filling lets a raised count cost nothing until each element is actually used, and
        // reuses any element left from earlier use without clearing it.
        if (_BrokersData[index] == null) {
            _BrokersData[index] = __Creator != null ? __Creator.checkOutBrokerMessage() : new BrokerMessage();
        }
        return _BrokersData[index];
    }
    
    
    /**
     * True whenever the BusinessUnits count is positive, regardless of whether the slots hold
     * elements.
     */
    public boolean hasBusinessUnits () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _BusinessUnitsCount > 0;
    }
    
    
    /**
     * Resets the content of the live BusinessUnits elements and keeps the objects, so a later fill
     * or read reuses them.
     */
    public void clearBusinessUnits () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int ix = 0; ix < _BusinessUnitsCount; ix++) {
            if (_BusinessUnitsData[ix] != null)
                _BusinessUnitsData[ix].clear();
        }
        _BusinessUnitsCount = 0;
    }
    
    /**
     * Live BusinessUnits entry count; the array length is the separate capacity.
     */
    public 
    int getBusinessUnitsCount () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _BusinessUnitsCount;
    }
    
    /**
     * Same growth rule as the other lists: count 24 gives (23 >>> 3) = 2 and a 33-slot array.
     * Counts up to 16 never grow the initial array.
     */
    public 
    void setBusinessUnitsCount (int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_BusinessUnitsData.length < count)
            _BusinessUnitsData = Arrays.copyOf(_BusinessUnitsData, 1 + (16 * ((count - 1) >>> 3)));
        _BusinessUnitsCount = count;
    }
    
    /**
     * Creates the BusinessUnits element on first access, from the pool when one is attached. It
     * returns an existing element as it stands.
     */
    public 
    BusinessUnitMessage getBusinessUnits(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= this._BusinessUnitsCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // checkOutBusinessUnitMessage is used only when this instance is pooled, so the nested
        // element shares the pool of its parent.
        if (_BusinessUnitsData[index] == null) {
            _BusinessUnitsData[index] = __Creator != null ? __Creator.checkOutBusinessUnitMessage() : new BusinessUnitMessage();
        }
        return _BusinessUnitsData[index];
    }
    
    
    /**
     * Count-based presence test for the UserGroups list.
     */
    public boolean hasUserGroups () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserGroupsCount > 0;
    }
    
    
    /**
     * Calls clear on each UserGroups element below the count, then zeroes the count; the element
     * objects stay for reuse.
     */
    public void clearUserGroups () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int ix = 0; ix < _UserGroupsCount; ix++) {
            if (_UserGroupsData[ix] != null)
                _UserGroupsData[ix].clear();
        }
        _UserGroupsCount = 0;
    }
    
    /**
     * Number of UserGroups entries currently in use.
     */
    public 
    int getUserGroupsCount () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserGroupsCount;
    }
    
    /**
     * A count of 33 gives (32 >>> 3) = 4, so the array grows to 1 + 64 = 65 slots. Lowering the
     * count leaves capacity and elements untouched.
     */
    public 
    void setUserGroupsCount (int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_UserGroupsData.length < count)
            _UserGroupsData = Arrays.copyOf(_UserGroupsData, 1 + (16 * ((count - 1) >>> 3)));
        _UserGroupsCount = count;
    }
    
    /**
     * Only the upper bound is checked; a missing UserGroups element is created from the pool or
     * with new, and then stays in its slot.
     */
    public 
    UserGroupMessage getUserGroups(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= this._UserGroupsCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // Filling happens once per slot; later calls return the same object until destroy() nulls
        // it.
        if (_UserGroupsData[index] == null) {
            _UserGroupsData[index] = __Creator != null ? __Creator.checkOutUserGroupMessage() : new UserGroupMessage();
        }
        return _UserGroupsData[index];
    }
    
    
    /**
     * True when at least one Users entry is counted.
     */
    public boolean hasUsers () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UsersCount > 0;
    }
    
    
    /**
     * Empties the live Users elements in place and resets the count to zero.
     */
    public void clearUsers () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int ix = 0; ix < _UsersCount; ix++) {
            if (_UsersData[ix] != null)
                _UsersData[ix].clear();
        }
        _UsersCount = 0;
    }
    
    /**
     * Live Users count, driven by setUsersCount and by readFrom appending one entry per tag 50.
     */
    public 
    int getUsersCount () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UsersCount;
    }
    
    /**
     * For count 40, (39 >>> 3) = 4 and the new length is 65. Arrays.copyOf keeps the Users
     * elements already created.
     */
    public 
    void setUsersCount (int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_UsersData.length < count)
            _UsersData = Arrays.copyOf(_UsersData, 1 + (16 * ((count - 1) >>> 3)));
        _UsersCount = count;
    }
    
    /**
     * Indices from the count up to the array length are rejected even if an element sits there
     * from earlier use.
     */
    public 
    UserMessage getUsers(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= this._UsersCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // Pooled parents draw the element via checkOutUserMessage; unpooled parents build it with
        // new.
        if (_UsersData[index] == null) {
            _UsersData[index] = __Creator != null ? __Creator.checkOutUserMessage() : new UserMessage();
        }
        return _UsersData[index];
    }
    
    
    /**
     * Presence of the UserTypes list follows from its count alone.
     */
    public boolean hasUserTypes () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserTypesCount > 0;
    }
    
    
    /**
     * Keeps the UserTypes objects for reuse after clearing their data.
     */
    public void clearUserTypes () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int ix = 0; ix < _UserTypesCount; ix++) {
            if (_UserTypesData[ix] != null)
                _UserTypesData[ix].clear();
        }
        _UserTypesCount = 0;
    }
    
    /**
     * Number of live UserTypes entries.
     */
    public 
    int getUserTypesCount () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserTypesCount;
    }
    
    /**
     * Count 50 gives (49 >>> 3) = 6, so capacity becomes 97. Any count at or below the current
     * length only moves the count.
     */
    public 
    void setUserTypesCount (int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_UserTypesData.length < count)
            _UserTypesData = Arrays.copyOf(_UserTypesData, 1 + (16 * ((count - 1) >>> 3)));
        _UserTypesCount = count;
    }
    
    /**
     * Returns the element at the index, creating it on first use; the returned object stays owned
     * by this message.
     */
    public 
    UserTypeMessage getUserTypes(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= this._UserTypesCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // The slot is filled from the pool when __Creator is set, and otherwise with new.
        if (_UserTypesData[index] == null) {
            _UserTypesData[index] = __Creator != null ? __Creator.checkOutUserTypeMessage() : new UserTypeMessage();
        }
        return _UserTypesData[index];
    }
    
    
    /**
     * True when the UserAccounts count is above zero.
     */
    public boolean hasUserAccounts () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserAccountsCount > 0;
    }
    
    
    /**
     * Clears every live UserAccounts element without releasing it, then resets the count.
     */
    public void clearUserAccounts () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int ix = 0; ix < _UserAccountsCount; ix++) {
            if (_UserAccountsData[ix] != null)
                _UserAccountsData[ix].clear();
        }
        _UserAccountsCount = 0;
    }
    
    /**
     * Live UserAccounts count.
     */
    public 
    int getUserAccountsCount () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UserAccountsCount;
    }
    
    /**
     * Count 64 gives (63 >>> 3) = 7, so the new length is 113. Existing slots keep their
     * references.
     */
    public 
    void setUserAccountsCount (int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_UserAccountsData.length < count)
            _UserAccountsData = Arrays.copyOf(_UserAccountsData, 1 + (16 * ((count - 1) >>> 3)));
        _UserAccountsCount = count;
    }
    
    /**
     * The bound check uses the count, not the capacity. The first access to a slot creates its
     * element.
     */
    public 
    UserAccountMessage getUserAccounts(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= this._UserAccountsCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // Pool checkout keeps nested elements in the same pool as this message; destroy() later
        // checks them back in.
        if (_UserAccountsData[index] == null) {
            _UserAccountsData[index] = __Creator != null ? __Creator.checkOutUserAccountMessage() : new UserAccountMessage();
        }
        return _UserAccountsData[index];
    }
    
    
    /**
     * Count-based test for SecurityMetaData entries.
     */
    public boolean hasSecurityMetaData () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityMetaDataCount > 0;
    }
    
    
    /**
     * Resets the content of each live SecurityMetaData element and zeroes the count, keeping the
     * objects.
     */
    public void clearSecurityMetaData () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int ix = 0; ix < _SecurityMetaDataCount; ix++) {
            if (_SecurityMetaDataData[ix] != null)
                _SecurityMetaDataData[ix].clear();
        }
        _SecurityMetaDataCount = 0;
    }
    
    /**
     * Number of SecurityMetaData entries in use.
     */
    public 
    int getSecurityMetaDataCount () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityMetaDataCount;
    }
    
    /**
     * Count 100 gives (99 >>> 3) = 12, so capacity becomes 193, about twice the request.
     */
    public 
    void setSecurityMetaDataCount (int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_SecurityMetaDataData.length < count)
            _SecurityMetaDataData = Arrays.copyOf(_SecurityMetaDataData, 1 + (16 * ((count - 1) >>> 3)));
        _SecurityMetaDataCount = count;
    }
    
    /**
     * Creates or reuses the SecurityMetaData element at the index. A reused element keeps its
     * previous contents.
     */
    public 
    SecurityMetaDataMessage getSecurityMetaData(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= this._SecurityMetaDataCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // The pool supplies the element when this instance is pooled; otherwise a fresh one is
        // built.
        if (_SecurityMetaDataData[index] == null) {
            _SecurityMetaDataData[index] = __Creator != null ? __Creator.checkOutSecurityMetaDataMessage() : new SecurityMetaDataMessage();
        }
        return _SecurityMetaDataData[index];
    }
    
    
    /**
     * True when any SecurityTradingSettings entry is counted.
     */
    public boolean hasSecurityTradingSettings () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityTradingSettingsCount > 0;
    }
    
    
    /**
     * Empties the live SecurityTradingSettings elements in place before dropping the count to
     * zero.
     */
    public void clearSecurityTradingSettings () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int ix = 0; ix < _SecurityTradingSettingsCount; ix++) {
            if (_SecurityTradingSettingsData[ix] != null)
                _SecurityTradingSettingsData[ix].clear();
        }
        _SecurityTradingSettingsCount = 0;
    }
    
    /**
     * Live SecurityTradingSettings count.
     */
    public 
    int getSecurityTradingSettingsCount () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityTradingSettingsCount;
    }
    
    /**
     * Count 129 gives (128 >>> 3) = 16, so capacity grows to 257. Smaller counts keep the current
     * array.
     */
    public 
    void setSecurityTradingSettingsCount (int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_SecurityTradingSettingsData.length < count)
            _SecurityTradingSettingsData = Arrays.copyOf(_SecurityTradingSettingsData, 1 + (16 * ((count - 1) >>> 3)));
        _SecurityTradingSettingsCount = count;
    }
    
    /**
     * Only indices below the count are accepted; a first access fills the slot.
     */
    public 
    SecurityTradingSettingsMessage getSecurityTradingSettings(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= this._SecurityTradingSettingsCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // Lazy fill from the pool or with new, done once per slot.
        if (_SecurityTradingSettingsData[index] == null) {
            _SecurityTradingSettingsData[index] = __Creator != null ? __Creator.checkOutSecurityTradingSettingsMessage() : new SecurityTradingSettingsMessage();
        }
        return _SecurityTradingSettingsData[index];
    }
    
    
    /**
     * Presence of ClientPermissions follows from its count.
     */
    public boolean hasClientPermissions () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ClientPermissionsCount > 0;
    }
    
    
    /**
     * Clears the ClientPermissions elements below the count and keeps them for later reuse.
     */
    public void clearClientPermissions () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int ix = 0; ix < _ClientPermissionsCount; ix++) {
            if (_ClientPermissionsData[ix] != null)
                _ClientPermissionsData[ix].clear();
        }
        _ClientPermissionsCount = 0;
    }
    
    /**
     * Number of live ClientPermissions entries.
     */
    public 
    int getClientPermissionsCount () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ClientPermissionsCount;
    }
    
    /**
     * Count 25 gives (24 >>> 3) = 3, so capacity becomes 49. New slots start null.
     */
    public 
    void setClientPermissionsCount (int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_ClientPermissionsData.length < count)
            _ClientPermissionsData = Arrays.copyOf(_ClientPermissionsData, 1 + (16 * ((count - 1) >>> 3)));
        _ClientPermissionsCount = count;
    }
    
    /**
     * Returns the ClientPermissions element at the index, creating it the first time.
     */
    public 
    ClientPermissionsMessage getClientPermissions(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= this._ClientPermissionsCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // Uses checkOutClientPermissionsMessage for pooled parents and new for unpooled ones.
        if (_ClientPermissionsData[index] == null) {
            _ClientPermissionsData[index] = __Creator != null ? __Creator.checkOutClientPermissionsMessage() : new ClientPermissionsMessage();
        }
        return _ClientPermissionsData[index];
    }
    
    
    /**
     * True when the TradingSessions count is positive.
     */
    public boolean hasTradingSessions () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TradingSessionsCount > 0;
    }
    
    
    /**
     * Resets the content of each live TradingSessions element and zeroes the count.
     */
    public void clearTradingSessions () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int ix = 0; ix < _TradingSessionsCount; ix++) {
            if (_TradingSessionsData[ix] != null)
                _TradingSessionsData[ix].clear();
        }
        _TradingSessionsCount = 0;
    }
    
    /**
     * Live TradingSessions count.
     */
    public 
    int getTradingSessionsCount () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _TradingSessionsCount;
    }
    
    /**
     * Shares the growth rule of every list here; count 18 gives (17 >>> 3) = 2 and a 33-slot
     * array.
     */
    public 
    void setTradingSessionsCount (int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_TradingSessionsData.length < count)
            _TradingSessionsData = Arrays.copyOf(_TradingSessionsData, 1 + (16 * ((count - 1) >>> 3)));
        _TradingSessionsCount = count;
    }
    
    /**
     * Creates the TradingSessions element on first access and returns the same object afterwards.
     */
    public 
    TradingSessionMessage getTradingSessions(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= this._TradingSessionsCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // The pool, when present, supplies the element.
        if (_TradingSessionsData[index] == null) {
            _TradingSessionsData[index] = __Creator != null ? __Creator.checkOutTradingSessionMessage() : new TradingSessionMessage();
        }
        return _TradingSessionsData[index];
    }
    
    
    /**
     * Count-based presence test for SecurityExpirations.
     */
    public boolean hasSecurityExpirations () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityExpirationsCount > 0;
    }
    
    
    /**
     * Clears the live SecurityExpirations elements, which are ExpirationCalendarMessage objects,
     * and keeps them for reuse.
     */
    public void clearSecurityExpirations () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int ix = 0; ix < _SecurityExpirationsCount; ix++) {
            if (_SecurityExpirationsData[ix] != null)
                _SecurityExpirationsData[ix].clear();
        }
        _SecurityExpirationsCount = 0;
    }
    
    /**
     * Number of SecurityExpirations entries in use.
     */
    public 
    int getSecurityExpirationsCount () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SecurityExpirationsCount;
    }
    
    /**
     * Growth follows the shared formula; count 20 gives (19 >>> 3) = 2 and a 33-slot array.
     */
    public 
    void setSecurityExpirationsCount (int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_SecurityExpirationsData.length < count)
            _SecurityExpirationsData = Arrays.copyOf(_SecurityExpirationsData, 1 + (16 * ((count - 1) >>> 3)));
        _SecurityExpirationsCount = count;
    }
    
    /**
     * The element type here is ExpirationCalendarMessage, so pool calls use that name rather than
     * the list name.
     */
    public 
    ExpirationCalendarMessage getSecurityExpirations(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= this._SecurityExpirationsCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // Lazy fill from checkOutExpirationCalendarMessage, or with new when unpooled.
        if (_SecurityExpirationsData[index] == null) {
            _SecurityExpirationsData[index] = __Creator != null ? __Creator.checkOutExpirationCalendarMessage() : new ExpirationCalendarMessage();
        }
        return _SecurityExpirationsData[index];
    }
    
    
    /**
     * True when at least one Dealers entry is counted.
     */
    public boolean hasDealers () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealersCount > 0;
    }
    
    
    /**
     * Empties the live Dealers elements in place and resets the count.
     */
    public void clearDealers () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int ix = 0; ix < _DealersCount; ix++) {
            if (_DealersData[ix] != null)
                _DealersData[ix].clear();
        }
        _DealersCount = 0;
    }
    
    /**
     * Live Dealers count.
     */
    public 
    int getDealersCount () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _DealersCount;
    }
    
    /**
     * Same growth rule; count 30 gives (29 >>> 3) = 3 and a 49-slot array.
     */
    public 
    void setDealersCount (int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (_DealersData.length < count)
            _DealersData = Arrays.copyOf(_DealersData, 1 + (16 * ((count - 1) >>> 3)));
        _DealersCount = count;
    }
    
    /**
     * Creates the Dealers element on first access; the bound check covers only the upper end.
     */
    public 
    DealerMessage getDealers(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (index >= this._DealersCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // Pool checkout or construction with new, once per slot.
        if (_DealersData[index] == null) {
            _DealersData[index] = __Creator != null ? __Creator.checkOutDealerMessage() : new DealerMessage();
        }
        return _DealersData[index];
    }
    
    
    /**
     * Starts with 16 slots. Slots at or past the count can still hold elements from earlier use,
     * and only destroy() nulls them.
     */
    private 
    BrokerMessage[] _BrokersData =
    new BrokerMessage[16];
    /**
     * Number of live Brokers entries. Code in this class iterates up to this value, while
     * destroy() walks the full array length.
     */
    private int _BrokersCount;
    
    /**
     * Backing store for BusinessUnits, with 16 initial slots that are filled lazily.
     */
    private 
    BusinessUnitMessage[] _BusinessUnitsData =
    new BusinessUnitMessage[16];
    /**
     * Live BusinessUnits count.
     */
    private int _BusinessUnitsCount;
    
    /**
     * Backing store for UserGroups; capacity grows only through setUserGroupsCount.
     */
    private 
    UserGroupMessage[] _UserGroupsData =
    new UserGroupMessage[16];
    /**
     * Live UserGroups count.
     */
    private int _UserGroupsCount;
    
    /**
     * Backing store for Users; its elements survive clear() and are reused.
     */
    private 
    UserMessage[] _UsersData =
    new UserMessage[16];
    /**
     * Live Users count.
     */
    private int _UsersCount;
    
    /**
     * Backing store for UserTypes.
     */
    private 
    UserTypeMessage[] _UserTypesData =
    new UserTypeMessage[16];
    /**
     * Live UserTypes count.
     */
    private int _UserTypesCount;
    
    /**
     * Backing store for UserAccounts.
     */
    private 
    UserAccountMessage[] _UserAccountsData =
    new UserAccountMessage[16];
    /**
     * Live UserAccounts count.
     */
    private int _UserAccountsCount;
    
    /**
     * Backing store for SecurityMetaData.
     */
    private 
    SecurityMetaDataMessage[] _SecurityMetaDataData =
    new SecurityMetaDataMessage[16];
    /**
     * Live SecurityMetaData count.
     */
    private int _SecurityMetaDataCount;
    
    /**
     * Backing store for SecurityTradingSettings.
     */
    private 
    SecurityTradingSettingsMessage[] _SecurityTradingSettingsData =
    new SecurityTradingSettingsMessage[16];
    /**
     * Live SecurityTradingSettings count.
     */
    private int _SecurityTradingSettingsCount;
    
    /**
     * Backing store for ClientPermissions.
     */
    private 
    ClientPermissionsMessage[] _ClientPermissionsData =
    new ClientPermissionsMessage[16];
    /**
     * Live ClientPermissions count.
     */
    private int _ClientPermissionsCount;
    
    /**
     * Backing store for TradingSessions.
     */
    private 
    TradingSessionMessage[] _TradingSessionsData =
    new TradingSessionMessage[16];
    /**
     * Live TradingSessions count.
     */
    private int _TradingSessionsCount;
    
    /**
     * Backing store for SecurityExpirations, holding ExpirationCalendarMessage elements.
     */
    private 
    ExpirationCalendarMessage[] _SecurityExpirationsData =
    new ExpirationCalendarMessage[16];
    /**
     * Live SecurityExpirations count.
     */
    private int _SecurityExpirationsCount;
    
    /**
     * Backing store for Dealers.
     */
    private 
    DealerMessage[] _DealersData =
    new DealerMessage[16];
    /**
     * Live Dealers count.
     */
    private int _DealersCount;
    
    /**
     * Everything is combined with XOR. As a result, element order does not change the result, and
     * two equal elements in the same list cancel out to zero. The method reads the arrays
     * directly, so it expects every slot below each count to hold an element, as readFrom and
     * copyTo leave them.
     */
    @Override
    public 
    int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int __Result = 0;
        // Folds the 64-bit mask into an int by XOR-ing its high and low halves. Presence alone
        // therefore affects the hash.
        __Result ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        // Enum fields count only while their bit is set, which matches equals ignoring cleared
        // values.
        if (hasObjectType())
            __Result ^= _ObjectType.getNumber();
        if (hasStatus())
            __Result ^= _Status.getNumber();
        // Every list is hashed with the same pattern, one XOR per live element.
        for (int ix = 0; ix < _BrokersCount; ix++) {
            __Result ^= _BrokersData[ix].hashCode();
        }
        for (int ix = 0; ix < _BusinessUnitsCount; ix++) {
            __Result ^= _BusinessUnitsData[ix].hashCode();
        }
        for (int ix = 0; ix < _UserGroupsCount; ix++) {
            __Result ^= _UserGroupsData[ix].hashCode();
        }
        for (int ix = 0; ix < _UsersCount; ix++) {
            __Result ^= _UsersData[ix].hashCode();
        }
        for (int ix = 0; ix < _UserTypesCount; ix++) {
            __Result ^= _UserTypesData[ix].hashCode();
        }
        for (int ix = 0; ix < _UserAccountsCount; ix++) {
            __Result ^= _UserAccountsData[ix].hashCode();
        }
        for (int ix = 0; ix < _SecurityMetaDataCount; ix++) {
            __Result ^= _SecurityMetaDataData[ix].hashCode();
        }
        for (int ix = 0; ix < _SecurityTradingSettingsCount; ix++) {
            __Result ^= _SecurityTradingSettingsData[ix].hashCode();
        }
        for (int ix = 0; ix < _ClientPermissionsCount; ix++) {
            __Result ^= _ClientPermissionsData[ix].hashCode();
        }
        for (int ix = 0; ix < _TradingSessionsCount; ix++) {
            __Result ^= _TradingSessionsData[ix].hashCode();
        }
        for (int ix = 0; ix < _SecurityExpirationsCount; ix++) {
            __Result ^= _SecurityExpirationsData[ix].hashCode();
        }
        for (int ix = 0; ix < _DealersCount; ix++) {
            __Result ^= _DealersData[ix].hashCode();
        }
        return __Result;
    }
    
    /**
     * instanceof is false for null as well, so the null test is redundant but harmless. Matching
     * objects go to the typed overload.
     */
    @Override
    public 
    boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null || (!(that instanceof UserDatabaseCollectionResponse)))
            return false;
        return equals((UserDatabaseCollectionResponse)that);
    }
    
    /**
     * Compares presence bits first, then present enum values, then each list by count and element.
     */
    public 
    boolean equals(UserDatabaseCollectionResponse that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;
        if (this == that)
            return true;
        // Have __BitMasks, compare only significant data
        if (this.__BitMask0 != that.__BitMask0)
            return false;
        
        // Enum constants are compared by identity, and only when the field is present on both
        // sides; equal masks guarantee the bit matches.
        if (hasObjectType() && that.getObjectType() != this.getObjectType())
            return false;
        if (hasStatus() && that.getStatus() != this.getStatus())
            return false;
                
        // Counts must match before elements are compared. The getters used below create any
        // missing element on both sides, so comparing can check objects out of the pool.
        if (this._BrokersCount != that._BrokersCount)
            return false;
        for (int ix = 0; ix < _BrokersCount; ix++) {
            if (!this.getBrokers(ix).equals(that.getBrokers(ix)))
                return false;
        }
        
        // The same count-then-element check repeats for each remaining list, in field order.
        if (this._BusinessUnitsCount != that._BusinessUnitsCount)
            return false;
        for (int ix = 0; ix < _BusinessUnitsCount; ix++) {
            if (!this.getBusinessUnits(ix).equals(that.getBusinessUnits(ix)))
                return false;
        }
        
        if (this._UserGroupsCount != that._UserGroupsCount)
            return false;
        for (int ix = 0; ix < _UserGroupsCount; ix++) {
            if (!this.getUserGroups(ix).equals(that.getUserGroups(ix)))
                return false;
        }
        
        if (this._UsersCount != that._UsersCount)
            return false;
        for (int ix = 0; ix < _UsersCount; ix++) {
            if (!this.getUsers(ix).equals(that.getUsers(ix)))
                return false;
        }
        
        if (this._UserTypesCount != that._UserTypesCount)
            return false;
        for (int ix = 0; ix < _UserTypesCount; ix++) {
            if (!this.getUserTypes(ix).equals(that.getUserTypes(ix)))
                return false;
        }
        
        if (this._UserAccountsCount != that._UserAccountsCount)
            return false;
        for (int ix = 0; ix < _UserAccountsCount; ix++) {
            if (!this.getUserAccounts(ix).equals(that.getUserAccounts(ix)))
                return false;
        }
        
        if (this._SecurityMetaDataCount != that._SecurityMetaDataCount)
            return false;
        for (int ix = 0; ix < _SecurityMetaDataCount; ix++) {
            if (!this.getSecurityMetaData(ix).equals(that.getSecurityMetaData(ix)))
                return false;
        }
        
        if (this._SecurityTradingSettingsCount != that._SecurityTradingSettingsCount)
            return false;
        for (int ix = 0; ix < _SecurityTradingSettingsCount; ix++) {
            if (!this.getSecurityTradingSettings(ix).equals(that.getSecurityTradingSettings(ix)))
                return false;
        }
        
        if (this._ClientPermissionsCount != that._ClientPermissionsCount)
            return false;
        for (int ix = 0; ix < _ClientPermissionsCount; ix++) {
            if (!this.getClientPermissions(ix).equals(that.getClientPermissions(ix)))
                return false;
        }
        
        if (this._TradingSessionsCount != that._TradingSessionsCount)
            return false;
        for (int ix = 0; ix < _TradingSessionsCount; ix++) {
            if (!this.getTradingSessions(ix).equals(that.getTradingSessions(ix)))
                return false;
        }
        
        if (this._SecurityExpirationsCount != that._SecurityExpirationsCount)
            return false;
        for (int ix = 0; ix < _SecurityExpirationsCount; ix++) {
            if (!this.getSecurityExpirations(ix).equals(that.getSecurityExpirations(ix)))
                return false;
        }
        
        if (this._DealersCount != that._DealersCount)
            return false;
        for (int ix = 0; ix < _DealersCount; ix++) {
            if (!this.getDealers(ix).equals(that.getDealers(ix)))
                return false;
        }
        
        // Reached only when the masks, present enums and all twelve lists match.
        return true;
    }
    
    /**
     * Copies into an existing target, so pooled targets are filled without allocating new
     * messages. Copying an instance onto itself returns at once. Fields absent here are cleared on
     * the target rather than left with their old values.
     */
    public 
    void copyTo(UserDatabaseCollectionResponse that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (this == that)
            return;
            
        // setObjectType would reject null, but a set bit here has always had a value assigned
        // through set or read, apart from a bare useObjectType call.
        if (this.hasObjectType())
            that.setObjectType(this.getObjectType());
        else
            that.clearObjectType();
        if (this.hasStatus())
            that.setStatus(this.getStatus());
        else
            that.clearStatus();
                
        // Sizes the target list to the source count. Elements in the target past that count stay
        // as they were.
        that.setBrokersCount(this.getBrokersCount());
        // getBrokers on the target creates any missing element, and each element then copies
        // itself field by field.
        for (int ix = 0; ix < this.getBrokersCount(); ix++) {
            this.getBrokers(ix).copyTo(that.getBrokers(ix));
        }
        // The same resize-then-copy step follows for every other list, in field order.
        that.setBusinessUnitsCount(this.getBusinessUnitsCount());
        for (int ix = 0; ix < this.getBusinessUnitsCount(); ix++) {
            this.getBusinessUnits(ix).copyTo(that.getBusinessUnits(ix));
        }
        that.setUserGroupsCount(this.getUserGroupsCount());
        for (int ix = 0; ix < this.getUserGroupsCount(); ix++) {
            this.getUserGroups(ix).copyTo(that.getUserGroups(ix));
        }
        that.setUsersCount(this.getUsersCount());
        for (int ix = 0; ix < this.getUsersCount(); ix++) {
            this.getUsers(ix).copyTo(that.getUsers(ix));
        }
        that.setUserTypesCount(this.getUserTypesCount());
        for (int ix = 0; ix < this.getUserTypesCount(); ix++) {
            this.getUserTypes(ix).copyTo(that.getUserTypes(ix));
        }
        that.setUserAccountsCount(this.getUserAccountsCount());
        for (int ix = 0; ix < this.getUserAccountsCount(); ix++) {
            this.getUserAccounts(ix).copyTo(that.getUserAccounts(ix));
        }
        that.setSecurityMetaDataCount(this.getSecurityMetaDataCount());
        for (int ix = 0; ix < this.getSecurityMetaDataCount(); ix++) {
            this.getSecurityMetaData(ix).copyTo(that.getSecurityMetaData(ix));
        }
        that.setSecurityTradingSettingsCount(this.getSecurityTradingSettingsCount());
        for (int ix = 0; ix < this.getSecurityTradingSettingsCount(); ix++) {
            this.getSecurityTradingSettings(ix).copyTo(that.getSecurityTradingSettings(ix));
        }
        that.setClientPermissionsCount(this.getClientPermissionsCount());
        for (int ix = 0; ix < this.getClientPermissionsCount(); ix++) {
            this.getClientPermissions(ix).copyTo(that.getClientPermissions(ix));
        }
        that.setTradingSessionsCount(this.getTradingSessionsCount());
        for (int ix = 0; ix < this.getTradingSessionsCount(); ix++) {
            this.getTradingSessions(ix).copyTo(that.getTradingSessions(ix));
        }
        that.setSecurityExpirationsCount(this.getSecurityExpirationsCount());
        for (int ix = 0; ix < this.getSecurityExpirationsCount(); ix++) {
            this.getSecurityExpirations(ix).copyTo(that.getSecurityExpirations(ix));
        }
        that.setDealersCount(this.getDealersCount());
        for (int ix = 0; ix < this.getDealersCount(); ix++) {
            this.getDealers(ix).copyTo(that.getDealers(ix));
        }
    }
    
    /**
     * Requires both enum bits (mask 3) and every slot below each count to be filled and complete.
     * For example, after setUsersCount(2) with only getUsers(0) called, slot 1 is null and this
     * returns false.
     */
    public 
    boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // 3L combines bit 0 (ObjectType) and bit 1 (Status).
        if ((__BitMask0 & 3L) != 3L)
            return false;
        
        
        // Checks lists in field order and stops at the first incomplete element.
        for (int ix = 0; ix < _BrokersCount; ix++) {
            if (_BrokersData[ix] == null || !_BrokersData[ix].isInitialized())
                return false;
        }
        for (int ix = 0; ix < _BusinessUnitsCount; ix++) {
            if (_BusinessUnitsData[ix] == null || !_BusinessUnitsData[ix].isInitialized())
                return false;
        }
        for (int ix = 0; ix < _UserGroupsCount; ix++) {
            if (_UserGroupsData[ix] == null || !_UserGroupsData[ix].isInitialized())
                return false;
        }
        for (int ix = 0; ix < _UsersCount; ix++) {
            if (_UsersData[ix] == null || !_UsersData[ix].isInitialized())
                return false;
        }
        for (int ix = 0; ix < _UserTypesCount; ix++) {
            if (_UserTypesData[ix] == null || !_UserTypesData[ix].isInitialized())
                return false;
        }
        for (int ix = 0; ix < _UserAccountsCount; ix++) {
            if (_UserAccountsData[ix] == null || !_UserAccountsData[ix].isInitialized())
                return false;
        }
        for (int ix = 0; ix < _SecurityMetaDataCount; ix++) {
            if (_SecurityMetaDataData[ix] == null || !_SecurityMetaDataData[ix].isInitialized())
                return false;
        }
        for (int ix = 0; ix < _SecurityTradingSettingsCount; ix++) {
            if (_SecurityTradingSettingsData[ix] == null || !_SecurityTradingSettingsData[ix].isInitialized())
                return false;
        }
        for (int ix = 0; ix < _ClientPermissionsCount; ix++) {
            if (_ClientPermissionsData[ix] == null || !_ClientPermissionsData[ix].isInitialized())
                return false;
        }
        for (int ix = 0; ix < _TradingSessionsCount; ix++) {
            if (_TradingSessionsData[ix] == null || !_TradingSessionsData[ix].isInitialized())
                return false;
        }
        for (int ix = 0; ix < _SecurityExpirationsCount; ix++) {
            if (_SecurityExpirationsData[ix] == null || !_SecurityExpirationsData[ix].isInitialized())
                return false;
        }
        for (int ix = 0; ix < _DealersCount; ix++) {
            if (_DealersData[ix] == null || !_DealersData[ix].isInitialized())
                return false;
        }
        
        return true;
    }
    
    /**
     * Names the first missing piece, in the same order that isInitialized checks, and returns null
     * when nothing is missing. computeEncodedSize uses this as its exception message.
     */
    public
    String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        String __Name;
        
        // Enum fields are reported before any list.
        if (!hasObjectType())
            return "ObjectType";
        if (!hasStatus())
            return "Status";
        
        
        // An empty slot is reported as "Brokers[1]", while an incomplete element appends its own
        // report after an arrow, as in "Brokers[1]->" followed by the inner name.
        for (int ix = 0; ix < _BrokersCount; ix++) {
            if (_BrokersData[ix] == null)
                return "Brokers[" + (ix) + "]";
            if ((__Name = _BrokersData[ix].notInitializedField()) != null)
                return "Brokers[" + (ix) + "]->" + __Name;
        }
        // Each remaining list is checked the same way, index by index.
        for (int ix = 0; ix < _BusinessUnitsCount; ix++) {
            if (_BusinessUnitsData[ix] == null)
                return "BusinessUnits[" + (ix) + "]";
            if ((__Name = _BusinessUnitsData[ix].notInitializedField()) != null)
                return "BusinessUnits[" + (ix) + "]->" + __Name;
        }
        for (int ix = 0; ix < _UserGroupsCount; ix++) {
            if (_UserGroupsData[ix] == null)
                return "UserGroups[" + (ix) + "]";
            if ((__Name = _UserGroupsData[ix].notInitializedField()) != null)
                return "UserGroups[" + (ix) + "]->" + __Name;
        }
        for (int ix = 0; ix < _UsersCount; ix++) {
            if (_UsersData[ix] == null)
                return "Users[" + (ix) + "]";
            if ((__Name = _UsersData[ix].notInitializedField()) != null)
                return "Users[" + (ix) + "]->" + __Name;
        }
        for (int ix = 0; ix < _UserTypesCount; ix++) {
            if (_UserTypesData[ix] == null)
                return "UserTypes[" + (ix) + "]";
            if ((__Name = _UserTypesData[ix].notInitializedField()) != null)
                return "UserTypes[" + (ix) + "]->" + __Name;
        }
        for (int ix = 0; ix < _UserAccountsCount; ix++) {
            if (_UserAccountsData[ix] == null)
                return "UserAccounts[" + (ix) + "]";
            if ((__Name = _UserAccountsData[ix].notInitializedField()) != null)
                return "UserAccounts[" + (ix) + "]->" + __Name;
        }
        for (int ix = 0; ix < _SecurityMetaDataCount; ix++) {
            if (_SecurityMetaDataData[ix] == null)
                return "SecurityMetaData[" + (ix) + "]";
            if ((__Name = _SecurityMetaDataData[ix].notInitializedField()) != null)
                return "SecurityMetaData[" + (ix) + "]->" + __Name;
        }
        for (int ix = 0; ix < _SecurityTradingSettingsCount; ix++) {
            if (_SecurityTradingSettingsData[ix] == null)
                return "SecurityTradingSettings[" + (ix) + "]";
            if ((__Name = _SecurityTradingSettingsData[ix].notInitializedField()) != null)
                return "SecurityTradingSettings[" + (ix) + "]->" + __Name;
        }
        for (int ix = 0; ix < _ClientPermissionsCount; ix++) {
            if (_ClientPermissionsData[ix] == null)
                return "ClientPermissions[" + (ix) + "]";
            if ((__Name = _ClientPermissionsData[ix].notInitializedField()) != null)
                return "ClientPermissions[" + (ix) + "]->" + __Name;
        }
        for (int ix = 0; ix < _TradingSessionsCount; ix++) {
            if (_TradingSessionsData[ix] == null)
                return "TradingSessions[" + (ix) + "]";
            if ((__Name = _TradingSessionsData[ix].notInitializedField()) != null)
                return "TradingSessions[" + (ix) + "]->" + __Name;
        }
        for (int ix = 0; ix < _SecurityExpirationsCount; ix++) {
            if (_SecurityExpirationsData[ix] == null)
                return "SecurityExpirations[" + (ix) + "]";
            if ((__Name = _SecurityExpirationsData[ix].notInitializedField()) != null)
                return "SecurityExpirations[" + (ix) + "]->" + __Name;
        }
        for (int ix = 0; ix < _DealersCount; ix++) {
            if (_DealersData[ix] == null)
                return "Dealers[" + (ix) + "]";
            if ((__Name = _DealersData[ix].notInitializedField()) != null)
                return "Dealers[" + (ix) + "]->" + __Name;
        }
        
        // Null means both enums are present and every live element is complete.
        return null;
    }
    
    /**
     * Resets both presence bits and every list count. The enum references and all element objects
     * stay in place for reuse. This method has no use-after-free assertion.
     */
    public
    void clear() {
        // Setting the whole mask to zero clears ObjectType and Status together.
        this.__BitMask0 = 0L;
        // Each list clear empties the live elements before zeroing its count, so reused elements
        // start without old data.
        this.clearBrokers();
        this.clearBusinessUnits();
        this.clearUserGroups();
        this.clearUsers();
        this.clearUserTypes();
        this.clearUserAccounts();
        this.clearSecurityMetaData();
        this.clearSecurityTradingSettings();
        this.clearClientPermissions();
        this.clearTradingSessions();
        this.clearSecurityExpirations();
        this.clearDealers();
    }
    
    /**
     * Walks the full length of each array, not just the live count, so every element ever created
     * is released. With a pool, each element is checked back in; in either case the slot is
     * nulled. The counts and the mask are left as they are.
     */
    public
    void destroy() {
        // An element stored past the current count after a shrink is released here too.
        for (int ix = 0; ix < _BrokersData.length; ix++) {
            if (_BrokersData[ix] != null) {
                if (__Creator != null) {
                    __Creator.checkInBrokerMessage(_BrokersData[ix]);
                }
                _BrokersData[ix] = null;
            }
        }
        // The same release loop repeats for each list, calling the pool method that matches its
        // element type.
        for (int ix = 0; ix < _BusinessUnitsData.length; ix++) {
            if (_BusinessUnitsData[ix] != null) {
                if (__Creator != null) {
                    __Creator.checkInBusinessUnitMessage(_BusinessUnitsData[ix]);
                }
                _BusinessUnitsData[ix] = null;
            }
        }
        for (int ix = 0; ix < _UserGroupsData.length; ix++) {
            if (_UserGroupsData[ix] != null) {
                if (__Creator != null) {
                    __Creator.checkInUserGroupMessage(_UserGroupsData[ix]);
                }
                _UserGroupsData[ix] = null;
            }
        }
        for (int ix = 0; ix < _UsersData.length; ix++) {
            if (_UsersData[ix] != null) {
                if (__Creator != null) {
                    __Creator.checkInUserMessage(_UsersData[ix]);
                }
                _UsersData[ix] = null;
            }
        }
        for (int ix = 0; ix < _UserTypesData.length; ix++) {
            if (_UserTypesData[ix] != null) {
                if (__Creator != null) {
                    __Creator.checkInUserTypeMessage(_UserTypesData[ix]);
                }
                _UserTypesData[ix] = null;
            }
        }
        for (int ix = 0; ix < _UserAccountsData.length; ix++) {
            if (_UserAccountsData[ix] != null) {
                if (__Creator != null) {
                    __Creator.checkInUserAccountMessage(_UserAccountsData[ix]);
                }
                _UserAccountsData[ix] = null;
            }
        }
        for (int ix = 0; ix < _SecurityMetaDataData.length; ix++) {
            if (_SecurityMetaDataData[ix] != null) {
                if (__Creator != null) {
                    __Creator.checkInSecurityMetaDataMessage(_SecurityMetaDataData[ix]);
                }
                _SecurityMetaDataData[ix] = null;
            }
        }
        for (int ix = 0; ix < _SecurityTradingSettingsData.length; ix++) {
            if (_SecurityTradingSettingsData[ix] != null) {
                if (__Creator != null) {
                    __Creator.checkInSecurityTradingSettingsMessage(_SecurityTradingSettingsData[ix]);
                }
                _SecurityTradingSettingsData[ix] = null;
            }
        }
        for (int ix = 0; ix < _ClientPermissionsData.length; ix++) {
            if (_ClientPermissionsData[ix] != null) {
                if (__Creator != null) {
                    __Creator.checkInClientPermissionsMessage(_ClientPermissionsData[ix]);
                }
                _ClientPermissionsData[ix] = null;
            }
        }
        for (int ix = 0; ix < _TradingSessionsData.length; ix++) {
            if (_TradingSessionsData[ix] != null) {
                if (__Creator != null) {
                    __Creator.checkInTradingSessionMessage(_TradingSessionsData[ix]);
                }
                _TradingSessionsData[ix] = null;
            }
        }
        // This list's elements are ExpirationCalendarMessage objects and go back through
        // checkInExpirationCalendarMessage.
        for (int ix = 0; ix < _SecurityExpirationsData.length; ix++) {
            if (_SecurityExpirationsData[ix] != null) {
                if (__Creator != null) {
                    __Creator.checkInExpirationCalendarMessage(_SecurityExpirationsData[ix]);
                }
                _SecurityExpirationsData[ix] = null;
            }
        }
        for (int ix = 0; ix < _DealersData.length; ix++) {
            if (_DealersData[ix] != null) {
                if (__Creator != null) {
                    __Creator.checkInDealerMessage(_DealersData[ix]);
                }
                _DealersData[ix] = null;
            }
        }
        
    }
    
    /**
     * Sums tag bytes, value sizes and, for each element, its length prefix and its body. It throws
     * IllegalStateException naming the first missing field. For a list element whose body is 300
     * bytes, with a base-128 length prefix, the cost is 1 + 2 + 300 = 303 bytes.
     */
    @Override
    public 
    int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int __Result = 0;
        // The check runs before any size is read, so an incomplete message never reaches
        // _ObjectType or an empty slot here.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());
        
        // Counts a single byte for the tag. Every tag used here is between 8 and 122, so each fits
        // in one byte.
        __Result++;
        __Result += ProtocolWriter.computeUInt32Size(_ObjectType.getNumber());
        __Result++;
        __Result += ProtocolWriter.computeUInt32Size(_Status.getNumber());

        // Each element costs its tag, its length prefix and its body, matching what writeTo emits:
        // the tag, then the element's writeDelimitedTo.
        for (int ix = 0; ix < _BrokersCount; ix++) {
            __Result++;
            // Each element computes its own size recursively. writeDelimitedTo on an element
            // computes that size again when it writes.
            int __FieldSize = _BrokersData[ix].computeEncodedSize();
            __Result += ProtocolWriter.computeUInt32Size(__FieldSize);
            __Result += __FieldSize;
        }
        // The same three-part sum repeats for each remaining list.
        for (int ix = 0; ix < _BusinessUnitsCount; ix++) {
            __Result++;
            int __FieldSize = _BusinessUnitsData[ix].computeEncodedSize();
            __Result += ProtocolWriter.computeUInt32Size(__FieldSize);
            __Result += __FieldSize;
        }
        for (int ix = 0; ix < _UserGroupsCount; ix++) {
            __Result++;
            int __FieldSize = _UserGroupsData[ix].computeEncodedSize();
            __Result += ProtocolWriter.computeUInt32Size(__FieldSize);
            __Result += __FieldSize;
        }
        for (int ix = 0; ix < _UsersCount; ix++) {
            __Result++;
            int __FieldSize = _UsersData[ix].computeEncodedSize();
            __Result += ProtocolWriter.computeUInt32Size(__FieldSize);
            __Result += __FieldSize;
        }
        for (int ix = 0; ix < _UserTypesCount; ix++) {
            __Result++;
            int __FieldSize = _UserTypesData[ix].computeEncodedSize();
            __Result += ProtocolWriter.computeUInt32Size(__FieldSize);
            __Result += __FieldSize;
        }
        for (int ix = 0; ix < _UserAccountsCount; ix++) {
            __Result++;
            int __FieldSize = _UserAccountsData[ix].computeEncodedSize();
            __Result += ProtocolWriter.computeUInt32Size(__FieldSize);
            __Result += __FieldSize;
        }
        for (int ix = 0; ix < _SecurityMetaDataCount; ix++) {
            __Result++;
            int __FieldSize = _SecurityMetaDataData[ix].computeEncodedSize();
            __Result += ProtocolWriter.computeUInt32Size(__FieldSize);
            __Result += __FieldSize;
        }
        for (int ix = 0; ix < _SecurityTradingSettingsCount; ix++) {
            __Result++;
            int __FieldSize = _SecurityTradingSettingsData[ix].computeEncodedSize();
            __Result += ProtocolWriter.computeUInt32Size(__FieldSize);
            __Result += __FieldSize;
        }
        for (int ix = 0; ix < _ClientPermissionsCount; ix++) {
            __Result++;
            int __FieldSize = _ClientPermissionsData[ix].computeEncodedSize();
            __Result += ProtocolWriter.computeUInt32Size(__FieldSize);
            __Result += __FieldSize;
        }
        for (int ix = 0; ix < _TradingSessionsCount; ix++) {
            __Result++;
            int __FieldSize = _TradingSessionsData[ix].computeEncodedSize();
            __Result += ProtocolWriter.computeUInt32Size(__FieldSize);
            __Result += __FieldSize;
        }
        for (int ix = 0; ix < _SecurityExpirationsCount; ix++) {
            __Result++;
            int __FieldSize = _SecurityExpirationsData[ix].computeEncodedSize();
            __Result += ProtocolWriter.computeUInt32Size(__FieldSize);
            __Result += __FieldSize;
        }
        for (int ix = 0; ix < _DealersCount; ix++) {
            __Result++;
            int __FieldSize = _DealersData[ix].computeEncodedSize();
            __Result += ProtocolWriter.computeUInt32Size(__FieldSize);
            __Result += __FieldSize;
        }

        return __Result;
    }
    
    /**
     * Returns false only when the first byte read is -1. Otherwise that byte is the start of the
     * length prefix. The returned value from pushByteLimit is the previous limit, which is
     * restored after the body is read.
     */
    @Override
    public
    boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        int __Byte = reader.readRawByte();
        if (__Byte == -1)
            return false;
        // The byte already consumed is passed back in so the length prefix decodes from its true
        // start.
        int __Size = reader.readRawUInt32((byte)__Byte);
        // Bounds reading to this message's declared size, so a nested message cannot run into the
        // bytes of its parent.
        int __OldByteLimit = reader.pushByteLimit(__Size);
        readFrom(reader);
        // Runs only after readFrom returns normally; an exception from the body skips it and
        // leaves the pushed limit in place.
        reader.popByteLimit(__OldByteLimit);
        return true;
    }
    
    /**
     * Loops over tags until tag 0. It does not clear first: enum fields are overwritten, and list
     * entries are appended after any already counted. Reusing an instance for a new read therefore
     * needs clear() beforehand.
     */
    @Override
    public 
    void readFrom (ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        boolean __Done = false;
        while (!__Done) {
            // Each tag is the field number times 8 plus the wire type; for example, 8 is field 1
            // read as a varint, and 26 is field 3 read with a length prefix.
            int __FieldNumber = reader.readTag();
            switch (__FieldNumber) {
                case 0: { // No more fields.
                    __Done = true;
                    break;
                }
                // Field #1: ObjectType
                case 8: {
                    
                    
                    
                    // Only known enum numbers are accepted. The presence bit is set only after the
                    // lookup succeeds.
                    int value = reader.readUInt32();
                    _ObjectType = UserDatabaseObjectCode.valueOf(value);
                    if (_ObjectType == null)
                        throw new IllegalStateException("Enumeration 'UserDatabaseObjectCode' does not have value " + value);
                    __BitMask0 |= 1L;
                    
                    break;
                }
                // Field #2: Status
                case 16: {
                    
                    
                    
                    // StatusCode is decoded the same way and sets bit 1 on success.
                    int value = reader.readUInt32();
                    _Status = StatusCode.valueOf(value);
                    if (_Status == null)
                        throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
                    __BitMask0 |= 2L;
                    
                    break;
                }
                // Field #3: Brokers
                case 26: {
                    // Raises the count by one and fills the new last slot, reusing any element
                    // already there, from the next length-prefixed body. Repeated tags append in
                    // arrival order.
                    setBrokersCount(getBrokersCount() + 1);
                    getBrokers(_BrokersCount - 1).readDelimitedFrom(reader);
                    break;
                }
                // Field #4: BusinessUnits
                case 34: {
                    // Appends one BusinessUnits entry per tag 34 (field 4 times 8 plus 2).
                    setBusinessUnitsCount(getBusinessUnitsCount() + 1);
                    getBusinessUnits(_BusinessUnitsCount - 1).readDelimitedFrom(reader);
                    break;
                }
                // Field #5: UserGroups
                case 42: {
                    // Appends one UserGroups entry per tag 42.
                    setUserGroupsCount(getUserGroupsCount() + 1);
                    getUserGroups(_UserGroupsCount - 1).readDelimitedFrom(reader);
                    break;
                }
                // Field #6: Users
                case 50: {
                    // Appends one Users entry per tag 50.
                    setUsersCount(getUsersCount() + 1);
                    getUsers(_UsersCount - 1).readDelimitedFrom(reader);
                    break;
                }
                // Field #7: UserTypes
                case 58: {
                    // Appends one UserTypes entry per tag 58.
                    setUserTypesCount(getUserTypesCount() + 1);
                    getUserTypes(_UserTypesCount - 1).readDelimitedFrom(reader);
                    break;
                }
                // Field #8: UserAccounts
                case 66: {
                    // Appends one UserAccounts entry per tag 66.
                    setUserAccountsCount(getUserAccountsCount() + 1);
                    getUserAccounts(_UserAccountsCount - 1).readDelimitedFrom(reader);
                    break;
                }
                // Field #9: SecurityMetaData
                case 74: {
                    // Appends one SecurityMetaData entry per tag 74.
                    setSecurityMetaDataCount(getSecurityMetaDataCount() + 1);
                    getSecurityMetaData(_SecurityMetaDataCount - 1).readDelimitedFrom(reader);
                    break;
                }
                // Field #11: SecurityTradingSettings
                case 90: {
                    // Tag 90 is field 11; there is no case for field 10, so its tag reaches the
                    // default branch.
                    setSecurityTradingSettingsCount(getSecurityTradingSettingsCount() + 1);
                    getSecurityTradingSettings(_SecurityTradingSettingsCount - 1).readDelimitedFrom(reader);
                    break;
                }
                // Field #12: ClientPermissions
                case 98: {
                    // Appends one ClientPermissions entry per tag 98.
                    setClientPermissionsCount(getClientPermissionsCount() + 1);
                    getClientPermissions(_ClientPermissionsCount - 1).readDelimitedFrom(reader);
                    break;
                }
                // Field #13: TradingSessions
                case 106: {
                    // Appends one TradingSessions entry per tag 106.
                    setTradingSessionsCount(getTradingSessionsCount() + 1);
                    getTradingSessions(_TradingSessionsCount - 1).readDelimitedFrom(reader);
                    break;
                }
                // Field #14: SecurityExpirations
                case 114: {
                    // Appends one ExpirationCalendarMessage entry per tag 114.
                    setSecurityExpirationsCount(getSecurityExpirationsCount() + 1);
                    getSecurityExpirations(_SecurityExpirationsCount - 1).readDelimitedFrom(reader);
                    break;
                }
                // Field #15: Dealers
                case 122: {
                    // Appends one Dealers entry per tag 122.
                    setDealersCount(getDealersCount() + 1);
                    getDealers(_DealersCount - 1).readDelimitedFrom(reader);
                    break;
                }
                // Any other tag, including a known field number sent with a different wire type,
                // stops the read with IllegalStateException. Entries decoded before that point
                // remain in the message.
                default: {
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
                }
            }
        }
    }
    
    /**
     * Writes the length-prefixed message and then flushes, so the bytes reach the writer's
     * destination in one call.
     */
    @Override
    public 
    void writeDelimitedToAndFlush (ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }
    
    /**
     * The size is computed before anything is written, so an incomplete message throws without
     * emitting a partial prefix.
     */
    @Override
    public
    void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        int __Size = computeEncodedSize();
        // The prefix is exactly what readDelimitedFrom on the other side uses to bound its
        // reading.
        writer.writeUInt32(__Size);
        writeTo(writer);
    }
    
    /**
     * Writes without any completeness check. Direct callers must ensure isInitialized first,
     * because both enum fields are written unconditionally. Lists are always emitted in field
     * order, whatever order they were read in.
     */
    @Override
    public 
    void writeTo (ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
            
        // Field #1: ObjectType
        writer.writeUInt32(8);
        // Tag 8 comes first, then the enum's number as an unsigned varint.
        writer.writeUInt32(_ObjectType.getNumber());

                
        // Field #2: Status
        writer.writeUInt32(16);
        // Tag 16 is field 2 as a varint, followed by the StatusCode number.
        writer.writeUInt32(_Status.getNumber());

                
        
        // Each element gets its own tag followed by its own length prefix and body. This is what
        // computeEncodedSize counted for it.
        for (int ix = 0; ix < _BrokersCount; ix++) {
            writer.writeUInt32(26);
            _BrokersData[ix].writeDelimitedTo(writer);
        }
        
        
        // Every remaining list follows the same tag-then-delimited-element pattern, in field
        // order.
        for (int ix = 0; ix < _BusinessUnitsCount; ix++) {
            writer.writeUInt32(34);
            _BusinessUnitsData[ix].writeDelimitedTo(writer);
        }
        
        
        for (int ix = 0; ix < _UserGroupsCount; ix++) {
            writer.writeUInt32(42);
            _UserGroupsData[ix].writeDelimitedTo(writer);
        }
        
        
        for (int ix = 0; ix < _UsersCount; ix++) {
            writer.writeUInt32(50);
            _UsersData[ix].writeDelimitedTo(writer);
        }
        
        
        for (int ix = 0; ix < _UserTypesCount; ix++) {
            writer.writeUInt32(58);
            _UserTypesData[ix].writeDelimitedTo(writer);
        }
        
        
        for (int ix = 0; ix < _UserAccountsCount; ix++) {
            writer.writeUInt32(66);
            _UserAccountsData[ix].writeDelimitedTo(writer);
        }
        
        
        for (int ix = 0; ix < _SecurityMetaDataCount; ix++) {
            writer.writeUInt32(74);
            _SecurityMetaDataData[ix].writeDelimitedTo(writer);
        }
        
        
        for (int ix = 0; ix < _SecurityTradingSettingsCount; ix++) {
            writer.writeUInt32(90);
            _SecurityTradingSettingsData[ix].writeDelimitedTo(writer);
        }
        
        
        for (int ix = 0; ix < _ClientPermissionsCount; ix++) {
            writer.writeUInt32(98);
            _ClientPermissionsData[ix].writeDelimitedTo(writer);
        }
        
        
        for (int ix = 0; ix < _TradingSessionsCount; ix++) {
            writer.writeUInt32(106);
            _TradingSessionsData[ix].writeDelimitedTo(writer);
        }
        
        
        // SecurityExpirations elements use tag 114 even though their type is named
        // ExpirationCalendarMessage.
        for (int ix = 0; ix < _SecurityExpirationsCount; ix++) {
            writer.writeUInt32(114);
            _SecurityExpirationsData[ix].writeDelimitedTo(writer);
        }
        
        
        for (int ix = 0; ix < _DealersCount; ix++) {
            writer.writeUInt32(122);
            _DealersData[ix].writeDelimitedTo(writer);
        }
        
        
    }
    
    /**
     * Lists present enum fields and non-empty lists inside braces, with each element quoted.
     * Absent enums and empty lists are omitted entirely. A null slot prints NULL without a leading
     * space.
     */
    @Override
    public 
    String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasObjectType())
            builder.append(" ObjectType = ").append(_ObjectType);
        if (hasStatus())
            builder.append(" Status = ").append(_Status);
        // The list opens with " Brokers = [" and closes with " ]", and each non-null element is
        // preceded by one space.
        if (_BrokersCount > 0) {
            builder.append(" Brokers = ").append("[");
            for (int ix = 0; ix < _BrokersCount; ix++) {
                if (_BrokersData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_BrokersData[ix].toString()).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        // The same layout repeats for each remaining list.
        if (_BusinessUnitsCount > 0) {
            builder.append(" BusinessUnits = ").append("[");
            for (int ix = 0; ix < _BusinessUnitsCount; ix++) {
                if (_BusinessUnitsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_BusinessUnitsData[ix].toString()).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_UserGroupsCount > 0) {
            builder.append(" UserGroups = ").append("[");
            for (int ix = 0; ix < _UserGroupsCount; ix++) {
                if (_UserGroupsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_UserGroupsData[ix].toString()).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_UsersCount > 0) {
            builder.append(" Users = ").append("[");
            for (int ix = 0; ix < _UsersCount; ix++) {
                if (_UsersData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_UsersData[ix].toString()).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_UserTypesCount > 0) {
            builder.append(" UserTypes = ").append("[");
            for (int ix = 0; ix < _UserTypesCount; ix++) {
                if (_UserTypesData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_UserTypesData[ix].toString()).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_UserAccountsCount > 0) {
            builder.append(" UserAccounts = ").append("[");
            for (int ix = 0; ix < _UserAccountsCount; ix++) {
                if (_UserAccountsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_UserAccountsData[ix].toString()).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_SecurityMetaDataCount > 0) {
            builder.append(" SecurityMetaData = ").append("[");
            for (int ix = 0; ix < _SecurityMetaDataCount; ix++) {
                if (_SecurityMetaDataData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_SecurityMetaDataData[ix].toString()).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_SecurityTradingSettingsCount > 0) {
            builder.append(" SecurityTradingSettings = ").append("[");
            for (int ix = 0; ix < _SecurityTradingSettingsCount; ix++) {
                if (_SecurityTradingSettingsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_SecurityTradingSettingsData[ix].toString()).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_ClientPermissionsCount > 0) {
            builder.append(" ClientPermissions = ").append("[");
            for (int ix = 0; ix < _ClientPermissionsCount; ix++) {
                if (_ClientPermissionsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_ClientPermissionsData[ix].toString()).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_TradingSessionsCount > 0) {
            builder.append(" TradingSessions = ").append("[");
            for (int ix = 0; ix < _TradingSessionsCount; ix++) {
                if (_TradingSessionsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_TradingSessionsData[ix].toString()).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_SecurityExpirationsCount > 0) {
            builder.append(" SecurityExpirations = ").append("[");
            for (int ix = 0; ix < _SecurityExpirationsCount; ix++) {
                if (_SecurityExpirationsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_SecurityExpirationsData[ix].toString()).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_DealersCount > 0) {
            builder.append(" Dealers = ").append("[");
            for (int ix = 0; ix < _DealersCount; ix++) {
                if (_DealersData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_DealersData[ix].toString()).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        
        // Closes the brace, with a space before it, even when nothing was appended inside.
        builder.append(" }");
        return builder.toString();
    }
    
    /**
     * Builds the copy from the same pool when this instance is pooled, so the copy's nested
     * elements come from that pool as well.
     */
    public
    UserDatabaseCollectionResponse duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        UserDatabaseCollectionResponse copy = __Creator != null ? __Creator.checkOutUserDatabaseCollectionResponse() : new UserDatabaseCollectionResponse();
        // copyTo fills every field and list of the new instance from this one.
        copyTo(copy);
        return copy;
    }
    
    /**
     * Produces the same layout as toString but hands each element object to the log entry's append
     * rather than building strings first.
     */
    @Override
    public 
    void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasObjectType())
            builder.append(" ObjectType = ").append(_ObjectType);
        if (hasStatus())
            builder.append(" Status = ").append(_Status);
        // Non-empty lists are rendered with the same quoting and NULL marker as toString.
        if (_BrokersCount > 0) {
            builder.append(" Brokers = ").append("[");
            for (int ix = 0; ix < _BrokersCount; ix++) {
                if (_BrokersData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_BrokersData[ix]).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        // The same block repeats for each remaining list, in field order.
        if (_BusinessUnitsCount > 0) {
            builder.append(" BusinessUnits = ").append("[");
            for (int ix = 0; ix < _BusinessUnitsCount; ix++) {
                if (_BusinessUnitsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_BusinessUnitsData[ix]).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_UserGroupsCount > 0) {
            builder.append(" UserGroups = ").append("[");
            for (int ix = 0; ix < _UserGroupsCount; ix++) {
                if (_UserGroupsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_UserGroupsData[ix]).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_UsersCount > 0) {
            builder.append(" Users = ").append("[");
            for (int ix = 0; ix < _UsersCount; ix++) {
                if (_UsersData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_UsersData[ix]).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_UserTypesCount > 0) {
            builder.append(" UserTypes = ").append("[");
            for (int ix = 0; ix < _UserTypesCount; ix++) {
                if (_UserTypesData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_UserTypesData[ix]).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_UserAccountsCount > 0) {
            builder.append(" UserAccounts = ").append("[");
            for (int ix = 0; ix < _UserAccountsCount; ix++) {
                if (_UserAccountsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_UserAccountsData[ix]).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_SecurityMetaDataCount > 0) {
            builder.append(" SecurityMetaData = ").append("[");
            for (int ix = 0; ix < _SecurityMetaDataCount; ix++) {
                if (_SecurityMetaDataData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_SecurityMetaDataData[ix]).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_SecurityTradingSettingsCount > 0) {
            builder.append(" SecurityTradingSettings = ").append("[");
            for (int ix = 0; ix < _SecurityTradingSettingsCount; ix++) {
                if (_SecurityTradingSettingsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_SecurityTradingSettingsData[ix]).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_ClientPermissionsCount > 0) {
            builder.append(" ClientPermissions = ").append("[");
            for (int ix = 0; ix < _ClientPermissionsCount; ix++) {
                if (_ClientPermissionsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_ClientPermissionsData[ix]).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_TradingSessionsCount > 0) {
            builder.append(" TradingSessions = ").append("[");
            for (int ix = 0; ix < _TradingSessionsCount; ix++) {
                if (_TradingSessionsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_TradingSessionsData[ix]).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_SecurityExpirationsCount > 0) {
            builder.append(" SecurityExpirations = ").append("[");
            for (int ix = 0; ix < _SecurityExpirationsCount; ix++) {
                if (_SecurityExpirationsData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_SecurityExpirationsData[ix]).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        if (_DealersCount > 0) {
            builder.append(" Dealers = ").append("[");
            for (int ix = 0; ix < _DealersCount; ix++) {
                if (_DealersData[ix] != null) {
                    builder.append(" ");
                    builder.append("\"").append(_DealersData[ix]).append("\"");
                }
                else {
                    builder.append("NULL");
                }
            }
        
            
            builder.append(" ]");
        }
        
        
        // Closes the entry with " }", matching the toString output.
        builder.append(" }");
    }
}
