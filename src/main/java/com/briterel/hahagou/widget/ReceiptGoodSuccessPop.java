/*
 * Static helpers that show four dialogs. Three use the widget AlertDialog, which dismisses after
 * running a button's listener. The price-password prompt builds its own Dialog, 80% of the screen
 * wide, from pop_look_price_pwd. Results reach callers through the two callback interfaces:
 * dealResult after the receipt confirmation, and getPwd with the entered text.
 */
package com.briterel.hahagou.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.briterel.hahagou.R;

/**
 * 收货成功、查看进价密码、汇款信息和结算说明的弹框.
 */
public class ReceiptGoodSuccessPop {

    // 只关闭弹框
    private static final View.OnClickListener CLOSE = new View.OnClickListener() {
        // Does nothing itself; AlertDialog dismisses after calling it, so buttons given this
        // listener just close the dialog.
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * 收货成功提示, 点击按钮后回调 dealResult
     */
    public static void tipShow(Activity activity, final ReceiptSuccessCallback callback) {
        new AlertDialog(activity).builder()
                .setTitle("收货成功")
                .setMsg("商品已转入在售")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs before the AlertDialog dismisses itself.
                        callback.dealResult();
                    }
                })
                .show();
    }

    /**
     * 输入查看进价的密码, 确定后把明文交给回调
     */
    public static void lookPricePwd(Activity activity, final LookPwdCallback callback) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_look_price_pwd, null);
        final EditText pwdEdit = (EditText) view.findViewById(R.id.pop_price_pwd_edit);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.findViewById(R.id.pop_price_pwd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.pop_price_pwd_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed exactly as typed, empty included, before the dialog closes;
                // cancel closes without calling back.
                callback.getPwd(pwdEdit.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 汇款信息(首次返回前各项可能为 null)
     */
    public static void payment(Activity activity, String bankName, String bankNum, String name, String mobile) {
        // Each null field shows as an empty value through text, so all four labels still appear.
        new AlertDialog(activity).builder()
                .setTitle("汇款信息")
                .setMsg("开户银行：" + text(bankName) + "\n银行卡号：" + text(bankNum)
                        + "\n收款人：" + text(name) + "\n联系电话：" + text(mobile))
                .setPositiveButton("确定", CLOSE)
                .show();
    }

    /**
     * 结算说明: 结算方式和结算时间
     */
    public static void paymentTip(Activity activity, String paymentStyle, String paymentTime) {
        new AlertDialog(activity).builder()
                .setTitle("结算说明")
                .setMsg("结算方式：" + text(paymentStyle) + "\n结算时间：" + text(paymentTime))
                .setPositiveButton("确定", CLOSE)
                .show();
    }

    private static String text(String s) {
        // Null becomes ""; any other string is returned unchanged.
        return s == null ? "" : s;
    }

    public interface ReceiptSuccessCallback {
        void dealResult();
    }

    public interface LookPwdCallback {
        void getPwd(String pwd);
    }
}
