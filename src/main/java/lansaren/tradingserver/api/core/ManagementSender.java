/*
 * Builds and submits the client side of a management API. It covers user-database alterations and
 * broadcast-stream requests (subscribe, unsubscribe and next package) for deals, orders, account
 * transactions, normalized prices and user prices. Each public request method hands off to a
 * private builder, which takes a new client request id and fills a reused message while holding
 * the receiver's sender lock. When a completion routine is given, the builder records a
 * RequestResponse in the receiver's request cache before submitting. Alterations go out as quorum
 * service messages; streaming requests go out as data messages built in the shared outgoing
 * message. A subscribe stores a StreamingSubscriptionData record under its request id, which
 * unsubscribe removes and next-package reads, so callers use the returned id to refer to a
 * subscription later.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.api.management.DealBase;
import lansaren.tradingserver.api.management.ManagementFacade;
import lansaren.tradingserver.api.management.OrderBase;
import lansaren.tradingserver.api.management.StreamingResponse;
import lansaren.tradingserver.api.trading.TradingFacade;
import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.protocol.common.QuorumStage;
import lansaren.tradingserver.protocol.external.AlterOperationTypeCode;
import lansaren.tradingserver.protocol.external.AlterUserDatabaseRequest;
import lansaren.tradingserver.protocol.external.BroadStreamingNextPackageRequest;
import lansaren.tradingserver.protocol.external.BroadStreamingSubscribeRequest;
import lansaren.tradingserver.protocol.external.BroadStreamingTypeCode;
import lansaren.tradingserver.protocol.external.BroadStreamingUnsubscribeRequest;
import lansaren.tradingserver.protocol.external.BroadStreamingWorkModeCode;
import lansaren.tradingserver.protocol.external.BrokerMessage;
import lansaren.tradingserver.protocol.external.BusinessUnitMessage;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.L1Snapshot;
import lansaren.tradingserver.protocol.external.UserAccountMessage;
import lansaren.tradingserver.protocol.external.UserDatabaseObjectCode;
import lansaren.tradingserver.protocol.external.UserGroupMessage;
import lansaren.tradingserver.protocol.external.UserMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;
import lansaren.tradingserver.util.TimeKeeper;
import lansaren.tradingserver.util.UUIDUtil;

import java.util.ArrayList;
import java.util.UUID;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

/**
 * Pairs with ManagementReceiver through the CommonSender type parameter. Every request here reads
 * or writes the receiver's request cache, subscription cache, cluster connection and sender lock,
 * so the two halves must come from the same constructor call.
 */
