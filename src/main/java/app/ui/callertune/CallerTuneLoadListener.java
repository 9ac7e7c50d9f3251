/*
 * Turns a tune list response into screen data. Each entry of the result array becomes a CallerTune
 * with its Song_id, Song_nm and Song_url strings, and playing set to false. The list then replaces
 * the static callerTunes, the names are copied into activity.tuneNames, and a new TuneListAdapter
 * is stored and set on the tune list view.
 */
package app.ui.callertune;

import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallerTuneLoadListener implements Response.Listener<String> {
    public final CallerTuneActivity activity;

    @Override
    public void onResponse(String response) {
        // Tunes are parsed into a new list; both lists are replaced only once parsing succeeds.
        // After a JSON error the shown lists and adapter stay, and the error is shown as a toast.
        ArrayList<models.CallerTune> tunes = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(response);
            // getJSONArray and getString throw when a key is absent, so one entry without Song_url
            // discards the whole response.
            JSONArray tunesArray = jsonObject.getJSONArray("result");

            for (int i = 0; i < tunesArray.length(); i++) {
                JSONObject tuneObj = tunesArray.getJSONObject(i);
                String id = tuneObj.getString("Song_id");
                String name = tuneObj.getString("Song_nm");
                String url = tuneObj.getString("Song_url");
                tunes.add(new models.CallerTune(id, name, url, false));
            }
            // callerTunes is static and shared with the play, pause and select listeners, which
            // index it by row position.
            CallerTuneActivity.callerTunes = tunes;
            activity.tuneNames = new ArrayList<>();

            // tuneNames follows callerTunes index for index: with three tunes, names land at 0, 1
            // and 2 in the same order.
            for (int j = 0; j < CallerTuneActivity.callerTunes.size(); j++) {
                activity.tuneNames.add(CallerTuneActivity.callerTunes.get(j).name);
            }

            // activity.new is required because TuneListAdapter is an inner class of the activity.
            CallerTuneActivity.setTuneAdapter(activity, activity.new TuneListAdapter());
            activity.tuneListView.setAdapter(CallerTuneActivity.getTuneAdapter(activity));

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public CallerTuneLoadListener(CallerTuneActivity activity) {
        this.activity = activity;
    }
}
