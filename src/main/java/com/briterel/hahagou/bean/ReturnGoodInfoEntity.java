/*
 * Builds the return request the client sends: a reason, an image value and a list of items, each
 * an item id and an amount. It has only setters, unlike the reply holders.
 */
package com.briterel.hahagou.bean;

import java.util.List;

/**
 * 退货申请 (toJson 后作 return_info)
 */
public class ReturnGoodInfoEntity {
    private String reason;
    private String return_img;
    private List<ItemsEntity> items;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReturn_img(String return_img) {
        this.return_img = return_img;
    }

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public static class ItemsEntity {
        /**
         * An int here, while scan replies give franchise_item_id as a String, so parse it when
         * copying across.
         */
        private int franchise_item_id;
        private int goods_amount;

        public void setFranchise_item_id(int franchise_item_id) {
            this.franchise_item_id = franchise_item_id;
        }

        public void setGoods_amount(int goods_amount) {
            this.goods_amount = goods_amount;
        }
    }
}
