/*
 * Process-wide static fields with no locking. userId and accountId start empty until
 * GameInitCallback fills them from a successful init reply.
 */
package com.prisatra.sdk.gamesdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SdkConfig2 {

    public static String baseUrl = "http://center.gameads.example/Game";



    public static String appKey;
    public static String authToken;
    public static GameAdInfo adInfo;
    public static List<Activity> activities = new ArrayList<>();
    public static String userId = "";
    public static String accountId = "";
}
