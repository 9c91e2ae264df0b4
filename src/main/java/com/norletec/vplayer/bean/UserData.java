/*
 * BmobUser that adds a vip flag, which is false unless set; login and credentials come from
 * BmobUser.
 */
package com.norletec.vplayer.bean;

import cn.bmob.v3.BmobUser;

/**
 * An account of the app.
 */
public class UserData extends BmobUser {
    private boolean vip;

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
