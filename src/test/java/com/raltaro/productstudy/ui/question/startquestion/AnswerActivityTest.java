/*
 * Starts AnswerActivity with position 7 and exam 13's questions as JSON, checks it lists three
 * numbered items, then taps the third and expects the activity to finish with RESULT_OK and
 * POSITION set to the tapped adapter position 2, not the start position 7 or the shown label 3.
 */
package com.raltaro.productstudy.ui.question.startquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.R;
import com.talrinex.common.util.GsonUtils;

import org.junit.Test;

public class AnswerActivityTest extends AppTest {

    @Test
    public void tapReturnsItsPosition() {
        Activity host = start(Activity.class, intent(Activity.class));
        AnswerActivity.start(host, 7, GsonUtils.fromObject(QuestionActivityTest.questions("13")));
        AnswerActivity activity = next(host, AnswerActivity.class);
        RecyclerView list = activity.findViewById(R.id.answerRy);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView third = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvAnswer);
        // The label is the adapter position plus one.
        assertEquals("3", third.getText().toString());

        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra(AnswerActivity.POSITION, -1));
    }
}
