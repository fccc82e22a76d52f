/*
 * Loads on the main looper, failing without an active network. Once loaded, each attach to a
 * window, or a load finishing while attached, reports a new show.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdStub;

/**
 * Stand-in for the TopOn ad SDK's banner view: loads while online, reports a show once loaded and
 * on screen, and shows a blue "Ad" placeholder with a red Close button.
 */
public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;
    private ATAdInfo info;
    private boolean loaded;

    public ATBannerView(Context context) {
        super(context);
        addView(AdStub.placeholder(context, 0xFF1E6FD9));
        Button close = new Button(context);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0xFFD93A1E);
        close.setOnClickListener(v -> listener.onBannerClose(info));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        setOnClickListener(v -> listener.onBannerClicked(info));
    }

    public void setPlacementId(String placementId) {
        // One placeholder serves every placement.
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStub.post(() -> {
            if (!AdStub.online(getContext())) {
                listener.onBannerFailed(new AdError("no active network"));
                return;
            }
            loaded = true;
            listener.onBannerLoaded();
            if (isAttachedToWindow()) {
                show();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            show();
        }
    }

    private void show() {
        info = new ATAdInfo();
        listener.onBannerShow(info);
    }

    public void destroy() {
        removeAllViews();
    }
}
