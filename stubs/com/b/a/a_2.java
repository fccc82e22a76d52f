package com.b.a;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for an outside event reporter: it writes the event that it is handed to the log.
 */
public class a_2 {
    public static void a(Context context, String event, Map<String, Object> params, String key) {
        Log.i("a_2", event + " " + params);
    }
}
