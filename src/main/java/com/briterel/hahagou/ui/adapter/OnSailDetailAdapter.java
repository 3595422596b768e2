/*
 * Fills each row of a sale-detail list with one attribute combination of a single product. Name,
 * item number and image are the same on every row and come from the constructor, while stock count
 * and attribute text come from the row's AttrsBean. showData finds that bean by looking the row
 * object up in datas, so every row object must be in that list.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.GoodDetailEntity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.List;

/**
 * 销售详情的adapter
 */
public class OnSailDetailAdapter extends MyAbsAdapter {

    /**
     * Same list as handed to the superclass; showData reads each row's bean from it by index.
     */
    List<GoodDetailEntity.BodyBean.AttrsBean> datas;
    String goodsSn;
    String goodsImg;
    String goodsName;

    /**
     * The parameters come in the order goodsName, goodsSn, goodsImg, which differs from the field
     * order; datas is expected to hold AttrsBean objects.
     */
    public OnSailDetailAdapter(Context context, int layoutId, List datas, String goodsName, String goodsSn, String goodsImg) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.goodsSn = goodsSn;
        this.goodsImg = goodsImg;
        this.goodsName = goodsName;
    }

    @Override
    public void showData(ViewHolder vHolder, Object data) {
        TextView tex_goodsName = (TextView) vHolder.getView(R.id.tex_goodsName);
        TextView tex_goodsNo = (TextView) vHolder.getView(R.id.tex_goodsNo);
        TextView tex_goodsNum = (TextView) vHolder.getView(R.id.tex_goodsNum);
        TextView tex_goodsTime = (TextView) vHolder.getView(R.id.tex_goodsTime);
        // Hidden on every bind, so a reused row view never shows a time.
        tex_goodsTime.setVisibility(View.GONE);
        TextView tex_goodsAtrr = (TextView) vHolder.getView(R.id.tex_goodsAtrr);
        ImageView img_wait = (ImageView) vHolder.getView(R.id.img_wait);
        tex_goodsName.setText(goodsName);
        tex_goodsNo.setText("货号：" + goodsSn);
        // indexOf uses equals, so two equal beans both show the first one's stock; an object not
        // in the list gives -1 and get throws.
        tex_goodsNum.setText("库存数量:" + datas.get(datas.indexOf(data)).getGoods_number() + "件");
        ImageLoaderUtil.displayImage(context, goodsImg, img_wait);

        // Pairs are joined as name：value with a full-width semicolon between them and none after
        // the last, so Color/Red and Size/L give "Color：Red；Size：L". A null or empty list hides
        // the line.
        if (datas.get(datas.indexOf(data)).getGoods_attr() != null&&datas.get(datas.indexOf(data)).getGoods_attr().size()>0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < datas.get(datas.indexOf(data)).getGoods_attr().size(); i++) {
                if(i!=datas.get(datas.indexOf(data)).getGoods_attr().size()-1){
                    sb.append(datas.get(datas.indexOf(data)).getGoods_attr().get(i).getAttr_name() + "：" + datas.get(datas.indexOf(data)).getGoods_attr().get(i).getAttr_value()+"；");
                }else {
                    sb.append(datas.get(datas.indexOf(data)).getGoods_attr().get(i).getAttr_name() + "：" + datas.get(datas.indexOf(data)).getGoods_attr().get(i).getAttr_value());
                }
            }
            tex_goodsAtrr.setText(sb.toString());
            tex_goodsAtrr.setVisibility(View.VISIBLE);
        } else {
            tex_goodsAtrr.setVisibility(View.GONE);
        }


    }
}
