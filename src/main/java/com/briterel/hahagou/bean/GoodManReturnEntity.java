/*
 * Paged return history. Each record has a goods count, a time and a reason, plus a list of
 * returned products. Each product has display fields, a quantity, a retail price and attribute
 * pairs. Only the product level and its attributes implement Serializable. So a single
 * DetailsEntity, together with its attributes, can go into an Intent extra, while the record and
 * page classes cannot.
 */
package com.briterel.hahagou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 退货列表
 */
public class GoodManReturnEntity {
    private int status;
    private BodyEntity body;

    public int getStatus() {
        return status;
    }

    public BodyEntity getBody() {
        return body;
    }

    public static class BodyEntity {
        private String maxpage;
        private List<DatasEntity> datas;

        public String getMaxpage() {
            return maxpage;
        }

        public List<DatasEntity> getDatas() {
            return datas;
        }

        /**
         * 一条退货记录
         */
        public static class DatasEntity {
            /**
             * Count held as text, separate from details.size().
             */
            private String goods_count;
            private String return_time;
            private String return_reason;
            private List<DetailsEntity> details;

            public String getGoods_count() {
                return goods_count;
            }

            public String getReturn_time() {
                return return_time;
            }

            public String getReturn_reason() {
                return return_reason;
            }

            public List<DetailsEntity> getDetails() {
                return details;
            }

            /**
             * 退货的一种商品 (随 Intent 传到退货详情)
             */
            public static class DetailsEntity implements Serializable {
                private String goods_thumb;
                private String goods_name;
                private String goods_sn;
                private String goods_amount;
                private String retail_price;
                /**
                 * Every element must be Serializable for a DetailsEntity to serialise.
                 * GoodsAttrEntity is, and the list implementation stored here must be too.
                 */
                private List<GoodsAttrEntity> goods_attr;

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

                public String getRetail_price() {
                    return retail_price;
                }

                public List<GoodsAttrEntity> getGoods_attr() {
                    return goods_attr;
                }

                /**
                 * Serializable so it can travel inside a DetailsEntity.
                 */
                public static class GoodsAttrEntity implements Serializable {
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
}
