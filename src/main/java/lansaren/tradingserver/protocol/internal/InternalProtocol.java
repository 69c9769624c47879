/*
 * Recycles objects of the internal protocol's record and message types, and gives one entry point
 * to the common, external and service protocol pools as well. Each Pool instance owns one
 * ObjectPool per locally pooled type, plus one private pool object from each of the other three
 * protocols. Objects recycled through one Pool are therefore kept apart from those of any other
 * Pool. Locally pooled types are stamped with their issuing Pool when checked out and run through
 * clear and destroy when checked in. All other types are passed straight to the matching method of
 * the sub-pool that owns them, and each checkOutX has a checkInX of the same type that returns the
 * object to the very pool checkOutX draws from.
 */
package lansaren.tradingserver.protocol.internal;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.ObjectPool;
import lansaren.tradingserver.protocol.common.CommonProtocol;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.common.UUIDList;
import lansaren.tradingserver.protocol.external.AccountDetailsMessage;
import lansaren.tradingserver.protocol.external.AccountLogEntryMessage;
import lansaren.tradingserver.protocol.external.AccountLogResponse;
import lansaren.tradingserver.protocol.external.AccountOperationsResponse;
import lansaren.tradingserver.protocol.external.AccountTransactionMessage;
import lansaren.tradingserver.protocol.external.AlterUserDatabaseRequest;
import lansaren.tradingserver.protocol.external.AlterUserDatabaseResponse;
import lansaren.tradingserver.protocol.external.BBOGeneratorMessage;
import lansaren.tradingserver.protocol.external.BarMessage;
import lansaren.tradingserver.protocol.external.BroadStreamingNextPackageRequest;
import lansaren.tradingserver.protocol.external.BroadStreamingSubscribeRequest;
import lansaren.tradingserver.protocol.external.BroadStreamingSubscriptionResponse;
import lansaren.tradingserver.protocol.external.BroadStreamingUnsubscribeRequest;
import lansaren.tradingserver.protocol.external.BroadStreamingUpdateMessage;
import lansaren.tradingserver.protocol.external.BrokerMessage;
import lansaren.tradingserver.protocol.external.BusinessUnitMessage;
import lansaren.tradingserver.protocol.external.ClientPermissionsMessage;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.ConnectionRequestMessage;
import lansaren.tradingserver.protocol.external.ConnectionResponseMessage;
import lansaren.tradingserver.protocol.external.DealChangeMessage;
import lansaren.tradingserver.protocol.external.DealMessage;
import lansaren.tradingserver.protocol.external.DealResponseMessage;
import lansaren.tradingserver.protocol.external.DealerMessage;
import lansaren.tradingserver.protocol.external.DealerVerificationRequest;
import lansaren.tradingserver.protocol.external.DealerVerificationResponse;
import lansaren.tradingserver.protocol.external.ExpirationCalendarMessage;
import lansaren.tradingserver.protocol.external.ExternalProtocol;
import lansaren.tradingserver.protocol.external.HistoricalPricesRequest;
import lansaren.tradingserver.protocol.external.HistoricalPricesResponse;
import lansaren.tradingserver.protocol.external.InvalidateUserStates;
import lansaren.tradingserver.protocol.external.L1Snapshot;
import lansaren.tradingserver.protocol.external.L1SnapshotMessage;
import lansaren.tradingserver.protocol.external.LoginRequestMessage;
import lansaren.tradingserver.protocol.external.LoginResponseMessage;
import lansaren.tradingserver.protocol.external.OrderChangeMessage;
import lansaren.tradingserver.protocol.external.OrderMessage;
import lansaren.tradingserver.protocol.external.OrderResponseMessage;
import lansaren.tradingserver.protocol.external.PerformanceStatisticsMessage;
import lansaren.tradingserver.protocol.external.QueryAccountLogRequest;
import lansaren.tradingserver.protocol.external.QueryAccountOperationsRequest;
import lansaren.tradingserver.protocol.external.QuerySecurityCollectionRequest;
import lansaren.tradingserver.protocol.external.QuerySecurityTradingSettingsRequest;
import lansaren.tradingserver.protocol.external.QueryTradingSessionCollectionRequest;
import lansaren.tradingserver.protocol.external.QueryUserDatabaseCollectionRequest;
import lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceByStringRequest;
import lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceRequest;
import lansaren.tradingserver.protocol.external.SecurityDetailsMessage;
import lansaren.tradingserver.protocol.external.SecurityMetaDataMessage;
import lansaren.tradingserver.protocol.external.SecuritySettingsMessage;
import lansaren.tradingserver.protocol.external.SecuritySubscriptionRequest;
import lansaren.tradingserver.protocol.external.SecuritySubscriptionResponse;
import lansaren.tradingserver.protocol.external.SecurityTradingSettingsMessage;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.external.ServerWorkModeMessage;
import lansaren.tradingserver.protocol.external.ServerWorkModeResponse;
import lansaren.tradingserver.protocol.external.StatisticsSubscriptionRequest;
import lansaren.tradingserver.protocol.external.StatisticsSubscriptionResponse;
import lansaren.tradingserver.protocol.external.TimeOffsetMessage;
import lansaren.tradingserver.protocol.external.TradeOutMessage;
import lansaren.tradingserver.protocol.external.TradingSessionMessage;
import lansaren.tradingserver.protocol.external.TradingSettingsMessage;
import lansaren.tradingserver.protocol.external.UserAccountListRequest;
import lansaren.tradingserver.protocol.external.UserAccountListResponse;
import lansaren.tradingserver.protocol.external.UserAccountMessage;
import lansaren.tradingserver.protocol.external.UserDatabaseCollectionResponse;
import lansaren.tradingserver.protocol.external.UserDatabaseInstanceResponse;
import lansaren.tradingserver.protocol.external.UserDetailsMessage;
import lansaren.tradingserver.protocol.external.UserDetailsRequest;
import lansaren.tradingserver.protocol.external.UserDetailsResponse;
import lansaren.tradingserver.protocol.external.UserGroupMessage;
import lansaren.tradingserver.protocol.external.UserMessage;
import lansaren.tradingserver.protocol.external.UserSettingsMessage;
import lansaren.tradingserver.protocol.external.UserSettingsRequest;
import lansaren.tradingserver.protocol.external.UserSettingsResponse;
import lansaren.tradingserver.protocol.external.UserTypeMessage;
import lansaren.tradingserver.protocol.external.UserVerificationRequest;
import lansaren.tradingserver.protocol.external.UserVerificationResponse;
import lansaren.tradingserver.protocol.service.ClusterInfoMessage;
import lansaren.tradingserver.protocol.service.ClusterNodeMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;
import lansaren.tradingserver.protocol.service.ServiceProtocol;

