/*
 * RecyclerView adapter that puts an optional header before the data rows and an optional footer
 * after them, shifting positions so subclasses see only data indices. getItemViewType tags each
 * adapter position. onCreateViewHolder wraps the header and footer in a FrameLayout holder and
 * passes data rows to onCreate. onBindViewHolder either swaps the header or footer view into its
 * container or calls onBind with the data index. Every change to the data, header or footer calls
 * notifyDataSetChanged.
 */
package com.briterel.hahagou.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头部和尾部的RecyclerView adapter，数据由本类持有（addDatas / clear）
 * 子类只需实现 onCreate 和 onBind，onBind 收到的是去掉头部后的真实位置
 */
public abstract class HFRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOTER = 2;

    private List<T> datas = new ArrayList<>();
    private View headerView;
    private View footerView;

    public void addDatas(List<T> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * 只保留一个头部，再次设置会替换之前的头部
     */
    public void setHeaderView(View header) {
        headerView = header;
        notifyDataSetChanged();
    }

    public void setFooterView(View footer) {
        footerView = footer;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // With a header, three items and a footer, getItemCount is 5: position 0 is the header,
        // positions 1 to 3 are data and position 4 is the footer.
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            // 头部/尾部放在一个容器里，替换头部时holder被复用也能显示新的View
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HolderView(container);
        }
        // Only TYPE_NORMAL reaches this point, so subclasses receive viewType 1 here.
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type != TYPE_NORMAL) {
            View view = type == TYPE_HEADER ? headerView : footerView;
            FrameLayout container = (FrameLayout) holder.itemView;
            // A view can have only one parent, so the header or footer is detached from any
            // earlier container before it is added. If it already sits in this container, nothing
            // is redone.
            if (view.getParent() != container) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
            }
            return;
        }
        int realPosition = getRealPosition(position);
        onBind(holder, realPosition, datas.get(realPosition));
    }

    @Override
    public int getItemCount() {
        return datas.size() + (headerView == null ? 0 : 1) + (footerView == null ? 0 : 1);
    }

    private int getRealPosition(int position) {
        // With a header, adapter position 2 maps to data index 1.
        return headerView == null ? position : position - 1;
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, T data);

    static class HolderView extends RecyclerView.ViewHolder {
        HolderView(View itemView) {
            super(itemView);
        }
    }
}
