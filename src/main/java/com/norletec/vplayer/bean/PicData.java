/*
 * Inherits every article field from TextData and adds only image0, with a plain getter and setter.
 */
package com.norletec.vplayer.bean;

/**
 * A picture post; image0 is the picture's URL, a gif when it ends with ".gif".
 */
public class PicData extends TextData {
    private String image0;

    public String getImage0() {
        return image0;
    }

    public void setImage0(String image0) {
        this.image0 = image0;
    }
}
