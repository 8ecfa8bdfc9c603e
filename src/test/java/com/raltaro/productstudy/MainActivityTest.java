/*
 * Drives MainActivity against ApiServer through AppTest's helpers. One test clicks the bottom-bar
 * buttons, checks which fragment class the pager shows, then checks that the my-courses entry
 * opens LoginActivity. The other walks the back-press timing rule with Robolectric's shadow clock.
 */
package com.raltaro.productstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.raltaro.productstudy.login.LoginActivity;
import com.raltaro.productstudy.ui.home.HomeChildFragment;
import com.raltaro.productstudy.ui.home.HomeFragment;
import com.raltaro.productstudy.ui.question.TestQuestionFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainActivityTest extends AppTest {

    @Test
    public void bottomBarSwitchesTabsAndMyCoursesAsksForLogin() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        ViewPager pager = main.findViewById(R.id.mainViewPager);
        // The pager opens on the home tab.
        assertTrue(shown(pager) instanceof HomeFragment);
        click(main.findViewById(R.id.rbQuestion));
        assertTrue(shown(pager) instanceof TestQuestionFragment);
        click(main.findViewById(R.id.rbCourse));
        assertTrue(shown(pager) instanceof HomeChildFragment);
        click(main.findViewById(R.id.rbHome));
        assertTrue(shown(pager) instanceof HomeFragment);

        click(main.findViewById(R.id.tvMyCourse));
        // next fails unless the last started activity is LoginActivity, then starts it with that
        // intent.
        next(main, LoginActivity.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        // A device has been up for longer than two seconds, Robolectric's clock hasn't.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A second press after more than two seconds only warns again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        main.onBackPressed();
        // Counts every toast shown in this test: the two warnings.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // The gap since the last press is now 1 s, under the two-second window, so this third
        // press finishes the activity.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static Object shown(ViewPager pager) {
        // Returns the adapter's item for the current page; only its class is asserted.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }
}
