/*
 * Makes the clicked row the only tune marked playing, asks the activity to download that tune,
 * then redraws the list.
 */
package app.ui.callertune;

import android.view.View;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

public class SongSelectListener implements View.OnClickListener {
    public final CallerTuneActivity.TuneListAdapter adapter;
    public final int position;

    public SongSelectListener(CallerTuneActivity.TuneListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Every flag is cleared first, so at most one row shows as playing after a switch.
        for (int i = 0; i < CallerTuneActivity.callerTunes.size(); i++) {
            CallerTuneActivity.callerTunes.get(i).playing = false;
        }
        CallerTuneActivity.callerTunes.get(position).playing = true;
        // Playback here only goes through downloadTune; the flag is set before the download
        // finishes.
        adapter.owner.downloadTune(position);
        adapter.notifyDataSetChanged();
    }
}
