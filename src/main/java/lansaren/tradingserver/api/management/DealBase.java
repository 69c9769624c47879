package lansaren.tradingserver.api.management;

import java.util.UUID;

public interface DealBase extends SequenceControlledMessage {
    /** The order that closed the deal, or null while it is open. */
    UUID getCloseOrderId();
}
