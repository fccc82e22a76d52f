/*
 * Checks that opening NativeActivity requests a native ad, and that showNativeAd renders it into
 * the activity's ATNativeAdView once and reports impression and click. It also checks that a
 * second screen's ad empties the first container and that an offline load fails. Before each test
 * the static ad fields are cleared and AppActivity is started, and the main looper is idled after
 * each step so the stub callbacks run.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.xxqs.R;
import com.anythink.nativead.api.ATNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeActivityTest {
    @Before
    public void startApp() {
        // Both fields are static and would otherwise carry the previous test's loader and ad over.
        NativeActivity.atNative = null;
        NativeActivity.mNativeAd = null;
        // Sets AppActivity.appActivity, whose ConnectivityManager the offline test changes.
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
    }

    private static ATNativeAdView open() {
        NativeActivity activity = Robolectric.buildActivity(NativeActivity.class).setup().get();
        idle();
        return activity.findViewById(R.id.native_ad_view);
    }

    private static void show() {
        NativeActivity.showNativeAd();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("NativeActivity").stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void openLoadsAdThatShowPutsIntoItsViewOnce() {
        ATNativeAdView view = open();
        // The request's local extras, as the stub loader logs them, must include key_width=0.
        assertTrue(ShadowLog.getLogsForTag("ATNative").stream().anyMatch(log -> log.msg.contains("key_width=0")));
        assertTrue(logged("onNativeAdLoaded"));
        show();
        assertEquals(1, view.getChildCount());
        assertTrue(logged("onAdImpressed"));
        view.performClick();
        assertTrue(logged("onAdClicked"));
        // A repeated show must not add a second placeholder to the same container.
        show();
        assertEquals(1, view.getChildCount());
    }

    @Test
    public void secondScreenAdReplacesAndDestroysTheFirst() {
        ATNativeAdView first = open();
        show();
        ATNativeAdView second = open();
        show();
        // The stub's destory removes the placeholder from the first container when the second ad
        // is shown.
        assertEquals(0, first.getChildCount());
        assertEquals(1, second.getChildCount());
    }

    @Test
    public void withoutNetworkLoadFailsAndShowDoesNothing() {
        ConnectivityManager connectivity = AppActivity.appActivity.getSystemService(ConnectivityManager.class);
        // Cut before open so the request made on opening fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ATNativeAdView view = open();
        assertTrue(logged("onNativeAdLoadFail"));
        show();
        assertEquals(0, view.getChildCount());
    }
}