/**
 * Has no fields or methods of its own beyond the nested Pool. It is only the name through which
 * Pool is reached as InternalProtocol.Pool, the same form this code uses for CommonProtocol.Pool,
 * ExternalProtocol.Pool and ServiceProtocol.Pool.
 */
public class InternalProtocol {

    /**
     * A static nested class, so a Pool needs no enclosing InternalProtocol instance and is built
     * with new InternalProtocol.Pool(). All its state sits in final instance fields set up at
     * construction: fourteen ObjectPools for local record and message types, one for
     * MutableString, and three sub-pools from the other protocols. Nothing here is static, so two
     * Pool objects never share recycled items. For the fourteen local types, the __Creator field
     * of each handed-out object records which Pool issued it.
     */
    public static class Pool {

        /**
         * The class object is the only thing ObjectPool is told about the type. Its checkOut
         * declares IllegalAccessException and InstantiationException, since Java rejects a catch
         * of a checked exception that cannot be thrown there. That is why every local checkOut
         * method below wraps the call in try/catch.
         */
        private final ObjectPool<AccountOperation> _AccountOperation = new ObjectPool<>(AccountOperation.class);

        /**
         * Hands out an AccountOperation that the caller holds until it is passed to
         * checkInAccountOperation. The object comes from _AccountOperation when that call
         * succeeds. If the pool's creation step throws either reflective exception, a new instance
         * is built with the no-argument constructor instead, so the caller never sees those
         * checked exceptions. On both paths the object is tagged with this Pool before it is
         * returned.
         */
        public AccountOperation checkOutAccountOperation() {
            // Declared before the try so the pooled branch and the fallback branch can each assign
            // it, leaving one value for the stamping step that follows.
            AccountOperation item;
            // Only IllegalAccessException and InstantiationException are caught, so any unchecked
            // exception from checkOut still reaches the caller. A fallback object does not come
            // from _AccountOperation, yet checkInAccountOperation hands it to
            // _AccountOperation.checkIn like any other, so after its first return it is stored
            // alongside pooled ones.
            try { item = _AccountOperation.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new AccountOperation(); }
            // Runs on both paths, so even a fallback instance names this Pool as its creator. The
            // field is set on every checkOut rather than once when the object is made, so a reused
            // item always carries the Pool that issued it most recently.
            item.__Creator = this;
            return item;
        }

        /**
         * Takes an AccountOperation back for reuse. The item is first emptied with clear, then
         * destroy is called, and only after both return is it passed to _AccountOperation.checkIn.
         * A later checkOutAccountOperation therefore cannot receive it partway through that reset.
         * Passing null throws a NullPointerException at item.clear() before the pool is touched.
         * __Creator is not read here, so an item that another Pool issued is not turned away.
         */
        public void checkInAccountOperation(final AccountOperation item) {
            // clear runs before destroy. Every local checkIn method in this class uses that same
            // order, and checkInMutableString also calls clear first.
            item.clear();
            item.destroy();
            // Goes back into the same ObjectPool that checkOutAccountOperation draws from. The
            // caller should stop using its reference after this call, because a later checkOut can
            // hand the same object to other code.
            _AccountOperation.checkIn(item);
        }

        /**
         * Same arrangement as _AccountOperation: a separate ObjectPool created from
         * AccountState.class, so AccountState and AccountOperation objects are kept in different
         * pools and each checkOut method returns only its own type.
         */
        private final ObjectPool<AccountState> _AccountState = new ObjectPool<>(AccountState.class);

        /**
         * Worked case: if _AccountState.checkOut throws InstantiationException, item becomes new
         * AccountState(), its __Creator is set to this Pool, and that fresh object is returned
         * just as a pooled one would be. The caller cannot tell the two outcomes apart from the
         * return value.
         */
        public AccountState checkOutAccountState() {
            AccountState item;
            try { item = _AccountState.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new AccountState(); }
            item.__Creator = this;
            return item;
        }

        /**
         * Accepts pooled and fallback AccountState objects alike. Each is cleared, destroyed and
         * then stored in _AccountState, in that order.
         */
        public void checkInAccountState(final AccountState item) {
            item.clear();
            item.destroy();
            _AccountState.checkIn(item);
        }

        /**
         * Holds recycled BroadStreamingFinishedInfo objects for this Pool alone. The field is
         * final, so the ObjectPool a given Pool uses for this type never changes after
         * construction.
         */
        private final ObjectPool<BroadStreamingFinishedInfo> _BroadStreamingFinishedInfo = new ObjectPool<>(BroadStreamingFinishedInfo.class);

        /**
         * Same shape as checkOutAccountOperation. The returned object belongs to the caller until
         * checkInBroadStreamingFinishedInfo receives it.
         */
        public BroadStreamingFinishedInfo checkOutBroadStreamingFinishedInfo() {
            BroadStreamingFinishedInfo item;
            try { item = _BroadStreamingFinishedInfo.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new BroadStreamingFinishedInfo(); }
            item.__Creator = this;
            return item;
        }

        /**
         * Each checked-out item is to be returned once. This method keeps no record of what it has
         * already received and passes every call straight on to clear, destroy and
         * _BroadStreamingFinishedInfo.checkIn.
         */
        public void checkInBroadStreamingFinishedInfo(final BroadStreamingFinishedInfo item) {
            item.clear();
            item.destroy();
            _BroadStreamingFinishedInfo.checkIn(item);
        }

        /**
         * Pool for DealRecord objects, filled only by checkInDealRecord and drawn on only by
         * checkOutDealRecord.
         */
        private final ObjectPool<DealRecord> _DealRecord = new ObjectPool<>(DealRecord.class);

        /**
         * Both outcomes of the try yield a DealRecord whose __Creator is this Pool, so code
         * holding a DealRecord can reach the Pool that issued it through that field.
         */
        public DealRecord checkOutDealRecord() {
            DealRecord item;
            try { item = _DealRecord.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new DealRecord(); }
            item.__Creator = this;
            return item;
        }

        /**
         * The reset happens here rather than in checkOutDealRecord. A pooled DealRecord therefore
         * waits in _DealRecord already cleared and destroyed, and checkOut only has to stamp
         * __Creator.
         */
        public void checkInDealRecord(final DealRecord item) {
            item.clear();
            item.destroy();
            _DealRecord.checkIn(item);
        }

