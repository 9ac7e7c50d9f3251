package app.ui.callertune;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import myphoto.phonedialer.dialerapp.callerscreen.R;

/**
 * Opens an untitled confirmation dialog titled SET RINGTONE over the activity reached through the
 * TuneRowClickListener. OK is wired to a RingtoneConfirmListener and Cancel to a
 * RingtoneCancelListener, each given this listener and the new dialog.
 */
public class RingtoneDialogOpenListener implements View.OnClickListener {
    public final TuneRowClickListener owner;
    public final Dialog dialog;

    public RingtoneDialogOpenListener(TuneRowClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Unlike the alarm and notification dialogs, this one uses the default theme and makes its
        // window background transparent instead.
        Dialog ringtoneDialog = new Dialog(owner.parent.owner);
        // The window feature must be requested before setContentView, or the dialog throws.
        ringtoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ringtoneDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ringtoneDialog.setContentView(R.layout.dialog_confirm);
        // setCancelable(false) blocks both the back key and outside touches, so only the two
        // buttons close the dialog.
        ringtoneDialog.setCancelable(false);

        ((TextView) ringtoneDialog.findViewById(R.id.confirm_title)).setText("SET RINGTONE");
        ringtoneDialog.findViewById(R.id.confirm_ok).setOnClickListener(
                new RingtoneConfirmListener(this, ringtoneDialog));
        ringtoneDialog.findViewById(R.id.confirm_cancel).setOnClickListener(
                new RingtoneCancelListener(this, ringtoneDialog));
        ringtoneDialog.show();
    }
}
