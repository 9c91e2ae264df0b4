/*
 * Base for activities. After onCreate each subclass has its Context and the default
 * SharedPreferences. It stays registered with EventBus from onCreate until onDestroy, so
 * @Subscriber methods in subclasses receive events for as long as the activity lives.
 */
package com.norletec.vplayer.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import org.simple.eventbus.EventBus;

/**
 * 所有Activity的基类：保存上下文和配置，并注册到EventBus
 */
public class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        EventBus.getDefault().register(this);
    }

    //标题栏的返回箭头关闭当前界面
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching an activity that
        // is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
