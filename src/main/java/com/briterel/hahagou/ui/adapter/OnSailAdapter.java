/*
 * Lists goods on sale in a RecyclerView built on HFRecyclerAdapter. onCreate inflates a row into
 * an OnSailViewHolder, whose views ButterKnife binds in its constructor. onBind fills the
 * thumbnail, retail price, name with goods sn and remaining stock from the row's DatasEntity. It
 * also wires two clicks that both pass the franchise_goods_id under different keys. The edit icon
 * opens OnSailGoodDetailActivity with the id under "onsail_obj", and the rest of the row opens
 * GoodManageGoodDetailActivity with it under "franchise_goods_id". The context stored by the
 * constructor serves both inflation and starting activities.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.OnSailEntity;
import com.briterel.hahagou.ui.activity.GoodManageGoodDetailActivity;
import com.briterel.hahagou.ui.activity.OnSailGoodDetailActivity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.List;

public class OnSailAdapter extends HFRecyclerAdapter<OnSailEntity.BodyEntity.DatasEntity> {

    private Context context;
    private List<OnSailEntity.BodyEntity.DatasEntity> bodyEntities;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView attaches the row itself.
        return new OnSailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_goodmanage_onsail, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final OnSailEntity.BodyEntity.DatasEntity data) {
        // Holders of any other type are left unfilled.
        if (viewHolder instanceof OnSailViewHolder) {
            OnSailViewHolder holder = (OnSailViewHolder) viewHolder;

            ImageLoaderUtil.displayImage(context, data.getGoods_thumb(), holder.itemOnsailImg);
            // The price is concatenated as given, so the entity's value appears unformatted after
            // the prefix.
            holder.itemOnsailPirce.setText("售价¥:"+data.getRetail_price());

            holder.itemOnsailName.setText(data.getGoods_name() + " " + data.getGoods_sn());
            holder.itemOnsailNumber.setText("库存数量: " + data.getRemain_stocks() + "件");

            // Listeners are replaced on every bind and capture the final data, so a recycled row
            // opens the goods it now shows.
            holder.itemOnsailEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    // The receiving activity must read this id under the key "onsail_obj"; the row
                    // click below sends the same id under "franchise_goods_id".
                    extras.putString("onsail_obj", data.getFranchise_goods_id());
                    context.startActivity(new Intent(context, OnSailGoodDetailActivity.class).putExtras(extras));
                }
            });

            holder.itemOnsailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    extras.putString("franchise_goods_id",data.getFranchise_goods_id());
                    context.startActivity(new Intent(context, GoodManageGoodDetailActivity.class).putExtras(extras));
                }
            });
        }
    }

    /**
     * The context must be able to start activities, since both click handlers call startActivity
     * on it.
     */
    public OnSailAdapter(Context context, List<OnSailEntity.BodyEntity.DatasEntity> bodyEntities) {
        this.context = context;
        this.bodyEntities = bodyEntities;
    }

    /**
     * Inner holder whose seven fields are filled by the ViewBinder before onBind reads them.
     */
    public class OnSailViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_onsail_img)
        ImageView itemOnsailImg;
        @Bind(R.id.item_onsail_name)
        TextView itemOnsailName;
        @Bind(R.id.item_onsail_attr)
        TextView itemOnsailAttr;
        @Bind(R.id.item_onsail_number)
        TextView itemOnsailNumber;
        @Bind(R.id.item_onsail_edit)
        ImageView itemOnsailEdit;
        @Bind(R.id.item_onsail_layout)
        RelativeLayout itemOnsailLayout;
        @Bind(R.id.item_onsail_price)
        TextView itemOnsailPirce;

        public OnSailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
