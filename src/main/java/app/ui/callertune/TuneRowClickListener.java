/*
 * Handles one tune row's set button. It starts fetching and playing the tune at its position, then
 * builds and shows a title-less dialog. Each of the dialog's button listeners is bound to this row
 * listener, so it can reach the adapter, its activity and the position.
 */
package app.ui.callertune;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import myphoto.phonedialer.dialerapp.callerscreen.R;
import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

/**
 * The row's set button: downloads that tune and opens the row dialog, whose buttons set it as a
 * sound, open the card screen, open the games page or close the dialog.
 */
public class TuneRowClickListener implements View.OnClickListener {
    public final CallerTuneActivity.TuneListAdapter parent;
    public final int position;

    public TuneRowClickListener(CallerTuneActivity.TuneListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The download runs on its own thread, so the dialog opens at once without waiting for the
        // tune.
        parent.owner.downloadTune(position);
        Dialog dialog = new Dialog(parent.owner);
        // A window feature must be requested before setContentView, or Android rejects the
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tune_row);
        dialog.findViewById(R.id.ringtone_button).setOnClickListener(
                new RingtoneDialogOpenListener(this, dialog));
        dialog.findViewById(R.id.notification_button).setOnClickListener(
                new NotificationDialogOpenListener(this, dialog));
        dialog.findViewById(R.id.alarm_button).setOnClickListener(
                new AlarmDialogOpenListener(this, dialog));
        dialog.findViewById(R.id.card_button).setOnClickListener(new SetCardOpenListener(this, dialog));
        dialog.findViewById(R.id.cancel_button).setOnClickListener(
                new SetCardCancelListener(this, dialog));
        // This listener gets no dialog, and its shown code opens the games page without closing
        // the dialog.
        dialog.findViewById(R.id.games_button).setOnClickListener(new TuneRowGamesListener(this));
        dialog.show();
    }
}
