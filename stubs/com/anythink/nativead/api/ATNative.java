/*
 * Logs each request, then on the main looper stores one ad or reports failure offline. getNativeAd
 * hands that ad out only once.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.AdStub;

import java.util.Map;

/**
 * Stand-in for the TopOn ad SDK's native ad loader: a request loads one ad while online.
 */
public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i("ATNative", "entryAdScenario:" + placementId + " " + scenarioId);
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        Log.i("ATNative", "makeAdRequest:" + placementId + " " + localExtra);
        AdStub.post(() -> {
            if (!AdStub.online(context)) {
                listener.onNativeAdLoadFail(new AdError("no active network"));
                return;
            }
            nativeAd = new NativeAd(new ATAdInfo());
            listener.onNativeAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(nativeAd != null);
    }

    public NativeAd getNativeAd() {
        NativeAd taken = nativeAd;
        nativeAd = null;
        return taken;
    }
}
