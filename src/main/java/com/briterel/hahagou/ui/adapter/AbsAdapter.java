/*
 * Paged list adapter that keeps its own copy of the rows and tracks the next page to request
 * alongside them.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表adapter：数据由本类持有，refresh 追加一页数据并把页码加一，clear 清空并回到第1页
 */
public abstract class AbsAdapter<T> extends MyAbsAdapter<T> {
    private int pageIndex = 1;//下一次要请求的页码

    public AbsAdapter(Context context, int layoutRes, List<T> data) {
        // A fresh ArrayList is passed up, so the caller's rows are copied once here and later
        // changes to the caller's list are not seen.
        super(context, layoutRes, new ArrayList<T>());
        if (data != null) {
            datas.addAll(data);
        }
    }

    public void refresh(List<T> data) {
        datas.addAll(data);
        // The counter advances even for an empty page: starting at 1, two refresh calls leave it
        // at 3.
        pageIndex++;
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        pageIndex = 1;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return datas;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
