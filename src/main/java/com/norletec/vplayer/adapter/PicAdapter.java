/*
 * Binds picture posts to two row layouts, a long still image and a GIF, chosen by whether the
 * post's image url ends in .gif. Each bind fills the text fields, restores the like icon from
 * likedIds, attaches fresh click listeners and starts an image load. Images are cached by file
 * name in an external storage folder. A cache miss starts an HTTP download whose callbacks post
 * their view updates to the shared handler. They apply them only while the view's tag still equals
 * the download's url, because a recycled view may by then show another post.
 */
package com.norletec.vplayer.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.norletec.vplayer.R;
import com.norletec.vplayer.bean.PicData;
import com.norletec.vplayer.fragment.ShowBigImgFragment;
import com.norletec.vplayer.util.HttpClient;
import com.norletec.vplayer.util.ScreenUtils;
import com.norletec.vplayer.view.LongImageView;
import com.widget.tooltip.TooltipPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class PicAdapter extends BaseMultiItemQuickAdapter<PicData> {

    /**
     * The listeners use this context for asset reads, downloads, toasts and navigation, and
     * PicOpenImageClickListener casts it to BaseActivity.
     */
    Context context;
    /**
     * One popup is shared by every row; PicThumbUpClickListener uses it for the +1 hint.
     */
    TooltipPopup tooltip;
    /**
     * Created along with the adapter, so it is bound to the looper of the thread that builds the
     * adapter. Every download callback posts its view work here.
     */
    Handler handler = new PicHideProgressHandler(this);

    /**
     * The objectIds of the posts liked in this session. They are keyed by post, so a refresh that
     * moves a post keeps its state, and the click listeners avoid adding duplicates.
     */
    List<String> likedIds;

    /**
     * Downloaded images live in a folder named radis at the external storage root. Both load
     * methods look a file up here before downloading.
     */
    private File cacheDir;
    private final String cacheDirPath;
    private final int screenHeight;

    /**
     * The most recent full-screen image fragment, replaced on each content click.
     */
    ShowBigImgFragment bigImageFragment;

    public PicAdapter(Context context, List<PicData> data) {
        super(data);
        this.context = context;
        tooltip = new TooltipPopup(context);
        likedIds = new ArrayList<>();
        screenHeight = ScreenUtils.getScreenHeight(context);
        cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "radis";
        cacheDir = new File(cacheDirPath);
        // The folder is created only when it is missing, and mkdir makes just this one level.
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        // Type 1 rows use the still-picture layout and type 2 rows the GIF layout; getItemViewType
        // picks between them from the url suffix.
        addItemType(1, R.layout.item_pic_normal);
        addItemType(2, R.layout.item_pic_gif);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicData item, int pos) {
        // The switch uses the same type rule that chose the layout, so the view casts below match
        // that layout.
        switch (getItemViewType(pos)) {
            case 1: {
                helper.setText(R.id.tv_user_name, item.getName())
                        .setText(R.id.tv_post_time, item.getCreate_time())
                        .setText(R.id.tv_post_content, item.getText())
                        .setText(R.id.tv_up_count, item.getLove())
                        .setText(R.id.tv_com_count, item.getHate());
                TextView loveView = (TextView) helper.getView(R.id.tv_up_count);
                ImageView loveIcon = (ImageView) helper.getView(R.id.iv_up);
                // Both branches set the icon and its enabled state because a recycled view may
                // still carry another row's state.
                if (likedIds.contains(item.getObjectId())) {
                    loveIcon.setImageResource(R.mipmap.ic_thumb_up_red_18dp);
                    loveIcon.setEnabled(false);
                } else {
                    loveIcon.setImageResource(R.mipmap.ic_thumb_up_gray_18dp);
                    loveIcon.setEnabled(true);
                }
                // Listeners are rebuilt on each bind so they hold this row's item and views, not
                // those of the post the view showed before.
                loveIcon.setOnClickListener(new PicThumbUpClickListener(this, pos, loveIcon, item, loveView));
                ImageView commentIcon = (ImageView) helper.getView(R.id.iv_com);
                commentIcon.setOnClickListener(new PicCommentClickListener(this, item));

                CircleImageView profileImage = (CircleImageView) helper.getView(R.id.profile_image);
                Glide.with(mContext).load(item.getProfile_image())
                        .asBitmap()
                        .placeholder(R.mipmap.icon_user_info)
                        .listener(new PicAvatarLoadListener(this, profileImage))
                        .into(profileImage);

                LongImageView longImageView = (LongImageView) helper.getView(R.id.iv_post_content);
                CircleProgressBar progressBar = (CircleProgressBar) helper.getView(R.id.progress_bar);
                String url = item.getImage0();

                // loadImage shows the cached file or starts a download. A tap on the content area
                // opens the same url full screen.
                loadImage(progressBar, longImageView, url);
                helper.getView(R.id.rl_content).setOnClickListener(new PicOpenImageClickListener(this, url));

                break;
            }
            case 2: {
                helper.setText(R.id.tv_user_name, item.getName())
                        .setText(R.id.tv_post_time, item.getCreate_time())
                        .setText(R.id.tv_post_content, item.getText())
                        .setText(R.id.tv_up_count, item.getLove())
                        .setText(R.id.tv_com_count, item.getHate());
                TextView loveView = (TextView) helper.getView(R.id.tv_up_count);
                ImageView loveIcon = (ImageView) helper.getView(R.id.iv_up);
                if (likedIds.contains(item.getObjectId())) {
                    loveIcon.setImageResource(R.mipmap.ic_thumb_up_red_18dp);
                    loveIcon.setEnabled(false);
                } else {
                    loveIcon.setImageResource(R.mipmap.ic_thumb_up_gray_18dp);
                    loveIcon.setEnabled(true);
                }
                loveIcon.setOnClickListener(new GifThumbUpClickListener(this, pos, loveIcon, item, loveView));
                ImageView commentIcon = (ImageView) helper.getView(R.id.iv_com);
                commentIcon.setOnClickListener(new GifCommentClickListener(this, item));

                CircleImageView profileImage = (CircleImageView) helper.getView(R.id.profile_image);
                Glide.with(mContext).load(item.getProfile_image())
                        .asBitmap()
                        .placeholder(R.mipmap.icon_user_info)
                        .listener(new GifAvatarLoadListener(this, profileImage))
                        .into(profileImage);

                CircleProgressBar progressBar = (CircleProgressBar) helper.getView(R.id.progress_bar);
                // The progress and the image are reset here, so a recycled view drops the previous
                // post's picture before the new load starts.
                progressBar.setProgress(0);
                GifImageView gifImageView = (GifImageView) helper.getView(R.id.iv_post_content);
                gifImageView.setImageResource(R.mipmap.loading);
                String url = item.getImage0();

                loadGifImage(progressBar, gifImageView, url);
            }
        }
    }

    /**
     * Saves the post's fields to the record with its objectId. PicLoveUpdateListener then writes
     * the already raised love into loveView, or shows a toast with the server message on failure.
     */
    void updateLove(final TextView loveView, final PicData data) {
        data.update(mContext, data.getObjectId(), new PicLoveUpdateListener(this, loveView, data));
    }

    /**
     * Types follow the adapter's current data, which a refresh replaces. Positions past its end
     * fall back to the base type. The ".gif" test is case-sensitive, and a null image0 throws.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < getData().size()) {
            if (getData().get(position).getImage0().endsWith(".gif")) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Shows the image of a url on a still-picture row. It hides the progress bar, shows the
     * loading.png asset and tags the view with the url. It then either opens the cached file at
     * once, without any progress bar, or starts a download into the cache folder that reports
     * through PicDownloadResponseHandler.
     */
    private void loadImage(final CircleProgressBar progressBar, final LongImageView imageView, final String url) {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);

        try {
            imageView.setImage(context.getAssets().open("loading.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // the tag tells the download callbacks which url a recycled view currently shows
        imageView.setTag(url);
        // The cache name is the text after the last slash, so .../img/42.jpg becomes 42.jpg. Two
        // urls with the same last segment share one file.
        String name = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(cacheDir, name);
        if (file.exists()) {
            com.orhanobut.logger.Logger.d("文件", new Object[0]);
            try {
                imageView.setImage(file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            com.orhanobut.logger.Logger.d("网络", new Object[0]);
            try {
                // The url is passed as the handler's tag, which every callback compares with the
                // view's current tag.
                HttpClient.download(context, url, new PicDownloadResponseHandler(this, cacheDir, false, false, true, imageView, url, progressBar));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same flow as loadImage for GIF rows, using a loading drawable instead of the
     * asset. A cached file whose url ends in .gif, in any case, becomes an animated GifDrawable,
     * and other cached files are decoded as bitmaps. A file that fails to decode prints its stack
     * trace and leaves the loading drawable in place.
     */
    private void loadGifImage(final CircleProgressBar progressBar, final GifImageView imageView, final String url) {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);

        imageView.setTag(url);
        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.loading));
        String name = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(cacheDir, name);
        if (file.exists()) {
            com.orhanobut.logger.Logger.d("文件", new Object[0]);
            try {
                if (url.toLowerCase().endsWith(".gif")) {
                    pl.droidsonroids.gif.GifDrawable gifDrawable = new pl.droidsonroids.gif.GifDrawable(file.getAbsolutePath());
                    imageView.setImageDrawable(gifDrawable);
                } else {
                    Drawable mDrawable = new BitmapDrawable(file.getAbsolutePath());
                    imageView.setImageDrawable(mDrawable);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            com.orhanobut.logger.Logger.d("网络", new Object[0]);
            try {
                HttpClient.download(context, url, new GifDownloadResponseHandler(this, cacheDir, false, false, true, imageView, url, progressBar));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
