package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.external.UserSettingsMessage;
import lansaren.tradingserver.protocol.external.UserSettingsResponse;
import lansaren.tradingserver.util.MutableStringToObjectHashMap;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Contains general information about user such as limitation parameters and settings for all security available with that user.
 */
public class UserSettings {
    private UUID                                userID;
    private Long                                takeProfitMinPercent;
    private Long                                takeProfitMaxPercent;
    private Long                                stopLossMinPercent;
    private Long                                stopLossMaxPercent;
    private Integer                             closeDealMinInterval;
    private Long                                limitPriceMinPercent;
    private Long                                limitPriceMaxPercent;
    private Long                                stopPriceMinPercent;
    private Long                                stopPriceMaxPercent;
    private Long                                equityAlertLevel1;
    private Long                                equityAlertLevel2;
    private Long                                equityAlertLevel3;
    private final Map<CharSequence, SecuritySettings> securitySettingsMap = new MutableStringToObjectHashMap<SecuritySettings>();

    /**
     * Gets user ID
     * @return user ID
     */
    public UUID getUserID() {
        return userID;
    }

    /**
     * Gets minimal value of take-profit, in percentage
     * @return minimal value of take-profit
     */
    public Long getTakeProfitMinPercent() {
        return takeProfitMinPercent;
    }

    /**
     * Gets maximal value of take-profit, in percentage
     * @return maximal value of take-profit
     */
    public Long getTakeProfitMaxPercent() {
        return takeProfitMaxPercent;
    }

    /**
     * Gets minimal value of stop-loss, in percentage
     * @return minimal value of stop-loss
     */
    public Long getStopLossMinPercent() {
        return stopLossMinPercent;
    }

    /**
     * Gets maximal value of stop-loss, in percentage
     * @return maximal value of stop-loss
     */
    public Long getStopLossMaxPercent() {
        return stopLossMaxPercent;
    }

    /**
     * Gets minimal value of time interval in milliseconds between start closing created deal and begin of new deal creation.
     * @return minimal value of time interval
     */
    public Integer getCloseDealMinInterval() {
        return closeDealMinInterval;
    }

    /**
     * Gets minimal value allowed as limit price on order
     * @return minimal value of limit price
     */
    public Long getLimitPriceMinPercent() {
        return limitPriceMinPercent;
    }

    /**
     * Gets maximal value allowed as limit price on order
     * @return maximal value of limit price
     */
    public Long getLimitPriceMaxPercent() {
        return limitPriceMaxPercent;
    }

    /**
     * Gets minimal value allowed as stop price on order
     * @return minimal value of stop price
     */
    public Long getStopPriceMinPercent() {
        return stopPriceMinPercent;
    }

    /**
     * Gets maximal value allowed as stop price on order
     * @return maximal value of stop price
     */
    public Long getStopPriceMaxPercent() {
        return stopPriceMaxPercent;
    }

    /**
     * Gets value of first level of equity alert. In case of reaching by equity of given level alert with Level1 will be sent to client.
     * @return value of first level of equity alert
     */
    public Long getEquityAlertLevel1() {
        return equityAlertLevel1;
    }

    /**
     * Gets value of second level of equity alert. In case of reaching by equity of given level alert with Level2 will be sent to client.
     * @return value of second level of equity alert
     */
    public Long getEquityAlertLevel2() {
        return equityAlertLevel2;
    }

    /**
     * Gets value of third level of equity alert. In case of reaching by equity of given level alert with Level3 will be sent to client.
     * @return value of third level of equity alert
     */
    public Long getEquityAlertLevel3() {
        return equityAlertLevel3;
    }

    /**
     * Gets user's settings for all securities available to that user. Key of map is security symbol, value is security settings.
     * For detail information about security's settings see {@link SecuritySettings}.
     * @return map of user's securities settings
     */
    public Map<CharSequence, SecuritySettings> getSecuritySettingsMap() {
        return securitySettingsMap;
    }

    /**
     * The target is new and its map is empty, so the merging copyTo gives an exact copy here.
     */
    public UserSettings copy() {
        UserSettings result = new UserSettings();
        copyTo(result);
        return result;
    }

    public void copyTo(UserSettings dest) {
        // dest gets its own UUID instance with the same bits; a null userID stays null.
        dest.userID = userID == null ? null : new UUID(userID.getMostSignificantBits(), userID.getLeastSignificantBits());
        dest.takeProfitMinPercent = takeProfitMinPercent;
        dest.takeProfitMaxPercent = takeProfitMaxPercent;
        dest.stopLossMinPercent = stopLossMinPercent;
        dest.stopLossMaxPercent = stopLossMaxPercent;
        dest.closeDealMinInterval = closeDealMinInterval;
        dest.limitPriceMinPercent = limitPriceMinPercent;
        dest.limitPriceMaxPercent = limitPriceMaxPercent;
        dest.stopPriceMinPercent = stopPriceMinPercent;
        dest.stopPriceMaxPercent = stopPriceMaxPercent;
        dest.equityAlertLevel1 = equityAlertLevel1;
        dest.equityAlertLevel2 = equityAlertLevel2;
        dest.equityAlertLevel3 = equityAlertLevel3;

        // This merges into dest without clearing it: entries already in dest that this map lacks
        // stay. Keys become new MutableString objects and values are copied, so dest shares
        // neither keys nor values with this object.
        for (Map.Entry<CharSequence, SecuritySettings> entry : securitySettingsMap.entrySet()) {
            dest.securitySettingsMap.put(new MutableString(entry.getKey().toString()), entry.getValue().copy());
        }
    }

