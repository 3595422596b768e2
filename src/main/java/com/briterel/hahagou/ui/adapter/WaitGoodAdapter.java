/*
 * Lists orders that are waiting for goods, one row for each entry the HFRecyclerAdapter base
 * passes to onBind. Each row shows the order amount, a count of kinds and pieces, and a nested
 * list of the order's detail lines built with ItemWaitGoodAdapter. Both buttons on a row tag the
 * clicked view with the order's pick order id and hand that view to one WaitGoodCallback. The
 * callback can tell the buttons apart by view id and read the order id from the tag.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodManageWaitEntity;
import com.briterel.hahagou.widget.MyListView;

import java.util.List;

public class WaitGoodAdapter extends HFRecyclerAdapter<GoodManageWaitEntity.BodyEntity.DatasEntity> {
    private Context context;
    private List<GoodManageWaitEntity.BodyEntity.DatasEntity> datasEntities;
    private WaitGoodCallback callback;

    public interface WaitGoodCallback {
        void onClick(View view);
    }

    /**
     * While no callback is set, both row buttons do nothing.
     */
    public void setOnClickListener(WaitGoodCallback callback) {
        this.callback = callback;
    }

    public WaitGoodAdapter(Context context, List<GoodManageWaitEntity.BodyEntity.DatasEntity> datasEntity) {
        this.context = context;
        this.datasEntities = datasEntity;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup viewGroup, int VIEW_TYPE) {
        return new WaitGoodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_goodmanage_waitgood, viewGroup, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final GoodManageWaitEntity.BodyEntity.DatasEntity data) {
        // The instanceof check skips holders of any other type and leaves them unchanged.
        if (holder instanceof WaitGoodViewHolder) {
            WaitGoodViewHolder waitGoodViewHolder = (WaitGoodViewHolder) holder;

            // A new ItemWaitGoodAdapter is built on every bind, so a recycled row always shows
            // this order's details.
            waitGoodViewHolder.itemWaitgoodGood.setAdapter(new ItemWaitGoodAdapter(context, R.layout.item_wait_good, data.getDetails()));
            waitGoodViewHolder.waitgoodReceiptMoneyTip.setText("￥" + data.getOrder_amount());
            // For example, a kind count of 2 and a total count of 5 give "共2种5件".
            waitGoodViewHolder.waitgoodReceiptNum.setText("共" + data.getKind_count() + "种" + data.getTotal_count() + "件");
            waitGoodViewHolder.lookShip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        // The tag carries the order id to the callback. It is set only when a
                        // callback is registered.
                        view.setTag(data.getPick_order_id());
                        callback.onClick(view);
                    }
                }
            });
            waitGoodViewHolder.waitgoodReceiptReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callback != null) {
                        view.setTag(data.getPick_order_id());
                        callback.onClick(view);
                    }
                }
            });
        }
    }

    public class WaitGoodViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_waitgood_good)
        MyListView itemWaitgoodGood;
        @Bind(R.id.waitgood_receipt_money_tip)
        TextView waitgoodReceiptMoneyTip;
        @Bind(R.id.waitgood_receipt_money)
        TextView waitgoodReceiptMoney;
        @Bind(R.id.waitgood_receipt_num)
        TextView waitgoodReceiptNum;
        @Bind(R.id.waitgood_receipt_receipt)
        TextView waitgoodReceiptReceipt;
        @Bind(R.id.look_ship)
        TextView lookShip;

        public WaitGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
