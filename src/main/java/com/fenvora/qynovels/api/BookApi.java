/*
 * Retrofit client of the book server. One interface declares four endpoints: a GET of the ad
 * settings as a string map and three form POSTs. The public methods forward to it and return
 * RxJava Observables that send nothing until subscribed. One shared instance is kept, built from
 * the OkHttpClient passed in and the BASE_URL at that moment. getInstance compares both on every
 * call and builds a new instance when either differs, while instances already handed out keep
 * their old address.
 */
package com.fenvora.qynovels.api;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Client of the app's book server.
 */
public class BookApi {

    /**
     * The book server's address: the system property "book.base.url"; runs and tests set it (or
     * this field) to the server they start. The default reaches nothing.
     */
    public static String BASE_URL = System.getProperty("book.base.url", "http://book-server.invalid/");

    /**
     * Guarded by the class lock, because only the synchronized getInstance reads and writes it.
     */
    private static BookApi sInstance;

    /**
     * Kept so getInstance can compare it with the current BASE_URL.
     */
    private final String baseUrl;
    /**
     * Compared by identity, not by equals, in getInstance.
     */
    private final OkHttpClient client;
    private final BookApiService service;

    interface BookApiService {
        @GET("ads/settings")
        Observable<Map<String, String>> getAdsOperation();

        @FormUrlEncoded
        @POST("device/register")
        Observable<ResponseBody> registerDevice(@Field("device_id") String deviceId, @Field("invite_code") String inviteCode);

        @FormUrlEncoded
        @POST("action/report")
        Observable<ResponseBody> reportAction(@Field("action") String action, @Field("desc") String desc,
                                              @Field("ad_id") String adId, @Field("time") String time);

        @FormUrlEncoded
        @POST("ads/record")
        Observable<ResponseBody> postAdsRecord(@Field("pos_id") String posId, @Field("type") String type,
                                               @Field("action") String action, @Field("download_status") String downloadStatus);
    }

    private BookApi(OkHttpClient client, String baseUrl) {
        this.client = client;
        this.baseUrl = baseUrl;
        // Retrofit rejects a base URL that does not end in "/", so BASE_URL must keep its trailing
        // slash for relative paths such as "ads/settings".
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(BookApiService.class);
    }

    /**
     * Made again when the client or BASE_URL has changed since the last call.
     */
    public static synchronized BookApi getInstance(OkHttpClient client) {
        // Example: after a test sets BASE_URL to its own server, the next call sees a different
        // baseUrl and builds a new instance. The same client with an unchanged URL gets the cached
        // one.
        if (sInstance == null || sInstance.client != client || !sInstance.baseUrl.equals(BASE_URL)) {
            sInstance = new BookApi(client, BASE_URL);
        }
        return sInstance;
    }

    public Observable<Map<String, String>> getAdsOperation() {
        return service.getAdsOperation();
    }

    public Observable<ResponseBody> registerDevice(String deviceId, String inviteCode) {
        return service.registerDevice(deviceId, inviteCode);
    }

    public Observable<ResponseBody> reportAction(String action, String desc, String adId, String time) {
        return service.reportAction(action, desc, adId, time);
    }

    public Observable<ResponseBody> postAdsRecord(String posId, String type, String action, String downloadStatus) {
        return service.postAdsRecord(posId, type, action, downloadStatus);
    }
}
