/*
 * Binds financial detail rows with four text fields: a time built from the entry's date by
 * CommonUtil.getTimeFromSecond, the goods number, the item number, and the wholesale price
 * prefixed with ¥. Each field looks the entry up again in datasEntities with indexOf, so a row
 * shows the first list element equal to the bound item.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.FinancialDetialEntity;
import com.briterel.hahagou.util.CommonUtil;

import java.util.List;

public class FinancialDetialAdapter extends MyAbsAdapter {
    private Context context;
    private List<FinancialDetialEntity.BodyEntity.DatasEntity> datasEntities;

    public FinancialDetialAdapter(Context context, int layoutRes, List data) {
        super(context, layoutRes, data);
        this.context = context;
        this.datasEntities = data;
    }


    @Override
    public void showData(ViewHolder vHolder, final Object data) {
        TextView itemTime = (TextView) vHolder.getView(R.id.item_time);
        TextView itemSn = (TextView) vHolder.getView(R.id.item_sn);
        TextView itemNumber = (TextView) vHolder.getView(R.id.item_number);
        TextView itemMoney = (TextView) vHolder.getView(R.id.item_money);
        itemTime.setText(CommonUtil.getTimeFromSecond(datasEntities.get(datasEntities.indexOf(data)).getDate()));
        itemNumber.setText(datasEntities.get(datasEntities.indexOf(data)).getGoods_number());
        itemSn.setText(datasEntities.get(datasEntities.indexOf(data)).getGoods_sn());
        itemMoney.setText("¥" + datasEntities.get(datasEntities.indexOf(data)).getWholesale_price());
    }

}
