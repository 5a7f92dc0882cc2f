// Stand-in for the ad SDK (not the real SDK): a banner's slot id and refresh interval.
package com.vivo.mobilead.banner;

public final class BannerAdParams {
    final String slotId;
    final int refreshIntervalSeconds;

    private BannerAdParams(Builder builder) {
        this.slotId = builder.slotId;
        this.refreshIntervalSeconds = builder.refreshIntervalSeconds;
    }

    public static final class Builder {
        private final String slotId;
        private int refreshIntervalSeconds;

        public Builder(String slotId) {
            this.slotId = slotId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            this.refreshIntervalSeconds = seconds;
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(this);
        }
    }
}
