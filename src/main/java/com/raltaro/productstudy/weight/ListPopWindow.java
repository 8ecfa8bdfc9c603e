/*
 * Shows a full-screen grade picker over a fixed list of twelve grade labels and keeps the
 * confirmed choice separately for the home page and the question page. A tap in the list only
 * moves the highlight and the pending label. OK writes the label and its index to
 * PreferencesRepository under keys chosen by mType, notifies the listener and dismisses. Any other
 * dismissal rolls the highlight back to the last confirmed index. showPop reloads the stored index
 * before toggling the window, and the showAsDropDown overloads fit the height below the anchor on
 * Android N and later.
 */
package com.raltaro.productstudy.weight;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.data.Constants;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.adapter.HomePopAdapter;
import com.raltaro.productstudy.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义PopupWindow
 */
public class ListPopWindow extends PopupWindow {
    private View conentView;
    private List<String> mPopList;

    private Drawable backgroundDrawable = new ColorDrawable(0x20000000);

    /**
     * Tracks whether showPop last opened the window, so the next call closes it; the dismiss
     * listener resets it.
     */
    private boolean isPopShowing = false;

    /**
     * HOME_PAGE selects the home keys; any other value, including 0 when setType was never called,
     * selects the question keys.
     */
    private int mType;
    public static final int HOME_PAGE = 1000;
    public static final int QUESTION_PAGE = 1001;
    public void setType(int fromPage) {
        this.mType = fromPage;
    }

    public ListPopWindow(Context context) {
        super(context);
        init(context);
    }

    private String mSelectValue;
    View mPopView;
    private void init(Context context) {
        // The persisted position is an index into this list, from 0 for the first entry to 11 for
        // the last, so the order must stay fixed.
        mPopList = new ArrayList<>();
        mPopList.add("一年级");
        mPopList.add("二年级");
        mPopList.add("三年级");
        mPopList.add("四年级");
        mPopList.add("五年级");
        mPopList.add("六年级");
        mPopList.add("七年级");
        mPopList.add("八年级");
        mPopList.add("九年级");
        mPopList.add("高一");
        mPopList.add("高二");
        mPopList.add("高三");

        mPopView = LayoutInflater.from(context).inflate(R.layout.home_pop_layout, null);
        View contentView = mPopView.findViewById(R.id.contentView);
        // The empty listener makes the panel clickable, so taps inside it are consumed and do not
        // reach rootView, whose click dismisses.
        contentView.setOnClickListener(v -> {

        });

        TextView tv_ok = mPopView.findViewById(R.id.tv_ok);
        View rootView = mPopView.findViewById(R.id.rootView);

        RecyclerView homePopRy = mPopView.findViewById(R.id.homePopRy);
        adapter = new HomePopAdapter(mPopList);
        homePopRy.setAdapter(adapter);
        // mLastPosition is the confirmed grade, mCurrentPosition the one tapped since.
        adapter.setISelectValue((selectValue, position) -> {
            // A tap changes only the pending index, the highlight and the label; nothing is stored
            // until OK.
            mCurrentPosition = position;
            adapter.setPositionSelect(position);
            this.mSelectValue = selectValue;
        });
        tv_ok.setOnClickListener(v -> {
            int lastPosition = mLastPosition;
            int currentPosition = mCurrentPosition;
            // Promoting the pending index before dismiss() below makes both indexes equal, so the
            // dismiss listener does not roll the choice back.
            if (lastPosition != currentPosition) {
                mLastPosition = currentPosition;
            }
            // A grade is kept only once OK confirms it.
            if (mSelectValue != null) {
                // Example: tapping the tenth entry on the home page stores its label and index 9
                // under the two home keys.
                if (mType == HOME_PAGE) {
                    PreferencesRepository.getDefaultInstance().setString(Constants.HOME_DEFAULT_VALUE_SELECT_GRADE, mSelectValue);
                    PreferencesRepository.getDefaultInstance().setInt(Constants.HOME_DEFAULT_VALUE_SELECT_GRADE_POSITION, currentPosition);
                } else {
                    PreferencesRepository.getDefaultInstance().setString(Constants.QUESTION_DEFAULT_VALUE_SELECT_GRADE, mSelectValue);
                    PreferencesRepository.getDefaultInstance().setInt(Constants.QUESTION_DEFAULT_VALUE_SELECT_GRADE_POSITION, currentPosition);
                }
            }
            // The listener is called even when no label has been tapped or restored, in which case
            // it receives null.
            if (onItemClick != null) {
                onItemClick.onClickItem(mSelectValue);
            }
            dismiss();
        });
        this.setContentView(mPopView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(backgroundDrawable);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // Tapping the backdrop closes without confirming, which sends the dismiss listener into
        // its rollback branch.
        rootView.setOnClickListener(v -> {
            dismiss();
        });

        this.setOnDismissListener(() -> {
            // Closing without OK goes back to the confirmed grade.
            if (mLastPosition != mCurrentPosition) {
                adapter.setPositionSelect(mLastPosition);
                mCurrentPosition = mLastPosition;
                mSelectValue = mPopList.get(mLastPosition);
            }
            isPopShowing = false;
        });
    }

    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClickItem(String grade);
    }

    HomePopAdapter adapter;
    /**
     * Both indexes default to 0, so before any grade is stored they point at the first entry.
     */
    private int mCurrentPosition;
    private int mLastPosition;

    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff, Gravity.START | Gravity.TOP);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != WindowManager.LayoutParams.WRAP_CONTENT) {
            if (getContentView().getContext() instanceof Activity) {
                int screenHeight = DeviceUtil.getContentHeight((Activity) getContentView().getContext());

                int[] location = new int[2];
                anchor.getLocationOnScreen(location);

                int availableHeight = screenHeight - location[1] - anchor.getHeight();

                // With MATCH_PARENT (-1), the else branch runs and the height becomes the space
                // below the anchor: for example, content height 2000, anchor top 300 and anchor
                // height 100 give 1600.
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

    public void showPop(View view) {

        int selectPosition;

        if (mType == HOME_PAGE) {
            // -1 means no grade has been stored for this page; the indexes are then left as they
            // were.
            selectPosition = PreferencesRepository.getDefaultInstance().getInt(Constants.HOME_DEFAULT_VALUE_SELECT_GRADE_POSITION, -1);
        } else {
            selectPosition = PreferencesRepository.getDefaultInstance().getInt(Constants.QUESTION_DEFAULT_VALUE_SELECT_GRADE_POSITION, -1);
        }

        if (selectPosition != -1) {
            // Setting both indexes to the stored value means nothing is pending when the window
            // opens.
            mLastPosition = mCurrentPosition = selectPosition;
            if (adapter != null) {
                adapter.setPositionSelect(selectPosition);
            }
        }


        if (isPopShowing) {
            dismiss();
        } else {
            showAsDropDown(view);
        }
        // Reads the real window state after showing or dismissing, so the next call toggles the
        // right way.
        isPopShowing = isShowing();
    }
}
