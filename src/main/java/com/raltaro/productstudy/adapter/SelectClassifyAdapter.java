/*
 * Lists the child entries of a classification as menu items. It highlights the entry whose name
 * equals the string stored under "SELECT_NAME" in the default preferences. Because the highlight
 * is read from preferences on every bind, a caller changes it by storing a new name and then
 * calling setSelectPosition, which redraws all rows.
 */
package com.raltaro.productstudy.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.ClassificationModel;
import com.raltaro.productstudy.R;

import java.util.List;

/**
 * 分类选择
 */
public class SelectClassifyAdapter extends BaseAdapter<ClassificationModel.ChildBean, BaseViewHolder> {
    public SelectClassifyAdapter(List<ClassificationModel.ChildBean> dataList, String selectValue) {
        super(dataList);
        // Field initializers run after super() and before this line, so the passed value replaces
        // the field's default.
        this.mSelectValue = selectValue;
    }

    private int mSelectPosition = 0;
    private String mSelectValue = "一年级";

    public String getSelectValue() {
        return mSelectValue;
    }

    public void setSelectValue(String selectValue) {
        this.mSelectValue = selectValue;
    }

    /**
     * 设置选中项
     */
    public void setSelectPosition(int position) {
        mSelectPosition = position;
        // Redraws every row. Which row shows as selected still comes from preferences on each
        // bind.
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder baseViewHolder, int position) {
        // 获取当前项
        ClassificationModel.ChildBean item = getData().get(position);

        // 获取名称控件
        TextView tvName = baseViewHolder.itemView.findViewById(R.id.tvNM);
        // 设置名称
        tvName.setText(item.getCname());

        // 设置选中状态
        String selectedName = PreferencesRepository.getDefaultInstance().getString("SELECT_NAME", "");
        // The comparison is exact and case-sensitive. If two entries share the stored name, both
        // are highlighted.
        if (getData().get(position).getCname().equals(selectedName)) {
            tvName.setTextColor(baseViewHolder.itemView.getContext().getResources().getColor(R.color.color_5682FF));
            tvName.setBackground(baseViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_selected));
        } else {
            // Both branches set color and background, so a recycled row drops an old highlight.
            tvName.setTextColor(baseViewHolder.itemView.getResources().getColor(R.color.color_808080));
            tvName.setBackground(baseViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_normal));
        }
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_drawer_popup;
    }
}
