package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.external.UserSettingsMessage;
import lansaren.tradingserver.util.MutableStringToObjectHashMap;

import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

public final class UserSnapshot {
    final UserSettingsMessage userSettings = new UserSettingsMessage();
    final LinkedList<L1UserSnapshot> quotePool = new LinkedList<>();
    final Map<CharSequence, L1UserSnapshot> prices = new MutableStringToObjectHashMap<>();
    private UUID userId = null;
    private final RequestStatus requestStatus = new RequestStatus();

    // Returns the current quotes to the pool so they can be reused by the next snapshot
    void reset(lansaren.tradingserver.protocol.common.UUID userId) {
        this.userId = TypeConverter.UUIDFromMessageToClassRef(userId);
        for (L1UserSnapshot quote: prices.values())
            quotePool.add(quote);
        prices.clear();
        requestStatus.reset();
    }

    /**
     * Gets the id of the user whose state is reflected in this snapshot.
     * @return the id of the user whose state is reflected in this snapshot
     */
    public UUID getUserId() {
        return userId;
    }

    /**
     * Gets the status of the request for the snapshot.
     * @return the status of the request for the snapshot
     */
    public RequestStatus getStatus() {
        return requestStatus;
    }

    /**
     * Gets a map whose keys are securities symbols and whose values respective L1 market data snapshots.
     * @return the map of securities market data
     */
    public Map<CharSequence, L1UserSnapshot> getPrices() {
        if (getStatus().getStatus() != RequestStatusCode.Success)
            throw new IllegalStateException("Snapshot had not been taken successfully.");

        return prices;
    }
}
