/*
 * Turns the SDK init response into handler messages for GameActivity. A 200 response with a
 * non-empty body is parsed into an AdEvent and sent as message 21. An empty body, a parse failure
 * or any other status sends message 22, which shows the error page.
 */
package com.prisatra.sdk.gamesdk;

import android.os.Message;
import android.text.TextUtils;

import com.prisatra.sdk.gamesdk.model.AdEvent;
import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;

import org.json.JSONObject;

import java.net.HttpURLConnection;

class InitGameSdkCallback implements ResponseCallback<HttpResponse> {

	private final GameActivity activity;

	InitGameSdkCallback(GameActivity paramGameActivity) {
		this.activity = paramGameActivity;
	}

	@Override
	public void onResponse(HttpResponse response) {
		if (response.statusCode == HttpURLConnection.HTTP_OK) {
			String str = response.body;
			Logger.log("initGameSDKCallback " + str);
			if (TextUtils.isEmpty(str)) {
				this.activity.handler.sendEmptyMessage(22);
				return;
			}
			try {
				JSONObject localJSONObject = new JSONObject(str);
				// AdEvent.fromJson runs inside the try, so if it fails, that also ends in message
				// 22.
				Message localMessage = MessageFactory.create(21,
						AdEvent.fromJson(this.activity.appContext, localJSONObject));
				this.activity.handler.sendMessage(localMessage);
			} catch (Exception exception) {
				Logger.log("initGameSDKCallback " + exception.getMessage() + ".......error");
				this.activity.handler.sendEmptyMessage(22);
			}
		} else {
			Logger.log(response.body + " " + response.statusCode);
			this.activity.handler.sendEmptyMessage(22);
		}

	}

}
