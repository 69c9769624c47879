package lansaren.tradingserver.protocol.internal;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.external.BroadStreamingTypeCode;
import lansaren.tradingserver.protocol.external.BroadStreamingWorkModeCode;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

/**
 * Broad streaming finish info.
 */
public class BroadStreamingFinishedInfo extends PoolableObject implements ProtocolMessage, Loggable {
    private long __BitMask0;
    protected InternalProtocol.Pool __Creator;

    private BroadStreamingTypeCode _StreamingType;

    private long _BroadStreamingId;

    private long _ClientId;

    private BroadStreamingWorkModeCode _BroadStreamingWorkMode;


    /**
     * Checks presence of StreamingType field in the message.
     *
     * @return <code>true</code> if field is present in the message; otherwise, <code>false</code>
     */
    public boolean hasStreamingType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x1L) == 0x1L;
    }

    /**
     * Removes StreamingType field from the message.
     */
    public void clearStreamingType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x1L;
    }

    /**
     * Marks StreamingType field as present and returns its value.
     *
     * @return field value.
     */
    public BroadStreamingTypeCode useStreamingType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x1L;
        return _StreamingType;
    }

    /**
     * Returns value of StreamingType field.
     * <p>
     * The value is returned regardless of field presence. Use {@link #hasStreamingType()}
     * to verify field presence prior to calling this method.
     *
     * @return field value.
     */
    public BroadStreamingTypeCode getStreamingType() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (_StreamingType);
    }

    /**
     * Sets value of StreamingType field.
     *
     * @param value new field value.
     */
    public void setStreamingType (BroadStreamingTypeCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (value == null) {
            throw new IllegalArgumentException("Field 'StreamingType' cannot be set to null.");
        }
        __BitMask0 |= 0x1L;
        _StreamingType = value;
    }

    /**
     * Checks presence of BroadStreamingId field in the message.
     *
     * @return <code>true</code> if field is present in the message; otherwise, <code>false</code>
     */
    public boolean hasBroadStreamingId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x2L) == 0x2L;
    }

    /**
     * Removes BroadStreamingId field from the message.
     */
    public void clearBroadStreamingId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x2L;
    }

    /**
     * Marks BroadStreamingId field as present and returns its value.
     *
     * @return field value.
     */
    public long useBroadStreamingId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x2L;
        return _BroadStreamingId;
    }

    /**
     * Returns value of BroadStreamingId field.
     * <p>
     * The value is returned regardless of field presence. Use {@link #hasBroadStreamingId()}
     * to verify field presence prior to calling this method.
     *
     * @return field value.
     */
    public long getBroadStreamingId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (_BroadStreamingId);
    }

    /**
     * Sets value of BroadStreamingId field.
     *
     * @param value new field value.
     */
    public void setBroadStreamingId (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x2L;
        _BroadStreamingId = value;
    }

    /**
     * Checks presence of ClientId field in the message.
     *
     * @return <code>true</code> if field is present in the message; otherwise, <code>false</code>
     */
    public boolean hasClientId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x4L) == 0x4L;
    }

    /**
     * Removes ClientId field from the message.
     */
    public void clearClientId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x4L;
    }

    /**
     * Marks ClientId field as present and returns its value.
     *
     * @return field value.
     */
    public long useClientId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x4L;
        return _ClientId;
    }

    /**
     * Returns value of ClientId field.
     * <p>
     * The value is returned regardless of field presence. Use {@link #hasClientId()}
     * to verify field presence prior to calling this method.
     *
     * @return field value.
     */
    public long getClientId() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (_ClientId);
    }

    /**
     * Sets value of ClientId field.
     *
     * @param value new field value.
     */
    public void setClientId (long value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x4L;
        _ClientId = value;
    }

    /**
     * Checks presence of BroadStreamingWorkMode field in the message.
     *
     * @return <code>true</code> if field is present in the message; otherwise, <code>false</code>
     */
    public boolean hasBroadStreamingWorkMode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (__BitMask0 & 0x8L) == 0x8L;
    }

    /**
     * Removes BroadStreamingWorkMode field from the message.
     */
    public void clearBroadStreamingWorkMode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 &= ~0x8L;
    }

    /**
     * Marks BroadStreamingWorkMode field as present and returns its value.
     *
     * @return field value.
     */
    public BroadStreamingWorkModeCode useBroadStreamingWorkMode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        __BitMask0 |= 0x8L;
        return _BroadStreamingWorkMode;
    }

    /**
     * Returns value of BroadStreamingWorkMode field.
     * <p>
     * The value is returned regardless of field presence. Use {@link #hasBroadStreamingWorkMode()}
     * to verify field presence prior to calling this method.
     *
     * @return field value.
     */
    public BroadStreamingWorkModeCode getBroadStreamingWorkMode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return (_BroadStreamingWorkMode);
    }

    /**
     * Sets value of BroadStreamingWorkMode field.
     *
     * @param value new field value.
     */
    public void setBroadStreamingWorkMode (BroadStreamingWorkModeCode value) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (value == null) {
            throw new IllegalArgumentException("Field 'BroadStreamingWorkMode' cannot be set to null.");
        }
        __BitMask0 |= 0x8L;
        _BroadStreamingWorkMode = value;
    }

    /**
     * Returns hash code of this instance.
     *
     * @return hash code value.
     */
    @Override
    public int hashCode () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        if (hasStreamingType()) {
            hash ^= _StreamingType.getNumber();
        }
        if (hasBroadStreamingId()) {
            hash ^= (int)(_BroadStreamingId ^ (_BroadStreamingId >>> 32));
        }
        if (hasClientId()) {
            hash ^= (int)(_ClientId ^ (_ClientId >>> 32));
        }
        if (hasBroadStreamingWorkMode()) {
            hash ^= _BroadStreamingWorkMode.getNumber();
        }
        return hash;
    }


    /**
     * Returns <code>true</code> if this instance is logically equal to another object.
     * <p>
     * Method returns <code>true</code> only if <code>that</code> is an instance of
     * type <code>BroadStreamingFinishedInfo</code> and contains the same field values as this
     * instance.
     *
     * @param that The object to compare with.
     * @return <code>true</code> if objects are equal; otherwise, <code>false</code>.
     */
    @Override
    public boolean equals (Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null || !(that instanceof BroadStreamingFinishedInfo)) {
            return false;
        }
        return equals ((BroadStreamingFinishedInfo)that);
    }

    /**
     * Returns <code>true</code> if this instance is logically equal to another instance.
     *
     * @param that The instance to compare to.
     * @return <code>true</code> if objects are equal; otherwise, <code>false</code>.
     */
    public boolean equals (BroadStreamingFinishedInfo that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (that == null) {
            return false;
        }
        if (this == that) {
            return true;
        }
        if (__BitMask0 != that.__BitMask0) {
            return false;
        }
        if (hasStreamingType() && getStreamingType() != that.getStreamingType()) {
            return false;
        }
        if (hasBroadStreamingId() && getBroadStreamingId() != that.getBroadStreamingId()) {
            return false;
        }
        if (hasClientId() && getClientId() != that.getClientId()) {
            return false;
        }
        if (hasBroadStreamingWorkMode() && getBroadStreamingWorkMode() != that.getBroadStreamingWorkMode()) {
            return false;
        }
        return true;
    }

    public void copyTo (BroadStreamingFinishedInfo that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (this == that) {
            return;
        }
        if (hasStreamingType()) {
            that.setStreamingType(getStreamingType());
        }
        else {
            that.clearStreamingType();
        }
        if (hasBroadStreamingId()) {
            that.setBroadStreamingId(getBroadStreamingId());
        }
        else {
            that.clearBroadStreamingId();
        }
        if (hasClientId()) {
            that.setClientId(getClientId());
        }
        else {
            that.clearClientId();
        }
        if (hasBroadStreamingWorkMode()) {
            that.setBroadStreamingWorkMode(getBroadStreamingWorkMode());
        }
        else {
            that.clearBroadStreamingWorkMode();
        }
    }

    /**
     * Checks if all required fields are initialized.
     *
     * @return <code>true</code> if message is initialized; otherwise, <code>false</code>.
     */
    public boolean isInitialized () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if ((__BitMask0 & 0xfL) != 0xfL) return false;
        return true;
    }

    /**
     * Returns the name of the first not initialized field
     *
     * @return name of the first not initialized field or null if all fields are initialized
     */
    public String notInitializedField () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!hasStreamingType()) return "StreamingType";
        if (!hasBroadStreamingId()) return "BroadStreamingId";
        if (!hasClientId()) return "ClientId";
        if (!hasBroadStreamingWorkMode()) return "BroadStreamingWorkMode";
        return null;
    }

    /**
     * Clears all fields and resets message state.
     */
    public void clear () {
        __BitMask0 = 0;
    }

    /**
     * Called when instance is being disposed.
     */
    public void destroy () {
    }

    /**
     * Calculates overall size required for encoding this instance.
     *
     * @return computed message size.
     */
    @Override
    public int computeEncodedSize () {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (!isInitialized ()) {
            throw new IllegalStateException(notInitializedField());
        }
        int size = 0;
        size++;
        size += ProtocolWriter.computeUInt32Size(_StreamingType.getNumber());
        size++;
        size += ProtocolWriter.computeUInt64Size(_BroadStreamingId);
        size++;
        size += ProtocolWriter.computeUInt64Size(_ClientId);
        size++;
        size += ProtocolWriter.computeUInt32Size(_BroadStreamingWorkMode.getNumber());
        return size;
    }

    /**
     * Reads length-delimited message instance from specified reader.
     * <p>
     * Unknown fields cause an {@link IllegalStateException}.
     *
     * @param reader The reader to read from.
     * @return <code>true</code> if message was parsed; <code>false</code> if no data is available in the stream.
     */
    @Override
    public boolean readDelimitedFrom (ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        final int firstByte = reader.readRawByte();
        if (firstByte == -1) {
            return false;
        }
        final int size = reader.readRawUInt32((byte)firstByte);
        final int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);
        return true;
    }

    /**
     * Reads message instance from specified reader.
     * <p>
     * Reads fields until a zero tag is returned. Unknown fields cause an {@link IllegalStateException}.
     * <p>
     * Note: the <i>byteLimit</i> must be set prior to call this method.
     *
     * @param reader The reader to read from.
     */
    @Override
    public void readFrom (ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (reader == null) {
            throw new IllegalArgumentException("reader");
        }
        boolean done = false;
        do {
            final int number = reader.readTag();
            switch (number) {
                case 0:
                    done = true;
                    break;

                case 8: {
                    final int value = reader.readUInt32();
                    _StreamingType = BroadStreamingTypeCode.valueOf(value);
                    if (_StreamingType == null) {
                        throw new IllegalStateException("Enumeration 'BroadStreamingTypeCode' does not have value " + value);
                    }
                    __BitMask0 |= 0x1L;
                    break;
                }

                case 16: {
                    _BroadStreamingId = reader.readUInt64();
                    __BitMask0 |= 0x2L;
                    break;
                }

                case 24: {
                    _ClientId = reader.readUInt64();
                    __BitMask0 |= 0x4L;
                    break;
                }

                case 32: {
                    final int value = reader.readUInt32();
                    _BroadStreamingWorkMode = BroadStreamingWorkModeCode.valueOf(value);
                    if (_BroadStreamingWorkMode == null) {
                        throw new IllegalStateException("Enumeration 'BroadStreamingWorkModeCode' does not have value " + value);
                    }
                    __BitMask0 |= 0x8L;
                    break;
                }

                default: {
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
                }
            }
        } while (!done);
    }

    /**
     * Writes this message to writer and then flushes the stream.
     *
     * @param writer The writer to write to.
     */
    @Override
    public void writeDelimitedToAndFlush (ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    /**
     * Writes this message to writer using delimited message format.
     *
     * @param writer The writer to write to.
     */
    @Override
    public void writeDelimitedTo (ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        final int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    /**
     * Writes this message to writer.
     *
     * @param writer The writer to write to.
     */
    @Override
    public void writeTo (ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if (writer == null) {
            throw new IllegalArgumentException("writer");
        }
        writer.writeUInt32(8);
        writer.writeUInt32(_StreamingType.getNumber());
        writer.writeUInt32(16);
        writer.writeUInt64(_BroadStreamingId);
        writer.writeUInt32(24);
        writer.writeUInt64(_ClientId);
        writer.writeUInt32(32);
        writer.writeUInt32(_BroadStreamingWorkMode.getNumber());
    }

    @Override
    public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        final StringBuilder builder = new StringBuilder();
        builder.append("{");
        if (hasStreamingType()) {
            builder.append(" StreamingType = ");
            builder.append(_StreamingType);
        }
        if (hasBroadStreamingId()) {
            builder.append(" BroadStreamingId = ");
            builder.append(_BroadStreamingId);
        }
        if (hasClientId()) {
            builder.append(" ClientId = ");
            builder.append(_ClientId);
        }
        if (hasBroadStreamingWorkMode()) {
            builder.append(" BroadStreamingWorkMode = ");
            builder.append(_BroadStreamingWorkMode);
        }
        builder.append(" }");
        return builder.toString();
    }

    public BroadStreamingFinishedInfo duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        final BroadStreamingFinishedInfo copy = __Creator != null ? __Creator.checkOutBroadStreamingFinishedInfo() : new BroadStreamingFinishedInfo();
        copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        builder.append("{");
        if (hasStreamingType()) {
            builder.append(" StreamingType = ");
            builder.append(_StreamingType);
        }
        if (hasBroadStreamingId()) {
            builder.append(" BroadStreamingId = ");
            builder.append(_BroadStreamingId);
        }
        if (hasClientId()) {
            builder.append(" ClientId = ");
            builder.append(_ClientId);
        }
        if (hasBroadStreamingWorkMode()) {
            builder.append(" BroadStreamingWorkMode = ");
            builder.append(_BroadStreamingWorkMode);
        }
        builder.append(" }");
    }
}
