/*
 * Fills the category grid: each cell is a plain list-item TextView showing one category's name.
 * Tapping a cell calls CallerTuneActivity's static helper to load that category's tunes. The list
 * is read in place, so counts and cells follow whatever the caller's list holds at each call.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import models.CategoryItem;
import myphoto.phonedialer.dialerapp.callerscreen.SetCallerTune.Activity.CallerTuneActivity;

/**
 * The category grid's adapter: one cell a category, showing its name. A tap on a cell loads that
 * category's tunes.
 */
public class CategoryGridAdapter extends BaseAdapter {
    /** Marks who listens to the grid; it declares no callback. */
    public interface Listener {
    }

    public final List<CategoryItem> categories;
    public final CallerTuneActivity activity;
    public final Listener listener;

    public CategoryGridAdapter(List<CategoryItem> categories, CallerTuneActivity activity,
                              Listener listener) {
        this.categories = categories;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is already the TextView that simple_list_item_1 inflates, so only new
        // cells are inflated.
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false));
        CategoryItem category = categories.get(position);
        cell.setText(category.name);
        // The listener is reset on every bind so that a reused cell loads the category it now
        // shows. The id must be a decimal integer, or parseInt throws on the tap.
        cell.setOnClickListener(v -> CallerTuneActivity.loadTunesStatic(
                activity, Integer.parseInt(category.id)));
        return cell;
    }
}
