/*
 * Dismisses the dialog it was built with when clicked; the TuneRowClickListener argument is not
 * kept.
 */
package app.ui.callertune;

import android.app.Dialog;
import android.view.View;

public class SetCardCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public SetCardCancelListener(TuneRowClickListener owner, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
