/*
 * Holds a reply with an int status and a body carrying one wholesale_price value.
 */
package com.briterel.hahagou.bean;

/**
 * 查看进价
 */
public class LookPriceEntity {
    private int status;
    private BodyEntity body;

    public int getStatus() {
        return status;
    }

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        /**
         * A String; parse it before any arithmetic.
         */
        private String wholesale_price;

        public String getWholesale_price() {
            return wholesale_price;
        }
    }
}
