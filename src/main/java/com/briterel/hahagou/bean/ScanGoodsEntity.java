/*
 * Holds the reply for a goods item scanned for sale: an int status and a body with the item id,
 * image, name, goods_sn, retail price, store_number and attribute pairs, all Strings.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 扫码销售 扫到的商品
 */
public class ScanGoodsEntity {
    private int status;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String franchise_item_id;
        private String goods_thumb;
        private String goods_name;
        private String goods_sn;
        /**
         * The price arrives as text, so a checkout total needs parsing; for example "12.50" parsed
         * as a decimal gives 12.5.
         */
        private String retail_price;
        /**
         * store_number is text too.
         */
        private String store_number;
        private List<GoodsAttrBean> goods_attr;

        public String getFranchise_item_id() {
            return franchise_item_id;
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

        public String getStore_number() {
            return store_number;
        }

        /**
         * Returns the held list of name/value pairs directly.
         */
        public List<GoodsAttrBean> getGoods_attr() {
            return goods_attr;
        }

        public static class GoodsAttrBean {
            private String attr_name;
            private String attr_value;

            public String getAttr_name() {
                return attr_name;
            }

            public String getAttr_value() {
                return attr_value;
            }
        }
    }
}
