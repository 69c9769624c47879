/*
 * Declares the trading-side contract on top of CommonFacade, in three groups: asynchronous
 * requests, listener registration for pushed events, and order construction and submission. Each
 * asynchronous request takes an Object context and an Action callback that receives a
 * RequestResponse, and returns a long. Logging in with credentials yields a user UUID in the
 * response. That UUID keys the settings and account-list requests and, together with an account
 * UUID, the deal, order, transaction and subscription requests. Orders built by the create or
 * reuse methods go to sendOrder, cancelOrder and changeOrder.
 */
package lansaren.tradingserver.api.trading;

import lansaren.tradingserver.api.core.AccountTransaction;
import lansaren.tradingserver.api.core.Action;
import lansaren.tradingserver.api.core.ActionPair;
import lansaren.tradingserver.api.core.ActionQuad;
import lansaren.tradingserver.api.core.ActionTriple;
import lansaren.tradingserver.api.core.Bar;
import lansaren.tradingserver.api.core.BarType;
import lansaren.tradingserver.api.core.BracketOrder;
import lansaren.tradingserver.api.core.CommonFacade;
import lansaren.tradingserver.api.core.Deal;
import lansaren.tradingserver.api.core.L1UserSnapshot;
import lansaren.tradingserver.api.core.LimitOrder;
import lansaren.tradingserver.api.core.MarketOrder;
import lansaren.tradingserver.api.core.Order;
import lansaren.tradingserver.api.core.PerformanceStatistics;
import lansaren.tradingserver.api.core.RequestResponse;
import lansaren.tradingserver.api.core.StopOrder;
import lansaren.tradingserver.api.core.UserAccount;
import lansaren.tradingserver.api.core.UserSettings;

import java.util.List;
import java.util.UUID;

public interface TradingFacade extends CommonFacade {

  /**
   * The listener takes an Object and two UUIDs. removeTradeOutListener below takes the same
   * listener type.
   */
  void addTradeOutListener(ActionTriple<Object, UUID, UUID> listener);

  void removeTradeOutListener(ActionTriple<Object, UUID, UUID> listener);

  long requestEndUserCredentialsAsync(CharSequence login, CharSequence password, Object context,
                                      Action<RequestResponse<UUID>> action);

  long requestEndUserSettingsAsync(UUID userId, Object context, Action<RequestResponse<UserSettings>> action);

  long requestEndUserAccountListAsync(UUID userId, Object context, Action<RequestResponse<List<UserAccount>>> action);

  long requestOpenDealsAsync(UUID userId, UUID accountId, Object context, Action<RequestResponse<List<Deal>>> action);

  /**
   * Closed deals, closed orders and account transactions each come in two forms. One form starts
   * from a sequence number. The other takes a time in milliseconds, which for deals and orders is
   * named as a "before" bound.
   */
  long requestClosedDealsAsync(UUID userId, UUID accountId, long fromSequenceNumber, Object context, Action<RequestResponse<List<Deal>>> action);

  long requestClosedDealsByDateAsync(UUID userId, UUID accountId, long beforeTimestampMillis, Object context, Action<RequestResponse<List<Deal>>> action);

  long requestActiveOrdersAsync(UUID userId, UUID accountId, Object context, Action<RequestResponse<List<Order>>> action);

  long requestClosedOrdersAsync(UUID userId, UUID accountId, long fromSequenceNumber, Object context, Action<RequestResponse<List<Order>>> action);

  long requestClosedOrdersByDateAsync(UUID userId, UUID accountId, long beforeTimestampMillis, Object context, Action<RequestResponse<List<Order>>> action);

  long requestAccountTransactionsAsync(UUID userId, UUID accountId, long fromSequenceNumber, Object context, Action<RequestResponse<List<AccountTransaction>>> action);

  long requestAccountTransactionsByDateAsync(UUID userId, UUID accountId, long dateMillis, Object context, Action<RequestResponse<List<AccountTransaction>>> action);

