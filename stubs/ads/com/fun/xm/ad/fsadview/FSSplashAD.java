// Stand-in for the FS ad SDK: the splash placeholder view.
package com.fun.xm.ad.fsadview;

import adstub.AdPlaceholder;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class FSSplashAD extends FrameLayout {
    public FSSplashAD(Context context) {
        super(context);
        addView(AdPlaceholder.create(context, Color.rgb(245, 124, 0)), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
