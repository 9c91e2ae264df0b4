/*
 * Exercises the two comment screens, CommentActivity by topicId and MeiPCommentActivity by
 * mediaId, against the local server and a fresh store. Each test sets the static id before
 * building the activity, because static fields keep their values from earlier tests. Rows are
 * awaited with idleUntil, which advances the looper and sleeps in real time while HTTP answers
 * arrive. A list holds the comments plus one last row: a loading spinner while more may come,
 * otherwise a footer or a login prompt.
 */
package com.norletec.vplayer.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norletec.vplayer.R;
import com.norletec.vplayer.TestData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen size decides how many rows are laid out, and the tests read view holders by position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CommentActivityTest {
    @Before
    public void setUp() throws Exception {
        // Store first, then the server, which is started only once per JVM.
        TestData.seedStore();
        TestData.startServer();
    }

    @Test
    public void firstPageShowsUnderLoadingDialog() throws Exception {
        CommentActivity.topicId = "21001";
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class).setup().get();
        // The first page of topic 21001 fills 10 rows, and the 11th is the loading row.
        RecyclerView list = waitForRows(activity, 11); // 10 comments and the loading row

        // Exactly one dialog was shown during the load, and it is already closed.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("小明", text(list, 0, R.id.tv_user_name));
        // Post text is shown after four tab characters.
        assertEquals("\t\t\t\t哈哈哈笑死我了（1楼）", text(list, 0, R.id.tv_post_content));
        assertAvatarLoaded(list);
    }

    @Test
    public void endOfMediaListAppendsNextPageThenDropsLoadingRow() throws Exception {
        MeiPCommentActivity.mediaId = "600001";
        final MeiPCommentActivity activity = Robolectric.buildActivity(MeiPCommentActivity.class).setup().get();
        final RecyclerView list = waitForRows(activity, 11); // 10 comments and the loading row
        assertEquals("小明", text(list, 0, R.id.tv_user_name));
        assertEquals("\t\t\t\t哈哈哈笑死我了 第1条评论", text(list, 0, R.id.tv_post_content));
        assertAvatarLoaded(list);

        // Page 1 holds 3 comments, so comments reaches size 3 while the adapter still counts 11;
        // after the 1000 ms delay it counts 10 + 3 + 1 = 14.
        list.scrollToPosition(10); // binds the loading row: page 1 comes, shown after refreshDelay
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                return activity.comments.size() == 3;
            }
        }));
        assertEquals(11, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        assertEquals(14, list.getAdapter().getItemCount());
        // Position 10 is the first comment of page 1.
        assertEquals("\t\t\t\t厉害厉害 第11条评论", text(list, 10, R.id.tv_post_content));

        // Binding the last row again asks for the next page; the test waits until that row is no
        // longer a ProgressBar.
        list.scrollToPosition(13);
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                return !(list.findViewHolderForAdapterPosition(13).itemView instanceof ProgressBar);
            }
        }));
        // The page counter reaches 2 and the last row is now the footer; the shown-dialog count
        // stays 1, so later pages load without a loading dialog.
        assertEquals(2, activity.page);
        assertEquals(14, list.getAdapter().getItemCount()); // 13 comments and the footer
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void pullToRefreshReloadsFirstPage() throws Exception {
        CommentActivity.topicId = "21001";
        // Loads 14 rows first, so the pull's effect on the count is visible.
        final CommentActivity activity = Robolectric.buildActivity(CommentActivity.class).setup().get();
        RecyclerView list = waitForRows(activity, 11);
        list.scrollToPosition(10);
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                return activity.comments.size() == 3;
            }
        }));
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        assertEquals(14, list.getAdapter().getItemCount());

        list.scrollToPosition(0); // a pull starts at the top
        pull(activity);
        // The pull goes back to the first page: 10 comments and the loading row, with page reset
        // to 0.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(0, activity.page);
    }

    @Test
    public void noMediaCommentsFromStarFeedAsksToLogIn() throws Exception {
        // Built directly; the star list fills from the server's sample media.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView stars = (RecyclerView) main.findViewById(R.id.recyclerview_refresh);
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                return stars.getChildCount() > 0;
            }
        }));
        // Cleared first, so the next check proves the click set the id.
        MeiPCommentActivity.mediaId = null;
        stars.getChildAt(0).findViewById(R.id.iv_com).performClick(); // the newest star, 600003
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("600003", MeiPCommentActivity.mediaId);

        MeiPCommentActivity activity = Robolectric.buildActivity(MeiPCommentActivity.class, next).setup().get();
        // Media 600003 has no comments and nobody is logged in, so the list holds one row, the
        // login prompt.
        RecyclerView list = waitForRows(activity, 1);
        list.findViewById(R.id.tv_un_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // pulling again keeps one prompt and stops the spinner
        pull(activity);
        // After the pull the prompt row still has a single child, so no second prompt was added.
        assertEquals(1, ((ViewGroup) list.getChildAt(0)).getChildCount());
    }

    @Test
    public void emptyListShowsPromptByUser() throws Exception {
        // Topic 22002 has no comments.
        CommentActivity.topicId = "22002";
        CommentActivity post = Robolectric.buildActivity(CommentActivity.class).setup().get();
        waitForRows(post, 1).findViewById(R.id.tv_un_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());

        // After logging in, a newly built screen shows the footer text 没有更多了 instead of the login
        // prompt.
        TestData.logIn(post);
        post = Robolectric.buildActivity(CommentActivity.class).setup().get();
        assertEquals("没有更多了", text(waitForRows(post, 1), 0, 0));
        pull(post);
        // Pulling keeps one child in that row.
        assertEquals(1, ((ViewGroup) post.mRecyclerView.getChildAt(0)).getChildCount());
        // Media 600003 without comments shows the same footer once logged in.
        MeiPCommentActivity.mediaId = "600003";
        MeiPCommentActivity media = Robolectric.buildActivity(MeiPCommentActivity.class).setup().get();
        assertEquals("没有更多了", text(waitForRows(media, 1), 0, 0));
    }

    @Test
    public void serverErrorShowsBusyToast() throws Exception {
        // '#' ends the query, so the server misses the page and answers 400
        CommentActivity.topicId = "21001#";
        final CommentActivity post = Robolectric.buildActivity(CommentActivity.class).setup().get();
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                // firstLoadDone becomes true even when the request fails.
                return post.firstLoadDone;
            }
        }));
        assertEquals("服务器忙，请稍后重试", ShadowToast.getTextOfLatestToast());

        // Clearing the toasts means the next check can only see a toast from the media screen.
        ShadowToast.reset();
        MeiPCommentActivity.mediaId = "600001#";
        final MeiPCommentActivity media = Robolectric.buildActivity(MeiPCommentActivity.class).setup().get();
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                return media.firstLoadDone;
            }
        }));
        assertEquals("服务器忙，请稍后重试", ShadowToast.getTextOfLatestToast());
        // The loading dialog is closed after a failed load as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static RecyclerView waitForRows(final AutoLoadActivity activity, final int rows) throws Exception {
        final RecyclerView list = activity.mRecyclerView;
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                // Besides the row count, it waits for no layout pending, so view holders exist for
                // the positions the tests read.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == rows && !list.isLayoutRequested();
            }
        }));
        return list;
    }

    /** Text of a TextView in the row at position; id 0: the first footer view. */
    private static String text(RecyclerView list, int position, int id) {
        // Throws NullPointerException if the position has no view holder, that is if the row isn't
        // laid out.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Id 0 takes the row's first child, which is a TextView in the footer.
        return ((TextView) (id == 0 ? ((ViewGroup) row).getChildAt(0) : row.findViewById(id))).getText().toString();
    }

    private static void assertAvatarLoaded(RecyclerView list) throws Exception {
        // Reads the first child row, which is position 0 while the list is at the top.
        final ImageView avatar = (ImageView) list.getChildAt(0).findViewById(R.id.profile_image);
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                // Glide clears the view while it loads; the layout's own drawable is icon_user_info
                return avatar.getDrawable() != null
                        && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.icon_user_info;
            }
        }));
    }

    /** A pull on the list: the spinner shows and the layout's refresh listener runs; waits until the spinner stops. */
    private static void pull(AutoLoadActivity activity) throws Exception {
        final SwipeRefreshLayout layout = activity.mSwipeRefreshLayout;
        // setRefreshing only shows the spinner and doesn't call the listener, so the listener is
        // read from the private field mListener and called by hand.
        layout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                // Also waits for layout to settle, so row counts read next are current.
                return !layout.isRefreshing() && !layout.isLayoutRequested();
            }
        }));
    }
}
