/*
 * Parses the response that describes a QSImage's picture. Only a 200 response is read. Its "data"
 * field is itself a JSON string and is parsed a second time, and its fields are copied onto the
 * QSImage before message 21 asks ImageHandler to build the view.
 */
package com.prisatra.sdk.gamesdk;

import com.prisatra.sdk.gamesdk.model.AdEvent;
import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;

import org.json.JSONObject;

import java.net.HttpURLConnection;

class ImageResponseHandler implements ResponseCallback<HttpResponse> {

	private final QSImage parent;

	ImageResponseHandler(QSImage paramTeemoLLImageView) {
		this.parent = paramTeemoLLImageView;
	}

	@Override
	public void onResponse(HttpResponse paramHttpResponse) {
		if (paramHttpResponse.statusCode == HttpURLConnection.HTTP_OK) {
			String str = paramHttpResponse.body;
			int i;
			try {
				JSONObject localJSONObject = new JSONObject(str);
				AdEvent.fromJson(this.parent.getContext(), localJSONObject);
				// A missing key or bad JSON jumps to the catch, which logs the error and skips
				// message 21; any fields set before the failure stay set.
				str = localJSONObject.getString("data");
				localJSONObject = new JSONObject(str);
				this.parent.baseUrl = localJSONObject.getString("materialsrc");
				this.parent.title = localJSONObject.getString("height");
				this.parent.description = localJSONObject.getString("width");
				this.parent.imageUrl = localJSONObject.getString("host");
				Logger.log(str + "---->GetImage");
				i = 21;
				this.parent.mainHandler.sendEmptyMessage(i);
			} catch (Exception localException) {
				Logger.log("GetImage " + localException.getMessage() + ".......error");
			}
		}
	}

}
