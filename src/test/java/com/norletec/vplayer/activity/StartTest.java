/*
 * Checks the launch path: TestData.startFromSplash runs the splash screen through to MainActivity.
 * The test then waits until the star feed's RecyclerView has an adapter and a first row whose
 * caption is not empty.
 */
package com.norletec.vplayer.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norletec.vplayer.TestData;
import com.norletec.vplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        TestData.seedStore();
    }

    @Test
    public void splashLeadsToMainWithStarRows() throws Exception {
        final MainActivity main = TestData.startFromSplash();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview_refresh);
        // The result of idleUntil is asserted, so the test fails here rather than at getChildAt
        // when no row ever appears.
        assertTrue(TestData.idleUntil(new TestData.Condition() {
            public boolean holds() {
                return list.getAdapter() != null && list.getChildCount() > 0;
            }
        }));
        TextView caption = (TextView) list.getChildAt(0).findViewById(R.id.tv_post_content);
        assertTrue(caption.getText().length() > 0);
    }
}
