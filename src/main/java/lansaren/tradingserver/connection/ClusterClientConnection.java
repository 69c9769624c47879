package lansaren.tradingserver.connection;

import lansaren.tradingserver.communication.ClientQueue;
import lansaren.tradingserver.communication.Framework;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.internal.InternalMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;
import lansaren.tradingserver.util.DoubleLinkedListNode;
import lansaren.tradingserver.util.TimeKeeper;
import lansaren.tradingserver.util.UUIDUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.naming.InsufficientResourcesException;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

/**
 * Represents a connection established from client with cluster
 */
public class ClusterClientConnection {
  // log
  private static final GFLog log = GFLogFactory.getLog(ClusterClientConnection.class);

  // token used to distinguish reconnections
  private UUID token = null;
  // reference to node record
  private DoubleLinkedListNode<ClusterClientConnection> node;

  // calling client listener
  private ClusterClientListener connector;
  // socket associated with client
  private Socket socket;
  // thread reading socket and sending it to queue
  private Thread socketThread;
  // thread reading queue and sending it to socket
  private Thread queueThread;

  // external queue for thread from framework
  private ClientQueue queue;
  // id of external queue
  private long sourceId;

  // set once the connection has been stopped
  private AtomicBoolean isInterrupted = new AtomicBoolean(false);

  // reusable message stored internally to prevent unnecessary new operations
  private InternalMessage incomingMessage = new InternalMessage();
  private InternalMessage outgoingMessage = new InternalMessage();

  // connection direction in format "<local address>:<local port><-<remote address>"
  String connectionDirection;
  private Object context;

  private long heartbeatMills = 500;
  private ConnectedFrom connectedFrom = ConnectedFrom.UNKNOWN;

  public ConnectedFrom getConnectedFrom() {
    return connectedFrom;
  }

  public void setConnectedFrom(ConnectedFrom connectedFrom) {
    this.connectedFrom = connectedFrom;
  }

  /**
   * Creates new client connection
   * @param socket readwrite socket between client and server
   * @param connector reference to client listener
   */
  public ClusterClientConnection(Socket socket, ClusterClientListener connector)
      throws InsufficientResourcesException
  {

    // init fields
    this.heartbeatMills = connector.heartbeatMills;
    this.connector = connector;
    this.socket = socket;
    this.connectionDirection = socket.getLocalAddress() + ":" +
        socket.getLocalPort() + "<-" +
        socket.getRemoteSocketAddress();
    queue = connector.clusterConnection.queueFactory.newClientQueue();

    // create external queue
    sourceId = Framework.INSTANCE.attach (queue);
    if (sourceId == 0L) {
      throw new InsufficientResourcesException("Cannot register internal queue. There are too many clients.");
    }

    // create threads
    // create socket handler
    socketThread = new Thread(new Runnable(
    ) {
      @Override
      public void run ()
      {
        Thread.currentThread ().setName ("CCC->" + connector.connectionType + "->SocketProcessor " + connectionDirection
            + " queue:" + sourceId);
        socketProcessingRoutine ();
      }
    });
    // create queue handler
    queueThread = new Thread(new Runnable()
    {
      @Override
      public void run() {
        Thread.currentThread().setName("CCC->" + connector.connectionType + "->QueueThread " + connectionDirection
            + " queue:" + sourceId);
        queueProcessingRoutine();
      }
    });

    // initialize user components, pass queue handle
    context = connector.protocolEncoder.onClientConnected (this, sourceId, connector.connectionType, socket.getRemoteSocketAddress());
    LogUtils.logInfo(log, connector.clusterConnection)
      .append ("Connection accepted from ")
        .append (connector.connectionType).append (" ")
      .append (connectionDirection)
      .append (" QueueID ").append (sourceId).commit();
  }

  /**
   * Sets client token and renames the processing threads accordingly.
   * @param token token to set
   */
  public void setToken(UUID token) {
    if (this.token == null) {
      this.token = new UUID();
    }

    token.copyTo(this.token);
    this.socketThread.setName("CCC->" + connector.connectionType + "->SocketProcessor " +
            socket.getRemoteSocketAddress() + " " + token);
    this.queueThread.setName ("CCC->" + connector.connectionType + "->QueueThread " +
            socket.getRemoteSocketAddress() + " " + token);
  }

  /**
   * Returns client token associated with this connection
   * @return client token
   */
  public UUID getToken() {
    return token;
  }
  public ClientQueue getQueue() {return queue;}
  public Thread getSocketThread() {
    return socketThread;
  }
  public Thread getQueueThread() {
    return queueThread;
  }
  /**
   * Starts client processing
   */
  public void start() {
    socketThread.start();
    queueThread.start();
  }

