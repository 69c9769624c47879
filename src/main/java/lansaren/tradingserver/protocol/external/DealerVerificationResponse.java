/*
 * Carries the result of a dealer verification, which is a required StatusCode plus an optional
 * nested DealerMessage and an optional UUID access token, and encodes it to and from a
 * tag-prefixed byte stream. A long bit mask tracks presence (1 for Status, 2 for Dealer, 4 for
 * AccessToken). The nested objects are obtained lazily from the ExternalProtocol.Pool in
 * __Creator, or with new when it is null, and destroy() hands them back. Nested messages are
 * written and read length-delimited through their own writeDelimitedTo and readDelimitedFrom, so
 * computeEncodedSize adds each one's size plus its length prefix. isInitialized and
 * notInitializedField look into the nested messages, and serializing throws IllegalStateException
 * when a required field is missing at any depth.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class DealerVerificationResponse extends PoolableObject implements ProtocolMessage, Loggable {

    protected ExternalProtocol.Pool __Creator;

    /**
     * Presence bits: 1 for Status, 2 for Dealer and 4 for AccessToken; a field's value counts only
     * while its bit is set.
     */
    private long __BitMask0;
    /**
     * The enum value is stored directly rather than pooled, so clear() and destroy() leave it in
     * place, and only its bit decides whether it counts.
     */
    private StatusCode _Status;
    private DealerMessage _Dealer;
    private UUID _AccessToken;

    public boolean hasStatus() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 1L) == 1L;
    }

    public void clearStatus() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~1L;
    }

    /**
     * Unlike the other use methods, this one neither allocates nor resets anything: it marks
     * Status present and returns whatever value is stored.
     */
    public StatusCode useStatus() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 1L;
        return _Status;
    }

    public StatusCode getStatus() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return _Status;
    }

    public void setStatus(StatusCode value) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // Null is rejected because Status is required, and writeTo and hashCode call getNumber on
        // it.
        if (value == null) {
            throw new IllegalArgumentException("Field 'Status' cannot be set to null.");
        }
        __BitMask0 |= 1L;
        _Status = value;
    }

    public boolean hasDealer() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 2L) == 2L;
    }

    public void clearDealer() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~2L;
    }

    /**
     * Reuses and clears the existing nested message, or obtains one from the pool, and returns it
     * for the caller or readFrom to fill.
     */
    public DealerMessage useDealer() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 2L;
        if (_Dealer != null) {
            _Dealer.clear();
        } else {
            _Dealer = (__Creator != null) ? __Creator.checkOutDealerMessage() : new DealerMessage();
        }
        return _Dealer;
    }

    public DealerMessage getDealer() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (_Dealer);
    }

    public boolean hasAccessToken() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (__BitMask0 & 4L) == 4L;
    }

    public void clearAccessToken() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 &= ~4L;
    }

    public UUID useAccessToken() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        __BitMask0 |= 4L;
        if (_AccessToken != null) {
            _AccessToken.clear();
        } else {
            _AccessToken = (__Creator != null) ? __Creator.checkOutUUID() : new UUID();
        }
        return _AccessToken;
    }

    public UUID getAccessToken() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (_AccessToken);
    }

    @Override
    public int hashCode() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
        hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasStatus()) {
            // Status contributes its protocol number, which is the same for equal constants, so
            // the hash agrees with equals.
            hash ^= _Status.getNumber();
        }
        if (hasDealer()) {
            hash ^= _Dealer.hashCode();
        }
        if (hasAccessToken()) {
            hash ^= _AccessToken.hashCode();
        }
        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if ((that != null) && (that instanceof DealerVerificationResponse)) {
            return equals((DealerVerificationResponse)that);
        } else {
            return false;
        }
    }

    public boolean equals(DealerVerificationResponse that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // If parameter is null return false.
        if (that == null) {
            return false;
        }
        // Optimization for a common success case.
        if (this == that) {
            return true;
        }
        // Check that all identical fields are present.
        if (__BitMask0 != that.__BitMask0) {
            return false;
        }
        // Compare all field contents.
        if (hasStatus() && (getStatus() != that.getStatus())) {
            return false;
        }
        if (hasDealer() && !getDealer().equals(that.getDealer())) {
            return false;
        }
        if (hasAccessToken() && !getAccessToken().equals(that.getAccessToken())) {
            return false;
        }
        return true;
    }

    public void copyTo(DealerVerificationResponse that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (this == that) {
            return;
        }
        if (hasStatus()) {
            // Status is copied by value through setStatus; each nested message is copied into the
            // target's own instance obtained by useDealer or useAccessToken, rather than shared by
            // reference.
            that.setStatus(getStatus());
        } else {
            that.clearStatus();
        }
        if (hasDealer()) {
            getDealer().copyTo(that.useDealer());
        } else {
            that.clearDealer();
        }
        if (hasAccessToken()) {
            getAccessToken().copyTo(that.useAccessToken());
        } else {
            that.clearAccessToken();
        }
    }

    public boolean isInitialized() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // Only Status is required here; an absent Dealer or AccessToken is acceptable, but a
        // present one must itself be initialized.
        if ((__BitMask0 & 1L) != 1L) {
            return false;
        }
        if (hasDealer() && !_Dealer.isInitialized()) {
            return false;
        }
        if (hasAccessToken() && !_AccessToken.isInitialized()) {
            return false;
        }
        return true;
    }

    public String notInitializedField() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // Reports the first missing field as a path: Status when it is absent, or else a nested
        // message's own answer prefixed with that message's name and "->". For example, a field F
        // missing inside Dealer gives Dealer->F, and null means nothing is missing.
        if (!hasStatus()) {
            return "Status";
        }
        if (hasDealer()) {
            String result = _Dealer.notInitializedField();
            if (result != null) {
                return "Dealer" + '-' + '>' + result;
            }
        }
        if (hasAccessToken()) {
            String result = _AccessToken.notInitializedField();
            if (result != null) {
                return "AccessToken" + '-' + '>' + result;
            }
        }
        return null;
    }

    public void clear() {
        // Clears the mask and empties the nested messages while keeping them for reuse; _Status
        // keeps its old value but counts as absent.
        __BitMask0 = 0;
        if (_Dealer != null) {
            _Dealer.clear();
        }
        if (_AccessToken != null) {
            _AccessToken.clear();
        }
    }

    /**
     * Returns the nested messages to the pool and nulls the references, so later use calls obtain
     * new ones; without a pool the messages are only dropped.
     */
    public void destroy() {
        if (_Dealer != null) {
            if (__Creator != null) {
                __Creator.checkInDealerMessage(_Dealer);
            }
            _Dealer = null;
        }
        if (_AccessToken != null) {
            if (__Creator != null) {
                __Creator.checkInUUID(_AccessToken);
            }
            _AccessToken = null;
        }
    }

    @Override
    public int computeEncodedSize() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }
        int size = 0;
        // Status costs one tag byte plus the encoded size of its number. Each present nested
        // message then adds a tag byte, a length prefix for its own encoded size, and that size;
        // for example, a 16-byte AccessToken body adds 1 + computeUInt32Size(16) + 16.
        size += 1;
        size += ProtocolWriter.computeUInt32Size(_Status.getNumber());
        if ((__BitMask0 & 2L) == 2L) {
            size += 1;
            int __DealerSize = _Dealer.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(__DealerSize) + __DealerSize;
        }
        if ((__BitMask0 & 4L) == 4L) {
            size += 1;
            int __AccessTokenSize = _AccessToken.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(__AccessTokenSize) + __AccessTokenSize;
        }
        return size;
    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        // A first byte of -1 marks the end of input and yields false; otherwise the byte starts
        // the length prefix, readFrom runs under a byte limit of that size, and the outer limit is
        // restored afterwards.
        int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        int size = reader.readRawUInt32((byte)firstByte);
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        boolean done = false;
        // Loops until readTag yields 0; fields may arrive in any order, and a repeated tag
        // replaces the earlier value.
        while (!done) {
            int number = reader.readTag();
            switch (number) {
                case 0: {
                    done = true;
                    break;
                }
                case 8: {
                    int value = reader.readUInt32();
                    // StatusCode.valueOf returns null for a number that has no constant, and that
                    // case becomes an exception before the bit is set.
                    _Status = StatusCode.valueOf(value);
                    if (_Status == null) {
                        throw new IllegalStateException("Enumeration 'StatusCode' does not have value " + value);
                    }
                    __BitMask0 |= 1L;
                    break;
                }
                case 18: {
                    // Nested messages are read length-delimited, mirroring writeTo, into an
                    // instance that is cleared or newly obtained; the bit is set once the nested
                    // read has completed.
                    useDealer().readDelimitedFrom(reader);
                    __BitMask0 |= 2L;
                    break;
                }
                case 26: {
                    useAccessToken().readDelimitedFrom(reader);
                    __BitMask0 |= 4L;
                    break;
                }
                default: {
                    // Unknown tags abort the whole read instead of being skipped.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
                }
            }
        }
    }

    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        // The size comes first because the prefix comes before the body; computeEncodedSize throws
        // before any byte is written when a required field is missing at any depth.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        // Status is always written because it is required; the optional messages appear only when
        // their bits are set, each as its tag followed by its own length-prefixed encoding, which
        // matches computeEncodedSize.
        writer.writeUInt32(8);
        writer.writeUInt32(_Status.getNumber());
        if ((__BitMask0 & 2L) == 2L) {
            writer.writeUInt32(18);
            _Dealer.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 4L) == 4L) {
            writer.writeUInt32(26);
            _AccessToken.writeDelimitedTo(writer);
        }
    }

    @Override
    public String toString() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasStatus()) {
            builder.append(" Status = ");
            builder.append(_Status);
        }
        if (hasDealer()) {
            builder.append(" Dealer = ");
            // Nested messages render through their own toString, so the Dealer's fields appear
            // inline and the AccessToken formatting is left to UUID.
            builder.append(_Dealer.toString());
        }
        if (hasAccessToken()) {
            builder.append(" AccessToken = ");
            builder.append(_AccessToken.toString());
        }
        builder.append(" }");
        return builder.toString();
    }

    public DealerVerificationResponse duplicate() {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // The copy is checked out of this instance's pool when there is one, and built with new
        // otherwise, and then copyTo fills it.
        DealerVerificationResponse copy = (__Creator != null) ? __Creator.checkOutDealerVerificationResponse() : new DealerVerificationResponse();
        copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        builder.append("{");
        if (hasStatus()) {
            builder.append(" Status = ");
            builder.append(_Status);
        }
        if (hasDealer()) {
            builder.append(" Dealer = ");
            // Passes the nested objects to the log entry directly rather than building strings
            // first, unlike toString.
            builder.append(_Dealer);
        }
        if (hasAccessToken()) {
            builder.append(" AccessToken = ");
            builder.append(_AccessToken);
        }
        builder.append(" }");
    }

}
