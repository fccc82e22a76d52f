/*
 * Runs the shared BannerHelper inside a Robolectric AppActivity against the stub banner view. It
 * reads the results from the children of the activity's content view and from lines logged by the
 * helper and the stub reporters. Each test resets the helper's static state first. It idles the
 * main looper after calls, since the stub delivers its callbacks as posted tasks.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BannerHelperTest {
    private final BannerHelper helper = BannerHelper.Ins();
    private ViewGroup content;

    @Before
    public void resetBannerState() throws Exception {
        // These three static fields outlive a single test, so each test starts with no banner
        // view, nothing loading and nothing shown. A primitive boolean field can't be set to null,
        // hence false for those.
        for (String name : new String[] {"mBannerView", "isLoading", "isshow"}) {
            Field field = BannerHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? false : null);
        }
        // One test turns personalised ads off, so they are turned back on for the rest.
        SDKManager.gexinghuaOpen = 1;
    }

    private void start() {
        // setup() runs onCreate, which sets AppActivity.appActivity and starts the first banner
        // load, so content must be read only after this.
        Robolectric.buildActivity(AppActivity.class).setup();
        content = AppActivity.appActivity.findViewById(android.R.id.content);
    }

    private void show() {
        helper.showBannerAd();
        idle();
    }

    private void close() {
        ArrayList<View> close = new ArrayList<>();
        // findViewsWithText matches contained text without regard to case, and get(0) throws if
        // the last child holds no Close button.
        lastBanner().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
    }

    private View lastBanner() {
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void idle() {
        // Runs every task posted to the main looper, such as the stub's load and show callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void startLoadsBannerThatTwoShowsFromTheGameThreadDockAtBottomOnce() throws InterruptedException {
        start();
        // Both calls come from a non-main thread, as a game script's would, yet only one banner
        // may end up in content.
        Thread game = new Thread(() -> {
            helper.showBannerAd();
            helper.showBannerAd();
        });
        game.start();
        game.join();
        idle();
        assertTrue(logged("BannerHelper", "onBannerLoaded"));
        assertEquals(1, content.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lastBanner().getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        // Height is heightPixels / 8.5 truncated to int, so a 1700-pixel-high screen gives 200.
        assertEquals((int) (Resources.getSystem().getDisplayMetrics().heightPixels / 8.5f), params.height);
        assertEquals(Gravity.BOTTOM, params.gravity);
    }

    @Test
    public void showAndClickAreReported() {
        start();
        show();
        assertTrue(logged("b_2", "view type=2"));
        assertTrue(logged("a_2", "report_bannerad_show_old_User"));
        assertTrue(logged("SNAdSdk", "onAdShow"));
        // A click on the banner itself, not its Close button, goes to the stub's onBannerClicked.
        lastBanner().performClick();
        assertTrue(logged("b_2", "click type=2"));
        assertTrue(logged("a_2", "report_bannerad_click_old_User"));
        assertTrue(logged("SNAdSdk", "onAdClick"));
    }

    @Test
    public void closeRemovesBannerAndNextShowPutsUpANewOne() {
        start();
        show();
        close();
        assertEquals(0, content.getChildCount());
        show();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void hideRemovesBannerAndTheNextLoadsEvenMidLoadOrAfterAFailedLoad() {
        start();
        show();
        helper.hideBannerAd();
        helper.showBannerAd();
        ConnectivityManager connectivity = AppActivity.appActivity.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the stub's posted load reports onBannerFailed, and the hide comes
        // before the idle that runs it, so the hide happens mid-load.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        helper.hideBannerAd();
        idle();
        assertEquals(0, content.getChildCount());
        assertTrue(logged("BannerHelper", "onBannerFailed"));
        show();
        // The network returns only after this show has idled offline, and close() still needs a
        // banner with a Close button as the last child of content.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        close();
        show();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void nothingLoadsOrShowsUnlessPersonalisedAdsAreOn() {
        // Set before start() so the load begun in onCreate also sees ads off.
        SDKManager.gexinghuaOpen = 0;
        start();
        assertFalse(logged("BannerHelper", "mLoadBanner"));
        show();
        assertEquals(0, content.getChildCount());
    }
}
