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

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
