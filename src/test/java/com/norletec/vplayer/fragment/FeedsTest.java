/*
 * Robolectric tests for the four feeds on MainActivity's pager: stars at 0, videos at 1, pictures
 * at 2 and articles at 3. Each test starts the local server, seeds the JSON store and builds
 * MainActivity. show moves the pager to a page and waits for rows. The tests then press like,
 * comment, play and image buttons, pull to refresh and scroll. They read back row texts, started
 * activities, toasts and the store's JSON files. addRow followed by a refresh puts a new row
 * first, which checks that a like stays with its post rather than its position. The pictures page
 * waits for storage permission, so tests grant it or answer the request.
 */
package com.norletec.vplayer.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.norletec.vplayer.R;
import com.norletec.vplayer.TestData;
import com.norletec.vplayer.activity.CommentActivity;
import com.norletec.vplayer.activity.LoginActivity;
import com.norletec.vplayer.activity.MainActivity;
import com.norletec.vplayer.activity.MeiPCommentActivity;
import com.norletec.vplayer.activity.VideoActivity;
import com.norletec.vplayer.dialog.LoadingDialogFragment;
import com.norletec.vplayer.util.HttpClient;

import pl.droidsonroids.gif.GifDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedsTest {
    /**
     * The seeded store directory; tests read and rewrite its table files to check saved likes and
     * to add rows.
     */
    private File store;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestData.startServer();
        store = TestData.seedStore();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Moves the pager, takes the page's fragment from the adapter's getItem, and polls until its
     * list shows a row; the page must hold an AutoLoadFragment.
     */
    private AutoLoadFragment show(int page) throws InterruptedException {
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager_main);
        pager.setCurrentItem(page);
        final AutoLoadFragment feed = (AutoLoadFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                return feed.mRecyclerView.getChildCount() > 0;
            }
        }));
        return feed;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Puts a row first in one of the store's tables. */
    private void addRow(String table, String row) throws Exception {
        // Inserts the row after the first [, so the row must be a JSON object and the table must
        // already have a row for the added comma to fit; for example [{a}] becomes [{new},{a}].
        File file = new File(store, table + ".json");
        String rows = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        Files.write(file.toPath(), rows.replaceFirst("\\[", "[" + row + ",").getBytes("UTF-8"));
    }

    /** Pulls the feed down as a user does: the spinner shows, the feed reloads after its delay. */
    private static void pullToRefresh(AutoLoadFragment feed) throws Exception {
        // The refresh listener is private to SwipeRefreshLayout, so it is read by reflection and
        // called after the spinner is turned on. The second of idle time covers the feed's reload
        // delay, and the last idle runs what the reload posts.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        feed.mSwipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(feed.mSwipeRefreshLayout)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the like button of the row at position can be pressed, once that row is on screen. */
    private static boolean likeEnabled(AutoLoadFragment feed, int position) {
        // Scrolls first so the row has a view; findViewByPosition returns null for a row that
        // isn't laid out.
        feed.mRecyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return feed.mRecyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_up).isEnabled();
    }

    /**
     * Takes the next activity main started and returns its class name, or null if none was
     * started.
     */
    private String nextActivity() {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void starsNewestFirstLikeCommentsAndPlay() throws Exception {
        AutoLoadFragment stars = show(0);
        View row = stars.mRecyclerView.getChildAt(0);
        // The newest star post is the first row.
        assertEquals("今日推荐：城市夜景", text(row, R.id.tv_post_content));

        ImageView like = (ImageView) row.findViewById(R.id.iv_up);
        // A like disables the button and shows a popup at once; after the looper runs, the count
        // reads 383 in the row and in StarData.json.
        like.performClick();
        assertFalse(like.isEnabled());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("383", text(row, R.id.tv_up_count));
        assertTrue(new String(Files.readAllBytes(new File(store, "StarData.json").toPath()), "UTF-8").contains("383"));

        // The comment button opens MeiPCommentActivity and leaves the row's media id in its static
        // field.
        row.findViewById(R.id.iv_com).performClick();
        assertEquals(MeiPCommentActivity.class.getName(), nextActivity());
        assertEquals("600003", MeiPCommentActivity.mediaId);

        // Before login, play toasts and goes to LoginActivity; after TestData.logIn, a tap on the
        // picture starts VideoActivity with the row's url and title.
        row.findViewById(R.id.iv_play).performClick();
        assertEquals("登录后查看精彩视频", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextActivity());
        TestData.logIn(main);
        row.findViewById(R.id.iv_post_content).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://localhost:8089/media/sample.mp4", play.getStringExtra("url"));
        assertEquals("今日推荐：城市夜景", play.getStringExtra("title"));
    }

    @Test
    public void videosLoadMoreUntilTheEndFooter() throws Exception {
        final AutoLoadFragment videos = show(1);
        final RecyclerView list = videos.mRecyclerView;
        // Each round scrolls to the last item and idles two seconds so the next page loads; the
        // result of idleUntil is not asserted, since later rounds may add nothing.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            TestData.idleUntil(new TestData.Condition() {
                public boolean holds() {
                    return list.getAdapter().getItemCount() >= 12;
                }
            });
        }
        // 12 rows, then the not_loading footer, and no loading row any more
        assertEquals(13, list.getAdapter().getItemCount());
        // Position 12 is the footer, the thirteenth item.
        list.scrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        View last = list.getLayoutManager().findViewByPosition(12);
        // The footer's first child is a TextView whose text must contain 没有更多.
        assertTrue(((TextView) ((android.view.ViewGroup) last).getChildAt(0)).getText().toString().contains("没有更多"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void picturesAskForStorageThenShowStillCachedAndGifImages() throws Exception {
        // Pictures are cached under radis on external storage. pic3.jpg is put there from a 64x64
        // image and pic4.png is removed, so row 2 must come from the cache and row 1 from a
        // download.
        File cache = new File(Environment.getExternalStorageDirectory(), "radis");
        cache.mkdirs();
        // pic3.jpg is already cached, as a 64x64 picture
        Files.copy(new File("stubs/data/media/avatar1.png").toPath(), new File(cache, "pic3.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        new File(cache, "pic4.png").delete();

        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager_main);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // No picture loads until storage is granted; answerStorageRequest grants first, then
        // delivers the result.
        answerStorageRequest(PackageManager.PERMISSION_GRANTED);
        final RecyclerView list = ((PicFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2)).mRecyclerView;
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                // Row 1 must show the 320-wide downloaded picture, and its file must now be in the
                // cache.
                View still = list.getLayoutManager().findViewByPosition(1);
                return still != null && new File(Environment.getExternalStorageDirectory(), "radis/pic4.png").exists()
                        && ((ImageView) still.findViewById(R.id.iv_post_content)).getDrawable().getIntrinsicWidth() == 320;
            }
        }));
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                // Row 0 must end up as a GifDrawable, an animated image rather than a still.
                return ((ImageView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_post_content)).getDrawable() instanceof GifDrawable;
            }
        }));
        View still = list.getLayoutManager().findViewByPosition(1);
        // Liking a picture shows the popup and, after the looper runs, sets the count to 83.
        still.findViewById(R.id.iv_up).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("83", text(still, R.id.tv_up_count));
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        View cached = list.getLayoutManager().findViewByPosition(2);
        // Row 2 shows the 64-wide cached file, so an existing cache file is used instead of the
        // server's picture.
        assertEquals(64, ((ImageView) cached.findViewById(R.id.iv_post_content)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void picturesFailedGifDownloadIsNotKeptAsTheCachedGif() throws Exception {
        // the server has no file under the gif's name, and answers 404
        File table = new File(store, "PicData.json");
        // Points the table at gone.gif instead of anim.gif, so that picture's download fails.
        Files.write(table.toPath(), new String(Files.readAllBytes(table.toPath()), "UTF-8").replace("anim.gif", "gone.gif").getBytes("UTF-8"));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The shared AsyncHttpClient is in a private static field of HttpClient. Its pool's
        // completed count rising, with no task active, means at least one download has ended and
        // none is still running.
        Field client = HttpClient.class.getDeclaredField("client");
        client.setAccessible(true);
        final ThreadPoolExecutor downloads = (ThreadPoolExecutor) ((AsyncHttpClient) client.get(null)).getThreadPool();
        final long before = downloads.getCompletedTaskCount();
        show(2);
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                return downloads.getCompletedTaskCount() > before && downloads.getActiveCount() == 0;
            }
        }));
        // A failed download must leave no file under the gif's name in the cache.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "radis/gone.gif").exists());
    }

    @Test
    public void picturesRefreshWithANewPostShowsEveryRow() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AutoLoadFragment pictures = show(2);
        // A newer picture added after the first load; after the refresh it comes first, and the
        // row at position 5 must still carry the expected caption.
        addRow("PicData", "{\"objectId\":\"newpic0001\",\"love\":\"0\",\"image0\":\"http://localhost:8089/media/pic1.jpg\",\"create_time\":\"2016-06-01 08:00:00\"}");
        pullToRefresh(pictures);
        pictures.mRecyclerView.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("紫色的晚霞", text(pictures.mRecyclerView.getLayoutManager().findViewByPosition(5), R.id.tv_post_content));
    }

    @Test
    public void picturesWithStorageRefusedToast() throws Exception {
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Denying storage shows the permission toast.
        answerStorageRequest(PackageManager.PERMISSION_DENIED);
        assertEquals("权限被拒绝，您必须开启应用才能正常运行", ShadowToast.getTextOfLatestToast());
    }

    /** Answers the pictures feed's storage request as the system does: a grant takes effect, then the result comes. */
    private void answerStorageRequest(int result) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Uses the request code of main's last permission request, so the result reaches the
        // request the feed made.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
    }

    @Test
    public void videosLikeCommentsAndPlayAfterLogin() throws Exception {
        AutoLoadFragment videos = show(1);
        View row = videos.mRecyclerView.getChildAt(0);
        // The first video starts at 507; a like makes it 508 on screen and, as a quoted string, in
        // VideoData.json.
        assertEquals("507", text(row, R.id.tv_up_count));
        row.findViewById(R.id.iv_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("508", text(row, R.id.tv_up_count));
        assertTrue(new String(Files.readAllBytes(new File(store, "VideoData.json").toPath()), "UTF-8").contains("\"508\""));

        // The comment button opens CommentActivity with the row's topic id in its static field.
        row.findViewById(R.id.iv_com).performClick();
        assertEquals(CommentActivity.class.getName(), nextActivity());
        assertEquals("21012", CommentActivity.topicId);

        // Before login the picture tap goes to LoginActivity; after logIn the play button starts
        // VideoActivity with the row's url.
        row.findViewById(R.id.iv_post_content).performClick();
        assertEquals(LoginActivity.class.getName(), nextActivity());
        TestData.logIn(main);
        row.findViewById(R.id.iv_play).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://localhost:8089/media/sample.mp4", play.getStringExtra("url"));

        // a newer video pushes the liked one down a row, and the like goes with it
        addRow("VideoData", "{\"objectId\":\"newvideo01\",\"love\":\"0\",\"create_time\":\"2016-06-01 08:00:00\"}");
        pullToRefresh(videos);
        // The new row at 0 can be liked, while the liked video, now at 1, stays disabled.
        assertTrue(likeEnabled(videos, 0));
        assertFalse(likeEnabled(videos, 1));
    }

    @Test
    public void articlesRefreshLikeAndComments() throws Exception {
        final AutoLoadFragment articles = show(3);
        View row = articles.mRecyclerView.getChildAt(0);
        row.findViewById(R.id.iv_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("142", text(row, R.id.tv_up_count));
        row.findViewById(R.id.iv_com).performClick();
        assertEquals("22012", CommentActivity.topicId);

        // pull to refresh reloads page 1 from the store, where the like was saved, below a newer article;
        // the like stays with its article
        addRow("TextData", "{\"objectId\":\"newtext001\",\"love\":\"0\",\"create_time\":\"2016-06-01 08:00:00\"}");
        pullToRefresh(articles);
        // The spinner is off after the refresh; the adapter holds ten articles plus one extra
        // item, and the liked article moves to position 1 with its 142.
        assertFalse(articles.mSwipeRefreshLayout.isRefreshing());
        assertEquals(10, articles.mRecyclerView.getAdapter().getItemCount() - 1);
        assertTrue(likeEnabled(articles, 0));
        assertFalse(likeEnabled(articles, 1));
        assertEquals("142", text(articles.mRecyclerView.getLayoutManager().findViewByPosition(1), R.id.tv_up_count));
    }

    @Test
    public void storeFailuresToastAndLeaveNoDialog() throws Exception {
        View row = show(1).mRecyclerView.getChildAt(0);
        // Points the store at a subdirectory the test never creates, so later store calls fail;
        // the like toasts and the count stays 507.
        System.setProperty("bmob.store.dir", new File(store, "gone").getPath());
        row.findViewById(R.id.iv_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("服务器出错了"));
        assertEquals("507", text(row, R.id.tv_up_count));

        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager_main);
        // Opening the articles page now fails its load with the busy toast and must leave no
        // LoadingDialogFragment behind.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("服务器忙，请稍后重试~", ShadowToast.getTextOfLatestToast());
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof LoadingDialogFragment);
        }

        // a failed refresh stops the spinner, in the articles and the pictures feed
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Articles, then pictures; the toast is reset before each pull, so the assert reads that
        // refresh's toast, and the spinner must be off after the failure.
        for (int page = 3; page >= 2; page--) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            AutoLoadFragment feed = (AutoLoadFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
            ShadowToast.reset();
            pullToRefresh(feed);
            assertEquals("服务器忙，请稍后重试~", ShadowToast.getTextOfLatestToast());
            assertFalse(feed.mSwipeRefreshLayout.isRefreshing());
        }
    }

    @Test
    public void bigImageOpensFromAPictureAndClosesOnTapAndBack() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Removing pic4.png makes row 1's picture download again, at its full 320 width.
        new File(Environment.getExternalStorageDirectory(), "radis/pic4.png").delete();
        final RecyclerView list = show(2).mRecyclerView;
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the big image twice; the first time a tap on its view closes it, the second time a
        // back key press does, without finishing the activity.
        for (int i = 0; i < 2; i++) {
            list.getLayoutManager().findViewByPosition(1).findViewById(R.id.rl_content).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The big image is a fragment in the activity's content container and is looked up
            // there after each click.
            final ShowBigImgFragment big = (ShowBigImgFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertTrue(TestData.idleUntil(new TestData.Condition() {
                public boolean holds() {
                    return big.longImageView.getDrawable() != null && big.longImageView.getDrawable().getIntrinsicWidth() == 320;
                }
            }));
            if (i == 0) {
                big.getView().performClick();
            } else {
                main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                assertFalse(main.isFinishing());
            }
            // A second of idle time lets the close finish before the test checks that the fragment
            // is removed.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            assertFalse(big.isAdded());
            // download callbacks that come after the close leave the unbound views alone
            ShowBigImgDownloadHandler late = new ShowBigImgDownloadHandler(big, store, false, true);
            late.onStart();
            late.onProgress(1, 2);
            late.onFinish();
        }
    }
}
