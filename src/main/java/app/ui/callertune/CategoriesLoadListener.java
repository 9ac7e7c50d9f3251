package app.ui.callertune;

import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;

import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the category response into activity.categories and sets a new adapter on the category
 * grid.
 */
public class CategoriesLoadListener implements Response.Listener<String> {
    public final CallerTuneActivity activity;

    @Override
    public void onResponse(String response) {
        // Categories are parsed into a new list that replaces activity.categories only once
        // parsing succeeds. After a JSON error the shown list and adapter stay, and the error is
        // shown as a toast.
        ArrayList<models.CategoryItem> categories = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray dataArray = jsonObject.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject categoryObj = dataArray.getJSONObject(i);
                // A missing category key throws and stops parsing at that entry.
                String id = categoryObj.getString("category_id");
                String name = categoryObj.getString("category_name");
                String image = categoryObj.getString("category_image");
                categories.add(new models.CategoryItem(id, name, image));
            }
            activity.categories = categories;

            // The adapter is built only after every category has been read.
            CallerTuneActivity.setCategoryAdapter(activity, new adapters.CategoryGridAdapter(
                    activity.categories, activity, new CategoryAdapterListener(this)));
            CallerTuneActivity.getCategoryGrid(activity).setAdapter(
                    CallerTuneActivity.getCategoryAdapter(activity));

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public CategoriesLoadListener(CallerTuneActivity activity) {
        this.activity = activity;
    }
}
