/*
 * Stand-in for the Pangle ad SDK (not served here; ad services are not rebuilt): a banner is a plain
 * placeholder strip with a word on it.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class TTBannerAd {
    private final TextView view;

    TTBannerAd(Context context) {
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#5A4300"));
        view.setBackgroundColor(Color.parseColor("#FFE08A"));
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public View getBannerView() {
        return view;
    }
}
