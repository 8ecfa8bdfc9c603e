package com.raltaro.productstudy.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.vip.VIPType;

import java.util.List;

/**
 * Lists membership packages with exactly one highlighted; the first package starts out selected.
 */
public class VIPItemAdapter extends BaseAdapter<VIPType, BaseViewHolder> {
    private int mCurrentPosition = 0;


    public VIPItemAdapter(List<VIPType> data) {
        super(data);
    }

    /**
     * Full refresh so the previously highlighted package is drawn as normal again.
     */
    public void setPositionSelect(int position) {
        mCurrentPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_vip;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        VIPType item = getData().get(position);
        if (item == null) return;
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        View llRootView = holder.itemView.findViewById(R.id.llRootView);
        TextView tvTypeName = holder.itemView.findViewById(R.id.tvTypeName);
        TextView tvMoney = holder.itemView.findViewById(R.id.tvMoney);
        TextView tvOriginalPrice = holder.itemView.findViewById(R.id.tvOriginalPrice);
        TextView tvY = holder.itemView.findViewById(R.id.tvY);
        ImageView ivOk = holder.itemView.findViewById(R.id.ivOk);

        //赋值
        tvTitle.setText(item.getJingle());
        tvTypeName.setText(item.getName());
        tvMoney.setText(item.getPrice());
        tvOriginalPrice.setText(item.getOldPrice());
        // Strike-through is added to the paint's other flags.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Every view changed for the selected state is reset in the else branch, because recycled
        // holders keep their old styling.
        if (mCurrentPosition == position) {
            llRootView.setBackgroundResource(R.drawable.shape_item_vip_selected);
            tvTitle.setBackgroundResource(R.mipmap.bg_vip_top_selected);
            ivOk.setVisibility(View.VISIBLE);
            tvMoney.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_FE7A38));
            tvY.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_FE7A38));
        } else {
            llRootView.setBackgroundResource(R.drawable.shape_item_vip_normal);
            tvTitle.setBackgroundResource(R.mipmap.bg_vip_top_normal);
            ivOk.setVisibility(View.GONE);
            tvMoney.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_E8B97D));
            tvY.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_E8B97D));
        }

        // Tapping a package only reports it through the callback; the highlight changes only when
        // the caller calls setPositionSelect.
        llRootView.setOnClickListener(v -> {
            mISelectValue.getSelectValue(item.getPrice(),item.getId(),position);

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

        void getSelectValue(String price,String packageId,int position);
    }
}
