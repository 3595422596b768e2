/*
 * Robolectric checks of the app's list adapters: AbsAdapter's page counter, HFRecyclerAdapter's
 * header and footer positions, and that a row drawn into a recycled view shows its own data. Rows
 * come from small JSON lists that beans parses with Gson. assertAttributesShown runs the recycle
 * check for several BaseAdapters that all take the same goods JSON.
 */
package com.briterel.hahagou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.briterel.hahagou.bean.ExchangeGoodCallOutEntity;
import com.briterel.hahagou.bean.FasterSellItemEntity;
import com.briterel.hahagou.bean.GoodDetailEntity;
import com.briterel.hahagou.bean.GoodManReturnEntity;
import com.briterel.hahagou.bean.RecodeCallOutEntity;
import com.briterel.hahagou.bean.ScanGoodsEntity;
import com.briterel.hahagou.ui.adapter.*;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The paging and position rules of the list adapters that the screens rest on, and what a reused row shows. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {
    private static final Context C = RuntimeEnvironment.getApplication();
    // row 0 has no attributes, row 1 has one
    private static final String GOODS = "[{'store_number':'5','goods_number':'1','goods_attr':[]},"
            + "{'store_number':'5','goods_number':'2','goods_attr':[{'attr_name':'颜色','attr_value':'红'}]}]";

    @Test
    public void pagedAdapterAsksForTheNextPageAndStartsOverWhenCleared() {
        AbsAdapter<String> adapter = new AbsAdapter<String>(RuntimeEnvironment.getApplication(), 0, null) {
            @Override
            public void showData(ViewHolder vHolder, String data) {
            }
        };
        // Each refresh appends its rows and moves the page on by one, from 1 to 2 to 3, leaving 2
        // + 1 = 3 rows. clear goes back to page 1 with no rows.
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
        // The second header replaces the first, so the header still takes a single position.
        adapter.setHeaderView(second);
        adapter.setFooterView(new View(RuntimeEnvironment.getApplication()));
        adapter.addDatas(Arrays.asList("a", "b"));
        // One header, two data rows and one footer make 4 positions.
        assertEquals(4, adapter.getItemCount());

        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(header, 0);
        assertEquals(second, ((ViewGroup) header.itemView).getChildAt(0));
        // Position 2 is the second data row, so onBind receives real position 1 and "b". The
        // header bind at 0 never reaches onBind, which is why only "1b" is recorded.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, adapter.getItemViewType(2)), 2);
        assertEquals(Arrays.asList("1b"), bound);

        adapter.clear();
        // clear empties the data, but the header and footer keep their 2 positions.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void aReusedGoodsRowShowsItsOwnAttributesAndCount() {
        // beans parses GOODS into each adapter's own bean type; Gson accepts the single-quoted
        // JSON.
        FasterSellAdapter fast = new FasterSellAdapter(C, R.layout.fasterlist, beans(FasterSellItemEntity.BodyBean.DatasBean.class, GOODS));
        fast.setFunctionListener(new FasterSellAdapter.FunctionCallback() {
            @Override
            public void function(int position, int type, int num) {
            }

            @Override
            public void getNum(int position, int num) {
            }
        });
        View row = fast.getView(0, null, null);
        row.findViewById(R.id.img_add).performClick();
        // Row 1 drawn into row 0's view must show its own count of 1, not the 2 left in the view
        // by the add click. Row 0 drawn back into it shows 2 again.
        assertEquals("1", ((TextView) fast.getView(1, row, null).findViewById(R.id.tex_fontNum)).getText().toString());
        assertEquals("2", ((TextView) fast.getView(0, row, null).findViewById(R.id.tex_fontNum)).getText().toString());
        assertAttributesShown(fast, R.id.tex_goodsColor);
        fast.setViewCallBack(holder -> assertNotNull(holder));

        List<FasterSellItemEntity.BodyBean.DatasBean> picked = beans(FasterSellItemEntity.BodyBean.DatasBean.class, GOODS);
        assertAttributesShown(new FasterSellItemAdapter(C, R.layout.activity_faster_sell_detail, picked,
                Arrays.asList(new FasterSellItemAdapter.FlagSelect(0), new FasterSellItemAdapter.FlagSelect(0))), R.id.tex_goodsColor);
        assertAttributesShown(new ScanSellAdapter(C, R.layout.fasterlist, beans(ScanGoodsEntity.BodyBean.class, GOODS)), R.id.tex_goodsColor);
        assertAttributesShown(new OnSailDetailAdapter(C, R.layout.waitgooditem, beans(GoodDetailEntity.BodyBean.AttrsBean.class, GOODS),
                "T恤", "10101", null), R.id.tex_goodsAtrr);
        assertAttributesShown(new ReturnGoodsAdapter(C, R.layout.waitgooditem,
                beans(GoodManReturnEntity.BodyEntity.DatasEntity.DetailsEntity.class, GOODS)), R.id.tex_goodsAtrr);
    }

    @Test
    public void aReusedTransferOutRowShowsOnlyItsOwnStatus() {
        FrameLayout parent = new FrameLayout(C);
        CallOutAdapter out = new CallOutAdapter(C, beans(ExchangeGoodCallOutEntity.BodyEntity.DatasEntity.class,
                "[{'exchange_status':'0'},{'exchange_status':'3'}]"));
        RecyclerView.ViewHolder holder = out.onCreateViewHolder(parent, 0);
        View button = holder.itemView.findViewById(R.id.item_exchange_good_btn);
        out.onBindViewHolder((CallOutAdapter.CallOutViewHolder) holder, 0);
        out.onBindViewHolder((CallOutAdapter.CallOutViewHolder) holder, 1);
        // Binding status 3 over status 0 in the same holder must hide the button and remove its
        // click listener; binding status 0 again shows it.
        assertEquals(View.GONE, button.getVisibility());
        assertFalse(button.hasOnClickListeners());
        out.onBindViewHolder((CallOutAdapter.CallOutViewHolder) holder, 0);
        assertEquals(View.VISIBLE, button.getVisibility());

        CallOutRecodeAdapter records = new CallOutRecodeAdapter(C, beans(RecodeCallOutEntity.BodyBean.DatasBean.class,
                "[{'exchange_status':'4','exchange_time':'1500000000'},{'exchange_status':'1','exchange_time':'1500000000'}]"));
        holder = records.onCreateViewHolder(parent, 0);
        records.onBindViewHolder((CallOutRecodeAdapter.CalloutRecodeViewHolder) holder, 0);
        records.onBindViewHolder((CallOutRecodeAdapter.CalloutRecodeViewHolder) holder, 1);
        // Row 1 bound over row 0 must leave the time text empty and the time image with no
        // drawable, instead of row 0's values.
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.item_exchange_time)).getText().toString());
        assertNull(((ImageView) holder.itemView.findViewById(R.id.item_exchange_time_img)).getDrawable());
    }

    /** Binds row 0 (no attributes), then hands its view to row 1, whose attributes must show. */
    private static void assertAttributesShown(BaseAdapter adapter, int id) {
        TextView attributes = adapter.getView(1, adapter.getView(0, null, null), null).findViewById(id);
        assertEquals(View.VISIBLE, attributes.getVisibility());
        // The expected text is the attribute name and value joined by a full-width colon.
        assertEquals("颜色：红", attributes.getText().toString());
    }

    private static <T> List<T> beans(Class<T> type, String json) {
        // getParameterized builds the List<type> type at runtime, so one helper serves every bean
        // class.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
