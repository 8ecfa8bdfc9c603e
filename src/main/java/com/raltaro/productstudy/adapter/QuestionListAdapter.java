/*
 * Binds each exam entry to a card with its name and a cover image loaded through Glide with
 * rounded corners. No placeholder or error image is set, so the cover stays empty while loading
 * and after a failed load.
 */
package com.raltaro.productstudy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ExambystageModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raltaro.productstudy.R;

import java.util.List;

/**
 * 题库选项列表
 */
public class QuestionListAdapter extends BaseAdapter<ExambystageModel, BaseViewHolder> {
    public QuestionListAdapter(List<ExambystageModel> dataList) {
        super(dataList);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder baseViewHolder, int position) {
        ExambystageModel item = getData().get(position);
        // The name uses the same view id as the course rows, inside the item_question layout.
        baseViewHolder.setText(R.id.tv_course_name, item.getExamName());
        ImageView imgView=baseViewHolder.itemView.findViewById(R.id.iv_course_cover);
        // Glide ties the request to the row's context, and the 14-pixel corner radius matches the
        // other card lists.
        Glide.with(baseViewHolder.itemView.getContext())
                .load(item.getExamImg())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                .into(imgView);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_question;
    }
}
