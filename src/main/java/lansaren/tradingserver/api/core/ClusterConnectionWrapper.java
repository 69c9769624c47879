package lansaren.tradingserver.api.core;

import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.protocol.MutableString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Connection to a Trading Server cluster.
 * Create one with {@link #newBuilder()}, then call {@link #connect()}
 * and release it with {@link #disconnect()}.
 */
public class ClusterConnectionWrapper {
    // ----------------------------
    //          BUILDER
    // ----------------------------
    /// Builder class for \ref ClusterConnectionWrapper.
    public static class Builder {
        /**
         * build() returns this same instance, so setters called on the builder after build() still
         * change the returned connection.
         */
        private ClusterConnectionWrapper parent;
        /**
         * Set by setCredentials even when both values are empty; build() checks only that it was
         * called.
         */
        private boolean credentialsProvided = false;

        /// Internal ctor.
        Builder() {
            parent = new ClusterConnectionWrapper();
        }

        /// Sets credentials for trading.
        public Builder setCredentials(CharSequence username, CharSequence password) {
            credentialsProvided = true;
            parent.username.assign(username);
            parent.password.assign(password);
            return this;
        }

        /// Sets timeout for connecting to the server, in milliseconds.
        public Builder setSocketTimeout(long timeout) {
            if (timeout < 0)
                throw new IllegalArgumentException("Timeout cannot be negative.");
            parent.socketTimeout = timeout;
            return this;
        }

        /// Sets disconnect timeout.
        public Builder setDisconnectTimeout(long timeout) {
            if (timeout < 0)
                throw new IllegalArgumentException("Timeout cannot be negative.");
            parent.disconnectTimeout = timeout;
            return this;
        }

        /// Adds Trading Server address.
        public Builder addNode(CharSequence host, int dataPort, int servicePort) {
            // Only negative ports are rejected; zero passes this check.
            if (dataPort < 0 || servicePort < 0)
                throw new IllegalArgumentException("Port numbers cannot be negative.");
            // The three lists are appended together so index i in each describes the same node;
            // keep them the same length.
            parent.hostList.add(new MutableString().assign(host));
            parent.dataPortList.add(dataPort);
            parent.servicePortList.add(servicePort);
            return this;
        }

        /// Builds the \ref ClusterConnectionWrapper from the \ref Builder.
        public ClusterConnectionWrapper build() {
            if (parent.hostList.size() <= 0)
                throw new IllegalArgumentException("At least one cluster node address is required.");
            if (!credentialsProvided)
                throw new IllegalArgumentException("You need to provide credentials to connect to the cluster.");
            return parent;
        }
    }

    // ----------------------------
    //           Fields
    // ----------------------------
    private final List<MutableString> hostList = new ArrayList<>();
    private final List<Integer> dataPortList = new ArrayList<>();
    private final List<Integer> servicePortList = new ArrayList<>();
    private final MutableString username = new MutableString();
    private final MutableString password = new MutableString();
    /**
     * Defaults: socketTimeout 1000 ms; disconnectTimeout 1000 * 60 = 60000.
     */
    private long socketTimeout = 1000;
    private long disconnectTimeout = 1000 * 60;

    private ClusterConnection clusterConnection;
    private ClientPermissions permissions;
    private RequestStatus connectionStatus = new RequestStatus();

    /**
     * Listeners live in the tracker rather than the connection, so they can be added before
     * connect().
     */
    private ReceiverSubscriptionTracker tracker = new ReceiverSubscriptionTracker();

    // ----------------------------
    //         CONSTRUCTION
    // ----------------------------
    /// Internal ctor.
    private ClusterConnectionWrapper() {
    }

    // ----------------------------
    //           FIELDS
    // ----------------------------
    // For internal use.

    ClusterConnection getClusterConnection() {
        return clusterConnection;
    }

    // ----------------------------
    //          FACTORY
    // ----------------------------
    /// Creates new builder for \ref ClusterConnectionWrapper.
    public static Builder newBuilder() {
        return new Builder();
    }

    // ----------------------------
    //          METHODS
    // ----------------------------

    // For internal use.

    ClusterConnectionReceiver getListener(Class clazz, ClusterConnectionReceiverCreator creator) {
        // Passes whichever connection the last connect() created, null before the first one.
        return tracker.getListener(clusterConnection, clazz, creator);
    }

    // ----------------------------
    //         CONNECTION
    // ----------------------------

    /// Connects to the server for trading.
    /// \return true if the client is connected, false if connection cannot be established.
    public boolean connect() throws IOException {
        // Each call creates a new ClusterConnection and replaces the previous reference.
        clusterConnection = ClusterConnection.newClientConnection(tracker, username.toString(), password.toString(), disconnectTimeout);

        // This local StatusCode is separate from the connectionStatus field, which
        // getConnectionStatus() fills.
        lansaren.tradingserver.protocol.common.StatusCode connectionStatus = clusterConnection.clientConnect((int) socketTimeout, hostList, dataPortList, servicePortList);
        if (connectionStatus == lansaren.tradingserver.protocol.common.StatusCode.SUCCESS) {
            lansaren.tradingserver.protocol.external.ClientPermissionsMessage clientPermissions = clusterConnection.getClientPermissions();
            // Permissions are set only on SUCCESS; after a failed attempt they keep their previous
            // value, null if never connected.
            permissions = new ClientPermissions();
            permissions.fromMessage(clientPermissions);
            return true;
        }

        return false;
    }

    /// Checks whether connected to the server.
    public boolean isConnected() {
        // Throws NullPointerException if connect() has not been called yet, as do
        // getConnectionStatus() and disconnect().
        return !clusterConnection.isDisconnected();
    }

    /// Status of the connection to the server.
    public RequestStatus getConnectionStatus() {
        // The same RequestStatus object is refilled on every call, so a result kept from an
        // earlier call changes too.
        connectionStatus.setStatus(RequestStatusCode.fromCode(clusterConnection.getConnectionStatus().getNumber()));
        connectionStatus.setMessage(clusterConnection.getConnectionStatusDetails());
        return connectionStatus;
    }

    /// Permissions for current authenticated user.
    public ClientPermissions getPermissions() { return permissions; }

    /// Notification about disconnection from the server.
    public void addConnectionLostListener(final Action<Object> listener) {
        tracker.onConnectionLost.subscribe(this, listener);
    }

    public void removeConnectionLostListener(final Action<Object> listener) {
        tracker.onConnectionLost.unsubscribe(this, listener);
    }

    /**
     * Notification about message loss.
     */
    public void addMessageLossListener(final Action<Object> listener) {
        tracker.onMessageLoss.subscribe(this, listener);
    }

    public void removeMessageLossListener(final Action<Object> listener) {
        tracker.onMessageLoss.unsubscribe(this, listener);
    }

    // ----------------------------
    //          DISPOSABLE
    // ----------------------------
    /// Release resources
    public void disconnect() {
        clusterConnection.disconnect();
    }

}
