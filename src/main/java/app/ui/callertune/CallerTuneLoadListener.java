package app.ui.callertune;

import java.util.ArrayList;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the tune response into the static callerTunes list and the activity's name list, then
 * installs a fresh adapter.
 */
public class CallerTuneLoadListener implements network.RequestCallbacks.SuccessListener {
    public final CallerTuneActivity activity;

    @Override
    public void onSuccess(Object obj) {
        String response = (String) obj;
        // Both lists are replaced before parsing. After a JSON error they stay empty or partly
        // filled, and no new adapter is set.
        activity.tuneNames = new ArrayList<>();
        CallerTuneActivity.callerTunes = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray tunesArray = jsonObject.getJSONArray("result");

            for (int i = 0; i < tunesArray.length(); i++) {
                JSONObject tuneObj = tunesArray.getJSONObject(i);
                // getString throws on a missing key, which ends parsing at that entry.
                String id = tuneObj.getString("Song_id");
                String name = tuneObj.getString("Song_nm");
                String url = tuneObj.getString("Song_url");
                CallerTuneActivity.callerTunes.add(new models.CallerTune(id, name, url, false));
            }

            // Names are copied in list order, so tuneNames index i matches callerTunes index i.
            for (int j = 0; j < CallerTuneActivity.callerTunes.size(); j++) {
                activity.tuneNames.add(CallerTuneActivity.callerTunes.get(j).name);
            }

            CallerTuneActivity.setTuneAdapter(activity, activity.new TuneListAdapter());
            activity.tuneListView.setAdapter(CallerTuneActivity.getTuneAdapter(activity));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public CallerTuneLoadListener(CallerTuneActivity activity) {
        this.activity = activity;
    }
}
