package lansaren.tradingserver.api.management;

import lansaren.tradingserver.protocol.external.BroadStreamingResultCode;

/**
 * One item of a stream, or its end: a null message with a result code other than MESSAGE.
 * The instance is reused for the next item.
 */
public class StreamingResponse<T> {
    private T message;
    private long requestId;
    private BroadStreamingResultCode resultCode;

    public T getMessage() {
        return message;
    }

    public void setMessage(T message) {
        this.message = message;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public BroadStreamingResultCode getResultCode() {
        return resultCode;
    }

    public void setResultCode(BroadStreamingResultCode resultCode) {
        this.resultCode = resultCode;
    }
}
