/*
 * On each click, passes the activity reached through the host's parent to a static helper on
 * CallerTuneActivity.
 */
package app.ui.callertune;

import android.view.View;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

public class TuneRowGamesListener implements View.OnClickListener {
    public final TuneRowClickListener host;

    public TuneRowGamesListener(TuneRowClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        CallerTuneActivity.openGamezopAdStatic(host.parent.owner);
    }
}
