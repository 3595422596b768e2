/*
 * Reply holder reading only the int status from a response.
 */
package com.briterel.hahagou.bean;

/**
 * 只有 status 的通用结果
 */
public class StandardEntity {
    private int status;

    public int getStatus() {
        return status;
    }
}
