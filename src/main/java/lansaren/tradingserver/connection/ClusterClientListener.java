package lansaren.tradingserver.connection;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.util.DoubleLinkedList;
import lansaren.tradingserver.util.DoubleLinkedListNode;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.naming.InsufficientResourcesException;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

/**
 * This class listens and handles incoming client connections.
 * Every established connection will be stored in list.
 */
public class ClusterClientListener {
  // log
  private static final GFLog log = GFLogFactory.getLog(ClusterClientListener.class);

  // listening socket
  private ServerSocket serverSocket;
  // thread for accepting clients
  private Thread mainServerThread;
  // client connection list
  private DoubleLinkedList<ClusterClientConnection> processorsList;
  // lock protecting the client connection list
  private final Object internalLock;

  // set when the listener is closed
  private boolean isInterrupted = false;

  final ClusterInfo clusterInfo;
  final ClusterConnection clusterConnection;

  // client socket timeout in milliseconds
  int socketTimeoutMills;
  // heartbeat timeout
  int heartbeatMills;
  // connection type
  final ConnectionType connectionType;
  // encoder for messages
  ClusterClientEncoder protocolEncoder;

  /**
   * ClusterClientListener constructor, which creates and starts listening on external address.
   * @param serverHost server host address to listen incoming connections from
   * @param serverPort server host port to listen incoming connections from
   * @param protocolEncoder encoder for messages
   * @throws IOException if IO exception occurs during socket creation
   */
  public ClusterClientListener(
      final MutableString serverHost, final int serverPort, final ConnectionType connectionType,
      int socketTimeoutMills, ClusterInfo clusterInfo, ClusterClientEncoder protocolEncoder)
        throws IOException {
    this.clusterInfo = clusterInfo;
    this.clusterConnection = clusterInfo.getClusterConnection();
    internalLock = new Object();
    // init socket timeout
    this.socketTimeoutMills = socketTimeoutMills;

    processorsList = new DoubleLinkedList<>();

    if (socketTimeoutMills > 1000) {
      this.heartbeatMills = 500;
    } else {
      this.heartbeatMills = socketTimeoutMills / 2;
    }

    this.connectionType = connectionType;
    this.protocolEncoder = protocolEncoder;

    serverSocket = new ServerSocket();
    serverSocket.bind(new InetSocketAddress(serverHost.toString(), serverPort));

    mainServerThread = new Thread(new Runnable() {
      @Override
      public void run() {
        Thread.currentThread().setName("ClusterClientListener->" + connectionType + " " + serverHost.toString() + ":" + serverPort);
        clientAcceptanceRoutine();
      }
    });
    mainServerThread.start();
  }

  /**
   * Closes the listener and all client connections
   */
  public void close() {
    try {
      synchronized (internalLock) {
        isInterrupted = true;
      }
      for (DoubleLinkedListNode<ClusterClientConnection> i = processorsList.getFirst(); i != null; i = i.getNext()) {
        i.getValue().stop(false);
        i.getValue().stop(true);
      }
      mainServerThread.interrupt();

      serverSocket.close();
    } catch (IOException exception) {
      log.error().append("Unexpected exception while closing: ").append(exception).commit();
    }
  }

  public void closeClientConnections(){
    try {
      // Synchronize on internal lock to protect the list from concurrent access.
      synchronized (internalLock) {
        for (DoubleLinkedListNode<ClusterClientConnection> i = processorsList.getFirst(); i != null;) {
          ClusterClientConnection clientConnection = i.getValue();
          i = i.getNext();

          if (clientConnection.getConnectedFrom() == ConnectedFrom.CLIENT) {
            LogUtils.logInfo(log, clusterConnection).append("Connect closed in order to process JOIN/EXILE ").append(clientConnection.connectionDirection).commit();
            clientConnection.stop(false);
            clientConnection.stop(true);
          }
        }
      }
    } catch (Throwable t) {
      log.error().append(t).commit();
    }
  }

  /**
   * Client accept routine. Accepts connections and starts service threads
   */
  private void clientAcceptanceRoutine() {
    while (!isInterrupted) {
      try {
        // accept client socket
        Socket tempSocket = serverSocket.accept();
        // create client wrapper around worker thread
        ClusterClientConnection processor = new ClusterClientConnection(tempSocket, this);
        // store it in the list
        synchronized (internalLock) {
          processor.setNode(processorsList.addLast(processor));
          // accepted while the listener closes: closed too
          if (isInterrupted) {
            processor.stop(true);
            return;
          }
        }
        // start processing user client
        processor.start();
      } catch (IOException | InsufficientResourcesException exception) {
        if (isInterrupted) {
          return;
        } else {
          log.error().append("Client acceptance failed: ").append(exception).commit();
        }
      } catch (Throwable throwable) {
        if (isInterrupted) {
          return;
        } else {
          log.error().append("ClusterClientListener failed: ")
              .append(throwable).commit();
        }
      }
    }
  }

  void removeClient(DoubleLinkedListNode<ClusterClientConnection> node) {
    synchronized (internalLock) {
      processorsList.remove(node);
    }
  }
}
