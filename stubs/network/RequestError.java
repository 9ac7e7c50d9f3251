/*
 * Stand-in for the networking library's error type: Volley's VolleyError under another name.
 */
package network;

import com.android.volley.VolleyError;

public class RequestError extends VolleyError {
    public RequestError(VolleyError cause) {
        super(cause.getMessage(), cause);
    }
}
