package com.c.a.a;

import android.util.Log;

/**
 * Stand-in for an outside ad event reporter: it writes the event that it is handed to the log.
 */
public class b_2 {
    public static void a(String showId, String action, int adType, String placementId, double ecpm, int networkFirmId) {
        Log.i("b_2", action + " type=" + adType + " placement=" + placementId + " show=" + showId + " ecpm=" + ecpm + " network=" + networkFirmId);
    }
}
