/*
 * Converts between Java values and protocol message types, all through stateless static methods:
 * doubles to and from their raw 64-bit patterns, java.util.UUID to and from the protocol UUID's
 * MSB/LSB halves, and protocol StatusCode numbers to RequestStatusCode through fromCode.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.common.StatusCode;

import java.util.UUID;

public class TypeConverter {
    /**
     * Reinterprets the bits rather than casting, so 0x3FF0000000000000L yields 1.0.
     */
    public static double longToDouble(long value) {
        return Double.longBitsToDouble(value);
    }

    public static long doubleToLong(double value) {
        return Double.doubleToLongBits(value);
    }

    public static void UUIDFromClassToMessage(UUID from, lansaren.tradingserver.protocol.common.UUID to) {
        // A null source leaves the target's fields untouched instead of clearing them.
        if (from == null)
            return;

        to.setLSB(from.getLeastSignificantBits());
        to.setMSB(from.getMostSignificantBits());
    }

    public static UUID UUIDFromMessageToClassRef(lansaren.tradingserver.protocol.common.UUID source) {
        if (source == null)
            return null;

        return new UUID(source.getMSB(), source.getLSB());
    }

    public static lansaren.tradingserver.protocol.common.UUID UUIDFromClassRefToMessage(UUID source) {
        if (source == null)
            return null;

        lansaren.tradingserver.protocol.common.UUID result = new lansaren.tradingserver.protocol.common.UUID();
        result.setLSB(source.getLeastSignificantBits());
        result.setMSB(source.getMostSignificantBits());
        return result;
    }

    public static RequestStatus statusCodeToRequestStatus(final StatusCode status) {
        final StatusCode returnedStatus = status;
        // Builds the result with an anonymous subclass whose initializer sets the status.
        return new RequestStatus() {
            {
                setStatus(RequestStatusCode.fromCode(returnedStatus.getNumber()));
            }
        };
    }

    public static RequestStatus statusCodeToRequestStatus(final StatusCode status, final MutableString textMessage) {
        final StatusCode returnedStatus = status;
        return new RequestStatus() {
            {
                setStatus(RequestStatusCode.fromCode(returnedStatus.getNumber()));
                setMessage(textMessage);
            }
        };
    }

    /**
     * Uses the same number mapping as statusCodeToRequestStatus but returns the bare code without
     * a RequestStatus wrapper.
     */
    public static RequestStatusCode protocolToFacade(StatusCode status) {
        return RequestStatusCode.fromCode(status.getNumber());
    }

}
