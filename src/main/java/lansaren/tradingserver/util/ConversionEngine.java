/*
 * Converts an amount from one currency to another using the quote of the pair that links them, and
 * returns null when a conversion is impossible. Each convert overload first looks up the pair,
 * then the user's settings for that pair's symbol, then the quote under those pricing settings.
 * The pricing settings pick the quote. The two convert overloads do the same thing and differ only
 * in the map type of the quotes. convertUnsafe wraps the first overload and turns a null into an
 * exception.
 */
package lansaren.tradingserver.util;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.L1Snapshot;
import lansaren.tradingserver.protocol.external.SecurityMetaDataMessage;
import lansaren.tradingserver.protocol.internal.PricingSettings;
import lansaren.tradingserver.protocol.internal.SecuritySettings;
import lansaren.tradingserver.service.query.SettingsWatcher;

import java.util.Map;

public class ConversionEngine {

    /**
     * Use this where a missing rate must stop the caller. It delegates to the java.util.Map
     * overload of convert and throws IllegalStateException, naming both currencies and the user,
     * when that returns null.
     */
    public static long convertUnsafe(long value, MutableString from, MutableString to, ConversionSide side, UUID userId,
                                     Map<MutableString, Map<PricingSettings, L1Snapshot>> userQuotes,
                                     SettingsWatcher.State settingsWatcher) {
        Long convertedValue = convert(value, from, to, side, userId, userQuotes, settingsWatcher);
        if (convertedValue != null) return convertedValue;
        else throw new IllegalStateException("Conversion failed: from " + from + " to " + to + " user: " + UUIDUtil.toString(userId));
    }

    /**
     * Returns null at the first missing link: no pair in either direction, no settings for the
     * user, no settings for the pair's symbol, no quotes for that symbol, or no initialized quote
     * for the user's pricing settings.
     */
    public static Long convert(long value, MutableString from, MutableString to, ConversionSide side, UUID userId,
                                     Map<MutableString, Map<PricingSettings, L1Snapshot>> userQuotes,
                                     SettingsWatcher.State settingsWatcher) {
        // Same currency or zero amount returns the input unchanged before any lookup, so these
        // cases succeed even when no pair or quote exists.
        if (from.equals(to) || value == 0) {
            return value;
        }

        // Fall back to the inverse pair; its rate is then divided instead of multiplied
        boolean reverse = false;
        SecurityMetaDataMessage securityMetaData = settingsWatcher.currencyPairMap.get(from, to);
        if (securityMetaData == null) {
            securityMetaData = settingsWatcher.currencyPairMap.get(to, from);
            reverse = true;
        }
        if (securityMetaData != null) {
            MutableString conversionSymbol = securityMetaData.getSymbol();
            // Settings are kept per user, so two users can convert through the same symbol with
            // different pricing settings and therefore different quotes.
            ObjectToObjectHashMap<MutableString, SecuritySettings> userSettings = settingsWatcher.userSecuritySettingsMap.get(userId);
            SecuritySettings settings;
            if (userSettings != null) {
                settings = userSettings.get(conversionSymbol);
                if (settings == null) {
                    return null;
                }
            } else {
                return null;
            }
            Map<PricingSettings, L1Snapshot> securityQuotes = userQuotes.get(conversionSymbol);
            if (securityQuotes == null) {
                return null;
            }

            // A snapshot that exists but is not initialized is treated like a missing one, so no
            // rate is read from it.
            L1Snapshot conversionQuote = securityQuotes.get(settings.getPricingSettings());
            if (conversionQuote == null || !conversionQuote.isInitialized()) {
                return null;
            }
            long conversionRate;
            // For a direct pair, BUY takes the ask and SELL the bid. On the inverse pair the sides
            // swap because the rate is divided. For example, converting A to B through pair B/A
            // with bid 2 and ask 3, BUY uses 2 and returns Decimal.div(value, 2).
            if (side == ConversionSide.BUY) {
                conversionRate = reverse ? conversionQuote.getBidPrice() : conversionQuote.getAskPrice();
            } else if (side == ConversionSide.SELL) {
                conversionRate = reverse ? conversionQuote.getAskPrice() : conversionQuote.getBidPrice();
            } else {
                // Any other side, such as MIDPRICE, averages ask and bid with integer division, so
                // ask 11 and bid 10 give 10.
                conversionRate = (conversionQuote.getAskPrice() + conversionQuote.getBidPrice()) / 2;
            }
            return reverse ? Decimal.div(value, conversionRate) : Decimal.mul(value, conversionRate);
        } else {
            return null;
        }
    }

    /**
     * Same logic as the overload above. The only change is that userQuotes and its inner maps are
     * ObjectToObjectHashMap instead of java.util.Map.
     */
    public static Long convert(long value, MutableString from, MutableString to, ConversionSide side, UUID userId,
                                     ObjectToObjectHashMap<MutableString, ObjectToObjectHashMap<PricingSettings, L1Snapshot>> userQuotes,
                                     SettingsWatcher.State settingsWatcher) {
        if (from.equals(to) || value == 0) {
            return value;
        }

        // Fall back to the inverse pair; its rate is then divided instead of multiplied
        boolean reverse = false;
        SecurityMetaDataMessage securityMetaData = settingsWatcher.currencyPairMap.get(from, to);
        if (securityMetaData == null) {
            securityMetaData = settingsWatcher.currencyPairMap.get(to, from);
            reverse = true;
        }
        if (securityMetaData != null) {
            MutableString conversionSymbol = securityMetaData.getSymbol();
            ObjectToObjectHashMap<MutableString, SecuritySettings> userSettings = settingsWatcher.userSecuritySettingsMap.get(userId);
            SecuritySettings settings;
            if (userSettings != null) {
                settings = userSettings.get(conversionSymbol);
                if (settings == null) {
                    return null;
                }
            } else {
                return null;
            }
            ObjectToObjectHashMap<PricingSettings, L1Snapshot> securityQuotes = userQuotes.get(conversionSymbol);
            if (securityQuotes == null) {
                return null;
            }

            L1Snapshot conversionQuote = securityQuotes.get(settings.getPricingSettings());
            if (conversionQuote == null || !conversionQuote.isInitialized()) {
                return null;
            }
            long conversionRate;
            if (side == ConversionSide.BUY) {
                conversionRate = reverse ? conversionQuote.getBidPrice() : conversionQuote.getAskPrice();
            } else if (side == ConversionSide.SELL) {
                conversionRate = reverse ? conversionQuote.getAskPrice() : conversionQuote.getBidPrice();
            } else {
                conversionRate = (conversionQuote.getAskPrice() + conversionQuote.getBidPrice()) / 2;
            }
            return reverse ? Decimal.div(value, conversionRate) : Decimal.mul(value, conversionRate);
        } else {
            return null;
        }
    }
}
