/*
 * Holds the detail reply for one on-sale goods item: its name, retail price, remaining stock and a
 * list of attribute name/value pairs, all as Strings.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 在售商品详情 (改零售价)
 */
public class OnSailDetailEntity {
    private int status;
    private BodyEntity body;

    public int getStatus() {
        return status;
    }

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private String goods_name;
        /**
         * Text, so a price edit must parse it before comparing.
         */
        private String retail_price;
        private String remain_stocks;
        /**
         * Each entry is one attribute pair; getGoods_attr returns this list itself, not a copy.
         */
        private List<GoodsAttrEntity> goods_attr;

        public String getGoods_name() {
            return goods_name;
        }

        public String getRetail_price() {
            return retail_price;
        }

        public String getRemain_stocks() {
            return remain_stocks;
        }

        public List<GoodsAttrEntity> getGoods_attr() {
            return goods_attr;
        }

        public static class GoodsAttrEntity {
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
