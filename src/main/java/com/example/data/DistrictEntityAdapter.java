/*
 * Feeds the activity's entities list to a list view, one row per entry with a check box and a
 * label. Rows are reused through a holder kept in each view's tag.
 */
package com.example.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.R;
import com.example.model.StatusInfo;

class DistrictEntityAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final DistrictEntitiesActivity activity;

    DistrictEntityAdapter(DistrictEntitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.entities.size();
    }

    @Override
    public Object getItem(int position) {
        return this.activity.entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DistrictViewHolder holder;
        if (convertView == null) {
            this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
            // Inflating with a null parent attaches nothing, and the list view adds the row
            // itself.
            convertView = this.inflater.inflate(R.layout.item, null);
            holder = new DistrictViewHolder();
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        } else {
            holder = (DistrictViewHolder) convertView.getTag();
        }
        StatusInfo item = (StatusInfo) this.activity.entities.get(position);
        // The check state is set from isEnabled on every bind, so a recycled row shows its own
        // item's state.
        if (item.isEnabled()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.label.setText(item.getName());
        // A fresh listener is set on each bind, so a recycled check box acts on the item it now
        // shows and not on the one it showed before.
        holder.checkBox.setOnClickListener(new DistrictCheckClickListener(this, item, holder));
        return convertView;
    }
}
