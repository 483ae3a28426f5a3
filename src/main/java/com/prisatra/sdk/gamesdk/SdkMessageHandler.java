/*
 * Turns the SDK's internal messages into calls on sdk.initCallback and opens GameActivity.
 * Messages 21 and 39 carry an AdEvent and store it as sdk.gameConfig only when its code is 0.
 * Message 23 reports verify success and 22 reports verify failure. Message 40 starts GameActivity
 * from the stored gameConfig. Every report is skipped when no initCallback is set.
 */
package com.prisatra.sdk.gamesdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.prisatra.sdk.gamesdk.model.AdEvent;

/**
 * 接收处理来自AdjuzGameSdk内部的消息
 */
class SdkMessageHandler extends Handler {
    private final PrisatraGameSdk sdk;

    SdkMessageHandler(PrisatraGameSdk sdk, Looper looper) {
        super(looper);
        this.sdk = sdk;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 39:
                AdEvent event = (AdEvent) msg.obj;
                // A non-zero code still reaches the callback, labelled "INIT SUCCESS" but carrying
                // that code, and leaves any earlier gameConfig in place.
                if (event.code == 0) {
                    sdk.gameConfig = event;
                    Logger.log(event.toString());
                }
                if (sdk.initCallback == null) {
                    return;
                }
                sdk.initCallback.jzInitGameSdkCallback(new JzMessage(event.code, "INIT SUCCESS"));
                break;

            case 23:
                // "VERIFY OK" with code 0 is sent only after a successful init has stored
                // gameConfig.
                if (sdk.gameConfig == null) {
                    return;
                }
                if (sdk.initCallback == null) {
                    return;
                }
                sdk.initCallback.jzInitGameSdkCallback(new JzMessage(0, "VERIFY OK"));
                break;

            case 22:
                if (sdk.initCallback == null) {
                    return;
                }
                // Failure reaches the callback as code 99 with no further detail.
                sdk.initCallback.jzInitGameSdkCallback(new JzMessage(99, "VERIFY ERROR"));
                break;

            case 21:
                AdEvent event21 = (AdEvent) msg.obj;
                // Same handling as message 39: store only on code 0, then report the event's own
                // code.
                if (event21.code == 0) {
                    sdk.gameConfig = event21;
                    Logger.log(event21.toString());
                }
                if (sdk.initCallback == null) {
                    return;
                }
                sdk.initCallback.jzInitGameSdkCallback(new JzMessage(event21.code, "INIT SUCCESS"));
                break;

            case 40:
                if (sdk.gameConfig != null) {
                    try {
                        String realUrl = sdk.gameConfig.url;
                        if (TextUtils.isEmpty(realUrl)){
                            return;
                        }
                        // Empty urls and urls containing tbopen open nothing.
                        if (realUrl.contains("tbopen")){
                            return;
                        }
                        Intent intent = new Intent();
                        // NEW_TASK is required because sdk.context is a plain Context and may not
                        // be an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", sdk.gameConfig.url);
                        intent.putExtra("webHeadTitle", sdk.gameConfig.webHeadTitle);
                        intent.setClass(sdk.context, GameActivity.class);
                        sdk.context.startActivity(intent);
                    } catch (Exception e) {

                    }
                }
                break;

            default:
                break;
        }
    }
}
