/*
 * Fills one row of a shipped-goods list for each detail entry. The product name, number, image and
 * ship time come from the constructor and are the same on every row. Only the shipped count and
 * the attribute line come from the entry passed to showData, which finds that entry again in
 * detailsEntities with indexOf.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodManageWaitEntity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WaitGoodsDetailAdapter extends MyAbsAdapter {
    String time, goodsSn, goodsName, img;
    List<GoodManageWaitEntity.BodyEntity.DatasEntity.DetailsEntity.AttrsEntity> detailsEntities;

    /**
     * @param context     上下文
     * @param layoutRes   布局
     * @param datas       数据源
     * @param time        发货时间（秒）
     * @param goodsSn     商品货号
     * @param goodsName   商品名称
     * @param img         商品图片
     */
    public WaitGoodsDetailAdapter(Context context, int layoutRes, List datas, String time, String goodsSn, String goodsName, String img) {
        super(context, layoutRes, datas);
        // Keeps the same list the base adapter receives, through an unchecked conversion of the
        // raw List, so showData can look entries up in it.
        detailsEntities = datas;
        this.time = time;
        this.goodsName = goodsName;
        this.goodsSn = goodsSn;
        this.img = img;
    }

    @Override
    public void showData(ViewHolder vHolder, Object data) {
        TextView tex_goodsName = vHolder.getView(R.id.tex_goodsName);
        TextView tex_goodsNo = vHolder.getView(R.id.tex_goodsNo);
        TextView tex_goodsNum = vHolder.getView(R.id.tex_goodsNum);
        TextView tex_goodsTime = vHolder.getView(R.id.tex_goodsTime);
        TextView tex_goodsAtrr = vHolder.getView(R.id.tex_goodsAtrr);
        ImageView img_wait = vHolder.getView(R.id.img_wait);


        tex_goodsName.setText(goodsName);
        tex_goodsNo.setText("货号：" + goodsSn);
        // indexOf compares with equals, so if two entries are equal, both rows show the first
        // entry's values.
        tex_goodsNum.setText("发货件数:" + detailsEntities.get(detailsEntities.indexOf(data)).getGoods_number() + "件");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        // time is in seconds and Date needs milliseconds. For example, "86400" becomes 86400000
        // ms, one day after the epoch, and is formatted in the device's time zone. A non-numeric
        // time makes parseLong throw.
        tex_goodsTime.setText("发货时间：" + dateFormat.format(new Date(Long.parseLong(time) * 1000)));
        ImageLoaderUtil.displayImage(context, img, img_wait);
        // A null or empty attribute list hides the attribute line instead of showing an empty one.
        if (detailsEntities.get(detailsEntities.indexOf(data)).getGoods_attr() != null && detailsEntities.get(detailsEntities.indexOf(data)).getGoods_attr().size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < detailsEntities.get(detailsEntities.indexOf(data)).getGoods_attr().size(); i++) {
                // Every pair except the last ends with "；", so colour red and size L give
                // "colour：red；size：L".
                if (i != detailsEntities.get(detailsEntities.indexOf(data)).getGoods_attr().size() - 1) {
                    sb.append(detailsEntities.get(detailsEntities.indexOf(data)).getGoods_attr().get(i).getAttr_name() + "：" + detailsEntities.get(detailsEntities.indexOf(data)).getGoods_attr().get(i).getAttr_value() + "；");
                } else {
                    sb.append(detailsEntities.get(detailsEntities.indexOf(data)).getGoods_attr().get(i).getAttr_name() + "：" + detailsEntities.get(detailsEntities.indexOf(data)).getGoods_attr().get(i).getAttr_value());
                }
            }
            tex_goodsAtrr.setText(sb.toString());
            tex_goodsAtrr.setVisibility(View.VISIBLE);
        } else {
            tex_goodsAtrr.setVisibility(View.GONE);
        }
    }
}
