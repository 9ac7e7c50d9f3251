/*
 * Runs the launcher screen: it binds its views, wires the back, games and retry buttons, then runs
 * the retry step once. Server calls share one Volley queue owned by the activity: categories by
 * GET and a category's tunes by POST, each answered by listener objects that receive the activity.
 * Tune data lives in the static callerTunes list and the per-activity tuneNames list, which
 * TuneListAdapter reads by the same position. Static helpers give those listeners the private
 * grid, adapters and player, and set a file as the ringtone, notification or alarm sound.
 */
package myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import adapters.CategoryGridAdapter;
import app.ui.callertune.CallerTuneBackListener;
import app.ui.callertune.CallerTuneGamesListener;
import app.ui.callertune.CallerTuneErrorListener;
import app.ui.callertune.CallerTuneLoadListener;
import app.ui.callertune.CallerTuneNoopListener;
import app.ui.callertune.CallerTuneRequest;
import app.ui.callertune.CallerTuneToggleListener;
import app.ui.callertune.CategoriesLoadListener;
import app.ui.callertune.CategoryErrorListener;
import app.ui.callertune.SongPauseListener;
import app.ui.callertune.SongPlayListener;
import app.ui.callertune.SongSelectListener;
import app.ui.callertune.TuneRowClickListener;
import models.CallerTune;
import models.CategoryItem;
import myphoto.phonedialer.dialerapp.callerscreen.R;
import setup.AdSdk;

/**
 * The launcher screen: tune categories in a grid, the tunes of one category in a list, each tune
 * playable and settable as a ringtone, notification or alarm sound.
 */
public class CallerTuneActivity extends Activity {
    /**
     * Static, so it is shared by every instance and outlives the activity. Row i here must match
     * row i of tuneNames, since the list adapter takes its count from tuneNames but reads playing
     * state from this list.
     */
    public static ArrayList<CallerTune> callerTunes = new ArrayList<>();

    /**
     * Absolute path of the last tune fetched by downloadTune; it is set on the main thread just
     * before playback and stays null until a download finishes.
     */
    public String tunePath;
    public ArrayList<String> tuneNames = new ArrayList<>();
    public ArrayList<CategoryItem> categories = new ArrayList<>();
    public ListView tuneListView;
    public View contentLayout;
    public View offlineLayout;

