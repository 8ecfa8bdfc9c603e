/*
 * Builds its image and text in code, stacked vertically and centred. empty and badNetwork each set
 * the image, the text and the tap action, then return this so a call can be chained.
 */
package com.raltaro.productstudy.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * Status page over a result list: an empty result with an image, or a bad network whose tap
 * retries.
 */
public class RequestResultStatusView extends LinearLayout {

    private final ImageView mImage;
    private final TextView mText;

    public RequestResultStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImage = new ImageView(context);
        mText = new TextView(context);
        addView(mImage);
        addView(mText);
    }

    public RequestResultStatusView empty(@DrawableRes int imageRes) {
        mImage.setImageResource(imageRes);
        mImage.setVisibility(VISIBLE);
        mText.setText("暂无数据");
        // Removes a retry listener left by badNetwork, so tapping the empty page does nothing.
        setOnClickListener(null);
        return this;
    }

    public RequestResultStatusView badNetwork(OnRetryListener listener) {
        // Hides the image but keeps any resource set earlier; a later empty call sets the image
        // and shows it again.
        mImage.setVisibility(GONE);
        mText.setText("网络异常，点击重试");
        // Each call replaces the previous listener, so only the latest retry action runs on a tap.
        setOnClickListener(v -> listener.onRetry());
        return this;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
