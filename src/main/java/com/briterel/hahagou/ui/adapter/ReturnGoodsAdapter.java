/*
 * Fills each returned-goods row with the product name, item number, returned amount and thumbnail,
 * taken from the DetailsEntity that matches the row object in detailsEntityList. The time line is
 * always hidden, and the attribute line is shown only when attributes exist.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodManReturnEntity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.List;

/**
 * 选购 --右侧退货listView的item适配器
 */
public class ReturnGoodsAdapter extends MyAbsAdapter {

    /**
     * Same list as given to the superclass; every lookup below uses indexOf on it, so a row object
     * missing from it makes get(-1) throw.
     */
    List<GoodManReturnEntity.BodyEntity.DatasEntity.DetailsEntity> detailsEntityList;

    public ReturnGoodsAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.detailsEntityList = datas;
    }

    @Override
    public void showData(ViewHolder vHolder, Object data) {
        TextView tex_goodsName = (TextView) vHolder.getView(R.id.tex_goodsName);//商品名
        TextView tex_goodsNo = (TextView) vHolder.getView(R.id.tex_goodsNo);//货号
        TextView tex_goodsNum = (TextView) vHolder.getView(R.id.tex_goodsNum);//退货数量
        TextView tex_goodsTime = (TextView) vHolder.getView(R.id.tex_goodsTime);//退货时间
        // Hidden on every bind rather than in the layout, so reused row views never show a time.
        tex_goodsTime.setVisibility(View.GONE);
        TextView tex_goodsAtrr = (TextView) vHolder.getView(R.id.tex_goodsAtrr);//商品属性
        ImageView img_wait = (ImageView) vHolder.getView(R.id.img_wait);//待确认状态图片
        tex_goodsName.setText(detailsEntityList.get(detailsEntityList.indexOf(data)).getGoods_name());
        tex_goodsNo.setText("货号："+detailsEntityList.get(detailsEntityList.indexOf(data)).getGoods_sn());
        // The amount is appended as it is: a goods amount of 3 shows 退货数量:3件.
        tex_goodsNum.setText("退货数量:"+detailsEntityList.get(detailsEntityList.indexOf(data)).getGoods_amount()+"件");
        ImageLoaderUtil.displayImage(context,detailsEntityList.get(detailsEntityList.indexOf(data)).getGoods_thumb(),img_wait);

        // Builds name：value pairs joined by a full-width semicolon, with none after the last pair.
        // One pair Size/L gives "Size：L", and adding Color/Red gives "Size：L；Color：Red". Null or
        // empty attributes hide the line.
        if (detailsEntityList.get(detailsEntityList.indexOf(data)).getGoods_attr()!=null&&detailsEntityList.get(detailsEntityList.indexOf(data)).getGoods_attr().size()>0){
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < detailsEntityList.get(detailsEntityList.indexOf(data)).getGoods_attr().size(); i++) {
                if (i!=detailsEntityList.get(detailsEntityList.indexOf(data)).getGoods_attr().size()-1){
                    sb.append(detailsEntityList.get(detailsEntityList.indexOf(data)).getGoods_attr().get(i).getAttr_name()+"："+detailsEntityList.get(detailsEntityList.indexOf(data)).getGoods_attr().get(i).getAttr_value()+"；");
                }else {
                    sb.append(detailsEntityList.get(detailsEntityList.indexOf(data)).getGoods_attr().get(i).getAttr_name()+"："+detailsEntityList.get(detailsEntityList.indexOf(data)).getGoods_attr().get(i).getAttr_value());
                }
            }
            tex_goodsAtrr.setText(sb.toString());
            tex_goodsAtrr.setVisibility(View.VISIBLE);
        }else {
            tex_goodsAtrr.setVisibility(View.GONE);
        }

    }
}
