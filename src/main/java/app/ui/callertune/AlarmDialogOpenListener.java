/*
 * Opens a translucent, untitled confirmation dialog titled SET ALARM over the activity reached
 * through the TuneRowClickListener. Its OK button gets an AlarmConfirmListener and its Cancel
 * button an AlarmCancelListener, and each is handed this listener and the new dialog.
 */
package app.ui.callertune;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import myphoto.phonedialer.dialerapp.callerscreen.R;

public class AlarmDialogOpenListener implements View.OnClickListener {
    public final TuneRowClickListener owner;
    /**
     * This is the dialog this listener was opened from; AlarmConfirmListener dismisses it after
     * setting the alarm.
     */
    public final Dialog dialog;

    public AlarmDialogOpenListener(TuneRowClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog alarmDialog = new Dialog(owner.parent.owner, android.R.style.Theme_Translucent);
        // The window feature must be requested before setContentView, or the dialog throws.
        alarmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside does not close the dialog.
        alarmDialog.setCanceledOnTouchOutside(false);
        alarmDialog.setContentView(R.layout.dialog_confirm);

        ((TextView) alarmDialog.findViewById(R.id.confirm_title)).setText("SET ALARM");
        alarmDialog.findViewById(R.id.confirm_ok).setOnClickListener(
                new AlarmConfirmListener(this, alarmDialog));
        alarmDialog.findViewById(R.id.confirm_cancel).setOnClickListener(
                new AlarmCancelListener(this, alarmDialog));
        alarmDialog.show();
    }
}
