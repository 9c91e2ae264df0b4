/*
 * Stand-in for the LargeImageView library (com.shizhefei), which no registry serves: it decodes the
 * whole image with BitmapFactory instead of showing it in tiles.
 */
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class LargeImageView extends ImageView {
    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LargeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LargeImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setImage(String filePath) {
        show(BitmapFactory.decodeFile(filePath));
    }

    public void setImage(InputStream inputStream) {
        show(BitmapFactory.decodeStream(inputStream));
    }

    private void show(Bitmap bitmap) {
        if (bitmap != null) {
            setImageBitmap(bitmap);
            onImageLoadFinished(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    /** Called once the image's size is known. */
    public void onImageLoadFinished(int imageWidth, int imageHeight) {
    }
}
