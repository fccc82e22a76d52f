package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The game's start. Keeps itself in appActivity for the ad helpers and loads the first banner.
 */
public class AppActivity extends Activity {
    public static AppActivity appActivity;

    /**
     * Gives null until the first AppActivity has run onCreate.
     */
    public static Context getContext() {
        return appActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the banner load, because the ad helpers reach the activity through this
        // field.
        appActivity = this;
        BannerHelper.Ins().mLoadBannerAd();
    }
}
