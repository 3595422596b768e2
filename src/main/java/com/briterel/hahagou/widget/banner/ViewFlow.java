/*
 * A ViewPager that shows the pages of a plain Adapter, can advance itself on a timer, and reports
 * page changes and scrolls to a FlowIndicator. setAdapter wraps the Adapter in a PagerAdapter that
 * records each live page view in mViews by position. The page-change listener looks the selected
 * view up there for the indicator. The dot count comes from mSideBuffer, set apart from the
 * adapter, and the timer runs from startAutoFlowTimer until the view is detached.
 */
package com.briterel.hahagou.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 轮播图: 横向滑动显示 Adapter 的每一页, 可定时自动翻到下一页.
 * mSideBuffer 为真实图片数, 指示器按它画点.
 */
public class ViewFlow extends ViewPager {

    private int mSideBuffer;
    private long mTimeSpan = 3000;
    private FlowIndicator mIndicator;
    private SparseArray<View> mViews = new SparseArray<>();

    // 翻到下一页, 然后等 mTimeSpan 再翻
    private Runnable mFlowRunnable = new Runnable() {
        @Override
        public void run() {
            // Advances only when there are two or more pages, but always reposts itself, so the
            // loop keeps ticking until its callbacks are removed.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            postDelayed(this, mTimeSpan);
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    // mViews holds only instantiated pages, so the view passed on can be null when
                    // the selected page is not among them.
                    mIndicator.onSwitched(mViews.get(position), position);
                }
            }
        });
    }

    /**
     * 每页的 View 由 adapter.getView 给出
     */
    public void setAdapter(final Adapter adapter) {
        // Entries belong to the previous adapter's pages and are dropped.
        mViews.clear();
        super.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh view is requested for each page, with no convertView. Because the view
                // itself is returned as the key, isViewFromObject can match by identity.
                View view = adapter.getView(position, null, container);
                container.addView(view);
                mViews.put(position, view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                mViews.remove(position);
            }
        });
    }

    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = sideBuffer;
    }

    /**
     * 真实图片数(指示器的点数)
     */
    public int getViewsCount() {
        return mSideBuffer;
    }

    public void setFlowIndicator(FlowIndicator flowIndicator) {
        mIndicator = flowIndicator;
        // The indicator gets a back reference here, which it uses for its dot count; the argument
        // must not be null.
        mIndicator.setViewFlow(this);
    }

    public void setTimeSpan(long timeSpan) {
        mTimeSpan = timeSpan;
    }

    public void setSelection(int position) {
        setCurrentItem(position, false);
    }

    public void startAutoFlowTimer() {
        // Removing first keeps repeated calls from stacking several loops.
        removeCallbacks(mFlowRunnable);
        postDelayed(mFlowRunnable, mTimeSpan);
    }

    @Override
    protected void onScrollChanged(int h, int v, int oldh, int oldv) {
        super.onScrollChanged(h, v, oldh, oldv);
        if (mIndicator != null) {
            mIndicator.onScrolled(h, v, oldh, oldv);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting loop once the view leaves the window.
        removeCallbacks(mFlowRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 翻到某页时回调
     */
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }
}
