/*
 * Shows on-sale goods in a RecyclerView through HFRecyclerAdapter. onCreate inflates
 * item_sailed_good into a SailedViewHolder, whose fields ButterKnife fills, and onBind writes the
 * item passed in as data into those fields.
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
import com.briterel.hahagou.bean.SailedEntity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.List;

/**
 * 在售的adapter
 */
public class SailedAdapter  extends HFRecyclerAdapter<SailedEntity.BodyEntity.DatasEntity> {

    private Context context;
    private List<SailedEntity.BodyEntity.DatasEntity> bodyEntities;

    public SailedAdapter(Context context, List<SailedEntity.BodyEntity.DatasEntity> bodyEntities) {
        this.context = context;
        this.bodyEntities = bodyEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it,
        // because RecyclerView adds the view itself.
        return new SailedViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sailed_good,parent,false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, SailedEntity.BodyEntity.DatasEntity data) {
        // Only SailedViewHolder rows are filled; any other holder type is left untouched.
        if (viewHolder instanceof SailedViewHolder){
            SailedViewHolder  holder = (SailedViewHolder) viewHolder;
            ImageLoaderUtil.displayImage(context,data.getGoods_thumb(),holder.itemSailedgoodImg);
            // Name and item number share one line separated by a space: name "Shirt" and sn "A01"
            // give "Shirt A01".
            holder.itemSailedgoodName.setText(data.getGoods_name()+" "+data.getGoods_sn());
            holder.itemSailedgoodNumber.setText("库存数量: "+data.getRemain_stocks()+"件");
            holder.item_sailedgoods_num.setText("售出："+data.getSell_count());
        }
    }

    public class SailedViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.item_sailedgood_img)
        ImageView itemSailedgoodImg;
        @Bind(R.id.item_sailedgood_name)
        TextView itemSailedgoodName;
        @Bind(R.id.item_sailedgood_number)
        TextView itemSailedgoodNumber;
        @Bind(R.id.item_sailedgoods_num)
        TextView item_sailedgoods_num;
        public SailedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
