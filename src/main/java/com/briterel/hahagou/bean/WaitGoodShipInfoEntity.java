/*
 * Holds a shipping-info reply: an int status and a body with one post_url String.
 */
package com.briterel.hahagou.bean;

/**
 * 物流信息
 */
public class WaitGoodShipInfoEntity {
    private int status;
    private BodyEntity body;

    public int getStatus() {
        return status;
    }

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private String post_url;

        /**
         * Null until the field is filled.
         */
        public String getPost_url() {
            return post_url;
        }
    }
}
