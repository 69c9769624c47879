package lansaren.tradingserver.api.management;

import java.util.UUID;

/** A streamed item that is delivered in sequence, per account. */
public interface SequenceControlledMessage {
    long getSequenceNumber();

    UUID getAccountId();
}
