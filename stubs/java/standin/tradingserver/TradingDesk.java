// Stand-in Trading Server (the product's server cannot be had here): its trading business. It answers user settings,
// accounts, account operations and orders from the data and from what clients send, and pushes each order and deal
// change with the account's statistics to the account's subscribers. No matching engine: a market order fills at the
// current quote; limit, stop and bracket orders stay active until changed or cancelled. Prices: Prices.java.
package standin.tradingserver;

import lansaren.tradingserver.api.core.TypeConverter;
import lansaren.tradingserver.protocol.common.AccountTypeCode;
import lansaren.tradingserver.protocol.common.OrderSideCode;
import lansaren.tradingserver.protocol.common.OrderStatusCode;
import lansaren.tradingserver.protocol.common.OrderTypeCode;
import lansaren.tradingserver.protocol.common.ProtectionIntervalType;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.TimeInForceCode;
import lansaren.tradingserver.protocol.external.AccountOperationsResponse;
import lansaren.tradingserver.protocol.external.AccountTransactionMessage;
import lansaren.tradingserver.protocol.external.AccountTransactionTypeCode;
import lansaren.tradingserver.protocol.external.BroadStreamingActionCode;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.DealMessage;
import lansaren.tradingserver.protocol.external.OrderMessage;
import lansaren.tradingserver.protocol.external.OrderResponseMessage;
import lansaren.tradingserver.protocol.external.PerformanceStatisticsMessage;
import lansaren.tradingserver.protocol.external.QueryAccountOperationsRequest;
import lansaren.tradingserver.protocol.external.SecuritySettingsMessage;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.external.StatisticsSubscriptionRequest;
import lansaren.tradingserver.protocol.external.TradeOutMessage;
import lansaren.tradingserver.protocol.external.UserAccountListResponse;
import lansaren.tradingserver.protocol.external.UserAccountMessage;
import lansaren.tradingserver.protocol.external.UserSettingsMessage;
import lansaren.tradingserver.protocol.external.UserSettingsResponse;
import lansaren.tradingserver.protocol.external.TradingServerWorkModeCode;
import lansaren.tradingserver.util.UUIDUtil;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

class TradingDesk {
    /** hears every new or changed order, deal and account transaction and every quote, under the desk's lock */
    interface Listener {
        void onOrder(ServerData.Account account, OrderMessage order);

        void onDeal(ServerData.Account account, DealMessage deal);

        void onTransaction(ServerData.Account account, AccountTransactionMessage transaction);

        void onQuote(ServerData.Security security, ServerData.Quote quote);
    }

    private static final BigInteger ONE = BigInteger.valueOf(1_000_000);

    final Desk desk;
    final ServerData data;
    final Prices prices;
    final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /** per data connection, the accounts whose orders, deals and statistics it gets */
    private final Map<Long, Set<UUID>> subscriptions = new HashMap<>();
    private final PerformanceStatisticsMessage scratch = new PerformanceStatisticsMessage();

    TradingDesk(Desk desk) {
        this.desk = desk;
        this.data = desk.data;
        this.prices = new Prices(this);
    }

    /** registers a listener (the broad streams), which hears every change from then on */
    void addListener(Listener listener) {
        listeners.add(listener);
    }

    void onDisconnected(long sourceId) {
        subscriptions.remove(sourceId);
        prices.onDisconnected(sourceId);
    }

