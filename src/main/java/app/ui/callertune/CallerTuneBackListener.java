/*
 * Forwards a click to the activity's onBackPressed, so the button acts like the system back key.
 */
package app.ui.callertune;

import android.view.View;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

public class CallerTuneBackListener implements View.OnClickListener {
    public final CallerTuneActivity activity;

    public CallerTuneBackListener(CallerTuneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
