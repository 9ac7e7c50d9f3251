/*
 * Stand-in for the networking library's string request: a thin adapter over Volley's
 * StringRequest whose overridable getFormParams() becomes the POST form body.
 */
package requests;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import network.RequestCallbacks;
import network.RequestError;

public class FormRequest extends StringRequest {
    public FormRequest(int method, String url, RequestCallbacks.SuccessListener listener,
                       RequestCallbacks.FailureListener errorListener) {
        super(method, url, listener::onSuccess,
                error -> errorListener.onFailure(new RequestError(error)));
    }

    /** The form fields of the request body; none unless a subclass says otherwise. */
    public Map<String, String> getFormParams() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return getFormParams();
    }
}
