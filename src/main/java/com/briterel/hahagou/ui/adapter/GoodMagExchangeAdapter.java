/*
 * Shows exchange entries in a RecyclerView through HFRecyclerAdapter. onCreate inflates
 * item_maggood_exchange into a GoodMagExchangeViewHolder, whose constructor has ButterKnife fill
 * its three views. onBind then writes each entry's thumbnail, its name with item number, and its
 * exchange amount into them, reading from the data argument it receives for the row.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodMagExchangeEntity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.List;

public class GoodMagExchangeAdapter extends HFRecyclerAdapter<GoodMagExchangeEntity.BodyEntity.DatasEntity> {
    private Context context;
    private List<GoodMagExchangeEntity.BodyEntity.DatasEntity> datasEntities;

    public GoodMagExchangeAdapter(Context context, List<GoodMagExchangeEntity.BodyEntity.DatasEntity> datasEntities) {
        this.context = context;
        this.datasEntities = datasEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GoodMagExchangeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_maggood_exchange, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final GoodMagExchangeEntity.BodyEntity.DatasEntity data) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof GoodMagExchangeViewHolder) {
            GoodMagExchangeViewHolder holder = (GoodMagExchangeViewHolder) viewHolder;
            ImageLoaderUtil.displayImage(context, data.getGoods_thumb(), holder.maggoodExchangeThumb);
            // Name and item number share one line separated by a space; the amount reads as 数量:N件,
            // e.g. 3 gives 数量:3件.
            holder.maggoodExchangeName.setText(data.getGoods_name() + " " + data.getGoods_sn());
            holder.maggoodExchangeStore.setText("数量:" + data.getExchage_amount() + "件");
        }
    }

    public class GoodMagExchangeViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are not private so the binder class in the same package can assign them.
         */
        @Bind(R.id.maggood_exchange_thumb)
        ImageView maggoodExchangeThumb;
        @Bind(R.id.maggood_exchange_name)
        TextView maggoodExchangeName;
        @Bind(R.id.maggood_exchange_store)
        TextView maggoodExchangeStore;

        public GoodMagExchangeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
