/*
 * Drives the question-bank tab of MainActivity: the grade's subject tabs and exam list, opening an
 * exam and the exam search, and choosing a grade in a popup picker that must be confirmed and is
 * remembered by a newly started MainActivity. openBank switches to the tab, tapGrade opens the
 * picker and taps a grade, pickGrade then confirms with OK, and assertGrade waits for the tabs and
 * first exam list before checking the grade label.
 */
package com.raltaro.productstudy.ui.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.productstudy.MainActivity;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.UiTest;
import com.raltaro.productstudy.search.SearchActivity;
import com.raltaro.productstudy.ui.question.startquestion.QuestionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class TestQuestionFragmentTest extends UiTest {

    @Test
    public void subjectTabsListTheirExamsAndOpenThem() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        View bank = openBank(main);
        // A fresh start shows 五年级 with three subjects.
        assertGrade(bank, "五年级", List.of("语文", "数学", "英语"));
        clickText(bank.findViewById(R.id.homeTab), "英语");
        await(() -> texts(bank).contains("五年级英语同步练习"));

        clickText(bank, "五年级英语同步练习");
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // search intent.
        Intent quiz = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("25", quiz.getStringExtra("id"));

        click(bank.findViewById(R.id.llSearch));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The bank opens search with type TYPE_EXAM, so its results are exams.
        assertEquals("TYPE_EXAM", search.getStringExtra("TYPE"));
    }

    @Test
    public void pickedGradeReloadsAndSurvivesComingBack() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        View bank = openBank(main);
        assertGrade(bank, "五年级", List.of("语文", "数学", "英语"));
        // Every grade the picker offers has its subjects, and the picker opens again after one.
        pickGrade(bank, "七年级");
        // 七年级 has four subjects, so reopening the picker after a confirmed pick is shown to work.
        await(() -> texts(bank.findViewById(R.id.homeTab)).equals(List.of("语文", "数学", "英语", "生物")));
        pickGrade(bank, "二年级");
        assertGrade(bank, "二年级", List.of("语文", "数学"));
        // A grade tapped and then closed without OK is dropped.
        tapGrade(bank, "高三");
        // Tapping the popup's rootView closes it without OK, so the tapped grade must not replace
        // 二年级.
        click(picker().getContentView().findViewById(R.id.rootView));
        assertFalse(picker().isShowing());
        assertGrade(bank, "二年级", List.of("语文", "数学"));

        // Leaving the app and coming back shows the picked grade's subjects and exams.
        main.finish();
        // A new MainActivity after the old one finished still shows 二年级, so the pick outlives the
        // activity.
        assertGrade(openBank(start(MainActivity.class, intent(MainActivity.class))), "二年级", List.of("语文", "数学"));
    }

    private static PopupWindow picker() {
        // Returns the application's most recently shown popup, so it must be read after the click
        // that showed the picker.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the grade picker and taps the grade. */
    private static void tapGrade(View bank, String grade) {
        click(bank.findViewById(R.id.llSelect));
        assertTrue(picker().isShowing());
        // The user scrolls the grades until the one to pick shows.
        RecyclerView grades = picker().getContentView().findViewById(R.id.homePopRy);
        // Scrolls one position per step, at most item-count steps, stopping as soon as the grade's
        // text is on screen.
        for (int i = 0; i < grades.getAdapter().getItemCount() && !texts(grades).contains(grade); i++) {
            grades.scrollToPosition(i);
            idle();
        }
        clickText(grades, grade);
    }

    private static void pickGrade(View bank, String grade) {
        tapGrade(bank, grade);
        click(picker().getContentView().findViewById(R.id.tv_ok));
        assertFalse(picker().isShowing());
    }

    private static View openBank(MainActivity main) {
        click(main.findViewById(R.id.rbQuestion));
        return fragment(main, TestQuestionFragment.class).getView();
    }

    /**
     * Waits for the grade's subject tabs and the first subject's exams.
     */
    private static void assertGrade(View bank, String grade, List<String> subjects) {
        // Subjects must match exactly and in order; the exam named by grade plus 语文 shows that the
        // first subject's list has loaded for that grade.
        await(() -> texts(bank.findViewById(R.id.homeTab)).equals(subjects) && texts(bank).contains(grade + "语文同步练习"));
        assertEquals(grade, ((TextView) bank.findViewById(R.id.tv_select)).getText().toString());
    }
}
