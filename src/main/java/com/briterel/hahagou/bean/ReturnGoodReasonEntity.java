/*
 * Holds the list of return reasons as plain Strings under body.reason, with an int status.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 退货原因
 */
public class ReturnGoodReasonEntity {
    private int status;
    private BodyEntity body;

    public int getStatus() {
        return status;
    }

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private List<String> reason;

        /**
         * Returns the held list, not a copy.
         */
        public List<String> getReason() {
            return reason;
        }
    }
}
