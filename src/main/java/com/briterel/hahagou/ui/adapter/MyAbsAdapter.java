/*
 * Base list adapter that holds its rows in the List it was given and binds them through a per-row
 * ViewHolder. getView inflates layoutRes only when no recycled view is offered and keeps the
 * holder in the view's tag. It then passes the holder and the row to the subclass's showData.
 * typedQuantity turns quantity text into an int for subclasses.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表adapter：子类只需实现 showData
 * datas 是调用者传入的同一个 List（不复制），调用者改动后 notifyDataSetChanged 即可
 */
public abstract class MyAbsAdapter<T> extends BaseAdapter {
    protected Context context;
    protected int layoutRes;
    protected List<T> datas;

    public MyAbsAdapter(Context context, int layoutRes, List<T> datas) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        // There is no bounds check; an index outside datas throws IndexOutOfBoundsException.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        if (convertView == null) {
            // parent 可以为 null（外部直接调用 getView(i, null, null)）
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            vHolder = new ViewHolder(convertView);
            convertView.setTag(vHolder);
        } else {
            // A recycled view carries the holder that was attached to it when it was inflated
            // above.
            vHolder = (ViewHolder) convertView.getTag();
        }
        showData(vHolder, getItem(position));
        return convertView;
    }

    /**
     * 把一行数据显示到 vHolder 的控件上
     */
    public abstract void showData(ViewHolder vHolder, T data);

    /**
     * 数量输入框只能填数字: 空着算0, 超出int的长数字算作超过任何库存
     */
    protected static int typedQuantity(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // "12" gives 12 and "" gives 0. "99999999999" exceeds int and gives Integer.MAX_VALUE,
            // as does any other non-numeric text.
            return text.isEmpty() ? 0 : Integer.MAX_VALUE;
        }
    }

    public static class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // Each id is looked up with findViewById once per row view, and later calls return the
            // cached view, so repeated binds of a recycled row skip the search.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
