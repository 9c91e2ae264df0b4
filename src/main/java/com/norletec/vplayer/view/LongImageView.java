/*
 * LargeImageView that sets its layout height to 200 dp each time an image finishes loading. The
 * load callback posts a LongImageLayoutRunnable rather than changing layout params at once, so the
 * change runs later from the view's message queue.
 */
package com.norletec.vplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.norletec.vplayer.util.ViewAnimations;
import com.shizhefei.view.largeimage.LargeImageView;

public class LongImageView extends LargeImageView {
    public LongImageView(Context context) {
        super(context);
    }

    public LongImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LongImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LongImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    final void applyFixedHeight(int pictureWidth, int pictureHeight){
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Converts 200 dp to pixels with ViewAnimations.dp2px; the width in the layout params
        // stays as it was.
        lp.height = ViewAnimations.dp2px(getContext(), 200.0F);
        setLayoutParams(lp);
    }

    @Override
    public void onImageLoadFinished(int pictureWidth, int pictureHeight) {
        super.onImageLoadFinished(pictureWidth, pictureHeight);
        post(new LongImageLayoutRunnable(this, pictureWidth, pictureHeight));
    }
}
