/*
 * Holds one cluster node's addresses, ports, token and list of virtual-node UUIDs as a reusable
 * message that is encoded to and decoded from a length-prefixed stream with one tag per field.
 * Presence of the seven single-valued fields is kept as bits in bitMask0, while the repeated
 * VirtualNodes field is tracked only by _VirtualNodesCount. Nested MutableString and UUID objects
 * come from the ServiceProtocol.Pool in __Creator when one is set, survive clear() for reuse, and
 * are handed back by destroy(). Encoding runs writeDelimitedTo, then computeEncodedSize (which
 * enforces isInitialized), then writeTo; decoding runs readDelimitedFrom, then readFrom, whose
 * accepted tags must match the ones writeTo emits.
 */
package lansaren.tradingserver.protocol.service;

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

/**
 * Presence bits in bitMask0 are 0x01 IpAddress, 0x02 DataPort, 0x04 ServicePort, 0x08
 * SecondaryIpAddress, 0x10 SecondaryDataPort, 0x20 SecondaryServicePort and 0x40 Token;
 * VirtualNodes has no bit.
 */
public class ClusterNodeMessage extends PoolableObject implements ProtocolMessage, Loggable {
	public boolean hasIpAddress() {
		// When the instance belongs to a pool, a negative _slot is taken to mean it was already
		// released, so every accessor asserts against it; unpooled instances skip the check.
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		return (bitMask0 & 0x0000000000000001L) == 0x0000000000000001L;
	}
	
