// Stand-in for the GDT ad SDK: video settings (auto play: 0 on Wi-Fi only, 1 always, 2 never).
package com.qq.e.ads.cfg;

public class VideoOption {
    private final int autoPlayPolicy;

    private VideoOption(int autoPlayPolicy) {
        this.autoPlayPolicy = autoPlayPolicy;
    }

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public static class Builder {
        public VideoOption build() {
            return new VideoOption(1);
        }
    }
}
