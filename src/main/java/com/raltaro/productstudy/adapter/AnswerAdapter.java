/*
 * Shows one numbered square cell per question, sized so that six fit across the screen, and styles
 * each cell by whether the question has an answer recorded.
 */
package com.raltaro.productstudy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.common.util.ScreenUtils;
import com.talrinex.data.model.QuestionModel;
import com.raltaro.productstudy.R;

import java.util.List;

public class AnswerAdapter extends BaseAdapter<QuestionModel, BaseViewHolder> {

    public AnswerAdapter(List<QuestionModel> data) {
        super(data);
    }


    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_answer;
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvAnswer = holder.itemView.findViewById(R.id.tvAnswer);
        // Each cell is a sixth of the screen width minus 8dp, and the 4dp margins on both sides
        // add that 8dp back, so six cells exactly fill a row. On a 1080 px screen at 3x density,
        // the cell is 180 - 24 = 156 px wide, and with 12 + 12 px of margins it takes 180.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth() / 6 - ScreenUtils.dp2px(8),
                ScreenUtils.getScreenWidth() / 6 - ScreenUtils.dp2px(8));
        layoutParams.bottomMargin = ScreenUtils.dp2px(4);
        layoutParams.topMargin = ScreenUtils.dp2px(4);
        layoutParams.leftMargin = ScreenUtils.dp2px(4);
        layoutParams.rightMargin = ScreenUtils.dp2px(4);

        tvAnswer.setLayoutParams(layoutParams);
        // Labels are 1-based, so position 0 shows "1".
        tvAnswer.setText("" + (position + 1));

        String myAnswer = getData().get(position).getMyAnswer();
        // Any non-empty recorded answer counts as answered, while null or empty gets the normal
        // style. Both branches set the colour and the background, so a recycled cell never keeps
        // the other state.
        if (!TextUtils.isEmpty(myAnswer)) {
            tvAnswer.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_2F54EB));
            tvAnswer.setBackgroundResource(R.drawable.shape_round_answer_checked);
        } else {
            tvAnswer.setTextColor(holder.itemView.getResources().getColor(R.color.textMain));
            tvAnswer.setBackgroundResource(R.drawable.shape_round_answer_normal);
        }

    }
}
