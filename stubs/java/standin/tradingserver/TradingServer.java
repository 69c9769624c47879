// Stand-in Trading Server (the product's server cannot be had here): a program that runs one node of a Trading
// Server cluster on the project's own server-side cluster code (ClusterConnection.newServerConnection and
// serverConnect), handing in its own encoder and quorum processor, and answers clients from a small data file.
package standin.tradingserver;

import lansaren.tradingserver.communication.QueueFactory;
import lansaren.tradingserver.connection.ClusterConnection;
import lansaren.tradingserver.protocol.MutableString;

import java.util.ArrayList;
import java.util.List;

public class TradingServer {
    private static final int VIRTUAL_NODES = 4;
    private static final int SOCKET_TIMEOUT = 2000;
    /** the client whose credentials a node logs in with at the other nodes */
    private static final String NODE_CLIENT = "node";

    private final ClusterConnection clusterConnection;
    private final Desk desk;

    private TradingServer(ClusterConnection clusterConnection, Desk desk) {
        this.clusterConnection = clusterConnection;
        this.desk = desk;
        desk.trading.prices.startTicker("StandInTradingServer-" + clusterConnection.getThisDataPort() + "-prices");
    }

    /**
     * Starts a node on host:dataPort/servicePort; it joins the cluster of the node at join (host, data port, service
     * port), or creates a new cluster when join is empty.
     * @return the node, ready, or null when it could not become ready
     */
    public static TradingServer start(String dataFile, String host, int dataPort, int servicePort, String... join) throws Exception {
        ServerData data = ServerData.load(dataFile);
        Desk desk = new Desk(data);
        ServerEncoder encoder = new ServerEncoder(data, desk);
        ServerData.Client node = data.clients.get(NODE_CLIENT);
        ClusterConnection clusterConnection = ClusterConnection.newServerConnection(new MutableString(host), dataPort, servicePort,
                null, null, null, node.name, node.password, VIRTUAL_NODES,
                new QueueFactory("StandInTradingServer-" + dataPort), encoder, new QuorumProcessor(desk), SOCKET_TIMEOUT);
        encoder.clusterConnection = clusterConnection;

        List<MutableString> hosts = new ArrayList<>();
        List<Integer> dataPorts = new ArrayList<>();
        List<Integer> servicePorts = new ArrayList<>();
        for (int i = 0; i + 2 < join.length; i += 3) {
            hosts.add(new MutableString(join[i]));
            dataPorts.add(Integer.parseInt(join[i + 1]));
            servicePorts.add(Integer.parseInt(join[i + 2]));
        }
        return clusterConnection.serverConnect(hosts, dataPorts, servicePorts) ? new TradingServer(clusterConnection, desk) : null;
    }

    public ClusterConnection getClusterConnection() {
        return clusterConnection;
    }

    public void stop() {
        try {
            desk.trading.prices.stopTicker();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        clusterConnection.disconnect();
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 4 && args.length != 7) {
            System.err.println("Usage: TradingServer <data file> <host> <data port> <service port>"
                    + " [<host> <data port> <service port> of a node whose cluster to join]");
            System.exit(2);
        }
        String[] join = new String[args.length - 4];
        System.arraycopy(args, 4, join, 0, join.length);
        TradingServer server = start(args[0], args[1], Integer.parseInt(args[2]), Integer.parseInt(args[3]), join);
        if (server == null) {
            System.err.println("The node did not become ready.");
            System.exit(1);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Trading Server node ready on " + args[1] + ", data port " + args[2] + ", service port " + args[3]);
    }
}
