/*
 * Paged reply for incoming transfer goods: an int status, then a body with maxpage and a list of
 * rows. Each row has product display fields, remaining stock, a status code and an exchange id.
 * Every field below status is a String.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 调入货品
 */
public class CallInOrderEntity {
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
         * Page count held as text; parse it before comparing with a numeric page.
         */
        private String maxpage;
        private List<DatasEntity> datas;

        public String getMaxpage() {
            return maxpage;
        }

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {
            private String goods_thumb;
            private String goods_name;
            private String goods_sn;
            private String remain_stocks;
            // 1 同意调入 2 待发货 5 成功调入 6 确认收货
            private String exchange_status;
            /**
             * Matches the exchange_id key that RequestParams.exchange expects.
             */
            private String exchange_id;

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public String getRemain_stocks() {
                return remain_stocks;
            }

            /**
             * Returns the code as a String, so compare with equals("1"), not with an int.
             */
            public String getExchange_status() {
                return exchange_status;
            }

            public String getExchange_id() {
                return exchange_id;
            }
        }
    }
}
