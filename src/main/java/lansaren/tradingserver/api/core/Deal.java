/*
 * Holds one deal's identifiers, prices, times, commissions and reasons, read through getters.
 * fromMessage fills the fields from a DealMessage and turns most absent optional values into null.
 * copy and copyTo write the same fields into another Deal, and equals and hashCode compare deals
 * field by field. Because the same fields run through all these methods, a new field needs
 * matching lines in fromMessage, copyTo, equals and, if it should affect hashing, hashCode. Apart
 * from setExternalAccountId, fields are set only by these methods or a subclass.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.external.DealMessage;

import java.util.Objects;
import java.util.UUID;

public class Deal
{
    /**
     * Boxed Long fields can be null: fromMessage sets them to null when the message lacks the
     * value, except for pnl and openQuantityInAbc, which it reads with no presence check.
     */
    protected UUID dealId;
    protected UUID closeOrderId;
    protected long sequenceNumber;
    protected Long closePrice;
    protected Long closeTime;
    protected Long postBalance;
    protected Long rolloverCommission;
    protected Long tradingCommission;
    protected Long conversionPrice;

    protected UUID accountId;
    protected UUID allocationId;
    protected UUID openOrderId;
    protected UUID dealerId;
    /**
     * The concrete CharSequence type depends on which method set the field: fromMessage stores the
     * object the message returns, and copyTo stores a String.
     */
    protected CharSequence security;
    protected DealSide side;
    protected boolean isStp;
    protected long openPrice;
    protected long openTime;
    protected long marginUsed;

    protected UUID userId;
    protected UUID securityId;
    protected long quantity;
    protected Long pnl;
    protected Long openQuantityInAbc;
    protected Long goodTillDate;
    protected CharSequence externalAccountId;
    protected CharSequence openReason;
    protected CharSequence closeReason;
    protected Long closeSequenceNumber;

    public CharSequence getOpenReason() {
        return openReason;
    }

    public CharSequence getCloseReason() {
        return closeReason;
    }

    public Long getGoodTillDate() {
        return goodTillDate;
    }

    public Long getPnl() {
        return pnl;
    }

    public Long getOpenQuantityInAbc() {
        return openQuantityInAbc;
    }

    public CharSequence getExternalAccountId() {
        return externalAccountId;
    }

    /**
     * The only public setter; it stores the reference as given, so later edits to a mutable
     * argument show through this deal.
     */
    public void setExternalAccountId(CharSequence externalAccountId) {
        this.externalAccountId = externalAccountId;
    }

    public UUID getDealId()
    {
        return dealId;
    }

    public UUID getCloseOrderId()
    {
        return closeOrderId;
    }

    public long getSequenceNumber()
    {
        return sequenceNumber;
    }

    public Long getClosePrice()
    {
        return closePrice;
    }

    public Long getCloseTime()
    {
        return closeTime;
    }

    public Long getPostBalance()
    {
        return postBalance;
    }

    public Long getRolloverCommission()
    {
        return rolloverCommission;
    }

    public Long getTradingCommission()
    {
        return tradingCommission;
    }

    public Long getConversionPrice()
    {
        return conversionPrice;
    }

    public UUID getAccountId()
    {
        return accountId;
    }

    public UUID getAllocationId()
    {
        return allocationId;
    }

    public UUID getOpenOrderId()
    {
        return openOrderId;
    }

    public CharSequence getSecurity()
    {
        return security;
    }

    public DealSide getSide()
    {
        return side;
    }

    /**
     * Returns the same flag as isStp(); the two accessors read one field.
     */
    public boolean isIsStp()
    {
        return isStp;
    }

    public long getOpenPrice()
    {
        return openPrice;
    }

    public long getOpenTime()
    {
        return openTime;
    }

    public UUID getUserId()
    {
        return userId;
    }

    /**
     * Package-private, unlike the other getters, so only code in lansaren.tradingserver.api.core
     * can read the security id.
     */
    UUID getSecurityId()
    {
        return securityId;
    }

    public long getQuantity()
    {
        return quantity;
    }

    public Long getCloseSequenceNumber() {
        return closeSequenceNumber;
    }

    public UUID getDealerId()
    {
        return dealerId;
    }

    public boolean isStp()
    {
        return isStp;
    }

    public long getMarginUsed()
    {
        return marginUsed;
    }

    /**
     * Builds an empty Deal and fills it through copyTo, so the result gets its own UUID, String
     * and reason objects rather than this deal's.
     */
    public Deal copy()
    {
        final Deal copy = new Deal();
        this.copyTo(copy);
        return copy;
    }

    /**
     * Writes every field of dest, including nulls where this deal has null, so values left in a
     * reused destination are all replaced.
     */
    public void copyTo(Deal dest)
    {
        // Each UUID is rebuilt from its two 64-bit halves, giving dest distinct UUID objects with
        // the same value.
        dest.dealId = this.dealId == null ? null : new UUID(this.dealId.getMostSignificantBits(), this.dealId.getLeastSignificantBits());
        dest.closeOrderId = this.closeOrderId == null ? null : new UUID(this.closeOrderId.getMostSignificantBits(), this.closeOrderId.getLeastSignificantBits());
        dest.userId = this.userId == null ? null : new UUID(this.userId.getMostSignificantBits(), this.userId.getLeastSignificantBits());
        dest.securityId = this.securityId == null ? null : new UUID(this.securityId.getMostSignificantBits(), this.securityId.getLeastSignificantBits());
        dest.accountId = this.accountId == null ? null : new UUID(this.accountId.getMostSignificantBits(), this.accountId.getLeastSignificantBits());
        dest.allocationId = this.allocationId == null ? null : new UUID(this.allocationId.getMostSignificantBits(), this.allocationId.getLeastSignificantBits());
        dest.openOrderId = this.openOrderId == null ? null : new UUID(this.openOrderId.getMostSignificantBits(), this.openOrderId.getLeastSignificantBits());
        dest.dealerId = this.dealerId == null ? null : new UUID(this.dealerId.getMostSignificantBits(), this.dealerId.getLeastSignificantBits());
        dest.sequenceNumber = this.sequenceNumber;
        // Boxed Long values are shared by reference; Long is immutable, so a change to one deal's
        // field cannot show in the other.
        dest.closePrice = this.closePrice;
        dest.closeTime = this.closeTime;
        dest.postBalance = this.postBalance;
        dest.marginUsed = this.marginUsed;
        dest.rolloverCommission = this.rolloverCommission;
        dest.tradingCommission = this.tradingCommission;
        dest.conversionPrice = this.conversionPrice;
        dest.openPrice = this.openPrice;
        dest.openTime = this.openTime;
        dest.quantity = this.quantity;
        dest.isStp = this.isStp;
        dest.side = this.side;
        dest.pnl = this.pnl;
        dest.openQuantityInAbc = this.openQuantityInAbc;
        // toString captures the current characters in a String, so later edits to a mutable source
        // sequence do not reach dest.
        dest.externalAccountId = this.externalAccountId != null ? this.externalAccountId.toString() : null;
        dest.security = this.security != null ? this.security.toString() : null;
        dest.goodTillDate = this.goodTillDate;
        // Each reason is wrapped in a new MutableString instead of being shared, so dest gets its
        // own instance.
        dest.openReason = this.openReason != null ? new MutableString(this.openReason) : null;
        dest.closeReason = this.closeReason != null ? new MutableString(this.closeReason) : null;
        dest.closeSequenceNumber = this.closeSequenceNumber;

    }

    /**
     * Compares every field except marginUsed, which copyTo and fromMessage set but equality
     * ignores. For example, two deals identical apart from marginUsed 100 and 200 compare equal.
     * Nullable fields go through Objects.equals, so two nulls match and null against a value does
     * not. A null obj fails the instanceof test and gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Deal)) {
            return false;
        }
        final Deal other = (Deal) obj;
        if (!Objects.equals(dealId, other.dealId)) {
            return false;
        }
        if (!Objects.equals(closeOrderId, other.closeOrderId)) {
            return false;
        }
        if (!Objects.equals(userId, other.userId)) {
            return false;
        }
        if (!Objects.equals(securityId, other.securityId)) {
            return false;
        }
        if (!Objects.equals(accountId, other.accountId)) {
            return false;
        }
        if (!Objects.equals(allocationId, other.allocationId)) {
            return false;
        }
        if (!Objects.equals(openOrderId, other.openOrderId)) {
            return false;
        }
        if (!Objects.equals(dealerId, other.dealerId)) {
            return false;
        }
        if (sequenceNumber != other.sequenceNumber) {
            return false;
        }
        if (!Objects.equals(closePrice, other.closePrice)) {
            return false;
        }
        if (!Objects.equals(closeTime, other.closeTime)) {
            return false;
        }
        if (!Objects.equals(postBalance, other.postBalance)) {
            return false;
        }
        if (!Objects.equals(rolloverCommission, other.rolloverCommission)) {
            return false;
        }
        if (!Objects.equals(tradingCommission, other.tradingCommission)) {
            return false;
        }
        if (!Objects.equals(conversionPrice, other.conversionPrice)) {
            return false;
        }
        if (openPrice != other.openPrice) {
            return false;
        }
        if (openTime != other.openTime) {
            return false;
        }
        if (quantity != other.quantity) {
            return false;
        }
        if (isStp != other.isStp) {
            return false;
        }
        // side is compared by reference, so it matches when both deals hold the same object or
        // both hold null.
        if (side != other.side) {
            return false;
        }
        if (!Objects.equals(pnl, other.pnl)) {
            return false;
        }
        if (!Objects.equals(openQuantityInAbc, other.openQuantityInAbc)) {
            return false;
        }
        if (!Objects.equals(externalAccountId, other.externalAccountId)) {
            return false;
        }
        if (!Objects.equals(security, other.security)) {
            return false;
        }
        if (!Objects.equals(goodTillDate, other.goodTillDate)) {
            return false;
        }
        if (!Objects.equals(openReason, other.openReason)) {
            return false;
        }
        if (!Objects.equals(closeReason, other.closeReason)) {
            return false;
        }
        if (!Objects.equals(closeSequenceNumber, other.closeSequenceNumber)) {
            return false;
        }

        return true;
    }

    /**
     * Hashes only some of the fields that equals compares, leaving out externalAccountId,
     * security, openReason and closeReason. Equal deals still hash alike, because every hashed
     * field is also compared in equals. Primitive fields are autoboxed for Objects.hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(dealId, closeOrderId, userId, securityId, accountId, allocationId, openOrderId, dealerId,
                sequenceNumber, closePrice, closeTime, postBalance, rolloverCommission, tradingCommission,
                conversionPrice, openPrice, openTime, quantity, isStp, side, pnl, openQuantityInAbc,
                goodTillDate, closeSequenceNumber);
    }

    /**
     * Overwrites this deal's fields from message. A null message returns at once and leaves every
     * field as it was.
     */
    protected void fromMessage(DealMessage message)
    {
        if (message == null)
            return;

        // security keeps the object the message returns, while the reasons below are wrapped in
        // new MutableString objects.
        security = message.hasSecurity() ? message.getSecurity() : null;
        // Each optional id is converted by TypeConverter only when its presence flag is set.
        // Otherwise the field becomes null, which drops any earlier value.
        accountId = message.hasAccountId() ? TypeConverter.UUIDFromMessageToClassRef(message.getAccountId()) : null;
        dealId = message.hasDealId() ? TypeConverter.UUIDFromMessageToClassRef(message.getDealId()) : null;
        allocationId = message.hasAllocationId() ? TypeConverter.UUIDFromMessageToClassRef(message.getAllocationId()) : null;
        openOrderId = message.hasOpenOrderId() ? TypeConverter.UUIDFromMessageToClassRef(message.getOpenOrderId()) : null;
        userId = message.hasUserId() ? TypeConverter.UUIDFromMessageToClassRef(message.getUserId()) : null;
        securityId = message.hasSecurityId() ? TypeConverter.UUIDFromMessageToClassRef(message.getSecurityId()) : null;
        closeOrderId = message.hasCloseOrderId() ? TypeConverter.UUIDFromMessageToClassRef(message.getCloseOrderId()) : null;
        dealerId = message.hasDealerId() ? TypeConverter.UUIDFromMessageToClassRef(message.getDealerId()) : null;

        // sequenceNumber, marginUsed, openPrice, openTime, quantity and isStp are read with no
        // presence check, so they take whatever the getter returns when the message lacks them.
        sequenceNumber = message.getSequenceNumber();
        closePrice = message.hasClosePrice() ? message.getClosePrice() : null;
        closeTime = message.hasCloseTime() ? message.getCloseTime() : null;
        postBalance = message.hasPostBalance() ? message.getPostBalance() : null;
        marginUsed = message.getMarginUsed();
        rolloverCommission = message.hasRolloverCommission() ? message.getRolloverCommission() : null;
        tradingCommission = message.hasTradingCommission() ? message.getTradingCommission() : null;
        conversionPrice = message.hasConversionPrice() ? message.getConversionPrice() : null;

        // The message's side is mapped through its numeric code, so the result depends on
        // DealSide.fromCode handling each code the message can carry.
        side = DealSide.fromCode(message.getSide().getNumber());
        isStp = message.getIsStp();

        openPrice = message.getOpenPrice();
        openTime = message.getOpenTime();
        quantity = message.getQuantity();

        // pnl, openQuantityInAbc and externalAccountId also skip the presence check, unlike the
        // other boxed and optional fields around them.
        pnl = message.getPnl();
        openQuantityInAbc = message.getOpenQuantityInAbc();
        externalAccountId = message.getExternalAccountId();
        goodTillDate = message.hasGoodTillDate() ? message.getGoodTillDate() : null;
        openReason = message.hasOpenReason() ? new MutableString(message.getOpenReason()) : null;
        closeReason = message.hasCloseReason() ? new MutableString(message.getCloseReason()) : null;
        closeSequenceNumber = message.hasCloseSequenceNumber() ? message.getCloseSequenceNumber() : null;
    }
}
