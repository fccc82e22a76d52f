/*
 * Holds native-ad fields and two methods with empty bodies, so calling loadNativeAd or
 * showNativeAd does nothing.
 */
package org.cocos2dx.javascript;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;

public class FeedManager{
    private static ATNativeAdView mATNativeAdView;
    static ATNative atNative;
    static int adViewWidth;
    static int adViewHeight;
    static NativeAd mNativeAd;
    public void loadNativeAd() {
    }

    public static void showNativeAd() {
    }

}
