/*
 * Hands out and takes back reusable message objects so that instances can be recycled instead of
 * allocated for each message. Pool keeps its own ObjectPool for ClusterInfoMessage,
 * ClusterNodeMessage, ServiceMessage and MutableString. It also owns one CommonProtocol.Pool and
 * one ExternalProtocol.Pool, and every other checkOut/checkIn pair forwards to one of those
 * unchanged. A caller checks an item out, uses it, then hands it back through the matching
 * check-in of the same Pool instance; the locally pooled types are reset there before they are
 * stored. If the ObjectPool reports a reflective instantiation failure, checkout falls back to a
 * plain constructor call, and each locally pooled message is stamped with the Pool that issued it.
 */
package lansaren.tradingserver.protocol.service;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.ObjectPool;

//<editor-fold defaultstate="collapsed" desc="Class 'ServiceProtocol'">

/**
 * Service Protocol Definition.
 */
public class ServiceProtocol
{

//<editor-fold defaultstate="collapsed" desc="Class 'Pool'">

    public static class Pool
    {

//<editor-fold defaultstate="collapsed" desc="Reusable object 'ClusterInfoMessage'">

        private final ObjectPool<ClusterInfoMessage> _ClusterInfoMessage = new ObjectPool<>(ClusterInfoMessage.class);

        /**
         * Takes a ClusterInfoMessage from _ClusterInfoMessage, or builds one directly if that
         * fails, then records this Pool as its __Creator. Pair each call with
         * checkInClusterInfoMessage on the same Pool so the object goes back into the ObjectPool
         * it came from.
         */
        public ClusterInfoMessage checkOutClusterInfoMessage ()
        {
            // Declared before the try so that both the pooled path and the fallback path leave
            // their object here for the single __Creator assignment after the catch.
            ClusterInfoMessage item;
            try {
                // Only IllegalAccessException and InstantiationException are caught; any unchecked
                // exception from checkOut still propagates, and then no object is handed out.
                item = _ClusterInfoMessage.checkOut();
            } catch (IllegalAccessException | InstantiationException exception) {
                // With this fallback, a failed reflective instantiation never reaches the caller
                // as an error: a constructed object is returned instead, and
                // checkInClusterInfoMessage treats it exactly like a pooled one.
                item = new ClusterInfoMessage();
            }
            // Runs after the try/catch so that reused and fresh objects both carry this Pool; on a
            // reused object, whatever __Creator it held before is overwritten.
            item.__Creator = this;
            return(item);
        }

