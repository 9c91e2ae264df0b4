/*
 * Converts dp to pixels by scaling with the display density, adding 0.5 and truncating: 3 dp at
 * density 1.5 gives 5 px.
 */
package com.norletec.vplayer.util;

import android.content.Context;

/**
 * 动画相关的尺寸工具类
 */
public class ViewAnimations {
    /**
     * dp转px
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
