/*
 * Stand-in for the Pangle ad SDK (not served here; ad services are not rebuilt): the init settings
 * that WelcomePresenter.onTTAd builds.
 */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

/**
 * Only five settings, kept in public fields; the SDK's config has many more builder options.
 */
public final class TTAdConfig {
    public final String appId;
    public final String appName;
    public final boolean debug;
    public final boolean useMediation;
    public final MediationConfig mediationConfig;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        debug = builder.debug;
        useMediation = builder.useMediation;
        mediationConfig = builder.mediationConfig;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private boolean debug;
        private boolean useMediation;
        private MediationConfig mediationConfig;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder setMediationConfig(MediationConfig mediationConfig) {
            this.mediationConfig = mediationConfig;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
