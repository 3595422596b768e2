/*
 * Lists scanned goods for sale, with a quantity control on each row. nums starts every position at
 * "1", and each bind shows the count stored there. The plus, minus and typed-in paths check the
 * new count against the item's store number, update the count on screen and report it to the
 * FunctionCallback, which must be set through setFunctionListener before any of these clicks.
 * setArrCallBack hands over the selected positions or asks the user to choose goods.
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
import com.briterel.hahagou.bean.ScanGoodsEntity;
import com.briterel.hahagou.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫码上传商品  商品adapter
 */
public class ScanSellAdapter extends MyAbsAdapter<ScanGoodsEntity.BodyBean> {
    private FunctionCallback functionCallback;
    private List<Integer> integerList = new ArrayList<>();//选中的position集合
    /**
     * Keys are row positions at construction time and values are quantities as strings.
     * ScanSellfFragment puts each changed quantity in through getNums() from the callbacks below.
     */
    private final HashMap<Integer, String> nums = new HashMap<>();//数量集合
    /**
     * Set by setArrCallBack, which also fires it at once.
     */
    ArrCallBack arrCallBack;

    /**
     * 构造函数
     */
    public ScanSellAdapter(Context context, int layoutId, List<ScanGoodsEntity.BodyBean> datas) {
        super(context, layoutId, datas);
        // Every position of the initial list starts at "1"; a position beyond the initial size has
        // no entry, so nums.get returns null for it.
        for (int i = 0; i < datas.size(); i++) {
            nums.put(i, "1");
        }
    }

