/*
 * Sets up one currency pair from EUR to USD with symbol EURUSD, pricing settings for user (1, 2)
 * on that symbol, and a quote stored under the symbol and an equal PricingSettings. Buying EUR
 * with USD multiplies by the ask, buying the other way divides by the bid, and a missing pair,
 * user settings or quote gives null from convert, while convertUnsafe throws on a missing pair.
 * Each test rebuilds the state, so the removals in one test do not affect the others.
 */
package lansaren.tradingserver.util;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.L1Snapshot;
import lansaren.tradingserver.protocol.external.SecurityMetaDataMessage;
import lansaren.tradingserver.protocol.internal.PricingSettings;
import lansaren.tradingserver.protocol.internal.SecuritySettings;
import lansaren.tradingserver.service.query.SettingsWatcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;

import static lansaren.tradingserver.util.UUIDUtilTest.uuid;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

/** A user's amount converted at the quote of the currency pair under the user's pricing settings. */
class ConversionEngineTest {
    private static final MutableString EUR = new MutableString("EUR");
    private static final MutableString USD = new MutableString("USD");
    private static final MutableString JPY = new MutableString("JPY");
    private final UUID user = uuid(1, 2);
    private final SettingsWatcher.State state = new SettingsWatcher.State();
    /**
     * Quotes are keyed by symbol and then by pricing settings; the key is a separate
     * PricingSettings object, so a lookup succeeds only through equality with the user's settings.
     */
    private final Map<MutableString, Map<PricingSettings, L1Snapshot>> quotes = new HashMap<>();
    private final L1Snapshot quote = new L1Snapshot();

    /**
     * The same values go into the user's settings and into the quote's key, which makes the two
     * equal.
     */
    private static PricingSettings pricing(PricingSettings pricing) {
        pricing.setIsVariableSpreadEnabled(false);
        pricing.setSpreadOrMarkup(20);
        pricing.setMinimumSpread(10);
        pricing.setPriceRounding(1);
        return pricing;
    }

    @BeforeEach
    void eurUsdQuotedBid110Ask125() {
        SecurityMetaDataMessage pair = new SecurityMetaDataMessage();
        pair.useSymbol().append("EURUSD");
        // The pair is registered only from EUR to USD; a USD to EUR request must be resolved as
        // its inverse.
        state.currencyPairMap.put(EUR, USD, pair);

        SecuritySettings settings = new SecuritySettings();
        pricing(settings.usePricingSettings());
        ObjectToObjectHashMap<MutableString, SecuritySettings> bySymbol = new ObjectToObjectHashMap<>();
        bySymbol.put(new MutableString("EURUSD"), settings);
        // uuid(1, 2) is a separate instance from user, so this lookup depends on UUID equality.
        state.userSecuritySettingsMap.put(uuid(1, 2), bySymbol);

        // By the test comments, 1_100_000 is 1.10, so prices carry six decimals, as amounts do
        // (100_000_000 is 100 EUR).
        quote.setBidPrice(1_100_000);
        quote.setAskPrice(1_250_000);
        quotes.put(new MutableString("EURUSD"), Map.of(pricing(new PricingSettings()), quote));
    }

    private Long buy(long amount, MutableString from, MutableString to, UUID userId) {
        return ConversionEngine.convert(amount, from, to, ConversionSide.BUY, userId, quotes, state);
    }

    @Test
    void straightPairMultipliesByTheAsk() {
        // 100_000_000 × 1_250_000 / 1_000_000 = 125_000_000, which is 125 USD.
        assertEquals(125_000_000L, buy(100_000_000L, EUR, USD, user)); // 100 EUR x 1.25
    }

    @Test
    void inversePairDividesByTheBid() {
        // 110_000_000 × 1_000_000 / 1_100_000 = 100_000_000, which is 100 EUR.
        assertEquals(100_000_000L, buy(110_000_000L, USD, EUR, user)); // 110 USD / 1.10
    }

    @Test
    void missingPairUserSettingsOrQuoteGivesNull() {
        // No pair is registered between EUR and JPY; the next line uses a user with no settings.
        assertNull(buy(Decimal.ONE, EUR, JPY, user));
        assertNull(buy(Decimal.ONE, EUR, USD, uuid(3, 4)));
        quote.clearAskPrice(); // a quote without its ask is not initialized
        assertNull(buy(Decimal.ONE, EUR, USD, user));
        // With the quote map emptied, no quote exists for EURUSD at all.
        quotes.clear();
        assertNull(buy(Decimal.ONE, EUR, USD, user));
    }

    @Test
    void convertUnsafeThrowsWhereConvertGivesNull() {
        // The same missing-pair case that gives null from convert makes convertUnsafe throw.
        assertThrows(IllegalStateException.class, () -> ConversionEngine.convertUnsafe(
                Decimal.ONE, EUR, JPY, ConversionSide.BUY, user, quotes, state));
    }
}
