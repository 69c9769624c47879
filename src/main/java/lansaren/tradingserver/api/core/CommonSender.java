/*
 * Authenticates a dealer while the object is being constructed, then builds and sends request
 * messages over a cluster connection. The constructor takes a receiver from the connection and
 * sends a dealer verification request. It then blocks until the response callback has recorded the
 * dealer, the access token and the login status, and has signalled the wait handle. Each later
 * request runs checkContract and generateRequestId first. Then, under receiver.senderLock, it
 * resets the single shared outgoing message, fills it, registers its callback in
 * receiver.requestCache and submits it. That lock must therefore be held whenever outgoing is
 * touched.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.DealerVerificationRequest;
import lansaren.tradingserver.util.AutoResetEvent;
import lansaren.tradingserver.util.Pair;
import lansaren.tradingserver.util.TimeKeeper;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

public abstract class CommonSender<M extends CommonReceiver> implements CommonFacade
{
    private static final GFLog LOG = GFLogFactory.getLog(CommonSender.class);

    /**
     * Makes the login callback take effect at most once. It is also set when the constructor's
     * wait is interrupted, so a response that arrives later is ignored.
     */
    private final AtomicBoolean authenticationComplete = new AtomicBoolean(false);

    protected final RequestStatus loginStatus = new RequestStatus(RequestStatusCode.LoggedOut);
    protected Dealer authorizedDealer = null;
    protected UUID accessToken = null;

    protected final ClientToServerMessage outgoing = new ClientToServerMessage();
    protected final M receiver;

    protected CommonSender(Class receiverListenerFactoryClass, ClusterConnectionReceiverCreator receiverCreator, ClusterConnectionWrapper connection, CharSequence username, CharSequence password) throws InterruptedException
    {
        // Unchecked cast: the listener the connection returns for this factory class is assumed to
        // be of type M.
        receiver = (M) connection.getListener(receiverListenerFactoryClass, receiverCreator);

        final AutoResetEvent waitHandler = new AutoResetEvent(false);

        // The wait handle travels as the request context and is recovered inside the callback
        // through getCallerContext.
        requestDealerCredentialsAsync(username, password, waitHandler, requestResponse -> {
            // The callback acts only if it wins this compareAndSet; after an interrupted wait the
            // flag is already true, so the fields stay untouched.
            if (authenticationComplete.compareAndSet(false, true))
            {
                if (requestResponse.getRequestStatus().getStatus() == RequestStatusCode.Success)
                {
                    final Pair<Dealer, UUID> pair = requestResponse.getResult();

                    // The dealer is copied into a new object and the token is rebuilt from its
                    // bits, so the fields keep their own instances rather than the response's.
                    authorizedDealer = new Dealer();
                    pair.getItem1().copyTo(authorizedDealer);

                    accessToken = new UUID(pair.getItem2().getMostSignificantBits(), pair.getItem2().getLeastSignificantBits());
                }

                // Set on success and on failure alike, after the dealer and token are stored; on
                // failure only the status changes.
                loginStatus.setStatus(requestResponse.getRequestStatus().getStatus());

                AutoResetEvent eventHandle = (AutoResetEvent)requestResponse.getCallerContext();
                // Releases the constructor's waitOne.
                eventHandle.set();
            }
        });

        try
        {
            // Blocks with no timeout until the callback sets the handle.
            waitHandler.waitOne();
        } catch (InterruptedException e)
        {
            // Marks authentication as done so that a later response is dropped, then rethrows to
            // abort construction.
            authenticationComplete.compareAndSet(false, true);
            throw e;
        }
    }

    @Override
    public boolean isLoggedIn()
    {
        return loginStatus.getStatus() == RequestStatusCode.Success;
    }

    @Override
    public RequestStatus getLoginStatus()
    {
        return loginStatus;
    }

    @Override
    public Dealer getAuthorizedDealer()
    {
        return authorizedDealer;
    }

    @Override
    public void logOut() throws InterruptedException
    {
        // Clears local login state only; the shown code sends nothing to the server here.
        loginStatus.setStatus(RequestStatusCode.LoggedOut);
        loginStatus.setMessage(null);
        loginStatus.setDescription(null);
        authorizedDealer = null;
        accessToken = null;
    }

    @Override
    public void addTradingServerWorkModeChanged(ActionPair<Object, TradingServerStatus> workModeChangedHandler)
    {
        // The sender itself is passed as the owner of the subscription; the matching remove passes
        // the same owner.
        receiver.onServerWorkModeChanged.subscribe(this, workModeChangedHandler);
    }

    @Override
    public void removeTradingServerWorkModeChanged(ActionPair<Object, TradingServerStatus> workModeChangedHandler)
    {
        receiver.onServerWorkModeChanged.unsubscribe(this, workModeChangedHandler);
    }

    @Override
    public void addUserSettingsOutdatedListener(ActionPair<Object, UUID> outdatedUserSettingsHandler)
    {
        receiver.onUserSettingsOutdated.subscribe(this, outdatedUserSettingsHandler);
    }

    @Override
    public void removeUserSettingsOutdatedListener(ActionPair<Object, UUID> outdatedUserSettingsHandler)
    {
        receiver.onUserSettingsOutdated.unsubscribe(this, outdatedUserSettingsHandler);
    }

    @Override
    public void cancelRequest(long requestId)
    {
    }

    @Override
    public long requestTradingServerStatusAsync(Object context, Action<RequestResponse<TradingServerStatus>> statusCallback)
    {
        // Throws IllegalStateException before any request id is used if the dealer is not logged
        // in or the connection is down.
        checkContract();

        long requestId = generateRequestId();

        // Serializes reuse of the shared outgoing message and the cache registration across
        // threads.
        synchronized (receiver.senderLock)
        {
            initDataMessage(requestId, ClientToServerMessage.Type.QUERY_SERVER_WORK_MODE);

            // With a null callback the message is still sent, but no cache entry is made for its
            // response.
            if (statusCallback != null)
                receiver.requestCache.put(requestId, new RequestResponse<TradingServerStatus>(requestId, context, statusCallback));

            // Registration comes before submission, so a response that arrives quickly already
            // finds its entry.
            submitDataMessage();
        }

        return requestId;
    }

    /**
     * Skips checkContract, since it is the login request itself and runs before any dealer is
     * authorized.
     */
    private long requestDealerCredentialsAsync(CharSequence username, CharSequence password, Object context, Action<RequestResponse<Pair<Dealer, UUID>>> statusCallback)
    {
        final long requestId = generateRequestId();

        synchronized (receiver.senderLock)
        {
            initDataMessage(requestId, ClientToServerMessage.Type.DEALER_VERIFICATION_REQUEST);
            DealerVerificationRequest dealerVerificationRequest = outgoing.useDealerVerification();
            dealerVerificationRequest.useDealerName().assign(username);
            dealerVerificationRequest.usePassword().assign(password);

            if (statusCallback != null)
            {
                receiver.requestCache.put(requestId, new RequestResponse<Pair<Dealer, UUID>>(requestId, context, statusCallback));
            }

            submitDataMessage();
        }

        return requestId;
    }

    protected long generateRequestId()
    {
        return receiver.clusterConnection.generateRequestId();
    }

    protected void initDataMessage(long requestId, ClientToServerMessage.Type messageType)
    {
        // Clearing first keeps fields set by the previous request out of this one.
        outgoing.clear();

        outgoing.setMessageType(messageType);
        outgoing.setClientRequestId(requestId);
        outgoing.setRequestSubmitTimestamp(TimeKeeper.currentTimeMillis());
    }

    protected void submitDataMessage()
    {
        if (LOG.isDebugEnabled())
            LOG.debug().append("Outgoing: ").append(outgoing).commit();

        // Stamp the authorized dealer's id on every outgoing message
        if (authorizedDealer != null)
        {
            // The id is written as two 64-bit halves. During the constructor's verification
            // request authorizedDealer is still null, so that message carries no dealer id.
            UUID dealerId = authorizedDealer.getDealerId();
            outgoing.useDealerId();
            outgoing.getDealerId().setMSB(dealerId.getMostSignificantBits());
            outgoing.getDealerId().setLSB(dealerId.getLeastSignificantBits());
        }

        // The partition key is passed only when the message has one; otherwise null.
        receiver.clusterConnection.submitDataMessage(outgoing, outgoing.hasPartitionKey() ? outgoing.getPartitionKey() : null);
    }

    protected void checkContract()
    {
        // Both the dealer and a Success status are required; a status without a dealer still
        // fails.
        if (authorizedDealer == null || loginStatus.getStatus() != RequestStatusCode.Success)
            throw new IllegalStateException("Dealer is not authorized.");

        if (receiver.clusterConnection.isDisconnected())
            throw new IllegalStateException("Client is disconnected from the cluster.");
    }
}
