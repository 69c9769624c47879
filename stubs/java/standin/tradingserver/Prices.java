// Stand-in Trading Server (the product's server cannot be had here): its prices. Each security's quote moves by a few
// ticks now and then (a ticker thread); every user subscribed on a data connection gets its symbols' quotes until the
// subscription is removed; bars of any type are built from the price history, which starts with a made-up past.
package standin.tradingserver;

import lansaren.tradingserver.api.core.TypeConverter;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.external.BarMessage;
import lansaren.tradingserver.protocol.external.BarType;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.HistoricalPricesRequest;
import lansaren.tradingserver.protocol.external.HistoricalPricesResponse;
import lansaren.tradingserver.protocol.external.L1Snapshot;
import lansaren.tradingserver.protocol.external.L1SnapshotMessage;
import lansaren.tradingserver.protocol.external.SecuritySubscriptionRequest;
import lansaren.tradingserver.protocol.external.SecuritySubscriptionResponse;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class Prices {
    private static final Logger log = LoggerFactory.getLogger(Prices.class);
    private static final long TICK_MILLIS = 500;
    /** the made-up past: a quote a minute */
    private static final int PAST_MINUTES = 120;

    private final TradingDesk trading;
    private final Desk desk;
    private final ServerData data;
    private final Random random = new Random();
    /** per data connection, each user's subscribed symbols */
    private final Map<Long, Map<UUID, Set<String>>> subscriptions = new HashMap<>();
    private Thread ticker;

    Prices(TradingDesk trading) {
        this.trading = trading;
        this.desk = trading.desk;
        this.data = trading.data;
        long now = desk.now();
        for (ServerData.Security security : data.securities.values()) {
            // a walk back from the starting quote
            List<ServerData.Quote> past = new ArrayList<>();
            long bid = security.bid;
            for (int i = 0; i < PAST_MINUTES; i++) {
                past.add(0, new ServerData.Quote(now - (i + 1) * 60_000L, bid, bid + security.ask - security.bid));
                bid = step(security, bid);
            }
            security.quotes.addAll(past);
        }
    }

    void onDisconnected(long sourceId) {
        subscriptions.remove(sourceId);
    }

    boolean onDataRequest(long sourceId, ClientToServerMessage request) throws IOException, InterruptedException {
        long requestId = request.getClientRequestId();
        switch (request.getMessageType()) {
            case SECURITY_SUBSCRIPTION_REQUEST:
                subscribe(sourceId, requestId, request.getSecuritySubscription());
                return true;
            case PRICES_REQUEST:
                bars(request.getHistoricalPrices(), desk.reply(requestId, ServerToClientMessage.Type.PRICES_RESPONSE).useHistoricalPrice());
                desk.send(sourceId);
                return true;
            default:
                return false;
        }
    }

    /** the user's complete set of symbols on this connection (empty: none); the current quotes follow */
    private void subscribe(long sourceId, long requestId, SecuritySubscriptionRequest request) throws IOException, InterruptedException {
        UUID userId = TradingDesk.id(request.getUserId());
        Set<String> symbols = new LinkedHashSet<>();
        String unknown = null;
        for (int i = 0; i < request.getSecurityCount(); i++) {
            String symbol = request.getSecurity(i).toString();
            symbols.add(symbol);
            if (!data.securities.containsKey(symbol)) {
                unknown = symbol;
            }
        }
        SecuritySubscriptionResponse response = desk.reply(requestId, ServerToClientMessage.Type.SECURITY_SUBSCRIPTION_RESPONSE)
                .useSecuritySubscription();
        if (!data.users.containsKey(userId)) {
            response.setStatus(StatusCode.UNKNOWN_USER);
        } else if (unknown != null) {
            response.setStatus(StatusCode.UNKNOWN_SECURITY);
            response.useReason().assign("Unknown security " + unknown);
        } else {
            response.setStatus(StatusCode.SUCCESS);
            subscriptions.computeIfAbsent(sourceId, s -> new HashMap<>()).put(userId, symbols);
        }
        desk.send(sourceId);
        if (response.getStatus() == StatusCode.SUCCESS) {
            for (String symbol : symbols) {
                ServerData.Security security = data.securities.get(symbol);
                quote(security, security.quotes.get(security.quotes.size() - 1), List.of(userId));
                desk.send(sourceId);
            }
        }
    }

    private void bars(HistoricalPricesRequest request, HistoricalPricesResponse response) {
        request.getUserId().copyTo(response.useUserId());
        ServerData.Security security = data.securities.get(request.getSecurity().toString());
        if (security == null) {
            response.setStatus(StatusCode.UNKNOWN_SECURITY);
            return;
        }
        response.setStatus(StatusCode.SUCCESS);
        long period = period(request.hasBarType() ? request.getBarType() : BarType.MINUTE);
        long from = request.hasFromDateTime() ? request.getFromDateTime() : Long.MIN_VALUE;
        BarMessage bar = null;
        for (ServerData.Quote quote : security.quotes) {
            if (quote.time < from) {
                continue;
            }
            long start = quote.time - Math.floorMod(quote.time, period);
            if (bar == null || bar.getTimestamp() != start) {
                response.setBarsCount(response.getBarsCount() + 1);
                bar = response.getBars(response.getBarsCount() - 1);
                bar.setTimestamp(start);
                bar.useSecurity().assign(security.symbol);
                bar.setOpenBid(quote.bid);
                bar.setHighBid(quote.bid);
                bar.setLowBid(quote.bid);
                bar.setOpenAsk(quote.ask);
                bar.setHighAsk(quote.ask);
                bar.setLowAsk(quote.ask);
                bar.setVolume(0);
            }
            bar.setHighBid(Math.max(bar.getHighBid(), quote.bid));
            bar.setLowBid(Math.min(bar.getLowBid(), quote.bid));
            bar.setHighAsk(Math.max(bar.getHighAsk(), quote.ask));
            bar.setLowAsk(Math.min(bar.getLowAsk(), quote.ask));
            bar.setCloseBid(quote.bid);
            bar.setCloseAsk(quote.ask);
            bar.setVolume(bar.getVolume() + 1);
        }
    }

    private static long period(BarType type) {
        switch (type) {
            case MINUTE5: return 5 * 60_000L;
            case MINUTE15: return 15 * 60_000L;
            case MINUTE30: return 30 * 60_000L;
            case HOUR: return 3_600_000L;
            case HOUR4: return 4 * 3_600_000L;
            case HOUR8: return 8 * 3_600_000L;
            case DAY: return 86_400_000L;
            case WEEK: return 7 * 86_400_000L;
            case MONTH: return 30 * 86_400_000L;
            default: return 60_000L;
        }
    }

    /** the quote push for the users of one connection, in the desk's outgoing message */
    private void quote(ServerData.Security security, ServerData.Quote quote, List<UUID> userIds) {
        L1SnapshotMessage prices = desk.reply(0, ServerToClientMessage.Type.STREAM_DATA_UPDATE).usePriceData();
        L1Snapshot snapshot = prices.useSnapshot();
        snapshot.setBidPrice(quote.bid);
        snapshot.setAskPrice(quote.ask);
        snapshot.setTimestamp(quote.time);
        prices.useSecurity().assign(security.symbol);
        prices.setUserIdCount(userIds.size());
        for (int i = 0; i < userIds.size(); i++) {
            TypeConverter.UUIDFromClassToMessage(userIds.get(i), prices.getUserId(i));
        }
    }

    /** moves every quote, pushes it to its subscribers, and trades out the accounts it leaves below zero */
    private void tick() throws IOException, InterruptedException {
        for (ServerData.Security security : data.securities.values()) {
            long bid = step(security, security.bid);
            security.ask = bid + security.ask - security.bid;
            security.bid = bid;
            ServerData.Quote quote = new ServerData.Quote(desk.now(), security.bid, security.ask);
            security.quotes.add(quote);
            for (TradingDesk.Listener listener : trading.listeners) {
                listener.onQuote(security, quote);
            }
            for (Map.Entry<Long, Map<UUID, Set<String>>> connection : subscriptions.entrySet()) {
                List<UUID> userIds = new ArrayList<>();
                connection.getValue().forEach((userId, symbols) -> {
                    if (symbols.contains(security.symbol)) {
                        userIds.add(userId);
                    }
                });
                if (!userIds.isEmpty()) {
                    quote(security, quote, userIds);
                    desk.send(connection.getKey());
                }
            }
        }
        trading.checkTradeOuts();
    }

    /** a bid a few ticks away, never below ten ticks */
    private long step(ServerData.Security security, long bid) {
        return Math.max(10 * security.tickSize, bid + (random.nextInt(7) - 3) * security.tickSize);
    }

    void startTicker(String name) {
        ticker = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(TICK_MILLIS);
                    synchronized (desk) {
                        tick();
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (IOException | RuntimeException e) {
                    log.warn("Tick failed", e);
                }
            }
        }, name);
        ticker.setDaemon(true);
        ticker.start();
    }

    void stopTicker() throws InterruptedException {
        if (ticker != null) {
            ticker.interrupt();
            ticker.join();
        }
    }
}
