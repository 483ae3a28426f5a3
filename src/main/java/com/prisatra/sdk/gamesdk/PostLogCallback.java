/*
 * Handles the replies to log uploads posted by SdkUtils.postGameInfo, using the upload's tag only
 * to label its log line. A 200 reply whose JSON "code" is "0" logs a success line, and other
 * statuses are ignored.
 */
package com.prisatra.sdk.gamesdk;

import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;

import java.net.HttpURLConnection;

import org.json.JSONObject;

final class PostLogCallback implements ResponseCallback<HttpResponse> {

    final String logTag;

    PostLogCallback(String logTag) {
        this.logTag = logTag;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if(response.statusCode == HttpURLConnection.HTTP_OK){
            try {
                // A body that is not JSON or has no "code" throws, and the catch only logs the
                // message.
                JSONObject object = new JSONObject(response.body.toString());
                if("0".equals(object.getString("code"))){
                    Logger.log("------>>>>>>>>"+"gamecenter"+logTag+"-------->" );
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(e.getMessage() + "----"+"gamecenter >Exception" );
            }
        }
    }
}
