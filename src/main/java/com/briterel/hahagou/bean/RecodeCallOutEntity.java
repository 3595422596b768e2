/*
 * Holds one page of call-out records: an int status, a String page count and a list of rows. Each
 * row describes one exchange: the goods, the amount, when it happened, its status code, and a
 * franchise name, store address and phone.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 调出记录
 */
public class RecodeCallOutEntity {
    private int status;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String maxpage;
        private List<DatasBean> datas;

        public String getMaxpage() {
            return maxpage;
        }

        /**
         * Returns the held list itself; it is null until the field is filled.
         */
        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {
            private String goods_thumb;
            private String goods_name;
            private String goods_sn;
            /**
             * The amount is text, like every row value; parse it before arithmetic.
             */
            private String goods_amount;
            private String exchange_time;
            // 4 调出失败 5 调出成功
            private String exchange_status;
            private String franchise_name;
            private String store_address;
            private String mobile_phone;

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public String getGoods_amount() {
                return goods_amount;
            }

            public String getExchange_time() {
                return exchange_time;
            }

            /**
             * The status codes are Strings, so compare with "4".equals(...) or "5".equals(...),
             * not as numbers.
             */
            public String getExchange_status() {
                return exchange_status;
            }

            public String getFranchise_name() {
                return franchise_name;
            }

            public String getStore_address() {
                return store_address;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }
        }
    }
}
