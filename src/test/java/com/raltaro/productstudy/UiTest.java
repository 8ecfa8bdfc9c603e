package com.raltaro.productstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raltaro.productstudy.coursedetail.CourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the tests that read and tap a screen by what it shows.
 */
public abstract class UiTest extends AppTest {

    /**
     * Texts of the shown TextViews under root, in view order.
     */
    protected static List<String> texts(View root) {
        // Hidden TextViews are left out, so the list matches what a user sees on screen. Group
        // children are read depth-first, in view order.
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Taps the shown text under root: the nearest view around it that takes taps.
     */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        // Walks up to the nearest ancestor with a click listener. If no view up to the root takes
        // taps, the test ends with an exception here.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Searches depth-first, so the first shown match in view order wins. Returns null when no
     * shown TextView has exactly that text.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The course id of the course detail screen that the activity opened last.
     */
    protected static String courseOpened(Activity from) {
        // Each call consumes the started intent it reads, so a second call sees the next one.
        // Asserts that the intent opens the course detail screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("COURSE_ID");
    }

    /**
     * The activity's fragment of the given class (MainActivity holds one of each).
     */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Returns the first fragment of that class. With two of one class, the later one is never
        // found. Fails the test when there is none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
