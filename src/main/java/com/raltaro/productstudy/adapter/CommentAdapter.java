/*
 * Shows one comment per row: the user name, the time, the text, and a score drawn as a rating bar.
 */
package com.raltaro.productstudy.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.CommentListBean;
import com.raltaro.productstudy.R;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

public class CommentAdapter extends BaseAdapter<CommentListBean, BaseViewHolder> {


    public CommentAdapter(List<CommentListBean> data) {
        super(data);
    }


    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_comment;
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        // Views are looked up on each bind, and every field is set each time, so a recycled row
        // shows only the current comment.
        TextView tvUserName = holder.itemView.findViewById(R.id.tvUserName);
        ScaleRatingBar simpleRatingBar = holder.itemView.findViewById(R.id.simpleRatingBar);
        TextView tvTime = holder.itemView.findViewById(R.id.tvTime);
        TextView tvCommentContent = holder.itemView.findViewById(R.id.tvCommentContent);

        tvUserName.setText(getData().get(position).getUserinfoName());
        tvTime.setText(getData().get(position).getCommentTime());
        tvCommentContent.setText(getData().get(position).getCommentContent());
        // The score sets how much of the star bar is filled.
        simpleRatingBar.setRating(getData().get(position).getCommentScore());




    }
}