    private GridView categoryGrid;
    private TuneListAdapter tuneAdapter;
    private CategoryGridAdapter categoryAdapter;
    /**
     * One player serves the whole screen and is reset for each new tune, so starting a tune stops
     * the one before.
     */
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caller_tune);
        contentLayout = findViewById(R.id.content_layout);
        offlineLayout = findViewById(R.id.offline_layout);
        tuneListView = findViewById(R.id.tune_list);
        categoryGrid = findViewById(R.id.category_grid);
        // The queue is created before any button or the first load can fire, because the load
        // helpers add their requests to it.
        requestQueue = Volley.newRequestQueue(this);

        findViewById(R.id.back_button).setOnClickListener(new CallerTuneBackListener(this));
        findViewById(R.id.games_button).setOnClickListener(new CallerTuneGamesListener(this));
        CallerTuneToggleListener toggle = new CallerTuneToggleListener(this);
        findViewById(R.id.retry_button).setOnClickListener(toggle);
        AdSdk.initialize(this, new CallerTuneNoopListener(this));
        // Running the retry listener once with a null view gives the first load the same path as
        // the retry button.
        toggle.onClick(null);
    }

    /** Where the tune at this position is downloaded to: the app's storage, by its URL's name. */
    public File tuneFile(int position) {
        // Example: a tune URL ending in songs/rubber_duck.wav maps to rubber_duck.wav in
        // getFilesDir(). The position indexes callerTunes.
        return new File(getFilesDir(), Uri.parse(callerTunes.get(position).url).getLastPathSegment());
    }

    /** Fetches the tune into the app's storage off the main thread, then plays it from there. */
    public void downloadTune(int position) {
        // The URL and file are read on the calling thread before the worker starts, so the worker
        // never indexes callerTunes itself.
        String url = callerTunes.get(position).url;
        File file = tuneFile(position);
        // Android forbids network reads on the main thread, so each call copies on a new plain
        // thread.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream();
                 OutputStream out = new FileOutputStream(file)) {
                // try-with-resources closes both streams before playback is scheduled, so the
                // player reads a fully written file.
                in.transferTo(out);
            } catch (IOException e) {
                // On failure the toast shows the exception text, and the return skips playback.
                runOnUiThread(() -> Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show());
                return;
            }
            runOnUiThread(() -> {
                tunePath = file.getAbsolutePath();
                try {
                    // reset puts the player back in the idle state, the only state that accepts
                    // setDataSource. prepare then loads the file synchronously on the main thread.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(tunePath);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                }
            });
        }).start();
    }

    /**
     * Each of these three helpers writes the system default for one sound type as a file URI of
     * path; changing it needs the app to hold the permission to write system settings.
     */
    public static void setAsRingtoneStatic(CallerTuneActivity activity, String path) {
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE,
                Uri.fromFile(new File(path)));
    }

    public static void setAsNotificationStatic(CallerTuneActivity activity, String path) {
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION,
                Uri.fromFile(new File(path)));
    }

    public static void setAsAlarmStatic(CallerTuneActivity activity, String path) {
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM,
                Uri.fromFile(new File(path)));
    }

    /**
     * Opens the games_url resource with whatever app handles ACTION_VIEW for it.
     */
    public static void openGamezopAdStatic(CallerTuneActivity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.games_url))));
    }

    public static boolean isNetworkAvailableStatic(CallerTuneActivity activity) {
        ConnectivityManager manager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This returns null when no network is active, which counts as offline, as does a network
        // that is present but not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void loadCategoriesStatic(CallerTuneActivity activity) {
        // server_url is joined directly to the path, so its value must end with a separator.
        // Responses go to CategoriesLoadListener and failures to CategoryErrorListener.
        activity.requestQueue.add(new StringRequest(Request.Method.GET,
                activity.getString(R.string.server_url) + "categories",
                new CategoriesLoadListener(activity), new CategoryErrorListener(activity)));
    }

    public static void loadTunesStatic(CallerTuneActivity activity, int id) {
        // The category id is handed to CallerTuneRequest, which builds the POST to the tunes path.
        // Results go to the tune load and error listeners.
        activity.requestQueue.add(new CallerTuneRequest(activity, Request.Method.POST,
                activity.getString(R.string.server_url) + "tunes",
                new CallerTuneLoadListener(activity), new CallerTuneErrorListener(activity), id));
    }

    /**
     * These static accessors let the listener classes and the tests read or replace the private
     * adapters, grid and player.
     */
    public static void setTuneAdapter(CallerTuneActivity activity, TuneListAdapter adapter) {
        activity.tuneAdapter = adapter;
    }

    public static TuneListAdapter getTuneAdapter(CallerTuneActivity activity) {
        return activity.tuneAdapter;
    }

    public static void setCategoryAdapter(CallerTuneActivity activity,
                                          CategoryGridAdapter adapter) {
        activity.categoryAdapter = adapter;
    }

    public static CategoryGridAdapter getCategoryAdapter(CallerTuneActivity activity) {
        return activity.categoryAdapter;
    }

    public static GridView getCategoryGrid(CallerTuneActivity activity) {
        return activity.categoryGrid;
    }

    public static MediaPlayer getMediaPlayer(CallerTuneActivity activity) {
        return activity.mediaPlayer;
    }

    /** The views of one tune row. */
    public static class TuneViewHolder {
        public TextView tuneTitle;
        /**
         * Kept in the row's tag, so a recycled row skips the findViewById lookups.
         */
        View playButton;
        View pauseButton;
        View setButton;
    }

    /** The tune list's adapter: one row a name of tuneNames, in callerTunes order. */
    public class TuneListAdapter extends BaseAdapter {
        /**
         * The outer activity, exposed so that row listeners reach it as parent.owner.
         */
        public final CallerTuneActivity owner = CallerTuneActivity.this;

        @Override
        public int getCount() {
            return tuneNames.size();
        }

        @Override
        public Object getItem(int position) {
            return tuneNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TuneViewHolder holder;
            // A new row is inflated and its views cached in a holder on the tag; a recycled row
            // takes its holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(owner).inflate(R.layout.row_tune, parent, false);
                holder = new TuneViewHolder();
                holder.tuneTitle = convertView.findViewById(R.id.tune_title);
                holder.playButton = convertView.findViewById(R.id.play_button);
                holder.pauseButton = convertView.findViewById(R.id.pause_button);
                holder.setButton = convertView.findViewById(R.id.set_button);
                convertView.setTag(holder);
            } else {
                holder = (TuneViewHolder) convertView.getTag();
            }
            // Play and pause show in turn: a playing tune shows pause and hides play. GONE rather
            // than INVISIBLE keeps the hidden button from taking space.
            boolean playing = callerTunes.get(position).playing;
            holder.tuneTitle.setText(tuneNames.get(position));
            holder.playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
            holder.pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
            // Listeners are replaced on every bind because rows are recycled; otherwise a reused
            // row would act on the position it showed before.
            holder.tuneTitle.setOnClickListener(new SongSelectListener(this, position));
            holder.playButton.setOnClickListener(new SongPlayListener(this, position, holder));
            holder.pauseButton.setOnClickListener(new SongPauseListener(this, position));
            holder.setButton.setOnClickListener(new TuneRowClickListener(this, position));
            return convertView;
        }
    }
}
