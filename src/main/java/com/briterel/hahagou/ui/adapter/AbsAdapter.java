package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表adapter：refresh 追加一页数据并把页码加一，clear 清空并回到第1页
 */
public abstract class AbsAdapter<T> extends BaseAdapter {
    protected Context context;
    protected int layoutRes;
    private List<T> list = new ArrayList<>();
    private int pageIndex = 1;//下一次要请求的页码

    public AbsAdapter(Context context, int layoutRes, List<T> data) {
        this.context = context;
        this.layoutRes = layoutRes;
        if (data != null) {
            list.addAll(data);
        }
    }

    public void refresh(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        pageIndex++;
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        pageIndex = 1;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }
        showData(vHolder, getItem(position));
        return convertView;
    }

    public abstract void showData(ViewHolder vHolder, T data);

    public static class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