	public void clearIpAddress() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		// The mask is the complement of bit 0x01, so only the presence flag drops; the
		// MutableString object and its content stay until the next use or clear.
		bitMask0 &= 0xFFFFFFFFFFFFFFFEL;
	}
	
	/**
	 * Sets the flag and hands back an emptied buffer for the caller to fill, reusing the existing
	 * object so a pool checkout happens at most once per instance.
	 */
	public MutableString useIpAddress() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		bitMask0 |= 0x0000000000000001L;
	
	    if (_IpAddress != null)
	        _IpAddress.clear();
	    else
	        _IpAddress = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
		
		return _IpAddress;
	}
	
	public MutableString getIpAddress() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
	
		// Can return null or leftover content when hasIpAddress() is false, so callers check
		// presence first.
		return _IpAddress;
	}
	
	public boolean hasDataPort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		return (bitMask0 & 0x0000000000000002L) == 0x0000000000000002L;
	}
	
	public void clearDataPort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		bitMask0 &= 0xFFFFFFFFFFFFFFFDL;
	}
	
	/**
	 * Marks the port present without changing it; since clear() only resets bitMask0, the returned
	 * value may be one left over from an earlier use.
	 */
	public int useDataPort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		bitMask0 |= 0x0000000000000002L;
		
		return _DataPort;
	}
	
	public int getDataPort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
	
		return _DataPort;
	}
	
	public void setDataPort(int value) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
			
		// Setting a value always sets the presence bit too, so a set port is never reported
		// absent.
		bitMask0 |= 0x0000000000000002L;
		
		_DataPort = value;
	}
	
	public boolean hasServicePort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		return (bitMask0 & 0x0000000000000004L) == 0x0000000000000004L;
	}
	
	public void clearServicePort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		bitMask0 &= 0xFFFFFFFFFFFFFFFBL;
	}
	
	public int useServicePort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		bitMask0 |= 0x0000000000000004L;
		
		return _ServicePort;
	}
	
	public int getServicePort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
	
		return _ServicePort;
	}
	
	public void setServicePort(int value) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
			
		bitMask0 |= 0x0000000000000004L;
		
		_ServicePort = value;
	}
	
	public boolean hasSecondaryIpAddress() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		return (bitMask0 & 0x0000000000000008L) == 0x0000000000000008L;
	}
	
	public void clearSecondaryIpAddress() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		bitMask0 &= 0xFFFFFFFFFFFFFFF7L;
	}
	
	/**
	 * Same reuse pattern as useIpAddress, under presence bit 0x08.
	 */
	public MutableString useSecondaryIpAddress() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		bitMask0 |= 0x0000000000000008L;
	
	    if (_SecondaryIpAddress != null)
	        _SecondaryIpAddress.clear();
	    else
	        _SecondaryIpAddress = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
		
		return _SecondaryIpAddress;
	}
	
	public MutableString getSecondaryIpAddress() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
	
		return _SecondaryIpAddress;
	}
	
	public boolean hasSecondaryDataPort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		return (bitMask0 & 0x0000000000000010L) == 0x0000000000000010L;
	}
	
	public void clearSecondaryDataPort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		bitMask0 &= 0xFFFFFFFFFFFFFFEFL;
	}
	
	public int useSecondaryDataPort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		bitMask0 |= 0x0000000000000010L;
		
		return _SecondaryDataPort;
	}
	
	public int getSecondaryDataPort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
	
		return _SecondaryDataPort;
	}
	
	public void setSecondaryDataPort(int value) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
			
		bitMask0 |= 0x0000000000000010L;
		
		_SecondaryDataPort = value;
	}
	
	public boolean hasSecondaryServicePort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		return (bitMask0 & 0x0000000000000020L) == 0x0000000000000020L;
	}
	
	public void clearSecondaryServicePort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		bitMask0 &= 0xFFFFFFFFFFFFFFDFL;
	}
	
	public int useSecondaryServicePort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		bitMask0 |= 0x0000000000000020L;
		
		return _SecondaryServicePort;
	}
	
	public int getSecondaryServicePort() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
	
		return _SecondaryServicePort;
	}
	
	public void setSecondaryServicePort(int value) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
			
		bitMask0 |= 0x0000000000000020L;
		
		_SecondaryServicePort = value;
	}
	
	public boolean hasToken() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		return (bitMask0 & 0x0000000000000040L) == 0x0000000000000040L;
	}
	
	public void clearToken() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		bitMask0 &= 0xFFFFFFFFFFFFFFBFL;
	}
	
	/**
	 * Returns an emptied UUID to fill; readFrom also goes through this method when decoding the
	 * token.
	 */
	public UUID useToken() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		bitMask0 |= 0x0000000000000040L;
	
	    if (_Token != null)
	        _Token.clear();
	    else
	        _Token = __Creator != null ? __Creator.checkOutUUID() : new UUID();
		
		return _Token;
	}
	
	public UUID getToken() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
	
		return _Token;
	}
	
	/**
	 * Returns an indication whether the field VirtualNodes has been assigned a value.
	 * {@code True} if the field has been assigned a value; otherwise {@code false}.
	 */
	public boolean hasVirtualNodes() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
	
		// Presence here is derived from the element count, so clearVirtualNodes() or
		// setVirtualNodesCount(0) is what makes it false.
		return _VirtualNodesCount > 0;
	}
	
	/**
	 * Makes sure that the field VirtualNodes has no value.
	 */
	public void clearVirtualNodes() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
	
		// Only the first _VirtualNodesCount elements are cleared; the UUID objects stay in the
		// array so later growth can reuse them.
		for (int i = 0; i < _VirtualNodesCount; ++i)
			if (_VirtualNodesData[i] != null)
				_VirtualNodesData[i].clear();
		
		_VirtualNodesCount = 0;
	}
	
	/**
	 * Returns the number of elements currently set within the field VirtualNodes.
	 */
	public int getVirtualNodesCount() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
	
		return _VirtualNodesCount;
	}
	
	/**
	 * Sets the number of elements currently set within the field VirtualNodes.
	 */
	public void setVirtualNodesCount(int count) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
	
		// The array grows only when the requested count exceeds its length, to 1 + 16 * ((count -
		// 1) >> 3) slots; for example count 17 gives 1 + 16 * 2 = 33 and count 25 gives 1 + 16 * 3
		// = 49. New slots start null and are filled lazily by getVirtualNodes.
		if (_VirtualNodesData.length < count)
			_VirtualNodesData = Arrays.copyOf(_VirtualNodesData, 1 + 16 * ((count - 1) >> 3));
		
		_VirtualNodesCount = count;
	}
	
	/**
	 * Returns a mutable instance of an element within the field VirtualNodes.
	 * 
	 * @param index Element index.
	 */
	public lansaren.tradingserver.protocol.common.UUID getVirtualNodes(int index) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
	    // Only the upper bound is checked here; a negative index fails on the array access itself.
	    if (index >= _VirtualNodesCount)
			throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
	
	    // Slots opened by setVirtualNodesCount start null, so the first access creates or checks
	    // out the element.
	    if (_VirtualNodesData[index] == null)
	        _VirtualNodesData[index] = __Creator != null ? __Creator.checkOutUUID() : new lansaren.tradingserver.protocol.common.UUID();
		
		return _VirtualNodesData[index];
	}
	
	private long bitMask0;
	private MutableString _IpAddress;
	private int _DataPort;
	private int _ServicePort;
	private MutableString _SecondaryIpAddress;
	private int _SecondaryDataPort;
	private int _SecondaryServicePort;
	private UUID _Token;
	/**
	 * Starts with room for 16 elements before setVirtualNodesCount needs to grow it.
	 */
	private lansaren.tradingserver.protocol.common.UUID[] _VirtualNodesData = new lansaren.tradingserver.protocol.common.UUID[16];
	private int _VirtualNodesCount;
	
	public int hashCode() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		int hash = 0;
		// Folds the 64-bit mask into 32 bits by XOR-ing its high half onto its low half, so
		// presence alone already affects the hash.
		hash ^= (int) (bitMask0 ^ (bitMask0 >>> 32));
		
		if (hasIpAddress())
			hash ^= _IpAddress.hashCode();
		
		if (hasDataPort())
			hash ^= _DataPort;
		
		if (hasServicePort())
			hash ^= _ServicePort;
		
		if (hasSecondaryIpAddress())
			hash ^= _SecondaryIpAddress.hashCode();
		
		if (hasSecondaryDataPort())
			hash ^= _SecondaryDataPort;
		
		if (hasSecondaryServicePort())
			hash ^= _SecondaryServicePort;
		
		if (hasToken())
			hash ^= _Token.hashCode();
		
		// XOR makes the result independent of element order; equals still compares elements
		// position by position.
		for (int i = 0; i < _VirtualNodesCount; ++i)
			hash ^= _VirtualNodesData[i].hashCode();
		
		return hash;
	}
	
	public boolean equals(Object that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
	
		if (that == null || !(that instanceof ClusterNodeMessage))
			return false;
		
		return equals((ClusterNodeMessage) that);
	}
	
	public boolean equals(ClusterNodeMessage that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		if (that == null)
			return false;
		
		if (this == that)
			return true;
		
		// Equal masks mean both sides have the same fields present, so each check below only needs
		// to consult this side's presence.
		if (bitMask0 != that.bitMask0)
			return false;
		
		if (hasIpAddress() && !getIpAddress().equals(that.getIpAddress()))
			return false;
		
		if (hasDataPort() && getDataPort() != that.getDataPort())
			return false;
		
		if (hasServicePort() && getServicePort() != that.getServicePort())
			return false;
		
		if (hasSecondaryIpAddress() && !getSecondaryIpAddress().equals(that.getSecondaryIpAddress()))
			return false;
		
		if (hasSecondaryDataPort() && getSecondaryDataPort() != that.getSecondaryDataPort())
			return false;
		
		if (hasSecondaryServicePort() && getSecondaryServicePort() != that.getSecondaryServicePort())
			return false;
		
		if (hasToken() && !getToken().equals(that.getToken()))
			return false;
		
		// VirtualNodes has no mask bit, so its count is compared separately before the elements.
		if (_VirtualNodesCount != that._VirtualNodesCount)
			return false;
		
		for (int i = 0; i < _VirtualNodesCount; ++i)
			if (!getVirtualNodes(i).equals(that.getVirtualNodes(i)))
				return false;
		
		return true;
	}
	
	/**
	 * Mirrors every field's presence onto the target: present fields are copied into buffers
	 * obtained through the target's use or set methods, absent ones are cleared there.
	 */
	public void copyTo(ClusterNodeMessage that) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		if (this == that)
			return;
		
		if (hasIpAddress())
			getIpAddress().copyTo(that.useIpAddress());
		else
			that.clearIpAddress();
		
		if (hasDataPort())
			that.setDataPort(getDataPort());
		else
			that.clearDataPort();
		
		if (hasServicePort())
			that.setServicePort(getServicePort());
		else
			that.clearServicePort();
		
		if (hasSecondaryIpAddress())
			getSecondaryIpAddress().copyTo(that.useSecondaryIpAddress());
		else
			that.clearSecondaryIpAddress();
		
		if (hasSecondaryDataPort())
			that.setSecondaryDataPort(getSecondaryDataPort());
		else
			that.clearSecondaryDataPort();
		
		if (hasSecondaryServicePort())
			that.setSecondaryServicePort(getSecondaryServicePort());
		else
			that.clearSecondaryServicePort();
		
		if (hasToken())
			getToken().copyTo(that.useToken());
		else
			that.clearToken();
		
		// Sizing the target first lets getVirtualNodes on the target create any element it lacks
		// before copying into it.
		that.setVirtualNodesCount(getVirtualNodesCount());
		for (int i = 0; i < getVirtualNodesCount(); ++i)
			getVirtualNodes(i).copyTo(that.getVirtualNodes(i));
	}
	
	public boolean isInitialized() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		// required fields: IpAddress, DataPort, ServicePort, Token
		if ((bitMask0 & 0x0000000000000047L) != 0x0000000000000047L)
			return false;
		
		// _Token is non-null here because the 0x47 check above required bit 0x40, which is only
		// set by useToken or by readFrom after useToken.
		if (!_Token.isInitialized())
			return false;
	
		for (int i = 0; i < _VirtualNodesCount; ++i)
			if (_VirtualNodesData[i] == null || !_VirtualNodesData[i].isInitialized())
				return false;
		
		return true;
	}
	
	/**
	 * Reports the first missing required field in the same order isInitialized checks them,
	 * prefixing nested paths such as "Token->" or "VirtualNodes[2]->"; null means the message is
	 * complete.
	 */
	public String notInitializedField() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		if (!hasIpAddress())
			return "IpAddress";
		
		if (!hasDataPort())
			return "DataPort";
		
		if (!hasServicePort())
			return "ServicePort";
		
		if (!hasToken())
			return "Token";
		
		String result = _Token.notInitializedField();
		if (result != null)
			return "Token->" + result;
	
		for (int i = 0; i < _VirtualNodesCount; ++i) {
			if (_VirtualNodesData[i] == null)
				return "VirtualNodes[" + i + ']';
			
			result = _VirtualNodesData[i].notInitializedField();
			if (result != null)
				return "VirtualNodes[" + i + "]->" + result;
		}
		
		return null;
	}
	
	/**
	 * Resets presence and empties nested objects but keeps them allocated, and leaves the int
	 * ports holding their old values.
	 */
	public void clear() {
		bitMask0 = 0L;
	    if (_IpAddress != null)
	        _IpAddress.clear();
	    if (_SecondaryIpAddress != null)
	        _SecondaryIpAddress.clear();
	    if (_Token != null)
	        _Token.clear();
	    clearVirtualNodes();
	}
	
	/**
	 * Returns every nested object to the pool and nulls the references, so later use or read
	 * methods check out fresh ones.
	 */
	public void destroy() {
	    if (_IpAddress != null) {
			if (__Creator != null)
				__Creator.checkInMutableString(_IpAddress);
			_IpAddress = null;
	    }
	    if (_SecondaryIpAddress != null) {
			if (__Creator != null)
				__Creator.checkInMutableString(_SecondaryIpAddress);
			_SecondaryIpAddress = null;
	    }
	    if (_Token != null) {
			if (__Creator != null)
				__Creator.checkInUUID(_Token);
			_Token = null;
	    }
		// Walks the full array length rather than the count, because elements beyond the count may
		// still hold pooled UUIDs from earlier use.
		for (int i = 0; i < _VirtualNodesData.length; ++i)
			if (_VirtualNodesData[i] != null) {
				if (__Creator != null)
					__Creator.checkInUUID(_VirtualNodesData[i]);
				_VirtualNodesData[i] = null;
			}
	}
	
	public int computeEncodedSize() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		// Failing here also stops writeDelimitedTo before anything is written, since it calls this
		// method first.
		if (!isInitialized())
			throw new IllegalStateException(notInitializedField());
		
		int size = 0;
		
		// Each ++size accounts for the one-byte tag; all tags used here are below 128, so each
		// fits in a single varint byte.
		++size;
		// Strings are sized by their UTF-8 byte length, prefixed with that length as a varint.
		int fieldSize = _IpAddress.getUTF8ByteLength();
		size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
		
		++size;
		// The port is sized as a varint; with 7 payload bits per byte, a port of 8080 takes 2
		// bytes.
		size += ProtocolWriter.computeUInt32Size(_DataPort);
		
		++size;
		size += ProtocolWriter.computeUInt32Size(_ServicePort);
		
		// Optional fields count only when their presence bit is set, matching the same conditions
		// in writeTo.
		if ((bitMask0 & 0x0000000000000008L) == 0x0000000000000008L) {
		++size;
		int fieldSize0 = _SecondaryIpAddress.getUTF8ByteLength();
		size += ProtocolWriter.computeUInt32Size(fieldSize0) + fieldSize0;
		}
		
		if ((bitMask0 & 0x0000000000000010L) == 0x0000000000000010L) {
		++size;
		size += ProtocolWriter.computeUInt32Size(_SecondaryDataPort);
		}
		
		if ((bitMask0 & 0x0000000000000020L) == 0x0000000000000020L) {
		++size;
		size += ProtocolWriter.computeUInt32Size(_SecondaryServicePort);
		}
		
		++size;
		// The token is a nested message, so it costs its own encoded size plus a varint length
		// prefix, as written by writeDelimitedTo.
		int fieldSize0 = _Token.computeEncodedSize();
		size += ProtocolWriter.computeUInt32Size(fieldSize0) + fieldSize0;
		
		for (int i = 0; i < _VirtualNodesCount; ++i) {
			++size;
			int fieldSize1 = _VirtualNodesData[i].computeEncodedSize();
			size += ProtocolWriter.computeUInt32Size(fieldSize1) + fieldSize1;
		}
		
		return size;
	}
	
	public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		if (reader == null)
			throw new IllegalArgumentException("reader");
		
		// A -1 byte here means the stream has ended before a new message, which is reported as
		// false rather than an error.
		int firstByte = reader.readRawByte();
		if (firstByte == -1)
			return false;
		
		// The byte already read is passed back in as the start of the length varint.
		int size = reader.readRawUInt32((byte) firstByte);
		// Limiting the reader to size bytes keeps readFrom inside this message; the previous limit
		// is restored afterward so an enclosing reader continues correctly.
		int oldByteLimit = reader.pushByteLimit(size);
		
		readFrom(reader);
		
		reader.popByteLimit(oldByteLimit);
		return true;
	}
	
	/**
	 * Fields are applied as their tags arrive and are not cleared first, so on a reused instance
	 * absent fields keep old values and VirtualNodes entries append; call clear() before reading
	 * into a reused message.
	 */
	public void readFrom(ProtocolReader reader) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		if (reader == null)
			throw new IllegalArgumentException("reader");
		
		boolean done = false;
		while (!done) {
			// Each tag combines field number and wire type, field number times eight plus type: 10
			// is field 1 length-prefixed, 16 is field 2 varint, up to 66 for field 8.
			int number = reader.readTag();
			switch (number) {
				// Tag 0 ends the loop.
				case 0:
					done = true;
					continue;
				case 10:
					// Reuses an existing buffer or checks one out, matching what useIpAddress
					// does.
					if (_IpAddress == null)
						_IpAddress = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
					else
						_IpAddress.clear();
					reader.readString(_IpAddress);
					bitMask0 |= 0x0000000000000001L;
					continue;
				case 16:
					_DataPort = reader.readUInt32();
					bitMask0 |= 0x0000000000000002L;
					continue;
				case 24:
					_ServicePort = reader.readUInt32();
					bitMask0 |= 0x0000000000000004L;
					continue;
				case 34:
					if (_SecondaryIpAddress == null)
						_SecondaryIpAddress = __Creator != null ? __Creator.checkOutMutableString() : new MutableString();
					else
						_SecondaryIpAddress.clear();
					reader.readString(_SecondaryIpAddress);
					bitMask0 |= 0x0000000000000008L;
					continue;
				case 40:
					_SecondaryDataPort = reader.readUInt32();
					bitMask0 |= 0x0000000000000010L;
					continue;
				case 48:
					_SecondaryServicePort = reader.readUInt32();
					bitMask0 |= 0x0000000000000020L;
					continue;
				case 58: {
					// useToken already sets bit 0x40 and hands back an emptied UUID, which then
					// reads its own length-prefixed content.
					useToken().readDelimitedFrom(reader);
					bitMask0 |= 0x0000000000000040L;
					continue;
				}
				case 66: {
					// Each occurrence of tag 66 appends one element: the count grows by one and
					// the new last slot is decoded in place.
					setVirtualNodesCount(getVirtualNodesCount() + 1);
					getVirtualNodes(_VirtualNodesCount - 1).readDelimitedFrom(reader);
					continue;
				}
				default:
					// Any tag not listed aborts decoding with an exception rather than skipping
					// the field.
					throw new IllegalStateException("Message does not contain a field with specified tag.");
			}
		}
	}
	
	public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		writeDelimitedTo(writer);
		writer.flush();
	}
	
	public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		if (writer == null)
			throw new IllegalArgumentException("writer");
		
		// The size goes out as a varint prefix ahead of the fields, which is the prefix
		// readDelimitedFrom expects.
		int size = computeEncodedSize();
		writer.writeUInt32(size);
		writeTo(writer);
	}
	
	/**
	 * Required fields are written unconditionally, so this relies on the isInitialized check that
	 * writeDelimitedTo performs through computeEncodedSize.
	 */
	public void writeTo(ProtocolWriter writer) throws IOException {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		if (writer == null)
			throw new IllegalArgumentException("writer");
		
		// The tag values written here match the cases accepted by readFrom.
		writer.writeUInt32(10);
		writer.writeString(_IpAddress);
		
		writer.writeUInt32(16);
		writer.writeUInt32(_DataPort);
		
		writer.writeUInt32(24);
		writer.writeUInt32(_ServicePort);
		
		if ((bitMask0 & 0x0000000000000008L) == 0x0000000000000008L) {
		writer.writeUInt32(34);
		writer.writeString(_SecondaryIpAddress);
		}
		
		if ((bitMask0 & 0x0000000000000010L) == 0x0000000000000010L) {
		writer.writeUInt32(40);
		writer.writeUInt32(_SecondaryDataPort);
		}
		
		if ((bitMask0 & 0x0000000000000020L) == 0x0000000000000020L) {
		writer.writeUInt32(48);
		writer.writeUInt32(_SecondaryServicePort);
		}
		
		writer.writeUInt32(58);
		// The token carries its own length prefix, matching how tag 58 is read back.
		_Token.writeDelimitedTo(writer);
		
		for (int i = 0; i < _VirtualNodesCount; ++i) {
			// Each element gets its own tag, so the count is carried only by how many tags appear.
			writer.writeUInt32(66);
			_VirtualNodesData[i].writeDelimitedTo(writer);
		}
	}
	
	/**
	 * Lists only present fields, quoting strings and virtual-node UUIDs, inside braces.
	 */
	public String toString() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		StringBuilder builder = new StringBuilder();
		builder.append('{');
		
		if (hasIpAddress()) {
			builder.append(" IpAddress = ");
			builder.append('\"');
			builder.append(_IpAddress.toString());
			builder.append('\"');
		}
		
		if (hasDataPort()) {
			builder.append(" DataPort = ");
			builder.append(_DataPort);
		}
		
		if (hasServicePort()) {
			builder.append(" ServicePort = ");
			builder.append(_ServicePort);
		}
		
		if (hasSecondaryIpAddress()) {
			builder.append(" SecondaryIpAddress = ");
			builder.append('\"');
			builder.append(_SecondaryIpAddress.toString());
			builder.append('\"');
		}
		
		if (hasSecondaryDataPort()) {
			builder.append(" SecondaryDataPort = ");
			builder.append(_SecondaryDataPort);
		}
		
		if (hasSecondaryServicePort()) {
			builder.append(" SecondaryServicePort = ");
			builder.append(_SecondaryServicePort);
		}
		
		if (hasToken()) {
			builder.append(" Token = ");
			builder.append(_Token.toString());
		}
		
		if (_VirtualNodesCount > 0) {
				builder.append(" VirtualNodes = ");
				builder.append('[');
				for (int i = 0; i < _VirtualNodesCount; ++i) {
					// Slots opened by setVirtualNodesCount but never accessed are still null and
					// print as NULL instead of failing.
					if (_VirtualNodesData[i] != null) {
						builder.append(" ");
					builder.append('\"');
					
					builder.append(_VirtualNodesData[i].toString());
					
					builder.append('\"');
				} else {
					builder.append("NULL");
				}
			}
				builder.append(" ]");
		}
		
		builder.append(" }");
		return builder.toString();
	}
	
	public ClusterNodeMessage duplicate() {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		// The copy comes from the same pool as this instance when there is one, so the caller must
		// release it the same way.
		ClusterNodeMessage copy = __Creator != null ? __Creator.checkOutClusterNodeMessage() : new ClusterNodeMessage();
		copyTo(copy);
		return copy;
	}
	
	/**
	 * Pool supplying this message's nested objects; null means they are created with new and
	 * destroy() simply drops them.
	 */
	protected ServiceProtocol.Pool __Creator;
	
	/**
	 * Writes the same layout as toString into the log entry directly, passing field objects to it
	 * rather than building an intermediate String.
	 */
	@Override
	public void appendTo(GFLogEntry builder) {
		assert __Creator == null || _slot >= 0 : "Use After Free";
		
		builder.append('{');
		
		if (hasIpAddress()) {
			builder.append(" IpAddress = ");
			builder.append('\"');
			builder.append(_IpAddress);
			builder.append('\"');
		}
		
		if (hasDataPort()) {
			builder.append(" DataPort = ");
			builder.append(_DataPort);
		}
		
		if (hasServicePort()) {
			builder.append(" ServicePort = ");
			builder.append(_ServicePort);
		}
		
		if (hasSecondaryIpAddress()) {
			builder.append(" SecondaryIpAddress = ");
			builder.append('\"');
			builder.append(_SecondaryIpAddress);
			builder.append('\"');
		}
		
		if (hasSecondaryDataPort()) {
			builder.append(" SecondaryDataPort = ");
			builder.append(_SecondaryDataPort);
		}
		
		if (hasSecondaryServicePort()) {
			builder.append(" SecondaryServicePort = ");
			builder.append(_SecondaryServicePort);
		}
		
		if (hasToken()) {
			builder.append(" Token = ");
			builder.append(_Token);
		}
		
		if (_VirtualNodesCount > 0) {
				builder.append(" VirtualNodes = ");
				builder.append('[');
				for (int i = 0; i < _VirtualNodesCount; ++i) {
					if (_VirtualNodesData[i] != null) {
						builder.append(" ");
					builder.append('\"');
					
					builder.append(_VirtualNodesData[i]);
					
					builder.append('\"');
				} else {
					builder.append("NULL");
				}
			}
				builder.append(" ]");
		}
		
		builder.append(" }");
	}
}
