/*
 * Launch screen shown fullscreen without a title or action bar. onCreate schedules
 * SplashJumpRunnable to open MainActivity after 2000 ms, then initializes Bmob, tries an automatic
 * login with the credentials saved at sign-up and registers the app channel with Baidu statistics.
 * The login runs alongside the timer, so the jump never waits for it.
 */
package com.norletec.vplayer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobConfig;

import com.baidu.mobstat.StatService;
import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.UserData;
import com.market.channel.util.StateUtil;

public class SplashActivity extends BaseActivity {


    private void initBmob(){
        BmobConfig config =new BmobConfig.Builder(this)
                //设置appkey
                .setApplicationId("YOUR_BMOB_APPLICATION_ID")
                //请求超时时间
                .setConnectTimeout(30)
                //文件分片上传时每片的大小
                .setUploadBlockSize(1024*1024)
                //文件的过期时间
                .setFileExpiration(2500)
                .build();
        // Bmob must be initialized before autoLogin sends its request, which is why onCreate calls
        // initBmob first.
        Bmob.initialize(config);
    }

    private void autoLogin(){
        // Missing preferences give empty strings, so a login attempt is made even when nothing was
        // saved.
        final String username = preferences.getString("username","");
        String password = preferences.getString("pwd","");
        UserData user = new UserData();
        user.setUsername(username);
        user.setPassword(password);
        user.login(this, new AutoLoginResultListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
//延迟2秒
        new Handler().postDelayed(new SplashJumpRunnable(this), 2000);
        // Runs after the delayed jump is posted; the 2000 ms wait is counted from before Bmob
        // setup.
        initBmob();
        autoLogin();
        // 百度移动统计，设置应用市场渠道
        StatService.setAppChannel(this, StateUtil.getAppChannel(this), true);
    }
}
