/*
 * ImageView that, once given a bitmap or drawable of positive size, measures itself tall enough to
 * show the image scaled to the full screen width. Both setters derive aspectHeight from the
 * image's proportions and request a layout, and onMeasure then uses that height.
 */
package com.norletec.vplayer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.norletec.vplayer.util.ScreenUtils;

public class AutoFitImageView extends ImageView {
	public AutoFitImageView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public AutoFitImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Zero until an image of positive width and height arrives, and onMeasure defers to ImageView
	 * while it is zero. A later null or zero-sized image keeps the last value.
	 */
	private float aspectHeight = 0;

	private void adjustHeightForBitmap(Bitmap bitmap) {
		float w = bitmap.getWidth(), h = bitmap.getHeight();
		if (w > 0 && h > 0) {
			// A 540 x 360 bitmap on a 1080 px wide screen gives scale 2 and aspectHeight 720.
			float scale = ScreenUtils.getScreenWidth(getContext()) / w;
			aspectHeight = h * scale;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (aspectHeight == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// Sizes are taken whatever the spec mode; the height becomes the larger of
			// aspectHeight and the spec size.
			widthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
			heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
			setMeasuredDimension(widthMeasureSpec,
					(int) Math.max(aspectHeight, heightMeasureSpec));
		}
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		if (bitmap != null)
			adjustHeightForBitmap(bitmap);
		super.setImageBitmap(bitmap);
		requestLayout();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		if (drawable != null) {
			float w = drawable.getIntrinsicWidth(), h = drawable
					.getIntrinsicHeight();
			if (w > 0 && h > 0) {
				float scale = ScreenUtils.getScreenWidth(getContext()) / w;
				aspectHeight = h * scale;
			}
		}
		super.setImageDrawable(drawable);
		requestLayout();
	}
}
