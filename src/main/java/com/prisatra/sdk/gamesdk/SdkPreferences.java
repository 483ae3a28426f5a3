/*
 * Reads and writes the SDK's settings in the "jz_sdk" SharedPreferences file. The file is opened
 * in private mode through the application context, so any Context reaches the same file. The
 * getters for client id, secret, host and token catch every exception and return a default. Each
 * save uses commit, which writes synchronously before it returns.
 */
package com.prisatra.sdk.gamesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SDK配置存贮.
 */
public class SdkPreferences {

	/**
	 * 获取广告数据.
	 */
	public static AdInfo getAdInfo(Context context, String placementId) {
		SharedPreferences sp = getPreferences(context);
		// A missing or empty entry gives null instead of an AdInfo.
		String adData = sp.getString(placementId, "");
		if (!TextUtils.isEmpty(adData)) {
			return AdInfo.createAdInfoFromString(adData);
		}
		return null;
	}

	public static String getClientId(Context context) {
		String clientId;
		try {
			SharedPreferences sp = getPreferences(context);
			// A missing client id reads as an empty string, while a missing secret, host or token
			// reads as "default".
			clientId = sp.getString("KEY_CLIENTID", "");
			return clientId;
		} catch (Exception ignored) {
			return "";
		}
	}

	/**
	 * 保存广告类型.
	 * 
	 * @param adSource
	 *            广告类型
	 */
	public static void saveAdSource(Context context, int adSource) {
		SharedPreferences sp = getPreferences(context);
		sp.edit().putInt("KEY_ADSOURCE", adSource).commit();
	}

	public static void saveAdInfo(Context context, AdInfo adInfo) {
		// A null AdInfo is ignored. Otherwise the AdInfo is stored under its advertiser id as
		// text, for example id 7 under key "7", so getAdInfo finds it only when placementId is
		// that text.
		if (adInfo != null) {
			SharedPreferences sp = getPreferences(context);
			String value = AdInfo.createStringFromObject(adInfo);
			sp.edit().putString(String.valueOf(adInfo.getAdvertiserId()), value).commit();
		}
	}

	public static String getClientSecret(Context context) {
		String clientSecret;
		try {
			SharedPreferences sp = getPreferences(context);
			clientSecret = sp.getString("KEY_CLIENTSECERT", "default");
			return clientSecret;
		} catch (Exception ignored) {
			return "default";
		}
	}

	public static void saveAdInfos(Context context, String adInfos) {
		SharedPreferences sp = getPreferences(context);
		sp.edit().putString("KEY_ADINFOS", adInfos).commit();
	}

	public static String getHost(Context context) {
		String host;
		try {
			SharedPreferences sp = getPreferences(context);
			host = sp.getString("KEY_HOST", "default");
			return host;
		} catch (Exception ignored) {
			return "default";
		}

	}

	public static void saveClientId(Context context, String clientId) {
		SharedPreferences sp = getPreferences(context);
		sp.edit().putString("KEY_CLIENTID", clientId).commit();
	}

	public static String getToken(Context context) {
		String clientSecret;
		try {
			SharedPreferences sp = getPreferences(context);
			clientSecret = sp.getString("KEY_TOKEN", "default");
			return clientSecret;
		} catch (Exception ignored) {
			return "default";
		}
	}

	public static void saveClientSecret(Context context, String secret) {
		SharedPreferences sp = getPreferences(context);
		sp.edit().putString("KEY_CLIENTSECERT", secret).commit();
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getApplicationContext().getSharedPreferences("jz_sdk", 0);
	}

	public static void saveHost(Context context, String host) {
		SharedPreferences sp = getPreferences(context);
		sp.edit().putString("KEY_HOST", host).commit();
	}

}
