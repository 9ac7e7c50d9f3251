/*
 * Pauses the shared media player for a tune row, clears that row's playing flag and redraws the
 * list.
 */
package app.ui.callertune;

import android.view.View;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

public class SongPauseListener implements View.OnClickListener {
    public final CallerTuneActivity.TuneListAdapter adapter;
    public final int position;

    public SongPauseListener(CallerTuneActivity.TuneListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // If pause throws IllegalStateException, the flag and the redraw are skipped, so the row
        // still shows as playing.
        try {
            CallerTuneActivity.getMediaPlayer(adapter.owner).pause();
            CallerTuneActivity.callerTunes.get(position).playing = false;
            adapter.notifyDataSetChanged();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
