/*
 * Paged reply for the goods-management transfer lists: an int status, a text maxpage and
 * exchange_count, and rows with a thumb, name, code and amount. Every field below status is a
 * String.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 商品管理 调出 / 调入列表
 */
public class GoodMagExchangeEntity {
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
        /**
         * Count held as text. It need not equal the size of datas, which holds only the rows of
         * one page.
         */
        private String exchange_count;
        private List<DatasEntity> datas;

        public String getMaxpage() {
            return maxpage;
        }

        public String getExchange_count() {
            return exchange_count;
        }

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {
            private String goods_thumb;
            private String goods_name;
            private String goods_sn;
            /**
             * Key name used exactly as the reply spells it, and the getter mirrors it.
             */
            private String exchage_amount;

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public String getExchage_amount() {
                return exchage_amount;
            }
        }
    }
}
