/*
 * Declares the administrative calls, all asynchronous: each returns a request id and reports
 * through its completion routine, whose response is typed per call, Long for the time offset and
 * AccountTransaction for an added transaction.
 */
package lansaren.tradingserver.api.system;

import lansaren.tradingserver.api.core.AccountTransaction;
import lansaren.tradingserver.api.core.Action;
import lansaren.tradingserver.api.core.CommonFacade;
import lansaren.tradingserver.api.core.RequestResponse;

/** The administrative API: server time offset, manual account transactions, halting and resuming trading. */
public interface SystemFacade extends CommonFacade {
    long setServerTimeOffset(long timeOffset, Object context, Action<RequestResponse<Long>> completionRoutine);

    long addAccountTransactionAsync(AccountTransaction accountTransaction, Object context, Action<RequestResponse<AccountTransaction>> completionRoutine);

    long haltTradingAsync(Object context, Action<RequestResponse> completionRoutine);

    long resumeTradingAsync(Object context, Action<RequestResponse> completionRoutine);
}