final
class ManagementSender extends CommonSender<ManagementReceiver>
    implements ManagementFacade
{
    private static final GFLog LOG = GFLogFactory.getLog (TradingFacade.class);


    /**
     * Sends the given account as a CHANGE alteration of a USER_ACCOUNT object and returns the
     * client request id. A null completion routine is allowed; the request is still submitted, but
     * no cache entry is made for it.
     */
    @Override
    public long          alterUserAccountRequest(UserAccountMessage userAccount, Object context, Action<RequestResponse> completionRoutine)
        throws IllegalArgumentException
    {
        return sendAlterUserDatabaseRequest(UserDatabaseObjectCode.USER_ACCOUNT, userAccount, AlterOperationTypeCode.CHANGE, context, completionRoutine);
    }

    /**
     * Wraps an ALTER_USER_DATABASE client request inside a QUORUM_REQUEST service message at the
     * ATTEMPT stage. The alteredObject must match objectType: BROKER needs a BrokerMessage, USER
     * needs a UserMessage, and so on. A mismatch fails the cast with ClassCastException before
     * anything is cached or submitted.
     */
    private long         sendAlterUserDatabaseRequest (
            UserDatabaseObjectCode objectType, Object alteredObject, AlterOperationTypeCode alterOperationType, Object context, Action<RequestResponse> completionRoutine)
        throws IllegalArgumentException
    {
        // The id is taken outside the lock, so ids can be handed out concurrently while only the
        // message filling is serialized. The same value is used as the client request id in the
        // message and as the request cache key.
        final long          requestId = generateRequestId ();

        // the service message instance is shared, so filling and submitting it is serialized
        synchronized (receiver.senderLock) {
            // Clearing first drops every field set by the previous alteration sent through this
            // reused instance, so no stale object or option travels with the new request.
            serviceMessage.clear();
            // The submit timestamp is read once here and copied into the inner client request
            // below, so both layers carry exactly the same time.
            serviceMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
            serviceMessage.setMessageType(ServiceMessage.Type.QUORUM_REQUEST);
            serviceMessage.setStage(QuorumStage.ATTEMPT);
            // The service-level request id is a fresh random UUID written in place. It is separate
            // from the numeric client request id that callers receive.
            UUIDUtil.random(serviceMessage.useRequestId());

            ClientToServerMessage clientToServerMessage = serviceMessage.useQuorumRequest();
            clientToServerMessage.setRequestSubmitTimestamp(serviceMessage.getSubmitTimestamp());
            // The inner message type selects which payload the receiver of the quorum request
            // reads; useAlterUserDatabase below fills that payload.
            clientToServerMessage.setMessageType(ClientToServerMessage.Type.ALTER_USER_DATABASE);
            clientToServerMessage.setClientRequestId(requestId);

            AlterUserDatabaseRequest alterUserDatabaseRequest = clientToServerMessage.useAlterUserDatabase();
            alterUserDatabaseRequest.setObjectType(objectType);
            alterUserDatabaseRequest.setAlterOperationType(alterOperationType);

            // Exactly one payload slot of the request is filled, chosen by objectType. For
            // example, USER_ACCOUNT fills useUserAccount from the passed UserAccountMessage, and
            // the other four slots stay unset.
            switch (objectType) {
                // Each case takes the nested message slot from the request and copies the caller's
                // object into it with copyTo.
                case BROKER: {
                    final BrokerMessage brokerMessage = alterUserDatabaseRequest.useBroker();
                    ((BrokerMessage) alteredObject).copyTo(brokerMessage);
                    break;
                }

                case BUSINESS_UNIT: {
                    final BusinessUnitMessage businessUnitMessage = alterUserDatabaseRequest.useBusinessUnit();
                    ((BusinessUnitMessage) alteredObject).copyTo(businessUnitMessage);
                    break;
                }

                case USER_GROUP: {
                    final UserGroupMessage userGroupMessage = alterUserDatabaseRequest.useUserGroup();
                    ((UserGroupMessage) alteredObject).copyTo(userGroupMessage);
                    break;
                }

                case USER: {
                    final UserMessage userMessage = alterUserDatabaseRequest.useUser();
                    ((UserMessage) alteredObject).copyTo(userMessage);
                    break;
                }

                case USER_ACCOUNT: {
                    final UserAccountMessage userAccountMessage = alterUserDatabaseRequest.useUserAccount();
                    ((UserAccountMessage) alteredObject).copyTo(userAccountMessage);
                    break;
                }

                // Any other object code aborts with IllegalArgumentException. Leaving the
                // synchronized block by exception releases the lock, and nothing is cached or
                // submitted; the half-filled message is cleared by the next call.
                default:
                    throw new IllegalArgumentException("This message type is not supported.");
            }

            // The cache entry is stored before the message is submitted, so it already exists when
            // the submit call returns.
            if (completionRoutine != null)
                receiver.requestCache.put (requestId, new RequestResponse <> (requestId, context, completionRoutine));

            receiver.clusterConnection.submitServiceMessage(serviceMessage);
        }

        // The id is returned even when no completion routine was given, so the caller can still
        // correlate the request.
        return (requestId);
    }

    /**
     * Maps an order status code to a fixed label by array index. For example, code 3 gives
     * "FILLED" and code 6 gives "EXPIRED". Code 0, negative codes and codes above 6 all give "???"
     * because of the range check, so a status outside 1..6 never indexes past the array.
     */
    static
    final CharSequence      orderStatusText (Order.OrderStatus status)
    {
        final  CharSequence val[] =
            {"?", "CREATED", "SUBMITTED", "FILLED", "CANCELLED", "REJECTED", "EXPIRED"};

        final int x = status.getCode();

        return (x > 0 && x <= 6  ? val[x] : "???");
    }


    /**
     * Writes the message to standard output with a "Management API: " prefix rather than through
     * the logger.
     */
    public static
    void                    echo (String x)
    {
        System.out.println ("Management API: " + x);
    }

    /**
     * Builds a one-line label for a deal. A non-null close order id marks it with "C", otherwise
     * "O". For example, account 42 with sequence number 7 and a close order id gives "Acc:42, C:
     * #7".
     */
    public static
    CharSequence            dealShortText (DealBase deal)
    {
        return ("Acc:" + deal.getAccountId () + (null == deal.getCloseOrderId () ? ", O: #" : ", C: #") + deal.getSequenceNumber ());
    }

    /**
     * Builds a one-line label for an order. For example, account 42, status code 4 and sequence
     * number 9 give "Acc:42 CANCELLED #9".
     */
    public static
    CharSequence            orderShortText (OrderBase order)
    {
        return ("Acc:" + order.getAccountId () + " " + orderStatusText (order.getOrderStatus ()) + " #" + order.getSequenceNumber ());
    }

    /**
     * A live subscription passes the full long range, Long.MIN_VALUE to Long.MAX_VALUE, as its
     * time window, with no security or user filter.
     */
    @Override
    public
    long                    requestLiveDealsStreaming (
            final Object                                context,
            Action <StreamingResponse <DealBase>>       dealMessageProcessor,
            Action <RequestResponse>                    completionRoutine)
    {
        return sendBroadcastSubscribeStreamingRequest(
            BroadStreamingTypeCode.DEALS, BroadStreamingWorkModeCode.LIVE,
            Long.MIN_VALUE, Long.MAX_VALUE, null, null, context, dealMessageProcessor, completionRoutine);
    }

    /**
     * A historical subscription passes the caller's window unchanged; no check here orders
     * timestampFrom against timestampTo.
     */
    @Override
    public
    long                    requestHistoricalDealsStreaming (
            final long                                  timestampFrom,
            final long                                  timestampTo,
            final Object                                context,
            Action <StreamingResponse <DealBase>>       dealMessageProcessor,
            Action <RequestResponse>                    completionRoutine)
    {
        return sendBroadcastSubscribeStreamingRequest(
            BroadStreamingTypeCode.DEALS, BroadStreamingWorkModeCode.HISTORICAL,
            timestampFrom, timestampTo, null, null, context, dealMessageProcessor, completionRoutine);
    }

    /**
     * Cancellation is keyed by the id that the subscribe call returned. If no subscription is
     * stored under that id, the result is 0 and nothing is sent.
     */
    @Override
    public
    long                    cancelDealsStreaming (
            final long                                  requestId,
            final Object                                context,
            Action <RequestResponse>                    completionRoutine)
    {
        return sendBroadcastUnsubscribeStreamingRequest(
            BroadStreamingTypeCode.DEALS, requestId, context, completionRoutine);
    }

    /**
     * Same LIVE pattern as the deals stream, with the ORDERS type and an OrderBase processor.
     */
    @Override
    public
    long                    requestLiveOrdersStreaming (
            final Object                                context,
            Action <StreamingResponse <OrderBase>>      orderMessageProcessor,
            Action <RequestResponse>                    completionRoutine)
    {
        return sendBroadcastSubscribeStreamingRequest(
            BroadStreamingTypeCode.ORDERS, BroadStreamingWorkModeCode.LIVE,
            Long.MIN_VALUE, Long.MAX_VALUE, null, null, context, orderMessageProcessor, completionRoutine);
    }

    /**
     * Same HISTORICAL pattern as the deals stream, with the ORDERS type and the caller's time
     * window.
     */
    @Override
    public
    long                    requestHistoricalOrdersStreaming (
            final long                                  timestampFrom,
            final long                                  timestampTo,
            final Object                                context,
            Action <StreamingResponse <OrderBase>>      orderMessageProcessor,
            Action <RequestResponse>                    completionRoutine)
    {
        return sendBroadcastSubscribeStreamingRequest(
            BroadStreamingTypeCode.ORDERS, BroadStreamingWorkModeCode.HISTORICAL,
            timestampFrom, timestampTo, null, null, context, orderMessageProcessor, completionRoutine);
    }

    /**
     * The ORDERS type goes into the unsubscribe message; the work mode is taken from the stored
     * subscription record.
     */
    @Override
    public
    long                    cancelOrdersStreaming (
            final long                                  requestId,
            final Object                                context,
            Action <RequestResponse>                    completionRoutine)
    {
        return sendBroadcastUnsubscribeStreamingRequest(
            BroadStreamingTypeCode.ORDERS, requestId, context, completionRoutine);
    }

    /**
     * LIVE stream of account transactions over the full long time range, with no security or user
     * filter.
     */
    @Override
    public
    long                    requestLiveAccountTransactionsStreaming (
            final Object                                context,
            Action <StreamingResponse<AccountTransaction>>
                                                        accountTransactionMessageProcessor,
            Action <RequestResponse>                    completionRoutine)
    {
        return sendBroadcastSubscribeStreamingRequest(
            BroadStreamingTypeCode.ACCOUNT_TRANSACTIONS, BroadStreamingWorkModeCode.LIVE,
            Long.MIN_VALUE, Long.MAX_VALUE, null, null, context, accountTransactionMessageProcessor, completionRoutine);
    }

    /**
     * HISTORICAL account-transaction stream limited to the caller's time window.
     */
    @Override
    public
    long                    requestHistoricalAccountTransactionsStreaming (
            final long                                  timestampFrom,
            final long                                  timestampTo,
            final Object                                context,
            Action <StreamingResponse<AccountTransaction>>
                                                        accountTransactionMessageProcessor,
            Action <RequestResponse>                    completionRoutine)
    {
        return sendBroadcastSubscribeStreamingRequest(
            BroadStreamingTypeCode.ACCOUNT_TRANSACTIONS, BroadStreamingWorkModeCode.HISTORICAL,
            timestampFrom, timestampTo, null, null, context, accountTransactionMessageProcessor, completionRoutine);
    }

    /**
     * Cancels an account-transaction stream by its subscribe request id; it returns 0 if that id
     * has no stored subscription.
     */
    @Override
    public
    long                    cancelAccountTransactionsStreaming (
            final long                                  requestId,
            final Object                                context,
            Action <RequestResponse>                    completionRoutine)
    {
        return sendBroadcastUnsubscribeStreamingRequest(
            BroadStreamingTypeCode.ACCOUNT_TRANSACTIONS, requestId, context, completionRoutine);
    }

    /**
     * LIVE normalized price stream delivering L1Snapshot messages over the full long time range.
     */
    @Override
    public
    long                    requestLiveNormalizedPricesStreaming (
            final Object                                        context,
            final Action <StreamingResponse <L1Snapshot>>       priceMessageProcessor,
            final Action <RequestResponse>                      completionRoutine)
    {
        return sendBroadcastSubscribeStreamingRequest(
            BroadStreamingTypeCode.NORMALIZED_PRICES, BroadStreamingWorkModeCode.LIVE,
            Long.MIN_VALUE, Long.MAX_VALUE, null, null, context, priceMessageProcessor, completionRoutine);
    }

    /**
     * HISTORICAL normalized prices for all securities, since the security argument is null and no
     * security field is set.
     */
    @Override
    public
    long                    requestHistoricalNormalizedPricesStreaming (
            final long                                          timestampFrom,
            final long                                          timestampTo,
            final Object                                        context,
            final Action <StreamingResponse <L1Snapshot>>       priceMessageProcessor,
            final Action <RequestResponse>                      completionRoutine)
    {
        return sendBroadcastSubscribeStreamingRequest(
            BroadStreamingTypeCode.NORMALIZED_PRICES, BroadStreamingWorkModeCode.HISTORICAL,
            timestampFrom, timestampTo, null, null, context, priceMessageProcessor, completionRoutine);
    }

    /**
     * Same historical price request, but a non-null security is assigned into the request and
     * narrows the stream to that security.
     */
    @Override
    public
    long                    requestHistoricalNormalizedPricesStreaming (
            final CharSequence                                  security,
            final long                                          timestampFrom,
            final long                                          timestampTo,
            final Object                                        context,
            final Action <StreamingResponse <L1Snapshot>>       priceMessageProcessor,
            final Action <RequestResponse>                      completionRoutine)
    {
        return sendBroadcastSubscribeStreamingRequest(
            BroadStreamingTypeCode.NORMALIZED_PRICES, BroadStreamingWorkModeCode.HISTORICAL,
            timestampFrom, timestampTo, security, null, context, priceMessageProcessor, completionRoutine);
    }

    /**
     * Cancels a normalized price stream. The type code sent is NORMALIZED_PRICES whatever type the
     * stored subscription holds.
     */
    @Override
    public
    long                    cancelNormalizedPricesStreaming (
            final long                                  requestId,
            final Object                                context,
            final Action <RequestResponse>              completionRoutine)
    {
        return sendBroadcastUnsubscribeStreamingRequest(
            BroadStreamingTypeCode.NORMALIZED_PRICES, requestId, context, completionRoutine);
    }

    /**
     * User prices have only a historical form here. Both the security and the user id are
     * forwarded, and each is written into the request only when non-null.
     */
    @Override
    public
    long                    requestHistoricalUserPricesStreaming (
            final CharSequence                                  security,
            final UUID                                          userId,
            final long                                          timestampFrom,
            final long                                          timestampTo,
            final Object                                        context,
            final Action <StreamingResponse <L1Snapshot>>       priceMessageProcessor,
            final Action <RequestResponse>                      completionRoutine)
    {
        return sendBroadcastSubscribeStreamingRequest(
            BroadStreamingTypeCode.USER_PRICES, BroadStreamingWorkModeCode.HISTORICAL,
            timestampFrom, timestampTo, security, userId, context, priceMessageProcessor, completionRoutine);
    }

    /**
     * Cancels a user price stream by the id its subscribe call returned.
     */
    @Override
    public
    long                    cancelUserPricesStreaming (
            final long                                  requestId,
            final Object                                context,
            final Action <RequestResponse>              completionRoutine)
    {
        return sendBroadcastUnsubscribeStreamingRequest(
            BroadStreamingTypeCode.USER_PRICES, requestId, context, completionRoutine);
    }

    /**
     * Shared builder for all subscribe requests, generic over the streamed message type T. It
     * always stores a subscription record, even when the completion routine is null, because later
     * unsubscribe and next-package calls depend on that record.
     */
    private
    <T>
    long                    sendBroadcastSubscribeStreamingRequest (
            final BroadStreamingTypeCode                streamingTypeParameter,
            final BroadStreamingWorkModeCode            streamingModeParameter,
            final long                                  fromTime,
            final long                                  toTime,
            final CharSequence                          security,
            final UUID                                  userId,
            final Object                                context,
            final Action <StreamingResponse <T>>        subscriptionListener,
            final Action <RequestResponse>              completionRoutine)
    {
        final long      requestId = generateRequestId ();

        synchronized (receiver.senderLock) {
            // outgoing is the shared data message reused by all three streaming builders, so it is
            // cleared under the lock before each use.
            outgoing.clear ();
            outgoing.setMessageType(ClientToServerMessage.Type.BROAD_STREAMING_SUBSCRIBE_REQUEST);
            outgoing.setClientRequestId (requestId);
            outgoing.setRequestSubmitTimestamp(TimeKeeper.currentTimeMillis());

            BroadStreamingSubscribeRequest req = outgoing.useBroadStreamingSubscribe ();

            req.setStreamingType (streamingTypeParameter);
            req.setBroadStreamingWorkMode (streamingModeParameter);
            req.setTimestampFrom (fromTime);
            req.setTimestampTo (toTime);
            // The java.util.UUID is split into its two 64-bit halves and written into the protocol
            // UUID type; with a null userId the field is never requested.
            if (userId != null) {
                final lansaren.tradingserver.protocol.common.UUID userIdProto = req.useUserId();

                userIdProto.setMSB(userId.getMostSignificantBits());
                userIdProto.setLSB(userId.getLeastSignificantBits());
            }
            if (security != null) {
                // The security text is assigned into the request's own character field only when a
                // security was given.
                req.useSecurity().assign(security);
            }

            // The completion entry goes to the request cache, while the stream listener goes to a
            // separate subscription cache below; both are keyed by the same requestId.
            if (completionRoutine != null)
                receiver.requestCache.put (requestId, new RequestResponse <> (requestId, context, completionRoutine));

            // self captures this sender for use inside the instance initializer of the anonymous
            // subclass, where the name this would refer to the new record.
            final ManagementSender  self = this;

            // Double-brace initialization creates an anonymous StreamingSubscriptionData subclass
            // and sets its fields in an instance initializer. clientRequestId here equals the key,
            // so a record found by id also carries that id.
            receiver.broadStreamingSubscriptionsCache.put (requestId, new ManagementReceiver.StreamingSubscriptionData <T> () {{
                sender = self;
                delegate = subscriptionListener;
                type = ClientToServerMessage.Type.BROAD_STREAMING_SUBSCRIBE_REQUEST;
                streamingType = streamingTypeParameter;
                streamingMode = streamingModeParameter;
                clientRequestId = requestId;
                // subMsgDict starts as a list of two null entries, so its size is already 2 before
                // any element is set.
                subMsgDict = new ArrayList <> (2) {{
                    add (null);
                    add (null);
                }};
            }});

            // A second null argument is passed to submitDataMessage for each streaming request in
            // this class.
            final boolean result = receiver.clusterConnection.submitDataMessage(outgoing, null);
                
            // The submit result is checked only when assertions are enabled; otherwise a false
            // result is ignored and the request id is still returned.
            assert (result);
        }

        return (requestId);
    }

    /**
     * Removes the stored subscription and then tells the server to stop the stream named by
     * originalRequestId. The lookup and removal happen under the lock, so two concurrent cancels
     * of the same id send at most one request.
     */
    private
    long                    sendBroadcastUnsubscribeStreamingRequest (
            final BroadStreamingTypeCode                streamingType,
            final long                                  originalRequestId,
            final Object                                context,
            final Action <RequestResponse>                    completionRoutine)
    {
        final long      requestId = generateRequestId ();


        synchronized (receiver.senderLock) {
            final ManagementReceiver.StreamingSubscriptionData    subscription;

            // With no record under originalRequestId, for example on a second cancel of the same
            // id, the method returns 0 without touching outgoing or submitting anything.
            if (null != (subscription = receiver.broadStreamingSubscriptionsCache.get (originalRequestId)))
                receiver.broadStreamingSubscriptionsCache.remove (originalRequestId);
            else
                return (0);
                
            outgoing.clear();
            outgoing.setMessageType(ClientToServerMessage.Type.BROAD_STREAMING_UNSUBSCRIBE_REQUEST);
            outgoing.setClientRequestId(requestId);
            outgoing.setRequestSubmitTimestamp(TimeKeeper.currentTimeMillis());

            BroadStreamingUnsubscribeRequest                 broadStreamingUnsubscribeRequest = outgoing.useBroadStreamingUnsubscribe();

            broadStreamingUnsubscribeRequest.setStreamingType(streamingType);
            broadStreamingUnsubscribeRequest.setBroadStreamingId(originalRequestId);
            // The work mode is taken from the removed record, so the caller only needs to supply
            // the type and the original id.
            broadStreamingUnsubscribeRequest.setBroadStreamingWorkMode(subscription.streamingMode);

            // The new cancel request gets its own id; its completion entry is keyed by that id,
            // not by the subscription's id.
            if (completionRoutine != null)
                receiver.requestCache.put (requestId, new RequestResponse <> (requestId, context, completionRoutine));

            receiver.clusterConnection.submitDataMessage (outgoing, null);
        }

        return (requestId);
    }

    /**
     * Requests next streaming message package
     *
     * @param subscription      Subscription created earlier
     * @param context           user object passed back with the response
     * @param completionRoutine called when the request completes; may be null
     */

    <T>
    long                    sendBroadcastStreamingNextPackageRequest (
            final ManagementReceiver.StreamingSubscriptionData <T>          subscription,
            final Object                                        context,
            final Action<RequestResponse>                       completionRoutine)
    {
        final long      requestId = generateRequestId ();

        synchronized (receiver.senderLock) {
            outgoing.clear();
            outgoing.setMessageType(ClientToServerMessage.Type.BROAD_STREAMING_NEXT_PACKAGE_REQUEST);
            outgoing.setClientRequestId(requestId);
            outgoing.setRequestSubmitTimestamp(TimeKeeper.currentTimeMillis());

            BroadStreamingNextPackageRequest req = outgoing.useBroadStreamingNextPackage();

            req.setStreamingType (subscription.streamingType);
            req.setBroadStreamingWorkMode (subscription.streamingMode);
            req.setBroadStreamingId (subscription.clientRequestId);

            // The RequestResponse and its fresh RequestStatus are built on every call, but they
            // are cached only when a completion routine is given; otherwise the object is dropped.
            final RequestResponse rr = new RequestResponse<> (requestId, context, completionRoutine);
            
            rr.setRequestStatus (new RequestStatus ());
            
            if (completionRoutine != null) {
                receiver.requestCache.put(requestId, rr);
            }
            
            final boolean res = receiver.clusterConnection.submitDataMessage(outgoing, null);
            
            // As in subscribe, the submit result is checked only when assertions are enabled.
            assert (res);
             
        }

        return requestId;
    }
    
    /**
     * Hands CommonSender the receiver class and a factory that builds a new ManagementReceiver for
     * a ClusterConnection, along with the connection wrapper and dealer credentials.
     * InterruptedException propagates from the superclass constructor.
     */
    public 
    ManagementSender (ClusterConnectionWrapper connection, CharSequence dealerUsername, CharSequence dealerPassword) 
        throws InterruptedException 
    {
        super (ManagementReceiver.class, new ClusterConnectionReceiverCreator () {
            @Override
            public ClusterConnectionReceiver create(ClusterConnection connection) {
            return new ManagementReceiver (connection);
        }

        }, connection, dealerUsername, dealerPassword);
    }    

    /**
     * A single quorum service message per sender, reused by every alteration request; it is filled
     * and submitted only under receiver.senderLock.
     */
    private ServiceMessage  serviceMessage = new ServiceMessage ();
}
