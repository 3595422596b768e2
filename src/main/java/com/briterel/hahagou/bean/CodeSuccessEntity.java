/*
 * Carries only the int status of the password change reply; it reads 0 unless the field is
 * written.
 */
package com.briterel.hahagou.bean;

/**
 * 修改密码结果
 */
public class CodeSuccessEntity {
    private int status;

    public int getStatus() {
        return status;
    }
}
