/*
 * Broadcast receiver that feeds MyMediaController. Battery-change broadcasts become a percentage
 * string, and every other broadcast delivered to it refreshes the clock text.
 */
package com.norletec.vplayer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.format.DateFormat;

import com.norletec.vplayer.view.MyMediaController;

/**
 * Hands the battery level and the time of day to the player's controller.
 */
class VideoStatusReceiver extends BroadcastReceiver {
    final MyMediaController controller;

    VideoStatusReceiver(MyMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Integer percent: level 37 on scale 50 gives 3700 / 50 = 74, and when the extras are
            // missing the fallbacks of 0 out of 100 show 0.
            controller.setBattery(String.valueOf(level * 100 / scale));
        } else {
            // HH gives 24-hour time, so five past nine in the evening shows as 21:05.
            controller.setTime(DateFormat.format("HH:mm", System.currentTimeMillis()).toString());
        }
    }
}
