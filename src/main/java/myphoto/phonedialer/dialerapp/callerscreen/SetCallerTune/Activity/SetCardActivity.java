/*
 * Shows the caller card layout, gives its exit button a listener built around this activity, then
 * initialises the ad SDK with a second listener built around the same activity.
 */
package myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity;

import android.app.Activity;
import android.os.Bundle;

import app.ui.callertune.SetCardExitListener;
import app.ui.callertune.SetCardNoopListener;
import myphoto.phonedialer.dialerapp.callerscreen.R;
import setup.AdSdk;

/**
 * The caller card screen; its exit button opens the exit screen.
 */
public class SetCardActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_card);
        // findViewById returns null here unless setContentView has already run.
        findViewById(R.id.exit_button).setOnClickListener(new SetCardExitListener(this));
        AdSdk.initialize(this, new SetCardNoopListener(this));
    }
}
