/*
 * Static helpers shared across the SDK. They cover JSON reads with fallback values, time and digit
 * formatting, and reading the Android ID. They also build query strings and JSON-like bodies by
 * hand, upload logs through the shared HttpClient, check the network, decode URLs and match the
 * game page's host.
 */
package com.prisatra.sdk.gamesdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import com.prisatra.sdk.gamesdk.net.HttpClient;
import com.prisatra.sdk.gamesdk.net.HttpRequest;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkUtils {

    /**
     * Returns the int at key, or -1 when the key is absent or its value cannot be read as an int,
     * so {"n":"x"} gives -1. A stored -1 cannot be told apart from a missing key.
     */
    public static int optInt(JSONObject object, String key) {
        try {
            if (object.has(key)) {
                return object.getInt(key);
            }
        } catch (JSONException e) {
        }
        return -1;
    }

    /**
     * Dividing milliseconds by 100 gives tenths of a second, so 123456789 ms becomes "1234567".
     */
    public static String currentTimeTicks() {
        long ct = System.currentTimeMillis();
        ct = ct / 100;
        return String.valueOf(ct);
    }


    /**
     * The leading empty string makes each + a string join, so 1, 2, 3 gives "123" rather than 6,
     * and 1, -2, 3 gives "1-23".
     */
    public static String joinDigits(int a, int b, int c) {
        return "" + a + b + c;
    }

    /**
     * Reads ANDROID_ID through the context's content resolver. sendLog sends it as "uuid".
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Joins entries as key=value pairs in the map's iteration order, URL-encoding each value in
     * the given charset, so {a:"x y"} in utf-8 gives "a=x+y". On an empty map, removing the
     * trailing '&' throws, the catch swallows it, and an empty buffer is returned. A null value or
     * an unknown charset stops the loop and returns the pairs built so far.
     */
    public static StringBuffer buildUrlQuery(Map<String, String> argsMap,String encode) {
        StringBuffer query = new StringBuffer();
        try {
            for (Map.Entry<String, String> entry : argsMap.entrySet()) {
                query.append(entry.getKey()).append("=");
                query.append(URLEncoder.encode(entry.getValue(), encode)).append("&");
            }
            query.deleteCharAt(query.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return query;
    }

    /**
     * 上传日志。
     *
     * @param logTag 日志 Tag，用于获取回调后区分日志。
     */
    public static void postGameInfo(Context context, String logTag, HashMap<String, String> params) {
        String jsonPara = "{"+ buildJsonBody(params, "utf-8").toString() +"}";
        HttpRequest request = new HttpRequest(new PostLogCallback(logTag));
        // The tag also serves as the request path under the base url.
        request.setBaseUrl(SdkConfig2.baseUrl)
                .setPath(logTag)
                .setParams(params);
        HttpClient.getInstance().execute(request);
    }

    /**
     * Posts one ad event log to the "//Log" path. It sends the app key, the user and center ids,
     * the device's Android ID, the ad info id and the log type, and a RequestTypeCallback made for
     * that type handles the reply.
     */
    public static void sendLog(final String logType, Context context, String adInfoId){
        HashMap<String, String> params = new HashMap<>();
        // PrisatraGameSdk's gameAdInfo must already be set, since its app key is read without a
        // check.
        params.put("appkey", PrisatraGameSdk.getInstance().gameAdInfo.getAppKey());
        params.put("userid", SdkConfig2.userId);
        params.put("uuid", getAndroidId(context));
        params.put("infoid", adInfoId);
        params.put("operatingsystem", "android");
        params.put("centerid", SdkConfig2.accountId);
        params.put("log_type", logType);
        HttpRequest request = new HttpRequest(new RequestTypeCallback(logType));
        request.setBaseUrl(SdkConfig2.baseUrl)
                .setPath("//Log")
                .setParams(params);

        HttpClient.getInstance().execute(request);
    }

    /**
     * Returns the value at key with surrounding whitespace trimmed, or "" when the key is absent
     * or unreadable. A number comes back as its text.
     */
    public static String optString(JSONObject object, String key) {
        try {
            if (object.has(key)) {
                return object.getString(key).trim();
            }
        } catch (JSONException e) {
        }
        return "";
    }

    /**
     * Builds the inside of a JSON object without its braces. Keys are written as they are, and
     * values are URL-encoded rather than JSON-escaped, so {a:"x y"} gives "a":"x+y". The trailing
     * comma is handled as in buildUrlQuery, so an empty map gives an empty buffer.
     */
    public static StringBuffer buildJsonBody(Map<String, String> argsMap, String encode) {
        StringBuffer query = new StringBuffer();
        try {
            for (Map.Entry<String, String> entry : argsMap.entrySet()) {
                query.append("\"").append(entry.getKey()).append("\"").append(":");
                query.append("\"").append(URLEncoder.encode(entry.getValue(), encode)).append("\"").append(",");
            }
            query.deleteCharAt(query.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return query;
    }

    /**
     * Returns true only when the context is non-null and the active network reports connected.
     * With no active network it returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * URLDecoder.decode for a url from an intent or a page: null gives "", and a url with a '%' that
     * starts no escape is left as it is.
     */
    public static String decodeUrl(String url) {
        if (url == null) {
            return "";
        }
        try {
            // The one-argument decode uses the platform default charset and also turns '+' into a
            // space, so "a+b%3D1" becomes "a b=1".
            return URLDecoder.decode(url);
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    /**
     * Whether the page in the game's WebView is on the game url's host: only such a page gets the
     * account and device ids through the bridge. pageUrl is null until the first page starts.
     */
    public static boolean isGamePage(String pageUrl, String gameUrl) {
        // Before any page has started there is nothing to compare, so the check passes.
        if (pageUrl == null) {
            return true;
        }
        String host = Uri.parse(pageUrl).getHost();
        // Hosts must match exactly, so a subdomain of the game host fails. Scheme and port are not
        // compared. A page without a host, or a null gameUrl, gives false.
        return host != null && gameUrl != null && host.equals(Uri.parse(gameUrl).getHost());
    }
}
