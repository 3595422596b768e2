/*
 * Input checks and parsing for phone numbers, passwords and decimal text.
 */
package com.briterel.hahagou.util;

import android.text.TextUtils;

public class NumberUtil {

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobileNOs(String mobile) {
        return mobile.matches(Constant.MATCHES_ALL_MOBILE);
    }

    /**
     * 密码：6-20位字母/数字
     */
    public static boolean isPwd(String pwd) {
        // The whole string must be 6 to 20 ASCII letters or digits, so "abc12" fails on length.
        return pwd.matches("^[A-Za-z0-9]{6,20}$");
    }

    /**
     * 字符串转double，空串为0
     */
    public static double stringToDouble(String str) {
        // Null or empty gives 0; other non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(str) ? 0 : Double.parseDouble(str);
    }
}
