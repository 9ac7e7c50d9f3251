/*
 * On each click, passes the stored activity to a static helper on SetCallTuneActivity.
 */
package app.ui.callertune;

import android.view.View;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.SetCallTuneActivity;

public class SetCallTuneGamesListener implements View.OnClickListener {
    public final SetCallTuneActivity activity;

    public SetCallTuneGamesListener(SetCallTuneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SetCallTuneActivity.openGamezopAdStatic(activity);
    }
}
