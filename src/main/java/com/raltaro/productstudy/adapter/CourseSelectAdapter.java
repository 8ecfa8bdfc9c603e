/*
 * Lists a course's videos as numbered rows and marks the current one with a selected title, a
 * playing icon and a distinct background. A tapped row is reported to the registered listener.
 * Selection changes only through setPositionSelect, which sets the index and redraws the whole
 * list.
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

public class CourseSelectAdapter extends BaseAdapter<CourseDetailModel, BaseViewHolder> {

    ISelectValue mISelectValue;
    /**
     * Defaults to 0, so the first video shows as playing before any selection is made.
     */
    private int mCurrentPosition = 0;

    public void setPositionSelect(int pos) {
        mCurrentPosition = pos;
        notifyDataSetChanged();
    }

    public CourseSelectAdapter(List<CourseDetailModel> data) {
        super(data);
    }


    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_course_select;
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        View rootView = holder.itemView.findViewById(R.id.rootView);
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        ImageView ivPlaying = holder.itemView.findViewById(R.id.ivPlaying);
        TextView tvNotVip = holder.itemView.findViewById(R.id.tvNotVip);
        tvName.setText((position + 1) + "." + getData().get(position).getVideoListName());
        // Both branches set all three visual states, so a recycled row never keeps the playing
        // look of another video.
        if (mCurrentPosition == position) {
            //根布局设置点击状态，背景，文字颜色
            tvName.setSelected(true);
            ivPlaying.setVisibility(View.VISIBLE);
            rootView.setBackgroundResource(R.drawable.shape_round_course_bg);
        } else {
            tvName.setSelected(false);
            ivPlaying.setVisibility(View.GONE);
            rootView.setBackgroundResource(R.drawable.shape_round_course_bg_normal);
        }

        // The label is hidden on every row, whatever the model holds.
        tvNotVip.setVisibility(View.GONE);

        // The whole row takes taps, and with no listener registered a tap does nothing. The
        // position passed back is the one captured at bind time.
        rootView.setOnClickListener((v) -> {
            if (mISelectValue != null) {
                mISelectValue.getSelectValue(getData().get(position).getVideoAddress(), getData().get(position).getVideoListName(), position);
            }
        });
    }




    public void setISelectValue(ISelectValue iSelectValue) {
        mISelectValue = iSelectValue;
    }

    public interface ISelectValue {
        void getSelectValue(String videoAddress, String videoName, int position);
    }
}
