// Stand-in for the Kuaishou ad SDK: an ad request for one position id.
package com.kwad.sdk.api;

public class KsScene {
    final long posId;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder screenOrientation(int screenOrientation) {
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
