/*
 * Plain holder for one post comment. Its three private strings, name, body and header, are each
 * stored and returned unchanged by a getter and setter, and all start null.
 */
package com.norletec.vplayer.bean;

/**
 * A comment on a post; header is the avatar URL.
 */
public class CommentData {
    private String name;
    private String body;
    private String header;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
