/*
 * Binds product rows for picking several items, each with a check mark drawn from the FlagSelect
 * entry at the same index as the row in the data list. Tapping a row's card flips that flag, swaps
 * the mark image and adds or removes the row position in integerList, so the flags and the list
 * change together. setArrCallBack then hands the chosen positions to the caller, or shows a prompt
 * when none are chosen, and clearSelect resets both. The flag list is the caller's own object,
 * changed in place, and it must hold an entry for every row.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.FasterSellItemEntity;
import com.briterel.hahagou.util.ImageLoaderUtil;
import com.briterel.hahagou.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FasterSellItemAdapter extends MyAbsAdapter<FasterSellItemEntity.BodyBean.DatasBean> {
    private Context context;
    private List<FasterSellItemEntity.BodyBean.DatasBean> datas;
    /**
     * Selection state per row, indexed like datas; the caller holds the same list and sees every
     * change.
     */
    private List<FlagSelect> falgs;
    /**
     * Positions chosen by tapping, in tap order; a position is added when its flag goes from
     * unchecked to checked and removed when it goes back.
     */
    private List<Integer> integerList = new ArrayList<>();
    public FasterSellItemAdapter.ArrCallBack arrCallBack;

    public FasterSellItemAdapter(Context context, int layoutId, List<FasterSellItemEntity.BodyBean.DatasBean> datas,
                                 List<FlagSelect> flags) {
        super(context, layoutId, datas);
        this.context = context;
        this.layoutRes = layoutId;
        this.datas = datas;
        this.falgs = flags;
    }

    @Override
    public void showData(FasterSellItemAdapter.ViewHolder vHolder, final FasterSellItemEntity.BodyBean.DatasBean data) {
        final ImageView img_select = (ImageView) vHolder.getView(R.id.img_select);
        ImageView img_gridviewitem = (ImageView) vHolder.getView(R.id.img_gridviewitem);
        TextView text_girviewItem_style = (TextView) vHolder.getView(R.id.text_girviewItem_style);
        TextView tex_goodsNo = (TextView) vHolder.getView(R.id.tex_goodsNo);
        TextView tex_goodsColor = (TextView) vHolder.getView(R.id.tex_goodsColor);
        TextView tex_gridviewItem_price = (TextView) vHolder.getView(R.id.tex_gridviewItem_price);
        TextView recyleItem_text_limitbuy = (TextView) vHolder.getView(R.id.recyleItem_text_limitbuy);
        CardView cardView = (CardView) vHolder.getView(R.id.cardView);
        ImageLoaderUtil.displayImage(context, data.getGoods_thumb(), img_gridviewitem);
        text_girviewItem_style.setText(data.getGoods_name());
        tex_goodsNo.setText("货号：" + data.getGoods_sn());
        tex_gridviewItem_price.setText("零售价：¥" + data.getRetail_price());
        recyleItem_text_limitbuy.setText("库存数量：" + data.getStore_number() + "件");
        img_select.setTag(datas.indexOf(data));
        // The mark is redrawn from the flag on each bind, since a reused view may still show
        // another row's image.
        if (falgs.get(datas.indexOf(data)).type == FlagSelect.TYPE_NOCHECKED) {//未选中
            img_select.setImageResource(R.mipmap.cash_anniu_up_btn);
        } else {//选中
            img_select.setImageResource(R.mipmap.cash_anniu_down_btn);
        }
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (falgs.get(datas.indexOf(data)).type == FlagSelect.TYPE_NOCHECKED) {//未选中
                    falgs.get(datas.indexOf(data)).type = FlagSelect.TYPE_CHECKED;//改变状态
                    img_select.setImageResource(R.mipmap.cash_anniu_down_btn);
                    integerList.add(datas.indexOf(data));
                    LogUtil.i("------=size" + integerList.size());
                } else {
                    img_select.setImageResource(R.mipmap.cash_anniu_up_btn);
                    falgs.get(datas.indexOf(data)).type = FlagSelect.TYPE_NOCHECKED;//改变状态
                    // Boxing with Integer.valueOf picks remove(Object), which deletes the element
                    // equal to the position; remove(int) would instead treat 5 as an index, so
                    // removing position 5 from [2, 5] would not leave [2].
                    integerList.remove(Integer.valueOf(datas.indexOf(data)));
                }
            }
        });

        if (data.getGoods_attr() != null &&
                data.getGoods_attr().size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < data.getGoods_attr().size(); i++) {
                if (i != data.getGoods_attr().size() - 1) {
                    sb.append(data.getGoods_attr().get(i).getAttr_name() + "："
                            + data.getGoods_attr().get(i).getAttr_value() + "；");
                } else {
                    sb.append(data.getGoods_attr().get(i).getAttr_name() + "："
                            + data.getGoods_attr().get(i).getAttr_value());
                }

            }
            tex_goodsColor.setText(sb.toString());
            tex_goodsColor.setVisibility(View.VISIBLE);
        } else {
            tex_goodsColor.setVisibility(View.GONE);
        }
    }

    public void setArrCallBack(ArrCallBack arrCallBack) {
        this.arrCallBack = arrCallBack;
        // Registering acts as a submit: the callback fires at once with the live list, e.g. rows
        // tapped 4 then 1 give [4, 1]; an empty list only shows the prompt, though the callback is
        // still stored.
        if (integerList == null || integerList.size() == 0) {
            Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
        } else {
            arrCallBack.sendArr(integerList);
        }
    }

    /**
     * 重选: clears every mark and the selected positions.
     */
    public void clearSelect() {
        integerList.clear();
        for (FlagSelect f : falgs) {
            f.type = FlagSelect.TYPE_NOCHECKED;
        }
        // Rebinding every row redraws each mark from the now-unchecked flags.
        notifyDataSetChanged();
    }

    public interface ArrCallBack {
        void sendArr(List<Integer> selectPosition);
    }

    /**
     * One row's state, TYPE_NOCHECKED or TYPE_CHECKED; showData treats any value other than
     * TYPE_NOCHECKED as checked.
     */
    public static class FlagSelect {
        public static final int TYPE_NOCHECKED = 0;
        public static final int TYPE_CHECKED = 1;
        int type;

        public FlagSelect(int type) {
            this.type = type;
        }
    }
}
