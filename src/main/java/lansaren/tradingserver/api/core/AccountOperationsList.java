/*
 * Rebuilds one account's deals, orders and transactions from an AccountOperationsResponse message.
 * fromMessage clears each list and refills it in turn, choosing a concrete Order subclass from
 * each message order's type. The getters return the live lists, so callers see and can change the
 * stored contents.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.external.AccountOperationsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class AccountOperationsList {
    /**
     * Set to null by fromMessage when the message carries no account id.
     */
    private UUID accountId;
    /**
     * Final lists are emptied and refilled in place, never replaced, so references from getters
     * stay valid.
     */
    private final List<Order> orders = new ArrayList<Order>();
    private final List<Deal> deals = new ArrayList<Deal>();
    private final List<AccountTransaction> transactions = new ArrayList<AccountTransaction>();

    public UUID getAccountId() {
        return accountId;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public List<Deal> getDeals() {
        return deals;
    }

    public List<AccountTransaction> getTransactions() {
        return transactions;
    }

    public void setAccountId(UUID accountId) {
        this.accountId = accountId;
    }

    protected void fromMessage(AccountOperationsResponse message) {
        // A null message leaves the current id and all three lists untouched.
        if (message == null)
            return;

        this.accountId = message.hasAccountId() ? TypeConverter.UUIDFromMessageToClassRef(message.getAccountId()) : null;

        // Clearing first means the lists hold only this message's entries, not earlier ones.
        getDeals().clear();
        for (int dealsIndex = 0, dealsCount = message.getDealsCount(); dealsIndex < dealsCount; dealsIndex++) {
            Deal deal = new Deal();
            deal.fromMessage(message.getDeals(dealsIndex));
            getDeals().add(deal);
        }

        getOrders().clear();
        for (int ordersIndex = 0, ordersCount = message.getOrdersCount(); ordersIndex < ordersCount; ordersIndex++) {
            Order order;
            // Maps the wire order type to its subclass before that subclass parses the message's
            // fields.
            switch (message.getOrders(ordersIndex).getOrderType()) {
                case BRACKET_ORDER:
                    order = new BracketOrder();
                    break;
                case LIMIT_ORDER:
                    order = new LimitOrder();
                    break;
                case MARKET_ORDER:
                    order = new MarketOrder();
                    break;
                case STOP_ORDER:
                    order = new StopOrder();
                    break;
                default:
                    // Stops processing here: deals are already rebuilt, orders hold only earlier
                    // entries, and transactions keep their old contents.
                    throw new IllegalArgumentException("Unknown order type: " + message.getOrders(ordersIndex).getOrderType());
            }
            order.fromMessage(message.getOrders(ordersIndex));
            getOrders().add(order);
        }

        getTransactions().clear();
        for (int transactionsIndex = 0, transactionsCount = message.getTransactionsCount(); transactionsIndex < transactionsCount; transactionsIndex++) {
            AccountTransaction transaction = new AccountTransaction();
            transaction.fromMessage(message.getTransactions(transactionsIndex));
            getTransactions().add(transaction);
        }
    }
}
