/*
 * Marks each option of a single-choice question in the review, where an answer may be stored as a
 * letter or as the option's text. A correct response gives only the matching row the correct icon.
 * A wrong response gives the chosen row the error look and the right row the correct icon. Every
 * other row shows its plain letter. The colour is reset at the top of each bind, so the per-row
 * decision always starts from the normal look.
 */
package com.raltaro.productstudy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ExamOptionsListBean;
import com.raltaro.productstudy.R;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class ParsingAnswerSingleAdapter extends BaseAdapter<ExamOptionsListBean, BaseViewHolder> {

    private String[] mNums = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"};

    private String mAnswer = "";
    private String mMyAnswer = "";
    private String mMyOptionContent = "";//答案内容

    public ParsingAnswerSingleAdapter(List<ExamOptionsListBean> dataList, String answer, String myAnswer, String myOptionContent) {
        super(dataList);
        this.mAnswer = answer;
        this.mMyAnswer = myAnswer;
        this.mMyOptionContent = myOptionContent;
    }


    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder baseViewHolder, int position) {
        ExamOptionsListBean mModel = getData().get(position);
        if (null != mModel) {
            TextView tvNum = baseViewHolder.itemView.findViewById(R.id.tv_num);
            View llRoot = baseViewHolder.itemView.findViewById(R.id.llRoot);
            TextView tvContent = baseViewHolder.itemView.findViewById(R.id.tv_content);
            RichText.from(mModel.getExamOptionContent())
                    .singleLoad(false).into(tvContent);
            // This resets a recycled row that may still have the error color.
            tvContent.setTextColor(baseViewHolder.itemView.getResources().getColor(R.color.textMain));

            // Example: answer "B" and mine "B" mark row 1, whose letter is B. On the content path,
            // mine "x" and answer "x" mark the row whose text is "x". The emptiness check keeps an
            // empty stored content from matching this way.
            if ((mMyAnswer.equals(mAnswer)&&mNums[position].equals(mAnswer)) || (!TextUtils.isEmpty(mMyOptionContent)&&mMyOptionContent.equals(mModel.getExamOptionContent())&&mAnswer.equals(mModel.getExamOptionContent()))) {//我的答案==答案 答对了
                tvNum.setBackgroundResource(R.mipmap.icon_parsing_true);
                llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                tvContent.setSelected(false);
            } else {
                // Example: answer "B" and mine "D" give row 3, letter D, the error look.
                if (!mMyAnswer.equals(mAnswer) && mNums[position].equals(mMyAnswer) || (!mMyOptionContent.equals(mAnswer) && mMyOptionContent.equals(mModel.getExamOptionContent()))) {
                    tvNum.setBackgroundResource(R.mipmap.icon_parsing_false);
                    tvContent.setTextColor(baseViewHolder.itemView.getResources().getColor(R.color.color_FF7875));
                    llRoot.setBackgroundResource(R.drawable.shape_selection_item_error);
                    tvContent.setSelected(false);
                }

                // This shows the right option after a wrong answer. The non-empty checks keep an
                // unanswered question from marking it. With mine "" and answer "B", row B fails
                // this test and the next one, and ends up as a plain letter.
                if (!TextUtils.isEmpty(mMyAnswer)&&  !mMyAnswer.equals(mAnswer) && mNums[position].equals(mAnswer) || (!TextUtils.isEmpty(mMyOptionContent)&& !mMyOptionContent.equals(mAnswer) && mAnswer.equals(mModel.getExamOptionContent()))) {//我的答案!=答案 我答了错后的 正确答案要显示出来
                    tvNum.setBackgroundResource(R.mipmap.icon_parsing_true);
                    llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                    tvContent.setSelected(false);
                } else if ((!mMyAnswer.equals(mAnswer) && mNums[position].equals(mMyAnswer)) || (!mMyOptionContent.equals(mAnswer) && mMyOptionContent.equals(mModel.getExamOptionContent()))) {//我选的错误选项
                    tvNum.setBackgroundResource(R.mipmap.icon_parsing_false);
                    tvContent.setTextColor(baseViewHolder.itemView.getResources().getColor(R.color.color_FF7875));
                    llRoot.setBackgroundResource(R.drawable.shape_selection_item_error);
                    tvContent.setSelected(false);
                } else {//未选的选项
                    // Plain letter and no icon for rows the user neither chose nor needed.
                    tvNum.setText(mNums[position]);
                    tvNum.setBackground(null);
                    llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                    tvContent.setSelected(false);
                }
            }
        }
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_child_question;
    }
}
