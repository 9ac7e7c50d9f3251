/*
 * Opens a translucent, untitled confirmation dialog titled SET NOTIFICATION over the activity
 * reached through the TuneRowClickListener. OK is wired to a NotificationConfirmListener and
 * Cancel to a NotificationCancelListener, and each gets this listener and the new dialog.
 */
package app.ui.callertune;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import myphoto.phonedialer.dialerapp.callerscreen.R;

public class NotificationDialogOpenListener implements View.OnClickListener {
    public final TuneRowClickListener owner;
    /**
     * This is the dialog this listener was opened from; NotificationConfirmListener dismisses it
     * after a confirm.
     */
    public final Dialog dialog;

    public NotificationDialogOpenListener(TuneRowClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog notifDialog = new Dialog(owner.parent.owner, android.R.style.Theme_Translucent);
        // The window feature must be requested before setContentView, or the dialog throws.
        notifDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside does not close the dialog.
        notifDialog.setCanceledOnTouchOutside(false);
        notifDialog.setContentView(R.layout.dialog_confirm);

        ((TextView) notifDialog.findViewById(R.id.confirm_title)).setText("SET NOTIFICATION");
        notifDialog.findViewById(R.id.confirm_ok).setOnClickListener(
                new NotificationConfirmListener(this, notifDialog));
        notifDialog.findViewById(R.id.confirm_cancel).setOnClickListener(
                new NotificationCancelListener(this, notifDialog));
        notifDialog.show();
    }
}
