/*
 * Binds product rows that each show a thumbnail, name, item number, retail price, stock count, an
 * attribute line and a purchase count the user can change. The count moves by one with the plus
 * and minus buttons, or is typed into a number dialog opened by tapping it, and stays between 1
 * and the row's stock number. Counts live in nums keyed by list position so a reused row view
 * shows its own value. Every accepted change goes out through FunctionCallback, so
 * setFunctionListener must be called before the user taps. ViewCallBack hands over a bound
 * ViewHolder as soon as it is registered.
 */
package com.briterel.hahagou.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.briterel.hahagou.R;
import com.briterel.hahagou.bean.FasterSellItemEntity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.HashMap;
import java.util.List;

public class FasterSellAdapter extends MyAbsAdapter {
    private Context context;
    public ViewCallBack arrCallBack;
    private FunctionCallback functionCallback;
    /**
     * Holder from the most recent showData call; null until a row has been bound.
     */
    private MyAbsAdapter.ViewHolder viewHolder;
    /**
     * Same list object as the one given to the superclass; each row's position is found in it with
     * indexOf.
     */
    private List<FasterSellItemEntity.BodyBean.DatasBean> datas;
    /**
     * Each row's count by position, kept here because the row views are reused for other rows.
     */
    private final HashMap<Integer, String> nums = new HashMap<>();

    public FasterSellAdapter(Context context, int layoutRes, List data) {
        super(context, layoutRes, data);
        this.context = context;
        this.datas = data;
    }

