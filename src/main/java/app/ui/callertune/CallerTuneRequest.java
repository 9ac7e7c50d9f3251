/*
 * A Volley string request whose form parameters carry a single id taken from itemId; the activity
 * argument is not kept.
 */
package app.ui.callertune;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

public class CallerTuneRequest extends StringRequest {
    public final int itemId;

    public CallerTuneRequest(CallerTuneActivity activity, int method, String url,
                             Response.Listener<String> listener,
                             Response.ErrorListener errorListener, int itemId) {
        super(method, url, listener, errorListener);
        this.itemId = itemId;
    }

    /**
     * Volley sends these parameters as the body of POST or PUT requests. For example, itemId 1
     * yields id=1.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(itemId));
        return params;
    }
}
