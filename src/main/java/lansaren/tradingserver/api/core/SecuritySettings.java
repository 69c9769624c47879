/*
 * Holds the trading parameters of one security, such as quantity limits, leverage, tick size,
 * price rounding, protection type, suspension flag, name and market. The fields are filled only
 * from a SecuritySettingsMessage through fromMessage or from another instance through copyTo;
 * callers read them through the getters, since there are no setters. copy and copyTo give each
 * copy its own MutableString objects for name and market. equals compares all twelve fields.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.common.ProtectionIntervalType;
import lansaren.tradingserver.protocol.external.SecuritySettingsMessage;

import java.util.Objects;

public class SecuritySettings {

    private long                    leverage;
    private long                    minimumQuantity;
    private long                    maximumQuantity;
    private long                    defaultQuantity;
    private long                    quantityIncrement;
    private long                    tickSize;
    private boolean                 isPopular;
    private ProtectionIntervalType protectionType;
    private CharSequence            name;
    private CharSequence            market;
    private boolean                 isSuspendedForTrading;
    private long                    priceRounding;


    public SecuritySettings() {
    }

    public boolean isPopular() {
        return isPopular;
    }

    public ProtectionIntervalType getProtectionType() {
        return protectionType;
    }

    public CharSequence getName() {
        return name;
    }

    public CharSequence getMarket() {
        return market;
    }

    public long getLeverage() {
        return leverage;
    }

    public long getMinimumQuantity() {
        return minimumQuantity;
    }

    public long getMaximumQuantity() {
        return maximumQuantity;
    }

    public long getDefaultQuantity() {
        return defaultQuantity;
    }

    public long getQuantityIncrement() {
        return quantityIncrement;
    }

    public boolean isSuspendedForTrading() {
        return isSuspendedForTrading;
    }

    public long getTickSize() {
        return tickSize;
    }

    public long getPriceRounding() { return priceRounding;}

    /**
     * A null message is ignored and leaves every field as it was.
     */
    protected void fromMessage(SecuritySettingsMessage message) {
        if (message == null)
            return;

        // The check runs before any field is written, so a rejected message leaves the object
        // unchanged instead of half updated.
        if (!message.isInitialized())
            throw new IllegalStateException("Message is not fully initialized.");

        isSuspendedForTrading = message.getIsSuspendedForTrading();
        defaultQuantity = message.getDefaultQuantity();
        leverage = message.getLeverage();
        maximumQuantity = message.getMaximumQuantity();
        minimumQuantity = message.getMinimumQuantity();
        quantityIncrement = message.getQuantityIncrement();
        tickSize = message.getTickSize();
        isPopular = message.getIsPopular();
        protectionType = message.getProtectionType();
        // Name and market are wrapped in new MutableString objects.
        name = new MutableString(message.getName());
        market = new MutableString(message.getMarket());
        priceRounding = message.getPriceRounding();
    }

    /**
     * Builds a blank instance and fills it with copyTo, so the result has the same field values as
     * this one but its own name and market objects.
     */
    public SecuritySettings copy(){

        SecuritySettings result = new SecuritySettings();
        copyTo(result);
        return result;
    }

    public void copyTo(SecuritySettings destination) {
        destination.isSuspendedForTrading = isSuspendedForTrading;
        destination.defaultQuantity = defaultQuantity;
        destination.leverage = leverage;
        destination.maximumQuantity = maximumQuantity;
        destination.minimumQuantity = minimumQuantity;
        destination.quantityIncrement = quantityIncrement;
        destination.tickSize = tickSize;
        destination.isPopular = isPopular;
        destination.protectionType = protectionType;
        // Null stays null; otherwise the destination gets a new MutableString, so it never holds
        // the same name or market object as the source.
        destination.name = name != null ? new MutableString(name) : null;
        destination.market = market != null ? new MutableString(market) : null;
        destination.priceRounding = priceRounding;
    }

    @Override
    public boolean equals(Object obj) {

        // instanceof is false for null, so equals(null) returns false, and any SecuritySettings
        // instance can match.
        if (!(obj instanceof SecuritySettings))
            return false;

        SecuritySettings that = (SecuritySettings) obj;

        if (this.isSuspendedForTrading != that.isSuspendedForTrading)
            return false;

        if (this.defaultQuantity != that.defaultQuantity)
            return false;

        if (this.leverage != that.leverage)
            return false;

        if (this.maximumQuantity != that.maximumQuantity)
            return false;

        if (this.minimumQuantity != that.minimumQuantity)
            return false;

        if (this.quantityIncrement != that.quantityIncrement)
            return false;

        if (this.tickSize != that.tickSize)
            return false;

        if (this.isPopular != that.isPopular)
            return false;

        // The protection type is compared by reference with !=, not with equals.
        if (this.protectionType != that.protectionType)
            return false;

        // Name and market go through Objects.equals, so two nulls match and non-null values use
        // the CharSequence's own equals.
        if (!Objects.equals(this.name, that.name))
            return false;

        if (!Objects.equals(this.market, that.market))
            return false;

        if (this.priceRounding != that.priceRounding)
            return false;

        return true;
    }
}