    @Override
    public void showData(ViewHolder vHolder, Object data) {
        viewHolder = vHolder;
        ImageView img_gridviewitem = (ImageView) vHolder.getView(R.id.img_gridviewitem);
        TextView text_girviewItem_style = (TextView) vHolder.getView(R.id.text_girviewItem_style);
        TextView tex_goodsNo = (TextView) vHolder.getView(R.id.tex_goodsNo);
        TextView tex_goodsColor = (TextView) vHolder.getView(R.id.tex_goodsColor);
        TextView tex_gridviewItem_price = (TextView) vHolder.getView(R.id.tex_gridviewItem_price);
        TextView recyleItem_text_limitbuy = (TextView) vHolder.getView(R.id.recyleItem_text_limitbuy);
        // Every lookup below goes through indexOf, which returns the first position whose element
        // equals data, so the entity is found by equality and that same position is the key into
        // nums.
        ImageLoaderUtil.displayImage(context, datas.get(datas.indexOf(data)).getGoods_thumb(),
                img_gridviewitem);
        text_girviewItem_style.setText(datas.get(datas.indexOf(data)).getGoods_name());
        tex_goodsNo.setText("货号：" + datas.get(datas.indexOf(data)).getGoods_sn());
        tex_gridviewItem_price.setText("零售价：¥" + datas.get(datas.indexOf(data)).getRetail_price());
        recyleItem_text_limitbuy.setText("库存数量：" + datas.get(datas.indexOf(data)).getStore_number() + "件");
        final TextView tex_fontNum = (TextView) vHolder.getView(R.id.tex_fontNum);
        // A row not changed yet shows 1.
        tex_fontNum.setText(nums.containsKey(datas.indexOf(data)) ? nums.get(datas.indexOf(data)) : "1");
        ImageView img_add = (ImageView) vHolder.getView(R.id.img_add);
        ImageView img_minus = (ImageView) vHolder.getView(R.id.img_minus);
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The starting value is read back from the shown text, not from nums, so the count
                // steps from whatever the row currently displays.
                int num = Integer.parseInt(tex_fontNum.getText().toString());
                num += 1;
                // The upper bound is the parsed stock number: with stock "5" and a shown count of
                // 5, num becomes 6, the toast appears and neither the text nor nums changes.
                if (num > Integer.parseInt(datas.get(datas.indexOf(data)).getStore_number())) {
                    Toast.makeText(context, "该商品库存不足，最多只能购买" + datas.get(datas.indexOf(data)).getStore_number() + "件", Toast.LENGTH_SHORT).show();
                } else {
                    tex_fontNum.setText(num + "");
                    nums.put(datas.indexOf(data), num + "");
                    // Type 1 marks an increase sent with the new count, e.g. position 3 going from
                    // 2 to 3 sends (3, 1, 3).
                    functionCallback.function(datas.indexOf(data), 1, num);
                }
            }
        });
        img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(tex_fontNum.getText().toString());
                // 1 is the floor, so a shown count of 1 only raises the toast.
                if (num <= 1) {
                    Toast.makeText(context, "1件起购", Toast.LENGTH_SHORT).show();
                } else {
                    num -= 1;
                    tex_fontNum.setText(num + "");
                    nums.put(datas.indexOf(data), num + "");
                    // Type 2 marks a decrease, sent with the new lower count.
                    functionCallback.function(datas.indexOf(data), 2, num);
                }
            }
        });
        tex_fontNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric input type brings up a number keyboard; the text is converted by
                // typedQuantity only when OK is pressed.
                final EditText et = new EditText(context);
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                AlertDialog.Builder b = new AlertDialog.Builder(context);
                final AlertDialog dlg = b.create();
                b.setTitle("请填写购买数量").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dlg.cancel();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    //设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //按下确定键后的事件
                        int typed = typedQuantity(et.getText().toString().trim());
                        // A typed value is accepted only within 1..stock: with stock 10, 4 is
                        // stored and reported through getNum rather than function, 0 gives the
                        // minimum toast and 12 the stock toast.
                        if (typed > 0
                                && typed <=
                                Integer.parseInt(datas.get(datas.indexOf(data)).getStore_number())) {
                            // The view and nums receive the trimmed text as typed, while getNum
                            // receives the parsed value.
                            tex_fontNum.setText(et.getText().toString().trim());
                            nums.put(datas.indexOf(data), et.getText().toString().trim());
                            functionCallback.getNum(datas.indexOf(data),
                                    typed);
                            dlg.cancel();
                        } else if (typed < 1) {
                            Toast.makeText(context, "1件起购", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "该商品库存不足，最多只能购买" + datas.get(datas.indexOf(data)).getStore_number() + "件", Toast.LENGTH_SHORT).show();

                        }
                    }
                }).setView(et, context.getResources().getDimensionPixelOffset(R.dimen.marginDimen_20dp),
                        context.getResources().getDimensionPixelOffset(R.dimen.marginDimen_20dp),
                        context.getResources().getDimensionPixelOffset(R.dimen.marginDimen_20dp),
                        context.getResources().getDimensionPixelOffset(R.dimen.marginDimen_20dp));
                b.show();

            }
        });

        // Attributes join as name：value pairs separated by ；, with none after the last pair, e.g.
        // color/red and size/L give "color：red；size：L"; with no attributes the line is hidden,
        // which also hides what a reused view showed before.
        if (datas.get(datas.indexOf(data)).getGoods_attr() != null &&
                datas.get(datas.indexOf(data)).getGoods_attr().size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < datas.get(datas.indexOf(data)).getGoods_attr().size(); i++) {
                if (i != datas.get(datas.indexOf(data)).getGoods_attr().size() - 1) {
                    sb.append(datas.get(datas.indexOf(data)).getGoods_attr().get(i).getAttr_name() + "："
                            + datas.get(datas.indexOf(data)).getGoods_attr().get(i).getAttr_value() + "；");
                } else {
                    sb.append(datas.get(datas.indexOf(data)).getGoods_attr().get(i).getAttr_name() + "："
                            + datas.get(datas.indexOf(data)).getGoods_attr().get(i).getAttr_value());
                }

            }
            tex_goodsColor.setText(sb.toString());
            tex_goodsColor.setVisibility(View.VISIBLE);
        } else {
            tex_goodsColor.setVisibility(View.GONE);
        }
    }

    /**
     * sendArr fires at once, during registration, with the holder of the row bound last.
     */
    public void setViewCallBack(ViewCallBack arrCallBack) {
        this.arrCallBack = arrCallBack;
        // Before any row has been bound this passes null.
        arrCallBack.sendArr(viewHolder);
    }

    public void setFunctionListener(FunctionCallback functionCallback) {
        this.functionCallback = functionCallback;
    }

    /**
     * 把ViewHolder传给外部回调
     */
    public interface ViewCallBack {
        void sendArr(ViewHolder viewHolder);
    }

    /**
     * function reports a one-step change (type 1 up, type 2 down) with the new count; getNum
     * reports a count typed in the dialog; both take the row's position in the data list.
     */
    public interface FunctionCallback {
        void function(int position, int type, int num);

        void getNum(int position, int num);
    }
}
