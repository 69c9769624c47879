/*
 * Holds an account's balance, free balance, total equity, unrealized PnL and margin used, read
 * from a PerformanceStatisticsMessage. fromMessage fills it, copy and copyTo duplicate it with its
 * own account id object, and equals compares every field.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.external.PerformanceStatisticsMessage;

import java.util.Objects;
import java.util.UUID;

public class PerformanceStatistics {

    private long balance;
    private long freeBalance;
    private long totalEquity;
    private long unrealizedPnl;
    private long marginUsed;

    private UUID accountId;

    public long getBalance() {
        return balance;
    }

    public long getFreeBalance() {
        return freeBalance;
    }

    public long getTotalEquity() {
        return totalEquity;
    }

    public long getUnrealizedPnl() {
        return unrealizedPnl;
    }

    public long getMarginUsed() {
        return marginUsed;
    }

    public UUID getAccountId() {
        return accountId;
    }

    /**
     * Leaves the object in the same state as a newly constructed one.
     */
    public void clear() {
        balance = 0;

        freeBalance = 0;

        totalEquity = 0;

        unrealizedPnl = 0;

        marginUsed = 0;

        accountId = null;
    }

    public PerformanceStatistics copy() {
        PerformanceStatistics result = new PerformanceStatistics();
        copyTo(result);
        return result;
    }

    public void copyTo(PerformanceStatistics destination) {
        // The account id is rebuilt from its two halves so the copy holds its own UUID object;
        // null stays null.
        destination.accountId = accountId == null ? null : new UUID(accountId.getMostSignificantBits(), accountId.getLeastSignificantBits());
        destination.balance = balance;
        destination.freeBalance = freeBalance;
        destination.totalEquity = totalEquity;
        destination.unrealizedPnl = unrealizedPnl;
        destination.marginUsed = marginUsed;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null or another type; then the account id is compared by value and
        // each amount exactly.
        if (!(obj instanceof PerformanceStatistics)) {
            return false;
        }

        PerformanceStatistics stat = (PerformanceStatistics) obj;

        if (!Objects.equals(accountId, stat.accountId)) {
            return false;
        }

        if (balance != stat.balance) {
            return false;
        }

        if (freeBalance != stat.freeBalance) {
            return false;
        }

        if (totalEquity != stat.totalEquity) {
            return false;
        }

        if (unrealizedPnl != stat.unrealizedPnl) {
            return false;
        }

        if (marginUsed != stat.marginUsed) {
            return false;
        }

        return true;
    }

    /**
     * A null message leaves the object unchanged; otherwise every field is overwritten, and the
     * account id becomes null when the message has none.
     */
    protected void fromMessage(PerformanceStatisticsMessage message) {
        if (message == null) {
            return;
        }

        accountId = message.hasAccountId() ? TypeConverter.UUIDFromMessageToClassRef(message.getAccountId()) : null;

        balance = message.getBalance();

        freeBalance = message.getFreeBalance();

        totalEquity = message.getTotalEquity();

        unrealizedPnl = message.getUnrealizedPnL();

        marginUsed = message.getMarginUsed();
    }

    /**
     * Stores the reference as given, without copying.
     */
    void setAccountId(UUID accountId) {
        this.accountId = accountId;
    }
}
