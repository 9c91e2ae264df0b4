/*
 * Holder parsed with fastjson from StarData's media string, and serialized back into it when likes
 * change. fastjson derives property names from the accessors, so getCover_pic maps to the key
 * cover_pic. Renaming an accessor therefore changes the JSON key.
 */
package com.norletec.vplayer.bean;

/**
 * The media of a star row; user holds the JSON of its author (screen_name, avatar).
 */
public class StarMediaData {
    private String id;
    private String video;
    private String cover_pic;
    private String caption;
    /**
     * Shown in each row's up-count text, and saved back with the rest of this object when a like
     * is recorded.
     */
    private int likes_count;
    private int comments_count;
    /**
     * Kept as text and displayed unformatted in the post-time view.
     */
    private String created_at;
    private String user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
