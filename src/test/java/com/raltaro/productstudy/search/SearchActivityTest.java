/*
 * Tests the search screen in its normal and exam types. Hot-search labels load from the server,
 * with a shorter list for the exam type, and each label opens a result screen with its text and
 * the screen's type. Searches made reappear as history after a resume and reopen with their type
 * when tapped. The bin clears them so they do not come back.
 */
package com.raltaro.productstudy.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivityTest extends AppTest {

    /**
     * The search screen is built through an ActivityController from the intent that start
     * produced, so the tests can pause and resume it later.
     */
    private ActivityController<SearchActivity> open(String type) {
        Activity host = start(Activity.class, intent(Activity.class));
        SearchActivity.start(host, type);
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        idle();
        return search;
    }

    /**
     * Every child of the container is cast to TextView; a child of another kind fails the test.
     */
    private static List<String> labels(SearchActivity activity, int id) {
        ViewGroup layout = activity.findViewById(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            texts.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The search the given activity started last: its text and type. */
    private static List<String> opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        return Arrays.asList(intent.getStringExtra("CONTENT"), intent.getStringExtra("TYPE"));
    }

    @Test
    public void hotCoursesAreLabelsThatSearch() {
        SearchActivity activity = open(SearchActivity.TYPE_NORMAL).get();
        await(() -> labels(activity, R.id.hotSearch).size() > 0);
        assertEquals(Arrays.asList("Axure基础入门", "产品原型设计实战", "产品经理入门", "三年级数学同步练习",
                "五年级数学同步练习", "五年级英语同步练习"), labels(activity, R.id.hotSearch));
        click(((ViewGroup) activity.findViewById(R.id.hotSearch)).getChildAt(2));
        assertEquals(Arrays.asList("产品经理入门", SearchActivity.TYPE_NORMAL), opened(activity));
    }

    @Test
    public void searchesAreKeptInTheHistoryUntilTheBinClearsIt() {
        ActivityController<SearchActivity> controller = open(SearchActivity.TYPE_EXAM);
        SearchActivity activity = controller.get();
        await(() -> labels(activity, R.id.hotSearch).size() > 0);
        assertEquals(Arrays.asList("三年级数学同步练习", "五年级数学同步练习", "五年级英语同步练习"),
                labels(activity, R.id.hotSearch));
        assertEquals(View.GONE, activity.findViewById(R.id.llHistory).getVisibility());

        // The surrounding spaces are trimmed before the search opens, as the assertion below
        // shows.
        activity.editSearch.setText(" 数学 ");
        click(activity.findViewById(R.id.tvSearch));
        assertEquals(Arrays.asList("数学", SearchActivity.TYPE_EXAM), opened(activity));
        // Each search is followed by pause and resume, as returning from the result screen would
        // be; the history checked below is what shows after that.
        controller.pause().resume();
        activity.editSearch.setText("语文");
        click(activity.findViewById(R.id.tvSearch));
        opened(activity);
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llHistory).getVisibility());
        // History lists the searches in the order they were made, the first one trimmed.
        assertEquals(Arrays.asList("数学", "语文"), labels(activity, R.id.historySearch));
        click(((ViewGroup) activity.findViewById(R.id.historySearch)).getChildAt(0));
        assertEquals(Arrays.asList("数学", SearchActivity.TYPE_EXAM), opened(activity));

        click(activity.findViewById(R.id.ivDelete));
        assertEquals(View.GONE, activity.findViewById(R.id.llHistory).getVisibility());
        // After the bin, a resume still shows no history, so clearing removes the saved entries
        // and not only the views.
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.llHistory).getVisibility());
        assertEquals(0, labels(activity, R.id.historySearch).size());
    }
}
