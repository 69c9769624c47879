/*
 * Holds one service message and encodes it in a protocol-buffer style wire format, where each
 * field is a numbered tag followed by either a varint or a length-prefixed nested message. Which
 * of the eight fields are present is tracked in one bitmask rather than by null checks, and the
 * accessors, equality, hashing, copying and encoding all read that mask. Instances may come from a
 * pool; when one does, its nested messages are checked out from and returned to that same pool,
 * and each accessor asserts the instance has not been released. To send, fill fields through set
 * and use, then call writeDelimitedTo, which validates through computeEncodedSize before writing;
 * to receive, call readDelimitedFrom, which limits readFrom to one length-prefixed frame.
 */
package lansaren.tradingserver.protocol.service;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.QuorumStage;
import lansaren.tradingserver.protocol.common.UUID;
import lansaren.tradingserver.protocol.external.ClientToServerMessage;
import lansaren.tradingserver.protocol.external.ServerToClientMessage;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Each instance owns its nested message objects: the use methods create or check them out lazily,
 * clear() keeps them for reuse, and only destroy gives them back.
 */
public class ServiceMessage extends PoolableObject implements ProtocolMessage, Loggable {
    /**
     * Presence bits are 0x1 MessageType, 0x2 SubmitTimestamp, 0x4 Stage, 0x8 RequestId, 0x10
     * SingleNode, 0x20 ClusterInfo, 0x40 QuorumRequest and 0x80 QuorumResponse; only the low eight
     * of the 64 bits are used. A stored value counts only while its bit is set, because clear()
     * resets this mask but leaves scalar fields holding their old values.
     */
    private long __BitMask0;

    /**
     * Pool that handed out this instance, or null for one made with new. When non-null it supplies
     * nested messages in the use methods, takes them back in destroy, and turns on the
     * use-after-free assertion in each accessor.
     */
    protected ServiceProtocol.Pool __Creator;

    // Field 'MessageType'
    private Type _MessageType;

// Field 'SubmitTimestamp'
    private long _SubmitTimestamp;

// Field 'Stage'
    private QuorumStage _Stage;

// Field 'RequestId'
    private UUID _RequestId;

// Field 'SingleNode'
    private ClusterNodeMessage _SingleNode;

// Field 'ClusterInfo'
    private ClusterInfoMessage _ClusterInfo;

// Field 'QuorumRequest'
    private ClientToServerMessage _QuorumRequest;

// Field 'QuorumResponse'
    private ServerToClientMessage _QuorumResponse;

    /**
     * Message kinds travel on the wire as their numbers 1 to 17; getNumber and valueOf(int)
     * convert in each direction, so both must change together when a constant is added.
     */
    public enum Type {
        HEART_BEAT(1),
        CLUSTER_INFO_REQUEST(2),
        CLUSTER_INFO_RESPONSE(3),
        JOIN(4),
        EXILE(5),
        QUORUM_REQUEST(6),
        CONNECTION_REQUEST(7),
        CONNECTION_RESPONSE(8),
        KILL_SIGNAL(9),
        NOT_READY(10),
        LOGIN_REQUEST(11),
        LOGIN_RESPONSE(12),
        MESSAGE_LOSS(13),
        HISTORICAL_PRICESSOR_REGISTER(14),
        HISTORICAL_PRICESSOR_REGISTERED(15),
        PLEASE_REPEAT(16),
        NOT_A_MASTER(17);

        private final int value;

        private Type(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }

        /**
         * Maps a wire number back to its constant and returns null for any number outside 1..17,
         * which readFrom then rejects; this int overload is separate from the enum's built-in
         * valueOf(String).
         */
        public static Type valueOf(int value) {
            switch (value) {
                case 1: return HEART_BEAT;
                case 2: return CLUSTER_INFO_REQUEST;
                case 3: return CLUSTER_INFO_RESPONSE;
                case 4: return JOIN;
                case 5: return EXILE;
                case 6: return QUORUM_REQUEST;
                case 7: return CONNECTION_REQUEST;
                case 8: return CONNECTION_RESPONSE;
                case 9: return KILL_SIGNAL;
                case 10: return NOT_READY;
                case 11: return LOGIN_REQUEST;
                case 12: return LOGIN_RESPONSE;
                case 13: return MESSAGE_LOSS;
                case 14: return HISTORICAL_PRICESSOR_REGISTER;
                case 15: return HISTORICAL_PRICESSOR_REGISTERED;
                case 16: return PLEASE_REPEAT;
                case 17: return NOT_A_MASTER;
                default: return null;
            }
        }
    }

