/*
 * Holds one page of sold goods: an int status and a body with a goods count, the page count and
 * rows giving each item's stock and sell count. All body values are Strings.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 已售商品列表
 */
public class SailedEntity {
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
         * A String count at body level, apart from each row's sell_count.
         */
        private String goods_number;
        private String maxpage;
        private List<DatasEntity> datas;

        public String getGoods_number() {
            return goods_number;
        }

        public String getMaxpage() {
            return maxpage;
        }

        /**
         * The held list, returned directly.
         */
        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {
            private String goods_thumb;
            private String goods_name;
            private String goods_sn;
            private String remain_stocks;
            /**
             * Text like every row value; parse it before totals are summed.
             */
            private String sell_count;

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

            public String getSell_count() {
                return sell_count;
            }
        }
    }
}
