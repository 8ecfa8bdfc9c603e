/*
 * Custom view that draws a circular progress ring with a score text and a description text inside
 * it. The constructor reads stroke widths, colors, an optional two-color gradient and the starting
 * progress from XML attributes. onMeasure fits a square into the padded area and builds the
 * gradient shader. onDraw paints a full background circle, a progress arc and the two texts.
 * Setters change the paints or values and call invalidate, and setProgress with a duration
 * animates the value.
 */
package com.raltaro.productstudy.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;

import com.talrinex.common.util.ScreenUtils;
import com.raltaro.productstudy.R;

@SuppressWarnings("unused")
public class CircularProgressView extends View {

    private RectF mRectF;
    private Paint mProgPaint, mBackPaint, mTextPaint,mCommentPaint;
    private int[] mColorArray;
    private String mText = "";
    private String mDescText = "";
    /**
     * Angle in degrees where the arc starts. 0 is the 3 o'clock position used by Canvas.drawArc,
     * and angles grow clockwise.
     */
    private int startAngle = 0;
    private int mProgress; // 当前进度

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        mBackPaint = new Paint(); // 创建画笔
        mBackPaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setAntiAlias(true);// 设置是否抗锯齿
        mBackPaint.setDither(true);// 设置绘制的颜色使用的是否是抖动
        // The fallback widths, 5 here and 10 for the progress paint, are raw pixels used when the
        // attribute is absent.
        mBackPaint.setStrokeWidth(a.getDimension(R.styleable.CircularProgressView_backWidth, 5));
        mBackPaint.setColor(a.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY));

        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE); // 绘制空心圆或 空心矩形
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        mProgPaint.setStrokeWidth(a.getDimension(R.styleable.CircularProgressView_progWidth, 10));
        mProgPaint.setColor(a.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));

        mTextPaint = new Paint();// 设置中心字体样式
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(ScreenUtils.dp2px(40));
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FF7875));
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mCommentPaint = new Paint();
        mCommentPaint.setStyle(Paint.Style.FILL);
        mCommentPaint.setAntiAlias(true);
        mCommentPaint.setTextSize(ScreenUtils.dp2px(20));
        mCommentPaint.setColor(ContextCompat.getColor(getContext(), R.color.black));
        mCommentPaint.setTextAlign(Paint.Align.CENTER);

        // -1 marks an absent color attribute. Color.WHITE is also -1, so a white gradient end
        // counts as absent. The gradient is used only when both ends are given.
        int colorOne = a.getColor(R.styleable.CircularProgressView_progStartColor, -1);
        int colorTwo = a.getColor(R.styleable.CircularProgressView_progFirstColor, -1);
        if (colorOne != -1 && colorTwo != -1) {
            mColorArray = new int[]{colorOne, colorTwo};
        } else {
            mColorArray = null;
        }
        mProgress = a.getInteger(R.styleable.CircularProgressView_progress, 0);
        a.recycle();
    }

    /**
     * Inner size, circle side and the circle's top-left corner. onMeasure recomputes them all, and
     * onDraw reads them.
     */
    int viewWide, viewHigh, mRectLength, mRectL, mRectT;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWide = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        viewHigh = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The side is the smaller inner dimension minus the wider stroke, so the stroke is not cut
        // at the edge. For example, an inner area of 200 x 300 with strokes 5 and 10 gives side
        // 190, left at padding + 5 and top at padding + 55.
        mRectLength = (int) ((viewWide <= viewHigh ? viewWide : viewHigh)
                - (mBackPaint.getStrokeWidth() > mProgPaint.getStrokeWidth() ? mBackPaint.getStrokeWidth() : mProgPaint
                .getStrokeWidth()));
        mRectL = getPaddingLeft() + (viewWide - mRectLength) / 2;
        mRectT = getPaddingTop() + (viewHigh - mRectLength) / 2;
        mRectF = new RectF(mRectL, mRectT, mRectL + mRectLength, mRectT + mRectLength);
        // The gradient runs vertically from y = 0 to y = measured width and is mirrored beyond
        // that.
        if (mColorArray != null && mColorArray.length > 1) {
            // 设置 进度色，圆 矩形图案
            mProgPaint.setShader(
                    new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mRectF, 0, 360, false, mBackPaint);
        // The sweep is progress * 360 / 100 in integer math, so progress acts as a percentage: 37
        // gives 13320 / 100 = 133 degrees. Nothing clamps the value, and anything from 100 up
        // draws a full ring.
        canvas.drawArc(mRectF, startAngle, mProgress * 360 / 100, false, mProgPaint);
        // The score baseline sits at half the inner height and the description baseline at height
        // / 1.5. For example, an inner height of 300 gives baselines at 150 and 200.
        canvas.drawText(mText, viewWide / 2, viewHigh / 2, mTextPaint);
        canvas.drawText(mDescText, viewWide / 2, viewHigh / 1.5f, mCommentPaint);
    }

    /**
     * 设置左右偏转角度
     *
     * @param startAngle 以中心线为基准，旋转角度
     */
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    /**
     * Takes a color resource id, not a color value, as do setBackColor and both resource-based
     * setProgColor overloads.
     */
    public void setTextColor(int textColor) {
        mTextPaint.setColor(ContextCompat.getColor(getContext(), textColor));
        invalidate();
    }

    /**
     * 设置中心文字
     */
    public void setScoreText(String text) {
        mText = text;
        invalidate();
    }

    public void setDescText(String text) {
        mDescText = text;
        invalidate();
    }
    public int getProgress() {
        return mProgress;
    }

    /**
     * Sets the value at once, with no animation and no range check.
     */
    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    /**
     * 动画设置当前进度
     *
     * @param progress 要设置的进度
     * @param duration 动画时长
     */
    public void setProgress(int progress, long duration) {
        if (duration <= 0) {
            setProgress(progress);
        } else {
            // Animates from the current value, so a second call mid-animation starts from wherever
            // the first has reached. The first animator is not stopped, and both keep writing
            // mProgress.
            ValueAnimator va = ValueAnimator.ofInt(mProgress, progress);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    CircularProgressView.this.mProgress = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            // The overshoot carries the value past the target before it settles, for example
            // briefly above 100 when animating to 100.
            va.setInterpolator(new OvershootInterpolator());
            va.setDuration(duration);
            va.start();
        }
    }

    /**
     * 设置背景宽度
     *
     * @param bgWidth Dimension
     */
    @SuppressWarnings("SameParameterValue")
    public void setBackWidth(int bgWidth) {
        // Only the paint changes. mRectF keeps its old inset until the next measure pass.
        mBackPaint.setStrokeWidth(bgWidth);
        invalidate();
    }

    /**
     * 设置背景颜色
     */
    public void setBackColor(int color) {
        mBackPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    /**
     * 设置进度条宽度
     *
     * @param progWidth Dimension
     */
    public void setProgWidth(int progWidth) {
        mProgPaint.setStrokeWidth(progWidth);
        invalidate();
    }

    /**
     * 设置进度条颜色
     *
     * @param color Color
     */
    public void setProgColor(int color) {
        mProgPaint.setColor(ContextCompat.getColor(getContext(), color));
        // A solid color drops any gradient, including one that onMeasure would otherwise rebuild
        // from mColorArray.
        mColorArray = null;
        mProgPaint.setShader(null); // 取消 进度色，圆 矩形图案
        invalidate();
    }

    /**
     * 设置 进度色，两种颜色
     *
     * @param clarOne 颜色1
     * @param clarTwo 颜色2
     */
    public void setProgColor(int clarOne, int clarTwo) {
        mColorArray = new int[]{ContextCompat.getColor(getContext(), clarOne), ContextCompat.getColor(getContext(), clarTwo)};
        // Before the view is measured, the gradient has zero length. onMeasure later rebuilds it
        // from mColorArray using the real width.
        mProgPaint.setShader(
                new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        invalidate();
    }

    /**
     * 设置 进度色，多种颜色
     *
     * @param clarArr 颜色数组
     */
    public void setProgColor(int[] clarArr) {
        // Fewer than two colors leaves the paint unchanged, since LinearGradient needs at least
        // two.
        if (clarArr == null || clarArr.length < 2) {
            return;
        }
        mColorArray = new int[clarArr.length];
        for (int i = 0; i < clarArr.length; i++) {
            mColorArray[i] = ContextCompat.getColor(getContext(), clarArr[i]);
        }
        mProgPaint.setShader(
                new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        invalidate();
    }

}
