/*
 * Shows the exit layout and sets no listeners, so the system back action is the only way to leave.
 */
package myphoto.phonedialer.dialerapp.callerscreen.Activity;

import android.app.Activity;
import android.os.Bundle;

import myphoto.phonedialer.dialerapp.callerscreen.R;

/**
 * A plain exit screen; back leaves it.
 */
public class ExitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
    }
}
