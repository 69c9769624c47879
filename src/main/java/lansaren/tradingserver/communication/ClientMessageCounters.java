/*
 * Counts the sent and received messages of one message type for one client, and registers itself
 * over JMX so that each type appears beneath its client. Atomic counters let several threads
 * update it.
 */
package lansaren.tradingserver.communication;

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

public class ClientMessageCounters implements ClientMessageCountersMBean{
    private static final GFLog log = GFLogFactory.getLog(ClientMessageCounters.class);
    private final AtomicLong messagesReceived = new AtomicLong(0);
    private final AtomicLong messagesSent = new AtomicLong(0);

    /**
     * The message key extends the client's ObjectName, so this bean sits beside the client total;
     * a name clash, such as a second instance for the same client and type, is only logged, and
     * the bean stays unregistered while still counting.
     */
    ClientMessageCounters(String jmxPrefix, String clientUsername, String messageName) {
        try {
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            ObjectName objectName = new ObjectName(jmxPrefix + ":type=Client,name=" + clientUsername + ",message=" + messageName);
            mbs.registerMBean(this, objectName);
        } catch (MalformedObjectNameException | InstanceAlreadyExistsException | NotCompliantMBeanException | MBeanRegistrationException exception) {
            log.error().append("An exception during MBean registration: ").append(exception).commit();
        } catch (Throwable throwable) {
            log.error().append("Unexpected exception: ").append(throwable).commit();
        }
    }
    void onMessageSent() {
        messagesSent.incrementAndGet();
    }

    void onMessageReceived() {
        messagesReceived.incrementAndGet();
    }

    public long getMessagesReceived() {
        return messagesReceived.get();
    }

    public long getMessagesSent() {
        return messagesSent.get();
    }
}