  long requestHistoricalPricesAsync(CharSequence symbol, UUID userId, BarType barType, Object context, Action<RequestResponse<List<Bar>>> action);

  /**
   * The symbols go in as a list, and the callback gets a RequestResponse with no payload type. The
   * matching remove takes only the user UUID, not a symbol list.
   */
  long setUserPriceSubscriptionAsync(UUID userId, List<CharSequence> symbols, Object context, Action<RequestResponse> action);

  long removeUserPriceSubscriptionAsync(UUID userId, Object context, Action<RequestResponse> action);

  /**
   * The price-change listener gets an Object, a symbol and a list of L1UserSnapshot values.
   */
  void addOnPriceChangeListener(ActionTriple<Object, CharSequence, List<L1UserSnapshot>> listener);
  void removeOnPriceChangeListener(ActionTriple<Object, CharSequence, List<L1UserSnapshot>> listener);

  /**
   * A single subscription per user and account covers both orders and performance statistics. The
   * listener types below carry an Order, a Deal or a PerformanceStatistics.
   */
  long setAccountOrderAndStatisticsSubscriptionAsync(UUID userId, UUID accountId, Object context,
                                                     Action<RequestResponse> action);

  long removeAccountOrderAndStatisticsSubscriptionAsync(UUID userId, UUID accountId, Object context,
                                                        Action<RequestResponse> action);

  void addOnOrderChangeListener(ActionTriple<Object, Order, PerformanceStatistics> listener);
  void removeOnOrderChangeListener(ActionTriple<Object, Order, PerformanceStatistics> listener);

  /**
   * Unlike the order listener above, this one also receives the Deal alongside the Order and its
   * statistics.
   */
  void addOnOrderOrDealChangeListener(ActionQuad<Object, Order, Deal, PerformanceStatistics> listener);
  void removeOnOrderOrDealChangeListener(ActionQuad<Object, Order, Deal, PerformanceStatistics> listener);

  void addOnStatisticsChangeListener(ActionPair<Object, List<PerformanceStatistics>> listener);
  void removeOnStatisticsChangeListener(ActionPair<Object, List<PerformanceStatistics>> listener);

  /**
   * Each create method has a reuse variant that takes an existing order of the same type with the
   * same arguments and returns nothing. Orders for opening a deal take a quantity, and orders for
   * closing one take the deal's UUID.
   */
  MarketOrder createMarketOrderForOpeningDeal(long quantity);
  void reuseMarketOrderForOpeningDeal(MarketOrder marketOrder, long quantity);
  MarketOrder createMarketOrderForClosingDeal(UUID dealId);
  void reuseMarketOrderForClosingDeal(MarketOrder marketOrder, UUID dealId);

  LimitOrder createLimitOrderForOpeningDeal(long quantity);
  void reuseLimitOrderForOpeningDeal(LimitOrder limitOrder, long quantity);

  StopOrder createStopOrderForOpeningDeal(long quantity);
  void reuseStopOrderForOpeningDeal(StopOrder stopOrder, long quantity);


  /**
   * Only a closing form exists for bracket orders, and only opening forms exist for limit and stop
   * orders.
   */
  BracketOrder createBracketOrderForClosingDeal(UUID dealId);
  void reuseBracketOrderForClosingDeal(BracketOrder bracketOrder, UUID dealId);

  /**
   * Send, cancel and change all take the Order object itself plus a context and a callback, rather
   * than an order id.
   */
  long sendOrder(Order order, Object context, Action<RequestResponse> action);

  long cancelOrder(Order order, Object context, Action<RequestResponse> action);

  long changeOrder(Order order, Object context, Action<RequestResponse> action);

  /**
   * Both methods take a Deal to fill and an Order as the source, and report the outcome as a
   * boolean. updateDealFromOrder also lists NullPointerException in its throws clause.
   */
  boolean createDealFromOrder(Deal deal, Order order);

  boolean updateDealFromOrder(Deal deal, Order order) throws NullPointerException;
}
