/*
 * Holds a snapshot of the trading server's work mode and converts it to and from the protocol's
 * work-mode message. The status has four fields: mode, rejection code, change time and server
 * time. fromMessage fills these fields from a received message, and toMessage writes them into a
 * message for sending. copy, copyTo and equals let callers keep a previous snapshot and compare it
 * with a newer one.
 */
package lansaren.tradingserver.api.core;

import lansaren.tradingserver.protocol.common.StatusCode;
import lansaren.tradingserver.protocol.external.ServerWorkModeMessage;
import lansaren.tradingserver.protocol.external.TradingServerWorkModeCode;
import lansaren.tradingserver.util.TimeKeeper;

import java.util.Objects;

public class TradingServerStatus {
    private WorkMode workMode;
    private RequestStatusCode rejectionCode;
    private Long changeTimestamp;
    private Long serverTimestamp;

    public WorkMode getWorkMode() {
        return workMode;
    }

    public RequestStatusCode getRejectionCode() {
        return rejectionCode;
    }

    public Long getChangeTimestamp() {
        return changeTimestamp;
    }

    public Long getServerTimestamp() {
        return serverTimestamp;
    }

    /**
     * The new instance shares the same field values but is a separate object, so later fromMessage
     * or clear calls on either one leave the other unchanged.
     */
    public TradingServerStatus copy() {
        TradingServerStatus result = new TradingServerStatus();
        copyTo(result);
        return result;
    }

    public void copyTo(TradingServerStatus dst) {
        dst.workMode = this.workMode;
        dst.rejectionCode = this.rejectionCode;
        dst.changeTimestamp = this.changeTimestamp;
        dst.serverTimestamp = this.serverTimestamp;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check also returns false for a null argument.
        if (!(obj instanceof TradingServerStatus))
            return false;

        TradingServerStatus stat = (TradingServerStatus) obj;

        // Objects.equals treats two nulls as equal, so two cleared or never-filled statuses
        // compare equal.
        if (!Objects.equals(this.workMode, stat.workMode)) return false;
        if (!Objects.equals(this.rejectionCode, stat.rejectionCode)) return false;
        if (!Objects.equals(this.changeTimestamp, stat.changeTimestamp)) return false;
        if (!Objects.equals(this.serverTimestamp, stat.serverTimestamp)) return false;

        return true;
    }

    /**
     * Resets all four fields to null, which is the same state as a freshly constructed instance.
     */
    protected void clear() {
        this.workMode = null;
        this.rejectionCode = null;
        this.changeTimestamp = null;
        this.serverTimestamp = null;
    }

    protected void fromMessage(ServerWorkModeMessage message) {
        // Only HALT_TRADING carries a rejection code; any other mode is read as AllowTrading and
        // its code is dropped.
        if (message.getWorkMode() == TradingServerWorkModeCode.HALT_TRADING) {
            this.workMode = WorkMode.HaltTrading;
            // The numeric code links the protocol's StatusCode to the API's RequestStatusCode.
            this.rejectionCode = RequestStatusCode.fromCode(message.getRejectionCode().getNumber());
        } else {
            this.workMode = WorkMode.AllowTrading;
            this.rejectionCode = null;
        }

        // An absent optional field becomes null rather than the message's default value.
        this.changeTimestamp = message.hasChangeTimestamp() ? message.getChangeTimestamp() : null;
        this.serverTimestamp = message.hasServerTime() ? message.getServerTime() : null;
    }

    protected ServerWorkModeMessage toMessage(ServerWorkModeMessage message) {
        if (this.workMode == WorkMode.AllowTrading) {
            message.setWorkMode(TradingServerWorkModeCode.ALLOW_TRADING);
            // Clearing the code stops a reused message from carrying a stale rejection.
            message.clearRejectionCode();
        } else {
            message.setWorkMode(TradingServerWorkModeCode.HALT_TRADING);
            message.setRejectionCode(StatusCode.valueOf(this.rejectionCode.getCode()));
        }

        if (this.changeTimestamp != null)
            message.setChangeTimestamp(this.changeTimestamp);
        else
            message.clearChangeTimestamp();

        // The stamp is the clock at send time, not the stored serverTimestamp.
        message.setServerTime(TimeKeeper.currentTimeMillis());

        // Returns the caller's message, so the call can be chained.
        return message;
    }
}
