/*
 * Plain stand-in for the Vitamio video engine (native decoders and a renderer, not served): it lets the
 * player screen run without decoding any video.
 */
package io.vov.vitamio;

import android.os.SystemClock;

/**
 * Keeps the playing state and the position (which moves on with the clock while playing).
 */
public class MediaPlayer {
    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public static final int MEDIA_ERROR_UNKNOWN = 1;

    private long position;
    private long startedAt = -1;

    public boolean isPlaying() {
        return startedAt >= 0;
    }

    public void start() {
        if (!isPlaying()) {
            startedAt = SystemClock.uptimeMillis();
        }
    }

    public void pause() {
        position = getCurrentPosition();
        startedAt = -1;
    }

    public long getCurrentPosition() {
        return isPlaying() ? position + SystemClock.uptimeMillis() - startedAt : position;
    }

    public void seekTo(long msec) {
        position = msec;
        if (isPlaying()) {
            startedAt = SystemClock.uptimeMillis();
        }
    }

    public void reset() {
        startedAt = -1;
        position = 0;
    }

    public void release() {
        reset();
    }
}
