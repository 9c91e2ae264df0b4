/*
 * Plain stand-in for the Vitamio video engine (native decoders and a renderer, not served): it lets the
 * player screen run without decoding any video.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A black view that opens a path: it reads the file or the http URL on a worker thread, then reports
 * prepared (and plays) when it could be read, or an error when it could not. Like a surface, it lets the
 * player go when its window is hidden and opens the path again when the window shows.
 */
public class VideoView extends View {
    private String path;
    private MediaPlayer player;
    private MediaController controller;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnErrorListener errorListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setVideoPath(String path) {
        this.path = path;
        openVideo();
    }

    private void openVideo() {
        final MediaPlayer opening = new MediaPlayer();
        player = opening;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean readable = canRead(path);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        opened(opening, readable);
                    }
                });
            }
        }).start();
    }

    static boolean canRead(String path) {
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
                try {
                    InputStream in = connection.getInputStream();
                    in.read();
                    in.close();
                    return true;
                } finally {
                    connection.disconnect();
                }
            }
            return new File(path.startsWith("file://") ? path.substring(7) : path).canRead();
        } catch (Exception e) {
            return false;
        }
    }

    private void opened(MediaPlayer opening, boolean readable) {
        if (opening != player) {
            return;
        }
        if (!readable) {
            if (errorListener != null) {
                errorListener.onError(opening, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return;
        }
        // Plays as soon as the path proves readable, whereas Vitamio's VideoView waits for start
        // to be called before playing.
        opening.start();
        if (preparedListener != null) {
            preparedListener.onPrepared(opening);
        }
        if (controller != null) {
            controller.show();
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            if (player == null && path != null) {
                openVideo();
            }
        } else if (player != null) {
            player.release();
            player = null;
        }
    }

    public void setMediaController(MediaController controller) {
        this.controller = controller;
        // A null controller throws here, unlike Vitamio, which takes null to drop the current
        // controller.
        controller.attach(this);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    /** Layout modes: 0 origin, 1 scale, 2 stretch, 3 zoom; the stand-in draws no picture to lay out. */
    public void setVideoLayout(int layout, float aspectRatio) {
        requestLayout();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Toggles only when a finger lifts, even before the video is open, and always consumes the
        // event; Vitamio toggles only while in a playback state and returns false.
        if (event.getAction() == MotionEvent.ACTION_UP && controller != null) {
            if (controller.isShowing()) {
                controller.hide();
            } else {
                controller.show();
            }
        }
        return true;
    }
}
