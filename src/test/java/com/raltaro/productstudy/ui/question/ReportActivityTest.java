/*
 * Opens ReportActivity with a Gson-serialised question list, as the quiz opens it, and checks the
 * counts, the drawn score ring and the teacher's comment for each score band, then the analysis
 * and continue buttons. report writes the answers into the questions before starting; check draws
 * the ring onto a bitmap-backed canvas and reads back the recorded text and arcs through
 * ShadowCanvas.
 */
package com.raltaro.productstudy.ui.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.ui.question.startquestion.ParsingActivity;
import com.raltaro.productstudy.ui.question.startquestion.QuestionActivity;
import com.raltaro.productstudy.ui.question.startquestion.QuestionActivityTest;
import com.raltaro.productstudy.weight.CircularProgressView;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.QuestionModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;

import java.util.List;

public class ReportActivityTest extends AppTest {

    /**
     * The same comment is expected for both failing rows, a score of 0 and of 40.
     */
    private static final String LOW = "老师点评：“是不是做的太快了点啊，下次多思考一下就不会掉坑里了，加油！”";

    /** The report for the questions with these answers (null: unanswered), opened as the quiz opens it. */
    private static ReportActivity report(List<QuestionModel> questions, String... answers) {
        // Only the first answers.length questions are changed; any further question keeps the
        // answer it came with.
        for (int i = 0; i < answers.length; i++) {
            questions.get(i).setMyAnswer(answers[i]);
        }
        Activity host = start(Activity.class, intent(Activity.class));
        // Exam id 11 is what the continue button reopens, as analysisAndContinue checks.
        ReportActivity.start(host, GsonUtils.fromObject(questions), "11");
        return next(host, ReportActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks the counts (correct, wrong plus unanswered, unanswered), then the ring as drawn: score,
     * band and score colour, arc start and sweep, and the teacher's comment.
     */
    private static void check(ReportActivity report, String counts, String score, String band, int color,
                              int start, int progress, String comment) {
        assertEquals(counts, text(report, R.id.tvSelectCorrect) + " " + text(report, R.id.tvSelectError) + " "
                + text(report, R.id.tvNotSelect));
        CircularProgressView ring = report.findViewById(R.id.progress);
        // ShadowCanvas records draw calls rather than pixels, so the ring's text and arcs can be
        // read back by index.
        Canvas canvas = new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888));
        ring.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals(score, drawn.getDrawnTextEvent(0).text);
        assertEquals(ContextCompat.getColor(report, color), drawn.getDrawnTextEvent(0).paint.getColor());
        assertEquals(band, drawn.getDrawnTextEvent(1).text);
        assertEquals(start, (int) drawn.getDrawnArc(1).startAngle);
        // The sweep is the progress percent of a full circle, so 50 gives 180 degrees, 70 gives
        // 252 and 90 gives 324.
        assertEquals(progress * 360 / 100, (int) drawn.getDrawnArc(1).sweepAngle);
        assertEquals(comment, text(report, R.id.tvComment));
    }

    @Test
    public void countsAndScoreBands() {
        // Five questions: exam 11's three followed by the first two of exam 12.
        List<QuestionModel> five = QuestionActivityTest.questions("11");
        five.addAll(QuestionActivityTest.questions("12").subList(0, 2));
        String multi = "[\"A\",\"C\"]";
        // With "" and null as the two unanswered, no answer is right, so the counts read 0 right,
        // 5 wrong or unanswered, 2 unanswered, and the score is 0.
        check(report(five, "A", "", "[\"A\"]", null, "C"), "0 5 2", "0", "不及格", R.color.color_FF7875, 90, 50, LOW);
        // Two right of five gives 40.0; the ring still shows progress 50 from angle 90, the same
        // as a score of 0, so progress follows the band, not the score.
        check(report(five, "B", "A", null, null, null), "2 3 3", "40.0", "不及格", R.color.color_FF7875, 90, 50, LOW);
        // Adding the right multi-choice pick makes three of five, 60.0, which moves to the middle
        // band: start 0, progress 70.
        check(report(five, "B", "A", multi, "A", null), "3 2 1", "60.0", "良好", R.color.color_73D13D, 0, 70,
                "勤奋学习会永远成为你的财富，同学再细心，努力一点你就是学尖尖哦，加油！");
        // Changing the fourth answer to B makes four right, 80.0, the top band: start -45,
        // progress 90.
        check(report(five, "B", "A", multi, "B", null), "4 1 1", "80.0", "优秀", R.color.color_2F54EB, -45, 90,
                "努力还是有回报的，继续努力，老师相信你一定会用行动证明这一切,再接再厉！");
    }

    @Test
    public void analysisAndContinue() {
        ReportActivity report = report(QuestionActivityTest.questions("11"), "B", null, "[\"A\",\"C\"]");
        click(report.findViewById(R.id.tvLook));
        ParsingActivity parsing = next(report, ParsingActivity.class);
        // The analysis lists every question of the report, all three of exam 11.
        assertEquals(3, ((RecyclerView) parsing.findViewById(R.id.answerRy)).getAdapter().getItemCount());

        click(report.findViewById(R.id.tvContinue));
        // Continue starts the quiz again for the same exam and finishes the report.
        assertEquals("11", next(report, QuestionActivity.class).getId());
        assertTrue(report.isFinishing());
    }
}
