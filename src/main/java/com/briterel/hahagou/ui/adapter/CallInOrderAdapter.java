/*
 * Shows call-in orders in a RecyclerView, one item_callin_order row per list entry, with the goods
 * thumbnail, goods number, name and remaining stock. Each row also has one action button whose
 * text, style and click handler depend on the entry's exchange status. ButterKnife fills the
 * holder's views once, in its constructor, and onBindViewHolder rewrites them from the shared list
 * on every bind. Button presses go to CallInOrderCallback with the entry's exchange id. For status
 * "6", a dialog follows that can open GoodManageActivity.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.CallInOrderEntity;
import com.briterel.hahagou.ui.activity.GoodManageActivity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.List;

public class CallInOrderAdapter extends RecyclerView.Adapter<CallInOrderAdapter.CallInOrderViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied. refresh() clears this same list, so the caller's list is
     * emptied as well.
     */
    private List<CallInOrderEntity.BodyEntity.DatasEntity> datasEntities;
    /**
     * Read only while a row is bound. A row bound while this is null gets no click handler until
     * it is bound again, so setCallback should come before the rows are shown.
     */
    private CallInOrderCallback callback;

    /**
     * Each method receives the exchange id of the pressed row. agreeCallIn is called for status
     * "1" and ensurePutIn for status "6".
     */
    public interface CallInOrderCallback{
        void agreeCallIn(String id);
        void ensurePutIn(String id);
    }

    public CallInOrderAdapter(Context context,List<CallInOrderEntity.BodyEntity.DatasEntity> datasEntities) {
        this.context = context;
        this.datasEntities = datasEntities;
    }

    @Override
    public CallInOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CallInOrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_callin_order,parent,false));
    }

    @Override
    public void onBindViewHolder(CallInOrderViewHolder holder, final int position) {
        ImageLoaderUtil.displayImage(context, datasEntities.get(position).getGoods_thumb(), holder.itemExchangeThumb);
        holder.itemExchangeGoodSn.setText("货  号:"+datasEntities.get(position).getGoods_sn());
        holder.itemExchangeGoodName.setText(datasEntities.get(position).getGoods_name());
        holder.itemExchangeGoodSailNumber.setText("库  存:"+datasEntities.get(position).getRemain_stocks());

        // A reused row may come hidden, restyled or with another row's handler, so all are reset first.
        holder.itemExchangeGoodBtn.setVisibility(View.VISIBLE);
        holder.itemExchangeGoodBtn.setOnClickListener(null);
        holder.itemExchangeGoodBtn.setTextColor(Color.parseColor("#ffffff"));
        holder.itemExchangeGoodBtn.setBackgroundResource(R.drawable.shape_account_bg);
        // getExchange_status() must not be null, since every branch calls equals on it. Status "2"
        // keeps the reset look and the null handler, so its button shows text and has no action.
        // Status "0" hides the button entirely.
        if (datasEntities.get(position).getExchange_status().equals("1")){
            holder.itemExchangeGoodBtn.setText("同意调入");
            holder.itemExchangeGoodBtn.setTextColor(Color.parseColor("#ffffff"));

            // The handler reads the list again when it is pressed, using the position captured at
            // bind time, and takes the exchange id of the entry found there.
            if (callback != null){
                holder.itemExchangeGoodBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.agreeCallIn(datasEntities.get(position).getExchange_id());
                    }
                });
            }
        }else if (datasEntities.get(position).getExchange_status().equals("2")){
            holder.itemExchangeGoodBtn.setText("待发货");

        }else if (datasEntities.get(position).getExchange_status().equals("5")){
            holder.itemExchangeGoodBtn.setText("成功调入");
            holder.itemExchangeGoodBtn.setTextColor(Color.parseColor("#000000"));
            holder.itemExchangeGoodBtn.setBackgroundResource(R.drawable.shape_search_bg);

        }else if (datasEntities.get(position).getExchange_status().equals("0")){
            holder.itemExchangeGoodBtn.setVisibility(View.GONE);

        }else if (datasEntities.get(position).getExchange_status().equals("6")){
            holder.itemExchangeGoodBtn.setText("确认收货");

            if (callback != null){
                holder.itemExchangeGoodBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback is told first, and then a dialog built from layout
                        // true_goods is shown. Its tex_onSailbtn starts GoodManageActivity with
                        // extra "index" set to "1" and dismisses the dialog. Its img_close cancels
                        // the dialog.
                        callback.ensurePutIn(datasEntities.get(position).getExchange_id());
                        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
                        // The dialog is created before its content exists. setView on an
                        // AlertDialog still takes effect because it is called before show().
                        final android.support.v7.app.AlertDialog alertDialog = builder.create();
                        View view = LayoutInflater.from(context).inflate(R.layout.true_goods,null);
                        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
                        TextView tex_onSailbtn = (TextView) view.findViewById(R.id.tex_onSailbtn);
                        tex_onSailbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, GoodManageActivity.class)
                                        .putExtra("index","1"));
                                alertDialog.dismiss();
                            }
                        });
                        img_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.cancel();
                            }
                        });
                        alertDialog.setView(view);
                        alertDialog.show();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datasEntities.size();
    }

    /**
     * Empties the list shared with the caller and redraws the rows, so getItemCount() returns 0
     * until entries are added to that list again.
     */
    public void refresh() {
        datasEntities.clear();
        notifyDataSetChanged();
    }

    public void setCallback(CallInOrderCallback callback){
        this.callback = callback;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. Its view fields
     * are assigned only by ButterKnife.bind in the constructor.
     */
    public class CallInOrderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_exchange_thumb)
        ImageView itemExchangeThumb;
        @Bind(R.id.item_exchange_good_name)
        TextView itemExchangeGoodName;
        @Bind(R.id.item_exchange_good_sn)
        TextView itemExchangeGoodSn;
        @Bind(R.id.item_exchange_good_sail_number)
        TextView itemExchangeGoodSailNumber;
        @Bind(R.id.item_exchange_wuliu)
        TextView item_exchange_wuliu;
        @Bind(R.id.item_exchange_good_btn)
        Button itemExchangeGoodBtn;

        public CallInOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
