/*
 * Click handler that switches the erase screen's image container background to the pattern
 * drawable.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class PatternClickListener implements View.OnClickListener {
    PatternClickListener(EraseActivity activity) { this.activity = activity; }

    final EraseActivity activity;

    @Override
    public void onClick(View v) { activity.imageContainer.setBackgroundResource(R.drawable.pattern);
    }
}
