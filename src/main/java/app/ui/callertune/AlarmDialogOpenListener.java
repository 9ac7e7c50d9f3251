package app.ui.callertune;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AlarmDialogOpenListener implements View.OnClickListener {
    public final TuneRowClickListener owner;
    public final Dialog dialog;

    public AlarmDialogOpenListener(TuneRowClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Uses the translucent theme. Outside touches are ignored, but back still cancels, unlike
        // the ringtone dialog.
        Dialog alarmDialog = new Dialog(owner.parent.owner, android.R.style.Theme_Translucent);
        alarmDialog.requestWindowFeature(1);
        alarmDialog.setCanceledOnTouchOutside(false);
        // Shares the layout and button ids with the ringtone and notification dialogs. Only the
        // title differs.
        alarmDialog.setContentView(2131493008);

        ((TextView) alarmDialog.findViewById(2131296730)).setText("SET ALARM");
        ((Button) alarmDialog.findViewById(2131296368)).setOnClickListener(
                new AlarmConfirmListener(this, alarmDialog));
        ((Button) alarmDialog.findViewById(2131296366)).setOnClickListener(
                new AlarmCancelListener(this, alarmDialog));
        alarmDialog.show();
    }
}
