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
        // A row already marked playing, or the row whose tune the shared player holds (as after a
        // pause), just resumes the player, is marked playing and redraws.
        models.CallerTune tune = CallerTuneActivity.callerTunes.get(position);
        String file = adapter.owner.tuneFile(position).getAbsolutePath();
        if (tune.playing || file.equals(adapter.owner.tunePath)) {
            try {
                CallerTuneActivity.getMediaPlayer(adapter.owner).start();
                tune.playing = true;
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
