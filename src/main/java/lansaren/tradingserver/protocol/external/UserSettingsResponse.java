/*
 * Holds a response made of a required status code and an optional nested user settings message,
 * tracks which fields are present in a bit mask, and encodes them in a length-prefixed tag/value
 * wire form. Writing runs writeDelimitedTo, then computeEncodedSize (which validates through
 * isInitialized), then writeTo; reading runs readDelimitedFrom, then readFrom, which fills fields
 * tag by tag. When a pool created the object (__Creator set), nested messages are checked out from
 * and returned to that same pool, and methods assert the object has not been released. clear
 * resets presence for reuse, while destroy gives the nested message back to the pool.
 */
package lansaren.tradingserver.protocol.external;

import lansaren.tradingserver.protocol.PoolableObject;
import lansaren.tradingserver.protocol.ProtocolMessage;
import lansaren.tradingserver.protocol.ProtocolReader;
import lansaren.tradingserver.protocol.ProtocolWriter;
import lansaren.tradingserver.protocol.common.StatusCode;

import java.io.IOException;

import org.gflogger.GFLogEntry;
import org.gflogger.Loggable;

public class UserSettingsResponse extends PoolableObject implements ProtocolMessage, Loggable {

    /**
     * Presence bits: bit 0 for Status, bit 1 for UserSettings; when a bit is clear, has*, equals,
     * hashCode, toString and encoding ignore that field's stored value.
     */
    private long bitMask0;

    /**
     * Pool that created this object, or null for instances made with new; decides whether nested
     * messages are checked out from a pool or allocated.
     */
    protected ExternalProtocol.Pool __Creator;

    private StatusCode _Status;  //field id - 1  , bitMask0 - (long)1 << 0

    private UserSettingsMessage _UserSettings;  //field id - 2  , bitMask0 - (long)1 << 1



    //Presence checker for 'Status' field.
    public boolean hasStatus () {

        // A pooled instance with a negative _slot counts as released, so any access to it trips
        // this assertion when assertions are enabled.
        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (bitMask0 & ((long) 1 << 0)) == ((long) 1 << 0);
    }


    //Clearer for 'Status' field.
    public void clearStatus () {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        bitMask0 &= ~((long) 1 << 0);


    }


    //'Status' field use method. Marks the field as present and returns its current value.
    public StatusCode useStatus () {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Only sets the bit; _Status keeps whatever was last stored, which is null if no value was
        // ever set or read.
        bitMask0 |= ((long) 1 << 0);

        return _Status;

    }


    //'Status' field get method.
    public StatusCode getStatus () {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _Status;

    }


    //Setter for 'Status' field.
    public void setStatus (StatusCode value) {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Rejecting null means setting through this method never leaves bit 0 set without a value
        // the encoder can call getNumber on.
        if (value == null)
            throw new java.lang.IllegalArgumentException("Field 'Status' cannot be set to null.");

        bitMask0 |= (long) 1 << 0;

        _Status = value;

    }

    //Presence checker for 'UserSettings' field.
    public boolean hasUserSettings () {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        return (bitMask0 & ((long) 1 << 1)) == ((long) 1 << 1);
    }


    //Clearer for 'UserSettings' field.
    public void clearUserSettings () {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        bitMask0 &= ~((long) 1 << 1);


    }


    //'UserSettings' field use method. If field is cleared - returns instance with default field values set.
    public UserSettingsMessage useUserSettings () {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        bitMask0 |= ((long) 1 << 1);

        // An existing nested instance is cleared and reused instead of replaced, so holders of the
        // old reference see it reset; only the first use allocates, from the pool when there is
        // one.
        if (_UserSettings != null)
            _UserSettings.clear();
        else
            _UserSettings = __Creator != null ? __Creator.checkOutUserSettingsMessage() :  new UserSettingsMessage();

        return _UserSettings;

    }


    //'UserSettings' field get method.
    public UserSettingsMessage getUserSettings () {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        return _UserSettings;

    }

