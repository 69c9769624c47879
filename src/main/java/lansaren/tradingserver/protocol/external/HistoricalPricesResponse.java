/*
 * Holds a reply made of a status code, a user id and a list of bar messages, and converts it to
 * and from a length-prefixed tagged binary form. Presence of status and user id is kept as bits in
 * __BitMask0, while bars count as present when _BarsCount is above zero. Nested objects come from
 * the pool in __Creator when one is set and are otherwise created directly. clear keeps them for
 * reuse and destroy hands them back. Writing first runs computeEncodedSize, which rejects a
 * message missing status or user id, then writeTo emits the fields in tag order.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.common.UUID;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

// message type: HistoricalPricesResponse
public class HistoricalPricesResponse extends PoolableObject implements ProtocolMessage, Loggable
{
	// has/clear/use/get methods for field: Status
	public boolean				hasStatus ()
	{
		// The check is skipped for objects built without a pool, while a pooled object must still
		// hold a non-negative _slot; every accessor below asserts the same way.
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return ((__BitMask0 & 0x1L) == 0x1L);
	}

	public void					clearStatus ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// Only the bit is dropped and _Status keeps its value, so getStatus can still return it.
		__BitMask0 &= ~ 0x1L;
	}

	public StatusCode				useStatus ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// Marks the field present without changing it, so the caller gets the current value, which
		// is null on an object whose status was never set.
		__BitMask0 |= 0x1L;
		return _Status;
	}

	public StatusCode				getStatus ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _Status;
	}

	public void					setStatus (StatusCode value)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (value == null)
			throw new IllegalArgumentException ("Field 'Status' cannot be set to null.");

		__BitMask0 |= 0x1L;
		_Status = value;
	}

	// variables for field: Status
	private StatusCode				_Status;

	// has/clear/use/get methods for field: UserId
	public boolean				hasUserId ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return ((__BitMask0 & 0x2L) == 0x2L);
	}

	public void					clearUserId ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// The UUID object is kept so that a later useUserId resets and reuses it instead of taking
		// a new one.
		__BitMask0 &= ~ 0x2L;
	}

	public UUID				useUserId ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x2L;

		// An existing UUID is reset and reused; only the first call on an object creates one, from
		// the pool when there is one.
		if (_UserId != null)
		{
			_UserId.clear ();
		}
		else
		{
			_UserId = __Creator != null ? __Creator.checkOutUUID () : new UUID ();
		}

		return _UserId;
	}

	public UUID				getUserId ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _UserId;
	}

	// variables for field: UserId
	private UUID				_UserId;

	// has/clear/use/get methods for field: Bars
	public boolean				hasBars ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// Bars have no presence bit, so an empty list counts as absent.
		return _BarsCount > 0;
	}

	public void					clearBars ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		// Elements are cleared but left in _BarsData so getBars can hand them out again.
		for (int i = 0; i < _BarsCount; i++)
		{
			if (_BarsData [i] != null)
			{
				_BarsData [i].clear ();
			}
		}

		_BarsCount = 0;
	}

	public int				getBarsCount ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _BarsCount;
	}

	public void					setBarsCount (int count)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		// The array only grows, so a smaller count leaves the slots past it in place. Copied slots
		// keep their objects and new ones stay null until getBars fills them. For count 17 the new
		// length is 1 + 16 * (16 >> 3) = 33.
		if (_BarsData.length < count)
		{
			// grow the backing array in steps of 16
			_BarsData = Arrays.copyOf (_BarsData, 1 + 16 * ((count - 1) >> 3));
		}

		_BarsCount = count;
	}

	public BarMessage				getBars (int index)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		// Only the count is checked, so an index between the count and the array length is
		// rejected even when its slot still holds an object.
		if (index >= _BarsCount)
			throw new IndexOutOfBoundsException ("Argument 'index' is out of bounds.");

		// Slots are filled lazily; copyTo and readFrom rely on this after raising the count.
		if (_BarsData [index] == null)
		{
			_BarsData [index] = __Creator != null ? __Creator.checkOutBarMessage () : new BarMessage ();
		}

		return _BarsData [index];
	}

	// variables for field: Bars
	private BarMessage []			_BarsData = new BarMessage [16];
	/**
	 * Number of live elements; _BarsData may hold more reusable objects past it.
	 */
	private int				_BarsCount;

	// compare method
	@Override
	public int					hashCode ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		int hash = 0;

		// Folds the 64-bit mask into 32 bits so the set of present fields affects the hash.
		hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));

		if (hasStatus ())
			hash ^= _Status.getNumber ();

		if (hasUserId ())
			hash ^= _UserId.hashCode ();

		for (int i = 0; i < _BarsCount; i++)
		{
			// Expects every element below the count to exist, as it does once getBars or readFrom
			// has filled its slot.
			hash ^= _BarsData [i].hashCode ();
		}

		return hash;
	}

	// compare method
	@Override
	public boolean				equals (Object that)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (that != null && that instanceof HistoricalPricesResponse)
			return equals ((HistoricalPricesResponse) that);
		else
			return false;
	}

	// compare method
	@SuppressWarnings ("all")
	public boolean equals (HistoricalPricesResponse that)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (that == null)
			return false;

		if (this == that)
			return true;

		// Equal masks mean the same fields are present, so each check below compares a field only
		// when both sides have it. Status is compared by reference.
		if (__BitMask0 != that.__BitMask0)
			return false;

		if (hasStatus () && getStatus () != that.getStatus ())
			return false;

		if (hasUserId () && !getUserId ().equals (that.getUserId ()))
			return false;

		if (_BarsCount != that._BarsCount)
			return false;

		for (int i = 0; i < _BarsCount; i++)
		{
			// getBars creates a missing element on either side before the comparison.
			if (!getBars (i).equals (that.getBars (i)))
				return false;
		}

		return true;
	}

	// copy method
	public void					copyTo (HistoricalPricesResponse that)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (this == that)
			return;

		// Every field of the target is either overwritten or cleared, so nothing from its old
		// contents survives except objects kept for reuse.
		if (hasStatus ())
			that.setStatus (getStatus ());
		else
			that.clearStatus ();

		if (hasUserId ())
		{
			// useUserId on the target resets or creates its own UUID, and the contents are copied
			// into it, so the two messages never share an instance.
			getUserId ().copyTo (that.useUserId ());
		}
		else
			that.clearUserId ();

		// Raising the target's count first lets getBars create any missing target elements inside
		// the loop.
		that.setBarsCount (getBarsCount ());

		for (int i = 0; i < getBarsCount (); i++)
		{
			getBars (i).copyTo (that.getBars (i));
		}
	}

	// check initialized method
	public boolean				isInitialized ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		// Both bit 0x1 (status) and bit 0x2 (user id) are required, while bars are optional, so
		// zero bars passes.
		if ((__BitMask0 & 0x3L) != 0x3L)
			return false;

		// _UserId is non-null here because bit 0x2 is set only through useUserId, which always
		// leaves an object in place.
		if (!_UserId.isInitialized ())
			return false;

		for (int i = 0; i < _BarsCount; i++)
		{
			if (_BarsData [i] == null || !_BarsData [i].isInitialized ())
				return false;
		}

		return true;
	}

	// not initialized field method
	public String				notInitializedField ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		// Reports the first gap in the order status, user id, bars as a path, such as "Bars[2]->X"
		// when the third bar lacks its field X; null means fully initialized.
		if (!hasStatus ())
			return "Status";

		if (!hasUserId ())
			return "UserId";

		String result;
		result = _UserId.notInitializedField ();
		if (result != null)
			return "UserId->" + result;

		for (int i = 0; i < _BarsCount; i++)
		{
			if (_BarsData [i] == null)
				return "Bars[" + i + "]";

			result = _BarsData [i].notInitializedField ();
			if (result != null)
				return "Bars[" + i + "]->" + result;
		}

		return null;
	}

	// clear method
	public void					clear ()
	{
		// Resets presence but keeps nested objects so a pooled message can be refilled without new
		// allocations.
		__BitMask0 = 0L;

		if (_UserId != null)
		{
			_UserId.clear ();
		}

		clearBars ();
	}

	// destroy method
	public void					destroy ()
	{
		// Nested objects go back to the pool and their references are dropped, while the mask and
		// _BarsCount are left as they are.
		if (_UserId != null)
		{
			if (__Creator != null)
				__Creator.checkInUUID (_UserId);

			_UserId = null;
		}

		// Walks the whole array rather than stopping at the count, so elements kept past a shrink
		// are handed back too.
		for (int i = 0; i < _BarsData.length; i++)
		{
			if (_BarsData [i] != null)
			{
				if (__Creator != null)
					__Creator.checkInBarMessage (_BarsData [i]);

				_BarsData [i] = null;
			}
		}
	}

	// computeEncodedSize method
	@Override
	public int					computeEncodedSize ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (!isInitialized ())
			throw new IllegalStateException (notInitializedField ());

		int size = 0;

		// field: Status
		{
			// Each tag takes one byte because every tag value used here is below 128.
			size++; // tag

			// sizeof field Status
			size += 
				ProtocolWriter.computeUInt32Size (_Status.getNumber ())
				;
		}

		// field: UserId
		{
			size++; // tag

			// sizeof field UserId
			{
				// Each nested message is preceded by its length, so a 16-byte user id whose length
				// fits in one byte adds 1 + 1 + 16 = 18 bytes with its tag.
				int fieldSize = _UserId.computeEncodedSize ();
				size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
			}
		}

		// field: Bars
		for (int i = 0; i < _BarsCount; i++)
		{
			size++; // tag

			// sizeof field Bars
			{
				int fieldSize = _BarsData [i].computeEncodedSize ();
				size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
			}
		}

		return size;
	}

	// read method
	@Override
	public boolean				readDelimitedFrom (final ProtocolReader reader) throws IOException
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (reader == null)
			throw new IllegalArgumentException ("reader");

		int firstByte;

		// A first byte of -1 means the stream ended before a message started, reported as false
		// rather than as an exception.
		firstByte = reader.readRawByte ();

		if (firstByte == -1)
			return false;

		// The first byte is already consumed, so it is passed in to finish decoding the length.
		final int size = reader.readRawUInt32 ((byte) firstByte);
		// Bounds readFrom to size bytes so its loop ends at this message's end instead of running
		// into the next one; popping restores the enclosing limit.
		final int oldByteLimit = reader.pushByteLimit (size);
		readFrom (reader);
		reader.popByteLimit (oldByteLimit);
		return true;
	}

	// read method
	@SuppressWarnings ("fallthrough")
	@Override
	public void					readFrom (final ProtocolReader reader) throws IOException
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (reader == null)
			throw new IllegalArgumentException ("reader");

		// Fields are merged into the current state and nothing is cleared first, so bars read here
		// are appended after any existing ones and a repeated status overwrites the earlier value.
		boolean done = false;

		while (!done)
		{
			int number = reader.readTag ();

			// Tags follow the protocol-buffers layout of field number shifted left three bits plus
			// wire type: 0x8 is field 1 as a varint, and 0x12 and 0x1a are fields 2 and 3 as
			// length-delimited.
			switch (number)
			{
				case 0: // end of input stream
				{
					done = true;
					break;
				}

				case 0x8:
				{
					// field Status:Status
					int value = reader.readUInt32 ();
					_Status = StatusCode.valueOf (value);

					// An unknown status number aborts the whole read.
					if (_Status == null)
						throw new IllegalStateException ("Enumeration 'StatusCode' does not have value " + value);

					__BitMask0 |= 0x1L;
					break;
				}

				case 0x12:
				{
					// field UserId:UUID
					useUserId ().readDelimitedFrom (reader);
					__BitMask0 |= 0x2L;
					break;
				}

				case 0x1a:
				{
					// field Bars:BarMessage
					setBarsCount (getBarsCount () + 1);
					getBars (_BarsCount - 1).readDelimitedFrom (reader);
					break;
				}

				default:
					// Any other tag fails the read rather than being skipped.
					throw new IllegalStateException ("Message does not contain a field with specified tag.");
			}
		}

		return;
	}

	// write method
	@Override
	public void					writeDelimitedToAndFlush (final ProtocolWriter writer) throws IOException
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		writeDelimitedTo (writer);

		writer.flush ();
	}

	// write method
	@Override
	public void					writeDelimitedTo (final ProtocolWriter writer) throws IOException
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (writer == null)
			throw new IllegalArgumentException ("writer");

		// compute total size
		int size = computeEncodedSize ();

		// computeEncodedSize throws IllegalStateException naming the first missing field before
		// any byte is written; its result prefixes the body so readDelimitedFrom can bound its
		// read.
		writer.writeUInt32 (size);

		writeTo (writer);
	}

	// write method
	@Override
	public void					writeTo (final ProtocolWriter writer) throws IOException
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (writer == null)
			throw new IllegalArgumentException ("writer");

		// Nothing is validated here: status and user id must be set and every bar below the count
		// must exist, as writeDelimitedTo checks first.
		writer.writeUInt32 (0x8); // tag
		writer.writeUInt32 (_Status.getNumber ());

		writer.writeUInt32 (0x12); // tag
		_UserId.writeDelimitedTo (writer);

		for (int i = 0; i < _BarsCount; i++)
		{
			writer.writeUInt32 (0x1a); // tag
			_BarsData [i].writeDelimitedTo (writer);
		}
	}

	// toString method
	@Override
	public String				toString ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		final StringBuilder builder = new StringBuilder ();

		builder.append ("{");

		if (hasStatus ())
		{
			builder.append (" Status = ");
			builder.append (_Status);
		}

		if (hasUserId ())
		{
			builder.append (" UserId = ");
			builder.append (_UserId.toString ());
		}

		if (_BarsCount > 0)
		{
			builder.append (" Bars = ");
			builder.append ("[");

			// Each bar is shown in quotes and a null slot as NULL; no element is created here.
			for (int i = 0; i < _BarsCount; i++)
			{
				if (_BarsData [i] != null)
				{
					builder.append (" ");
					builder.append ("\"");
					builder.append (_BarsData [i].toString ());
					builder.append ("\"");
				}
				else
					builder.append ("NULL");
			}

			builder.append (" ]");
		}

		builder.append (" }");

		return builder.toString ();
	}

	// clone method
	public HistoricalPricesResponse duplicate ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// A pooled message takes its copy from the same pool, and copyTo then gives it its own
		// nested objects.
		HistoricalPricesResponse copy = __Creator != null ? __Creator.checkOutHistoricalPricesResponse () : new HistoricalPricesResponse ();
		copyTo (copy);
		return copy;
	}

	// append method
	@Override
	public void					appendTo (final GFLogEntry builder)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		// Same layout as toString, written into the log entry instead of a StringBuilder.
		builder.append ("{");

		if (hasStatus ())
		{
			builder.append (" Status = ");
			builder.append (_Status);
		}

		if (hasUserId ())
		{
			builder.append (" UserId = ");
			builder.append (_UserId);
		}

		if (_BarsCount > 0)
		{
			builder.append (" Bars = ");
			builder.append ("[");

			for (int i = 0; i < _BarsCount; i++)
			{
				if (_BarsData [i] != null)
				{
					builder.append (" ");
					builder.append ("\"");
					builder.append (_BarsData [i]);
					builder.append ("\"");
				}
				else
					builder.append ("NULL");
			}

			builder.append (" ]");
		}

		builder.append (" }");
	}

	// Internal ------------------------------------------------------------------------------------------------------------------

	private long __BitMask0;

	/**
	 * Pool that supplied this object and that supplies its nested objects; null for objects built
	 * with new, which then create nested objects directly and skip the use-after-free check.
	 */
	protected ExternalProtocol.Pool __Creator;
}
