/*
 * Closes the set-call-tune screen on click by finishing the stored activity.
 */
package app.ui.callertune;

import android.view.View;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.SetCallTuneActivity;

public class SetCallTuneCloseListener implements View.OnClickListener {
    public final SetCallTuneActivity activity;

    public SetCallTuneCloseListener(SetCallTuneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
