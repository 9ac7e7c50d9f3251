package app.ui.callertune;

import android.view.View;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

/**
 * Passes the click to the activity's static helper. The clicked view is ignored.
 */
public class CallerTuneClickListener implements View.OnClickListener {
    public final CallerTuneActivity activity;

    public CallerTuneClickListener(CallerTuneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CallerTuneActivity.openGamezopAdStatic(activity);
    }
}
