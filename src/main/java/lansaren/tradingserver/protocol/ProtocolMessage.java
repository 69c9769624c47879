/*
 * The operations a serializable protocol message offers: sizing, reading and writing in plain or
 * length-delimited form, clearing, and an initialized check.
 */
package lansaren.tradingserver.protocol;

import java.io.IOException;

public interface ProtocolMessage {
    int computeEncodedSize();

    boolean readDelimitedFrom(ProtocolReader reader) throws IOException;

    void readFrom(ProtocolReader reader) throws IOException;

    void writeTo(ProtocolWriter writer) throws IOException;

    void writeDelimitedTo(ProtocolWriter writer) throws IOException;

    void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException;

    void clear();

    boolean isInitialized();
}