        /**
         * Resets the item and returns it to _ClusterInfoMessage; the caller must stop using it
         * afterwards. A null item throws NullPointerException at clear() before the pool is
         * touched.
         */
        public void checkInClusterInfoMessage (ClusterInfoMessage item)
        {
            // The reset happens while the caller still holds the item, so the object reaches
            // checkIn only after clear() and destroy() have both finished.
            item.clear();
            item.destroy();
            // Last step: if clear() or destroy() throws, this line is never reached and the object
            // is not checked in.
            _ClusterInfoMessage.checkIn(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'ClusterNodeMessage'">

        private final ObjectPool<ClusterNodeMessage> _ClusterNodeMessage = new ObjectPool<>(ClusterNodeMessage.class);

        /**
         * Same sequence as the ClusterInfoMessage checkout, but it draws on _ClusterNodeMessage;
         * objects from the two pools are separate and are not interchangeable.
         */
        public ClusterNodeMessage checkOutClusterNodeMessage ()
        {
            // Shared target of the pooled and fallback paths, so both reach the __Creator
            // assignment below.
            ClusterNodeMessage item;
            try {
                item = _ClusterNodeMessage.checkOut();
            } catch (IllegalAccessException | InstantiationException exception) {
                // A directly constructed ClusterNodeMessage stands in when the pool cannot create
                // one reflectively; the caller cannot tell the two cases apart.
                item = new ClusterNodeMessage();
            }
            // Every ClusterNodeMessage handed out here, whether pooled or new, ends up stamped
            // with this Pool.
            item.__Creator = this;
            return(item);
        }

        /**
         * Accepts any ClusterNodeMessage, including one built by the fallback path; it is reset
         * and then stored in _ClusterNodeMessage.
         */
        public void checkInClusterNodeMessage (ClusterNodeMessage item)
        {
            // clear() comes first, then destroy(), on every check-in of this type; the order is
            // the same for all three locally pooled message types.
            item.clear();
            item.destroy();
            // The ObjectPool receives the object only after both reset calls have returned
            // normally.
            _ClusterNodeMessage.checkIn(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Protocol 'ServiceMessage'">

        private final ObjectPool<ServiceMessage> _ServiceMessage = new ObjectPool<>(ServiceMessage.class);

        /**
         * Checkout for ServiceMessage, the third locally pooled message type; it works like the
         * other two and sets __Creator on both the pooled and the fallback path.
         */
        public ServiceMessage checkOutServiceMessage ()
        {
            ServiceMessage item;
            try {
                // A reflective failure here falls through to the constructor below instead of
                // failing the checkout.
                item = _ServiceMessage.checkOut();
            } catch (IllegalAccessException | InstantiationException exception) {
                item = new ServiceMessage();
            }
            // Stamped after the try/catch so that the fallback object gets the same __Creator as a
            // pooled one.
            item.__Creator = this;
            return(item);
        }

        /**
         * Resets the ServiceMessage and hands it to _ServiceMessage; a null argument fails at
         * clear() with NullPointerException.
         */
        public void checkInServiceMessage (ServiceMessage item)
        {
            // Reset steps run before check-in, so the object does not reach _ServiceMessage
            // through this method until clear() and destroy() have completed.
            item.clear();
            item.destroy();
            _ServiceMessage.checkIn(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Additional Pools">

        private final lansaren.tradingserver.protocol.common.CommonProtocol.Pool _CommonProtocol = new lansaren.tradingserver.protocol.common.CommonProtocol.Pool();
        /**
         * Each ServiceProtocol.Pool builds its own ExternalProtocol.Pool here, and _CommonProtocol
         * above is built the same way, so two ServiceProtocol.Pool instances never share nested
         * pools; every accessor below forwards to one of these two fields.
         */
        private final lansaren.tradingserver.protocol.external.ExternalProtocol.Pool _ExternalProtocol = new lansaren.tradingserver.protocol.external.ExternalProtocol.Pool();

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Pool Accessors">

//<editor-fold defaultstate="collapsed" desc="Reusable object 'AccountDetailsMessage'">

        public lansaren.tradingserver.protocol.external.AccountDetailsMessage checkOutAccountDetailsMessage ()
        {
            // Pure forwarding: the object comes from the nested ExternalProtocol.Pool, and this
            // method adds no reset, no __Creator stamp and no exception handling of its own.
            return(_ExternalProtocol.checkOutAccountDetailsMessage());
        }

        /**
         * Returns the item to the same nested pool that issued it through
         * checkOutAccountDetailsMessage, so checkout and check-in stay on one
         * ExternalProtocol.Pool instance.
         */
        public void checkInAccountDetailsMessage (lansaren.tradingserver.protocol.external.AccountDetailsMessage item)
        {
            _ExternalProtocol.checkInAccountDetailsMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'AccountLogEntryMessage'">

        public lansaren.tradingserver.protocol.external.AccountLogEntryMessage checkOutAccountLogEntryMessage ()
        {
            // Any exception from the nested checkout reaches the caller unchanged, because nothing
            // is caught here, unlike in the locally pooled checkouts above.
            return(_ExternalProtocol.checkOutAccountLogEntryMessage());
        }

        /**
         * There is no null check here: the argument is passed straight to the nested check-in, and
         * that method decides what happens to it.
         */
        public void checkInAccountLogEntryMessage (lansaren.tradingserver.protocol.external.AccountLogEntryMessage item)
        {
            _ExternalProtocol.checkInAccountLogEntryMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'AccountLogResponse'">

        public lansaren.tradingserver.protocol.external.AccountLogResponse checkOutAccountLogResponse ()
        {
            // AccountLogResponse objects come from this Pool's own nested pool; another
            // ServiceProtocol.Pool would serve them from a different ExternalProtocol.Pool.
            return(_ExternalProtocol.checkOutAccountLogResponse());
        }

        /**
         * Any reset of the item is left to the nested check-in; this wrapper does not touch the
         * object.
         */
        public void checkInAccountLogResponse (lansaren.tradingserver.protocol.external.AccountLogResponse item)
        {
            _ExternalProtocol.checkInAccountLogResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'AccountOperationsResponse'">

        public lansaren.tradingserver.protocol.external.AccountOperationsResponse checkOutAccountOperationsResponse ()
        {
            // The fully qualified type names are needed because only MutableString and ObjectPool
            // are imported at the top of the file.
            return(_ExternalProtocol.checkOutAccountOperationsResponse());
        }

        /**
         * The parameter type pins this method to AccountOperationsResponse, so passing another
         * message type fails at compile time rather than at run time.
         */
        public void checkInAccountOperationsResponse (lansaren.tradingserver.protocol.external.AccountOperationsResponse item)
        {
            _ExternalProtocol.checkInAccountOperationsResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'AccountTransactionMessage'">

        public lansaren.tradingserver.protocol.external.AccountTransactionMessage checkOutAccountTransactionMessage ()
        {
            // The nested pool's return value is this method's result; no object is created here.
            return(_ExternalProtocol.checkOutAccountTransactionMessage());
        }

        /**
         * Check in only objects obtained from checkOutAccountTransactionMessage on this Pool, so
         * they return to the nested pool they came from.
         */
        public void checkInAccountTransactionMessage (lansaren.tradingserver.protocol.external.AccountTransactionMessage item)
        {
            _ExternalProtocol.checkInAccountTransactionMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'AlterUserDatabaseRequest'">

        public lansaren.tradingserver.protocol.external.AlterUserDatabaseRequest checkOutAlterUserDatabaseRequest ()
        {
            // Request and response types have separate method pairs; an AlterUserDatabaseRequest
            // must come back through checkInAlterUserDatabaseRequest, not the response variant.
            return(_ExternalProtocol.checkOutAlterUserDatabaseRequest());
        }

        /**
         * Delegates to the matching check-in on _ExternalProtocol, with no state change in this
         * class.
         */
        public void checkInAlterUserDatabaseRequest (lansaren.tradingserver.protocol.external.AlterUserDatabaseRequest item)
        {
            _ExternalProtocol.checkInAlterUserDatabaseRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'AlterUserDatabaseResponse'">

        public lansaren.tradingserver.protocol.external.AlterUserDatabaseResponse checkOutAlterUserDatabaseResponse ()
        {
            // This Pool keeps no state of its own for AlterUserDatabaseResponse; all of it lives
            // inside _ExternalProtocol.
            return(_ExternalProtocol.checkOutAlterUserDatabaseResponse());
        }

        /**
         * Once this returns, the item belongs to the nested pool again and the caller should drop
         * its reference.
         */
        public void checkInAlterUserDatabaseResponse (lansaren.tradingserver.protocol.external.AlterUserDatabaseResponse item)
        {
            _ExternalProtocol.checkInAlterUserDatabaseResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'BBOGeneratorMessage'">

        public lansaren.tradingserver.protocol.external.BBOGeneratorMessage checkOutBBOGeneratorMessage ()
        {
            // One call to the nested pool and nothing else: no __Creator is assigned, unlike
            // ServiceMessage and the two cluster messages.
            return(_ExternalProtocol.checkOutBBOGeneratorMessage());
        }

        /**
         * Pairs with checkOutBBOGeneratorMessage; both go to the same _ExternalProtocol field.
         */
        public void checkInBBOGeneratorMessage (lansaren.tradingserver.protocol.external.BBOGeneratorMessage item)
        {
            _ExternalProtocol.checkInBBOGeneratorMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'BarMessage'">

        public lansaren.tradingserver.protocol.external.BarMessage checkOutBarMessage ()
        {
            // The BarMessage checkout forwards to _ExternalProtocol, which is created together
            // with this Pool and lives as long as it does.
            return(_ExternalProtocol.checkOutBarMessage());
        }

        /**
         * A null item is passed on unchecked, unlike the local check-ins, where null fails at
         * clear().
         */
        public void checkInBarMessage (lansaren.tradingserver.protocol.external.BarMessage item)
        {
            _ExternalProtocol.checkInBarMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'BroadStreamingNextPackageRequest'">

        public lansaren.tradingserver.protocol.external.BroadStreamingNextPackageRequest checkOutBroadStreamingNextPackageRequest ()
        {
            // The BroadStreaming request types each have their own pair here; this one serves
            // BroadStreamingNextPackageRequest only.
            return(_ExternalProtocol.checkOutBroadStreamingNextPackageRequest());
        }

        /**
         * Typed parameter: only a BroadStreamingNextPackageRequest is accepted, which keeps
         * check-ins matched to their checkout type.
         */
        public void checkInBroadStreamingNextPackageRequest (lansaren.tradingserver.protocol.external.BroadStreamingNextPackageRequest item)
        {
            _ExternalProtocol.checkInBroadStreamingNextPackageRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'BroadStreamingSubscribeRequest'">

        public lansaren.tradingserver.protocol.external.BroadStreamingSubscribeRequest checkOutBroadStreamingSubscribeRequest ()
        {
            // Exceptions thrown by the nested checkout propagate unchanged, since nothing is
            // caught here.
            return(_ExternalProtocol.checkOutBroadStreamingSubscribeRequest());
        }

        /**
         * Goes to the nested pool as given; nothing is reset here.
         */
        public void checkInBroadStreamingSubscribeRequest (lansaren.tradingserver.protocol.external.BroadStreamingSubscribeRequest item)
        {
            _ExternalProtocol.checkInBroadStreamingSubscribeRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'BroadStreamingSubscriptionResponse'">

        public lansaren.tradingserver.protocol.external.BroadStreamingSubscriptionResponse checkOutBroadStreamingSubscriptionResponse ()
        {
            // Returns whatever the nested pool hands out for BroadStreamingSubscriptionResponse,
            // with no wrapping.
            return(_ExternalProtocol.checkOutBroadStreamingSubscriptionResponse());
        }

        /**
         * Matches checkOutBroadStreamingSubscriptionResponse on this same Pool.
         */
        public void checkInBroadStreamingSubscriptionResponse (lansaren.tradingserver.protocol.external.BroadStreamingSubscriptionResponse item)
        {
            _ExternalProtocol.checkInBroadStreamingSubscriptionResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'BroadStreamingUnsubscribeRequest'">

        public lansaren.tradingserver.protocol.external.BroadStreamingUnsubscribeRequest checkOutBroadStreamingUnsubscribeRequest ()
        {
            // Forwards to the nested pool's checkout of the same name; this class adds no
            // behaviour.
            return(_ExternalProtocol.checkOutBroadStreamingUnsubscribeRequest());
        }

        /**
         * Check in only after all use of the object has ended; the caller must not keep it
         * afterwards.
         */
        public void checkInBroadStreamingUnsubscribeRequest (lansaren.tradingserver.protocol.external.BroadStreamingUnsubscribeRequest item)
        {
            _ExternalProtocol.checkInBroadStreamingUnsubscribeRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'BroadStreamingUpdateMessage'">

        public lansaren.tradingserver.protocol.external.BroadStreamingUpdateMessage checkOutBroadStreamingUpdateMessage ()
        {
            // BroadStreamingUpdateMessage objects are served from _ExternalProtocol, not from a
            // local ObjectPool field.
            return(_ExternalProtocol.checkOutBroadStreamingUpdateMessage());
        }

        /**
         * Delegates the return to the nested pool that issued the object.
         */
        public void checkInBroadStreamingUpdateMessage (lansaren.tradingserver.protocol.external.BroadStreamingUpdateMessage item)
        {
            _ExternalProtocol.checkInBroadStreamingUpdateMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'BrokerMessage'">

        public lansaren.tradingserver.protocol.external.BrokerMessage checkOutBrokerMessage ()
        {
            // Adding another external type follows this pattern: a checkout and a check-in that
            // each make one forwarding call to the matching methods on ExternalProtocol.Pool.
            return(_ExternalProtocol.checkOutBrokerMessage());
        }

        /**
         * No reset call is made here, unlike the locally pooled check-ins.
         */
        public void checkInBrokerMessage (lansaren.tradingserver.protocol.external.BrokerMessage item)
        {
            _ExternalProtocol.checkInBrokerMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'BusinessUnitMessage'">

        public lansaren.tradingserver.protocol.external.BusinessUnitMessage checkOutBusinessUnitMessage ()
        {
            // The nested pool is the only source of BusinessUnitMessage objects through this
            // class.
            return(_ExternalProtocol.checkOutBusinessUnitMessage());
        }

        /**
         * Hands the BusinessUnitMessage back to the pool it was taken from.
         */
        public void checkInBusinessUnitMessage (lansaren.tradingserver.protocol.external.BusinessUnitMessage item)
        {
            _ExternalProtocol.checkInBusinessUnitMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'ClientPermissionsMessage'">

        public lansaren.tradingserver.protocol.external.ClientPermissionsMessage checkOutClientPermissionsMessage ()
        {
            // No fallback construction exists here; if the nested checkout fails, this call fails
            // with it.
            return(_ExternalProtocol.checkOutClientPermissionsMessage());
        }

        /**
         * Pairs with checkOutClientPermissionsMessage on the same Pool instance.
         */
        public void checkInClientPermissionsMessage (lansaren.tradingserver.protocol.external.ClientPermissionsMessage item)
        {
            _ExternalProtocol.checkInClientPermissionsMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'ClientToServerMessage'">

        public lansaren.tradingserver.protocol.external.ClientToServerMessage checkOutClientToServerMessage ()
        {
            // ClientToServerMessage has no local pool; this is a single forwarding call.
            return(_ExternalProtocol.checkOutClientToServerMessage());
        }

        /**
         * Returns it through the same _ExternalProtocol instance that handed it out.
         */
        public void checkInClientToServerMessage (lansaren.tradingserver.protocol.external.ClientToServerMessage item)
        {
            _ExternalProtocol.checkInClientToServerMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'ConnectionRequestMessage'">

        public lansaren.tradingserver.protocol.external.ConnectionRequestMessage checkOutConnectionRequestMessage ()
        {
            // ConnectionRequestMessage and ConnectionResponseMessage have separate pairs, and
            // objects must go back through the pair of their own type.
            return(_ExternalProtocol.checkOutConnectionRequestMessage());
        }

        /**
         * The type-checked parameter rules out returning a response object through this request
         * check-in.
         */
        public void checkInConnectionRequestMessage (lansaren.tradingserver.protocol.external.ConnectionRequestMessage item)
        {
            _ExternalProtocol.checkInConnectionRequestMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'ConnectionResponseMessage'">

        public lansaren.tradingserver.protocol.external.ConnectionResponseMessage checkOutConnectionResponseMessage ()
        {
            // Nested checkout result returned directly.
            return(_ExternalProtocol.checkOutConnectionResponseMessage());
        }

        /**
         * After this call the caller should hold no further reference to the response.
         */
        public void checkInConnectionResponseMessage (lansaren.tradingserver.protocol.external.ConnectionResponseMessage item)
        {
            _ExternalProtocol.checkInConnectionResponseMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'DealChangeMessage'">

        public lansaren.tradingserver.protocol.external.DealChangeMessage checkOutDealChangeMessage ()
        {
            // DealChangeMessage is forwarded exactly like every other external type; nothing here
            // distinguishes it.
            return(_ExternalProtocol.checkOutDealChangeMessage());
        }

        /**
         * One forwarding call; no state in this class changes.
         */
        public void checkInDealChangeMessage (lansaren.tradingserver.protocol.external.DealChangeMessage item)
        {
            _ExternalProtocol.checkInDealChangeMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'DealMessage'">

        public lansaren.tradingserver.protocol.external.DealMessage checkOutDealMessage ()
        {
            // DealMessage, DealChangeMessage and DealResponseMessage are served by three distinct
            // accessor pairs.
            return(_ExternalProtocol.checkOutDealMessage());
        }

        /**
         * Must receive a DealMessage taken from checkOutDealMessage of this Pool.
         */
        public void checkInDealMessage (lansaren.tradingserver.protocol.external.DealMessage item)
        {
            _ExternalProtocol.checkInDealMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'DealResponseMessage'">

        public lansaren.tradingserver.protocol.external.DealResponseMessage checkOutDealResponseMessage ()
        {
            // The nested pool decides how a DealResponseMessage is obtained; this method only
            // relays it.
            return(_ExternalProtocol.checkOutDealResponseMessage());
        }

        /**
         * Returns the item without resetting it here.
         */
        public void checkInDealResponseMessage (lansaren.tradingserver.protocol.external.DealResponseMessage item)
        {
            _ExternalProtocol.checkInDealResponseMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'DealerMessage'">

        public lansaren.tradingserver.protocol.external.DealerMessage checkOutDealerMessage ()
        {
            // Forwards the DealerMessage checkout to _ExternalProtocol.
            return(_ExternalProtocol.checkOutDealerMessage());
        }

        /**
         * Goes back to the same nested pool that handed it out.
         */
        public void checkInDealerMessage (lansaren.tradingserver.protocol.external.DealerMessage item)
        {
            _ExternalProtocol.checkInDealerMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'DealerVerificationRequest'">

        public lansaren.tradingserver.protocol.external.DealerVerificationRequest checkOutDealerVerificationRequest ()
        {
            // The verification request and response each have their own accessor pair.
            return(_ExternalProtocol.checkOutDealerVerificationRequest());
        }

        /**
         * Delegated check-in; a null argument is passed on unchecked.
         */
        public void checkInDealerVerificationRequest (lansaren.tradingserver.protocol.external.DealerVerificationRequest item)
        {
            _ExternalProtocol.checkInDealerVerificationRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'DealerVerificationResponse'">

        public lansaren.tradingserver.protocol.external.DealerVerificationResponse checkOutDealerVerificationResponse ()
        {
            // Relays the nested checkout and any exception it throws.
            return(_ExternalProtocol.checkOutDealerVerificationResponse());
        }

        /**
         * Pairs with checkOutDealerVerificationResponse.
         */
        public void checkInDealerVerificationResponse (lansaren.tradingserver.protocol.external.DealerVerificationResponse item)
        {
            _ExternalProtocol.checkInDealerVerificationResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'ExpirationCalendarMessage'">

        public lansaren.tradingserver.protocol.external.ExpirationCalendarMessage checkOutExpirationCalendarMessage ()
        {
            // ExpirationCalendarMessage is taken from the nested external pool, like every
            // external message here.
            return(_ExternalProtocol.checkOutExpirationCalendarMessage());
        }

        /**
         * The item is handed to the nested check-in without any change by this class.
         */
        public void checkInExpirationCalendarMessage (lansaren.tradingserver.protocol.external.ExpirationCalendarMessage item)
        {
            _ExternalProtocol.checkInExpirationCalendarMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'HistoricalPricesRequest'">

        public lansaren.tradingserver.protocol.external.HistoricalPricesRequest checkOutHistoricalPricesRequest ()
        {
            // HistoricalPricesRequest and HistoricalPricesResponse use separate accessor pairs.
            return(_ExternalProtocol.checkOutHistoricalPricesRequest());
        }

        /**
         * The typed parameter keeps responses out of this check-in.
         */
        public void checkInHistoricalPricesRequest (lansaren.tradingserver.protocol.external.HistoricalPricesRequest item)
        {
            _ExternalProtocol.checkInHistoricalPricesRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'HistoricalPricesResponse'">

        public lansaren.tradingserver.protocol.external.HistoricalPricesResponse checkOutHistoricalPricesResponse ()
        {
            // Relays the nested checkout result directly.
            return(_ExternalProtocol.checkOutHistoricalPricesResponse());
        }

        /**
         * Return through this Pool so the object reaches the nested pool it came from.
         */
        public void checkInHistoricalPricesResponse (lansaren.tradingserver.protocol.external.HistoricalPricesResponse item)
        {
            _ExternalProtocol.checkInHistoricalPricesResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'InvalidateUserStates'">

        public lansaren.tradingserver.protocol.external.InvalidateUserStates checkOutInvalidateUserStates ()
        {
            // InvalidateUserStates is forwarded like the message types, even though its name lacks
            // the Message suffix.
            return(_ExternalProtocol.checkOutInvalidateUserStates());
        }

        /**
         * Delegated check-in for InvalidateUserStates.
         */
        public void checkInInvalidateUserStates (lansaren.tradingserver.protocol.external.InvalidateUserStates item)
        {
            _ExternalProtocol.checkInInvalidateUserStates(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'L1Snapshot'">

        public lansaren.tradingserver.protocol.external.L1Snapshot checkOutL1Snapshot ()
        {
            // L1Snapshot has its own pair, separate from L1SnapshotMessage below; the two types
            // are not interchangeable here.
            return(_ExternalProtocol.checkOutL1Snapshot());
        }

        /**
         * Accepts only L1Snapshot, not L1SnapshotMessage.
         */
        public void checkInL1Snapshot (lansaren.tradingserver.protocol.external.L1Snapshot item)
        {
            _ExternalProtocol.checkInL1Snapshot(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'L1SnapshotMessage'">

        public lansaren.tradingserver.protocol.external.L1SnapshotMessage checkOutL1SnapshotMessage ()
        {
            // Forwarding checkout for L1SnapshotMessage.
            return(_ExternalProtocol.checkOutL1SnapshotMessage());
        }

        /**
         * Must receive an object from checkOutL1SnapshotMessage.
         */
        public void checkInL1SnapshotMessage (lansaren.tradingserver.protocol.external.L1SnapshotMessage item)
        {
            _ExternalProtocol.checkInL1SnapshotMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'LoginRequestMessage'">

        public lansaren.tradingserver.protocol.external.LoginRequestMessage checkOutLoginRequestMessage ()
        {
            // LoginRequestMessage is served by _ExternalProtocol with no local handling.
            return(_ExternalProtocol.checkOutLoginRequestMessage());
        }

        /**
         * Goes back to the nested pool unchanged.
         */
        public void checkInLoginRequestMessage (lansaren.tradingserver.protocol.external.LoginRequestMessage item)
        {
            _ExternalProtocol.checkInLoginRequestMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'LoginResponseMessage'">

        public lansaren.tradingserver.protocol.external.LoginResponseMessage checkOutLoginResponseMessage ()
        {
            // Nested checkout result returned as is.
            return(_ExternalProtocol.checkOutLoginResponseMessage());
        }

        /**
         * The caller must drop its reference once this returns.
         */
        public void checkInLoginResponseMessage (lansaren.tradingserver.protocol.external.LoginResponseMessage item)
        {
            _ExternalProtocol.checkInLoginResponseMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'OrderChangeMessage'">

        public lansaren.tradingserver.protocol.external.OrderChangeMessage checkOutOrderChangeMessage ()
        {
            // The order types each have their own forwarding pair: OrderChangeMessage,
            // OrderMessage and OrderResponseMessage.
            return(_ExternalProtocol.checkOutOrderChangeMessage());
        }

        /**
         * Delegated check-in for OrderChangeMessage.
         */
        public void checkInOrderChangeMessage (lansaren.tradingserver.protocol.external.OrderChangeMessage item)
        {
            _ExternalProtocol.checkInOrderChangeMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'OrderMessage'">

        public lansaren.tradingserver.protocol.external.OrderMessage checkOutOrderMessage ()
        {
            // OrderMessage checkout relayed to the nested pool.
            return(_ExternalProtocol.checkOutOrderMessage());
        }

        /**
         * Pairs with checkOutOrderMessage on the same Pool.
         */
        public void checkInOrderMessage (lansaren.tradingserver.protocol.external.OrderMessage item)
        {
            _ExternalProtocol.checkInOrderMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'OrderResponseMessage'">

        public lansaren.tradingserver.protocol.external.OrderResponseMessage checkOutOrderResponseMessage ()
        {
            // No __Creator is stamped on objects that come through forwarding accessors.
            return(_ExternalProtocol.checkOutOrderResponseMessage());
        }

        /**
         * Returned without any reset in this class.
         */
        public void checkInOrderResponseMessage (lansaren.tradingserver.protocol.external.OrderResponseMessage item)
        {
            _ExternalProtocol.checkInOrderResponseMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'PerformanceStatisticsMessage'">

        public lansaren.tradingserver.protocol.external.PerformanceStatisticsMessage checkOutPerformanceStatisticsMessage ()
        {
            // Forwards the PerformanceStatisticsMessage checkout to _ExternalProtocol.
            return(_ExternalProtocol.checkOutPerformanceStatisticsMessage());
        }

        /**
         * Delegated check-in; null is not rejected here.
         */
        public void checkInPerformanceStatisticsMessage (lansaren.tradingserver.protocol.external.PerformanceStatisticsMessage item)
        {
            _ExternalProtocol.checkInPerformanceStatisticsMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'QueryAccountLogRequest'">

        public lansaren.tradingserver.protocol.external.QueryAccountLogRequest checkOutQueryAccountLogRequest ()
        {
            // Each Query request type has its own pair; this one relays QueryAccountLogRequest.
            return(_ExternalProtocol.checkOutQueryAccountLogRequest());
        }

        /**
         * Sends the request object back to the nested pool.
         */
        public void checkInQueryAccountLogRequest (lansaren.tradingserver.protocol.external.QueryAccountLogRequest item)
        {
            _ExternalProtocol.checkInQueryAccountLogRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'QueryAccountOperationsRequest'">

        public lansaren.tradingserver.protocol.external.QueryAccountOperationsRequest checkOutQueryAccountOperationsRequest ()
        {
            // Relays the QueryAccountOperationsRequest checkout.
            return(_ExternalProtocol.checkOutQueryAccountOperationsRequest());
        }

        /**
         * Must match a checkout of the same type on this Pool.
         */
        public void checkInQueryAccountOperationsRequest (lansaren.tradingserver.protocol.external.QueryAccountOperationsRequest item)
        {
            _ExternalProtocol.checkInQueryAccountOperationsRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'QuerySecurityCollectionRequest'">

        public lansaren.tradingserver.protocol.external.QuerySecurityCollectionRequest checkOutQuerySecurityCollectionRequest ()
        {
            // Forwarding checkout for QuerySecurityCollectionRequest.
            return(_ExternalProtocol.checkOutQuerySecurityCollectionRequest());
        }

        /**
         * Delegated check-in with no local steps.
         */
        public void checkInQuerySecurityCollectionRequest (lansaren.tradingserver.protocol.external.QuerySecurityCollectionRequest item)
        {
            _ExternalProtocol.checkInQuerySecurityCollectionRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'QuerySecurityTradingSettingsRequest'">

        public lansaren.tradingserver.protocol.external.QuerySecurityTradingSettingsRequest checkOutQuerySecurityTradingSettingsRequest ()
        {
            // QuerySecurityTradingSettingsRequest is served from the nested external pool.
            return(_ExternalProtocol.checkOutQuerySecurityTradingSettingsRequest());
        }

        /**
         * The item is returned to that same nested pool.
         */
        public void checkInQuerySecurityTradingSettingsRequest (lansaren.tradingserver.protocol.external.QuerySecurityTradingSettingsRequest item)
        {
            _ExternalProtocol.checkInQuerySecurityTradingSettingsRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'QueryTradingSessionCollectionRequest'">

        public lansaren.tradingserver.protocol.external.QueryTradingSessionCollectionRequest checkOutQueryTradingSessionCollectionRequest ()
        {
            // Relays the nested checkout for QueryTradingSessionCollectionRequest.
            return(_ExternalProtocol.checkOutQueryTradingSessionCollectionRequest());
        }

        /**
         * Delegated check-in for QueryTradingSessionCollectionRequest.
         */
        public void checkInQueryTradingSessionCollectionRequest (lansaren.tradingserver.protocol.external.QueryTradingSessionCollectionRequest item)
        {
            _ExternalProtocol.checkInQueryTradingSessionCollectionRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'QueryUserDatabaseCollectionRequest'">

        public lansaren.tradingserver.protocol.external.QueryUserDatabaseCollectionRequest checkOutQueryUserDatabaseCollectionRequest ()
        {
            // The user-database queries have three separate pairs: Collection, InstanceByString
            // and Instance.
            return(_ExternalProtocol.checkOutQueryUserDatabaseCollectionRequest());
        }

        /**
         * Accepts only QueryUserDatabaseCollectionRequest.
         */
        public void checkInQueryUserDatabaseCollectionRequest (lansaren.tradingserver.protocol.external.QueryUserDatabaseCollectionRequest item)
        {
            _ExternalProtocol.checkInQueryUserDatabaseCollectionRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'QueryUserDatabaseInstanceByStringRequest'">

        public lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceByStringRequest checkOutQueryUserDatabaseInstanceByStringRequest ()
        {
            // Forwarding checkout for QueryUserDatabaseInstanceByStringRequest.
            return(_ExternalProtocol.checkOutQueryUserDatabaseInstanceByStringRequest());
        }

        /**
         * Returns the item to the nested pool that issued it.
         */
        public void checkInQueryUserDatabaseInstanceByStringRequest (lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceByStringRequest item)
        {
            _ExternalProtocol.checkInQueryUserDatabaseInstanceByStringRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'QueryUserDatabaseInstanceRequest'">

        public lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceRequest checkOutQueryUserDatabaseInstanceRequest ()
        {
            // QueryUserDatabaseInstanceRequest is distinct from the ByString variant above and has
            // its own pair.
            return(_ExternalProtocol.checkOutQueryUserDatabaseInstanceRequest());
        }

        /**
         * Delegated check-in; nothing is reset here.
         */
        public void checkInQueryUserDatabaseInstanceRequest (lansaren.tradingserver.protocol.external.QueryUserDatabaseInstanceRequest item)
        {
            _ExternalProtocol.checkInQueryUserDatabaseInstanceRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'SecurityDetailsMessage'">

        public lansaren.tradingserver.protocol.external.SecurityDetailsMessage checkOutSecurityDetailsMessage ()
        {
            // SecurityDetailsMessage checkout relayed to _ExternalProtocol.
            return(_ExternalProtocol.checkOutSecurityDetailsMessage());
        }

        /**
         * Pairs with checkOutSecurityDetailsMessage.
         */
        public void checkInSecurityDetailsMessage (lansaren.tradingserver.protocol.external.SecurityDetailsMessage item)
        {
            _ExternalProtocol.checkInSecurityDetailsMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'SecurityMetaDataMessage'">

        public lansaren.tradingserver.protocol.external.SecurityMetaDataMessage checkOutSecurityMetaDataMessage ()
        {
            // Forwarding checkout for SecurityMetaDataMessage.
            return(_ExternalProtocol.checkOutSecurityMetaDataMessage());
        }

        /**
         * Delegated check-in with no local reset.
         */
        public void checkInSecurityMetaDataMessage (lansaren.tradingserver.protocol.external.SecurityMetaDataMessage item)
        {
            _ExternalProtocol.checkInSecurityMetaDataMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'SecuritySettingsMessage'">

        public lansaren.tradingserver.protocol.external.SecuritySettingsMessage checkOutSecuritySettingsMessage ()
        {
            // SecuritySettingsMessage and SecurityTradingSettingsMessage have separate pairs.
            return(_ExternalProtocol.checkOutSecuritySettingsMessage());
        }

        /**
         * Accepts only SecuritySettingsMessage.
         */
        public void checkInSecuritySettingsMessage (lansaren.tradingserver.protocol.external.SecuritySettingsMessage item)
        {
            _ExternalProtocol.checkInSecuritySettingsMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'SecuritySubscriptionRequest'">

        public lansaren.tradingserver.protocol.external.SecuritySubscriptionRequest checkOutSecuritySubscriptionRequest ()
        {
            // Relays the SecuritySubscriptionRequest checkout.
            return(_ExternalProtocol.checkOutSecuritySubscriptionRequest());
        }

        /**
         * Goes back through _ExternalProtocol.
         */
        public void checkInSecuritySubscriptionRequest (lansaren.tradingserver.protocol.external.SecuritySubscriptionRequest item)
        {
            _ExternalProtocol.checkInSecuritySubscriptionRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'SecuritySubscriptionResponse'">

        public lansaren.tradingserver.protocol.external.SecuritySubscriptionResponse checkOutSecuritySubscriptionResponse ()
        {
            // Forwarding checkout for SecuritySubscriptionResponse.
            return(_ExternalProtocol.checkOutSecuritySubscriptionResponse());
        }

        /**
         * Must receive a SecuritySubscriptionResponse taken from this Pool.
         */
        public void checkInSecuritySubscriptionResponse (lansaren.tradingserver.protocol.external.SecuritySubscriptionResponse item)
        {
            _ExternalProtocol.checkInSecuritySubscriptionResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'SecurityTradingSettingsMessage'">

        public lansaren.tradingserver.protocol.external.SecurityTradingSettingsMessage checkOutSecurityTradingSettingsMessage ()
        {
            // Nested checkout result returned directly.
            return(_ExternalProtocol.checkOutSecurityTradingSettingsMessage());
        }

        /**
         * Delegated check-in for SecurityTradingSettingsMessage.
         */
        public void checkInSecurityTradingSettingsMessage (lansaren.tradingserver.protocol.external.SecurityTradingSettingsMessage item)
        {
            _ExternalProtocol.checkInSecurityTradingSettingsMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'ServerToClientMessage'">

        public lansaren.tradingserver.protocol.external.ServerToClientMessage checkOutServerToClientMessage ()
        {
            // ServerToClientMessage comes from the nested pool; ClientToServerMessage above has
            // its own pair.
            return(_ExternalProtocol.checkOutServerToClientMessage());
        }

        /**
         * The item is returned through the same nested instance.
         */
        public void checkInServerToClientMessage (lansaren.tradingserver.protocol.external.ServerToClientMessage item)
        {
            _ExternalProtocol.checkInServerToClientMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'ServerWorkModeMessage'">

        public lansaren.tradingserver.protocol.external.ServerWorkModeMessage checkOutServerWorkModeMessage ()
        {
            // ServerWorkModeMessage checkout relayed to _ExternalProtocol.
            return(_ExternalProtocol.checkOutServerWorkModeMessage());
        }

        /**
         * Delegated check-in; null is passed on unchecked.
         */
        public void checkInServerWorkModeMessage (lansaren.tradingserver.protocol.external.ServerWorkModeMessage item)
        {
            _ExternalProtocol.checkInServerWorkModeMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'ServerWorkModeResponse'">

        public lansaren.tradingserver.protocol.external.ServerWorkModeResponse checkOutServerWorkModeResponse ()
        {
            // Forwarding checkout for ServerWorkModeResponse.
            return(_ExternalProtocol.checkOutServerWorkModeResponse());
        }

        /**
         * Pairs with checkOutServerWorkModeResponse.
         */
        public void checkInServerWorkModeResponse (lansaren.tradingserver.protocol.external.ServerWorkModeResponse item)
        {
            _ExternalProtocol.checkInServerWorkModeResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'StatisticsSubscriptionRequest'">

        public lansaren.tradingserver.protocol.external.StatisticsSubscriptionRequest checkOutStatisticsSubscriptionRequest ()
        {
            // The statistics request and response each have their own pair.
            return(_ExternalProtocol.checkOutStatisticsSubscriptionRequest());
        }

        /**
         * Sends the request back to the nested pool.
         */
        public void checkInStatisticsSubscriptionRequest (lansaren.tradingserver.protocol.external.StatisticsSubscriptionRequest item)
        {
            _ExternalProtocol.checkInStatisticsSubscriptionRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'StatisticsSubscriptionResponse'">

        public lansaren.tradingserver.protocol.external.StatisticsSubscriptionResponse checkOutStatisticsSubscriptionResponse ()
        {
            // Relays the StatisticsSubscriptionResponse checkout.
            return(_ExternalProtocol.checkOutStatisticsSubscriptionResponse());
        }

        /**
         * Delegated check-in with no local steps.
         */
        public void checkInStatisticsSubscriptionResponse (lansaren.tradingserver.protocol.external.StatisticsSubscriptionResponse item)
        {
            _ExternalProtocol.checkInStatisticsSubscriptionResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'TimeOffsetMessage'">

        public lansaren.tradingserver.protocol.external.TimeOffsetMessage checkOutTimeOffsetMessage ()
        {
            // TimeOffsetMessage is served from _ExternalProtocol.
            return(_ExternalProtocol.checkOutTimeOffsetMessage());
        }

        /**
         * Returned to the nested pool unchanged.
         */
        public void checkInTimeOffsetMessage (lansaren.tradingserver.protocol.external.TimeOffsetMessage item)
        {
            _ExternalProtocol.checkInTimeOffsetMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'TradeOutMessage'">

        public lansaren.tradingserver.protocol.external.TradeOutMessage checkOutTradeOutMessage ()
        {
            // Forwarding checkout for TradeOutMessage.
            return(_ExternalProtocol.checkOutTradeOutMessage());
        }

        /**
         * Must match checkOutTradeOutMessage on this Pool.
         */
        public void checkInTradeOutMessage (lansaren.tradingserver.protocol.external.TradeOutMessage item)
        {
            _ExternalProtocol.checkInTradeOutMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'TradingSessionMessage'">

        public lansaren.tradingserver.protocol.external.TradingSessionMessage checkOutTradingSessionMessage ()
        {
            // TradingSessionMessage checkout relayed to the nested pool.
            return(_ExternalProtocol.checkOutTradingSessionMessage());
        }

        /**
         * Delegated check-in for TradingSessionMessage.
         */
        public void checkInTradingSessionMessage (lansaren.tradingserver.protocol.external.TradingSessionMessage item)
        {
            _ExternalProtocol.checkInTradingSessionMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'TradingSettingsMessage'">

        public lansaren.tradingserver.protocol.external.TradingSettingsMessage checkOutTradingSettingsMessage ()
        {
            // TradingSettingsMessage is separate from SecurityTradingSettingsMessage and has its
            // own pair.
            return(_ExternalProtocol.checkOutTradingSettingsMessage());
        }

        /**
         * Accepts only TradingSettingsMessage.
         */
        public void checkInTradingSettingsMessage (lansaren.tradingserver.protocol.external.TradingSettingsMessage item)
        {
            _ExternalProtocol.checkInTradingSettingsMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UUID'">

        public lansaren.tradingserver.protocol.common.UUID checkOutUUID ()
        {
            // UUID is one of only two types routed to _CommonProtocol instead of
            // _ExternalProtocol; checkout and check-in both use that common pool.
            return(_CommonProtocol.checkOutUUID());
        }

        /**
         * Return UUIDs through this method so they reach _CommonProtocol rather than the external
         * pool.
         */
        public void checkInUUID (lansaren.tradingserver.protocol.common.UUID item)
        {
            _CommonProtocol.checkInUUID(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UUIDList'">

        public lansaren.tradingserver.protocol.common.UUIDList checkOutUUIDList ()
        {
            // UUIDList also goes through _CommonProtocol, separately from single UUID objects.
            return(_CommonProtocol.checkOutUUIDList());
        }

        /**
         * Goes back to the common nested pool that issued it.
         */
        public void checkInUUIDList (lansaren.tradingserver.protocol.common.UUIDList item)
        {
            _CommonProtocol.checkInUUIDList(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserAccountListRequest'">

        public lansaren.tradingserver.protocol.external.UserAccountListRequest checkOutUserAccountListRequest ()
        {
            // The user account list request and response have separate external pairs.
            return(_ExternalProtocol.checkOutUserAccountListRequest());
        }

        /**
         * Delegated check-in for UserAccountListRequest.
         */
        public void checkInUserAccountListRequest (lansaren.tradingserver.protocol.external.UserAccountListRequest item)
        {
            _ExternalProtocol.checkInUserAccountListRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserAccountListResponse'">

        public lansaren.tradingserver.protocol.external.UserAccountListResponse checkOutUserAccountListResponse ()
        {
            // Relays the UserAccountListResponse checkout.
            return(_ExternalProtocol.checkOutUserAccountListResponse());
        }

        /**
         * Pairs with checkOutUserAccountListResponse.
         */
        public void checkInUserAccountListResponse (lansaren.tradingserver.protocol.external.UserAccountListResponse item)
        {
            _ExternalProtocol.checkInUserAccountListResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserAccountMessage'">

        public lansaren.tradingserver.protocol.external.UserAccountMessage checkOutUserAccountMessage ()
        {
            // Forwarding checkout for UserAccountMessage.
            return(_ExternalProtocol.checkOutUserAccountMessage());
        }

        /**
         * Returned through _ExternalProtocol without a reset here.
         */
        public void checkInUserAccountMessage (lansaren.tradingserver.protocol.external.UserAccountMessage item)
        {
            _ExternalProtocol.checkInUserAccountMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserDatabaseCollectionResponse'">

        public lansaren.tradingserver.protocol.external.UserDatabaseCollectionResponse checkOutUserDatabaseCollectionResponse ()
        {
            // UserDatabaseCollectionResponse is taken from the nested external pool.
            return(_ExternalProtocol.checkOutUserDatabaseCollectionResponse());
        }

        /**
         * Must receive an object from checkOutUserDatabaseCollectionResponse.
         */
        public void checkInUserDatabaseCollectionResponse (lansaren.tradingserver.protocol.external.UserDatabaseCollectionResponse item)
        {
            _ExternalProtocol.checkInUserDatabaseCollectionResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserDatabaseInstanceResponse'">

        public lansaren.tradingserver.protocol.external.UserDatabaseInstanceResponse checkOutUserDatabaseInstanceResponse ()
        {
            // Relays the UserDatabaseInstanceResponse checkout.
            return(_ExternalProtocol.checkOutUserDatabaseInstanceResponse());
        }

        /**
         * Delegated check-in; null is not rejected here.
         */
        public void checkInUserDatabaseInstanceResponse (lansaren.tradingserver.protocol.external.UserDatabaseInstanceResponse item)
        {
            _ExternalProtocol.checkInUserDatabaseInstanceResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserDetailsMessage'">

        public lansaren.tradingserver.protocol.external.UserDetailsMessage checkOutUserDetailsMessage ()
        {
            // UserDetailsMessage, UserDetailsRequest and UserDetailsResponse are three distinct
            // types with three pairs.
            return(_ExternalProtocol.checkOutUserDetailsMessage());
        }

        /**
         * Accepts only UserDetailsMessage.
         */
        public void checkInUserDetailsMessage (lansaren.tradingserver.protocol.external.UserDetailsMessage item)
        {
            _ExternalProtocol.checkInUserDetailsMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserDetailsRequest'">

        public lansaren.tradingserver.protocol.external.UserDetailsRequest checkOutUserDetailsRequest ()
        {
            // Forwarding checkout for UserDetailsRequest.
            return(_ExternalProtocol.checkOutUserDetailsRequest());
        }

        /**
         * Goes back to the nested pool that handed it out.
         */
        public void checkInUserDetailsRequest (lansaren.tradingserver.protocol.external.UserDetailsRequest item)
        {
            _ExternalProtocol.checkInUserDetailsRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserDetailsResponse'">

        public lansaren.tradingserver.protocol.external.UserDetailsResponse checkOutUserDetailsResponse ()
        {
            // Relays the UserDetailsResponse checkout.
            return(_ExternalProtocol.checkOutUserDetailsResponse());
        }

        /**
         * Delegated check-in for UserDetailsResponse.
         */
        public void checkInUserDetailsResponse (lansaren.tradingserver.protocol.external.UserDetailsResponse item)
        {
            _ExternalProtocol.checkInUserDetailsResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserGroupMessage'">

        public lansaren.tradingserver.protocol.external.UserGroupMessage checkOutUserGroupMessage ()
        {
            // UserGroupMessage is served by _ExternalProtocol.
            return(_ExternalProtocol.checkOutUserGroupMessage());
        }

        /**
         * Returned without any local processing.
         */
        public void checkInUserGroupMessage (lansaren.tradingserver.protocol.external.UserGroupMessage item)
        {
            _ExternalProtocol.checkInUserGroupMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserMessage'">

        public lansaren.tradingserver.protocol.external.UserMessage checkOutUserMessage ()
        {
            // Forwarding checkout for UserMessage.
            return(_ExternalProtocol.checkOutUserMessage());
        }

        /**
         * Pairs with checkOutUserMessage on this Pool.
         */
        public void checkInUserMessage (lansaren.tradingserver.protocol.external.UserMessage item)
        {
            _ExternalProtocol.checkInUserMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserSettingsMessage'">

        public lansaren.tradingserver.protocol.external.UserSettingsMessage checkOutUserSettingsMessage ()
        {
            // The user settings types, Message, Request and Response, each have their own pair.
            return(_ExternalProtocol.checkOutUserSettingsMessage());
        }

        /**
         * Accepts only UserSettingsMessage.
         */
        public void checkInUserSettingsMessage (lansaren.tradingserver.protocol.external.UserSettingsMessage item)
        {
            _ExternalProtocol.checkInUserSettingsMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserSettingsRequest'">

        public lansaren.tradingserver.protocol.external.UserSettingsRequest checkOutUserSettingsRequest ()
        {
            // Relays the UserSettingsRequest checkout.
            return(_ExternalProtocol.checkOutUserSettingsRequest());
        }

        /**
         * Delegated check-in for UserSettingsRequest.
         */
        public void checkInUserSettingsRequest (lansaren.tradingserver.protocol.external.UserSettingsRequest item)
        {
            _ExternalProtocol.checkInUserSettingsRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserSettingsResponse'">

        public lansaren.tradingserver.protocol.external.UserSettingsResponse checkOutUserSettingsResponse ()
        {
            // Forwarding checkout for UserSettingsResponse.
            return(_ExternalProtocol.checkOutUserSettingsResponse());
        }

        /**
         * Sends the response back to the nested pool.
         */
        public void checkInUserSettingsResponse (lansaren.tradingserver.protocol.external.UserSettingsResponse item)
        {
            _ExternalProtocol.checkInUserSettingsResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserTypeMessage'">

        public lansaren.tradingserver.protocol.external.UserTypeMessage checkOutUserTypeMessage ()
        {
            // UserTypeMessage checkout relayed to _ExternalProtocol.
            return(_ExternalProtocol.checkOutUserTypeMessage());
        }

        /**
         * Delegated check-in with no local steps.
         */
        public void checkInUserTypeMessage (lansaren.tradingserver.protocol.external.UserTypeMessage item)
        {
            _ExternalProtocol.checkInUserTypeMessage(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserVerificationRequest'">

        public lansaren.tradingserver.protocol.external.UserVerificationRequest checkOutUserVerificationRequest ()
        {
            // The user verification request and response have separate pairs, like the dealer
            // verification types above.
            return(_ExternalProtocol.checkOutUserVerificationRequest());
        }

        /**
         * Accepts only UserVerificationRequest.
         */
        public void checkInUserVerificationRequest (lansaren.tradingserver.protocol.external.UserVerificationRequest item)
        {
            _ExternalProtocol.checkInUserVerificationRequest(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'UserVerificationResponse'">

        public lansaren.tradingserver.protocol.external.UserVerificationResponse checkOutUserVerificationResponse ()
        {
            // Last forwarding checkout; it relays UserVerificationResponse.
            return(_ExternalProtocol.checkOutUserVerificationResponse());
        }

        /**
         * Returns the response to the nested pool that issued it.
         */
        public void checkInUserVerificationResponse (lansaren.tradingserver.protocol.external.UserVerificationResponse item)
        {
            _ExternalProtocol.checkInUserVerificationResponse(item);
        }

//</editor-fold>

//<editor-fold defaultstate="collapsed" desc="Reusable object 'MutableString'">

        private final ObjectPool<MutableString> _MutableString = new ObjectPool<>(MutableString.class);

        /**
         * Unlike the message checkouts, this sets no __Creator: the pooled MutableString is
         * returned straight from the try, or a new one is built if checkOut throws either
         * reflective exception.
         */
        public MutableString checkOutMutableString ()
        {
            try {
                // Returning inside the try means the fallback below runs only when one of the two
                // caught exceptions occurs.
                return(_MutableString.checkOut());
            } catch (IllegalAccessException | InstantiationException exception) {
                // The fallback string comes from the no-argument constructor, so checkout still
                // yields a usable object after a reflective failure.
                return(new MutableString());
            }
        }

        /**
         * Resets the string with clear() and stores it in _MutableString; there is no destroy()
         * step, unlike the message types. A null item fails at clear().
         */
        public void checkInMutableString (MutableString item)
        {
            // Cleared before checkIn, so through this method the pool receives a string only after
            // its reset has finished.
            item.clear();
            _MutableString.checkIn(item);
        }

//</editor-fold>

//</editor-fold>

    }

//</editor-fold>

}
//</editor-fold>
