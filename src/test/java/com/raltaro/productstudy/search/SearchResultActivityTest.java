/*
 * Robolectric tests drive SearchResultActivity through paging, pull-to-refresh, an empty result
 * and a lost network, checking what the adapter holds and which screen a tapped result opens. open
 * launches the screen the way the app does and hands back the started activity, names reads the
 * adapter's course names in display order, and pull fakes a finger drag on the refresh layout.
 * offline points all HTTP through a refusing proxy by setting JVM-wide system properties, so the
 * @After hook turns it off again before any other test runs.
 */
package com.raltaro.productstudy.search;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.coursedetail.CourseDetailActivity;
import com.raltaro.productstudy.ui.question.startquestion.QuestionActivity;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.model.SearchResultBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.OkHttpClient;

public class SearchResultActivityTest extends AppTest {

    /**
     * Starts a bare host Activity and calls the screen's own static start on it, so the intent is
     * built exactly as callers build it, then returns the activity that next finds launched from
     * that host.
     */
    private static SearchResultActivity open(String content, String type) {
        Activity host = start(Activity.class, intent(Activity.class));
        SearchResultActivity.start(host, content, type);
        return next(host, SearchResultActivity.class);
    }

    private static List<String> names(SearchResultActivity activity) {
        List<String> names = new ArrayList<>();
        // Order is kept as the adapter holds it, because the tests assert on specific indices such
        // as the first and the eighteenth name.
        for (SearchResultBean bean : activity.adapter.getData()) {
            names.add(bean.getCourseName());
        }
        return names;
    }

    /** A finger pulling the refresh layout by dy (down if positive), then lifted. */
    private static void pull(View layout, float dy) {
        // Every event shares down time t and is spaced 50 ms apart; with dy = -300 from the centre
        // the finger moves to y-150 then y-300 and lifts there, an upward drag, while dy = 300
        // drags downward.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    @Test
    public void pagesLoadToTheEndAndRefreshFromPageOne() {
        SearchResultActivity activity = open("同步练习", SearchActivity.TYPE_EXAM);
        await(() -> names(activity).size() > 0);
        assertEquals(10, names(activity).size());
        assertEquals("一年级语文同步练习", names(activity).get(0));

        // Scrolling to index 9, the last of the ten first-page items, puts the list at its bottom
        // so the upward pull asks for more.
        activity.mRv.scrollToPosition(9);
        idle();
        pull(activity.mSrl, -300);
        // 18 names after the second load means it added 8, and 18 distinct names shows the second
        // page did not repeat the first.
        await(() -> names(activity).size() > 10);
        assertEquals(18, names(activity).size());
        assertEquals(18, new HashSet<>(names(activity)).size());
        assertEquals("六年级英语同步练习", names(activity).get(17));

        activity.mRv.scrollToPosition(0);
        idle();
        // A downward pull at the top refreshes: waiting for exactly 10 shows the list was replaced
        // by page one, not appended to.
        pull(activity.mSrl, 300);
        await(() -> names(activity).size() == 10);
        assertEquals("一年级语文同步练习", names(activity).get(0));

        // A result from an exam search opens the quiz, here for the item at position 1 whose id is
        // 12.
        click(activity.mRv.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("12", next(activity, QuestionActivity.class).getId());
    }

    @Test
    public void courseResultOpensTheCourse() {
        SearchResultActivity activity = open("Axure", SearchActivity.TYPE_NORMAL);
        await(() -> names(activity).size() > 0);
        assertEquals(List.of("Axure基础入门", "Axure交互设计"), names(activity));
        click(activity.mRv.findViewHolderForAdapterPosition(1).itemView);
        // A result from a normal search opens the course page instead, here course 3 for the
        // second result.
        assertEquals("3", next(activity, CourseDetailActivity.class).getCourseId());
    }

    @Test
    public void noResultShowsTheEmptyPage() {
        SearchResultActivity activity = open("没有这门课", SearchActivity.TYPE_NORMAL);
        await(() -> activity.mRrsv.getVisibility() == View.VISIBLE);
        // Child 1 of the status view holds its message text.
        assertEquals("暂无数据", ((TextView) activity.mRrsv.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, activity.mSrl.getVisibility());
    }

    /**
     * The server can't be reached: the first search and a load-more fail, their retries load the
     * first page and then the page that failed.
     */
    @Test
    public void networkFailureShowsBadNetworkPageAndRetriesLoad() throws Exception {
        offline(true);
        SearchResultActivity activity = open("同步练习", SearchActivity.TYPE_EXAM);
        await(() -> activity.mRrsv.getVisibility() == View.VISIBLE);
        assertEquals("网络异常，点击重试", ((TextView) activity.mRrsv.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, activity.mSrl.getVisibility());

        offline(false);
        // Tapping the status view retries the first search; the refresh layout then comes back
        // with the ten first-page items.
        click(activity.mRrsv);
        await(() -> activity.mRrsv.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.mSrl.getVisibility());
        assertEquals(10, names(activity).size());

        offline(true);
        activity.mRv.scrollToPosition(9);
        idle();
        // The count is taken before the pull so the wait below reacts only to a toast raised by
        // this failed load-more.
        int toasts = ShadowToast.shownToastCount();
        pull(activity.mSrl, -300);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Network Failed", ShadowToast.getTextOfLatestToast());
        offline(false);
        idle();
        // Pulling again once back online loads the page that failed, giving the same 18 distinct
        // names as a clean run.
        pull(activity.mSrl, -300);
        await(() -> names(activity).size() > 10);
        assertEquals(18, new HashSet<>(names(activity)).size());
    }

    @After
    public void online() throws Exception {
        offline(false);
    }

    /**
     * Off: requests go through a proxy that refuses them, as when the device has no network
     * (kept-alive connections, which would bypass it, are dropped first).
     */
    private static void offline(boolean off) throws Exception {
        if (!off) {
            // Removing all three properties sends requests straight to their host again.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
            return;
        }
        // Port 1 is closed on this machine and lies outside the ports the client's sockets take.
        System.setProperty("http.proxyPort", "1");
        System.setProperty("http.proxyHost", "127.0.0.1");
        // An empty exclusion list means no host, local ones included, skips the refusing proxy.
        System.setProperty("http.nonProxyHosts", "");
        // getApi is reached before INSTANCE is read, so the reflective reads happen after HttpMgr
        // has served the API.
        HttpMgr.getApi();
        // INSTANCE is static, hence instance.get(null); its client's pool is emptied so no idle
        // connection is reused past the proxy.
        Field instance = HttpMgr.class.getDeclaredField("INSTANCE");
        Field client = HttpMgr.class.getDeclaredField("mOkHttpClient");
        instance.setAccessible(true);
        client.setAccessible(true);
        ((OkHttpClient) client.get(instance.get(null))).connectionPool().evictAll();
    }
}
