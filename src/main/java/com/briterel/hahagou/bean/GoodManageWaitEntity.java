/*
 * Paged list of pending deliveries, nested four levels deep. Each datas entry is a pick order with
 * an amount and kind and total counts. Its details list the goods with their shipping time, each
 * good lists its specifications in attrs, and each specification lists name/value attributes. Only
 * AttrsEntity and GoodsAttrEntity implement Serializable. A specification can therefore be put in
 * an Intent extra, but an order or a good cannot be serialised.
 */
package com.briterel.hahagou.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 待收货列表
 */
public class GoodManageWaitEntity {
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
         * 一张配货单
         */
        public static class DatasEntity {
            /**
             * Value for the pick_order_id key that lookShip sends.
             */
            private String pick_order_id;
            private String order_amount;
            /**
             * Both counts arrive as text; nothing here derives them from details.
             */
            private String kind_count;
            private String total_count;
            private List<DetailsEntity> details;

            public String getPick_order_id() {
                return pick_order_id;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getKind_count() {
                return kind_count;
            }

            public String getTotal_count() {
                return total_count;
            }

            public List<DetailsEntity> getDetails() {
                return details;
            }

            /**
             * 配货单里的一种商品
             */
            public static class DetailsEntity {
                private String goods_name;
                private String goods_sn;
                private String goods_thumb;
                /**
                 * Shipping time is held per good, not per order.
                 */
                private String shipping_time;
                private List<AttrsEntity> attrs;

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_sn() {
                    return goods_sn;
                }

                public String getGoods_thumb() {
                    return goods_thumb;
                }

                public String getShipping_time() {
                    return shipping_time;
                }

                public List<AttrsEntity> getAttrs() {
                    return attrs;
                }

                /**
                 * 一个规格 (随 Intent 传到待收货详情)
                 */
                public static class AttrsEntity implements Serializable {
                    /**
                     * Quantity for this specification, as text.
                     */
                    private String goods_number;
                    private String wholesale_price;
                    /**
                     * Elements must be Serializable for an AttrsEntity to serialise, and
                     * GoodsAttrEntity is.
                     */
                    private List<GoodsAttrEntity> goods_attr;

                    public String getGoods_number() {
                        return goods_number;
                    }

                    public String getWholesale_price() {
                        return wholesale_price;
                    }

                    public List<GoodsAttrEntity> getGoods_attr() {
                        return goods_attr;
                    }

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
}
