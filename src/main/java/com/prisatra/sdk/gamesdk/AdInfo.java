/*
 * Holds one ad platform's settings: a numeric advertiser id, nine string ids and names, and an app
 * key. createStringFromObject flattens an AdInfo into a single pipe-delimited line, and
 * createAdInfoFromString rebuilds it, so the two form a round trip for the ten serialized fields.
 * appKey is not carried by the line and comes back null. Empty strings are written as the word
 * "null" and read back as empty strings.
 */
package com.prisatra.sdk.gamesdk;

import android.text.TextUtils;

import java.util.StringTokenizer;

/**
 * Description 广告平台信息
 */
public class AdInfo {
    private String appName;
    private String appId;
    private String rewardVideoHorizontalId;
    private String rewardVideoVerticalId;
    private String fullVideoHorizontalId;
    private String fullVideoVerticalId;
    private int advertiserId;//广告平台Id
    private String nativebannerId;
    private String interId;
    /**
     * Set only through setAppKey. Neither string conversion reads or writes it, though toString
     * prints it.
     */
    private String appKey;
    private String loadingNativeId;

    /**
     * Rebuilds an AdInfo from the line createStringFromObject writes, reading fields in the same
     * order. Returns null when the line is not exactly ten tokens or the first token is not an
     * integer.
     */
    public static AdInfo createAdInfoFromString(String info) {

        // info must not be null, because the tokenizer is built outside the try. "|" is the only
        // delimiter and a run of them counts as one, so an empty field vanishes instead of giving
        // an empty token.
        StringTokenizer st = new StringTokenizer(info, "|");


        try {

            // Example: "2|null|5001|a|b|c|d|e|f|g" has ten tokens and parses. Dropping any field
            // leaves nine, and the method returns null without reading anything.
            if (st.countTokens() == 10) {


                AdInfo data = new AdInfo();
                // A non-numeric first token throws NumberFormatException, which the catch below
                // turns into a null result.
                data.setAdvertiserId(Integer.parseInt(st.nextToken()));
                //  应用名称----
                String appName = st.nextToken();
                // Tokens are never empty; the "null" the writer puts into an empty slot comes
                // back as "".
                data.setAppName(TextUtils.isEmpty(appName) || "null".equals(appName) ? "" : appName);
                //  应用ID---
                String appId = st.nextToken();
                // Like appName, each string field gets the same mapping, so a field whose real
                // value is the text "null" also comes back as "".
                data.setAppId(TextUtils.isEmpty(appId) || "null".equals(appId) ? "" : appId);
                //  激励视频横版id----
                String rewardVideoHorizontalId = st.nextToken();
                data.setRewardVideoHorizontalId(TextUtils.isEmpty(rewardVideoHorizontalId) || "null".equals(rewardVideoHorizontalId) ? "" : rewardVideoHorizontalId);
                //  激励视频竖版id
                String rewardVideoVerticalId = st.nextToken();
                data.setRewardVideoVerticalId(TextUtils.isEmpty(rewardVideoVerticalId) || "null".equals(rewardVideoVerticalId) ? "" : rewardVideoVerticalId);
                //  全屏视频横版id----
                String fullVideoHorizontalId = st.nextToken();
                data.setFullVideoHorizontalId(TextUtils.isEmpty(fullVideoHorizontalId) || "null".equals(fullVideoHorizontalId) ? "" : fullVideoHorizontalId);
                //  全屏视频竖版id----
                String fullVideoVerticalId = st.nextToken();
                data.setFullVideoVerticalId(TextUtils.isEmpty(fullVideoVerticalId) || "null".equals(fullVideoVerticalId) ? "" : fullVideoVerticalId);
                //  banner，原生id----
                String nativebannerId = st.nextToken();
                data.setNativebannerId(TextUtils.isEmpty(nativebannerId) || "null".equals(nativebannerId) ? "" : nativebannerId);
                //  插屏ID----
                String interId = st.nextToken();
                data.setInterId(TextUtils.isEmpty(interId) || "null".equals(interId) ? "" : interId);
                // 加载页原生----
                String loadingNativeId = st.nextToken();
                data.setLoadingNativeId(TextUtils.isEmpty(loadingNativeId) || "null".equals(loadingNativeId) ? "" : loadingNativeId);


                return data;

            }

        } catch (Exception e) {
        }
        // Reached on a wrong token count or on any exception while parsing.
        return null;

    }

