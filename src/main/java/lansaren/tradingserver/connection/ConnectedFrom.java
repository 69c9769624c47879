/*
 * Three-valued marker for a connection's origin: unknown, client or server.
 */
package lansaren.tradingserver.connection;

public enum ConnectedFrom {
    UNKNOWN,
    CLIENT,
    SERVER
}
