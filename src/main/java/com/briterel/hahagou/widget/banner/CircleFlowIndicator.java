/*
 * Draws one dot per count reported by the attached ViewFlow's getViewsCount: the current page's
 * dot is filled and the rest are outlined. setViewFlow supplies the count and forces a re-measure,
 * and onSwitched picks the filled dot. onMeasure and onDraw share the radius and spacing fixed in
 * the constructor.
 */
package com.briterel.hahagou.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图指示器: 每张图一个圆点, 当前页实心, 其余空心.
 */
public class CircleFlowIndicator extends View implements FlowIndicator {

    private ViewFlow mViewFlow;
    private int mCurrent;
    private float mRadius;
    private float mSpacing; // 相邻圆心的距离
    private Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        // Centre to centre is one diameter plus a 6 dp gap; at density 2 the radius is 8 px and
        // the spacing 28 px.
        mSpacing = 2 * mRadius + 6 * density;
        mActivePaint.setColor(Color.WHITE);
        mInactivePaint.setColor(Color.WHITE);
        mInactivePaint.setStyle(Paint.Style.STROKE);
        mInactivePaint.setStrokeWidth(density);
    }

    private int getCount() {
        return mViewFlow == null ? 0 : mViewFlow.getViewsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Spans from the first circle's edge to the last one's, plus 2 px slack. Three dots at
        // density 2 with no padding give 2 × 28 + 16 + 2 = 74 px.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + Math.max(count - 1, 0) * mSpacing + 2 * mRadius + 2);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * mRadius + 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // 整排在内容区居中
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // The x of the first centre. In a 74 px wide view with three dots, (74 − 56) / 2 = 9, so
        // the centres fall at 9, 37 and 65.
        float startX = getPaddingLeft() + (contentWidth - (count - 1) * mSpacing) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * mSpacing, cy, mRadius, i == mCurrent ? mActivePaint : mInactivePaint);
        }
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        mViewFlow = view;
        requestLayout();
        invalidate();
    }

    @Override
    public void onSwitched(View view, int position) {
        int count = getCount();
        // Pager positions may run past the dot count, so they wrap: with 3 dots, position 7 fills
        // dot 1. With no dots the modulo is skipped, avoiding division by zero.
        mCurrent = count == 0 ? 0 : position % count;
        invalidate();
    }

    @Override
    public void onScrolled(int h, int v, int oldh, int oldv) {
        // 只在翻页完成(onSwitched)时更新
    }
}
