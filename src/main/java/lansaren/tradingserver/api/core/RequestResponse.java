/*
 * Carries one request's id, caller context, status and result to a completion routine. The side
 * that handles the reply fills in the status and result through the setters and then calls invoke,
 * which passes this object to the routine. Anything the routine throws is logged rather than
 * passed on. The package-private type tags the kind of account operation and starts as Unknown.
 */
package lansaren.tradingserver.api.core;

import org.gflogger.GFLog;
import org.gflogger.GFLogFactory;

public class RequestResponse<T>  {
    private static final GFLog LOG = GFLogFactory.getLog(RequestResponse.class);

    enum  AccountOperationType {
        Unknown,
        Order,
        Deal,
        Transaction
    }

    private Action<? super RequestResponse<T>> completionRoutine;
    private Object callerContext;
    private long requestId;
    private RequestStatus requestStatus;
    private T result;

    private AccountOperationType type =  AccountOperationType.Unknown;

    AccountOperationType getType() {
        return type;
    }

    void setType(  AccountOperationType type) {
        this.type = type;
    }

    /**
     * Leaves the completion routine null, so invoke does nothing, and the request id at 0.
     */
    public RequestResponse() {
    }

    public RequestResponse(long requestId, Object callerContext, Action<? super RequestResponse<T>> completionRoutine) {
        this.requestId = requestId;
        this.callerContext = callerContext;
        this.completionRoutine = completionRoutine;
    }

    public Object getCallerContext() {
        return callerContext;
    }

    public long getRequestId() {
        return requestId;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(RequestStatus requestStatus) {
        this.requestStatus = requestStatus;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    void invoke() {
        // With no routine, invoke is a no-op.
        if (completionRoutine != null) {

            try {
                completionRoutine.call(this);
            } catch (Throwable t) {
                LOG.warn().append("Completion routine threw an exception: ").append(t).commit();
            }
        }
    }
}