    @Override
    public void showData(ViewHolder vHolder, final ScanGoodsEntity.BodyBean data) {
        ImageView img_gridviewitem = vHolder.getView(R.id.img_gridviewitem);//缩略图
        TextView text_girviewItem_style = vHolder.getView(R.id.text_girviewItem_style);//商品名
        TextView tex_goodsNo = vHolder.getView(R.id.tex_goodsNo);//货号
        TextView tex_goodsColor = vHolder.getView(R.id.tex_goodsColor);//商品属性
        TextView tex_gridviewItem_price = vHolder.getView(R.id.tex_gridviewItem_price);//售价
        TextView recyleItem_text_limitbuy = vHolder.getView(R.id.recyleItem_text_limitbuy);//库存数量
        ImageLoaderUtil.displayImage(context, datas.get(datas.indexOf(data)).getGoods_thumb(), img_gridviewitem);
        text_girviewItem_style.setText(datas.get(datas.indexOf(data)).getGoods_name());
        tex_goodsNo.setText("货号：" + datas.get(datas.indexOf(data)).getGoods_sn());
        tex_gridviewItem_price.setText("零售价：¥" + datas.get(datas.indexOf(data)).getRetail_price());
        recyleItem_text_limitbuy.setText("库存数量：" + datas.get(datas.indexOf(data)).getStore_number() + "件");
        final TextView tex_fontNum = vHolder.getView(R.id.tex_fontNum);//数量
        // The count is read from nums by the row's current index, not kept from earlier clicks.
        // Within this class nums is written only in the constructor, so a changed count survives a
        // rebind only if it was put in through getNums().
        tex_fontNum.setText(nums.get(datas.indexOf(data)));
        ImageView img_add = vHolder.getView(R.id.img_add);//加号
        ImageView img_minus = vHolder.getView(R.id.img_minus);//减号

        //加号
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The base is the number on screen. With stock "5", a display of 5 would step to 6
                // > 5 and gives the stock toast; a display of 3 becomes 4 and calls
                // function(position, 1, 4).
                int num = Integer.parseInt(tex_fontNum.getText().toString());
                // The store number is a string parsed on each click; text that is not an integer
                // throws NumberFormatException.
                if (num + 1 > (Integer.parseInt(datas.get(datas.indexOf(data)).getStore_number()))) {
                    Toast.makeText(context, "该商品库存不足，最多只能购买" + datas.get(datas.indexOf(data)).getStore_number() + "件", Toast.LENGTH_SHORT).show();
                } else {
                    num = num + 1;
                    tex_fontNum.setText(num + "");
                    functionCallback.function(datas.indexOf(data), 1, num);
                }
            }
        });

        //减号
        img_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(tex_fontNum.getText().toString());
                // 1 is the lower bound: a display of 1 gives the "1件起购" toast, and a display of 3
                // becomes 2 and calls function(position, 2, 2).
                if (num <= 1) {
                    Toast.makeText(context, "1件起购", Toast.LENGTH_SHORT).show();
                } else {
                    num = num - 1;
                    tex_fontNum.setText(num + "");
                    functionCallback.function(datas.indexOf(data), 2, num);
                }
            }
        });

        //填写数量
        tex_fontNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText et = new EditText(context);
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                AlertDialog.Builder b = new AlertDialog.Builder(context);
                final AlertDialog dlg = b.create();
                b.setTitle("请填写购买数量")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dlg.cancel();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // typedQuantity turns the trimmed text into a count, which is
                                // accepted only from 1 up to the store number. With stock 10, 7
                                // calls getNum(position, 7), 0 gives the minimum toast and 12
                                // gives the stock toast.
                                int typed = typedQuantity(et.getText().toString().trim());
                                if (typed > 0 && typed <= Integer.parseInt(datas.get(datas.indexOf(data)).getStore_number())) {
                                    // The trimmed input text is shown, while the parsed value goes
                                    // to getNum.
                                    tex_fontNum.setText(et.getText().toString().trim());
                                    functionCallback.getNum(datas.indexOf(data), typed);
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

        // Pairs become name：value joined by full-width semicolons, with none after the last; null
        // or empty attributes hide the line, so a reused view loses its old text.
        if (datas.get(datas.indexOf(data)).getGoods_attr() != null && datas.get(datas.indexOf(data)).getGoods_attr().size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < datas.get(datas.indexOf(data)).getGoods_attr().size(); i++) {
                if (i != datas.get(datas.indexOf(data)).getGoods_attr().size() - 1) {
                    sb.append(datas.get(datas.indexOf(data)).getGoods_attr().get(i).getAttr_name() + "：" + datas.get(datas.indexOf(data)).getGoods_attr().get(i).getAttr_value() + "；");
                } else {
                    sb.append(datas.get(datas.indexOf(data)).getGoods_attr().get(i).getAttr_name() + "：" + datas.get(datas.indexOf(data)).getGoods_attr().get(i).getAttr_value());
                }
            }
            tex_goodsColor.setText(sb.toString());
            tex_goodsColor.setVisibility(View.VISIBLE);
        } else {
            tex_goodsColor.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the live map, not a copy, so writes through it change what showData displays on the
     * next bind.
     */
    public Map<Integer, String> getNums() {
        return nums;
    }

    /**
     * Storing the callback also acts at once: a non-empty integerList is passed to sendArr as the
     * same list object; otherwise a "请选择商品" toast is shown instead.
     */
    public void setArrCallBack(ArrCallBack arrCallBack) {
        this.arrCallBack = arrCallBack;
        if (integerList != null && integerList.size() != 0) {
            arrCallBack.sendArr(integerList);
        } else {
            Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
        }
    }

    //自定义接口
    public interface ArrCallBack {
        void sendArr(List<Integer> integerList);

    }

    /**
     * function reports a plus or minus click with flag 1 or 2 and the new count; getNum reports a
     * count typed in the dialog.
     */
    public interface FunctionCallback {
        void function(int position, int flag, int count);//点击加号和减号的回调接口

        void getNum(int position, int count);//手动输入数量的回调接口
    }

    /**
     * Must be called before any plus, minus or dialog confirm, since those call functionCallback
     * without a null check.
     */
    public void setFunctionListener(FunctionCallback functionCallback) {
        this.functionCallback = functionCallback;
    }
}
