package app.ui.callertune;

import android.view.View;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

public class SongPlayListener implements View.OnClickListener {
    public final CallerTuneActivity.TuneListAdapter adapter;
    public final int position;
    public final CallerTuneActivity.TuneViewHolder holder;

    public SongPlayListener(CallerTuneActivity.TuneListAdapter adapter, int position,
                           CallerTuneActivity.TuneViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A row already marked playing just resumes the shared player and redraws.
        if (CallerTuneActivity.callerTunes.get(position).playing) {
            try {
                CallerTuneActivity.getMediaPlayer(adapter.owner).start();
                adapter.notifyDataSetChanged();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            // Other rows go through the title's own click listener, so play follows the same path
            // as tapping the title.
            holder.tuneTitle.performClick();
        }
    }
}
