/*
 * Paged reply for outgoing transfer goods. Each row holds display fields, stock and sales counts,
 * a time and a status code. It also holds three ids that line up with request keys: exchange_id
 * for RequestParams.exchange, franchise_goods_id for applyCallOut and goods_id for selectShop. So
 * one row supplies the ids that the select-shop and apply requests take.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 调出货品
 */
public class ExchangeGoodCallOutEntity {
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

        public static class DatasEntity {
            private String goods_thumb;
            private String goods_name;
            private String goods_sn;
            private String remain_stocks;
            private String sell_count;
            private String exchange_time;
            // 0 申请调出 1 申请中 2 同意发货 6 待收货
            private String exchange_status;
            private String exchange_id;
            /**
             * Same key that applyCallOut sends; distinct from goods_id below.
             */
            private String franchise_goods_id;
            /**
             * Same key that selectShop sends.
             */
            private String goods_id;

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

            public String getExchange_time() {
                return exchange_time;
            }

            /**
             * String code; compare with equals, for example equals("0").
             */
            public String getExchange_status() {
                return exchange_status;
            }

            public String getExchange_id() {
                return exchange_id;
            }

            public String getFranchise_goods_id() {
                return franchise_goods_id;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }
    }
}
