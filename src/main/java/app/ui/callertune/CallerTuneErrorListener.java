package app.ui.callertune;

import android.widget.Toast;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

/**
 * Shows the failure message as a short toast. Lists and adapters stay as they were.
 */
public class CallerTuneErrorListener implements network.RequestCallbacks.FailureListener {
    public final CallerTuneActivity activity;

    public CallerTuneErrorListener(CallerTuneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(network.RequestError error) {
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
