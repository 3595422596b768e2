/*
 * Checks a phone number against the same Constant.MATCHES_ALL_MOBILE pattern that
 * NumberUtil.isMobileNOs uses.
 */
package com.briterel.hahagou.util;

public class VerificationUtil {

    /**
     * 校验手机号：1开头的11位数字
     */
    public static boolean matcherPhoneNum(String phone) {
        return phone.matches(Constant.MATCHES_ALL_MOBILE);
    }
}
