/*
 * Stand-in for the Pangle ad SDK (not served here; ad services are not rebuilt): loads a splash or
 * a banner for an ad slot id. There is no ad network: an ad is a plain placeholder view with a word
 * on it, given on the main thread once the SDK has started; a slot with no id gets an error.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdNative {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onSplashLoaded(TTSplashAd ad);

        void onError(int code, String message);
    }

    public interface BannerAdListener {
        void onBannerLoaded(TTBannerAd ad);

        void onError(int code, String message);
    }

    /**
     * Here a String id is checked and the answer comes on a later main-looper turn; the SDK takes
     * an AdSlot and fetches its ad over the network.
     */
    public void loadSplashAd(String codeId, SplashAdListener listener) {
        main.post(() -> {
            String error = check(codeId);
            if (error != null) listener.onError(40006, error);
            else listener.onSplashLoaded(new TTSplashAd(context));
        });
    }

    public void loadBannerAd(String codeId, BannerAdListener listener) {
        main.post(() -> {
            String error = check(codeId);
            if (error != null) listener.onError(40006, error);
            else listener.onBannerLoaded(new TTBannerAd(context));
        });
    }

    private static String check(String codeId) {
        if (!TTAdSdk.isSdkReady()) return "the SDK has not started";
        if (codeId == null || codeId.isEmpty()) return "the ad slot has no id";
        return null;
    }
}
