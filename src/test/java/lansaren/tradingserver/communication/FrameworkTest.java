/*
 * Checks that the Framework singleton delivers an InternalMessage to a queue attached under an id
 * and stamps the given source id on it. It also checks that a full lossy ClientQueue drops
 * messages, counts what it sent and dropped, and posts a MESSAGE_LOSS notice to the internal queue
 * paired with it. Each test records the ids it attaches, and the ids are detached afterwards so
 * the shared singleton starts the next test without them. request() builds the message that both
 * tests send.
 */
package lansaren.tradingserver.communication;

import lansaren.tradingserver.protocol.ProtocolRoundTripTest;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.internal.InternalMessage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FrameworkTest {
    /**
     * One factory serves every test; its string is the name the test queues are created under.
     */
    private static final QueueFactory FACTORY = new QueueFactory("lansaren.tradingserver.test");
    /**
     * Ids attached by the running test; JUnit makes a new instance per test, so this list starts
     * empty each time.
     */
    private final List<Long> attached = new ArrayList<>();

    @AfterEach
    void detach() {
        // Framework.INSTANCE outlives each test, so any queue left attached would still be
        // reachable by id in later tests.
        attached.forEach(Framework.INSTANCE::detach);
    }

    private long attach(AbstractQueue queue) {
        long id = Framework.INSTANCE.attach(queue);
        attached.add(id);
        return id;
    }

    private static InternalMessage request() {
        InternalMessage message = new InternalMessage();
        message.setKind(InternalMessage.Type.CLIENT_TO_SERVER);
        message.useClientToServer(); // use* resets the field
        // The username mixes 2-, 3- and 4-byte UTF-8 characters, so the compared message carries
        // non-ASCII strings.
        ProtocolRoundTripTest.login("trader é€😀", "secret").copyTo(message.getClientToServer());
        return message;
    }

    @Test
    void sendToDeliversTheMessageToTheAttachedInternalQueue() throws Exception {
        InternalQueue queue = FACTORY.newInternalQueue(64 * 1024, 2, "framework-send");
        long id = attach(queue);
        InternalMessage sent = request();

        assertTrue(Framework.INSTANCE.sendTo(id, 77, sent));

        InternalMessage received = new InternalMessage();
        // The wait is bounded, so a missing delivery fails the test instead of hanging it.
        assertTrue(queue.receive(received, 1000));
        assertEquals(sent, received);
        assertEquals(77, received.getSourceId());
    }

    @Test
    void fullLossyClientQueueDiscardsCountsAndTellsItsPair() throws Exception {
        // A 256-sized queue fills well before ten login requests are sent, so some sends must be
        // dropped.
        ClientQueue client = FACTORY.newClientQueue(256, 1);
        InternalQueue pair = FACTORY.newInternalQueue(64 * 1024, 2, "framework-pair");
        long clientId = attach(client);
        // The pair is the internal queue the client queue reports its losses to.
        Framework.INSTANCE.setPair(clientId, attach(pair));

        for (int i = 0; i < 10; i++) {
            assertTrue(Framework.INSTANCE.sendTo(clientId, 1, request()), "a lossy send succeeds even when dropped");
        }

        assertTrue(client.getMessagesDiscarded() > 0);
        // Every send is either sent or discarded, never both or neither, so the two counters add
        // up to exactly 10.
        assertEquals(10, client.getMessagesSent() + client.getMessagesDiscarded());
        InternalMessage notice = new InternalMessage();
        assertTrue(pair.receive(notice, 1000));
        assertEquals(InternalMessage.Type.SERVER_TO_CLIENT, notice.getKind());
        assertEquals(ServerToClientMessage.Type.MESSAGE_LOSS, notice.getServerToClient().getMessageType());
    }
}
