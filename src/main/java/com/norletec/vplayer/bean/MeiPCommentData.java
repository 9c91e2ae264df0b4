/*
 * Two-string holder for a comment on star media; user stays raw JSON text, so readers must parse
 * it to get screen_name or avatar.
 */
package com.norletec.vplayer.bean;

/**
 * A comment on a star's media; content is HTML, user the JSON of its author (screen_name, avatar).
 */
public class MeiPCommentData {
    private String content;
    private String user;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
