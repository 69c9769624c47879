/*
 * Tracks each client's message traffic for JMX by sorting every queue event into one of nine
 * message types and bumping both a client-wide total and that type's own counter. The client total
 * is registered under the client's name, and each type under the same name plus a message key, so
 * a monitoring tool sees one tree per user. All counters are atomics, so sending and receiving
 * threads can update them at the same time.
 */
package lansaren.tradingserver.communication;

import lansaren.tradingserver.protocol.external.AccountOperationsResponse;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.external.UserDetailsResponse;
import lansaren.tradingserver.protocol.internal.InternalMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;

import java.lang.management.ManagementFactory;
import java.util.concurrent.atomic.AtomicLong;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

public class ClientCounters implements ClientCountersMBean {
    private static final GFLog log = GFLogFactory.getLog(ClientCounters.class);

    /**
     * Each constant's number must equal its position, because that number indexes messageCounters
     * and valueOf must map every index from 0 to 8 back to its constant.
     */
    private enum MessageType {
        USER_VERIFICATION(0, "UserVerification"),
        SUBSCRIPTION(1, "Subscription"),
        SMALL_QUERY(2, "SmallQuery"),
        LARGE_QUERY(3, "LargeQuery"),
        ORDER(4, "Order"),
        STREAMING(5, "Streaming"),
        DATABASE_MODIFICATION(6, "DatabaseModification"),
        BARS(7, "Bars"),
        OTHER(8, "Other");
        private final int value;
        private final String name;
        MessageType(int value, String name){
            this.value = value;
            this.name = name;
        }
        public int getNumber(){
            return value;
        }
        public String getName() {
            return name;
        }
        /**
         * Returns null for anything outside 0 to 8; the constructor loop depends on every array
         * index having a constant here.
         */
        public static MessageType valueOf(int value){
            switch (value){
                case 0: return USER_VERIFICATION;
                case 1: return SUBSCRIPTION;
                case 2: return SMALL_QUERY;
                case 3: return LARGE_QUERY;
                case 4: return ORDER;
                case 5: return STREAMING;
                case 6: return DATABASE_MODIFICATION;
                case 7: return BARS;
                case 8: return OTHER;
                default: return null;
            }
        }

        /**
         * Classifies by looking at the payload: server-to-client replies map by their reply type,
         * and a service message counts as a database modification only when it carries a quorum
         * response of type ALTER_USER_DATABASE_RESPONSE; every other case, including an absent
         * payload, becomes OTHER.
         */
        public static MessageType typeFor(InternalMessage message) {
            if (message.getKind() == InternalMessage.Type.SERVER_TO_CLIENT) {
                if (!message.hasServerToClient())
                    return OTHER;

                ServerToClientMessage stc = message.getServerToClient();

                switch (stc.getMessageType()) {
                    case USER_VERIFICATION_RESPONSE:
                        return USER_VERIFICATION;
                    case SECURITY_SUBSCRIPTION_RESPONSE:
                    case STATISTICS_SUBSCRIPTION_RESPONSE:
                    case BROAD_STREAMING_RESPONSE:
                        return SUBSCRIPTION;
                    case USER_DATABASE_INSTANCE_RESPONSE:
                    case USER_ACCOUNTS_RESPONSE:
                    case USER_SETTINGS_RESPONSE:
                        return SMALL_QUERY;
                    case USER_DATABASE_COLLECTION_RESPONSE:
                    case ACCOUNT_LOG_RESPONSE:
                        return LARGE_QUERY;
                    case ACCOUNT_OPERATIONS_RESPONSE:
                        // A missing payload breaks out of the switch and ends at the final return
                        // OTHER.
                        if (!stc.hasAccountOperations())
                            break;

                        AccountOperationsResponse response = stc.getAccountOperations();

                        // A reply naming one account counts as a small query; one without an
                        // account id counts as a large query.
                        return response.hasAccountId() ? SMALL_QUERY : LARGE_QUERY;
                    case USER_DETAILS_RESPONSE:
                        if (!stc.hasUserDetails())
                            break;

                        UserDetailsResponse userDetails = stc.getUserDetails();

                        // For example, two user details entries give LARGE_QUERY, while one entry
                        // or none give SMALL_QUERY.
                        return userDetails.getUserDetailsCount() > 1 ? LARGE_QUERY : SMALL_QUERY;
                    case STREAM_DATA_UPDATE:
                        // A stream update that carries an order counts as ORDER rather than
                        // STREAMING.
                        return stc.hasOrder() ? ORDER : STREAMING;
                    case ORDER_RESPONSE:
                        return ORDER;
                    case PRICES_RESPONSE:
                        return BARS;
                    case BROAD_STREAMING_UPDATE:
                        return STREAMING;
                    default:
                        return OTHER;
                }

            } else if (message.getKind() == InternalMessage.Type.SERVICE_MESSAGE) {
                if (!message.hasService())
                    return OTHER;

                ServiceMessage service = message.getService();

                if (!service.hasQuorumResponse())
                    return OTHER;

                ServerToClientMessage stc = service.getQuorumResponse();

                if (stc.getMessageType() == ServerToClientMessage.Type.ALTER_USER_DATABASE_RESPONSE)
                    return DATABASE_MODIFICATION;
            }

            return OTHER;
        }
    }

