/*
 * Main screen hosting four pages in a ViewPager, with bottom radio tabs and a navigation drawer
 * header. Page ids 0 to 3 are registered with PageStatisticsMonitor, whose current page is timed
 * between onResume and onPause. EventBus posts tagged MainActivity.updateUser redraw the header.
 * Posts tagged MainActivity.isFragmentShow set the flag that lets the back key pop the fragment
 * back stack before the activity is left.
 */
package com.norletec.vplayer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletec.vplayer.R;
import com.norletec.vplayer.adapter.MainPagerAdapter;
import com.norletec.vplayer.util.PageStatisticsMonitor;

import org.simple.eventbus.Subscriber;

/**
 * 主界面：四个页面（明星、视频、图片、文章）和底部标签，侧滑菜单显示用户
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.viewpager_main)
    ViewPager mViewPager;
    @BindView(R.id.rbtn_star)
    RadioButton rbtnStar;
    @BindView(R.id.rbtn_video)
    RadioButton rbtnVideo;
    @BindView(R.id.rbtn_pic)
    RadioButton rbtnPic;
    @BindView(R.id.rbtn_article)
    RadioButton rbtnArticle;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.nav_view)
    NavigationView navigationView;

    //页面统计
    PageStatisticsMonitor pageStatisticsMonitor;
    NavigationHeader navigationHeader;
    //大图是否正在显示
    boolean isFragmentShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        pageStatisticsMonitor = new PageStatisticsMonitor(this);
        pageStatisticsMonitor.registerPage(0, "明星");
        pageStatisticsMonitor.registerPage(1, "视频");
        pageStatisticsMonitor.registerPage(2, "图片");
        pageStatisticsMonitor.registerPage(3, "文章");
        // Matches the pager, which starts at position 0, so the first onResume times that page.
        pageStatisticsMonitor.setCurrentPageId(0);

        // 四个页面都预先创建，切到哪个页面都能首次加载
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        radioGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));

        navigationHeader = new NavigationHeader(this, navigationView);
        // 等自动登录完成后再显示用户
        navigationHeader.refreshUserDelayed();
        // Posting defers the update check until onCreate and the current main-thread message have
        // finished, instead of running it during setup.
        new Handler().post(new UpdateCheckRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageStatisticsMonitor.startCurrentPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pageStatisticsMonitor.endCurrentPage();
    }

    @Subscriber(tag = "MainActivity.updateUser")
    private void updateUser(String s) {
        // Runs the task directly rather than posting it; the String payload is ignored.
        new NavigationHeaderUpdateTask(navigationHeader).run();
    }

    @Subscriber(tag = "MainActivity.isFragmentShow")
    private void setFragmentShow(Boolean show) {
        isFragmentShow = show;
    }

    @Override
    public void onBackPressed() {
        // 大图显示时，返回键先关闭大图
        if (isFragmentShow) {
            // The flag is cleared before popping. If the back stack is empty,
            // popBackStackImmediate returns false and the default back action runs.
            isFragmentShow = false;
            if (getSupportFragmentManager().popBackStackImmediate()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
