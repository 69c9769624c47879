/*
 * Holds one internal envelope message made of a required kind and source id plus optional
 * sub-messages, and encodes and decodes it with ProtocolWriter and ProtocolReader as tagged,
 * length-delimited fields. One bit in __BitMask0 records whether each field is present, and the
 * accessors, comparisons, copy and codec routines consult that mask instead of null checks. A
 * cleared sub-message object stays attached and is reused by the next use call. When the instance
 * has a pool in __Creator, sub-messages are checked out from that pool and destroy checks them
 * back in. Writing runs computeEncodedSize first, so validation and the length prefix come before
 * the body. Reading takes a length prefix, bounds the reader to it and loops over tags until tag
 * 0.
 */
package lansaren.tradingserver.protocol.internal;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;
import lansaren.tradingserver.protocol.service.ServiceMessage;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Extends PoolableObject, whose _slot is checked by every "Use After Free" assertion: for an
 * instance that has a pool creator, a negative slot means it was handed back and must not be
 * touched. These checks only run when the JVM has assertions enabled.
 */
public class InternalMessage extends PoolableObject implements ProtocolMessage, Loggable  {
    /**
     * Presence bits are 1 Kind, 2 SourceId, 4 ServerToClient, 8 ClientToServer, 16 Service, 32
     * Quote, 64 PriceSnapshot, 128 AccountOperation and 256 BroadStreamingFinishedInfo. Only the
     * low nine bits are used, and clearing a bit leaves the field's value in place.
     */
    private long __BitMask0;

    /**
     * Message kinds, each carrying the number that writeTo puts on the wire and that valueOf maps
     * back. Changing a number means data encoded with the previous number no longer decodes to the
     * same kind.
     */
    public enum Type {
        SERVER_TO_CLIENT(1),
        CLIENT_TO_SERVER(2),
        SERVICE_MESSAGE(3),
        QUOTE(4),
        PRICE_SNAPSHOT(5),
        ACCOUNT_OPERATION(6),
        BROAD_STREAMING_FINISHED(7)
        ;
        
        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }

