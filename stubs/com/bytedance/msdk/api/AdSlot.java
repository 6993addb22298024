/*
 * Stand-in for the mediation ad SDK's ad request; the builder keeps what it is given.
 */
package com.bytedance.msdk.api;

import java.util.HashMap;
import java.util.Map;

public class AdSlot {

    private TTVideoOption videoOption;
    private int adStyleType;
    private Map<String, String> customData = new HashMap<>();
    private int orientation;

    public Map<String, String> getCustomData() {
        return customData;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setTTVideoOption(TTVideoOption option) {
            slot.videoOption = option;
            return this;
        }

        public Builder setAdStyleType(int type) {
            slot.adStyleType = type;
            return this;
        }

        public Builder setCustomData(Map<String, String> data) {
            slot.customData = data;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