    /**
     * Writes the advertiser id and then the nine string fields in the order createAdInfoFromString
     * reads them. They are joined by "|" with no trailing delimiter, giving exactly ten tokens.
     * Every string field must be non-null, since isEmpty is called on each; appKey is left out.
     */
    public static String createStringFromObject(AdInfo o) {

        StringBuilder buffer = new StringBuilder();
        buffer.append(o.getAdvertiserId());
        buffer.append("|");

        // 组装
        buffer.append(o.appName.isEmpty() ? "null" : o.appName);
        buffer.append("|");
        // An empty value becomes "null" so the reading side still sees a token here. For example,
        // advertiserId 1, appName "" and appId "5001" start the line as "1|null|5001|".
        buffer.append(o.appId.isEmpty() ? "null" : o.appId);
        buffer.append("|");
        buffer.append(o.rewardVideoHorizontalId.isEmpty() ? "null" : o.rewardVideoHorizontalId);
        buffer.append("|");
        buffer.append(o.rewardVideoVerticalId.isEmpty() ? "null" : o.rewardVideoVerticalId);
        buffer.append("|");
        buffer.append(o.fullVideoHorizontalId.isEmpty() ? "null" : o.fullVideoHorizontalId);
        buffer.append("|");
        buffer.append(o.fullVideoVerticalId.isEmpty() ? "null" : o.fullVideoVerticalId);
        buffer.append("|");
        buffer.append(o.nativebannerId.isEmpty() ? "null" : o.nativebannerId);
        buffer.append("|");
        buffer.append(o.interId.isEmpty() ? "null" : o.interId);
        buffer.append("|");

        buffer.append(o.loadingNativeId.isEmpty() ? "null" : o.loadingNativeId);

        return buffer.toString();

    }

    public int getAdvertiserId() {
        return advertiserId;
    }

    public void setAdvertiserId(int advertiserId) {
        this.advertiserId = advertiserId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRewardVideoHorizontalId() {
        return rewardVideoHorizontalId;
    }

    public void setRewardVideoHorizontalId(String rewardVideoHorizontalId) {
        this.rewardVideoHorizontalId = rewardVideoHorizontalId;
    }

    public String getRewardVideoVerticalId() {
        return rewardVideoVerticalId;
    }

    public void setRewardVideoVerticalId(String rewardVideoVerticalId) {
        this.rewardVideoVerticalId = rewardVideoVerticalId;
    }

    public String getFullVideoHorizontalId() {
        return fullVideoHorizontalId;
    }

    public void setFullVideoHorizontalId(String fullVideoHorizontalId) {
        this.fullVideoHorizontalId = fullVideoHorizontalId;
    }

    public String getFullVideoVerticalId() {
        return fullVideoVerticalId;
    }

    public void setFullVideoVerticalId(String fullVideoVerticalId) {
        this.fullVideoVerticalId = fullVideoVerticalId;
    }

    public String getNativebannerId() {
        return nativebannerId;
    }

    public void setNativebannerId(String nativebannerId) {
        this.nativebannerId = nativebannerId;
    }

    public String getInterId() {
        return interId;
    }

    public void setInterId(String interId) {
        this.interId = interId;
    }

    public String getLoadingNativeId() {
        return loadingNativeId;
    }

    public void setLoadingNativeId(String loadingNativeId) {
        this.loadingNativeId = loadingNativeId;
    }

    /**
     * Unlike createStringFromObject, this includes appKey, so it shows every field of the object.
     */
    @Override
    public String toString() {
        return "AdInfo{" +
                "advertiserId=" + advertiserId +
                ", appName='" + appName + '\'' +
                ", appId='" + appId + '\'' +
                ", rewardVideoHorizontalId='" + rewardVideoHorizontalId + '\'' +
                ", rewardVideoVerticalId='" + rewardVideoVerticalId + '\'' +
                ", fullVideoHorizontalId='" + fullVideoHorizontalId + '\'' +
                ", fullVideoVerticalId='" + fullVideoVerticalId + '\'' +
                ", nativebannerId='" + nativebannerId + '\'' +
                ", interId='" + interId + '\'' +
                ", loadingNativeId='" + loadingNativeId + '\'' +
                ", appKey='" + appKey + '\'' +
                '}';
    }
}
