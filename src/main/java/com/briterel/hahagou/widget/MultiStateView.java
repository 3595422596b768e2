/*
 * FrameLayout that shows one of four views at a time by state. The loading, empty and error views
 * are inflated and added in the constructor, and the first other child added, normally from XML,
 * becomes the content. ViewGroup routes its addView overloads through the three-argument form,
 * which is where the content view is caught. setViewState records the state, and setView makes
 * that state's view VISIBLE and the others GONE.
 */
package com.briterel.hahagou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.briterel.hahagou.R;

/**
 * 多状态布局: XML 里的子 View 是内容, 加载中/空/错误视图在构造时创建, 只显示当前状态的视图.
 * ERROR 视图含 R.id.tv_reload, EMPTY 视图含 R.id.tv_empty.
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, LOADING, EMPTY, ERROR
    }

    private View mContentView;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private ViewState mViewState = ViewState.CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        mLoadingView = inflater.inflate(R.layout.widget_state_loading, this, false);
        mEmptyView = inflater.inflate(R.layout.widget_state_empty, this, false);
        mErrorView = inflater.inflate(R.layout.widget_state_error, this, false);
        addView(mLoadingView);
        addView(mEmptyView);
        addView(mErrorView);
        // The state starts as CONTENT and no content view exists yet, so this hides all three
        // state views.
        setView();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The state views are assigned before they are added, so the identity checks below exclude
        // them. Only the first other child is tracked; later children are left untouched by
        // setView.
        super.addView(child, index, params);
        // 第一个不是状态视图的子 View 作为内容
        if (mContentView == null && child != mLoadingView && child != mEmptyView && child != mErrorView) {
            mContentView = child;
            setView();
        }
    }

    public View getView(ViewState state) {
        switch (state) {
            case LOADING:
                return mLoadingView;
            case EMPTY:
                return mEmptyView;
            case ERROR:
                return mErrorView;
            default:
                return mContentView;
        }
    }

    public void setViewState(ViewState state) {
        mViewState = state;
        setView();
    }

    private void setView() {
        for (ViewState state : ViewState.values()) {
            View view = getView(state);
            if (view != null) {
                view.setVisibility(state == mViewState ? View.VISIBLE : View.GONE);
            }
        }
    }
}
