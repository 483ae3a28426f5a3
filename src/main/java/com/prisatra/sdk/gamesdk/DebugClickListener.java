/*
 * Click handler for GameActivity that only writes an empty error-level entry under the "xx" log
 * tag.
 */
package com.prisatra.sdk.gamesdk;

import android.util.Log;
import android.view.View;

class DebugClickListener implements View.OnClickListener {

    final GameActivity activity;

    DebugClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("xx", "");
    }
}