        /**
         * Its own ObjectPool for FullAccountState, separate from _AccountState. Objects of this
         * type enter it only through checkInFullAccountState.
         */
        private final ObjectPool<FullAccountState> _FullAccountState = new ObjectPool<>(FullAccountState.class);

        /**
         * Follows the common local pattern: take from _FullAccountState, fall back to the
         * constructor on a reflective failure, then stamp __Creator.
         */
        public FullAccountState checkOutFullAccountState() {
            FullAccountState item;
            try { item = _FullAccountState.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new FullAccountState(); }
            item.__Creator = this;
            return item;
        }

        /**
         * clear, then destroy, then back into _FullAccountState. Null input fails at the first
         * call.
         */
        public void checkInFullAccountState(final FullAccountState item) {
            item.clear();
            item.destroy();
            _FullAccountState.checkIn(item);
        }

        /**
         * One of the fourteen locally pooled types. Like the others, its checkOut and checkIn
         * methods do the stamping and resetting here instead of forwarding to another protocol's
         * Pool.
         */
        private final ObjectPool<InternalMessage> _InternalMessage = new ObjectPool<>(InternalMessage.class);

        /**
         * The InternalMessage returned is tagged with this Pool whether it was recycled or newly
         * constructed after a reflective failure.
         */
        public InternalMessage checkOutInternalMessage() {
            InternalMessage item;
            try { item = _InternalMessage.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new InternalMessage(); }
            item.__Creator = this;
            return item;
        }

        /**
         * The message is reset by clear and destroy before _InternalMessage.checkIn, so whatever
         * those two methods reset is done before any later checkOutInternalMessage can hand the
         * object out again.
         */
        public void checkInInternalMessage(final InternalMessage item) {
            item.clear();
            item.destroy();
            _InternalMessage.checkIn(item);
        }

        /**
         * Pool for OrderRecord objects, kept apart from _DealRecord even though both are record
         * types.
         */
        private final ObjectPool<OrderRecord> _OrderRecord = new ObjectPool<>(OrderRecord.class);

        /**
         * Neither reflective exception escapes. A failure inside _OrderRecord.checkOut is absorbed
         * by constructing a new OrderRecord, which is then stamped and returned.
         */
        public OrderRecord checkOutOrderRecord() {
            OrderRecord item;
            try { item = _OrderRecord.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new OrderRecord(); }
            item.__Creator = this;
            return item;
        }

        /**
         * The OrderRecord passed in should no longer be used by the caller once this returns,
         * since it now sits in _OrderRecord for reuse.
         */
        public void checkInOrderRecord(final OrderRecord item) {
            item.clear();
            item.destroy();
            _OrderRecord.checkIn(item);
        }

        /**
         * Pool for PriceSnapshot objects. Entries of type PriceSnapshotEntry have a separate pool
         * declared below.
         */
        private final ObjectPool<PriceSnapshot> _PriceSnapshot = new ObjectPool<>(PriceSnapshot.class);

        /**
         * Stamps __Creator on the PriceSnapshot whether it came from _PriceSnapshot or from the
         * fallback constructor.
         */
        public PriceSnapshot checkOutPriceSnapshot() {
            PriceSnapshot item;
            try { item = _PriceSnapshot.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new PriceSnapshot(); }
            item.__Creator = this;
            return item;
        }

        /**
         * Runs clear and destroy on the snapshot itself before storing it in _PriceSnapshot.
         */
        public void checkInPriceSnapshot(final PriceSnapshot item) {
            item.clear();
            item.destroy();
            _PriceSnapshot.checkIn(item);
        }

        /**
         * Separate ObjectPool for PriceSnapshotEntry, with its own checkOutPriceSnapshotEntry and
         * checkInPriceSnapshotEntry pair.
         */
        private final ObjectPool<PriceSnapshotEntry> _PriceSnapshotEntry = new ObjectPool<>(PriceSnapshotEntry.class);

        /**
         * Each call yields one PriceSnapshotEntry tagged with this Pool. A caller needing several
         * entries calls this once per entry.
         */
        public PriceSnapshotEntry checkOutPriceSnapshotEntry() {
            PriceSnapshotEntry item;
            try { item = _PriceSnapshotEntry.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new PriceSnapshotEntry(); }
            item.__Creator = this;
            return item;
        }

        /**
         * Returns a single PriceSnapshotEntry, reset by clear and destroy, to _PriceSnapshotEntry.
         */
        public void checkInPriceSnapshotEntry(final PriceSnapshotEntry item) {
            item.clear();
            item.destroy();
            _PriceSnapshotEntry.checkIn(item);
        }

        /**
         * Pool for single PricingSettings objects. The list type PricingSettingsList has a
         * separate pool declared below.
         */
        private final ObjectPool<PricingSettings> _PricingSettings = new ObjectPool<>(PricingSettings.class);

        /**
         * Same fallback and stamping as the other local types; the PricingSettings returned always
         * has __Creator set to this Pool.
         */
        public PricingSettings checkOutPricingSettings() {
            PricingSettings item;
            try { item = _PricingSettings.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new PricingSettings(); }
            item.__Creator = this;
            return item;
        }

        /**
         * clear and destroy run on the PricingSettings before _PricingSettings.checkIn receives
         * it.
         */
        public void checkInPricingSettings(final PricingSettings item) {
            item.clear();
            item.destroy();
            _PricingSettings.checkIn(item);
        }

        /**
         * Separate ObjectPool for PricingSettingsList, so lists and single PricingSettings objects
         * are never handed out by the same pool.
         */
        private final ObjectPool<PricingSettingsList> _PricingSettingsList = new ObjectPool<>(PricingSettingsList.class);

        /**
         * Returns a PricingSettingsList tagged with this Pool. Recycled and freshly built lists
         * come back in the same way.
         */
        public PricingSettingsList checkOutPricingSettingsList() {
            PricingSettingsList item;
            try { item = _PricingSettingsList.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new PricingSettingsList(); }
            item.__Creator = this;
            return item;
        }

        /**
         * The list is reset through clear and destroy, then stored in _PricingSettingsList.
         */
        public void checkInPricingSettingsList(final PricingSettingsList item) {
            item.clear();
            item.destroy();
            _PricingSettingsList.checkIn(item);
        }

        /**
         * Pool for Quote objects, set up like every other local ObjectPool from its class object.
         */
        private final ObjectPool<Quote> _Quote = new ObjectPool<>(Quote.class);

