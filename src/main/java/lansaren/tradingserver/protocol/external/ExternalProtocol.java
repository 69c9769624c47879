/*
 * Lends out reusable instances of each message type in this package so callers can borrow and
 * return them instead of allocating new ones. Pool holds one ObjectPool per message type. Each
 * checkOut method takes an instance from its pool and falls back to the no-argument constructor if
 * the pool throws. It then stamps the instance's __Creator with the Pool that handed it out. Each
 * checkIn method runs the instance's clear and then destroy before passing it back to that type's
 * pool; UUID and UUIDList go to a CommonProtocol.Pool owned by this Pool, and MutableString has
 * its own pool that is only cleared on return.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.ObjectPool;
import lansaren.tradingserver.protocol.common.CommonProtocol;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.common.UUIDList;

/**
 * Only an outer holder for the nested Pool class; it declares no fields or methods of its own.
 */
public class ExternalProtocol {
    /**
     * Every pool is an instance field with an initializer, so constructing one Pool builds all the
     * per-type ObjectPools and one CommonProtocol.Pool at once, and each Pool gets its own
     * ObjectPool objects. Pool adds no locking of its own around any checkOut or checkIn call.
     * Whatever concurrency rules apply come from ObjectPool and from how callers share a Pool.
     */
    public static class Pool {
        
        /**
         * Holds AccountDetailsMessage instances between uses. The class object goes to ObjectPool,
         * whose checkOut declares IllegalAccessException and InstantiationException, the checked
         * exceptions that Java's reflective construction raises.
         */
        private final ObjectPool<AccountDetailsMessage> _AccountDetailsMessage = new ObjectPool<AccountDetailsMessage> (AccountDetailsMessage.class);
        
