/*
 * Handles the HTTP verification reply. A 200 response whose body parses into an AdEvent is posted
 * on sdk.mainHandler as message 39 carrying that event. An error status, an empty body or any
 * parse exception sends empty message 22 instead.
 */
package com.prisatra.sdk.gamesdk;

import android.os.Message;
import android.text.TextUtils;

import com.prisatra.sdk.gamesdk.model.AdEvent;
import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;

import org.json.JSONObject;

import java.net.HttpURLConnection;

class VerifyCallback implements ResponseCallback<HttpResponse> {
    private final PrisatraGameSdk sdk;

    VerifyCallback(PrisatraGameSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.statusCode == HttpURLConnection.HTTP_OK) {
            String jsonRespStr = response.body;
            Logger.log(jsonRespStr);
            if (TextUtils.isEmpty(jsonRespStr)) {
                sdk.mainHandler.sendEmptyMessage(22);
                return;
            }
            JSONObject object = null;
            try {
                object = new JSONObject(jsonRespStr);
                // Unlike the init reply, nothing beyond the AdEvent is read, so no SdkConfig2
                // fields change here.
                AdEvent adEvent = AdEvent.fromJson(sdk.context, object);
                Message mgs = MessageFactory.create(
                        39, adEvent);
                sdk.mainHandler.sendMessage(mgs);
            } catch (Exception e) {
                sdk.mainHandler.sendEmptyMessage(22);
            }
        } else {
            Logger.log(response.body + " " + response.statusCode);
            sdk.mainHandler.sendEmptyMessage(22);
        }
    }
}
