/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif): the served library decodes through native
 * code built for Android devices only, so here the gif shows its first frame.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class GifDrawable extends BitmapDrawable {
    public GifDrawable(String filePath) throws IOException {
        super(Resources.getSystem(), decode(filePath));
    }

    private static Bitmap decode(String filePath) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            throw new IOException("not an image: " + filePath);
        }
        return bitmap;
    }
}
