package app.ui.callertune;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class NotificationDialogOpenListener implements View.OnClickListener {
    public final TuneRowClickListener owner;
    public final Dialog dialog;

    public NotificationDialogOpenListener(TuneRowClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Uses the translucent theme rather than the ringtone dialog's transparent background.
        // Outside touches are ignored, but back still cancels.
        Dialog notifDialog = new Dialog(owner.parent.owner, android.R.style.Theme_Translucent);
        notifDialog.requestWindowFeature(1);
        notifDialog.setCanceledOnTouchOutside(false);
        // Shares the layout and button ids with the ringtone and alarm dialogs. Only the title
        // differs.
        notifDialog.setContentView(2131493008);

        ((TextView) notifDialog.findViewById(2131296730)).setText("SET NOTIFICATION");
        ((Button) notifDialog.findViewById(2131296368)).setOnClickListener(
                new NotificationConfirmListener(this, notifDialog));
        ((Button) notifDialog.findViewById(2131296366)).setOnClickListener(
                new NotificationCancelListener(this, notifDialog));
        notifDialog.show();
    }
}
