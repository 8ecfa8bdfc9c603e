/*
 * Checks the home fragment shown when MainActivity starts: its two-page banner turns by itself
 * over time, tapping one of its six articles opens WebActivity titled with the article and loading
 * its link, and each of three shortcut icons opens its own course.
 */
package com.raltaro.productstudy.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raltaro.productstudy.MainActivity;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.UiTest;
import com.raltaro.productstudy.web.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class HomeFragmentTest extends UiTest {

    @Test
    public void bannersTurnArticlesAndShortcutsOpenTheirPages() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        View home = fragment(main, HomeFragment.class).getView();

        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.homeBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Letting five seconds pass on the main looper runs the banner's timed turn, moving it
        // from page 0 to page 1.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, banner.getCurrentItem());

        RecyclerView articles = home.findViewById(R.id.homeChildRy);
        assertEquals(6, articles.getAdapter().getItemCount());
        clickText(articles, "产品经理是否要懂如何做运营?");
        WebActivity web = next(main, WebActivity.class);
        assertEquals("产品经理是否要懂如何做运营?", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle());
        // The WebView is the first child of the frame; the shadow records the last URL it was told
        // to load.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.WebActivity_fl)).getChildAt(0);
        assertEquals("https://mp.weixin.qq.com/s/Bhqef4NJf_6zNb6b65WaLQ", shadowOf(page).getLastLoadedUrl());

        // Shortcut i opens course i+1, so iv_prototype at index 1 must open course "2".
        int[] shortcuts = {R.id.iv_software_based, R.id.iv_prototype, R.id.iv_interaction};
        for (int i = 0; i < shortcuts.length; i++) {
            click(home.findViewById(shortcuts[i]));
            assertEquals(String.valueOf(i + 1), courseOpened(main));
        }
    }
}
