/*
 * Shows one article per row with its title and a cover image that Glide loads with 14 px rounded
 * corners. The default image shows both while loading and on failure.
 */
package com.raltaro.productstudy.adapter;

import android.view.View;
import android.widget.ImageView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ArticleListModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raltaro.productstudy.R;

import java.util.List;

public class ArticleListAdapter extends BaseAdapter<ArticleListModel, BaseViewHolder> {

    public ArticleListAdapter(List<ArticleListModel> data) {
        super(data);
    }


    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_article;
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        ArticleListModel model = getData().get(position);
        holder.setText(R.id.tvReadCount, "2020-4-1");
        holder.setText(R.id.tvTitle, model.getArticleName());

        ImageView ivCourse = holder.itemView.findViewById(R.id.iv_course_cover);

        // Loading into a view that already has a Glide request replaces that request, so a
        // recycled row does not end up showing the previous article's cover.
        Glide.with(holder.itemView.getContext()).load(model.getImgRes()).
                apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).placeholder(R.mipmap.iv_default_load).error(R.mipmap.iv_default_load)
                .into(ivCourse);
    }
}
