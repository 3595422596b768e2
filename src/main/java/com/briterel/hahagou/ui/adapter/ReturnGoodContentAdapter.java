/*
 * Shows the goods list returned after a code scan. Each row gets the item's thumbnail, name and
 * item number, plus one small TextView per attribute, built at bind time inside a LinearLayout.
 * The row's BodyEntity is found by looking the row object up in bodyEntities.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.ScanCodeReturnGoodEntity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.List;

/**
 * 二维码扫面后  返回的商品列表
 */
public class ReturnGoodContentAdapter extends MyAbsAdapter {
    private Context context;//上下文
    /**
     * Same list as passed to the superclass; rows find their entity here with indexOf, so each row
     * object must be in it.
     */
    private List<ScanCodeReturnGoodEntity.BodyEntity> bodyEntities;

    public ReturnGoodContentAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.bodyEntities = datas;
    }

    @Override
    public void showData(ViewHolder vHolder, Object data) {
        ImageView returnGoodThumb = (ImageView) vHolder.getView(R.id.return_good_thumb);
        TextView returnGoodName = (TextView) vHolder.getView(R.id.return_good_name);
        TextView returnGoodSn = (TextView) vHolder.getView(R.id.return_good_sn);
        LinearLayout returnGoodAttr = (LinearLayout) vHolder.getView(R.id.return_good_attr);
        ImageLoaderUtil.displayImage(context, bodyEntities.get(bodyEntities.indexOf(data)).getGoods_thumb(), returnGoodThumb);
        returnGoodName.setText(bodyEntities.get(bodyEntities.indexOf(data)).getGoods_name());
        returnGoodSn.setText(bodyEntities.get(bodyEntities.indexOf(data)).getGoods_sn());
        // The tag is the row's entity, so the block below runs whenever that entity is non-null.
        returnGoodAttr.setTag(bodyEntities.get(bodyEntities.indexOf(data)));
        if (returnGoodAttr.getTag() != null) {
            // Attribute views are appended with addView, so views left from an earlier bind of
            // this layout are cleared first; otherwise they would pile up.
            returnGoodAttr.removeAllViews();
            // getGoods_attr() must not be null here, and an empty list leaves the layout with no
            // children. Each pair becomes one TextView showing name:value with an ASCII colon, in
            // 12sp text.
            for (int i = 0; i < bodyEntities.get(bodyEntities.indexOf(data)).getGoods_attr().size(); i++) {
                TextView attr = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                attr.setTextSize(12);
                attr.setTextColor(Color.parseColor("#333633"));
                attr.setText(bodyEntities.get(bodyEntities.indexOf(data)).getGoods_attr().get(i).getAttr_name() +
                        ":" + bodyEntities.get(bodyEntities.indexOf(data)).getGoods_attr().get(i).getAttr_value());
                returnGoodAttr.addView(attr,params);
            }
        }
    }
}
