/*
 * Shows a list of call-in records in a RecyclerView and opens a detail screen for one of them. The
 * constructor keeps the context and the caller's list. onCreateViewHolder inflates callin_record
 * for each new row, onBindViewHolder fills the holder from the entry at that position, and
 * getItemCount returns the list size. The row button starts CallInRecordDetailActivity with seven
 * of the entry's values as extras, including the amount and the raw time.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.CallinRecordEntity;
import com.briterel.hahagou.ui.activity.CallInRecordDetailActivity;
import com.briterel.hahagou.util.ImageLoaderUtil;
import com.briterel.hahagou.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CallinRecordAdapter extends RecyclerView.Adapter<CallinRecordAdapter.CallinRecordViewHolder> {
    private List<CallinRecordEntity.BodyBean.DatasBean> datasBeanList;
    private Context context;

    public CallinRecordAdapter(Context context, List<CallinRecordEntity.BodyBean.DatasBean> datasBeanList) {
        this.context = context;
        this.datasBeanList = datasBeanList;
    }

    @Override
    public CallinRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new CallinRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.callin_record, parent, false));
    }

    @Override
    public void onBindViewHolder(CallinRecordViewHolder holder, final int position) {
        ImageLoaderUtil.displayImage(context, datasBeanList.get(position).getGoods_thumb(), holder.itemExchangeThumb);
        // The title view shows the franchise name here, and the goods name moves into the store
        // line below.
        holder.itemExchangeGoodName.setText(datasBeanList.get(position).getFranchise_name());
        // Goods name and goods number are joined with no separator, so a name of Tea and a number
        // of A1 give Tea货号: A1.
        holder.itemExchangeGoodStore.setText(datasBeanList.get(position).getGoods_name() + "货号: " + datasBeanList.get(position).getGoods_sn() + "");
        holder.item_exchange_good_sn.setText("数量:" + datasBeanList.get(position).getGoods_amount() + "件");
        // exchange_time is a Unix timestamp in seconds
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日");
        // Seconds times 1000 gives milliseconds for Date, so "3600" becomes 3600000 ms, formatted
        // in the default time zone. Any input that parseLong rejects, including null, throws and
        // stops the bind.
        holder.item_record_time.setText(sdr.format(new Date(Long.parseLong(datasBeanList.get(position).getExchange_time()) * 1000)));
        holder.itemExchangeGoodSailNumber.setText("地址：" + datasBeanList.get(position).getStore_address() + "");
        // Each bind sets a fresh listener, so a recycled row never keeps the previous entry's
        // click target; the listener uses the position captured at this bind.
        holder.itemExchangeGoodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CallInRecordDetailActivity.class);
                intent.putExtra("address", datasBeanList.get(position).getStore_address());
                intent.putExtra("shipName", datasBeanList.get(position).getFranchise_name());
                intent.putExtra("phone", datasBeanList.get(position).getMobile_phone());
                intent.putExtra("goodsName", datasBeanList.get(position).getGoods_name());
                intent.putExtra("goodsSn", datasBeanList.get(position).getGoods_sn());
                intent.putExtra("num", datasBeanList.get(position).getGoods_amount());
                // time is the unformatted seconds string from the entry, not the date shown in the
                // row.
                intent.putExtra("time", datasBeanList.get(position).getExchange_time());
                context.startActivity(intent);


            }
        });
    }

    @Override
    public int getItemCount() {
        return datasBeanList.size();
    }

    /**
     * An inner holder with package-private fields, which the generated ViewBinder fills when the
     * constructor calls ButterKnife.bind.
     */
    public class CallinRecordViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_exchange_thumb)
        CircleImageView itemExchangeThumb;
        @Bind(R.id.item_exchange_good_name)
        TextView itemExchangeGoodName;
        @Bind(R.id.item_exchange_good_store)
        TextView itemExchangeGoodStore;
        @Bind(R.id.item_exchange_good_sail_number)
        TextView itemExchangeGoodSailNumber;
        @Bind(R.id.item_exchange_good_btn)
        TextView itemExchangeGoodBtn;
        @Bind(R.id.item_exchange_good_sn)
        TextView item_exchange_good_sn;
        @Bind(R.id.item_record_time)
        TextView item_record_time;

        public CallinRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
