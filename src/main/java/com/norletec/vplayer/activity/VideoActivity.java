/*
 * Fullscreen player for the URL and title passed as intent extras. After binding, initPlayer runs
 * only if Vitamio's library check passes; it shows a cancelable loading dialog, attaches a
 * MyMediaController, registers VideoStatusReceiver for battery and clock updates and starts
 * loading the video. onPrepared dismisses the dialog and seeks to any saved position, while
 * onError releases the player and shows an error dialog whose confirm closes the screen. onPause
 * posts the current position on the EventBus tag pause, and setCurrentPosition stores it in
 * resumePosition.
 */
package com.norletec.vplayer.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norletec.vplayer.R;
import com.norletec.vplayer.dialog.ErrorDialogFragment;
import com.norletec.vplayer.dialog.LoadingDialogFragment;
import com.norletec.vplayer.view.MyMediaController;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class VideoActivity extends BaseActivity implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener{

    @BindView(R.id.video_view)
    VideoView videoView;

    LoadingDialogFragment loadingDialog;
    public String videoUrl;
    /**
     * Player position kept as a decimal string so onPrepared can parse it with Long.parseLong;
     * null or empty means play from the start.
     */
    public String resumePosition;
    public String videoTitle;
    //电量和时间
    private VideoStatusReceiver statusReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videoUrl = getIntent().getStringExtra("url");
        videoTitle = getIntent().getStringExtra("title");

        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // initPlayer is skipped when the check fails, leaving loadingDialog and statusReceiver
        // null.
        if (LibsChecker.checkVitamioLibs(this))
            initPlayer();
    }


    @Subscriber(tag = "pause")
    private void setCurrentPosition(String currentPosition) {
        resumePosition = currentPosition;
    }

    private void initPlayer() {
        getSupportActionBar().hide();

        loadingDialog  = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCancelable", true);
        loadingDialog.setArguments(bundle);
        loadingDialog.show(getSupportFragmentManager(), "");
        MyMediaController mediaController = new MyMediaController(this, videoView, this);
        mediaController.setFileName(videoTitle);
        videoView.setMediaController(mediaController);
        statusReceiver = new VideoStatusReceiver(mediaController);
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        // registerReceiver returns the current sticky battery intent, so passing it and a
        // synthetic time tick to onReceive fills the controller's battery and clock before the
        // first broadcast arrives.
        Intent battery = registerReceiver(statusReceiver, filter);
        if (battery != null)
            statusReceiver.onReceive(this, battery);
        statusReceiver.onReceive(this, new Intent(Intent.ACTION_TIME_TICK));
        videoView.setVideoPath(videoUrl);
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.requestFocus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 暂停时记下播放位置，再次打开视频时从这里继续
        EventBus.getDefault().post(String.valueOf(videoView.getCurrentPosition()), "pause");
    }

    @Override
    protected void onDestroy() {
        // statusReceiver is null when initPlayer never ran, and unregistering a receiver that was
        // never registered would throw.
        if (statusReceiver != null)
            unregisterReceiver(statusReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The player is reset and released before the dialog, so it is not used again; returning
        // true marks the error as handled.
        mp.reset();
        mp.release();
        ErrorDialogFragment errorDialog = new ErrorDialogFragment();
        errorDialog.setListener(new VideoErrorDismissListener(this, errorDialog));
        errorDialog.show(getSupportFragmentManager(), "");
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // loadingDialog is null only when initPlayer did not run.
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
        videoView.setVideoLayout(1, 0);
        if (!TextUtils.isEmpty(resumePosition))
        mp.seekTo(Long.parseLong(resumePosition));
    }

}
