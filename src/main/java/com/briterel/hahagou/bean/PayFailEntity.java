/*
 * Reply holder for failures: an int status and a body whose single message String carries the
 * server's text.
 */
package com.briterel.hahagou.bean;

/**
 * 失败结果: body.message
 */
public class PayFailEntity {
    private int status;
    private BodyEntity body;

    public int getStatus() {
        return status;
    }

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
