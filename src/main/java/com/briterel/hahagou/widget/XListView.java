/*
 * A ListView that grows a header when dragged down from the top and calls onRefresh if released
 * with the header past its fixed height. It calls onLoadMore when the footer is tapped, or when an
 * upward swipe comes to rest with the footer in view. onTouchEvent follows the finger and resizes
 * the header container through setHeaderHeight, then decides what to do on release.
 * mPullRefreshing and mPullLoading stay set until the owner calls stopRefresh or stopLoadMore. The
 * footer is only added when setAdapter runs.
 */
package com.briterel.hahagou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briterel.hahagou.R;

/**
 * 下拉刷新、加载更多的 ListView.
 * 在顶部下拉超过头部高度后松开调用 onRefresh; 点击底部或向上滑到底部时调用 onLoadMore(需 setPullLoadEnable(true)).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Finger travel is divided by this before it is added to the header: a 90 px drag grows the
     * header by (int)(90 / 1.8) = 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f; // 手指移动距离与头部拉出高度之比

    private IXListViewListener mListViewListener;

    // 下拉刷新
    private View mHeaderContainer;
    private TextView mHeaderHint;
    private ProgressBar mHeaderProgress;
    private int mHeaderHeight; // 超过此高度松开即刷新
    private boolean mPullRefreshing = false;
    /**
     * -1 means there is no previous y. The first event seen then seeds it, so the first delta is
     * 0, and any release resets it.
     */
    private float mLastY = -1;
    /**
     * Set on each move from the sign of the last delta; onScrollStateChanged only auto-loads after
     * an upward swipe.
     */
    private boolean mPullUp;

    // 加载更多
    private View mFooterView;
    private View mFooterContent;
    private TextView mFooterHint;
    private ProgressBar mFooterProgress;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.widget_xlistview_header, this, false);
        mHeaderContainer = header.findViewById(R.id.xlistview_header_container);
        mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint);
        mHeaderProgress = (ProgressBar) header.findViewById(R.id.xlistview_header_progressbar);
        // Read from the content's layout params, so the layout must give the content a fixed pixel
        // height; the container around it is what grows and shrinks.
        mHeaderHeight = header.findViewById(R.id.xlistview_header_content).getLayoutParams().height;
        addHeaderView(header, null, false);

        mFooterView = inflater.inflate(R.layout.widget_xlistview_footer, this, false);
        mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
        mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint);
        mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.xlistview_footer_progressbar);
        // Taps go through startLoadMore, which does nothing while load-more is disabled.
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 底部只加一次, 保证在最后
        if (getFooterViewsCount() == 0) {
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Enabling or disabling also drops any loading state and resets the footer text. Disabling
        // hides only the footer content; the footer row stays in the list.
        mPullLoading = false;
        setFooterLoading(false);
        mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public boolean ismPullRefreshing() {
        return mPullRefreshing;
    }

    /**
     * Only flips the flag; the header keeps its height and hint.
     */
    public void setmPullRefreshing(boolean pullRefreshing) {
        mPullRefreshing = pullRefreshing;
    }

    public void stopRefresh() {
        // The flag is cleared before the height reset so that setHeaderHeight writes the pull hint
        // again over the refreshing text.
        mPullRefreshing = false;
        mHeaderProgress.setVisibility(View.GONE);
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mPullLoading = false;
        setFooterLoading(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the previous event, not from the press; positive when the finger
                // moves down.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                mPullUp = deltaY < 0;
                int height = mHeaderContainer.getLayoutParams().height;
                // Resizes only while the first item is at the top, and then either on a downward
                // move or while the header is already out, so upward moves shrink the header
                // before the list scrolls.
                if (getFirstVisiblePosition() == 0 && (height > 0 || deltaY > 0)) {
                    // 在顶部下拉, 拉出头部
                    setHeaderHeight(height + (int) (deltaY / OFFSET_RADIO));
                    // Pins the list to the top so the drag grows the header instead of also
                    // scrolling the rows.
                    setSelection(0);
                }
                break;
            // Every action other than down and move, including up and cancel, ends the drag.
            default:
                mLastY = -1;
                int visible = mHeaderContainer.getLayoutParams().height;
                if (visible > mHeaderHeight) {
                    // 松开刷新: 头部停在自身高度, 直到 stopRefresh
                    mPullRefreshing = true;
                    setHeaderHeight(mHeaderHeight);
                    mHeaderHint.setText("正在刷新");
                    mHeaderProgress.setVisibility(View.VISIBLE);
                    if (mListViewListener != null) {
                        mListViewListener.onRefresh();
                    }
                } else if (visible > 0) {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        // Clamped at 0, so dragging up past closed leaves the header collapsed. The hint switches
        // to the release prompt only once the height exceeds mHeaderHeight.
        lp.height = Math.max(height, 0);
        mHeaderContainer.setLayoutParams(lp);
        if (!mPullRefreshing) {
            mHeaderHint.setText(lp.height > mHeaderHeight ? "松开刷新" : "下拉刷新");
        }
    }

    private void setFooterLoading(boolean loading) {
        mFooterProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        mFooterHint.setText(loading ? "正在加载" : "加载更多");
    }

    private void startLoadMore() {
        if (!mEnablePullLoad) {
            return;
        }
        // While this is true the idle-scroll trigger is skipped; stopLoadMore or setPullLoadEnable
        // clears it.
        mPullLoading = true;
        setFooterLoading(true);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 向上滑动停在底部时自动加载
        if (scrollState == SCROLL_STATE_IDLE && mPullUp && !mPullLoading
                && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
