/*
 * Keeps an ordered, growable list of PricingSettings messages and encodes each as a
 * length-prefixed nested entry under tag 10. The backing array keeps element objects beyond the
 * current count so they can be reused. getPricingSettings creates missing elements lazily, taking
 * them from the pool in __Creator when there is one, and destroy returns every held element to
 * that pool. Reading appends one element per tag-10 entry. Writing and computeEncodedSize require
 * every live element to be fully initialized.
 */
package lansaren.tradingserver.protocol.internal;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;

import java.io.IOException;
import java.util.Arrays;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class PricingSettingsList extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * No method here sets a bit. The mask is only zeroed by clear and folded into hashCode and
     * equals.
     */
    private long __BitMask0;

    /**
     * Pool this list came from; its elements are checked out of it and returned to it. When null,
     * elements are created with new and destroy simply drops them.
     */
    protected InternalProtocol.Pool __Creator;


    public boolean hasPricingSettings() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Presence comes from the count alone, so a list with zero elements reads as absent.
        return _PricingSettingsCount > 0;
    }

    public void clearPricingSettings() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Clears each live element before dropping the count, so a slot reused later starts with
        // no presence bits. The element objects stay in the array.
        for (int i = 0; i < _PricingSettingsCount; i++) {
            if (_PricingSettingsData[i] != null) {
                _PricingSettingsData[i].clear();
            }
        }
        _PricingSettingsCount = 0;
    }

    public int getPricingSettingsCount() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        return _PricingSettingsCount;
    }

    public void setPricingSettingsCount(int count) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        // Grows only when needed, to 1 + 16 * ((count - 1) >> 3) slots; for example, count 17 on a
        // 16-slot array gives 1 + 16×2 = 33. Lowering the count neither shrinks the array nor
        // clears elements, so a slot exposed again by a later increase holds whatever it last
        // contained.
        if (_PricingSettingsData.length < count)
            _PricingSettingsData = Arrays.copyOf(_PricingSettingsData, 1 + 16 * ((count - 1) >> 3));

        _PricingSettingsCount = count;
    }

    public PricingSettings getPricingSettings(int index) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Only indexes below the count are accepted. A slot never filled before gets a new element
        // on first access, from the pool if there is one.
        if (index >= _PricingSettingsCount)
            throw new IndexOutOfBoundsException("Argument 'index' is out of bounds.");
        if (_PricingSettingsData[index] == null)
            _PricingSettingsData[index] = __Creator != null ? __Creator.checkOutPricingSettings() : new PricingSettings();
        return _PricingSettingsData[index];
    }

    /**
     * Slots beyond _PricingSettingsCount may still hold element objects kept for reuse.
     */
    private PricingSettings[]    _PricingSettingsData = new PricingSettings[16];
    private int                  _PricingSettingsCount;

    @Override
    public int hashCode() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        int hash = 0;
        hash ^= (int)(__BitMask0 ^ (__BitMask0 >>> 32));
        // XOR makes the result independent of element order, although equals compares elements in
        // order.
        for (int i = 0; i < _PricingSettingsCount; i++)
            hash ^= _PricingSettingsData[i].hashCode();

        return hash;
    }

    @Override
    public boolean equals(Object that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null || !(that instanceof PricingSettingsList))
            return false;
        return equals((PricingSettingsList)that);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(PricingSettingsList that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (that == null)
            return false;

        if (this == that)
            return true;

        if (__BitMask0 != that.__BitMask0)
            return false;

        if (_PricingSettingsCount != that._PricingSettingsCount)
            return false;
        // Goes through getPricingSettings, so a comparison can create elements for slots that were
        // still empty in either list.
        for (int i = 0; i < _PricingSettingsCount; i++)
            if (!(getPricingSettings(i).equals(that.getPricingSettings(i))))
                return false;

        return true;
    }

    public void copyTo(PricingSettingsList that) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        if (this == that)
            return;

        // Sizing the target first lets the target's own getPricingSettings create or reuse its
        // elements. Values are then copied across, so the two lists never share element objects.
        that.setPricingSettingsCount(getPricingSettingsCount());
        for (int i = 0; i < getPricingSettingsCount(); i++)
            getPricingSettings(i).copyTo(that.getPricingSettings(i));
    }

    public boolean isInitialized() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // A live slot that is still null counts as uninitialized, as does any element missing one
        // of its fields.
        for (int i = 0; i < _PricingSettingsCount; i++)
            if (_PricingSettingsData[i] == null || !(_PricingSettingsData[i].isInitialized()))
                return false;

        return true;
    }

    public String notInitializedField() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // Returns a path such as "PricingSettings[2]->MinimumSpread" for the first incomplete
        // element, or just "PricingSettings[2]" for an empty slot.
        for (int i = 0; i < _PricingSettingsCount; i++) {
            if (_PricingSettingsData[i] == null)
                return "PricingSettings[" + i + "]";
            String result = _PricingSettingsData[i].notInitializedField();
            if (result != null)
                return "PricingSettings[" + i + "]->" + result;
        }

        return null;
    }

    public void clear() {
        __BitMask0 = 0;
        clearPricingSettings();
    }

    public void destroy() {
        // Walks the whole array, not just the live count, so reusable elements beyond the count
        // also go back to the pool. Without a pool they are just dropped.
        for (int i = 0; i < _PricingSettingsData.length; i++) {
            if (_PricingSettingsData[i] != null) {
                if (__Creator != null)
                    __Creator.checkInPricingSettings(_PricingSettingsData[i]);
                _PricingSettingsData[i] = null;
            }
        }
    }

    public int computeEncodedSize() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (!isInitialized())
            throw new IllegalStateException(notInitializedField());

        int size = 0;

        // Each element costs one tag byte, plus the size of its length prefix, plus its own
        // encoded size. An 8-byte element whose prefix takes one byte adds 1 + 1 + 8 = 10.
        for (int i  = 0; i < _PricingSettingsCount; i++) {
            size += 1;
            int fieldSize = _PricingSettingsData[i].computeEncodedSize();
            size += (ProtocolWriter.computeUInt32Size(fieldSize) + fieldSize);
        }

        return size;
    }

    public boolean readDelimitedFrom(ProtocolReader reader) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (reader == null)
            throw new IllegalArgumentException("reader");

        // Same framing as in PricingSettings: -1 signals end of input and returns false; otherwise
        // the length prefix bounds what readFrom may consume.
        final int firstByte = reader.readRawByte();
        if (firstByte == -1)
            return false;

        int size = reader.readRawUInt32((byte)firstByte);
        int oldByteLimit = reader.pushByteLimit(size);
        readFrom(reader);
        reader.popByteLimit(oldByteLimit);

        return true;
    }

    public void readFrom(ProtocolReader reader) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (reader == null)
            throw new IllegalArgumentException("reader");

        boolean done = false;

        // Entries are appended after any already in the list, so clear is needed before reading
        // into a reused list.
        while (!done)  {
            int number = reader.readTag();

            switch (number) {
                case 0:
                    done = true;
                    break;

                // Tag 10 is field 1 with wire type 2, a length-delimited entry. The count grows by
                // one, and the new last element reads its own length prefix and fields. An element
                // kept in that slot from earlier use is not reset first.
                case 10: {
                    {setPricingSettingsCount(getPricingSettingsCount() + 1); getPricingSettings(_PricingSettingsCount - 1).readDelimitedFrom(reader);}
                    break;
                }
                default:
                    throw new IllegalStateException("Message does not contain a field with specified tag.");
            }
        }
    }

    public void writeDelimitedToAndFlush(ProtocolWriter writer) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        writeDelimitedTo(writer);
        writer.flush();
    }

    public void writeDelimitedTo(ProtocolWriter writer) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (writer == null)
            throw new IllegalArgumentException("writer");

        // computeEncodedSize throws for any incomplete element before anything is written, and
        // otherwise gives the total for the length prefix.
        int size = computeEncodedSize();
        writer.writeUInt32(size);
        writeTo(writer);
    }

    public void writeTo(ProtocolWriter writer) throws IOException {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        if (writer == null)
            throw new IllegalArgumentException("writer");

        for (int i = 0; i < _PricingSettingsCount; i++) {
            // Each element is written as tag 10 followed by its own length prefix and fields,
            // which is what readFrom appends.
            writer.writeUInt32(10);
            _PricingSettingsData[i].writeDelimitedTo(writer);
        }
    }

    @Override
    public String toString() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // An empty list prints "{ }". Each element is quoted, and a null slot prints NULL without
        // a leading space.
        if (_PricingSettingsCount > 0) {
            builder.append(" PricingSettings = ");
            {
                builder.append("[");
                for (int i = 0; i < _PricingSettingsCount; i++) {
                    if (_PricingSettingsData[i] != null)
                    {
                        builder.append(" ");
                        builder.append("\"");
                        builder.append(_PricingSettingsData[i].toString());
                        builder.append("\"");
                    }
                    else
                        builder.append("NULL");
                }
                builder.append(" ]");
            }
        }
        builder.append(" }");

        return builder.toString();
    }

    public PricingSettingsList duplicate() {
        assert(__Creator == null || _slot >= 0) : "Use After Free";
        // The copy comes from the same pool when this list is pooled, and copyTo then fills its
        // elements from the copy's own pool.
        PricingSettingsList copy = __Creator != null ? __Creator.checkOutPricingSettingsList() : new PricingSettingsList();
        copyTo(copy);
        return copy;
    }

    @Override
    public void appendTo(GFLogEntry builder) {
        assert(__Creator == null || _slot >= 0) : "Use After Free";

        builder.append("{");
        if (_PricingSettingsCount > 0) {
            builder.append(" PricingSettings = ");
            {
                builder.append("[");
                for (int i = 0; i < _PricingSettingsCount; i++) {
                    if (_PricingSettingsData[i] != null)
                    {
                        builder.append(" ");
                        builder.append("\"");
                        // Appends the element itself, so the log entry formats it through Loggable
                        // rather than through toString.
                        builder.append(_PricingSettingsData[i]);
                        builder.append("\"");
                    }
                    else
                        builder.append("NULL");
                }
                builder.append(" ]");
            }
        }
        builder.append(" }");
    }

}
