/*
 * On each click, passes the stored activity to a static helper on CallerTuneActivity.
 */
package app.ui.callertune;

import android.view.View;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

public class CallerTuneGamesListener implements View.OnClickListener {
    public final CallerTuneActivity activity;

    public CallerTuneGamesListener(CallerTuneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CallerTuneActivity.openGamezopAdStatic(activity);
    }
}
