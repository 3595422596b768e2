/*
 * Shows goods for calling out in a RecyclerView, one item_exchangegood_callout row each. A row has
 * a thumbnail, name, goods number, remaining stock, sold count and an exchange time that appears
 * only when the entry has one. Each bind first styles the main and cancel buttons for the entry's
 * exchange status. A second pass then attaches handlers that report to CallOutOrderCallback. The
 * callback is checked when a button is pressed, not when the row is bound. So setCallback may come
 * before or after binding, and a press while it is null does nothing.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.ExchangeGoodCallOutEntity;
import com.briterel.hahagou.util.CommonUtil;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.List;

public class CallOutAdapter extends RecyclerView.Adapter<CallOutAdapter.CallOutViewHolder> {

    private Context context;
    /**
     * Held by reference. The adapter never changes it, so the caller owns the list and must notify
     * the adapter after changing it.
     */
    private List<ExchangeGoodCallOutEntity.BodyEntity.DatasEntity> datasEntities;
    private CallOutOrderCallback callback;
    /**
     * applyCallOut receives the row's franchise goods id and goods id, in that order.
     * cancleCallOut and agreeShiping receive its exchange id.
     */
    public interface CallOutOrderCallback {
        void applyCallOut(String id, String goodid);
        void cancleCallOut(String id);
        void agreeShiping(String id);
    }

    public CallOutAdapter(Context context, List<ExchangeGoodCallOutEntity.BodyEntity.DatasEntity> datasEntities) {
        this.context = context;
        this.datasEntities = datasEntities;
    }

    @Override
    public CallOutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CallOutViewHolder(LayoutInflater.from(context).inflate(R.layout.item_exchangegood_callout, parent, false));
    }

    @Override
    public void onBindViewHolder(CallOutViewHolder holder, final int position) {
        ImageLoaderUtil.displayImage(context, datasEntities.get(position).getGoods_thumb(), holder.itemExchangeThumb);
        holder.itemExchangeGoodName.setText(datasEntities.get(position).getGoods_name());
        holder.itemExchangeGoodSn.setText("货号: "+ datasEntities.get(position).getGoods_sn());
        holder.itemExchangeGoodStore.setText("库存: "+ datasEntities.get(position).getRemain_stocks());
        holder.itemExchangeGoodSailNumber.setText("售  出:"+ datasEntities.get(position).getSell_count() + "件");

        // Both branches write the time text and the time image, so a reused row never keeps an
        // earlier row's time. For example, a null or empty exchange_time gives blank text and a
        // hidden itemExchangeTimeImg, because TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(datasEntities.get(position).getExchange_time())) {
            holder.itemExchangeTime.setText(CommonUtil.getTimeFromSecond(datasEntities.get(position).getExchange_time()));
            holder.itemExchangeTimeImg.setVisibility(View.VISIBLE);
        } else {
            holder.itemExchangeTime.setText("");
            holder.itemExchangeTimeImg.setVisibility(View.GONE);
        }

        // Each status sets the main button's look and clickability and the cancel button's
        // visibility: "0" apply, "1" pending, "2" agree to ship, "6" awaiting receipt. A reused
        // row may come hidden or with another row's handler, so both are reset first, and any
        // other status has no action, so it hides both buttons.
        holder.itemExchangeGoodBtn.setVisibility(View.VISIBLE);
        holder.itemExchangeGoodBtn.setOnClickListener(null);
        // getExchange_status() must not be null, since this chain and the handler chains below all
        // call equals on it.
        if (datasEntities.get(position).getExchange_status().equals("0")) {
            holder.itemExchangeGoodBtn.setText("申请调出");
            holder.itemExchangeGoodBtn.setTextColor(Color.parseColor("#ffffff"));
            holder.itemExchangeGoodBtn.setBackgroundResource(R.drawable.shape_account_bg);
            holder.cancleCallOut.setVisibility(View.GONE);
            holder.itemExchangeGoodBtn.setClickable(true);

        } else if (datasEntities.get(position).getExchange_status().equals("1")) {
            holder.itemExchangeGoodBtn.setText("申请中");
            holder.itemExchangeGoodBtn.setTextColor(Color.parseColor("#c0c0c0"));
            holder.itemExchangeGoodBtn.setBackgroundResource(R.drawable.shape_search_bg);
            holder.cancleCallOut.setVisibility(View.VISIBLE);
            // A pending row keeps the null handler set above and is made non-clickable. Only its
            // cancel button acts.
            holder.itemExchangeGoodBtn.setClickable(false);

        } else if (datasEntities.get(position).getExchange_status().equals("2")) {
            holder.itemExchangeGoodBtn.setText("同意发货");
            holder.itemExchangeGoodBtn.setTextColor(Color.parseColor("#ffffff"));
            holder.itemExchangeGoodBtn.setBackgroundResource(R.drawable.shape_account_bg);
            holder.cancleCallOut.setVisibility(View.VISIBLE);
            holder.itemExchangeGoodBtn.setClickable(true);

        } else if (datasEntities.get(position).getExchange_status().equals("6")) {
            holder.itemExchangeGoodBtn.setText("待收货");
            holder.itemExchangeGoodBtn.setTextColor(Color.parseColor("#ffffff"));
            holder.itemExchangeGoodBtn.setBackgroundResource(R.drawable.shape_account_bg);
            holder.cancleCallOut.setVisibility(View.GONE);
            holder.itemExchangeGoodBtn.setClickable(false);
        } else {
            holder.itemExchangeGoodBtn.setVisibility(View.GONE);
            holder.cancleCallOut.setVisibility(View.GONE);
        }

        // Only statuses "0" and "2" get a main-button handler here. Every other status keeps the
        // null listener set before styling. Android's setOnClickListener also makes the button
        // clickable, which matches the setClickable(true) already applied for these two statuses.
        if (datasEntities.get(position).getExchange_status().equals("0")) {
            holder.itemExchangeGoodBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null){
                        // The ids are read from the list again at click time, at the position
                        // captured when the row was bound.
                        callback.applyCallOut(datasEntities.get(position).getFranchise_goods_id(),datasEntities.get(position).getGoods_id());
                    }
                }
            });
        } else if (datasEntities.get(position).getExchange_status().equals("2")) {
            holder.itemExchangeGoodBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null){
                        callback.agreeShiping(datasEntities.get(position).getExchange_id());
                    }
                }
            });
        }
        // The cancel handler is set only for "1" and "2", the statuses whose cancel button is
        // visible. Rows in other statuses may keep a handler from an earlier binding, but their
        // cancel button is GONE and cannot be pressed.
        if (datasEntities.get(position).getExchange_status().equals("1") || datasEntities.get(position).getExchange_status().equals("2")) {
            holder.cancleCallOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null){
                        callback.cancleCallOut(datasEntities.get(position).getExchange_id());
                    }
                }
            });
        } else if (datasEntities.get(position).getExchange_status().equals("6")){
            holder.itemExchangeGoodBtn.setClickable(false);
        }
    }

    /**
     * Can be called at any time, because each handler reads this field only when pressed.
     */
    public void setCallback(CallOutOrderCallback callback){
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return datasEntities.size();
    }

    /**
     * An inner class, so each holder references its adapter. ButterKnife.bind in the constructor
     * fills every view field, and the fields are valid only after that call returns.
     */
    public class CallOutViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_exchange_thumb)
        ImageView itemExchangeThumb;
        @Bind(R.id.item_exchange_good_name)
        TextView itemExchangeGoodName;
        @Bind(R.id.item_exchange_time)
        TextView itemExchangeTime;
        @Bind(R.id.item_exchange_good_sn)
        TextView itemExchangeGoodSn;
        @Bind(R.id.item_exchange_good_store)
        TextView itemExchangeGoodStore;
        @Bind(R.id.item_exchange_good_sail_number)
        TextView itemExchangeGoodSailNumber;
        @Bind(R.id.item_exchange_good_btn)
        Button itemExchangeGoodBtn;
        @Bind(R.id.item_exchange_time_img)
        ImageView itemExchangeTimeImg;
        @Bind(R.id.item_exchange_good_cancle)
        Button cancleCallOut;
        public CallOutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
