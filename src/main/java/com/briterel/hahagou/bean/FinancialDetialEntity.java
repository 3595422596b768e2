/*
 * Reply for sales and fee statistics: an int status, a body-level goods_number, and rows that each
 * carry a date, goods code, goods_number and wholesale price, all as Strings.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 销售 / 管理费统计
 */
public class FinancialDetialEntity {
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
         * Body-level count, separate from each row's own goods_number.
         */
        private String goods_number;
        private List<DatasEntity> datas;

        public String getGoods_number() {
            return goods_number;
        }

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {
            private String date;
            private String goods_sn;
            private String goods_number;
            private String wholesale_price;

            public String getDate() {
                return date;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public String getWholesale_price() {
                return wholesale_price;
            }
        }
    }
}
