/*
 * Keeps one account's active orders, open deals and performance statistics in memory, shared by
 * the senders that enable it. The first enable subscribes to trading events, then requests the
 * initial orders and then the initial deals, blocking on one auto-reset event after each step. The
 * response callbacks fill the maps, store a status and signal that event. When the last sender
 * leaves, the cache unsubscribes and returns every cached message to its pool. Callbacks and
 * snapshot copies run under the same write lock, and each snapshot computes PnL and margin for
 * every open deal from cached quotes in the account currency.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.ObjectPool;
import lansaren.tradingserver.protocol.common.OrderSideCode;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.AccountOperationType;
import lansaren.tradingserver.protocol.external.AccountOperationsResponse;
import lansaren.tradingserver.protocol.external.DealMessage;
import lansaren.tradingserver.protocol.external.L1Snapshot;
import lansaren.tradingserver.protocol.external.OrderMessage;
import lansaren.tradingserver.protocol.external.PerformanceStatisticsMessage;
import lansaren.tradingserver.protocol.external.SecuritySettingsMessage;
import lansaren.tradingserver.protocol.external.StatisticsSubscriptionResponse;
import lansaren.tradingserver.protocol.external.UserAccountMessage;
import lansaren.tradingserver.util.AutoResetEvent;
import lansaren.tradingserver.util.Decimal;
import lansaren.tradingserver.util.ObjectHashSet;
import lansaren.tradingserver.util.ObjectToObjectHashMap;
import lansaren.wct.lang.MutableLong;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

class AccountCache {
    private static final GFLog LOG = GFLogFactory.getLog(AccountCache.class);

    final UUID accountId;
    /**
     * Holds the cache's own deep copy of the constructor's account message; snapshots are copied
     * from here.
     */
    final UserAccountMessage account = new UserAccountMessage();

    /**
     * Every value in activeOrders and openDeals is checked out from these pools, and is checked
     * back in when it is replaced, removed or cleared.
     */
    private final ObjectPool<OrderMessage> orderPool = new ObjectPool<>(OrderMessage.class);
    private final ObjectPool<DealMessage> dealPool = new ObjectPool<>(DealMessage.class);
    /**
     * Keyed by order id; only orders without a termination time are kept.
     */
    private final Map<UUID, OrderMessage> activeOrders = new HashMap<>();
    private final Map<UUID, DealMessage> openDeals = new HashMap<>();
    /**
     * Overwritten by every order, deal or statistics event; until the first one arrives it is not
     * initialized.
     */
    private final PerformanceStatisticsMessage statistics = new PerformanceStatisticsMessage();

    /**
     * Written by the response callbacks just before they signal, and read by enable after each
     * wait.
     */
    private RequestStatusCode status = RequestStatusCode.Success;
    /**
     * Auto-reset, so each waitOne in enable or doDisable consumes exactly one set from a response
     * callback.
     */
    private final AutoResetEvent notification = new AutoResetEvent(false);
    private final ReentrantReadWriteLock guard = new ReentrantReadWriteLock();
    private final TradingCache tradingCache;
    private final TradingReceiver receiver;
    private final UserCache userCache;

    /**
     * Compared with the id of an incoming operations response to tell whether that response
     * carries orders or deals.
     */
    private long activeOrdersRequestId = 0L;
    private long openDealsRequestId = 0L;

    /**
     * The senders that currently use this cache; when it is empty no subscription is expected.
     */
    private final ObjectHashSet<CachingSender> referenceCountMap = new ObjectHashSet<>();
    /**
     * Becomes true on the first successful subscribe response; from then on, responses are logged
     * as unsubscribe results.
     */
    private boolean subscribed = false;

    private enum ConversionStatus {Success, NoSecurity, NoQuote}

    public AccountCache(TradingCache tradingCache, UserCache userCache, TradingReceiver receiver, UserAccountMessage account) {
        this.tradingCache = tradingCache;
        this.userCache = userCache;
        this.receiver = receiver;
        account.copyTo(this.account);

        this.accountId = this.account.getAccountId();
    }

    /**
     * Only the first sender runs the subscribe, orders and deals handshake. A failure at any step
     * writes the status and a message into the snapshot and returns without registering the
     * sender.
     */
    public void enable(CachingSender sender, AccountSnapshot snapshot) throws InterruptedException {
        if (referenceCountMap.size() == 0) {
            // Status starts each handshake at Success; each callback overwrites it before it
            // signals.
            status = RequestStatusCode.Success;
            receiver.tradingSubscriptionManager.subscribe(this, userCache.userId, accountId, true);
            // Resumed by onTradingSubscriptionResponse.
            notification.waitOne();
            if (status != RequestStatusCode.Success) {
                snapshot.getStatus().setStatus(status);
                snapshot.getStatus().setMessage("Failed to subscribe to trading events.");
                return;
            }

            guard.writeLock().lock(); // a fast answer waits until its request id is stored
            try {
                activeOrdersRequestId = receiver.sendOpenDealsOrActiveOrdersRequest(userCache.userId, accountId, AccountOperationType.ORDER, this, null);
            } finally {
                guard.writeLock().unlock();
            }
            // Resumed by onAccountOperationsResponse for the orders request.
            notification.waitOne();
            if (status != RequestStatusCode.Success) {
                snapshot.getStatus().setStatus(status);
                snapshot.getStatus().setMessage("Failed to retrieve the initial snapshot of active orders.");
                // The sender set is still empty, so this unsubscribes and recycles any entries
                // already cached.
                doDisable();
                return;
            }

            guard.writeLock().lock(); // a fast answer waits until its request id is stored
            try {
                openDealsRequestId = receiver.sendOpenDealsOrActiveOrdersRequest(userCache.userId, accountId, AccountOperationType.DEAL, this, null);
            } finally {
                guard.writeLock().unlock();
            }
            notification.waitOne();
            if (status != RequestStatusCode.Success) {
                snapshot.getStatus().setStatus(status);
                snapshot.getStatus().setMessage("Failed to retrieve the initial snapshot of open deals.");
                doDisable();
                return;
            }
        }
        // The sender is registered only after every handshake step has succeeded.
        referenceCountMap.insert(sender);

        // A write lock rather than a read lock, because building the snapshot writes PnL and
        // margin into the cached deals.
        guard.writeLock().lock();
        try {
            takeSnapshotInto(snapshot);
        } finally {
            guard.writeLock().unlock();
        }
    }

    /**
     * Returns true only when no sender remains, after the unsubscribe response has arrived and the
     * maps have been emptied.
     */
    public boolean disable(CachingSender sender) throws InterruptedException {
        referenceCountMap.remove(sender);
        return doDisable();
    }

    /**
     * For senders that have already enabled the cache; any other sender gets CacheNotEnabled and
     * an empty snapshot.
     */
    void takeSnapshot(CachingSender sender, AccountSnapshot snapshot) {
        guard.writeLock().lock();
        try {
            if (!referenceCountMap.contains(sender)) {
                snapshot.getStatus().setStatus(RequestStatusCode.CacheNotEnabled);
                snapshot.getStatus().setMessage("Cache is not enabled for specified account.");
                return;
            }
            takeSnapshotInto(snapshot);
        } finally {
            guard.writeLock().unlock();
        }
    }

    /**
     * Does the same work as disable.
     */
    public boolean cleanUp(CachingSender sender) throws InterruptedException {
        referenceCountMap.remove(sender);
        return doDisable();
    }

    /**
     * Waits for the unsubscribe response before clearing, so the pooled messages are recycled
     * after the subscription has ended.
     */
    private boolean doDisable() throws InterruptedException {
        if (referenceCountMap.size() == 0) {
            receiver.tradingSubscriptionManager.subscribe(this, userCache.userId, accountId, false);
            notification.waitOne();
            guard.writeLock().lock();
            try {
                for (OrderMessage orderMessage : activeOrders.values())
                    orderPool.checkIn(orderMessage);
                activeOrders.clear();
                for (DealMessage dealMessage : openDeals.values())
                    dealPool.checkIn(dealMessage);
                openDeals.clear();
            } finally {
                guard.writeLock().unlock();
            }
            return true;
        }
        return false;
    }

    /**
     * The caller must hold the write lock. The snapshot receives copies, so later updates to the
     * cache do not reach it.
     */
    private void takeSnapshotInto(AccountSnapshot snapshot) {
        // Deep copy of account
        account.copyTo(snapshot.accountRecord);

        // Compute statistics for open deals & make deep copies of them
        for (DealMessage dealMessage : openDeals.values()) {
            // computeStatistics may set PnL and then fail on margin, so both are cleared to avoid
            // a half-updated deal.
            if (!computeStatistics(dealMessage)) {
                dealMessage.clearMarginUsed();
                dealMessage.clearPnl();
                LOG.warn().append("Failed to compute MarginUsed and PnL. Deal = ").append(dealMessage).commit();
            }

            // Reuses Deal objects left in the snapshot's own pool before allocating new ones.
            Deal deal = snapshot.dealPool.size() != 0 ? snapshot.dealPool.pop() : new Deal();
            deal.fromMessage(dealMessage);
            snapshot.openDeals.put(deal.getDealId(), deal);
        }

        // Make deep copies of active orders
        for (OrderMessage orderMessage : activeOrders.values()) {
            Order order;

            switch (orderMessage.getOrderType()) {
                case MARKET_ORDER:
                    order = new MarketOrder();
                    break;
                case LIMIT_ORDER:
                    order = new LimitOrder();
                    break;
                case STOP_ORDER:
                    order = new StopOrder();
                    break;
                case BRACKET_ORDER:
                    order = new BracketOrder();
                    break;
                // Orders of any other type are left out of the snapshot.
                default:
                    continue;
            }

            order.fromMessage(orderMessage);
            snapshot.activeOrders.put(order.getOrderId(), order);
        }

        if (statistics.isInitialized())
            snapshot.statistics.fromMessage(statistics);
        else
            // statistics were not received yet. Put only account id
            snapshot.statistics.setAccountId(new java.util.UUID(accountId.getMSB(), accountId.getLSB()));
    }

    /**
     * Any response, including one with an unknown request id, sets the status and wakes enable.
     * preferThisState is false, so a live event that was cached earlier is kept over the older
     * snapshot entry.
     */
    void onAccountOperationsResponse(long requestId, AccountOperationsResponse response) {
        guard.writeLock().lock();
        try {
            status = TypeConverter.protocolToFacade(response.getStatus());
            if (response.getStatus() == StatusCode.SUCCESS) {
                if (requestId == openDealsRequestId) {
                    for (int i = 0; i < response.getDealsCount(); i++)
                        process(response.getDeals(i), false);
                } else if (requestId == activeOrdersRequestId) {
                    for (int i = 0; i < response.getOrdersCount(); i++)
                        process(response.getOrders(i), false);
                }
            } else {
                LOG.warn().append("Failed to retrieve initial snapshot of open deals and/or active orders: Status = ").append(response.getStatus())
                        .append(", AccountId = ").append(accountId).commit();
            }
            // Signalled while the lock is still held, so enable wakes up only after the entries
            // are stored.
            notification.set();
        } finally {
            guard.writeLock().unlock();
        }
    }

    /**
     * Live events always replace cached entries. The statistics argument is copied without a null
     * check, so it must be present.
     */
    void onOrderOrDeal(OrderMessage order, DealMessage deal, PerformanceStatisticsMessage performanceStatistics) {
        guard.writeLock().lock();
        try {
            if (order != null)
                process(order, true);
            if (deal != null)
                process(deal, true);
            performanceStatistics.copyTo(statistics);
        } finally {
            guard.writeLock().unlock();
        }
    }

    void onPerformanceStatistics(PerformanceStatisticsMessage performanceStatistics) {
        guard.writeLock().lock();
        try {
            performanceStatistics.copyTo(statistics);
        } finally {
            guard.writeLock().unlock();
        }
    }

    /**
     * The subscribed flag decides whether a response is read as a subscribe result or an
     * unsubscribe result; either way it sets the status and wakes the waiter.
     */
    void onTradingSubscriptionResponse(long requestId, StatisticsSubscriptionResponse response) {
        guard.writeLock().lock();
        try {
            status = TypeConverter.protocolToFacade(response.getStatus());
            if (!subscribed) {
                if (response.getStatus() == StatusCode.SUCCESS)
                    subscribed = true;
                else {
                    LOG.warn().append("Failed to subscribe to trading events: Status = ").append(response.getStatus())
                            .append(", AccountId = ").append(accountId).commit();
                }
            } else {
                if (response.getStatus() != StatusCode.SUCCESS) {
                    LOG.warn().append("Failed to unsubscribe from trading events: Status = ").append(response.getStatus())
                            .append(", AccountId = ").append(accountId).commit();
                }
            }
            notification.set();
        } finally {
            guard.writeLock().unlock();
        }
    }

    /**
     * Requests unsubscription without waiting; its response arrives through
     * onTradingSubscriptionResponse.
     */
    void onStateOutdated() {
        guard.writeLock().lock();
        try {
            receiver.tradingSubscriptionManager.subscribe(this, userCache.userId, accountId, false);
        } finally {
            guard.writeLock().unlock();
        }
    }

    /**
     * Returns true only when a copy ends up in activeOrders. For example, if order X is cached and
     * a live update for X has a termination time, the old copy is recycled, nothing is stored, and
     * false is returned.
     */
    private boolean process(OrderMessage order, boolean preferThisState) {
        LOG.info().append("Processing order: ").append(order).commit();

        try {
            OrderMessage existingOrder = activeOrders.get(order.getOrderId());
            if (existingOrder != null) {  // update existing order
                if (!preferThisState)
                    return false;

                activeOrders.remove(order.getOrderId());
                orderPool.checkIn(existingOrder);
            }

            if (order.hasTerminationTime())
                return false;  // this terminated order is not part of active orders

            // A checkout that throws is caught below and counts as not stored.
            OrderMessage orderCopy = orderPool.checkOut();
            order.copyTo(orderCopy);
            activeOrders.put(orderCopy.getOrderId(), orderCopy);
            return true;
        } catch (InstantiationException | IllegalAccessException exception) {
            return false;
        }
    }

    /**
     * Mirrors the order logic: a deal with a close time removes any cached copy and is not stored.
     */
    private boolean process(DealMessage deal, boolean preferThisState) {
        LOG.info().append("Processing deal: ").append(deal).commit();

        try {
            DealMessage existingDeal = openDeals.get(deal.getDealId());
            if (existingDeal != null) { // update existing deal
                if (!preferThisState)
                    return false;

                openDeals.remove(deal.getDealId());
                dealPool.checkIn(existingDeal);
            }

            if (deal.hasCloseTime())
                return false;  // this closed deal is not part of open deals

            DealMessage dealCopy = dealPool.checkOut();
            deal.copyTo(dealCopy);
            openDeals.put(dealCopy.getDealId(), dealCopy);
            return true;
        } catch (InstantiationException | IllegalAccessException exception) {
            return false;
        }
    }

    /**
     * Rescales value in place. If the pair is found under from then to, value is multiplied by the
     * mid price; if it is found under to then from, value is divided by it. For example, with mid
     * 2, a value of 100 becomes 200 or 50. Equal currencies leave it unchanged.
     */
    private ConversionStatus convertByMidPrice(CharSequence from, CharSequence to, MutableLong value) {
        if (from.equals(to))
            return ConversionStatus.Success;

        ObjectToObjectHashMap<CharSequence, SecuritySettingsMessage> secondaryMap;
        SecuritySettingsMessage securitySettings;
        boolean isDirect;

        // find conversion security
        if ((secondaryMap = userCache.currencyMap.get(from)) != null && (securitySettings = secondaryMap.get(to)) != null)
            isDirect = false;
        else if ((secondaryMap = userCache.currencyMap.get(to)) != null && (securitySettings = secondaryMap.get(from)) != null)
            isDirect = true;
        else
            return ConversionStatus.NoSecurity;

        // get quote for this security
        L1Snapshot quote = userCache.quoteMap.get(securitySettings.getSecurity());
        if (quote != null && quote.isInitialized()) {
            long ask = quote.getAskPrice();
            long bid = quote.getBidPrice();
            // The integer average of the raw fixed-point prices, so an odd sum drops its last raw
            // unit.
            long price = (ask + bid) / 2;
            if (isDirect)
                value.value = Decimal.div(value.value, price);
            else
                value.value = Decimal.mul(value.value, price);
            return ConversionStatus.Success;
        }

        return ConversionStatus.NoQuote;
    }

    /**
     * Returns false when the security has no settings or quote, or when a conversion fails. PnL
     * may already be set when a later margin step fails.
     */
    private boolean computeStatistics(DealMessage deal) {
        MutableString symbol = deal.getSecurity();
        SecuritySettingsMessage securitySettings = userCache.securitySettingsMap.get(symbol);
        if (securitySettings == null)
            return false;

        L1Snapshot quote = userCache.quoteMap.get(symbol);
        if (quote != null && quote.isInitialized()) {
            long ask = quote.getAskPrice();
            long bid = quote.getBidPrice();

            // get PnL in account currency
            MutableLong pnl = new MutableLong(Decimal.mul(deal.getQuantity(), deal.getSide() == OrderSideCode.BUY ? bid - deal.getOpenPrice() : deal.getOpenPrice() - ask));
            if (convertByMidPrice(securitySettings.getTermCurrency(), account.getAccountCurrency(), pnl) != ConversionStatus.Success)
                return false;
            deal.setPnl(Decimal.round(pnl.value, Decimal.HUNDREDTH));

            // get MarginUsed in account currency
            MutableLong marginUsed = new MutableLong(deal.getQuantity() / securitySettings.getLeverage());
            ConversionStatus conversionStatus = convertByMidPrice(securitySettings.getBaseCurrency(), account.getAccountCurrency(), marginUsed);
            // With no pair from base to account currency, the amount is converted from term to
            // account currency and then multiplied by this security's own mid price. Both steps
            // only multiply or divide, so the base-to-term rescaling can come after the
            // conversion.
            if (conversionStatus == ConversionStatus.NoSecurity) {
                conversionStatus = convertByMidPrice(securitySettings.getTermCurrency(), account.getAccountCurrency(), marginUsed);
                marginUsed.value = Decimal.mul(marginUsed.value, (ask + bid) / 2);  // convert base currency to term currency using mid price
            }
            if (conversionStatus != ConversionStatus.Success)
                return false;
            // Rounded to hundredths, like the PnL.
            deal.setMarginUsed(Decimal.round(marginUsed.value, Decimal.HUNDREDTH));

            return true;
        } else
            return false;
    }
}
