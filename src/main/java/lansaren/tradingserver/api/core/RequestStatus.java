/*
 * Mutable outcome of a request: a status code plus an optional message and description. Both
 * constructors start with both texts null, and the no-arg constructor also sets Success; reset
 * restores that state so one instance can be reused.
 */
package lansaren.tradingserver.api.core;

public class RequestStatus {

    public CharSequence             message;
    public CharSequence             description;
    public RequestStatusCode        status;

    public RequestStatus() {
        this(RequestStatusCode.Success);
    }

    public RequestStatus(RequestStatusCode statusCode) {
        status = statusCode;
        message = null;
        description = null;
    }


    /**
     * Leaves the object in the same state as the no-arg constructor.
     */
    public void reset()
    {
        status = RequestStatusCode.Success;
        message = null;
        description = null;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public CharSequence getDescription() {
        return description;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public RequestStatusCode getStatus() {
        return status;
    }

    public void setStatus(RequestStatusCode status) {
        this.status = status;
    }

    /**
     * The text contains only the message and description; the status code is not included.
     */
    @Override
    public String toString() {
        return "RequestStatus{" +
                "message=" + message +
                ", description=" + description +
                '}';
    }
}
