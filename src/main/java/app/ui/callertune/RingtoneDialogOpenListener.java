package app.ui.callertune;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class RingtoneDialogOpenListener implements View.OnClickListener {
    public final TuneRowClickListener owner;
    public final Dialog dialog;

    public RingtoneDialogOpenListener(TuneRowClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog ringtoneDialog = new Dialog(owner.parent.owner);
        // Feature 1 is Window.FEATURE_NO_TITLE. Colour 0 gives the window a fully transparent
        // background.
        ringtoneDialog.requestWindowFeature(1);
        ringtoneDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ringtoneDialog.setContentView(2131493008);
        // Not cancelable, so back and outside touches leave it open, and only the two buttons
        // close it. It uses the same layout and ids as the other two dialogs, with only the title
        // changed.
        ringtoneDialog.setCancelable(false);

        ((TextView) ringtoneDialog.findViewById(2131296730)).setText("SET RINGTONE");
        ((Button) ringtoneDialog.findViewById(2131296368)).setOnClickListener(
                new RingtoneConfirmListener(this, ringtoneDialog));
        ((Button) ringtoneDialog.findViewById(2131296366)).setOnClickListener(
                new RingtoneCancelListener(this, ringtoneDialog));
        ringtoneDialog.show();
    }
}