  /**
   * Stops processing
   * @param isSocketReceiver true if called from the socket thread, so the queue
   *        thread is interrupted; otherwise the socket thread is interrupted
   */
  public void stop(boolean isSocketReceiver) {
    // interrupt the other processing thread
    if (isSocketReceiver)
    {
      queueThread.interrupt();
    }
    else
    {
      socketThread.interrupt();
    }
    // release resources only once
    if (isInterrupted.compareAndSet(false, true)) {
      // stop client protocol processing
      connector.protocolEncoder.onClientDisconnected (this, sourceId, context);

      try {
        // close socket
        if (!socket.isClosed()) {
          socket.close();
        }
      } catch (IOException e) {
        log.error().append("Unexpected exception while stopping: ").append(e).commit();
      }

      // detach queue
      Framework.INSTANCE.detach (sourceId);
      queue = null;
      // remove connection from the list
      connector.removeClient(node);
    }
  }

  /**
   * Socket processing routine. Data received from socket is
   * first parsed and then sent to queue
   */
  private void socketProcessingRoutine() {
    try {
      // create and initialize reader
      InputStream inputStream = socket.getInputStream();
      ProtocolReader reader = new ProtocolReader();
      reader.setSource(inputStream);

      // receive messages until interrupted
      while (!isInterrupted.get() && socket.isConnected() && !socket.isClosed()) {
        // clear received message
        incomingMessage.clear();

        // receive message
        if (!connector.protocolEncoder.receiveFrom (sourceId, context, reader, incomingMessage)) {
          break;
        }

        // set source
        incomingMessage.setSourceId(sourceId);

        // validate that message was initialized
        if (!incomingMessage.isInitialized()) {
          log.error().append("Received not fully initialized message: ")
              .append(incomingMessage).commit();
          break;
        }

        // send message to the queue
        connector.protocolEncoder.sendToQueue (sourceId, context, incomingMessage);
      }
    } catch (IOException ignored) {
    } catch (InterruptedException ignored) {
      // ignore
    } catch (Throwable throwable) {
      log.error().append("Unexpected exception: ").append(throwable).commit();
    }
    // stop current client connection processing
    stop(true);
  }

  /**
   * Queue processing routine. Messages read from queue are sent to socket
   */
  private void queueProcessingRoutine() {
    try {
      // create and initialize writer
      OutputStream outputStream = socket.getOutputStream();
      ProtocolWriter writer = new ProtocolWriter();
      writer.setTarget(outputStream);

      // send messages until interrupted
      while (!isInterrupted.get() && socket.isConnected() && !socket.isClosed()) {
        // clear message
        outgoingMessage.clear();

        // wait for a message; send a heartbeat on timeout
        if (!queue.receive (outgoingMessage, heartbeatMills) && !createHeartbeat ()) {
          continue;
        }
        // send message to the socket
        connector.protocolEncoder.sendToSocket(sourceId, context, writer, outgoingMessage);
      }
    } catch (IOException ignored) {
    } catch (InterruptedException ignored) {
      // ignore
    } catch (Throwable throwable) {
      log.error().append("Unexpected exception: ").append(throwable).commit();
    }
    stop(false);
  }

  DoubleLinkedListNode<ClusterClientConnection> getNode() {
    return node;
  }
  void setNode(DoubleLinkedListNode<ClusterClientConnection> node) {
    this.node = node;
  }

  private boolean createHeartbeat () {
    if (connector.connectionType == ConnectionType.DATA_CONNECTION) {
      outgoingMessage.setKind (InternalMessage.Type.SERVER_TO_CLIENT);

      ServerToClientMessage stc = outgoingMessage.useServerToClient ();
      stc.setMessageType (ServerToClientMessage.Type.HEART_BEAT);
      stc.setClientRequestId (0);
    } else if (connector.connectionType == ConnectionType.SERVICE_CONNECTION) {
      outgoingMessage.setKind (InternalMessage.Type.SERVICE_MESSAGE);

      ServiceMessage serviceMessage = outgoingMessage.useService ();
      serviceMessage.setMessageType (ServiceMessage.Type.HEART_BEAT);
      UUIDUtil.ZERO_VALUE.copyTo(serviceMessage.useRequestId());
      serviceMessage.setSubmitTimestamp(TimeKeeper.currentTimeMillis());
    } else {
      return false;
    }

    return true;
  }

  public void setSocketTimeout (long timeout)
  {
    try {
      timeout = Math.max(timeout, 1000);

      this.heartbeatMills = Math.min (timeout / 2, 500);
      socket.setSoTimeout ((int)timeout);
    }
    catch (SocketException e) {
      log.error().append(e).commit();
    }
  }
}