    @Override()
    public int hashCode () {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        int hash = 0;

        // Folds the 64-bit mask into an int by XORing its high and low halves; for example, both
        // fields present gives mask 3 and a starting hash of 3.
        hash ^= (int) (bitMask0 ^ (bitMask0 >>> 32));

        // Only present fields contribute, matching equals, which also ignores values behind clear
        // bits.
        if (hasStatus())
            hash ^= _Status.getNumber();

        if (hasUserSettings())
            hash ^= _UserSettings.hashCode();

        return hash;

    }

    @Override()
    public boolean equals (Object that) {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (that != null && that instanceof UserSettingsResponse)
            return equals((UserSettingsResponse) that);

        return false;

    }

    public boolean equals (UserSettingsResponse that) {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (that == null)
            return false;

        if (this == that)
            return true;

        // Differing presence means unequal even if stored values match; past this check both sides
        // have the same fields present, so testing this side's bits is enough.
        if (bitMask0 != that.bitMask0)
            return false;

        // StatusCode values are compared by reference, as enum constants.
        if (hasStatus() && !(getStatus() == that.getStatus()))
            return false;

        if (hasUserSettings() && !getUserSettings().equals(that.getUserSettings()))
            return false;

        return true;

    }

    public void copyTo (UserSettingsResponse that) {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (this == that)
            return;

        if (hasStatus())
            that.setStatus(getStatus());
        else
            that.clearStatus();

        if (hasUserSettings())
            getUserSettings().copyTo(that.useUserSettings());
        else
            that.clearUserSettings();

    }

    //IsInitialized checker.
    public boolean isInitialized () {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Status is the only required field; UserSettings is optional but must itself be complete
        // when present.
        if ((bitMask0 & ((long) 1 << 0)) != ((long) 1 << 0))
            return false;

        if (hasUserSettings() && !_UserSettings.isInitialized())
            return false;

        return true;

    }

    //Not initialized field name getter.
    public String notInitializedField () {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (!hasStatus())
            return  "Status";

        if (hasUserSettings()) {

            String result = _UserSettings.notInitializedField();

            // Builds a path to the missing field, for example "UserSettings->X" when the nested
            // message reports X.
            if (result != null)
                return "UserSettings->" + result;

        }
        return  null;

    }

    //Fields Cleaner
    public void clear () {

        // Only presence is reset; _Status keeps its old value and the nested instance stays
        // attached, cleared, for a later useUserSettings to reuse.
        bitMask0 = 0;


        if (_UserSettings != null)
            _UserSettings.clear();

    }

    public void destroy() {

        // Returns the nested message to the owning pool and drops the reference, so a later
        // useUserSettings checks out a fresh one.
        if (_UserSettings != null) {

            if (__Creator != null)
                __Creator.checkInUserSettingsMessage(_UserSettings);

            _UserSettings = null;
        }

    }

    @Override()
    public int computeEncodedSize () {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Fails with the name of the first missing field, so writeDelimitedTo writes nothing for
        // an incomplete message.
        if (!isInitialized())
            throw new java.lang.IllegalStateException(notInitializedField());

        int size = 0;


        // One byte for tag 8 (field 1, varint wire type: 1<<3|0); both tags are below 128 and fit
        // in one varint byte.
        size++;

        {

            size += ProtocolWriter.computeUInt32Size(_Status.getNumber());
        }

        if ((bitMask0 & ((long) 1 << 1)) == ((long) 1 << 1)) {

            // Tag 18 (field 2, length-delimited: 2<<3|2) takes one byte, then the nested length as
            // a varint and the body; status number 3 with a 5-byte body gives 1+1 + 1+1+5 = 9.
            size++;

            int fieldSize = _UserSettings.computeEncodedSize();

            size += ProtocolWriter.computeUInt32Size (fieldSize) +  fieldSize;
        }

        return  size;

    }

