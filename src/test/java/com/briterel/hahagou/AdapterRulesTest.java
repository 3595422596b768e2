package com.briterel.hahagou;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briterel.hahagou.ui.adapter.AbsAdapter;
import com.briterel.hahagou.ui.adapter.HFRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The paging and position rules of the list adapters that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {

    @Test
    public void pagedAdapterAsksForTheNextPageAndStartsOverWhenCleared() {
        AbsAdapter<String> adapter = new AbsAdapter<String>(RuntimeEnvironment.getApplication(), 0, null) {
            @Override
            public void showData(ViewHolder vHolder, String data) {
            }
        };
        assertEquals(1, adapter.getPageIndex());
        adapter.refresh(Arrays.asList("a", "b"));
        adapter.refresh(Arrays.asList("c"));
        assertEquals(3, adapter.getPageIndex());
        assertEquals(3, adapter.getCount());
        adapter.clear();
        assertEquals(1, adapter.getPageIndex());
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void headerShiftsRowsAndAReplacedHeaderIsTheOneShown() {
        final List<String> bound = new ArrayList<>();
        HFRecyclerAdapter<String> adapter = new HFRecyclerAdapter<String>() {
            @Override
            public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, String data) {
                bound.add(realPosition + data);
            }
        };
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        adapter.setHeaderView(first);
        adapter.setHeaderView(second);
        adapter.setFooterView(new View(RuntimeEnvironment.getApplication()));
        adapter.addDatas(Arrays.asList("a", "b"));
        assertEquals(4, adapter.getItemCount());

        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(header, 0);
        assertEquals(second, ((ViewGroup) header.itemView).getChildAt(0));
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, adapter.getItemViewType(2)), 2);
        assertEquals(Arrays.asList("1b"), bound);

        adapter.clear();
        assertEquals(2, adapter.getItemCount());
    }
}
