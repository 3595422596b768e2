/*
 * Product detail reply: the product's name, code and thumb once, then one entry per specification.
 * Each entry has its stock count, wholesale price and name/value attribute pairs. Stock is
 * therefore per entry, not a product total.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 商品详情 (各规格库存)
 */
public class GoodDetailEntity {
    private int status;
    private BodyBean body;

    public int getStatus() {
        return status;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String goods_name;
        private String goods_sn;
        private String goods_thumb;
        private List<AttrsBean> attrs;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public List<AttrsBean> getAttrs() {
            return attrs;
        }

        public static class AttrsBean {
            /**
             * Stock for this one specification, as text. A total needs the parsed values summed
             * across attrs.
             */
            private String goods_number;
            /**
             * Wholesale price text, held per specification.
             */
            private String wholesale_price;
            private List<GoodsAttrBean> goods_attr;

            public String getGoods_number() {
                return goods_number;
            }

            public String getWholesale_price() {
                return wholesale_price;
            }

            public List<GoodsAttrBean> getGoods_attr() {
                return goods_attr;
            }

            /**
             * One attribute, a name with its value; a specification can list several.
             */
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
}