    @Override()
    public boolean readDelimitedFrom (ProtocolReader reader) throws IOException {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (reader == null)
            throw new java.lang.IllegalArgumentException("reader");

        // Reading the first byte alone lets end of stream (-1) before a message return false
        // instead of throwing; that byte then starts the varint length.
        int firstByte = reader.readRawByte();

        if (firstByte == -1)
            return false;

        int size = reader.readRawUInt32((byte) firstByte);

        // Bounds readFrom to this message's size bytes; restoring the previous limit afterwards
        // lets an enclosing message keep reading its own remaining bytes.
        int oldByteLimit = reader.pushByteLimit(size);

        readFrom(reader);

        reader.popByteLimit(oldByteLimit);

        return true;

    }

    @Override()
    public void readFrom (ProtocolReader reader) throws IOException {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (reader == null)
            throw new java.lang.IllegalArgumentException("reader");

        // Fields merge into the current state: nothing is cleared first, so fields absent from the
        // input keep their earlier presence and values.
        boolean done = false;

        while (!done) {

            int number = reader.readTag();

            switch(number) {

                // A tag of 0 ends the message.
                case 0:
                    done = true;
                    break;

                case 8: {

                    int value = reader.readUInt32(); //Status

                    // StatusCode.valueOf gives null for unmapped numbers, which is rejected here
                    // rather than stored.
                    _Status = StatusCode.valueOf(value);

                    if (_Status == null)
                        throw new java.lang.IllegalStateException("Enumeration 'StatusCode' does not have value " + value);

                    bitMask0 |= (long) 1 << 0;

                    break;

                }

                case 18: {

                    // Reads the length-prefixed nested message into a cleared or newly obtained
                    // instance.
                    useUserSettings().readDelimitedFrom(reader);

                    bitMask0 |= (long) 1 << 1;

                    break;

                }

                // Any other tag aborts the read; unrecognised fields are not skipped.
                default: {

                    throw new IllegalStateException("Message does not contain a field with specified tag.");

                }

            }

        }

    }

    @Override()
    public void	writeDelimitedToAndFlush (ProtocolWriter writer) throws IOException {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        writeDelimitedTo(writer);

        writer.flush();

    }

    @Override()
    public void	writeDelimitedTo (ProtocolWriter writer) throws IOException {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (writer == null)
            throw new java.lang.IllegalArgumentException("writer");

        // Computing the size first also checks completeness, before any byte is written.
        int size = computeEncodedSize();

        writer.writeUInt32(size);

        writeTo(writer);

    }

    @Override()
    public void writeTo (ProtocolWriter writer) throws IOException {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        if (writer == null)
            throw new java.lang.IllegalArgumentException("writer");

        // Status is written without a presence check because it is required; code calling writeTo
        // directly must ensure isInitialized holds first.
        writer.writeUInt32(8);

        writer.writeUInt32(_Status.getNumber());


        if ((bitMask0 & ((long) 1 << 1)) == ((long) 1 << 1)) {

            writer.writeUInt32(18);

            // The nested message writes its own length prefix, matching the size counted in
            // computeEncodedSize.
            _UserSettings.writeDelimitedTo(writer);
        }

    }

    @Override()
    public String toString () {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        StringBuilder builder = new StringBuilder();

        builder.append("{");

        if (hasStatus()) {

            builder.append(" Status = ");

            builder.append(_Status);

        }

        if (hasUserSettings()) {

            builder.append(" UserSettings = ");

            builder.append(_UserSettings.toString());

        }

        builder.append(" }");

        return builder.toString();

    }

    public UserSettingsResponse duplicate() {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        // The copy comes from the same pool as this object when pooled, so it follows the same
        // check-out and check-in lifecycle.
        UserSettingsResponse copy = __Creator != null ? __Creator.checkOutUserSettingsResponse() : new UserSettingsResponse();

        copyTo(copy);

        return copy;

    }

    @Override()
    public void appendTo (GFLogEntry builder) {

        assert __Creator == null || _slot >= 0 : "Use After Free";

        // Same layout as toString, but the nested message is appended as a Loggable into the log
        // entry instead of through toString.
        builder.append("{");

        if (hasStatus()) {

            builder.append(" Status = ");

            builder.append(_Status);

        }

        if (hasUserSettings()) {

            builder.append(" UserSettings = ");

            builder.append(_UserSettings);

        }

        builder.append(" }");

    }

}
