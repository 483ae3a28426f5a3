// Stand-in for the CSJ (TT) ad SDK: loads answer later on the main looper, one ad per request with a code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    static final int ERROR_NO_CODE_ID = -1;
    static final String MESSAGE_NO_CODE_ID = "code id is missing";
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The real SDK fetches ads over the network and can fail for many reasons. This stub fails
     * only on an empty code id, with its own code -1, and otherwise always answers with one ad.
     */
    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            MAIN.post(() -> listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID));
            return;
        }
        final TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        MAIN.post(() -> listener.onRewardVideoAdLoad(ad));
        MAIN.post(listener::onRewardVideoCached);
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            MAIN.post(() -> listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID));
            return;
        }
        final TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        MAIN.post(() -> listener.onFullScreenVideoAdLoad(ad));
        MAIN.post(listener::onFullScreenVideoCached);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, false);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, true);
    }

    private void loadExpressAd(final AdSlot slot, final NativeExpressAdListener listener, boolean interaction) {
        if (TextUtils.isEmpty(slot.codeId)) {
            MAIN.post(() -> listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID));
            return;
        }
        final List<TTNativeExpressAd> ads = Collections.singletonList(new TTNativeExpressAd(context, slot, interaction));
        MAIN.post(() -> listener.onNativeExpressAdLoad(ads));
    }

    /**
     * This stub never calls onTimeout, which the real SDK uses when a splash load runs past its
     * time limit.
     */
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            MAIN.post(() -> listener.onError(ERROR_NO_CODE_ID, MESSAGE_NO_CODE_ID));
            return;
        }
        final TTSplashAd ad = new TTSplashAd(context);
        MAIN.post(() -> listener.onSplashAdLoad(ad));
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
