/*
 * Reply holder with only an int status and no body.
 */
package com.briterel.hahagou.bean;

/**
 * 收银下单 / 退出登录结果
 */
public class PayEntity {
    private int status;

    public int getStatus() {
        return status;
    }
}
