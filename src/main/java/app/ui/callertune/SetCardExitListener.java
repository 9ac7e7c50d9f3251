/*
 * Starts ExitActivity from the set-card screen with the extra isBack set to false. The current
 * activity is not finished here.
 */
package app.ui.callertune;

import android.content.Intent;
import android.view.View;

import myphoto.phonedialer.dialerapp.callerscreen.Activity.ExitActivity;
import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.SetCardActivity;

public class SetCardExitListener implements View.OnClickListener {
    public final SetCardActivity activity;

    public SetCardExitListener(SetCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ExitActivity.class);
        activity.startActivity(intent.putExtra("isBack", false));
    }
}