        /**
         * Reverse of getNumber. It returns null for any number outside 1 to 7, and readFrom turns
         * that null into an IllegalStateException. It overloads the enum's built-in
         * valueOf(String), so a call with an int argument resolves here.
         */
        public static Type valueOf(int value) {
            switch (value) {
                case 1: return SERVER_TO_CLIENT;
                case 2: return CLIENT_TO_SERVER;
                case 3: return SERVICE_MESSAGE;
                case 4: return QUOTE;
                case 5: return PRICE_SNAPSHOT;
                case 6: return ACCOUNT_OPERATION;
                case 7: return BROAD_STREAMING_FINISHED;
            
                default: return null;
            }
        }
    }
    
    /**
     * Pool this instance came from, or null for a free-standing instance. When it is set,
     * sub-messages are checked out from it, destroy checks them back in, duplicate draws its copy
     * from it, and the assertions test _slot.
     */
    protected InternalProtocol.Pool __Creator;
    public boolean hasKind() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 1L) == 1;
    }
    public void clearKind() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~1L;
    }
    /**
     * Marks Kind present and returns the value already stored; unlike setKind it assigns nothing.
     */
    public Type useKind() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 1L;
        return _Kind;
    }
    public Type getKind() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Kind;
    }
    public void setKind(Type value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Null is refused because hashCode and writeTo call getNumber on a Kind that is marked
        // present.
        if (value == null) throw new IllegalArgumentException("Field 'Kind' cannot be set to null.");
        __BitMask0 |= 1L;
        _Kind = value;
    }
        
    public boolean hasSourceId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 2L) == 2;
    }
    public void clearSourceId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~2L;
    }
    public long useSourceId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 2L;
        return _SourceId;
    }
    public long getSourceId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SourceId;
    }
    public void setSourceId(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 2L;
        _SourceId = value;
    }
        
    public boolean hasServerToClient() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 4L) == 4;
    }
    /**
     * Only drops the presence bit. The sub-message object stays attached so that the next
     * useServerToClient can reuse it.
     */
    public void clearServerToClient() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~4L;
    }
    /**
     * Marks the field present and hands back a blank sub-message. An object kept from earlier use
     * is cleared and reused; otherwise one is checked out from the pool or created. Earlier
     * content is lost, so callers fill the returned object after this call. Each use method below
     * for a sub-message follows the same pattern.
     */
    public ServerToClientMessage useServerToClient() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 4L;
        if (_ServerToClient != null) {
            _ServerToClient.clear();
        } else {
            _ServerToClient = (__Creator != null) ? __Creator.checkOutServerToClientMessage() : new ServerToClientMessage();
        }
        return _ServerToClient;
    }
    /**
     * Returns the held object whatever the presence bit says, so the result can be null or hold
     * content left over from before a clear. Check hasServerToClient first; the same applies to
     * every get method for a sub-message.
     */
    public ServerToClientMessage getServerToClient() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ServerToClient;
    }
        
    public boolean hasClientToServer() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 8L) == 8;
    }
    public void clearClientToServer() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~8L;
    }
    public ClientToServerMessage useClientToServer() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 8L;
        if (_ClientToServer != null) {
            _ClientToServer.clear();
        } else {
            _ClientToServer = (__Creator != null) ? __Creator.checkOutClientToServerMessage() : new ClientToServerMessage();
        }
        return _ClientToServer;
    }
    public ClientToServerMessage getClientToServer() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ClientToServer;
    }
        
    public boolean hasService() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 16L) == 16;
    }
    public void clearService() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~16L;
    }
    public ServiceMessage useService() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 16L;
        if (_Service != null) {
            _Service.clear();
        } else {
            _Service = (__Creator != null) ? __Creator.checkOutServiceMessage() : new ServiceMessage();
        }
        return _Service;
    }
    public ServiceMessage getService() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Service;
    }
        
    public boolean hasQuote() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 32L) == 32;
    }
    public void clearQuote() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~32L;
    }
    public Quote useQuote() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 32L;
        if (_Quote != null) {
            _Quote.clear();
        } else {
            _Quote = (__Creator != null) ? __Creator.checkOutQuote() : new Quote();
        }
        return _Quote;
    }
    public Quote getQuote() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Quote;
    }
        
    public boolean hasPriceSnapshot() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 64L) == 64;
    }
    public void clearPriceSnapshot() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~64L;
    }
    public PriceSnapshot usePriceSnapshot() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 64L;
        if (_PriceSnapshot != null) {
            _PriceSnapshot.clear();
        } else {
            _PriceSnapshot = (__Creator != null) ? __Creator.checkOutPriceSnapshot() : new PriceSnapshot();
        }
        return _PriceSnapshot;
    }
    public PriceSnapshot getPriceSnapshot() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _PriceSnapshot;
    }
        
    public boolean hasAccountOperation() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 128L) == 128;
    }
    public void clearAccountOperation() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~128L;
    }
    public AccountOperation useAccountOperation() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 128L;
        if (_AccountOperation != null) {
            _AccountOperation.clear();
        } else {
            _AccountOperation = (__Creator != null) ? __Creator.checkOutAccountOperation() : new AccountOperation();
        }
        return _AccountOperation;
    }
    public AccountOperation getAccountOperation() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _AccountOperation;
    }
        
    public boolean hasBroadStreamingFinishedInfo() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 256L) == 256;
    }
    public void clearBroadStreamingFinishedInfo() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~256L;
    }
    public BroadStreamingFinishedInfo useBroadStreamingFinishedInfo() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 256L;
        if (_BroadStreamingFinishedInfo != null) {
            _BroadStreamingFinishedInfo.clear();
        } else {
            _BroadStreamingFinishedInfo = (__Creator != null) ? __Creator.checkOutBroadStreamingFinishedInfo() : new BroadStreamingFinishedInfo();
        }
        return _BroadStreamingFinishedInfo;
    }
    public BroadStreamingFinishedInfo getBroadStreamingFinishedInfo() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _BroadStreamingFinishedInfo;
    }
        
    /**
     * Starts from the presence mask folded to 32 bits, then XORs in each present field. Two
     * messages that are equal under equals have identical masks and equal present fields, so they
     * get the same hash. Stale values behind cleared bits are skipped.
     */
    @Override
    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Folding XORs the high word into the low one. With only Kind and SourceId present the
        // mask is 3, so this step contributes 3.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasKind()) {
            hash ^= _Kind.getNumber();
        }
        if (hasSourceId()) {
            hash ^= (int)(_SourceId ^ (_SourceId >>> 32));
        }
        if (hasServerToClient()) {
            hash ^= _ServerToClient.hashCode();
        }
        if (hasClientToServer()) {
            hash ^= _ClientToServer.hashCode();
        }
        if (hasService()) {
            hash ^= _Service.hashCode();
        }
        if (hasQuote()) {
            hash ^= _Quote.hashCode();
        }
        if (hasPriceSnapshot()) {
            hash ^= _PriceSnapshot.hashCode();
        }
        if (hasAccountOperation()) {
            hash ^= _AccountOperation.hashCode();
        }
        if (hasBroadStreamingFinishedInfo()) {
            hash ^= _BroadStreamingFinishedInfo.hashCode();
        }
        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Anything that is not an InternalMessage compares unequal; the typed overload does the
        // field-by-field comparison.
        if (that == null || !(that instanceof InternalMessage)) {
            return false;
        }
        return equals((InternalMessage)that);
    }

    public boolean equals(InternalMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        // Checking the masks first ensures both sides have the same fields present. Each later
        // check then compares only fields that both messages hold, and stale values behind cleared
        // bits are ignored.
        if (__BitMask0 != that.__BitMask0) {
            return false;
        }
        if (hasKind() && getKind() != that.getKind()) {
            return false;
        }
        if (hasSourceId() && getSourceId() != that.getSourceId()) {
            return false;
        }
        if (hasServerToClient() && !getServerToClient().equals(that.getServerToClient())) {
            return false;
        }
        if (hasClientToServer() && !getClientToServer().equals(that.getClientToServer())) {
            return false;
        }
        if (hasService() && !getService().equals(that.getService())) {
            return false;
        }
        if (hasQuote() && !getQuote().equals(that.getQuote())) {
            return false;
        }
        if (hasPriceSnapshot() && !getPriceSnapshot().equals(that.getPriceSnapshot())) {
            return false;
        }
        if (hasAccountOperation() && !getAccountOperation().equals(that.getAccountOperation())) {
            return false;
        }
        if (hasBroadStreamingFinishedInfo() && !getBroadStreamingFinishedInfo().equals(that.getBroadStreamingFinishedInfo())) {
            return false;
        }
        return true;
    }

    /**
     * Makes that mirror this, field by field. Present scalars are set on the target. Present
     * sub-messages are deep-copied into target objects obtained through use, which clears them
     * first. Absent fields are cleared on the target, so none of its earlier content stays
     * visible. Copying onto itself returns at once, because otherwise use would clear the source
     * sub-message before it was read.
     */
    public void copyTo(InternalMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (this == that) {
            return;
        }
      
        if (hasKind()) {
            that.setKind(this.getKind());
        } else {
            that.clearKind();
        }
        if (hasSourceId()) {
            that.setSourceId(this.getSourceId());
        } else {
            that.clearSourceId();
        }
        if (hasServerToClient()) {
            this.getServerToClient().copyTo(that.useServerToClient());
        } else {
            that.clearServerToClient();
        }
        if (hasClientToServer()) {
            this.getClientToServer().copyTo(that.useClientToServer());
        } else {
            that.clearClientToServer();
        }
        if (hasService()) {
            this.getService().copyTo(that.useService());
        } else {
            that.clearService();
        }
        if (hasQuote()) {
            this.getQuote().copyTo(that.useQuote());
        } else {
            that.clearQuote();
        }
        if (hasPriceSnapshot()) {
            this.getPriceSnapshot().copyTo(that.usePriceSnapshot());
        } else {
            that.clearPriceSnapshot();
        }
        if (hasAccountOperation()) {
            this.getAccountOperation().copyTo(that.useAccountOperation());
        } else {
            that.clearAccountOperation();
        }
        if (hasBroadStreamingFinishedInfo()) {
            this.getBroadStreamingFinishedInfo().copyTo(that.useBroadStreamingFinishedInfo());
        } else {
            that.clearBroadStreamingFinishedInfo();
        }
    }

    /**
     * Valid only when both required bits are set, that is mask & 3 == 3, and every present
     * sub-message is itself initialized; absent sub-messages are not checked. For example, a mask
     * of 0b101 has Kind and ServerToClient but no SourceId, so the result is false.
     */
    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if ((__BitMask0 & 3L) != 3L) {
            return false;
        }
        if (hasServerToClient() && !this._ServerToClient.isInitialized()) {
            return false;
        }
        if (hasClientToServer() && !this._ClientToServer.isInitialized()) {
            return false;
        }
        if (hasService() && !this._Service.isInitialized()) {
            return false;
        }
        if (hasQuote() && !this._Quote.isInitialized()) {
            return false;
        }
        if (hasPriceSnapshot() && !this._PriceSnapshot.isInitialized()) {
            return false;
        }
        if (hasAccountOperation() && !this._AccountOperation.isInitialized()) {
            return false;
        }
        if (hasBroadStreamingFinishedInfo() && !this._BroadStreamingFinishedInfo.isInitialized()) {
            return false;
        }
        return true;
    }

    /**
     * Names the first missing required field, checking in the same order as isInitialized. Nested
     * failures get a path prefix, such as "Quote->" followed by the inner field name. It returns
     * null when nothing is missing, and its result becomes the message of the exception thrown by
     * computeEncodedSize.
     */
    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!this.hasKind()) {
            return "Kind";
        }
        if (!this.hasSourceId()) {
            return "SourceId";
        }
        if (this.hasServerToClient()) {
            final String result = this._ServerToClient.notInitializedField();
            if (result != null) {
                return "ServerToClient->" + result;
            }
        }
        if (this.hasClientToServer()) {
            final String result = this._ClientToServer.notInitializedField();
            if (result != null) {
                return "ClientToServer->" + result;
            }
        }
        if (this.hasService()) {
            final String result = this._Service.notInitializedField();
            if (result != null) {
                return "Service->" + result;
            }
        }
        if (this.hasQuote()) {
            final String result = this._Quote.notInitializedField();
            if (result != null) {
                return "Quote->" + result;
            }
        }
        if (this.hasPriceSnapshot()) {
            final String result = this._PriceSnapshot.notInitializedField();
            if (result != null) {
                return "PriceSnapshot->" + result;
            }
        }
        if (this.hasAccountOperation()) {
            final String result = this._AccountOperation.notInitializedField();
            if (result != null) {
                return "AccountOperation->" + result;
            }
        }
        if (this.hasBroadStreamingFinishedInfo()) {
            final String result = this._BroadStreamingFinishedInfo.notInitializedField();
            if (result != null) {
                return "BroadStreamingFinishedInfo->" + result;
            }
        }
        return null;
    }

    /**
     * Resets every presence bit and clears each attached sub-message but keeps it for reuse. Kind
     * and SourceId keep their old values but now read as absent.
     */
    public void clear() {
        this.__BitMask0 = 0L;
        if (this._ServerToClient != null) {
            _ServerToClient.clear();
        }
        if (this._ClientToServer != null) {
            _ClientToServer.clear();
        }
        if (this._Service != null) {
            _Service.clear();
        }
        if (this._Quote != null) {
            _Quote.clear();
        }
        if (this._PriceSnapshot != null) {
            _PriceSnapshot.clear();
        }
        if (this._AccountOperation != null) {
            _AccountOperation.clear();
        }
        if (this._BroadStreamingFinishedInfo != null) {
            _BroadStreamingFinishedInfo.clear();
        }
    }

    /**
     * Checks each attached sub-message back into the pool, when there is one, and drops the
     * reference so later use calls get fresh objects. The presence mask and the scalar fields are
     * not touched.
     */
    public void destroy() {
        if (_ServerToClient != null) {
            if (__Creator != null) __Creator.checkInServerToClientMessage(_ServerToClient);
            this._ServerToClient = null;
        }
        if (_ClientToServer != null) {
            if (__Creator != null) __Creator.checkInClientToServerMessage(_ClientToServer);
            this._ClientToServer = null;
        }
        if (_Service != null) {
            if (__Creator != null) __Creator.checkInServiceMessage(_Service);
            this._Service = null;
        }
        if (_Quote != null) {
            if (__Creator != null) __Creator.checkInQuote(_Quote);
            this._Quote = null;
        }
        if (_PriceSnapshot != null) {
            if (__Creator != null) __Creator.checkInPriceSnapshot(_PriceSnapshot);
            this._PriceSnapshot = null;
        }
        if (_AccountOperation != null) {
            if (__Creator != null) __Creator.checkInAccountOperation(_AccountOperation);
            this._AccountOperation = null;
        }
        if (_BroadStreamingFinishedInfo != null) {
            if (__Creator != null) __Creator.checkInBroadStreamingFinishedInfo(_BroadStreamingFinishedInfo);
            this._BroadStreamingFinishedInfo = null;
        }
    }

    /**
     * Counts the bytes that writeTo will emit, not including the outer length prefix that
     * writeDelimitedTo adds. It first requires isInitialized and throws IllegalStateException
     * naming the missing field, which also guards writeDelimitedTo.
     */
    @Override
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!isInitialized()) {
            throw new IllegalStateException(notInitializedField());
        }
        int size = 0;
        // Counts one byte for Kind's tag, then the encoded size of its number as writeTo writes
        // it. SourceId below is counted the same way.
        size += 1;
        size += ProtocolWriter.computeUInt32Size(_Kind.getNumber());
        size += 1;
        size += ProtocolWriter.computeUInt64Size(_SourceId);
        // A present sub-message costs its tag byte, the size of its length prefix and its own
        // encoded size. For example, a body of 200 bytes adds 1 + computeUInt32Size(200) + 200.
        if ((__BitMask0 & 4L) == 4) {
            size += 1;
            final int fieldSize = _ServerToClient.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize);
            size += fieldSize;
        }
        if ((__BitMask0 & 8L) == 8) {
            size += 1;
            final int fieldSize = _ClientToServer.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize);
            size += fieldSize;
        }
        if ((__BitMask0 & 16L) == 16) {
            size += 1;
            final int fieldSize = _Service.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize);
            size += fieldSize;
        }
        if ((__BitMask0 & 32L) == 32) {
            size += 1;
            final int fieldSize = _Quote.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize);
            size += fieldSize;
        }
        if ((__BitMask0 & 64L) == 64) {
            size += 1;
            final int fieldSize = _PriceSnapshot.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize);
            size += fieldSize;
        }
        if ((__BitMask0 & 128L) == 128) {
            // Tags 130 and 138 are above 127 and are counted as two bytes, while each smaller tag
            // is counted as one. These counts must stay in step with the tags writeTo writes, or
            // the length prefix will not match the body.
            size += 2;
            final int fieldSize = _AccountOperation.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize);
            size += fieldSize;
        }
        if ((__BitMask0 & 256L) == 256) {
            size += 2;
            final int fieldSize = _BroadStreamingFinishedInfo.computeEncodedSize();
            size += ProtocolWriter.computeUInt32Size(fieldSize);
            size += fieldSize;
        }
        return size;
    }

    @Override
    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        final int firstByte = reader.readRawByte();
        // A -1 from readRawByte signals end of input, which lets a caller loop until this method
        // returns false.
        if (firstByte == -1) {
            return false;
        }

        // The byte already consumed is handed back so that the reader can finish decoding the
        // length prefix it begins.
        final int size = reader.readRawUInt32((byte)firstByte);
        // readFrom stops only on tag 0 or an exception, so the reader is bounded to size bytes to
        // stop it at the end of this message rather than running into the next one. popByteLimit
        // then restores the enclosing limit, so nested sub-message reads unwind correctly.
        final int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    @Override
    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) throw new IllegalArgumentException("reader");
        boolean done = false;
        while (!done) {
            final int number = reader.readTag();
            switch (number) {
                case 0:
                done = true;
                break;
                
                case 8: {
                    final int value = reader.readUInt32();
                    _Kind = Type.valueOf(value);
                    // An unknown kind number aborts the decode rather than storing null in a field
                    // marked present.
                    if (_Kind == null) {
                        throw new IllegalStateException("Enumeration 'Type' does not have value " + value);
                    }
                    __BitMask0 |= 1L;
                } break;
                
                case 16: 
                    _SourceId = reader.readUInt64();
                    __BitMask0 |= 2L;
                    break;
                // Each sub-message arrives as its own length-prefixed body. useServerToClient
                // supplies a cleared object, so a repeated tag replaces the earlier value instead
                // of merging with it.
                case 90: {
                    this.useServerToClient().readDelimitedFrom(reader);
                    __BitMask0 |= 4L;
                } break;
                
                case 98: {
                    this.useClientToServer().readDelimitedFrom(reader);
                    __BitMask0 |= 8L;
                } break;
                
                case 106: {
                    this.useService().readDelimitedFrom(reader);
                    __BitMask0 |= 16L;
                } break;
                
                case 114: {
                    this.useQuote().readDelimitedFrom(reader);
                    __BitMask0 |= 32L;
                } break;
                
                case 122: {
                    this.usePriceSnapshot().readDelimitedFrom(reader);
                    __BitMask0 |= 64L;
                } break;
                
                case 130: {
                    this.useAccountOperation().readDelimitedFrom(reader);
                    __BitMask0 |= 128L;
                } break;
                
                case 138: {
                    this.useBroadStreamingFinishedInfo().readDelimitedFrom(reader);
                    __BitMask0 |= 256L;
                } break;
                
                // Any tag not listed aborts the decode with IllegalStateException; unrecognised
                // fields are not skipped.
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    @Override
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    @Override
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");
        // computeEncodedSize validates and sizes in one pass. The length written here is the one
        // readDelimitedFrom later uses as its byte limit.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    @Override
    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) throw new IllegalArgumentException("writer");
        writer.writeUInt32(8);
        writer.writeUInt32(_Kind.getNumber());
        writer.writeUInt32(16);
        writer.writeUInt64(_SourceId);
        if ((__BitMask0 & 4L) == 4) {
            writer.writeUInt32(90);
            _ServerToClient.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 8L) == 8) {
            writer.writeUInt32(98);
            _ClientToServer.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 16L) == 16) {
            writer.writeUInt32(106);
            _Service.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 32L) == 32) {
            writer.writeUInt32(114);
            _Quote.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 64L) == 64) {
            writer.writeUInt32(122);
            _PriceSnapshot.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 128L) == 128) {
            writer.writeUInt32(130);
            _AccountOperation.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 256L) == 256) {
            writer.writeUInt32(138);
            _BroadStreamingFinishedInfo.writeDelimitedTo(writer);
        }
    }

    @Override
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        final StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasKind()) {
            builder.append(" Kind = ");
            builder.append(_Kind);
        }
        if (hasSourceId()) {
            builder.append(" SourceId = ");
            builder.append(_SourceId);
        }
        if (hasServerToClient()) {
            builder.append(" ServerToClient = ");
            builder.append(_ServerToClient.toString());
        }
        if (hasClientToServer()) {
            builder.append(" ClientToServer = ");
            builder.append(_ClientToServer.toString());
        }
        if (hasService()) {
            builder.append(" Service = ");
            builder.append(_Service.toString());
        }
        if (hasQuote()) {
            builder.append(" Quote = ");
            builder.append(_Quote.toString());
        }
        if (hasPriceSnapshot()) {
            builder.append(" PriceSnapshot = ");
            builder.append(_PriceSnapshot.toString());
        }
        if (hasAccountOperation()) {
            builder.append(" AccountOperation = ");
            builder.append(_AccountOperation.toString());
        }
        if (hasBroadStreamingFinishedInfo()) {
            builder.append(" BroadStreamingFinishedInfo = ");
            builder.append(_BroadStreamingFinishedInfo.toString());
        }
        builder.append(" }");
        return builder.toString();
    }

    /**
     * The copy comes from this instance's pool when it has one and is otherwise a plain new
     * object, so the copy is pooled the same way as the source. copyTo then fills it.
     */
    public InternalMessage duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        final InternalMessage copy = (__Creator != null) ? __Creator.checkOutInternalMessage() : new InternalMessage();
        this.copyTo(copy);
        return copy;
    }

    /**
     * Field values; each one counts only while its bit in __BitMask0 is set. Sub-message objects
     * survive clear so that the use methods can reuse them.
     */
    private Type _Kind;
    private long _SourceId;
    private ServerToClientMessage _ServerToClient;
    private ClientToServerMessage _ClientToServer;
    private ServiceMessage _Service;
    private Quote _Quote;
    private PriceSnapshot _PriceSnapshot;
    private AccountOperation _AccountOperation;
    private BroadStreamingFinishedInfo _BroadStreamingFinishedInfo;

    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasKind()) {
            builder.append(" Kind = ");
            builder.append(_Kind);
        }
        if (hasSourceId()) {
            builder.append(" SourceId = ");
            builder.append(_SourceId);
        }
        if (hasServerToClient()) {
            builder.append(" ServerToClient = ");
            builder.append(_ServerToClient);
        }
        if (hasClientToServer()) {
            builder.append(" ClientToServer = ");
            builder.append(_ClientToServer);
        }
        if (hasService()) {
            builder.append(" Service = ");
            builder.append(_Service);
        }
        if (hasQuote()) {
            builder.append(" Quote = ");
            builder.append(_Quote);
        }
        if (hasPriceSnapshot()) {
            builder.append(" PriceSnapshot = ");
            builder.append(_PriceSnapshot);
        }
        if (hasAccountOperation()) {
            builder.append(" AccountOperation = ");
            builder.append(_AccountOperation);
        }
        if (hasBroadStreamingFinishedInfo()) {
            builder.append(" BroadStreamingFinishedInfo = ");
            builder.append(_BroadStreamingFinishedInfo);
        }
        builder.append(" }");
    }
}
