package com.raltaro.productstudy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ExamOptionsListBean;
import com.raltaro.productstudy.R;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice option list: at most one row is marked selected, tracked by mCurrentPosition, and
 * binding writes that state back into each item's checked flag.
 */
public class StartQuestionItemAdapter extends BaseAdapter<ExamOptionsListBean, BaseViewHolder> {
    /**
     * -1 means no option is selected yet, so every row binds as unselected.
     */
    private int mCurrentPosition = -1;
    /**
     * Option letters are looked up by row position, so a list longer than these fourteen entries
     * throws when the extra rows bind.
     */
    private String[] mNums = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"};

    private List<ExamOptionsListBean> answerDatas=new ArrayList<>();

    public StartQuestionItemAdapter(List<ExamOptionsListBean> answerDatas) {
        super(answerDatas);
        // Keeps the same list reference passed to super, so listeners receive the live data that
        // binding mutates.
        this.answerDatas = answerDatas;
    }

    public List<ExamOptionsListBean> getAnswerDatas() {
        return answerDatas;
    }

    /**
     * Rebinds every row because the old selection also has to be cleared, not just the new one
     * drawn.
     */
    public void setPositionSelect(int position) {
        mCurrentPosition = position;
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_child_question;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        ExamOptionsListBean item = getData().get(position);
        if (item == null) return;
        TextView tvNum = holder.itemView.findViewById(R.id.tv_num);
        View llRoot = holder.itemView.findViewById(R.id.llRoot);
        TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
        RichText.from(item.getExamOptionContent()).singleLoad(false).into(tvContent);


        // Position indexes the letter table directly; row 0 is "A".
        tvNum.setText(mNums[position]);
        if (mCurrentPosition == position) {
            tvNum.setTextColor(holder.itemView.getResources().getColor(R.color.white));
            tvNum.setBackgroundResource(R.drawable.shape_selection_item_num);
            llRoot.setBackgroundResource(R.drawable.shape_selection_item_pressed);
            tvContent.setSelected(true);
            // The checked flag on the model is only updated when a row binds, so rows never bound
            // keep their previous value.
            item.setChecked(true);
        } else {
            tvNum.setTextColor(holder.itemView.getResources().getColor(R.color.black));
            tvNum.setBackground(null);
            llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
            tvContent.setSelected(false);
            item.setChecked(false);
        }

        // The listener is called without a null check, so setISelectValue must be called before
        // any option is tapped.
        tvContent.setOnClickListener(v ->
                mISelectValue.getSelectValue(mNums[position],item.getExamOptionContent(),position,answerDatas));

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    ISelectValue mISelectValue;

    public void setISelectValue(ISelectValue selectValue) {
        this.mISelectValue = selectValue;
    }

    public interface ISelectValue {

        void getSelectValue(String num,String content,int position,List<ExamOptionsListBean> answerDatas);
    }
}
