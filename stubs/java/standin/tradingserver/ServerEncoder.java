// Stand-in Trading Server (the product's server cannot be had here): the server program's ClusterClientEncoder,
// which reads and writes the messages of each accepted connection and answers connection and login requests.
package standin.tradingserver;

import lansaren.tradingserver.Version;
import lansaren.tradingserver.communication.Framework;
import lansaren.tradingserver.connection.ClusterClientConnection;
import lansaren.tradingserver.connection.ClusterClientEncoder;
import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.connection.ConnectedFrom;
import lansaren.tradingserver.connection.ConnectionType;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.external.ClientPermissionsMessage;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.ConnectionRequestMessage;
import lansaren.tradingserver.protocol.external.ConnectionResponseMessage;
import lansaren.tradingserver.protocol.external.LoginRequestMessage;
import lansaren.tradingserver.protocol.external.LoginResponseMessage;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.internal.InternalMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;
import lansaren.tradingserver.util.TimeKeeper;

import java.io.IOException;
import java.net.SocketAddress;

class ServerEncoder implements ClusterClientEncoder {
    /** one accepted connection */
    static class Session {
        final ConnectionType type;
        final long sourceId;
        final ClusterClientConnection connection;
        final InternalMessage reply = new InternalMessage();

        Session(ConnectionType type, long sourceId, ClusterClientConnection connection) {
            this.type = type;
            this.sourceId = sourceId;
            this.connection = connection;
        }
    }

    private final ServerData data;
    private final Desk desk;
    /** bound late: the encoder exists before the cluster connection does */
    volatile ClusterConnection clusterConnection;

    ServerEncoder(ServerData data, Desk desk) {
        this.data = data;
        this.desk = desk;
    }

    @Override
    public Object onClientConnected(ClusterClientConnection connection, long sourceId, ConnectionType type, SocketAddress remoteAddress) {
        return new Session(type, sourceId, connection);
    }

    @Override
    public void onClientDisconnected(ClusterClientConnection connection, long sourceId, Object context) {
        if (((Session) context).type == ConnectionType.DATA_CONNECTION) {
            desk.onDisconnected(sourceId);
        }
    }

    @Override
    public boolean receiveFrom(long sourceId, Object context, ProtocolReader reader, InternalMessage readTo) throws IOException {
        boolean received;
        if (((Session) context).type == ConnectionType.DATA_CONNECTION) {
            readTo.clear();
            readTo.setKind(InternalMessage.Type.CLIENT_TO_SERVER);
            received = readTo.useClientToServer().readDelimitedFrom(reader);
            reader.resetByteCounter();
        } else {
            readTo.setKind(InternalMessage.Type.SERVICE_MESSAGE);
            received = readTo.useService().readDelimitedFrom(reader);
        }
        return received;
    }

    @Override
    public void sendToSocket(long sourceId, Object context, ProtocolWriter writer, InternalMessage message) throws IOException {
        if (message.getKind() == InternalMessage.Type.SERVER_TO_CLIENT) {
            message.getServerToClient().writeDelimitedToAndFlush(writer);
        } else if (message.getKind() == InternalMessage.Type.SERVICE_MESSAGE) {
            message.getService().writeDelimitedToAndFlush(writer);
        }
    }

