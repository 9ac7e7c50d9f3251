/*
 * Dismisses the alarm confirmation dialog it was built with when clicked; the owner argument is
 * not kept.
 */
package app.ui.callertune;

import android.app.Dialog;
import android.view.View;

public class AlarmCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public AlarmCancelListener(AlarmDialogOpenListener owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
