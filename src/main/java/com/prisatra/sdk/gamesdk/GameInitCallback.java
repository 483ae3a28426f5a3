/*
 * Handles the HTTP reply to game initialisation: on a 200 reply it builds an AdEvent from the
 * body, stores the nested userid and id in SdkConfig2, and posts message 21 with the event on
 * sdk.mainHandler; an error status, empty body or any parse exception posts empty message 22
 * instead.
 */
package com.prisatra.sdk.gamesdk;

import android.os.Message;
import android.text.TextUtils;

import com.prisatra.sdk.gamesdk.model.AdEvent;
import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;

import org.json.JSONObject;

import java.net.HttpURLConnection;

class GameInitCallback implements ResponseCallback<HttpResponse> {
    private final PrisatraGameSdk sdk;

    GameInitCallback(PrisatraGameSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.statusCode == HttpURLConnection.HTTP_OK) {
            String jsonRespStr = response.body;
            Logger.log(jsonRespStr);
            Logger.log("----> initGameSDKCallback");
            if (TextUtils.isEmpty(jsonRespStr)) {
                sdk.mainHandler.sendEmptyMessage(22);
                return;
            }
            JSONObject object = null;
            try {
                object = new JSONObject(jsonRespStr);
                // The AdEvent is built before "data" is read, but a missing or malformed "data"
                // still discards it, because the exception path sends 22.
                AdEvent adEvent = AdEvent.fromJson(sdk.context, object);

                // "data" holds JSON as text, so it is parsed a second time; userId and accountId
                // are written before message 21 is queued.
                String esc = object.getString("data");
                JSONObject body = new JSONObject(esc);
                SdkConfig2.userId = body.getString("userid");
                SdkConfig2.accountId = body.getString("id");

                Message mgs = MessageFactory.create(
                        21, adEvent);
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
