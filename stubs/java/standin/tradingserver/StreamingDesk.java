// Stand-in Trading Server (the product's server cannot be had here): the broad streams of deals, orders, account
// transactions and prices. A live stream gets each new or changed item as the trading desk and the prices make it: a
// new order or deal as it stands, a later change of an order, and a deal's close, as a change. A historical stream gets
// the stored items of its time range (orders by receipt, deals by opening, transactions and quotes by their time), in
// sequence, a package at its start and one per next-package request, then REQUEST_END. Runs under the desk's lock and
// writes into the desk's outgoing message, which the trading desk and the prices fill only after calling listeners.
package standin.tradingserver;

import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.external.AccountTransactionMessage;
import lansaren.tradingserver.protocol.external.BroadStreamingResultCode;
import lansaren.tradingserver.protocol.external.BroadStreamingSubscribeRequest;
import lansaren.tradingserver.protocol.external.BroadStreamingSubscriptionResponse;
import lansaren.tradingserver.protocol.external.BroadStreamingTypeCode;
import lansaren.tradingserver.protocol.external.BroadStreamingUpdateMessage;
import lansaren.tradingserver.protocol.external.BroadStreamingWorkModeCode;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.DealChangeMessage;
import lansaren.tradingserver.protocol.external.DealMessage;
import lansaren.tradingserver.protocol.external.L1Snapshot;
import lansaren.tradingserver.protocol.external.L1SnapshotMessage;
import lansaren.tradingserver.protocol.external.OrderChangeMessage;
import lansaren.tradingserver.protocol.external.OrderMessage;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.util.UUIDUtil;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class StreamingDesk implements TradingDesk.Listener {
    private static final Logger log = LoggerFactory.getLogger(StreamingDesk.class);
    /** the items of a historical package, at the most */
    static final int PACKAGE_SIZE = 100;

    /** a connection's stream, known by the request id of its subscribe */
    private static class Stream {
        BroadStreamingTypeCode type;
        /** the only security whose prices it gets, or null */
        String security;
        /** a historical stream's packages still to send; null for a live stream */
        Deque<BroadStreamingUpdateMessage> packages;
    }

    /** a stored item, with the number it is sent in order of */
    private record Item(long order, Consumer<BroadStreamingUpdateMessage> add) {
    }

    private final Desk desk;
    private final ServerData data;
    /** per data connection, its streams by id */
    private final Map<Long, Map<Long, Stream>> streams = new HashMap<>();
    /** the orders seen once: what comes of them later is an order change */
    private final Set<UUID> knownOrders = new HashSet<>();

    StreamingDesk(Desk desk) {
        this.desk = desk;
        this.data = desk.data;
    }

    void onDisconnected(long sourceId) {
        streams.remove(sourceId);
    }

    /** a subscribe, unsubscribe or next-package request */
    void onDataRequest(long sourceId, ClientToServerMessage request) {
        long requestId = request.getClientRequestId();
        Map<Long, Stream> own = streams.computeIfAbsent(sourceId, s -> new HashMap<>());
        switch (request.getMessageType()) {
            case BROAD_STREAMING_SUBSCRIBE_REQUEST:
                subscribe(sourceId, requestId, request.getBroadStreamingSubscribe(), own);
                break;
            case BROAD_STREAMING_UNSUBSCRIBE_REQUEST: {
                long id = request.getBroadStreamingUnsubscribe().getBroadStreamingId();
                answer(sourceId, requestId, own.remove(id) != null ? StatusCode.SUCCESS : StatusCode.ITEM_NOT_FOUND, id);
                break;
            }
            case BROAD_STREAMING_NEXT_PACKAGE_REQUEST: {
                long id = request.getBroadStreamingNextPackage().getBroadStreamingId();
                Stream stream = own.get(id);
                if (stream != null && stream.packages != null) {
                    nextPackage(sourceId, id, stream);
                }
                break;
            }
            default:
                log.warn("Not a streaming request: {}", request);
        }
    }

    private void subscribe(long sourceId, long id, BroadStreamingSubscribeRequest request, Map<Long, Stream> own) {
        Stream stream = new Stream();
        stream.type = request.getStreamingType();
        stream.security = request.hasSecurity() ? request.getSecurity().toString() : null;
        StatusCode status = stream.security != null && !data.securities.containsKey(stream.security) ? StatusCode.UNKNOWN_SECURITY
                : request.hasUserId() && !data.users.containsKey(TradingDesk.id(request.getUserId())) ? StatusCode.UNKNOWN_USER
                : StatusCode.SUCCESS;
        if (status == StatusCode.SUCCESS) {
            if (request.getBroadStreamingWorkMode() == BroadStreamingWorkModeCode.HISTORICAL) {
                stream.packages = packages(stream, request.hasTimestampFrom() ? request.getTimestampFrom() : Long.MIN_VALUE,
                        request.hasTimestampTo() ? request.getTimestampTo() : Long.MAX_VALUE);
            }
            own.put(id, stream);
        }
        answer(sourceId, id, status, id);
        if (stream.packages != null) {
            nextPackage(sourceId, id, stream);
        }
    }

    private void answer(long sourceId, long requestId, StatusCode status, long streamId) {
        BroadStreamingSubscriptionResponse response = desk.reply(requestId, ServerToClientMessage.Type.BROAD_STREAMING_RESPONSE)
                .useBroadStreamingSubscription();
        response.setStatus(status);
        response.setBroadStreamingId(streamId);
        send(sourceId);
    }

    /** the next package of a historical stream, or its end */
    private void nextPackage(long sourceId, long id, Stream stream) {
        BroadStreamingUpdateMessage update = desk.reply(id, ServerToClientMessage.Type.BROAD_STREAMING_UPDATE).useBroadStreamingUpdate();
        BroadStreamingUpdateMessage next = stream.packages.poll();
        if (next != null) {
            next.copyTo(update);
        } else {
            update.setResult(BroadStreamingResultCode.REQUEST_END);
            streams.get(sourceId).remove(id);
        }
        send(sourceId);
    }

    /** the stored items of the time range, in sequence (prices: in time), in packages */
    private Deque<BroadStreamingUpdateMessage> packages(Stream stream, long from, long to) {
        List<Item> items = new ArrayList<>();
        for (ServerData.Account account : data.accounts.values()) {
            if (stream.type == BroadStreamingTypeCode.ORDERS) {
                account.orders.stream().filter(o -> from <= o.getReceiptTime() && o.getReceiptTime() <= to)
                        .forEach(o -> items.add(new Item(o.getSequenceNumber(), u -> addOrder(u, o))));
            } else if (stream.type == BroadStreamingTypeCode.DEALS) {
                account.deals.stream().filter(d -> from <= d.getOpenTime() && d.getOpenTime() <= to)
                        .forEach(d -> items.add(new Item(d.getSequenceNumber(), u -> addDeal(u, d))));
            } else if (stream.type == BroadStreamingTypeCode.ACCOUNT_TRANSACTIONS) {
                account.transactions.stream().filter(t -> from <= t.getTimestamp() && t.getTimestamp() <= to)
                        .forEach(t -> items.add(new Item(t.getSequenceNumber(), u -> addTransaction(u, t))));
            }
        }
        for (ServerData.Security security : data.securities.values()) {
            if (isPrices(stream.type) && (stream.security == null || stream.security.equals(security.symbol))) {
                security.quotes.stream().filter(q -> from <= q.time && q.time <= to)
                        .forEach(q -> items.add(new Item(q.time, u -> addPrice(u, security, q))));
            }
        }
        items.sort(Comparator.comparingLong(Item::order));
        Deque<BroadStreamingUpdateMessage> packages = new ArrayDeque<>();
        for (int i = 0; i < items.size(); i++) {
            if (i % PACKAGE_SIZE == 0) {
                packages.add(new BroadStreamingUpdateMessage());
                packages.getLast().setResult(BroadStreamingResultCode.MESSAGE);
            }
            items.get(i).add().accept(packages.getLast());
        }
        return packages;
    }

    // ---- live streams: the trading desk's and the prices' new and changed items ----

    @Override
    public void onOrder(ServerData.Account account, OrderMessage order) {
        boolean changed = !knownOrders.add(TradingDesk.id(order.getOrderId()));
        push(stream -> stream.type == BroadStreamingTypeCode.ORDERS,
                update -> {
                    if (changed) {
                        addOrderChange(update, order);
                    } else {
                        addOrder(update, order);
                    }
                });
    }

    @Override
    public void onDeal(ServerData.Account account, DealMessage deal) {
        push(stream -> stream.type == BroadStreamingTypeCode.DEALS,
                update -> {
                    if (deal.hasCloseOrderId()) {
                        addDealChange(update, deal);
                    } else {
                        addDeal(update, deal);
                    }
                });
    }

    @Override
    public void onTransaction(ServerData.Account account, AccountTransactionMessage transaction) {
        push(stream -> stream.type == BroadStreamingTypeCode.ACCOUNT_TRANSACTIONS, update -> addTransaction(update, transaction));
    }

    @Override
    public void onQuote(ServerData.Security security, ServerData.Quote quote) {
        push(stream -> isPrices(stream.type) && (stream.security == null || stream.security.equals(security.symbol)),
                update -> addPrice(update, security, quote));
    }

    /** sends the item to each live stream that wants it */
    private void push(Predicate<Stream> wants, Consumer<BroadStreamingUpdateMessage> item) {
        streams.forEach((sourceId, own) -> own.forEach((id, stream) -> {
            if (stream.packages == null && wants.test(stream)) {
                BroadStreamingUpdateMessage update = desk.reply(id, ServerToClientMessage.Type.BROAD_STREAMING_UPDATE)
                        .useBroadStreamingUpdate();
                update.setResult(BroadStreamingResultCode.MESSAGE);
                item.accept(update);
                send(sourceId);
            }
        }));
    }

    private void send(long sourceId) {
        try {
            desk.send(sourceId);
        } catch (IOException e) {
            log.warn("Not sent to {}", sourceId, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static boolean isPrices(BroadStreamingTypeCode type) {
        return type == BroadStreamingTypeCode.NORMALIZED_PRICES || type == BroadStreamingTypeCode.USER_PRICES;
    }

    // ---- the items of an update ----

    private static void addOrder(BroadStreamingUpdateMessage update, OrderMessage order) {
        update.setOrdersCount(update.getOrdersCount() + 1);
        order.copyTo(update.getOrders(update.getOrdersCount() - 1));
    }

    private void addOrderChange(BroadStreamingUpdateMessage update, OrderMessage order) {
        update.setOrderChangesCount(update.getOrderChangesCount() + 1);
        OrderChangeMessage change = update.getOrderChanges(update.getOrderChangesCount() - 1);
        order.getOrderId().copyTo(change.useOrderId());
        order.getAccountId().copyTo(change.useAccountId());
        UUIDUtil.random(change.useOrderChangeId());
        change.setSequenceNumber(order.getSequenceNumber());
        change.setOrderStatus(order.getOrderStatus());
        change.setOrderType(order.getOrderType());
        change.setIsDealerMode(false);
        change.setChangeTimestamp(desk.now());
        if (order.hasQuantity()) {
            change.setQuantity(order.getQuantity());
        }
        if (order.hasLimitPrice()) {
            change.setLimitPrice(order.getLimitPrice());
        }
        if (order.hasStopPrice()) {
            change.setStopPrice(order.getStopPrice());
        }
        if (order.hasTerminationTime()) {
            change.setTerminationTime(order.getTerminationTime());
            change.setTerminationSequenceNumber(order.getTerminationSequenceNumber());
        }
    }

    private static void addDeal(BroadStreamingUpdateMessage update, DealMessage deal) {
        update.setDealsCount(update.getDealsCount() + 1);
        deal.copyTo(update.getDeals(update.getDealsCount() - 1));
    }

    /** a deal's close */
    private static void addDealChange(BroadStreamingUpdateMessage update, DealMessage deal) {
        update.setDealChangesCount(update.getDealChangesCount() + 1);
        DealChangeMessage change = update.getDealChanges(update.getDealChangesCount() - 1);
        deal.getDealId().copyTo(change.useDealId());
        deal.getAccountId().copyTo(change.useAccountId());
        deal.getCloseOrderId().copyTo(change.useCloseOrderId());
        UUIDUtil.random(change.useDealChangeId());
        change.setSequenceNumber(deal.getCloseSequenceNumber());
        change.setCloseSequenceNumber(deal.getCloseSequenceNumber());
        change.setClosePrice(deal.getClosePrice());
        change.setCloseTime(deal.getCloseTime());
        change.setChangeTimestamp(deal.getCloseTime());
        change.setQuantity(deal.getQuantity());
        change.setPnl(deal.getPnl());
        change.useSecurity().assign(deal.getSecurity());
        if (deal.hasPostBalance()) {
            change.setPostBalance(deal.getPostBalance());
        }
    }

    private static void addTransaction(BroadStreamingUpdateMessage update, AccountTransactionMessage transaction) {
        update.setAccountTransactionsCount(update.getAccountTransactionsCount() + 1);
        transaction.copyTo(update.getAccountTransactions(update.getAccountTransactionsCount() - 1));
    }

    private static void addPrice(BroadStreamingUpdateMessage update, ServerData.Security security, ServerData.Quote quote) {
        update.setPriceDataCount(update.getPriceDataCount() + 1);
        L1SnapshotMessage price = update.getPriceData(update.getPriceDataCount() - 1);
        price.useSecurity().assign(security.symbol);
        L1Snapshot snapshot = price.useSnapshot();
        snapshot.setBidPrice(quote.bid);
        snapshot.setAskPrice(quote.ask);
        snapshot.setTimestamp(quote.time);
    }
}
