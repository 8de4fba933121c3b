package com.talrerio.auto.backgrounderaser;

import android.view.View;

class WhitePatternClickListener implements View.OnClickListener {
    WhitePatternClickListener(EraseActivity _context) { this.activity = _context; }

    final EraseActivity activity;

    @Override
    public void onClick(View v) { activity.imageContainer.setBackgroundResource(R.drawable.white_pattern);
    }
}
