/*
 * Handles the ad-configuration reply. On HTTP 200 with a non-empty body it reads data.adSource and
 * stores the source and the data object in SdkPreferences through the activity's app context.
 * Non-200 replies, empty bodies, unknown sources and any JSON error leave the stored values as
 * they were.
 */
package com.prisatra.sdk.gamesdk;

import android.content.Context;
import android.text.TextUtils;

import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;

import org.json.JSONObject;

import java.net.HttpURLConnection;

class GameAdCallback implements ResponseCallback<HttpResponse> {
    final HuDongJmActivity activity;

    GameAdCallback(HuDongJmActivity host) {
        this.activity = host;
    }

    @Override
    public void onResponse(HttpResponse response) {
        Logger.log(response.statusCode + "-----closeGameAdSDKCallback---->" + response.body);
        if (response.statusCode != HttpURLConnection.HTTP_OK) {
            Logger.log(response.body + " " + response.statusCode);
            return;
        }
        String raw = response.body;
        Logger.log(raw);
        if (TextUtils.isEmpty(raw)) return;
        JSONObject payload;
        try {
            // getJSONObject and getString throw if "data" or "adSource" is missing, and the catch
            // turns that into a silent return.
            payload = new JSONObject(raw).getJSONObject("data");
            String sourceStr = payload.getString("adSource");
            // Source 0 saves an empty ad-info string. Sources 1 and 2 both save the whole data
            // object: source 2 inside its case, and source 1 by breaking out to the save after the
            // switch.
            switch (sourceStr) {
                case "0":
                    SdkPreferences.saveAdSource(this.activity.appContext, 0);
                    SdkPreferences.saveAdInfos(this.activity.appContext, "");
                    return;
                case "2":
                    SdkPreferences.saveAdSource(this.activity.appContext, 2);
                    SdkPreferences.saveAdInfos(this.activity.appContext, payload.toString());
                    return;
                case "1":
                    SdkPreferences.saveAdSource(this.activity.appContext, 1);
                    break;
                default:
                    return;
            }
            SdkPreferences.saveAdInfos(this.activity.appContext, payload.toString());
        } catch (Exception ignored) {
            return;
        }
    }
}
