/*
 * Holds a growable list of UUID messages and encodes it as a sequence of tagged, length-prefixed
 * entries, reading back the same form. Entries live in a backing array whose length only grows,
 * while a separate count marks how many are in use. Clearing therefore keeps entry objects for
 * reuse, and getUUID creates missing ones on demand, from the owning pool when there is one.
 * Decoding appends through setUUIDCount and getUUID; encoding first sizes the whole list with
 * computeEncodedSize so the length prefix can come before the entries. destroy hands every held
 * entry back to the pool.
 */
package lansaren.tradingserver.protocol.common;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class UUIDList extends PoolableObject
    implements ProtocolMessage, Loggable
{
    private long __BitMask0;

    /**
     * Pool that supplies entry objects and duplicates; when null, entries are created with new,
     * destroy only drops references, and the use-after-free assertions are skipped.
     */
    protected CommonProtocol.Pool __Creator;

    public boolean hasUUID() {
        // The assertion applies only to pooled objects, which must hold a non-negative slot while
        // in use.
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UUIDCount > 0;
    }

    public void clearUUID() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Entries are cleared, not released, so a later setUUIDCount or getUUID reuses them
        // instead of checking out new ones.
        for(int i = 0; i < _UUIDCount; i++) {
            if(_UUIDData[i] != null) {
                _UUIDData[i].clear();
            }
        }
        _UUIDCount = 0;
    }

    public int getUUIDCount() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        return _UUIDCount;
    }

    public void setUUIDCount(int count) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Capacity grows only when the count exceeds the array length and never shrinks; entries
        // past a lowered count keep their objects.
        if(_UUIDData.length < count) {
            // New length is 1 + 16 × ((count − 1) >> 3): for count 17 that is 1 + 16 × 2 = 33
            // slots, leaving room past the request so appending one at a time does not copy on
            // every call.
            _UUIDData = Arrays.copyOf(_UUIDData, 1 + 16 * ((count - 1) >> 3));
        }
        _UUIDCount = count;
    }

    public UUID getUUID(int index) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // Only the upper bound is checked here; a negative index fails on the array access
        // instead.
        if(index >= _UUIDCount) throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        // Slots inside the count may still be null after a grow, so the entry is created on first
        // access.
        if(_UUIDData[index] == null) {
            _UUIDData[index] = __Creator != null ? __Creator.checkOutUUID() : new UUID();
        }
        return _UUIDData[index];
    }

    /**
     * Length is capacity, not size; only the first _UUIDCount slots are live.
     */
    private UUID[] _UUIDData = new UUID[16];
    private int  _UUIDCount;

    public int hashCode() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        int hash = 0;
        // Folds the 64-bit mask into 32 bits; in this class the mask is only ever zero.
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        for (int i = 0; i < _UUIDCount; i++) {
            // XOR makes the hash independent of entry order, although equals compares position by
            // position.
            hash ^= _UUIDData[i].hashCode();
        }
        return hash;
    }

    public boolean equals(Object that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(that == null || !(that instanceof UUIDList)) { return false; }
        return equals((UUIDList)that);
    }

    public boolean equals(UUIDList that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(that == null) { return false; }
        if(this == that) { return true; }
        if(__BitMask0 != that.__BitMask0) { return false; }
        if(_UUIDCount != that._UUIDCount) { return false; }
        for (int i = 0; i < _UUIDCount; i++) {
            // getUUID fills null slots in both lists with fresh entries as a side effect of
            // comparing.
            if (!getUUID(i).equals(that.getUUID(i))) { return false; }
        }
        return true;
    }

    public void copyTo(UUIDList that) {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(this == that) { return; }
        // Sizing the target first makes its getUUID valid for every index copied below.
        that.setUUIDCount(getUUIDCount());
        for (int i = 0; i < getUUIDCount(); i++) {
            getUUID(i).copyTo(that.getUUID(i));
        }
    }

    public boolean isInitialized() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int i = 0; i < _UUIDCount; i++) {
            // An empty list counts as initialized; otherwise each live entry must exist and be
            // initialized itself.
            if (_UUIDData[i] == null || !_UUIDData[i].isInitialized()) { return false; }
        }
        return true;
    }

    public String notInitializedField() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        for (int i = 0; i < _UUIDCount; i++) {
            if(_UUIDData[i] == null) { return "UUID[" + i + "]"; }
            {
                String result = _UUIDData[i].notInitializedField();
                // Reports a path such as "UUID[2]->x", naming the first entry with a missing
                // nested field.
                if (result != null) { return "UUID[" + i + "]->" + result; }
            }
        }
        return null;
    }

    public void clear() {
        __BitMask0 = 0;

        clearUUID();
    }

    public void destroy() {
        int i;

        // Walks the whole array, not just the count, so entries kept after clear or a lowered
        // count are also returned to the pool.
        for(i = 0; i < _UUIDData.length; i++) {
            if(_UUIDData[i] != null) {
                if(__Creator != null) { 
                    __Creator.checkInUUID(_UUIDData[i]);
                }
                _UUIDData[i] = null;
            }
        }

    }

    public int computeEncodedSize() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(!isInitialized()) { throw new IllegalStateException(notInitializedField()); }
        int size = 0;
        for (int i = 0; i < _UUIDCount; i++) {
            // One byte for the tag written by writeTo.
            size += 1;
            {
                int fieldSize = _UUIDData[i].computeEncodedSize();
                // Each entry adds its length prefix plus its body, matching the writeDelimitedTo
                // call in writeTo.
                size += ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize;
            }
        }
        return size;
    }

    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(reader == null) { throw new IllegalArgumentException("reader"); }
        int firstByte = reader.readRawByte();
        // A -1 first byte means the stream has no more data, so nothing is read and false is
        // returned.
        if (firstByte == -1) { return false; }
        int size = reader.readRawUInt32((byte)firstByte);

        // Bounding the reader to size bytes keeps readFrom inside this message; popByteLimit
        // afterwards restores the outer bound for any enclosing reader.
        int oldByteLimit = reader.pushByteLimit(size);

        readFrom(reader);

        reader.popByteLimit(oldByteLimit);

        return true;
    }

    public void readFrom(ProtocolReader reader) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(reader == null) { throw new IllegalArgumentException("reader"); }
        boolean done = false;
        while(!done) {
            // Tag 0 ends the loop.
            int number = reader.readTag();
            switch(number) {

                case 0: {
                    done = true;
                    break;
                }
                case 10: {
                    // Appends: existing entries are kept, so the list must be cleared before
                    // reading if it should hold only decoded data.
                    setUUIDCount(getUUIDCount() + 1);
                    getUUID(_UUIDCount - 1).readDelimitedFrom(reader);
                    break;
                }
                default: {
                    // Any tag other than 0 or 10 aborts decoding.
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
                }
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
        if(writer == null) { throw new IllegalArgumentException("writer"); }
        // computeEncodedSize throws IllegalStateException if an entry is missing or incomplete,
        // before anything is written.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    public void writeTo(ProtocolWriter writer) throws IOException {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        if(writer == null) { throw new IllegalArgumentException("writer"); }
 
        // No initialization check happens here, so callers using writeTo directly must ensure
        // every live entry exists.
        for (int i = 0; i < _UUIDCount; i++) {
            writer.writeUInt32(10);
            _UUIDData[i].writeDelimitedTo(writer);
        }
    }

    @Override public String toString() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        if(_UUIDCount > 0) {
            builder.append(" UUID = ");
            builder.append("[");

            for (int i = 0; i < _UUIDCount; i++) {
                if(_UUIDData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_UUIDData[i].toString());
                    builder.append("\"");
                } else {
                    builder.append("NULL");
                }
            }
		 
            builder.append(" ]");
        }
        builder.append(" }");
        return builder.toString();
    }

    public UUIDList duplicate() {
        assert __Creator == null || _slot >= 0 : "Use After Free";
        // The copy comes from the same pool as this list, or is allocated with new when there is
        // none.
        UUIDList copy = __Creator != null ? __Creator.checkOutUUIDList() : new UUIDList();
        copyTo(copy);
        return copy;
    }

    public void appendTo(GFLogEntry builder) {
        assert __Creator == null || _slot >= 0 : "Use After Free";{

        builder.append("{");

        if(_UUIDCount > 0) {
            builder.append(" UUID = ");
            builder.append("[");
            for (int i = 0; i < _UUIDCount; i++) {
                if(_UUIDData[i] != null) {
                    builder.append(" ");
                    builder.append("\"");
                    builder.append(_UUIDData[i]);
                    builder.append("\"");
                } else {
                    builder.append("NULL");
                }
            }
            builder.append(" ]");
        }
        builder.append(" }");
    }}

}
