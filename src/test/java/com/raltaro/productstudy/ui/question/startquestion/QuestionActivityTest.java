/*
 * Tests the quiz screen and offers helpers the other quiz tests reuse: questions fetches an exam
 * through StartQuestionTask and waits for it, open launches QuestionActivity and waits for its
 * pages, and pick taps an option then runs the main looper 300 ms ahead. The tests cover moving on
 * after a single-choice pick, jumping through the answer sheet, how a multi-choice answer is
 * built, submitting with a question left blank, and picks surviving a full rebind of the pages.
 */
package com.raltaro.productstudy.ui.question.startquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.StartQuestionAdapter;
import com.raltaro.productstudy.ui.question.ReportActivity;
import com.talrinex.data.model.QuestionModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.StartQuestionTask;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class QuestionActivityTest extends AppTest {

    /** The exam's questions from the server, as the quiz gets them. */
    public static List<QuestionModel> questions(String examId) {
        // Holds the list the callback sets, so await can poll until it is there.
        AtomicReference<List<QuestionModel>> list = new AtomicReference<>();
        UseCaseHandler.getInstance().execute(new StartQuestionTask(), new StartQuestionTask.RequestValues(examId),
                new UseCase.UseCaseCallback<StartQuestionTask.ResponseValue>() {
                    @Override
                    public void onSuccess(StartQuestionTask.ResponseValue response) {
                        list.set(response.getData());
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // A failed fetch surfaces as an AssertionError carrying the server's
                        // message.
                        throw new AssertionError(errMsg);
                    }
                });
        await(() -> list.get() != null);
        return list.get();
    }

    static QuestionActivity open(String examId) {
        Activity host = start(Activity.class, intent(Activity.class));
        QuestionActivity.start(host, examId);
        QuestionActivity activity = next(host, QuestionActivity.class);
        // Waits for pages, since the questions arrive after the activity starts.
        await(() -> activity.recyclerView.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** The text of option (0 = A) of the question shown at position. */
    private static View option(QuestionActivity activity, int position, int option) {
        RecyclerView options = activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ryItem);
        // The option's content view is the tap target, as a user would tap the option's text.
        return options.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.tv_content);
    }

    /** Taps option (0 = A) of the question shown at position. */
    static void pick(QuestionActivity activity, int position, int option) {
        click(option(activity, position, option));
        // Running 300 ms of main-looper time lets the delayed work after a pick happen, such as
        // the move to the next question seen in the first test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void show(QuestionActivity activity, int position) {
        activity.recyclerView.scrollToPosition(position);
        idle();
    }

    @Test
    public void answersArePickedCheckedOnTheSheetAndSubmitted() {
        QuestionActivity activity = open("11");
        assertEquals("1/3", activity.tvNum.getText().toString());
        TextView title = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertTrue(title.getText().toString().contains("1.“日”字共有几画？"));

        pick(activity, 0, 1);
        // A single-choice pick moves the quiz on, from 1/3 to 2/3.
        assertEquals("2/3", activity.tvNum.getText().toString());

        click(activity.tvNum);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        RecyclerView items = sheet.getContentView().findViewById(R.id.bottomPopRy);
        assertEquals(3, items.getAdapter().getItemCount());
        // Tapping sheet item 2 closes the sheet and jumps to the third question.
        click(items.findViewHolderForAdapterPosition(2).itemView);
        assertFalse(sheet.isShowing());
        assertEquals("3/3", activity.tvNum.getText().toString());

        // A multi-choice answer is the options shown selected, in letter order.
        pick(activity, 2, 2);
        pick(activity, 2, 0);
        QuestionModel multi = ((StartQuestionAdapter) activity.recyclerView.getAdapter()).getList().get(2);
        assertEquals("[\"A\",\"C\"]", multi.getMyAnswer());
        assertEquals("[\"红\",\"绿\"]", multi.getMyOptionContent());
        // Tapping D twice selects it then clears it, leaving the answer as before.
        pick(activity, 2, 3);
        pick(activity, 2, 3);
        assertEquals("[\"A\",\"C\"]", multi.getMyAnswer());

        click(activity.tvNum);
        assertTrue(sheet.isShowing());
        click(sheet.getContentView().findViewById(R.id.tvCommitPaper));
        assertFalse(sheet.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The second question was skipped, so the dialog counts one unfinished.
        assertEquals("1道题未完成", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        click(dialog.findViewById(R.id.tvOk));
        assertTrue(activity.isFinishing());
        ReportActivity report = next(activity, ReportActivity.class);
        // Question 1 answered B and question 3 answered A and C are right, giving 2; the middle
        // count includes the unanswered question, which is also counted on its own.
        assertEquals("2", ((TextView) report.findViewById(R.id.tvSelectCorrect)).getText().toString());
        assertEquals("1", ((TextView) report.findViewById(R.id.tvSelectError)).getText().toString());
        assertEquals("1", ((TextView) report.findViewById(R.id.tvNotSelect)).getText().toString());
    }

    @Test
    public void picksStayWithTheirQuestionWhenPagesAreRedrawn() {
        QuestionActivity activity = open("26");
        List<QuestionModel> answers = ((StartQuestionAdapter) activity.recyclerView.getAdapter()).getList();
        pick(activity, 0, 1);
        // A full rebind redraws every page, so a pick must be restored from the question, not kept
        // by the view.
        activity.recyclerView.getAdapter().notifyDataSetChanged();
        show(activity, 0);
        assertTrue(option(activity, 0, 1).isSelected());

        // Two multi-choice pages each keep their own picks.
        show(activity, 2);
        // Question 3 gets A, the quiz scrolls away and back, then D is added and A tapped again to
        // clear it, leaving only D.
        pick(activity, 2, 0);
        show(activity, 3);
        show(activity, 2);
        pick(activity, 2, 3);
        pick(activity, 2, 0);
        assertFalse(option(activity, 2, 0).isSelected());
        assertEquals("[\"D\"]", answers.get(2).getMyAnswer());

        activity.recyclerView.getAdapter().notifyDataSetChanged();
        show(activity, 3);
        show(activity, 2);
        assertTrue(option(activity, 2, 3).isSelected());
        // Adding C after another rebind gives ["C","D"], again in letter order.
        pick(activity, 2, 2);
        assertEquals("[\"C\",\"D\"]", answers.get(2).getMyAnswer());
    }
}
