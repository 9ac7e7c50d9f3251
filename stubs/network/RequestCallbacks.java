/*
 * Stand-in for the networking library's response callbacks (Volley's Response.Listener and
 * Response.ErrorListener under other names). FormRequest adapts them to Volley.
 */
package network;

public final class RequestCallbacks {
    private RequestCallbacks() {}

    public interface SuccessListener {
        void onSuccess(Object response);
    }

    public interface FailureListener {
        void onFailure(RequestError error);
    }
}
