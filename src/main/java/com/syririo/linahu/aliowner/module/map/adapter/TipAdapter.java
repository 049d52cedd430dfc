/*
 * Adapts a list of input tips for a ListView, one row per tip, with the tip's name on top and its
 * district and address beneath.
 */
package com.syririo.linahu.aliowner.module.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.syririo.linahu.aliowner.R;

import java.util.List;

/**
 * Input-tip results of the map search: the place name, and its district and address below. The
 * list is kept by reference; getItem returns the Tip itself.
 */
public class TipAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<Tip> tips;

    public TipAdapter(Context context, List<Tip> tips) {
        this.inflater = LayoutInflater.from(context);
        this.tips = tips;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of failing.
        return tips == null ? 0 : tips.size();
    }

    @Override
    public Object getItem(int position) {
        return tips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a missing row is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_tip, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvAddress = convertView.findViewById(R.id.tv_address);
        Tip tip = tips.get(position);
        tvName.setText(tip.getName());
        // District and address are joined with no separator, so a district followed by an address
        // reads as one run of text.
        tvAddress.setText(tip.getDistrict() + tip.getAddress());
        return convertView;
    }
}
