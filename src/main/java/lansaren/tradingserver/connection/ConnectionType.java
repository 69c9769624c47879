/*
 * Names three connection kinds: data, service, or both at once.
 */
package lansaren.tradingserver.connection;

public enum ConnectionType {
    DATA_CONNECTION,
    SERVICE_CONNECTION,
    BOTH_CONNECTIONS
}
