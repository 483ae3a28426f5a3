// Stand-in for the Kuaishou ad SDK: play settings, which the stand-in does not need.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder showLandscape(boolean showLandscape) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
