/*
 * Plain stand-in for the Baidu mobile analytics SDK (an analytics service, not served): it only logs
 * what would be reported, under the tag "StatService".
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    private static final String TAG = "StatService";

    /**
     * withCache is ignored here, while the SDK can cache the channel for later sessions.
     */
    public static void setAppChannel(Context context, String channel, boolean withCache) {
        Log.i(TAG, "channel " + channel);
    }

    public static void onPageStart(Context context, String pageName) {
        Log.i(TAG, "page start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i(TAG, "page end " + pageName);
    }
}
