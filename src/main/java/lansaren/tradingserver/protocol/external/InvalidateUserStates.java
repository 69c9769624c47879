/*
 * Holds a message with a single required UUIDList field and converts it to and from a
 * length-prefixed tagged binary form. Presence is bit 0x1 of __BitMask0. The list object comes
 * from the __Creator pool when one is set, is kept across clear for reuse, and is handed back by
 * destroy. Writing runs computeEncodedSize first, which throws if the list is absent or
 * incomplete, then writes tag 0xa and the list with its own length prefix.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.UUIDList;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

// message type: InvalidateUserStates
public class InvalidateUserStates extends PoolableObject implements ProtocolMessage, Loggable
{
	// has/clear/use/get methods for field: UserId
	public boolean				hasUserId ()
	{
		// Skipped for objects built without a pool; a pooled object must still hold a non-negative
		// _slot.
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return ((__BitMask0 & 0x1L) == 0x1L);
	}

	public void					clearUserId ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// Only presence is dropped, and the list object stays for a later useUserId to reset and
		// reuse.
		__BitMask0 &= ~ 0x1L;
	}

	public UUIDList				useUserId ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		__BitMask0 |= 0x1L;

		// An existing list is reset and reused; only the first call on an object creates one, from
		// the pool when there is one.
		if (_UserId != null)
		{
			_UserId.clear ();
		}
		else
		{
			_UserId = __Creator != null ? __Creator.checkOutUUIDList () : new UUIDList ();
		}

		return _UserId;
	}

	public UUIDList				getUserId ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		return _UserId;
	}

	// variables for field: UserId
	private UUIDList				_UserId;

	// compare method
	@Override
	public int					hashCode ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		int hash = 0;

		// Folding the mask lets presence change the hash as well as the contents.
		hash ^= (int) (__BitMask0 ^ (__BitMask0 >>> 32));

		if (hasUserId ())
			hash ^= _UserId.hashCode ();

		return hash;
	}

	// compare method
	@Override
	public boolean				equals (Object that)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (that != null && that instanceof InvalidateUserStates)
			return equals ((InvalidateUserStates) that);
		else
			return false;
	}

	// compare method
	@SuppressWarnings ("all")
	public boolean equals (InvalidateUserStates that)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (that == null)
			return false;

		if (this == that)
			return true;

		// Matching masks let the check below compare lists only when both sides have one.
		if (__BitMask0 != that.__BitMask0)
			return false;

		if (hasUserId () && !getUserId ().equals (that.getUserId ()))
			return false;

		return true;
	}

	// copy method
	public void					copyTo (InvalidateUserStates that)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		if (this == that)
			return;

		if (hasUserId ())
		{
			// The target's own list is reset and filled, so the two messages never share one
			// UUIDList.
			getUserId ().copyTo (that.useUserId ());
		}
		else
			that.clearUserId ();
	}

	// check initialized method
	public boolean				isInitialized ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		// The list is the only field and is required, so an empty message fails here.
		if ((__BitMask0 & 0x1L) != 0x1L)
			return false;

		// _UserId is non-null whenever bit 0x1 is set, since only useUserId and readFrom set the
		// bit, and both leave a list in place.
		if (!_UserId.isInitialized ())
			return false;

		return true;
	}

	// not initialized field method
	public String				notInitializedField ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		// Returns "UserId" when the list is absent, or "UserId->" plus the inner path, such as
		// "UserId->X" for a missing inner field X; null means complete.
		if (!hasUserId ())
			return "UserId";

		String result;
		result = _UserId.notInitializedField ();
		if (result != null)
			return "UserId->" + result;

		return null;
	}

	// clear method
	public void					clear ()
	{
		// Keeps the list object so a pooled message can be refilled without allocating.
		__BitMask0 = 0L;

		if (_UserId != null)
		{
			_UserId.clear ();
		}
	}

	// destroy method
	public void					destroy ()
	{
		if (_UserId != null)
		{
			// Objects built without a pool just drop the reference.
			if (__Creator != null)
				__Creator.checkInUUIDList (_UserId);

			_UserId = null;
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

		// field: UserId
		{
			// Tag 0xa fits in one byte: field 1 with the length-delimited wire type.
			size++; // tag

			// sizeof field UserId
			{
				int fieldSize = _UserId.computeEncodedSize ();
				// The list body is preceded by its length, so the total is tag plus length prefix
				// plus body.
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

		// A first byte of -1 means the stream ended before any message, returned as false.
		firstByte = reader.readRawByte ();

		if (firstByte == -1)
			return false;

		final int size = reader.readRawUInt32 ((byte) firstByte);
		// Bounds readFrom to this message's bytes, then restores the enclosing limit.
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

		boolean done = false;

		while (!done)
		{
			// Nothing is cleared first; a repeated tag 0xa resets the same list through useUserId
			// and reads it again, so the last copy wins.
			int number = reader.readTag ();

			switch (number)
			{
				case 0: // end of input stream
				{
					done = true;
					break;
				}

				case 0xa:
				{
					// field UserId:UUIDList
					useUserId ().readDelimitedFrom (reader);
					__BitMask0 |= 0x1L;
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

		// computeEncodedSize throws before anything is written if the list is missing or
		// incomplete.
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

		// No checks here: _UserId must be present, which writeDelimitedTo ensures through
		// computeEncodedSize.
		writer.writeUInt32 (0xa); // tag
		_UserId.writeDelimitedTo (writer);
	}

	// toString method
	@Override
	public String				toString ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		final StringBuilder builder = new StringBuilder ();

		builder.append ("{");

		if (hasUserId ())
		{
			builder.append (" UserId = ");
			builder.append (_UserId.toString ());
		}

		builder.append (" }");

		return builder.toString ();
	}

	// clone method
	public InvalidateUserStates duplicate ()
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";
		// Takes the copy from the same pool when pooled and otherwise creates it directly.
		InvalidateUserStates copy = __Creator != null ? __Creator.checkOutInvalidateUserStates () : new InvalidateUserStates ();
		copyTo (copy);
		return copy;
	}

	// append method
	@Override
	public void					appendTo (final GFLogEntry builder)
	{
		assert __Creator == null || _slot >= 0 : "Use After Free";

		builder.append ("{");

		if (hasUserId ())
		{
			builder.append (" UserId = ");
			builder.append (_UserId);
		}

		builder.append (" }");
	}

	// Internal ------------------------------------------------------------------------------------------------------------------

	private long __BitMask0;

	/**
	 * Pool that supplied this object and its list; null for objects built with new.
	 */
	protected ExternalProtocol.Pool __Creator;
}
