/*
 * Accepts a completion callback and ignores it; the activity given to the constructor is not
 * stored.
 */
package app.ui.callertune;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.SetCardActivity;

public class SetCardNoopListener implements setup.CompletionListener {
    public SetCardNoopListener(SetCardActivity activity) {}

    @Override
    public void onComplete(setup.CompletionStatus status) {
    }
}
