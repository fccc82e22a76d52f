/*
 * renderAdContainer adds a placeholder, and prepare wires clicks and posts one impression. destory
 * undoes both on the last container.
 */
package com.anythink.nativead.api;

import android.util.Log;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdStub;

/**
 * Stand-in for one loaded TopOn native ad: it renders a green "Ad" placeholder into its container
 * and reports its impression and clicks.
 */
public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventListener listener;
    private ATNativeAdView container;
    private View placeholder;

    public NativeAd(ATAdInfo info) {
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public boolean isNativeExpress() {
        return true;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        Log.i("NativeAd", "renderAdContainer:" + info.getShowId());
        container = view;
        placeholder = AdStub.placeholder(view.getContext(), 0xFF2E8B3A);
        view.addView(placeholder);
    }

    public void prepare(ATNativeAdView view, View clickView) {
        container = view;
        view.setOnClickListener(v -> listener.onAdClicked(view, info));
        AdStub.post(() -> listener.onAdImpressed(view, info));
    }

    public void destory() {
        if (container != null) {
            container.removeView(placeholder);
            container.setOnClickListener(null);
        }
    }
}