    /** answers a trading request (under the desk's lock); false if it is none */
    boolean onDataRequest(long sourceId, ClientToServerMessage request) throws IOException, InterruptedException {
        long requestId = request.getClientRequestId();
        switch (request.getMessageType()) {
            case USER_SETTINGS_REQUEST:
                userSettings(id(request.getUserSettings().getUserId()),
                        desk.reply(requestId, ServerToClientMessage.Type.USER_SETTINGS_RESPONSE).useUserSettings());
                break;
            case USER_ACCOUNTS_REQUEST:
                userAccounts(id(request.getUserAccounts().getUserId()),
                        desk.reply(requestId, ServerToClientMessage.Type.USER_ACCOUNTS_RESPONSE).useUserAccounts());
                break;
            case ACCOUNT_OPERATIONS_REQUEST:
                accountOperations(request.getQueryAccountOperations(),
                        desk.reply(requestId, ServerToClientMessage.Type.ACCOUNT_OPERATIONS_RESPONSE).useAccountOperations());
                break;
            case NEW_ORDER:
            case MODIFY_ORDER:
            case CANCEL_ORDER:
                onOrderRequest(sourceId, requestId, request.getMessageType(), request.getOrder());
                return true;
            case STATISTICS_SUBSCRIPTION_REQUEST:
                subscribe(sourceId, requestId, request.getStatisticsSubscription());
                return true;
            default:
                return prices.onDataRequest(sourceId, request);
        }
        desk.send(sourceId);
        return true;
    }

    private void userSettings(UUID userId, UserSettingsResponse response) {
        if (!data.users.containsKey(userId)) {
            response.setStatus(StatusCode.UNKNOWN_USER);
            return;
        }
        response.setStatus(StatusCode.SUCCESS);
        UserSettingsMessage settings = response.useUserSettings();
        TypeConverter.UUIDFromClassToMessage(userId, settings.useUserId());
        settings.setTakeProfitMinimumPercent(data.userSettings.get("takeProfitMinimumPercent"));
        settings.setTakeProfitMaximumPercent(data.userSettings.get("takeProfitMaximumPercent"));
        settings.setStopLossMinimumPercent(data.userSettings.get("stopLossMinimumPercent"));
        settings.setStopLossMaximumPercent(data.userSettings.get("stopLossMaximumPercent"));
        settings.setLimitPriceMinimumPercent(data.userSettings.get("limitPriceMinimumPercent"));
        settings.setLimitPriceMaximumPercent(data.userSettings.get("limitPriceMaximumPercent"));
        settings.setStopPriceMinimumPercent(data.userSettings.get("stopPriceMinimumPercent"));
        settings.setStopPriceMaximumPercent(data.userSettings.get("stopPriceMaximumPercent"));
        settings.setCloseDealMinimumInterval((int) (data.userSettings.get("closeDealMinimumInterval") / 1_000_000));
        settings.setEquityAlertLevel1(data.userSettings.get("equityAlertLevel1"));
        settings.setEquityAlertLevel2(data.userSettings.get("equityAlertLevel2"));
        settings.setEquityAlertLevel3(data.userSettings.get("equityAlertLevel3"));
        settings.setSecuritySettingsCount(data.securities.size());
        int i = 0;
        for (ServerData.Security security : data.securities.values()) {
            SecuritySettingsMessage message = settings.getSecuritySettings(i++);
            message.useSecurity().assign(security.symbol);
            message.setLeverage(security.leverage);
            message.setMinimumQuantity(security.minimumQuantity);
            message.setMaximumQuantity(security.maximumQuantity);
            message.setDefaultQuantity(security.defaultQuantity);
            message.setQuantityIncrement(security.quantityIncrement);
            message.setTickSize(security.tickSize);
            message.useName().assign(security.name);
            message.useMarket().assign(security.market);
            message.setIsPopular(true);
            message.setProtectionType(ProtectionIntervalType.EXECUTE_IF_NOT_OUTDATED);
            message.setIsSuspendedForTrading(false);
            message.useBaseCurrency().assign(security.baseCurrency);
            message.useTermCurrency().assign(security.termCurrency);
            message.setPriceRounding(security.priceRounding);
        }
    }

