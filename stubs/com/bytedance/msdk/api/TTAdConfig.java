/*
 * Stand-in for the mediation ad SDK's init config; the builder keeps what it is given.
 */
package com.bytedance.msdk.api;

import java.util.HashMap;
import java.util.Map;

public class TTAdConfig {

    private final Map<String, Object> values;

    private TTAdConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder appId(String appId) {
            return set("appId", appId);
        }

        public Builder appName(String appName) {
            return set("appName", appName);
        }

        public Builder openAdnTest(boolean open) {
            return set("openAdnTest", open);
        }

        public Builder isPanglePaid(boolean paid) {
            return set("isPanglePaid", paid);
        }

        public Builder setPublisherDid(String did) {
            return set("publisherDid", did);
        }

        public Builder openDebugLog(boolean open) {
            return set("openDebugLog", open);
        }

        public Builder usePangleTextureView(boolean use) {
            return set("usePangleTextureView", use);
        }

        public Builder setPangleTitleBarTheme(int theme) {
            return set("pangleTitleBarTheme", theme);
        }

        public Builder allowPangleShowNotify(boolean allow) {
            return set("allowPangleShowNotify", allow);
        }

        public Builder allowPangleShowPageWhenScreenLock(boolean allow) {
            return set("allowPangleShowPageWhenScreenLock", allow);
        }

        public Builder setPangleDirectDownloadNetworkType(int... types) {
            return set("pangleDirectDownloadNetworkType", types);
        }

        public Builder needPangleClearTaskReset(String... names) {
            return set("needPangleClearTaskReset", names);
        }

        public Builder setPrivacyConfig(TTPrivacyConfig config) {
            return set("privacyConfig", config);
        }

        public TTAdConfig build() {
            return new TTAdConfig(values);
        }
    }
}
