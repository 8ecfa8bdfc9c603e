/*
 * Binds each course entry to a row that shows its name and a rounded cover image loaded through
 * Glide. The base adapter inflates the row from the layout returned at the end and passes each
 * position to the bind method, which reads the item from getData().
 */
package com.raltaro.productstudy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ClassRoomModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raltaro.productstudy.R;

import java.util.List;

/**
 * 首页：课程列表
 */
public class HomeCourseAdapter extends BaseAdapter<ClassRoomModel, BaseViewHolder> {
    public HomeCourseAdapter(List<ClassRoomModel> dataList) {
        super(dataList);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder baseViewHolder, int position) {
        ClassRoomModel item = getData().get(position);
        baseViewHolder.setText(R.id.tv_course_name, item.getCourseName());
        ImageView imgView=baseViewHolder.itemView.findViewById(R.id.iv_course_cover);
        String url=item.getCourseImg();

        // Glide ties the request to the row's context and rounds the corners with a 14-pixel
        // radius. The same default image serves as the loading placeholder and the failure image,
        // so a failed load still shows a picture.
        Glide.with(baseViewHolder.itemView.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(imgView);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        // SearchAdapter uses this row layout too.
        return R.layout.item_home_curse;
    }
}
