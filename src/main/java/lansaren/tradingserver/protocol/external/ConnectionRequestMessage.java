/*
 * Holds one connection-request message with seven required fields: three int version parts, a
 * nested UUID token, two long timeouts and a boolean flag. Presence is tracked separately from the
 * values by bits in one long mask. Setters and use* accessors set a bit, clear* drops it, and get*
 * reads the value whatever the bit says. Encoding checks that every bit is set, then writes
 * tag/value pairs in a fixed order; decoding loops over tags and sets bits as fields arrive. When
 * __Creator is non-null, the UUID and any duplicate come from that pool.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Pooled message object; the "Use After Free" assertions in every accessor fail once a pooled
 * instance's _slot is negative, but only while assertions are enabled.
 */
public class ConnectionRequestMessage extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * Presence bits, one per field in declaration order: 1 MajorVersion, 2 MinorVersion, 4
     * PatchVersion, 8 ClientToken, 16 DisconnectTimeout, 32 SocketTimeout, 64 IsClientConnection.
     * Only these seven low bits are used, so 0x7f means every field is present.
     */
    private long __BitMask0;

    /**
     * Pool that supplies the UUID and duplicates and takes the UUID back in destroy; when null,
     * both are allocated with new and nothing is checked in.
     */
    protected ExternalProtocol.Pool __Creator;

    // @Required
    private int _MajorVersion;

    // @Required
    private int _MinorVersion;

    // @Required
    private int _PatchVersion;

    // @Required
    private UUID _ClientToken;

    // @Required
    private long _DisconnectTimeout;

    // @Required
    private long _SocketTimeout;

    // @Required
    private boolean _IsClientConnection;

    public boolean hasMajorVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 1L) == 1L);
    }

    public void clearMajorVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~1L;
    }

    /**
     * Marks the field present and returns its current value unchanged, so a value left over from
     * before a clear becomes visible again.
     */
    public int useMajorVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 1;
        return _MajorVersion;
    }

    /**
     * Returns the stored value even when the presence bit is clear, which may be a stale value
     * from earlier use of a pooled instance.
     */
    public int getMajorVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _MajorVersion;
    }

    public void setMajorVersion(int value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 1;
        _MajorVersion = value;
    }

    public boolean hasMinorVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 2L) == 2L);
    }

    public void clearMinorVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~2L;
    }

    public int useMinorVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 2;
        return _MinorVersion;
    }

    public int getMinorVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _MinorVersion;
    }

    public void setMinorVersion(int value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 2;
        _MinorVersion = value;
    }

    public boolean hasPatchVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 4L) == 4L);
    }

    public void clearPatchVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~4L;
    }

    public int usePatchVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 4;
        return _PatchVersion;
    }

    public int getPatchVersion() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _PatchVersion;
    }

    public void setPatchVersion(int value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 4;
        _PatchVersion = value;
    }

    public boolean hasClientToken() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 8L) == 8L);
    }

    public void clearClientToken() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~8L;
    }

    /**
     * Reuses the existing UUID after clearing it, and allocates one only on first use, from the
     * pool if present. Bit 8 is set only here and in readFrom right after this call, so a set bit
     * implies a non-null token.
     */
    public UUID useClientToken() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 8;
        if (_ClientToken != null)
            _ClientToken.clear();
        else
            _ClientToken = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        return _ClientToken;
    }

    /**
     * Can return null before the first useClientToken, or a UUID whose presence bit has since been
     * cleared.
     */
    public UUID getClientToken() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ClientToken;
    }

    public boolean hasDisconnectTimeout() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 16L) == 16L);
    }

    public void clearDisconnectTimeout() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~16L;
    }

    public long useDisconnectTimeout() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 16;
        return _DisconnectTimeout;
    }

    public long getDisconnectTimeout() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _DisconnectTimeout;
    }

    public void setDisconnectTimeout(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 16;
        _DisconnectTimeout = value;
    }

    public boolean hasSocketTimeout() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 32L) == 32L);
    }

    public void clearSocketTimeout() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~32L;
    }

    public long useSocketTimeout() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 32;
        return _SocketTimeout;
    }

    public long getSocketTimeout() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _SocketTimeout;
    }

    public void setSocketTimeout(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 32;
        _SocketTimeout = value;
    }

    public boolean hasIsClientConnection() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 64L) == 64L);
    }

    public void clearIsClientConnection() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~64L;
    }

    public boolean useIsClientConnection() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 64;
        return _IsClientConnection;
    }

    public boolean getIsClientConnection() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _IsClientConnection;
    }

    public void setIsClientConnection(boolean value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        __BitMask0 |= 64;
        _IsClientConnection = value;
    }

    @Override
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";

        int hash = 0;
        // Folds the mask into the hash so that presence affects it. Example: only MajorVersion = 3
        // present gives mask 1 and hash 1 ^ 3 = 2.
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasMajorVersion())
            hash ^= _MajorVersion;
        if (hasMinorVersion())
            hash ^= _MinorVersion;
        if (hasPatchVersion())
            hash ^= _PatchVersion;
        if (hasClientToken())
            hash ^= _ClientToken.hashCode();
        if (hasDisconnectTimeout())
            hash ^= (int) (_DisconnectTimeout ^ (_DisconnectTimeout >>> 32));
        if (hasSocketTimeout())
            hash ^= (int) (_SocketTimeout ^ (_SocketTimeout >>> 32));
        // Uses the same constants as Boolean.hashCode for true and false.
        if (hasIsClientConnection())
            hash ^= _IsClientConnection ? 1231 : 1237;
        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null || !(that instanceof ConnectionRequestMessage))
            return false;
        return equals((ConnectionRequestMessage) that);
    }

    /**
     * Masks are compared first, so each field check needs only this side's bit; values of absent
     * fields are ignored, matching hashCode, which also skips them.
     */
    public boolean equals(ConnectionRequestMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;

        if (this == that)
            return true;

        if (__BitMask0 != that.__BitMask0)
            return false;

        if (hasMajorVersion() && getMajorVersion() != that.getMajorVersion())
            return false;
        if (hasMinorVersion() && getMinorVersion() != that.getMinorVersion())
            return false;
        if (hasPatchVersion() && getPatchVersion() != that.getPatchVersion())
            return false;
        if (hasClientToken() && !getClientToken().equals(that.getClientToken()))
            return false;
        if (hasDisconnectTimeout() && getDisconnectTimeout() != that.getDisconnectTimeout())
            return false;
        if (hasSocketTimeout() && getSocketTimeout() != that.getSocketTimeout())
            return false;
        if (hasIsClientConnection() && getIsClientConnection() != that.getIsClientConnection())
            return false;
        return true;
    }

    /**
     * Makes the target's presence match the source's field by field, so fields absent here are
     * cleared there. The token is copied into the target's own UUID from useClientToken, so the
     * two messages never share one UUID object.
     */
    public void copyTo(ConnectionRequestMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (this == that)
            return;

        if (hasMajorVersion())
            that.setMajorVersion(getMajorVersion());
        else
            that.clearMajorVersion();
        if (hasMinorVersion())
            that.setMinorVersion(getMinorVersion());
        else
            that.clearMinorVersion();
        if (hasPatchVersion())
            that.setPatchVersion(getPatchVersion());
        else
            that.clearPatchVersion();
        if (hasClientToken())
            getClientToken().copyTo(that.useClientToken());
        else
            that.clearClientToken();
        if (hasDisconnectTimeout())
            that.setDisconnectTimeout(getDisconnectTimeout());
        else
            that.clearDisconnectTimeout();
        if (hasSocketTimeout())
            that.setSocketTimeout(getSocketTimeout());
        else
            that.clearSocketTimeout();
        if (hasIsClientConnection())
            that.setIsClientConnection(getIsClientConnection());
        else
            that.clearIsClientConnection();
    }

    /**
     * All seven bits must be set, and then the nested token must report its own required fields as
     * set. Bit 8 implies the token is non-null, so the dereference follows the mask check.
     */
    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if ((__BitMask0 & 0x7fL) != 0x7fL)
            return false;

        if (!_ClientToken.isInitialized())
            return false;
        return true;
    }

    /**
     * Returns the name of the first missing field in declaration order, or a nested path such as
     * "ClientToken->" plus the token's own missing field, and null when complete. The message is
     * used by computeEncodedSize's exception.
     */
    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!hasMajorVersion())
            return "MajorVersion";
        if (!hasMinorVersion())
            return "MinorVersion";
        if (!hasPatchVersion())
            return "PatchVersion";
        if (!hasClientToken())
            return "ClientToken";
        {
            // Checked right after ClientToken's own bit, so a token that is present but incomplete
            // is reported before any later missing field.
            String result = _ClientToken.notInitializedField();
            if (result != null)
                return "ClientToken->" + result;
        }
        if (!hasDisconnectTimeout())
            return "DisconnectTimeout";
        if (!hasSocketTimeout())
            return "SocketTimeout";
        if (!hasIsClientConnection())
            return "IsClientConnection";
        return null;
    }

    /**
     * Drops every presence bit but keeps the UUID object for reuse; primitive values remain in
     * their fields, hidden behind the cleared bits.
     */
    public void clear() {
        __BitMask0 = 0L;
        if (_ClientToken != null)
            _ClientToken.clear();
    }

    /**
     * Returns the token to the pool when there is one, and in either case drops the reference so a
     * later useClientToken allocates a new UUID.
     */
    public void destroy() {
        if (_ClientToken != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_ClientToken);
            _ClientToken = null;
        }
    }

    @Override
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Validates before sizing, so an incomplete message throws IllegalStateException naming
        // the missing field, before any byte is written by writeDelimitedTo.
        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());

        int size = 0;
        // Each "size += 1" counts one tag byte. All tags here (8 to 56) are below 128, so each
        // fits in a single varint byte.
        size += 1;
        size += ProtocolWriter.computeUInt32Size(_MajorVersion);
        size += 1;
        size += ProtocolWriter.computeUInt32Size(_MinorVersion);
        size += 1;
        size += ProtocolWriter.computeUInt32Size(_PatchVersion);
        size += 1;
        int fieldSize;
        // The token costs a varint length prefix plus its encoded body, mirroring
        // token.writeDelimitedTo in writeTo.
        size += ProtocolWriter.computeUInt32Size(fieldSize = _ClientToken.computeEncodedSize()) + fieldSize;
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_DisconnectTimeout);
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_SocketTimeout);
        size += 1;
        // Tag byte plus a single value byte for the boolean, matching the 1 or 0 byte that writeTo
        // writes.
        size += 1;
        return size;
    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");

        // A first byte of -1 returns false without touching any field; otherwise that byte starts
        // the length varint.
        int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;

        int size = reader.readRawUInt32((byte) firstByte);
        // Bounds readFrom to the declared length and restores the previous limit afterwards, so a
        // nested message cannot read past its own bytes.
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");

        // Existing presence bits are not reset first, so fields missing from the input keep
        // whatever presence and values the object already had; call clear beforehand for a fresh
        // decode.
        boolean done = false;
        while (!done) {
            // Tags follow the protobuf layout of field number shifted left by three plus wire
            // type. For example, 8 = field 1 varint and 34 = (4 << 3) | 2, field 4
            // length-delimited.
            int number = reader.readTag();
            switch (number) {
                // Tag 0 ends the loop.
                case 0: {
                    done = true;
                    break;
                }
                case 8: { // MajorVersion
                    _MajorVersion = reader.readUInt32();
                    __BitMask0 |= 1;
                    break;
                }
                case 16: { // MinorVersion
                    _MinorVersion = reader.readUInt32();
                    __BitMask0 |= 2;
                    break;
                }
                case 24: { // PatchVersion
                    _PatchVersion = reader.readUInt32();
                    __BitMask0 |= 4;
                    break;
                }
                case 34: { // ClientToken
                    // Reads the length-prefixed token into the reused or newly obtained UUID; bit
                    // 8 was already set by useClientToken.
                    useClientToken().readDelimitedFrom(reader);
                    __BitMask0 |= 8;
                    break;
                }
                case 40: { // DisconnectTimeout
                    _DisconnectTimeout = reader.readUInt64();
                    __BitMask0 |= 16;
                    break;
                }
                case 48: { // SocketTimeout
                    _SocketTimeout = reader.readUInt64();
                    __BitMask0 |= 32;
                    break;
                }
                case 56: { // IsClientConnection
                    _IsClientConnection = reader.readBoolean();
                    __BitMask0 |= 64;
                    break;
                }
                // Unknown tags are not skipped; decoding stops with an exception, and fields read
                // before it stay set.
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Flushes only after the full length-prefixed message has been written.
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");

        // The length prefix comes from computeEncodedSize, which also enforces completeness, so
        // this path never writes a partial message.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");

        // Writes every field unconditionally, in tag order, without checking presence; only
        // writeDelimitedTo runs the completeness check first.
        writer.writeUInt32(8);
        writer.writeUInt32(_MajorVersion);
        writer.writeUInt32(16);
        writer.writeUInt32(_MinorVersion);
        writer.writeUInt32(24);
        writer.writeUInt32(_PatchVersion);
        writer.writeUInt32(34);
        _ClientToken.writeDelimitedTo(writer);
        writer.writeUInt32(40);
        writer.writeUInt64(_DisconnectTimeout);
        writer.writeUInt32(48);
        writer.writeUInt64(_SocketTimeout);
        writer.writeUInt32(56);
        writer.writeByte(_IsClientConnection ? (byte) 1 : (byte) 0);
    }

    @Override
    public String toString() {
        // Lists only present fields. Example: with only MajorVersion = 1 set, the result is "{
        // MajorVersion = 1 }".
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasMajorVersion()) {
            builder.append(" MajorVersion = ");
            builder.append(_MajorVersion);
        }
        if (hasMinorVersion()) {
            builder.append(" MinorVersion = ");
            builder.append(_MinorVersion);
        }
        if (hasPatchVersion()) {
            builder.append(" PatchVersion = ");
            builder.append(_PatchVersion);
        }
        if (hasClientToken()) {
            builder.append(" ClientToken = ");
            builder.append(_ClientToken.toString());
        }
        if (hasDisconnectTimeout()) {
            builder.append(" DisconnectTimeout = ");
            builder.append(_DisconnectTimeout);
        }
        if (hasSocketTimeout()) {
            builder.append(" SocketTimeout = ");
            builder.append(_SocketTimeout);
        }
        if (hasIsClientConnection()) {
            builder.append(" IsClientConnection = ");
            builder.append(_IsClientConnection);
        }
        builder.append(" }");
        return builder.toString();
    }

    public ConnectionRequestMessage duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Takes the copy from the same pool when one is set, so a pooled original yields a pooled
        // copy; copyTo then mirrors presence and values.
        ConnectionRequestMessage copy = __Creator != null ? __Creator.checkOutConnectionRequestMessage() : new ConnectionRequestMessage();
        copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        // Same layout as toString, written into a gflogger entry instead of a new string; the
        // token is passed to append directly rather than through toString.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasMajorVersion()) {
            builder.append(" MajorVersion = ");
            builder.append(_MajorVersion);
        }
        if (hasMinorVersion()) {
            builder.append(" MinorVersion = ");
            builder.append(_MinorVersion);
        }
        if (hasPatchVersion()) {
            builder.append(" PatchVersion = ");
            builder.append(_PatchVersion);
        }
        if (hasClientToken()) {
            builder.append(" ClientToken = ");
            builder.append(_ClientToken);
        }
        if (hasDisconnectTimeout()) {
            builder.append(" DisconnectTimeout = ");
            builder.append(_DisconnectTimeout);
        }
        if (hasSocketTimeout()) {
            builder.append(" SocketTimeout = ");
            builder.append(_SocketTimeout);
        }
        if (hasIsClientConnection()) {
            builder.append(" IsClientConnection = ");
            builder.append(_IsClientConnection);
        }
        builder.append(" }");
    }
}
