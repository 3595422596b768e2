/*
 * Holds the reply for a goods item scanned for return: an int status and a body with the item id,
 * store_number, image, name, goods_sn and attribute pairs, all as Strings.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 退货 扫到的商品
 */
public class ScanCodeReturnGoodEntity {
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
         * A String, while ReturnGoodInfoEntity.ItemsEntity takes franchise_item_id as an int, so
         * Integer.parseInt is needed when building a return.
         */
        private String franchise_item_id;
        private String store_number;
        private String goods_thumb;
        private String goods_name;
        private String goods_sn;
        private List<GoodsAttrEntity> goods_attr;

        public String getFranchise_item_id() {
            return franchise_item_id;
        }

        public String getStore_number() {
            return store_number;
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

        /**
         * Each entry is one attr_name/attr_value pair; the list itself is returned.
         */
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
