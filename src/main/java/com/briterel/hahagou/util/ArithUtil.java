/*
 * Decimal arithmetic on doubles through BigDecimal built from each value's string form, so 0.1 +
 * 0.2 adds to 0.3.
 */
package com.briterel.hahagou.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的浮点运算
 */
public class ArithUtil {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 保留两位小数，如25.0 -> "25.00"
     */
    public static String getDTwoDecimal(double v) {
        // 2.345 rounds half up to "2.35".
        return new BigDecimal(Double.toString(v)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
