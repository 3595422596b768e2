/*
 * Shows a list of call-out records in a RecyclerView and opens a detail screen for one of them.
 * The constructor stores the context and the caller's list, and getItemCount reports that list's
 * size. onCreateViewHolder inflates item_recode_callout for each new row, and onBindViewHolder
 * fills a holder from the entry at the given position. Each row's button starts
 * CallOutRecordDetailActivity with that entry's goods name, franchise name, store address, phone
 * and goods number as string-keyed extras.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.RecodeCallOutEntity;
import com.briterel.hahagou.ui.activity.CallOutRecordDetailActivity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CallOutRecodeAdapter extends RecyclerView.Adapter<CallOutRecodeAdapter.CalloutRecodeViewHolder> {
    /**
     * The list is held by reference, not copied, so the adapter reads whatever the list holds at
     * bind time; a null list fails in getItemCount.
     */
    private List<RecodeCallOutEntity.BodyBean.DatasBean> datasEntities;
    private Context context;


    public CallOutRecodeAdapter(Context context, List<RecodeCallOutEntity.BodyBean.DatasBean> datasEntities) {
        this.context = context;
        this.datasEntities = datasEntities;
    }

    @Override
    public CalloutRecodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving the attaching to the RecyclerView itself.
        return new CalloutRecodeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recode_callout, parent, false));
    }

    @Override
    public void onBindViewHolder(CalloutRecodeViewHolder holder, final int position) {

        ImageLoaderUtil.displayImage(context, datasEntities.get(position).getGoods_thumb(), holder.itemExchangeThumb);
        holder.itemExchangeGoodName.setText(datasEntities.get(position).getGoods_name());
        holder.itemExchangeGoodStore.setText("货号: " + datasEntities.get(position).getGoods_sn() + "");
         // The item_exchange_good_sn view shows the amount, for example an amount of 3 gives
         // 数量:3件, while the goods number goes to itemExchangeGoodStore above.
         holder.item_exchange_good_sn.setText("数量:"+datasEntities.get(position).getGoods_amount()+"件");

        // exchange_time is a Unix timestamp in seconds
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日");
        // Seconds are multiplied by 1000 to get the milliseconds Date expects, so "86400" becomes
        // 86400000 ms, one day after the epoch, formatted in the device's default time zone. This
        // date goes into itemExchangeGoodSailNumber, not itemExchangeTime, which holds the status
        // label below. A null or non-numeric value makes parseLong throw.
        holder.itemExchangeGoodSailNumber.setText(sdr.format(new Date(Long.parseLong(datasEntities.get(position).getExchange_time()) * 1000)));
        // The status must be non-null. Only "4" and "5" set the label, icon and colour ("4" grey);
        // any other status clears the label and icon a reused row may still show.
        if (datasEntities.get(position).getExchange_status().equals("4")) {
            holder.itemExchangeTime.setText("调出失败");
            holder.itemExchangeTime.setTextColor(Color.parseColor("#FFB0B0B0"));
            holder.itemExchangeTimeImg.setImageResource(R.mipmap.loseing_icon);
        } else if (datasEntities.get(position).getExchange_status().equals("5")) {
            holder.itemExchangeTime.setText("调出成功");
            holder.itemExchangeTime.setTextColor(Color.parseColor("#ff5000"));
            holder.itemExchangeTimeImg.setImageResource(R.mipmap.righting_icon);
        } else {
            holder.itemExchangeTime.setText("");
            holder.itemExchangeTimeImg.setImageDrawable(null);
        }
        // A new listener is set on every bind, replacing the one a recycled row had; when clicked,
        // it reads the list at the position passed to this bind call.
        holder.itemExchangeGoodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, CallOutRecordDetailActivity.class);
                intent.putExtra("goodsName", datasEntities.get(position).getGoods_name());
                intent.putExtra("shipName", datasEntities.get(position).getFranchise_name());
                intent.putExtra("address", datasEntities.get(position).getStore_address());
                intent.putExtra("phone", datasEntities.get(position).getMobile_phone());
                intent.putExtra("goodsSn", datasEntities.get(position).getGoods_sn());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasEntities.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter; the fields are
     * package-private so the generated ViewBinder can assign them.
     */
    public class CalloutRecodeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_exchange_thumb)
        ImageView itemExchangeThumb;
        @Bind(R.id.item_exchange_good_name)
        TextView itemExchangeGoodName;
        @Bind(R.id.item_exchange_time)
        TextView itemExchangeTime;
        @Bind(R.id.item_exchange_good_store)
        TextView itemExchangeGoodStore;
        @Bind(R.id.item_exchange_good_sail_number)
        TextView itemExchangeGoodSailNumber;
        @Bind(R.id.item_exchange_good_btn)
        TextView itemExchangeGoodBtn;
        @Bind(R.id.item_exchange_time_img)
        ImageView itemExchangeTimeImg;
        @Bind(R.id.item_exchange_good_sn)
        TextView item_exchange_good_sn;

        public CalloutRecodeViewHolder(View itemView) {
            super(itemView);
            // Runs the generated ViewBinder against itemView, so every bound field is set before
            // the adapter uses the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
