/*
 * Stand-in for the UMeng analytics SDK (not served here; analytics services are not rebuilt).
 */
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private MobclickAgent() {
    }

    /**
     * Ignored here; in UMeng it picks automatic or manual page tracking.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }
}
