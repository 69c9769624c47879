package lansaren.tradingserver.api.core;

/** The trading server's work mode (protocol TradingServerWorkModeCode). */
public enum WorkMode {
    AllowTrading,
    HaltTrading
}
