/*
 * Stand-in for the mediation ad SDK's video options; the builder keeps what it is given.
 */
package com.bytedance.msdk.api;

public class TTVideoOption {

    public final boolean muted;
    public final float admobAppVolume;

    private TTVideoOption(boolean muted, float admobAppVolume) {
        this.muted = muted;
        this.admobAppVolume = admobAppVolume;
    }

    public static class Builder {
        private boolean muted;
        private float admobAppVolume = 1f;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setAdmobAppVolume(float volume) {
            this.admobAppVolume = volume;
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption(muted, admobAppVolume);
        }
    }
}