    private void userAccounts(UUID userId, UserAccountListResponse response) {
        TypeConverter.UUIDFromClassToMessage(userId, response.useUserId());
        ServerData.User user = data.users.get(userId);
        if (user == null) {
            response.setStatus(StatusCode.UNKNOWN_USER);
            return;
        }
        response.setStatus(StatusCode.SUCCESS);
        response.setAccountsCount(user.accounts.size());
        for (int i = 0; i < user.accounts.size(); i++) {
            ServerData.Account account = user.accounts.get(i);
            UserAccountMessage message = response.getAccounts(i);
            TypeConverter.UUIDFromClassToMessage(account.id, message.useAccountId());
            TypeConverter.UUIDFromClassToMessage(userId, message.useUserId());
            message.setAccountType(AccountTypeCode.TRADING);
            message.setAccountStatus(account.status);
            message.useAccountName().assign(account.name);
            message.useAccountCurrency().assign(account.currency);
            message.setBalance(account.balance);
            message.setIsAlive(true);
            message.setVersion(1);
            // the totals, by transaction type
            long[] totals = new long[AccountTransactionTypeCode.values().length + 1];
            for (AccountTransactionMessage transaction : account.transactions) {
                totals[transaction.getTransactionType().getNumber()] += transaction.getAmount();
            }
            message.setTotalProfitAndLoss(totals[AccountTransactionTypeCode.PROFIT_LOSS.getNumber()]);
            message.setTotalDeposit(totals[AccountTransactionTypeCode.DEPOSIT.getNumber()]);
            message.setTotalCredit(totals[AccountTransactionTypeCode.CREDIT.getNumber()]);
            message.setTotalDebit(totals[AccountTransactionTypeCode.DEBIT.getNumber()]);
            message.setTotalBalanceCorrection(totals[AccountTransactionTypeCode.BALANCE_CORRECTION.getNumber()]);
            message.setTotalWithdrawal(totals[AccountTransactionTypeCode.WITHDRAWAL.getNumber()]);
            message.setTotalWithdrawalCommission(totals[AccountTransactionTypeCode.WITHDRAWAL_COMMISSION.getNumber()]);
            message.setTotalTradingCommission(totals[AccountTransactionTypeCode.TRADING_COMMISSION.getNumber()]);
            message.setTotalRolloverCommission(totals[AccountTransactionTypeCode.ROLLOVER_COMMISSION.getNumber()]);
            message.setTotalDepositCommission(totals[AccountTransactionTypeCode.DEPOSIT_COMMISSION.getNumber()]);
        }
    }

    /**
     * Current: the active orders or open deals. Otherwise the closed orders, closed deals or transactions at or
     * before the start sequence number or start time (Long.MAX_VALUE: all).
     */
    private void accountOperations(QueryAccountOperationsRequest query, AccountOperationsResponse response) {
        ServerData.Account account = query.hasAccountId() ? data.accounts.get(id(query.getAccountId())) : null;
        if (account == null) {
            response.setStatus(StatusCode.UNKNOWN_ACCOUNT);
            return;
        }
        response.setStatus(StatusCode.SUCCESS);
        TypeConverter.UUIDFromClassToMessage(account.id, response.useAccountId());
        boolean current = query.getIsCurrent();
        long sequence = query.hasStartSequenceNumber() ? query.getStartSequenceNumber() : Long.MAX_VALUE;
        long time = query.hasStartTime() ? query.getStartTime() : Long.MAX_VALUE;
        switch (query.getType()) {
            case ORDER:
                for (OrderMessage order : account.orders) {
                    if (current ? isActive(order)
                            : !isActive(order) && order.getSequenceNumber() <= sequence && order.getTerminationTime() <= time) {
                        response.setOrdersCount(response.getOrdersCount() + 1);
                        order.copyTo(response.getOrders(response.getOrdersCount() - 1));
                    }
                }
                break;
            case DEAL:
                for (DealMessage deal : account.deals) {
                    if (current ? !deal.hasCloseOrderId()
                            : deal.hasCloseOrderId() && deal.getCloseSequenceNumber() <= sequence && deal.getCloseTime() <= time) {
                        response.setDealsCount(response.getDealsCount() + 1);
                        deal.copyTo(response.getDeals(response.getDealsCount() - 1));
                    }
                }
                break;
            case TRANSACTION:
                for (AccountTransactionMessage transaction : account.transactions) {
                    if (transaction.getSequenceNumber() <= sequence && transaction.getTimestamp() <= time) {
                        response.setTransactionsCount(response.getTransactionsCount() + 1);
                        transaction.copyTo(response.getTransactions(response.getTransactionsCount() - 1));
                    }
                }
                break;
        }
    }

