/*
 * Handles a tap on one district row's check box and keeps the activity's shared cachedEntities
 * list and the entity's enabled flag in step with the box. Entries are matched by name, not by
 * identity, when they are removed.
 */
package com.example.data;

import android.view.View;

import com.example.model.StatusInfo;

class DistrictCheckClickListener implements View.OnClickListener {
    final DistrictEntityAdapter adapter;
    private final StatusInfo entity;
    private final DistrictViewHolder holder;

    DistrictCheckClickListener(DistrictEntityAdapter adapter, StatusInfo entity, DistrictViewHolder holder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // isEnabled flips on every click; the limit branch, which unchecks the box, clears it.
        this.entity.setEnabled(!this.entity.isEnabled());
        int i;
        // At most two entries can be selected; a further click deselects instead
        if (this.adapter.activity.cachedEntities.size() >= 2) {
            // With two entries cached, even a newly checked entity runs through this loop. It
            // finds no name match, so the list stays at two and the box is unchecked.
            for (i = 0; i < this.adapter.activity.cachedEntities.size(); i++) {
                if (this.entity.getName().equals(((StatusInfo) this.adapter.activity.cachedEntities.get(i)).getName())) {
                    this.adapter.activity.cachedEntities.remove(i);
                }
            }
            this.holder.checkBox.setChecked(false);
            this.entity.setEnabled(false);
        } else if (this.holder.checkBox.isChecked()) {
            // The box already shows this tap's new state, so checked means the entity joins the
            // list. Example: with one entry cached, checking another makes two, and the next tap
            // takes the branch above.
            this.adapter.activity.cachedEntities.add(this.entity);
        } else {
            for (i = 0; i < this.adapter.activity.cachedEntities.size(); i++) {
                if (this.entity.getName().equals(((StatusInfo) this.adapter.activity.cachedEntities.get(i)).getName())) {
                    this.adapter.activity.cachedEntities.remove(i);
                }
            }
        }
    }
}
