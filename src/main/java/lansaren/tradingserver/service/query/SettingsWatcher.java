package lansaren.tradingserver.service.query;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.SecurityMetaDataMessage;
import lansaren.tradingserver.protocol.internal.SecuritySettings;
import lansaren.tradingserver.util.ObjectToObjectHashMap;
import lansaren.tradingserver.util.Pair;

/** Watches the settings that currency conversion reads. */
public class SettingsWatcher {
    /** The settings as they stand: currency pairs, and each user's security settings by symbol. */
    public static class State {
        public final CurrencyPairMap currencyPairMap = new CurrencyPairMap();
        public final ObjectToObjectHashMap<UUID, ObjectToObjectHashMap<MutableString, SecuritySettings>> userSecuritySettingsMap =
                new ObjectToObjectHashMap<>();
    }

    /** The metadata of each currency pair, by its base and term currency. */
    public static class CurrencyPairMap {
        private final ObjectToObjectHashMap<Pair<MutableString, MutableString>, SecurityMetaDataMessage> pairs =
                new ObjectToObjectHashMap<>();

        public void put(MutableString from, MutableString to, SecurityMetaDataMessage metaData) {
            pairs.put(new Pair<>(from.clone(), to.clone()), metaData);
        }

        public SecurityMetaDataMessage get(MutableString from, MutableString to) {
            return pairs.get(new Pair<>(from, to));
        }
    }
}
