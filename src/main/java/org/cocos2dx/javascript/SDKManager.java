package org.cocos2dx.javascript;

/**
 * Switches and keys that the ad helpers read.
 */
public class SDKManager {
    // Personalised ads: banners load only while this is 1.
    public static int gexinghuaOpen = 1;
    public static String kyeDvin = "YOUR_EVENT_KEY";
    public static String NativeAdId = "YOUR_NATIVE_PLACEMENT_ID";
}
