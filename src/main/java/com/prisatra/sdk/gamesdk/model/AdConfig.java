/*
 * fromJson reads six keys with the opt getters, so a missing key never throws: ints default to 0
 * and strings to the empty string. For example, {"platform":2} gives platform 2, adType 0,
 * showMode 0, and an empty gameId, gameAccountId and url. toString lists all six fields.
 */
package com.prisatra.sdk.gamesdk.model;

import org.json.JSONObject;

/**
 * The ad or game settings that the page sends through the JS bridge.
 */
public class AdConfig {
    public int platform;
    public int adType;
    public int showMode;
    public String gameId;
    public String gameAccountId;
    public String url;

    public static AdConfig fromJson(JSONObject json) {
        AdConfig config = new AdConfig();
        config.platform = json.optInt("platform");
        config.adType = json.optInt("adType");
        config.showMode = json.optInt("showMode");
        config.gameId = json.optString("gameId");
        config.gameAccountId = json.optString("gameAccountId");
        config.url = json.optString("url");
        return config;
    }

    @Override
    public String toString() {
        return "AdConfig{platform=" + platform + ", adType=" + adType + ", showMode=" + showMode + ", gameId='"
                + gameId + "', gameAccountId='" + gameAccountId + "', url='" + url + "'}";
    }
}