    private void subscribe(long sourceId, long requestId, StatisticsSubscriptionRequest request) throws IOException, InterruptedException {
        ServerData.Account account = data.accounts.get(id(request.getAccountId()));
        boolean subscribe = request.getAction() == BroadStreamingActionCode.SUBSCRIBE;
        if (subscribe && account != null) {
            subscriptions.computeIfAbsent(sourceId, s -> new HashSet<>()).add(account.id);
        } else if (!subscribe && subscriptions.containsKey(sourceId)) {
            subscriptions.get(sourceId).remove(id(request.getAccountId()));
        }
        desk.reply(requestId, ServerToClientMessage.Type.STATISTICS_SUBSCRIPTION_RESPONSE).useStatisticsSubscription()
                .setStatus(account == null ? StatusCode.UNKNOWN_ACCOUNT : StatusCode.SUCCESS);
        desk.send(sourceId);
        if (subscribe && account != null) {
            // the account's statistics as they stand
            writeStatistics(account, statisticsPush());
            desk.send(sourceId);
        }
    }

    // ---- orders ----

    private void onOrderRequest(long sourceId, long requestId, ClientToServerMessage.Type type, OrderMessage request)
            throws IOException, InterruptedException {
        ServerData.Account account = data.accounts.get(id(request.getAccountId()));
        if (account != null && (account.user == null || !account.user.id.equals(id(request.getUserId())))) {
            account = null;
        }
        OrderMessage active = account == null || type == ClientToServerMessage.Type.NEW_ORDER ? null : active(account, request.getOrderId());
        StatusCode status;
        if (account == null) {
            status = StatusCode.UNKNOWN_ACCOUNT;
        } else if (type == ClientToServerMessage.Type.NEW_ORDER) {
            status = checkNewOrder(account, request);
        } else if (active == null) {
            status = StatusCode.UNKNOWN_ORDER;
        } else if (type == ClientToServerMessage.Type.MODIFY_ORDER && active.getOrderType() != request.getOrderType()) {
            status = StatusCode.INVALID_REQUEST_PARAMETERS;
        } else {
            status = StatusCode.SUCCESS;
        }
        OrderResponseMessage response = desk.reply(requestId, ServerToClientMessage.Type.ORDER_RESPONSE).useOrderResponse();
        response.setStatus(status);
        if (status != StatusCode.SUCCESS) {
            response.useRejectionReason().assign(status.name());
        }
        desk.send(sourceId);
        if (status != StatusCode.SUCCESS) {
            return;
        }

        long now = desk.now();
        if (type == ClientToServerMessage.Type.NEW_ORDER) {
            OrderMessage order = new OrderMessage();
            request.copyTo(order);
            order.clearOrderChangeId();
            order.setReceiptTime(now);
            account.orders.add(order);
            if (order.getOrderType() == OrderTypeCode.MARKET_ORDER) {
                fill(account, order);
                checkTradeOut(account);
            } else {
                order.setOrderStatus(OrderStatusCode.SUBMITTED);
                order.setSequenceNumber(++data.sequence);
                orderChanged(account, order, null);
            }
        } else if (type == ClientToServerMessage.Type.MODIFY_ORDER) {
            long receiptTime = active.getReceiptTime();
            request.copyTo(active);
            active.clearOrderChangeId();
            active.setReceiptTime(receiptTime);
            active.setOrderStatus(OrderStatusCode.SUBMITTED);
            active.setSequenceNumber(++data.sequence);
            orderChanged(account, active, null);
        } else {
            cancel(account, active);
        }
    }

