/*
 * Declares the management calls: altering a user account, and starting and cancelling live or
 * historical streams of deals, orders, account transactions and prices. Each start call takes an
 * item processor that receives StreamingResponse items and a completion routine that receives the
 * request's outcome. The request id that a start call returns is what its matching cancel call
 * takes. Historical variants bound the stream by a timestampFrom and timestampTo pair, and live
 * variants take no range.
 */
package lansaren.tradingserver.api.management;

import lansaren.tradingserver.api.core.AccountTransaction;
import lansaren.tradingserver.api.core.Action;
import lansaren.tradingserver.api.core.CommonFacade;
import lansaren.tradingserver.api.core.RequestResponse;
import lansaren.tradingserver.protocol.external.L1Snapshot;
import lansaren.tradingserver.protocol.external.UserAccountMessage;

import java.util.UUID;

/** The management API: changes of the user database and broad streams. Each call returns its request id. */
public interface ManagementFacade extends CommonFacade {
    /**
     * Declares IllegalArgumentException for an account message it rejects; the outcome of an
     * accepted request goes to completionRoutine.
     */
    long alterUserAccountRequest(UserAccountMessage userAccount, Object context, Action<RequestResponse> completionRoutine)
            throws IllegalArgumentException;

    /**
     * Items are typed as DealBase, which both Deal and DealChange extend; the returned id is the
     * one to pass to cancelDealsStreaming.
     */
    long requestLiveDealsStreaming(Object context, Action<StreamingResponse<DealBase>> dealMessageProcessor,
                                   Action<RequestResponse> completionRoutine);

    long requestHistoricalDealsStreaming(long timestampFrom, long timestampTo, Object context,
                                         Action<StreamingResponse<DealBase>> dealMessageProcessor,
                                         Action<RequestResponse> completionRoutine);

    /**
     * requestId is the id returned by requestLiveDealsStreaming or
     * requestHistoricalDealsStreaming.
     */
    long cancelDealsStreaming(long requestId, Object context, Action<RequestResponse> completionRoutine);

    /**
     * Items are typed as OrderBase, which both Order and OrderChange extend; the returned id is
     * the one to pass to cancelOrdersStreaming.
     */
    long requestLiveOrdersStreaming(Object context, Action<StreamingResponse<OrderBase>> orderMessageProcessor,
                                    Action<RequestResponse> completionRoutine);

    long requestHistoricalOrdersStreaming(long timestampFrom, long timestampTo, Object context,
                                          Action<StreamingResponse<OrderBase>> orderMessageProcessor,
                                          Action<RequestResponse> completionRoutine);

    /**
     * requestId is the id returned by one of the two order streaming requests.
     */
    long cancelOrdersStreaming(long requestId, Object context, Action<RequestResponse> completionRoutine);

    long requestLiveAccountTransactionsStreaming(Object context,
                                                 Action<StreamingResponse<AccountTransaction>> accountTransactionMessageProcessor,
                                                 Action<RequestResponse> completionRoutine);

    long requestHistoricalAccountTransactionsStreaming(long timestampFrom, long timestampTo, Object context,
                                                       Action<StreamingResponse<AccountTransaction>> accountTransactionMessageProcessor,
                                                       Action<RequestResponse> completionRoutine);

    long cancelAccountTransactionsStreaming(long requestId, Object context, Action<RequestResponse> completionRoutine);

    /**
     * Price items arrive as L1Snapshot protocol messages, not as API views like deals and orders.
     */
    long requestLiveNormalizedPricesStreaming(Object context, Action<StreamingResponse<L1Snapshot>> priceMessageProcessor,
                                              Action<RequestResponse> completionRoutine);

    long requestHistoricalNormalizedPricesStreaming(long timestampFrom, long timestampTo, Object context,
                                                    Action<StreamingResponse<L1Snapshot>> priceMessageProcessor,
                                                    Action<RequestResponse> completionRoutine);

    /**
     * Overload that restricts the historical prices to a single security.
     */
    long requestHistoricalNormalizedPricesStreaming(CharSequence security, long timestampFrom, long timestampTo, Object context,
                                                    Action<StreamingResponse<L1Snapshot>> priceMessageProcessor,
                                                    Action<RequestResponse> completionRoutine);

    long cancelNormalizedPricesStreaming(long requestId, Object context, Action<RequestResponse> completionRoutine);

    /**
     * Historical prices for one security and one userId over the time range; they are cancelled
     * through cancelUserPricesStreaming, not cancelNormalizedPricesStreaming.
     */
    long requestHistoricalUserPricesStreaming(CharSequence security, UUID userId, long timestampFrom, long timestampTo,
                                              Object context, Action<StreamingResponse<L1Snapshot>> priceMessageProcessor,
                                              Action<RequestResponse> completionRoutine);

    long cancelUserPricesStreaming(long requestId, Object context, Action<RequestResponse> completionRoutine);
}
