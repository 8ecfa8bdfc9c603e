package com.raltaro.productstudy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ExamOptionsListBean;
import com.raltaro.productstudy.R;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.List;

/**
 * Multi-choice option list where each row toggles independently; selection state is kept per
 * position in isSelected.
 */
public class StartQuestionMultiItemAdapter extends BaseAdapter<ExamOptionsListBean, BaseViewHolder> {
    private List<ExamOptionsListBean> data;
    public StartQuestionMultiItemAdapter(List<ExamOptionsListBean> data) {
        super(data);
        this.data=data;
        init();
    }

    //用来记录用户的选择
    public HashMap<Integer, Boolean> isSelected;

    //初始化isSelected的数据
    public void init() {
        // Seeds every position with false so the Boolean lookup in binding never unboxes a missing
        // entry; positions outside the initial list would throw.
        isSelected = new HashMap<Integer, Boolean>();
        if (data!=null&&data.size()>0){
            for (int i = 0; i < data.size(); i++) {
                isSelected.put(i, false);
            }
        }

    }
    /**
     * Only six letters, so a seventh option throws when it binds.
     */
    private String[] mNums = {"A", "B", "C", "D","E","F"};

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
        tvNum.setText(mNums[position]);

        if (isSelected.get(position)) {
            tvNum.setTextColor(holder.itemView.getResources().getColor(R.color.white));
            tvNum.setBackgroundResource(R.drawable.shape_selection_item_num);
            llRoot.setBackgroundResource(R.drawable.shape_selection_item_pressed);
            tvContent.setSelected(true);

            // Both branches store the same letter, so an item's options value holds its letter
            // whether or not it is selected.
            item.setOptions(mNums[position]);
        } else {
            tvNum.setTextColor(holder.itemView.getResources().getColor(R.color.black));
            tvNum.setBackground(null);
            llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
            tvContent.setSelected(false);
            item.setOptions(mNums[position]);
        }

        tvContent.setOnClickListener(v -> {
            // The callback fires before the toggle, so at that moment isSelected still holds the
            // state from before the tap.
            mISelectValue.getSelectValue(mNums[position],item.getExamOptionContent(),position);
            if (!isSelected.get(position)) {
                isSelected.put(position, true);
                // Only this row needs redrawing because rows do not affect each other.
                notifyItemChanged(position);
            } else {
                isSelected.put(position, false);
                notifyItemChanged(position);
            }

        });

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

        void getSelectValue(String num,String content,int position);
    }
}
