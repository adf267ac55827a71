/*
 * Stand-in for the Pangle ad SDK (not served here; ad services are not rebuilt): a splash ad is a
 * plain full-screen placeholder with a word on it and a skip button; it closes when skipped or
 * after three seconds.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TTSplashAd {
    public static final long SHOW_MILLIS = 3000;

    public interface InteractionListener {
        void onShow();

        void onClose();
    }

    private final FrameLayout view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private InteractionListener listener;
    private boolean closed;

    TTSplashAd(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.parseColor("#22324F"));
        TextView word = new TextView(context);
        word.setText("开屏广告");
        word.setTextColor(Color.WHITE);
        word.setTextSize(28);
        view.addView(word, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.parseColor("#80000000"));
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(v -> close());
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    /** The view to add to the screen; showing starts the countdown. */
    public View getSplashView() {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onShow();
                main.postDelayed(TTSplashAd.this::close, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /** No network, no price. */
    public String getEcpm() {
        return "0";
    }

    public void destroy() {
        closed = true;
        main.removeCallbacksAndMessages(null);
    }

    private void close() {
        if (closed) return;
        closed = true;
        main.removeCallbacksAndMessages(null);
        if (listener != null) listener.onClose();
    }
}
