/*
 * Shows a splash ad view full screen in its own activity and forwards the ad's interaction events
 * to a shared callback. launch packs the AbstractSplashView into the intent inside a
 * ParcelableHolder. onCreate unpacks it, places its view in a full-size FrameLayout and registers
 * this activity as the TTSplashAd interaction listener. It then picks up the callback from
 * PrisatraGameSdk.ttInterCallBack. Skip and time-over events finish the activity, and the back key
 * is swallowed.
 */
package com.prisatra.sdk.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.prisatra.sdk.gamesdk.callback.JzTTInterAdListenerCallBack;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class FullScreenAdActivity extends Activity implements TTSplashAd.AdInteractionListener{

    private AbstractSplashView adContent = null;

    /**
     * Read once, at the end of onCreate; every handler checks it for null because setup can fail
     * before it is read.
     */
    private JzTTInterAdListenerCallBack callback;

    private void loadCallback() {
        if(PrisatraGameSdk.ttInterCallBack != null)
            callback = PrisatraGameSdk.ttInterCallBack;
    }

    public static void launch(Context context, AbstractSplashView adContent) {
        launch(context, adContent, null);
    }

    /**
     * Caller extras go in first, so an AdActivityContentWrapper key among them is overwritten by
     * the wrapped ad.
     */
    public static void launch(Context context, AbstractSplashView adContent, Bundle extras) {
        Intent intent = new Intent(context, FullScreenAdActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("AdActivityContentWrapper", new ParcelableHolder(adContent, "AdActivityContentWrapper"));
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onAdClicked(View view, int i) {
        SdkUtils.sendLog("10", getApplicationContext(), "");
        if (callback != null)
            callback.onTTInterAdClicked(i);
    }

    @Override
    public void onAdShow(View view, int i) {
        if (callback != null)
            callback.onTTInterAdShow(i);
    }

    @Override
    public void onAdSkip() {
        if (callback != null)
            callback.onTTInterAdSkip();

        finish();
    }

    @Override
    public void onAdTimeOver() {
        if (callback != null)
            callback.onTTInterAdTimeOver();

        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flags and short-edges cutout mode are applied before super.onCreate, and
        // only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutParams);
        }
        super.onCreate(savedInstanceState);
        try {
            FrameLayout rootView = new FrameLayout(this);
            FrameLayout adviewWrapper = new FrameLayout(this);
            adviewWrapper.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

            ParcelableHolder holder = (ParcelableHolder) getIntent().getExtras().getParcelable("AdActivityContentWrapper");
            adContent = (AbstractSplashView) holder.getValue();
            View view = adContent.getView(this);
            adviewWrapper.addView(view, adContent.getLayoutParams());

            // From here, skip and time-over from the ad reach onAdSkip and onAdTimeOver, which
            // close this activity.
            adContent.getSplashAd().setSplashInteractionListener(this);

            rootView.addView(adviewWrapper);
            setContentView(rootView);

            loadCallback();
        } catch (Throwable e) {
            // A missing extra or a holder value of the wrong type ends up here and closes the
            // activity without any callback, since none has been loaded yet.
            finish();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (callback != null) {
            callback.onTTInterDetachedFromWindow();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key without calling super keeps the ad on screen; other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
