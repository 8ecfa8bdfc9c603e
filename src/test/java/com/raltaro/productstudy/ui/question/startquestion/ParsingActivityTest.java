/*
 * Checks the analysis screen reached after a quiz, where each option is marked with a right icon,
 * a wrong icon or a plain letter. analysis plays exam 11 through QuestionActivity, submits,
 * confirms the dialog and opens the analysis from the report; page scrolls to a question and
 * returns its view; mark reads which icon resource backs an option's letter.
 */
package com.raltaro.productstudy.ui.question.startquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.ui.question.ReportActivity;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.QuestionModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class ParsingActivityTest extends AppTest {

    private static View page(RecyclerView pages, int position) {
        // Scrolling and idling first lets the page's holder be bound before it is looked up.
        pages.scrollToPosition(position);
        idle();
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The mark before option (0 = A): the resource of its icon, or null for a plain letter. */
    private static Integer mark(View page, int option) {
        RecyclerView options = page.findViewById(R.id.ryItem);
        View num = options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.tv_num);
        // No background means a plain letter; otherwise the shadow gives the resource the drawable
        // was created from.
        return num.getBackground() == null ? null : shadowOf(num.getBackground()).getCreatedFromResId();
    }

    /** The analysis pages of exam 11 answered A on its first question and these options on its third. */
    private static RecyclerView analysis(int... thirdPicks) {
        QuestionActivity quiz = QuestionActivityTest.open("11");
        QuestionActivityTest.pick(quiz, 0, 0);
        // The third question is scrolled into view first so its options can be found and tapped.
        quiz.recyclerView.scrollToPosition(2);
        idle();
        for (int option : thirdPicks) {
            QuestionActivityTest.pick(quiz, 2, option);
        }
        click(quiz.tvCommitPaper);
        // Submitting with the second question unanswered raises a confirm dialog, which OK
        // accepts.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        ReportActivity report = next(quiz, ReportActivity.class);
        click(report.findViewById(R.id.tvLook));
        return next(report, ParsingActivity.class).findViewById(R.id.answerRy);
    }

    @Test
    public void optionsAreMarkedAgainstTheAnswersWithTheAnalysis() {
        // Question 1 answered A, question 2 left blank, question 3 answered A and C.
        RecyclerView pages = analysis(0, 2);

        View wrong = page(pages, 0);
        assertEquals("答案：B", text(wrong, R.id.tvAnswer));
        assertEquals("日：竖、横折、横、横，共4画。", text(wrong, R.id.tvDetail));
        // Single choice answered A where B is right: the pick is marked wrong and the right
        // answer, unpicked, is still marked right.
        assertEquals(R.mipmap.icon_parsing_false, (int) mark(wrong, 0));
        assertEquals(R.mipmap.icon_parsing_true, (int) mark(wrong, 1));
        assertNull(mark(wrong, 2));

        View unanswered = page(pages, 1);
        assertEquals("答案：A", text(unanswered, R.id.tvAnswer));
        // The unanswered question leaves option B unmarked.
        assertNull(mark(unanswered, 1));

        View right = page(pages, 2);
        // Both picks of the right multi-choice answer A and C are marked right and B stays plain.
        assertEquals(R.mipmap.icon_parsing_true, (int) mark(right, 0));
        assertNull(mark(right, 1));
        assertEquals(R.mipmap.icon_parsing_true, (int) mark(right, 2));
    }

    @Test
    public void aPartlyRightMultiChoiceMarksEachPickRightOrWrong() {
        // Picks A and B on the multi-choice: A is right, B is wrong, and C, though part of the
        // answer, stays plain because it was not picked, unlike the single-choice case above.
        View partly = page(analysis(0, 1), 2);
        assertEquals(R.mipmap.icon_parsing_true, (int) mark(partly, 0));
        assertEquals(R.mipmap.icon_parsing_false, (int) mark(partly, 1));
        assertNull(mark(partly, 2));
        assertNull(mark(partly, 3));
    }

    @Test
    public void aRightMultiChoiceGivenByContentMarksOnlyItsOptions() {
        List<QuestionModel> questions = QuestionActivityTest.questions("11");
        QuestionModel multi = questions.get(2);
        // The answer is given as option contents rather than letters, and the report is opened
        // directly; A and C must still be matched to 红 and 绿 and marked right.
        multi.setExamdetailAnswer("[\"红\",\"绿\"]");
        multi.setMyAnswer("[\"A\",\"C\"]");
        multi.setMyOptionContent("[\"红\",\"绿\"]");
        Activity host = start(Activity.class, intent(Activity.class));
        ReportActivity.start(host, GsonUtils.fromObject(questions), "11");
        ReportActivity report = next(host, ReportActivity.class);
        click(report.findViewById(R.id.tvLook));

        View right = page(next(report, ParsingActivity.class).findViewById(R.id.answerRy), 2);
        assertEquals(R.mipmap.icon_parsing_true, (int) mark(right, 0));
        assertNull(mark(right, 1));
        assertEquals(R.mipmap.icon_parsing_true, (int) mark(right, 2));
        assertNull(mark(right, 3));
    }
}
