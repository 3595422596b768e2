/*
 * Shows shipped goods awaiting receipt: each row gets the thumbnail, name with goods sn, total
 * shipped quantity and ship time of one DetailsEntity. The entity is found by looking up the row
 * object in the list given to the constructor. Tapping the row opens WaitGoodDetailActivity with
 * the goods name, sn, ship time, thumbnail and the attrs list as extras. The quantity is the sum
 * over the entity's attrs, each parsed from text.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodManageWaitEntity;
import com.briterel.hahagou.ui.activity.WaitGoodDetailActivity;
import com.briterel.hahagou.util.CommonUtil;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.io.Serializable;
import java.util.List;

public class ItemWaitGoodAdapter extends MyAbsAdapter {

    private Context context;
    private List<GoodManageWaitEntity.BodyEntity.DatasEntity.DetailsEntity> detailsEntities;

    public ItemWaitGoodAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.context = context;
        // The raw list is kept unchecked; its elements must be DetailsEntity objects, since every
        // lookup below casts them.
        this.detailsEntities = datas;
    }

    @Override
    public void showData(final ViewHolder vHolder, final Object data) {
        ImageView waitGoodImg = (ImageView) vHolder.getView(R.id.item_waitgood_img);
        TextView waitGoodName = (TextView) vHolder.getView(R.id.item_waitgood_name);
        TextView waitGoodNumber = (TextView) vHolder.getView(R.id.item_waitgood_number);
        TextView waitGoodTime = (TextView) vHolder.getView(R.id.item_waitgood_time);
        LinearLayout linearLayout = (LinearLayout) vHolder.getView(R.id.lin_mamage);
        // The listener keeps the final data reference and resolves the entity again at click time
        // through indexOf.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WaitGoodDetailActivity.class);
                intent.putExtra("goodsName", detailsEntities.get(detailsEntities.indexOf(data)).getGoods_name());
                intent.putExtra("goodsSn", detailsEntities.get(detailsEntities.indexOf(data)).getGoods_sn());
                intent.putExtra("time", detailsEntities.get(detailsEntities.indexOf(data)).getShipping_time());
                intent.putExtra("img", detailsEntities.get(detailsEntities.indexOf(data)).getGoods_thumb());
                // The attrs list goes out under "detail" cast to Serializable, so its list object
                // must be Serializable or the click throws.
                intent.putExtra("detail", (Serializable) detailsEntities.get(detailsEntities.indexOf(data)).getAttrs());
                context.startActivity(intent);
            }
        });

        ImageLoaderUtil.displayImage(context, detailsEntities.get(detailsEntities.indexOf(data)).getGoods_thumb(), waitGoodImg);
        waitGoodName.setText(detailsEntities.get(detailsEntities.indexOf(data)).getGoods_name() + " " + detailsEntities.get(detailsEntities.indexOf(data)).getGoods_sn());
        // Sums goods_number over all attrs: for values "2" and "3" the text reads 5, an empty
        // attrs list gives 0, and a null or non-numeric value throws NumberFormatException.
        int allNum = 0;
        for (int i = 0; i < detailsEntities.get(detailsEntities.indexOf(data)).getAttrs().size(); i++) {
            allNum += Integer.parseInt(detailsEntities.get(detailsEntities.indexOf(data)).getAttrs().get(i).getGoods_number());
        }
        waitGoodNumber.setText("发货数量: " + allNum);
        // The time view is made visible on every bind, so it shows even if it starts out hidden.
        waitGoodTime.setVisibility(View.VISIBLE);
        waitGoodTime.setText("发货时间: " + CommonUtil.getTimeFromSecond(detailsEntities.get(detailsEntities.indexOf(data)).getShipping_time()));

    }
}
