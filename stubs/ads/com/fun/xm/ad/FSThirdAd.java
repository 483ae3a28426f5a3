// Stand-in for the FS ad SDK: a third-party ad the SDK may hand over (the stand-in hands over none).
package com.fun.xm.ad;

import android.view.ViewGroup;

public interface FSThirdAd {
    void onADExposuer(ViewGroup container);

    void onADStart(ViewGroup container);
}
