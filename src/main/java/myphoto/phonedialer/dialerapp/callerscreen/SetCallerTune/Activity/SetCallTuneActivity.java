/*
 * Shows the set-call-tune layout and gives its close and games buttons listeners built around this
 * activity; openGamezopAdStatic opens the games_url string as an ACTION_VIEW intent.
 */
package myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.ui.callertune.SetCallTuneGamesListener;
import app.ui.callertune.SetCallTuneCloseListener;
import myphoto.phonedialer.dialerapp.callerscreen.R;

/**
 * A screen with a close button and a button to the games page.
 */
public class SetCallTuneActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which otherwise returns null and makes
        // setOnClickListener throw.
        setContentView(R.layout.activity_set_call_tune);
        findViewById(R.id.close_button).setOnClickListener(new SetCallTuneCloseListener(this));
        findViewById(R.id.games_button).setOnClickListener(new SetCallTuneGamesListener(this));
    }

    /**
     * If no installed app can handle the games URI, startActivity throws
     * ActivityNotFoundException, which nothing here catches.
     */
    public static void openGamezopAdStatic(SetCallTuneActivity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.games_url))));
    }
}
