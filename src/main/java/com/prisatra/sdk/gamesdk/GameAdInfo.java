/*
 * Holds an app key, client id and secret, host and a list of AdInfo entries as plain fields with
 * getters and setters.
 */
package com.prisatra.sdk.gamesdk;

import java.util.ArrayList;
import java.util.List;

public class GameAdInfo {
    private List<AdInfo> adInfoList = new ArrayList();
    private String appKey;
    private String clientId;
    private String clientSecret;
    private String host;

    public List<AdInfo> getAdInfoList() {
        return this.adInfoList;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getClientSecret() {
        return this.clientSecret;
    }

    public String getHost() {
        return this.host;
    }

    /**
     * Appends rather than replaces: setting [a] and then [b] leaves [a, b]. A null argument makes
     * addAll throw NullPointerException.
     */
    public void setAdInfoList(List<AdInfo> list) {
        if (this.adInfoList == null) {
            this.adInfoList = new ArrayList();
        }
        this.adInfoList.addAll(list);
    }

    public void setAppKey(String str) {
        this.appKey = str;
    }

    public void setClientId(String str) {
        this.clientId = str;
    }

    public void setClientSecret(String str) {
        this.clientSecret = str;
    }

    public void setHost(String str) {
        this.host = str;
    }

    @Override
    public String toString() {
        // The output labels appKey as appId and host as url.
        return "GameAdInfo{clientId='" + this.clientId + "', appId='" + this.appKey + "', url='" + this.host + "', clientSecret='" + this.clientSecret + "', infoArrayList=" + this.adInfoList + '}';
    }
}
