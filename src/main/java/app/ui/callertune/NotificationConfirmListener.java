/*
 * Confirms setting the chosen tune as the notification sound: it passes the activity's tunePath to
 * setAsNotificationStatic, then dismisses both the confirmation dialog and the owner's dialog.
 */
package app.ui.callertune;

import android.app.Dialog;
import android.view.View;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

public class NotificationConfirmListener implements View.OnClickListener {
    public final NotificationDialogOpenListener owner;
    public final Dialog dialog;

    public NotificationConfirmListener(NotificationDialogOpenListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The activity is reached through the opener, then its TuneRowClickListener, then that
        // listener's parent.
        CallerTuneActivity activity = owner.owner.parent.owner;
        CallerTuneActivity.setAsNotificationStatic(activity, activity.tunePath);
        this.dialog.dismiss();
        owner.dialog.dismiss();
    }
}
