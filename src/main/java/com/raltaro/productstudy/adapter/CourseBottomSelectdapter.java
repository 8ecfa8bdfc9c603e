/*
 * Lists a course's videos as numbered rows, highlights the row at the current position, and
 * reports a tapped title to the registered listener. Tapping does not move the highlight. The
 * caller moves it with setPositionSelect, which redraws every row.
 */
package com.raltaro.productstudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.CourseDetailModel;
import com.raltaro.productstudy.R;

import java.util.List;

public class CourseBottomSelectdapter extends BaseAdapter<CourseDetailModel, BaseViewHolder> {

    /**
     * Starts at 0, so the first video is highlighted until another position is set.
     */
    private int mCurrentPosition = 0;
    ISelectValue mISelectValue;


    public CourseBottomSelectdapter(List<CourseDetailModel> data) {
        super(data);
    }


    public void setPositionSelect(int pos) {
        mCurrentPosition = pos;
        notifyDataSetChanged();
    }


    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_course_bottom_select;
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        View root = holder.itemView.findViewById(R.id.rootView); //背景图片
        ImageView ivNot = holder.itemView.findViewById(R.id.ivNotVipLook);
        // Numbers are 1-based, so a video at position 0 named "Intro" reads "1.Intro".
        tv_name.setText((position + 1) + "." + getData().get(position).getVideoListName());

        if (mCurrentPosition == position) {
            //根布局设置背景
            tv_name.setSelected(true);
            root.setBackgroundResource(R.drawable.shape_bottom_selection_pressed);
        } else {
            tv_name.setSelected(false);
            root.setBackgroundResource(R.drawable.shape_bottom_selection_normal);
        }

        // The icon is hidden on every row, whatever the model holds.
        ivNot.setVisibility(View.GONE);
        // Only the title text takes taps, and setISelectValue must be called before any tap
        // reaches here.
        tv_name.setOnClickListener((v) -> {//TODO 文字同时点击
            mISelectValue.getSelectValue(getData().get(position).getVideoAddress(), getData().get(position).getVideoListName(), position);

        });
    }

    public void setISelectValue(ISelectValue iSelectValue) {
        mISelectValue = iSelectValue;
    }

    public interface ISelectValue {
        void getSelectValue(String videoAddress, String videoName, int position);
    }
}
