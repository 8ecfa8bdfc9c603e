/*
 * Exercises the course detail screen: choosing episodes from the inline list, the bottom popup and
 * fullscreen playback. It also drives the comment popup through its empty-text and login checks
 * until a stored comment reaches the test server. A last test runs the presenter on its own,
 * loading a course's episodes through a proxy view.
 */
package com.raltaro.productstudy.coursedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.MyApplication;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.login.LoginActivity;
import com.raltaro.productstudy.login.LoginActivityTest;
import com.talrinex.data.model.CourseDetailModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class CourseDetailActivityTest extends AppTest {

    /**
     * A bare Activity hosts the launch so that CourseDetailActivity.start builds the intent and
     * next picks up the screen it opened.
     */
    private static CourseDetailActivity open(String courseId) {
        Activity host = start(Activity.class, intent(Activity.class));
        CourseDetailActivity.start(host, courseId);
        return next(host, CourseDetailActivity.class);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The name row of the list's item at position. */
    private static TextView row(RecyclerView list, int position) {
        // A row may be off screen, so the list scrolls to it and runs layout first; otherwise
        // findViewHolderForAdapterPosition returns null for an unbound position.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name);
    }

    @Test
    public void episodesPlayAndSwitchFromBothListsAndFullscreen() {
        CourseDetailActivity activity = open("2");
        assertEquals("选集（共16集)", activity.tvAll.getText().toString());
        assertEquals(16, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("原型绘制_尺寸", activity.detailPlayer.getTitleTextView().getText().toString());
        assertTrue(activity.isPlay);
        // Opening the screen plays the first episode at once, so row 0 starts selected.
        assertTrue(row(activity.recyclerView, 0).isSelected());

        click(activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rootView));
        assertEquals("设计趋势 常用交互事件", activity.detailPlayer.getTitleTextView().getText().toString());
        assertEquals("设计趋势 常用交互事件", activity.tvCourseName.getText().toString());
        assertTrue(row(activity.recyclerView, 2).isSelected());
        assertFalse(row(activity.recyclerView, 0).isSelected());

        click(activity.tvSelect);
        // The popup mirrors the inline selection: row 2 picked below is already marked, and a pick
        // in the popup moves the mark in both lists.
        RecyclerView all = latestPopup().getContentView().findViewById(R.id.bottomPopRy);
        assertTrue(latestPopup().isShowing());
        assertTrue(row(all, 2).isSelected());
        click(row(all, 4));
        assertEquals("网站设计规范2", activity.detailPlayer.getTitleTextView().getText().toString());
        assertTrue(row(all, 4).isSelected());
        assertTrue(row(activity.recyclerView, 4).isSelected());
        assertFalse(row(activity.recyclerView, 2).isSelected());
        // After ivClose, tvSelect opens the popup again.
        click(latestPopup().getContentView().findViewById(R.id.ivClose));
        click(activity.tvSelect);
        assertTrue(latestPopup().isShowing());
        click(activity.tvSelect);

        click(activity.detailPlayer.getFullscreenButton());
        assertNotNull(activity.detailPlayer.getFullWindowPlayer());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The first back leaves fullscreen without finishing the screen; the second finishes it.
        activity.onBackPressed();
        assertNull(activity.detailPlayer.getFullWindowPlayer());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void commentNeedsTextAndLoginThenReachesTheServer() {
        CourseDetailActivity activity = open("1");
        click(activity.tvComment);
        View window = latestPopup().getContentView();
        EditText text = window.findViewById(R.id.edtContent);
        click(window.findViewById(R.id.tvCommit));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        // The nanoTime suffix makes the text unique so this comment can be picked out among all
        // comments the server holds.
        String comment = "讲得清楚 " + System.nanoTime();
        text.setText(comment);
        ((RatingBar) window.findViewById(R.id.simpleRatingBar)).setRating(4);
        // Without a login, commit opens the login screen; after logging in, the popup is still
        // open with its text and rating, so commit is tapped again.
        click(window.findViewById(R.id.tvCommit));
        LoginActivityTest.logIn(next(activity, LoginActivity.class), server, "13800138000");
        click(window.findViewById(R.id.tvCommit));
        await(() -> !latestPopup().isShowing());
        JsonObject kept = null;
        // The last comment with a matching text is kept; the unique text means only this one
        // should match.
        for (JsonElement e : server.comments()) {
            if (comment.equals(e.getAsJsonObject().get("commentContent").getAsString())) {
                kept = e.getAsJsonObject();
            }
        }
        assertNotNull(kept);
        assertEquals(1, kept.get("courseId").getAsInt());
        assertEquals(4, kept.get("commentScore").getAsInt());
        // The comment is tied to the user who just logged in.
        assertEquals(MyApplication.getInstance().getLoginData().getId(), kept.get("userinfoId").getAsString());
        click(activity.tvComment);
        assertTrue(latestPopup().isShowing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void presenterLoadsTheCourseFromTheServer() {
        // The course screen as its presenter sees it, for course 3, keeping the episodes it is given.
        AtomicReference<List<CourseDetailModel>> data = new AtomicReference<>();
        // getCourseId answers "3" and videoPath an empty string; every other call, responseData
        // included, returns null.
        CourseDetailPresenter presenter = new CourseDetailPresenter();
        presenter.attachView((CourseDetailContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CourseDetailContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("responseData")) {
                        data.set((List<CourseDetailModel>) args[0]);
                    }
                    return method.getName().equals("getCourseId") ? "3" : method.getName().equals("videoPath") ? "" : null;
                }));
        // The episodes arrive asynchronously after start, so the test waits until responseData has
        // filled data.
        presenter.start();
        await(() -> data.get() != null);
        List<String> names = new ArrayList<>();
        for (CourseDetailModel model : data.get()) {
            names.add(model.getVideoListName());
        }
        // Course 3 has 41 episodes on the test server; the first and last names pin their order.
        assertEquals(41, names.size());
        assertEquals("交互事件", names.get(0));
        assertEquals("触发事件", names.get(40));
    }
}
