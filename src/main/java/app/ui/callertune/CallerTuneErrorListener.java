/*
 * Handles a failed Volley request on the caller tune screen by showing the error's message in a
 * short toast on the application context.
 */
package app.ui.callertune;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

public class CallerTuneErrorListener implements Response.ErrorListener {
    public final CallerTuneActivity activity;

    public CallerTuneErrorListener(CallerTuneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing else is changed, so the shown lists and adapters stay as they were.
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
