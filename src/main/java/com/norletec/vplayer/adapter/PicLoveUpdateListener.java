/*
 * Reports the result of saving a picture post's like count. On success the count view shows the
 * post's love value, which the thumb-up listener has already raised. On failure a short toast
 * shows the server message, and the view keeps the old count.
 */
package com.norletec.vplayer.adapter;

import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.listener.UpdateListener;

import com.norletec.vplayer.bean.PicData;

class PicLoveUpdateListener extends UpdateListener {

    final PicAdapter adapter;
    final TextView loveView;
    final PicData pic;

    PicLoveUpdateListener(PicAdapter adapter, TextView loveView, PicData pic) {
        this.adapter = adapter;
        this.loveView = loveView;
        this.pic = pic;
    }

    @Override
    public void onSuccess() {
        loveView.setText(pic.getLove());
    }

    @Override
    public void onFailure(int code, String msg) {
        Toast.makeText(adapter.context, "服务器出错了：" + msg, Toast.LENGTH_SHORT).show();
    }
}
