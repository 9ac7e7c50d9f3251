/*
 * Accepts a completion callback and ignores it; the activity given to the constructor is not
 * stored.
 */
package app.ui.callertune;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

public class CallerTuneNoopListener implements setup.CompletionListener {
    public CallerTuneNoopListener(CallerTuneActivity activity) {}

    @Override
    public void onComplete(setup.CompletionStatus status) {
    }
}
