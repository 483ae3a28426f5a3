/*
 * Handles the server's ad-config reply for the game center screen and stores the chosen ad source
 * and its ad info in SdkPreferences. A 200 reply with a non-empty body is parsed as JSON, and the
 * "adSource" string in its "data" object decides what is saved. Any other status is only logged.
 */
package com.prisatra.sdk.gamesdk;

import android.text.TextUtils;

import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;

import java.net.HttpURLConnection;

import org.json.JSONObject;

class CloseAdCallback implements ResponseCallback<HttpResponse> {

    final GameCenterActivity activity;

    CloseAdCallback(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        Logger.log(response.statusCode + "-----closeGameAdSDKCallback---->" + response.body);
        if (response.statusCode == HttpURLConnection.HTTP_OK) {
            String body = response.body;
            Logger.log(body);
            if (TextUtils.isEmpty(body)) {
                return;
            }
            try {
                // getJSONObject and getString throw when "data" or "adSource" is missing, and the
                // empty catch then leaves the stored preferences unchanged.
                JSONObject object = new JSONObject(body).getJSONObject("data");
                String adSource = object.getString("adSource");
                int key;
                // Only the strings "0", "1" and "2" map to a source. Anything else becomes -1,
                // which no case below handles, so nothing is saved.
                switch (adSource) {
                    case "0":
                        key = 0;
                        break;
                    case "1":
                        key = 1;
                        break;
                    case "2":
                        key = 2;
                        break;
                    default:
                        key = -1;
                        break;
                }
                switch (key) {
                    case 0:
                        // Source 0 stores an empty info string, while sources 1 and 2 store the
                        // whole "data" object as JSON text.
                        SdkPreferences.saveAdSource(activity.context, 0);
                        SdkPreferences.saveAdInfos(activity.context,"");
                        break;
                    case 1:
                        SdkPreferences.saveAdSource(activity.context, 1);
                        SdkPreferences.saveAdInfos(activity.context, object.toString());
                        break;
                    case 2:
                        SdkPreferences.saveAdSource(activity.context, 2);
                        SdkPreferences.saveAdInfos(activity.context, object.toString());
                        break;
                }
            } catch (Exception ignored) {
            }
        } else {
            Logger.log(response.body + " " + response.statusCode);
        }
    }
}
