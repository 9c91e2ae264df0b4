/*
 * Opens an activity by class and replaces the default transition with push_left_in and
 * alpha_discover_in; context must be an AppCompatActivity or the cast fails.
 */
package com.norletec.vplayer.util;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.norletec.vplayer.R;

/**
 * Activity切换及动画工具类
 */
public class ActivityNavigator {
    /**
     * 跳转到下一个页面并播放切换动画
     */
    public static void startActivityWithTransition(Context context, Class<?> toActivity) {
        Intent to = new Intent(context, toActivity);
        context.startActivity(to);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }
}