        /**
         * Worked trace: the first call takes a Quote from _Quote and sets its __Creator to this
         * Pool. After checkInQuote has cleared, destroyed and stored it, a later call here draws
         * from that same _Quote and again sets __Creator before returning.
         */
        public Quote checkOutQuote() {
            Quote item;
            try { item = _Quote.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new Quote(); }
            item.__Creator = this;
            return item;
        }

        /**
         * Resets the Quote with clear and destroy, then hands it to _Quote.checkIn, the pool that
         * checkOutQuote draws from.
         */
        public void checkInQuote(final Quote item) {
            item.clear();
            item.destroy();
            _Quote.checkIn(item);
        }

        /**
         * Pool for SecuritySettings objects. The external SecuritySettingsMessage type is served
         * elsewhere, through _ExternalProtocol.
         */
        private final ObjectPool<SecuritySettings> _SecuritySettings = new ObjectPool<>(SecuritySettings.class);

        /**
         * Gives the caller a SecuritySettings stamped with this Pool. A reflective failure in
         * _SecuritySettings is replaced by a direct constructor call.
         */
        public SecuritySettings checkOutSecuritySettings() {
            SecuritySettings item;
            try { item = _SecuritySettings.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new SecuritySettings(); }
            item.__Creator = this;
            return item;
        }

        /**
         * SecuritySettings objects come back through here only; clear and destroy run before they
         * re-enter _SecuritySettings.
         */
        public void checkInSecuritySettings(final SecuritySettings item) {
            item.clear();
            item.destroy();
            _SecuritySettings.checkIn(item);
        }

        /**
         * Last of the fourteen local ObjectPools that stamp __Creator. UserSettings is kept
         * separate from the external UserSettingsMessage, UserSettingsRequest and
         * UserSettingsResponse types, which go through _ExternalProtocol.
         */
        private final ObjectPool<UserSettings> _UserSettings = new ObjectPool<>(UserSettings.class);

