/*
 * Holds a message with a nested L1Snapshot, a Security string and a repeated list of UUID user
 * ids. Presence of the two single fields is tracked in bitMask0, and presence of the list through
 * _UserIdCount. Nested objects come from the __Creator pool when one is set, or are created
 * directly otherwise, and are reused across clear calls until destroy releases them. readFrom
 * decodes tagged fields into these objects, while computeEncodedSize, writeTo and writeDelimitedTo
 * encode them back in the same tag order, which requires Snapshot and Security to be present.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public
class L1SnapshotMessage extends PoolableObject implements ProtocolMessage, Loggable {
	/**
	 * Presence flags: bit 0x1 marks Snapshot and bit 0x2 marks Security; user ids use _UserIdCount
	 * instead.
	 */
	private long bitMask0;
	
	/**
	 * Pool that nested objects and duplicates are checked out from and returned to; when null,
	 * objects are created with new and destroy only drops references.
	 */
	protected ExternalProtocol.Pool __Creator;
	
	private L1Snapshot _Snapshot;
	public boolean
	hasSnapshot () {
		// Every accessor repeats this check, which runs only with assertions enabled and passes
		// for unpooled instances or while _slot is non-negative.
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		return ((bitMask0 & 0x1) == 0x1);
	}
	
	public void
	clearSnapshot () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		// Only the flag is dropped; the object stays allocated so a later useSnapshot can reuse
		// it.
		bitMask0 &= ~0x1;
	}
	
	public L1Snapshot
	useSnapshot () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		// Sets the presence bit and hands back a cleared object, reusing the existing one so
		// repeated calls do not check out from the pool again.
		bitMask0 |= 0x1;
		if (_Snapshot != null)
			_Snapshot.clear ();
		else
			_Snapshot = (__Creator != null ? __Creator.checkOutL1Snapshot () : new L1Snapshot ());
		return _Snapshot;
	}
	
	public L1Snapshot 
	getSnapshot () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		return _Snapshot;
	}
	
	private MutableString _Security;
	public boolean
	hasSecurity () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		return ((bitMask0 & 0x2) == 0x2);
	}
	
	public void
	clearSecurity () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		bitMask0 &= ~0x2;
	}
	
	public MutableString
	useSecurity () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		bitMask0 |= 0x2;
		if (_Security != null)
			_Security.clear ();
		else
			_Security = (__Creator != null ? __Creator.checkOutMutableString () : new MutableString ());
		return _Security;
	}
	
	public MutableString 
	getSecurity () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		return _Security;
	}
	
	public boolean
	hasUserId () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		return (_UserIdCount > 0);
	}
	
	public void
	clearUserId () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		// Clears only the first _UserIdCount entries; entries beyond it are left as they are and
		// kept for reuse.
		for (int i = 0; i < _UserIdCount; i++) {
			if (_UserIdData [i] != null)
				_UserIdData [i].clear ();
		}
		_UserIdCount = 0;
	}
	
	public int 
	getUserIdCount () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		return _UserIdCount;
	}
	
	public void 
	setUserIdCount (int count) {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		if (_UserIdData.length < count)
			_UserIdData = Arrays.copyOf (_UserIdData, 1 + ((count - 1) >> 3 << 4));
		_UserIdCount = count;
	}
	
	public UUID
	getUserId (int index) {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		if (index >= _UserIdCount)
			throw new IndexOutOfBoundsException ("Argument 'index' is out of bounds.");
		// Entries are allocated lazily on first access, so an index below the count may still hold
		// null until it is read here.
		if (_UserIdData [index] == null)
			_UserIdData [index] = (__Creator != null ? __Creator.checkOutUUID () : new UUID ());
		return _UserIdData [index];
	}
	
	private UUID [] _UserIdData = new UUID [16];
	private int _UserIdCount;
	
	@Override
	public int
	hashCode () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		int hash = 0;
		// Folds the 64-bit mask into an int, then XORs in the hash of each present field and each
		// user id in range.
		hash ^= (int) (bitMask0 ^ (bitMask0 >>> 32));
		if (hasSnapshot ())
			hash ^= _Snapshot.hashCode ();
		if (hasSecurity ())
			hash ^= _Security.hashCode ();
		for (int i = 0; i < _UserIdCount; i++)
			hash ^= _UserIdData [i].hashCode ();
		return hash;
	}
	
	@Override
	public boolean
	equals (Object that) {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		if (that == null || !(that instanceof L1SnapshotMessage))
			return false;
		return equals ((L1SnapshotMessage) that);
	}
	
	public boolean
	equals (L1SnapshotMessage that) {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		if (that == null)
			return false;
		if (this == that)
			return true;
		// Equal masks mean both sides have the same fields present, so each field is compared only
		// when this side has it.
		if (bitMask0 != that.bitMask0)
			return false;
		if (hasSnapshot () && !getSnapshot ().equals (that.getSnapshot ()))
			return false;
		if (hasSecurity () && !getSecurity ().equals (that.getSecurity ()))
			return false;
		if (_UserIdCount != that._UserIdCount)
			return false;
		for (int i = 0; i < _UserIdCount; i++) {
			if (!getUserId (i).equals (that.getUserId (i)))
				return false;
		}
		return true;
	}
	
	public void
	copyTo (L1SnapshotMessage that) {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		if (this == that)
			return;
		// The target's presence flags are made to match this message, so absent fields are cleared
		// there rather than left stale.
		if (hasSnapshot ())
			getSnapshot ().copyTo (that.useSnapshot ());
		else
			that.clearSnapshot ();
		if (hasSecurity ())
			getSecurity ().copyTo (that.useSecurity ());
		else
			that.clearSecurity ();
		// Setting the count first lets getUserId on the target allocate any missing entries before
		// copying into them.
		that.setUserIdCount (getUserIdCount ());
		for (int i = 0; i < getUserIdCount (); i++) 
			getUserId (i).copyTo (that.getUserId (i));
	}
	
	public boolean
	isInitialized () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		// Both Snapshot and Security must be present; Security's content is not checked further,
		// while Snapshot and every user id must report themselves initialized.
		if ((bitMask0 & 0x3) != 0x3)
			return false;
		if (!_Snapshot.isInitialized ())
			return false;
		for (int i = 0; i < _UserIdCount; i++) {
			if (_UserIdData [i] == null || !_UserIdData [i].isInitialized ())
				return false;
		}
		return true;
	}
	
	public String
	notInitializedField () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		if (!hasSnapshot ())
			return "Snapshot";
		// Reports the first missing field as a path, such as Snapshot-> followed by the nested
		// name, or UserId[2]-> for the third id; null means nothing is missing.
		String result = _Snapshot.notInitializedField ();
		if (result != null)
			return "Snapshot->" + result;
		if (!hasSecurity ())
			return "Security";
		for (int i = 0; i < _UserIdCount; i++) {
			if (_UserIdData [i] == null)
				return "UserId[" + i + "]";
			result = _UserIdData [i].notInitializedField ();
			if (result != null)
				return "UserId[" + i + "]->" + result;
		}
		return null;
	}
	
	public void
	clear () {
		// Resets flags and contents but keeps nested objects for reuse; destroy is what returns
		// them to the pool.
		bitMask0 = 0;
		if (_Snapshot != null)
			_Snapshot.clear ();
		if (_Security != null)
			_Security.clear ();
		clearUserId ();
	}
	
	public void
	destroy () {
		if (_Snapshot != null) {
			if (__Creator != null)
				__Creator.checkInL1Snapshot (_Snapshot);
			_Snapshot = null;
		}
		if (_Security != null) {
			if (__Creator != null)
				__Creator.checkInMutableString (_Security);
			_Security = null;
		}
		// Walks the whole array rather than just _UserIdCount, because entries past the count may
		// still hold checked-out UUIDs.
		for (int i = 0; i < _UserIdData.length; i++) {
			if (_UserIdData [i] != null) {
				if (__Creator != null)
					__Creator.checkInUUID (_UserIdData [i]);
				_UserIdData [i] = null;
			}
		}
	}
	
	@Override
	public int
	computeEncodedSize () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		// Fails with the name from notInitializedField, so writeDelimitedTo cannot emit an
		// incomplete message.
		if (!isInitialized ())
			throw new IllegalStateException (notInitializedField ());
		int size = 0;
		// The single byte counted before each field is the tag that writeTo emits for it; each
		// field then adds its length prefix and its body.
		size += 1; 
		int fieldSize = _Snapshot.computeEncodedSize ();
		size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
		size += 1; 
		int fieldSize1 = _Security.getUTF8ByteLength ();
		size += ProtocolWriter.computeUInt32Size (fieldSize1) + fieldSize1;
		for (int i = 0; i < _UserIdCount; i++) {
			size += 1; 
			int fieldSize2 = _UserIdData [i].computeEncodedSize ();
			size += ProtocolWriter.computeUInt32Size (fieldSize2) + fieldSize2;
		}
		return size;
	}
	
	@Override
	public boolean
	readDelimitedFrom (ProtocolReader reader) throws IOException {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		if (reader == null)
			throw new IllegalArgumentException ("reader");
		// A -1 here means the stream ended before a message began, reported as false; otherwise
		// this byte is handed to readRawUInt32 as the start of the length prefix.
		int firstByte = reader.readRawByte ();
		if (firstByte == -1)
			return (false);
		int size = reader.readRawUInt32 ((byte) firstByte);
		// The limit confines readFrom to this message's size bytes, and the old limit is restored
		// afterward so an enclosing reader can continue.
		int oldByteLimit = reader.pushByteLimit (size);
		readFrom (reader);
		reader.popByteLimit (oldByteLimit);
		return (true);
	}
	
	@Override
	public void
	readFrom (ProtocolReader reader) throws IOException {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		if (reader == null)
			throw new IllegalArgumentException ("reader");
	
		// Fields are not cleared first: on a reused instance, fields missing from the input keep
		// their values and user ids are appended after existing ones, so call clear beforehand.
		boolean done = false;
		
		while (!done) {
			int number = reader.readTag ();
			switch (number) {
			// Tag 0 ends the message.
			case 0:
				done = true;
				break;
			case 10: {
				useSnapshot ().readDelimitedFrom (reader);
				bitMask0 |= 0x1;
				break;
			}
			case 18: {
				if (_Security == null)
					_Security = (__Creator != null ? __Creator.checkOutMutableString () : new MutableString ());
				else
					_Security.clear ();
				// A repeated Security tag overwrites the previous string.
				reader.readString (_Security);
				bitMask0 |= 0x2;
				break;
			}
			case 26: {
				// Each tag 26 appends one user id by growing the count and reading into the new
				// last entry.
				setUserIdCount (getUserIdCount () + 1);
				getUserId (_UserIdCount - 1).readDelimitedFrom (reader);
				break;
			}
			default:
				// Unknown tags are not skipped; they abort the read.
				throw new IllegalStateException ("Message does not contain a field with specified tag.");
			}
		}
	}
	
	@Override
	public void
	writeDelimitedToAndFlush (ProtocolWriter writer) throws IOException {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		writeDelimitedTo (writer);
		writer.flush ();
	}
	
	@Override
	public void
	writeDelimitedTo (ProtocolWriter writer) throws IOException {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		if (writer == null)
			throw new IllegalArgumentException ("writer");
		int size = computeEncodedSize ();
		writer.writeUInt32 (size);
		writeTo (writer);
	}
	
	@Override
	public void
	writeTo (ProtocolWriter writer) throws IOException {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		if (writer == null)
			throw new IllegalArgumentException ("writer");
		// No initialization check happens here; Snapshot and Security must be present, which
		// writeDelimitedTo ensures through computeEncodedSize. The tag order 10, 18, then 26 per
		// user id matches readFrom.
		writer.writeUInt32 (10);
		_Snapshot.writeDelimitedTo (writer);
		writer.writeUInt32 (18);
		writer.writeString (_Security);
		for (int i = 0; i < _UserIdCount; i++) {
			writer.writeUInt32 (26);
			_UserIdData [i].writeDelimitedTo (writer);
		}
	}
	
	@Override
	public String
	toString () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		StringBuilder builder = new StringBuilder ();
		builder.append ("{");
		if (hasSnapshot ()) {
			builder.append (" Snapshot = ");
			builder.append (_Snapshot.toString ());
		}
		if (hasSecurity ()) {
			builder.append (" Security = ");
			builder.append ("\"");
			builder.append (_Security.toString ());
			builder.append ("\"");
		}
		if (_UserIdCount > 0) {
			builder.append (" UserId = ");
			builder.append ("[");
			for (int i = 0; i < _UserIdCount; i++) {
				// An unallocated entry prints as NULL.
				if (_UserIdData [i] != null) {
					builder.append (" ");
					builder.append ("\"");
					builder.append (_UserIdData [i].toString ());
					builder.append ("\"");
				} else
					builder.append ("NULL");
			}
			builder.append (" ]");
		}
		builder.append (" }");
		return builder.toString ();
	}
	
	public L1SnapshotMessage
	duplicate () {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		// The copy comes from the same pool when there is one, so the caller owns it and must
		// return it there.
		L1SnapshotMessage copy = (__Creator != null ? __Creator.checkOutL1SnapshotMessage () : new L1SnapshotMessage ());
		copyTo (copy);
		return copy;
	}
	
	@Override
	public void
	appendTo (GFLogEntry builder) {
		assert (__Creator == null || _slot >= 0) : "Use After Free";
		// Builds the same text as toString, but appends nested objects to the log entry directly
		// instead of converting them to strings first.
		builder.append ("{");
		if (hasSnapshot ()) {
			builder.append (" Snapshot = ");
			builder.append (_Snapshot);
		}
		if (hasSecurity ()) {
			builder.append (" Security = ");
			builder.append ("\"");
			builder.append (_Security);
			builder.append ("\"");
		}
		if (_UserIdCount > 0) {
			builder.append (" UserId = ");
			builder.append ("[");
			for (int i = 0; i < _UserIdCount; i++) {
				if (_UserIdData [i] != null) {
					builder.append (" ");
					builder.append ("\"");
					builder.append (_UserIdData [i]);
					builder.append ("\"");
				} else
					builder.append ("NULL");
			}
			builder.append (" ]");
		}
		builder.append (" }");
	}
	
}
