/*
 * Draws a divider after each RecyclerView child. getItemOffsets reserves mDividerHeight pixels
 * below each item in a vertical list, or to its right otherwise, and onDraw fills that same strip.
 * The first constructor draws the theme's listDivider drawable and the second a solid colour
 * through a Paint. The orientation passed in must match the layout manager's.
 */
package com.briterel.hahagou.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分割线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private int mOrientation;
    /**
     * Also the strip size for the theme drawable; the drawable's own height is ignored.
     */
    private int mDividerHeight = 2;
    private Drawable mDivider;
    private Paint mPaint;

    /**
     * 默认分割线：系统listDivider，高度2px
     */
    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * 自定义分割线
     *
     * @param dividerHeight 高度(px)
     * @param dividerColor  颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The last item gets an offset too, so a divider also appears after it.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left, top, right, bottom;
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                // A vertical child with bottom 100 and no margin gets a strip from y 100 to 102 at
                // the default height.
                top = child.getBottom() + lp.bottomMargin;
                bottom = top + mDividerHeight;
            } else {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                left = child.getRight() + lp.rightMargin;
                right = left + mDividerHeight;
            }
            // Each constructor sets up only one of the two: the Paint comes from the colour
            // constructor, the drawable from the other.
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            } else if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