    private StatusCode checkNewOrder(ServerData.Account account, OrderMessage order) {
        if (data.workMode == TradingServerWorkModeCode.HALT_TRADING) {
            return StatusCode.NOT_TRADING_TIME;
        }
        if (!order.hasSecurity() || !data.securities.containsKey(order.getSecurity().toString())) {
            return StatusCode.UNKNOWN_SECURITY;
        }
        for (OrderMessage other : account.orders) {
            if (other.getOrderId().equals(order.getOrderId())) {
                return StatusCode.DUPLICATED_ORDER_ID;
            }
        }
        if (!order.hasDealId()) {
            return StatusCode.INVALID_REQUEST_PARAMETERS;
        }
        if (order.getIsOpenDeal()) {
            if (deal(account, order.getDealId()) != null) {
                return StatusCode.DUPLICATED_DEAL_ID;
            }
            boolean valid = order.getOrderType() != OrderTypeCode.BRACKET_ORDER && order.hasOrderSide();
            return !valid ? StatusCode.INVALID_REQUEST_PARAMETERS
                    : order.hasQuantity() && order.getQuantity() > 0 ? StatusCode.SUCCESS : StatusCode.INVALID_ORDER_QUANTITY;
        }
        DealMessage deal = deal(account, order.getDealId());
        if (deal == null || deal.hasCloseOrderId()) {
            return StatusCode.UNKNOWN_DEAL;
        }
        return deal.getSecurity().equals(order.getSecurity()) ? StatusCode.SUCCESS : StatusCode.INVALID_REQUEST_PARAMETERS;
    }

    /** fills a market order at the current quote: it opens its deal, or closes the deal it names */
    private void fill(ServerData.Account account, OrderMessage order) throws IOException, InterruptedException {
        ServerData.Security security = data.securities.get(order.getSecurity().toString());
        long now = desk.now();
        if (order.getIsOpenDeal()) {
            long price = order.getOrderSide() == OrderSideCode.BUY ? security.ask : security.bid;
            DealMessage deal = new DealMessage();
            order.getDealId().copyTo(deal.useDealId());
            order.getOrderId().copyTo(deal.useOpenOrderId());
            order.getAccountId().copyTo(deal.useAccountId());
            order.getUserId().copyTo(deal.useUserId());
            deal.useSecurity().assign(order.getSecurity());
            deal.setSide(order.getOrderSide());
            deal.setQuantity(order.getQuantity());
            deal.setIsStp(false);
            deal.setOpenPrice(price);
            deal.setOpenTime(now);
            deal.setPnl(0);
            deal.setSequenceNumber(++data.sequence);
            account.deals.add(deal);
            executed(order, price, now);
            order.setDealSequenceNumber(deal.getSequenceNumber());
            orderChanged(account, order, deal);
            return;
        }
        DealMessage deal = deal(account, order.getDealId());
        boolean wasLong = deal.getSide() == OrderSideCode.BUY;
        long price = wasLong ? security.bid : security.ask;
        long pnl = convert(multiply(wasLong ? price - deal.getOpenPrice() : deal.getOpenPrice() - price, deal.getQuantity()),
                security.termCurrency, account.currency);
        order.setQuantity(deal.getQuantity());
        order.setOrderSide(wasLong ? OrderSideCode.SELL : OrderSideCode.BUY);
        executed(order, price, now);
        order.setClosedDealPnl(pnl);
        order.setClosedDealRolloverCommission(0);
        order.setClosedDealTradingCommission(0);
        order.setDealSequenceNumber(deal.getSequenceNumber());
        order.getOrderId().copyTo(deal.useCloseOrderId());
        deal.setClosePrice(price);
        deal.setCloseTime(now);
        deal.setPnl(pnl);
        deal.setRolloverCommission(0);
        deal.setTradingCommission(0);
        deal.setCloseSequenceNumber(++data.sequence);
        if (order.hasSubmissionReason()) {
            deal.useCloseReason().assign(order.getSubmissionReason());
        }
        // the realized P&L goes to the balance
        deal.setPostBalance(recordTransaction(account, AccountTransactionTypeCode.PROFIT_LOSS, pnl, id(deal.getDealId()), null)
                .getPostBalance());
        orderChanged(account, order, deal);
        // the closed deal's own orders (brackets) end with it
        for (OrderMessage other : account.orders) {
            if (isActive(other) && !other.getIsOpenDeal() && other.getDealId().equals(deal.getDealId())) {
                cancel(account, other);
            }
        }
    }

