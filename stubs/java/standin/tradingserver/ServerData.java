// Stand-in Trading Server (the product's server cannot be had here): the data it serves, read from a properties
// file at start (stubs/tradingserver/data.properties), and what clients change in it.
package standin.tradingserver;

import lansaren.tradingserver.protocol.common.AccountStatusCode;
import lansaren.tradingserver.protocol.external.AccountTransactionMessage;
import lansaren.tradingserver.protocol.external.DealMessage;
import lansaren.tradingserver.protocol.external.ManagementAccessLevel;
import lansaren.tradingserver.protocol.external.OrderMessage;
import lansaren.tradingserver.protocol.external.TradingAccessLevel;
import lansaren.tradingserver.protocol.external.TradingServerWorkModeCode;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

class ServerData {
    static class Client {
        String name;
        String password;
        TradingAccessLevel tradingAccess;
        ManagementAccessLevel managementAccess;
    }

    static class Dealer {
        UUID id;
        String name;
        String password;
    }

    static class User {
        UUID id;
        String name;
        String password;
        final List<Account> accounts = new ArrayList<>();
    }

    static class Account {
        UUID id;
        String name;
        User user;
        String currency;
        long balance;
        AccountStatusCode status = AccountStatusCode.ACTIVE;
        /** every order, deal and account transaction of the account as it stands, each with its sequence number */
        final List<OrderMessage> orders = new ArrayList<>();
        final List<DealMessage> deals = new ArrayList<>();
        final List<AccountTransactionMessage> transactions = new ArrayList<>();
    }

    /** a security's price at a time */
    static class Quote {
        final long time;
        final long bid;
        final long ask;

        Quote(long time, long bid, long ask) {
            this.time = time;
            this.bid = bid;
            this.ask = ask;
        }
    }

    static class Security {
        String symbol;
        String name;
        String market;
        String baseCurrency;
        String termCurrency;
        long bid;
        long ask;
        long tickSize;
        long leverage;
        long minimumQuantity;
        long maximumQuantity;
        long defaultQuantity;
        long quantityIncrement;
        long priceRounding;
        /** the price history, oldest first: every quote pushed, after a made-up past */
        final List<Quote> quotes = new ArrayList<>();
    }

    final Map<String, Client> clients = new LinkedHashMap<>();
    final Map<String, Dealer> dealers = new LinkedHashMap<>();
    final Map<String, User> usersByName = new LinkedHashMap<>();
    final Map<UUID, User> users = new LinkedHashMap<>();
    final Map<UUID, Account> accounts = new LinkedHashMap<>();
    final Map<String, Security> securities = new LinkedHashMap<>();
    /** the settings every user has, by name (percents and alert levels as fixed-point numbers) */
    final Map<String, Long> userSettings = new LinkedHashMap<>();

    volatile TradingServerWorkModeCode workMode = TradingServerWorkModeCode.ALLOW_TRADING;
    volatile long workModeChanged = System.currentTimeMillis();
    /** the server's time offset, in milliseconds */
    volatile long timeOffset;
    /** the last sequence number given to an order, deal or account transaction change */
    long sequence;

    private final Properties properties = new Properties();

    static ServerData load(String path) throws IOException {
        ServerData data = new ServerData();
        try (Reader reader = new FileReader(path)) {
            data.properties.load(reader);
        }
        data.read();
        return data;
    }

    private void read() {
        for (String name : list("clients")) {
            Client client = new Client();
            client.name = name;
            client.password = text("client." + name + ".password");
            client.tradingAccess = TradingAccessLevel.valueOf(text("client." + name + ".tradingAccess"));
            client.managementAccess = ManagementAccessLevel.valueOf(text("client." + name + ".managementAccess"));
            clients.put(name, client);
        }
        for (String name : list("dealers")) {
            Dealer dealer = new Dealer();
            dealer.name = name;
            dealer.id = UUID.fromString(text("dealer." + name + ".id"));
            dealer.password = text("dealer." + name + ".password");
            dealers.put(name, dealer);
        }
        for (String name : list("accounts")) {
            Account account = new Account();
            account.name = name;
            account.id = UUID.fromString(text("account." + name + ".id"));
            account.currency = text("account." + name + ".currency");
            account.balance = decimal("account." + name + ".balance");
            accounts.put(account.id, account);
        }
        for (String name : list("users")) {
            User user = new User();
            user.name = name;
            user.id = UUID.fromString(text("user." + name + ".id"));
            user.password = text("user." + name + ".password");
            for (String accountName : list("user." + name + ".accounts")) {
                Account account = accounts.values().stream().filter(a -> a.name.equals(accountName)).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("Unknown account " + accountName));
                account.user = user;
                user.accounts.add(account);
            }
            usersByName.put(name, user);
            users.put(user.id, user);
        }
        for (String key : properties.stringPropertyNames()) {
            if (key.startsWith("settings.")) {
                userSettings.put(key.substring("settings.".length()), decimal(key));
            }
        }
        for (String symbol : list("securities")) {
            Security security = new Security();
            security.symbol = symbol;
            security.name = text("security." + symbol + ".name");
            security.market = securityText(symbol, "market");
            security.baseCurrency = securityText(symbol, "base");
            security.termCurrency = securityText(symbol, "term");
            security.bid = decimal("security." + symbol + ".bid");
            security.ask = decimal("security." + symbol + ".ask");
            security.tickSize = securityDecimal(symbol, "tickSize");
            security.leverage = Long.parseLong(securityText(symbol, "leverage"));
            security.minimumQuantity = securityDecimal(symbol, "minimumQuantity");
            security.maximumQuantity = securityDecimal(symbol, "maximumQuantity");
            security.defaultQuantity = securityDecimal(symbol, "defaultQuantity");
            security.quantityIncrement = securityDecimal(symbol, "quantityIncrement");
            security.priceRounding = Long.parseLong(securityText(symbol, "priceRounding"));
            securities.put(symbol, security);
        }
    }

    private String text(String key) {
        String value = properties.getProperty(key);
        if (value == null) {
            throw new IllegalArgumentException("Missing " + key);
        }
        return value.trim();
    }

    private List<String> list(String key) {
        List<String> result = new ArrayList<>();
        for (String item : properties.getProperty(key, "").split(",")) {
            if (!item.isBlank()) {
                result.add(item.trim());
            }
        }
        return result;
    }

    /** a decimal as a fixed-point number (x 1e6) */
    private long decimal(String key) {
        return new BigDecimal(text(key)).movePointRight(6).longValueExact();
    }

    /** the security's own value, or the one every security has */
    private String securityText(String symbol, String name) {
        String own = properties.getProperty("security." + symbol + "." + name);
        return own != null ? own.trim() : text("security." + name);
    }

    private long securityDecimal(String symbol, String name) {
        return new BigDecimal(securityText(symbol, name)).movePointRight(6).longValueExact();
    }
}
