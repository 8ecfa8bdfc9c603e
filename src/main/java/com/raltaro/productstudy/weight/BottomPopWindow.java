/*
 * Full-screen popup listing course videos to choose from. The constructor inflates the layout and
 * wires the selection and close actions. setData fills the list, and setPosition marks a row as
 * selected. A tap on a row marks it, records its video address and reports position, address and
 * name to the OnItemClick listener. All showAsDropDown overloads route through the four-argument
 * form, which limits the height.
 */
package com.raltaro.productstudy.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.util.ScreenUtils;
import com.talrinex.data.model.CourseDetailModel;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.CourseBottomSelectdapter;
import com.raltaro.productstudy.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomPopWindow extends PopupWindow {
    View mPopView;
    private View conentView;
    /**
     * Holds the address of the most recently tapped video and is overwritten on each selection.
     */
    private String mSelectValue; //当前选中Value
    private Drawable backgroundDrawable = new ColorDrawable(0x20000000);
    OnItemClick onItemClick;
    private CourseBottomSelectdapter adapter;
    private List<CourseDetailModel> courses;


    public BottomPopWindow(Context context) {
        super(context);
        init(context);
    }

    /**
     * Replaces the adapter's rows with mlist and redraws. A null mlist fails in addAll.
     */
    public void setData(List<CourseDetailModel> mlist) {
        this.courses = mlist;
        adapter.getData().clear();
        adapter.getData().addAll(courses);
        adapter.notifyDataSetChanged();
    }

    public void setPosition(int position) {
        adapter.setPositionSelect(position);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.bottom_pop_layout, null);
        final View ivClose = mPopView.findViewById(R.id.ivClose);
        final View outView = mPopView.findViewById(R.id.rootView);
        final View contentView = mPopView.findViewById(R.id.contentView);
        // Same sizing as the answer popup: screen height minus dp2px(200).
        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(200)));
        final RecyclerView bottomPopRy = mPopView.findViewById(R.id.bottomPopRy);
        adapter = new CourseBottomSelectdapter(new ArrayList<>());
        bottomPopRy.setAdapter(adapter);
        adapter.setISelectValue((videoAddress, videoName, position) -> {
            // The tapped row is highlighted before the listener runs. The null check below lets
            // the selection show even when no listener is set.
            adapter.setPositionSelect(position);
            mSelectValue = videoAddress;
            if (onItemClick != null)
                onItemClick.onClickItem(position, videoAddress, videoName);
        });

        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow的背景
        setBackgroundDrawable(backgroundDrawable);
        setTouchable(true);
        setOutsideTouchable(true);
        // The backdrop and the close icon both dismiss the popup without notifying the listener.
        outView.setOnClickListener(v -> dismiss());
        ivClose.setOnClickListener(v -> dismiss());
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void showAsDropDown(View anchor) {
        this.showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Defaults to top-start gravity, so every shorter overload ends in the height-limiting
        // override below.
        this.showAsDropDown(anchor, xoff, yoff, Gravity.TOP | Gravity.START);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != WindowManager.LayoutParams.WRAP_CONTENT) {//兼容7.0
            if (getContentView().getContext() instanceof Activity) {
                int contentHeight = DeviceUtil.getContentHeight((Activity) getContentView().getContext());
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                // Space left below the anchor. For example, content height 1800 minus anchor top
                // 500 minus anchor height 100 leaves 1200. MATCH_PARENT (-1), or any height not
                // below 1200, becomes exactly 1200 before showing.
                int availableHeight = contentHeight - location[1] - anchor.getHeight();
                if (getHeight() > 0 && getHeight() < availableHeight) {
                    super.showAsDropDown(anchor, xoff, yoff, gravity);

                } else {
                    setHeight(availableHeight);
                    super.showAsDropDown(anchor, xoff, yoff, gravity);
                }
            }
        } else {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    public interface OnItemClick {
        void onClickItem(int position, String videoAddress, String videoName);
    }
}
