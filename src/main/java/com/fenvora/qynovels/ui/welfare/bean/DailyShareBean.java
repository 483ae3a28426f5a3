package com.fenvora.qynovels.ui.welfare.bean;

/**
 * A page to share: its url, icon url, title and text.
 */
public class DailyShareBean {
    private String url;
    private String icon;
    private String title;
    private String info;

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }
}
