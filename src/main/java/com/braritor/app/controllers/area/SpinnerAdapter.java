/*
 * Supplies spinner views for a list of areas, building the closed view and every drop-down row the
 * same way. The source string chooses the layout: "areas" selects areas_spinner, and any other
 * value selects content_spinner. Each row shows the item's full area name.
 */
package com.braritor.app.controllers.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.braritor.app.R;
import com.braritor.app.models.area.SpinnerData;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter {
    private String source;
    private List<SpinnerData> data;

    public SpinnerAdapter(Context context, int layout, List<SpinnerData> data, String source) {
        super(context, layout, data);
        this.data = data;
        this.source = source;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        return getCustomView(pos, convertView, parent);
    }

    /**
     * Inflates a fresh view on every call; both layouts must contain a TextView with id areaName.
     */
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        View mView = null;
        // source must not be null, because equals is called on it.
        if (source.equals("areas")) {
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.areas_spinner, parent, false);
        } else {
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_spinner, parent, false);
        }
        TextView area_name = mView.findViewById(R.id.areaName);
        area_name.setText(data.get(position).getFullAreaName());
        return mView;
    }
}
