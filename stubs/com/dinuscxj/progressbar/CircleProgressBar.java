/*
 * Stand-in for the CircleProgressBar library (com.dinuscxj), which no registry serves: a plain
 * determinate progress bar from 0 to 100.
 */
package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {
    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
