/*
 * Fills each row of a returned-goods list with the goods thumbnail, name and goods sn, using the
 * showData callback of MyAbsAdapter.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodManReturnEntity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.List;

/**
 * 退货商品adapter
 */
public class GoodReturnContentAdapter extends MyAbsAdapter {

    private Context context;
    /**
     * Holds the same list passed to super, so the row object handed to showData can be found in
     * it.
     */
    private List<GoodManReturnEntity.BodyEntity.DatasEntity.DetailsEntity> detailsEntities;

    /**
     * The raw List is assigned without a check; its elements must be DetailsEntity objects or
     * showData fails when it reads them.
     */
    public GoodReturnContentAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.detailsEntities = datas;
    }

    @Override
    public void showData(ViewHolder vHolder, Object data) {
        ImageView itemReturnImg = (ImageView) vHolder.getView(R.id.item_return_img);
        TextView itemReturnName = (TextView) vHolder.getView(R.id.item_return_name);
        TextView itemReturnSn = (TextView) vHolder.getView(R.id.item_return_sn);

        // indexOf finds the row object by equals, so with two equal entries both rows show the
        // first one; an object not in the list gives -1 and get throws.
        ImageLoaderUtil.displayImage(context, detailsEntities.get(detailsEntities.indexOf(data)).getGoods_thumb(), itemReturnImg);
        itemReturnName.setText(detailsEntities.get(detailsEntities.indexOf(data)).getGoods_name());
        itemReturnSn.setText(detailsEntities.get(detailsEntities.indexOf(data)).getGoods_sn());
    }
}
