/*
 * Full-screen popup that shows a six-column grid of questions and a commit button. The constructor
 * inflates the layout and wires the clicks. setData fills the grid, setNumText updates the count
 * label, and showPop toggles the popup at the bottom of the anchor's window. Grid taps report only
 * their position, and commit dismisses the popup before notifying; both go through the single
 * OnItemClick listener.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.util.ScreenUtils;
import com.talrinex.data.model.QuestionModel;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.AnswerAdapter;
import com.raltaro.productstudy.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class AnswerPopWindow extends PopupWindow {
    View mPopView;
    private View conentView;
    private String mSelectValue; //当前选中Value
    /**
     * Semi-transparent dark backdrop drawn behind the popup content.
     */
    private Drawable backgroundDrawable = new ColorDrawable(0x20000000);
    /**
     * Must be set through setOnItemClick before the user taps a cell or commit, because both
     * callbacks call it without a null check.
     */
    OnItemClick onItemClick;
    private AnswerAdapter adapter;
    private List<QuestionModel> questions;
    TextView tvNum;


    public AnswerPopWindow(Context context) {
        super(context);
        init(context);
    }

    public void setData(List<QuestionModel> mlist) {
        this.questions = mlist;
        // Empties the adapter's data list and refills it from mlist before redrawing. A null mlist
        // fails in addAll.
        adapter.getData().clear();
        adapter.getData().addAll(questions);
        adapter.notifyDataSetChanged();
    }

    public void setNumText(String text) {
        tvNum.setText(text);
    }

    @SuppressLint("InflateParams")
    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.answer_pop_layout, null);
        View outView = mPopView.findViewById(R.id.rootView);
        TextView tvCommitPaper = mPopView.findViewById(R.id.tvCommitPaper);
        tvNum = mPopView.findViewById(R.id.tvNum);
        View contentView = mPopView.findViewById(R.id.contentView);
        // The list area is the screen height minus dp2px(200). For example, if dp2px(200) returns
        // 600 on a 2000 px screen, the area is 1400 px tall.
        contentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(200)));
        RecyclerView bottomPopRy = mPopView.findViewById(R.id.bottomPopRy);
        bottomPopRy.setLayoutManager(new GridLayoutManager(context, 6));
        adapter = new AnswerAdapter(new ArrayList<>());
        bottomPopRy.setAdapter(adapter);
        adapter.setOnItemViewClickListener((position, model) -> onItemClick.onClickItem(position));

        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow的背景
        setBackgroundDrawable(backgroundDrawable);
        setTouchable(true);
        setOutsideTouchable(true);
        // Taps on the backdrop root or on the count label close the popup without any callback.
        outView.setOnClickListener(v -> dismiss());
        tvNum.setOnClickListener(v -> dismiss());
        tvCommitPaper.setOnClickListener(v -> {
            // Dismisses first, so the popup is already closing when the listener reacts to the
            // commit.
            dismiss();
            onItemClick.onCommit();
        });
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
        this.showAsDropDown(anchor, xoff, yoff, Gravity.TOP | Gravity.START);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // On API 24 and above, with a height other than WRAP_CONTENT, the height is capped at the
        // space between the anchor's bottom and the content bottom. For example, content height
        // 1800, anchor top 300 and anchor height 100 give 1400. MATCH_PARENT is -1, so it fails
        // the > 0 check and the height becomes 1400. A fixed height already below the cap is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != WindowManager.LayoutParams.WRAP_CONTENT) {
            if (getContentView().getContext() instanceof Activity) {
                int contentHeight = DeviceUtil.getContentHeight((Activity) getContentView().getContext());
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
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

    /**
     * Toggles the popup: a call while it is showing closes it instead of showing it again.
     */
    public void showPop(View view) {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    public interface OnItemClick {
        void onClickItem(int position);

        void onCommit();
    }
}
