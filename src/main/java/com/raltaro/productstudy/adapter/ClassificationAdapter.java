/*
 * Shows each category as a titled row that holds a nested list of its child categories. A tap on a
 * child goes to the registered listener together with the parent's name. Every bind creates a new
 * child adapter and stores it in one shared field. So getSelectValue and notifyItem act on the
 * child adapter of the row bound most recently.
 */
package com.raltaro.productstudy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ClassificationModel;
import com.raltaro.productstudy.R;

import java.util.List;

public class ClassificationAdapter extends BaseAdapter<ClassificationModel, BaseViewHolder> {

    private int mCurrentPosition = -1;
    ISelectValue mISelectValue;
    /**
     * This value is passed to every child adapter as its initial value, and nothing in this class
     * changes it from empty.
     */
    private String mValue = "";

    public ClassificationAdapter(List<ClassificationModel> data) {
        super(data);
    }

    SelectClassifyAdapter adapter;


    /**
     * Reads from whichever child adapter was created last. A bind must already have happened,
     * because the field starts out null.
     */
    public String getSelectValue() {
        return adapter.getSelectValue();
    }

    public void notifyItem() {
        notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }


    public interface ISelectValue {
        void getSelectValue(String id, String cName, int itemPosition, String parentName);
    }


    public void setPosition(int pos) {
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_classify_parent;
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvName = holder.itemView.findViewById(R.id.tvName);
        RecyclerView childRy = holder.itemView.findViewById(R.id.childRy);
        // An empty or null data list leaves the row untouched.
        if (getData() != null && getData().size() > 0) {
            tvName.setText(getData().get(position).getCname());
            childRy.setAdapter(adapter = new SelectClassifyAdapter(getData().get(position).getChild(), mValue));


            // The listener receives the child's id and name, its index in the child list, and the
            // parent row's name. With no listener set, the tap is dropped.
            adapter.setOnItemViewClickListener((item, bean) -> {
                if (mISelectValue != null) {
                    mISelectValue.getSelectValue(bean.getId(), bean.getCname(), item, getData().get(position).getCname());
                }
            });

        }
    }


    public void setISelectValue(ISelectValue iSelectValue) {
        mISelectValue = iSelectValue;
    }
}