    /**
     * userID is not compared, so settings of two users with the same values are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof UserSettings))
            return false;

        UserSettings settings = (UserSettings)obj;

        if(!Objects.equals(takeProfitMinPercent,settings.takeProfitMinPercent))
            return false;

        if(!Objects.equals(takeProfitMaxPercent,settings.takeProfitMaxPercent))
            return false;

        if(!Objects.equals(stopLossMinPercent,settings.stopLossMinPercent))
            return false;

        if(!Objects.equals(stopLossMaxPercent,settings.stopLossMaxPercent))
            return false;

        if(!Objects.equals(closeDealMinInterval,settings.closeDealMinInterval))
            return false;

        if(!Objects.equals(limitPriceMinPercent,settings.limitPriceMinPercent))
            return false;

        if(!Objects.equals(limitPriceMaxPercent,settings.limitPriceMaxPercent))
            return false;

        if(!Objects.equals(stopPriceMinPercent,settings.stopPriceMinPercent))
            return false;

        if(!Objects.equals(stopPriceMaxPercent,settings.stopPriceMaxPercent))
            return false;

        if(!Objects.equals(equityAlertLevel1,settings.equityAlertLevel1))
            return false;

        if(!Objects.equals(equityAlertLevel2,settings.equityAlertLevel2))
            return false;

        if(!Objects.equals(equityAlertLevel3,settings.equityAlertLevel3))
            return false;

        // The size check comes first, so the one-way key loop below is enough to prove both maps
        // hold the same entries.
        if(securitySettingsMap.size() != settings.securitySettingsMap.size())
            return false;

        for (Map.Entry<CharSequence, SecuritySettings> entry : securitySettingsMap.entrySet()) {
            // A key missing from the other map gives null, and Objects.equals then fails against
            // the non-null value here.
            SecuritySettings s = settings.securitySettingsMap.get(entry.getKey());
            if(!Objects.equals(entry.getValue(), s))
                return false;
        }

        return true;
    }

    protected void fromMessage(UserSettingsResponse response) {

        // A null response or a response without settings leaves every field unchanged.
        if(response==null || response.getUserSettings()==null)
            return;

        UserSettingsMessage message = response.getUserSettings();

        userID = TypeConverter.UUIDFromMessageToClassRef(message.getUserId());
        // A field missing from the message becomes null rather than zero, so null means the server
        // did not send it.
        takeProfitMinPercent = message.hasTakeProfitMinimumPercent()? message.getTakeProfitMinimumPercent():null;
        takeProfitMaxPercent = message.hasTakeProfitMaximumPercent()? message.getTakeProfitMaximumPercent():null;
        stopLossMinPercent = message.hasStopLossMinimumPercent()? message.getStopLossMinimumPercent():null;
        stopLossMaxPercent = message.hasStopLossMaximumPercent()? message.getStopLossMaximumPercent():null;
        closeDealMinInterval = message.hasCloseDealMinimumInterval()? message.getCloseDealMinimumInterval():null;
        limitPriceMinPercent = message.hasLimitPriceMinimumPercent()? message.getLimitPriceMinimumPercent():null;
        limitPriceMaxPercent = message.hasLimitPriceMaximumPercent()? message.getLimitPriceMaximumPercent():null;
        stopPriceMinPercent = message.hasStopPriceMinimumPercent()? message.getStopPriceMinimumPercent():null;
        stopPriceMaxPercent = message.hasStopPriceMaximumPercent()? message.getStopPriceMaximumPercent():null;
        equityAlertLevel1 = message.hasEquityAlertLevel1()? message.getEquityAlertLevel1():null;
        equityAlertLevel2 = message.hasEquityAlertLevel2()? message.getEquityAlertLevel2():null;
        equityAlertLevel3 = message.hasEquityAlertLevel3()? message.getEquityAlertLevel3():null;

        Map<CharSequence, SecuritySettings> settingsSecurities = getSecuritySettingsMap();
        // Unlike copyTo, the map is cleared first, so after this call it holds only the securities
        // from the message.
        settingsSecurities.clear();
        int iCount = message.getSecuritySettingsCount();
        for (int i=0;i< iCount;i++){
            // Entries without a security symbol are skipped, since they would have no key.
            if(message.getSecuritySettings(i).hasSecurity()){
                SecuritySettings s = new SecuritySettings();
                CharSequence security = message.getSecuritySettings(i).getSecurity();
                s.fromMessage(message.getSecuritySettings(i));
                settingsSecurities.put(security, s);
            }
        }
    }
}
