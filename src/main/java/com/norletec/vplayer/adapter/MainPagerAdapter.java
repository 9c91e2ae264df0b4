/*
 * Supplies the main screen's pager with four fragments, which the constructor creates once and
 * keeps in a list. The list order fixes the page positions: star list at 0, video list at 1,
 * pictures at 2 and articles at 3. getItem hands back the same instance each time, and
 * FragmentPagerAdapter asks only for pages the fragment manager does not already hold.
 */
package com.norletec.vplayer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norletec.vplayer.fragment.ArticleFragment;
import com.norletec.vplayer.fragment.BaseFragment;
import com.norletec.vplayer.fragment.PicFragment;
import com.norletec.vplayer.fragment.StarListFragment;
import com.norletec.vplayer.fragment.VideoListFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        StarListFragment starListFragment = new StarListFragment();
        VideoListFragment videoListFragment = new VideoListFragment();
        PicFragment picFragment = new PicFragment();
        ArticleFragment articleFragment = new ArticleFragment();
        fragments.add(starListFragment);
        fragments.add(videoListFragment);
        fragments.add(picFragment);
        fragments.add(articleFragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 3 throws from the list.
        return fragments.get(position);
    }

}
