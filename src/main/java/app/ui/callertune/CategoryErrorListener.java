package app.ui.callertune;

import android.widget.Toast;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

/**
 * Shows the failure message as a short toast. The category list and adapter are left unchanged.
 */
public class CategoryErrorListener implements network.RequestCallbacks.FailureListener {
    public final CallerTuneActivity activity;

    public CategoryErrorListener(CallerTuneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(network.RequestError error) {
        Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