        /**
         * Returns a UserSettings tagged with this Pool, by the same take-or-construct-then-stamp
         * sequence as the other local types.
         */
        public UserSettings checkOutUserSettings() {
            UserSettings item;
            try { item = _UserSettings.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { item = new UserSettings(); }
            item.__Creator = this;
            return item;
        }

        /**
         * clear, then destroy, then _UserSettings.checkIn. The order matches every other local
         * checkIn method in this class.
         */
        public void checkInUserSettings(final UserSettings item) {
            item.clear();
            item.destroy();
            _UserSettings.checkIn(item);
        }

        /**
         * Sub-pool for common-protocol types, used only by the UUID and UUIDList methods below. It
         * is created per Pool, so UUIDs recycled here are not shared with another
         * InternalProtocol.Pool.
         */
        private final CommonProtocol . Pool _CommonProtocol = new CommonProtocol . Pool();

        /**
         * Sub-pool for the external protocol's message types. Every forwarding method below uses
         * it except the UUID, UUIDList, ClusterInfoMessage, ClusterNodeMessage and ServiceMessage
         * ones.
         */
        private final ExternalProtocol . Pool _ExternalProtocol = new ExternalProtocol . Pool();

        /**
         * Serves ClusterInfoMessage, ClusterNodeMessage and ServiceMessage, the only three types
         * this Pool routes to the service protocol.
         */
        private final ServiceProtocol . Pool _ServiceProtocol = new ServiceProtocol . Pool();

        /**
         * Forwarding methods like this one add nothing of their own: no __Creator stamping, no
         * clear or destroy and no exception handling, all of which is left to the sub-pool. An
         * AccountDetailsMessage taken here goes back through checkInAccountDetailsMessage on this
         * same Pool, because another Pool owns a different external sub-pool.
         */
        public AccountDetailsMessage checkOutAccountDetailsMessage() {
            return _ExternalProtocol . checkOutAccountDetailsMessage();
        }

        /**
         * Hands the item to the external sub-pool unchanged. Whatever reset the item needs before
         * reuse is done there, not in this method.
         */
        public void checkInAccountDetailsMessage(final AccountDetailsMessage item) {
            _ExternalProtocol . checkInAccountDetailsMessage(item);
        }

        /**
         * The forwarding section is ordered by type name rather than grouped by sub-pool. The
         * field named in each method, not its position, tells which protocol serves the type.
         */
        public AccountLogEntryMessage checkOutAccountLogEntryMessage() {
            return _ExternalProtocol . checkOutAccountLogEntryMessage();
        }

        public void checkInAccountLogEntryMessage(final AccountLogEntryMessage item) {
            _ExternalProtocol . checkInAccountLogEntryMessage(item);
        }

        public AccountLogResponse checkOutAccountLogResponse() {
            return _ExternalProtocol . checkOutAccountLogResponse();
        }

        public void checkInAccountLogResponse(final AccountLogResponse item) {
            _ExternalProtocol . checkInAccountLogResponse(item);
        }

        public AccountOperationsResponse checkOutAccountOperationsResponse() {
            return _ExternalProtocol . checkOutAccountOperationsResponse();
        }

        public void checkInAccountOperationsResponse(final AccountOperationsResponse item) {
            _ExternalProtocol . checkInAccountOperationsResponse(item);
        }

        /**
         * Like every forwarding pair, checkOut and checkIn name the same sub-pool field. An object
         * taken from _ExternalProtocol therefore always returns to _ExternalProtocol.
         */
        public AccountTransactionMessage checkOutAccountTransactionMessage() {
            return _ExternalProtocol . checkOutAccountTransactionMessage();
        }

        public void checkInAccountTransactionMessage(final AccountTransactionMessage item) {
            _ExternalProtocol . checkInAccountTransactionMessage(item);
        }

        public AlterUserDatabaseRequest checkOutAlterUserDatabaseRequest() {
            return _ExternalProtocol . checkOutAlterUserDatabaseRequest();
        }

        public void checkInAlterUserDatabaseRequest(final AlterUserDatabaseRequest item) {
            _ExternalProtocol . checkInAlterUserDatabaseRequest(item);
        }

        public AlterUserDatabaseResponse checkOutAlterUserDatabaseResponse() {
            return _ExternalProtocol . checkOutAlterUserDatabaseResponse();
        }

        public void checkInAlterUserDatabaseResponse(final AlterUserDatabaseResponse item) {
            _ExternalProtocol . checkInAlterUserDatabaseResponse(item);
        }

        /**
         * Forwards to _ExternalProtocol. The type name is used as it stands and nothing about it
         * is handled here.
         */
        public BBOGeneratorMessage checkOutBBOGeneratorMessage() {
            return _ExternalProtocol . checkOutBBOGeneratorMessage();
        }

        public void checkInBBOGeneratorMessage(final BBOGeneratorMessage item) {
            _ExternalProtocol . checkInBBOGeneratorMessage(item);
        }

        public BarMessage checkOutBarMessage() {
            return _ExternalProtocol . checkOutBarMessage();
        }

        public void checkInBarMessage(final BarMessage item) {
            _ExternalProtocol . checkInBarMessage(item);
        }

        public BroadStreamingNextPackageRequest checkOutBroadStreamingNextPackageRequest() {
            return _ExternalProtocol . checkOutBroadStreamingNextPackageRequest();
        }

        public void checkInBroadStreamingNextPackageRequest(final BroadStreamingNextPackageRequest item) {
            _ExternalProtocol . checkInBroadStreamingNextPackageRequest(item);
        }

        public BroadStreamingSubscribeRequest checkOutBroadStreamingSubscribeRequest() {
            return _ExternalProtocol . checkOutBroadStreamingSubscribeRequest();
        }

        public void checkInBroadStreamingSubscribeRequest(final BroadStreamingSubscribeRequest item) {
            _ExternalProtocol . checkInBroadStreamingSubscribeRequest(item);
        }

        public BroadStreamingSubscriptionResponse checkOutBroadStreamingSubscriptionResponse() {
            return _ExternalProtocol . checkOutBroadStreamingSubscriptionResponse();
        }

        public void checkInBroadStreamingSubscriptionResponse(final BroadStreamingSubscriptionResponse item) {
            _ExternalProtocol . checkInBroadStreamingSubscriptionResponse(item);
        }

        public BroadStreamingUnsubscribeRequest checkOutBroadStreamingUnsubscribeRequest() {
            return _ExternalProtocol . checkOutBroadStreamingUnsubscribeRequest();
        }

        public void checkInBroadStreamingUnsubscribeRequest(final BroadStreamingUnsubscribeRequest item) {
            _ExternalProtocol . checkInBroadStreamingUnsubscribeRequest(item);
        }

        public BroadStreamingUpdateMessage checkOutBroadStreamingUpdateMessage() {
            return _ExternalProtocol . checkOutBroadStreamingUpdateMessage();
        }

        public void checkInBroadStreamingUpdateMessage(final BroadStreamingUpdateMessage item) {
            _ExternalProtocol . checkInBroadStreamingUpdateMessage(item);
        }

        public BrokerMessage checkOutBrokerMessage() {
            return _ExternalProtocol . checkOutBrokerMessage();
        }

        public void checkInBrokerMessage(final BrokerMessage item) {
            _ExternalProtocol . checkInBrokerMessage(item);
        }

        public BusinessUnitMessage checkOutBusinessUnitMessage() {
            return _ExternalProtocol . checkOutBusinessUnitMessage();
        }

        public void checkInBusinessUnitMessage(final BusinessUnitMessage item) {
            _ExternalProtocol . checkInBusinessUnitMessage(item);
        }

        public ClientPermissionsMessage checkOutClientPermissionsMessage() {
            return _ExternalProtocol . checkOutClientPermissionsMessage();
        }

        public void checkInClientPermissionsMessage(final ClientPermissionsMessage item) {
            _ExternalProtocol . checkInClientPermissionsMessage(item);
        }

        /**
         * Each forwarding pair keeps the choice of sub-pool for its type in one place. Serving a
         * type from another protocol would mean changing only the field named in this pair.
         */
        public ClientToServerMessage checkOutClientToServerMessage() {
            return _ExternalProtocol . checkOutClientToServerMessage();
        }

        public void checkInClientToServerMessage(final ClientToServerMessage item) {
            _ExternalProtocol . checkInClientToServerMessage(item);
        }

        /**
         * Routed to _ServiceProtocol even though it sits by name among external message types,
         * because the methods here are ordered by type name.
         */
        public ClusterInfoMessage checkOutClusterInfoMessage() {
            return _ServiceProtocol . checkOutClusterInfoMessage();
        }

        public void checkInClusterInfoMessage(final ClusterInfoMessage item) {
            _ServiceProtocol . checkInClusterInfoMessage(item);
        }

        /**
         * Also goes to _ServiceProtocol. Both cluster message types share that sub-pool with
         * ServiceMessage.
         */
        public ClusterNodeMessage checkOutClusterNodeMessage() {
            return _ServiceProtocol . checkOutClusterNodeMessage();
        }

        public void checkInClusterNodeMessage(final ClusterNodeMessage item) {
            _ServiceProtocol . checkInClusterNodeMessage(item);
        }

        public ConnectionRequestMessage checkOutConnectionRequestMessage() {
            return _ExternalProtocol . checkOutConnectionRequestMessage();
        }

        public void checkInConnectionRequestMessage(final ConnectionRequestMessage item) {
            _ExternalProtocol . checkInConnectionRequestMessage(item);
        }

        public ConnectionResponseMessage checkOutConnectionResponseMessage() {
            return _ExternalProtocol . checkOutConnectionResponseMessage();
        }

        public void checkInConnectionResponseMessage(final ConnectionResponseMessage item) {
            _ExternalProtocol . checkInConnectionResponseMessage(item);
        }

        public DealChangeMessage checkOutDealChangeMessage() {
            return _ExternalProtocol . checkOutDealChangeMessage();
        }

        public void checkInDealChangeMessage(final DealChangeMessage item) {
            _ExternalProtocol . checkInDealChangeMessage(item);
        }

        public DealMessage checkOutDealMessage() {
            return _ExternalProtocol . checkOutDealMessage();
        }

        public void checkInDealMessage(final DealMessage item) {
            _ExternalProtocol . checkInDealMessage(item);
        }

        public DealResponseMessage checkOutDealResponseMessage() {
            return _ExternalProtocol . checkOutDealResponseMessage();
        }

        public void checkInDealResponseMessage(final DealResponseMessage item) {
            _ExternalProtocol . checkInDealResponseMessage(item);
        }

        public DealerMessage checkOutDealerMessage() {
            return _ExternalProtocol . checkOutDealerMessage();
        }

        public void checkInDealerMessage(final DealerMessage item) {
            _ExternalProtocol . checkInDealerMessage(item);
        }

        public DealerVerificationRequest checkOutDealerVerificationRequest() {
            return _ExternalProtocol . checkOutDealerVerificationRequest();
        }

        public void checkInDealerVerificationRequest(final DealerVerificationRequest item) {
            _ExternalProtocol . checkInDealerVerificationRequest(item);
        }

        public DealerVerificationResponse checkOutDealerVerificationResponse() {
            return _ExternalProtocol . checkOutDealerVerificationResponse();
        }

        public void checkInDealerVerificationResponse(final DealerVerificationResponse item) {
            _ExternalProtocol . checkInDealerVerificationResponse(item);
        }

        public ExpirationCalendarMessage checkOutExpirationCalendarMessage() {
            return _ExternalProtocol . checkOutExpirationCalendarMessage();
        }

        public void checkInExpirationCalendarMessage(final ExpirationCalendarMessage item) {
            _ExternalProtocol . checkInExpirationCalendarMessage(item);
        }

        public HistoricalPricesRequest checkOutHistoricalPricesRequest() {
            return _ExternalProtocol . checkOutHistoricalPricesRequest();
        }

        public void checkInHistoricalPricesRequest(final HistoricalPricesRequest item) {
            _ExternalProtocol . checkInHistoricalPricesRequest(item);
        }

        public HistoricalPricesResponse checkOutHistoricalPricesResponse() {
            return _ExternalProtocol . checkOutHistoricalPricesResponse();
        }

        public void checkInHistoricalPricesResponse(final HistoricalPricesResponse item) {
            _ExternalProtocol . checkInHistoricalPricesResponse(item);
        }

        public InvalidateUserStates checkOutInvalidateUserStates() {
            return _ExternalProtocol . checkOutInvalidateUserStates();
        }

        public void checkInInvalidateUserStates(final InvalidateUserStates item) {
            _ExternalProtocol . checkInInvalidateUserStates(item);
        }

        /**
         * L1Snapshot and L1SnapshotMessage are distinct types, each with its own forwarding pair
         * into _ExternalProtocol.
         */
        public L1Snapshot checkOutL1Snapshot() {
            return _ExternalProtocol . checkOutL1Snapshot();
        }

        public void checkInL1Snapshot(final L1Snapshot item) {
            _ExternalProtocol . checkInL1Snapshot(item);
        }

        public L1SnapshotMessage checkOutL1SnapshotMessage() {
            return _ExternalProtocol . checkOutL1SnapshotMessage();
        }

        public void checkInL1SnapshotMessage(final L1SnapshotMessage item) {
            _ExternalProtocol . checkInL1SnapshotMessage(item);
        }

        public LoginRequestMessage checkOutLoginRequestMessage() {
            return _ExternalProtocol . checkOutLoginRequestMessage();
        }

        public void checkInLoginRequestMessage(final LoginRequestMessage item) {
            _ExternalProtocol . checkInLoginRequestMessage(item);
        }

        public LoginResponseMessage checkOutLoginResponseMessage() {
            return _ExternalProtocol . checkOutLoginResponseMessage();
        }

        public void checkInLoginResponseMessage(final LoginResponseMessage item) {
            _ExternalProtocol . checkInLoginResponseMessage(item);
        }

        public OrderChangeMessage checkOutOrderChangeMessage() {
            return _ExternalProtocol . checkOutOrderChangeMessage();
        }

        public void checkInOrderChangeMessage(final OrderChangeMessage item) {
            _ExternalProtocol . checkInOrderChangeMessage(item);
        }

        public OrderMessage checkOutOrderMessage() {
            return _ExternalProtocol . checkOutOrderMessage();
        }

        public void checkInOrderMessage(final OrderMessage item) {
            _ExternalProtocol . checkInOrderMessage(item);
        }

        public OrderResponseMessage checkOutOrderResponseMessage() {
            return _ExternalProtocol . checkOutOrderResponseMessage();
        }

        public void checkInOrderResponseMessage(final OrderResponseMessage item) {
            _ExternalProtocol . checkInOrderResponseMessage(item);
        }

        public PerformanceStatisticsMessage checkOutPerformanceStatisticsMessage() {
            return _ExternalProtocol . checkOutPerformanceStatisticsMessage();
        }

        public void checkInPerformanceStatisticsMessage(final PerformanceStatisticsMessage item) {
            _ExternalProtocol . checkInPerformanceStatisticsMessage(item);
        }

        public QueryAccountLogRequest checkOutQueryAccountLogRequest() {
            return _ExternalProtocol . checkOutQueryAccountLogRequest();
        }

        public void checkInQueryAccountLogRequest(final QueryAccountLogRequest item) {
            _ExternalProtocol . checkInQueryAccountLogRequest(item);
        }

        public QueryAccountOperationsRequest checkOutQueryAccountOperationsRequest() {
            return _ExternalProtocol . checkOutQueryAccountOperationsRequest();
        }

        public void checkInQueryAccountOperationsRequest(final QueryAccountOperationsRequest item) {
            _ExternalProtocol . checkInQueryAccountOperationsRequest(item);
        }

        public QuerySecurityCollectionRequest checkOutQuerySecurityCollectionRequest() {
            return _ExternalProtocol . checkOutQuerySecurityCollectionRequest();
        }

        public void checkInQuerySecurityCollectionRequest(final QuerySecurityCollectionRequest item) {
            _ExternalProtocol . checkInQuerySecurityCollectionRequest(item);
        }

        public QuerySecurityTradingSettingsRequest checkOutQuerySecurityTradingSettingsRequest() {
            return _ExternalProtocol . checkOutQuerySecurityTradingSettingsRequest();
        }

        public void checkInQuerySecurityTradingSettingsRequest(final QuerySecurityTradingSettingsRequest item) {
            _ExternalProtocol . checkInQuerySecurityTradingSettingsRequest(item);
        }

        public QueryTradingSessionCollectionRequest checkOutQueryTradingSessionCollectionRequest() {
            return _ExternalProtocol . checkOutQueryTradingSessionCollectionRequest();
        }

        public void checkInQueryTradingSessionCollectionRequest(final QueryTradingSessionCollectionRequest item) {
            _ExternalProtocol . checkInQueryTradingSessionCollectionRequest(item);
        }

        public QueryUserDatabaseCollectionRequest checkOutQueryUserDatabaseCollectionRequest() {
            return _ExternalProtocol . checkOutQueryUserDatabaseCollectionRequest();
        }

        public void checkInQueryUserDatabaseCollectionRequest(final QueryUserDatabaseCollectionRequest item) {
            _ExternalProtocol . checkInQueryUserDatabaseCollectionRequest(item);
        }

        public QueryUserDatabaseInstanceByStringRequest checkOutQueryUserDatabaseInstanceByStringRequest() {
            return _ExternalProtocol . checkOutQueryUserDatabaseInstanceByStringRequest();
        }

        public void checkInQueryUserDatabaseInstanceByStringRequest(final QueryUserDatabaseInstanceByStringRequest item) {
            _ExternalProtocol . checkInQueryUserDatabaseInstanceByStringRequest(item);
        }

        public QueryUserDatabaseInstanceRequest checkOutQueryUserDatabaseInstanceRequest() {
            return _ExternalProtocol . checkOutQueryUserDatabaseInstanceRequest();
        }

        public void checkInQueryUserDatabaseInstanceRequest(final QueryUserDatabaseInstanceRequest item) {
            _ExternalProtocol . checkInQueryUserDatabaseInstanceRequest(item);
        }

        public SecurityDetailsMessage checkOutSecurityDetailsMessage() {
            return _ExternalProtocol . checkOutSecurityDetailsMessage();
        }

        public void checkInSecurityDetailsMessage(final SecurityDetailsMessage item) {
            _ExternalProtocol . checkInSecurityDetailsMessage(item);
        }

        public SecurityMetaDataMessage checkOutSecurityMetaDataMessage() {
            return _ExternalProtocol . checkOutSecurityMetaDataMessage();
        }

        public void checkInSecurityMetaDataMessage(final SecurityMetaDataMessage item) {
            _ExternalProtocol . checkInSecurityMetaDataMessage(item);
        }

        public SecuritySettingsMessage checkOutSecuritySettingsMessage() {
            return _ExternalProtocol . checkOutSecuritySettingsMessage();
        }

        public void checkInSecuritySettingsMessage(final SecuritySettingsMessage item) {
            _ExternalProtocol . checkInSecuritySettingsMessage(item);
        }

        public SecuritySubscriptionRequest checkOutSecuritySubscriptionRequest() {
            return _ExternalProtocol . checkOutSecuritySubscriptionRequest();
        }

        public void checkInSecuritySubscriptionRequest(final SecuritySubscriptionRequest item) {
            _ExternalProtocol . checkInSecuritySubscriptionRequest(item);
        }

        public SecuritySubscriptionResponse checkOutSecuritySubscriptionResponse() {
            return _ExternalProtocol . checkOutSecuritySubscriptionResponse();
        }

        public void checkInSecuritySubscriptionResponse(final SecuritySubscriptionResponse item) {
            _ExternalProtocol . checkInSecuritySubscriptionResponse(item);
        }

        public SecurityTradingSettingsMessage checkOutSecurityTradingSettingsMessage() {
            return _ExternalProtocol . checkOutSecurityTradingSettingsMessage();
        }

        public void checkInSecurityTradingSettingsMessage(final SecurityTradingSettingsMessage item) {
            _ExternalProtocol . checkInSecurityTradingSettingsMessage(item);
        }

        /**
         * Check-out and check-in for this type both go through this Pool's private
         * _ExternalProtocol, so a message taken here cannot be returned to another Pool's external
         * sub-pool through this class.
         */
        public ServerToClientMessage checkOutServerToClientMessage() {
            return _ExternalProtocol . checkOutServerToClientMessage();
        }

        public void checkInServerToClientMessage(final ServerToClientMessage item) {
            _ExternalProtocol . checkInServerToClientMessage(item);
        }

        public ServerWorkModeMessage checkOutServerWorkModeMessage() {
            return _ExternalProtocol . checkOutServerWorkModeMessage();
        }

        public void checkInServerWorkModeMessage(final ServerWorkModeMessage item) {
            _ExternalProtocol . checkInServerWorkModeMessage(item);
        }

        public ServerWorkModeResponse checkOutServerWorkModeResponse() {
            return _ExternalProtocol . checkOutServerWorkModeResponse();
        }

        public void checkInServerWorkModeResponse(final ServerWorkModeResponse item) {
            _ExternalProtocol . checkInServerWorkModeResponse(item);
        }

        /**
         * The third and last service-protocol route. It sits by name between
         * ServerWorkModeResponse and StatisticsSubscriptionRequest.
         */
        public ServiceMessage checkOutServiceMessage() {
            return _ServiceProtocol . checkOutServiceMessage();
        }

        public void checkInServiceMessage(final ServiceMessage item) {
            _ServiceProtocol . checkInServiceMessage(item);
        }

        public StatisticsSubscriptionRequest checkOutStatisticsSubscriptionRequest() {
            return _ExternalProtocol . checkOutStatisticsSubscriptionRequest();
        }

        public void checkInStatisticsSubscriptionRequest(final StatisticsSubscriptionRequest item) {
            _ExternalProtocol . checkInStatisticsSubscriptionRequest(item);
        }

        public StatisticsSubscriptionResponse checkOutStatisticsSubscriptionResponse() {
            return _ExternalProtocol . checkOutStatisticsSubscriptionResponse();
        }

        public void checkInStatisticsSubscriptionResponse(final StatisticsSubscriptionResponse item) {
            _ExternalProtocol . checkInStatisticsSubscriptionResponse(item);
        }

        public TimeOffsetMessage checkOutTimeOffsetMessage() {
            return _ExternalProtocol . checkOutTimeOffsetMessage();
        }

        public void checkInTimeOffsetMessage(final TimeOffsetMessage item) {
            _ExternalProtocol . checkInTimeOffsetMessage(item);
        }

        public TradeOutMessage checkOutTradeOutMessage() {
            return _ExternalProtocol . checkOutTradeOutMessage();
        }

        public void checkInTradeOutMessage(final TradeOutMessage item) {
            _ExternalProtocol . checkInTradeOutMessage(item);
        }

        public TradingSessionMessage checkOutTradingSessionMessage() {
            return _ExternalProtocol . checkOutTradingSessionMessage();
        }

        public void checkInTradingSessionMessage(final TradingSessionMessage item) {
            _ExternalProtocol . checkInTradingSessionMessage(item);
        }

        public TradingSettingsMessage checkOutTradingSettingsMessage() {
            return _ExternalProtocol . checkOutTradingSettingsMessage();
        }

        public void checkInTradingSettingsMessage(final TradingSettingsMessage item) {
            _ExternalProtocol . checkInTradingSettingsMessage(item);
        }

        /**
         * Routed to _CommonProtocol. With the UUIDList pair below, these four methods are the only
         * users of the common sub-pool.
         */
        public UUID checkOutUUID() {
            return _CommonProtocol . checkOutUUID();
        }

        public void checkInUUID(final UUID item) {
            _CommonProtocol . checkInUUID(item);
        }

        /**
         * A UUIDList is pooled separately from single UUIDs, through its own pair of methods on
         * _CommonProtocol.
         */
        public UUIDList checkOutUUIDList() {
            return _CommonProtocol . checkOutUUIDList();
        }

        public void checkInUUIDList(final UUIDList item) {
            _CommonProtocol . checkInUUIDList(item);
        }

        public UserAccountListRequest checkOutUserAccountListRequest() {
            return _ExternalProtocol . checkOutUserAccountListRequest();
        }

        public void checkInUserAccountListRequest(final UserAccountListRequest item) {
            _ExternalProtocol . checkInUserAccountListRequest(item);
        }

        public UserAccountListResponse checkOutUserAccountListResponse() {
            return _ExternalProtocol . checkOutUserAccountListResponse();
        }

        public void checkInUserAccountListResponse(final UserAccountListResponse item) {
            _ExternalProtocol . checkInUserAccountListResponse(item);
        }

        public UserAccountMessage checkOutUserAccountMessage() {
            return _ExternalProtocol . checkOutUserAccountMessage();
        }

        public void checkInUserAccountMessage(final UserAccountMessage item) {
            _ExternalProtocol . checkInUserAccountMessage(item);
        }

        public UserDatabaseCollectionResponse checkOutUserDatabaseCollectionResponse() {
            return _ExternalProtocol . checkOutUserDatabaseCollectionResponse();
        }

        public void checkInUserDatabaseCollectionResponse(final UserDatabaseCollectionResponse item) {
            _ExternalProtocol . checkInUserDatabaseCollectionResponse(item);
        }

        public UserDatabaseInstanceResponse checkOutUserDatabaseInstanceResponse() {
            return _ExternalProtocol . checkOutUserDatabaseInstanceResponse();
        }

        public void checkInUserDatabaseInstanceResponse(final UserDatabaseInstanceResponse item) {
            _ExternalProtocol . checkInUserDatabaseInstanceResponse(item);
        }

        public UserDetailsMessage checkOutUserDetailsMessage() {
            return _ExternalProtocol . checkOutUserDetailsMessage();
        }

        public void checkInUserDetailsMessage(final UserDetailsMessage item) {
            _ExternalProtocol . checkInUserDetailsMessage(item);
        }

        public UserDetailsRequest checkOutUserDetailsRequest() {
            return _ExternalProtocol . checkOutUserDetailsRequest();
        }

        public void checkInUserDetailsRequest(final UserDetailsRequest item) {
            _ExternalProtocol . checkInUserDetailsRequest(item);
        }

        public UserDetailsResponse checkOutUserDetailsResponse() {
            return _ExternalProtocol . checkOutUserDetailsResponse();
        }

        public void checkInUserDetailsResponse(final UserDetailsResponse item) {
            _ExternalProtocol . checkInUserDetailsResponse(item);
        }

        public UserGroupMessage checkOutUserGroupMessage() {
            return _ExternalProtocol . checkOutUserGroupMessage();
        }

        public void checkInUserGroupMessage(final UserGroupMessage item) {
            _ExternalProtocol . checkInUserGroupMessage(item);
        }

        public UserMessage checkOutUserMessage() {
            return _ExternalProtocol . checkOutUserMessage();
        }

        public void checkInUserMessage(final UserMessage item) {
            _ExternalProtocol . checkInUserMessage(item);
        }

        public UserSettingsMessage checkOutUserSettingsMessage() {
            return _ExternalProtocol . checkOutUserSettingsMessage();
        }

        public void checkInUserSettingsMessage(final UserSettingsMessage item) {
            _ExternalProtocol . checkInUserSettingsMessage(item);
        }

        public UserSettingsRequest checkOutUserSettingsRequest() {
            return _ExternalProtocol . checkOutUserSettingsRequest();
        }

        public void checkInUserSettingsRequest(final UserSettingsRequest item) {
            _ExternalProtocol . checkInUserSettingsRequest(item);
        }

        public UserSettingsResponse checkOutUserSettingsResponse() {
            return _ExternalProtocol . checkOutUserSettingsResponse();
        }

        public void checkInUserSettingsResponse(final UserSettingsResponse item) {
            _ExternalProtocol . checkInUserSettingsResponse(item);
        }

        public UserTypeMessage checkOutUserTypeMessage() {
            return _ExternalProtocol . checkOutUserTypeMessage();
        }

        public void checkInUserTypeMessage(final UserTypeMessage item) {
            _ExternalProtocol . checkInUserTypeMessage(item);
        }

        public UserVerificationRequest checkOutUserVerificationRequest() {
            return _ExternalProtocol . checkOutUserVerificationRequest();
        }

        public void checkInUserVerificationRequest(final UserVerificationRequest item) {
            _ExternalProtocol . checkInUserVerificationRequest(item);
        }

        public UserVerificationResponse checkOutUserVerificationResponse() {
            return _ExternalProtocol . checkOutUserVerificationResponse();
        }

        /**
         * Last of the forwarding methods. Like the rest, it passes the item straight to
         * _ExternalProtocol with no reset of its own.
         */
        public void checkInUserVerificationResponse(final UserVerificationResponse item) {
            _ExternalProtocol . checkInUserVerificationResponse(item);
        }

        /**
         * The only local ObjectPool whose objects are neither stamped nor destroyed. MutableString
         * gets no __Creator and is only cleared on return, so nothing on a MutableString records
         * which Pool issued it.
         */
        private final ObjectPool<MutableString> _MutableString = new ObjectPool<>(MutableString.class);

        /**
         * Returns a MutableString from _MutableString, or a new one if checkOut throws either
         * reflective exception. As with the other local types, the caller never sees those
         * exceptions.
         */
        public MutableString checkOutMutableString() {
            // Unlike the other local checkOut methods, this returns from inside the try and from
            // the catch, since there is no field to set afterwards.
            try { return _MutableString.checkOut(); } catch (final IllegalAccessException | InstantiationException exception) { return new MutableString(); }
        }

        /**
         * Only clear runs before the string goes back to _MutableString; with no destroy call, the
         * reset on return is whatever clear performs. Null input throws a NullPointerException at
         * item.clear() before the pool is reached.
         */
        public void checkInMutableString(final MutableString item) {
            item.clear();
            _MutableString.checkIn(item);
        }
    }
}
