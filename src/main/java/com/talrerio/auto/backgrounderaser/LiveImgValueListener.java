/*
 * Copies database snapshots into SpartxImageActivity's image list. Each change replaces the list
 * with the snapshot's children mapped to LiveImgData and then refreshes the adapter. The progress
 * indicator is dismissed both on data and on cancellation.
 */
package com.talrerio.auto.backgrounderaser;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.talrerio.auto.backgrounderaser.Adapter.LiveImgData;

class LiveImgValueListener implements ValueEventListener {
    final SpartxImageActivity activity;

    LiveImgValueListener(SpartxImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        activity.dismissProgress();
        // Clearing first makes each snapshot a full replacement, so repeated callbacks do not pile
        // up duplicate entries.
        activity.images.clear();
        for (DataSnapshot postSnapShot : dataSnapshot.getChildren()) {
            LiveImgData e = postSnapShot.getValue(LiveImgData.class);
            activity.images.add(e);

        }
        // The adapter is notified only after the list is fully rebuilt, so the grid redraws once
        // per snapshot.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        activity.dismissProgress();
    }
}
