/*
 * Marks each option of a multi-choice question in the review by comparing the correct answer text
 * with the user's answer, either by option letter or by option content. If the user's letters or
 * content equal the answer exactly, rows found in the answer get the correct icon. Otherwise each
 * row is sorted into wrong pick, correct pick or unpicked. Matching uses String.contains on the
 * raw answer text, so a letter counts wherever it appears, for example "C" inside ["A","C"].
 */
package com.raltaro.productstudy.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ExamOptionsListBean;
import com.raltaro.productstudy.R;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class ParsingAnswerMultiAdapter extends BaseAdapter<ExamOptionsListBean, BaseViewHolder> {

    /**
     * Option letter by row index; row 0 is A and row 2 is C.
     */
    private String[] mNums = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"};

    private String mAnswer;
    private String mMyAnswer;
    private String mMyOptionContent="";//答案内容

    public ParsingAnswerMultiAdapter(List<ExamOptionsListBean> dataList, String answer, String myAnswer,String myOptionContent) {
        super(dataList);
        this.mAnswer = answer;
        this.mMyAnswer = myAnswer;
        this.mMyOptionContent=myOptionContent;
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
            // The color is reset on every bind because a recycled row may still carry the error
            // color set below.
            tvContent.setTextColor(baseViewHolder.itemView.getResources().getColor(R.color.textMain));

            // Example: answer ["A","C"] and my answer ["A","C"] are equal, so this branch runs and
            // rows A and C get the correct icon.
            if (mMyAnswer.equals(mAnswer) || mMyOptionContent.equals(mAnswer)) {//我的答案==答案 答对了
                // Each row is looked up in the answer by its letter or its own content.
                if (mAnswer.contains(mNums[position]) || mAnswer.contains(mModel.getExamOptionContent())) {
                    tvNum.setBackgroundResource(R.mipmap.icon_parsing_true);
                    llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                    tvContent.setSelected(false);
                }
            } else {
             // This marks a row the user chose that is not in the correct answer, matched by letter.
             if (mMyAnswer.contains(mNums[position]) && !mAnswer.contains(mNums[position])) {//选了错误的选项
                    tvNum.setBackgroundResource(R.mipmap.icon_parsing_false);
                    tvContent.setTextColor(baseViewHolder.itemView.getResources().getColor(R.color.color_FF7875));
                    llRoot.setBackgroundResource(R.drawable.shape_selection_item_error);
                    tvContent.setSelected(false);
                } else if ((mAnswer.contains(mNums[position]) && mMyAnswer.contains(mNums[position]))
                 ||(mAnswer.contains(mModel.getExamOptionContent()) && mMyOptionContent.contains(mModel.getExamOptionContent()))
                ) {//选了正确的选项
                    tvNum.setBackgroundResource(R.mipmap.icon_parsing_true);
                    llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                    tvContent.setSelected(false);
                }else  {//未选的选项
                    // Rows in neither answer, such as row D in the example, show their plain
                    // letter with no icon.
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
