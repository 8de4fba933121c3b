/*
 * Click handler that switches the erase screen's image container background to the white_pattern
 * drawable.
 */
package com.talrerio.auto.backgrounderaser;

import android.view.View;

class WhitePatternClickListener implements View.OnClickListener {
    WhitePatternClickListener(EraseActivity activity) { this.activity = activity; }

    final EraseActivity activity;

    @Override
    public void onClick(View v) { activity.imageContainer.setBackgroundResource(R.drawable.white_pattern);
    }
}
