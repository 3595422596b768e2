/*
 * Carries only the int status of the accept-shipment reply; with no setter, it reads 0 unless the
 * field is written directly.
 */
package com.briterel.hahagou.bean;

/**
 * 同意发货结果
 */
public class AgreeCallOutEntity {
    private int status;

    public int getStatus() {
        return status;
    }
}
