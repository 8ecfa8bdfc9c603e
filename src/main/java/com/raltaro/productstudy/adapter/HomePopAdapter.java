/*
 * Shows a list of strings as tags; only the row at the current index gets the selected state and
 * the pressed background. A tap does not move the highlight. It only reports the row's text and
 * position to the registered listener. The highlight moves only through setPositionSelect, which
 * redraws every row.
 */
package com.raltaro.productstudy.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.raltaro.productstudy.R;

import java.util.List;

public class HomePopAdapter extends BaseAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any call. An index outside the list
     * highlights no row.
     */
    private int mCurrentPosition = 0; // 当前选中项索引

    /**
     * 设置选中项
     */
    public void setPositionSelect(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
        // Rebinds all rows so the old highlight is cleared as the new one is drawn.
        notifyDataSetChanged();
    }

    public HomePopAdapter(List<String> dataList) {
        super(dataList);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder baseViewHolder, int position) {
        // 获取主题文本控件
        TextView tvName = baseViewHolder.itemView.findViewById(R.id.tv_name);
        tvName.setText(getData().get(position));

        // Both branches set the state and the background, so a recycled row never keeps the
        // highlight of the row it showed before.
        if (mCurrentPosition == position) {
            tvName.setSelected(true);
            tvName.setBackgroundResource(R.drawable.shape_subject_pressed);
        } else {
            tvName.setSelected(false);
            tvName.setBackgroundResource(R.drawable.shape_subject_normal);
        }

        // 设置点击事件，把当前的值带过去
        tvName.setOnClickListener(view -> {
            // The lambda captures the position of this bind and reads the text at that index when
            // the tap happens.
            mISelectValue.getSelectValue(getData().get(position), position);
        });
    }

    ISelectValue mISelectValue;


    public void setISelectValue(ISelectValue mISelectValue) {
        this.mISelectValue = mISelectValue;
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_subject_pop;
    }

    public interface ISelectValue {
        void getSelectValue(String value, int position);
    }
}
