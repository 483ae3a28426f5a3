package com.prisatra.sdk.gamesdk.model;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A game-center reply: its code, and the game that "data" describes.
 */
public class AdEvent {
    public int code;
    public String url;
    public String gameId;
    public String title;
    public String gameIcon;
    public String webHeadTitle;
    public int type;

    /**
     * "data" may be an object or a JSON string; a reply without it gives only the code.
     */
    public static AdEvent fromJson(Context context, JSONObject root) throws JSONException {
        AdEvent event = new AdEvent();
        event.code = root.getInt("code");
        if (root.has("data")) {
            JSONObject data = new JSONObject(root.getString("data"));
            event.url = data.optString("url");
            event.type = data.optInt("type");
            event.gameId = data.optString("gameId");
            event.title = data.optString("title");
            event.gameIcon = data.optString("gameIcon");
            event.webHeadTitle = data.optString("webHeadTitle");
        }
        return event;
    }

    @Override
    public String toString() {
        return "AdEvent{code=" + code + ", url='" + url + "', gameId='" + gameId + "', title='" + title
                + "', gameIcon='" + gameIcon + "', webHeadTitle='" + webHeadTitle + "', type=" + type + "}";
    }
}
