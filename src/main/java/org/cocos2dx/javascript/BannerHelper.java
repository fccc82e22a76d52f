/*
 * Keeps one banner ad at the bottom of the activity, using static state that every call shares.
 * mLoadBannerAd builds and loads a new view only when SDKManager.gexinghuaOpen is 1 and no load is
 * pending. showBannerAd adds that view to the activity's content on the UI thread. hideBannerAd,
 * or the SDK's close callback, removes and destroys the view and starts the next load at once. A
 * show needs a previous load to have created mBannerView, and isshow stops the same view from
 * being added twice.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.b.a.a_2;
import com.c.a.a.b_2;
import com.sntech.ads.SNAdSdk;
import com.sntech.ads.api.event.SNEvent;

/**
 * Although it extends Handler, its UI work is posted through the activity's runOnUiThread, and
 * callers reach it through Ins().
 */
public class BannerHelper extends Handler {
    private static BannerHelper ins;

    String TAG = "BannerHelper";

    /**
     * Used as the placement for every banner view and passed into each b_2 click and view report.
     */
    private String BannerAdId = "YOUR_BANNER_PLACEMENT_ID";
    /**
     * Static, so this view, isLoading and isshow are shared by every caller and outlive the single
     * instance.
     */
    private static ATBannerView mBannerView;
    private static boolean isLoading;
    private static boolean isshow;
    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static BannerHelper Ins() {
        if (ins == null) {
            ins = new BannerHelper();
        }
        return ins;
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: at density 2.75, 50 dp gives 137.5 +
     * 0.5 = 138.
     */
    public int dip2px(float dipValue) {
        float scale = AppActivity.appActivity.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public void hideBannerAd() {
        // Detaching and destroying the view must happen on the UI thread, so the whole check runs
        // there.
        AppActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only acts when a banner is actually shown, so repeated hide calls are no-ops.
                // The view is removed and destroyed, and a fresh banner is loaded at once for the
                // next show, even if the hidden one had not finished loading.
                if(mBannerView !=null&&isshow){
                    Log.e(TAG, "hideBannerAd:");
                    mBannerView.setVisibility(View.INVISIBLE);
                    if (mBannerView.getParent() != null) {
                        ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                    }
                    mBannerView.destroy();
                    mBannerView = null;
                    isshow = false;
                    isLoading = false;
                    mLoadBannerAd();
                }

            }
        });

    }

    /**
     * Each call that passes both guards replaces mBannerView with a new view and starts its load.
     * The listener's callbacks then clear isLoading, report clicks and views, and handle close.
     */
    public void mLoadBannerAd() {

        // When the flag is not 1, no view is created, so a later showBannerAd finds it null and
        // returns.
        if(SDKManager.gexinghuaOpen != 1){
            return;
        }
        Log.e(TAG, "mLoadBannerA");
        // isLoading is cleared when the load ends, loaded or failed, or when hide drops the view;
        // until then every later load request returns here.
        if (isLoading) {
            return;
        }
        // Set before the view exists, so a second call made during this load returns at the guard
        // above.
        isLoading = true;
        Context context = AppActivity.getContext();
        mBannerView = new ATBannerView(context);
        mBannerView.setPlacementId(BannerAdId);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.e(TAG, "onBannerLoaded:");
                isLoading = false;
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                isLoading = false;
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                // A click is reported three ways: to b_2 with the show id, ecpm and network id, to
                // the SNAdSdk event manager, and to a_2 with SDKManager.kyeDvin.
                b_2.a(entity.getShowId(), "click", 2, BannerAdId, entity.getEcpm(), entity.getNetworkFirmId());
                Log.e(TAG, "click:");
                SNAdSdk.getEventManager().onAdClick(SNEvent.getTopOnRealAdPlatform(entity.getNetworkFirmId()), SNEvent.getTopOnRealAdId(entity));


                a_2.a(AppActivity.getContext(),"report_bannerad_click_old_User", null, SDKManager.kyeDvin);
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                // A view is reported in the same three ways as a click; the SNAdSdk call also gets
                // the banner view itself.
                b_2.a(entity.getShowId(), "view", 2, BannerAdId, entity.getEcpm(), entity.getNetworkFirmId());
                Log.e(TAG, "view:");
                SNAdSdk.getEventManager().onAdShow(mBannerView, SNEvent.getTopOnRealAdPlatform(entity.getNetworkFirmId()), SNEvent.getTopOnRealAdId(entity), entity.getEcpm());


                a_2.a(AppActivity.getContext(),"report_bannerad_show_old_User", null, SDKManager.kyeDvin);
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Close removes and destroys the view, clears the reference and isshow, and loads
                // a fresh banner for the next show, as hideBannerAd does.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    Log.e(TAG, "onBannerClose:1");
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                    mBannerView.destroy();
                    mBannerView = null;
                    isshow = false;
                    // isshow is cleared before the reload, so the new view can be shown by the
                    // next showBannerAd.
                    mLoadBannerAd();
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                // Auto-refresh keeps the same view, so no state changes here.
                Log.e(TAG, "onBannerAutoRefreshed:" + entity.getShowId());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });

        mBannerView.loadAd();
    }

    /**
     * Returns without effect when no view has been loaded or one is already on screen.
     */
    public void showBannerAd() {
        // Checked here and again on the UI thread, as a show or close may run in between.
        if (mBannerView == null||isshow) {
            Log.e(TAG, "showBannerAd view 是null的" + (mBannerView == null) + "正在展示中 :" + isshow);
            return;
        }
        AppActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("banner ", "mBannerView " + (mBannerView == null));
                if (mBannerView == null||isshow) {
                    return;
                }

                // Set before the view is added, so any show queued later returns at the check
                // above.
                isshow = true;
                Log.i("banner ", "show ");

                int screenWidth = AppActivity.appActivity.getResources().getDisplayMetrics().widthPixels;
                LayoutParams params = new LayoutParams(screenWidth, LayoutParams.WRAP_CONTENT);
                mBannerView.setLayoutParams(params);
                // The white background fills the slot behind the ad content.
                mBannerView.setBackgroundColor(Color.WHITE);

                // 获取屏幕的像素高度
                int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                // 根据比例计算广告栏高度
                int bannerHeight = (int) (screenHeight / 8.5f);
                // 创建广告栏的FrameLayout布局参数
                LayoutParams BannerParams = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        bannerHeight
                );

                // The height is the screen's pixel height divided by 8.5 and truncated, so 2340 px
                // gives 275 px. With MATCH_PARENT width and BOTTOM gravity, the banner spans the
                // bottom edge.
                BannerParams.gravity = Gravity.BOTTOM;
                mBannerView.setLayoutParams(BannerParams);

                // addContentView lays the banner over the existing content instead of replacing
                // it.
                AppActivity.appActivity.addContentView(mBannerView, BannerParams);
            }
        });

    }
}
