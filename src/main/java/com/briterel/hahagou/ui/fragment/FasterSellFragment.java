/*
 * Runs a quick-sale screen: when secondCall receives the chosen items it lists them, keeps a
 * running item count and price total as each row's counter changes, and on checkout posts the
 * order lines and the total to the billing endpoint. allNum and allMoney are shared by secondCall,
 * the adapter callbacks, the checkout click and the select button, which zeroes them before
 * starting FasterSellItemActivity. A successful billing response opens ScanPayActivity with the
 * total and count, zeroes both and finishes the host activity. One instance is created lazily and
 * kept in a static field.
 */
package com.briterel.hahagou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.briterel.hahagou.R;
import com.briterel.hahagou.api.RequestParams;
import com.briterel.hahagou.bean.BillingEntity;
import com.briterel.hahagou.bean.FasterSellItemEntity;
import com.briterel.hahagou.bean.PayEntity;
import com.briterel.hahagou.bean.PayFailEntity;
import com.briterel.hahagou.okhttp.common.NetRequest;
import com.briterel.hahagou.ui.activity.FasterSellItemActivity;
import com.briterel.hahagou.ui.activity.ScanPayActivity;
import com.briterel.hahagou.ui.adapter.FasterSellAdapter;
import com.briterel.hahagou.ui.iview.IFasterSell;
import com.briterel.hahagou.util.ArithUtil;
import com.briterel.hahagou.util.Constant;
import com.briterel.hahagou.util.GsonUtil;
import com.briterel.hahagou.util.SPUtils;
import com.briterel.hahagou.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class FasterSellFragment extends BaseFragment implements IFasterSell, View.OnClickListener {

    /**
     * Nothing in this class clears this field, so the instance and its running totals live on
     * between uses unless the select button or a successful billing resets them.
     */
    private static FasterSellFragment sellFragment;
    private TextView tex_got;
    private ImageView tex_account;
    private MyListView myListView;
    /**
     * Running total of unit price times count over all rows, shown with 元 in tex_got; changed by
     * secondCall and both adapter callbacks, and zeroed by the select button and after a
     * successful billing.
     */
    double allMoney = 0;
    /**
     * Running item count over all rows; it is checked against zero before checkout is allowed.
     */
    int allNum = 0;
    int Num;
    /**
     * Rebuilt on every counter press in function; function itself never adds it to entityList.
     */
    BillingEntity entity;
    /**
     * Collects one entry per typed quantity in getNum; checkout builds its own list from the rows
     * instead.
     */
    List<BillingEntity> entityList = new ArrayList<>();
    /**
     * Returns the one shared instance, creating it on the first call under the class lock.
     */
    public static FasterSellFragment getInstance() {
        if (sellFragment == null) {
            synchronized (FasterSellFragment.class) {
                if (sellFragment == null) {
                    sellFragment = new FasterSellFragment();
                }
            }
        }
        return sellFragment;
    }

    /**
     * These view-interface callbacks do nothing here; the list arrives through secondCall and
     * billing results through the NetRequest callback.
     */
    @Override
    public void getContent(String result) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hidProgressDialog() {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * An empty list leaves the screen and totals untouched. Otherwise the totals gain one of each
     * item on top of what they already held, e.g. rows priced 3.00 and 4.50 add 2 to allNum and
     * 7.50 to allMoney, so a call made without the select button's reset adds to the old totals.
     */
    public void secondCall(final List<FasterSellItemEntity.BodyBean.DatasBean> datasBeanList) {
        if (datasBeanList.size() != 0) {
            final FasterSellAdapter adapter = new FasterSellAdapter(getContext(), R.layout.fasterlist, datasBeanList);
            myListView.setAdapter(adapter);
            // Each row's counter starts at 1, so the totals start with one of each; nums keeps each
            // row's count for a typed quantity.
            final int[] nums = new int[datasBeanList.size()];
            for (int i = 0; i < nums.length; i++) {
                nums[i] = 1;
                allNum++;
                // Double.parseDouble throws NumberFormatException if a retail price is not a
                // number.
                allMoney = allMoney + Double.parseDouble(datasBeanList.get(i).getRetail_price());
            }
            tex_got.setText(ArithUtil.getDTwoDecimal(allMoney) + "元");
            adapter.setFunctionListener(new FasterSellAdapter.FunctionCallback() {
                @Override
                public void function(int postion, int flag, int num) {
                    entity = new BillingEntity();
                    if (flag == 1) {
                        // Stock check: with store_number "5" and num 6 the toast shows and the
                        // method returns before the totals or nums change.
                        if(num > Integer.parseInt(datasBeanList.get(postion).getStore_number())){
                            Toast.makeText(getContext(), "该商品库存不足，最多只能购买" + datasBeanList.get(postion).getStore_number() + "件", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        allNum++;
                        allMoney = allMoney + Double.parseDouble(datasBeanList.get(postion).getRetail_price());
                        tex_got.setText(ArithUtil.getDTwoDecimal(allMoney) + "元");
                    } else if (flag == 2) {
                        allNum--;
                        // A drop takes one unit price off the total, e.g. 7.50 becomes 4.50 for a
                        // row priced 3.00.
                        allMoney = allMoney - Double.parseDouble(datasBeanList.get(postion).getRetail_price());
                        tex_got.setText(ArithUtil.getDTwoDecimal(allMoney) + "元");
                    }
                    // Stored for both flags, so a later typed quantity in getNum is measured
                    // against this count.
                    nums[postion] = num;
                    entity.setPrice(datasBeanList.get(postion).getRetail_price());
                    entity.setFranchise_item_id(datasBeanList.get(postion).getFranchise_item_id());
                    entity.setGoods_amount(num);
                }
                @Override
                public void getNum(int position, int num) {
                    BillingEntity entity = new BillingEntity();
                    Num = num;
                    // The totals change by the row's difference from its previous count, so the
                    // other rows stay counted.
                    allNum = allNum + num - nums[position];
                    // Example: price 2.50, previous count 1, typed 4 gives allNum +3 and allMoney
                    // +7.50, and nums then holds 4.
                    allMoney = allMoney + Double.parseDouble(datasBeanList.get(position).getRetail_price()) * (num - nums[position]);
                    nums[position] = num;
                    tex_got.setText(ArithUtil.getDTwoDecimal(allMoney) + "元");
                    entity.setPrice(datasBeanList.get(position).getRetail_price());
                    entity.setFranchise_item_id(datasBeanList.get(position).getFranchise_item_id());
                    entity.setGoods_amount(num);
                    // Each typed quantity appends another entry, so several edits of one row leave
                    // several entries.
                    entityList.add(entity);
                }
            });
            entityList.add(entity);
            tex_account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (allNum == 0) {
                        Toast.makeText(getContext(), "购买数量不能为零", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        //构造参数传递给网络处理
                        List<BillingEntity> params = new ArrayList<>();
                        // Order lines are rebuilt from the list rows, not from the running totals.
                        for (int i = 0; i < adapter.getCount(); i++) {
                            View view1 = adapter.getView(i, null, null);
                            // The amount is read from the row shown at child index i of the list,
                            // so what is sent is the text that row displays; Integer.valueOf
                            // throws if that text is not a whole number.
                            TextView numberText = (TextView) myListView.getChildAt(i).findViewById(R.id.tex_fontNum);
                            TextView goodsNoText = (TextView) view1.findViewById(R.id.tex_goodsNo);
                            FasterSellItemEntity.BodyBean.DatasBean itemData = (FasterSellItemEntity.BodyBean.DatasBean) adapter.getItem(i);
                            BillingEntity paramsItem = new BillingEntity();
                            paramsItem.setFranchise_item_id(itemData.getFranchise_item_id());
                            paramsItem.setGoods_amount(Integer.valueOf(numberText.getText().toString()));
                            paramsItem.setPrice(itemData.getRetail_price());
                            params.add(paramsItem);
                        }
                        // The lines go as a JSON array in item_arr, and the total goes as allMoney
                        // with two decimals. The stored login token is sent with them, or an empty
                        // string if none is stored.
                        String item_arr=GsonUtil.getInstance().toJson(params);
                        NetRequest.post("https://api.store.example/hhg/order/billing",
                                RequestParams.getBilling(SPUtils.getString(mActivity,"login_success_token",""),
                                        item_arr,ArithUtil.getDTwoDecimal(allMoney)),
                                new NetRequest.NetRequestCallback() {
                                    @Override
                                    public void onSuccess(String result) {
                                        PayEntity payEntity= GsonUtil.getInstance().fromJson(result,PayEntity.class);
                                        // Only RESULT_SUCCESS opens the pay screen; RESULT_FALI
                                        // shows the server's message from the body, and any other
                                        // status does nothing.
                                        if(payEntity.getStatus()==Constant.RESULT_SUCCESS){
                                            startActivity(new Intent(getActivity(), ScanPayActivity.class)
                                                    .putExtra("money", ArithUtil.getDTwoDecimal(allMoney))
                                                    .putExtra("num", allNum));
                                            // The intent extras were filled before this reset, so
                                            // the pay screen still gets the totals; zeroing them
                                            // keeps the shared instance from carrying them into
                                            // the next sale.
                                            allMoney = 0;
                                            allNum = 0;
                                            mActivity.finish();
                                        }else if(payEntity.getStatus()==Constant.RESULT_FALI){
                                            PayFailEntity payFailEntity=GsonUtil.getInstance().fromJson(result,PayFailEntity.class);
                                            Toast.makeText(getContext(), payFailEntity.getBody().getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    @Override
                                    public void onFail(Request request, Exception e, String msg) {
                                    }
                                });
                    }
                }
            });
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the views and wires only the select button here; the checkout listener is set in
        // secondCall once items arrive.
        View view = inflater.inflate(R.layout.fragment_fastersell, container, false);
        tex_got = (TextView) view.findViewById(R.id.tex_got);
        tex_account = (ImageView) view.findViewById(R.id.tex_account);
        TextView tex_select = (TextView) view.findViewById(R.id.tex_select);
        myListView = (MyListView) view.findViewById(R.id.listview_fastersell);
        tex_select.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tex_select:
                //每次点击选择商品时都把价钱清零
                allMoney = 0;
                allNum = 0;
                // The totals are zeroed before the item picker starts so the next secondCall
                // counts from nothing.
                startActivity(new Intent(getContext(), FasterSellItemActivity.class));
                break;
            default:
                break;
        }
    }
}
