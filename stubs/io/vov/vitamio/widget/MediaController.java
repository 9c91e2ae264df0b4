/*
 * Plain stand-in for the Vitamio video engine (native decoders and a renderer, not served): it lets the
 * player screen run without decoding any video.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Controller overlay: the VideoView that takes it lays it over the video, hidden until shown. Subclasses
 * build its views in makeControllerView; a TextView with the id mediacontroller_file_name shows the title.
 */
public class MediaController extends FrameLayout {
    private String fileName;
    private View root;

    public MediaController(Context context) {
        super(context);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected View makeControllerView() {
        return this;
    }

    /** Called once by the VideoView that takes this controller. */
    void attach(VideoView videoView) {
        root = makeControllerView();
        setVisibility(GONE);
        ((ViewGroup) videoView.getParent()).addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFileName(fileName);
    }

    public void setFileName(String name) {
        fileName = name;
        if (root != null) {
            int id = getResources().getIdentifier("mediacontroller_file_name", "id", getContext().getPackageName());
            TextView title = (TextView) root.findViewById(id);
            if (title != null) {
                title.setText(name);
            }
        }
    }

    public void show() {
        // Stays shown until hide is called, unlike Vitamio's controller, whose show hides it again
        // after a default timeout.
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        show();
        return true;
    }
}