    private void executed(OrderMessage order, long price, long now) {
        order.setOrderStatus(OrderStatusCode.EXECUTED);
        order.setExecutionPrice(price);
        order.setTerminationTime(now);
        order.setSequenceNumber(++data.sequence);
        order.setTerminationSequenceNumber(order.getSequenceNumber());
    }

    private void cancel(ServerData.Account account, OrderMessage order) throws IOException, InterruptedException {
        order.setOrderStatus(OrderStatusCode.CANCELED);
        order.setTerminationTime(desk.now());
        order.setSequenceNumber(++data.sequence);
        order.setTerminationSequenceNumber(order.getSequenceNumber());
        orderChanged(account, order, null);
    }

    /**
     * Records a transaction on the account (the System facade's manual ones too): the signed amount goes to the balance, and the
     * account's subscribers get its statistics. Call under the desk's lock.
     * @return the transaction as kept
     */
    AccountTransactionMessage recordTransaction(ServerData.Account account, AccountTransactionTypeCode type, long amount,
                                                UUID dealId, CharSequence comment) throws IOException, InterruptedException {
        account.balance += amount;
        AccountTransactionMessage transaction = new AccountTransactionMessage();
        UUIDUtil.random(transaction.useTransactionId());
        TypeConverter.UUIDFromClassToMessage(account.id, transaction.useAccountId());
        TypeConverter.UUIDFromClassToMessage(account.user.id, transaction.useUserId());
        if (dealId != null) {
            TypeConverter.UUIDFromClassToMessage(dealId, transaction.useDealId());
        }
        transaction.setTimestamp(desk.now());
        transaction.setAmount(amount);
        transaction.setTransactionType(type);
        if (comment != null) {
            transaction.useComment().assign(comment);
        }
        transaction.setSequenceNumber(++data.sequence);
        transaction.setIsRejected(false);
        transaction.setPostBalance(account.balance);
        account.transactions.add(transaction);
        for (Listener listener : listeners) {
            listener.onTransaction(account, transaction);
        }
        pushStatistics(account);
        return transaction;
    }

    /** pushes the change to the account's subscribers, with the account's statistics */
    private void orderChanged(ServerData.Account account, OrderMessage order, DealMessage deal) throws IOException, InterruptedException {
        for (Listener listener : listeners) {
            listener.onOrder(account, order);
            if (deal != null) {
                listener.onDeal(account, deal);
            }
        }
        ServerToClientMessage push = desk.reply(0, ServerToClientMessage.Type.STREAM_DATA_UPDATE);
        order.copyTo(push.useOrder());
        if (deal != null) {
            deal.copyTo(push.useDeal());
        }
        push.setPerformanceStatisticsCount(1);
        writeStatistics(account, push.getPerformanceStatistics(0));
        sendToSubscribers(account);
    }

    /** pushes only the account's statistics to its subscribers */
    void pushStatistics(ServerData.Account account) throws IOException, InterruptedException {
        writeStatistics(account, statisticsPush());
        sendToSubscribers(account);
    }

    private PerformanceStatisticsMessage statisticsPush() {
        ServerToClientMessage push = desk.reply(0, ServerToClientMessage.Type.STREAM_DATA_UPDATE);
        push.setPerformanceStatisticsCount(1);
        return push.getPerformanceStatistics(0);
    }

    private void sendToSubscribers(ServerData.Account account) throws IOException, InterruptedException {
        for (Map.Entry<Long, Set<UUID>> subscription : subscriptions.entrySet()) {
            if (subscription.getValue().contains(account.id)) {
                desk.send(subscription.getKey());
            }
        }
    }

