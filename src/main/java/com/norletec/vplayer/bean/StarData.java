/*
 * Bmob object for a star row: recommend_caption is shown as the post text, and media is a JSON
 * string that StarAdapter parses and rewrites on likes.
 */
package com.norletec.vplayer.bean;

import cn.bmob.v3.BmobObject;

/**
 * A star's recommended video; media holds the JSON of a StarMediaData.
 */
public class StarData extends BmobObject {
    private String recommend_caption;
    private String media;

    public String getRecommend_caption() {
        return recommend_caption;
    }

    public void setRecommend_caption(String recommend_caption) {
        this.recommend_caption = recommend_caption;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }
}
