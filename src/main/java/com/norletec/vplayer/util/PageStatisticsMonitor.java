/*
 * Tracks which page is current and reports page start and end to Baidu StatService, using names
 * registered by id. switchPage closes the previous page if it was registered and opens the new
 * one. startCurrentPage and endCurrentPage report the current page only when its id is registered.
 */
package com.norletec.vplayer.util;

import android.content.Context;
import android.util.Log;

import com.baidu.mobstat.StatService;

import java.util.HashMap;

/**
 * 百度Stat统计页面日志写入
 *
 * 主要用来更加方便直接的写入百度Stat页面日志统计
 */
public class PageStatisticsMonitor {
    private Context context = null;
    /**
     * -99 marks that no page has been current yet; switchPage checks for it.
     */
    private int currentPageId = -99;
    private int previousPageId = -99;
    private HashMap<Integer,String> pageNames = null;
    public PageStatisticsMonitor(Context context) {
        this.pageNames = new HashMap<Integer,String>();
        this.context = context;
    }

    //打开相应的页面
    private void logPageOpen(int pageId) {
        String pageName = this.pageNames.get(Integer.valueOf(pageId));
        Log.i("PagerStatisticsMonitor", "打开界面----"+pageName);
        StatService.onPageStart(context,pageName);
    }

    //关闭相应的页面
    private void logPageClose(int pageId) {
        String pageName1 = this.pageNames.get(Integer.valueOf(pageId));
        Log.i("PagerStatisticsMonitor", "关闭界面----"+pageName1);
        StatService.onPageEnd(context,pageName1);
    }

    //打开当前页面
    public void startCurrentPage() {
        if (!this.pageNames.containsKey(Integer.valueOf(this.currentPageId))) {
            return;
        }
        logPageOpen(this.currentPageId);
    }

    public void setCurrentPageId(int id) {
       this.currentPageId = id;
    }

    //注册页面
    public void registerPage(int id, String name) {
        // Registering an id again replaces its name.
        if (this.pageNames.containsKey(Integer.valueOf(id))) {
            this.pageNames.remove(Integer.valueOf(id));
        }
        this.pageNames.put(Integer.valueOf(id), name);
    }

    //关闭当前页面
    public void endCurrentPage() {
        if (!this.pageNames.containsKey(Integer.valueOf(this.currentPageId))) {
            return;
        }
        logPageClose(this.currentPageId);
    }

    //切换页面
    public void switchPage(int id) {
        // Example: after registering 1 as A and 2 as B, switchPage(1) starts A, then switchPage(2)
        // ends A and starts B.
        if (this.currentPageId == -99) {
            this.currentPageId = id;
            logPageOpen(this.currentPageId);
        }else{
            this.previousPageId = this.currentPageId;
            if (this.pageNames.containsKey(Integer.valueOf(this.previousPageId))) {
                logPageClose(this.previousPageId);
            }
            // The new id is opened without a registration check.
            this.currentPageId = id;
            logPageOpen(this.currentPageId);
        }
    }
}
