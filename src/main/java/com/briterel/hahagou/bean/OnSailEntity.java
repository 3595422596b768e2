/*
 * Holds one page of the on-sale goods list: an int status, and a body with the page count,
 * remaining stock, total cost and the page's items. Every body value is a String.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 在售商品列表
 */
public class OnSailEntity {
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
         * Page count as a String.
         */
        private String maxpage;
        /**
         * These two totals sit on the body, apart from the per-item remain_stocks in DatasEntity.
         */
        private String remain_stocks;
        private String total_cost;
        private List<DatasEntity> datas;

        public String getMaxpage() {
            return maxpage;
        }

        public String getRemain_stocks() {
            return remain_stocks;
        }

        public String getTotal_cost() {
            return total_cost;
        }

        /**
         * Returns the held list directly, so changes made by a caller show in this object.
         */
        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {
            private String franchise_goods_id;
            private String goods_thumb;
            private String goods_name;
            private String goods_sn;
            private String retail_price;
            private String remain_stocks;

            public String getFranchise_goods_id() {
                return franchise_goods_id;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public String getRetail_price() {
                return retail_price;
            }

            public String getRemain_stocks() {
                return remain_stocks;
            }
        }
    }
}