    @Override
    public void sendToQueue(long sourceId, Object context, InternalMessage message) throws IOException, InterruptedException {
        Session session = (Session) context;
        if (session.type == ConnectionType.SERVICE_CONNECTION) {
            ServiceMessage service = message.getService();
            switch (service.getMessageType()) {
                case HEART_BEAT:
                case KILL_SIGNAL:
                    return;
                case LOGIN_REQUEST:
                    session.reply.clear();
                    session.reply.setKind(InternalMessage.Type.SERVICE_MESSAGE);
                    ServiceMessage reply = session.reply.useService();
                    reply.setMessageType(ServiceMessage.Type.LOGIN_RESPONSE);
                    reply.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
                    login(session, service.getQuorumRequest(), reply.useQuorumResponse());
                    Framework.INSTANCE.sendTo(sourceId, 0, session.reply);
                    return;
                case CONNECTION_REQUEST:
                    connected(session, service.getQuorumRequest().getConnectionRequest());
                    break;
            }
            Framework.INSTANCE.sendTo(clusterConnection.getServiceDestinationId(), sourceId, message);
            return;
        }

        ClientToServerMessage request = message.getClientToServer();
        switch (request.getMessageType()) {
            case HEART_BEAT:
                return;
            case CONNECTION_REQUEST: {
                ConnectionRequestMessage connectionRequest = request.getConnectionRequest();
                connected(session, connectionRequest);
                ServerToClientMessage response = dataReply(session, request, ServerToClientMessage.Type.CONNECTION_RESPONSE);
                ConnectionResponseMessage connectionResponse = response.useConnectionResponse();
                boolean busy = !clusterConnection.isReady() || clusterConnection.isClusterModificationInProgress();
                connectionResponse.setStatus(busy && connectionRequest.getIsClientConnection() ? StatusCode.BUSY : StatusCode.SUCCESS);
                connectionResponse.setMajorVersion(Version.MAJOR);
                connectionResponse.setMinorVersion(Version.MINOR);
                connectionResponse.setPatchVersion(Version.PATCH);
                clusterConnection.getServerToken().copyTo(connectionResponse.useServerToken());
                Framework.INSTANCE.sendTo(sourceId, 0, session.reply);
                return;
            }
            case LOGIN_REQUEST:
                if (login(session, request, dataReply(session, request, ServerToClientMessage.Type.LOGIN_RESPONSE))) {
                    desk.onConnected(sourceId);
                }
                Framework.INSTANCE.sendTo(sourceId, 0, session.reply);
                return;
            default:
                desk.onDataRequest(sourceId, request);
        }
    }

    /** a node's links are told from the clients' connections, which a join or an exile closes */
    private void connected(Session session, ConnectionRequestMessage request) {
        if (request.getIsClientConnection()) {
            session.connection.setConnectedFrom(ConnectedFrom.CLIENT);
            session.connection.setSocketTimeout(request.getSocketTimeout());
        } else {
            session.connection.setConnectedFrom(ConnectedFrom.SERVER);
        }
    }

    private ServerToClientMessage dataReply(Session session, ClientToServerMessage request, ServerToClientMessage.Type type) {
        session.reply.clear();
        session.reply.setKind(InternalMessage.Type.SERVER_TO_CLIENT);
        ServerToClientMessage response = session.reply.useServerToClient();
        response.setMessageType(type);
        response.setClientRequestId(request.getClientRequestId());
        return response;
    }

    /** checks the client's name and password against the data and answers with its permissions */
    private boolean login(Session session, ClientToServerMessage request, ServerToClientMessage response) {
        response.setMessageType(ServerToClientMessage.Type.LOGIN_RESPONSE);
        response.setClientRequestId(request.getClientRequestId());
        LoginResponseMessage loginResponse = response.useLoginResponse();
        LoginRequestMessage login = request.getLoginRequest();
        ServerData.Client client = data.clients.get(login.getUsername().toString());
        if (client == null || !client.password.contentEquals(login.getPassword())) {
            loginResponse.setStatus(StatusCode.INVALID_CREDENTIALS);
            return false;
        }
        loginResponse.setStatus(StatusCode.SUCCESS);
        ClientPermissionsMessage permissions = loginResponse.useClientPermissions();
        permissions.useUsername().assign(client.name);
        permissions.setTradingAccess(client.tradingAccess);
        permissions.setManagementAccess(client.managementAccess);
        permissions.setAllowAggregatedQueries(true);
        permissions.setAllowAdministrativeRequests(true);
        permissions.setAllowDebugging(false);
        permissions.setVersion(1);
        permissions.setIsAlive(true);
        session.connection.getQueue().setClientUsername(client.name);
        return true;
    }
}
