package com.norletec.vplayer;

import android.app.Application;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.d;

public class App extends Application {

    private void initLogger() {
        // disable log output
        d.a().a().a(LogLevel.NONE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process start, before any activity, so logging is off from the outset.
        initLogger();
    }
}
