/*
 * Renders the answer review for a list of questions. Each row shows the numbered question and its
 * type, the correct answer, the analysis text and a nested list of options. The nested list gets
 * the single-choice review adapter when the type equals the single-choice label, and the
 * multi-choice one otherwise. Both receive the correct answer plus the user's stored answer letter
 * and content, so each option can be marked. Rows are read from mList, not from getData().
 */
package com.raltaro.productstudy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.common.util.CommonUtils;
import com.talrinex.data.model.QuestionModel;
import com.raltaro.productstudy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 答案解析
 */
public class ParsingAdapter extends BaseAdapter<QuestionModel, BaseViewHolder> {

    List<QuestionModel> mList = new ArrayList<>();

    public ParsingAdapter(List<QuestionModel> dataList) {
        super(dataList);
        // mList keeps the list passed in; binding reads from it and getList returns it.
        mList = dataList;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder baseViewHolder, int position) {
        QuestionModel mModel = mList.get(position);
        if (null != mModel) {
            TextView tvTitle = baseViewHolder.itemView.findViewById(R.id.tv_title);
            // The number is position plus one, so the first row starts with "1.". The type text
            // and the numbered content are combined by CommonUtils.getSpannableString.
            tvTitle.setText(CommonUtils.getSpannableString(mModel.getExamdetailTitle(), (position + 1) + "." + mModel.getExamdetailContent()));
            TextView tvSelect = baseViewHolder.itemView.findViewById(R.id.tv_select);
            tvSelect.setText(mModel.getExamdetailTitle());

            TextView tvDetail = baseViewHolder.itemView.findViewById(R.id.tvDetail);
            TextView tvDetailAnalyze = baseViewHolder.itemView.findViewById(R.id.tvDetailAnalyze);
            TextView tvAnswer = baseViewHolder.itemView.findViewById(R.id.tvAnswer);
            View llAnalyze = baseViewHolder.itemView.findViewById(R.id.llAnalyze);

            // These views are set visible on every bind. StartQuestionAdapter inflates the same
            // layout and does not touch them.
            tvDetailAnalyze.setVisibility(View.VISIBLE);
            tvAnswer.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            llAnalyze.setVisibility(View.VISIBLE);

            tvAnswer.setText("答案：" + mModel.getExamdetailAnswer());
            tvDetail.setText(mModel.getExamdetailAnalyze());

            RecyclerView rvItem = baseViewHolder.itemView.findViewById(R.id.ryItem);
            // Any other type, including null, takes the multi-choice adapter. A new nested adapter
            // is built on each bind, so the marks always reflect the current model.
            if ("单选".equals(mModel.getExamdetailTitle())) {
                rvItem.setAdapter(new ParsingAnswerSingleAdapter(mModel.getExamOptionsList(), mModel.getExamdetailAnswer(), mModel.getMyAnswer(),mModel.getMyOptionContent()));
            } else {
                rvItem.setAdapter(new ParsingAnswerMultiAdapter(mModel.getExamOptionsList(), mModel.getExamdetailAnswer(), mModel.getMyAnswer(),mModel.getMyOptionContent()));
            }
        }
    }

    ISelectValue mISelectValue;


    public void setISelectValue(ISelectValue mISelectValue) {
        this.mISelectValue = mISelectValue;
    }

    public interface ISelectValue {
        void getSelectValue(String value, int position);
    }


    /**
     * Returns mList itself, not a copy.
     */
    public List<QuestionModel> getList() {
        return mList;
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_start_question;
    }
}
