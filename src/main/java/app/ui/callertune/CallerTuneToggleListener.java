package app.ui.callertune;

import android.view.View;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

public class CallerTuneToggleListener implements View.OnClickListener {
    public final CallerTuneActivity activity;

    public CallerTuneToggleListener(CallerTuneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When online, the content is shown, the offline layout hidden, and categories and tunes are
        // reloaded. When offline, the content is hidden, the offline layout is shown and nothing is
        // fetched.
        if (CallerTuneActivity.isNetworkAvailableStatic(activity)) {
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.offlineLayout.setVisibility(View.GONE);
            CallerTuneActivity.loadCategoriesStatic(activity);
            CallerTuneActivity.loadTunesStatic(activity, 1);
        } else {
            activity.contentLayout.setVisibility(View.GONE);
            activity.offlineLayout.setVisibility(View.VISIBLE);
        }
    }
}
