package com.sntech.ads;

import android.util.Log;
import android.view.View;

/**
 * Stand-in for the sntech ad event SDK: its event manager writes each ad event to the log.
 */
public class SNAdSdk {
    public static SNAdSdk getEventManager() {
        return new SNAdSdk();
    }

    public void onAdClick(String platform, String adId) {
        Log.i("SNAdSdk", "onAdClick:" + platform + " " + adId);
    }

    public void onAdShow(View view, String platform, String adId, double ecpm) {
        Log.i("SNAdSdk", "onAdShow:" + platform + " " + adId + " " + ecpm);
    }
}
