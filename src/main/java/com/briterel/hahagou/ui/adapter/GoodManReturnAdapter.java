/*
 * Shows return orders as RecyclerView rows on top of HFRecyclerAdapter: onCreate inflates a row
 * layout into a GoodManReturnViewHolder, whose constructor binds its views through ButterKnife.
 * The base class then calls onBind with the row's DatasEntity, which fills the return quantity,
 * formatted return time and reason. It also sets a nested list of that order's returned goods,
 * backed by GoodReturnContentAdapter. Tapping any goods in the nested list opens
 * GoodManReturnDetailActivity with the whole details list of the order as the "data" extra.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodManReturnEntity;
import com.briterel.hahagou.ui.activity.GoodManReturnDetailActivity;
import com.briterel.hahagou.util.CommonUtil;
import com.briterel.hahagou.widget.MyListView;

import java.io.Serializable;
import java.util.List;

public class GoodManReturnAdapter extends HFRecyclerAdapter<GoodManReturnEntity.BodyEntity.DatasEntity> {

    private Context context;
    private List<GoodManReturnEntity.BodyEntity.DatasEntity> datasEntities;

    public GoodManReturnAdapter(Context context, List<GoodManReturnEntity.BodyEntity.DatasEntity> datas) {
        this.context = context;
        this.datasEntities = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The context given to the constructor inflates the row; attachToRoot is false so that
        // RecyclerView can attach the view itself.
        return new GoodManReturnViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goodman_return_content, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final GoodManReturnEntity.BodyEntity.DatasEntity data) {
        // Only holders of this adapter's own type are filled; any other holder passed in is left
        // as it is.
        if (viewHolder instanceof GoodManReturnViewHolder) {
            GoodManReturnViewHolder holder = (GoodManReturnViewHolder) viewHolder;
            holder.returnNumber.setText("退货数量:" + data.getGoods_count() + "件");
            // The raw return time goes through CommonUtil.getTimeFromSecond before display, so the
            // entity holds it in the form that helper expects.
            holder.returnTime.setText("退货时间:" + CommonUtil.getTimeFromSecond(data.getReturn_time()));
            holder.returnReason.setText("退货原因:" + data.getReturn_reason());
            // A fresh GoodReturnContentAdapter is set on every bind, so a recycled row shows the
            // goods of the order it is now bound to, not those of the order it held before.
            holder.itemReturnGoodContent.setAdapter(new GoodReturnContentAdapter(context, R.layout.item_goodman_return, data.getDetails()));
            holder.itemReturnGoodContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked position is ignored: whichever goods is tapped, the full details
                    // list of this order is sent, and the cast requires that list object to be
                    // Serializable or the click throws.
                    context.startActivity(new Intent(context, GoodManReturnDetailActivity.class).putExtra("data", (Serializable) data.getDetails()));
                }
            });
        }
    }

    /**
     * Inner holder whose four fields are filled by the ViewBinder through ButterKnife.bind; onBind
     * reads them directly.
     */
    public class GoodManReturnViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_return_good_content)
        MyListView itemReturnGoodContent;
        @Bind(R.id.return_good_footer_reason)
        TextView returnReason;
        @Bind(R.id.return_good_footer_time)
        TextView returnTime;
        @Bind(R.id.return_good_footer_number)
        TextView returnNumber;

        public GoodManReturnViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes the fields ready before the holder can reach
            // onBind.
            ButterKnife.bind(this, itemView);
        }
    }

}
