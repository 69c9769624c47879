/*
 * Models a message holding two ordered lists of ClusterNodeMessage entries, ClusterNodes and
 * HistoricalProcessors, which it can read, write, compare, copy and print. Each list is a backing
 * array plus a live count: entries below the count are the contents, and the getters create a
 * missing entry on first access. Children come from the ServiceProtocol.Pool in __Creator when one
 * is set, and from plain construction otherwise. clear() empties the lists but keeps the child
 * objects for reuse, and destroy() hands them back to the pool. On the wire each entry is a
 * one-byte tag, 10 or 18, followed by the child's length-prefixed encoding.
 */
package lansaren.tradingserver.protocol.service;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class ClusterInfoMessage
    extends PoolableObject
    implements ProtocolMessage, Loggable
{
    // <editor-fold defaultstate="collapsed" desc="ClusterNodes properties">
    public boolean hasClusterNodes () {
        // When the object belongs to a pool, a negative _slot is treated as released, so every
        // public accessor checks this assertion first.
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (_ClusterNodesCount > 0);
    }

    /**
     * Only entries below the count are cleared, and none are discarded, so a later getClusterNodes
     * reuses the same child objects.
     */
    public void clearClusterNodes () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        for (int i = 0; i < _ClusterNodesCount; i++) {
            if (_ClusterNodesData [i] != null)
                _ClusterNodesData [i].clear();
        }
        _ClusterNodesCount = 0;
    }

    public int getClusterNodesCount () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (_ClusterNodesCount);
    }

    /**
     * Only grows the array, never shrinks it; lowering the count leaves the higher entries in
     * place for reuse.
     */
    public void setClusterNodesCount (int count) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        // New length is 1 + 16 * ((count - 1) >> 3); for count 17 that is 1 + 16 * 2 = 33 slots,
        // and the existing entries are carried over by Arrays.copyOf.
        if (_ClusterNodesData.length < count)
            _ClusterNodesData = Arrays.copyOf(_ClusterNodesData, 1 + 16 * ((count - 1) >> 3));
        _ClusterNodesCount = count;
    }

    /**
     * The index must be below the count, not merely below the array length; a null slot is filled
     * from the pool, or with a new instance, before it is returned.
     */
    public ClusterNodeMessage getClusterNodes (int index) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (index >= _ClusterNodesCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        if (_ClusterNodesData [index] == null)
            _ClusterNodesData[index] = (__Creator == null) ? new ClusterNodeMessage() : __Creator.checkOutClusterNodeMessage();
        return(_ClusterNodesData [index]);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="HistoricalProcessors properties">
    public boolean hasHistoricalProcessors () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (_HistoricalProcessorsCount > 0);
    }

    /**
     * Same rules as clearClusterNodes: children below the count are cleared in place and kept for
     * reuse.
     */
    public void clearHistoricalProcessors () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        for (int i = 0; i < _HistoricalProcessorsCount; i++) {
            if (_HistoricalProcessorsData [i] != null)
                _HistoricalProcessorsData [i].clear();
        }
        _HistoricalProcessorsCount = 0;
    }

    public int getHistoricalProcessorsCount () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        return (_HistoricalProcessorsCount);
    }

    /**
     * Follows the same growth formula as setClusterNodesCount.
     */
    public void setHistoricalProcessorsCount (int count) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (_HistoricalProcessorsData.length < count)
            _HistoricalProcessorsData = Arrays.copyOf(_HistoricalProcessorsData, 1 + 16 * ((count - 1) >> 3));
        _HistoricalProcessorsCount = count;
    }

    /**
     * Lazily creates the entry exactly as getClusterNodes does; both lists hold ClusterNodeMessage
     * children.
     */
    public ClusterNodeMessage getHistoricalProcessors (int index) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (index >= _HistoricalProcessorsCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        if (_HistoricalProcessorsData [index] == null)
            _HistoricalProcessorsData[index] = (__Creator == null) ? new ClusterNodeMessage() : __Creator.checkOutClusterNodeMessage();
        return(_HistoricalProcessorsData [index]);
    }
    // </editor-fold>

    private long bitField0;

    /**
     * The first _ClusterNodesCount slots are the list contents; slots beyond the count may still
     * hold objects left from earlier use.
     */
    private ClusterNodeMessage[] _ClusterNodesData = new ClusterNodeMessage[16];
    private int _ClusterNodesCount;
    private ClusterNodeMessage[] _HistoricalProcessorsData = new ClusterNodeMessage[16];
    private int _HistoricalProcessorsCount;

    /**
     * Combines bitField0 with every listed child by XOR, so it expects each entry below both
     * counts to exist already.
     */
    @Override
    public int hashCode () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        int                             hash = 0;

        hash ^= (int)(bitField0 ^ (bitField0 >>> 32));
        for (int i = 0; i < _ClusterNodesCount; i++)
            hash ^= _ClusterNodesData [i].hashCode ();
        for (int i = 0; i < _HistoricalProcessorsCount; i++)
            hash ^= _HistoricalProcessorsData [i].hashCode ();
        return (hash);
    }

    @Override
    public boolean equals (Object that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if ((that == null) || !(that instanceof ClusterInfoMessage))
            return (false);
        return (equals ((ClusterInfoMessage)that));
    }

    /**
     * Lists must match in length and, position by position, in content. The comparison goes
     * through the getters, so a null entry on either side is created before it is compared.
     */
    public boolean equals (ClusterInfoMessage that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null)
            return(false);
        if (this == that)
            return (true);
        if (bitField0 != that.bitField0)
            return (false);
        if (_ClusterNodesCount != that._ClusterNodesCount)
            return (false);
        for (int i = 0; i < _ClusterNodesCount; i++) {
            if (!getClusterNodes (i).equals (that.getClusterNodes (i)))
                return (false);
        }
        if (_HistoricalProcessorsCount != that._HistoricalProcessorsCount)
            return (false);
        for (int i = 0; i < _HistoricalProcessorsCount; i++) {
            if (!getHistoricalProcessors (i).equals (that.getHistoricalProcessors (i)))
                return (false);
        }
        return (true);
    }

    /**
     * The target's counts are set first so that its getters can create or reuse entries, and each
     * child then copies itself into the matching target entry. Target children come from the
     * target's own pool.
     */
    public void copyTo (ClusterInfoMessage that) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (this == that)
            return;
        that.setClusterNodesCount(getClusterNodesCount ());
        for (int i = 0; i < getClusterNodesCount (); i++)
            getClusterNodes (i).copyTo (that.getClusterNodes (i));
        that.setHistoricalProcessorsCount(getHistoricalProcessorsCount ());
        for (int i = 0; i < getHistoricalProcessorsCount (); i++)
            getHistoricalProcessors (i).copyTo (that.getHistoricalProcessors (i));
    }

    /**
     * False as soon as any entry below either count is missing or reports itself uninitialized.
     */
    public boolean isInitialized () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        for (int i = 0; i < _ClusterNodesCount; i++) {
            if ((_ClusterNodesData [i] == null) || !_ClusterNodesData [i].isInitialized ())
                return (false);
        }
        for (int i = 0; i < _HistoricalProcessorsCount; i++) {
            if ((_HistoricalProcessorsData [i] == null) || !_HistoricalProcessorsData [i].isInitialized ())
                return (false);
        }
        return (true);
    }

    /**
     * Returns a path to the first problem, for example "ClusterNodes[2]" for a missing entry or
     * "ClusterNodes[2]->" followed by the child's own path, and null when everything is
     * initialized.
     */
    public String notInitializedField () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        for (int i = 0; i < _ClusterNodesCount; i++) {
            if (_ClusterNodesData [i] == null)
                return ("ClusterNodes["+i+"]");
            String result = _ClusterNodesData [i].notInitializedField ();
            if (result != null)
                return ("ClusterNodes["+i+"]"+"->" + result);
        }
        for (int i = 0; i < _HistoricalProcessorsCount; i++) {
            if (_HistoricalProcessorsData [i] == null)
                return ("HistoricalProcessors["+i+"]");
            String result = _HistoricalProcessorsData [i].notInitializedField ();
            if (result != null)
                return ("HistoricalProcessors["+i+"]"+"->" + result);
        }
        return (null);
    }

    protected ServiceProtocol.Pool __Creator;

    /**
     * Leaves the arrays and their children in place, so the instance can be refilled without new
     * allocations.
     */
    public void clear () {
        bitField0 = 0;
        clearClusterNodes();
        clearHistoricalProcessors();
    }

    /**
     * Walks the whole array length, not just the counts, so children parked beyond the count are
     * also returned to the pool.
     */
    public void destroy () {
        for (int i = 0; i < _ClusterNodesData.length; i++) {
            if (_ClusterNodesData [i] != null) {
                if (__Creator != null)
                    __Creator.checkInClusterNodeMessage(_ClusterNodesData [i]);
                _ClusterNodesData [i] = null;
            }
        }
        for (int i = 0; i < _HistoricalProcessorsData.length; i++) {
            if (_HistoricalProcessorsData [i] != null) {
                if (__Creator != null)
                    __Creator.checkInClusterNodeMessage(_HistoricalProcessorsData [i]);
                _HistoricalProcessorsData [i] = null;
            }
        }
    }

    /**
     * Validates first, so an incomplete message throws here with the path from
     * notInitializedField().
     */
    @Override
    public int computeEncodedSize () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (!isInitialized ())
            throw new IllegalStateException(notInitializedField ());
        int                             size = 0;
        int                             fieldSize;

        for (int i = 0; i < _ClusterNodesCount; i++) {
            // one byte for the field tag
            size++;
            fieldSize = _ClusterNodesData [i].computeEncodedSize ();
            // Each entry adds its length prefix plus its body; if the prefix for a 5-byte child
            // takes one byte, the entry costs 1 + 1 + 5 = 7 bytes.
            size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
        }
        for (int i = 0; i < _HistoricalProcessorsCount; i++) {
            size++;
            fieldSize = _HistoricalProcessorsData [i].computeEncodedSize ();
            size += ProtocolWriter.computeUInt32Size (fieldSize) + fieldSize;
        }
        return (size);
    }

    @Override
    public boolean readDelimitedFrom (ProtocolReader reader)
        throws IOException
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        // A value of -1 here means no input was left, which is reported as false rather than as an
        // error.
        int                             firstByte = reader.readRawByte ();
        if (firstByte == -1)
            return (false);
        // The byte already read is handed back as the first byte of the length prefix.
        int                             size = reader.readRawUInt32 ((byte)firstByte);
        // The limit confines readFrom to this message's bytes; the previous limit is restored once
        // the body has been read.
        int                             oldByteLimit = reader.pushByteLimit (size);
        readFrom (reader);
        reader.popByteLimit (oldByteLimit);
        return (true);
    }

    /**
     * Entries are appended to whatever the lists already hold, so callers must clear() first to
     * get only the decoded contents.
     */
    @Override
    public void readFrom (ProtocolReader reader)
        throws IOException
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (reader == null)
            throw new IllegalArgumentException("reader");
        for (boolean done = false; !done; ) {
            int                         number = reader.readTag ();
            switch (number) {
                case 0: {
                    done = true;
                    break;
                }
                // Each tag grows the list by one and decodes the next delimited child into the new
                // last slot, reusing an object left in that slot.
                case 10: {
                    setClusterNodesCount(getClusterNodesCount () + 1);
                    getClusterNodes (_ClusterNodesCount - 1).readDelimitedFrom (reader);
                    break;
                }
                case 18: {
                    setHistoricalProcessorsCount(getHistoricalProcessorsCount () + 1);
                    getHistoricalProcessors (_HistoricalProcessorsCount - 1).readDelimitedFrom (reader);
                    break;
                }
                // Tags other than 0, 10 and 18 are not skipped; decoding stops with an exception.
                default: {
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
                }
            }
        }
    }

    @Override
    public void writeDelimitedToAndFlush (ProtocolWriter writer)
        throws IOException
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        writeDelimitedTo (writer);
        writer.flush ();
    }

    @Override
    public void writeDelimitedTo (ProtocolWriter writer)
        throws IOException
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        // Computing the size also checks initialization, so an incomplete message fails before any
        // byte reaches the writer.
        int                             size = computeEncodedSize ();
        writer.writeUInt32 (size);
        writeTo (writer);
    }

    /**
     * Writes no length prefix and does not check initialization itself; lists come out in order,
     * all ClusterNodes before all HistoricalProcessors.
     */
    @Override
    public void writeTo (ProtocolWriter writer)
        throws IOException
    {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        if (writer == null)
            throw new IllegalArgumentException("writer");
        for (int i = 0; i < _ClusterNodesCount; i++) {
            writer.writeUInt32 (10);
            _ClusterNodesData [i].writeDelimitedTo (writer);
        }
        for (int i = 0; i < _HistoricalProcessorsCount; i++) {
            writer.writeUInt32 (18);
            _HistoricalProcessorsData [i].writeDelimitedTo (writer);
        }
    }

    @Override
    public String toString () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        StringBuilder builder = new StringBuilder ();
        builder.append ("{");
        if (_ClusterNodesCount > 0) {
            builder.append (" ClusterNodes = ");
            builder.append ("[");
            for (int i = 0; i < _ClusterNodesCount; i++) {
                if (_ClusterNodesData [i] != null) {
                    builder.append (" ");
                    builder.append ("\"");
                    builder.append (_ClusterNodesData [i].toString ());
                    builder.append ("\"");
                } else {
                    // A missing entry is printed as NULL without the leading space and quotes used
                    // for real entries.
                    builder.append ("NULL");
                }
            }
            builder.append (" ]");
        }
        if (_HistoricalProcessorsCount > 0) {
            builder.append (" HistoricalProcessors = ");
            builder.append ("[");
            for (int i = 0; i < _HistoricalProcessorsCount; i++) {
                if (_HistoricalProcessorsData [i] != null) {
                    builder.append (" ");
                    builder.append ("\"");
                    builder.append (_HistoricalProcessorsData [i].toString ());
                    builder.append ("\"");
                } else {
                    builder.append ("NULL");
                }
            }
            builder.append (" ]");
        }
        builder.append (" }");
        return (builder.toString ());
    }

    /**
     * The copy comes from the same pool as this object when there is one, and is filled through
     * copyTo.
     */
    public ClusterInfoMessage duplicate () {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        ClusterInfoMessage       copy = __Creator == null ? new ClusterInfoMessage() : __Creator.checkOutClusterInfoMessage();
        copyTo (copy);
        return (copy);
    }

    @Override
    public void appendTo (GFLogEntry builder) {
        assert (__Creator == null || _slot >= 0) : "Use After Free";
        builder.append ("{");
        if (_ClusterNodesCount > 0) {
            builder.append (" ClusterNodes = ");
            builder.append ("[");
            for (int i = 0; i < _ClusterNodesCount; i++) {
                if (_ClusterNodesData [i] != null) {
                    builder.append (" ");
                    builder.append ("\"");
                    // The child object itself is passed to the log entry rather than its
                    // toString() result; the layout otherwise matches toString().
                    builder.append (_ClusterNodesData [i]);
                    builder.append ("\"");
                } else {
                    builder.append ("NULL");
                }
            }
            builder.append (" ]");
        }
        if (_HistoricalProcessorsCount > 0) {
            builder.append (" HistoricalProcessors = ");
            builder.append ("[");
            for (int i = 0; i < _HistoricalProcessorsCount; i++) {
                if (_HistoricalProcessorsData [i] != null) {
                    builder.append (" ");
                    builder.append ("\"");
                    builder.append (_HistoricalProcessorsData [i]);
                    builder.append ("\"");
                } else {
                    builder.append ("NULL");
                }
            }
            builder.append (" ]");
        }
        builder.append (" }");
    }
}
