/*
 * Shows one large image, named by the url argument, over the current screen. If storageDir already
 * holds a file named by the url's last path segment, the image comes from that file. Otherwise
 * ShowBigImgDownloadHandler downloads it into that folder, drives the progress bar and sets the
 * image when done. The view fades in over 300 ms when created and fades out over 350 ms on a tap
 * or Back, with ViewHideListener attached to that fade.
 */
package com.norletec.vplayer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.norletec.vplayer.R;
import com.norletec.vplayer.util.HttpClient;
import com.shizhefei.view.largeimage.LongImageView;

import java.io.File;

import org.simple.eventbus.EventBus;

/**
 * 显示长图Fragment
 */

public class ShowBigImgFragment extends BaseFragment{
   private Unbinder binding;
    @BindView(R.id.view_root)
    View viewRoot;
    @BindView(R.id.iv_long)
    LongImageView longImageView;
    @BindView(R.id.progress_bar)
    CircleProgressBar progressBar;

    private File imageDir;

    private View.OnKeyListener keyListener = new ShowBigImgKeyListener(this);

    private View.OnClickListener clickListener = new ShowBigImgClickListener(this);

    private void animateIn(){
        if (viewRoot != null){
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(300);
                alphaAnimation.setInterpolator(new AccelerateInterpolator());
                viewRoot.startAnimation(alphaAnimation);
        }
    }

    private void loadImage(String url){
        // Hidden until the download handler's onStart shows it, so a cached file never shows the
        // bar.
        progressBar.setVisibility(View.GONE);
        // For a url ending in a/b/c.png the name is c.png; with no slash, lastIndexOf gives -1 and
        // the whole url becomes the name.
        String imageName = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(imageDir,imageName);
        if (file.exists()){
            com.orhanobut.logger.Logger.d("文件", new Object[0]);
            try {
                longImageView.setImage(file.getAbsolutePath());
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            com.orhanobut.logger.Logger.d("网络", new Object[0]);
            try {
                // append is false and renameIfExists true; an exception while starting the
                // download is only printed.
                HttpClient.download(activity,url,new ShowBigImgDownloadHandler(this,imageDir,false,true));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    void popSelf() {
        // Pops only while resumed, so a call after pause, or with no manager, does nothing.
        if (isResumed()) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }
    //点击方法关闭
    final void onCloseClick(View v) {
        // The fade starts here; ViewHideListener pops the fragment when the 350 ms animation ends,
        // while the views are still bound.
        fadeOutAndClose(v);
    }

    public void fadeOutAndClose(final View v) {
        // viewRoot is null after unbind, so a close request on a destroyed view does nothing.
        if (viewRoot != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(350);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
            alphaAnimation.setAnimationListener(new ViewHideListener(this,v));
            viewRoot.startAnimation(alphaAnimation);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_big_img,null);
        binding = ButterKnife.bind(this,view);
        // A tap or Back closes the image; the view takes focus so that it gets the key.
        view.setOnClickListener(clickListener);
        view.setOnKeyListener(keyListener);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Tells subscribers of the MainActivity.isFragmentShow tag that this fragment is showing.
        EventBus.getDefault().post(true,"MainActivity.isFragmentShow");
        imageDir = new File(storageDir);
        // mkdir creates only the last folder of storageDir.
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }
        animateIn();
        // Requires arguments; a missing url gives null, and loadImage then fails on it.
        String imageUrl = getArguments().getString("url");
        loadImage(imageUrl);

        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }
}
