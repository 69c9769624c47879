/*
 * Pairs an L1Snapshot protocol message with a security reference and a user id. Prices, quantities
 * and the timestamp are read straight from the wrapped snapshot, and the quote id is converted
 * through TypeConverter. copy and copyTo produce independent user ids and references, and equals
 * compares the three fields with null handling.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.external.L1Snapshot;

import java.util.UUID;

public class L1UserSnapshot
{
    private L1Snapshot l1Snapshot;
    private CharSequence securityReference;
    private UUID userId;

    /**
     * All snapshot getters delegate directly, so a snapshot must be set before they are called.
     */
    public long getBidPrice()
    {
        return l1Snapshot.getBidPrice();
    }

    public long getAskPrice()
    {
        return l1Snapshot.getAskPrice();
    }

    public long getBidQuantity()
    {
        return l1Snapshot.getBidQuantity();
    }

    public long getAskQuantity()
    {
        return l1Snapshot.getAskQuantity();
    }

    public CharSequence getSecurityReference()
    {
        return securityReference;
    }

    public long getTimestamp()
    {
        return l1Snapshot.getTimestamp();
    }

    public UUID getQuoteId()
    {
        // Returns a UUID built from the message's quote id field on every call.
        return TypeConverter.UUIDFromMessageToClassRef(l1Snapshot.getQuoteId());
    }

    public UUID getUserId() { return userId; }

    public void setUserId(UUID userId) { this.userId = userId; }

    public L1Snapshot getL1Snapshot()
    {
        return l1Snapshot;
    }

    public void setL1Snapshot(L1Snapshot snapshot)
    {
        this.l1Snapshot = snapshot;
    }

    public void setSecurityReference(CharSequence security)
    {
        this.securityReference = security;
    }

    public void copyTo(L1UserSnapshot destinationSnapshot)
    {
        // Snapshot data is copied only when both sides hold a snapshot; otherwise the
        // destination's snapshot is left as it was.
        if (l1Snapshot != null && destinationSnapshot.l1Snapshot != null)
            this.l1Snapshot.copyTo(destinationSnapshot.l1Snapshot);
        // The source's user id and security reference must be non-null; the id is rebuilt as a new
        // UUID and the reference is copied as a String.
        destinationSnapshot.setUserId(new UUID(this.userId.getMostSignificantBits(), this.userId.getLeastSignificantBits()));
        destinationSnapshot.setSecurityReference(this.securityReference.toString());
    }

    public L1UserSnapshot copy()
    {
        L1UserSnapshot result = new L1UserSnapshot();

        if (l1Snapshot != null)
        {
            // Gives copyTo an empty snapshot to fill, since copyTo never allocates one; a null
            // source snapshot leaves the result's snapshot null.
            result.l1Snapshot = new L1Snapshot();
        }

        copyTo(result);

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof L1UserSnapshot)) return false;

        L1UserSnapshot other = (L1UserSnapshot) obj;

        // The XOR is true when exactly one side is null, and then the objects differ; when both
        // are null the next check is skipped.
        if (l1Snapshot == null ^ other.l1Snapshot == null)
            return false;

        if (l1Snapshot != null && !l1Snapshot.equals(other.l1Snapshot))
            return false;

        if (securityReference == null ^ other.securityReference == null)
            return false;

        if (securityReference != null && !securityReference.equals(other.securityReference))
            return false;

        if (userId == null ^ other.userId == null)
            return false;

        if (userId != null && !userId.equals(other.userId))
            return false;

        return true;
    }
}