    private static final int EVENT_TYPE_COUNT = MessageType.values().length;
    private final AtomicLong messagesReceived = new AtomicLong(0);
    private final AtomicLong messagesSent = new AtomicLong(0);
    private final AtomicLong messagesDiscarded = new AtomicLong(0);
    /**
     * Indexed by MessageType.getNumber(), so it holds one counter per constant, nine with the
     * current enum.
     */
    private final ClientMessageCounters[] messageCounters = new ClientMessageCounters[EVENT_TYPE_COUNT];

    /**
     * A registration failure is logged, not thrown, so the object still counts messages even when
     * it is not visible over JMX; the per-type counters are created afterwards and register
     * themselves.
     */
    ClientCounters(String jmxPrefix, String username) {
        try {
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            ObjectName objectName = new ObjectName(jmxPrefix + ":type=Client,name=" + username);
            mbs.registerMBean(this, objectName);
        } catch (MalformedObjectNameException | InstanceAlreadyExistsException | NotCompliantMBeanException | MBeanRegistrationException exception) {
            log.error().append("An exception during MBean registration: ").append(exception).commit();
        } catch (Throwable throwable) {
            log.error().append("Unexpected exception: ").append(throwable).commit();
        }
        for (int i = 0; i < messageCounters.length; i++)
            messageCounters[i] = new ClientMessageCounters(jmxPrefix, username, MessageType.valueOf(i).getName());
    }

    void onMessageSent(InternalMessage message) {
        MessageType type = MessageType.typeFor(message);

        messagesSent.incrementAndGet();
        // The client total and the type counter are separate atomics, so a reader can briefly see
        // one updated before the other.
        messageCounters[type.getNumber()].onMessageSent();
    }

    void onMessageReceived(InternalMessage message) {
        MessageType type = MessageType.typeFor(message);

        messagesReceived.incrementAndGet();
        messageCounters[type.getNumber()].onMessageReceived();
    }

    /**
     * Discards only move the client-wide total, since no message is passed in to classify.
     */
    void onMessageDiscarded() {
        messagesDiscarded.incrementAndGet();
    }

    public long getMessagesReceived() {
        return messagesReceived.get();
    }

    public long getMessagesSent() {
        return messagesSent.get();
    }

    public long getMessagesDiscarded() {
        return messagesDiscarded.get();
    }

    /**
     * The three totals are read one after another, so concurrent updates can make the difference
     * negative, and it is clamped at zero; for example, 10 sent, 7 received and 1 discarded give 2
     * pending.
     */
    public long getMessagesPending() {
        return Math.max(0, messagesSent.get() - messagesReceived.get() - messagesDiscarded.get());
    }
}
