/*
 * Carries one video post's data: everything TextData holds plus two strings, the video's URI and
 * its cover, each read and written only through its getter and setter.
 */
package com.norletec.vplayer.bean;

/**
 * A video post: an article's fields plus the video and its cover.
 */
public class VideoData extends TextData {
    private String video_uri;
    private String video_cover;

    public String getVideo_uri() {
        return video_uri;
    }

    public void setVideo_uri(String video_uri) {
        this.video_uri = video_uri;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }
}
