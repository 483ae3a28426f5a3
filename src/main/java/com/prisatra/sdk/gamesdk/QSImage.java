/*
 * Layout view that asks the server for ad material as soon as it is built, from any of its three
 * constructors. It reads the app key from SdkConfig2.adInfo and sends a GetMaterial request with
 * type 1 through the shared HttpClient. The reply goes to an ImageResponseHandler, and a Handler
 * bound to the main looper is created with the view.
 */
package com.prisatra.sdk.gamesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.prisatra.sdk.gamesdk.net.HttpRequest;
import com.prisatra.sdk.gamesdk.net.HttpClient;
import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;

import java.util.HashMap;

public class QSImage extends LinearLayout {
    String imageUrl;
    String title;
    String description;

    String baseUrl;

    //请求下素材
    ResponseCallback<HttpResponse> callback = new ImageResponseHandler(this);

    /**
     * Both field initializers run before the constructor bodies call initNet, so the request
     * already has its callback when it is built.
     */
    Handler mainHandler = new ImageHandler(QSImage.this, Looper.getMainLooper());

    public QSImage(Context context) {
        super(context);
        initNet();
    }

    public QSImage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initNet();
    }

    public QSImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNet();
    }

    /**
     * Converts dp to pixels by screen density and rounds to the nearest pixel. For example, 10dp
     * at density 2.75 gives 27.5 + 0.5, which is 28px.
     */
    final int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * 获取素材
     */
    private void requestMaterial() {
        HashMap<String, String> params = new HashMap<>();

        Log.e("jzsdk", SdkConfig2.adInfo+ "----");

        GameAdInfo gameAdInfo = SdkConfig2.adInfo;
        // Without adInfo the view sends no request at all.
        if (gameAdInfo == null) return;

        params.put("appkey", gameAdInfo.getAppKey());
        params.put("type", "1");

        SdkUtils.buildUrlQuery(params, "utf-8").toString();

        HttpRequest request = new HttpRequest(callback);
        request.setBaseUrl(SdkConfig2.baseUrl).setPath("/GetMaterial").setParams(params);
        Logger.log(SdkConfig2.baseUrl + "/GetMaterial");
        HttpClient.getInstance().execute(request);
    }

    public void initNet() {
        requestMaterial();
    }
}
