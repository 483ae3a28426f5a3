/*
 * Logs the result of a report request tagged with requestType. Only a 200 response whose JSON
 * "code" is the string "0" logs success, and other codes and statuses are ignored. A body that
 * fails to parse is logged as an exception, and nothing is retried.
 */
package com.prisatra.sdk.gamesdk;

import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;

import org.json.JSONObject;

import java.net.HttpURLConnection;

final class RequestTypeCallback implements ResponseCallback<HttpResponse> {

	final String requestType;

	RequestTypeCallback(String paramString) {
		this.requestType = paramString;
	}

	@Override
	public void onResponse(HttpResponse paramHttpResponse) {
		if (paramHttpResponse.statusCode == HttpURLConnection.HTTP_OK) {
			try {
				JSONObject localJSONObject = new JSONObject(paramHttpResponse.body.toString());
				if ("0".equals(localJSONObject.getString("code"))) {
					Logger.log("------>>>>>>>>请求成功type:" + this.requestType + "-------->");
				}
			} catch (Exception localException) {
				localException.printStackTrace();
				Logger.log(localException.getMessage() + "---->JSONException");
			}
		}

	}

}
