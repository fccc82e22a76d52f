/*
 * Makes the banner and native ad calls in the order a game script would: start, show, click and
 * hide a banner, then open a native ad screen and show its ad. It makes no assertions, and
 * ShadowLog.stream echoes every log line to standard output so the run can be read.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app and calls what the game's scripts call, printing the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        BannerHelper.Ins().showBannerAd();
        idle();
        ViewGroup content = AppActivity.appActivity.findViewById(android.R.id.content);
        // The first child of content is the banner that the show above put up.
        content.getChildAt(0).performClick();
        BannerHelper.Ins().hideBannerAd();
        idle();
        Robolectric.buildActivity(NativeActivity.class).setup();
        idle();
        NativeActivity.showNativeAd();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
