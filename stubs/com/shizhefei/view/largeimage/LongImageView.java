/*
 * Stand-in for the LargeImageView library (com.shizhefei), which no registry serves.
 */
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.util.AttributeSet;

/** A LargeImageView for long pictures. */
public class LongImageView extends LargeImageView {
    public LongImageView(Context context) {
        super(context);
    }

    public LongImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
