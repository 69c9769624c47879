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
 * Messages of this type are used to query the Instances of User Database Objects of a specified Type,
 * optionally filtered by Object Id or Object Type.
 */
public class QueryUserDatabaseInstanceRequest extends PoolableObject implements ProtocolMessage, Loggable {
	/* fields */
	private long bitMask0;
	protected ExternalProtocol.Pool __Creator;

	private UserDatabaseObjectCode _ObjectType;
	private UUID _FilterId;
	private UserDatabaseObjectCode _FilterObjectType;
	private ObjectLifeStateCode _ObjectLifeState;

	/* methods */
	/**
	 * Returns whether 'ObjectType' is set.
	 */
	public boolean hasObjectType() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		return (bitMask0 & (1L << 0)) == (1L << 0);
	}

	/**
	 * Clears the 'ObjectType' field to it default value.
	 */
	public void clearObjectType() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		bitMask0 &= ~(1L << 0);
	}

	/**
	 * Marks the field 'ObjectType' as set and returns its current value.
	 */
	public UserDatabaseObjectCode useObjectType() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		bitMask0 |= (1L << 0);
		return _ObjectType;
	}

	/**
	 * Returns current field value. Note that this methods does not check whether the field is set, and
	 * may return the default value if the field is not set. Use {@link #hasObjectType()} to check whether the field
	 * is set. Use {@link #useObjectType()} to get an editable instance.
	 */
	public UserDatabaseObjectCode getObjectType() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		return _ObjectType;
	}

	/**
	 * Sets the field to the specified value.
	 */
	public void setObjectType(UserDatabaseObjectCode value) {
		assert __Creator == null || _slot >= 0: "Use After Free";
		if (value == null) { throw new IllegalArgumentException("Field 'ObjectType' cannot be set to null."); }
		bitMask0 |= (1L << 0);
		_ObjectType = value;
	}

	/**
	 * Returns whether 'FilterId' is set.
	 */
	public boolean hasFilterId() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		return (bitMask0 & (1L << 1)) == (1L << 1);
	}

	/**
	 * Clears the 'FilterId' field to it default value.
	 */
	public void clearFilterId() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		bitMask0 &= ~(1L << 1);
	}

	/**
	 * Marks the field 'FilterId' as set and returns a cleared editable instance of it,
	 * creating the instance if there is none yet.
	 */
	public UUID useFilterId() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		bitMask0 |= (1L << 1);
		if (_FilterId != null) { _FilterId.clear(); }
		else { _FilterId = __Creator != null ? __Creator.checkOutUUID() : new UUID(); }
		return _FilterId;
	}

	/**
	 * Returns current field value. Note that this methods does not check whether the field is set, and
	 * may return the default value if the field is not set. Use {@link #hasFilterId()} to check whether the field
	 * is set. Use {@link #useFilterId()} to get an editable instance.
	 */
	public UUID getFilterId() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		return _FilterId;
	}

	/**
	 * Returns whether 'FilterObjectType' is set.
	 */
	public boolean hasFilterObjectType() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		return (bitMask0 & (1L << 2)) == (1L << 2);
	}

	/**
	 * Clears the 'FilterObjectType' field to it default value.
	 */
	public void clearFilterObjectType() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		bitMask0 &= ~(1L << 2);
	}

	/**
	 * Marks the field 'FilterObjectType' as set and returns its current value.
	 */
	public UserDatabaseObjectCode useFilterObjectType() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		bitMask0 |= (1L << 2);
		return _FilterObjectType;
	}

	/**
	 * Returns current field value. Note that this methods does not check whether the field is set, and
	 * may return the default value if the field is not set. Use {@link #hasFilterObjectType()} to check whether the field
	 * is set. Use {@link #useFilterObjectType()} to get an editable instance.
	 */
	public UserDatabaseObjectCode getFilterObjectType() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		return _FilterObjectType;
	}

	/**
	 * Sets the field to the specified value.
	 */
	public void setFilterObjectType(UserDatabaseObjectCode value) {
		assert __Creator == null || _slot >= 0: "Use After Free";
		if (value == null) { throw new IllegalArgumentException("Field 'FilterObjectType' cannot be set to null."); }
		bitMask0 |= (1L << 2);
		_FilterObjectType = value;
	}

	/**
	 * Returns whether 'ObjectLifeState' is set.
	 */
	public boolean hasObjectLifeState() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		return (bitMask0 & (1L << 3)) == (1L << 3);
	}

	/**
	 * Clears the 'ObjectLifeState' field to it default value.
	 */
	public void clearObjectLifeState() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		bitMask0 &= ~(1L << 3);
	}

	/**
	 * Marks the field 'ObjectLifeState' as set and returns its current value.
	 */
	public ObjectLifeStateCode useObjectLifeState() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		bitMask0 |= (1L << 3);
		return _ObjectLifeState;
	}

	/**
	 * Returns current field value. Note that this methods does not check whether the field is set, and
	 * may return the default value if the field is not set. Use {@link #hasObjectLifeState()} to check whether the field
	 * is set. Use {@link #useObjectLifeState()} to get an editable instance.
	 */
	public ObjectLifeStateCode getObjectLifeState() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		return _ObjectLifeState;
	}

	/**
	 * Sets the field to the specified value.
	 */
	public void setObjectLifeState(ObjectLifeStateCode value) {
		assert __Creator == null || _slot >= 0: "Use After Free";
		if (value == null) { throw new IllegalArgumentException("Field 'ObjectLifeState' cannot be set to null."); }
		bitMask0 |= (1L << 3);
		_ObjectLifeState = value;
	}

	/**
	 * Returns hash code for this message.
	 */
	public int hashCode() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		int hash = 0;
		hash ^= (int) (bitMask0 ^ (bitMask0 >>> 32));
		if (hasObjectType()) { hash ^= _ObjectType.getNumber(); }
		if (hasFilterId()) { hash ^= _FilterId.hashCode(); }
		if (hasFilterObjectType()) { hash ^= _FilterObjectType.getNumber(); }
		if (hasObjectLifeState()) { hash ^= _ObjectLifeState.getNumber(); }
		return hash;
	}

	/**
	 * Checks whether this object is equal to the specified object. This method
	 * returns true if and only if the specified object is one of this class' messages and
	 * all fields in this object are equal to the corresponding fields in the specified object.
	 */
	public boolean equals(Object that) {
		assert __Creator == null || _slot >= 0: "Use After Free";
		if (that == null || !(that instanceof QueryUserDatabaseInstanceRequest)) { return false; }
		return equals((QueryUserDatabaseInstanceRequest) that);
	}

	/**
	 * Checks whether this message is equal to the specified message. This method
	 * returns true if and only if all fields in this message are equal to the
	 * corresponding fields in the specified message.
	 */
	public boolean equals(QueryUserDatabaseInstanceRequest that) {
		assert __Creator == null || _slot >= 0: "Use After Free";
		if (that == null) { return false; }
		if (this == that) { return true; }
		if (this.bitMask0 != that.bitMask0) { return false; }
		if (hasObjectType() && this.getObjectType() != that.getObjectType()) { return false; }
		if (hasFilterId() && !this.getFilterId().equals(that.getFilterId())) { return false; }
		if (hasFilterObjectType() && this.getFilterObjectType() != that.getFilterObjectType()) { return false; }
		if (hasObjectLifeState() && this.getObjectLifeState() != that.getObjectLifeState()) { return false; }
		return true;
	}

	/**
	 * Copies all fields of this message into the specified message. If some
	 * fields are not set in this messages, then the corresponding fields in
	 * the specified message are cleared.
	 */
	public void copyTo(QueryUserDatabaseInstanceRequest that) {
		assert __Creator == null || _slot >= 0: "Use After Free";
		if (this == that) { return; }
		if (hasObjectType()) { that.setObjectType(getObjectType()); }
		else { that.clearObjectType(); }
		if (hasFilterId()) { this.getFilterId().copyTo(that.useFilterId()); }
		else { that.clearFilterId(); }
		if (hasFilterObjectType()) { that.setFilterObjectType(getFilterObjectType()); }
		else { that.clearFilterObjectType(); }
		if (hasObjectLifeState()) { that.setObjectLifeState(getObjectLifeState()); }
		else { that.clearObjectLifeState(); }
	}

	/**
	 * Checks whether this message and all nested messages are fully initialized (all required fields are set)
	 */
	public boolean isInitialized() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		if ((bitMask0 & 9) != 9) { return false; }
		if (hasFilterId() && !_FilterId.isInitialized()) { return false; }
		return true;
	}

	/**
	 * Returns name of the first required field that is not initialized (unset)
	 * if any, or null if all required fields are initialized (set).
	 */
	public String notInitializedField() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		if (!hasObjectType()) { return "ObjectType"; }
		String result;

		if (hasFilterId() && (result = _FilterId.notInitializedField()) != null) { return "FilterId->" + result; }

		if (!hasObjectLifeState()) { return "ObjectLifeState"; }
		return null;
	}

	/**
	 * Clears (sets to default value) all fields of this message.
	 */
	public void clear() {
		bitMask0 = 0;
		if (_FilterId != null) { _FilterId.clear(); }
	}

	public void destroy() {
		if (_FilterId != null) {
			if (__Creator != null) { __Creator.checkInUUID(_FilterId); }
			_FilterId = null;
		}
	}

	/**
	 * Returns the encoded size of the message body, without the size prefix.
	 */
	public int computeEncodedSize() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		if (!isInitialized()) { throw new IllegalStateException(notInitializedField()); }
		int size = 0;
		size += 1;
		size += ProtocolWriter.computeUInt32Size(_ObjectType.getNumber());
		if ((bitMask0 & (1L << 1)) == (1L << 1)) {
			size += 1;
			int fieldSize = _FilterId.computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		}
		if ((bitMask0 & (1L << 2)) == (1L << 2)) {
			size += 1;
			size += ProtocolWriter.computeUInt32Size(_FilterObjectType.getNumber());
		}
		size += 1;
		size += ProtocolWriter.computeUInt32Size(_ObjectLifeState.getNumber());
		return size;
	}

	/**
	 * Reads message from the reader, expects that the size of the message precedes its body. If the
	 * message does not have fields, then the size must be zero. It reads the size first, and then
	 * deserializes exactly this amount of bytes. If the reader has reached the end of the
	 * stream then it returns false, otherwise it returns true.
	 */
	public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0: "Use After Free";
		if (reader == null) { throw new IllegalArgumentException("reader"); }
		int firstByte = reader.readRawByte();
		if (firstByte == -1) { return false; }
		int size = reader.readRawUInt32((byte) firstByte);
		int oldByteLimit = reader.pushByteLimit(size);
		readFrom(reader);
		reader.popByteLimit(oldByteLimit);
		return true;
	}

	/**
	 * Reads message from the specified reader
	 */
	public void readFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0: "Use After Free";
		if (reader == null) { throw new IllegalArgumentException("reader"); }
		boolean done = false;
		while (!done) {
			int number = reader.readTag();
			switch (number) {
				case 0: done = true; break;
				case 8: {
					int value = reader.readUInt32();
					_ObjectType = UserDatabaseObjectCode.valueOf(value);
					if (_ObjectType == null) { throw new IllegalStateException("Enumeration 'UserDatabaseObjectCode' does not have value " + value); }
					bitMask0 |= (1L << 0);
				break; }
				case 18: {
					useFilterId().readDelimitedFrom(reader);
					bitMask0 |= (1L << 1);
				break; }
				case 24: {
					int value = reader.readUInt32();
					_FilterObjectType = UserDatabaseObjectCode.valueOf(value);
					if (_FilterObjectType == null) { throw new IllegalStateException("Enumeration 'UserDatabaseObjectCode' does not have value " + value); }
					bitMask0 |= (1L << 2);
				break; }
				case 32: {
					int value = reader.readUInt32();
					_ObjectLifeState = ObjectLifeStateCode.valueOf(value);
					if (_ObjectLifeState == null) { throw new IllegalStateException("Enumeration 'ObjectLifeStateCode' does not have value " + value); }
					bitMask0 |= (1L << 3);
				break; }
				default: { throw new IllegalStateException("Message does not contain a field with specified tag."); }
			}
		}
	}

	/**
	 * Writes message to the writer as size followed by the message body, and
	 * flushes the writer.
	 */
	public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0: "Use After Free";
		writeDelimitedTo(writer);
		writer.flush();
	}

	/**
	 * Writes message to the writer as size followed by the message body
	 */
	public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0: "Use After Free";
		if (writer == null) { throw new IllegalArgumentException("writer"); }
		int size = computeEncodedSize();
		writer.writeUInt32(size);
		writeTo(writer);
	}

	/**
	 * Writes message to the specified writer
	 */
	public void writeTo(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0: "Use After Free";
		if (writer == null) { throw new IllegalArgumentException("writer"); }
		writer.writeUInt32(8);
		writer.writeUInt32(_ObjectType.getNumber());
		if ((bitMask0 & (1L << 1)) == (1L << 1)) {
			writer.writeUInt32(18);
			_FilterId.writeDelimitedTo(writer);
		}
		if ((bitMask0 & (1L << 2)) == (1L << 2)) {
			writer.writeUInt32(24);
			writer.writeUInt32(_FilterObjectType.getNumber());
		}
		writer.writeUInt32(32);
		writer.writeUInt32(_ObjectLifeState.getNumber());
	}

	/**
	 * Returns the string representation of this message
	 */
	public String toString() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		if (hasObjectType()) {
			builder.append(" ObjectType");
			builder.append(" = ");
			builder.append(_ObjectType);
		}
		if (hasFilterId()) {
			builder.append(" FilterId");
			builder.append(" = ");
			builder.append(_FilterId.toString());
		}
		if (hasFilterObjectType()) {
			builder.append(" FilterObjectType");
			builder.append(" = ");
			builder.append(_FilterObjectType);
		}
		if (hasObjectLifeState()) {
			builder.append(" ObjectLifeState");
			builder.append(" = ");
			builder.append(_ObjectLifeState);
		}
		builder.append(" }");
		return builder.toString();
	}

	/**
	 * Creates a copy of this object.
	 */
	public QueryUserDatabaseInstanceRequest duplicate() {
		assert __Creator == null || _slot >= 0: "Use After Free";
		QueryUserDatabaseInstanceRequest copy = __Creator != null ? __Creator.checkOutQueryUserDatabaseInstanceRequest() : new QueryUserDatabaseInstanceRequest();
		copyTo(copy);
		return copy;
	}

	public void appendTo(GFLogEntry builder) {
		assert __Creator == null || _slot >= 0 : "Use After Free";

		builder.append("{");
		if (hasObjectType()) {
			builder.append(" ObjectType");
			builder.append(" = ");
			builder.append(_ObjectType);
		}
		if (hasFilterId()) {
			builder.append(" FilterId");
			builder.append(" = ");
			builder.append(_FilterId);
		}
		if (hasFilterObjectType()) {
			builder.append(" FilterObjectType");
			builder.append(" = ");
			builder.append(_FilterObjectType);
		}
		if (hasObjectLifeState()) {
			builder.append(" ObjectLifeState");
			builder.append(" = ");
			builder.append(_ObjectLifeState);
		}
		builder.append(" }");
	}
}
