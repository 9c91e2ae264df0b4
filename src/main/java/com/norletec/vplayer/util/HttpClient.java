/*
 * Sends GET requests through one AsyncHttpClient shared by all callers, each answer going to the
 * handler passed in. download takes a full URL, while get puts the comment_server string resource
 * in front of the path exactly as given, adding no separator.
 */
package com.norletec.vplayer.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;
import com.norletec.vplayer.R;

/**
 * 网络请求工具类，全应用共用一个AsyncHttpClient
 */
public class HttpClient {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * 下载文件
     */
    public static void download(Context context, String url, ResponseHandlerInterface handler) {
        client.get(context, url, handler);
    }

    /**
     * GET请求评论服务器，path相对于设置中的服务器地址
     */
    public static void get(Context context, String path, ResponseHandlerInterface handler) {
        client.get(context, context.getString(R.string.comment_server) + path, handler);
    }
}
