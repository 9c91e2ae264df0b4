/*
 * At process start, sets up the Logger library with thread info hidden and log level NONE, so its
 * log calls print nothing.
 */
package com.norletec.vplayer;

import android.app.Application;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class App extends Application {

    private void initLogger() {
        // disable log output
        Logger.init().hideThreadInfo().logLevel(LogLevel.NONE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initLogger();
    }
}
