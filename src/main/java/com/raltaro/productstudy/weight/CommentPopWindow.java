/*
 * Shows a full-screen popup where the user writes a comment and picks a star rating, then passes
 * both to a registered callback when commit is tapped. The constructor calls init once, which
 * inflates the layout and wires the text watcher, the commit and close buttons and the window
 * settings. showPop toggles the window at the bottom of a view. The showAsDropDown overloads all
 * lead to one that, on Android N and later, fits the height to the space below the anchor.
 * Committing does not close the window; the close icon or a touch outside does.
 */
package com.raltaro.productstudy.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrinex.data.model.VideoInfoVoListBean;
import com.raltaro.productstudy.R;
import com.raltaro.productstudy.util.DeviceUtil;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

/**
 * 自定义PopupWindow
 */
public class CommentPopWindow extends PopupWindow  {
    private View conentView;
    private List<VideoInfoVoListBean> videoInfoVoList;

    /**
     * ARGB colour: alpha 0x20 (32 of 255, about 12% opacity) over black, so the area around the
     * panel is only slightly dimmed.
     */
    private Drawable backgroundDrawable = new ColorDrawable(0x20000000);

    public void setData(List<VideoInfoVoListBean> videoInfoVoList) {
        this.videoInfoVoList = videoInfoVoList;
    }

    public CommentPopWindow(Context context) {
        super(context);
        init(context);
    }

    private String mSelectValue;
    View mPopView;
    private void init(Context context) {
        // Inflating with a null parent drops the root's XML layout params, so the window's size
        // comes from the setWidth and setHeight calls below.
        mPopView = LayoutInflater.from(context).inflate(R.layout.comment_popwindow, null);

        View popClose = mPopView.findViewById(R.id.ivClose);
        View rootView = mPopView.findViewById(R.id.rootView);
        View contentView = mPopView.findViewById(R.id.contentView);

        ScaleRatingBar ratingbar = mPopView.findViewById(R.id.simpleRatingBar);

        TextView tvCommit = mPopView.findViewById(R.id.tvCommit);

        EditText edtContent = mPopView.findViewById(R.id.edtContent);
        // Together with setSingleLine(false) and no horizontal scrolling, long input wraps onto
        // new lines instead of scrolling sideways.
        edtContent.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edtContent.setSingleLine(false);
        edtContent.setHorizontallyScrolling(false);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is selected while the field holds at least one character, whitespace
                // included. Typing "a" selects it and deleting back to empty clears it.
                tvCommit.setSelected(!TextUtils.isEmpty(s.toString()) && s.length() > 0);
            }
        });
        // The click does not check the selected state. The text is trimmed and the float rating is
        // cast to int, so 3.5 stars arrives as 3.
        tvCommit.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.commit(edtContent.getText().toString().trim(), (int) ratingbar.getRating());
            }
        });


        this.setContentView(mPopView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(backgroundDrawable);
        this.setTouchable(true);
        // With a background drawable set, a touch outside the content closes the window.
        this.setOutsideTouchable(true);
        popClose.setOnClickListener(v -> {
            dismiss();
        });

    }



    OnItemClick onItemClick;
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    /**
     * Callback for the commit button, given the trimmed text and the whole-star rating.
     */
    public interface OnItemClick {
        void commit(String content, int rating);
    }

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
        // MATCH_PARENT is -1, so getHeight() > 0 fails and the height is replaced with the space
        // below the anchor. For example, a content height of 2000, an anchor top of 300 and an
        // anchor height of 100 give 1600. The new height persists, so later calls keep 1600 unless
        // less space is free.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != WindowManager.LayoutParams.WRAP_CONTENT) {
            if (getContentView().getContext() instanceof Activity) {
                int screenHeight = DeviceUtil.getContentHeight((Activity) getContentView().getContext());

                int[] location = new int[2];
                anchor.getLocationOnScreen(location);

                int availableHeight = screenHeight - location[1] - anchor.getHeight();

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
     * This path bypasses showAsDropDown, so the height clamp is not applied and the window keeps
     * its MATCH_PARENT size.
     */
    public void showPop(View view) {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }
}
