/*
 * Holds a dealer's id, name, optional external id and alive flag. fromMessage loads them from a
 * DealerMessage, copyTo writes them into another Dealer, and equals compares all four.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.external.DealerMessage;

import java.util.UUID;

public class Dealer
{
    private UUID dealerId = null;
    /**
     * Created once and final: fromMessage and copyTo assign into it in place, so getDealerName
     * always returns the same object, whose contents change.
     */
    private final MutableString dealerName = new MutableString();
    private MutableString externalId = null;
    private boolean isAlive = false;

    public UUID getDealerId() {
        return dealerId;
    }

    public CharSequence getDealerName() {
        return dealerName;
    }

    public CharSequence getExternalId() {
        return externalId;
    }

    public boolean isAlive() {
        return isAlive;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof Dealer)) return false;

        Dealer other = (Dealer)obj;

        if (!this.dealerId.equals(other.dealerId))
            return false;

        if (!this.dealerName.equals(other.dealerName))
            return false;

        // Exclusive-or is true when exactly one side has an external id, which makes the dealers
        // unequal. The next check therefore compares contents only when both ids are present.
        if (this.externalId == null ^ other.externalId == null)
            return false;

        if (this.externalId != null && !this.externalId.equals(other.externalId))
            return false;

        if (this.isAlive != other.isAlive)
            return false;

        return true;
    }

    public void copyTo(Dealer dealer)
    {
        dealer.dealerId = this.dealerId;
        // The name is assigned into dest's own buffer, while the immutable UUID is shared by
        // reference.
        dealer.dealerName.assign(this.dealerName);
        dealer.externalId = this.externalId != null ? new MutableString(this.externalId) : null;
        dealer.isAlive = this.isAlive;
    }

    void fromMessage(DealerMessage dealer)
    {
        dealerId = TypeConverter.UUIDFromMessageToClassRef(dealer.getDealerId());
        dealerName.assign(dealer.getDealerName());
        externalId = dealer.hasExternalId() ? new MutableString(dealer.getExternalId()) : null;
        isAlive = dealer.getIsAlive();
    }
}
