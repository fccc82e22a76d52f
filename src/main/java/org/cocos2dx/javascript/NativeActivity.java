/*
 * Shows a native ad screen: onCreate inflates activity_native and requests an ad, and the static
 * showNativeAd later binds a ready ad to that layout's ad view. The loader, the current NativeAd
 * and the ad view are static, so they are shared across instances, and the loader is built once
 * and reused. showNativeAd depends on loadNativeAd having run, since it reads atNative and
 * mATNativeAdView, which are set there.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import com.android.xxqs.R;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

public class NativeActivity extends Activity {
    private static ATNativeAdView mATNativeAdView;
    static String TAG = "NativeActivity";
    static ATNative atNative;
    static int adViewWidth;
    static int adViewHeight;
    static NativeAd mNativeAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_native);


        loadNativeAd();
    }

    public void loadNativeAd() {


        // Looked up on each load, so the static field points into the most recently created
        // layout.
        mATNativeAdView = findViewById(R.id.native_ad_view);
        Log.i(TAG, "loadNativeAd");
        // The loader is created once, and its listener only logs; later calls reuse it with that
        // first listener.
        if (atNative == null) {

            atNative = new ATNative(AppActivity.getContext(), SDKManager.NativeAdId, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    Log.i(TAG, "onNativeAdLoaded");
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    Log.i(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                }
            });
        }





        // Size hints go with each request as local extras, taken from the current values of
        // adViewWidth and adViewHeight.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width",adViewWidth);
        localMap.put("key_height", adViewHeight);
        localMap.put("tt_image_height", 0);
        localMap.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);

        atNative.setLocalExtra(localMap);
        // A new request is made on every call, even when an ad is already cached.
        atNative.makeAdRequest();
    }

    public static void showNativeAd() {

        // Records entry into the ad scenario for this placement before the readiness check.
        ATNative.entryAdScenario(SDKManager.NativeAdId, "");
        // With no ready ad it returns at once and the previously bound ad stays in place.
        if (!atNative.checkAdStatus().isReady()) {
            return;
        }
        NativeAd nativeAd = atNative.getNativeAd();
        if (nativeAd != null) {
            // The previous ad is destroyed before it is replaced, so only one NativeAd is held at
            // a time.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }

            mNativeAd = nativeAd;

            //add callback
            mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    Log.i(TAG, "native ad onAdImpressed:\n" + entity.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    Log.i(TAG, "native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    Log.i(TAG, "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    Log.i(TAG, "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    Log.i(TAG, "native ad onAdVideoProgress:" + progress);
                }
            });

            // Express ads render into the container first; both kinds are then bound by prepare.
            if (nativeAd.isNativeExpress()) {
                nativeAd.renderAdContainer(mATNativeAdView, null);
            }

            nativeAd.prepare(mATNativeAdView, null);
        }
    }
}
