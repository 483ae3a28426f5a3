// Stand-in for the FS ad SDK: the splash placeholder view.
package com.fun.xm.ad.fsadview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FSSplashAD extends FrameLayout {
    public FSSplashAD(Context context) {
        super(context);
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(245, 124, 0));
        addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