    public boolean hasMessageType() {
        // With assertions enabled, a pooled instance whose slot is negative fails here, while
        // instances with no pool skip the check. Every accessor below starts with the same check.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x00000001L) == 0x00000001L);
    }

    public void clearMessageType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000001L;
    }

    /**
     * Marks the field present and returns whatever value is stored: null on a fresh instance, or
     * the value left over from before a clear().
     */
    public Type useMessageType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000001L;
        return _MessageType;
    }

    /**
     * Returns the stored value without checking the presence bit, so call hasMessageType first;
     * after clearMessageType this still returns the old constant.
     */
    public Type getMessageType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _MessageType;
    }

    public void setMessageType(Type value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Null is refused because hashing and encoding call getNumber on this field whenever its
        // bit is set.
        if (value == null)
            throw new IllegalArgumentException("Field 'MessageType' cannot be set to null.");
        __BitMask0 |= 0x00000001L;
        _MessageType = value;
    }

    public boolean hasSubmitTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x00000002L) == 0x00000002L);
    }

    public void clearSubmitTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000002L;
    }

    /**
     * Sets the presence bit and returns the stored long, which is 0 on a fresh instance and the
     * last value assigned after a clear().
     */
    public long useSubmitTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000002L;
        return _SubmitTimestamp;
    }

    public long getSubmitTimestamp() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SubmitTimestamp;
    }

    /**
     * Any long is stored as is; setting it supplies the second of the two fields that
     * isInitialized requires.
     */
    public void setSubmitTimestamp(long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000002L;
        _SubmitTimestamp = value;
    }

    public boolean hasStage() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x00000004L) == 0x00000004L);
    }

    public void clearStage() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000004L;
    }

    public QuorumStage useStage() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000004L;
        return _Stage;
    }

    public QuorumStage getStage() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _Stage;
    }

    /**
     * Stage is optional for initialization, but once marked present it is hashed and encoded
     * through getNumber, so null is refused here too.
     */
    public void setStage(QuorumStage value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (value == null)
            throw new IllegalArgumentException("Field 'Stage' cannot be set to null.");
        __BitMask0 |= 0x00000004L;
        _Stage = value;
    }

    public boolean hasRequestId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x00000008L) == 0x00000008L);
    }

    public void clearRequestId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000008L;
    }

    /**
     * Unlike the scalar use methods, this returns an empty object: an existing RequestId is
     * cleared and reused, otherwise one is checked out from the pool or constructed. Callers fill
     * the returned object in place, since nested fields have no setter; copyTo and readFrom both
     * go through this method.
     */
    public UUID useRequestId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000008L;
        if (_RequestId != null)
            _RequestId.clear();
        else
            _RequestId = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        return _RequestId;
    }

    /**
     * Returns null if the field was never used, or an emptied but retained object after clear(),
     * so check hasRequestId first.
     */
    public UUID getRequestId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _RequestId;
    }

    public boolean hasSingleNode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x00000010L) == 0x00000010L);
    }

    public void clearSingleNode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000010L;
    }

    /**
     * Uses the same reuse-or-allocate steps as useRequestId: clear the kept instance, otherwise
     * take one from the pool when pooled or construct one, and mark the field present either way.
     */
    public ClusterNodeMessage useSingleNode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000010L;
        if (_SingleNode != null)
            _SingleNode.clear();
        else
            _SingleNode = __Creator != null ? __Creator.checkOutClusterNodeMessage() : new ClusterNodeMessage();
        return _SingleNode;
    }

    public ClusterNodeMessage getSingleNode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _SingleNode;
    }

    public boolean hasClusterInfo() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x00000020L) == 0x00000020L);
    }

    public void clearClusterInfo() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000020L;
    }

    /**
     * The returned ClusterInfo is empty and already marked present; if left unfilled it is still
     * encoded and still checked by isInitialized.
     */
    public ClusterInfoMessage useClusterInfo() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000020L;
        if (_ClusterInfo != null)
            _ClusterInfo.clear();
        else
            _ClusterInfo = __Creator != null ? __Creator.checkOutClusterInfoMessage() : new ClusterInfoMessage();
        return _ClusterInfo;
    }

    public ClusterInfoMessage getClusterInfo() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _ClusterInfo;
    }

    public boolean hasQuorumRequest() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x00000040L) == 0x00000040L);
    }

    public void clearQuorumRequest() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000040L;
    }

    /**
     * The returned embedded request belongs to this message until destroy hands it back to the
     * pool.
     */
    public ClientToServerMessage useQuorumRequest() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000040L;
        if (_QuorumRequest != null)
            _QuorumRequest.clear();
        else
            _QuorumRequest = __Creator != null ? __Creator.checkOutClientToServerMessage() : new ClientToServerMessage();
        return _QuorumRequest;
    }

    public ClientToServerMessage getQuorumRequest() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _QuorumRequest;
    }

    public boolean hasQuorumResponse() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return ((__BitMask0 & 0x00000080L) == 0x00000080L);
    }

    public void clearQuorumResponse() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x00000080L;
    }

    /**
     * Reading a new frame into this message reuses this instance instead of allocating another.
     */
    public ServerToClientMessage useQuorumResponse() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x00000080L;
        if (_QuorumResponse != null)
            _QuorumResponse.clear();
        else
            _QuorumResponse = __Creator != null ? __Creator.checkOutServerToClientMessage() : new ServerToClientMessage();
        return _QuorumResponse;
    }

    public ServerToClientMessage getQuorumResponse() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _QuorumResponse;
    }

    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int __hash = 0;
        // Starts from the mask folded to 32 bits (high half XOR low half), so messages with equal
        // values but different presence sets tend to hash apart. With only eight bits in use, the
        // fold yields the mask itself.
        __hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasMessageType())
            __hash ^= _MessageType.getNumber();
        if (hasSubmitTimestamp())
            __hash ^= (int) (_SubmitTimestamp ^ (_SubmitTimestamp >>> 32));
        if (hasStage())
            __hash ^= _Stage.getNumber();
        if (hasRequestId())
            __hash ^= _RequestId.hashCode();
        if (hasSingleNode())
            __hash ^= _SingleNode.hashCode();
        if (hasClusterInfo())
            __hash ^= _ClusterInfo.hashCode();
        if (hasQuorumRequest())
            __hash ^= _QuorumRequest.hashCode();
        if (hasQuorumResponse())
            __hash ^= _QuorumResponse.hashCode();
        return __hash;
    }

    /** Compares this object to the specified object. */
    public boolean equals(java.lang.Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Hands off to the typed overload, which compares the fields; subclasses also pass the
        // instanceof test.
        if (that == null || !(that instanceof ServiceMessage))
            return false;
        return equals((ServiceMessage) that);
    }

    /** Compares this object to the specified object. */
    public boolean equals(ServiceMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null)
            return false;
        if (this == that)
            return true;
        // Presence must match exactly before any value is compared; once the masks are equal, each
        // has test below holds for both messages.
        if (__BitMask0 != that.__BitMask0)
            return false;
        // Enum and long fields compare with ==, nested messages with their own equals. Absent
        // fields are skipped, so values left behind by clear() never affect the result.
        if (hasMessageType() && !(getMessageType() == that.getMessageType()))
            return false;
        if (hasSubmitTimestamp() && !(getSubmitTimestamp() == that.getSubmitTimestamp()))
            return false;
        if (hasStage() && !(getStage() == that.getStage()))
            return false;
        if (hasRequestId() && !(getRequestId().equals(that.getRequestId())))
            return false;
        if (hasSingleNode() && !(getSingleNode().equals(that.getSingleNode())))
            return false;
        if (hasClusterInfo() && !(getClusterInfo().equals(that.getClusterInfo())))
            return false;
        if (hasQuorumRequest() && !(getQuorumRequest().equals(that.getQuorumRequest())))
            return false;
        if (hasQuorumResponse() && !(getQuorumResponse().equals(that.getQuorumResponse())))
            return false;
        return true;
    }

    public void copyTo(ServiceMessage that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Copying into itself does nothing; without this return, useRequestId on the target would
        // clear the very object about to be copied from.
        if (this == that) {
            return;
        }
        // Each field is either copied or explicitly cleared on the target, so the target's
        // presence bits end up matching this message's whatever it held before.
        if (hasMessageType()) {
            that.setMessageType(getMessageType());
        }
        else {
            that.clearMessageType();
        }
        if (hasSubmitTimestamp()) {
            that.setSubmitTimestamp(getSubmitTimestamp());
        }
        else {
            that.clearSubmitTimestamp();
        }
        if (hasStage()) {
            that.setStage(getStage());
        }
        else {
            that.clearStage();
        }
        if (hasRequestId()) {
            // Nested fields are deep-copied: the target gets its own object through useRequestId,
            // emptied or taken from its own pool, and this one's contents are copied into it
            // rather than shared.
            getRequestId().copyTo(that.useRequestId());
        }
        else {
            that.clearRequestId();
        }
        if (hasSingleNode()) {
            getSingleNode().copyTo(that.useSingleNode());
        }
        else {
            that.clearSingleNode();
        }
        if (hasClusterInfo()) {
            getClusterInfo().copyTo(that.useClusterInfo());
        }
        else {
            that.clearClusterInfo();
        }
        if (hasQuorumRequest()) {
            getQuorumRequest().copyTo(that.useQuorumRequest());
        }
        else {
            that.clearQuorumRequest();
        }
        if (hasQuorumResponse()) {
            getQuorumResponse().copyTo(that.useQuorumResponse());
        }
        else {
            that.clearQuorumResponse();
        }
    }

    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // MessageType (0x1) and SubmitTimestamp (0x2) are the required fields, so both bits must
        // be set; a mask of 0x5 fails because 0x5 & 0x3 is 0x1. Stage needs no nested check
        // because it is a plain enum.
        if (((__BitMask0 & 0x00000003L) != 0x00000003L))
            return false;
        // An optional nested field counts only when present, and then must itself be initialized;
        // an absent one is ignored even if its retained object is incomplete.
        if (hasRequestId() && (!this._RequestId.isInitialized()))
            return false;
        if (hasSingleNode() && (!this._SingleNode.isInitialized()))
            return false;
        if (hasClusterInfo() && (!this._ClusterInfo.isInitialized()))
            return false;
        if (hasQuorumRequest() && (!this._QuorumRequest.isInitialized()))
            return false;
        if (hasQuorumResponse() && (!this._QuorumResponse.isInitialized()))
            return false;
        return true;
    }

    public java.lang.String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Reports the first missing field in the order isInitialized checks them, prefixing nested
        // results with the parent name, such as "RequestId->" followed by the inner name; returns
        // null when nothing is missing. computeEncodedSize uses this as its exception message.
        if (!(hasMessageType()))
            return "MessageType";
        if (!(hasSubmitTimestamp()))
            return "SubmitTimestamp";
        if (hasRequestId()) {
            java.lang.String r = _RequestId.notInitializedField();
            if (r != null)
                return "RequestId->" + r;
        }
        if (hasSingleNode()) {
            java.lang.String r = _SingleNode.notInitializedField();
            if (r != null)
                return "SingleNode->" + r;
        }
        if (hasClusterInfo()) {
            java.lang.String r = _ClusterInfo.notInitializedField();
            if (r != null)
                return "ClusterInfo->" + r;
        }
        if (hasQuorumRequest()) {
            java.lang.String r = _QuorumRequest.notInitializedField();
            if (r != null)
                return "QuorumRequest->" + r;
        }
        if (hasQuorumResponse()) {
            java.lang.String r = _QuorumResponse.notInitializedField();
            if (r != null)
                return "QuorumResponse->" + r;
        }
        return null;
    }

    public void clear() {
        // Zeroing the mask makes every field absent at once. Scalar values stay in place, and
        // nested objects are kept but cleared so the next use call can reuse them without going to
        // the pool.
        __BitMask0 = 0;
        if (_RequestId != null)
            _RequestId.clear();
        if (_SingleNode != null)
            _SingleNode.clear();
        if (_ClusterInfo != null)
            _ClusterInfo.clear();
        if (_QuorumRequest != null)
            _QuorumRequest.clear();
        if (_QuorumResponse != null)
            _QuorumResponse.clear();
    }

    /**
     * Hands each nested object back to the pool that supplied this message and drops the
     * reference, so later use calls allocate afresh. The presence mask is left as it is.
     */
    public void destroy() {
        if (_RequestId != null) {
            if (__Creator != null)
                __Creator.checkInUUID(_RequestId);
            _RequestId = null;
        }
        if (_SingleNode != null) {
            if (__Creator != null)
                __Creator.checkInClusterNodeMessage(_SingleNode);
            _SingleNode = null;
        }
        if (_ClusterInfo != null) {
            if (__Creator != null)
                __Creator.checkInClusterInfoMessage(_ClusterInfo);
            _ClusterInfo = null;
        }
        if (_QuorumRequest != null) {
            if (__Creator != null)
                __Creator.checkInClientToServerMessage(_QuorumRequest);
            _QuorumRequest = null;
        }
        if (_QuorumResponse != null) {
            if (__Creator != null)
                __Creator.checkInServerToClientMessage(_QuorumResponse);
            _QuorumResponse = null;
        }
    }

    /** Computes the final encoded size of message. Can be performed only when message is initialized. */
    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // An incomplete message is refused here with the missing field's name, so writeDelimitedTo
        // fails before it writes any bytes.
        if (!isInitialized())
            throw new java.lang.IllegalStateException(notInitializedField());
        int __size = 0;
        // Each tag counts as one byte, matching the tag values 8 to 66 that writeTo emits, all
        // below 128; the value follows at its own varint size.
        __size += 1;
        __size += ProtocolWriter.computeUInt32Size(_MessageType.getNumber());
        __size += 1;
        __size += ProtocolWriter.computeUInt64Size(_SubmitTimestamp);
        // The conditional simply tests that the bit is set, so an optional field adds to the size
        // only when present.
        if ((__BitMask0 & 0x00000004L) != 0x00000004L ? false : true) {
            __size += 1;
            __size += ProtocolWriter.computeUInt32Size(_Stage.getNumber());
        }
        if ((__BitMask0 & 0x00000008L) != 0x00000008L ? false : true) {
            __size += 1;
            int size = _RequestId.computeEncodedSize();
            // A nested message costs its tag, a varint length prefix and its body, matching the
            // writeDelimitedTo call in writeTo; a 20-byte body adds 1 + 1 + 20 = 22 bytes, since
            // 20 fits in one varint byte.
            __size += ProtocolWriter.computeUInt32Size(size) + size;
        }
        if ((__BitMask0 & 0x00000010L) != 0x00000010L ? false : true) {
            __size += 1;
            int size = _SingleNode.computeEncodedSize();
            __size += ProtocolWriter.computeUInt32Size(size) + size;
        }
        if ((__BitMask0 & 0x00000020L) != 0x00000020L ? false : true) {
            __size += 1;
            int size = _ClusterInfo.computeEncodedSize();
            __size += ProtocolWriter.computeUInt32Size(size) + size;
        }
        if ((__BitMask0 & 0x00000040L) != 0x00000040L ? false : true) {
            __size += 1;
            int size = _QuorumRequest.computeEncodedSize();
            __size += ProtocolWriter.computeUInt32Size(size) + size;
        }
        if ((__BitMask0 & 0x00000080L) != 0x00000080L ? false : true) {
            __size += 1;
            int size = _QuorumResponse.computeEncodedSize();
            __size += ProtocolWriter.computeUInt32Size(size) + size;
        }
        return __size;
    }

    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new java.lang.IllegalArgumentException("reader");
        // A first byte of -1 is taken as end of input and reported as false rather than thrown;
        // any other byte starts the varint length and is passed on to readRawUInt32.
        final int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;
        final int size = reader.readRawUInt32((byte) firstByte);
        // The length becomes a temporary byte limit on the reader so that readFrom consumes only
        // this frame, and the previous limit is restored afterwards, which lets nested frames
        // stack limits. If readFrom throws, popByteLimit is not reached and the reader keeps the
        // inner limit.
        final int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null)
            throw new java.lang.IllegalArgumentException("reader");
        // Reads tag after tag until readTag yields 0. Fields merge into the current state: nothing
        // is cleared first and bits already set stay set, so call clear() beforehand to get a
        // fresh message.
        boolean done = false;
        while (!done) {
            // Each tag is the field number times 8 plus the wire type: 8, 16 and 24 are fields 1
            // to 3 as varints, and 34 to 66 are fields 4 to 8 with type 2, a length-delimited
            // nested message (34 = 4 * 8 + 2).
            int number = reader.readTag();
            switch (number) {
                case 0: {
                    done = true;
                    continue;
                }
                case 8: {
                    int value = reader.readUInt32();
                    _MessageType = ServiceMessage.Type.valueOf(value);
                    // An unknown number aborts the read, naming the offending value; fields read
                    // before it stay set.
                    if (_MessageType == null)
                        throw new IllegalStateException("Enumeration 'Type' does not have value " + value);
                    __BitMask0 |= 0x00000001L;
                    continue;
                }
                case 16: {
                    _SubmitTimestamp = reader.readUInt64();
                    __BitMask0 |= 0x00000002L;
                    continue;
                }
                case 24: {
                    int value = reader.readUInt32();
                    _Stage = QuorumStage.valueOf(value);
                    if (_Stage == null)
                        throw new IllegalStateException("Enumeration 'QuorumStage' does not have value " + value);
                    __BitMask0 |= 0x00000004L;
                    continue;
                }
                case 34: {
                    // useRequestId supplies an empty object, which then reads its own
                    // length-prefixed body from the stream.
                    useRequestId().readDelimitedFrom(reader);
                    __BitMask0 |= 0x00000008L;
                    continue;
                }
                case 42: {
                    useSingleNode().readDelimitedFrom(reader);
                    __BitMask0 |= 0x00000010L;
                    continue;
                }
                case 50: {
                    useClusterInfo().readDelimitedFrom(reader);
                    __BitMask0 |= 0x00000020L;
                    continue;
                }
                case 58: {
                    useQuorumRequest().readDelimitedFrom(reader);
                    __BitMask0 |= 0x00000040L;
                    continue;
                }
                case 66: {
                    useQuorumResponse().readDelimitedFrom(reader);
                    __BitMask0 |= 0x00000080L;
                    continue;
                }
                // Any tag not listed aborts the read, including a known field number with a
                // different wire type; unknown fields are not skipped.
                default: {
                    throw new java.lang.IllegalStateException("Message does not contain a field with specified tag.");
                }
            }
        }
    }

    /** Writes this message to the <paramref name="writer"/> and flush it. */
    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Flushes only after the whole frame has been handed to the writer.
        writeDelimitedTo(writer);
        writer.flush();
    }

    /** Writes this message to the <paramref name="writer"/>. */
    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new java.lang.IllegalArgumentException("writer");
        // computeEncodedSize also validates, so an incomplete message throws before the length
        // prefix is written; the prefix is the body size and does not include its own bytes.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null)
            throw new java.lang.IllegalArgumentException("writer");
        // Fields 1 and 2 are written without checking their bits, so this relies on isInitialized
        // holding, which writeDelimitedTo ensures through computeEncodedSize. Fields go out in
        // field-number order, the same order computeEncodedSize counts them.
        writer.writeUInt32(8);
        writer.writeUInt32(_MessageType.getNumber());
        writer.writeUInt32(16);
        writer.writeUInt64(_SubmitTimestamp);
        if ((__BitMask0 & 0x00000004L) != 0x00000004L ? false : true) {
            writer.writeUInt32(24);
            writer.writeUInt32(_Stage.getNumber());
        }
        if ((__BitMask0 & 0x00000008L) != 0x00000008L ? false : true) {
            writer.writeUInt32(34);
            // Each nested message writes its own length prefix, which is why computeEncodedSize
            // adds computeUInt32Size(size) for it.
            _RequestId.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x00000010L) != 0x00000010L ? false : true) {
            writer.writeUInt32(42);
            _SingleNode.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x00000020L) != 0x00000020L ? false : true) {
            writer.writeUInt32(50);
            _ClusterInfo.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x00000040L) != 0x00000040L ? false : true) {
            writer.writeUInt32(58);
            _QuorumRequest.writeDelimitedTo(writer);
        }
        if ((__BitMask0 & 0x00000080L) != 0x00000080L ? false : true) {
            writer.writeUInt32(66);
            _QuorumResponse.writeDelimitedTo(writer);
        }
    }

    /**
     * Lists only present fields in field order, for example "{ MessageType = HEART_BEAT
     * SubmitTimestamp = 5 }".
     */
    public java.lang.String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasMessageType()) {
            builder.append(" MessageType = ");
            builder.append(_MessageType);
        }
        if (hasSubmitTimestamp()) {
            builder.append(" SubmitTimestamp = ");
            builder.append(_SubmitTimestamp);
        }
        if (hasStage()) {
            builder.append(" Stage = ");
            builder.append(_Stage);
        }
        if (hasRequestId()) {
            builder.append(" RequestId = ");
            builder.append(_RequestId.toString());
        }
        if (hasSingleNode()) {
            builder.append(" SingleNode = ");
            builder.append(_SingleNode.toString());
        }
        if (hasClusterInfo()) {
            builder.append(" ClusterInfo = ");
            builder.append(_ClusterInfo.toString());
        }
        if (hasQuorumRequest()) {
            builder.append(" QuorumRequest = ");
            builder.append(_QuorumRequest.toString());
        }
        if (hasQuorumResponse()) {
            builder.append(" QuorumResponse = ");
            builder.append(_QuorumResponse.toString());
        }
        builder.append(" }");
        return builder.toString();
    }

    /** Creates a new instance of ServiceMessage which is a deep copy of this instance. */
    public ServiceMessage duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The copy is pooled exactly when this message is, taken from the same pool; copyTo then
        // deep-copies every present field into it.
        ServiceMessage copy = __Creator != null ? __Creator.checkOutServiceMessage() : new ServiceMessage();
        copyTo(copy);
        return copy;
    }

    /**
     * Produces the same text as toString for a log entry, but passes nested objects to the entry
     * directly instead of building their strings first.
     */
    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasMessageType()) {
            builder.append(" MessageType = ");
            builder.append(_MessageType);
        }
        if (hasSubmitTimestamp()) {
            builder.append(" SubmitTimestamp = ");
            builder.append(_SubmitTimestamp);
        }
        if (hasStage()) {
            builder.append(" Stage = ");
            builder.append(_Stage);
        }
        if (hasRequestId()) {
            builder.append(" RequestId = ");
            builder.append(_RequestId);
        }
        if (hasSingleNode()) {
            builder.append(" SingleNode = ");
            builder.append(_SingleNode);
        }
        if (hasClusterInfo()) {
            builder.append(" ClusterInfo = ");
            builder.append(_ClusterInfo);
        }
        if (hasQuorumRequest()) {
            builder.append(" QuorumRequest = ");
            builder.append(_QuorumRequest);
        }
        if (hasQuorumResponse()) {
            builder.append(" QuorumResponse = ");
            builder.append(_QuorumResponse);
        }
        builder.append(" }");
    }
}
