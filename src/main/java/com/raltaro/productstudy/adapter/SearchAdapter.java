/*
 * Shows search results as course cards by reusing the home course row layout with the name and a
 * rounded cover. It reads the item at the bound position from getData() for each field. No
 * placeholder is set, so the cover stays empty until Glide finishes.
 */
package com.raltaro.productstudy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.SearchResultBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raltaro.productstudy.R;

import java.util.List;

/**
 * 搜索 adapter
 */
public class SearchAdapter extends BaseAdapter<SearchResultBean, BaseViewHolder> {
    public SearchAdapter(List<SearchResultBean> dataList) {
        super(dataList);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder baseViewHolder, int position) {
        // The name goes into the same view id the home course row uses.
        baseViewHolder.setText(R.id.tv_course_name, getData().get(position).getCourseName());
        ImageView imgView=baseViewHolder.itemView.findViewById(R.id.iv_course_cover);
        // The request is tied to the row's context, so it follows that context's lifecycle. The
        // 14-pixel radius matches the home cards.
        Glide.with(baseViewHolder.itemView.getContext())
                .load(getData().get(position).getCourseImg())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                .into(imgView);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_home_curse;
    }
}
