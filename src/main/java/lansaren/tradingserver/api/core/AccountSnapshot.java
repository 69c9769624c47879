/*
 * Holds one account's snapshot: the account record, the user snapshot with its status, quotes and
 * settings, the active orders and open deals, and statistics. It works out the acceptable price or
 * amount ranges for limit, stop, stop-loss and take-profit entries. Each range is built from the
 * current bid or ask quote and percentage bounds from the user settings. The range is then
 * narrowed by any bracket order on the same deal and rounded to the security's price step.
 * Stop-loss and take-profit ranges can also be turned into profit-or-loss amounts in the account
 * currency. Public accessors other than the identity, status and price getters throw unless the
 * snapshot status is Success, and reset returns held orders and deals to reuse pools before the
 * snapshot is refilled.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.external.SecuritySettingsMessage;
import lansaren.tradingserver.protocol.external.UserAccountMessage;
import lansaren.tradingserver.protocol.external.UserSettingsMessage;
import lansaren.tradingserver.util.Decimal;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

public class AccountSnapshot {

    /**
     * Starts as a random UUID so the field is never null before reset replaces it with the
     * converted account id.
     */
    private UUID accountId = UUID.randomUUID();

    /**
     * Supplies the account currency that convertTermIntoABC converts amount ranges into.
     */
    final UserAccountMessage accountRecord = new UserAccountMessage();
    /**
     * The pools receive the order and deal objects that reset takes out of activeOrders and
     * openDeals, so they are kept rather than dropped.
     */
    final LinkedList<StopOrder> stopOrderPool = new LinkedList<>();
    final LinkedList<MarketOrder> marketOrderPool = new LinkedList<>();
    final LinkedList<LimitOrder> limitOrderPool = new LinkedList<>();
    final LinkedList<Deal> dealPool = new LinkedList<>();
    final LinkedList<BracketOrder> bracketOrderPool = new LinkedList<>();

    /**
     * Source of the request status, the quote map and the user settings that every interval
     * calculation reads.
     */
    final UserSnapshot userSnapshot = new UserSnapshot();

    final PerformanceStatistics statistics = new PerformanceStatistics();
    /**
     * The order lookups scan this map's values by deal id and order type rather than looking up by
     * key.
     */
    final Map<UUID, Order> activeOrders = new HashMap<>();
    final Map<UUID, Deal> openDeals = new HashMap<>();

     /**
      * Re-targets the snapshot at a new user and account and empties its order and deal maps; each
      * held object is moved to its type's pool before the maps are cleared.
      */
     void reset(lansaren.tradingserver.protocol.common.UUID userId, lansaren.tradingserver.protocol.common.UUID accountId) {
        userSnapshot.reset(userId);
        this.accountId = TypeConverter.UUIDFromMessageToClassRef(accountId);

        // The checks run in the order market, stop, limit, bracket. An order of none of these
        // types is not pooled, but it is still removed by the clear that follows.
        for (Order order : activeOrders.values()) {
            if (order instanceof MarketOrder) {
                marketOrderPool.add((MarketOrder)order);
            } else if (order instanceof StopOrder) {
                stopOrderPool.add((StopOrder)order);
            } else if(order instanceof  LimitOrder) {
                limitOrderPool.add((LimitOrder)order);
            }
            else if(order instanceof BracketOrder) {
                bracketOrderPool.add((BracketOrder)order);
            }
        }
        activeOrders.clear();

        // Every open deal goes to dealPool regardless of its side or state.
        for (Deal deal : openDeals.values()) {
            dealPool.add(deal);
        }
        openDeals.clear();
    }

    public UUID getUserId() {
        return userSnapshot.getUserId();
    }

    public UUID getAccountId() {
        return accountId;
    }

    public RequestStatus getStatus() {
        return userSnapshot.getStatus();
    }

    public Map<CharSequence, L1UserSnapshot> getPrices() {
        return userSnapshot.getPrices();
    }

    public PerformanceStatistics getStatistics() {
        // The same Success guard protects each data accessor below, so callers must check
        // getStatus first or handle IllegalStateException.
        if (getStatus().getStatus() != RequestStatusCode.Success)
            throw new IllegalStateException("Snapshot had not been taken successfully.");
        return statistics;
    }

    /**
     * Returns the live map itself, so the contents change when reset or the snapshot's own loaders
     * run.
     */
    public Map<UUID, Order> getActiveOrders() {
        if (getStatus().getStatus() != RequestStatusCode.Success)
            throw new IllegalStateException("Snapshot had not been taken successfully.");
        return activeOrders;
    }

    public Map<UUID, Deal> getOpenDeals() {
        if (getStatus().getStatus() != RequestStatusCode.Success)
            throw new IllegalStateException("Snapshot had not been taken successfully.");
        return openDeals;
    }

    public L1UserSnapshot getQuote(CharSequence security) {
        if (getStatus().getStatus() != RequestStatusCode.Success)
            throw new IllegalStateException("Snapshot had not been taken successfully.");
        return userSnapshot.prices.get(security);
    }

    /**
     * Works out the limit-price band around the current quote for the given side, then narrows it
     * by the deal's bracket order and rounds it. The deal id only selects that bracket order.
     */
    public AcceptableInterval getLimitPricesInterval(MutableString security, OrderSide orderSide, UUID dealId) {
        if (getStatus().getStatus()!= RequestStatusCode.Success)
            throw new IllegalStateException("Snapshot had not been taken successfully.");
        AcceptableInterval acceptableInterval = new AcceptableInterval();
        Deal deal = getDeal(dealId);
        BracketOrder bracketOrder = getBracketOrder(dealId);
        LimitOrder limitOrder = getLimitOrder(dealId);
        UserSettingsMessage us = userSnapshot.userSettings;
        L1UserSnapshot quote = getQuote(security);
        if (quote != null) {
            SecuritySettingsMessage securitySettings = getSecuritySettings(security);
            // For a buy, both bounds lie at or below the ask: the maximum percent gives the lower
            // bound. For example, if the two percents reduce to 0.02 and 0.005 with an ask of 100,
            // the band is 98 to 99.5.
            if (orderSide == OrderSide.BUY) {
                acceptableInterval.MinAcceptableValue =
                        Decimal.mul(Decimal.sub(Decimal.ONE, Decimal.div(us.getLimitPriceMaximumPercent(), 100000000L)), quote.getAskPrice());
                acceptableInterval.MaxAcceptableValue =
                        Decimal.mul(Decimal.sub(Decimal.ONE, Decimal.div(us.getLimitPriceMinimumPercent(), 100000000L)), quote.getAskPrice());
            } else {
                // For a sell the band mirrors upward from the bid. The same 0.02 and 0.005 with a
                // bid of 100 give 100.5 to 102.
                acceptableInterval.MaxAcceptableValue =
                        Decimal.mul(Decimal.add(Decimal.ONE, Decimal.div(us.getLimitPriceMaximumPercent(), 100000000L)), quote.getBidPrice());
                acceptableInterval.MinAcceptableValue =
                        Decimal.mul(Decimal.add(Decimal.ONE, Decimal.div(us.getLimitPriceMinimumPercent(), 100000000L)), quote.getBidPrice());
            }
            // Narrowing comes before rounding, so the rounded bounds are the intersection snapped
            // to the price step.
            narrowIntervalWithBracketConditions(acceptableInterval, orderSide, us, bracketOrder);
            roundRange(securitySettings, acceptableInterval);
        } else {
            // With no quote for the security the interval is inverted (max below min), so no value
            // can fall inside it.
            acceptableInterval.MaxAcceptableValue = Long.MIN_VALUE;
            acceptableInterval.MinAcceptableValue = Long.MAX_VALUE;
        }
        return acceptableInterval;
    }

    /**
     * Works out the stop-price band, which lies on the opposite side of the quote from the limit
     * band. It is then narrowed and rounded in the same way.
     */
    public AcceptableInterval getStopPricesInterval(MutableString security, OrderSide orderSide, UUID dealId) {
        if (getStatus().getStatus()!= RequestStatusCode.Success)
            throw new IllegalStateException("Snapshot had not been taken successfully.");
        AcceptableInterval acceptableInterval = new AcceptableInterval();
        Deal deal = getDeal(dealId);
        BracketOrder bracketOrder = getBracketOrder(dealId);
        StopOrder stopOrder = getStopOrder(dealId);
        UserSettingsMessage us = userSnapshot.userSettings;
        L1UserSnapshot quote = getQuote(security);
        if (quote!= null) {
            SecuritySettingsMessage securitySettings = getSecuritySettings(security);
            // A buy stop sits above the ask. With percents reducing to 0.005 and 0.02 and an ask
            // of 100, the band is 100.5 to 102.
            if (orderSide == OrderSide.BUY) {
                acceptableInterval.MinAcceptableValue =
                        Decimal.mul(Decimal.add(Decimal.ONE, Decimal.div(us.getStopPriceMinimumPercent(), 100000000L)), quote.getAskPrice());
                acceptableInterval.MaxAcceptableValue =
                        Decimal.mul(Decimal.add(Decimal.ONE, Decimal.div(us.getStopPriceMaximumPercent(), 100000000L)), quote.getAskPrice());
            } else {
                // A sell stop sits below the bid, so the minimum percent sets the upper bound and
                // the maximum percent sets the lower one.
                acceptableInterval.MaxAcceptableValue =
                        Decimal.mul(Decimal.sub(Decimal.ONE, Decimal.div(us.getStopPriceMinimumPercent(), 100000000L)), quote.getBidPrice());
                acceptableInterval.MinAcceptableValue =
                        Decimal.mul(Decimal.sub(Decimal.ONE, Decimal.div(us.getStopPriceMaximumPercent(), 100000000L)), quote.getBidPrice());
            }
            narrowIntervalWithBracketConditions(acceptableInterval, orderSide, us, bracketOrder);
            roundRange(securitySettings, acceptableInterval);
        } else {
            acceptableInterval.MaxAcceptableValue = Long.MIN_VALUE;
            acceptableInterval.MinAcceptableValue = Long.MAX_VALUE;
        }
        return acceptableInterval;
    }

    /**
     * Works out the stop-loss band for a deal or pending order. The result is either a price band
     * or, for AmountInterval, a profit-or-loss band.
     */
    public AcceptableInterval getStopLossPricesInterval(MutableString security, IntervalType intervalType, UUID dealId) {
        if (getStatus().getStatus()!= RequestStatusCode.Success)
            throw new IllegalStateException("Snapshot had not been taken successfully.");
        AcceptableInterval acceptableInterval = new AcceptableInterval();
        BracketOrder bracketOrder = getBracketOrder(dealId);
        UserSettingsMessage us = userSnapshot.userSettings;
        L1UserSnapshot quote = getQuote(security);
        if (quote!= null) {
            SecuritySettingsMessage securitySettings = getSecuritySettings(security);
            // The side comes from the deal or its pending order, defaulting to BUY, and not from
            // the caller.
            OrderSide orderSide = getOrderSide(dealId);
            long basePrice = getBasePrice(dealId, quote, orderSide);
            // A sell position loses when the price rises, so its stop-loss lies above the base
            // price.
            if (orderSide == OrderSide.SELL) {
                acceptableInterval.MaxAcceptableValue =
                        Decimal.mul(Decimal.add(Decimal.ONE, Decimal.div(us.getStopLossMaximumPercent(), 100000000L)), basePrice);
                acceptableInterval.MinAcceptableValue =
                        Decimal.mul(Decimal.add(Decimal.ONE, Decimal.div(us.getStopLossMinimumPercent(), 100000000L)), basePrice);
            } else {
                // A buy position's stop-loss lies below the base price. For example, base 100 with
                // percents reducing to 0.01 and 0.03 gives 97 to 99.
                acceptableInterval.MaxAcceptableValue =
                        Decimal.mul(Decimal.sub(Decimal.ONE, Decimal.div(us.getStopLossMinimumPercent(), 100000000L)), basePrice);
                acceptableInterval.MinAcceptableValue =
                        Decimal.mul(Decimal.sub(Decimal.ONE, Decimal.div(us.getStopLossMaximumPercent(), 100000000L)), basePrice);
            }
            roundRange(securitySettings, acceptableInterval);
            // Prices are rounded first. The amount conversion then measures from the open price,
            // which prefers the deal's actual open price over the base price used above.
            if (intervalType == IntervalType.AmountInterval)
                convertToAmountRange(orderSide, getOpenPrice(dealId, quote, orderSide), acceptableInterval, getQuantity(dealId), securitySettings);
        } else {
            acceptableInterval.MaxAcceptableValue = Long.MIN_VALUE;
            acceptableInterval.MinAcceptableValue = Long.MAX_VALUE;
        }
        return acceptableInterval;
    }

    /**
     * Works out the take-profit band, placed on the opposite side of the base price from the
     * stop-loss band. It can be converted to amounts in the same way.
     */
    public AcceptableInterval getTakeProfitPricesInterval(MutableString security, IntervalType intervalType, UUID dealId) {
        if (getStatus().getStatus()!= RequestStatusCode.Success)
            throw new IllegalStateException("Snapshot had not been taken successfully.");
        AcceptableInterval acceptableInterval = new AcceptableInterval();
        Deal deal = getDeal(dealId);
        BracketOrder bracketOrder = getBracketOrder(dealId);
        UserSettingsMessage us = userSnapshot.userSettings;
        L1UserSnapshot quote = getQuote(security);
        if (quote!= null) {
            SecuritySettingsMessage securitySettings = getSecuritySettings(security);
            OrderSide orderSide = getOrderSide(dealId);
            long basePrice = getBasePrice(dealId, quote, orderSide);
            // A sell position profits when the price falls, so its take-profit band lies below the
            // base price.
            if (orderSide == OrderSide.SELL) {
                acceptableInterval.MaxAcceptableValue =
                        Decimal.mul(Decimal.sub(Decimal.ONE, Decimal.div(us.getTakeProfitMinimumPercent(), 100000000L)), basePrice);
                acceptableInterval.MinAcceptableValue =
                        Decimal.mul(Decimal.sub(Decimal.ONE, Decimal.div(us.getTakeProfitMaximumPercent(), 100000000L)), basePrice);
            } else {
                // A buy position's take-profit lies above the base. Base 100 with percents
                // reducing to 0.01 and 0.03 gives 101 to 103.
                acceptableInterval.MaxAcceptableValue =
                        Decimal.mul(Decimal.add(Decimal.ONE, Decimal.div(us.getTakeProfitMaximumPercent(), 100000000L)), basePrice);
                acceptableInterval.MinAcceptableValue =
                        Decimal.mul(Decimal.add(Decimal.ONE, Decimal.div(us.getTakeProfitMinimumPercent(), 100000000L)), basePrice);
            }
            roundRange(securitySettings, acceptableInterval);
            if (intervalType == IntervalType.AmountInterval)
                convertToAmountRange(orderSide, getOpenPrice(dealId, quote, orderSide), acceptableInterval, getQuantity(dealId), securitySettings);
        } else {
            acceptableInterval.MaxAcceptableValue = Long.MIN_VALUE;
            acceptableInterval.MinAcceptableValue = Long.MAX_VALUE;
        }
        return acceptableInterval;
    }

    private Deal getDeal(UUID dealId) {
        if (dealId == null)
            return null;
        return openDeals.get(dealId);
    }

    /**
     * The three order lookups scan all active orders and return the first match by deal id and
     * type. A null deal id returns null without scanning. HashMap iteration order is unspecified,
     * so if several orders match, which one is returned is arbitrary.
     */
    private StopOrder getStopOrder(UUID dealId) {
        if (dealId == null)
            return null;
        for (Order order : activeOrders.values()) {
            if (dealId.compareTo(order.getDealId()) == 0 && order.getOrderType() == Order.OrderType.STOP)
                return (StopOrder)order;
        }
        return null;
    }
    private LimitOrder getLimitOrder(UUID dealId) {
        if (dealId == null)
            return null;
        for (Order order : activeOrders.values()) {
            if (dealId.compareTo(order.getDealId()) == 0 && order.getOrderType() == Order.OrderType.LIMIT)
                return (LimitOrder)order;
        }
        return null;
    }
    private BracketOrder getBracketOrder(UUID dealId) {
        if (dealId == null)
            return null;
        for (Order order : activeOrders.values()) {
            if (dealId.compareTo(order.getDealId()) == 0 && order.getOrderType() == Order.OrderType.BRACKET)
                return (BracketOrder) order;
        }
        return null;
    }

    /**
     * Linear search over the user's security settings. It returns null when no entry names this
     * security.
     */
    private SecuritySettingsMessage getSecuritySettings(MutableString security) {
        SecuritySettingsMessage securitySettings = null;
        UserSettingsMessage userSettings = userSnapshot.userSettings;
        for (int i = 0; i < userSettings.getSecuritySettingsCount(); i++) {
            SecuritySettingsMessage secSet = userSettings.getSecuritySettings(i);
            if (secSet.getSecurity().equals(security)) {
                securitySettings = secSet;
                break;
            }
        }
        return securitySettings;
    }

    /**
     * A matching pair is one whose base or term currency is the account currency and whose other
     * currency is the security's term currency. The first such pair in settings order decides, and
     * the loop stops there even when that pair has no quote. If no pair matches, the interval is
     * left unchanged.
     */
    private void convertTermIntoABC(SecuritySettingsMessage securitySettings, AcceptableInterval interval) {
        // converts the interval from the term currency into the account currency via a matching cross pair
        UserSettingsMessage userSettings = userSnapshot.userSettings;
        MutableString accountCurrency = accountRecord.getAccountCurrency();
        SecuritySettingsMessage conversionSettings = null;
        if (securitySettings.getTermCurrency().equals(accountCurrency))
            return;
        for (int i = 0; i < userSettings.getSecuritySettingsCount(); i++) {
            SecuritySettingsMessage secSet = userSettings.getSecuritySettings(i);
            // The pair is quoted as account currency in term currency, so dividing by its price
            // turns a term-currency amount into account currency. For example, 200 divided by a
            // mid of 2 gives 100.
            if (secSet.getTermCurrency().equals(securitySettings.getTermCurrency()) &&
                    secSet.getBaseCurrency().equals(accountRecord.getAccountCurrency())) {
                conversionSettings = userSettings.getSecuritySettings(i);
                L1UserSnapshot quote = getQuote(conversionSettings);
                if (quote!= null) {
                    // The mid price is the integer average of ask and bid, truncated toward zero.
                    long midPrice = (quote.getAskPrice()+ quote.getBidPrice()) / 2;
                    interval.MinAcceptableValue = Decimal.div(interval.MinAcceptableValue, midPrice);
                    interval.MaxAcceptableValue = Decimal.div(interval.MaxAcceptableValue, midPrice);
                } else {
                    // Without a quote for the conversion pair the interval is set inverted, so it
                    // accepts nothing.
                    interval.MinAcceptableValue = Long.MAX_VALUE;
                    interval.MaxAcceptableValue = Long.MIN_VALUE;
                }
                break;
            } else if (secSet.getBaseCurrency().equals(securitySettings.getTermCurrency()) &&
                    secSet.getTermCurrency().equals(accountRecord.getAccountCurrency())) {
                // Here the pair is quoted as term currency in account currency, so the amounts are
                // multiplied by its mid price instead.
                conversionSettings = userSettings.getSecuritySettings(i);
                L1UserSnapshot quote = getQuote(conversionSettings);
                if (quote!= null) {
                    long midPrice = (quote.getAskPrice()+ quote.getBidPrice()) / 2;
                    interval.MinAcceptableValue = Decimal.mul(interval.MinAcceptableValue, midPrice);
                    interval.MaxAcceptableValue = Decimal.mul(interval.MaxAcceptableValue, midPrice);
                } else {
                    interval.MinAcceptableValue = Long.MAX_VALUE;
                    interval.MaxAcceptableValue = Long.MIN_VALUE;
                }
                break;
            }
        }
    }

    private L1UserSnapshot getQuote(SecuritySettingsMessage securitySettings) {
        return userSnapshot.prices.get(securitySettings.getSecurity());
    }

    /**
     * Reverses the take-profit and stop-loss formulas to find the entry prices that would keep the
     * bracket's existing take-profit and stop-loss valid. It then intersects those ranges with the
     * interval; if they do not overlap, the interval ends up inverted.
     */
    private void narrowIntervalWithBracketConditions(AcceptableInterval acceptableInterval, OrderSide orderSide, UserSettingsMessage us, BracketOrder bracketOrder) {
        if (bracketOrder!= null && bracketOrder.takeProfitPrice!= null) {
            if (orderSide == OrderSide.SELL) {
                // For a sell the take-profit was base × (1 − pct), so base = takeProfit / (1 −
                // pct). The minimum percent yields the smaller entry price.
                long tempMin = Decimal.div(bracketOrder.takeProfitPrice,
                        Decimal.sub(Decimal.ONE, Decimal.div(us.getTakeProfitMinimumPercent(), 100000000L)));
                long tempMax = Decimal.div(bracketOrder.takeProfitPrice,
                        Decimal.sub(Decimal.ONE, Decimal.div(us.getTakeProfitMaximumPercent(), 100000000L)));

                // Raising the minimum and lowering the maximum keeps only entry prices that
                // satisfy both constraints.
                acceptableInterval.MinAcceptableValue = (tempMin > acceptableInterval.MinAcceptableValue) ? tempMin : acceptableInterval.MinAcceptableValue;
                acceptableInterval.MaxAcceptableValue = (tempMax < acceptableInterval.MaxAcceptableValue) ? tempMax : acceptableInterval.MaxAcceptableValue;
            } else {
                long tempMin = Decimal.div(bracketOrder.takeProfitPrice,
                        Decimal.add(Decimal.ONE, Decimal.div(us.getTakeProfitMaximumPercent(), 100000000L)));
                long tempMax = Decimal.div(bracketOrder.takeProfitPrice, Decimal.add(Decimal.ONE,
                        Decimal.div(us.getTakeProfitMinimumPercent(), 100000000L)));

                acceptableInterval.MinAcceptableValue = (tempMin > acceptableInterval.MinAcceptableValue) ? tempMin : acceptableInterval.MinAcceptableValue;
                acceptableInterval.MaxAcceptableValue = (tempMax < acceptableInterval.MaxAcceptableValue) ? tempMax : acceptableInterval.MaxAcceptableValue;
            }
        }

        // The stop-loss was base × (1 + pct) for a sell and base × (1 − pct) for a buy, and both
        // are inverted the same way. For example, a sell stop-loss of 103 with percents reducing
        // to 0.01 and 0.03 allows entries of 100 to about 101.98.
        if (bracketOrder!= null && bracketOrder.stopLossPrice!= null) {
            if (orderSide == OrderSide.SELL) {
                long tempMin = Decimal.div(bracketOrder.stopLossPrice, Decimal.add(Decimal.ONE,
                        Decimal.div(us.getStopLossMaximumPercent(), 100000000L)));
                long tempMax = Decimal.div(bracketOrder.stopLossPrice, Decimal.add(Decimal.ONE,
                        Decimal.div(us.getStopLossMinimumPercent(), 100000000L)));

                acceptableInterval.MinAcceptableValue = (tempMin > acceptableInterval.MinAcceptableValue) ? tempMin : acceptableInterval.MinAcceptableValue;
                acceptableInterval.MaxAcceptableValue = (tempMax < acceptableInterval.MaxAcceptableValue) ? tempMax : acceptableInterval.MaxAcceptableValue;
            } else {
                long tempMin = Decimal.div(bracketOrder.stopLossPrice, Decimal.sub(Decimal.ONE,
                        Decimal.div(us.getStopLossMinimumPercent(), 100000000L)));
                long tempMax = Decimal.div(bracketOrder.stopLossPrice, Decimal.sub(Decimal.ONE,
                        Decimal.div(us.getStopLossMaximumPercent(), 100000000L)));

                acceptableInterval.MinAcceptableValue = (tempMin > acceptableInterval.MinAcceptableValue) ? tempMin : acceptableInterval.MinAcceptableValue;
                acceptableInterval.MaxAcceptableValue = (tempMax < acceptableInterval.MaxAcceptableValue) ? tempMax : acceptableInterval.MaxAcceptableValue;
            }
        }
    }

    /**
     * A pending limit order's price, then a pending stop order's price, overrides the quote,
     * because the position would open at that level. Without either, a buy uses the bid and a sell
     * uses the ask.
     */
    private long getBasePrice(UUID dealId, L1UserSnapshot quote, OrderSide orderSide) {
        Deal deal = getDeal(dealId);
        LimitOrder limitOrder = getLimitOrder(dealId);
        StopOrder stopOrder = getStopOrder(dealId);
        long basePrice;
        if (orderSide == OrderSide.BUY) {
            basePrice = quote.getBidPrice();
        } else {
            basePrice = quote.getAskPrice();
        }
        if (limitOrder!= null) {
            basePrice = limitOrder.limitPrice;
        } else if (stopOrder!= null) {
            basePrice = stopOrder.stopPrice;
        }
        return basePrice;
    }

    /**
     * The precedence is an open deal's actual price, then the limit price, then the stop price,
     * then the quote.
     */
    private long getOpenPrice(UUID dealId, L1UserSnapshot quote, OrderSide orderSide) {
        Deal deal = getDeal(dealId);
        LimitOrder limitOrder = getLimitOrder(dealId);
        StopOrder stopOrder = getStopOrder(dealId);
        long openPrice;
        if (deal!= null) {
            openPrice = deal.openPrice;
        } else if (limitOrder!= null) {
            openPrice = limitOrder.limitPrice;
        } else if (stopOrder!= null) {
            openPrice = stopOrder.stopPrice;
        } else if (orderSide == OrderSide.BUY) {
            openPrice = quote.getBidPrice();
        } else {
            openPrice = quote.getAskPrice();
        }
        return openPrice;
    }

    /**
     * An open deal decides the side (LONG means BUY), then a stop order, then a limit order. The
     * fallback is BUY.
     */
    private OrderSide getOrderSide(UUID dealId) {
        Deal deal = getDeal(dealId);
        StopOrder stopOrder = getStopOrder(dealId);
        LimitOrder limitOrder = getLimitOrder(dealId);
        if (deal!= null) {
            return deal.getSide() == DealSide.LONG ? OrderSide.BUY : OrderSide.SELL;
        } else if (stopOrder!= null) {
            return stopOrder.orderSide;
        } else if (limitOrder!= null) {
            return limitOrder.orderSide;
        }
        return OrderSide.BUY;
    }

    /**
     * Returns 0 when nothing matches the deal id, which makes both amount bounds come out as zero.
     */
    private long getQuantity(UUID dealId) {
        Deal deal = getDeal(dealId);
        StopOrder stopOrder = getStopOrder(dealId);
        LimitOrder limitOrder = getLimitOrder(dealId);
        if (deal!= null) {
            return deal.quantity;
        } else if (stopOrder!= null) {
            return stopOrder.quantity;
        } else if (limitOrder!= null) {
            return limitOrder.quantity;
        }
        return 0;
    }

    /**
     * Turns a price band into the profit or loss that each bound price would realise on the given
     * quantity, measured from the open price. The result is then converted to the account currency
     * and rounded.
     */
    private void convertToAmountRange(OrderSide side, long bracketOpenPrice, AcceptableInterval range, long quantity, SecuritySettingsMessage securitySettings) {
        long previousMin = range.MinAcceptableValue;
        long previousMax = range.MaxAcceptableValue;
        if (side == OrderSide.BUY) {
            range.MinAcceptableValue = Decimal.mul(Decimal.sub(previousMin, bracketOpenPrice), quantity);
            range.MaxAcceptableValue = Decimal.mul(Decimal.sub(previousMax, bracketOpenPrice), quantity);
        } else {
            // For a sell, the profit is open minus price, which reverses the order, so the old max
            // gives the new min. For example, open 100, band 102 to 105 and quantity 10 give −50
            // to −20.
            range.MinAcceptableValue = Decimal.mul(Decimal.sub(bracketOpenPrice, previousMax), quantity);
            range.MaxAcceptableValue = Decimal.mul(Decimal.sub(bracketOpenPrice, previousMin), quantity);
        }
        // Currency conversion happens before rounding, so the rounding applies to account-currency
        // amounts.
        convertTermIntoABC(securitySettings, range);
        range.MinAcceptableValue = Decimal.round(range.MinAcceptableValue, 2L);
        range.MaxAcceptableValue = Decimal.round(range.MaxAcceptableValue, 2L);
    }

     /**
      * Snaps both bounds to the nearest multiple of a step derived from the security's price
      * rounding and tick size.
      */
     private void roundRange(SecuritySettingsMessage ssm, AcceptableInterval range) {
        long minAcceptableValue = Decimal.mul(range.MinAcceptableValue, Decimal.ONE);
        long maxAcceptableValue = Decimal.mul(range.MaxAcceptableValue, Decimal.ONE);
        long priceRounding = ssm.getPriceRounding();
        long tickSize = ssm.getTickSize();
        // The step is the product scaled down by Decimal.MULTIPLIER and held at a minimum of 1, so
        // the division below never divides by zero.
        long precision = Math.max(1, priceRounding * tickSize / Decimal.MULTIPLIER);
        // Halves round away from zero. Java integer division truncates toward zero, so negative
        // values subtract the half-step instead of adding it. With a step of 5, 12 becomes 10, 13
        // becomes 15 and −13 becomes −15.
        if (minAcceptableValue >= 0)
            minAcceptableValue = (minAcceptableValue + precision / 2) / precision * precision;
        else
            minAcceptableValue = (minAcceptableValue - precision / 2) / precision * precision;
        if (maxAcceptableValue >= 0)
            maxAcceptableValue = (maxAcceptableValue + precision / 2) / precision * precision;
        else
            maxAcceptableValue = (maxAcceptableValue - precision / 2) / precision * precision;
        range.MinAcceptableValue = Decimal.div(minAcceptableValue, Decimal.ONE);
        range.MaxAcceptableValue = Decimal.div(maxAcceptableValue, Decimal.ONE);
    }
}
