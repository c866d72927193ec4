/*
 * A spinner adapter over icon resource ids that shows each id as an ImageView image, both in the
 * closed spinner and in its drop-down list.
 */
package app.picker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * A spinner of icons, each shown in the given layout (an ImageView).
 */
public class ItemSpinnerAdapter extends ArrayAdapter<Integer> {
    private final int layout;

    public ItemSpinnerAdapter(Activity activity, Integer[] icons, int layout) {
        super(activity, layout, icons);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when given; the layout's root must be an ImageView, or the cast
        // throws ClassCastException.
        ImageView view = (ImageView) (convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false));
        view.setImageResource(getItem(position));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows go through getView, so they look the same as the selected item.
        return getView(position, convertView, parent);
    }
}