        /**
         * Lifecycle shared by every message type here: check out, fill and use, then hand back
         * through the matching checkIn method of the same Pool. For example, a call on a pool that
         * has nothing stored still yields an object, either from ObjectPool or from new
         * AccountDetailsMessage(), with __Creator already pointing at this Pool.
         */
        public AccountDetailsMessage checkOutAccountDetailsMessage () {
            AccountDetailsMessage item;
            
            try {
                // Whether this returns a reused object or a freshly built one is decided inside
                // ObjectPool; this method treats both the same.
                item = _AccountDetailsMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // Either reflective failure is swallowed and replaced by a direct constructor
                // call, so callers never handle checked exceptions. The exception object is
                // dropped, and nothing records that the fallback ran.
                item = new AccountDetailsMessage ();
            }
            
            // Assigned after the try/catch, so pooled and fallback instances alike carry this Pool
            // as creator. The field sits on the message class and is reached from here without an
            // import, so it is at least package-visible.
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * No null check is made: a null item fails with NullPointerException at the clear call,
         * before anything reaches the pool. An instance built by the fallback path is accepted
         * like any other and handed to ObjectPool.checkIn too.
         */
        public void checkInAccountDetailsMessage (AccountDetailsMessage item) {
            // The order is clear, then destroy, then checkIn. If either of the first two throws,
            // the pool's checkIn is never reached and the item is not returned to the pool.
            item.clear ();
            item.destroy ();
            
            // Nothing here compares item.__Creator with this Pool, so an item checked out from
            // another Pool instance is accepted and stored in this Pool's AccountDetailsMessage
            // pool.
            _AccountDetailsMessage.checkIn (item);
        }
        
        /**
         * Per-type store for AccountLogEntryMessage. Each ObjectPool is typed to its own class and
         * each checkIn method takes only that type, so an object can only be returned to the pool
         * of its own type.
         */
        private final ObjectPool<AccountLogEntryMessage> _AccountLogEntryMessage = new ObjectPool<AccountLogEntryMessage> (AccountLogEntryMessage.class);
        
        public AccountLogEntryMessage checkOutAccountLogEntryMessage () {
            AccountLogEntryMessage item;
            
            try {
                item = _AccountLogEntryMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // Same fallback as above: a reflective failure inside ObjectPool turns into a
                // plain new AccountLogEntryMessage().
                item = new AccountLogEntryMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInAccountLogEntryMessage (AccountLogEntryMessage item) {
            item.clear ();
            item.destroy ();
            
            _AccountLogEntryMessage.checkIn (item);
        }
        
        /**
         * Pool for AccountLogResponse. The methods below follow the AccountDetailsMessage steps
         * exactly: constructor fallback on reflective failure, __Creator stamped at checkout, and
         * clear then destroy on check-in.
         */
        private final ObjectPool<AccountLogResponse> _AccountLogResponse = new ObjectPool<AccountLogResponse> (AccountLogResponse.class);
        
        public AccountLogResponse checkOutAccountLogResponse () {
            AccountLogResponse item;
            
            try {
                item = _AccountLogResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new AccountLogResponse ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * An AccountLogResponse handed back here is cleared and destroyed first; if either call
         * throws, the pool is left without it.
         */
        public void checkInAccountLogResponse (AccountLogResponse item) {
            item.clear ();
            item.destroy ();
            
            _AccountLogResponse.checkIn (item);
        }
        
        /**
         * Store for AccountOperationsResponse objects, kept apart from the AccountLogResponse pool
         * even though both are responses; the two never exchange instances.
         */
        private final ObjectPool<AccountOperationsResponse> _AccountOperationsResponse = new ObjectPool<AccountOperationsResponse> (AccountOperationsResponse.class);
        
        public AccountOperationsResponse checkOutAccountOperationsResponse () {
            AccountOperationsResponse item;
            
            try {
                item = _AccountOperationsResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new AccountOperationsResponse ();
            }
            
            // Stamped on both the pooled and the freshly constructed path, so every
            // AccountOperationsResponse leaving this method names this Pool.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInAccountOperationsResponse (AccountOperationsResponse item) {
            item.clear ();
            item.destroy ();
            
            _AccountOperationsResponse.checkIn (item);
        }
        
        /**
         * AccountTransactionMessage pool, created with the enclosing Pool and reachable only
         * through the two methods that follow.
         */
        private final ObjectPool<AccountTransactionMessage> _AccountTransactionMessage = new ObjectPool<AccountTransactionMessage> (AccountTransactionMessage.class);
        
        public AccountTransactionMessage checkOutAccountTransactionMessage () {
            AccountTransactionMessage item;
            
            try {
                item = _AccountTransactionMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new AccountTransactionMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * Returning an AccountTransactionMessage twice is not detected here; each call runs clear,
         * destroy and ObjectPool.checkIn again, and what ObjectPool does with a repeat is up to
         * it.
         */
        public void checkInAccountTransactionMessage (AccountTransactionMessage item) {
            item.clear ();
            item.destroy ();
            
            _AccountTransactionMessage.checkIn (item);
        }
        
        /**
         * Pool for AlterUserDatabaseRequest, paired below with a separate pool for its
         * AlterUserDatabaseResponse counterpart.
         */
        private final ObjectPool<AlterUserDatabaseRequest> _AlterUserDatabaseRequest = new ObjectPool<AlterUserDatabaseRequest> (AlterUserDatabaseRequest.class);
        
        public AlterUserDatabaseRequest checkOutAlterUserDatabaseRequest () {
            AlterUserDatabaseRequest item;
            
            try {
                item = _AlterUserDatabaseRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // The fallback builds an AlterUserDatabaseRequest that came from no pool, but on
                // check-in it joins the pool like one that did.
                item = new AlterUserDatabaseRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInAlterUserDatabaseRequest (AlterUserDatabaseRequest item) {
            item.clear ();
            item.destroy ();
            
            _AlterUserDatabaseRequest.checkIn (item);
        }
        
        /**
         * AlterUserDatabaseResponse pool, independent of the request pool just above; checking a
         * response in never touches the request pool.
         */
        private final ObjectPool<AlterUserDatabaseResponse> _AlterUserDatabaseResponse = new ObjectPool<AlterUserDatabaseResponse> (AlterUserDatabaseResponse.class);
        
        public AlterUserDatabaseResponse checkOutAlterUserDatabaseResponse () {
            AlterUserDatabaseResponse item;
            
            try {
                item = _AlterUserDatabaseResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new AlterUserDatabaseResponse ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * Same contract as the other check-in methods: the argument must be non-null, and clear
         * and destroy must both return normally for the item to reach the pool.
         */
        public void checkInAlterUserDatabaseResponse (AlterUserDatabaseResponse item) {
            item.clear ();
            item.destroy ();
            
            _AlterUserDatabaseResponse.checkIn (item);
        }
        
        /**
         * Holds BBOGeneratorMessage instances; the checkout below never throws a checked exception
         * to its caller because both reflective failures are caught.
         */
        private final ObjectPool<BBOGeneratorMessage> _BBOGeneratorMessage = new ObjectPool<BBOGeneratorMessage> (BBOGeneratorMessage.class);
        
        public BBOGeneratorMessage checkOutBBOGeneratorMessage () {
            BBOGeneratorMessage item;
            
            try {
                item = _BBOGeneratorMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new BBOGeneratorMessage ();
            }
            
            // Without this stamp a fallback-built BBOGeneratorMessage would leave with whatever
            // __Creator its constructor gives it; here it is always this Pool.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInBBOGeneratorMessage (BBOGeneratorMessage item) {
            item.clear ();
            item.destroy ();
            
            _BBOGeneratorMessage.checkIn (item);
        }
        
        /**
         * BarMessage pool. Like every message pool here it is final, so the same ObjectPool serves
         * the whole life of this Pool.
         */
        private final ObjectPool<BarMessage> _BarMessage = new ObjectPool<BarMessage> (BarMessage.class);
        
        public BarMessage checkOutBarMessage () {
            BarMessage item;
            
            try {
                item = _BarMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new BarMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * A BarMessage returned here goes through clear and then destroy; the pool only sees it
         * afterwards.
         */
        public void checkInBarMessage (BarMessage item) {
            item.clear ();
            item.destroy ();
            
            _BarMessage.checkIn (item);
        }
        
        /**
         * Pool for BroadStreamingNextPackageRequest, one of five BroadStreaming types that each
         * have their own store in this Pool.
         */
        private final ObjectPool<BroadStreamingNextPackageRequest> _BroadStreamingNextPackageRequest = new ObjectPool<BroadStreamingNextPackageRequest> (BroadStreamingNextPackageRequest.class);
        
        public BroadStreamingNextPackageRequest checkOutBroadStreamingNextPackageRequest () {
            BroadStreamingNextPackageRequest item;
            
            try {
                item = _BroadStreamingNextPackageRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // Fallback construction for BroadStreamingNextPackageRequest, used only when
                // ObjectPool's checkOut throws one of the two reflective exceptions.
                item = new BroadStreamingNextPackageRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInBroadStreamingNextPackageRequest (BroadStreamingNextPackageRequest item) {
            item.clear ();
            item.destroy ();
            
            _BroadStreamingNextPackageRequest.checkIn (item);
        }
        
        /**
         * BroadStreamingSubscribeRequest pool; its checkOut and checkIn below differ from the
         * other BroadStreaming ones only in the type they handle.
         */
        private final ObjectPool<BroadStreamingSubscribeRequest> _BroadStreamingSubscribeRequest = new ObjectPool<BroadStreamingSubscribeRequest> (BroadStreamingSubscribeRequest.class);
        
        public BroadStreamingSubscribeRequest checkOutBroadStreamingSubscribeRequest () {
            BroadStreamingSubscribeRequest item;
            
            try {
                item = _BroadStreamingSubscribeRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new BroadStreamingSubscribeRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * The item is not compared with anything before reset, so any
         * BroadStreamingSubscribeRequest, wherever it came from, is cleared, destroyed and stored.
         */
        public void checkInBroadStreamingSubscribeRequest (BroadStreamingSubscribeRequest item) {
            item.clear ();
            item.destroy ();
            
            _BroadStreamingSubscribeRequest.checkIn (item);
        }
        
        /**
         * Store for BroadStreamingSubscriptionResponse objects, separate from the subscribe and
         * unsubscribe request pools around it.
         */
        private final ObjectPool<BroadStreamingSubscriptionResponse> _BroadStreamingSubscriptionResponse = new ObjectPool<BroadStreamingSubscriptionResponse> (BroadStreamingSubscriptionResponse.class);
        
        public BroadStreamingSubscriptionResponse checkOutBroadStreamingSubscriptionResponse () {
            BroadStreamingSubscriptionResponse item;
            
            try {
                item = _BroadStreamingSubscriptionResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new BroadStreamingSubscriptionResponse ();
            }
            
            // Stamped on every checkout, so a reused BroadStreamingSubscriptionResponse gets this
            // Pool written again even if it already held it.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInBroadStreamingSubscriptionResponse (BroadStreamingSubscriptionResponse item) {
            item.clear ();
            item.destroy ();
            
            _BroadStreamingSubscriptionResponse.checkIn (item);
        }
        
        /**
         * BroadStreamingUnsubscribeRequest pool. It mirrors the subscribe request pool, and the
         * two never share instances.
         */
        private final ObjectPool<BroadStreamingUnsubscribeRequest> _BroadStreamingUnsubscribeRequest = new ObjectPool<BroadStreamingUnsubscribeRequest> (BroadStreamingUnsubscribeRequest.class);
        
        public BroadStreamingUnsubscribeRequest checkOutBroadStreamingUnsubscribeRequest () {
            BroadStreamingUnsubscribeRequest item;
            
            try {
                item = _BroadStreamingUnsubscribeRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new BroadStreamingUnsubscribeRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * Check-in for BroadStreamingUnsubscribeRequest: a null argument throws at clear, and
         * nothing reaches the pool in that case.
         */
        public void checkInBroadStreamingUnsubscribeRequest (BroadStreamingUnsubscribeRequest item) {
            item.clear ();
            item.destroy ();
            
            _BroadStreamingUnsubscribeRequest.checkIn (item);
        }
        
        /**
         * Pool for BroadStreamingUpdateMessage, the last of the BroadStreaming group; the same
         * checkout and check-in steps apply.
         */
        private final ObjectPool<BroadStreamingUpdateMessage> _BroadStreamingUpdateMessage = new ObjectPool<BroadStreamingUpdateMessage> (BroadStreamingUpdateMessage.class);
        
        public BroadStreamingUpdateMessage checkOutBroadStreamingUpdateMessage () {
            BroadStreamingUpdateMessage item;
            
            try {
                item = _BroadStreamingUpdateMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new BroadStreamingUpdateMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInBroadStreamingUpdateMessage (BroadStreamingUpdateMessage item) {
            item.clear ();
            // destroy runs only after clear has returned; reversing the two would change what
            // state destroy sees on the item.
            item.destroy ();
            
            _BroadStreamingUpdateMessage.checkIn (item);
        }
        
        /**
         * BrokerMessage pool, built eagerly with the enclosing Pool like every other per-type
         * store.
         */
        private final ObjectPool<BrokerMessage> _BrokerMessage = new ObjectPool<BrokerMessage> (BrokerMessage.class);
        
        public BrokerMessage checkOutBrokerMessage () {
            BrokerMessage item;
            
            try {
                item = _BrokerMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // On either reflective failure a new BrokerMessage is built here, so the method
                // returns without throwing those exceptions.
                item = new BrokerMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInBrokerMessage (BrokerMessage item) {
            item.clear ();
            item.destroy ();
            
            _BrokerMessage.checkIn (item);
        }
        
        /**
         * Holds BusinessUnitMessage instances for reuse through the pair of methods below.
         */
        private final ObjectPool<BusinessUnitMessage> _BusinessUnitMessage = new ObjectPool<BusinessUnitMessage> (BusinessUnitMessage.class);
        
        public BusinessUnitMessage checkOutBusinessUnitMessage () {
            BusinessUnitMessage item;
            
            try {
                item = _BusinessUnitMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new BusinessUnitMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * A BusinessUnitMessage passed here is reset by clear and destroy before ObjectPool
         * receives it; an exception in either leaves it outside the pool.
         */
        public void checkInBusinessUnitMessage (BusinessUnitMessage item) {
            item.clear ();
            item.destroy ();
            
            _BusinessUnitMessage.checkIn (item);
        }
        
        /**
         * ClientPermissionsMessage pool; objects taken from it carry this Pool in __Creator from
         * the moment they are returned.
         */
        private final ObjectPool<ClientPermissionsMessage> _ClientPermissionsMessage = new ObjectPool<ClientPermissionsMessage> (ClientPermissionsMessage.class);
        
        public ClientPermissionsMessage checkOutClientPermissionsMessage () {
            ClientPermissionsMessage item;
            
            try {
                item = _ClientPermissionsMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new ClientPermissionsMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * Same reset order as every message check-in here: clear, destroy, then hand to the pool.
         */
        public void checkInClientPermissionsMessage (ClientPermissionsMessage item) {
            item.clear ();
            item.destroy ();
            
            _ClientPermissionsMessage.checkIn (item);
        }
        
        /**
         * Pool for ClientToServerMessage. It sits beside a separate ServerToClientMessage pool
         * further down, and the two never exchange instances.
         */
        private final ObjectPool<ClientToServerMessage> _ClientToServerMessage = new ObjectPool<ClientToServerMessage> (ClientToServerMessage.class);
        
        public ClientToServerMessage checkOutClientToServerMessage () {
            ClientToServerMessage item;
            
            try {
                item = _ClientToServerMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new ClientToServerMessage ();
            }
            
            // The ClientToServerMessage returned by this method always has __Creator equal to this
            // Pool, whichever branch produced it.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInClientToServerMessage (ClientToServerMessage item) {
            item.clear ();
            item.destroy ();
            
            _ClientToServerMessage.checkIn (item);
        }
        
        /**
         * ConnectionRequestMessage pool, paired with the ConnectionResponseMessage pool that
         * follows.
         */
        private final ObjectPool<ConnectionRequestMessage> _ConnectionRequestMessage = new ObjectPool<ConnectionRequestMessage> (ConnectionRequestMessage.class);
        
        public ConnectionRequestMessage checkOutConnectionRequestMessage () {
            ConnectionRequestMessage item;
            
            try {
                item = _ConnectionRequestMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new ConnectionRequestMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * Check-in for ConnectionRequestMessage; the method returns nothing and gives no sign
         * whether the pool kept the object.
         */
        public void checkInConnectionRequestMessage (ConnectionRequestMessage item) {
            item.clear ();
            item.destroy ();
            
            _ConnectionRequestMessage.checkIn (item);
        }
        
        /**
         * Store for ConnectionResponseMessage objects, kept separate from the request pool above.
         */
        private final ObjectPool<ConnectionResponseMessage> _ConnectionResponseMessage = new ObjectPool<ConnectionResponseMessage> (ConnectionResponseMessage.class);
        
        public ConnectionResponseMessage checkOutConnectionResponseMessage () {
            ConnectionResponseMessage item;
            
            try {
                item = _ConnectionResponseMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // If ObjectPool cannot build a ConnectionResponseMessage reflectively, the direct
                // constructor is used and the failure is discarded.
                item = new ConnectionResponseMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInConnectionResponseMessage (ConnectionResponseMessage item) {
            item.clear ();
            item.destroy ();
            
            _ConnectionResponseMessage.checkIn (item);
        }
        
        /**
         * DealChangeMessage pool, the first of four Deal types with stores of their own.
         */
        private final ObjectPool<DealChangeMessage> _DealChangeMessage = new ObjectPool<DealChangeMessage> (DealChangeMessage.class);
        
        public DealChangeMessage checkOutDealChangeMessage () {
            DealChangeMessage item;
            
            try {
                item = _DealChangeMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new DealChangeMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * A DealChangeMessage is cleared and destroyed here before going back; its __Creator is
         * not checked against this Pool.
         */
        public void checkInDealChangeMessage (DealChangeMessage item) {
            item.clear ();
            item.destroy ();
            
            _DealChangeMessage.checkIn (item);
        }
        
        /**
         * Pool for DealMessage, distinct from DealChangeMessage and DealResponseMessage even
         * though the names overlap.
         */
        private final ObjectPool<DealMessage> _DealMessage = new ObjectPool<DealMessage> (DealMessage.class);
        
        public DealMessage checkOutDealMessage () {
            DealMessage item;
            
            try {
                item = _DealMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new DealMessage ();
            }
            
            // Stamped after the try/catch, so a DealMessage from the constructor fallback is
            // marked the same way as a pooled one.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInDealMessage (DealMessage item) {
            item.clear ();
            item.destroy ();
            
            _DealMessage.checkIn (item);
        }
        
        /**
         * Holds DealResponseMessage instances between uses, independent of the DealMessage pool
         * above.
         */
        private final ObjectPool<DealResponseMessage> _DealResponseMessage = new ObjectPool<DealResponseMessage> (DealResponseMessage.class);
        
        public DealResponseMessage checkOutDealResponseMessage () {
            DealResponseMessage item;
            
            try {
                item = _DealResponseMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new DealResponseMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * For DealResponseMessage, as for the others, an exception from clear or destroy leaves
         * the object outside the pool.
         */
        public void checkInDealResponseMessage (DealResponseMessage item) {
            item.clear ();
            item.destroy ();
            
            _DealResponseMessage.checkIn (item);
        }
        
        /**
         * DealerMessage pool; it shares no storage with the DealMessage pool despite the similar
         * name.
         */
        private final ObjectPool<DealerMessage> _DealerMessage = new ObjectPool<DealerMessage> (DealerMessage.class);
        
        public DealerMessage checkOutDealerMessage () {
            DealerMessage item;
            
            try {
                item = _DealerMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // Fallback construction for DealerMessage when ObjectPool reports either
                // reflective exception.
                item = new DealerMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInDealerMessage (DealerMessage item) {
            item.clear ();
            item.destroy ();
            
            _DealerMessage.checkIn (item);
        }
        
        /**
         * DealerVerificationRequest pool, paired with the DealerVerificationResponse pool right
         * after it.
         */
        private final ObjectPool<DealerVerificationRequest> _DealerVerificationRequest = new ObjectPool<DealerVerificationRequest> (DealerVerificationRequest.class);
        
        public DealerVerificationRequest checkOutDealerVerificationRequest () {
            DealerVerificationRequest item;
            
            try {
                item = _DealerVerificationRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new DealerVerificationRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * Returning a DealerVerificationRequest runs clear, then destroy, then the pool's checkIn,
         * in that fixed order.
         */
        public void checkInDealerVerificationRequest (DealerVerificationRequest item) {
            item.clear ();
            item.destroy ();
            
            _DealerVerificationRequest.checkIn (item);
        }
        
        /**
         * Store for DealerVerificationResponse objects; it has its own checkout with the same
         * fallback behavior.
         */
        private final ObjectPool<DealerVerificationResponse> _DealerVerificationResponse = new ObjectPool<DealerVerificationResponse> (DealerVerificationResponse.class);
        
        public DealerVerificationResponse checkOutDealerVerificationResponse () {
            DealerVerificationResponse item;
            
            try {
                item = _DealerVerificationResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new DealerVerificationResponse ();
            }
            
            // Every DealerVerificationResponse leaving here names this Pool in __Creator,
            // including one built by the fallback.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInDealerVerificationResponse (DealerVerificationResponse item) {
            item.clear ();
            item.destroy ();
            
            _DealerVerificationResponse.checkIn (item);
        }
        
        /**
         * ExpirationCalendarMessage pool, built when the enclosing Pool is constructed.
         */
        private final ObjectPool<ExpirationCalendarMessage> _ExpirationCalendarMessage = new ObjectPool<ExpirationCalendarMessage> (ExpirationCalendarMessage.class);
        
        public ExpirationCalendarMessage checkOutExpirationCalendarMessage () {
            ExpirationCalendarMessage item;
            
            try {
                item = _ExpirationCalendarMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new ExpirationCalendarMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * No null check here: passing null throws at clear, and the pool is not touched.
         */
        public void checkInExpirationCalendarMessage (ExpirationCalendarMessage item) {
            item.clear ();
            item.destroy ();
            
            _ExpirationCalendarMessage.checkIn (item);
        }
        
        /**
         * HistoricalPricesRequest pool, with a matching HistoricalPricesResponse pool following
         * it.
         */
        private final ObjectPool<HistoricalPricesRequest> _HistoricalPricesRequest = new ObjectPool<HistoricalPricesRequest> (HistoricalPricesRequest.class);
        
        public HistoricalPricesRequest checkOutHistoricalPricesRequest () {
            HistoricalPricesRequest item;
            
            try {
                item = _HistoricalPricesRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // On reflective failure a new HistoricalPricesRequest is built directly; the
                // caught exception is not logged or rethrown.
                item = new HistoricalPricesRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInHistoricalPricesRequest (HistoricalPricesRequest item) {
            item.clear ();
            item.destroy ();
            
            _HistoricalPricesRequest.checkIn (item);
        }
        
        /**
         * Holds HistoricalPricesResponse instances for reuse, independent of the request pool.
         */
        private final ObjectPool<HistoricalPricesResponse> _HistoricalPricesResponse = new ObjectPool<HistoricalPricesResponse> (HistoricalPricesResponse.class);
        
        public HistoricalPricesResponse checkOutHistoricalPricesResponse () {
            HistoricalPricesResponse item;
            
            try {
                item = _HistoricalPricesResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new HistoricalPricesResponse ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * The HistoricalPricesResponse is reset before storage, so clear and destroy both run even
         * if the object is never checked out again.
         */
        public void checkInHistoricalPricesResponse (HistoricalPricesResponse item) {
            item.clear ();
            item.destroy ();
            
            _HistoricalPricesResponse.checkIn (item);
        }
        
        /**
         * Pool for InvalidateUserStates. The type does not end in Message, but the methods below
         * treat it exactly like the message types.
         */
        private final ObjectPool<InvalidateUserStates> _InvalidateUserStates = new ObjectPool<InvalidateUserStates> (InvalidateUserStates.class);
        
        public InvalidateUserStates checkOutInvalidateUserStates () {
            InvalidateUserStates item;
            
            try {
                item = _InvalidateUserStates.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new InvalidateUserStates ();
            }
            
            // As with every type here, the __Creator stamp is the last step before returning the
            // InvalidateUserStates.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInInvalidateUserStates (InvalidateUserStates item) {
            item.clear ();
            item.destroy ();
            
            _InvalidateUserStates.checkIn (item);
        }
        
        /**
         * L1Snapshot pool, separate from the L1SnapshotMessage pool that follows; an object from
         * one is never handed out by the other.
         */
        private final ObjectPool<L1Snapshot> _L1Snapshot = new ObjectPool<L1Snapshot> (L1Snapshot.class);
        
        public L1Snapshot checkOutL1Snapshot () {
            L1Snapshot item;
            
            try {
                item = _L1Snapshot.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new L1Snapshot ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * Check-in for L1Snapshot only; an L1SnapshotMessage cannot be passed here because the
         * parameter type is L1Snapshot.
         */
        public void checkInL1Snapshot (L1Snapshot item) {
            item.clear ();
            item.destroy ();
            
            _L1Snapshot.checkIn (item);
        }
        
        /**
         * Store for L1SnapshotMessage objects, kept apart from the L1Snapshot pool above.
         */
        private final ObjectPool<L1SnapshotMessage> _L1SnapshotMessage = new ObjectPool<L1SnapshotMessage> (L1SnapshotMessage.class);
        
        public L1SnapshotMessage checkOutL1SnapshotMessage () {
            L1SnapshotMessage item;
            
            try {
                item = _L1SnapshotMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // Fallback construction for L1SnapshotMessage, reached only if ObjectPool's
                // checkOut throws one of the two caught exceptions.
                item = new L1SnapshotMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInL1SnapshotMessage (L1SnapshotMessage item) {
            item.clear ();
            item.destroy ();
            
            _L1SnapshotMessage.checkIn (item);
        }
        
        /**
         * LoginRequestMessage pool, paired with the LoginResponseMessage pool below.
         */
        private final ObjectPool<LoginRequestMessage> _LoginRequestMessage = new ObjectPool<LoginRequestMessage> (LoginRequestMessage.class);
        
        public LoginRequestMessage checkOutLoginRequestMessage () {
            LoginRequestMessage item;
            
            try {
                item = _LoginRequestMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new LoginRequestMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * A LoginRequestMessage returned here is cleared and then destroyed, and is stored only if
         * both calls complete.
         */
        public void checkInLoginRequestMessage (LoginRequestMessage item) {
            item.clear ();
            item.destroy ();
            
            _LoginRequestMessage.checkIn (item);
        }
        
        /**
         * Holds LoginResponseMessage instances between uses.
         */
        private final ObjectPool<LoginResponseMessage> _LoginResponseMessage = new ObjectPool<LoginResponseMessage> (LoginResponseMessage.class);
        
        public LoginResponseMessage checkOutLoginResponseMessage () {
            LoginResponseMessage item;
            
            try {
                item = _LoginResponseMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new LoginResponseMessage ();
            }
            
            // Stamped on both paths, so a LoginResponseMessage from this method always names this
            // Pool as creator.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInLoginResponseMessage (LoginResponseMessage item) {
            item.clear ();
            item.destroy ();
            
            _LoginResponseMessage.checkIn (item);
        }
        
        /**
         * OrderChangeMessage pool, the first of three Order types that each have their own store.
         */
        private final ObjectPool<OrderChangeMessage> _OrderChangeMessage = new ObjectPool<OrderChangeMessage> (OrderChangeMessage.class);
        
        public OrderChangeMessage checkOutOrderChangeMessage () {
            OrderChangeMessage item;
            
            try {
                item = _OrderChangeMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new OrderChangeMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * OrderChangeMessage check-in; whether the item came from this Pool is not verified before
         * it is reset and stored.
         */
        public void checkInOrderChangeMessage (OrderChangeMessage item) {
            item.clear ();
            item.destroy ();
            
            _OrderChangeMessage.checkIn (item);
        }
        
        /**
         * Pool for OrderMessage. For example, checkOutOrderMessage yields an object with __Creator
         * set; after use, checkInOrderMessage clears and destroys it and passes it to this pool,
         * from which a later checkout may hand it out again.
         */
        private final ObjectPool<OrderMessage> _OrderMessage = new ObjectPool<OrderMessage> (OrderMessage.class);
        
        public OrderMessage checkOutOrderMessage () {
            OrderMessage item;
            
            try {
                item = _OrderMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // When ObjectPool throws, a new OrderMessage is built here; that object is not
                // tracked as coming from the fallback.
                item = new OrderMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInOrderMessage (OrderMessage item) {
            item.clear ();
            item.destroy ();
            
            _OrderMessage.checkIn (item);
        }
        
        /**
         * Store for OrderResponseMessage objects, separate from OrderMessage and
         * OrderChangeMessage.
         */
        private final ObjectPool<OrderResponseMessage> _OrderResponseMessage = new ObjectPool<OrderResponseMessage> (OrderResponseMessage.class);
        
        public OrderResponseMessage checkOutOrderResponseMessage () {
            OrderResponseMessage item;
            
            try {
                item = _OrderResponseMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new OrderResponseMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * Same order as everywhere else: clear, then destroy, then the pool's checkIn for
         * OrderResponseMessage.
         */
        public void checkInOrderResponseMessage (OrderResponseMessage item) {
            item.clear ();
            item.destroy ();
            
            _OrderResponseMessage.checkIn (item);
        }
        
        /**
         * PerformanceStatisticsMessage pool, built eagerly with the enclosing Pool.
         */
        private final ObjectPool<PerformanceStatisticsMessage> _PerformanceStatisticsMessage = new ObjectPool<PerformanceStatisticsMessage> (PerformanceStatisticsMessage.class);
        
        public PerformanceStatisticsMessage checkOutPerformanceStatisticsMessage () {
            PerformanceStatisticsMessage item;
            
            try {
                item = _PerformanceStatisticsMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new PerformanceStatisticsMessage ();
            }
            
            // The PerformanceStatisticsMessage gets this Pool as creator on every checkout,
            // including reuse of an earlier instance.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInPerformanceStatisticsMessage (PerformanceStatisticsMessage item) {
            item.clear ();
            item.destroy ();
            
            _PerformanceStatisticsMessage.checkIn (item);
        }
        
        /**
         * QueryAccountLogRequest pool, the first of eight Query request types, each with its own
         * store.
         */
        private final ObjectPool<QueryAccountLogRequest> _QueryAccountLogRequest = new ObjectPool<QueryAccountLogRequest> (QueryAccountLogRequest.class);
        
        public QueryAccountLogRequest checkOutQueryAccountLogRequest () {
            QueryAccountLogRequest item;
            
            try {
                item = _QueryAccountLogRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new QueryAccountLogRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * Check-in for QueryAccountLogRequest; a null item throws at clear before the pool is
         * touched.
         */
        public void checkInQueryAccountLogRequest (QueryAccountLogRequest item) {
            item.clear ();
            item.destroy ();
            
            _QueryAccountLogRequest.checkIn (item);
        }
        
        /**
         * Holds QueryAccountOperationsRequest instances, separate from the QueryAccountLogRequest
         * pool.
         */
        private final ObjectPool<QueryAccountOperationsRequest> _QueryAccountOperationsRequest = new ObjectPool<QueryAccountOperationsRequest> (QueryAccountOperationsRequest.class);
        
        public QueryAccountOperationsRequest checkOutQueryAccountOperationsRequest () {
            QueryAccountOperationsRequest item;
            
            try {
                item = _QueryAccountOperationsRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // Fallback construction for QueryAccountOperationsRequest after a reflective
                // failure inside ObjectPool.
                item = new QueryAccountOperationsRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInQueryAccountOperationsRequest (QueryAccountOperationsRequest item) {
            item.clear ();
            item.destroy ();
            
            _QueryAccountOperationsRequest.checkIn (item);
        }
        
        /**
         * QuerySecurityCollectionRequest pool with the standard checkout and check-in pair below.
         */
        private final ObjectPool<QuerySecurityCollectionRequest> _QuerySecurityCollectionRequest = new ObjectPool<QuerySecurityCollectionRequest> (QuerySecurityCollectionRequest.class);
        
        public QuerySecurityCollectionRequest checkOutQuerySecurityCollectionRequest () {
            QuerySecurityCollectionRequest item;
            
            try {
                item = _QuerySecurityCollectionRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new QuerySecurityCollectionRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * Resetting through clear and destroy comes before storage, so the pool never receives a
         * QuerySecurityCollectionRequest that has skipped these calls through this method.
         */
        public void checkInQuerySecurityCollectionRequest (QuerySecurityCollectionRequest item) {
            item.clear ();
            item.destroy ();
            
            _QuerySecurityCollectionRequest.checkIn (item);
        }
        
        /**
         * Pool for QuerySecurityTradingSettingsRequest, separate from the
         * SecurityTradingSettingsMessage pool further down.
         */
        private final ObjectPool<QuerySecurityTradingSettingsRequest> _QuerySecurityTradingSettingsRequest = new ObjectPool<QuerySecurityTradingSettingsRequest> (QuerySecurityTradingSettingsRequest.class);
        
        public QuerySecurityTradingSettingsRequest checkOutQuerySecurityTradingSettingsRequest () {
            QuerySecurityTradingSettingsRequest item;
            
            try {
                item = _QuerySecurityTradingSettingsRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new QuerySecurityTradingSettingsRequest ();
            }
            
            // Stamped after both branches, so a QuerySecurityTradingSettingsRequest always leaves
            // with this Pool as creator.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInQuerySecurityTradingSettingsRequest (QuerySecurityTradingSettingsRequest item) {
            item.clear ();
            item.destroy ();
            
            _QuerySecurityTradingSettingsRequest.checkIn (item);
        }
        
        /**
         * QueryTradingSessionCollectionRequest pool, built with the enclosing Pool.
         */
        private final ObjectPool<QueryTradingSessionCollectionRequest> _QueryTradingSessionCollectionRequest = new ObjectPool<QueryTradingSessionCollectionRequest> (QueryTradingSessionCollectionRequest.class);
        
        public QueryTradingSessionCollectionRequest checkOutQueryTradingSessionCollectionRequest () {
            QueryTradingSessionCollectionRequest item;
            
            try {
                item = _QueryTradingSessionCollectionRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new QueryTradingSessionCollectionRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * If clear or destroy throws for this QueryTradingSessionCollectionRequest, the exception
         * propagates and the item is not stored.
         */
        public void checkInQueryTradingSessionCollectionRequest (QueryTradingSessionCollectionRequest item) {
            item.clear ();
            item.destroy ();
            
            _QueryTradingSessionCollectionRequest.checkIn (item);
        }
        
        /**
         * Holds QueryUserDatabaseCollectionRequest instances for reuse.
         */
        private final ObjectPool<QueryUserDatabaseCollectionRequest> _QueryUserDatabaseCollectionRequest = new ObjectPool<QueryUserDatabaseCollectionRequest> (QueryUserDatabaseCollectionRequest.class);
        
        public QueryUserDatabaseCollectionRequest checkOutQueryUserDatabaseCollectionRequest () {
            QueryUserDatabaseCollectionRequest item;
            
            try {
                item = _QueryUserDatabaseCollectionRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // On either reflective exception a new QueryUserDatabaseCollectionRequest is
                // built, so the caller always gets an object back.
                item = new QueryUserDatabaseCollectionRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInQueryUserDatabaseCollectionRequest (QueryUserDatabaseCollectionRequest item) {
            item.clear ();
            item.destroy ();
            
            _QueryUserDatabaseCollectionRequest.checkIn (item);
        }
        
        /**
         * Pool for QueryUserDatabaseInstanceByStringRequest, separate from the
         * QueryUserDatabaseInstanceRequest pool that follows; the two types never share instances.
         */
        private final ObjectPool<QueryUserDatabaseInstanceByStringRequest> _QueryUserDatabaseInstanceByStringRequest = new ObjectPool<QueryUserDatabaseInstanceByStringRequest> (QueryUserDatabaseInstanceByStringRequest.class);
        
        public QueryUserDatabaseInstanceByStringRequest checkOutQueryUserDatabaseInstanceByStringRequest () {
            QueryUserDatabaseInstanceByStringRequest item;
            
            try {
                item = _QueryUserDatabaseInstanceByStringRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new QueryUserDatabaseInstanceByStringRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * Check-in accepts only QueryUserDatabaseInstanceByStringRequest, so this pool cannot
         * receive the similarly named request type.
         */
        public void checkInQueryUserDatabaseInstanceByStringRequest (QueryUserDatabaseInstanceByStringRequest item) {
            item.clear ();
            item.destroy ();
            
            _QueryUserDatabaseInstanceByStringRequest.checkIn (item);
        }
        
        /**
         * QueryUserDatabaseInstanceRequest pool, distinct from the ByString variant above.
         */
        private final ObjectPool<QueryUserDatabaseInstanceRequest> _QueryUserDatabaseInstanceRequest = new ObjectPool<QueryUserDatabaseInstanceRequest> (QueryUserDatabaseInstanceRequest.class);
        
        public QueryUserDatabaseInstanceRequest checkOutQueryUserDatabaseInstanceRequest () {
            QueryUserDatabaseInstanceRequest item;
            
            try {
                item = _QueryUserDatabaseInstanceRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new QueryUserDatabaseInstanceRequest ();
            }
            
            // The returned QueryUserDatabaseInstanceRequest carries this Pool in __Creator
            // whichever branch built it.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInQueryUserDatabaseInstanceRequest (QueryUserDatabaseInstanceRequest item) {
            item.clear ();
            item.destroy ();
            
            _QueryUserDatabaseInstanceRequest.checkIn (item);
        }
        
        /**
         * SecurityDetailsMessage pool, the first of six Security types with stores of their own.
         */
        private final ObjectPool<SecurityDetailsMessage> _SecurityDetailsMessage = new ObjectPool<SecurityDetailsMessage> (SecurityDetailsMessage.class);
        
        public SecurityDetailsMessage checkOutSecurityDetailsMessage () {
            SecurityDetailsMessage item;
            
            try {
                item = _SecurityDetailsMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new SecurityDetailsMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * SecurityDetailsMessage check-in: clear, then destroy, then storage, with no test of
         * __Creator.
         */
        public void checkInSecurityDetailsMessage (SecurityDetailsMessage item) {
            item.clear ();
            item.destroy ();
            
            _SecurityDetailsMessage.checkIn (item);
        }
        
        /**
         * Holds SecurityMetaDataMessage instances between uses.
         */
        private final ObjectPool<SecurityMetaDataMessage> _SecurityMetaDataMessage = new ObjectPool<SecurityMetaDataMessage> (SecurityMetaDataMessage.class);
        
        public SecurityMetaDataMessage checkOutSecurityMetaDataMessage () {
            SecurityMetaDataMessage item;
            
            try {
                item = _SecurityMetaDataMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // Fallback construction for SecurityMetaDataMessage; the exception from ObjectPool
                // is discarded.
                item = new SecurityMetaDataMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInSecurityMetaDataMessage (SecurityMetaDataMessage item) {
            item.clear ();
            item.destroy ();
            
            _SecurityMetaDataMessage.checkIn (item);
        }
        
        /**
         * SecuritySettingsMessage pool, separate from SecurityTradingSettingsMessage and
         * TradingSettingsMessage.
         */
        private final ObjectPool<SecuritySettingsMessage> _SecuritySettingsMessage = new ObjectPool<SecuritySettingsMessage> (SecuritySettingsMessage.class);
        
        public SecuritySettingsMessage checkOutSecuritySettingsMessage () {
            SecuritySettingsMessage item;
            
            try {
                item = _SecuritySettingsMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new SecuritySettingsMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * The SecuritySettingsMessage is reset by clear and destroy before the pool sees it.
         */
        public void checkInSecuritySettingsMessage (SecuritySettingsMessage item) {
            item.clear ();
            item.destroy ();
            
            _SecuritySettingsMessage.checkIn (item);
        }
        
        /**
         * SecuritySubscriptionRequest pool, paired with the SecuritySubscriptionResponse pool
         * below.
         */
        private final ObjectPool<SecuritySubscriptionRequest> _SecuritySubscriptionRequest = new ObjectPool<SecuritySubscriptionRequest> (SecuritySubscriptionRequest.class);
        
        public SecuritySubscriptionRequest checkOutSecuritySubscriptionRequest () {
            SecuritySubscriptionRequest item;
            
            try {
                item = _SecuritySubscriptionRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new SecuritySubscriptionRequest ();
            }
            
            // Every SecuritySubscriptionRequest from this method has __Creator set to this Pool
            // before it is returned.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInSecuritySubscriptionRequest (SecuritySubscriptionRequest item) {
            item.clear ();
            item.destroy ();
            
            _SecuritySubscriptionRequest.checkIn (item);
        }
        
        /**
         * Store for SecuritySubscriptionResponse objects, independent of the request pool above.
         */
        private final ObjectPool<SecuritySubscriptionResponse> _SecuritySubscriptionResponse = new ObjectPool<SecuritySubscriptionResponse> (SecuritySubscriptionResponse.class);
        
        public SecuritySubscriptionResponse checkOutSecuritySubscriptionResponse () {
            SecuritySubscriptionResponse item;
            
            try {
                item = _SecuritySubscriptionResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new SecuritySubscriptionResponse ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * A null SecuritySubscriptionResponse throws at clear; a non-null one is stored only after
         * clear and destroy both return.
         */
        public void checkInSecuritySubscriptionResponse (SecuritySubscriptionResponse item) {
            item.clear ();
            item.destroy ();
            
            _SecuritySubscriptionResponse.checkIn (item);
        }
        
        /**
         * SecurityTradingSettingsMessage pool, separate from the query request that shares part of
         * its name.
         */
        private final ObjectPool<SecurityTradingSettingsMessage> _SecurityTradingSettingsMessage = new ObjectPool<SecurityTradingSettingsMessage> (SecurityTradingSettingsMessage.class);
        
        public SecurityTradingSettingsMessage checkOutSecurityTradingSettingsMessage () {
            SecurityTradingSettingsMessage item;
            
            try {
                item = _SecurityTradingSettingsMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // Fallback construction for SecurityTradingSettingsMessage when reflective
                // creation fails inside ObjectPool.
                item = new SecurityTradingSettingsMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInSecurityTradingSettingsMessage (SecurityTradingSettingsMessage item) {
            item.clear ();
            item.destroy ();
            
            _SecurityTradingSettingsMessage.checkIn (item);
        }
        
        /**
         * Pool for ServerToClientMessage, kept apart from the ClientToServerMessage pool earlier
         * in this class.
         */
        private final ObjectPool<ServerToClientMessage> _ServerToClientMessage = new ObjectPool<ServerToClientMessage> (ServerToClientMessage.class);
        
        public ServerToClientMessage checkOutServerToClientMessage () {
            ServerToClientMessage item;
            
            try {
                item = _ServerToClientMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new ServerToClientMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * ServerToClientMessage check-in runs the same clear-then-destroy reset before passing the
         * object to the pool.
         */
        public void checkInServerToClientMessage (ServerToClientMessage item) {
            item.clear ();
            item.destroy ();
            
            _ServerToClientMessage.checkIn (item);
        }
        
        /**
         * ServerWorkModeMessage pool, paired with the ServerWorkModeResponse pool after it.
         */
        private final ObjectPool<ServerWorkModeMessage> _ServerWorkModeMessage = new ObjectPool<ServerWorkModeMessage> (ServerWorkModeMessage.class);
        
        public ServerWorkModeMessage checkOutServerWorkModeMessage () {
            ServerWorkModeMessage item;
            
            try {
                item = _ServerWorkModeMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new ServerWorkModeMessage ();
            }
            
            // The stamp is applied on both branches, so a fallback-built ServerWorkModeMessage is
            // marked like a pooled one.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInServerWorkModeMessage (ServerWorkModeMessage item) {
            item.clear ();
            item.destroy ();
            
            _ServerWorkModeMessage.checkIn (item);
        }
        
        /**
         * Holds ServerWorkModeResponse instances, separate from ServerWorkModeMessage.
         */
        private final ObjectPool<ServerWorkModeResponse> _ServerWorkModeResponse = new ObjectPool<ServerWorkModeResponse> (ServerWorkModeResponse.class);
        
        public ServerWorkModeResponse checkOutServerWorkModeResponse () {
            ServerWorkModeResponse item;
            
            try {
                item = _ServerWorkModeResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new ServerWorkModeResponse ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * For ServerWorkModeResponse, an exception in clear or destroy keeps the object out of the
         * pool.
         */
        public void checkInServerWorkModeResponse (ServerWorkModeResponse item) {
            item.clear ();
            item.destroy ();
            
            _ServerWorkModeResponse.checkIn (item);
        }
        
        /**
         * StatisticsSubscriptionRequest pool, paired with the response pool that follows.
         */
        private final ObjectPool<StatisticsSubscriptionRequest> _StatisticsSubscriptionRequest = new ObjectPool<StatisticsSubscriptionRequest> (StatisticsSubscriptionRequest.class);
        
        public StatisticsSubscriptionRequest checkOutStatisticsSubscriptionRequest () {
            StatisticsSubscriptionRequest item;
            
            try {
                item = _StatisticsSubscriptionRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // A new StatisticsSubscriptionRequest is built directly when ObjectPool throws
                // either reflective exception.
                item = new StatisticsSubscriptionRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInStatisticsSubscriptionRequest (StatisticsSubscriptionRequest item) {
            item.clear ();
            item.destroy ();
            
            _StatisticsSubscriptionRequest.checkIn (item);
        }
        
        /**
         * Store for StatisticsSubscriptionResponse objects.
         */
        private final ObjectPool<StatisticsSubscriptionResponse> _StatisticsSubscriptionResponse = new ObjectPool<StatisticsSubscriptionResponse> (StatisticsSubscriptionResponse.class);
        
        public StatisticsSubscriptionResponse checkOutStatisticsSubscriptionResponse () {
            StatisticsSubscriptionResponse item;
            
            try {
                item = _StatisticsSubscriptionResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new StatisticsSubscriptionResponse ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * StatisticsSubscriptionResponse check-in; no check is made that the item is not already
         * in the pool.
         */
        public void checkInStatisticsSubscriptionResponse (StatisticsSubscriptionResponse item) {
            item.clear ();
            item.destroy ();
            
            _StatisticsSubscriptionResponse.checkIn (item);
        }
        
        /**
         * TimeOffsetMessage pool, created with the enclosing Pool.
         */
        private final ObjectPool<TimeOffsetMessage> _TimeOffsetMessage = new ObjectPool<TimeOffsetMessage> (TimeOffsetMessage.class);
        
        public TimeOffsetMessage checkOutTimeOffsetMessage () {
            TimeOffsetMessage item;
            
            try {
                item = _TimeOffsetMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new TimeOffsetMessage ();
            }
            
            // The TimeOffsetMessage leaving here always names this Pool as creator.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInTimeOffsetMessage (TimeOffsetMessage item) {
            item.clear ();
            item.destroy ();
            
            _TimeOffsetMessage.checkIn (item);
        }
        
        /**
         * Pool for TradeOutMessage, with the standard checkout and check-in pair.
         */
        private final ObjectPool<TradeOutMessage> _TradeOutMessage = new ObjectPool<TradeOutMessage> (TradeOutMessage.class);
        
        public TradeOutMessage checkOutTradeOutMessage () {
            TradeOutMessage item;
            
            try {
                item = _TradeOutMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new TradeOutMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * TradeOutMessage is cleared, then destroyed, then stored, in that fixed order.
         */
        public void checkInTradeOutMessage (TradeOutMessage item) {
            item.clear ();
            item.destroy ();
            
            _TradeOutMessage.checkIn (item);
        }
        
        /**
         * TradingSessionMessage pool, separate from the QueryTradingSessionCollectionRequest pool
         * above.
         */
        private final ObjectPool<TradingSessionMessage> _TradingSessionMessage = new ObjectPool<TradingSessionMessage> (TradingSessionMessage.class);
        
        public TradingSessionMessage checkOutTradingSessionMessage () {
            TradingSessionMessage item;
            
            try {
                item = _TradingSessionMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // Fallback construction for TradingSessionMessage; the method still reaches the
                // __Creator stamp after it.
                item = new TradingSessionMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInTradingSessionMessage (TradingSessionMessage item) {
            item.clear ();
            item.destroy ();
            
            _TradingSessionMessage.checkIn (item);
        }
        
        /**
         * Holds TradingSettingsMessage instances, independent of the two Security settings pools.
         */
        private final ObjectPool<TradingSettingsMessage> _TradingSettingsMessage = new ObjectPool<TradingSettingsMessage> (TradingSettingsMessage.class);
        
        public TradingSettingsMessage checkOutTradingSettingsMessage () {
            TradingSettingsMessage item;
            
            try {
                item = _TradingSettingsMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new TradingSettingsMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * Null input throws at clear; otherwise the TradingSettingsMessage is reset and then
         * stored.
         */
        public void checkInTradingSettingsMessage (TradingSettingsMessage item) {
            item.clear ();
            item.destroy ();
            
            _TradingSettingsMessage.checkIn (item);
        }
        
        /**
         * UserAccountListRequest pool, the first of many User types that each keep their own
         * store.
         */
        private final ObjectPool<UserAccountListRequest> _UserAccountListRequest = new ObjectPool<UserAccountListRequest> (UserAccountListRequest.class);
        
        public UserAccountListRequest checkOutUserAccountListRequest () {
            UserAccountListRequest item;
            
            try {
                item = _UserAccountListRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // On either reflective failure the direct constructor supplies the
                // UserAccountListRequest instead.
                item = new UserAccountListRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInUserAccountListRequest (UserAccountListRequest item) {
            item.clear ();
            item.destroy ();
            
            _UserAccountListRequest.checkIn (item);
        }
        
        /**
         * UserAccountListResponse pool, paired with the request pool above.
         */
        private final ObjectPool<UserAccountListResponse> _UserAccountListResponse = new ObjectPool<UserAccountListResponse> (UserAccountListResponse.class);
        
        public UserAccountListResponse checkOutUserAccountListResponse () {
            UserAccountListResponse item;
            
            try {
                item = _UserAccountListResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new UserAccountListResponse ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * UserAccountListResponse check-in; the object reaches the pool only if clear and destroy
         * both complete.
         */
        public void checkInUserAccountListResponse (UserAccountListResponse item) {
            item.clear ();
            item.destroy ();
            
            _UserAccountListResponse.checkIn (item);
        }
        
        /**
         * Store for UserAccountMessage objects, separate from the account list request and
         * response pools.
         */
        private final ObjectPool<UserAccountMessage> _UserAccountMessage = new ObjectPool<UserAccountMessage> (UserAccountMessage.class);
        
        public UserAccountMessage checkOutUserAccountMessage () {
            UserAccountMessage item;
            
            try {
                item = _UserAccountMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new UserAccountMessage ();
            }
            
            // The UserAccountMessage is stamped with this Pool on every checkout, including reuse.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInUserAccountMessage (UserAccountMessage item) {
            item.clear ();
            item.destroy ();
            
            _UserAccountMessage.checkIn (item);
        }
        
        /**
         * UserDatabaseCollectionResponse pool, the counterpart of
         * QueryUserDatabaseCollectionRequest earlier in the class.
         */
        private final ObjectPool<UserDatabaseCollectionResponse> _UserDatabaseCollectionResponse = new ObjectPool<UserDatabaseCollectionResponse> (UserDatabaseCollectionResponse.class);
        
        public UserDatabaseCollectionResponse checkOutUserDatabaseCollectionResponse () {
            UserDatabaseCollectionResponse item;
            
            try {
                item = _UserDatabaseCollectionResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new UserDatabaseCollectionResponse ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * Reset for UserDatabaseCollectionResponse happens before storage, in the usual
         * clear-then-destroy order.
         */
        public void checkInUserDatabaseCollectionResponse (UserDatabaseCollectionResponse item) {
            item.clear ();
            item.destroy ();
            
            _UserDatabaseCollectionResponse.checkIn (item);
        }
        
        /**
         * Holds UserDatabaseInstanceResponse instances for reuse.
         */
        private final ObjectPool<UserDatabaseInstanceResponse> _UserDatabaseInstanceResponse = new ObjectPool<UserDatabaseInstanceResponse> (UserDatabaseInstanceResponse.class);
        
        public UserDatabaseInstanceResponse checkOutUserDatabaseInstanceResponse () {
            UserDatabaseInstanceResponse item;
            
            try {
                item = _UserDatabaseInstanceResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // Fallback construction for UserDatabaseInstanceResponse after a reflective
                // failure in ObjectPool.
                item = new UserDatabaseInstanceResponse ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInUserDatabaseInstanceResponse (UserDatabaseInstanceResponse item) {
            item.clear ();
            item.destroy ();
            
            _UserDatabaseInstanceResponse.checkIn (item);
        }
        
        /**
         * UserDetailsMessage pool, separate from the UserDetailsRequest and UserDetailsResponse
         * pools that follow.
         */
        private final ObjectPool<UserDetailsMessage> _UserDetailsMessage = new ObjectPool<UserDetailsMessage> (UserDetailsMessage.class);
        
        public UserDetailsMessage checkOutUserDetailsMessage () {
            UserDetailsMessage item;
            
            try {
                item = _UserDetailsMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new UserDetailsMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * UserDetailsMessage check-in; __Creator is not compared with this Pool before storage.
         */
        public void checkInUserDetailsMessage (UserDetailsMessage item) {
            item.clear ();
            item.destroy ();
            
            _UserDetailsMessage.checkIn (item);
        }
        
        /**
         * Pool for UserDetailsRequest objects.
         */
        private final ObjectPool<UserDetailsRequest> _UserDetailsRequest = new ObjectPool<UserDetailsRequest> (UserDetailsRequest.class);
        
        public UserDetailsRequest checkOutUserDetailsRequest () {
            UserDetailsRequest item;
            
            try {
                item = _UserDetailsRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new UserDetailsRequest ();
            }
            
            // Set after the try/catch, so every UserDetailsRequest returned carries this Pool.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInUserDetailsRequest (UserDetailsRequest item) {
            item.clear ();
            item.destroy ();
            
            _UserDetailsRequest.checkIn (item);
        }
        
        /**
         * UserDetailsResponse pool, paired with the request pool above.
         */
        private final ObjectPool<UserDetailsResponse> _UserDetailsResponse = new ObjectPool<UserDetailsResponse> (UserDetailsResponse.class);
        
        public UserDetailsResponse checkOutUserDetailsResponse () {
            UserDetailsResponse item;
            
            try {
                item = _UserDetailsResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new UserDetailsResponse ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * A null UserDetailsResponse throws at clear, so nothing reaches the pool.
         */
        public void checkInUserDetailsResponse (UserDetailsResponse item) {
            item.clear ();
            item.destroy ();
            
            _UserDetailsResponse.checkIn (item);
        }
        
        /**
         * Holds UserGroupMessage instances between uses.
         */
        private final ObjectPool<UserGroupMessage> _UserGroupMessage = new ObjectPool<UserGroupMessage> (UserGroupMessage.class);
        
        public UserGroupMessage checkOutUserGroupMessage () {
            UserGroupMessage item;
            
            try {
                item = _UserGroupMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // A new UserGroupMessage is built directly if ObjectPool throws either exception.
                item = new UserGroupMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInUserGroupMessage (UserGroupMessage item) {
            item.clear ();
            item.destroy ();
            
            _UserGroupMessage.checkIn (item);
        }
        
        /**
         * UserMessage pool, separate from every other User type here.
         */
        private final ObjectPool<UserMessage> _UserMessage = new ObjectPool<UserMessage> (UserMessage.class);
        
        public UserMessage checkOutUserMessage () {
            UserMessage item;
            
            try {
                item = _UserMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new UserMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * UserMessage is cleared and destroyed before storage; an exception in either leaves it
         * out.
         */
        public void checkInUserMessage (UserMessage item) {
            item.clear ();
            item.destroy ();
            
            _UserMessage.checkIn (item);
        }
        
        /**
         * UserSettingsMessage pool, the first of three UserSettings types with their own stores.
         */
        private final ObjectPool<UserSettingsMessage> _UserSettingsMessage = new ObjectPool<UserSettingsMessage> (UserSettingsMessage.class);
        
        public UserSettingsMessage checkOutUserSettingsMessage () {
            UserSettingsMessage item;
            
            try {
                item = _UserSettingsMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new UserSettingsMessage ();
            }
            
            // A UserSettingsMessage from this method always has this Pool as creator.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInUserSettingsMessage (UserSettingsMessage item) {
            item.clear ();
            item.destroy ();
            
            _UserSettingsMessage.checkIn (item);
        }
        
        /**
         * Pool for UserSettingsRequest objects.
         */
        private final ObjectPool<UserSettingsRequest> _UserSettingsRequest = new ObjectPool<UserSettingsRequest> (UserSettingsRequest.class);
        
        public UserSettingsRequest checkOutUserSettingsRequest () {
            UserSettingsRequest item;
            
            try {
                item = _UserSettingsRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new UserSettingsRequest ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * UserSettingsRequest check-in follows the fixed order clear, destroy, then storage.
         */
        public void checkInUserSettingsRequest (UserSettingsRequest item) {
            item.clear ();
            item.destroy ();
            
            _UserSettingsRequest.checkIn (item);
        }
        
        /**
         * Holds UserSettingsResponse instances, separate from UserSettingsMessage and
         * UserSettingsRequest.
         */
        private final ObjectPool<UserSettingsResponse> _UserSettingsResponse = new ObjectPool<UserSettingsResponse> (UserSettingsResponse.class);
        
        public UserSettingsResponse checkOutUserSettingsResponse () {
            UserSettingsResponse item;
            
            try {
                item = _UserSettingsResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // Fallback construction for UserSettingsResponse when reflective creation fails.
                item = new UserSettingsResponse ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInUserSettingsResponse (UserSettingsResponse item) {
            item.clear ();
            item.destroy ();
            
            _UserSettingsResponse.checkIn (item);
        }
        
        /**
         * UserTypeMessage pool, built with the enclosing Pool.
         */
        private final ObjectPool<UserTypeMessage> _UserTypeMessage = new ObjectPool<UserTypeMessage> (UserTypeMessage.class);
        
        public UserTypeMessage checkOutUserTypeMessage () {
            UserTypeMessage item;
            
            try {
                item = _UserTypeMessage.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new UserTypeMessage ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * A UserTypeMessage is reset through clear and destroy before the pool gets it back.
         */
        public void checkInUserTypeMessage (UserTypeMessage item) {
            item.clear ();
            item.destroy ();
            
            _UserTypeMessage.checkIn (item);
        }
        
        /**
         * UserVerificationRequest pool, paired with the last message pool,
         * UserVerificationResponse.
         */
        private final ObjectPool<UserVerificationRequest> _UserVerificationRequest = new ObjectPool<UserVerificationRequest> (UserVerificationRequest.class);
        
        public UserVerificationRequest checkOutUserVerificationRequest () {
            UserVerificationRequest item;
            
            try {
                item = _UserVerificationRequest.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new UserVerificationRequest ();
            }
            
            // Stamped on both branches, so a UserVerificationRequest always names this Pool as
            // creator.
            item.__Creator = this;
            
            return item;
        }
        
        public void checkInUserVerificationRequest (UserVerificationRequest item) {
            item.clear ();
            item.destroy ();
            
            _UserVerificationRequest.checkIn (item);
        }
        
        /**
         * Store for UserVerificationResponse objects, the final per-type ObjectPool for message
         * types in this class.
         */
        private final ObjectPool<UserVerificationResponse> _UserVerificationResponse = new ObjectPool<UserVerificationResponse> (UserVerificationResponse.class);
        
        public UserVerificationResponse checkOutUserVerificationResponse () {
            UserVerificationResponse item;
            
            try {
                item = _UserVerificationResponse.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new UserVerificationResponse ();
            }
            
            item.__Creator = this;
            
            return item;
        }
        
        /**
         * UserVerificationResponse check-in; no test of origin or duplicates is made before clear,
         * destroy and storage.
         */
        public void checkInUserVerificationResponse (UserVerificationResponse item) {
            item.clear ();
            item.destroy ();
            
            _UserVerificationResponse.checkIn (item);
        }
        
        /**
         * UUID and UUIDList objects are pooled in this delegate rather than in an ObjectPool here.
         * Each ExternalProtocol.Pool owns its own instance, so items returned through different
         * Pools land in different delegates.
         */
        private final CommonProtocol.Pool _CommonProtocol = new CommonProtocol.Pool ();
        
        /**
         * Forwards with no try/catch and no __Creator assignment; any fallback or stamping for
         * UUID is whatever CommonProtocol.Pool does.
         */
        public UUID checkOutUUID () {
            return _CommonProtocol.checkOutUUID ();
        }
        
        /**
         * Passed straight to the delegate; no clear or destroy is called here, unlike the message
         * check-ins above.
         */
        public void checkInUUID (UUID item) {
            _CommonProtocol.checkInUUID (item);
        }
        
        /**
         * Delegates UUIDList checkout unchanged, so failure handling is entirely inside
         * CommonProtocol.Pool.
         */
        public UUIDList checkOutUUIDList () {
            return _CommonProtocol.checkOutUUIDList ();
        }
        
        /**
         * UUIDList is handed to the delegate as is; any reset happens there.
         */
        public void checkInUUIDList (UUIDList item) {
            _CommonProtocol.checkInUUIDList (item);
        }
        
        /**
         * Pool for MutableString, kept in this class beside the message pools and built the same
         * way from its class object.
         */
        private final ObjectPool<MutableString> _MutableString = new ObjectPool<MutableString> (MutableString.class);
        
        /**
         * Unlike the message checkouts, the result is returned straight from the try, and no
         * __Creator is set on a MutableString.
         */
        public MutableString checkOutMutableString () {
            try {
                return _MutableString.checkOut ();
            } catch (IllegalAccessException | InstantiationException exception) {
                // On either reflective failure a new MutableString is returned directly; the
                // exception is dropped.
                return new MutableString ();
            }
        }
        
        /**
         * Only clear runs here, with no destroy call. A null item throws at clear, and if clear
         * throws the string is not stored.
         */
        public void checkInMutableString (MutableString item) {
            item.clear ();
            
            _MutableString.checkIn (item);
        }
    }
    
}