    /** balance, equity, unrealized P&L, used margin and free balance (equity less margin), at the current quotes */
    private void writeStatistics(ServerData.Account account, PerformanceStatisticsMessage statistics) {
        long unrealized = 0;
        long margin = 0;
        for (DealMessage deal : account.deals) {
            if (!deal.hasCloseOrderId()) {
                ServerData.Security security = data.securities.get(deal.getSecurity().toString());
                boolean isLong = deal.getSide() == OrderSideCode.BUY;
                long difference = isLong ? security.bid - deal.getOpenPrice() : deal.getOpenPrice() - security.ask;
                unrealized += convert(multiply(difference, deal.getQuantity()), security.termCurrency, account.currency);
                margin += convert(deal.getQuantity(), security.baseCurrency, account.currency) / security.leverage;
            }
        }
        statistics.setBalance(account.balance);
        statistics.setUnrealizedPnL(unrealized);
        statistics.setTotalEquity(account.balance + unrealized);
        statistics.setMarginUsed(margin);
        statistics.setFreeBalance(account.balance + unrealized - margin);
        TypeConverter.UUIDFromClassToMessage(account.id, statistics.useAccountId());
    }

    /** when the account's free balance is below zero, closes its open deals and pushes a trade-out */
    void checkTradeOut(ServerData.Account account) throws IOException, InterruptedException {
        writeStatistics(account, scratch);
        if (scratch.getFreeBalance() >= 0) {
            return;
        }
        for (DealMessage deal : new ArrayList<>(account.deals)) {
            if (!deal.hasCloseOrderId()) {
                OrderMessage order = new OrderMessage();
                UUIDUtil.random(order.useOrderId());
                deal.getDealId().copyTo(order.useDealId());
                deal.getAccountId().copyTo(order.useAccountId());
                TypeConverter.UUIDFromClassToMessage(account.user.id, order.useUserId());
                order.useSecurity().assign(deal.getSecurity());
                order.setOrderType(OrderTypeCode.MARKET_ORDER);
                order.setTimeInForce(TimeInForceCode.IOC);
                order.setIsOpenDeal(false);
                order.setSubmissionTime(desk.now());
                order.setReceiptTime(order.getSubmissionTime());
                order.useSubmissionReason().assign("Trade out");
                account.orders.add(order);
                fill(account, order);
            }
        }
        TradeOutMessage tradeOut = desk.reply(0, ServerToClientMessage.Type.TRADE_OUT).useTradeOut();
        TypeConverter.UUIDFromClassToMessage(account.user.id, tradeOut.useUserId());
        TypeConverter.UUIDFromClassToMessage(account.id, tradeOut.useAccountId());
        sendToSubscribers(account);
    }

    /** checks every account with open deals, after a price move */
    void checkTradeOuts() throws IOException, InterruptedException {
        for (ServerData.Account account : data.accounts.values()) {
            if (account.deals.stream().anyMatch(deal -> !deal.hasCloseOrderId())) {
                checkTradeOut(account);
            }
        }
    }

    // ---- helpers ----

    private static boolean isActive(OrderMessage order) {
        return order.getOrderStatus() == OrderStatusCode.SUBMITTED || order.getOrderStatus() == OrderStatusCode.CREATED;
    }

    private static OrderMessage active(ServerData.Account account, lansaren.tradingserver.protocol.common.UUID orderId) {
        for (OrderMessage order : account.orders) {
            if (isActive(order) && order.getOrderId().equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private static DealMessage deal(ServerData.Account account, lansaren.tradingserver.protocol.common.UUID dealId) {
        for (DealMessage deal : account.deals) {
            if (deal.getDealId().equals(dealId)) {
                return deal;
            }
        }
        return null;
    }

    /** an amount from one currency to another, through a security quoting the two (unchanged if none does) */
    long convert(long amount, String from, String to) {
        for (ServerData.Security security : data.securities.values()) {
            if (security.baseCurrency.equals(from) && security.termCurrency.equals(to)) {
                return multiply(amount, security.bid);
            }
            if (security.baseCurrency.equals(to) && security.termCurrency.equals(from)) {
                return BigInteger.valueOf(amount).multiply(ONE).divide(BigInteger.valueOf(security.ask)).longValue();
            }
        }
        return amount;
    }

    /** the product of two fixed-point numbers (x 1e6) */
    static long multiply(long a, long b) {
        return BigInteger.valueOf(a).multiply(BigInteger.valueOf(b)).divide(ONE).longValue();
    }

    static UUID id(lansaren.tradingserver.protocol.common.UUID id) {
        return id == null ? null : new UUID(id.getMSB(), id.getLSB());
    }
}
