/*
 * Opens SetCardActivity through navigation.Navigator from the activity reached via the
 * TuneRowClickListener's parent, then dismisses the dialog this listener belongs to.
 */
package app.ui.callertune;

import android.app.Dialog;
import android.view.View;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.SetCardActivity;

public class SetCardOpenListener implements View.OnClickListener {
    public final TuneRowClickListener owner;
    public final Dialog dialog;

    public SetCardOpenListener(TuneRowClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        navigation.Navigator.open(owner.parent.owner, SetCardActivity.class);
        this.dialog.dismiss();
    }
}
