/*
 * Encodes a login request and decodes it back twice: once through a byte array sized exactly by
 * computeEncodedSize, and once as two length-delimited messages on a stream. Each decoded message
 * must equal the one sent, and non-ASCII strings must appear on the wire as standard UTF-8.
 * login() is public, and other tests use it to build a message with nested strings and a nested
 * UUID.
 */
package lansaren.tradingserver.protocol;

import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.LoginRequestMessage;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class ProtocolRoundTripTest {
    /** 2-, 3- and 4-byte UTF-8 characters: 9 bytes. */
    static final String TEXT = "é€😀";

    /** A login request: strings inside a nested message, and a nested UUID. */
    public static ClientToServerMessage login(String username, String password) {
        ClientToServerMessage message = new ClientToServerMessage();
        message.setMessageType(ClientToServerMessage.Type.LOGIN_REQUEST);
        message.setClientRequestId(42);
        message.setRequestSubmitTimestamp(1_700_000_000_000L);
        lansaren.tradingserver.protocol.common.UUID partitionKey = message.usePartitionKey(); // use* resets the field
        // -1 sets all 64 bits of the high half, so the UUID encoding is tested with a negative
        // long.
        partitionKey.setMSB(-1);
        partitionKey.setLSB(7);
        LoginRequestMessage login = message.useLoginRequest();
        // useUsername gives the nested string, and the text is appended to it.
        login.useUsername().append(username);
        login.usePassword().append(password);
        return message;
    }

    @Test
    void byteArrayRoundTripKeepsNonAsciiStringsAsStandardUtf8() throws IOException {
        ClientToServerMessage sent = login("trader " + TEXT, "pässwörd");
        // The buffer holds exactly computeEncodedSize bytes, and writer and reader both use the
        // whole buffer, from offset 0 to its length.
        byte[] buffer = new byte[sent.computeEncodedSize()];
        ProtocolWriter writer = new ProtocolWriter();
        writer.setTarget(buffer, 0, buffer.length);
        sent.writeTo(writer);

        ClientToServerMessage received = new ClientToServerMessage();
        ProtocolReader reader = new ProtocolReader();
        reader.setSource(buffer, 0, buffer.length);
        received.readFrom(reader);

        assertEquals(sent, received);
        assertEquals("trader " + TEXT, received.getLoginRequest().getUsername().toString());
        // Decoding the whole buffer as UTF-8 finds the username's bytes in one run, which holds
        // only if each character is written in its standard UTF-8 form.
        assertTrue(new String(buffer, UTF_8).contains("trader " + TEXT), "the wire carries standard UTF-8");
    }

    @Test
    void streamRoundTripReadsStringsThatStraddleTheReadBuffer() throws IOException {
        // 2700-byte strings: the password crosses the reader's 4096-byte buffer in the middle of a character
        ClientToServerMessage first = login(TEXT.repeat(300), TEXT.repeat(300));
        ClientToServerMessage second = login("second", TEXT);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtocolWriter writer = new ProtocolWriter();
        writer.setTarget(out);
        first.writeDelimitedTo(writer);
        // Only the last write flushes, so the first message reaches the stream no later than the
        // second.
        second.writeDelimitedToAndFlush(writer);

        ProtocolReader reader = new ProtocolReader();
        reader.setSource(new ByteArrayInputStream(out.toByteArray()));
        ClientToServerMessage received = new ClientToServerMessage();
        assertTrue(received.readDelimitedFrom(reader));
        assertEquals(first, received);
        // The reused message is cleared so that fields from the first message cannot leak into the
        // comparison with the second.
        received.clear();
        assertTrue(received.readDelimitedFrom(reader));
        assertEquals(second, received);
        // Once both messages are read, readDelimitedFrom returns false at the clean end of the
        // stream.
        assertFalse(received.readDelimitedFrom(reader), "end of stream");
    }
}
