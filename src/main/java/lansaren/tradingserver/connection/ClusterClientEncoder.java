package lansaren.tradingserver.connection;

import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.internal.InternalMessage;

import java.io.IOException;
import java.net.SocketAddress;

/**
 * Encoder interface used to interact with external message sender/receiver.
 * This interface is not thread safe and calling functions of this interface
 * can be done only from respectful socket or queue threads
 */
public interface ClusterClientEncoder {
  /**
   * Sends incoming message to queue. This function will be called from
   * socket processor thread
   * @param sourceId queue this message came from to set at proper field
   * @param context context of the connection returned when connection was established
   * @param message message to send, must be written into stream without any extra operations
   * @throws InterruptedException thrown by queue when queue is full and thread was interrupted
   */
  void sendToQueue(long sourceId, Object context, InternalMessage message)
      throws IOException, InterruptedException;
  /**
   * Sends internal message to socket. This function will be called from
   * queue processor thread.
   * @param sourceId queue this message came from
   * @param context context of the connection returned when connection was established
   * @param writer writer to user for sending message into the stream
   * @param message message to send, must be sent without any extra operations
   */
  void sendToSocket(long sourceId, Object context, ProtocolWriter writer, InternalMessage message)
      throws IOException;

  /**
   * Receives message from protocol and returns a flag of reception success/failure
   * @param sourceId queue this message came from
   * @param context context of the connection returned when connection was established
   * @param reader reader
   * @param message message
   * @return true if incoming message was received and false when incoming stream has finished
   * @throws IOException thrown by reader
   */
  boolean receiveFrom(long sourceId, Object context, ProtocolReader reader, InternalMessage message)
      throws IOException, InterruptedException;

  /**
   * Returns context along with queue id when sendToQueue is called.
   * This is a first message called from newly created connection, so
   * you can create session and store session details.
   * You have to return connection session, so return value will always
   * be sent in sendToQueue and sendToSocket calls.
   * @param clientQueueId newly created queue ID
   * @param connectionType type of created connection
   * @param remoteAddress remote client address
   * @return user session
   */
  Object onClientConnected(ClusterClientConnection clientConnection, long clientQueueId, ConnectionType connectionType, SocketAddress remoteAddress);
  void onClientDisconnected(ClusterClientConnection clientConnection, long clientQueueId, Object context);
}
