/*
 * Click handler that replaces the erase screen's image container background with the black pattern
 * drawable whenever its view is tapped.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class BlackPatternClickListener implements View.OnClickListener {
    final EraseActivity activity;

    BlackPatternClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.imageContainer.setBackgroundResource(R.drawable.black_pattern);
    }
}
